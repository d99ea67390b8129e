/*
 * Wires the activity's navigation bar, tab row and comment list to its fields by id, casting each
 * to its field type, and gives the comment button a debounced click listener that calls comment().
 * unbind clears the three fields so the activity stops holding those views.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AllCommentsActivity$$ViewBinder<T extends AllCommentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.<NavBar>castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.<LinearLayout>castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.lv_comments, "field 'lvComments'");
    target.lvComments = finder.<ListView>castView(view, R.id.lv_comments, "field 'lvComments'");
    // The button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'comment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tabs = null;
    target.lvComments = null;
  }
}
