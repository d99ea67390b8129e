package com.calmeto.views.ptr.loadmore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** List inside a PtrAutoLoadMoreLayout, which loads more when it is scrolled to its end. */
public class AutoLoadMoreGridView extends GridView {

    public AutoLoadMoreGridView(Context context) {
        super(context);
    }

    public AutoLoadMoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadMoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
