/*
 * Binds CommentListActivity's nav bar and comment ListView by id on bind, and sets both to null on
 * unbind. A missing or mistyped view fails the bind, with the field description in the message.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class CommentListActivity$$ViewBinder<T extends CommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_comment, "field 'lsComment'");
    target.lsComment = finder.castView(view, R.id.ls_comment, "field 'lsComment'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.lsComment = null;
  }
}
