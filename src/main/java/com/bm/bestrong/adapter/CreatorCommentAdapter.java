/*
 * Lists comments with the author's avatar, name, time, text and like and unlike counts. convert
 * fills each row and sends taps, with the row position, to the CreatorCommentClickListener set by
 * setListener. Tapping the avatar or the username calls onAvatarClick, while tapping either count
 * reports a like or an unlike. The like and unlike icons come from the bean, so they show the
 * state it currently holds.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CreatorCommentAdapter extends QuickAdapter<CreatorCommentBean> {

    /**
     * Receives taps from every row; it may be null, and each handler checks for null before
     * calling it.
     */
    private CreatorCommentClickListener listener;

    public CreatorCommentAdapter(Context context) {
        super(context, R.layout.i_creator_comment);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CreatorCommentBean item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image),
                ImageUrl.getPublicSpaceCompleteUrl(item.avatar));

        // The avatar and, below, the username both report onAvatarClick for the same position.
        helper.setOnClickListener(R.id.iv_image, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAvatarClick(position);
            }
        });

        helper.setText(R.id.tv_username, item.nickName)
                .setText(R.id.tv_update_time, item.createTm)
                .setText(R.id.tv_like_num, item.likeCount + "")
                .setText(R.id.tv_unlike_num, item.unlikeCount + "")
                .setText(R.id.tv_content, item.remark);

        helper.setOnClickListener(R.id.tv_username, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onAvatarClick(position);
            }
        });

        // The icon is chosen by the bean, and bounds are set because setCompoundDrawables shows no
        // drawable without them.
        Drawable likeDrawable = context.getResources().getDrawable(item.getLikeImageResource());
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_like_num)).setCompoundDrawables(likeDrawable, null, null, null);

        Drawable unLikeDrawable = context.getResources().getDrawable(item.getUnLikeImageResource());
        unLikeDrawable.setBounds(0, 0, unLikeDrawable.getMinimumWidth(), unLikeDrawable.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_unlike_num)).setCompoundDrawables(unLikeDrawable, null, null, null);

        // Tapping the like or unlike count reports the position only; counts and icons change only
        // when the list is refreshed with new beans.
        helper.setOnClickListener(R.id.tv_like_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemLikeClick(position);
            }
        });

        helper.setOnClickListener(R.id.tv_unlike_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemAntiLikeClick(position);
            }
        });
    }

    public void setListener(CreatorCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row-level tap callbacks, each given the adapter position of the tapped row.
     */
    public interface CreatorCommentClickListener {

        void onAvatarClick(int position);

        void onItemLikeClick(int position);

        void onItemAntiLikeClick(int position);
    }

}
