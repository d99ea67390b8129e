/*
 * Shows the training tab: a vertical pull-to-refresh list whose first item is an inflated header,
 * followed by recommended sections. The header holds a banner, the user's joined courses with a
 * block shown when there are none, and three navigation rows. init builds the header first because
 * the banner, the joined-course list and the recycler adapter all use it. TrainPresenter sends
 * data back through the TrainView callbacks: banners, joined courses or the no-course signal,
 * course types kept for the all-courses screen, and recommended sections flattened into
 * alternating title and course-strip rows. Opening a course, or one of three banner link types,
 * requires hasAuth above zero; otherwise a toast is shown.
 */
package com.bm.bestrong.view.course.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.NewToLearnAdapter;
import com.bm.bestrong.adapter.TheCourseIJoinAdapter;
import com.bm.bestrong.module.bean.CommonTypeBean;
import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseTypeBean;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.presenter.TrainPresenter;
import com.bm.bestrong.utils.BannerUtils;
import com.bm.bestrong.utils.GlideImageLoader;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TrainView;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.multi.ItemViewDelegate;
import com.calmeto.utils.adapter.recycler.RecyclerMultiAdapter;
import com.calmeto.views.NoScrollingListView;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrLollipopLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TrainFragment extends BaseFragment<TrainView, TrainPresenter> implements TrainView {

    @Bind(R.id.ptr_refresh)
        PtrLollipopLayout refreshLayout;
    @Bind(R.id.new_learn_recycler_view)
    RecyclerView newLearnRecyclerView;
    /**
     * Inflated once in initHeader and added to introduceAdapter as its header, so the banner and
     * joined courses scroll with the recommended rows.
     */
    private View headView;
    private HeaderViewHolder viewHolder;
    private TheCourseIJoinAdapter courseIJoinAdapter;
    /**
     * Set by obtainCourseTypeList with an extra leading all entry and read when the all-training
     * row is tapped; it is null until the presenter delivers the types.
     */
    private List<CourseTypeBean> courseTypeBeans;
    /**
     * Holds the flattened recommended rows; each row is drawn by whichever of the two delegates
     * matches its type value.
     */
    private RecyclerMultiAdapter<CommonTypeBean> introduceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_train;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: initHeader creates headView and viewHolder, which initBanner,
        // initNewToLearn and initCourseIJoin all use.
        initHeader();
        initBanner();
        initNewToLearn();
        initCourseIJoin();

        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setRefreshCallback(new PtrLollipopLayout.RefreshCallback() {
            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // The refresh indicator is closed at once rather than when the data arrives.
                // presenter.onStart is then called again, and the joined courses are requested for
                // the current token with page 1 and the other four arguments null.
                refreshLayout.complete();
                presenter.onStart();
                presenter.findCourseListIJoin(UserHelper.getUserToken(), 1,null,null,null,null);
            }
        });
    }

    @Override
    protected TrainPresenter createPresenter() {
        return new TrainPresenter();
    }

    //动态设置banner
    private void initBanner() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        //屏幕宽度
        int width = dm.widthPixels;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.vBanner.getLayoutParams();
        // The banner height keeps a 340:1080 ratio to the screen width. A 1080 px wide screen
        // gives 340 px; a 720 px screen gives 244800 / 1080 = 226 after integer division. The
        // value is written into the view's existing params object.
        params.height = width * 340 / 1080;
        viewHolder.vBanner.setIndicatorGravity(6);
    }

    /**
     * 参加的训练营
     */
    private void initCourseIJoin() {
        courseIJoinAdapter = new TheCourseIJoinAdapter(getViewContext());
        viewHolder.lsCourseJoin.setAdapter(courseIJoinAdapter);
        viewHolder.lsCourseJoin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A joined course opens only when hasAuth is above zero; zero or below shows the
                // permission toast and nothing opens.
                if (courseIJoinAdapter.getItem(position).hasAuth <= 0) {
                    ToastMgr.show("您还没有课程权限，请关注【聚动圈】公众号获取");
                    return;
                }
                startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(), courseIJoinAdapter.getItem(position).getCourseId()));
            }
        });
    }

    private void initHeader() {
        // Inflated with a null parent because the header is attached later through
        // introduceAdapter.addHeaderView.
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_train_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }

    @Override
    public void obtainBannerList(final List<CourseBannerBean> list) {
        // The listener captures this list, so a banner position indexes the same list the image
        // URLs below are built from.
        viewHolder.vBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Link types other than the three checked below open without any permission check.
                // Every allowed banner is routed by BannerUtils.enterToPage using its link fields.
                CourseBannerBean banner = list.get(position);
                // course, motion and topic details need permission
                if ((banner.getLinkType().equals("courseDetail") || banner.getLinkType().equals("motionDetail") || banner.getLinkType().equals("esoDetail"))
                        && banner.hasAuth <= 0) {
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                    return;
                }
                BannerUtils.enterToPage(getViewContext(), banner.getTitle(), banner.getLinkType(), banner.linkId, banner.linkName,banner.linkId2,banner.getContent(),banner.getImg());
            }
        });

        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Each image path is expanded to a full URL before the banner loads it with
            // GlideImageLoader.
            images.add(ImageUrl.getPublicSpaceCompleteUrl(list.get(i).getImg()));
        }
        viewHolder.vBanner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    public void obtainCourseList(List<CourseBean> list) {
        // Joined courses replace the not-joined block; obtainNoJoinCourse swaps the two back.
        courseIJoinAdapter.replaceAll(list);
        viewHolder.lsCourseJoin.setVisibility(View.VISIBLE);
        viewHolder.llNotJoin.setVisibility(View.GONE);
    }

    @Override
    public void obtainPushList(List<NewToLearnBean> list) {
        introduceAdapter.replaceAll(processRecommendData(list));
    }


    @Override
    public void obtainCourseTypeList(List<CourseTypeBean> list) {
        // Puts a "全部" type with an empty id in front of the list the presenter passed in, changing
        // that list itself. Server types [A, B] are stored as [全部, A, B].
        CourseTypeBean allTpye = new CourseTypeBean();
        allTpye.setCourseTypeId("");
        allTpye.setCourseTypeName("全部");
        list.add(0, allTpye);
        courseTypeBeans = list;
    }

    @Override
    public void obtainNoJoinCourse() {
        viewHolder.lsCourseJoin.setVisibility(View.GONE);
        viewHolder.llNotJoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }


    //初始化新学提升
    private void initNewToLearn() {
        // The outer list scrolls vertically; each type 0 row holds its own horizontal list, built
        // in NewToLearnRecycle.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newLearnRecyclerView.setLayoutManager(layoutManager);

        introduceAdapter = new RecyclerMultiAdapter<>(getViewContext());
        introduceAdapter.addHeaderView(headView);
        introduceAdapter.addItemViewDelegate(new NewToLearnHeader());
        introduceAdapter.addItemViewDelegate(new NewToLearnRecycle());
        newLearnRecyclerView.setAdapter(introduceAdapter);
    }

    class NewToLearnHeader implements ItemViewDelegate<CommonTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_new_to_learn_header;
        }

        @Override
        public boolean isForViewType(CommonTypeBean item, int position) {
            // Type 1 rows carry a whole NewToLearnBean; tapping its title opens the introduction
            // screen for that push.
            return item.type == 1;
        }

        @Override
        public void convert(BaseAdapterHelper helper, CommonTypeBean item, int position) {
            final NewToLearnBean newToLearnBean = (NewToLearnBean) item.data;
            helper.setText(R.id.tv_class_name, newToLearnBean.getPushTitle());
            helper.setOnClickListener(R.id.ll_layout_header, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(IntroduceCourseActivity.getLaunchIntent(getViewContext(), newToLearnBean.getPushId(), newToLearnBean.getPushTitle()));
                }
            });

        }
    }

    class NewToLearnRecycle implements ItemViewDelegate<CommonTypeBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_new_to_learn_recycle;
        }

        @Override
        public boolean isForViewType(CommonTypeBean item, int position) {
            // Type 0 rows carry the bean's inner ListBean list, shown as a horizontal course
            // strip.
            return item.type == 0;
        }

        @Override
        public void convert(BaseAdapterHelper helper, CommonTypeBean item, int position) {
            List<NewToLearnBean.ListBean> listBean = (List<NewToLearnBean.ListBean>) item.data;

            // A new layout manager and a new adapter are made on every bind, so a recycled row
            // shows the current section's courses and not the previous section's.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            final NewToLearnAdapter adapter = new NewToLearnAdapter(getViewContext());
            adapter.setOnCourseClickListener(new NewToLearnAdapter.OnCourseClickListener() {
                @Override
                public void OnCourseClicked(int position) {

                    // This is the same rule as for the joined-course list: hasAuth of zero or
                    // below blocks opening the course.
                    if (adapter.getItem(position).hasAuth <= 0) {
                        ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                        return;
                    }
                    startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(),adapter.getItem(position).getCourseId()));
                }
            });
            adapter.replaceAll(listBean);

            RecyclerView recyclerView = helper.getView(R.id.new_to_learn_recycle_view);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);

        }
    }

    private List<CommonTypeBean> processRecommendData(List<NewToLearnBean> list) {
        List<CommonTypeBean> listData = new ArrayList<>();
        // Null or empty input returns null rather than an empty list, and obtainPushList passes
        // that null to replaceAll.
        if (list == null || list.size() == 0) {
            listData = null;
        } else {
            // Each push becomes two rows in order: its title row (type 1), then its course strip
            // (type 0). Two pushes give types [1, 0, 1, 0], which matches the delegates'
            // isForViewType checks.
            for (int i = 0; i < list.size(); i++) {
                listData.add(new CommonTypeBean(1, list.get(i)));
                listData.add(new CommonTypeBean(0, list.get(i).getList()));
            }
        }
        return listData;
    }

    /**
     * Holds the header's views, which TrainFragment$HeaderViewHolder$$ViewBinder binds. It is an
     * inner class so its click handler can call the fragment's startActivity and read
     * courseTypeBeans.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.v_banner)
        Banner vBanner;
        @Bind(R.id.ls_course_join)
        NoScrollingListView lsCourseJoin;
        @Bind(R.id.ll_not_join)
        LinearLayout llNotJoin;


        @OnClick({R.id.ll_all_train, R.id.ll_sport_library, R.id.ll_see_course_all})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                //所有训练营
                case R.id.ll_all_train:
                    startActivity(AllCourseActivity.getLaunchIntent(getViewContext(), courseTypeBeans));
                    break;
                case R.id.ll_sport_library:
                    startActivity(ActionLibraryActivity.getLaunchIntent(getViewContext()));
                    break;
                case R.id.ll_see_course_all:
                    startActivity(TheCourseIJoinActivity.getLaunchIntent(getViewContext()));
                    break;
            }
        }

        public HeaderViewHolder(View view) {
            super(view);
        }
    }

}
