/*
 * Income ranking screen with two tabs, each a CheatsInComeRankFragment: newInstance(1) under the
 * first title and newInstance(2) under the second. A ViewPager holds the tabs and the
 * SlidingTabLayout follows it. The screen reuses the fr_course layout, hiding its search icon and
 * showing a back icon that finishes the activity. A spacer at the top is sized to the status bar
 * height, and the presenter callbacks here do nothing.
 */
package com.bm.bestrong.view.course.cheats;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.presenter.CheatsIncomePresenter;
import com.bm.bestrong.view.interfaces.CheatsIncomeView;
import com.calmeto.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 秘籍 收益榜
 */
public class CheatsInComeActivity extends BaseActivity<CheatsIncomeView, CheatsIncomePresenter> implements CheatsIncomeView {
    @Bind(R.id.sl_tab) SlidingTabLayout slTab;
    @Bind(R.id.course_viewpager) ViewPager courseViewpager;
    @Bind(R.id.iv_search) ImageView ivSearch;
    @Bind(R.id.iv_back) ImageView ivBack;
    @Bind(R.id.view_status) View viewStatus;

    private CoursePagerAdapter adapter;

    private List<Fragment> fragments;
    private String[] titles = {"历史总收益", "今日收益"};

    protected int statusBarHeight;//状态栏的高度

    public static Intent getLaunchIntent(Context context){
        return new Intent(context, CheatsInComeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        ivSearch.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        fragments = new ArrayList<>();
        // Fragments and titles are passed together, so index 0 pairs type 1 with the first title
        // and index 1 pairs type 2 with the second.
        fragments.add(CheatsInComeRankFragment.newInstance(1));
        fragments.add(CheatsInComeRankFragment.newInstance(2));
        adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, titles);
        courseViewpager.setAdapter(adapter);
        slTab.setViewPager(courseViewpager);
    }

    @Override
    protected CheatsIncomePresenter createPresenter() {
        return new CheatsIncomePresenter();
    }

    @Override
    public void onLoadingCompleted() {

    }

    @Override
    public void onAllPageLoaded() {

    }

    @Override
    public void obtainIncomeList(List<InComeBean> list, boolean reload, int type) {

    }

    private void initStatusBar() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels. If any step throws, the trace is printed and statusBarHeight
            // keeps its default of 0, which gives a zero-height spacer.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("Tag", "" + statusBarHeight);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(layoutParams);
        // Below API 19 the spacer is hidden whatever its height.
        if (Build.VERSION.SDK_INT < 19) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Also reached through the binder's debounced listener on iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
