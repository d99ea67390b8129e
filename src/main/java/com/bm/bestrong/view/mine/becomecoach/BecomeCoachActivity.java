/*
 * Shows the coach-application checklist. renderStatus stores the latest CoachStatus and marks each
 * of eight items as submitted or not. onViewClicked uses that stored status to open either a
 * submit screen or a viewing screen for the tapped item. renderCoachExamineStatus sets what the
 * submit button says and does. Both render methods are view callbacks invoked from outside this
 * class, through the BecomeCoachPresenter created here; until renderStatus runs, the stored status
 * is null and every item counts as not submitted.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CoachExamineStatus;
import com.bm.bestrong.module.bean.CoachStatus;
import com.bm.bestrong.presenter.BecomeCoachPresenter;
import com.bm.bestrong.view.interfaces.BecomeCoachView;
import com.bm.bestrong.view.movementcircle.AddProjectActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

/**
 * Description：成为教练
 */
public class BecomeCoachActivity extends BaseActivity<BecomeCoachView, BecomeCoachPresenter> implements BecomeCoachView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.iv_id_card)
    ImageView ivIdCard;
    @Bind(R.id.iv_coaching_qualification)
    ImageView ivCoachingQualification;
    @Bind(R.id.iv_gym_address)
    ImageView ivGymAddress;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.iv_appointment_letter)
    ImageView ivAppointmentLetter;
    @Bind(R.id.iv_work_card)
    ImageView ivWorkCard;
    @Bind(R.id.iv_sport_event)
    ImageView ivSportEvent;
    @Bind(R.id.iv_fitness_project)
    ImageView ivFitnessProject;
    @Bind(R.id.tv_id_card)
    TextView tvIdCard;
    @Bind(R.id.tv_coaching_qualification)
    TextView tvCoachingQualification;
    @Bind(R.id.tv_gym_address)
    TextView tvGymAddress;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;

    /**
     * Holds the latest status passed to renderStatus. It stays null until then, which is why
     * onViewClicked checks for null before each lookup.
     */
    private CoachStatus status;

    /**
     * Needs no extras, because everything shown comes from the render callbacks.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, BecomeCoachActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_become_coach;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("成为教练");
    }

    @Override
    protected BecomeCoachPresenter createPresenter() {
        return new BecomeCoachPresenter();
    }

    @OnClick({R.id.ll_id_card, R.id.ll_coaching_qualification, R.id.ll_gym_address, R.id.ll_photo, R.id.tv_submit, R.id.ll_appointment_letter, R.id.ll_work_card, R.id.ll_sport_event, R.id.ll_fitness_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_appointment_letter: //任命书
                // The null check must come first, because reading status.offer would throw before
                // renderStatus has stored a status.
                if (status == null || !status.isSubmitted(status.offer)) {
                    startActivity(SubmitOfferActivity.getLaunchIntent(getViewContext()));
                } else {
                    startActivity(ViewOfferActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_id_card: //身份证
                if (status == null || !status.isSubmitted(status.idcard)) {
                    startActivity(SubmitIdCardActivity.getLaunchIntent(getViewContext()));
                } else {
                    startActivity(ViewIdCardActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_coaching_qualification: //教练资格证
                if (status == null || !status.isSubmitted(status.cert)) {
                    startActivity(SubmitCertificationActivity.getLaunchIntent(getViewContext()));
                } else {
                    startActivity(ViewCertificationActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_gym_address: //健身房地址
                if (status == null || !status.isSubmitted(status.gym)) {
                    // Opens the gym form with true here, whereas GymActivity passes false for a
                    // new address. Once a gym is submitted, the user gets the gym list instead of
                    // the form.
                    startActivity(SubmitGymActivity.getLaunchIntent(getViewContext(), true));
                } else {
                    startActivity(GymActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_photo://合个照
                if (status == null || !status.isSubmitted(status.recommendImg)) {
                    startActivity(SubmitPhotoActivity.getLaunchIntent(getViewContext()));
                } else {
                    startActivity(ViewPhotoActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_work_card: //工作证
                if (status == null || !status.isSubmitted(status.workcard)) {
                    startActivity(SubmitWorkCardActivity.getLaunchIntent(getViewContext()));
                } else {
                    startActivity(ViewCardActivity.getLaunchIntent(getViewContext()));
                }
                break;
            case R.id.ll_sport_event://运动项目
                if (status == null || !status.isSubmitted(status.sportItems)) {
                    // Sport and fitness share AddProjectActivity and HealthItemsActivity. The
                    // first boolean is true for sport events and false for fitness items, matching
                    // the flag HealthItemsActivity reads as isSport.
                    startActivity(AddProjectActivity.getLauncher(getViewContext(), true, true, null));
                } else {
                    startActivity(HealthItemsActivity.getLaunchIntent(getViewContext(), true));
                }
                break;
            case R.id.ll_fitness_project://健身项目
                if (status == null || !status.isSubmitted(status.healthItems)) {
                    startActivity(AddProjectActivity.getLauncher(getViewContext(), false, true, null));
                } else {
                    startActivity(HealthItemsActivity.getLaunchIntent(getViewContext(), false));
                }
                break;
        }
    }

    @Override
    public void renderStatus(CoachStatus status) {
        this.status = status;
        ivIdCard.setSelected(status.isSubmitted(status.idcard));
        ivCoachingQualification.setSelected(status.isSubmitted(status.cert));
        ivGymAddress.setSelected(status.isSubmitted(status.gym));
        ivPhoto.setSelected(status.isSubmitted(status.recommendImg));
        ivAppointmentLetter.setSelected(status.isSubmitted(status.offer));
        ivWorkCard.setSelected(status.isSubmitted(status.workcard));
        ivSportEvent.setSelected(status.isSubmitted(status.sportItems));
        ivFitnessProject.setSelected(status.isSubmitted(status.healthItems));

        // Only the first four items also have a text label. Each label shows 已上传 (uploaded) in
        // grey or 未上传 (not uploaded) in red; the other four items rely on the icon alone.
        if (status.isSubmitted(status.idcard)) {
            tvIdCard.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvIdCard.setText("已上传");
        }else {
            tvIdCard.setTextColor(getResources().getColor(R.color.red));
            tvIdCard.setText("未上传");
        }
        if (status.isSubmitted(status.cert)) {
            tvCoachingQualification.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvCoachingQualification.setText("已上传");
        }else {
            tvCoachingQualification.setTextColor(getResources().getColor(R.color.red));
            tvCoachingQualification.setText("未上传");
        }
        if (status.isSubmitted(status.gym)) {
            tvGymAddress.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvGymAddress.setText("已上传");
        }else {
            tvGymAddress.setTextColor(getResources().getColor(R.color.red));
            tvGymAddress.setText("未上传");
        }
        if (status.isSubmitted(status.recommendImg)) {
            tvPhoto.setTextColor(getResources().getColor(R.color.textColor_gary));
            tvPhoto.setText("已上传");
        }else {
            tvPhoto.setTextColor(getResources().getColor(R.color.red));
            tvPhoto.setText("未上传");
        }
    }

    @Override
    public void renderCoachExamineStatus(CoachExamineStatus status) {
        // Comparing from the literal keeps a null status.status from throwing. A null value, or
        // any value other than "1", takes the else branch.
        if ("1".equals(status.status)) {
            tvSubmit.setText("提交审核");
            // In this state the button never submits anything. A tap only shows a dialog asking
            // the user to finish uploading all required items.
            tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(getViewContext())
                            .setMessage("请完成所有 \"必填信息\"的上传")
                            .setPositiveButton("好的",null).show();
                }
            });
        } else {
            tvSubmit.setText(status.statusStr);
            // Removes any tap action, so the button just shows the statusStr text that came with
            // the examine status.
            tvSubmit.setOnClickListener(null);
        }
    }
}
