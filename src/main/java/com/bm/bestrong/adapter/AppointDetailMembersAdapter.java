/*
 * Binds each CandidateDetail into a member row: a round avatar, three crown ratings, the nickname,
 * the join time, coach and member badges and a gender icon. The owner flag, set through
 * setIsOwner, decides whether the view-launcher link shows. Tapping that link opens
 * ViewAppointLauncherActivity for the row. Tapping the avatar opens PersonalDetailActivity for the
 * user's id, turned into a string.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.ViewAppointLauncherActivity;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class AppointDetailMembersAdapter extends QuickAdapter<CandidateDetail> {
    /**
     * Defaults to false, so the launcher link stays hidden until setIsOwner(true) is called.
     */
    private boolean isOwner = false;

    public AppointDetailMembersAdapter(Context context) {
        super(context, R.layout.i_appoint_members);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CandidateDetail item, int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_avatar),
                ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()));
        SmallCrownRatingBar rb1, rb2, rb3;
        rb1 = helper.getView(R.id.rb1);
        rb2 = helper.getView(R.id.rb2);
        rb3 = helper.getView(R.id.rb3);
        // With no praise record, each bar shows a full 5. With one, each score is cast to int; for
        // fractional scores this drops the fraction, so 4.7 shows as 4.
        if (item.praise != null) {
            rb1.setRating((int) item.praise.zhenshidu);
            rb2.setRating((int) item.praise.shoushidu);
            rb3.setRating((int) item.praise.zhuanyedu);
        } else {
            rb1.setRating(5);
            rb2.setRating(5);
            rb3.setRating(5);
        }
        // The join-time label is hidden when candidateTm is null or empty. The gender icon falls
        // back to the female image whenever isMale is false.
        helper.setText(R.id.tv_real_name, item.user.getNickName())
                .setVisible(R.id.tv_join_time, !TextUtils.isEmpty(item.candidate.candidateTm))
                .setText(R.id.tv_join_time, item.candidate.candidateTm)
                .setVisible(R.id.iv_coach, item.user.isCoach())
                .setVisible(R.id.tv_member, item.candidate.isMember())
                .setImageResource(R.id.iv_gender, item.user.isMale() ? R.mipmap.male : R.mipmap.female)
                .setVisible(R.id.ll_view_launcher, isOwner)
                .setOnClickListener(R.id.ll_view_launcher, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(ViewAppointLauncherActivity.getLaunchIntent(context, item, 1));
                    }
                })
                .setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Appending "" turns the numeric user id into the string that the launcher
                        // takes.
                        context.startActivity(PersonalDetailActivity.getLauncher(context, item.user.getUserId() + ""));
                    }
                });
    }

    /**
     * Only stores the flag. Rows already bound keep their old link visibility until the list binds
     * them again.
     */
    public void setIsOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }
}
