/*
 * Shows a banner header above a list of coaches. The presenter delivers banner images and coaches
 * through the view callbacks, which feed the banner and the LibraryAdapter. Tapping a coach the
 * user has access to opens ActionListActivity with only the accessible coaches and the tapped
 * coach's index in that filtered list; any other tap shows a toast. init reads nav and listView
 * directly, so it needs the @Bind fields already set.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.LibraryAdapter;
import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.module.bean.SportLibraryBean;
import com.bm.bestrong.presenter.ActionLibraryPresenter;
import com.bm.bestrong.utils.GlideImageLoader;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.ActionLibraryView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.utils.ToastMgr;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ActionLibraryActivity extends BaseActivity<ActionLibraryView, ActionLibraryPresenter> implements ActionLibraryView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_library)
    ListView listView;

    /**
     * Inflated once in initHeader and added to the list as its first row, so each list position is
     * one more than the matching adapter index.
     */
    private View headView;//第一个item
    private HeaderViewHolder viewHolder;

    private LibraryAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, ActionLibraryActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_sport_library;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("动作库");

        // initHeader must run before initBanner, which reads viewHolder, and before addHeaderView,
        // which needs headView.
        initHeader();
        initBanner();
        adapter = new LibraryAdapter(getViewContext());
        // The header is attached before setAdapter, an order that older Android list views
        // require.
        listView.addHeaderView(headView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the header row, so position - 1 is the adapter index; a hasAuth
                // value above zero lets the user open this coach.
                if (adapter.getItem(position - 1).hasAuth > 0) {
                    List<MotionCoachBean.MotionCoach> motionCoachList = new ArrayList<>();
                    for (MotionCoachBean.MotionCoach motionCoach : adapter.getData()) {
                        if (motionCoach.hasAuth > 0) {
                            motionCoachList.add(motionCoach);
                        }
                    }
                    // Finds the tapped coach's index within the filtered list by comparing coachId
                    // values as strings. For example, if the accessible coaches have ids 5, 9 and
                    // 12 and coach 9 is tapped, the index is 1. The index stays 0 if nothing
                    // matches.
                    int currentClickPosition = 0;
                    for (int i = 0; i < motionCoachList.size(); i++) {
                        if (String.valueOf(adapter.getItem(position - 1).coachId).equals(String.valueOf(motionCoachList.get(i).coachId))) {
                            currentClickPosition = i;
                            break;
                        }
                    }
                    startActivity(ActionListActivity.getLaunchIntent(getViewContext(), motionCoachList, currentClickPosition));
                } else {
                    ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                }
            }
        });
    }

    private void initBanner() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Keeps the banner at a 375:118 width-to-height ratio; a 1080-pixel-wide screen gives 118
        // * 1080 / 375 = 339 after integer division.
        int height = 118 * width / 375;
        // The cast expects the banner's parent to be a LinearLayout, and the height is changed in
        // place on the existing params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.vBanner.getLayoutParams();
        params.height = height;
        viewHolder.vBanner.setIndicatorGravity(7);
    }

    private void initHeader() {
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_action_library_header, null);
        viewHolder = new HeaderViewHolder(headView);
    }

    @Override
    protected ActionLibraryPresenter createPresenter() {
        return new ActionLibraryPresenter();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    @Override
    public void obtainMotionLibrary(List<SportLibraryBean> data, boolean isRefresh) {
    }

    @Override
    public void obtainBannerList(List<CourseBannerBean> data) {
        // Each banner's image path is turned into a full URL first; the banner loads the URLs with
        // Glide once start is called.
        List<String> images = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            images.add(ImageUrl.getPublicSpaceCompleteUrl((data.get(i)).getImg()));
        }
        viewHolder.vBanner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    @Override
    public void obtainMotionCoach(List<MotionCoachBean.MotionCoach> coachList) {
        // Each delivery replaces the whole coach list rather than appending to it.
        adapter.replaceAll(coachList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @Bind fields after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Holds the header's banner; the binder for this class fills vBanner from the header view.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.v_banner)
        Banner vBanner;

        public HeaderViewHolder(View view) {
            super(view);
        }

    }

}
