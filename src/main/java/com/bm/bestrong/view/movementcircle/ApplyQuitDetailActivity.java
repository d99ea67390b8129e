/*
 * Shows one member's request to quit an appointment and lets the user agree to it or refuse it.
 * The request bean and the appointment id arrive as intent extras. init renders the bean once, and
 * the presenter can read the ids back through getDateId and getCandidateId. Each button opens a
 * confirmation dialog whose positive action calls presenter.dealApplyCancelCandidate with 1 for
 * agree or 2 for refuse. onDealCancelApplySuccess shows a toast and closes the screen.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ApplyQuitAppointBean;
import com.bm.bestrong.presenter.ApplyQuitDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.ApplyQuitDetailView;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

public class ApplyQuitDetailActivity extends BaseActivity<ApplyQuitDetailView,ApplyQuitDetailPresenter> implements ApplyQuitDetailView {

    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";
    public static final String EXTRA_APPLY_DETAIL = "EXTRA_APPLY_DETAIL";

    /**
     * Builds the only intent shape this screen reads. Without the detail extra, init fails on a
     * null bean; without the id, getDateId falls back to 0.
     */
    public static Intent getLaunchIntent(final Context context, long dateId,ApplyQuitAppointBean detail){
        return new Intent(context,ApplyQuitDetailActivity.class)
                .putExtra(EXTRA_DATE_ID,dateId)
                .putExtra(EXTRA_APPLY_DETAIL,detail);
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.iv_avatar)
    ImageView avatarView;

    @Bind(R.id.tv_nick_name)
    TextView tvNickNameView;

    @Bind(R.id.iv_coach)
    ImageView ivCoachView;

    @Bind(R.id.iv_gender)
    ImageView ivGenderView;

    @Bind(R.id.tv_join_time)
    TextView tvJoinTimeView;

    @Bind(R.id.rb1)
    SmallCrownRatingBar rb1;

    @Bind(R.id.rb2)
    SmallCrownRatingBar rb2;

    @Bind(R.id.rb3)
    SmallCrownRatingBar rb3;

    @Bind(R.id.tv_real_name)
    TextView tvRealName;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_apply_reason)
    TextView tvApplyReasonView;

    @Bind(R.id.tv_apply_time)
    TextView tvApplyTimeView;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_quit_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("退出详情");
        // renderData dereferences detail.user and detail.candidate directly, so a bean missing
        // either one throws here, during init.
        renderData(getApplyQuitAppointBean());
    }

    @Override
    protected ApplyQuitDetailPresenter createPresenter() {
        return new ApplyQuitDetailPresenter();
    }

    @OnClick({R.id.btn_refuse_apply,R.id.btn_agree_apply})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_refuse_apply:
                new MaterialDialog.Builder(getViewContext())
                        .title("提示")
                        .content("是否拒绝该申请？")
                        .positiveText("拒绝")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // 2 marks refusal; onDealCancelApplySuccess treats any value other
                                // than 1 as a refusal.
                                presenter.dealApplyCancelCandidate(2);
                            }
                        })
                        .show();
                break;

            case R.id.btn_agree_apply:
                new MaterialDialog.Builder(getViewContext())
                        .title("提示")
                        .content("是否同意该申请？")
                        .positiveText("同意")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // 1 marks agreement, matching the isAgree == 1 test in
                                // onDealCancelApplySuccess.
                                presenter.dealApplyCancelCandidate(1);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public ApplyQuitAppointBean getApplyQuitAppointBean() {
        // Reads the bean from the intent on every call. It returns null when the extra is absent,
        // and the cast fails if another type was stored under this key.
        return (ApplyQuitAppointBean) getIntent().getSerializableExtra(EXTRA_APPLY_DETAIL);
    }

    /**
     * The praise block is optional: when it is null, all three bars show 5. The int casts
     * truncate, so a score of 4.8 shows as 4.
     */
    private void renderData(ApplyQuitAppointBean detail) {
        GlideLoadUtil.loadWithDefaultCircle(this, avatarView, ImageUrl.getPublicSpaceCompleteUrl(detail.user.getAvatar()));
        tvNickNameView.setText(detail.user.getNickName());
        ivCoachView.setVisibility(detail.user.isCoach()?View.VISIBLE:View.GONE);
        ivGenderView.setImageResource(detail.user.isMale()?R.mipmap.male:R.mipmap.female);
        // candidateTm is shown as stored, followed by a fixed suffix; no date formatting happens
        // here.
        tvJoinTimeView.setText(detail.candidate.candidateTm + "报名");
        if(detail.praise!=null){
            rb1.setRating((int) detail.praise.zhenshidu);
            rb2.setRating((int) detail.praise.shoushidu);
            rb3.setRating((int) detail.praise.zhuanyedu);
        }else{
            rb1.setRating(5);
            rb2.setRating(5);
            rb3.setRating(5);
        }
        tvRealName.setText(detail.candidate.realName);
        tvPhone.setText(detail.candidate.cellphone);
        tvApplyReasonView.setText("退出原因：" + detail.candidate.reason);
        tvApplyTimeView.setText("退出时间：" + detail.candidate.applyCancelTm);
    }

    @Override
    public long getDateId() {
        // Returns 0 when the launch intent carries no id.
        return getIntent().getLongExtra(EXTRA_DATE_ID,0);
    }

    @Override
    public long getCandidateId() {
        // Reads the candidate id from the same intent bean used for rendering, so the id handed to
        // the presenter matches the request shown on screen.
        return getApplyQuitAppointBean().candidate.candidateId;
    }

    @Override
    public void onDealCancelApplySuccess(int isAgree) {
        // Within this class, the screen closes only through this success callback.
        ToastMgr.show(isAgree==1?"已同意申请":"已拒绝申请");
        finish();
    }
}
