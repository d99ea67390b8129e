/*
 * A full-screen PopupWindow subclass for picking a quantity from a scrolling number picker, with
 * an optional row showing a food name and its calories, and a delete action. The onNumSelected
 * callback is supplied in the constructor and receives both the confirmed picker text and delete
 * taps. The picker's values are built once in init, while setTitle and setFoodNameKcal adjust the
 * header after construction.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.views.ScrollerNumberPicker;

import java.util.ArrayList;

public class SelectKePopWindow extends PopupWindow {
    private LinearLayout container;
    private ScrollerNumberPicker scrollerNumberPicker;
    private TextView cancel;
    private TextView complete;
    private TextView tv_delete;
    private TextView tv_foodname;
    private TextView tv_foodkcal;
    private TextView mTitle;
    private ArrayList<String> numbers = new ArrayList<>();
    private onNumSelected select;

    public SelectKePopWindow(Context context, onNumSelected sl) {
        super(context);
        this.select = sl;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_choose_ke_popwindow, null);
        scrollerNumberPicker = (ScrollerNumberPicker) view.findViewById(R.id.num_picker);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        mTitle = (TextView) view.findViewById(R.id.tv_window_title);
        tv_delete = (TextView) view.findViewById(R.id.tv_delete);
        tv_foodname = (TextView) view.findViewById(R.id.tv_food_name);
        tv_foodkcal = (TextView) view.findViewById(R.id.tv_kcal);
        container = (LinearLayout) view.findViewById(R.id.ll_container);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // OK reports the picker's current text but does not dismiss; closing after a choice is up
        // to the callback.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) select.onTimeSelect(scrollerNumberPicker.getSelectedText());
            }
        });
        // Delete likewise only notifies the callback and leaves the window open.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) select.onDeleteClick();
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
        // Keeps the multiples of 5 from 1 to 500, giving 100 entries: 5, 10, …, 500 in ascending
        // order.
        for (int i = 1; i <= 500; i++) {
            if (i % 5 == 0)
                numbers.add("" + i);
        }
        scrollerNumberPicker.setData(numbers);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * Makes the name-and-calorie row visible; once called it stays visible, because nothing in
     * this class hides it again.
     */
    public void setFoodNameKcal(String name, String kcal) {
        container.setVisibility(View.VISIBLE);
        tv_foodname.setText(name);
        tv_foodkcal.setText(kcal);
    }

    /**
     * Anchors the window to the bottom of the parent's window with no offset.
     */
    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public interface onNumSelected {
        void onTimeSelect(String time);

        void onDeleteClick();
    }
}
