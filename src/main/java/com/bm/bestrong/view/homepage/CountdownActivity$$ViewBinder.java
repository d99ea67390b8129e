/*
 * Finds the tv_num TextView in the source and assigns it to CountdownActivity.tvNum, then nulls
 * that field on unbind. A missing view fails the bind.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class CountdownActivity$$ViewBinder<T extends CountdownActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  @Override public void unbind(T target) {
    target.tvNum = null;
  }
}
