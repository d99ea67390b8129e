/*
 * Builds notice rows for the message center: a circular avatar, sender name, unread marker,
 * content and time, then a right-hand extra that is either a picture or a short text. A type icon
 * is chosen from the notice type string. Each branch sets the visibility of both extra views, so a
 * row shows at most one of them.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Notice;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.roundedimageview.RoundedTransformationBuilder;

public class MessageCenterNoticeAdapter extends QuickAdapter<Notice> {
    public MessageCenterNoticeAdapter(Context context) {
        super(context, R.layout.item_message_center_notice);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Notice item, int position) {
        // The avatar is center-cropped before being clipped to an oval, so a non-square photo
        // fills the circle instead of being stretched.
        Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.avatar))
                .transform(new BitmapTransformation[]{new CenterCrop(context), new RoundedTransformationBuilder().oval(true).build(context)})
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.nickName)
                .setVisible(R.id.iv_is_new, !item.isRead())
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.createTm);
        // The picture takes precedence, so a notice with both extraPic and extraText shows only
        // the picture. The text appears only when there is no picture.
        if (!TextUtils.isEmpty(item.extraPic)){
            helper.setVisible(R.id.iv_image,true)
                    .setVisible(R.id.tv_right,false);
            GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.extraPic));
        }else if (!TextUtils.isEmpty(item.extraText)){
            helper.setVisible(R.id.iv_image,false)
                    .setVisible(R.id.tv_right,true)
                    .setText(R.id.tv_right,item.extraText);
        }else {
            helper.setVisible(R.id.iv_image,false)
                    .setVisible(R.id.tv_right,false);
        }

        // Several type strings share one icon, and any type not listed here falls through to the
        // share icon. noticeType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.noticeType) {
            case "at":
            case "comment":
            case "commentReply":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_notice_comment);
                break;
            case "circleCollect":
            case "follow":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_notice_collect);
                break;
            case "commentLike":
            case "replyLike":
            case "circleLike":
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_notice_like);
                break;
            default:
                helper.setBackgroundRes(R.id.iv_type, R.mipmap.icon_notice_share);
                break;
        }
    }

}
