/*
 * Binds the views and click handlers of the combined search-result fragment. `bind` looks up each
 * required view by its id in `source`, casts it to the declared type and stores it in the matching
 * field on `target`. It then attaches one click listener to each of the six "view more" rows, and
 * every listener forwards to `onViewClicked`. `unbind` drops the twelve field references. The
 * description strings such as "field 'appointResultLayout'" appear in the error ButterKnife raises
 * when a view is missing or has the wrong type.
 */
package com.bm.bestrong.view.course.searchresult;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.calmeto.views.NoScrollingListView;

/**
 * Typed on `ResultAllFragment` or a subclass, so it can write the fragment's package-private
 * fields directly.
 */
public class ResultAllFragment$$ViewBinder<T extends ResultAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed before the next
    // `findRequiredView` replaces it.
    View view;
    // Each section needs two lookups: its outer `LinearLayout`, which `obtainAllResult` shows or
    // hides, and the `NoScrollingListView` inside it that shows the rows.
    view = finder.findRequiredView(source, R.id.ll_result_appoint, "field 'appointResultLayout'");
    target.appointResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_appoint, "field 'appointResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_appoint, "field 'appointListView'");
    target.appointListView = (NoScrollingListView) finder.castView(view, R.id.ns_appoint, "field 'appointListView'");
    view = finder.findRequiredView(source, R.id.ll_result_course, "field 'courseResultLayout'");
    target.courseResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_course, "field 'courseResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_introduce_course, "field 'courseListView'");
    target.courseListView = (NoScrollingListView) finder.castView(view, R.id.ns_introduce_course, "field 'courseListView'");
    view = finder.findRequiredView(source, R.id.ll_result_user, "field 'userResultLayout'");
    target.userResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_user, "field 'userResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_introduce_user, "field 'userListView'");
    target.userListView = (NoScrollingListView) finder.castView(view, R.id.ns_introduce_user, "field 'userListView'");
    view = finder.findRequiredView(source, R.id.ll_result_topic, "field 'topicResultLayout'");
    target.topicResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_topic, "field 'topicResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_introduce_topic, "field 'topicListView'");
    target.topicListView = (NoScrollingListView) finder.castView(view, R.id.ns_introduce_topic, "field 'topicListView'");
    view = finder.findRequiredView(source, R.id.ll_result_menu, "field 'menuResultLayout'");
    target.menuResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_menu, "field 'menuResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_introduce_menu, "field 'menuListView'");
    target.menuListView = (NoScrollingListView) finder.castView(view, R.id.ns_introduce_menu, "field 'menuListView'");
    view = finder.findRequiredView(source, R.id.ll_result_news, "field 'newsResultLayout'");
    target.newsResultLayout = (LinearLayout) finder.castView(view, R.id.ll_result_news, "field 'newsResultLayout'");
    view = finder.findRequiredView(source, R.id.ns_introduce_news, "field 'newsListView'");
    target.newsListView = (NoScrollingListView) finder.castView(view, R.id.ns_introduce_news, "field 'newsListView'");
    // The "view more" rows are looked up only to receive listeners and are never stored in fields,
    // so `unbind` has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_view_more_appoint, "method 'onViewClicked'");
    // `DebouncingOnClickListener` ignores a second click that arrives before the first has been
    // handled, so one fast double tap switches pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six rows call the same method; `onViewClicked` tells them apart by `view.getId()`.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_more_course, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_more_user, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_more_topic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_more_menu, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_view_more_news, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are nulled. The click listeners stay on the views, and they still
    // hold the `target` captured in `bind`.
    target.appointResultLayout = null;
    target.appointListView = null;
    target.courseResultLayout = null;
    target.courseListView = null;
    target.userResultLayout = null;
    target.userListView = null;
    target.topicResultLayout = null;
    target.topicListView = null;
    target.menuResultLayout = null;
    target.menuListView = null;
    target.newsResultLayout = null;
    target.newsListView = null;
  }
}
