/*
 * Shows the finish screen after a course: a two-page pager summarising the course and its videos,
 * dots marking the current page, the current weekday, date and time, and three feeling buttons.
 * init reads the course and video list from the launch intent, builds both pages and then the
 * dots, and preselects the first feeling to match the default level "0". Tapping the publish row
 * sends the result through CourseCompletePresenter; finishCourseSuccess then opens
 * NewDynamicActivity and closes this screen. A "KEY_COURSE_COMPLETE_FINISH" string on RxBus also
 * closes it.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.presenter.CourseCompletePresenter;
import com.bm.bestrong.view.interfaces.CourseCompleteView;
import com.bm.bestrong.view.movementcircle.NewDynamicActivity;
import com.calmeto.base.BaseActivity;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CourseCompleteActivity extends BaseActivity<CourseCompleteView, CourseCompletePresenter> implements CourseCompleteView {
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.tv_current_time1)
    TextView currentTimeView1;
    @Bind(R.id.tv_current_time2)
    TextView currentTimeView2;
    @Bind(R.id.course_complete_viewpager)
    ViewPager courseCompleteViewpager;
    @Bind(R.id.ll_dot_container)
    LinearLayout llDotContainer;
    @Bind(R.id.tv_sweaty)
    TextView tvSweatyView;
    @Bind(R.id.iv_sweaty)
    ImageView ivSweatyView;
    @Bind(R.id.tv_just_fine)
    TextView tvJustFineView;
    @Bind(R.id.iv_just_fine)
    ImageView ivJustFineView;
    @Bind(R.id.tv_relax)
    TextView tvRelaxView;
    @Bind(R.id.iv_relax)
    ImageView ivRelaxView;

    /**
     * Status bar height in pixels, 0 when the lookup in initStatusBar fails; sizes the viewStatus
     * spacer.
     */
    protected int statusBarHeight;

    private CourseBean mCourseBean;
    private List<Fragment> fragments = new ArrayList<>();
    private CoursePagerAdapter adapter;
    /**
     * Feeling level sent with finishCourse: "0" for the sweaty button, "1" for just fine, "2" for
     * relax; starts at "0" to match the preselection in init.
     */
    private String level = "0";
    private List<ImageView> images = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe, since this subscription is not bound to the lifecycle.
     */
    private RxBusSubscriber<String> finishSubscriber;

    /**
     * Every video of the course; its size is reported as the action count both on page one and in
     * finishCourse.
     */
    private List<CourseBean.CourseMotionBean.CourseMotionVideoBean> allVideoList;

    /**
     * Both extras are read back with getSerializableExtra in init under the same keys; the
     * ArrayList type lets the list be put as a Serializable extra.
     */
    public static Intent getLaunchIntent(Context context, CourseBean courseBean, ArrayList<CourseBean.CourseMotionBean.CourseMotionVideoBean> allVideoList) {
        Intent intent = new Intent(context, CourseCompleteActivity.class);
        intent.putExtra("KEY_COURSE", courseBean);
        intent.putExtra("allVideoList", allVideoList);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_course_complete;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        initRxBus();
        mCourseBean = (CourseBean) getIntent().getSerializableExtra("KEY_COURSE");
        // An intent without allVideoList leaves this null and the size call below throws
        // NullPointerException.
        allVideoList = (List<CourseBean.CourseMotionBean.CourseMotionVideoBean>) getIntent().getSerializableExtra("allVideoList");
        CourseCompletePageOneFragment courseCompletePageOneFragment = new CourseCompletePageOneFragment();
        courseCompletePageOneFragment.setCourseData(mCourseBean);
        courseCompletePageOneFragment.setActionCount(allVideoList.size());
        fragments.add(courseCompletePageOneFragment);


        CourseCompletePageTwoFragment courseCompletePageTwoFragment = new CourseCompletePageTwoFragment();
        courseCompletePageTwoFragment.setVideoList(allVideoList);
        fragments.add(courseCompletePageTwoFragment);
        // The order of fragments sets the pager order: course summary first, video list second.
        adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, null);
        courseCompleteViewpager.setAdapter(adapter);
        // initDot creates one dot per entry of fragments, so it must run after both pages are
        // added.
        initDot(fragments);

        tvSweatyView.setSelected(true);
        ivSweatyView.setSelected(true);
        tvJustFineView.setSelected(false);
        ivJustFineView.setSelected(false);
        tvRelaxView.setSelected(false);
        ivRelaxView.setSelected(false);

        renderCurrentTime();
    }


    /**
     * 获取当前时间
     */
    private void renderCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String weekText = "";


        if (Calendar.SUNDAY == currentWeek) {//星期天
            weekText = "星期日";
        } else if (Calendar.MONDAY == currentWeek) {//星期一
            weekText = "星期一";
        } else if (Calendar.TUESDAY == currentWeek) {//星期二
            weekText = "星期二";
        } else if (Calendar.WEDNESDAY == currentWeek) {//星期三
            weekText = "星期三";
        } else if (Calendar.THURSDAY == currentWeek) {//星期四
            weekText = "星期四";
        } else if (Calendar.FRIDAY == currentWeek) {//星期五
            weekText = "星期五";
        } else if (Calendar.SATURDAY == currentWeek) {//星期六
            weekText = "星期六";
        }


        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd号");
        String str = simpleDateFormat.format(date);
        // currentTimeView1 gets the weekday, two spaces, then month and day from the pattern
        // MM月dd号; currentTimeView2 gets the 24-hour time such as 14:05, two spaces, then the year.
        currentTimeView1.setText(weekText + "  " + str);

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        String str2 = simpleDateFormat2.format(date);
        currentTimeView2.setText(str2 + "  " + year);
    }

    /**
     * 获取手机状态栏的高度
     */
    private void initStatusBar() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels; any failure is only printed, leaving statusBarHeight at 0 and
            // the spacer at zero height.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            Field field = clazz.getField("status_bar_height");
            int height = Integer.parseInt(field.get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", "" + statusBarHeight);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
    }

    private void initRxBus() {
        RxBus.getDefault().toObservable(String.class).subscribe(finishSubscriber = new RxBusSubscriber<String>() {
            @Override
            public void receive(String data) {
                // Any other String event on the bus is ignored.
                if (data.equals("KEY_COURSE_COMPLETE_FINISH")) {
                    finish();
                }
            }
        });
    }

    private void initDot(List<Fragment> list) {
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(getViewContext());
            // Each dot is 8 dp square with 3 dp on each side; all start with the selected drawable
            // until the first scroll callback repaints them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getViewContext(), 8), DisplayUtil.dip2px(getViewContext(), 8));
            params.setMargins(DisplayUtil.dip2px(getViewContext(), 3), 0, DisplayUtil.dip2px(getViewContext(), 3), 0);
            imageView.setLayoutParams(params);
            imageView.setBackground(getResources().getDrawable(R.drawable.round_selected_style));
            images.add(imageView);
            llDotContainer.addView(imageView);
        }

        courseCompleteViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Repaints on every scroll frame: all dots unselected, then the one at position,
                // the page whose left edge is showing; going from page 0 to 1 the first dot stays
                // marked until page 1 settles, while dragging back marks the first dot at once.
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).setBackground(getResources().getDrawable(R.drawable.complete_round_unselected_style));
                }
                images.get(position).setBackground(getResources().getDrawable(R.drawable.round_selected_style));
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected CourseCompletePresenter createPresenter() {
        return new CourseCompletePresenter();
    }

    @OnClick({R.id.ll_sweaty, R.id.ll_just_fine, R.id.ll_relax, R.id.ll_push_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sweaty:
                level = "0";
                tvSweatyView.setSelected(true);
                tvJustFineView.setSelected(false);
                tvRelaxView.setSelected(false);

                ivSweatyView.setSelected(true);
                ivJustFineView.setSelected(false);
                ivRelaxView.setSelected(false);
                break;
            case R.id.ll_just_fine:
                level = "1";
                tvSweatyView.setSelected(false);
                tvJustFineView.setSelected(true);
                tvRelaxView.setSelected(false);

                ivSweatyView.setSelected(false);
                ivJustFineView.setSelected(true);
                ivRelaxView.setSelected(false);
                break;
            case R.id.ll_relax:
                level = "2";
                tvSweatyView.setSelected(false);
                tvJustFineView.setSelected(false);
                tvRelaxView.setSelected(true);

                ivSweatyView.setSelected(false);
                ivJustFineView.setSelected(false);
                ivRelaxView.setSelected(true);
                break;
            case R.id.ll_push_circle:
                // Sends the course id as a string, the chosen level, course time, the video count
                // as the action count, and energy; the outcome arrives in finishCourseSuccess or
                // finishCourseError.
                presenter.finishCourse("" + mCourseBean.getCourseId(), level, mCourseBean.getCourseTime(), allVideoList.size() + "", mCourseBean.getCourseEnergy());
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCourseSuccess(String finishId) {
        // Opens NewDynamicActivity with the id returned for the finished course and closes this
        // screen.
        startActivity(NewDynamicActivity.getLaunchIntent(this, finishId));
        finish();
    }

    @Override
    public void finishCourseError(String msg) {
        ToastMgr.show(msg);
    }

    @Override
    protected void onDestroy() {
        // finishSubscriber is null if initRxBus never ran.
        if (finishSubscriber != null) {
            finishSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
