/*
 * Connects AboutUsActivity to its layout. bind finds nav and tv_version and stores them in the
 * activity's fields, then gives three more views debounced click listeners that call goStar, about
 * and softAgreement. unbind clears only the two stored fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // ll_go_score, ll_about and tv_soft_agreement are looked up only so listeners can be attached;
    // they have no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_go_score, "method 'goStar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStar();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_soft_agreement, "method 'softAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.softAgreement();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvVersion = null;
  }
}
