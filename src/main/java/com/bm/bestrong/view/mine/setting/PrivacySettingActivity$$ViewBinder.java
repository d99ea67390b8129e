/*
 * Connects the privacy settings screen's views to a PrivacySettingActivity. bind finds each
 * required view by id in source, casts it into the matching field, and attaches debounced click
 * listeners. Both switches call updateSetting, and the three comment-option rows call
 * onViewClicked with the tapped view, which that method switches on. bind must run after the
 * layout is inflated, because findRequiredView throws when an id is absent. unbind only nulls the
 * stored fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The description string names both the field and the method, so an error for a missing id
    // tells which binding needed it.
    view = finder.findRequiredView(source, R.id.sw_contact, "field 'swContact' and method 'updateSetting'");
    target.swContact = finder.castView(view, R.id.sw_contact, "field 'swContact'");
    // The debouncing listener drops taps that arrive in quick succession, so fast repeated toggles
    // do not each trigger a separate upload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.sw_nearby, "field 'swNearby' and method 'updateSetting'");
    target.swNearby = finder.castView(view, R.id.sw_nearby, "field 'swNearby'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSetting();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    view = finder.findRequiredView(source, R.id.iv_care_about, "field 'ivCareAbout'");
    target.ivCareAbout = finder.castView(view, R.id.iv_care_about, "field 'ivCareAbout'");
    view = finder.findRequiredView(source, R.id.iv_fans, "field 'ivFans'");
    target.ivFans = finder.castView(view, R.id.iv_fans, "field 'ivFans'");
    // The three option rows are never stored in fields; they only get listeners, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_all, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_care_about, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay attached to the views; only the field references are dropped
    // here.
    target.nav = null;
    target.swContact = null;
    target.swNearby = null;
    target.ivAll = null;
    target.ivCareAbout = null;
    target.ivFans = null;
  }
}
