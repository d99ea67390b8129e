// Stand-in for Android-PickerView's TimePickerView: a Dialog with a title, the date and time
// pickers the type asks for, and a confirm button that reports the chosen time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type, String title,
                          Calendar startDate, Calendar endDate) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        container.addView(titleView);
        datePicker = new DatePicker(context);
        // Only the date is bounded here: the hours and minutes of the first and last day stay
        // free, while the library also limits those columns at the ends of the range.
        if (startDate != null) datePicker.setMinDate(startDate.getTimeInMillis());
        if (endDate != null) datePicker.setMaxDate(endDate.getTimeInMillis());
        // Any of the first three type flags shows the whole DatePicker, with year, month and day
        // together, where the library gives each of these its own wheel.
        datePicker.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        container.addView(datePicker);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        // type[5] is ignored: there is no seconds column, unlike the library's, and the confirmed
        // time always has zero seconds.
        timePicker.setVisibility(type[3] || type[4] ? View.VISIBLE : View.GONE);
        container.addView(timePicker);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getHour(), timePicker.getMinute());
                dialog.dismiss();
                listener.onTimeSelect(picked.getTime(), confirm);
            }
        });
        container.addView(confirm);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    public void setDate(Calendar date) {
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(date.get(Calendar.MINUTE));
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    public void show() {
        dialog.show();
    }
}
