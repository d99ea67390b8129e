/*
 * Connects the work-card submission screen's fields to views found by id, and routes two clicks to
 * its methods. bind looks up each required view, casts it into the target's field, and attaches
 * debounced listeners to the work-card row and the upload button. unbind nulls the same four
 * fields once the screen is torn down.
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

public class SubmitWorkCardActivity$$ViewBinder<T extends SubmitWorkCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The field named ivPhoto is bound to the iv_work_card id, so the layout must contain that id.
    view = finder.findRequiredView(source, R.id.iv_work_card, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_work_card, "field 'ivPhoto'");
    // One view serves both the llWorkCard cast and the listener that calls onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_work_card, "field 'llWorkCard' and method 'onViewClicked'");
    target.llWorkCard = finder.castView(view, R.id.ll_work_card, "field 'llWorkCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'upload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivPhoto = null;
    target.llWorkCard = null;
    target.tvUpload = null;
  }
}
