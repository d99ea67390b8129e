/*
 * Shows a selectable list of sport or health projects grouped under first-letter headers. The
 * constructor loads the list into the adapter and builds alphaIndex, which maps each upper-case
 * initial to the first position where it appears, so a letter index can jump there. convert reads
 * the public list field, not the adapter's internal data, to place headers, so the two must stay
 * in the same order. Flags choose which type name is shown and whether rows act as checkboxes or
 * as coach entries with an arrow.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.HashMap;
import java.util.List;

public class AddProjectAdapter extends QuickAdapter<AddProjectBean> {

    public List<AddProjectBean> list;
    /**
     * Keeps only the first position of each initial, e.g. enNames "apple", "Avocado", "banana"
     * give A→0 and B→2; it is filled once in the constructor.
     */
    private HashMap<String, Integer> alphaIndex;
    private String current;
    private String previous;
    private String next;
    private boolean isHeathProject;
    private boolean isBeCoach;
    private boolean headVisible = true;

    public AddProjectAdapter(Context context, List<AddProjectBean> list) {
        super(context, R.layout.item_add_project);
        addAll(list);
        this.list = list;
        alphaIndex = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                alphaIndex.put(getFirstLetter(list.get(i).enName), i);
            } else {
                current = getFirstLetter(list.get(i).enName);
                previous = getFirstLetter(list.get(i - 1).enName);
                // Comparing only with the previous item requires the list to be sorted by initial;
                // if a letter came back later, put would replace its earlier position with the
                // later one.
                if (!current.equals(previous)) {
                    alphaIndex.put(current, i);
                }
            }
        }
    }

    /**
     * Only read at bind time, and no refresh is triggered, so it should be set before the list is
     * shown.
     */
    public void setHeathProject(boolean heathProject) {
        isHeathProject = heathProject;
    }

    /**
     * Coach mode hides the checkbox and shows the arrow, and items with a status are greyed with
     * the status in brackets. Unlike the other setters, this one redraws the list.
     */
    public void setBeCoach(boolean beCoach) {
        isBeCoach = beCoach;
        notifyDataSetChanged();
    }

    public void setHeadVisible(boolean headVisible) {
        this.headVisible = headVisible;
    }

    public List<AddProjectBean> getList() {
        return list;
    }

    public void setList(List<AddProjectBean> list) {
        this.list = list;
        replaceAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, AddProjectBean item, int position) {
        TextView mAlpha = helper.getView(R.id.alpha);
        helper.setVisible(R.id.alpha, headVisible);
        helper.setSelected(R.id.cb_choice, item.isSelected)
                .setText(R.id.tv_project, isHeathProject ? item.getHealthType() : item.getSportType())
                .setVisible(R.id.cb_choice, !isBeCoach)
                .setVisible(R.id.iv_arrow, isBeCoach);
        TextView tv = helper.getView(R.id.tv_project);
        // Rows that are not in coach mode, and rows without a status, are reset to black because a
        // recycled view may still be grey.
        if (item.status != null && isBeCoach) {
            tv.setTextColor(context.getResources().getColor(R.color.textColor_gary));
            tv.setText((isHeathProject ? item.getHealthType() : item.getSportType()) + "(" + item.formatStatus() + ")");
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.textColor_black));
        }

        // A row gets a header only when it is first or when its initial differs from the previous
        // row's; e.g. at position 2 of "apple", "Avocado", "banana", B differs from A, so the
        // header shows "B".
        if (headVisible) {
            if (position < getCount() - 1) {
                next = getFirstLetter(list.get(position + 1).enName);
            }
            if (position == 0) {
                mAlpha.setText(getFirstLetter(list.get(position).enName));
                mAlpha.setVisibility(View.VISIBLE);
            } else {
                current = getFirstLetter(list.get(position).enName);
                previous = getFirstLetter(list.get(position - 1).enName);
                if (!current.equals(previous)) {
                    mAlpha.setText(current);
                    mAlpha.setVisibility(View.VISIBLE);
                } else {
                    mAlpha.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns the upper-cased first character after trimming, so the name must be non-null and
     * non-empty after trimming, or substring throws.
     */
    private String getFirstLetter(String str) {
        String t = str.trim().substring(0, 1);
        char letter = t.charAt(0);
        t = letter + "";
        t = t.toUpperCase();
        return t;
    }

    public HashMap<String, Integer> getAlphaIndex() {
        return alphaIndex;
    }

}
