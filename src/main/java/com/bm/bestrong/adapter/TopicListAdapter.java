/*
 * Binds each home-page hot topic to a row showing its text, with the new-topic marker visible only
 * when isNew() returns true.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * <pre>
 * desc   : 首页话题列表
 * </pre>
 */
public class TopicListAdapter extends QuickAdapter<HomePageDataBean.TopicsBeanX> {

    public TopicListAdapter(Context context) {
        super(context, R.layout.item_hot_topic);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final HomePageDataBean.TopicsBeanX item, final int position) {
        helper.setText(R.id.tv_topic, item.getTopic());

        helper.setVisible(R.id.tv_add_new_topic, item.isNew());
    }

}
