package com.calmeto.views.navigation;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * With a translucent/full-screen window adjustResize does not shrink the content for the soft
 * keyboard; this shrinks the activity's root view to the visible area instead.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View child;
    private int lastVisibleBottom;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        child = content.getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        child.getWindowVisibleDisplayFrame(r);
        if (r.bottom == lastVisibleBottom) return;
        lastVisibleBottom = r.bottom;
        int[] loc = new int[2];
        ((View) child.getParent()).getLocationOnScreen(loc);
        int rootHeight = child.getRootView().getHeight();
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // A keyboard covers more than a quarter of the screen; otherwise fill the parent again.
        lp.height = rootHeight - r.bottom > rootHeight / 4 ? r.bottom - loc[1] : ViewGroup.LayoutParams.MATCH_PARENT;
        child.requestLayout();
    }
}
