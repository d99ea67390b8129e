/*
 * A full-size popup with four scroll pickers for a start hour and minute and an end hour and
 * minute. Each picker is filled with zero-padded strings and starts at index 0. Cancel dismisses
 * the popup. Confirm passes the four selected strings to the callback given to the constructor and
 * leaves the popup open. showAtBottom anchors it to the bottom of a given view's window.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.views.ScrollerNumberPicker;

import java.util.ArrayList;

public class TimePicker extends PopupWindow {
    private TextView cancel;
    private TextView complete;
    private ScrollerNumberPicker view_startHour;
    private ScrollerNumberPicker view_startMinute;
    private ScrollerNumberPicker view_endHour;
    private ScrollerNumberPicker view_endMinute;

    private ArrayList<String> startHour = new ArrayList<>();
    private ArrayList<String> startMinute = new ArrayList<>();
    private ArrayList<String> endHour = new ArrayList<>();
    private ArrayList<String> endMinute = new ArrayList<>();
    private onTimeSelected select;

    public TimePicker(Context context, onTimeSelected sl) {
        super(context);
        this.select = sl;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_time_picker, null);
        view_startHour = (ScrollerNumberPicker) view.findViewById(R.id.start_hour);
        view_startMinute = (ScrollerNumberPicker) view.findViewById(R.id.start_minute);
        view_endHour = (ScrollerNumberPicker) view.findViewById(R.id.end_hour);
        view_endMinute = (ScrollerNumberPicker) view.findViewById(R.id.end_minute);

        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The strings passed on are the padded picker texts such as "07", not numbers. This click
        // does not dismiss the popup.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (select != null) {
                    select.onTimeSelect(view_startHour.getSelectedText(), view_startMinute.getSelectedText(),
                            view_endHour.getSelectedText(), view_endMinute.getSelectedText());
                }

            }
        });

        // 设置View
        this.setContentView(view);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置可触摸
        this.setFocusable(true);
        // Focusable plus outside-touchable, with a background set, lets taps outside the content
        // close the popup.
        this.setOutsideTouchable(true);
        //设置背景
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        // 设置动画
        this.setAnimationStyle(R.style.anim_style);

        // 选择器数据设置
        for (int i = 0; i < 24; i++) {
            startHour.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 60; i++) {
            startMinute.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 24; i++) {
            endHour.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 60; i++) {
            endMinute.add(i < 10 ? "0" + i : "" + i);
        }
        view_startHour.setData(startHour);
        view_startMinute.setData(startMinute);
        view_endHour.setData(endHour);
        view_endMinute.setData(endMinute);

        // Index 0 selects "00" in each picker.
        view_startMinute.setDefault(0);
        view_startHour.setDefault(0);
        view_endHour.setDefault(0);
        view_endMinute.setDefault(0);
    }



    /**
     * Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds the
     * view.
     */
    public void showAtBottom(View view){
        this.showAtLocation(view,Gravity.BOTTOM,0,0);
    }

    public interface onTimeSelected {
        void onTimeSelect(String startHour,String startMinute,String endHour,String endMinute);
    }
}
