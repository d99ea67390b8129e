/*
 * Shows a horizontally scrollable row of selectable menu items, each a vertical box with a label,
 * an optional subtitle and a 2 dp divider, and tracks one selected index. Setting a menu stores
 * the list and rebuilds the row in layout(), which is deferred with post() until the view has a
 * width; items split that width evenly, at most five per screen. Taps and setPosition both go
 * through onPositionChange, which marks the selected box, scrolls it toward the middle when there
 * are more than five items, and can notify CallBack with the position and the item's id. Touches
 * on the scroller feed OnScrollListener, and after a finger lifts, a Handler polls the scroll
 * offset until it stops moving so it can report onFinish.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.calmeto.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * horizontal 目录列表
 */
public class HorizontalMenu extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * At most this many items fit across the view; with more, each item keeps a fifth of the width
     * and the row scrolls.
     */
    public static final int MAX_PER_SCREEN = 5;
    /**
     * Divider inset in dp on each side. It is read only when boxes are built, so it must be set
     * before the menu to take effect.
     */
    private int dividerMargin;
    /**
     * Color state list for the labels; a change only reaches boxes built in a later layout.
     */
    private int colorDrawableRes = R.color.sort_item_text_color;
    private int backgroundDrawableRes = R.drawable.sort_item_bg;
    private HorizontalScrollView holder;
    private LinearLayout parent;
    private CallBack callBack;
    private OnScrollListener scrollListener;

    /**
     * View width as last read in layout(). A value of 0 means no layout has run yet, which setMenu
     * and setPosition check to decide whether to act now.
     */
    private int width;
    private int childWidth;
    private int count;
    private int position;
    /**
     * Starts at -1 and is reset to -1 on every rebuild, so the first onPositionChange afterwards
     * always applies the selection.
     */
    private int lastPosition = -1;
    private List<Menu> menus;
    private List<String> subTitles;
    /**
     * Boxes in index order, parallel to menus; cleared and refilled by each layout.
     */
    private List<LinearLayout> childs = new ArrayList<>();

    public HorizontalMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        parent = new LinearLayout(getContext());
        holder = new HorizontalScrollView(getContext());
        holder.setHorizontalScrollBarEnabled(false);
        holder.setOnTouchListener(this);
        addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder.addView(parent, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initLayout();
    }

    /**
     * post() defers layout() to the message queue, so getWidth() is read later and not during
     * construction.
     */
    public void initLayout() {
        post(new Runnable() {
            @Override
            public void run() {
                layout();
            }
        });
    }

    public void setMenu(List<Menu> menus) {
        this.menus = menus;
        // Once a width is known, the row is rebuilt right away; otherwise the posted layout will
        // pick up the stored menus.
        if (width > 0) {
            layout();
        } else {
            initLayout();
        }
    }

    public void setMenu(List<Menu> menus, int dividerMargin) {
        this.dividerMargin = dividerMargin;
        setMenu(menus);
    }

    /**
     * label,id默认为0
     */
    public void setSimpleMenu(List<String> menus) {
        // Wraps each string in a Menu whose id is 0, so CallBack receives id 0 for every item set
        // this way.
        List<Menu> list = new ArrayList<>();
        for (final String s : menus) {
            list.add(new Menu() {
                @Override
                public long getId() {
                    return 0;
                }

                @Override
                public String getName() {
                    return s;
                }
            });
        }
        setMenu(list);
    }

    /**
     * label,id默认为0
     */
    public void setSimpleMenu(List<String> menus, int dividerMargin) {
        this.dividerMargin = dividerMargin;
        setSimpleMenu(menus);
    }

    /**
     * subTitles needs at least as many entries as menus, because layoutChild reads
     * subTitles.get(i) for every menu index.
     */
    public void setSimpleMenu(List<String> menus, List<String> subTitles, int dividerMargin) {
        this.subTitles = subTitles;
        this.dividerMargin = dividerMargin;
        setSimpleMenu(menus);
    }

    private void layout() {
        width = getWidth();
        if (menus != null) {
            // Clears the old boxes and the selection memory. position itself is kept, so the new
            // row reselects the same index, which must be below the new item count.
            parent.removeAllViews();
            childs.clear();
            lastPosition = -1;
            count = menus.size();
            // An empty menus list gives a childWidth of 0 and no children. For
            // example, at width 1080, eight items get 216 px each and three items get 360 px each.
            childWidth = count == 0 ? 0 : width / (count > MAX_PER_SCREEN ? MAX_PER_SCREEN : count);
            layoutChild(childWidth);
            // Applies the stored position to the new boxes without calling CallBack.
            onPositionChange(false);
        }
    }

    private void layoutChild(int width) {
        // A null or empty subtitle list picks the single-line boxes.
        if (subTitles == null || subTitles.size() == 0) {
            for (int i = 0; i < count; i++) {
                parent.addView(createChild(i, menus.get(i).getName()), createLayoutParams(width));
            }
        } else {
            for (int i = 0; i < count; i++) {
                parent.addView(createChild(i, menus.get(i).getName(), subTitles.get(i)), createLayoutParams(width));
            }
        }
    }

    private LinearLayout.LayoutParams createLayoutParams(int width) {
        return new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT);
    }

    private View createChild(int position, String menu) {
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setBackgroundResource(backgroundDrawableRes);
        wrapper.setGravity(Gravity.CENTER);
        wrapper.setTag(position);
        wrapper.setOnClickListener(this);

        TextView child = new TextView(getContext());
        child.setText(menu);
        child.setGravity(Gravity.CENTER);
        child.setTextColor(ContextCompat.getColorStateList(getContext(), colorDrawableRes));

        View divider = new View(getContext());
        divider.setBackgroundResource(R.drawable.sort_divider_bg);

        // Height 0 with weight 1 lets the label take all the height left over after the divider.
        wrapper.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 2));
        final int margin = DisplayUtil.dip2px(getContext(), dividerMargin);
        params.leftMargin = margin;
        params.rightMargin = margin;
        wrapper.addView(divider, params);
        // Boxes are appended in creation order, so each one's index in childs equals the position
        // stored in its tag.
        childs.add(wrapper);
        return wrapper;
    }

    private View createChild(int position, String menu, String subTitle) {
        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setBackgroundResource(backgroundDrawableRes);
        wrapper.setGravity(Gravity.CENTER);
        wrapper.setTag(position);
        wrapper.setOnClickListener(this);

        TextView child = new TextView(getContext());
        child.setText(menu);
        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        child.setGravity(Gravity.CENTER);
        child.setTextColor(ContextCompat.getColorStateList(getContext(), colorDrawableRes));

        TextView subTitleView = new TextView(getContext());
        subTitleView.setText(subTitle);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setGravity(Gravity.CENTER);
        subTitleView.setTextColor(ContextCompat.getColorStateList(getContext(), colorDrawableRes));

        View divider = new View(getContext());
        divider.setBackgroundResource(R.drawable.sort_divider_bg);

        wrapper.addView(child, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        // With equal weights, title and subtitle split the remaining height in half.
        wrapper.addView(subTitleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(), 2));
        final int margin = DisplayUtil.dip2px(getContext(), dividerMargin);
        params.leftMargin = margin;
        params.rightMargin = margin;
        wrapper.addView(divider, params);
        childs.add(wrapper);
        return wrapper;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the box index set in createChild.
        position = (int) v.getTag();
        onPositionChange(true);
    }

    private void onPositionChange(boolean callback) {
        // Choosing the already selected index does nothing, so tapping the current item fires no
        // callback; an empty row is skipped.
        if (position != lastPosition && !childs.isEmpty()) {
            invalidateChild(callback);
            if (callback) callback();
            lastPosition = position;
        }
    }

    private void invalidateChild(boolean callback) {
        resetSelectStatus();
        // position must be below count, since it indexes directly into childs.
        childs.get(position).setSelected(true);
        if (count > MAX_PER_SCREEN) {
            moveToCenter(callback);
        }
    }

    private void callback() {
        if (callBack != null) callBack.onCall(this, position, menus.get(position).getId());
    }

    private void resetSelectStatus() {
        for (int i = 0; i < count; i++) {
            childs.get(i).setSelected(false);
        }
    }


    private void moveToCenter(boolean callback) {
        // Scrolls so the selected box starts two slots from the left edge, the middle of five.
        // With childWidth 216 and position 6, x is 1296, center is 432, and the target is 864.
        // HorizontalScrollView clamps the negative targets of positions 0 and 1 to 0.
        int x = position * childWidth;
        int center = childWidth * 2;
        holder.smoothScrollTo(x - center, 0);
    }

    @Override
    public void setScrollX(int value) {
        holder.setScrollX(value);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Before the first layout this only stores the value; the posted layout applies it later
     * without a callback.
     */
    public void setPosition(int position) {
        this.position = position;
        if (width > 0) {
            onPositionChange(true);
        }
    }

    public void setPositionWithoutCallback(int position) {
        this.position = position;
        if (width > 0) {
            onPositionChange(false);
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Last offset read by onTouch or the handler; the handler compares against it to tell when
     * scrolling has stopped.
     */
    private int lastScrollX;

    /**
     * This polls scrollX after the finger lifts. It re-checks on the next animation frame while the
     * value keeps changing and calls onFinish once two reads match. onScroll is reported on every pass.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollX = holder.getScrollX();
            if (lastScrollX != scrollX) {
                lastScrollX = scrollX;
                ViewCompat.postOnAnimation(holder, new Runnable() {
                    @Override
                    public void run() {
                        handler.sendMessage(handler.obtainMessage());
                    }
                });
            } else if (scrollListener != null) {
                // For the final, unchanged value, onFinish is reported before that pass's
                // onScroll.
                scrollListener.onFinish(scrollX);
            }
            if (scrollListener != null) {
                scrollListener.onScroll(scrollX);
            }
        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (scrollListener != null) {
            // lastScrollX is refreshed here only when a listener is set.
            lastScrollX = holder.getScrollX();
            scrollListener.onScroll(lastScrollX);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The 300 ms delay gives a fling time to move before the first check. If scrollX
                // then still equals the value read at the last touch event, onFinish fires on that
                // first pass.
                handler.sendMessageDelayed(handler.obtainMessage(), 300);
                break;
        }
        // Returning false leaves the touch to the scroller, so normal scrolling still works.
        return false;
    }

    public interface CallBack {
        void onCall(HorizontalMenu menu, int position, long id);
    }

    public interface OnScrollListener {
        void onScroll(int position);

        void onFinish(int position);
    }

    public interface Menu {
        String getName();

        long getId();
    }

    public void setChildTextColor(int colorDrawableRes) {
        this.colorDrawableRes = colorDrawableRes;
    }

    public void setDividerMargin(int margin) {
        this.dividerMargin = margin;
    }

    @Override
    public void setBackgroundResource(int res) {
        this.backgroundDrawableRes = res;
    }
}
