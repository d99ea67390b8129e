/*
 * Fills QuestionDetailActivity's nav bar, title text and web view fields from source by id, with
 * no click listeners, and nulls those three fields in unbind.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.bm.bestrong.widget.navi.NavBar;

public class QuestionDetailActivity$$ViewBinder<T extends QuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_faq_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_faq_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.web, "field 'web'");
    target.web = finder.castView(view, R.id.web, "field 'web'");
  }

  /**
   * Clears only the field references; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvTitle = null;
    target.web = null;
  }
}
