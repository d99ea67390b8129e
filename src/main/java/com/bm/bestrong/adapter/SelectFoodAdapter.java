/*
 * Lists chosen foods with a name and a calorie value. A tap on a row's edit icon is reported to
 * the listener as a delete request for that row's position.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.FoodBean;
import com.calmeto.utils.MoneyOperation;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class SelectFoodAdapter extends QuickAdapter<FoodBean> {

    public SelectFoodAdapter(Context context) {
        super(context, R.layout.item_select_food);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FoodBean item, int position) {
        helper.setText(R.id.tv_food_name, item.getFoodName());
        // Calories are getKe times getFoodParam, divided by 100 through MoneyOperation.div. For
        // example, 150 and 200 give 30000, which becomes 300 before "千卡" is appended.
        double kal = item.getKe() * item.getFoodParam();
        helper.setText(R.id.tv_kcal, MoneyOperation.div(kal, 100) + "千卡");

        helper.setTag(R.id.iv_diet_edit, position).setOnClickListener(R.id.iv_diet_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the tag set on this bind. If no listener is set, the
                // tap does nothing.
                if (listener != null)
                    listener.onDeleteClick(Integer.parseInt(v.getTag().toString()));
            }
        });
    }

    private onDeleteClickListener listener;

    public void setListener(onDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface onDeleteClickListener {
        void onDeleteClick(int position);
    }
}
