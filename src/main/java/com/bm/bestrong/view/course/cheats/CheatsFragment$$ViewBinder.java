/*
 * Connects CheatsFragment's view fields and click handling to an inflated layout. bind looks up
 * each required view by resource id in the source, casts it to the field's type and stores it on
 * the target. It also attaches a debouncing click listener to seven views, and each listener
 * forwards the clicked view to target.onViewClicked. unbind sets the twenty-two fields that bind
 * filled back to null, so bind has to run first for the fields to hold anything.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * The type parameter lets the same binder fill CheatsFragment or any subclass of it, because every
 * write goes through the target's package-visible fields.
 */
public class CheatsFragment$$ViewBinder<T extends com.bm.bestrong.view.course.cheats.CheatsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView result is stored on the target before
    // the next lookup replaces the local.
    View view;
    // findRequiredView fails using the quoted description when the id is absent from the source,
    // so a layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.rl_video, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.rl_video, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.vp_cheats, "field 'vpCheats'");
    target.vpCheats = finder.castView(view, R.id.vp_cheats, "field 'vpCheats'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'ivVideo'");
    target.ivVideo = finder.castView(view, R.id.iv_video, "field 'ivVideo'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.danmaku_view, "field 'danmakuView'");
    target.danmakuView = finder.castView(view, R.id.danmaku_view, "field 'danmakuView'");
    // The description names both the field and the click method because this view is bound twice,
    // first as a field and then as a click source.
    view = finder.findRequiredView(source, R.id.tv_shbbp_introduce, "field 'tvShbbpIntroduce' and method 'onViewClicked'");
    target.tvShbbpIntroduce = finder.castView(view, R.id.tv_shbbp_introduce, "field 'tvShbbpIntroduce'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so that onViewClicked can pick its action by
          // comparing the view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_shbbp_see_detail, "field 'tvShbbpSeeDetail' and method 'onViewClicked'");
    target.tvShbbpSeeDetail = finder.castView(view, R.id.tv_shbbp_see_detail, "field 'tvShbbpSeeDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_dot_container, "field 'llDotContainer'");
    target.llDotContainer = finder.castView(view, R.id.ll_dot_container, "field 'llDotContainer'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onViewClicked'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.v_all_line, "field 'vAllLine'");
    // The field is a plain View, so the looked-up view is stored without a cast.
    target.vAllLine = view;
    view = finder.findRequiredView(source, R.id.tv_today_money, "field 'tvTodayMoney' and method 'onViewClicked'");
    target.tvTodayMoney = finder.castView(view, R.id.tv_today_money, "field 'tvTodayMoney'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_today_line, "field 'tvTodayLine'");
    target.tvTodayLine = view;
    view = finder.findRequiredView(source, R.id.ls_all, "field 'lsAll'");
    target.lsAll = finder.castView(view, R.id.ls_all, "field 'lsAll'");
    view = finder.findRequiredView(source, R.id.ls_today, "field 'lsToday'");
    target.lsToday = finder.castView(view, R.id.ls_today, "field 'lsToday'");
    view = finder.findRequiredView(source, R.id.tv_buy_cheats, "field 'tvBuyCheats' and method 'onViewClicked'");
    target.tvBuyCheats = finder.castView(view, R.id.tv_buy_cheats, "field 'tvBuyCheats'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_open_road, "field 'tvOpenRoad' and method 'onViewClicked'");
    target.tvOpenRoad = finder.castView(view, R.id.tv_open_road, "field 'tvOpenRoad'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_switcher, "field 'textSwitcher'");
    target.textSwitcher = finder.castView(view, R.id.text_switcher, "field 'textSwitcher'");
    view = finder.findRequiredView(source, R.id.ll_my_income, "field 'myIncomeLayout'");
    target.myIncomeLayout = finder.castView(view, R.id.ll_my_income, "field 'myIncomeLayout'");
    view = finder.findRequiredView(source, R.id.tv_my_level, "field 'myRankLevel'");
    target.myRankLevel = finder.castView(view, R.id.tv_my_level, "field 'myRankLevel'");
    view = finder.findRequiredView(source, R.id.iv_my_avatar, "field 'myRankAvatar'");
    target.myRankAvatar = finder.castView(view, R.id.iv_my_avatar, "field 'myRankAvatar'");
    view = finder.findRequiredView(source, R.id.tv_my_nickname, "field 'myRankNickname'");
    target.myRankNickname = finder.castView(view, R.id.tv_my_nickname, "field 'myRankNickname'");
    view = finder.findRequiredView(source, R.id.tv_my_money, "field 'myRankMoney'");
    target.myRankMoney = finder.castView(view, R.id.tv_my_money, "field 'myRankMoney'");
    // This id gets only a click listener and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_income_see_more, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Each field that bind set is cleared, so the fragment stops holding the views once they are
    // released; listeners already attached stay on the views.
    target.videoLayout = null;
    target.vpCheats = null;
    target.ivVideo = null;
    target.ivPlay = null;
    target.danmakuView = null;
    target.tvShbbpIntroduce = null;
    target.tvShbbpSeeDetail = null;
    target.llDotContainer = null;
    target.tvAllMoney = null;
    target.vAllLine = null;
    target.tvTodayMoney = null;
    target.tvTodayLine = null;
    target.lsAll = null;
    target.lsToday = null;
    target.tvBuyCheats = null;
    target.tvOpenRoad = null;
    target.textSwitcher = null;
    target.myIncomeLayout = null;
    target.myRankLevel = null;
    target.myRankAvatar = null;
    target.myRankNickname = null;
    target.myRankMoney = null;
  }
}
