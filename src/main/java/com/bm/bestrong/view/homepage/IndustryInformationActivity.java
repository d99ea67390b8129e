/*
 * Shows industry news as one swipeable tab per category, with a search icon in the nav bar that
 * opens GlobalSearchActivity. init prepares the nav bar and an empty fragment list. The category
 * list comes back through IndustryInformationView.obtainTypes, which builds one DietFragment per
 * category. It then wraps the fragments in a page adapter and hooks the pager to the sliding tabs,
 * so tabs and pages stay in step.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IndustryInformationPageAdapter;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.MapData;
import com.bm.bestrong.presenter.IndustryInformationPresenter;
import com.bm.bestrong.view.course.course.GlobalSearchActivity;
import com.bm.bestrong.view.interfaces.IndustryInformationView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class IndustryInformationActivity
        extends BaseActivity<IndustryInformationView, IndustryInformationPresenter>
        implements IndustryInformationView {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IndustryInformationActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.sl_tab)
    SlidingTabLayout slTab;
    @Bind(R.id.information_viewpager)
    ViewPager informationViewpager;

    private List<Fragment> fragments;
    private IndustryInformationPageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_industry_information;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("行业资讯");
        nav.setRightIcon(R.mipmap.icon_search_green, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GlobalSearchActivity.getLaunchIntent(getViewContext(), false));
            }
        });
        // obtainTypes appends to this list, so it must exist before the first category callback
        // arrives.
        fragments = new ArrayList<>();
    }

    @Override
    protected IndustryInformationPresenter createPresenter() {
        return new IndustryInformationPresenter();
    }

    @Override
    public void obtainTypes(ListData<MapData> data) {
        // Titles and fragments are filled in the same loop, so title[i] labels fragments.get(i).
        // For example, two categories give two tabs in list order. An empty list gives a pager
        // with no pages.
        String[] title = new String[data.list.size()];
        for (int i = 0; i < data.list.size(); i++) {
            title[i] = data.list.get(i).getTypeName();
            DietFragment fragment = new DietFragment();
            fragment.setTypeName(data.list.get(i).getTypeName());
            fragments.add(fragment);
        }

        adapter = new IndustryInformationPageAdapter(getSupportFragmentManager(), fragments, title);
        informationViewpager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        slTab.setViewPager(informationViewpager);
    }
}
