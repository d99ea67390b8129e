/*
 * Binds the three views that an IndustryInformationActivity reads (tab strip, pager and nav bar).
 * Each is looked up in source by id and cast to its field's type, and unbind clears them again.
 * findRequiredView fails instead of returning null when an id is missing from the layout, so the
 * activity uses these fields without null checks.
 */
package com.bm.bestrong.view.homepage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.flyco.tablayout.SlidingTabLayout;

public class IndustryInformationActivity$$ViewBinder<T extends IndustryInformationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sl_tab, "field 'slTab'");
        target.slTab = finder.castView(view, R.id.sl_tab, "field 'slTab'");
        view = finder.findRequiredView(source, R.id.information_viewpager, "field 'informationViewpager'");
        target.informationViewpager = finder.castView(view, R.id.information_viewpager, "field 'informationViewpager'");
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    }

    @Override
    public void unbind(T target) {
        target.slTab = null;
        target.informationViewpager = null;
        target.nav = null;
    }
}
