/*
 * Full-screen action sheet for an appointment detail page, offering share, report, cancel
 * appointment, apply to quit and decline. The owner passes a listener at construction, shows the
 * dialog, then calls the show and hide methods to choose which rows and dividers appear. Those
 * methods use views looked up in onCreate, so they work only after the dialog has been shown. Each
 * action row calls its listener method when a listener is set and then dismisses; the cancel row
 * and the empty view only dismiss.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bm.bestrong.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * 约运动详情操作弹窗
 */
public class AppointDetailOperateDialog extends Dialog {

    /**
     * This may be null: every callback site checks it, and the dialog still closes.
     */
    private OnAppointDetailOperateDialogClickListener dialogClickListener;

    private TextView tvDisagree;
    private TextView tvCancelAppoint;
    private TextView tvShare;
    private TextView tvApplyQuit;
    private TextView tvReport;
    private TextView tvCancelOperate;

    public AppointDetailOperateDialog(@NonNull Context context, OnAppointDetailOperateDialogClickListener dialogClickListener) {
        super(context, R.style.dialog);
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_appoint_detail_operate_dialog);

        // Stretched to the full screen. A tap on the empty view closes the dialog without calling
        // the listener.
        getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);

        tvShare = (TextView) findViewById(R.id.tv_share);
        tvReport = (TextView) findViewById(R.id.tv_report);
        tvCancelAppoint = (TextView) findViewById(R.id.tv_cancel_appoint);
        tvApplyQuit = (TextView) findViewById(R.id.tv_apply_quit);
        tvDisagree = (TextView) findViewById(R.id.tv_disagree);
        tvCancelOperate = (TextView) findViewById(R.id.tv_cancel);

        findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvCancelOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                if (dialogClickListener != null) dialogClickListener.onShareClick();
                dismiss();
            }
        });

        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListener != null) dialogClickListener.onReportClick();
                dismiss();
            }
        });

        tvCancelAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) dialogClickListener.onCancelAppointClick();
                dismiss();
            }
        });

        tvApplyQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) dialogClickListener.onApplyQuitClick();
                dismiss();
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogClickListener != null) dialogClickListener.onDisagreeClick();
                dismiss();
            }
        });
    }

    /**
     * Unlike showApplyQuit and showDisagree, this keeps the row's text from the layout.
     */
    public void showCancelAppoint() {
        tvCancelAppoint.setVisibility(View.VISIBLE);
        findViewById(R.id.divider_cancel_appoint).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the row with its divider and replaces its label, so one row can carry a different
     * wording per case.
     */
    public void showApplyQuit(String title) {
        findViewById(R.id.divider_apply_quit).setVisibility(View.VISIBLE);
        tvApplyQuit.setVisibility(View.VISIBLE);
        tvApplyQuit.setText(title);
    }

    public void showDisagree(String title) {
        findViewById(R.id.divider_disagree).setVisibility(View.VISIBLE);
        tvDisagree.setVisibility(View.VISIBLE);
        tvDisagree.setText(title);
    }

    /**
     * The row and its divider are hidden together so no stray divider line remains.
     */
    public void hideReportAppoint() {
        tvReport.setVisibility(View.GONE);
        findViewById(R.id.divider_report).setVisibility(View.GONE);
    }

    public void hideCancelAppoint() {
        tvCancelAppoint.setVisibility(View.GONE);
        findViewById(R.id.divider_cancel_appoint).setVisibility(View.GONE);
    }

    public void hideApplyQuit() {
        tvApplyQuit.setVisibility(View.GONE);
        findViewById(R.id.divider_apply_quit).setVisibility(View.GONE);
    }

    public void hideDisagree() {
        tvDisagree.setVisibility(View.GONE);
        findViewById(R.id.divider_disagree).setVisibility(View.GONE);
    }

    /**
     * Implemented by the screen that owns the dialog; each method matches one action row. The
     * comments mark cancel as the organiser's action, and quit and decline as a player's.
     */
    public interface OnAppointDetailOperateDialogClickListener {

        void onShareClick();

        void onReportClick();

        /**
         * 发起者点击取消约
         */
        void onCancelAppointClick();

        /**
         * 球员点击申请退出
         */
        void onApplyQuitClick();

        /**
         * 球员点击不参与了
         */
        void onDisagreeClick();
    }
}
