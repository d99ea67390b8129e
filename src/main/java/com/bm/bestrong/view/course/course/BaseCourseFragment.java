/*
 * Shows one course type's courses in a pull-to-refresh list with load-more, requesting pages
 * through BaseCoursePresenter, while the BaseCourseView callbacks obtainCourseList,
 * onLoadingCompleted, onAllPageLoaded and showEmptyHint update the list and the refresh layout.
 * Every request passes courseTypeId, so setCourseTypeId must be called before the first load.
 * Loading follows visibility: setUserVisibleHint forwards to onResume and onPause, and the isShow
 * flag limits the first-page load to once per visible period and lets RxBus filter events through
 * only while visible.
 */
package com.bm.bestrong.view.course.course;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AllCourseAdapter;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.RxBusCourseSearchRules;
import com.bm.bestrong.presenter.BaseCoursePresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.BaseCourseView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class BaseCourseFragment extends BaseFragment<BaseCourseView, BaseCoursePresenter> implements BaseCourseView {

    @Bind(R.id.ptr_course)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCourse;

    private String courseTypeId;
    private AllCourseAdapter adapter;
    /**
     * Set when the first page is requested while visible, cleared when hidden, so the next visible
     * resume loads again.
     */
    private boolean isShow;

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_base_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxbus();
        adapter = new AllCourseAdapter(getContext());
        ptrCourse.getPtrView().setAdapter(adapter);
        ptrCourse.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only courses with a positive hasAuth open the detail screen; others get a toast
                // instead.
                if (adapter.getItem(position).hasAuth > 0) {
                    startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position).getCourseId()));
                } else {
                    ToastMgr.show("您还没有课程权限，请关注【聚动圈】公众号获取");
                }
            }
        });

        // configure PtrFrameLayout refresh task
        ptrCourse.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // reload false: the next page is appended by obtainCourseList.
                presenter.findCourseList(false, UserHelper.getUserToken(), courseTypeId, null, null, null);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Re-enables load-more, which onAllPageLoaded turns off after the last page, so a
                // fresh list can page again.
                ptrCourse.enableLoading();
                // Automatic refreshes send no request from here; only a manual pull reloads the
                // first page.
                if (!frame.isAutoRefresh()) {
                    presenter.findCourseList(true, UserHelper.getUserToken(), courseTypeId, null, null, null);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Routes visibility changes through onResume and onPause so the isShow check also runs
        // when visibility changes without a lifecycle event.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            isShow = false;
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the first page once when resumed while visible. A resume while already shown keeps
        // isShow; a resume while hidden sets it back to false.
        if (getUserVisibleHint() && !isShow) {
            isShow = true;
            presenter.findCourseList(true, UserHelper.getUserToken(), courseTypeId, null, null, null);
        } else if (!getUserVisibleHint()) {
            isShow = false;
        }
    }

    private void initRxbus() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so no manual
        // unsubscribe is needed.
        RxBus.getDefault().toObservable(RxBusCourseSearchRules.class).compose(this.<RxBusCourseSearchRules>bindToLifecycle())
                .subscribe(new RxBusSubscriber<RxBusCourseSearchRules>() {
                    @Override
                    public void receive(RxBusCourseSearchRules data) {
                        // Only a visible list reloads; the first two rules go into the filter
                        // slots after courseTypeId, so a rules list with fewer than two entries
                        // throws IndexOutOfBoundsException.
                        if (isShow) {
                            presenter.findCourseList(true, UserHelper.getUserToken(), courseTypeId, data.rules.get(0), data.rules.get(1), null);
                        }
                    }
                });
    }

    @Override
    protected BaseCoursePresenter createPresenter() {
        return new BaseCoursePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrCourse.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrCourse.disableLoading();
    }

    @Override
    public void obtainCourseList(List<CourseBean> list, boolean reload) {
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }

    @Override
    public void showEmptyHint() {
        // Clears the list so results from the previous filter are not left behind the empty-result
        // toast.
        adapter.clear();
        ToastMgr.show("暂无筛选结果");
    }
}
