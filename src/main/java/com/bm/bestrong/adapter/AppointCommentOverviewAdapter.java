/*
 * Binds each User into a row showing the nickname, a coach badge, a round avatar and a rate
 * button. Once the user has hasPraise set, the button is disabled and relabelled "已评价". A click
 * opens CommentMemberActivity for that row's user, passing the id given at construction, so one
 * adapter instance serves a single id.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.CommentMemberActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class AppointCommentOverviewAdapter extends QuickAdapter<User> {

    /**
     * Set once in the constructor and passed unchanged to CommentMemberActivity for every row.
     */
    private long id;

    public AppointCommentOverviewAdapter(Context context, long id) {
        super(context, R.layout.i_appoint_comment_overview);
        this.id = id;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final User item, final int position) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setVisible(R.id.iv_coach, item.isCoach())
                .setEnable(R.id.tv_comment, !item.hasPraise)
                .setText(R.id.tv_comment, item.hasPraise ? "已评价" : "评价")
                .setTag(R.id.tv_comment, position)
                .setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row index comes back from the tag set during binding, so the click
                        // looks the user up through getItem rather than holding the bound item.
                        int position = (int) v.getTag();
                        context.startActivity(CommentMemberActivity.getLaunchIntent(context, id, getItem(position), false));
                    }
                });
        // CenterCrop runs before the oval transform, so the avatar fills its square before it is
        // clipped to a circle.
        Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar())).
                transform(new CenterCrop(context), new RoundedTransformationBuilder().oval(true).build(context))
                .placeholder(R.mipmap.placeholder_circle)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
