/*
 * Bottom-anchored full-screen popup with two scrolling wheels, each holding the two-digit values
 * 00 to 59, that passes both selected strings to a listener. The constructor inflates the layout,
 * wires the buttons and fills both wheels, so the caller only needs to call showAtBottom. The done
 * button reports the selection but leaves the popup open; the cancel button closes it.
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

public class MinutePicker extends PopupWindow {
    private ScrollerNumberPicker view_startHour;
    private ScrollerNumberPicker view_startMinute;
    private TextView cancel;
    private TextView complete;
    private onTimeSelected select;

    private ArrayList<String> startHour = new ArrayList<>();
    private ArrayList<String> startMinute = new ArrayList<>();

    public interface onTimeSelected {
        void onTimeSelect(String t1, String t2);
    }

    public MinutePicker(Context context, onTimeSelected listener) {
        super(context);
        select = listener;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_minute_picker, null);
        view_startHour = (ScrollerNumberPicker) view.findViewById(R.id.start_minute);
        view_startMinute = (ScrollerNumberPicker) view.findViewById(R.id.end_ss);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinutePicker.this.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // Passes the first wheel's text, then the second's, for example "05" and "30";
                    // the popup stays open.
                    select.onTimeSelect(view_startHour.getSelectedText(), view_startMinute.getSelectedText());
                }
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background drawable, here holding no bitmap, is the usual PopupWindow
        // requirement for outside touches and the back key to close the window.
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        this.setAnimationStyle(R.style.anim_style);
        for (int i = 0; i < 60; i++) {
            // Pads single digits: 5 becomes "05", while 42 stays "42".
            startHour.add(i < 10 ? "0" + i : "" + i);
        }
        for (int i = 0; i < 60; i++) {
            startMinute.add(i < 10 ? "0" + i : "" + i);
        }
        view_startHour.setData(startHour);
        view_startMinute.setData(startMinute);
        // These run after setData so index 0, "00", exists to be selected on both wheels.
        view_startMinute.setDefault(0);
        view_startHour.setDefault(0);
    }

    public void showAtBottom(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
