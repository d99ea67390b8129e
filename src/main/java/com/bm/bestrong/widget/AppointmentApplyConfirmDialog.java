/*
 * Last confirmation step before applying to an appointment. A check icon tracks agreement with the
 * rules, and two tip links forward to listener callbacks without closing. Confirm reaches the
 * listener only while the box is checked. onCreate sizes the dialog to three quarters of the
 * screen width, and setListener can be called at any time because it only stores the reference.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.utils.ToastMgr;

/**
 * 点击申请前，再次确认Dialog
 */

public class AppointmentApplyConfirmDialog extends Dialog {

    private Context context;

    //确认
    private TextView confirmView;
    //取消
    private TextView cancelView;
    //我已阅读免责协议
    private TextView tipView1;
    //运动规则
    private TextView tipView2;
    //勾选图标
    private ImageView ivCheckView;

    /**
     * Starts true, so the box counts as checked until the user taps the icon.
     */
    private boolean isChecked = true;

    private OnConfirmClickListener listener;

    public AppointmentApplyConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_appointment_apply_comfirm_dialog);

        ivCheckView = (ImageView) findViewById(R.id.iv_check);
        tipView1 = (TextView) findViewById(R.id.tv_tip_1);
        tipView2 = (TextView) findViewById(R.id.tv_tip_2);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_apply);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = (int)(d.widthPixels * 0.75);
        // Same 75% width as the pay input dialog, e.g. a 720 px screen gives 540 px.
        dialogWindow.setAttributes(lp);

        ivCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChecked = !isChecked;
                // The image follows the flag on each tap; the first image shown is whatever the
                // layout declares.
                ivCheckView.setImageResource(isChecked ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_none);
            }
        });
        tipView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tip taps leave the dialog open.
                if (listener != null) {
                    listener.onReliefGreementClick();
                }
            }
        });
        tipView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGreementClick();
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm only dismisses. With one, an unchecked box shows a
                // toast and keeps the dialog open, e.g. tapping the icon once and then confirm
                // gives the toast.
                if (listener != null) {
                    if (!isChecked) {
                        ToastMgr.show("请勾选约运动规则");
                        return;
                    }
                    listener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for confirming and for the two tip links; only onConfirmClick is followed by
     * dismiss.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
        void onReliefGreementClick();
        void onGreementClick();
    }

}
