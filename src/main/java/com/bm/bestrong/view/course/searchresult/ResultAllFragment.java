/*
 * 综合搜索结果：shows combined search results in six sections, each a layout that wraps a non-scrolling
 * list: appointments, courses, users, topics, menus and news. `init` creates one adapter per list
 * and subscribes to keyword events. The first search runs from `onResume` once the fragment is
 * both resumed and visible to the user, and every later keyword event starts a new search at once.
 * The presenter hands results back through `obtainAllResult`, which shows or hides each section
 * and fills its adapter. Tapping a section's "view more" row asks the host activity to switch to
 * that category's page.
 */
package com.bm.bestrong.view.course.searchresult;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AllCourseAdapter;
import com.bm.bestrong.adapter.AppointAdapter;
import com.bm.bestrong.adapter.ResultMenuAdapter;
import com.bm.bestrong.adapter.ResultNewsAdapter;
import com.bm.bestrong.adapter.ResultTopicAdapter;
import com.bm.bestrong.adapter.ResultUserAdapter;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.SearchAllResultBean;
import com.bm.bestrong.presenter.ResultAllPresenter;
import com.bm.bestrong.view.course.course.GlobalSearchResultActivity;
import com.bm.bestrong.view.interfaces.ResultAllView;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingListView;

/**
 * 描述：综合的搜索结果
 */

public class ResultAllFragment extends BaseFragment<ResultAllView, ResultAllPresenter>implements ResultAllView {
    /**
     * Section containers. `obtainAllResult` sets each one to VISIBLE or GONE depending on whether
     * its list came back non-empty.
     */
    @Bind(R.id.ll_result_appoint)
    LinearLayout appointResultLayout;
    @Bind(R.id.ll_result_course)
    LinearLayout courseResultLayout;
    @Bind(R.id.ll_result_user)
    LinearLayout userResultLayout;
    @Bind(R.id.ll_result_topic)
    LinearLayout topicResultLayout;
    @Bind(R.id.ll_result_menu)
    LinearLayout menuResultLayout;
    @Bind(R.id.ll_result_news)
    LinearLayout newsResultLayout;

    /**
     * Lists nested inside the section containers. Each receives its adapter in `init`.
     */
    @Bind(R.id.ns_appoint)
    NoScrollingListView appointListView;
    @Bind(R.id.ns_introduce_course)
    NoScrollingListView courseListView;
    @Bind(R.id.ns_introduce_user)
    NoScrollingListView userListView;
    @Bind(R.id.ns_introduce_topic)
    NoScrollingListView topicListView;
    @Bind(R.id.ns_introduce_menu)
    NoScrollingListView menuListView;
    @Bind(R.id.ns_introduce_news)
    NoScrollingListView newsListView;

    private AppointAdapter appointAdapter;
    private AllCourseAdapter courseAdapter;
    private ResultUserAdapter userAdapter;
    private ResultTopicAdapter topicAdapter;
    private ResultMenuAdapter menuAdapter;
    private ResultNewsAdapter newsAdapter;
    /**
     * Either set by `setKeyWord` before the first display or replaced by a bus event. It is passed
     * to `searchAll` unchanged, so it is null if neither has happened.
     */
    private String keyWord;
    /**
     * Guards the first search in `onResume` so it runs only once per fragment instance. Searches
     * started by bus events neither read nor set it.
     */
    private boolean hasGetData;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_all;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxBus();
        //约运动列表初始化
        appointAdapter = new AppointAdapter(getViewContext());
        // The item click handler reads the row through `parent.getAdapter()`. Each row must be an
        // `AppointmentDetail`, and its `detail` field is what the detail screen is launched with.
        appointListView.setAdapter(appointAdapter);
        appointListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(AppointDetailActivity.getLaunchIntent(getViewContext(),
                        ((AppointmentDetail) parent.getAdapter().getItem(position)).detail));
            }
        });

        //介绍的课程
        courseAdapter = new AllCourseAdapter(getViewContext());
        // The course, user, topic, menu and news lists get adapters but no item click listener in
        // this class.
        courseListView.setAdapter(courseAdapter);

        userAdapter = new ResultUserAdapter(getViewContext());
        userListView.setAdapter(userAdapter);

        topicAdapter= new ResultTopicAdapter(getViewContext());
        topicListView.setAdapter(topicAdapter);

        menuAdapter= new ResultMenuAdapter(getViewContext());
        menuListView.setAdapter(menuAdapter);

        newsAdapter= new ResultNewsAdapter(getViewContext());
        newsListView.setAdapter(newsAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Three cases. Visible and already resumed: `onResume` runs so the deferred first search
        // can start. Hidden: `onPause` runs. Visible but not yet resumed: nothing happens here,
        // and the normal `onResume` handles it later.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: the fragment resumes while hidden, so the hint is false and no search runs.
        // Later the hint becomes true, `setUserVisibleHint` calls `onResume`, `hasGetData` is
        // still false, and `searchAll` runs. Any further show or hide does nothing more because
        // the flag is now true.
        if (getUserVisibleHint() && !hasGetData) {
            hasGetData = true;
            getPresenter().searchAll(keyWord);
        }
    }

    private void initRxBus() {
        // Listens for `String` events tagged "KEY_SEARCH_KEYWORD". Each event overwrites the
        // keyword and searches immediately, even when this page is not visible. `bindToLifecycle`
        // ties the subscription to the fragment's lifecycle.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String s) {
                        keyWord = s;
                        getPresenter().searchAll(keyWord);
                    }
                });
    }

    @Override
    protected ResultAllPresenter createPresenter() {
        return new ResultAllPresenter();
    }

    //设置关键字
    public void setKeyWord(String keyWord) {
        // Only stores the keyword and does not start a search. The value takes effect at the next
        // `onResume` search.
        this.keyWord = keyWord;
    }

    @OnClick({R.id.ll_view_more_appoint, R.id.ll_view_more_course, R.id.ll_view_more_user
    ,R.id.ll_view_more_topic,R.id.ll_view_more_menu,R.id.ll_view_more_news})
    public void onViewClicked(View view) {
        // Maps each "view more" row to a page index of the host: appointments 1, courses 2, users
        // 3, topics 4, menus 5, news 6. The cast requires the host to be a
        // `GlobalSearchResultActivity` and throws `ClassCastException` otherwise.
        switch (view.getId()) {
            case R.id.ll_view_more_appoint:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(1);
                break;
            case R.id.ll_view_more_course:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(2);
                break;
            case R.id.ll_view_more_user:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(3);
                break;
            case R.id.ll_view_more_topic:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(4);
                break;
            case R.id.ll_view_more_menu:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(5);
                break;
            case R.id.ll_view_more_news:
                ((GlobalSearchResultActivity)getActivity()).changeToPosition(6);
                break;
        }
    }

    @Override
    public void obtainAllResult(SearchAllResultBean allResultBean) {
        // Each section follows the same rule. A null or empty list hides the section and leaves
        // the adapter's old rows in place, only hidden. A non-empty list shows the section and
        // replaces all rows. Example: a search returns 3 appointments, so the section shows those
        // 3. The next search returns an empty `dateList`, so the section goes GONE while the
        // adapter still holds the 3.
        if (allResultBean.dateList != null && allResultBean.dateList.size() != 0) {
            appointResultLayout.setVisibility(View.VISIBLE);
            appointAdapter.replaceAll(allResultBean.dateList);
        } else {
            appointResultLayout.setVisibility(View.GONE);
        }

        if (allResultBean.courseList != null && allResultBean.courseList.size() != 0) {
            courseResultLayout.setVisibility(View.VISIBLE);
            courseAdapter.replaceAll(allResultBean.courseList);
        } else {
            courseResultLayout.setVisibility(View.GONE);
        }

        if (allResultBean.userList != null && allResultBean.userList.size() != 0) {
            userResultLayout.setVisibility(View.VISIBLE);
            userAdapter.replaceAll(allResultBean.userList);
        } else {
            userResultLayout.setVisibility(View.GONE);
        }

        if (allResultBean.topicList != null && allResultBean.topicList.size() != 0) {
            topicResultLayout.setVisibility(View.VISIBLE);
            topicAdapter.replaceAll(allResultBean.topicList);
        } else {
            topicResultLayout.setVisibility(View.GONE);
        }

        // The menu section is filled from `cookbookList`.
        if (allResultBean.cookbookList != null && allResultBean.cookbookList.size() != 0) {
            menuResultLayout.setVisibility(View.VISIBLE);
            menuAdapter.replaceAll(allResultBean.cookbookList);
        } else {
            menuResultLayout.setVisibility(View.GONE);
        }

        if (allResultBean.newsList != null && allResultBean.newsList.size() != 0) {
            newsResultLayout.setVisibility(View.VISIBLE);
            newsAdapter.replaceAll(allResultBean.newsList);
        } else {
            newsResultLayout.setVisibility(View.GONE);
        }
    }
}
