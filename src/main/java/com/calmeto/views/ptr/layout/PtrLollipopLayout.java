/*
 * Pull-to-refresh frame whose header is a plain ProgressBar padded 10dp above and below; starting
 * a refresh calls the one registered callback, and complete() ends it.
 */
package com.calmeto.views.ptr.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.calmeto.views.cube.ptr.PtrFrameLayout;

/** Pull-to-refresh with a spinning progress header. */
public class PtrLollipopLayout extends PtrFrameLayout {

    public interface RefreshCallback {
        void onRefreshing(PtrFrameLayout frame);
    }

    private RefreshCallback callback;

    public PtrLollipopLayout(Context context) {
        super(context);
    }

    public PtrLollipopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrLollipopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected View createHeader() {
        ProgressBar bar = new ProgressBar(getContext());
        // 10dp in pixels for this screen, truncated; for example 20px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        bar.setPadding(0, pad, 0, pad);
        return bar;
    }

    @Override
    protected void onRefreshBegin() {
        // With no callback the refresh still runs, and complete() still ends it.
        if (callback != null) callback.onRefreshing(this);
    }

    public void setRefreshCallback(RefreshCallback callback) {
        this.callback = callback;
    }

    public void complete() {
        refreshComplete();
    }
}
