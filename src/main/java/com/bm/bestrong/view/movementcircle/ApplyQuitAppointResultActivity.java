/*
 * Shows a pending request to quit an appointment and lets the user act on it. init asks the
 * presenter for details using the appointment id from the launch intent. renderData fills the
 * views and starts a minute countdown that the presenter feeds back through renderCountTime. The
 * creater and reason fields are set only by renderData and are read later by click handlers, so
 * they stay null until the details arrive. Cancelling goes through a confirm dialog, then
 * presenter.cancelApplyQuit, then onCancelApplyQuitSuccess, which closes the screen. Editing
 * reopens the request form with the stored reason.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ApplyQuitAppointResultPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.view.interfaces.ApplyQuitAppointResultView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ApplyQuitAppointResultActivity extends BaseActivity<ApplyQuitAppointResultView, ApplyQuitAppointResultPresenter>
        implements ApplyQuitAppointResultView {

    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";
    public static final String EXTRA_CANDIDATE_ID = "EXTRA_CANDIDATE_ID";

    /**
     * Packs both ids as long extras. getDateId and getCandidateId read them back and fall back to
     * 0 when an extra is absent.
     */
    public static Intent getLaunchIntent(Context context, long appointmentId, long candidateId) {
        return new Intent(context, ApplyQuitAppointResultActivity.class)
                .putExtra(EXTRA_DATE_ID, appointmentId)
                .putExtra(EXTRA_CANDIDATE_ID, candidateId);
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
    @Bind(R.id.ll_creator)
    LinearLayout creatorLayout;
    @Bind(R.id.iv_avatar)
    ImageView avatarView;
    @Bind(R.id.tv_real_name)
    TextView tvRealNameView;
    @Bind(R.id.iv_coach)
    ImageView ivCoachView;
    @Bind(R.id.iv_gender)
    ImageView ivGenderView;

    /**
     * Holds the appointment's creator once details load. The chat, call and profile handlers check
     * it for null because they can fire before renderData runs.
     */
    private User creater;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_quit_appoint_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The fetch is asynchronous, so the listener set below can run before any data exists.
        presenter.getDetail(getDateId());

        creatorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(creater != null) {
                    // The user id is turned into a string by concatenation, because the profile
                    // launcher takes a string id.
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), creater.getUserId()+""));
                }
            }
        });
    }

    @Override
    protected ApplyQuitAppointResultPresenter createPresenter() {
        return new ApplyQuitAppointResultPresenter();
    }

    /**
     * Kept from renderData so the edit button can prefill the form. It is still null if edit is
     * tapped before the details load.
     */
    private String reason;
    @Override
    public void renderData(AppointmentDetail detail) {
        Appointment appt = detail.detail;
        // Both calls get the same offset, 2 when the appointment is locked and 0 otherwise. This
        // way the first text matches the countdown the presenter then drives.
        timeLeftView.setText("还剩" + TimeUtil.getCountdownTimeFormatText(appt.startTm, appt.isLock() ? 2 : 0));
        presenter.timeCountDown(TimeUtil.getTotalMinutes(appt.startTm, appt.isLock() ? 2 : 0));

        GlideLoadUtil.loadWithSquare(this, typeView, ImageUrl.getPublicSpaceCompleteUrl(appt.getType().colorfulIconRes));
        tvAppointNameView.setText(appt.name);

        // When payType is null or "free", only the payment label shows. Otherwise the amount is
        // appended, for example a label followed by " - ¥50".
        tvPayTypeView.setText(appt.payType != null && !appt.payType.equals("free") ?
                appt.getPaymentWithoutAmount() + " - ¥" + appt.amount : appt.getPaymentWithoutAmount());

        tvDateView.setText(appt.startTm + " — " + appt.endTm);
        tvAddressView.setText(appt.address);
        reason = detail.candidate.reason;
        tvApplyReasonView.setText("申请原因：" + detail.candidate.reason);
        tvApplyTimeView.setText("申请时间：" + detail.candidate.applyCancelTm);

        creater = detail.creater;
        // The avatar path is made a full URL before loading, and the loader draws it as a circle
        // with a default image.
        GlideLoadUtil.loadWithDefaultCircle(this, avatarView, ImageUrl.getPublicSpaceCompleteUrl(detail.creater.getAvatar()));
        tvRealNameView.setText(detail.creater.getNickName());

        // The coach badge is removed from the layout (GONE) rather than just hidden for
        // non-coaches.
        ivCoachView.setVisibility(detail.creater.isCoach() ? View.VISIBLE : View.GONE);
        ivGenderView.setImageResource(detail.creater.isMale() ? R.mipmap.male : R.mipmap.female);

    }

    @Override
    public long getDateId() {
        return getIntent().getLongExtra(EXTRA_DATE_ID, 0);
    }

    @Override
    public long getCandidateId() {
        return getIntent().getLongExtra(EXTRA_CANDIDATE_ID, 0);
    }

    @Override
    public void onCancelApplyQuitSuccess() {
        ToastMgr.show("已撤销申请");
        finish();
    }

    @Override
    public void renderCountTime(int minutes) {
        // Called by the presenter after timeCountDown starts. It overwrites the initial text from
        // renderData with the remaining minutes.
        timeLeftView.setText("还剩" + TimeUtil.minutesToCountdownTimeFormatText(minutes));
    }

    @OnClick({R.id.iv_back, R.id.btn_cancel_apply, R.id.btn_edit_apply, R.id.ll_chat, R.id.ll_call_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_cancel_apply:
                // Only the positive button starts the cancel request. The negative button just
                // closes the dialog.
                new MaterialDialog.Builder(getViewContext())
                        .content("是否撤销申请？")
                        .positiveText("撤销")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                presenter.cancelApplyQuit();
                            }
                        })
                        .show();
                break;
            case R.id.btn_edit_apply:
                // This screen finishes after launching the edit form, so it is not left on the
                // back stack.
                startActivity(ApplyQuitAppointActivity.getLaunchIntent(this, getDateId(), getCandidateId(), reason));
                finish();
                break;
            case R.id.ll_chat:
                // Taps before the details load show a toast instead of starting a chat with no
                // target.
                if (creater == null) {
                    ToastMgr.show("发起人为空");
                    return;
                }
                // Opens a private chat with the creator's user id as the conversation target. The
                // title is built from the creator's nickname.
                RongIM.getInstance().startConversation(getViewContext(), Conversation.ConversationType.PRIVATE, creater.getUserId()+"", "与" + creater.getNickName() + "的聊天");
                break;
            case R.id.ll_call_phone:
                if (creater == null) {
                    ToastMgr.show("发起人为空");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + creater.getCellphone()));
                startActivity(intent);
                break;
        }
    }
}
