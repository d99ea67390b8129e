/*
 * Binds message-center entries into list rows: a circular avatar from the entry's image address,
 * title, message body, time and a count, all read straight from the bean's fields.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MessageCenterMessageBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class MessageCenterMessageAdapter extends QuickAdapter<MessageCenterMessageBean> {
    public MessageCenterMessageAdapter(Context context) {
        super(context, R.layout.item_message_center_message);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MessageCenterMessageBean item, int position) {

        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_image), item.imageUrl);

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_content, item.message);
        helper.setText(R.id.tv_time, item.time)
                .setText(R.id.tv_num, item.num + "");


    }
}
