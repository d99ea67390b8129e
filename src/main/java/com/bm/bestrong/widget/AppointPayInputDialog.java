/*
 * Dialog for typing a payment amount for an appointment. After show, the caller sets the title and
 * description and calls setListener, which also opens the soft keyboard on the amount field. All
 * three touch views found in onCreate, so they must come after the dialog is shown. Confirm
 * validates the text and passes a positive float to the listener.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.EditInputFilter;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.ToastMgr;

/**
 * 约运动支付，输入金额填写Dialog
 */

public class AppointPayInputDialog extends Dialog {

    private Context context;

    //标题
    private TextView titleView;
    //描述
    private TextView descView;
    //金额
    private EditText etMoney;
    //取消
    private TextView cancelView;
    //确认
    private TextView confirmView;

    private OnConfirmClickListener listener;

    public AppointPayInputDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_add_appoint_payamount_input_dialog);

        titleView = (TextView) findViewById(R.id.tv_pay_title);
        descView = (TextView) findViewById(R.id.tv_pay_desc);
        etMoney = (EditText) findViewById(R.id.et_money);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);

        // Every edit to the amount goes through EditInputFilter.
        InputFilter[] filters = {new EditInputFilter()};
        etMoney.setFilters(filters);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The width is three quarters of the screen, e.g. a screen 1080 px wide gives 810 px.
        lp.width = (int)(d.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMEUtil.closeIME(etMoney, context);
                dismiss();
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the tap only dismisses and skips validation.
                if (listener != null) {
                    if (TextUtils.isEmpty(etMoney.getText().toString())) {
                        ToastMgr.show("请输入金额");
                        return;
                    }
                    // For example, "12.5" passes 12.5 to the listener and closes the dialog. "0"
                    // shows the invalid-amount toast and leaves the dialog open, as does an empty
                    // field.
                    float money = Float.valueOf(etMoney.getText().toString());
                    if (money <= 0) {
                        ToastMgr.show("请输入正确的金额");
                        return;
                    }
                    listener.onConfirmClick(money);
                    IMEUtil.closeIME(etMoney, context);
                }
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;

        // Opening the keyboard is a side effect, so this belongs at the end of setup.
        IMEUtil.openIME(etMoney, context);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(float money);
    }

}
