/*
 * Lays children out in rows: onMeasure and onLayout walk the visible children with the same
 * wrapping rule, so the positions set in onLayout match the size reported by onMeasure. When an
 * adapter is set, a DataSetObserver rebuilds every child from it on each change and clears the
 * selection. Each rebuilt child's click handler marks its own index as the only selected one.
 * Children added without an adapter are placed the same way but get no click handling here.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow layout: children are placed left to right and wrap to a new row when a row is full. With an
 * adapter, its views are the children and a tap selects that tag alone (single choice); the
 * listener hears the tapped index and the selected indexes.
 */
public class TagLayout extends ViewGroup {
    private BaseAdapter adapter;
    private OnTagItemSelectedListener onTagItemSelectedListener;
    /**
     * Indexes of the selected children, holding at most one index after a tap. This same list
     * object is handed to the listener, so it changes on the next tap or refill.
     */
    private List<Integer> selected = new ArrayList<>();
    /**
     * The gap in pixels, 8dp, used both between tags in a row and between rows.
     */
    protected int spacing;
    private DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }

        @Override
        public void onInvalidated() {
            fillFromAdapter();
        }
    };

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Leaving the old adapter means its later changes no longer rebuild this layout.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillFromAdapter();
    }

    public void setOnTagItemSelectedListener(OnTagItemSelectedListener onTagItemSelectedListener) {
        this.onTagItemSelectedListener = onTagItemSelectedListener;
    }

    private void fillFromAdapter() {
        // Rebuilds from scratch: views are never reused (convertView is null), and any previous
        // selection is lost.
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            View child = adapter.getView(i, null, this);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        // Only the tapped child is marked selected. Tapping it again keeps it
                        // selected and notifies the listener again.
                        getChildAt(j).setSelected(j == index);
                    }
                    selected.clear();
                    selected.add(index);
                    if (onTagItemSelectedListener != null) {
                        onTagItemSelectedListener.onSelected(true, index, selected);
                    }
                }
            });
            addView(child);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available inside the padding. An UNSPECIFIED spec is treated as unlimited, so
        // every child fits on one row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test lets a child wider than the row sit alone on a row rather than leave
            // an empty row. For example, with maxWidth 300, spacing 10 and three 120px children:
            // the first goes at 0 and the second at 130, then 260 + 120 > 300 wraps the third to a
            // new row.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // Subtracting spacing drops the gap left after the last child in the row.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, h);
        }
        // The height is the top of the last row plus that row's tallest child.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row width comes from the final bounds, but the wrapping rule is the same as in
        // onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            // Positions are offset by the left and top padding.
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnTagItemSelectedListener {
        /**
         * On a tap, selected is true, index is the tapped position, and list holds the selected
         * indexes.
         */
        void onSelected(boolean selected, int index, List<Integer> list);

        void onSelectedCancel(boolean selected, int index, List<Integer> list);

        void onCanNotSelectMore(boolean selected, int index, List<Integer> list);
    }
}
