/*
 * Shows a dialog for choosing one of three payment rows and returns the choice as an int code to
 * the listener given to the constructor. Each row's click handler repaints all three check icons
 * and sets payWay, so the icons and the code stay in step. Confirm sends the current code and
 * closes the dialog.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bestrong.R;

public class BuyCheatsDialog extends Dialog {

    private ImageView ivWallet;
    private ImageView ivWeChat;
    private ImageView ivAliPay;
    private RelativeLayout walletLayout;
    private RelativeLayout weChatLayout;
    private RelativeLayout aliPayLyout;
    private TextView tvConfirm;

    /**
     * Row codes: 0 for rl_wallet, 1 for rl_wechat, 2 for rl_ali. The listener receives this
     * number.
     */
    private int payWay = 0;

    private Context context;

    private OnPayWaySelectListener onPayWaySelectListener;

    public BuyCheatsDialog(@NonNull Context context, OnPayWaySelectListener onPayWaySelectListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.onPayWaySelectListener = onPayWaySelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_buy_cheats_dialog);

        walletLayout = (RelativeLayout) findViewById(R.id.rl_wallet);
        weChatLayout = (RelativeLayout) findViewById(R.id.rl_wechat);
        aliPayLyout = (RelativeLayout) findViewById(R.id.rl_ali);
        tvConfirm = (TextView) findViewById(R.id.tv_complete);
        ivWallet = (ImageView) findViewById(R.id.iv_status_wallet);
        ivWeChat = (ImageView) findViewById(R.id.iv_status_wechat);
        ivAliPay = (ImageView) findViewById(R.id.iv_status_ali);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // For example, a 1080-pixel-wide screen gives a 972-pixel-wide dialog.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度为分辨率的90%
        dialogWindow.setAttributes(lp);

        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler sets all three icons, not just the new one, so exactly one row
                // shows as checked after any click.
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_on);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_none);
                payWay = 0;
            }
        });

        weChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_on);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_none);
                payWay = 1;
            }
        });

        aliPayLyout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_none);
                ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_on);
                payWay = 2;
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, confirm does nothing and the dialog stays open.
                if (onPayWaySelectListener != null) {
                    onPayWaySelectListener.OnPayWaySelect(payWay);
                    dismiss();
                }
            }
        });

        // The first row starts selected. onCreate runs only once per instance, so showing the same
        // dialog again keeps the last choice instead of resetting it.
        ivWallet.setBackgroundResource(R.mipmap.icon_checkbox_on);
        ivWeChat.setBackgroundResource(R.mipmap.icon_checkbox_none);
        ivAliPay.setBackgroundResource(R.mipmap.icon_checkbox_none);
        payWay = 0;
    }

    public interface OnPayWaySelectListener {
        void OnPayWaySelect(int payWay);
    }
}
