/*
 * Lists users with avatar, nickname, a checkbox and a letter header, and tracks which ones are
 * checked. Tapping a row flips its selected flag and redraws the list. getSelectedIds then
 * collects the ids of all checked users in list order.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditShieldPeopleAdapter extends QuickAdapter<User> {

    public EditShieldPeopleAdapter(Context context) {
        super(context, R.layout.item_edit_shieldpeople);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final User item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        helper.setText(R.id.tv_name, item.getNickName());
        // A header is shown on the first row and wherever enName differs from the previous row's.
        // With data sorted by enName, rows A, A, B show headers on the first and third rows only.
        item.showHeader = position == 0 || !getData().get(position).enName.equals(getData().get(position - 1).enName);
        helper.setVisible(R.id.alpha, item.showHeader)
                .setSelected(R.id.cb_choice, item.selected);

        helper.setText(R.id.alpha, item.enName);
        // The tag holds the bound position, so the click toggles the user at that index.
        helper.setTag(R.id.ll_parent, position).setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                User user = getItem(position);
                user.selected = !user.selected;
                // Redraws every row so the checkbox reflects the new flag.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Walks the data in order and returns the user ids of checked rows. If nothing is checked, the
     * list is empty.
     */
    public List<Long> getSelectedIds() {
        List<Long> ids = new ArrayList<>();
        for (User u : data) {
            if (u.selected) {
                ids.add(u.getUserId());
            }
        }
        return ids;
    }
}
