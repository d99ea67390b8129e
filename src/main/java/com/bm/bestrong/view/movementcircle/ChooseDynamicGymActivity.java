/*
 * Lets the user pick a gym and hands it back to the caller as an activity result. The presenter
 * delivers gyms through obtainGymList. That method shows the entry flagged "1" in the fixed header
 * row, keeps it in defaultGym and fills the list with the remaining gyms. Tapping a list row or
 * the header puts the chosen GymBean under "KEY_DYNAMIC_GYM" with RESULT_OK and finishes, so the
 * caller reads that same key.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DynamicGymAdapter;
import com.bm.bestrong.module.bean.GymBean;
import com.bm.bestrong.presenter.ChooseDynamicGymPresenter;
import com.bm.bestrong.view.interfaces.ChooseDynamicGymView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.Iterator;
import java.util.List;

public class ChooseDynamicGymActivity extends BaseActivity<ChooseDynamicGymView, ChooseDynamicGymPresenter> implements ChooseDynamicGymView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_default_gym)
    TextView tvDefaultGym;
    @Bind(R.id.tv_gym_desc)
    TextView tvGymDesc;
    @Bind(R.id.iv_select)
    ImageView ivSelect;
    @Bind(R.id.ls_gym)
    ListView lsGym;
    @Bind(R.id.ll_default_gym)
    LinearLayout llDefaultGym;

    private DynamicGymAdapter adapter;
    /**
     * Set by obtainGymList. It stays null until a list arrives, or when no entry is flagged, and
     * the header click then returns a null extra.
     */
    private GymBean defaultGym;

    /**
     * Takes no extras, and the choice comes back only through setResult.
     */
    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, ChooseDynamicGymActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_dynamic_gym;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("所在健身房");
        // The adapter starts empty; rows arrive later through obtainGymList.
        adapter = new DynamicGymAdapter(getViewContext());
        lsGym.setAdapter(adapter);
        lsGym.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                // The position indexes adapter data that no longer holds the default gym, so row 0
                // is the first non-default gym.
                intent.putExtra("KEY_DYNAMIC_GYM", adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected ChooseDynamicGymPresenter createPresenter() {
        return new ChooseDynamicGymPresenter();
    }

    /**
     * 默认健身房单独显示在顶部，其余的放入列表
     */
    @Override
    public void obtainGymList(List<GymBean> bean) {
        setDefaultGym(bean);
        // The header and defaultGym both take the first entry flagged "1", while the loop below
        // strips every flagged entry.
        defaultGym = getDefault(bean);
        // Removing through the iterator avoids ConcurrentModificationException and changes the
        // caller's list in place. For example, [A(0), B(1), C(0)] becomes [A, C] before the
        // adapter gets it.
        Iterator<GymBean> iterator = bean.iterator();
        while (iterator.hasNext()) {
            if(iterator.next().getIsDefault().equals("1")) {
                iterator.remove();
            }
        }
        adapter.replaceAll(bean);
    }

    /**
     * Shows the name and location of the first flagged gym only. With none flagged, the header
     * keeps its layout text.
     */
    private void setDefaultGym(List<GymBean> bean) {
        for (GymBean data : bean) {
            if(data.getIsDefault().equals("1")) {
                tvDefaultGym.setText(data.getGymName());
                tvGymDesc.setText(data.getLocation());
                break;
            }
        }
    }

    private GymBean getDefault(List<GymBean> bean) {
        for (GymBean data : bean) {
            if(data.getIsDefault().equals("1")) {
                return data;
            }
        }
        return null;
    }

    @OnClick(R.id.ll_default_gym)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Returns the same object whose fields filled the header.
        intent.putExtra("KEY_DYNAMIC_GYM", defaultGym);
        setResult(RESULT_OK, intent);
        finish();
    }
}
