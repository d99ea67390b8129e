/*
 * Shows famous coaches as a swipeable carousel of pages. On init it builds a filter from the app's
 * current location and asks the presenter for coaches. The location supplies the city, with 市
 * removed, plus latitude and longitude. The presenter replies through obtainCoachList, and setData
 * then rebuilds one CoachContentView per coach in the shared views list and installs a new
 * adapter. Three RxBus subscriptions rerun the search for filter changes, gym searches and city
 * selection, and currentCity carries the chosen city between them. Selecting a page broadcasts
 * whether it is the last one.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.CoachFilterBean;
import com.bm.bestrong.module.bean.FamousCoachBean;
import com.bm.bestrong.module.bean.GemSearchBean;
import com.bm.bestrong.presenter.CoachPresenter;
import com.bm.bestrong.view.interfaces.CoachView;
import com.bm.bestrong.widget.CoachContentView;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CoachFragment extends BaseFragment<CoachView, CoachPresenter> implements CoachView {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.parent)
    LinearLayout parent;

    // one content view per coach page
    private List<View> views = new ArrayList<>();

    /**
     * Fades and shrinks each page in proportion to its distance from the centre. With (0.2f,
     * 0.1f), the page at position 0 is unchanged, and a page at position ±1 gets alpha 0.8 and
     * scale 0.9.
     */
    private class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private float alphaDiff;
        private float scaleDiff;

        ZoomOutPageTransformer(float alphaDiff, float scaleDiff) {
            this.alphaDiff = alphaDiff;
            this.scaleDiff = scaleDiff;
        }

        public void transformPage(View view, float position) {
            view.setAlpha(1 - Math.abs(position) * alphaDiff);
            view.setScaleY(1 - Math.abs(position) * scaleDiff);
            view.setScaleX(1 - Math.abs(position) * scaleDiff);
        }
    }

    /**
     * Pages are the prebuilt views from the fragment's views list, index-aligned with coachBeans.
     * The adapter only attaches and detaches them, so views must hold at least getCount() entries.
     */
    private class CoachPageAdapter extends PagerAdapter {

        private List<FamousCoachBean> coachBeans;

        public CoachPageAdapter(List<FamousCoachBean> coachBeans) {
            this.coachBeans = coachBeans;
        }

        @Override
        public int getCount() {
            return coachBeans.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            container.addView(views.get(position));
            // The click listener is set again each time a page is instantiated. A click opens the
            // personal detail screen of the coach at that position, with the user id turned into a
            // String.
            views.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(PersonalDetailActivity.getLauncher(getContext(), coachBeans.get(position).getUserId() + ""));
                }
            });
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in the views list, so it can be added again when the page comes back
            // into range.
            container.removeView(views.get(position));
        }
    }

    private CoachPageAdapter adapter;
    private String currentCity;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_coach;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRxbus();
        initViewPager();
        // When no location is known, city stays null and no coordinates are set, so the first
        // search carries neither.
        String city = App.getInstance().getLocation() == null ? null : App.getInstance().getLocation().getCity();
        // Removes every 市 so this value matches the form the city-selection handler stores in
        // currentCity.
        if (city != null) city = city.replace("市", "");
        currentCity = city;
        CoachFilterBean bean = new CoachFilterBean();
        bean.setCity(city);
        if (App.getInstance().getLocation() != null) {
            bean.setLatitude(App.getInstance().getLocation().getLatitude());
            bean.setLongitude(App.getInstance().getLocation().getLongitude());
        }
        getPresenter().findFamousCoach(bean);
    }

    private void initViewPager() {
        // Touches that land on the parent layout are forwarded to the pager, so swipes outside the
        // pager's own bounds still move it.
        parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return pager.onTouchEvent(event);
            }
        });
        pager.setCurrentItem(1);
        // Keeps up to three pages on each side attached, so neighbouring pages stay drawn with
        // their fade and scale.
        pager.setOffscreenPageLimit(3);
        // A 10dp gap between pages, converted to pixels for the screen's density.
        pager.setPageMargin(DisplayUtil.dip2px(getViewContext(), 10));
        pager.setPageTransformer(false, new ZoomOutPageTransformer(0.2f, 0.1f));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // adapter is assigned only in setData. For 5 coaches, only position 4 sends true.
                RxBus.getDefault().send(new Events.ScrollToLastItemEvent(position == adapter.getCount() - 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setData(List<FamousCoachBean> coachBeans) {
        // A null or empty result shows a toast. An empty, non-null list still continues and
        // installs an adapter with no pages.
        if (coachBeans == null || coachBeans.size() == 0) {
            ToastMgr.show("暂无符合条件的教练");
        }
        if (coachBeans == null) {
            return;
        }
        // Replaces views in place, index by index, so views.get(i) always shows coachBeans.get(i).
        // Older views beyond the new size stay in the list but are never shown, because getCount
        // uses coachBeans. For example, with 5 old views and 3 new coaches, indices 0–2 are
        // replaced and 3–4 are unused.
        for (int i = 0; i < coachBeans.size(); i++) {
            CoachContentView coachContentView = new CoachContentView(getViewContext());
            coachContentView.setCoachData(coachBeans.get(i));
            if (views.size() > i) {
                views.remove(i);
            }
            views.add(i, coachContentView);
        }
        // A fresh adapter makes the pager rebuild every page from the updated views list.
        adapter = new CoachPageAdapter(coachBeans);
        pager.setAdapter(adapter);
    }

    private void initRxbus() {
        RxBus.getDefault().toObservable(CoachFilterBean.class)
                .compose(this.<CoachFilterBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<CoachFilterBean>() {
                    @Override
                    public void receive(CoachFilterBean data) {
                        // A filter bean from the bus gets the device coordinates when a location
                        // is known. It also gets currentCity when that is non-empty, which
                        // overrides any city the sender set.
                        if (App.getInstance().getLocation() != null) {
                            data.setLatitude(App.getInstance().getLocation().getLatitude());
                            data.setLongitude(App.getInstance().getLocation().getLongitude());
                        }
                        if (!TextUtils.isEmpty(currentCity)) {
                            data.setCity(currentCity);
                        }
                        getPresenter().findFamousCoach(data);
                    }
                });
        // Gym search results published under this key start a new filter holding the gym's name
        // and no city. A null result sends an empty filter.
        RxBus.getDefault().toObservable(GemSearchBean.class, "KEY_FAMOUS_COACH_RULES")
                .compose(this.<GemSearchBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<GemSearchBean>() {
                    @Override
                    public void receive(GemSearchBean data) {
                        CoachFilterBean coachFilterBean = new CoachFilterBean();
                        if (data != null) {
                            coachFilterBean.setGymName(data.name);
                            // A latitude or longitude of exactly 0 counts as missing, and the
                            // device location is used instead when it is available.
                            if (data.latitude != 0 && data.longitude != 0) {
                                coachFilterBean.setLatitude(data.latitude);
                                coachFilterBean.setLongitude(data.longitude);
                            } else if (App.getInstance().getLocation() != null) {
                                coachFilterBean.setLatitude(App.getInstance().getLocation().getLatitude());
                                coachFilterBean.setLongitude(App.getInstance().getLocation().getLongitude());
                            }
                        }
                        getPresenter().findFamousCoach(coachFilterBean);
                    }
                });
        RxBus.getDefault().toObservable(Events.CitySelectEvent.class)
                .compose(this.<Events.CitySelectEvent>bind())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        CoachFilterBean filterBean = new CoachFilterBean();
                        // The selected city, with 市 removed, becomes both this filter's city and
                        // the remembered currentCity for later filter events.
                        filterBean.setCity(data.city.replace("市", ""));
                        currentCity = data.city.replace("市", "");
                        if (App.getInstance().getLocation() != null) {
                            filterBean.setLatitude(App.getInstance().getLocation().getLatitude());
                            filterBean.setLongitude(App.getInstance().getLocation().getLongitude());
                        }
                        getPresenter().findFamousCoach(filterBean);
                    }
                });
    }

    @Override
    protected CoachPresenter createPresenter() {
        return new CoachPresenter();
    }

    @Override
    public void obtainCoachList(List<FamousCoachBean> list) {
        setData(list);
    }
}
