/*
 * Last step of the body-profile flow: it receives the BodyInfo gathered by earlier steps, lets the
 * user pick one of three goals, and saves the data through the presenter. Each goal option marks
 * itself selected, clears the other two, and writes a numeric code into healthGoal. When the
 * presenter calls saveSuccess, the screen shows a toast and closes each earlier flow screen by
 * class. It then posts "KEY_CHANGE_TO_MINE" on the RxBus and finishes itself.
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
import com.bm.bestrong.presenter.PerfectTargetPresenter;
import com.bm.bestrong.view.interfaces.PerfectTargetView;
import com.bm.bestrong.view.mine.SHBBPWelcomeActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.AppManager;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

public class PerfectTargetActivity extends BaseActivity<PerfectTargetView, PerfectTargetPresenter> implements PerfectTargetView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_fat)
    TextView tvFat;
    @Bind(R.id.tv_shaping)
    TextView tvShaping;
    @Bind(R.id.tv_muscle)
    TextView tvMuscle;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Read from the launch intent in init and passed as-is to the presenter's saveData.
     */
    private BodyInfo bodyInfo;

    /**
     * The extra key must match the one init reads with getSerializableExtra.
     */
    public static Intent getLaunchIntent(Context context, BodyInfo bodyInfo) {
        Intent intent = new Intent(context, PerfectTargetActivity.class);
        intent.putExtra("KEY_BODY_INFO", bodyInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_target;
    }

    /**
     * @Description :  初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");
        // Casts back the object placed in the intent by getLaunchIntent under the same key.
        bodyInfo = (BodyInfo) getIntent().getSerializableExtra("KEY_BODY_INFO");
    }
    @Override
    protected PerfectTargetPresenter createPresenter() {
        return new PerfectTargetPresenter();
    }

    @OnClick({R.id.tv_fat, R.id.tv_shaping, R.id.tv_muscle, R.id.tv_next,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Saving is started here; the screen only closes later, in saveSuccess.
                getPresenter().saveData(bodyInfo);
                break;
            // The goal codes are 1 for fat, 2 for shaping and 3 for muscle. Setting selected on
            // all three views each time keeps exactly one marked.
            case R.id.tv_fat:
                tvShaping.setSelected(false);
                tvMuscle.setSelected(false);
                tvFat.setSelected(true);
                bodyInfo.healthGoal=1;
                break;
            case R.id.tv_shaping:
                tvShaping.setSelected(true);
                tvMuscle.setSelected(false);
                tvFat.setSelected(false);
                bodyInfo.healthGoal=2;
                break;
            case R.id.tv_muscle:
                tvShaping.setSelected(false);
                tvMuscle.setSelected(true);
                tvFat.setSelected(false);
                bodyInfo.healthGoal=3;
                break;
        }
    }
    /**
     * @Description :  保存数据回调
     */
    @Override
    public void saveSuccess() {
        // Called when the save succeeds. It closes every earlier screen of the flow, plus the
        // welcome screen, before this one finishes, so going back does not return into the flow.
        ToastMgr.show("身体数据保存成功");
        AppManager.getAppManager().finishActivity(PerfectSexAndHeightActivity.class);
        AppManager.getAppManager().finishActivity(PerfectWeightActivity.class);
        AppManager.getAppManager().finishActivity(PerfectWaistAndHiplineActivity.class);
        AppManager.getAppManager().finishActivity(PerfectBodyInfoActivity.class);
        AppManager.getAppManager().finishActivity(PerfectChooseLevelActivity.class);
        AppManager.getAppManager().finishActivity(SHBBPWelcomeActivity.class);
        // Sends a plain string event; any receiver subscribed on the default RxBus reacts to this
        // key.
        RxBus.getDefault().send("KEY_CHANGE_TO_MINE");
        finish();
    }
}
