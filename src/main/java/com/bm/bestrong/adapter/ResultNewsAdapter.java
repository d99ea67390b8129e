/*
 * Lists news search results with a title, comment, read and collect counts, and a small image from
 * the public image space. Tapping a row opens the news detail screen for that item's id.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.IndustryInformationBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.homepage.IndustryInformationDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ResultNewsAdapter extends QuickAdapter<IndustryInformationBean> {

    public ResultNewsAdapter(Context context) {
        super(context, R.layout.item_result_information);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final IndustryInformationBean item, int position) {
        // Each count becomes text with + "", so 5 becomes "5". Note that the like field is filled
        // with the read count.
        helper.setText(R.id.tv_title, item.getNewsTitle())
                .setText(R.id.tv_comment, item.getCommentCount() + "")
                .setText(R.id.tv_like, item.getReadCount() + "")
                .setText(R.id.tv_collect, item.getCollectCount() + "");
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.getSmallImg()));

        helper.setOnClickListener(R.id.ll_news, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is final, so the click opens the news entry bound to this row when the
                // listener was set.
                context.startActivity(IndustryInformationDetailActivity.getLaunchIntent(context, item.getNewsId()));
            }
        });
    }
}
