/*
 * A bottom-anchored password popup for paying or withdrawing. The constructor inflates the layout,
 * configures the window and binds tvAmount and vPwd. show places the popup at the bottom of parent
 * and opens the keyboard on the password field. Every dismiss, including clicks on the close icon
 * or parent, also clears what was typed. The isPay flag set at construction only changes the
 * amount label.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.calmeto.utils.IMEUtil;
import com.calmeto.views.AlphaPopupWindow;

public class PayPwdPop extends AlphaPopupWindow {
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.v_pwd)
    VerificationCodeView vPwd;

    private boolean isPay;

    public PayPwdPop(Activity context, boolean isPay) {
        super(context);
        this.isPay = isPay;
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_pwd, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.anim_style);
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        // setSoftInputMode stores a single mode, so this call replaces INPUT_METHOD_NEEDED and
        // only ADJUST_RESIZE stays in effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Until this runs, tvAmount and vPwd are null, so it must follow setContentView on the
        // same view, and the setters work only after construction finishes.
        ButterKnife.bind(this, view);
    }

    public void show(View parent) {// 显示
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        IMEUtil.openIME(vPwd.getEdit(), parent.getContext());
    }

    public void setPayAmount(float amount) {
        // isPay picks the payment or the withdrawal label; for example, 12.5f gives that label
        // followed by "12.5" and the yuan suffix.
        tvAmount.setText(String.valueOf((isPay ? "支付金额" : "提现金额") + amount + "元"));
    }

    public void setCallback(VerificationCodeView.Callback callback) {
        vPwd.setCallback(callback);
    }

    @OnClick({R.id.iv_close, R.id.parent})
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss means a reopened popup starts with an empty password.
        vPwd.clear();
    }

}
