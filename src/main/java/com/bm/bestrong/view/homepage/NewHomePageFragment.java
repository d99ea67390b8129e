/*
 * Builds the home screen from a city and location. On startup, init prepares the nav bar,
 * pull-to-refresh and a fixed shortcut grid. It then asks HomePagePresenter for data with the city
 * and, when a location is known, its longitude and latitude. The presenter answers through
 * obtainNewHomepageData, which rebuilds the banner and five list sections and shows or hides each
 * by whether it has data. The city field is shared by the first load, the RxBus city-select
 * subscription and pull-to-refresh, so every reload reuses the last city set. Moves to other tabs
 * are sent as RxBus string keys, with a second key 100 ms later picking the sub-page.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.HomePageAppointmentAdapter;
import com.bm.bestrong.adapter.HomePageCircleAdapter;
import com.bm.bestrong.adapter.HomePageCoachAdapter;
import com.bm.bestrong.adapter.HomePageCourseAdapter;
import com.bm.bestrong.adapter.HomePageGridAdapter;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.bm.bestrong.presenter.HomePagePresenter;
import com.bm.bestrong.utils.BannerUtils;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.GlideImageLoader;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.course.cheats.CheatsInComeActivity;
import com.bm.bestrong.view.course.course.ActionLibraryActivity;
import com.bm.bestrong.view.course.course.AllCourseActivity;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.bm.bestrong.view.course.course.GlobalSearchActivity;
import com.bm.bestrong.view.interfaces.HomePageView;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.CircleImageView;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrLollipopLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own HomePageView, so presenter callbacks such as obtainNewHomepageData and
 * obtainCourseTypeList arrive on this fragment.
 */
public class NewHomePageFragment extends AppBaseFragment<HomePageView, HomePagePresenter> implements HomePageView {

    @Bind(R.id.ptr_refresh)
    PtrLollipopLayout refreshLayout;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.v_banner)
    Banner vBanner;
    @Bind(R.id.gv_classification)
    NoScrollingGridView gvClassification;
    @Bind(R.id.ll_appointment)
    LinearLayout appointmentLayout;
    @Bind(R.id.lv_appointment)
    NoScrollingListView lvAppointment;
    @Bind(R.id.ll_coach)
    LinearLayout coachLayout;
    @Bind(R.id.coach_recycler_view)
    RecyclerView coachRecyclerView;
    @Bind(R.id.ll_course)
    LinearLayout courseLayout;
    @Bind(R.id.course_recycler_view)
    RecyclerView courseRecyclerView;
    @Bind(R.id.ll_circle_root)
    LinearLayout circleLayout;
    @Bind(R.id.gv_circle)
    NoScrollingGridView circleGridView;
    @Bind(R.id.ll_millionaire)
    LinearLayout millionaireLayout;
    @Bind(R.id.ll_millionaire_first)
    LinearLayout millionaireFirstLayout;
    @Bind(R.id.iv_millionaire_first_avatar)
    CircleImageView firstAvatarView;
    @Bind(R.id.tv_millionaire_first_nickname)
    TextView firstNickNameView;
    @Bind(R.id.tv_millionaire_first_amount)
    TextView firstAmountView;
    @Bind(R.id.ll_millionaire_second)
    LinearLayout millionaireSecondLayout;
    @Bind(R.id.iv_millionaire_second_avatar)
    CircleImageView secondAvatarView;
    @Bind(R.id.tv_millionaire_second_nickname)
    TextView secondNickNameView;
    @Bind(R.id.tv_millionaire_second_amount)
    TextView secondAmountView;
    @Bind(R.id.ll_millionaire_third)
    LinearLayout millionaireThirdLayout;
    @Bind(R.id.iv_millionaire_third_avatar)
    CircleImageView thirdAvatarView;
    @Bind(R.id.tv_millionaire_third_nickname)
    TextView thirdNickNameView;
    @Bind(R.id.tv_millionaire_third_amount)
    TextView thirdAmountView;

    /**
     * Set only by obtainCourseTypeList, with an added "all" entry at index 0, and handed to
     * AllCourseActivity from the course header. It stays null until that callback has run.
     */
    private List<CourseTypeBean> courseTypeBeans;
    /**
     * Each init method builds a fresh adapter on every data load instead of reusing these.
     */
    private HomePageAppointmentAdapter appointmentAdapter;
    private HomePageCoachAdapter coachAdapter;
    private HomePageCourseAdapter courseAdapter;
    private HomePageCircleAdapter circleAdapter;
    private HomePageGridAdapter homePageGridAdapter;
    /**
     * City name sent as the first argument of every data request. It is null when no location fix
     * exists, has "市" removed when taken from the location, and becomes "" when the selected city
     * is "全国".
     */
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_homepage_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initNavBar();
        initClassification();

        // The location is read twice, so a null location leaves city null and the nav label
        // untouched here. When it is set, this label overwrites the one initNavBar set from
        // City.format. Example: a five-character name shows as its first four characters plus
        // "...", while a four-character name shows whole.
        city = App.getInstance().getLocation() == null ? null : App.getInstance().getLocation().getCity();
        if (city != null) {
            city = city.replace("市", "");
            if (city.length() > 4) {
                nav.setCity(city.substring(0, 4) + "...");
            } else {
                nav.setCity(city);
            }
        }

        // The coordinates are turned into strings by concatenating "". With no location, both are
        // null, and the request then relies on city alone.
        if (App.getInstance().getLocation() == null) {
            getPresenter().getNewHomepageData(city, null, null, null);
        } else {
            getPresenter().getNewHomepageData(city, App.getInstance().getLocation().getLongitude() + "", App.getInstance().getLocation().getLatitude() + "", null);
        }

        // 定位切换城市
        RxBus.getDefault().toObservable(Events.CitySelectEvent.class).compose(this.<Events.CitySelectEvent>bind())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        // The event's city replaces the field as given. The label uses the same
                        // four-character truncation as at startup.
                        city = data.city;
                        if (city != null) {
                            if (city.length() > 4) {
                                nav.setCity(city.substring(0, 4) + "...");
                            } else {
                                nav.setCity(city);
                            }
                        }
                        // The check runs after the label is set, so the bar still shows "全国" while
                        // the request gets an empty city.
                        if ("全国".equals(city)) {
                            city = "";
                        }
                        // Reloads with the new city, using the same branching on location as the
                        // first load.
                        if (App.getInstance().getLocation() == null) {
                            getPresenter().getNewHomepageData(city, null, null, null);
                        } else {
                            getPresenter().getNewHomepageData(city, App.getInstance().getLocation().getLongitude() + "", App.getInstance().getLocation().getLatitude() + "", null);
                        }
                    }

                });
    }

    /**
     * Shared reload used by pull-to-refresh. It sends whatever city was last stored, plus the
     * current coordinates if a location exists.
     */
    private void refreshData() {
        if (App.getInstance().getLocation() == null) {
            getPresenter().getNewHomepageData(city, null, null, null);
        } else {
            getPresenter().getNewHomepageData(city, App.getInstance().getLocation().getLongitude() + "", App.getInstance().getLocation().getLatitude() + "", null);
        }
    }

    private void initNavBar() {
        nav.hideBack();
        nav.setImageTitle(0);
        // The left item shows "定位中" until a location exists, otherwise the formatted located city.
        // Tapping it opens CityActivity.
        nav.setLeftTextAndImage(R.mipmap.icon_homepage_location, App.getInstance().getLocation() == null ? "定位中" : City.format(App.getInstance().getLocation().getCity()),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(CityActivity.getLaunchIntent(v.getContext()));
                    }
                });

        if (App.getInstance().getLocation() != null) {
            String cityTemp = City.format(App.getInstance().getLocation().getCity());
            // If City.format returns null, the city label is left as setLeftTextAndImage made it.
            if (cityTemp != null) {
                if (cityTemp.length() > 4) {
                    nav.setCity(cityTemp.substring(0, 4) + "...");
                } else {
                    nav.setCity(cityTemp);
                }
            }
        } else {
            nav.setCity("定位中...");
        }
        // The search icon opens the global search screen, passing true as its second argument.
        nav.setRightIcon(R.mipmap.icon_search_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext(), true));
            }
        });

        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setRefreshCallback(new PtrLollipopLayout.RefreshCallback() {
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // complete() runs before the request, so the refresh indicator closes at once. The
                // fresh data shows up later through obtainNewHomepageData.
                refreshLayout.complete();
                refreshData();
            }
        });
    }

    /**
     * Returns early for a null list. Otherwise it sets the click handling, then the images, and
     * only then starts the banner.
     */
    private void initBanner(final List<HomePageDataBean.BannerBean> bannerBeans) {
        if (bannerBeans == null || bannerBeans.size() < 0) return;
        vBanner.setBannerStyle(1);
        vBanner.setIndicatorGravity(6);
        vBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes bannerBeans directly. This works because the images
                // list below is built in the same order.
                HomePageDataBean.BannerBean banner = bannerBeans.get(position);
                // Links of these three types need hasAuth above 0. With hasAuth 0 or below, a
                // toast is shown and nothing opens.
                if ((banner.getLinkType().equals("courseDetail") || banner.getLinkType().equals("motionDetail") || banner.getLinkType().equals("esoDetail")) && banner.hasAuth <= 0) {
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                } else {
                    // Any other link type, or a permitted one, is handed to
                    // BannerUtils.enterToPage with the banner's title, type, ids, name, content
                    // and image.
                    BannerUtils.enterToPage(getViewContext(), banner.getTitle(), banner.getLinkType(), banner.linkId,
                            banner.linkName, banner.linkId2, banner.getContent(), banner.getImg());
                }
            }
        });
        List<String> images = new ArrayList<>();
        for (HomePageDataBean.BannerBean bannerBean : bannerBeans) {
            images.add(bannerBean.getImg());
        }
        // The image loader must be set before start() so the banner can load the collected URLs.
        vBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    /**
     * The grid items come from DataCreator, and the click switch below depends on that fixed order
     * of eight entries.
     */
    private void initClassification() {
        homePageGridAdapter = new HomePageGridAdapter(getViewContext());
        homePageGridAdapter.replaceAll(DataCreator.getNewHomePageClassificationBean());
        gvClassification.setAdapter(homePageGridAdapter);

        gvClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 7 each have a case, and any other position does nothing. Cases
                // that stay inside the app's tabs send RxBus keys, while the rest start an
                // activity.
                switch (position) {
                    case 0:
                        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                        // 先切换主页面，稍后再切换子页面
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_CHEATS");
                            }
                        }, 100);
                        break;
                    // 课程
                    case 1:
                        // Same two-step switch as position 0, with the course sub-page key.
                        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_COURSE");
                            }
                        }, 100);
                        break;
                    // 动作库
                    case 2:
                        startActivity(ActionLibraryActivity.getLaunchIntent(getViewContext()));
                        break;
                    // 约骑约跑
                    case 3:
                        // Switches to the circle tab, then after 100 ms to its appointment
                        // sub-page.
                        RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_APPOINTMENT");
                            }
                        }, 100);
                        break;
                    // 跑步准备
                    case 4:
                        startActivity(RunReadyActivity.getLaunchIntent(getViewContext()));
                        break;
                    // 骑行准备
                    case 5:
                        startActivity(RidingReadyActivity.getLaunchIntent(getViewContext()));
                        break;
                    case 6:
                        // Uses the same two keys as the coach header click in onViewClicked.
                        RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA");
                            }
                        }, 100);
                        break;
                    case 7:
                        startActivity(TrainingRecordActivity.getLaunchIntent(getViewContext()));
                        break;
                }
            }
        });
    }

    /**
     * Shows at most the first three appointments. For example, five items show positions 0, 1 and
     * 2, two items show both, and null or empty hides the section. The empty adapter is attached
     * first, so the list view always has one.
     */
    private void initAppointmentList(List<AppointmentDetail> appointmentList) {
        appointmentAdapter = new HomePageAppointmentAdapter(getViewContext());
        lvAppointment.setAdapter(appointmentAdapter);
        if (appointmentList != null && appointmentList.size() > 0) {
            appointmentLayout.setVisibility(View.VISIBLE);
            // Copies the first three items into a new list, so the adapter does not share the
            // caller's list.
            if (appointmentList.size() > 3) {
                List<AppointmentDetail> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    list.add(appointmentList.get(i));
                }
                appointmentAdapter.replaceAll(list);
            } else {
                appointmentAdapter.replaceAll(appointmentList);
            }
        } else {
            appointmentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a horizontal coach row. The adapter is attached only when coaches exist, and with
     * none the section is hidden without changing the recycler's adapter.
     */
    private void initFamouCoach(List<NewHomePageDataBean.FamousCoach> coachList) {
        coachAdapter = new HomePageCoachAdapter(getViewContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // setHasFixedSize tells the RecyclerView that adapter content changes do not alter its own
        // size.
        coachRecyclerView.setHasFixedSize(true);
        coachRecyclerView.setLayoutManager(layoutManager);
        if (coachList != null && coachList.size() > 0) {
            coachLayout.setVisibility(View.VISIBLE);
            coachAdapter.replaceAll(coachList);
            coachRecyclerView.setAdapter(coachAdapter);
        } else {
            coachLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three rank rows from the head of rankList. Three or more entries show all rows
     * and ignore the rest, two entries hide the third row, one entry hides the second and third,
     * and null or empty hides the whole section.
     */
    private void initMillionaire(final List<NewHomePageDataBean.MillionaireIncomeRank> rankList) {
        if (rankList == null || rankList.size() == 0) {
            millionaireLayout.setVisibility(View.GONE);
        } else {
            millionaireLayout.setVisibility(View.VISIBLE);
            if (rankList.size() >= 3) {
                millionaireFirstLayout.setVisibility(View.VISIBLE);
                millionaireSecondLayout.setVisibility(View.VISIBLE);
                millionaireThirdLayout.setVisibility(View.VISIBLE);

                // Avatars are completed into full URLs by ImageUrl before Glide loads them with a
                // circular default. Amounts get "元" appended.
                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), firstAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(0).avatar));
                firstNickNameView.setText(rankList.get(0).userName);
                firstAmountView.setText(rankList.get(0).amount + "元");

                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), secondAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(1).avatar));
                secondNickNameView.setText(rankList.get(1).userName);
                secondAmountView.setText(rankList.get(1).amount + "元");

                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), thirdAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(2).avatar));
                thirdNickNameView.setText(rankList.get(2).userName);
                thirdAmountView.setText(rankList.get(2).amount + "元");

                // Each avatar opens the profile of the user in the same rank slot. The handler
                // reads rankList when clicked and passes userId as a string.
                firstAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(0).userId + ""));
                    }
                });
                secondAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(1).userId + ""));
                    }
                });
                thirdAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(2).userId + ""));
                    }
                });
            } else if (rankList.size() == 2) {
                // With exactly two ranks, only the first two rows are filled and given click
                // handlers.
                millionaireFirstLayout.setVisibility(View.VISIBLE);
                millionaireSecondLayout.setVisibility(View.VISIBLE);
                millionaireThirdLayout.setVisibility(View.GONE);

                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), firstAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(0).avatar));
                firstNickNameView.setText(rankList.get(0).userName);
                firstAmountView.setText(rankList.get(0).amount + "元");

                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), secondAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(1).avatar));
                secondNickNameView.setText(rankList.get(1).userName);
                secondAmountView.setText(rankList.get(1).amount + "元");

                firstAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(0).userId + ""));
                    }
                });
                secondAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(1).userId + ""));
                    }
                });
            } else if (rankList.size() == 1) {
                // With one rank, only the first row is filled.
                millionaireFirstLayout.setVisibility(View.VISIBLE);
                millionaireSecondLayout.setVisibility(View.GONE);
                millionaireThirdLayout.setVisibility(View.GONE);
                firstNickNameView.setText(rankList.get(0).userName);
                GlideLoadUtil.loadWithDefaultCircle(getViewContext(), firstAvatarView, ImageUrl.getPublicSpaceCompleteUrl(rankList.get(0).avatar));
                firstAmountView.setText(rankList.get(0).amount + "元");

                firstAvatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(PersonalDetailActivity.getLauncher(getViewContext(), rankList.get(0).userId + ""));
                    }
                });
            }
        }
    }

    /**
     * Builds a horizontal course row. Any non-null list shows the section, including an empty one,
     * and only null hides it.
     */
    private void initCourse(List<HomePageDataBean.CoursesBean> courseList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseRecyclerView.setHasFixedSize(true);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseAdapter = new HomePageCourseAdapter(getViewContext());
        courseAdapter.setOnCourseClickListener(new HomePageCourseAdapter.OnCourseClickListener() {
            @Override
            public void OnCourseClicked(int position) {
                // The item is looked up again at click time. A course with hasAuth 0 or below
                // shows a toast and does not open its detail page.
                if (courseAdapter.getItem(position).hasAuth <= 0) {
                    ToastMgr.show("您还没有课程权限，请关注【聚动圈】公众号获取");
                    return;
                }
                startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(), courseAdapter.getItem(position).getCourseId()));
            }
        });
        if (courseList != null) {
            courseLayout.setVisibility(View.VISIBLE);
            courseAdapter.replaceAll(courseList);
            courseRecyclerView.setAdapter(courseAdapter);
        } else {
            courseLayout.setVisibility(View.GONE);
        }
    }

    private void initSportCircle(List<HomePageDataBean.CirclesBean> circlesBeans) {
        // Shows the circle grid only when circles exist. Otherwise the section is hidden and the
        // new adapter is never attached.
        circleAdapter = new HomePageCircleAdapter(getViewContext());
        if (circlesBeans != null && circlesBeans.size() > 0) {
            circleLayout.setVisibility(View.VISIBLE);
            circleAdapter.replaceAll(circlesBeans);
            circleGridView.setAdapter(circleAdapter);
        } else {
            circleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void obtainHomepageData(HomePageDataBean data) {

    }

    @Override
    public void obtainNewHomepageData(NewHomePageDataBean data) {
        initBanner(data.banner);
        initAppointmentList(data.datePageDtoList);
        initFamouCoach(data.famousCoaches);
        initMillionaire(data.millionaireIncomeRankList);
        initCourse(data.courses);
        initSportCircle(data.circles);
    }

    @Override
    public void followSuccess(int position) {

    }

    @Override
    public void unFollowSuccess(int position) {

    }

    /**
     * Inserts an entry named "全部" with an empty id at index 0 of the given list and keeps that
     * same list. For example, [A, B] becomes ["全部", A, B].
     */
    @Override
    public void obtainCourseTypeList(List<CourseTypeBean> list) {
        CourseTypeBean allTpye = new CourseTypeBean();
        allTpye.setCourseTypeId("");
        allTpye.setCourseTypeName("全部");
        list.add(0, allTpye);
        courseTypeBeans = list;
    }

    /**
     * Receives the four header clicks wired by the ViewBinder and dispatches by view id.
     */
    @OnClick({R.id.rl_millionaire, R.id.rl_course, R.id.rl_circle, R.id.rl_coach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_millionaire:
                startActivity(CheatsInComeActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.rl_course:
                // Passes the course types as currently held, which is null if obtainCourseTypeList
                // has not run yet.
                startActivity(AllCourseActivity.getLaunchIntent(getViewContext(), courseTypeBeans));
                break;
            case R.id.rl_circle:
                // Switches to the circle tab, then after 100 ms to its active sub-page.
                RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                    }
                }, 100);
                break;
            case R.id.rl_coach:
                // Same keys as grid position 6, so the coach header and that grid item lead to the
                // same sub-page.
                RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA");
                    }
                }, 100);
                break;
        }
    }
}
