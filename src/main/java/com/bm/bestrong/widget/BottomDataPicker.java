/*
 * Shows a full-screen bottom popup with a scrolling picker of strings, a title, and cancel and
 * confirm buttons. On confirm, the picker's selected text goes to the onNumSelected listener given
 * to the constructor, then the popup closes. setData, setDefault and setTitle delegate to the
 * views inflated in init, which the constructor runs, so they can be called right after
 * construction.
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

public class BottomDataPicker extends PopupWindow {

    private ScrollerNumberPicker num;
    private TextView cancel;
    private TextView complete;
    /**
     * Optional listener; a null value makes confirm just close the popup.
     */
    private onNumSelected select;
    private TextView mTitle;

    public void setData(ArrayList<String> data) {
        num.setData(data);
    }

    public BottomDataPicker(Context context, onNumSelected sl) {
        super(context);
        select = sl;
        init(context);
    }

    private void init(Context context) {
        View mMenuView = LayoutInflater.from(context).inflate(R.layout.view_bottom_data_picker, null);
        num = (ScrollerNumberPicker) mMenuView.findViewById(R.id.num_picker);
        cancel = (TextView) mMenuView.findViewById(R.id.tv_cancel);
        complete = (TextView) mMenuView.findViewById(R.id.tv_ok);
        mTitle = (TextView) mMenuView.findViewById(R.id.tv_window_title);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select != null) {
                    // The current picker text is passed as a String; the callback's name
                    // notwithstanding, it is whatever item setData supplied.
                    select.onTimeSelect(num.getSelectedText());
                }
                dismiss();
            }
        });

        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The content covers the whole window and the window is focusable, so touches and keys go
        // to this popup while it is shown.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // An empty drawable gives the popup a background, which PopupWindow uses to handle outside
        // touches, without drawing anything.
        this.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        this.setAnimationStyle(R.style.anim_style);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public interface onNumSelected {
        void onTimeSelect(String number);
    }

    public void setDefault(int index) {
        num.setDefault(index);
    }

    public void showAtBottom(View v) {
        // Anchored at the bottom of the window that v belongs to, with no offset.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }
}
