/*
 * Fixes WithdrawalsDialog's title, message and button text for a delete confirmation, and passes
 * its confirm click on to the caller's OnDialogClick. That callback is invoked without a null
 * check, so a non-null one is needed.
 */
package com.bm.bestrong.widget;

import android.content.Context;

/**
 * Asks to confirm deleting the selected items; confirm calls OnDialogClick.
 */
public class ConfirmDialog extends WithdrawalsDialog {
    public ConfirmDialog(Context context, final OnDialogClick onDialogClick) {
        super(context, "提示", "确定删除选中的内容吗？", "确定", true);
        setListener(new WithdrawalsDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                onDialogClick.onConfirmClick();
            }
        });
    }

    public interface OnDialogClick {
        void onConfirmClick();
    }
}
