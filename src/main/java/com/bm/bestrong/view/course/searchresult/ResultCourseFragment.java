/*
 * 课程搜索：shows course search results in a paged list with pull-to-refresh. The keyword comes from
 * `setKeyWord` or from a bus event. The first refresh search runs once the fragment is resumed and
 * visible, and each keyword event searches again. A pull requests fresh results, and reaching the
 * end requests more. The presenter answers through `obtainCourseList`, `obtainDataIsNull`,
 * `onLoadingCompleted` and `onAllPageLoaded`. Course rows have no click handler here.
 */
package com.bm.bestrong.view.course.searchresult;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AllCourseAdapter;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.presenter.ResultCoursePresenter;
import com.bm.bestrong.view.interfaces.ResultCourseView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 描述：课程搜索
 */

public class ResultCourseFragment extends BaseFragment<ResultCourseView, ResultCoursePresenter> implements ResultCourseView {
    /**
     * `getPtrView()` returns the inner list that takes the adapter and divider settings.
     */
    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    private AllCourseAdapter adapter;
    private String keyWord;
    /**
     * Limits the `onResume` search to once per instance. Keyword events search without checking
     * it.
     */
    private boolean hasGetData;
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_other;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initListView();
        initRxBus();
    }

    private void initListView() {
        adapter = new AllCourseAdapter(getViewContext());
        prtList.getPtrView().setDivider(new ColorDrawable(0xffffffff));
        // Converts 15 dp to pixels for the current screen density, so the white gap between course
        // rows keeps the same physical size across devices.
        prtList.getPtrView().setDividerHeight(DisplayUtil.dip2px(getViewContext(), 15.0F));
        prtList.getPtrView().setAdapter(adapter);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // `false` requests a follow-on load. Its rows come back with `refresh` false and
                // are appended.
                getPresenter().searchCourse(keyWord, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Refreshes the layout starts by itself are ignored, so only a user pull triggers
                // a request.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchCourse(keyWord, true);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A visible, resumed page re-enters `onResume` to start the deferred first search; hiding
        // the page calls `onPause`.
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
            hasGetData = true;
            getPresenter().searchCourse(keyWord, true);
        }
    }

    private void initRxBus() {
        // Searches with every keyword event, whether or not this page is visible.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String s) {
                        keyWord = s;
                        getPresenter().searchCourse(keyWord, true);
                    }
                });
    }

    @Override
    protected ResultCoursePresenter createPresenter() {
        return new ResultCoursePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Stops the refresh or load-more indicator when a request finishes.
        prtList.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops further load-more calls once the presenter reports the last page.
        prtList.disableLoading();
    }

    @Override
    public void obtainCourseList(List<CourseBean> courseBeen, boolean refresh) {
        // A refresh replaces all rows; a follow-on load appends to the rows already shown.
        if (refresh) {
            adapter.replaceAll(courseBeen);
        } else {
            adapter.addAll(courseBeen);
        }
    }

    @Override
    public void obtainDataIsNull() {
        // Clears the list on every page, but only the page the user sees shows the toast.
        adapter.clear();
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到课程");
        }
    }
}
