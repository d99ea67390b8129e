/*
 * Renders appointment candidates, one row per CandidateDetail, showing nickname, gender icon,
 * coach badge, round avatar and three rating bars. Locked candidates show the member label and a
 * link to ViewAppointLauncherActivity. Unlocked ones show their join time (when present) and a
 * select button. A select tap is refused with a toast once the number of locked candidates reaches
 * maxCount; otherwise the row position goes to the Callback, which decides what selecting means.
 * Tapping the avatar opens PersonalDetailActivity for that user.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.ViewAppointLauncherActivity;
import com.bm.bestrong.widget.SmallCrownRatingBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class ChooseMemberAdapter extends QuickAdapter<CandidateDetail> {

    private Callback callback;
    /**
     * Limit compared against the count of locked candidates. It is 0 until setMaxCount is called,
     * and since the count is never below 0, every select tap shows the toast before then.
     */
    private int maxCount;

    public ChooseMemberAdapter(Context context, Callback callback) {
        super(context, R.layout.i_appoint_members);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final CandidateDetail item, final int position) {
        helper.setText(R.id.tv_real_name, item.user.getNickName())
                .setVisible(R.id.tv_join_time, !TextUtils.isEmpty(item.candidate.candidateTm) && !item.candidate.isLocked())
                .setVisible(R.id.tv_member, item.candidate.isLocked())
                .setText(R.id.tv_join_time, item.candidate.candidateTm)
                .setVisible(R.id.iv_coach, item.user.isCoach())
                .setVisible(R.id.ll_view_launcher, item.candidate.isLocked())
                .setImageResource(R.id.iv_gender, item.user.isMale() ? R.mipmap.male : R.mipmap.female);
        // The position is written into the button's tag on every bind and read back from it in the
        // handler, so the reported index is the one the reused view is currently bound to.
        helper.setVisible(R.id.ll_select, !item.candidate.isLocked())
                .setTag(R.id.tv_select, position)
                .setOnClickListener(R.id.tv_select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getSelectedCount counts locked candidates across all data, not taps made
                        // through this adapter. With maxCount 3 and three locked rows, any further
                        // select tap only shows the toast.
                        if(getSelectedCount() >= maxCount) {
                            ToastMgr.show("队友已经满额，不能添加");
                        }
                        else {
                            int position = (int) v.getTag();
                            if (callback != null)
                                callback.onItemSelected(position);
                        }
                    }
                });

        // The avatar URL is built from the public-space path. The image is center-cropped first
        // and then made oval, so the circle is cut from a square crop.
        Glide.with(context)
                .load(ImageUrl.getPublicSpaceCompleteUrl(item.user.getAvatar()))
                .transform(new BitmapTransformation[]{
                        new CenterCrop(context),
                        new RoundedTransformationBuilder()
                                .oval(true)
                                .build(context)
                })
                .into((ImageView) helper.getView(R.id.iv_avatar));

        SmallCrownRatingBar rb1 = helper.getView(R.id.rb1);
        SmallCrownRatingBar rb2 = helper.getView(R.id.rb2);
        SmallCrownRatingBar rb3 = helper.getView(R.id.rb3);
        // Without praise data all three bars show 5. Otherwise each score is cast to int, dropping
        // any fractional part; for example, 4.8 becomes 4.
        if(item.praise != null) {
            rb1.setRating((int) item.praise.zhenshidu);
            rb2.setRating((int) item.praise.shoushidu);
            rb3.setRating((int) item.praise.zhuanyedu);
        }
        else {
            rb1.setRating(5);
            rb2.setRating(5);
            rb3.setRating(5);
        }

        helper.setOnClickListener(R.id.iv_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, "" + item.user.getUserId()));
            }
        });

        helper.setOnClickListener(R.id.ll_view_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ViewAppointLauncherActivity.getLaunchIntent(context, item, 1));
            }
        });
    }

    /**
     * Walks the whole data list on every call, so each select tap costs one pass over all rows.
     */
    private int getSelectedCount() {
        int count = 0;
        for(CandidateDetail memberDetail : data) {
            if(memberDetail.candidate.isLocked()) {
                count++;
            }
        }
        return count;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public interface Callback {
        void onItemSelected(int position);
    }
}
