/*
 * Binds famous coaches to home page cards in a RecyclerAdapter. Each card shows a top-cropped
 * cover image, the distance, a nickname that may be shortened, and the coach's sport and health
 * items joined into one tag line. Tapping the card opens PersonalDetailActivity for that coach's
 * user id.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.tag.Tag;
import com.bumptech.glide.Glide;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import jp.wasabeef.glide.transformations.CropTransformation;

public class HomePageCoachAdapter extends RecyclerAdapter<NewHomePageDataBean.FamousCoach> {

    /**
     * Matches one character in the CJK unified ideograph range U+4E00 to U+9FA5. It is used to
     * find nicknames that contain Chinese characters.
     */
    private String regex = "[\\u4e00-\\u9fa5]";

    public HomePageCoachAdapter(Context context) {
        super(context, R.layout.item_home_page_coach);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final NewHomePageDataBean.FamousCoach item, int position) {
        CardView cardView = helper.getView(R.id.cardView);
        cardView.setRadius(DisplayUtil.dip2px(context, 3));
        cardView.setCardElevation(5);
        int width = DisplayUtil.dip2px(context, 140);
        int height = DisplayUtil.dip2px(context, 189);
        // The cover is cropped to 140×189dp, converted to pixels and anchored at the top, so the
        // upper part of a tall image is kept.
        CropTransformation transformation = new CropTransformation(context, width, height, CropTransformation.CropType.TOP);
        // An empty recommendImg skips the network load and shows default_image_h directly. That
        // image is also the placeholder and the error image for a real URL.
        if (!TextUtils.isEmpty(item.recommendImg)) {
            Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.recommendImg)).bitmapTransform(transformation)
                    .placeholder(R.mipmap.default_image_h).error(R.mipmap.default_image_h).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            Glide.with(context).load(R.mipmap.default_image_h).into((ImageView) helper.getView(R.id.iv_cover));
        }
        // The distance view is hidden when distance is empty. Otherwise "km" is appended, so "1.2"
        // shows as "1.2km".
        helper.setVisible(R.id.tv_distance, !TextUtils.isEmpty(item.distance));
        helper.setText(R.id.tv_distance, item.distance + "km");
        //昵称含汉字且超过5个字符时截断显示
        Pattern p = Pattern.compile(regex);
        // A name is cut only if it contains a Chinese character and is longer than 5 characters. A
        // 7-character Chinese name then shows its first 5 characters plus "...", while a long name
        // with no Chinese characters is shown in full.
        helper.setText(R.id.tv_name, p.matcher(item.nickName).find() && (item.nickName.length() > 5) ? item.nickName.substring(0, 5) + "..." : item.nickName);

        // The buffer starts with a space, so the tag text always has a leading space, even when
        // both item lists are empty.
        StringBuffer str = new StringBuffer(" ");
        if (!TextUtils.isEmpty(item.sportItems)) {
            str.append(item.sportItems);
        }
        if (!TextUtils.isEmpty(item.healthItems)) {
            // The "、" separator is added only when sportItems is non-empty. Otherwise the health
            // items follow the leading space directly.
            str.append(TextUtils.isEmpty(item.sportItems) ? "" : "、");
            str.append(item.healthItems);
        }
        // Commas inside the server lists become "、". For example, sportItems "a,b" with
        // healthItems "c" gives " a、b、c".
        helper.setText(R.id.tv_tag,str.toString().replace(",", "、"));

        helper.setOnClickListener(R.id.cardView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(PersonalDetailActivity.getLauncher(context, item.userId + ""));
            }
        });

    }

    private List<Tag> createTags(String content) {
        List<Tag> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(content)) {
            if (content.toString().indexOf(",") != -1) {
                String[] strings = content.split(",");
                for (int i = 0; i < strings.length; i++) {
                    Tag tag = new Tag(strings[i]);
                    tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                    tag.tagTextSize = 12;
                    tag.radius = DisplayUtil.dip2px(context, 5);
                    tags.add(tag);
                }
            } else {
                Tag tag = new Tag(content);
                tag.tagTextColor = Color.parseColor("#FF7DC0D1");
                tag.background = ContextCompat.getDrawable(context, R.drawable.tag_background_style);
                tag.tagTextSize = 12;
                tag.radius = DisplayUtil.dip2px(context, 5);
                tags.add(tag);
            }
        }
        return tags;
    }

}
