/*
 * Connects SubmitCertificationActivity's views to its fields and click handlers. bind looks up
 * each required view in source, casts it into the matching target field, and attaches debounced
 * click listeners. Those listeners forward to onViewClicked or submit. unbind clears the same five
 * fields, so the fields are only usable between the two calls.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SubmitCertificationActivity$$ViewBinder<T extends SubmitCertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field or method in that error. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_coaching_qualification, "field 'ivCoachingQualification'");
    target.ivCoachingQualification = finder.castView(view, R.id.iv_coaching_qualification, "field 'ivCoachingQualification'");
    view = finder.findRequiredView(source, R.id.iv_other, "field 'ivOther'");
    target.ivOther = finder.castView(view, R.id.iv_other, "field 'ivOther'");
    // This view both fills llOther and gets a click listener, so its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = finder.castView(view, R.id.ll_other, "field 'llOther'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'submit'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The certification row is bound only for clicks and has no field, which is why unbind does
    // not touch it.
    view = finder.findRequiredView(source, R.id.ll_coaching_qualification, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners stay attached to their views.
    target.nav = null;
    target.ivCoachingQualification = null;
    target.ivOther = null;
    target.llOther = null;
    target.tvUpload = null;
  }
}
