/*
 * Lists the courses the current user has joined, in a list with pull-to-refresh and automatic
 * load-more. init sets the title, attaches the adapter, registers the refresh/load callback, and
 * then requests the first page. getData passes the refresh flag and the user's token to the
 * presenter. The presenter calls back through obtainCourseList, onLoadingCompleted and
 * onAllPageLoaded.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.JoinedCourseAdapter;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.presenter.TheCourseIJoinPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TheCourseIJoinView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class TheCourseIJoinActivity extends BaseActivity<TheCourseIJoinView, TheCourseIJoinPresenter> implements TheCourseIJoinView {

    @Bind(R.id.ptr_course)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrCourse;
    @Bind(R.id.nav)
    NavBar nav;
    private JoinedCourseAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, TheCourseIJoinActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_the_course_i_join;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我参加的课程");
        adapter=new JoinedCourseAdapter(getViewContext());
        ptrCourse.getPtrView().setAdapter(adapter);
        // The callback must be registered before getData(true) so that pages loaded later reach
        // the presenter.
        ptrCourse.setRefreshLoadCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // refresh false makes obtainCourseList append the page.
                getData(false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Re-arms load-more, which onAllPageLoaded may have disabled. This happens before
                // the auto-refresh check, so it runs on every refresh.
                ptrCourse.enableLoading();
                if (!frame.isAutoRefresh()) {
                    getData(true);
                }
            }
        });
        getData(true);
    }

    /**
     * The token is read on each call, and the fixed 1 and the null arguments are sent unchanged.
     * Their meaning belongs to the presenter.
     */
    private void getData(boolean isRefresh) {
        getPresenter().findCourseListIJoin(isRefresh, UserHelper.getUserToken(), 1, null, null, null,null);
    }

    @Override
    protected TheCourseIJoinPresenter createPresenter() {
        return new TheCourseIJoinPresenter();
    }
    @Override
    public void onLoadingCompleted() {
        ptrCourse.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Stops onLoading from firing after the last page; the next refresh turns it back on.
        ptrCourse.disableLoading();
    }

    @Override
    public void obtainCourseList(List<CourseBean> courses, boolean isRefresh) {
        // A refresh replaces the list with the first page; otherwise the courses are added to the
        // end.
        if (isRefresh)
            adapter.replaceAll(courses);
        else adapter.addAll(courses);
    }
}
