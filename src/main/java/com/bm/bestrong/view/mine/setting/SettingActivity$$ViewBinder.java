/*
 * Connects SettingActivity's menu rows. Each row is looked up by id in source and given a
 * debounced listener that passes the tapped view to onViewClicked, which picks the action by id.
 * nav and eight of the rows are also stored in fields. ll_password_set is listened to but not
 * stored. unbind nulls the nine stored fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // Naming both the field and the method here means an error for a missing row id points to both
    // bindings.
    view = finder.findRequiredView(source, R.id.ll_message_set, "field 'llMessageSet' and method 'onViewClicked'");
    target.llMessageSet = finder.castView(view, R.id.ll_message_set, "field 'llMessageSet'");
    // Every row shares the same target method, so which action runs depends only on the id of the
    // view passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shield_set, "field 'llShieldSet' and method 'onViewClicked'");
    target.llShieldSet = finder.castView(view, R.id.ll_shield_set, "field 'llShieldSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_privacy_set, "field 'llPrivacySet' and method 'onViewClicked'");
    target.llPrivacySet = finder.castView(view, R.id.ll_privacy_set, "field 'llPrivacySet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash_set, "field 'llCashSet' and method 'onViewClicked'");
    target.llCashSet = finder.castView(view, R.id.ll_cash_set, "field 'llCashSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onViewClicked'");
    target.llKefu = finder.castView(view, R.id.ll_kefu, "field 'llKefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = finder.castView(view, R.id.ll_help, "field 'llHelp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = finder.castView(view, R.id.ll_about_us, "field 'llAboutUs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = finder.castView(view, R.id.ll_logout, "field 'llLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password row only needs a click action, so it has no field and nothing for unbind to
    // clear.
    view = finder.findRequiredView(source, R.id.ll_password_set, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners attached in bind remain on the views after this; only the stored references are
   * dropped.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.llMessageSet = null;
    target.llShieldSet = null;
    target.llPrivacySet = null;
    target.llCashSet = null;
    target.llKefu = null;
    target.llHelp = null;
    target.llAboutUs = null;
    target.llLogout = null;
  }
}
