/*
 * Receives scroll positions of a list in the terms AbsListView reports them.
 */
package com.calmeto.views.ptr.loadmore;

import android.view.View;

public interface OnScrollListener<V extends View> {
    void onScroll(V view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
