/*
 * Connects ChooseCityActivity's seven view fields to the layout and routes clicks from three of
 * those views to one handler. bind finds each required view by id, casts it and assigns it to the
 * target. The city row, the show-location switch and the province row each receive a debouncing
 * click listener that calls onViewClicked, which dispatches on the view id. The combined
 * province-and-city label is bound here without a listener; the activity attaches one itself once
 * a location arrives. unbind nulls all seven fields, leaving the listeners on the views.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.kyleduo.switchbutton.SwitchButton;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_province_city, "field 'tvProvinceCity'");
    target.tvProvinceCity = finder.castView(view, R.id.tv_province_city, "field 'tvProvinceCity'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = finder.castView(view, R.id.ll_city, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only user clicks reach onViewClicked through this listener; setChecked calls made by the
    // activity do not trigger it.
    view = finder.findRequiredView(source, R.id.sw_show_location, "field 'swShowLocation' and method 'onViewClicked'");
    target.swShowLocation = finder.castView(view, R.id.sw_show_location, "field 'swShowLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = finder.castView(view, R.id.ll_province, "field 'llProvince'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tvProvince'");
    target.tvProvince = finder.castView(view, R.id.tv_province, "field 'tvProvince'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvProvinceCity = null;
    target.llCity = null;
    target.swShowLocation = null;
    target.llProvince = null;
    target.tvProvince = null;
    target.tvCity = null;
  }
}
