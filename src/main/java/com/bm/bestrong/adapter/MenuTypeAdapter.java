/*
 * Renders goal names as a single-choice list in which the row at index current is highlighted.
 * setCurrent stores the new index and redraws every row, which clears the old highlight and
 * applies the new one in a single pass.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.GoalBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class MenuTypeAdapter extends QuickAdapter<GoalBean> {

    public MenuTypeAdapter(Context context) {
        super(context, R.layout.item_menu_type);
    }

    /**
     * Starts at 0, so the first goal is highlighted before any selection is made.
     */
    private int current = 0;

    public void setCurrent(int position){
        this.current = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoalBean item, int position) {
        helper.setText(R.id.tv_type, item.getGoalName());


        TextView tv_type = helper.getView(R.id.tv_type);
        if (current == position){
            tv_type.setTextColor(ContextCompat.getColor(context,R.color.white));
            tv_type.setBackgroundResource(R.color.colorPrimaryDark);
        }else {
            tv_type.setTextColor(ContextCompat.getColor(context, R.color.textColor_main));
            tv_type.setBackgroundResource(R.drawable.text_stroke_gray);
        }
    }
}
