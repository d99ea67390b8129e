/*
 * Lets the user pick one training category from two lists. It splits the categories it receives
 * into an aerobic list and an anaerobic list, and allows at most one selection across both.
 * Selection state lives in the two position fields plus the isSelect flag on each bean, and
 * clicking in one list clears the other. obtainCategoryData seeds the initial choice from the bean
 * passed in the launch intent or, failing that, from a first entry. The Done button in the nav bar
 * returns the chosen bean and its list kind as the activity result.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TrainingCategoryAdapter;
import com.bm.bestrong.presenter.TrainingCategoryPresenter;
import com.bm.bestrong.view.interfaces.TrainingCategoryView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.NoScrollingListView;

import java.util.ArrayList;
import java.util.List;

public class TrainingCategoryActivity extends BaseActivity<TrainingCategoryView, TrainingCategoryPresenter> implements TrainingCategoryView {

    /**
     * Extra key under which getLaunchIntent stores the previously chosen category and init reads
     * it back.
     */
    private static final String TrainingCategoryBean = "TrainingCategoryBean";
    @Bind(R.id.ls_aerobic_exercise)
    NoScrollingListView lsAerobicExercise;
    @Bind(R.id.ls_anaerobic_exercise)
    NoScrollingListView lsAnaerobicExercise;
    @Bind(R.id.nav)
    NavBar nav;

    private TrainingCategoryAdapter oxAdapter;
    private TrainingCategoryAdapter adapter;
    /**
     * Category preselected by the caller, or null; when null, obtainCategoryData replaces it with
     * its default pick.
     */
    private com.bm.bestrong.module.bean.TrainingCategoryBean currentSelectCategoryBean = null;
    /**
     * Index into oxAdapter's data of the selected aerobic item, -1 for none; a click in either
     * list sets one position and resets the other to -1.
     */
    private int currentAerobicPosition = -1;
    private int currentAnaerobicPosition = -1;

    /**
     * The bean goes in as a Serializable extra, so TrainingCategoryBean must be serializable; null
     * means no prior choice.
     */
    public static Intent getLaunchIntent(Context context, com.bm.bestrong.module.bean.TrainingCategoryBean currentSelectCategoryBean) {
        Intent intent = new Intent(context, TrainingCategoryActivity.class);
        intent.putExtra(TrainingCategoryBean, currentSelectCategoryBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_training_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("训练类别");
        currentSelectCategoryBean = (com.bm.bestrong.module.bean.TrainingCategoryBean) getIntent().getSerializableExtra(TrainingCategoryBean);
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both are -1 when nothing is selected, e.g. the received list was empty or the
                // passed bean matched no item.
                if (currentAerobicPosition == -1 && currentAnaerobicPosition == -1) {
                    ToastMgr.show("请选择训练类别");
                } else {
                    // Aerobic is checked first, so if obtainCategoryData set positions in both
                    // lists, the aerobic item is the one returned.
                    if (currentAerobicPosition != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("KEY_TRAINING_CATEGORY", "KEY_TRAINING_CATEGORY_AEROBIC_TRAINING");
                        intent.putExtra("KEY_TRAINING_CATEGORY_BEAN", oxAdapter.getData().get(currentAerobicPosition));
                        setResult(RESULT_OK, intent);
                    } else if (currentAnaerobicPosition != -1) {
                        Intent intent = new Intent();
                        intent.putExtra("KEY_TRAINING_CATEGORY", "KEY_TRAINING_CATEGORY_ANAEROBIC_EXERCISE");
                        intent.putExtra("KEY_TRAINING_CATEGORY_BEAN", adapter.getData().get(currentAnaerobicPosition));
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                }
            }
        });
        // Both adapters must exist before obtainCategoryData runs, since it fills them with
        // replaceAll.
        oxAdapter = new TrainingCategoryAdapter(getViewContext());
        adapter = new TrainingCategoryAdapter(getViewContext());
        lsAerobicExercise.setAdapter(oxAdapter);
        lsAerobicExercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clear the old aerobic selection before marking the new one, so at most one item
                // in this list carries isSelect.
                if (currentAerobicPosition != -1) {
                    oxAdapter.getData().get(currentAerobicPosition).isSelect = false;
                }
                oxAdapter.getData().get(position).isSelect = true;
                currentAerobicPosition = position;
                oxAdapter.notifyDataSetChanged();
                // Selecting an aerobic item drops any anaerobic selection; e.g. with anaerobic
                // item 1 selected, tapping aerobic item 2 leaves currentAerobicPosition 2 and
                // currentAnaerobicPosition -1.
                if (currentAnaerobicPosition != -1) {
                    adapter.getData().get(currentAnaerobicPosition).isSelect = false;
                    currentAnaerobicPosition = -1;
                    adapter.notifyDataSetChanged();
                }
            }
        });
        lsAnaerobicExercise.setAdapter(adapter);
        lsAnaerobicExercise.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentAnaerobicPosition != -1) {
                    adapter.getData().get(currentAnaerobicPosition).isSelect = false;
                }
                adapter.getData().get(position).isSelect = true;
                currentAnaerobicPosition = position;
                adapter.notifyDataSetChanged();
                // Mirror of the aerobic handler: an anaerobic pick clears the aerobic one, so Done
                // returns exactly one bean.
                if (currentAerobicPosition != -1) {
                    oxAdapter.getData().get(currentAerobicPosition).isSelect = false;
                    currentAerobicPosition = -1;
                    oxAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected TrainingCategoryPresenter createPresenter() {
        return new TrainingCategoryPresenter();
    }

    @Override
    public void obtainCategoryData(List<com.bm.bestrong.module.bean.TrainingCategoryBean> data) {
        // Splits by getHaveOxygen: items whose value is "2" go to the aerobic list and all others
        // to the anaerobic list; e.g. values "2","1","2" give aerobic items 0 and 2 and anaerobic
        // item 1, each keeping input order.
        List<com.bm.bestrong.module.bean.TrainingCategoryBean> oxygenBean = new ArrayList<>();
        List<com.bm.bestrong.module.bean.TrainingCategoryBean> noOxygenBean = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            com.bm.bestrong.module.bean.TrainingCategoryBean categoryBean = data.get(i);
            if (categoryBean.getHaveOxygen().equals("2")) {
                oxygenBean.add(data.get(i));
            } else {
                noOxygenBean.add(data.get(i));
            }
        }
        // With no prior choice, the first anaerobic item is preferred and the first aerobic item
        // is the fallback; if both lists are empty, nothing is selected and both positions stay
        // -1.
        if (currentSelectCategoryBean == null) {
            // 说明不是修改训练项目运动，就是默认情况下的选择
            if (noOxygenBean.size() > 0) {
                noOxygenBean.get(0).isSelect = true;
                currentAnaerobicPosition = 0;
                currentSelectCategoryBean = noOxygenBean.get(0);
            } else if (oxygenBean.size() > 0) {
                oxygenBean.get(0).isSelect = true;
                currentAerobicPosition = 0;
                currentSelectCategoryBean = oxygenBean.get(0);
            }
        } else {

            // Matches by body part id in both lists without breaking, so the last match in each
            // list wins, and a match in both lists sets both positions.
            for (int i = 0; i < noOxygenBean.size(); i++) {
                if (currentSelectCategoryBean.getBodypartId() == noOxygenBean.get(i).getBodypartId()) {
                    noOxygenBean.get(i).isSelect = true;
                    currentAnaerobicPosition = i;
                }
            }
            for (int i = 0; i < oxygenBean.size(); i++) {
                if (currentSelectCategoryBean.getBodypartId() == oxygenBean.get(i).getBodypartId()) {
                    oxygenBean.get(i).isSelect = true;
                    currentAerobicPosition = i;
                }
            }

        }
        // Positions were computed on these new lists, so they index correctly into the adapters'
        // data after replaceAll.
        oxAdapter.replaceAll(oxygenBean);
        adapter.replaceAll(noOxygenBean);
    }
}
