/*
 * Lists user search results in a pull-to-refresh list with automatic next-page loading. init sets
 * up the list and the RxBus subscription without searching. The first searchUser call comes from
 * onResume while the tab is visible, or from a posted keyword. The presenter's callbacks replace
 * or extend the adapter rows, stop the refresh indicator and turn off paging when every page has
 * loaded.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ResultUserAdapter;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ResultUserPresenter;
import com.bm.bestrong.view.interfaces.ResultUserView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ResultUserFragment extends BaseFragment<ResultUserView, ResultUserPresenter> implements ResultUserView {

    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    private ResultUserAdapter userAdapter;

    /**
     * Term for every searchUser call; null until setKeyword or a bus keyword sets it.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Becomes true after the first visible onResume search and blocks repeats from later resumes.
     */
    private boolean hasGetData;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initListView();
        initRxBus();
    }

    /**
     * Attaches the adapter and wires the list's pull and load-more gestures to searchUser; it
     * issues no request itself.
     */
    private void initListView() {
        userAdapter = new ResultUserAdapter(getViewContext());
        prtList.getPtrView().setAdapter(userAdapter);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {

            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Load-more at the list end asks for the next page, which is appended.
                getPresenter().searchUser(keyword, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Only a user-started refresh reloads; an automatic one requests nothing from
                // here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchUser(keyword, true);
                }
            }
        });
    }

    private void initRxBus() {
        // Keyword events replace the stored term and reload from page one; bindToLifecycle ends
        // the subscription with the fragment.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        keyword = data;
                        getPresenter().searchUser(keyword, true);
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lets visibility changes reach onResume and onPause, so a resumed tab that becomes
        // visible still gets its one-time search.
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
            getPresenter().searchUser(keyword, true);
            hasGetData = true;
        }
    }

    @Override
    protected ResultUserPresenter createPresenter() {
        return new ResultUserPresenter();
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
    public void obtainUserList(List<User> list, boolean reload) {
        if (reload) {
            // reload true replaces all rows, and false adds the page after them.
            userAdapter.replaceAll(list);
        } else {
            userAdapter.addAll(list);
        }
    }

    @Override
    public void obtainDataIsNull() {
        userAdapter.clear();
        // Rows are cleared regardless, and the no-results toast shows only for the tab in view.
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到用户");
        }
    }
}
