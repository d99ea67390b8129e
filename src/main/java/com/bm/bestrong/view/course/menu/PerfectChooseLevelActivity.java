/*
 * One step of a profile form in which the user picks one of three knowledge levels. The pick sets
 * healthBasis on the BodyInfo received through the intent, and the next button opens
 * PerfectTargetActivity with the same object. Selection is shown by toggling the selected state of
 * the three options, so after any level tap exactly one option is selected.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.PerfectChooseLevelPresenter;
import com.bm.bestrong.view.interfaces.PerfectChooseLevelView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class PerfectChooseLevelActivity extends BaseActivity<PerfectChooseLevelView, PerfectChooseLevelPresenter> implements PerfectChooseLevelView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_level_none)
    TextView tvLevelNone;
    @Bind(R.id.tv_level_know)
    TextView tvLevelKnow;
    @Bind(R.id.tv_level_master)
    TextView tvLevelMaster;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Read from the intent in init; each level tap writes into it before it is passed on.
     */
    private BodyInfo bodyInfo;

    /**
     * The key must match the one init reads; BodyInfo goes in as a Serializable extra.
     */
    public static Intent getLaunchIntent(Context context, BodyInfo bodyInfo) {
        Intent intent = new Intent(context, PerfectChooseLevelActivity.class);
        intent.putExtra("KEY_BODY_INFO", bodyInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_choose_level;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");

        bodyInfo = (BodyInfo) getIntent().getSerializableExtra("KEY_BODY_INFO");
    }

    @Override
    protected PerfectChooseLevelPresenter createPresenter() {
        return new PerfectChooseLevelPresenter();
    }

    @OnClick({R.id.tv_level_none, R.id.tv_level_know, R.id.tv_level_master, R.id.tv_next})
    public void onViewClicked(View view) {
        // Each level case selects its own option and clears the other two, so tapping the same
        // option again leaves the state unchanged.
        switch (view.getId()) {
            case R.id.tv_level_none://1:未了解,2:了解,3:比较了解
                tvLevelNone.setSelected(true);
                tvLevelKnow.setSelected(false);
                tvLevelMaster.setSelected(false);

                bodyInfo.healthBasis = 1;
                break;
            case R.id.tv_level_know:
                tvLevelNone.setSelected(false);
                tvLevelKnow.setSelected(true);
                tvLevelMaster.setSelected(false);

                bodyInfo.healthBasis = 2;
                break;
            case R.id.tv_level_master:
                tvLevelNone.setSelected(false);
                tvLevelKnow.setSelected(false);
                tvLevelMaster.setSelected(true);
                bodyInfo.healthBasis = 3;

                break;
            // Next starts the following step with healthBasis holding the last level tapped, or
            // whatever value it already had if none was tapped.
            case R.id.tv_next:
                startActivity(PerfectTargetActivity.getLaunchIntent(getViewContext(), bodyInfo));
                break;
        }
    }
}
