/*
 * Connects AddTopicActivity's six @Bind fields to its layout. bind finds each required view by id
 * in the source and casts it to the field's type, so a missing id or a wrong view type surfaces
 * through the finder at bind time. unbind clears the same fields in the same order.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class AddTopicActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.AddTopicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // castView takes its target type from the tvSearchHint field, so the view behind
    // tv_search_hint must be an EditText.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.ls_topic_history, "field 'lsTopicHistory'");
    target.lsTopicHistory = finder.castView(view, R.id.ls_topic_history, "field 'lsTopicHistory'");
    view = finder.findRequiredView(source, R.id.ls_topic_hot, "field 'lsTopicHot'");
    target.lsTopicHot = finder.castView(view, R.id.ls_topic_hot, "field 'lsTopicHot'");
    view = finder.findRequiredView(source, R.id.ls_result, "field 'lsResult'");
    target.lsResult = finder.castView(view, R.id.ls_result, "field 'lsResult'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views.
    target.nav = null;
    target.tvSearchHint = null;
    target.lsTopicHistory = null;
    target.lsTopicHot = null;
    target.lsResult = null;
    target.llContainer = null;
  }
}
