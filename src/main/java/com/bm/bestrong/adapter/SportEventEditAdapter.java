/*
 * Shows editable sport tags where the last two data entries are control cells. The second-to-last
 * entry renders as the add cell, the last as the delete cell, and every earlier entry as a tag. A
 * shared showDelete flag sets whether the delete icon is visible on every row. Taps on a delete
 * icon and on the delete cell go to the listener by position; the owner changes the data and the
 * flag.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.SportEventEditBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class SportEventEditAdapter extends QuickAdapter<SportEventEditBean> {

    /**
     * Applied to every row on each bind, so all rows switch together.
     */
    private boolean showDelete;

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        // Redraws at once, so the icons appear or vanish without the caller refreshing the list.
        notifyDataSetChanged();
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setOnTagClickListener(onTagDeleteClickListener ls) {
        this.listener = ls;
    }

    public SportEventEditAdapter(Context context) {
        super(context, R.layout.item_sport_event_edit);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SportEventEditBean item, final int position) {
        // With 5 entries, position 3 is the add cell and position 4 is the delete cell. The data
        // must always end with these two trailing entries.
        if (position == getData().size() - 2) { // 添加
            helper.setVisible(R.id.rl_tag, false);
            helper.setVisible(R.id.tv_add, true);
            helper.setVisible(R.id.tv_delete, false);
        } else if (position == getData().size() - 1) { // 删除
            helper.setVisible(R.id.rl_tag, false);
            helper.setVisible(R.id.tv_add, false);
            helper.setVisible(R.id.tv_delete, true);
        } else {
            helper.setVisible(R.id.rl_tag, true);
            helper.setVisible(R.id.tv_add, false);
            helper.setVisible(R.id.tv_delete, false);
            helper.setText(R.id.tv_tag, item.tag);
        }
        // Set after the branch above, so this visibility holds for every row type.
        helper.setVisible(R.id.iv_tag_delete, showDelete);

        // The position is read back from the tag set on this bind, because row views are recycled.
        helper.setTag(R.id.iv_tag_delete, position).setOnClickListener(R.id.iv_tag_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onTagDeleteClick(Integer.parseInt(v.getTag().toString()));
            }
        });

        // The delete cell reports its own position through onShowDeleteClick. The owner decides
        // how to toggle showDelete.
        helper.setTag(R.id.tv_delete, position).setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onShowDeleteClick(Integer.parseInt(v.getTag().toString()));
            }
        });
    }

    private onTagDeleteClickListener listener;

    public interface onTagDeleteClickListener {
        void onTagDeleteClick(int position);

        void onShowDeleteClick(int position);
    }
}
