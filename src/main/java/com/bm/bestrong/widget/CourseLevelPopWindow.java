/*
 * Builds a full-screen popup that lists course levels over a blurred snapshot of the calling
 * activity's window. The constructor does all of the setup through initMenu. That captures the
 * activity's decor view, blurs the capture, sets it as the root layout's background, and fills the
 * list adapter from the bean. After construction, callers show the popup with showAsDropDown or
 * showAtLocation, and each of these ignores a call while the popup is already visible. The close
 * icon or dismiss() hides it. The background snapshot is taken once, so it shows the screen as it
 * was when the popup object was created.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CourseLevelAdapter;
import com.bm.bestrong.module.bean.CourseLevelBean;
import com.calmeto.views.NoScrollingListView;

//等级评分窗口

public class CourseLevelPopWindow {
    private PopupWindow popupWindow;
    private Activity mContext;
    private ImageView imageView;
    private int radius = 10;
    // 模糊背景
    private Bitmap localBit;
    private RelativeLayout ll_popwindow_layout;
    private NoScrollingListView ls_course_level;
    private CourseLevelAdapter courseLevelAdapter;
    private CourseLevelBean courseLevelBean;

    /**
     * The level bean must be non-null, because initMenu reads its list during construction.
     */
    public CourseLevelPopWindow(Activity context, CourseLevelBean levelBean) {
        this.mContext = context;
        this.courseLevelBean = levelBean;
        initMenu();
    }

    //初始化内容
    private void initMenu() {
        getIerceptionScreen();
        // Inflated without a parent, so the layout's root size comes from the PopupWindow's
        // MATCH_PARENT size set below.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.view_course_level, null);
        ll_popwindow_layout = (RelativeLayout) contentView.findViewById(R.id.ll_popwindow_layout);
        ls_course_level = (NoScrollingListView) contentView.findViewById(R.id.ls_course_level);
        imageView = (ImageView) contentView.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the whole window, which is why the
        // blurred screenshot is used as its backdrop.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Giving the popup a non-null background is what lets PopupWindow react to outside touches
        // and the back key on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();

        // localBit is always null at this point during construction, so the snapshot is taken
        // here.
        if (localBit == null) {
            localBit = getIerceptionScreen();
        }
        ll_popwindow_layout.setBackground(new BitmapDrawable(localBit));

        courseLevelAdapter = new CourseLevelAdapter(mContext);
        // With a null or empty list, no adapter is attached and the list stays blank.
        if (courseLevelBean.list != null && courseLevelBean.list.size() > 0) {
            courseLevelAdapter.replaceAll(courseLevelBean.list);
            ls_course_level.setAdapter(courseLevelAdapter);
        }

    }

    //显示popupwindow
    public void showAsDropDown(View view) {
        // A call while the popup is already visible does nothing, and so does a call when it is
        // not visible; there is no way to reposition an open popup.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    //消失popupwindow
    public void dismiss() {
        popupWindow.dismiss();
    }

    //显示popupwindow
    public void showAtLocation(View parent) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // Places the popup at the top of the parent's window with no offset.
            popupWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
        }
    }

    @Nullable
    private Bitmap getIerceptionScreen() {
        // Enables and builds the decor view's drawing cache, then copies a display-sized region
        // from its top-left corner. The status bar is kept in the copy. The copy is made before
        // destroyDrawingCache releases the cache bitmap, and the result is then run through
        // FastBlur.fastBlur with the radius field. For a 1080x1920 display, the copied region is
        // 1080x1920 starting at (0,0).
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
        int top = frame.top;
        // 获取屏幕长和高
        int width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        int height = mContext.getWindowManager().getDefaultDisplay().getHeight();
        Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, width, height);
        view.destroyDrawingCache();
        bitmap = FastBlur.fastBlur(bitmap, radius);
        return bitmap == null ? null : bitmap;
    }
}
