/*
 * Wraps a scrolling list in the pull-to-refresh frame and turns reaching the list's end into a
 * load-more request. onFinishInflate hooks a scroll listener onto the content view (AbsListView or
 * RecyclerView). Each scroll is passed to the optional OnScrollListener and, at the end of the
 * data, to loadMore. The loading flag is shared by loadMore, setRefreshing and complete: it stays
 * set from onLoading until the caller calls complete, so load-more is skipped while refreshing and
 * setRefreshing is skipped while loading.
 */
package com.calmeto.views.ptr.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.loadmore.OnScrollListener;

/**
 * Pull-to-refresh around one list (AbsListView or RecyclerView) that asks for more data once the
 * list is scrolled to its end.
 */
public class PtrAutoLoadMoreLayout<V extends View> extends PtrFrameLayout {

    /**
     * onRefreshing comes from onRefreshBegin and onLoading from loadMore; after either, the
     * receiver must call complete() before the next load can start.
     */
    public interface RefreshLoadCallback {
        void onRefreshing(PtrFrameLayout frame);

        void onLoading(PtrFrameLayout frame);
    }

    private RefreshLoadCallback callback;
    private OnScrollListener<? super V> scrollListener;
    /**
     * loading is set only by loadMore and cleared only by complete; loadingEnabled lets the caller
     * stop load-more, for example after the last page, without removing the callback.
     */
    private boolean loading, loadingEnabled = true;

    public PtrAutoLoadMoreLayout(Context context) {
        super(context);
    }

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrAutoLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content view exists only once children are inflated, so the hook is attached here; a
        // content view of any other type never triggers loadMore.
        View v = getContentView();
        if (v instanceof AbsListView) {
            ((AbsListView) v).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (scrollListener != null)
                        scrollListener.onScroll(getPtrView(), firstVisibleItem, visibleItemCount, totalItemCount);
                    // a list that shows only its headers and footers has no page yet to follow
                    int fixed = view instanceof ListView ? ((ListView) view).getHeaderViewsCount() + ((ListView) view).getFooterViewsCount() : 0;
                    // Example: a ListView with 1 header, 20 rows and 1 footer has totalItemCount
                    // 22, and showing items 15 to 21 gives 15 + 7 = 22 >= 22, so loadMore runs;
                    // with no rows, 2 > 2 fails and nothing loads.
                    if (totalItemCount > fixed && firstVisibleItem + visibleItemCount >= totalItemCount) loadMore();
                }
            });
        } else if (v instanceof RecyclerView) {
            ((RecyclerView) v).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (scrollListener != null) {
                        int visibleCount = rv.getChildCount();
                        int first = visibleCount > 0 ? rv.getChildAdapterPosition(rv.getChildAt(0)) : 0;
                        int total = rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
                        scrollListener.onScroll(getPtrView(), first, visibleCount, total);
                    }
                    // canScrollVertically(1) is false once the list cannot move further down, so
                    // its end is on screen; an empty adapter is excluded so an empty list asks for
                    // no next page.
                    if (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && !rv.canScrollVertically(1))
                        loadMore();
                }
            });
        }
    }

    private void loadMore() {
        // Scroll events repeat while the end stays visible, so the loading flag keeps them to one
        // onLoading call until complete().
        if (loading || !loadingEnabled || isRefreshing() || callback == null) return;
        loading = true;
        callback.onLoading(this);
    }

    /**
     * The cast is unchecked, so a mismatch between V and the real content view surfaces where the
     * caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public V getPtrView() {
        return (V) getContentView();
    }

    @Override
    protected void onRefreshBegin() {
        if (callback != null) callback.onRefreshing(this);
    }

    public void setRefreshCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores into the same field as setRefreshCallback; one callback serves both refresh and
     * load-more.
     */
    public void setRefreshLoadCallback(RefreshLoadCallback callback) {
        this.callback = callback;
    }

    public void setOnScrollListener(OnScrollListener<? super V> listener) {
        scrollListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        canPull = canRefresh;
    }

    /** Shows the refreshing header from code; the callback then sees isAutoRefresh() == true. */
    public void setRefreshing() {
        // Skipped while a refresh or a load-more is running, so the header is not shown over an
        // unfinished load.
        if (!isRefreshing() && !loading) startRefresh(true);
    }

    /** Ends both a refresh and a load-more. */
    public void complete() {
        // loading is cleared even when no refresh runs, so the next scroll to the end can load
        // again; refreshComplete is called only while refreshing.
        loading = false;
        if (isRefreshing()) refreshComplete();
    }

    public void enableLoading() {
        loadingEnabled = true;
    }

    public void disableLoading() {
        loadingEnabled = false;
    }
}
