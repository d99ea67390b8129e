/*
 * Shows the state of a dispute filed against an appointment, identified by a date ID taken from
 * the launching intent. init issues three presenter requests: the appointment detail, the dispute
 * detail and a customer-service phone number. Results come back through the view callbacks
 * renderData, renderDateExplainDetail and obtainCustomPhone. The dispute detail fills a
 * remaining-time label and starts the presenter's countdown, and renderCountTime redraws that
 * label from a minute count. appointment and customPhone are cached for the click handlers.
 * Revoking goes through a confirmation dialog to presenter.revokeDateExplain and ends in
 * onCancelDisagreeSuccess, which closes the screen.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.DisagreeDetailBean;
import com.bm.bestrong.presenter.ApplyDisagreeResultPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.view.interfaces.ApplyDisagreeResultView;
import com.bm.bestrong.view.mine.setting.ContactCustomerServiceActivity;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

/**
 * description: 申诉结果页
 */
public class ApplyDisagreeResultActivity extends BaseActivity<ApplyDisagreeResultView, ApplyDisagreeResultPresenter>
        implements ApplyDisagreeResultView {

    /**
     * Intent key for the appointment's date ID, stored as a long.
     */
    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";

    public static Intent getLaunchIntent(Context context, long dateId) {
        return new Intent(context, ApplyDisagreeResultActivity.class)
                .putExtra(EXTRA_DATE_ID, dateId);
    }

    @Bind(R.id.tv_time_process_left)
    TextView timeLeftView;
    @Bind(R.id.iv_type)
    ImageView typeView;
    @Bind(R.id.tv_app_name)
    TextView tvAppointNameView;
    @Bind(R.id.tv_pay_type)
    TextView tvPayTypeView;
    @Bind(R.id.tv_date)
    TextView tvDateView;
    @Bind(R.id.tv_address)
    TextView tvAddressView;
    @Bind(R.id.tv_apply_reason)
    TextView tvApplyReasonView;
    @Bind(R.id.tv_apply_time)
    TextView tvApplyTimeView;

    /**
     * Null until renderData gets a detail with a non-null appointment. The edit button checks it
     * before it uses dateId.
     */
    private Appointment appointment;
    /**
     * Null until obtainCustomPhone runs. The dial button shows a toast instead of dialing while it
     * is null or empty.
     */
    private String customPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_disagree_appoint_result;
    }

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // All three requests use the same ID. getDateId returns 0 if the intent carried no extra.
        presenter.getDetail(getDateId());
        presenter.getDateExplainDetail(getDateId());
        presenter.getCustomPhone();
    }

    @Override
    protected ApplyDisagreeResultPresenter createPresenter() {
        return new ApplyDisagreeResultPresenter();
    }

    @Override
    public void renderData(AppointmentDetail detail) {
        // Stored even when null, so a later response with no appointment turns the edit button
        // into a no-op.
        appointment = detail.detail;
        if (appointment != null) {
            // The type's icon resource is turned into a full URL and loaded into typeView with
            // square cropping.
            GlideLoadUtil.loadWithSquare(this, typeView, ImageUrl.getPublicSpaceCompleteUrl(appointment.getType().colorfulIconRes));
            tvAppointNameView.setText(appointment.name);
            // A payType of null or "free" shows the payment label alone. Any other type appends "
            // - ¥" and the amount, so a label L with amount 30 shows "L - ¥30".
            tvPayTypeView.setText(appointment.payType == null || appointment.payType.equals("free") ? appointment.getPaymentWithoutAmount() : appointment.getPaymentWithoutAmount() + " - ¥" + appointment.amount);
            // startTm is joined directly to formatEndTime's result with nothing between them, so
            // any separator must come from formatEndTime.
            tvDateView.setText(appointment.startTm + appointment.formatEndTime());
            tvAddressView.setText(appointment.address);
        }
    }

    @Override
    public void renderDateExplainDetail(DisagreeDetailBean disagreeDetail) {
        if (disagreeDetail != null) {
            // The deadline is getDateDelay(disagreeApplyTm, 3). It is computed here once,
            // formatted for an immediate label so the text shows before the countdown's first
            // update.
            timeLeftView.setText("还剩" + TimeUtil.getCountdownTimeFormatText(TimeUtil.getDateDelay(disagreeDetail.disagreeApplyTm, 3), 0));
            // The same deadline is converted to total minutes and handed to the presenter, which
            // drives the later renderCountTime updates.
            presenter.timeCountDown(TimeUtil.getTotalMinutes(TimeUtil.getDateDelay(disagreeDetail.disagreeApplyTm, 3), 0));
            tvApplyReasonView.setText("申诉原因：" + disagreeDetail.reason);
            // The apply time is shown as the raw string from the bean, without formatting.
            tvApplyTimeView.setText("申诉时间：" + disagreeDetail.disagreeApplyTm);
        }

    }

    @Override
    public void obtainCustomPhone(String phone) {
        customPhone = phone;
    }

    @Override
    public long getDateId() {
        // Defaults to 0 when the intent lacks EXTRA_DATE_ID.
        return getIntent().getLongExtra(EXTRA_DATE_ID, 0);
    }

    @Override
    public void onCancelDisagreeSuccess() {
        ToastMgr.show("已撤销申诉");
        // Closes the screen once the dispute is withdrawn, since it no longer has anything to
        // show.
        finish();
    }

    @Override
    public void renderCountTime(int totalMinutes) {
        // Replaces the initial label from renderDateExplainDetail with the same prefix and the
        // formatted remaining minutes.
        timeLeftView.setText("还剩" + TimeUtil.minutesToCountdownTimeFormatText(totalMinutes));
    }

    /**
     * One handler for all five clickable IDs, dispatching on view.getId(). The binder attaches it
     * through debounced listeners.
     */
    @OnClick({R.id.iv_back, R.id.btn_cancel_apply, R.id.btn_edit_apply, R.id.ll_chat, R.id.ll_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel_apply:
                // Only the positive button has a callback, so choosing cancel just closes the
                // dialog and nothing is revoked.
                new MaterialDialog.Builder(getViewContext())
                        .content("是否撤销申诉？")
                        .positiveText("撤销")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                presenter.revokeDateExplain();
                            }
                        })
                        .show();
                break;
            case R.id.btn_edit_apply:
                // Ignored silently until the appointment has loaded, and also when isDisagreeTime
                // reports false.
                if (appointment != null && appointment.isDisagreeTime()) {
                    startActivity(DisagreeAppointActivity.getLaunchIntent(getViewContext(), appointment.dateId));
                }
                break;

            case R.id.ll_chat:
                startActivity(ContactCustomerServiceActivity.getLaunchIntent(getViewContext()));
                break;

            case R.id.ll_call_phone:
                // The break leaves the switch early, so no dial intent is built for a null or
                // empty number.
                if (TextUtils.isEmpty(customPhone)) {
                    ToastMgr.show("无效的客服电话");
                    break;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. The user must still
                // place the call, so the CALL_PHONE permission is not needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + customPhone));
                startActivity(intent);
                break;
        }
    }
}
