/*
 * Lists filter projects, with a trailing row marked isLast that holds add and delete controls
 * instead of a project name. All rows share one isDelete flag. Tapping the delete control flips it
 * and redraws the list, which shows or hides every row's remove icon. Adding and removing are
 * handed to the ActionListener.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FilterProjectBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class FilterProjectAdapter extends QuickAdapter<FilterProjectBean> {

    /**
     * Edit mode for the whole list. setIsDelete changes it without a redraw, so the list needs
     * refreshing afterwards for the change to show.
     */
    private boolean isDelete = false;

    public FilterProjectAdapter(Context context) {
        super(context, R.layout.item_filter_project);
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FilterProjectBean item, final int position) {
        // The isLast row swaps the project layout for the control layout; every other row shows
        // only the project name.
        helper.setVisible(R.id.ll_last, item.isLast);
        helper.setVisible(R.id.rl_project, !item.isLast);
        helper.setText(R.id.tv_project, item.projectName);
        helper.setVisible(R.id.iv_delete, isDelete);

        helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDelete = !isDelete;
                notifyDataSetChanged();
            }
        });

        helper.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.addNewProject();
                }
            }
        });

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the row position captured at bind time. With no listener set, nothing
                    // happens.
                    listener.deleteProject(position);
                }
            }
        });

    }

    private ActionListener listener;

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {

        void addNewProject();

        void deleteProject(int position);

    }
}
