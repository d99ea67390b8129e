/*
 * Opens a two-page collection screen in which a view pager holds a CollectCircleFragment and a
 * CollectActionFragment, and a sliding tab strip above it shows one title per page. init builds
 * the fragment list, hands it with the titles to the pager adapter, and then links the tab strip
 * to the pager. The search icon in the navigation bar opens the search screen with the index of
 * the page currently shown.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IndustryInformationPageAdapter;
import com.bm.bestrong.presenter.MyCollectionPresenter;
import com.bm.bestrong.view.interfaces.MyCollectionView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity<MyCollectionView, MyCollectionPresenter> implements MyCollectionView {
    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.information_viewpager)
    ViewPager informationViewpager;
    @Bind(R.id.nav)
    NavBar nav;
    /**
     * These are the tab titles by page index. The array must keep the same length and order as the
     * fragments added in init, because the adapter receives both together.
     */
    private String[] titles = new String[]{"动态", "动作库"};

    private List<Fragment> fragments;
    private IndustryInformationPageAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyCollectionActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的收藏");
        nav.setRightIcon(R.mipmap.icon_search_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem returns 0 for the first page and 1 for the second, so the search
                // screen learns which collection tab was open.
                startActivity(SearchCollectionActivity.getLaunchIntent(getViewContext(), informationViewpager.getCurrentItem()));

            }
        });
        fragments = new ArrayList<>();
        fragments.add(new CollectCircleFragment());
        fragments.add(new CollectActionFragment());

        adapter = new IndustryInformationPageAdapter(getSupportFragmentManager(), fragments, titles);
        informationViewpager.setAdapter(adapter);
        // The tab strip reads its pages and titles from the pager's adapter, so the adapter has to
        // be set on the pager before this call.
        slTab.setViewPager(informationViewpager);

    }

    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }
}
