package com.calmeto.views.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Title bar for screens drawn under a translucent status bar: a status-bar-high strip on top of the
 * subclass layout getLayoutId(), which is bound with ButterKnife before initView() runs.
 */
public abstract class TranslucentNavBar extends LinearLayout {
    protected View statusBar;
    protected View contentView;

    public TranslucentNavBar(Context context) {
        this(context, null);
    }

    public TranslucentNavBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TranslucentNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        statusBar = new View(context);
        addView(statusBar, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), this, false);
        addView(contentView);
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    // The strip is as high as the status bar only when the window draws under a translucent one.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        boolean translucent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && getContext() instanceof Activity
                && (((Activity) getContext()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBar.getLayoutParams().height = translucent && id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        statusBar.requestLayout();
    }

    public void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
    }

    public void setStatusBarColorRes(int colorRes) {
        setStatusBarColor(getResources().getColor(colorRes));
    }

    public void setColor(int color) {
        statusBar.setBackgroundColor(color);
        contentView.setBackgroundColor(color);
    }

    public void setColorRes(int colorRes) {
        setColor(getResources().getColor(colorRes));
    }
}
