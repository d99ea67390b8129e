/*
 * Binds CheatsBean items into cards: an optional cover image, the author's avatar and nickname,
 * and prize and experience text with each comma turned into a line break. The card's corner radius
 * and elevation are set again on every bind.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class CheatsAdapter extends QuickAdapter<CheatsBean> {
    public CheatsAdapter(Context context) {
        super(context, R.layout.fr_cheats_introduce);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CheatsBean item, int position) {
        // The cover is loaded only when the item has one; otherwise a reused view is cleared.
        if (item.getCoverImg() != null) {
            GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image),
                    ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        } else {
            Glide.clear((ImageView) helper.getView(R.id.iv_image));
        }
        // The avatar is loaded on every bind, whatever the cover state, through the default loader
        // after completing the path into a public-space URL.
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        // Each comma becomes a line break, so "a,b" shows on two lines. getPrize and getExperience
        // are expected to be non-null here.
        helper.setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_introduce, item.getPrize().replace(",", "\n"))
                .setText(R.id.tv_cheats, item.getExperience().replace(",", "\n"));

        // Both CardView setters take pixel values, so the radius is 8px and the elevation 10px on
        // any screen density.
        CardView cardView = helper.getView(R.id.cardView);
        cardView.setRadius(8.0f);
        cardView.setCardElevation(10.0f);

    }
}
