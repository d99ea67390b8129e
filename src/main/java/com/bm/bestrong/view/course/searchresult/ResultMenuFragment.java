/*
 * Lists cookbook search results in a pull-to-refresh list that pages in more items on scroll.
 * Searches go through the presenter's searchCookbook. Results return through obtainCookBookList,
 * and obtainDataIsNull handles an empty result. Requests start in init, on the first visible
 * resume, on a user pull, at the end of the list, and for each keyword posted on the RxBus. The
 * keyword field is shared by all of these triggers, so a bus event changes what later page loads
 * ask for.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ResultMenuAdapter;
import com.bm.bestrong.module.bean.CookBookBean;
import com.bm.bestrong.presenter.ResultMenuPresenter;
import com.bm.bestrong.view.interfaces.ResultMenuView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ResultMenuFragment extends BaseFragment<ResultMenuView, ResultMenuPresenter> implements ResultMenuView {
    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    private ResultMenuAdapter menuAdapter;

    /**
     * Null until setKeyword runs or a keyword arrives on the bus; every searchCookbook call reads
     * it.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Limits the onResume search to once per fragment instance.
     */
    private boolean hasGetData;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        menuAdapter = new ResultMenuAdapter(getViewContext());
        prtList.getPtrView().setAdapter(menuAdapter);

        // Starts a full search immediately in init, before any visibility check.
        getPresenter().searchCookbook(keyword, true);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Next-page request; its results are appended to the current rows.
                getPresenter().searchCookbook(keyword, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Skips the reload when the refresh was triggered automatically rather than by the
                // user.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchCookbook(keyword, true);
                }
            }
        });
        initRxBus();
    }

    private void initRxBus() {
        // The subscription is tied to the fragment lifecycle, so no keyword reaches it after that
        // lifecycle ends.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        keyword = data;
                        getPresenter().searchCookbook(keyword, true);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab made visible while already resumed gets onResume called directly, which runs the
        // first search if it has not run yet.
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
            getPresenter().searchCookbook(keyword, true);
            hasGetData = true;
        }
    }


    @Override
    protected ResultMenuPresenter createPresenter() {
        return new ResultMenuPresenter();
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
    public void obtainCookBookList(List<CookBookBean> list, boolean reload) {
        if (reload) {
            // reload true swaps in the new list, and false adds it after the existing rows.
            menuAdapter.replaceAll(list);
        } else {
            menuAdapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        menuAdapter.clear();
        // The adapter is always emptied, but only the visible tab shows the no-results toast.
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到菜谱");
        }
    }
}
