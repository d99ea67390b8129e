/*
 * Confirmation screen shown after an appointment is published or applied to. getLaunchIntent
 * stores the appointment and the isApply flag as extras, and init reads them back. init then picks
 * the title, subtitle, permission text and progress image for one of the two cases, and shows a
 * notification-permission row when notifications are off. The row's link opens the system
 * notification settings, and the next button opens the appointment detail and closes this screen.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.bm.bestrong.widget.CustomSelfSizeImageView;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class SuccessActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;

    @Bind(R.id.rl_permission)
    RelativeLayout permissionLayout;
    @Bind(R.id.tv_permission_desc)
    TextView tvPermissionDesc;
    @Bind(R.id.iv_process)
    CustomSelfSizeImageView processView;

    private Appointment appointment;
    private boolean isApply;

    public static final String EXTRA_IS_APPLY = "EXTRA_IS_APPLY";

    /**
     * The appointment key is a literal that init repeats; the two must match or init reads null.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment, boolean isApply) {
        return new Intent(context, SuccessActivity.class).putExtra("EXTRA_APPOINTMENT", appointment).putExtra(EXTRA_IS_APPLY, isApply);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing flag defaults to false, so the publish texts and image are shown.
        isApply = getIntent().getBooleanExtra(EXTRA_IS_APPLY, false);
        // This is null when no appointment extra was set; the value goes to the detail screen
        // unchanged.
        appointment = (Appointment) getIntent().getSerializableExtra("EXTRA_APPOINTMENT");

        tvTitle.setText(isApply ? "申请成功" : "约运动发布成功");
        tvSubTitle.setText(isApply ? "等待发起人挑选队友" : "请尽快挑选队友");
        tvPermissionDesc.setText(isApply ? "以免错过匹配成功消息、签到提醒和费用到账情况" : "以免错过申请者加入消息、签到提醒和费用到账情况");
        processView.setBackgroundResource(isApply ? R.mipmap.process_apply_success : R.mipmap.process_publish_success);
        checkPermissionEnable();
    }

    private void checkPermissionEnable() {
        // Below API 23 no check is done, and the row keeps the visibility it was inflated with.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(this);

            boolean isOpened = manager.areNotificationsEnabled();

            if (! isOpened) {
                permissionLayout.setVisibility(View.VISIBLE);
            } else {
                permissionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.btn_next)
    public void next() {
        startActivity(AppointDetailActivity.getLaunchIntent(getViewContext(), appointment));
        // Finishing drops this screen, so going back from the detail page does not return here.
        finish();
    }

    @OnClick(R.id.tv_open_permission)
    public void openPermission() {
        goToAppicationNotificationPage();
    }


    /**
     * 跳到 app 通知栏设置界面（以便用户自己开启 app 通知权限）
     */
    private void goToAppicationNotificationPage() {
        // On API 21 and up this opens the app's notification settings. The package goes under both
        // the older app_package key and the newer framework extra key, and the uid is added as
        // well.
        if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == 19){
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        }
    }

}
