/*
 * Fills news rows from the home page data: the title, keywords, comment, read and collect counts,
 * and a relative time from TimeUtil. A thumbnail is loaded, and the collect label gets an icon
 * chosen by whether the item is collected. Taps on the whole row and on the collect label are
 * forwarded with the row position to a single OnNewsItemClickListener set by the caller. Until a
 * listener is set, taps do nothing.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.TimeUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class IndustryInformationAdapter extends QuickAdapter<HomePageDataBean.NewsBean> {
    public IndustryInformationAdapter(Context context) {
        super(context, R.layout.item_industry_information);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.NewsBean item, int position) {
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_keyword, item.getKeywords())
                .setText(R.id.tv_comment, "" + item.getCommentCount())
                .setText(R.id.tv_like, "" + item.getReadCount())
                .setText(R.id.tv_collect, "" + item.getCollectCount())
                .setText(R.id.tv_day, TimeUtil.getAgoDate(item.getCreateTm()));

        GlideLoadUtil.loadWithDefaultPlaceholder(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getSmallImg()));

        Drawable d = context.getResources().getDrawable(item.isCollected() ? R.mipmap.icon_action_collect_on : R.mipmap.icon_action_collect_gray);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        ((TextView) helper.getView(R.id.tv_collect)).setCompoundDrawables(d, null, null, null);

        // Listeners are set again on each bind and capture this call's position, so a recycled row
        // reports the position it currently shows.
        helper.setOnClickListener(R.id.ll_news_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list be shown and tapped before any listener has been
                // registered.
                if (listener != null) listener.onDetailClick(position);
            }
        });
        helper.setOnClickListener(R.id.tv_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCollectClick(position);
            }
        });
    }

    private OnNewsItemClickListener listener;

    public void setOnNewsItemClickListener(OnNewsItemClickListener ls) {
        listener = ls;
    }

    /**
     * Both callbacks receive only the row position, not the item, so the receiver must look the
     * item up in the adapter's data.
     */
    public interface OnNewsItemClickListener {
        void onDetailClick(int position);

        void onCollectClick(int position);
    }

}
