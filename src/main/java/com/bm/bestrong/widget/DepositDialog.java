package com.bm.bestrong.widget;

import android.content.Context;

/**
 * Confirms going on to withdraw the deposit; the same dialog as WithdrawalsDialog with its own text.
 */
public class DepositDialog extends WithdrawalsDialog {
    public DepositDialog(Context context) {
        super(context, "押金提现", "押金将转入您的账户，是否前往提现？", "去提现", true);
    }
}
