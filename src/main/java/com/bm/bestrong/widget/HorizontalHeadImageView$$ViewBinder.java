/*
 * Looks up the five avatar image views by resource id in the source and assigns each to the
 * matching field of the target; unbind clears those fields again. findRequiredView fails on any
 * missing id, with the quoted field name in its message, so the inflated layout must contain all
 * five ids before bind runs.
 */
package com.bm.bestrong.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.calmeto.views.CircleImageView;

public class HorizontalHeadImageView$$ViewBinder<T extends HorizontalHeadImageView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image5, "field 'ivImage5'");
    target.ivImage5 = finder.castView(view, R.id.iv_image5, "field 'ivImage5'");
    view = finder.findRequiredView(source, R.id.iv_image4, "field 'ivImage4'");
    target.ivImage4 = finder.castView(view, R.id.iv_image4, "field 'ivImage4'");
    view = finder.findRequiredView(source, R.id.iv_image3, "field 'ivImage3'");
    target.ivImage3 = finder.castView(view, R.id.iv_image3, "field 'ivImage3'");
    view = finder.findRequiredView(source, R.id.iv_image2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.iv_image2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.iv_image1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.iv_image1, "field 'ivImage1'");
  }

  /**
   * Drops the target's field references to the views, in the same five-field set that bind filled.
   */
  @Override public void unbind(T target) {
    target.ivImage5 = null;
    target.ivImage4 = null;
    target.ivImage3 = null;
    target.ivImage2 = null;
    target.ivImage1 = null;
  }
}
