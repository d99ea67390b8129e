/*
 * Shows featured topics with a cover from the public image space, the topic name, its content text
 * and a participant count such as "12人参与". Rows get no click handling here.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class SelectedTopicAdapter extends QuickAdapter<SelectedTopicBean> {

    public SelectedTopicAdapter(Context context) {
        super(context, R.layout.item_selected_topics);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SelectedTopicBean item, int position) {
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_image), ImageUrl.getPublicSpaceCompleteUrl(item.coverImg));
        helper.setText(R.id.tv_topic_title, item.topic).setText(R.id.tv_title, item.content).setText(R.id.tv_join_num, item.joinCount + "人参与");
    }
}
