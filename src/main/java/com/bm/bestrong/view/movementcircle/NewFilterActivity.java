/*
 * A two-page filter screen in which a ViewPager holds a FilterFragment (page 0) and a
 * GemSearchFragment (page 1), chosen either by two tab labels or by swiping. The page-change
 * listener keeps currentPosition in step with the pager and restyles the tabs. The confirm button
 * reads the result from the fragment for that position, stores it or posts it on RxBus, and then
 * closes the screen. The fragment fields are filled by the adapter as it creates or restores
 * pages, so confirm depends on the pager having built them.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.NewFilterPresenter;
import com.bm.bestrong.view.interfaces.NewFilterView;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.rxbus.RxBus;

import java.lang.reflect.Field;

/**
 * 筛选界面
 */
public class NewFilterActivity extends BaseActivity<NewFilterView, NewFilterPresenter> implements NewFilterView {

    @Bind(R.id.iv_back)
    ImageView iv_back;


    /**
     * Creates a plain intent with no extras, because the screen reads no input from its launching
     * intent.
     */
    public static Intent getLauncher(Context context) {
        Intent launcher = new Intent(context, NewFilterActivity.class);
        return launcher;
    }


    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    @Bind(R.id.tv_condition)
    TextView tv_condition;
    @Bind(R.id.tv_gem)
    TextView tv_gem;


    @Bind(R.id.view_page)
    ViewPager view_page;


    /**
     * Set inside MyPageAdapter.getItem and instantiateItem, so each stays null until the pager has
     * created or restored that page.
     */
    private FilterFragment filterFragment;
    private GemSearchFragment gemSearchFragment;


    /**
     * Holds the index of the selected page and starts at 0. onPageSelected updates it for swipes
     * and for the setCurrentItem calls in goCondition and goGem, and onViewClicked branches on it.
     */
    private int currentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_filter;
    }

    /**
     * Stays 0 if the reflective lookup fails, in which case the spacer is given zero height.
     */
    protected int statusBarHeight;
    @Bind(R.id.view_status)
    View viewStatus;

    /**
     * Gives viewStatus the status bar's height, so the content below it is not drawn under the
     * status bar.
     */
    private void initStatusBar(){
        // Read the system status bar height through the internal dimen resource
        try {
            Class<?> c = Class
                    .forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds a resource id, not a size. getDimensionPixelSize turns that
            // id into a pixel height.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The spacer matches its parent's width and is exactly statusBarHeight pixels tall.
        android.widget.LinearLayout.LayoutParams params = new
                android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        viewStatus.setLayoutParams(params);

        // On SDK levels below 19 the spacer is set to GONE, so it takes no space at all.
        if (Build.VERSION.SDK_INT < 19) {
            viewStatus.setVisibility(View.GONE);
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {


        initStatusBar();


        view_page.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
        view_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Because setCurrentItem also reaches this callback, the tab styling and
                // currentPosition stay correct whether the user swiped or tapped a tab.
                currentPosition = position;
                if (position == 0) {
                    closeKeyboard();
                    tv_condition.setTextColor(getResources().getColor(R.color.white));
                    tv_condition.setBackgroundResource(R.drawable.corner_left_select);
                    tv_gem.setTextColor(getResources().getColor(R.color.green));
                    tv_gem.setBackgroundResource(R.drawable.corner_right_unselect);
                } else if (position == 1) {
                    tv_gem.setTextColor(getResources().getColor(R.color.white));
                    tv_gem.setBackgroundResource(R.drawable.corner_right_select);
                    tv_condition.setTextColor(getResources().getColor(R.color.green));
                    tv_condition.setBackgroundResource(R.drawable.corner_left_unselect);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected NewFilterPresenter createPresenter() {
        return new NewFilterPresenter();
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        closeKeyboard();

        if (currentPosition == 0) {
            // The old value is removed before the new one is saved, so the stored value is
            // replaced.
            PreferencesHelper.remove("KEY_FAMOUS_COACH_RULES");
            PreferencesHelper.saveData("KEY_FAMOUS_COACH_RULES", filterFragment.getFilterRule());
            RxBus.getDefault().send(filterFragment.getFilterRule());
        } else {
            if (gemSearchFragment.getGemSearchBean() != null) {
                RxBus.getDefault().send(gemSearchFragment.getGemSearchBean(), "KEY_FAMOUS_COACH_RULES");
            } else {
                PreferencesHelper.remove("KEY_FAMOUS_COACH_RULES");
                PreferencesHelper.saveData("KEY_FAMOUS_COACH_RULES", filterFragment.getFilterRule());
                RxBus.getDefault().send(filterFragment.getFilterRule());
            }
        }
        finish();

    }

    /**
     * Restyles the tabs immediately, then moves the pager. If the page actually changes,
     * onPageSelected runs and restyles them again.
     */
    @OnClick(R.id.tv_condition)
    public void goCondition() {
        tv_condition.setTextColor(getResources().getColor(R.color.white));
        tv_condition.setBackgroundResource(R.drawable.corner_left_select);
        tv_gem.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_gem.setBackgroundResource(R.drawable.corner_right_unselect);
        view_page.setCurrentItem(0);
    }

    @OnClick(R.id.tv_gem)
    public void goGem() {
        tv_gem.setTextColor(getResources().getColor(R.color.white));
        tv_gem.setBackgroundResource(R.drawable.corner_right_select);
        tv_condition.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_condition.setBackgroundResource(R.drawable.corner_left_unselect);
        view_page.setCurrentItem(1);
    }


    /**
     * Closes the screen without storing or posting anything.
     */
    @OnClick(R.id.iv_back)
    public void goBack() {
        closeKeyboard();
        finish();
    }


    private void closeKeyboard() {
        // peekDecorView returns null when the window has no decor yet; in that case there is no
        // token to hide the keyboard from, so nothing is done.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
     * position. After the activity is recreated, existing fragments are reattached without calling
     * getItem, which is why instantiateItem also assigns the fields.
     */
    class MyPageAdapter extends FragmentPagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 returns null; getCount keeps the pager to those two
            // positions.
            BaseFragment baseFragment = null;
            switch (position) {
                case 0:
                    if (filterFragment == null) {
                        filterFragment = new FilterFragment();
                    }
                    baseFragment = filterFragment;
                    break;
                case 1:
                    if (gemSearchFragment == null) {
                        gemSearchFragment = new GemSearchFragment();
                    }
                    baseFragment = gemSearchFragment;
                    break;
            }
            return baseFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment already held by the FragmentManager or the one
            // just made by getItem. Casting it here keeps the activity's fields pointing at the
            // live instance.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                filterFragment = (FilterFragment) item;
            } else if (position == 1) {
                gemSearchFragment = (GemSearchFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
