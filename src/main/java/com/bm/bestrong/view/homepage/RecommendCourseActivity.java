/*
 * Lists recommended courses in a pull-to-refresh list that also loads more at the bottom. init
 * attaches RecommendCourseAdapter and a callback that asks the presenter for either a full reload
 * or the next page. The presenter replies through obtainCourseList. onLoadingCompleted then stops
 * the refresh or load indicator, and onAllPageLoaded turns off further paging.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.RecommendCourseAdapter;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.RecommendCoursePresenter;
import com.bm.bestrong.view.interfaces.RecommendCourseView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class RecommendCourseActivity extends BaseActivity<RecommendCourseView, RecommendCoursePresenter>
        implements RecommendCourseView {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RecommendCourseActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_recommend_course)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrRecommendCourse;

    private RecommendCourseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_recommend_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("为你推荐的课程");

        adapter = new RecommendCourseAdapter(getViewContext());
        ptrRecommendCourse.getPtrView().setAdapter(adapter);
        ptrRecommendCourse.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // false asks for the next page, whose items are appended.
                getPresenter().findByJoinCount(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Only a refresh the user pulls asks for data; an automatic refresh does not call
                // the presenter here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findByJoinCount(true);
                }
            }
        });
    }

    @Override
    protected RecommendCoursePresenter createPresenter() {
        return new RecommendCoursePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrRecommendCourse.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // After this, reaching the bottom no longer triggers onLoading.
        ptrRecommendCourse.disableLoading();
    }

    @Override
    public void obtainCourseList(List<HomePageDataBean.CoursesBean> list, boolean reload) {
        // For example, a reload of 10 items followed by a page of 10 leaves the adapter holding
        // 20.
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }
}
