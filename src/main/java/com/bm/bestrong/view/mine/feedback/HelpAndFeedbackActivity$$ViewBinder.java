/*
 * Wires the help-and-feedback screen's views into a HelpAndFeedbackActivity. bind looks up each
 * required view in source by id, casts it into the matching field, and gives the two feedback
 * entries debounced click listeners that both call onViewClicked. unbind nulls the same five
 * fields so the activity no longer holds its views.
 */
package com.bm.bestrong.view.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class HelpAndFeedbackActivity$$ViewBinder<T extends HelpAndFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so any renamed or removed view fails
    // here at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.ls_question, "field 'lsQuestion'");
    target.lsQuestion = finder.castView(view, R.id.ls_question, "field 'lsQuestion'");
    // tv_feedback and tv_my_feedback share one onViewClicked, which tells them apart by view id;
    // the debouncing listener drops repeat taps that come in quick succession.
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_feedback, "field 'tvMyFeedback' and method 'onViewClicked'");
    target.tvMyFeedback = finder.castView(view, R.id.tv_my_feedback, "field 'tvMyFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views themselves.
    target.tvSearchHint = null;
    target.lsQuestion = null;
    target.tvFeedback = null;
    target.tvMyFeedback = null;
    target.nav = null;
  }
}
