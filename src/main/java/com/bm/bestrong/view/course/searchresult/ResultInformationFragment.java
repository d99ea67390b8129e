/*
 * Shows news search results in a pull-to-refresh list that also loads more pages as the user
 * scrolls. The presenter runs each search and calls back into obtainInformationList,
 * obtainDataIsNull, onLoadingCompleted and onAllPageLoaded. Those callbacks fill the adapter and
 * drive the list's indicators. A search starts from init, from the first visible onResume, from a
 * user pull, and from each keyword posted on the RxBus under KEY_SEARCH_KEYWORD.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ResultNewsAdapter;
import com.bm.bestrong.module.bean.IndustryInformationBean;
import com.bm.bestrong.presenter.ResultInformationPresenter;
import com.bm.bestrong.view.interfaces.ResultInformationView;
import com.calmeto.base.LazyFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ResultInformationFragment extends LazyFragment<ResultInformationView, ResultInformationPresenter> implements ResultInformationView {

    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    /**
     * Search term sent with every request; it stays null until setKeyword or a bus event sets it.
     */
    private String keyword;
    private ResultNewsAdapter newsAdapter;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Set by the first visible onResume search, so later resumes of this instance do not search
     * again.
     */
    private boolean hasGetData;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_other;
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        newsAdapter = new ResultNewsAdapter(getViewContext());
        prtList.getPtrView().setAdapter(newsAdapter);

        // First search runs as soon as the view is set up, using whatever keyword holds at this
        // point.
        getPresenter().searchNews(keyword, true);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Scrolling to the end asks for the next page; reload false makes the results
                // append.
                getPresenter().searchNews(keyword, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Only a refresh not started automatically sends a reload; an auto refresh
                // requests nothing from here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchNews(keyword, true);
                }
            }
        });
        initRxBus();
    }

    private void initRxBus() {
        // bindToLifecycle ends the subscription with the fragment. Each posted keyword overwrites
        // the stored one and triggers a full reload.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        keyword = data;
                        getPresenter().searchNews(keyword, true);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes tab visibility on to onResume and onPause, so the one-time search also runs when
        // a resumed tab becomes visible.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !hasGetData) {
            getPresenter().searchNews(keyword, true);
            hasGetData = true;
        }
    }


    @Override
    protected ResultInformationPresenter createPresenter() {
        return new ResultInformationPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        prtList.complete();
    }

    @Override
    public void onAllPageLoaded() {
        prtList.disableLoading();
    }

    @Override
    public void obtainInformationList(List<IndustryInformationBean> list, boolean reload) {
        // For example, a pull-to-refresh reload replaces every row, while a next-page load keeps
        // the old rows and adds the new ones after them.
        if (reload) {
            newsAdapter.replaceAll(list);
        } else {
            newsAdapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        newsAdapter.clear();
        // Rows are cleared even for a hidden tab, but the no-results toast appears only when this
        // tab is visible.
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到资讯");
        }
    }
}
