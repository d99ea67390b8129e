/*
 * Binds attendance rows for CandidateTeamCheck items and forwards taps to an
 * OnAppointSignListener. Two setters feed in outside state. The owner flag decides whether an
 * unchecked member gets a sign button, and the creator's id marks that user's unchecked row with a
 * tip. Checked members show their check time instead. Row and button taps report the position
 * captured at bind time, and both do nothing while no listener is set.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CandidateTeamCheckBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AttendanceAdapter extends QuickAdapter<CandidateTeamCheckBean.CandidateTeamCheck> {
    private boolean isOwner = false;
    /**
     * Stays -1 until setCreateUserId is called, so before that the tip shows only for a user whose
     * id equals -1.
     */
    private long createUserId = -1;
    private OnAppointSignListener signListener;

    public AttendanceAdapter(Context context) {
        super(context, R.layout.i_attendance);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CandidateTeamCheckBean.CandidateTeamCheck item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar),
                ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()));
        // For the owner, an unchecked row shows the sign button with empty time text. A checked
        // row hides the button and shows checkTime followed by "签到".
        helper.setText(R.id.tv_real_name, item.user.getNickName())
                .setVisible(R.id.iv_coach, item.user.isCoach())
                .setVisible(R.id.btn_sign, isOwner && !item.candidate.isCheck())
                .setText(R.id.tv_sign_time, item.candidate.isCheck() ? item.candidate.checkTime + "签到" : "")
                .setVisible(R.id.tv_creator_tip, !item.candidate.isCheck() && createUserId == item.user.getUserId());
        ImageView ivGenderView = helper.getView(R.id.iv_gender);
        ivGenderView.setImageResource(item.user.isMale() ? R.mipmap.male : R.mipmap.female);
        helper.setOnClickListener(R.id.ll_appoint_sign_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets rows be tapped before any listener is registered.
                if (signListener != null)
                    signListener.onItemClick(position);
            }
        });
        helper.setOnClickListener(R.id.btn_sign, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (signListener != null)
                    signListener.onReplaceSignClick(position);
            }
        });
    }

    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setCreateUserId(long id) {
        createUserId = id;
    }

    public void setOnAppointSignListener(OnAppointSignListener listener) {
        this.signListener = listener;
    }

    /**
     * onItemClick fires for a tap on the row root and onReplaceSignClick for the owner's sign
     * button; both receive the bind-time position.
     */
    public interface OnAppointSignListener {
        void onItemClick(int position);

        void onReplaceSignClick(int position);
    }
}
