/*
 * First step of publishing, where the user picks an appointment type from a list. The selected
 * index is shared by the adapter, which highlights that row, and by the tap handler, which records
 * the index and asks the presenter to build an appointment for it. When types arrive, a type
 * passed in the intent is matched by name to preselect its row. The presenter's nextStep posts the
 * built appointment on RxBus and closes the screen.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.presenter.AddAppointOnePresenter;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.AddAppointOneView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

/**
 * 约运动，选择类别
 */
public class AddAppointOneActivity extends AddAppointActivity<AddAppointOneView, AddAppointOnePresenter> implements AddAppointOneView {

    public static final String EXTRA_TYPE_SELECTED = "EXTRA_TYPE_SELECTED";

    public static Intent getLaunchIntent(Context context, AppointType appointType) {
        return new Intent(context, AddAppointOneActivity.class)
                .putExtra(EXTRA_TYPE_SELECTED, appointType);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.btn_next)
    TextView btnNext;

    private QuickAdapter<AppointType> adapter;

    /**
     * -1 highlights no row, since no adapter position equals it.
     */
    private int selected = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_appoint_one;
    }

    @Override
    protected NavBar getNavBar() {
        return nav;
    }

    @Override
    protected TextView getNextButton() {
        return btnNext;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        adapter = new QuickAdapter<AppointType>(this, R.layout.i_appoint_type) {
            @Override
            protected void convert(BaseAdapterHelper helper, AppointType item, int position) {
                // A row is marked selected only when its position equals the shared selected
                // index.
                helper.setText(R.id.text, item.name)
                        .setImageUrl(R.id.image, ImageUrl.getPublicSpaceCompleteUrl(item.iconRes))
                        .setSelected(R.id.parent, position == selected);
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                next(position);
            }
        });
    }

    @Override
    protected AddAppointOnePresenter createPresenter() {
        return new AddAppointOnePresenter();
    }

    @Override
    protected void initNav() {
        // Replaces the base initNav entirely, so the back arrow is never swapped for "上一步" here,
        // whatever the edit flag says.
        nav.setTitle("选择类别");
    }

    private void next(int position) {
        // The index is stored before the presenter call and the redraw, so the redraw highlights
        // the newly tapped row.
        selected = position;
        presenter.buildAppointment(selected);
        adapter.notifyDataSetChanged();
    }

    @Override
    public AppointType getSelectType() {
        return (AppointType) getIntent().getSerializableExtra(EXTRA_TYPE_SELECTED);
    }

    @Override
    public void renderTypes(List<AppointType> types) {
        // Matching is by name, and the first equal name wins. If nothing matches, selected keeps
        // its prior value, which is -1 on the first render.
        if (getSelectType() != null) {
            for (int i = 0; i < types.size(); i++) {
                if (getSelectType().name.equals(types.get(i).name)) {
                    selected = i;
                    break;
                }
            }
        }
        // Replacing the data after selected is set means the preselected row is highlighted on the
        // first draw.
        adapter.replaceAll(types);
    }

    @Override
    public void nextStep(Appointment appointment) {
        // The result goes back through RxBus rather than setResult, so subscribers for Appointment
        // events receive it before the screen closes.
        RxBus.getDefault().send(appointment);
        finishView();
    }
}
