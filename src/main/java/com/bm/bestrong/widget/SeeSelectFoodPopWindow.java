/*
 * A full-screen PopupWindow subclass that lists the chosen foods, shows their summed calories and
 * a suggested figure, and reports delete taps back to its owner. init inflates the layout and sets
 * the window options once; setData then builds the list and the total, and setSuggest fills the
 * suggestion text. Row delete taps flow from the adapter's listener into the onDeleteClick
 * callback, and the clear-all text reports through the same callback. Neither removes data here,
 * so the owner has to call setData again to refresh the list and total.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SelectFoodAdapter;
import com.bm.bestrong.module.bean.FoodBean;

import java.util.List;

public class SeeSelectFoodPopWindow extends PopupWindow {
    private ListView ls_foods;
    private TextView cancel;
    private TextView complete;
    private TextView tv_suggest;
    private TextView total_kcal;
    private TextView tv_clear_all;
    private SelectFoodAdapter adapter;
    private Context mContext;
    private onDeleteClick onDeleteClick;

    public SeeSelectFoodPopWindow(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_see_select_food, null);
        ls_foods = (ListView) view.findViewById(R.id.ls_foods);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        tv_suggest = (TextView) view.findViewById(R.id.tv_suggest);
        total_kcal = (TextView) view.findViewById(R.id.tv_kcal);
        tv_clear_all = (TextView) view.findViewById(R.id.tv_clear_all);
        // Only notifies the owner; the actual clearing of the list is left to the listener.
        tv_clear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) onDeleteClick.onAllDeleteClick();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Cancel and OK both just dismiss; neither passes any result back.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置可获得焦点
        setFocusable(true);
        //设置以外可点击
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        //设置动画
        setAnimationStyle(R.style.anim_style);
    }

    public void setSuggest(String kcl) {
        tv_suggest.setText("建议" + kcl + "千卡");
    }

    /**
     * Each call swaps in a new adapter and recomputes the total from zero.
     */
    public void setData(List<FoodBean> list) {
        adapter = new SelectFoodAdapter(mContext);
        adapter.replaceAll(list);
        ls_foods.setAdapter(adapter);
        // Each food adds its Ke value scaled by its amount over 100, and the running sum is cast
        // to int at every step, so fractions are dropped per item. For example, Ke 52 at amount
        // 150 gives 78, then Ke 33 at amount 50 adds 16.5 and truncates to 94.
        int totalKcal = 0;
        for (int i = 0; i < list.size(); i++) {
            double weight = list.get(i).getFoodParam() / 100.0;
            totalKcal = (int) (list.get(i).getKe().intValue() * weight + totalKcal);
        }
        total_kcal.setText(totalKcal + "千卡");
        // The adapter's row index is forwarded unchanged, so it matches positions in the list
        // passed to this call.
        adapter.setListener(new SelectFoodAdapter.onDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                if (onDeleteClick != null) onDeleteClick.onDeleteClickListener(position);
            }
        });
    }

    public void setOnDeleteClick(onDeleteClick listener) {
        this.onDeleteClick = listener;
    }

    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface onDeleteClick {
        void onDeleteClickListener(int position);

        void onAllDeleteClick();
    }
}
