/*
 * Builds the whole dialog in code from the texts given to the protected constructor, so subclasses
 * choose only the texts and whether a cancel button appears. The public constructor supplies the
 * withdrawal texts. Both buttons close the dialog, and confirm then calls the listener if one is
 * set. The package-private helpers text and dp are also used by other widgets in this package to
 * build matching views.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bestrong.R;

/**
 * Confirms going on to withdraw. The content is built in code: title, message, cancel and
 * confirm. DepositDialog and ExchangeSuccessDialog reuse it with their own texts.
 */
public class WithdrawalsDialog extends Dialog {

    /**
     * Optional. When null, confirm only closes the dialog.
     */
    private OnConfirmClickListener listener;

    public WithdrawalsDialog(Context context) {
        this(context, "提现", "提现金额将转入您的账户，是否前往提现？", "去提现", true);
    }

    protected WithdrawalsDialog(Context context, String title, String message, String confirmText, boolean showCancel) {
        super(context, R.style.dialog);
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // At least three quarters of the screen width, for example 810px on a 1080px-wide screen.
        root.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 4);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        root.addView(text(context, title, 17, Color.parseColor("#242424"), pad));
        root.addView(text(context, message, 14, Color.parseColor("#666666"), pad));

        LinearLayout buttons = new LinearLayout(context);
        // Without the cancel button, confirm alone fills the button row.
        if (showCancel) {
            TextView cancel = text(context, "取消", 15, Color.parseColor("#999999"), pad);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Width 0 with weight 1 splits the row evenly between the buttons.
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView confirm = text(context, confirmText, 15, Color.parseColor("#98c448"), pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    static TextView text(Context context, String s, int sp, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(s);
        // TextView.setTextSize(float) takes the size in sp.
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        // Vertical padding is half the horizontal padding.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    static int dp(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7dp at density 1.5 is 10.5 + 0.5
        // = 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
