/*
 * Screen for choosing users to remind: two tabs over a pager, one for fans and one for follows,
 * plus a search hint that opens a popup search box. init replaces the back arrow with a cancel
 * text that finishes the screen, builds the pager from two SearchUserFragments and links the tab
 * strip to it. Submitting a non-empty query from the popup closes it and opens
 * SearchMasterResultActivity with the trimmed text.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IndustryInformationPageAdapter;
import com.bm.bestrong.presenter.AddAtUserPresenter;
import com.bm.bestrong.view.interfaces.AddAtUserView;
import com.bm.bestrong.widget.SearchPopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加提醒谁看用户界面
 *
 */
public class AddAtUserActivity extends BaseActivity<AddAtUserView, AddAtUserPresenter>
        implements AddAtUserView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_search_hint)
    TextView tvSearchHint;
    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.user_viewpager)
    ViewPager userViewpager;
    @Bind(R.id.v_top)
    View vTop;


    private List<Fragment> fragments;
    private IndustryInformationPageAdapter adapter;
    /**
     * Tab titles in pager order: index 0 pairs with the fans fragment and index 1 with the other,
     * so the order in which fragments are added must match.
     */
    private String[] titles = {"粉丝", "关注"};

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddAtUserActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_at_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nav.setTitle("查找用户");
        nav.hideBack();
        nav.showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments = new ArrayList<>();
        SearchUserFragment fans =  new SearchUserFragment();
        fans.setFansPage(true);
        SearchUserFragment user = new SearchUserFragment();
        user.setFansPage(false);
        fragments.add(fans);
        fragments.add(user);
        adapter = new IndustryInformationPageAdapter(getSupportFragmentManager(), fragments, titles);
        userViewpager.setAdapter(adapter);
        // The pager gets its adapter first, because the tab strip builds its tabs and titles from
        // that adapter.
        slTab.setViewPager(userViewpager);

        tvSearchHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is made on each tap of the hint, and the listener below is attached
                // to that instance.
                final SearchPopWindow searchPopWindow = new SearchPopWindow(AddAtUserActivity.this);

                // Anchored below vTop, so the popup drops down from the top of the screen.
                searchPopWindow.showAsDropDown(vTop);
                searchPopWindow.setHint("搜索用户");
                searchPopWindow.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // IME_NULL covers the Enter key on a hardware keyboard, which reports no
                        // action id.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                            // The text is trimmed, so a query of only spaces counts as empty,
                            // shows the toast and leaves the popup open.
                            String searchText = searchPopWindow.getSearchEdit().getText().toString().trim();
                            if (TextUtils.isEmpty(searchText)) {
                                ToastMgr.show("请输入搜索关键字");
                            } else {
                                searchPopWindow.dismiss();
                                startActivity(SearchMasterResultActivity.getLaunchIntent(getViewContext(), searchText, true));
                            }
                        }
                        // Returning true consumes every editor action, search or not, so the
                        // keyboard does no default handling such as moving focus.
                        return true;
                    }
                });
            }
        });
    }

    @Override
    protected AddAtUserPresenter createPresenter() {
        return new AddAtUserPresenter();
    }

}
