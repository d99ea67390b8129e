package com.calmeto.pagination.presenter;

import com.calmeto.base.BasePaginationView;
import com.calmeto.base.BasePresenter;

// Page state of one paged list. doPagination moves to the next page; PaginationSubscriber
// reports the server's page count.
public abstract class PagePresenter<V extends BasePaginationView> extends BasePresenter<V> {

    private static final int PAGE_SIZE = 10;

    private int pageNo = 1;
    private int totalPage = Integer.MAX_VALUE; // unknown until a page arrives

    // Returns false (and tells the view) when every page is already loaded.
    public boolean doPagination(boolean reload) {
        if (reload) {
            pageNo = 1;
            totalPage = Integer.MAX_VALUE;
            return true;
        }
        if (pageNo < totalPage) {
            pageNo++;
            return true;
        }
        view.onLoadingCompleted();
        view.onAllPageLoaded();
        return false;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public boolean isAllPageLoaded() {
        return pageNo >= totalPage;
    }

    // A failed load-more request is asked again next time.
    public void onPageFailed(boolean reload) {
        if (!reload && pageNo > 1) {
            pageNo--;
        }
    }
}
