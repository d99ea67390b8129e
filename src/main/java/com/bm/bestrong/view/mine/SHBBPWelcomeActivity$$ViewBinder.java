/*
 * Wires SHBBPWelcomeActivity's layout to its fields. bind looks up the nav bar, web view and
 * personal-made text view by id, casts each one into the target, and sends taps on the text view
 * to onViewClicked. unbind clears the three fields again.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SHBBPWelcomeActivity$$ViewBinder<T extends SHBBPWelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
    view = finder.findRequiredView(source, R.id.tv_personal_made, "field 'tvPersonalMade' and method 'onViewClicked'");
    target.tvPersonalMade = finder.castView(view, R.id.tv_personal_made, "field 'tvPersonalMade'");
    // The debouncing listener drops repeat taps that come before it resets, so one quick double
    // tap starts onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.web = null;
    target.tvPersonalMade = null;
  }
}
