/*
 * Drives the app's home page. On init it sets up the nav bar, inflates one header holding a
 * banner, a category grid, recommended users, training courses, news and topics, and asks the
 * presenter for home page data, using the current location when one is known. When the presenter
 * answers through obtainHomepageData, each header section is rebuilt from the bean, and the
 * sport-circle posts fill a two-column staggered list whose first row is that same header. Clicks
 * either launch activities or post RxBus string keys that switch tabs, often with a second key
 * sent later to pick a sub-page. A CitySelectEvent on the bus reloads the data for the chosen
 * city, and follow or unfollow results update the recommended-user adapter in place.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseFragment;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.HomePageGridAdapter;
import com.bm.bestrong.adapter.HomePageIndustryInformationAdapter;
import com.bm.bestrong.adapter.HomePageRecommendedPersonAdapter;
import com.bm.bestrong.adapter.HomePageTopicAdapter;
import com.bm.bestrong.adapter.HomePageTrainingCourseAdapter;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.NewHomePageDataBean;
import com.bm.bestrong.presenter.HomePagePresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.utils.GlideImageLoader;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.SpacesItemDecoration;
import com.bm.bestrong.view.course.course.ActionLibraryActivity;
import com.bm.bestrong.view.course.course.CourseDetailActivity;
import com.bm.bestrong.view.course.course.GlobalSearchActivity;
import com.bm.bestrong.view.interfaces.HomePageView;
import com.bm.bestrong.view.mine.SportCalendarActivity;
import com.bm.bestrong.view.movementcircle.DynamicDetailActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.multi.ItemViewDelegate;
import com.calmeto.utils.adapter.recycler.RecyclerMultiAdapter;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends AppBaseFragment<HomePageView, HomePagePresenter> implements HomePageView {

    /**
     * Title bar; its left item shows the city, and its right icon opens search.
     */
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_sport_circle)
    PtrAutoLoadMoreLayout<AutoLoadMoreRecyclerView> ptrSportCircle;

    private HomePageGridAdapter homePageGridAdapter;// 首页分类
    private HomePageRecommendedPersonAdapter homePageRecommendedPersonAdapter;// 推荐达人 适配器
    private HomePageTrainingCourseAdapter trainingCourseAdapter;// 训练课程介绍
    private HomePageIndustryInformationAdapter industryInformationAdapter;// 行业资讯
    private HomePageTopicAdapter topicAdapter;// 精选话题适配器
    /**
     * viewHolder and headView are created once in initHeader and reused on every data reload, so
     * the same header view is attached to each new circle adapter.
     */
    private HeaderViewHolder viewHolder;
    private View headView;
    /**
     * City sent with each request. It is null when no location was known at init and no city has
     * been picked yet, and pull-to-refresh reuses it.
     */
    private String city;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_homepage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        initNavBar();

        // The location is read once here. Without it, city, longitude and latitude are all sent as
        // null.
        city = App.getInstance().getLocation() == null ? null : App.getInstance().getLocation().getCity();
        if (App.getInstance().getLocation() == null) {
            getPresenter().getHomepageData(city, null, null);
        } else {
            // Coordinates are passed as strings built by concatenation, e.g. a longitude of 121.47
            // becomes "121.47".
            getPresenter().getHomepageData(city, App.getInstance().getLocation().getLongitude() + "", App.getInstance().getLocation().getLatitude() + "");
        }
        initHeader();
        initClassification();

        // City picks arriving on the bus replace the stored city, update the nav bar and reload
        // without coordinates, so later pull-to-refresh requests use that city too.
        RxBus.getDefault().toObservable(Events.CitySelectEvent.class)
                .compose(bind())
                .subscribe(new RxBusSubscriber<Events.CitySelectEvent>() {
                    @Override
                    public void receive(Events.CitySelectEvent data) {
                        nav.setCity(data.city);
                        city=data.city;
                        getPresenter().getHomepageData(city,null,null);
                    }
                });
    }



    private void initNavBar() {
        nav.hideBack();
        nav.setTitle(R.string.app_name);
        // The left item reads "定位中" until a location exists; otherwise it shows the location's
        // city passed through City.format. Tapping it opens CityActivity.
        nav.setLeftTextAndImage(R.mipmap.icon_homepage_location, App.getInstance().getLocation() == null ? "定位中" : City.format(App.getInstance().getLocation().getCity()), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(CityActivity.getLaunchIntent(v.getContext()));
            }
        });
        nav.setRightIcon(R.mipmap.icon_search_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext(),true));
            }
        });
    }



    @Override
    protected HomePagePresenter createPresenter() {
        return new HomePagePresenter();
    }

    // 初始化头部
    private void initHeader() {
        // Inflated with a null parent because the header is not placed in a layout here;
        // initSportCircle later attaches it as the list adapter's header view.
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_homepage_header, null);
        viewHolder = new HeaderViewHolder(headView);
        // Item decorations are added only here, once, so reloads that rebuild these lists'
        // adapters do not stack extra spacing.
        viewHolder.recommendPerson.addItemDecoration(new SpacesItemDecoration(5));
        viewHolder.topicRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
    }

    // 初始化banner
    private void initBanner(List<HomePageDataBean.BannerBean> bannerBeans) {
        // A null or empty banner list returns without touching the banner, so a reload with no
        // banners keeps the images already shown.
        if (bannerBeans == null || bannerBeans.size() == 0) return;
        // 设置banner 样式
        viewHolder.vBanner.setBannerStyle(1);
        // 设置指示器位置
        viewHolder.vBanner.setIndicatorGravity(7);
        // 设置图片加载器
        List<String> images = new ArrayList<>();
        // Only each banner's image URL is used, in list order.
        for (HomePageDataBean.BannerBean banner : bannerBeans) {
            images.add(banner.getImg());
        }
        viewHolder.vBanner.setImages(images)
                .setImageLoader(new GlideImageLoader()).start();
    }

    // 初始化首页分类
    private void initClassification() {
        homePageGridAdapter = new HomePageGridAdapter(getViewContext());
        // Categories come from a local DataCreator list, not from the server, so the positions in
        // the switch below follow that list's order.
        homePageGridAdapter.replaceAll(DataCreator.getHomePageClassificationBean());
        viewHolder.gvClassification.setAdapter(homePageGridAdapter);
        viewHolder.gvClassification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1, 7 and 8 open an activity directly. The other handled positions
                // post a tab-switch key at once and, 100 ms later on the main looper, a second key
                // choosing the page inside that tab, so the second key always follows the first.
                switch (position) {
                    case 0:
                        startActivity(RunReadyActivity.getLaunchIntent(getViewContext()));
                        break;
                    case 1:
                        startActivity(RidingReadyActivity.getLaunchIntent(getViewContext()));
                        break;
                    case 2:
                        // E.g. position 2 sends "KEY_CHANGE_TO_CIRCLE" now and
                        // "KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA" 100 ms later.
                        RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_COCHA");
                            }
                        }, 100);
                        break;
                    case 3:
                        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_COURSE");
                            }
                        }, 100);
                        break;
                    case 4:
                        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_CHEATS");
                            }
                        }, 100);
                        break;
                    case 5:
                        RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                            }
                        }, 100);
                        break;
                    case 6:
                        RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_APPOINTMENT");
                            }
                        }, 100);
                        break;
                    case 7:
                        startActivity(ActionLibraryActivity.getLaunchIntent(getViewContext()));
                        break;
                    case 8:
                        startActivity(SportCalendarActivity.getLaunchIntent(getViewContext()));
                        break;
                    case 9:
                        RxBus.getDefault().send("KEY_CHANGE_TO_COURSE");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RxBus.getDefault().send("KEY_COURSE_FRAGMENT_CHANGE_TO_MENU");
                            }
                        }, 100);
                        // Positions above 9 match no case and do nothing.
                        break;

                }
            }
        });
    }

    // 初始化推荐达人
    private void initRecommendedPerson(List<HomePageDataBean.RecommendUsersBean> usersBeans) {
        // A null or empty list hides the recycler view. In that case no adapter, layout manager or
        // section-header click listener is set on this call.
        if (usersBeans==null||usersBeans.size()==0){
            viewHolder.recommendPerson.setVisibility(View.GONE);
        }else {
            viewHolder.recommendPerson.setVisibility(View.VISIBLE);

            // Each call builds a fresh layout manager and adapter, so a reload discards any follow
            // flags changed locally since the last load.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.recommendPerson.setHasFixedSize(true);
            viewHolder.recommendPerson.setLayoutManager(layoutManager);
            homePageRecommendedPersonAdapter = new HomePageRecommendedPersonAdapter(getViewContext());
            if (usersBeans != null)
                homePageRecommendedPersonAdapter.replaceAll(usersBeans);
            viewHolder.recommendPerson.requestDisallowInterceptTouchEvent(true);
            viewHolder.recommendPerson.setAdapter(homePageRecommendedPersonAdapter);
            viewHolder.llTalentRecommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                    // Even with a 0 ms delay, both follow-up keys are posted to a later turn of
                    // the main loop rather than sent inline; the ACTIVE key goes first, then the
                    // RECOMMEND key.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                            RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE_CHANGE_TO_RECOMMEND");
                        }
                    }, 0);
                }
            });

            homePageRecommendedPersonAdapter.setRecommendPersonClick(new HomePageRecommendedPersonAdapter.onRecommendPersonClick() {
                @Override
                public void onRecommendPersonClick(int position) {
                    // The user id is turned into a string by concatenating it with an empty
                    // string.
                    startActivity(PersonalDetailActivity.getLauncher(getContext(),""+homePageRecommendedPersonAdapter.getItem(position).getUserId()));
                }

                @Override
                public void onAddCareClickListener(int position) {
                    // The tapped item's friend flag picks follow or unfollow. The position is
                    // passed to the presenter and comes back in followSuccess or unFollowSuccess,
                    // which update that same item.
                    if (homePageRecommendedPersonAdapter.getItem(position).isIsFriend()){
                        getPresenter().unFollow(homePageRecommendedPersonAdapter.getItem(position).getUserId(),position);
                    }else {
                        getPresenter().follow(homePageRecommendedPersonAdapter.getItem(position).getUserId(),position);
                    }
                }
            });

        }
    }

    // 初始化训练课程介绍
    private void initTrainingCourseIntroduce(List<HomePageDataBean.CoursesBean> coursesBeans) {
        // The adapter is replaced on every reload. A null list leaves it empty, but the grid still
        // receives it and stays visible.
        trainingCourseAdapter = new HomePageTrainingCourseAdapter(getViewContext());
        if (coursesBeans != null)
            trainingCourseAdapter.replaceAll(coursesBeans);
        viewHolder.llIntroduceTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RecommendCourseActivity.getLaunchIntent(getViewContext()));
            }
        });
        viewHolder.gvTrainingCourse.setAdapter(trainingCourseAdapter);
        viewHolder.gvTrainingCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The course id of the tapped grid item is passed straight to the detail screen.
                startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(),trainingCourseAdapter.getItem(position).getCourseId()));
            }
        });
    }

    // 初始化行业资讯
    private void initIndustryInformation(List<HomePageDataBean.NewsBean> news) {
        // Unlike the recommended users, this adapter is attached even when there is no news; only
        // the list's visibility changes.
        industryInformationAdapter = new HomePageIndustryInformationAdapter(getViewContext());
        if (news != null && news.size() > 0){
            viewHolder.lsIndustryInformation.setVisibility(View.VISIBLE);
            industryInformationAdapter.replaceAll(news);
        }else {
            viewHolder.lsIndustryInformation.setVisibility(View.GONE);
        }
        viewHolder.lsIndustryInformation.setAdapter(industryInformationAdapter);
        // The adapter's header callback opens the full news list, while a row tap opens that row's
        // detail by its news id.
        industryInformationAdapter.setOnHeaderClickListener(new HomePageIndustryInformationAdapter.onHeaderClickListener() {
            @Override
            public void onHeaderClick() {
                startActivity(IndustryInformationActivity.getLaunchIntent(getViewContext()));
            }
        });
        viewHolder.lsIndustryInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 跳转到行业资讯详情
                startActivity(IndustryInformationDetailActivity.getLaunchIntent(getViewContext(), industryInformationAdapter.getItem(position).getNewsId()));
            }
        });
    }

    // 初始化精选话题
    private void initTopic(List<HomePageDataBean.TopicsBeanX> topicsBeans) {
        // Rebuilt as a horizontal list on every reload. Unlike the recommended users, it stays
        // visible when the topic list is empty.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.topicRecyclerView.setHasFixedSize(true);
        viewHolder.topicRecyclerView.setLayoutManager(layoutManager);
        topicAdapter = new HomePageTopicAdapter(getViewContext());
        if (topicsBeans != null)
            topicAdapter.replaceAll(topicsBeans);
        viewHolder.topicRecyclerView.setAdapter(topicAdapter);

        viewHolder.llSelectedTopics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到精选话题
                startActivity(SelectedTopicsActivity.getLaunchIntent(getViewContext()));
            }
        });

        // A topic tap passes both the topic id and its text to the detail screen.
        topicAdapter.setonTopicClickListener(new HomePageTopicAdapter.onTopicClickListener() {
            @Override
            public void onTopicClick(int position) {
                // 跳转到话题圈详情
                startActivity(TopicDetailActivity.getLaunchIntent(getViewContext(),topicAdapter.getItem(position).getTopicId(),topicAdapter.getItem(position).getTopic()));
            }
        });

    }

    // 初始化运动圈
    private void initSportCircle(final List<HomePageDataBean.CirclesBean> circlesBeans) {
        // A new multi-type adapter is built on each load. Its two delegates split items by
        // position parity: even positions go to CardShortDelegate and odd ones to
        // CardLongDelegate.
        RecyclerMultiAdapter<HomePageDataBean.CirclesBean> adapter = new RecyclerMultiAdapter<>(getViewContext());
        adapter.addItemViewDelegate(new CardShortDelegate());
        adapter.addItemViewDelegate(new CardLongDelegate());
        // Two columns laid out vertically, so cards of different heights stagger.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        ptrSportCircle.getPtrView().setLayoutManager(layoutManager);
        // The reused headView becomes the list's header, ahead of the circle items.
        adapter.addHeaderView(headView);
        if (circlesBeans != null)
            adapter.replaceAll(circlesBeans);
        ptrSportCircle.getPtrView().setAdapter(adapter);
        // Load-more ends at once with complete(), so no further pages are fetched. A manual pull
        // reloads the whole page with the stored city and no coordinates, while auto refreshes are
        // skipped by the isAutoRefresh check.
        ptrSportCircle.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                ptrSportCircle.complete();
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                if (!frame.isAutoRefresh()) {
                    getPresenter().getHomepageData(city, null, null);
                }
            }
        });
        // Keeps horizontal drags, such as those in the banner and the horizontal lists, from
        // starting a pull refresh.
        ptrSportCircle.disableWhenHorizontalMove(true);
    }


    @Override
    public void obtainHomepageData(HomePageDataBean data) {
        // Ends a manual refresh's indicator before rebuilding. On the first load nothing is
        // refreshing, so this step is skipped.
        if (ptrSportCircle.isRefreshing())
            ptrSportCircle.refreshComplete();
        // Header sections are filled first, then initSportCircle builds the new list adapter,
        // which attaches the header again.
        initBanner(data.getBanner());
        initRecommendedPerson(data.getRecommendUsers());
        initTrainingCourseIntroduce(data.getCourses());
        initIndustryInformation(data.getNews());
        initTopic(data.getTopics());
        initSportCircle(data.getCircles());
    }

    @Override
    public void obtainNewHomepageData(NewHomePageDataBean data) {

    }

    /**
     * 关注达人回调
     * @param position
     */
    @Override
    public void followSuccess(int position) {
        // The position is the one passed to follow from onAddCareClickListener. The flag is
        // flipped locally without refetching, and notifyDataSetChanged redraws every item.
        ToastMgr.show("关注成功");
        homePageRecommendedPersonAdapter.getItem(position).setIsFriend(true);
        homePageRecommendedPersonAdapter.notifyDataSetChanged();
    }
    @Override
    public void obtainCourseTypeList(List<CourseTypeBean> list) {

    }
    /**
     * 取消关注达人回调
     * @param position
     */
    @Override
    public void unFollowSuccess(int position) {
        // Mirror of followSuccess: clears the friend flag of the item at that position and redraws
        // the list.
        ToastMgr.show("取消关注成功");
        homePageRecommendedPersonAdapter.getItem(position).setIsFriend(false);
        homePageRecommendedPersonAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the header's views, annotated for ButterKnife binding against the inflated header. It
     * also handles the circle entry's click.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.v_banner)
        Banner vBanner;
        @Bind(R.id.gv_classification)
        NoScrollingGridView gvClassification;
        @Bind(R.id.recommend_recycler_view)
        RecyclerView recommendPerson;
        @Bind(R.id.gv_training_course)
        NoScrollingGridView gvTrainingCourse;
        @Bind(R.id.ls_industry_information)
        NoScrollingListView lsIndustryInformation;
        @Bind(R.id.topic_recycler_view)
        RecyclerView topicRecyclerView;
        @Bind(R.id.ll_talent_recommend)
        RelativeLayout llTalentRecommend;
        @Bind(R.id.ll_selected_topics)
        RelativeLayout llSelectedTopics;
        @Bind(R.id.ll_introduce_train)
        LinearLayout llIntroduceTrain;

        public HeaderViewHolder(View view) {
            super(view);

        }
        /**
         * Only ll_circle is handled. It switches to the circle tab, then after 100 ms to that
         * tab's active page, the same keys as category position 5.
         */
        @OnClick({ R.id.ll_circle})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_circle:
                    RxBus.getDefault().send("KEY_CHANGE_TO_CIRCLE");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RxBus.getDefault().send("KEY_CIRCLE_FRAGMENT_CHANGE_TO_ACTIVE");
                        }
                    }, 100);

                    break;
            }
        }

    }

    /**
     * Binds circle posts at even positions into a rounded card showing avatar, nickname, collect
     * count and only the first photo, or null to the loader when there are no photos.
     */
    class CardShortDelegate implements ItemViewDelegate<HomePageDataBean.CirclesBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sport_circle_long;
        }

        @Override
        public boolean isForViewType(HomePageDataBean.CirclesBean item, int position) {
            // Matches positions 0, 2, 4 and so on; together with CardLongDelegate, every position
            // matches exactly one delegate.
            return position % 2 == 0;
        }

        @Override
        public void convert(BaseAdapterHelper helper, final HomePageDataBean.CirclesBean item, int position) {
            CardView cardView = (CardView) helper.getView(R.id.cardView);
            // The radius is 10 dp converted to pixels, while the elevation value 10 is passed
            // unconverted.
            cardView.setRadius(DisplayUtil.dip2px(getViewContext(), 10));
            cardView.setCardElevation(10);
            // The title joins topic and content with null parts replaced by an empty string, e.g.
            // topic "#run" with null content gives "#run".
            helper.setText(R.id.tv_title,(item.getTopic()!=null?item.getTopic():"")+(item.getContent()!=null?item.getContent():""));
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(),(ImageView)helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
            helper.setText(R.id.tv_username,item.getNickName());
            helper.setText(R.id.tv_collect,""+item.getCollectCount());
            // 加载圆角图片
            GlideLoadUtil.loadWithDefaultWithCorner(getViewContext(),(ImageView)helper.getView(R.id.iv_image), item.getPhotos()==null||item.getPhotos().isEmpty()?null:ImageUrl.getPublicSpaceCompleteUrl((String) item.getPhotos().get(0)),10);
            // A card tap opens the post's detail, passing the circle id and user id as strings.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(DynamicDetailActivity.getLaunchIntent(getActivity(), item.getCircleId() + "", item.getUserId() + ""));
                }
            });
        }
    }

    /**
     * Binds circle posts at odd positions, using the same layout and fields as CardShortDelegate.
     */
    class CardLongDelegate implements ItemViewDelegate<HomePageDataBean.CirclesBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_sport_circle_long;
        }

        @Override
        public boolean isForViewType(HomePageDataBean.CirclesBean item, int position) {
            // Matches positions 1, 3, 5 and so on.
            return position % 2 == 1;
        }

        @Override
        public void convert(BaseAdapterHelper helper, final HomePageDataBean.CirclesBean item, int position) {
            CardView cardView = (CardView) helper.getView(R.id.cardView);
            cardView.setRadius(DisplayUtil.dip2px(getViewContext(), 10));
            cardView.setCardElevation(10);
            helper.setText(R.id.tv_title,(item.getTopic()!=null?item.getTopic():"")+(item.getContent()!=null?item.getContent():""));
            GlideLoadUtil.loadWithDefaultCircle(getViewContext(),(ImageView)helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
            helper.setText(R.id.tv_username,item.getNickName());
            helper.setText(R.id.tv_collect,""+item.getCollectCount());
            // 加载圆角图片
            GlideLoadUtil.loadWithDefaultWithCorner(getViewContext(),(ImageView)helper.getView(R.id.iv_image), item.getPhotos()==null||item.getPhotos().isEmpty()?null:ImageUrl.getPublicSpaceCompleteUrl((String) item.getPhotos().get(0)),10);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(DynamicDetailActivity.getLaunchIntent(getActivity(), item.getCircleId() + "", item.getUserId() + ""));
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewHolder.unBind();
    }
}
