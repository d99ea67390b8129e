/*
 * Shows results for one keyword across five tabbed pages. init reads the keyword from the launch
 * intent and hands it to five new result fragments. It then links a ViewPager and a
 * SlidingTabLayout to them through a CoursePagerAdapter, matching titles to fragments by index. A
 * new search typed here rebuilds nothing: search() posts the text on RxBus under the tag
 * KEY_SEARCH_KEYWORD. changeToPosition lets other code switch pages.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CoursePagerAdapter;
import com.bm.bestrong.presenter.GlobalSearchResultPresenter;
import com.bm.bestrong.view.course.searchresult.ResultAllFragment;
import com.bm.bestrong.view.course.searchresult.ResultAppointFragment;
import com.bm.bestrong.view.course.searchresult.ResultCourseFragment;
import com.bm.bestrong.view.course.searchresult.ResultTopicFragment;
import com.bm.bestrong.view.course.searchresult.ResultUserFragment;
import com.bm.bestrong.view.interfaces.GlobalSearchResultView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.flyco.tablayout.SlidingTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearchResultActivity extends BaseActivity<GlobalSearchResultView, GlobalSearchResultPresenter> implements GlobalSearchResultView {
    protected int statusBarHeight;
    private CoursePagerAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Index i names fragment i in init: 0 all, 1 appointments, 2 courses, 3 users, 4 topics.
     */
    private String[] titles = {"全部", "约运动", "课程", "用户", "话题"};

    @Bind(R.id.result_tab)
    SlidingTabLayout resultTab;
    @Bind(R.id.result_viewpager)
    ViewPager resultViewpager;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;
    @Bind(R.id.view_status)
    View viewStatus;
    /**
     * Keyword from the launch intent; later searches on this screen do not update it.
     */
    private String keyword;

    /**
     * The keyword must be non-null, because init calls length() on it.
     */
    public static Intent getLaunchIntent(Context context, String keyWord) {
        Intent intent = new Intent(context, GlobalSearchResultActivity.class);
        intent.putExtra("KEY_SEARCH_KEYWORD", keyWord);
        return intent;
    }

    /**
     * Returns false for the base activity's font hook on this screen.
     */
    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_global_search_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();

        keyword = getIntent().getStringExtra("KEY_SEARCH_KEYWORD");
        tvSearchHint.setText(keyword);
        // Places the cursor after the keyword text; a missing extra gives null here and throws.
        tvSearchHint.setSelection(keyword.length());
        // Fragments are added in the same order as titles, and changing one list without the other
        // mislabels the tabs.
        fragments = new ArrayList<>();
        ResultAllFragment allFragment = new ResultAllFragment();
        allFragment.setKeyWord(keyword);
        fragments.add(allFragment);
        ResultAppointFragment appointFragment = new ResultAppointFragment();
        appointFragment.setKeyWord(keyword);
        fragments.add(appointFragment);
        ResultCourseFragment courseFragment = new ResultCourseFragment();
        courseFragment.setKeyWord(keyword);
        fragments.add(courseFragment);
        ResultUserFragment resultUserFragment = new ResultUserFragment();
        resultUserFragment.setKeyword(keyword);
        fragments.add(resultUserFragment);
        ResultTopicFragment topicFragment = new ResultTopicFragment();
        topicFragment.setKeyword(keyword);
        fragments.add(topicFragment);
        adapter = new CoursePagerAdapter(getSupportFragmentManager(), fragments, titles);
        resultViewpager.setAdapter(adapter);
        // A limit of 6 exceeds the four neighbours any page can have, so all five fragments are
        // kept rather than destroyed when off screen.
        resultViewpager.setOffscreenPageLimit(6);
        resultTab.setViewPager(resultViewpager);

        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the entry screen, IME_ACTION_SEARCH triggers whatever the event is, while
                // actionId 0 from a hardware Enter counts only with a null event or ACTION_DOWN.
                // Every action is consumed by returning true.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == 0
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    search();
                }
                return true;
            }
        });
    }

    private void search() {
        if (TextUtils.isEmpty(getText(tvSearchHint))) {
            ToastMgr.show("请输入搜索关键字");
        } else {
            // Posts the new text under the same tag name as the intent extra, leaving keyword and
            // the fragments' initial keywords unchanged; empty text only shows a toast.
            RxBus.getDefault().send(getText(tvSearchHint), "KEY_SEARCH_KEYWORD");
        }
    }

    @Override
    protected GlobalSearchResultPresenter createPresenter() {
        return new GlobalSearchResultPresenter();
    }

    /**
     * Same reflective status bar sizing as the entry screen; on failure the spacer height is 0.
     */
    private void initStatusBar() {
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!isKitKat) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_search_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_search_delete:
                tvSearchHint.setText("");
                break;
        }
    }


    /**
     * Smooth-scrolls the pager to the page at position, which follows the titles order; for
     * example, 2 shows the courses page.
     */
    public void changeToPosition(int position) {
        resultViewpager.setCurrentItem(position,true);
    }
}
