package com.bm.bestrong.widget;

import android.content.Context;

/**
 * Tells the user the exchange succeeded; its one button confirms.
 */
public class ExchangeSuccessDialog extends WithdrawalsDialog {
    public ExchangeSuccessDialog(Context context) {
        super(context, "兑换成功", "积分兑换成功，我们将尽快为您处理", "确定", false);
        setCancelable(false);
    }

    public interface OnConfirmClickListener extends WithdrawalsDialog.OnConfirmClickListener {
    }
}
