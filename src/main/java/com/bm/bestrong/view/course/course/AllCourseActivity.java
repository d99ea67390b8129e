/*
 * Shows every course type as a tab of a ViewPager, with one BaseCourseFragment per type passed in
 * the launch intent and a sliding tab strip kept in step with the pager. The navigation bar offers
 * a search button and a filter popup built from search keys that the presenter delivers through
 * obtainSearchKeys. An RxBus subscription made at the start of init closes the screen when the
 * course-complete string is posted, and onDestroy ends that subscription.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.module.bean.CourseSearchKeyBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.SearchRuleBean;
import com.bm.bestrong.module.bean.SearchRuleTagBean;
import com.bm.bestrong.presenter.AllCoursePresenter;
import com.bm.bestrong.view.interfaces.AllCourseView;
import com.bm.bestrong.widget.SearchRulePopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.flyco.tablayout.SlidingTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class AllCourseActivity extends BaseActivity<AllCourseView, AllCoursePresenter> implements AllCourseView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.all_course_viewpager)
    ViewPager allCourseViewpager;

    /**
     * Tab titles, kept at the same indices as fragments and courseTypeBeans.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments;
    private CoursePagerAdapter adapter;
    /**
     * Updated from the pager on each page selection.
     */
    private int currentTabPosition = 0;
    private SearchRulePopWindow popWindow;
    private List<CourseTypeBean> courseTypeBeans;
    /**
     * Stays null until obtainSearchKeys runs, and the filter button does nothing until then.
     */
    private CourseSearchKeyBean searchKeyBean;
    private Subscription rxBusSubscription;

    public static Intent getLaunchIntent(Context context, List<CourseTypeBean> courseTypeBeans) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        // The cast requires the passed list to be Serializable.
        intent.putExtra("KEY_COURSE_TYPE", (Serializable) courseTypeBeans);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_all_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxBus();
        nav.setTitle("全部课程");
        nav.setRightIcon(R.mipmap.icon_filter_unselected, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchKeyBean == null) {
                    return;
                }
                // Filter groups are rebuilt from the latest search keys on every open; the icon
                // then switches to its active form while the popup is shown.
                processSearchKeys();
                popWindow.show(slTab);
                nav.setRightIcon(R.mipmap.icon_filter_completed);
            }
        });
        nav.setLeftOfRightTextAndImage(R.mipmap.icon_search_green, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext()));
            }
        });
        popWindow = new SearchRulePopWindow(getViewContext());
        popWindow.setOnDismissListener(new SearchRulePopWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                nav.setRightIcon(R.mipmap.icon_filter_unselected);
            }
        });

        courseTypeBeans = (List<CourseTypeBean>) getIntent().getSerializableExtra("KEY_COURSE_TYPE");
        // With no course types, no fragments or adapter are created and the pager stays empty.
        if (courseTypeBeans != null && courseTypeBeans.size() > 0) {
            fragments = new ArrayList<Fragment>();
            for (int i = 0; i < courseTypeBeans.size(); i++) {
                titles.add(courseTypeBeans.get(i).getCourseTypeName());
                // Each fragment is given its course type id, so three types give three tabs,
                // titled by their names in the given order.
                BaseCourseFragment courseFragment = new BaseCourseFragment();
                courseFragment.setCourseTypeId(courseTypeBeans.get(i).getCourseTypeId());
                fragments.add(courseFragment);
            }
            // The titles go to the adapter as an array in the same order as the fragments.
            adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[]{}));
            allCourseViewpager.setAdapter(adapter);

            allCourseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentTabPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The tab strip is attached only after the pager has its adapter, which it needs in
            // order to read the page titles.
            slTab.setViewPager(allCourseViewpager);
        }
    }

    private void initRxBus() {
        rxBusSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                // Only the exact course-complete string finishes this screen; any other string
                // posted on the bus is ignored.
                if (data.equals("KEY_COURSE_COMPLETE_FINISH")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Ends the subscription before the activity is torn down, so the bus no longer calls
        // finish on it.
        if (rxBusSubscription != null && !rxBusSubscription.isUnsubscribed()) {
            rxBusSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected AllCoursePresenter createPresenter() {
        return new AllCoursePresenter();
    }

    @Override
    public void obtainSearchKeys(CourseSearchKeyBean data) {
        this.searchKeyBean = data;
    }

    private void processSearchKeys() {
        List<SearchRuleBean> filterList = new ArrayList<>();
        // A group is added only when its source list is non-empty. Each group begins with a
        // no-limit tag with id -1 marked selected, followed by one tag per entry, so three
        // difficulty levels give four tags.
        if (searchKeyBean.getCourseLevelList() != null && searchKeyBean.getCourseLevelList().size() > 0) {
            List<SearchRuleTagBean> levelList = new ArrayList<>();
            levelList.add(new SearchRuleTagBean("不限", "-1", true));
            for (int i = 0; i < searchKeyBean.getCourseLevelList().size(); i++) {
                levelList.add(new SearchRuleTagBean(searchKeyBean.getCourseLevelList().get(i).getLevelName(), searchKeyBean.getCourseLevelList().get(i).getLevelId()));
            }
            filterList.add(new SearchRuleBean("难度", levelList));
        }
        // Body-part tags follow the same pattern as the difficulty group, using each entry's name
        // and id.
        if (searchKeyBean.getBodypartList() != null && searchKeyBean.getBodypartList().size() > 0) {
            List<SearchRuleTagBean> bodyPartList = new ArrayList<>();
            bodyPartList.add(new SearchRuleTagBean("不限", "-1", true));
            for (int i = 0; i < searchKeyBean.getBodypartList().size(); i++) {
                bodyPartList.add(new SearchRuleTagBean(searchKeyBean.getBodypartList().get(i).getBodypart(), searchKeyBean.getBodypartList().get(i).getBodypartId()));
            }
            filterList.add(new SearchRuleBean("部位", bodyPartList));
        }
        // The popup receives zero, one or two groups, with difficulty first when present.
        popWindow.setData(filterList);
    }

}
