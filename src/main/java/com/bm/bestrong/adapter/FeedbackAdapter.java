/*
 * Shows a feedback thread row by row. An item whose isSuccess() is true is drawn as a reply from
 * the service, with the app logo, a fixed title and item.response. Any other item is drawn as the
 * signed-in user's own message, with their avatar, nickname and item.content. Both kinds of image
 * are center-cropped and then cut to an oval.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Feedback;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class FeedbackAdapter extends QuickAdapter<Feedback> {

    public FeedbackAdapter(Context context) {
        super(context, R.layout.i_feedback);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Feedback item, int position) {
        // The current user supplies the avatar and name for every non-service row, so this relies
        // on a signed-in user being present.
        User user = UserHelper.getUser();
        ImageView image = helper.getView(R.id.icon);
        if (item.isSuccess()) {
            Glide.with(context)
                    .load(R.mipmap.app_logo)
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new RoundedTransformationBuilder()
                                    .oval(true)
                                    .build(context)})
                    .into(image);
        } else {
            Glide.with(context)
                    .load(ImageUrl.getPublicSpaceCompleteUrl(user.getAvatar()))
                    .transform(new BitmapTransformation[]{new CenterCrop(context),
                            new RoundedTransformationBuilder()
                                    .oval(true)
                                    .build(context)})
                    .into(image);
        }
        helper.setText(R.id.title, item.isSuccess() ? "聚动圈客服" : user.getNickName())
                .setText(R.id.detail, item.isSuccess() ? item.response : item.content)
                .setText(R.id.date, item.createTm.substring(5, item.createTm.length()));
    }
}
