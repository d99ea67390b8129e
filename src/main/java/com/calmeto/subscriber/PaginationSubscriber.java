/*
 * Subscriber for one page request of a paged list. onNext decides whether the reply carries items.
 * If it does, it records the server's total page count and passes the reply on. If not, it marks
 * the current page as the last and shows the empty hint on a reload. onError rolls the page back
 * through onPageFailed, and completion and error both end the loading state.
 */
package com.calmeto.subscriber;

import android.util.Log;

import com.calmeto.base.BasePaginationView;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.utils.ToastMgr;

import java.util.List;

import rx.Subscriber;

// Handles one page of a paged list and moves the presenter's page state forward.
public abstract class PaginationSubscriber<T> extends Subscriber<T> {

    private final BasePaginationView view;
    private final PagePresenter presenter;
    private final boolean reload;

    public PaginationSubscriber(BasePaginationView view, PagePresenter presenter, boolean reload) {
        this.view = view;
        this.presenter = presenter;
        this.reload = reload;
    }

    protected abstract void onDataNotNull(T result);

    // The total page count of the reply (only asked when data is present).
    protected abstract Object getCondition(T result, boolean isDataNotNull);

    protected abstract List getListResult(T result, boolean isDataNotNull);

    protected void onDataIsNull() {
        if (reload) {
            view.showEmptyHint();
        }
    }

    @Override
    public void onNext(T result) {
        boolean dataNotNull = hasData(result);
        List list = getListResult(result, dataNotNull);
        if (dataNotNull && list != null && !list.isEmpty()) {
            Object condition = getCondition(result, true);
            // A null or non-numeric condition leaves totalPage unchanged.
            if (condition instanceof Number) {
                presenter.setTotalPage(((Number) condition).intValue());
            }
            view.hideEmptyHint();
            onDataNotNull(result);
        } else {
            // An empty page caps totalPage at the current page, so isAllPageLoaded becomes true;
            // for example, an empty page 3 sets totalPage to 3.
            presenter.setTotalPage(presenter.getPageNo());
            onDataIsNull();
        }
        // Checked after either branch, so a last full page also triggers onAllPageLoaded.
        if (presenter.isAllPageLoaded()) {
            view.onAllPageLoaded();
        }
    }

    @Override
    public void onCompleted() {
        view.hideLoading();
        view.onLoadingCompleted();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("PaginationSubscriber", "page request failed", e);
        presenter.onPageFailed(reload);
        view.hideLoading();
        view.onLoadingCompleted();
        ToastMgr.show("网络异常，请稍后重试");
    }

    // True when the reply and its public "data" field are both present.
    private static boolean hasData(Object result) {
        if (result == null) {
            return false;
        }
        try {
            return result.getClass().getField("data").get(result) != null;
        } catch (Exception e) {
            // A reply with no public data field, or whose field cannot be read, counts as having
            // data.
            return true;
        }
    }
}
