/*
 * Builds course filter groups, each with a heading and a grid of tags backed by its own
 * SearchRuleTagAdapter. Tapping a tag flips its selected flag and updates one of two id lists,
 * chosen by the heading "难度" or "部位". Other headings change only the flags. The first tag in each
 * grid is the no-limit option: choosing it selects only itself and empties that group's list, and
 * choosing any other tag clears it.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.SearchRuleBean;
import com.bm.bestrong.module.bean.SearchRuleTagBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchRuleAdapter extends QuickAdapter<SearchRuleBean> {

    /**
     * Ids of the chosen tags for each group. The getters return these live lists, so callers see
     * later taps without calling the getters again.
     */
    private List<String> courseLevelIds = new ArrayList<>();
    private List<String> bodypartIds = new ArrayList<>();

    public SearchRuleAdapter(Context context) {
        super(context, R.layout.item_course_search_rule);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SearchRuleBean item, int position) {
        helper.setText(R.id.tag_classification, item.classification);
        // A new tag adapter is created on every bind, so the chosen state lives in the tag beans
        // rather than in the adapter.
        final SearchRuleTagAdapter adapter = new SearchRuleTagAdapter(context);
        adapter.replaceAll(item.tagBeen);
        helper.setAdapter(R.id.gv_tags, adapter);
        helper.setOnItemClickListener(R.id.gv_tags, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) { // 不限
                    // Marks tag 0 as selected and every other tag as unselected, and empties the
                    // id list of the group whose heading matches.
                    for (int i = 0; i < adapter.getCount(); i++) {
                        adapter.getItem(i).isSelected = i == 0;
                        if ("难度".equals(item.classification)) {
                            courseLevelIds.clear();
                        } else if ("部位".equals(item.classification)) {
                            bodypartIds.clear();
                        }
                    }
                } else {
                    adapter.getItem(0).isSelected = false; // 不再选中不限
                    if ("难度".equals(item.classification)) {
                        // The flag is read before it is flipped below, so the list and the flag
                        // stay in step. For example, tapping unselected tag "3" adds "3", and
                        // tapping it again removes it.
                        if (adapter.getItem(position).isSelected) {
                            courseLevelIds.remove(adapter.getItem(position).id);
                        } else {
                            courseLevelIds.add(adapter.getItem(position).id);
                        }
                    } else if ("部位".equals(item.classification)) {
                        if (adapter.getItem(position).isSelected) {
                            bodypartIds.remove(adapter.getItem(position).id);
                        } else {
                            bodypartIds.add(adapter.getItem(position).id);
                        }
                    }
                    adapter.getItem(position).isSelected = !adapter.getItem(position).isSelected;
                }
                // Only the inner grid is refreshed; the outer group list is not rebound.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public List<String> getCourseLevelIds() {
        return courseLevelIds;
    }

    public List<String> getBodypartIds() {
        return bodypartIds;
    }
}
