/*
 * Shows a full-screen rest countdown between course motions, over a blurred snapshot of the
 * activity's window. onCreate inflates the layout, binds the views with ButterKnife, stretches the
 * window and sets the blurred background. Because of that, setNextActionData and the timer's ticks
 * only work once the dialog has been shown. setTime starts a DownTimer that writes the remaining
 * time as mm:ss. When the count ends, the timer calls the listener and dismisses the dialog.
 * Tapping skip or the next-action row also calls the listener, cancels the timer and dismisses.
 * onStop cancels the timer however the dialog is closed.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;

public class CourseRestDialog extends Dialog {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_skip)
    TextView tvSkip;
    @Bind(R.id.ll_next_action)
    LinearLayout nextActionlayout;
    @Bind(R.id.iv_next_action_image)
    ImageView ivNextActionImage;
    @Bind(R.id.tv_next_action_name)
    TextView tvNextActionName;

    private Activity mContext;
    private LinearLayout linearLayout;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    private OnSkipClickListener onSkipClickListener;

    private int radius = 10;
    // 模糊背景
    private Bitmap localBit;
    private DownTimer downTimer;
    /**
     * Decides which listener method onFinish calls: onSkipRestClick when true, onNextActionClick
     * when false.
     */
    private boolean isRepeat = true;//是否为重复动作

    public CourseRestDialog(@NonNull Activity context) {
        super(context, R.style.dialog_full);
        this.mContext = context;
    }

    /**
     * A null video hides the whole next-action row; otherwise its title and cover image are filled
     * in.
     */
    public void setNextActionData(CourseBean.CourseMotionBean.CourseMotionVideoBean courseMotionVideoBean) {
        if (courseMotionVideoBean == null) {
            nextActionlayout.setVisibility(View.GONE);
        } else {
            nextActionlayout.setVisibility(View.VISIBLE);
            tvNextActionName.setText(courseMotionVideoBean.getVideoTitle());
            // The cover path is turned into a full URL by ImageUrl before Glide loads it.
            GlideLoadUtil.loadWithDefaultPlaceholder(mContext, ivNextActionImage, ImageUrl.getPublicSpaceCompleteUrl(courseMotionVideoBean.getCoverImg()));
        }

    }

    /**
     * time is in seconds. The extra 500 ms means the first tick sees slightly more than the full
     * count. For example, time 30 gives 30500 ms, and 30500/1000 = 30 displays as 00:30 rather
     * than 00:29.
     */
    public void setTime(long time, boolean isRepeat) {
        this.isRepeat = isRepeat;
        downTimer = new DownTimer(time * 1000 + 500, 1000);
        downTimer.start();
    }

    /**
     * However the dialog goes (a button, the back key, a tap outside), its count ends with it, so
     * onFinish never calls the listener after the dialog is gone.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (downTimer != null) downTimer.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_course_rest_dialog);
        ButterKnife.bind(this, this);
        // Finds the same view that ButterKnife bound to llContainer.
        linearLayout = (LinearLayout) findViewById(R.id.ll_container);

        //使内容全屏填充屏幕
        final Window dialogWindow = getWindow();
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        final DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        // MATCH_PARENT width and height make the dialog window fill the screen, so the blurred
        // background covers everything behind it.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        // The snapshot is taken once and kept for the life of this dialog object.
        if (localBit == null) {
            localBit = getIerceptionScreen();
        }
        linearLayout.setBackground(new BitmapDrawable(localBit));
    }

    /**
     * Unlike the popup version, this crops off the status bar. For example, if frame.top is 72 on
     * a 1080x1920 display, it copies 1080x1848 pixels starting at y=72 and then blurs them with
     * the radius field.
     */
    @Nullable
    private Bitmap getIerceptionScreen() {
        View view = mContext.getWindow().getDecorView();
        // 设置是否可以进行绘图缓存
        view.setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        view.buildDrawingCache();
        // 返回这个缓存视图
        Bitmap b = view.getDrawingCache();
        // 获取状态栏高度
        Rect frame = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        // 获取屏幕长和高
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        // 去掉状态栏
        Bitmap bitmap = Bitmap.createBitmap(b, 0, statusBarHeight, width, mContext.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        view.destroyDrawingCache();
        bitmap = FastBlur.fastBlur(bitmap, radius);
        return bitmap == null ? null : bitmap;
    }

    /**
     * Without a listener, taps on skip or next-action do nothing, and the timer finishing neither
     * notifies anyone nor dismisses the dialog.
     */
    public void setOnSkipClickListener(OnSkipClickListener listener) {
        this.onSkipClickListener = listener;
    }

    @OnClick({R.id.tv_skip, R.id.ll_next_action})
    public void onViewClicked(View view) {
        // Both branches call the listener first, then cancel the timer so onFinish cannot fire a
        // second callback, then dismiss.
        switch (view.getId()) {
            case R.id.tv_skip:
                if (onSkipClickListener != null) {
                    onSkipClickListener.onSkipRestClick();
                    if (downTimer != null) downTimer.cancel();
                    dismiss();
                }
                break;
            case R.id.ll_next_action:
                if (onSkipClickListener != null) {
                    onSkipClickListener.onNextActionClick();
                    if (downTimer != null) downTimer.cancel();
                    dismiss();
                }
                break;
        }
    }

    /**
     * onSkipRestClick comes from the skip tap or a repeat-motion timer end; onNextActionClick
     * comes from the next-action tap or a non-repeat timer end.
     */
    public interface OnSkipClickListener {
        void onSkipRestClick();

        void onNextActionClick();
    }

    private final class DownTimer extends CountDownTimer {

        public DownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long timeLeft) {
            // Integer division floors the milliseconds to whole seconds. For 125400 ms the result
            // is 125 s, which gives 2 minutes 5 seconds and displays as 02:05. Anything up to 59 s
            // displays as 00:ss.
            long restTime = timeLeft / 1000;
            if (restTime <= 59) {
                tvTime.setText(String.format("00:%02d", restTime));
            } else {
                long minute = restTime / 60;
                long second = restTime % 60;
                tvTime.setText(String.format("%02d:%02d", minute, second));
            }
        }

        @Override
        public void onFinish() {
            // The dialog is dismissed only when a listener is set.
            if (onSkipClickListener != null) {
                if (isRepeat) {
                    onSkipClickListener.onSkipRestClick();
                } else {
                    onSkipClickListener.onNextActionClick();
                }
                dismiss();
            }
        }
    }

}
