/*
 * Binds blocked users into rows with the nickname, a coach badge and an avatar loaded through
 * Glide.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class BlockListAdapter extends QuickAdapter<User> {
    public BlockListAdapter(Context context) {
        super(context, R.layout.i_block_list);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, User item, int position) {
        helper.setText(R.id.tv_name, item.getNickName())
                .setVisible(R.id.iv_coach, item.isCoach());
        // The avatar path is completed into a public-space URL, then centre-cropped and clipped to
        // an oval, so it shows as a circle.
        Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()))
                .transform(new CenterCrop(context), new RoundedTransformationBuilder().oval(true).build(context))
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
