/*
 * Builds a rounded white panel in code, with a title and a digits-only password field, using the
 * text and dp helpers of WithdrawalsDialog. A TextWatcher on the field closes the dialog and
 * passes the digits to the listener as soon as the length reaches six. The listener given to the
 * constructor is called without a null check, so it must not be null.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bm.bestrong.R;

/**
 * Asks for the 6-digit wallet pay password; the sixth digit closes it and hands the password on.
 */
public class WalletPayPasswordDialog extends Dialog {

    public WalletPayPasswordDialog(Context context, final OnPasswordListener listener) {
        super(context, R.style.dialog);
        int pad = WithdrawalsDialog.dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least three quarters of the screen width in pixels.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(WithdrawalsDialog.dp(context, 8));
        root.setBackground(bg);
        root.addView(WithdrawalsDialog.text(context, "请输入支付密码", 17, Color.parseColor("#242424"), pad));

        final EditText edit = new EditText(context);
        // Shows a numeric keypad and masks the digits as they are typed.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter keeps at most six characters, so pasted longer text is cut to six and still
        // triggers the length check.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        edit.setGravity(Gravity.CENTER);
        edit.setLetterSpacing(0.5f);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires when the sixth character arrives. Shorter input, including edits before
                // that, does nothing.
                if (s.length() == 6) {
                    // The dialog is closed before the listener runs.
                    dismiss();
                    listener.OnPassword(s.toString());
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 20dp of margin on the sides and bottom, none on top, since the title above already has
        // padding.
        lp.setMargins(pad, 0, pad, pad);
        root.addView(edit, lp);
        setContentView(root);
    }

    public interface OnPasswordListener {
        void OnPassword(String password);
    }
}
