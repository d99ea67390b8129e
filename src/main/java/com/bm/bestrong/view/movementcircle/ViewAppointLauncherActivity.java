/*
 * Shows a profile for either the creator of an appointment or a candidate who signed up, chosen by
 * the view type in the launch intent. A value of 0 reads an AppointmentDetail extra, and any other
 * value reads a CandidateDetail. init fills the profile, role label, ratings, real name and phone
 * from that object. When the object is missing, init shows a toast instead and leaves the views
 * unfilled. call dials the same number the screen displays.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.ToastMgr;

public class ViewAppointLauncherActivity extends BaseActivity
{

    @Bind(R.id.nav)
    NavBar         nav;
    @Bind(R.id.iv_avatar)
    ImageView      avatarView;
    @Bind(R.id.tv_nick_name)
    TextView       tvNickNameView;
    @Bind(R.id.iv_coach)
    ImageView      ivCoachView;
    @Bind(R.id.iv_gender)
    ImageView      ivGenderView;
    @Bind(R.id.tv_view_type)
    TextView       tvViewType;
    @Bind(R.id.rb1)
    SmallCrownRatingBar rb1;
    @Bind(R.id.rb2)
    SmallCrownRatingBar rb2;
    @Bind(R.id.rb3)
    SmallCrownRatingBar rb3;
    @Bind(R.id.tv_real_name)
    TextView       tvRealName;
    @Bind(R.id.tv_phone)
    TextView       tvPhone;

    private AppointmentDetail appointmentDetail;
    private CandidateDetail   candidateDetail;
    /**
     * 0 selects the creator and every other value selects the candidate; init uses 0 when the
     * extra is absent.
     */
    private int viewType = 0;
    /**
     * Keys shared by both launchers and init. Each launcher sets the view type and exactly one of
     * the two detail extras.
     */
    public static final String EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT";
    public static final String EXTRA_CANDIDATE = "EXTRA_CANDIDATE";
    public static final String EXTRA_VIEW_TYPE = "EXTRA_VIEW_TYPE";

    /**
     * init reads the detail back with getSerializableExtra only when viewType is 0, so callers of
     * this overload should pass 0.
     */
    public static Intent getLaunchIntent(Context context,
                                         AppointmentDetail appointmentDetail,
                                         int viewType)
    {
        return new Intent(context, ViewAppointLauncherActivity.class)
                .putExtra(EXTRA_APPOINTMENT, appointmentDetail)
                .putExtra(EXTRA_VIEW_TYPE, viewType);
    }

    /**
     * init reads this extra only for a non-zero viewType. If 0 is passed here, the screen looks
     * for an appointment extra instead and shows the invalid-creator toast.
     */
    public static Intent getLaunchIntent(Context context,
                                         CandidateDetail   candidateDetail,
                                         int viewType)
    {
        return new Intent(context, ViewAppointLauncherActivity.class)
                .putExtra(EXTRA_CANDIDATE, candidateDetail)
                .putExtra(EXTRA_VIEW_TYPE, viewType);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.ac_view_launcher_info;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        viewType = getIntent().getIntExtra(EXTRA_VIEW_TYPE, 0);
        if (viewType == 0){
            appointmentDetail = (AppointmentDetail) getIntent().getSerializableExtra(EXTRA_APPOINTMENT);
            // A missing extra only shows a toast; the screen stays open with the layout's default
            // content.
            if (appointmentDetail == null){
                ToastMgr.show("无效的发起人信息");
            }else {
                nav.setTitle("发起人信息");
                GlideLoadUtil.loadWithDefaultCircle(this, avatarView,
                        ImageUrl.getPublicSpaceCompleteUrl(appointmentDetail.creater.getAvatar()));
                tvNickNameView.setText(appointmentDetail.creater.getNickName());
                ivCoachView.setVisibility(appointmentDetail.creater.isCoach() ? View.VISIBLE : View.GONE);
                ivGenderView.setImageResource(appointmentDetail.creater.isMale() ? R.mipmap.male : R.mipmap.female);
                tvViewType.setText("发起人");
                if (appointmentDetail.praise != null) {
                    // Each praise score is cast to int, which drops any fraction; for example, 4.7
                    // is set as rating 4.
                    rb1.setRating((int) appointmentDetail.praise.zhenshidu);
                    rb2.setRating((int) appointmentDetail.praise.shoushidu);
                    rb3.setRating((int) appointmentDetail.praise.zhuanyedu);
                } else {
                    // Without praise data, all three bars are set to 5.
                    rb1.setRating(5);
                    rb2.setRating(5);
                    rb3.setRating(5);
                }
                // The creator's real name and phone come from the appointment's detail object, not
                // from creater.
                tvRealName.setText(appointmentDetail.detail.realName);
                tvPhone.setText(appointmentDetail.detail.phone);
            }
        }else {
            // Any non-zero view type takes this branch.
            candidateDetail = (CandidateDetail) getIntent().getSerializableExtra(EXTRA_CANDIDATE);
            if (candidateDetail == null){
                ToastMgr.show("无效的报名信息");
            }else {
                nav.setTitle("报名详情");
                GlideLoadUtil.loadWithDefaultCircle(this, avatarView,
                        ImageUrl.getPublicSpaceCompleteUrl(candidateDetail.user.getAvatar()));
                tvNickNameView.setText(candidateDetail.user.getNickName());
                ivCoachView.setVisibility(candidateDetail.user.isCoach() ? View.VISIBLE : View.GONE);
                ivGenderView.setImageResource(candidateDetail.user.isMale() ? R.mipmap.male : R.mipmap.female);
                tvViewType.setText("报名者");
                if (candidateDetail.praise != null) {
                    rb1.setRating((int) candidateDetail.praise.zhenshidu);
                    rb2.setRating((int) candidateDetail.praise.shoushidu);
                    rb3.setRating((int) candidateDetail.praise.zhuanyedu);
                } else {
                    rb1.setRating(5);
                    rb2.setRating(5);
                    rb3.setRating(5);
                }
                // The real name and phone come from candidateDetail.candidate, while the profile
                // fields above come from candidateDetail.user.
                tvRealName.setText(candidateDetail.candidate.realName);
                tvPhone.setText(candidateDetail.candidate.cellphone);
            }
        }
    }

    @Override
    protected BasePresenter createPresenter()
    {
        return null;
    }

    @OnClick({R.id.ll_call_phone})
    public void call(){
        // call repeats init's choice on viewType, so the number dialled matches the one shown in
        // tvPhone.
        if (viewType == 0){
            // When a check fails, call only shows a toast and skips dialling.
            if (appointmentDetail == null || appointmentDetail.creater == null){
                ToastMgr.show("发起人为空");
            }else {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointmentDetail.detail.phone));
                startActivity(intent);
            }
        }
        else {
            if (candidateDetail == null || candidateDetail.candidate == null){
                ToastMgr.show("报名者为空");
            }else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + candidateDetail.candidate.cellphone));
                startActivity(intent);
            }
        }
    }
}
