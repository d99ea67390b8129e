/*
 * Shows topic search results in a pull-to-refresh, auto-load-more list. Unlike an eager tab, init
 * only wires the adapter, the refresh callback and the bus. The first search waits for onResume
 * while the tab is visible, or for a keyword posted on the RxBus. The presenter's searchTopic
 * replies through obtainTopicList, obtainDataIsNull, onLoadingCompleted and onAllPageLoaded.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ResultTopicAdapter;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.ResultTopicPresenter;
import com.bm.bestrong.view.interfaces.ResultTopicView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ResultTopicFragment extends BaseFragment<ResultTopicView, ResultTopicPresenter> implements ResultTopicView {

    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    private ResultTopicAdapter topicAdapter;

    /**
     * Holds the term for every searchTopic call; it is null unless setKeyword ran or a bus keyword
     * arrived.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Records that the visible-resume search has run, so it fires at most once per instance.
     */
    private boolean hasGetData;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        topicAdapter = new ResultTopicAdapter(getViewContext());
        prtList.getPtrView().setAdapter(topicAdapter);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {

            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Loads the following page; reload false keeps the rows already shown.
                getPresenter().searchTopic(keyword, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Only a manual pull reloads page one; an automatic refresh sends no request.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchTopic(keyword, true);
                }
            }
        });
        initRxBus();
    }

    private void initRxBus() {
        // Each keyword posted under KEY_SEARCH_KEYWORD replaces the stored one and reloads. The
        // subscription stops with the fragment lifecycle.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        keyword = data;
                        getPresenter().searchTopic(keyword,true);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Turns a visibility change into onResume or onPause, which is how a tab shown after
        // resuming gets its first search.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // No search is made in init, so for this tab this is the first request unless a bus
        // keyword came first.
        if (getUserVisibleHint() && !hasGetData) {
            getPresenter().searchTopic(keyword,true);
            hasGetData = true;
        }
    }

    @Override
    protected ResultTopicPresenter createPresenter() {
        return new ResultTopicPresenter();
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
    public void obtainTopicList(List<HomePageDataBean.TopicsBeanX> list, boolean reload) {
        if (reload) {
            // reload true shows only the new topics, and false appends them.
            topicAdapter.replaceAll(list);
        } else {
            topicAdapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        topicAdapter.clear();
        // Clears the rows in every case, but the toast appears only for the visible tab.
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到话题");
        }
    }
}
