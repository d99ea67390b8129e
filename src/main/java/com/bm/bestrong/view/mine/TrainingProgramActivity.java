/*
 * Shows the training programs for one body part and lets the user pick exactly one, returning it
 * as the activity result. The caller passes the current program and the body part id through
 * getLaunchIntent. init reads them, sets up the list and asks the presenter for the programs, and
 * obtainProgramData marks the initial selection when they arrive. currentPosition and each bean's
 * isSelect flag together hold the single selection.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TrainingProgramAdapter;
import com.bm.bestrong.module.bean.TrainingProgramBean;
import com.bm.bestrong.presenter.TrainingProgramPresenter;
import com.bm.bestrong.view.interfaces.TrainingProgramView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class TrainingProgramActivity extends BaseActivity<TrainingProgramView, TrainingProgramPresenter> implements TrainingProgramView {


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_training_program)
    ListView lsTrainingProgram;
    /**
     * Public extra keys written by getLaunchIntent and read back in init.
     */
    public static final String Training_Program_Bean = "Training_Program_Bean";
    public static final String Constant_ID = "Constant_ID";
    private TrainingProgramAdapter adapter;
    private TrainingProgramBean currentTrainingProgramBean;
    /**
     * Index into the adapter's data of the selected program, -1 until one is chosen or
     * preselected.
     */
    private int currentPosition = -1;
    private long bodypartId;

    public static Intent getLaunchIntent(Context context, TrainingProgramBean currentTrainingProgramBean, long bodypartId) {
        Intent intent = new Intent(context, TrainingProgramActivity.class);
        intent.putExtra(Training_Program_Bean, currentTrainingProgramBean);
        intent.putExtra(Constant_ID, bodypartId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_training_program;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("训练项目");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays -1 if no data arrived, the data was empty, or the passed bean matched no
                // motion id.
                if (currentPosition == -1) {
                    ToastMgr.show("请选择训练项目");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_TRAINING_PROGRAM_BEAN", adapter.getData().get(currentPosition));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        currentTrainingProgramBean = (TrainingProgramBean) getIntent().getSerializableExtra(Training_Program_Bean);
        // A missing extra yields -1, which is still passed to the presenter as the body part id.
        bodypartId = getIntent().getLongExtra(Constant_ID, -1);
        adapter = new TrainingProgramAdapter(getViewContext());
        lsTrainingProgram.setAdapter(adapter);
        lsTrainingProgram.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unmark the previous item first so only one bean has isSelect set.
                if (currentPosition != -1) {
                    adapter.getData().get(currentPosition).isSelect = false;
                }
                adapter.getData().get(position).isSelect = true;
                currentPosition = position;
                adapter.notifyDataSetChanged();
            }
        });
        // Requested last, after the adapter is attached, so obtainProgramData has an adapter to
        // fill.
        getPresenter().selectMotionListByBodypartId(bodypartId);
    }

    @Override
    protected TrainingProgramPresenter createPresenter() {
        return new TrainingProgramPresenter();
    }

    @Override
    public void obtainProgramData(List<TrainingProgramBean> data) {
        // Null or empty data leaves the adapter and currentPosition untouched.
        if (data != null && data.size() > 0) {
            if (currentTrainingProgramBean == null) {
                data.get(0).isSelect = true;
                currentPosition = 0;
            } else {
                // Matches by motion id with no break, so the last matching item wins; with no
                // match, nothing is preselected.
                for (int i = 0; i < data.size(); i++) {
                    if (currentTrainingProgramBean.getMotionId() == data.get(i).getMotionId()) {
                        data.get(i).isSelect = true;
                        currentPosition = i;
                    }
                }
            }
            adapter.replaceAll(data);
        }
    }
}
