/*
 * Shows one course as two swipeable tabs, an in-training list and a completed list, each held by a
 * fragment. getLaunchIntent carries the course id and name. init reads them, gives the id to both
 * fragments and the name to the completed one, then joins the pager to the tab strip. A
 * status-bar-sized spacer is sized by reflection before anything else. The back icon finishes the
 * screen.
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

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.presenter.TrainAndCompleteListPresenter;
import com.bm.bestrong.view.interfaces.TrainAndCompleteListView;
import com.calmeto.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TrainAndCompleteListActivity extends BaseActivity<TrainAndCompleteListView, TrainAndCompleteListPresenter> implements TrainAndCompleteListView {


    private static final String KEY_COURSE_ID = "KEY_COURSE_ID";
    private static final String KEY_COURSE_NAME = "KEY_COURSE_NAME";

    public static Intent getLaunchIntent(Context context, long courseId, String courseName) {
        Intent intent = new Intent(context, TrainAndCompleteListActivity.class);
        intent.putExtra(KEY_COURSE_ID, courseId);
        intent.putExtra(KEY_COURSE_NAME, courseName);
        return intent;
    }

    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.course_viewpager)
    ViewPager courseViewpager;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.view_status)
    View viewStatus;

    /**
     * The order must match fragments: index 0 is the training list and index 1 is the completed
     * list.
     */
    private String titles[] = {"正在训练", "已完成训练"};
    private List<Fragment> fragments;
    private CoursePagerAdapter adapter;
    /**
     * Stays 0 if the reflective lookup fails, giving the spacer no height.
     */
    protected int statusBarHeight;
    private long mCourseId;
    private String mCourseName;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_train_complete_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        // -1 marks a missing extra. A real id of -1 would be treated the same way.
        mCourseId = getIntent().getLongExtra(KEY_COURSE_ID,-1);
        mCourseName = getIntent().getStringExtra(KEY_COURSE_NAME);
        // Without a course id no fragments or adapter are created, and the screen shows only the
        // empty pager and tabs.
        if (mCourseId != -1) {
            fragments = new ArrayList<>();
            TrainingListFragment training = new TrainingListFragment();
            training.setmCourseId(mCourseId);
            TrainCompleteFragment complete = new TrainCompleteFragment();
            complete.setCourseId(mCourseId);
            complete.setCourseName(mCourseName);
            fragments.add(training);
            fragments.add(complete);
            // The adapter pairs each fragment with the title at the same index.
            adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, titles);
            courseViewpager.setAdapter(adapter);
            // Must come after setAdapter, because the tab strip reads its tabs from the pager's
            // adapter.
            slTab.setViewPager(courseViewpager);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected TrainAndCompleteListPresenter createPresenter() {
        return new TrainAndCompleteListPresenter();
    }

    /**
     * Reads the hidden platform dimen status_bar_height by reflection and applies it as the
     * spacer's height. Any failure is printed and leaves 0. Unlike the search screen, the spacer
     * is never hidden on older versions.
     */
    private void initStatusBar() {
        //通过反射获得状态栏高度
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag",""+statusBarHeight);
        // These params assume the spacer sits in a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
    }
}
