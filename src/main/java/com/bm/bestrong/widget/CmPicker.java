/*
 * A bottom-anchored popup that lets the user pick a whole number from 1 to 100 and hands the
 * choice to an onNumSelected callback. The constructor stores the callback and then inflates the
 * layout and wires the buttons. The cancel button only dismisses the popup. The confirm button
 * reports the picker's current text but leaves the popup open, so the callback decides whether to
 * close it.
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

public class CmPicker extends PopupWindow {
    private TextView cancel, complete;
    private ScrollerNumberPicker num;
    private ArrayList<String> numbers = new ArrayList<>();
    private TextView mTitle;
    /**
     * May be null; the confirm handler checks for this before calling it.
     */
    private onNumSelected select;

    public CmPicker(Context context, onNumSelected sl) {
        super(context);
        this.select = sl;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_cm_picker, null);
        num = (ScrollerNumberPicker) view.findViewById(R.id.num_picker);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        mTitle = (TextView) view.findViewById(R.id.tv_window_title);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Reports num.getSelectedText() without dismissing, so the popup stays open after
        // confirming.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != CmPicker.this.select) {
                    CmPicker.this.select.onTimeSelect(num.getSelectedText());
                }
            }
        });
        this.setContentView(view);
        // The popup is sized to fill its parent in both directions, so the layout itself decides
        // where the visible panel sits.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // An empty bitmap drawable is set as the background alongside outside-touchable, so the
        // popup has a background without drawing anything.
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));

        this.setAnimationStyle(R.style.anim_style);
        // Values are built as strings "1" through "100", so the callback receives text such as
        // "42" rather than an int.
        for (int i = 1; i <= 100; i++) {
            numbers.add(i + "");
        }
        num.setData(numbers);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public interface onNumSelected {
        /**
         * Receives the picker's selected text, for example "25".
         */
        void onTimeSelect(String time);
    }

    /**
     * Anchors at the bottom with no offset; because the popup is MATCH_PARENT, it covers the
     * parent's window.
     */
    public void showAtBottom(View parent) {
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
