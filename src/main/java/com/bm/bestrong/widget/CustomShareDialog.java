/*
 * Shows a bottom-anchored share sheet with a cancel button and five share targets. onCreate finds
 * the views, sets the window to the full display width at the bottom, and attaches a click
 * listener to each view. Each target's click is forwarded to the matching method of the listener,
 * if one is set, at the moment of the click, so the listener can be set before or after showing.
 * Only the cancel button dismisses the dialog; the target clicks leave it open for the listener to
 * close.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bm.bestrong.R;

public class CustomShareDialog extends Dialog {

    private SportCalendarShareDialogListener shareDialogListener;

    private Context context;
    private TextView tv_cancel;
    private TextView wechatView;//微信
    private TextView friendCircleView;//朋友圈
    private TextView sinaView;//新浪
    private TextView qqView;//qq好友
    private TextView qzoneView;//qq空间

    public CustomShareDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_custom_share_dialog);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        wechatView = (TextView) findViewById(R.id.tv_wechat);
        friendCircleView = (TextView) findViewById(R.id.tv_friend_circle);
        sinaView = (TextView) findViewById(R.id.tv_sina);
        qqView = (TextView) findViewById(R.id.tv_qq);
        qzoneView = (TextView) findViewById(R.id.tv_qzone);
        //使内容全屏填充内容宽度
        final Window dialogWindow = getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        final DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The width is taken from the display's pixel width rather than MATCH_PARENT. Together
        // with BOTTOM gravity, this pins the sheet edge to edge along the bottom of the screen.
        lp.width = d.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // This is the only handler that closes the dialog.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomShareDialog.this.dismiss();
            }
        });
        // With no listener set, tapping a target does nothing.
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogListener != null) shareDialogListener.onWechatShareClick();
            }
        });

        friendCircleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogListener != null) shareDialogListener.onfriendCircleShareClick();
            }
        });
        sinaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogListener != null) shareDialogListener.onSinaShareClick();
            }
        });
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogListener != null) shareDialogListener.onQqShareClick();
            }
        });
        qzoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareDialogListener != null) shareDialogListener.onQzoneShareClick();
            }
        });
    }

    /**
     * There is one callback per share target, matching the five views found in onCreate.
     */
    public interface SportCalendarShareDialogListener {

        void onWechatShareClick();

        void onfriendCircleShareClick();

        void onSinaShareClick();

        void onQqShareClick();

        void onQzoneShareClick();
    }

    public void setSportCalendarShareDialogListener(SportCalendarShareDialogListener listener) {
        shareDialogListener = listener;
    }


}
