/*
 * Binds industry news items to home page rows with an optional cover, title, keywords, update time
 * and read count. The first row also shows a section header, and tapping it calls a registered
 * listener.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class HomePageIndustryInformationAdapter extends QuickAdapter<HomePageDataBean.NewsBean> {
    public HomePageIndustryInformationAdapter(Context context) {
        super(context, R.layout.item_homepage_industry_information);
    }

    private onHeaderClickListener ls;

    public void setOnHeaderClickListener(onHeaderClickListener listener) {
        this.ls = listener;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.NewsBean item, int position) {
        // The cover is hidden when there is no cover path. The next line reads that visibility
        // back, so an image load starts only for items that have a cover.
        helper.setVisible(R.id.iv_cover, !TextUtils.isEmpty(item.getCoverImg()));
        if (helper.getView(R.id.iv_cover).getVisibility() == View.VISIBLE) {
            GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_cover),
                    ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        }
        // Only position 0 shows the header block, but the click listener is attached on every row.
        helper.setVisible(R.id.ll_information_head, position == 0);
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_keyword, item.getKeywords())
                .setText(R.id.tv_updatetime, item.getCreateTm() + "更新")
                .setText(R.id.tv_clicknum, item.getReadCount() + "人阅读");

        helper.setOnClickListener(R.id.ll_information_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A header tap with no listener registered is ignored.
                if (ls != null) ls.onHeaderClick();
            }
        });
    }

    public interface onHeaderClickListener {
        void onHeaderClick();
    }
}
