/*
 * Builds its content in code, a row holding the search field and a cancel label, using the padding
 * and text helpers of WithdrawalsDialog. It spans the full width and is focusable so the field can
 * take keyboard input. Callers reach the field through getSearchEdit to read text or handle the
 * search key, and setHint only changes the field's hint.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A search bar dropped below an anchor: a one-line search field and a cancel button that closes it.
 */
public class SearchPopWindow extends PopupWindow {
    private EditText searchEdit;

    public SearchPopWindow(Activity context) {
        super(context);
        // 10dp, rounded to pixels.
        int pad = WithdrawalsDialog.dp(context, 10);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        // The keyboard shows a search action key. Responding to it is left to whoever holds
        // getSearchEdit.
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Width 0 with weight 1 gives the field all the space the cancel label leaves.
        root.addView(searchEdit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView cancel = WithdrawalsDialog.text(context, "取消", 15, Color.parseColor("#666666"), pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the field receive keyboard input. Together with the outside-touchable
        // flag, a touch outside closes the window.
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent window background leaves the root's white showing.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Asks for the soft keyboard to be shown when the window takes focus.
        setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public EditText getSearchEdit() {
        return searchEdit;
    }

    public void setHint(String hint) {
        searchEdit.setHint(hint);
    }
}
