/*
 * Connects the change-phone screen's views to ChangeBindMobileActivity. bind stores the phone and
 * code inputs, the image-code picture, the agreement checkbox and the next button on the target,
 * and routes taps on the picture, checkbox, next button and explanation text to onViewClicked
 * through debouncing listeners. unbind clears the stored fields.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ChangeBindMobileActivity$$ViewBinder<T extends ChangeBindMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.et_new_phone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The explanation text is looked up only to attach a listener; no field holds it, which is why
    // unbind has no entry for it.
    view = finder.findRequiredView(source, R.id.tv_explain, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the six fields bind stored; listeners remain on the views.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.ivCode = null;
    target.ivCheck = null;
    target.tvNext = null;
  }
}
