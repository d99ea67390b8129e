/*
 * Bottom-anchored full-screen popup with one scrolling wheel of months 01 to 12 beside a fixed "月"
 * label, which hands the chosen two-digit string to a listener. The constructor inflates the
 * layout, adjusts the label, wires the buttons and fills the wheel. Callers can then set a title
 * and a default month before calling showAtBottom. The done button reports the choice but leaves
 * the popup open; cancel closes it.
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
import com.calmeto.utils.DisplayUtil;
import com.calmeto.views.ScrollerNumberPicker;

import java.util.ArrayList;

public class MonthPicker extends PopupWindow {
    private TextView mTitle;
    private ScrollerNumberPicker num;
    private TextView cancel;
    private TextView complete;
    private onNumSelected select;
    private TextView cmText;

    private ArrayList<String> numbers = new ArrayList<>();

    public interface onNumSelected {
        void onTimeSelect(String t);
    }

    public MonthPicker(Context context, onNumSelected listener) {
        super(context);
        select = listener;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_cm_picker, null);
        num = (ScrollerNumberPicker) view.findViewById(R.id.num_picker);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        mTitle = (TextView) view.findViewById(R.id.tv_window_title);
        cmText = (TextView) view.findViewById(R.id.tv_cm_text);
        cmText.setText("月");
        // The cast needs the label's parent in this layout to be a LinearLayout; the margin adds 1
        // dp above the label.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cmText.getLayoutParams();
        params.setMargins(0, DisplayUtil.dip2px(context, 1), 0, 0);
        cmText.setLayoutParams(params);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MonthPicker.this.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // Delivers the wheel's text, for example "07", not a number; the popup stays
                    // open.
                    select.onTimeSelect(num.getSelectedText());
                }
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        this.setAnimationStyle(R.style.anim_style);
        // Builds twelve entries, "01" through "12", so entry index is month minus one.
        for (int i = 1; i <= 12; i++) {
            numbers.add(addZero(i));
        }
        num.setData(numbers);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void showAtBottom(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pads to two digits: 3 gives "03", and 11 gives "11".
     */
    private String addZero(int n) {
        return n < 10 ? "0" + n : "" + n;
    }

    /**
     * Takes a 1-based month and converts it to the wheel's 0-based index: 1 selects "01" and 12
     * selects "12".
     */
    public void setDefault(int month) {
        num.setDefault(month - 1);
    }
}
