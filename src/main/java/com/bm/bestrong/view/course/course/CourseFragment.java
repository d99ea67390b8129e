/*
 * Hosts a two-tab course screen: a sliding tab strip over a ViewPager with a TrainFragment page
 * and a CheatsFragment page, plus a search button and a spacer sized to the status bar. init sizes
 * the spacer, subscribes to RxBus string events that switch tabs, and then builds the pager.
 * Selecting a page updates the static App.isMainTabSwitch flag, which onResume reads to send the
 * strip back to the first tab. setUserVisibleHint forwards visibility changes to onResume and
 * onPause, so that check also runs when this fragment becomes visible in a parent pager.
 */
package com.bm.bestrong.view.course.course;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.presenter.CoursePresenter;
import com.bm.bestrong.view.course.cheats.CheatsFragment;
import com.bm.bestrong.view.interfaces.CourseView;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends AppBaseFragment<CourseView, CoursePresenter> implements CourseView {
    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.course_viewpager)
    ViewPager courseViewpager;
    private CoursePagerAdapter adapter;
    /**
     * Titles are matched to fragments by index, so this order must follow the order in which pages
     * are added in init.
     */
    private String[] titles = {"课程", "秘笈心得"};
    private List<Fragment> fragments;
    /**
     * Kept so that onDestroyView can cancel the subscription.
     */
    private RxBusSubscriber<String> rxBusSubscriber;
    @Bind(R.id.iv_search)
    ImageView ivSearch;
    @Bind(R.id.view_status)
    View viewStatus;
    /**
     * Pixel height of the system status bar, or 0 if the lookup fails.
     */
    protected int statusBarHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        initRxBus();

        fragments = new ArrayList<>();
        fragments.add(new TrainFragment());
        fragments.add(new CheatsFragment());
        adapter = new CoursePagerAdapter(getChildFragmentManager(), fragments, titles);
        courseViewpager.setAdapter(adapter);
        slTab.setViewPager(courseViewpager);
        // A limit above the page count keeps both pages alive while swiping.
        courseViewpager.setOffscreenPageLimit(3);
        courseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The flag records whether the first page is the selected one.
                if (position == 0) {
                    App.isMainTabSwitch = true;
                } else {
                    App.isMainTabSwitch = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected CoursePresenter createPresenter() {
        return new CoursePresenter();
    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class)
                .subscribe(rxBusSubscriber = new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String data) {
                        // Only these two keys act; any other string on the bus is ignored.
                        switch (data) {
                            case "KEY_COURSE_FRAGMENT_CHANGE_TO_COURSE": {
                                slTab.setCurrentTab(0);
                            }
                            break;
                            case "KEY_COURSE_FRAGMENT_CHANGE_TO_CHEATS": {
                                slTab.setCurrentTab(1);
                            }
                            break;
                        }
                    }
                });
    }

    private void initStatusBar() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels for this device. Any failure is printed, and the height keeps
            // its previous value.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", statusBarHeight + "");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(layoutParams);
        // On API levels below KitKat the spacer is hidden.
        boolean currentApiVersion = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (currentApiVersion == false) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super stops bus events from reaching slTab once the view is torn down.
        // The null check makes a second call do nothing.
        if (rxBusSubscriber != null) {
            rxBusSubscriber.unsubscribe();
            rxBusSubscriber = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check stops onResume from being called while the fragment itself is not
        // resumed.
        if (isVisibleToUser && this.isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // With the flag true and tab 1 showing, the strip moves back to tab 0. With the flag
            // false, the current tab is kept.
            if (App.isMainTabSwitch) {
                if (slTab.getCurrentTab() != 0) {
                    slTab.setCurrentTab(0);
                }
            }
        }
    }

}
