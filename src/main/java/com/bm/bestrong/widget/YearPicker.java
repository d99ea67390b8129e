/*
 * A full-screen popup that slides in from the bottom and offers a scrolling list of years from
 * 1901 up to the current year, with a "年" unit label. Cancel dismisses it. OK passes the selected
 * year text to the onNumSelected listener and leaves dismissing to the caller. setDefault turns a
 * year into a list index using the same 1901 base used to build the list.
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
import java.util.Calendar;

public class YearPicker extends PopupWindow {
    private ScrollerNumberPicker num;
    private TextView cancel;
    private TextView complete;
    private onNumSelected select;
    private TextView mTitle;
    private TextView cmText;


    private ArrayList<String> numbers = new ArrayList<>();


    public interface onNumSelected {
        void onTimeSelect(String time);
    }


    public YearPicker(Context context, onNumSelected listener) {
        super(context);
        this.select = listener;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_cm_picker, null);

        num = (ScrollerNumberPicker) view.findViewById(R.id.num_picker);
        cancel = (TextView) view.findViewById(R.id.tv_cancel);
        complete = (TextView) view.findViewById(R.id.tv_ok);
        mTitle = (TextView) view.findViewById(R.id.tv_window_title);
        cmText = (TextView) view.findViewById(R.id.tv_cm_text);

        cmText.setText("年");
        // layout and params refer to the same LayoutParams object, so the 1dp top margin is
        // applied to the label's own params.
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) cmText.getLayoutParams();
        LinearLayout.LayoutParams params = layout;
        params.setMargins(0, DisplayUtil.dip2px(context,1), 0, 0);
        cmText.setLayoutParams(layout);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getSelectedText returns the year as it was stored in numbers, for example
                // "1901", not a number.
                if (select != null) select.onTimeSelect(
                        num.getSelectedText());
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent background so that outside touches dismiss the popup
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setAnimationStyle(R.style.anim_style);
        Calendar c = Calendar.getInstance();

        // The loop adds year - 1900 entries, so index 0 is "1901" and the last entry is the
        // current year.
        int year = c.get(Calendar.YEAR);

        // Years from 1901 up to the current year
        for (int i = 1; i <= year - 1900; i++) {
            numbers.add(""+(i+1900));
        }
        num.setData(numbers);


    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }


    public void showAtBottom(View view) {
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setDefault(int year){
        // The index counts from 1901 to match the list built in init, so 1901 gives 0 and 1902
        // gives 1.
        int index = year - 1901;
        num.setDefault(index);
    }



}
