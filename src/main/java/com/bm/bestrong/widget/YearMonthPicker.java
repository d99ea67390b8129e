/*
 * Bottom popup that lets the user pick a year and a month. The constructor fills two
 * ScrollerNumberPicker columns with year and month strings, starts the year column on 1990, and
 * wires Cancel to close the popup. OK only passes both selected strings to the listener and leaves
 * the popup open. showAtBottom shows it over the window that holds the given view.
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
import java.util.Calendar;

/**
 * Bottom popup with two columns: year (1901 up to this year) and month (1-12). It reuses the
 * two-column picker layout of MinutePicker.
 */
public class YearMonthPicker extends PopupWindow {
    private ScrollerNumberPicker yearPicker;
    private ScrollerNumberPicker monthPicker;

    public interface onTimeSelected {
        void onTimeSelect(String year, String month);
    }

    public YearMonthPicker(Context context, final onTimeSelected listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_minute_picker, null);
        // The column ids come from the minute picker layout: start_minute holds the years and
        // end_ss holds the months.
        yearPicker = (ScrollerNumberPicker) view.findViewById(R.id.start_minute);
        monthPicker = (ScrollerNumberPicker) view.findViewById(R.id.end_ss);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports only; the listener dismisses the popup.
                if (listener != null) listener.onTimeSelect(yearPicker.getSelectedText(), monthPicker.getSelectedText());
            }
        });
        ArrayList<String> years = new ArrayList<>();
        // The year list runs up to the device's current year, so its length is that year minus
        // 1900.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 1901; i <= year; i++) {
            // The entries are plain strings with no padding, for example "1901", and they come
            // back unchanged from getSelectedText.
            years.add("" + i);
        }
        ArrayList<String> months = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // Months are "1" to "12" with no leading zero, so month 3 reaches the listener as "3".
            months.add("" + i);
        }
        yearPicker.setData(years);
        monthPicker.setData(months);
        // The default is a list index, not a year: index 0 is "1901", so 1990 - 1901 = 89 points
        // at "1990".
        yearPicker.setDefault(1990 - 1901);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the whole window, so the layout places its own picker panel.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // The empty but non-null background lets outside touches and the back key close the popup
        // on older Android versions.
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setAnimationStyle(R.style.anim_style);
    }

    public void showAtBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
