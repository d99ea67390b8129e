/*
 * Binds selected home page topics to RecyclerAdapter rows showing a cover and the topic name. A
 * cover tap reports the row position to an optional listener, using the same tag-and-parse
 * approach as the recommended-person cards.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class HomePageTopicAdapter extends RecyclerAdapter<HomePageDataBean.TopicsBeanX> {
    /**
     * Set through setonTopicClickListener. It may stay null, and the click handler then ignores
     * taps.
     */
    private onTopicClickListener ls;

    public void setonTopicClickListener(onTopicClickListener ls) {
        this.ls = ls;
    }

    public HomePageTopicAdapter(Context context) {
        super(context, R.layout.item_selected_topic);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, HomePageDataBean.TopicsBeanX item, int position) {
        // The cover path is made into a complete public-space URL before loading.
        GlideLoadUtil.loadWithDefault(context, (ImageView) helper.getView(R.id.iv_cover),
                ImageUrl.getPublicSpaceCompleteUrl(item.getCoverImg()));
        helper.setText(R.id.tv_topic, item.getTopic());
        // The position is stored as a tag on the cover view. When clicked, it is parsed back from
        // the tag's string form, so the reported position is the one from this view's latest bind.
        helper.setTag(R.id.iv_cover, position);
        helper.setOnClickListener(R.id.iv_cover, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ls != null)
                    ls.onTopicClick(Integer.parseInt(v.getTag().toString()));
            }
        });

    }

    public interface onTopicClickListener {
        void onTopicClick(int positon);

    }
}
