/*
 * Looks up nine header views by id inside the source view and casts each into the matching field
 * of a HeaderViewHolder. It also finds the circle entry view only to attach a click listener that
 * forwards to the holder's onViewClicked. bind has to run before any of these fields is read.
 * unbind nulls the nine fields and leaves the views themselves unchanged.
 */
package com.bm.bestrong.view.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.calmeto.views.NoScrollingGridView;
import com.calmeto.views.NoScrollingListView;
import com.youth.banner.Banner;

public class HomePageFragment$HeaderViewHolder$$ViewBinder<T extends HomePageFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the header layout,
    // so a layout change that drops one of these ids breaks binding immediately.
    view = finder.findRequiredView(source, R.id.v_banner, "field 'vBanner'");
    target.vBanner = (Banner) finder.castView(view, R.id.v_banner, "field 'vBanner'");
    view = finder.findRequiredView(source, R.id.gv_classification, "field 'gvClassification'");
    target.gvClassification = (NoScrollingGridView) finder.castView(view, R.id.gv_classification, "field 'gvClassification'");
    view = finder.findRequiredView(source, R.id.recommend_recycler_view, "field 'recommendPerson'");
    target.recommendPerson = (RecyclerView) finder.castView(view, R.id.recommend_recycler_view, "field 'recommendPerson'");
    view = finder.findRequiredView(source, R.id.gv_training_course, "field 'gvTrainingCourse'");
    target.gvTrainingCourse = (NoScrollingGridView) finder.castView(view, R.id.gv_training_course, "field 'gvTrainingCourse'");
    view = finder.findRequiredView(source, R.id.ls_industry_information, "field 'lsIndustryInformation'");
    target.lsIndustryInformation = (NoScrollingListView) finder.castView(view, R.id.ls_industry_information, "field 'lsIndustryInformation'");
    view = finder.findRequiredView(source, R.id.topic_recycler_view, "field 'topicRecyclerView'");
    target.topicRecyclerView = (RecyclerView) finder.castView(view, R.id.topic_recycler_view, "field 'topicRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_talent_recommend, "field 'llTalentRecommend'");
    target.llTalentRecommend = (RelativeLayout) finder.castView(view, R.id.ll_talent_recommend, "field 'llTalentRecommend'");
    view = finder.findRequiredView(source, R.id.ll_selected_topics, "field 'llSelectedTopics'");
    target.llSelectedTopics = (RelativeLayout) finder.castView(view, R.id.ll_selected_topics, "field 'llSelectedTopics'");
    view = finder.findRequiredView(source, R.id.ll_introduce_train, "field 'llIntroduceTrain'");
    target.llIntroduceTrain = (LinearLayout) finder.castView(view, R.id.ll_introduce_train, "field 'llIntroduceTrain'");
    // No field keeps the ll_circle view, so unbind has nothing to clear for it; its listener is
    // the only link to the holder.
    view = finder.findRequiredView(source, R.id.ll_circle, "method 'onViewClicked'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.vBanner = null;
    target.gvClassification = null;
    target.recommendPerson = null;
    target.gvTrainingCourse = null;
    target.lsIndustryInformation = null;
    target.topicRecyclerView = null;
    target.llTalentRecommend = null;
    target.llSelectedTopics = null;
    target.llIntroduceTrain = null;
  }
}
