/*
 * ButterKnife view binder for SelectedTopicsActivity: bind finds the nav bar and the
 * pull-to-refresh topic list in the given source and assigns them to the activity's fields. unbind
 * clears both fields so the activity stops holding the views.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class SelectedTopicsActivity$$ViewBinder<T extends com.bm.bestrong.view.homepage.SelectedTopicsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ptr_topics, "field 'ptrTopics'");
    target.ptrTopics = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr_topics, "field 'ptrTopics'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ptrTopics = null;
  }
}
