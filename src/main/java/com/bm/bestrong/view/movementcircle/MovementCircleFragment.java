/*
 * Hosts three pages (coach, appointment and circle) in a pager under a nav bar whose left icon,
 * left text and left click action depend on the selected page. init wires the nav title taps and
 * left-image clicks to the pager, installs the adapter and a page listener, then subscribes to
 * RxBus events that switch pages, update the shown city and toggle swiping. The page listener and
 * the bus handlers share two fields: isFirstLoadAppoint decides whether the appointment page shows
 * a fixed label or the located city, and isLast decides whether swiping is allowed while page 0 is
 * selected.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.R;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.presenter.MovementCirclePresenter;
import com.bm.bestrong.view.course.course.GlobalSearchActivity;
import com.bm.bestrong.view.homepage.CityActivity;
import com.bm.bestrong.view.homepage.TalentRecommendationActivity;
import com.bm.bestrong.view.interfaces.MovementCircleView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingViewPager;

import java.util.ArrayList;
import java.util.List;

public class MovementCircleFragment extends AppBaseFragment<MovementCircleView, MovementCirclePresenter> implements MovementCircleView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.pager)
    NoScrollingViewPager pager;
    private CirclePageAdapter adapter;
    /**
     * Starts true and is cleared in the page-1 branch of onPageSelected, so only the first
     * selection of the appointment page per fragment instance shows the fixed label.
     */
    private boolean isFirstLoadAppoint = true;
    /**
     * Holds the last value from a ScrollToLastItemEvent and defaults to false, so re-selecting
     * page 0 before any such event disables paging.
     */
    private boolean isLast;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_movement_circle;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.showCircleTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each title view carries its page index as an Integer tag, and the click moves
                // the pager to that index; a title without an Integer tag would fail on this cast
                // or unboxing.
                int i = ((Integer) v.getTag());
                pager.setCurrentItem(i);
            }
        });
        nav.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left image acts per page: page 0 opens the filter screen, page 1 opens
                // global search with true as its second argument, and page 2 opens talent
                // recommendation; any other index does nothing.
                if (pager.getCurrentItem() == 0) {
                    startActivity(NewFilterActivity.getLauncher(getContext()));
                } else if (pager.getCurrentItem() == 1) {
                    startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext(), true));
                } else if (pager.getCurrentItem() == 2) {
                    //点击加号
                    startActivity(TalentRecommendationActivity.getLaunchIntent(getViewContext()));
                }
            }
        });
        // Pages are added to this fragment's child manager.
        adapter = new CirclePageAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so with three pages the middle
        // page keeps both neighbours attached.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //Update the left icon and text of the nav bar for the selected page;
                //the appointment page shows the city name
                nav.setSelectedCircle(position);
                switch (position) {
                    case 0:
                        nav.setLeftImage(R.mipmap.icon_filter_unselected);
                        nav.hideLeftText();
                        break;
                    case 1:
                        String cityTemp;
                        // On the first selection the nav shows the fixed label regardless of
                        // location; every later selection reads the location from App.
                        if (isFirstLoadAppoint) {
                            cityTemp = "全国";
                        } else {
                            // Later selections show the located city with "市" removed. Names
                            // longer than 4 chars are cut, so a 6-char name shows its first 4
                            // chars plus "...". A null city, or no location yet, is passed on
                            // as null.
                            cityTemp = App.getInstance().getLocation() == null ? null : City.format(App.getInstance().getLocation().getCity());
                            if (null != cityTemp) {
                                cityTemp = cityTemp.replace("市", "");
                                if (cityTemp.length() > 4) {
                                    cityTemp = cityTemp.substring(0, 4) + "...";
                                }
                            }
                        }
                        // The same left text and click handler are set again on every selection of
                        // page 1, and tapping the text opens CityActivity.
                        nav.setLeftTextAndImage(R.mipmap.icon_homepage_location, cityTemp, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(CityActivity.getLaunchIntent(getViewContext()));
                            }
                        });
                        nav.setLeftImage(R.mipmap.icon_search_green);
                        isFirstLoadAppoint = false;
                        break;
                    case 2:
                        nav.setLeftImage(R.mipmap.icon_add_friend);
                        nav.hideLeftText();
                        break;
                }
                // Only page 0 depends on isLast: for example, position 0 with isLast false
                // disables swiping, while positions 1 and 2 always re-enable it.
                pager.setPagingEnabled(position == 0 ? isLast : true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initRxBus();
    }

    private void initRxBus() {
        //切换topTab到教练约约
        RxBus.getDefault().toObservable(String.class).compose(this.<String>bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                switch (data) {
                    case "KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA":
                        // The coach key goes to page 0, the active key to page 2 and the
                        // appointment key to page 1, matching the adapter's page order.
                        pager.setCurrentItem(0);
                        break;
                }
            }
        });
        //跳转到运动圈
        RxBus.getDefault().toObservable(String.class).compose(this.<String>bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                switch (data) {
                    case "KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE":
                        pager.setCurrentItem(2);
                        break;
                }
            }
        });
        //跳转到约约首页
        RxBus.getDefault().toObservable(String.class).compose(this.<String>bindToLifecycle()).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                switch (data) {
                    case "KEY_CIRCLE_FRAGMENT_CHANGE_TO_APPOINTMENT":
                        pager.setCurrentItem(1);
                        break;
                }
            }
        });
        //选择城市
        RxBus.getDefault().toObservable(Events.CitySelectEvent.class)
                .compose(bind())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        // A city pick is applied only while the appointment page is current;
                        // otherwise it is dropped, and the next selection of page 1 reads the
                        // location from App instead.
                        if (pager.getCurrentItem() == 1) {
                            String city = data.city;
                            if (null != city) {
                                // Uses the same trimming as onPageSelected, but without
                                // City.format: a 5-char name that has no "市" becomes its first 4
                                // chars plus "...", while a null city is passed to the nav as
                                // null.
                                city = city.replace("市", "");
                                if (city.length() > 4) {
                                    city = city.substring(0, 4) + "...";
                                }
                            }
                            nav.setLeftTextAndImage(R.mipmap.icon_homepage_location, city, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(CityActivity.getLaunchIntent(getViewContext()));
                                }
                            });
                            nav.setLeftImage(R.mipmap.icon_search_green);
                        }
                    }
                });
        //是否允许左右翻页
        RxBus.getDefault().toObservable(Events.ScrollToLastItemEvent.class)
                .compose(bind())
                .subscribe(new RxBusSubscriber<Events.ScrollToLastItemEvent>() {
                    @Override
                    public void receive(Events.ScrollToLastItemEvent data) {
                        // Applies to whatever page is shown, so an event that arrives while page 1
                        // or 2 is current can disable swiping there until the next page selection
                        // sets paging back to true.
                        isLast = data.isLast;
                        pager.setPagingEnabled(isLast);
                    }
                });
    }

    @Override
    protected MovementCirclePresenter createPresenter() {
        return new MovementCirclePresenter();
    }

    /**
     * Creates all three page fragments up front and returns the same instances from getItem. The
     * order (coach, appointment, circle) must match the page indexes used by the nav listeners and
     * the bus handlers.
     */
    private class CirclePageAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments = new ArrayList<>();

        CirclePageAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(new CoachFragment());
            fragments.add(new AppointmentFragment());
            fragments.add(new CircleFragment());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Always 3, since the list is filled only in the constructor.
            return fragments.size();
        }
    }
}
