/*
 * Edits a sleep record's time range. The record id arrives in the launch intent, and tapping the
 * time text opens a TimePicker whose choice is written back as text. The nav bar's done action
 * sends that text and the id to SleepTimeSettingPresenter. On success the chosen text is published
 * on RxBus under KEY_TIME and the screen closes.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.SleepTimeSettingPresenter;
import com.bm.bestrong.view.interfaces.SleepTimeSettingView;
import com.bm.bestrong.widget.TimePicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

public class SleepTimeSettingActivity extends BaseActivity<SleepTimeSettingView, SleepTimeSettingPresenter> implements SleepTimeSettingView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_train_class_image)
    ImageView ivTrainClassImage;
    @Bind(R.id.tv_diet_name)
    TextView tvDietName;
    @Bind(R.id.tv_time)
    TextView tvTime;

    public String id;
    private static final String SLEEP_ID = "SLEEP_ID";
    private TimePicker timePicker;

    public static Intent getLaunchIntent(Context context, String id) {
        Intent intent = new Intent(context, SleepTimeSettingActivity.class);
        intent.putExtra(SLEEP_ID, id);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sleep_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("睡眠记录");
        // Null if the intent carries no SLEEP_ID. The presenter receives it unchanged.
        id = getIntent().getStringExtra(SLEEP_ID);
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty time text means no range has been picked yet, so the update is blocked
                // with a hint.
                if (!TextUtils.isEmpty(getText(tvTime))) {
                    getPresenter().updateSleepRecond(getText(tvTime), id);
                } else {
                    ToastMgr.show("请选择时间");
                }

            }
        });
    }

    @Override
    protected SleepTimeSettingPresenter createPresenter() {
        return new SleepTimeSettingPresenter();
    }


    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // A new picker is built on each tap and kept in a field so its own callback can dismiss
        // it.
        timePicker = new TimePicker(getViewContext(), new TimePicker.onTimeSelected() {
            @Override
            public void onTimeSelect(String startHour, String startMin, String endHour, String endMin) {
                timePicker.dismiss();
                // Joins the four strings as start-end. For example, 22, 30, 06, 15 gives
                // 22:30-06:15.
                tvTime.setText(startHour + ":" + startMin + "-" + endHour + ":" + endMin);

            }
        });
        timePicker.showAtBottom(nav);
    }

    @Override
    public void updateSleepRecondSuccess() {
        // Reads the text before finish, so listeners on KEY_TIME receive the saved range.
        RxBus.getDefault().send(getText(tvTime), "KEY_TIME");
        finish();
    }
}
