/*
 * Binds the nav bar, suggestion field, photo grid and submit layout of FeedBackActivity from the
 * inflated layout into its fields. Clicks on the submit layout go through a debouncing listener to
 * the activity's onViewClicked, so quick double taps submit once. unbind clears the same four
 * fields.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingGridView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_suggestion, "field 'etSuggestion'");
    target.etSuggestion = finder.castView(view, R.id.et_suggestion, "field 'etSuggestion'");
    view = finder.findRequiredView(source, R.id.gv_album, "field 'gvAlbum'");
    target.gvAlbum = finder.castView(view, R.id.gv_album, "field 'gvAlbum'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    // castView casts to the field's declared type, LinearLayout here, and the click handler is
    // attached to that layout.
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etSuggestion = null;
    target.gvAlbum = null;
    target.tvSubmit = null;
  }
}
