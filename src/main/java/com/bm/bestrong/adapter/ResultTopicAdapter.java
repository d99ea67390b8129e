/*
 * Lists topic search results as a single text label. Tapping the label opens the topic detail
 * screen with that topic's id and text.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.view.homepage.TopicDetailActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ResultTopicAdapter extends QuickAdapter<HomePageDataBean.TopicsBeanX> {

    public ResultTopicAdapter(Context context) {
        super(context, R.layout.item_result_topic);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final HomePageDataBean.TopicsBeanX item, int position) {
        helper.setText(R.id.tv_topic, item.getTopic());
        // The listener is attached to the label itself, so only taps that land on the label open
        // the topic.
        helper.setOnClickListener(R.id.tv_topic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(TopicDetailActivity.getLaunchIntent(context, item.getTopicId(), item.getTopic()));
            }
        });
    }
}
