/*
 * Wires the home page fragment's widgets and header clicks through ButterKnife. bind looks up each
 * id inside source, casts the view to the type of the matching fragment field and stores it there.
 * It then puts debounced click listeners on four header rows, and all four call the fragment's
 * onViewClicked. unbind sets the same fields back to null, so the fragment holds no views after
 * teardown. bind must run after the layout is inflated, because every lookup here is required.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * Fields are written directly on the target, so each bound field in NewHomePageFragment must stay
 * non-private and in this package.
 */
public class NewHomePageFragment$$ViewBinder<T extends com.bm.bestrong.view.homepage.NewHomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each assignment replaces the previous
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.ptr_refresh, "field 'refreshLayout'");
    // castView checks the found widget against the field's declared type. A layout widget of a
    // different class throws here with the same description string.
    target.refreshLayout = finder.castView(view, R.id.ptr_refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.v_banner, "field 'vBanner'");
    target.vBanner = finder.castView(view, R.id.v_banner, "field 'vBanner'");
    view = finder.findRequiredView(source, R.id.gv_classification, "field 'gvClassification'");
    target.gvClassification = finder.castView(view, R.id.gv_classification, "field 'gvClassification'");
    view = finder.findRequiredView(source, R.id.ll_appointment, "field 'appointmentLayout'");
    target.appointmentLayout = finder.castView(view, R.id.ll_appointment, "field 'appointmentLayout'");
    view = finder.findRequiredView(source, R.id.lv_appointment, "field 'lvAppointment'");
    target.lvAppointment = finder.castView(view, R.id.lv_appointment, "field 'lvAppointment'");
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'coachLayout'");
    target.coachLayout = finder.castView(view, R.id.ll_coach, "field 'coachLayout'");
    view = finder.findRequiredView(source, R.id.coach_recycler_view, "field 'coachRecyclerView'");
    target.coachRecyclerView = finder.castView(view, R.id.coach_recycler_view, "field 'coachRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_course, "field 'courseLayout'");
    target.courseLayout = finder.castView(view, R.id.ll_course, "field 'courseLayout'");
    view = finder.findRequiredView(source, R.id.course_recycler_view, "field 'courseRecyclerView'");
    target.courseRecyclerView = finder.castView(view, R.id.course_recycler_view, "field 'courseRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_circle_root, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.ll_circle_root, "field 'circleLayout'");
    view = finder.findRequiredView(source, R.id.gv_circle, "field 'circleGridView'");
    target.circleGridView = finder.castView(view, R.id.gv_circle, "field 'circleGridView'");
    view = finder.findRequiredView(source, R.id.ll_millionaire, "field 'millionaireLayout'");
    target.millionaireLayout = finder.castView(view, R.id.ll_millionaire, "field 'millionaireLayout'");
    // Each of the three rank rows is bound as its container, then avatar, nickname and amount,
    // matching the first/second/third fields the fragment fills.
    view = finder.findRequiredView(source, R.id.ll_millionaire_first, "field 'millionaireFirstLayout'");
    target.millionaireFirstLayout = finder.castView(view, R.id.ll_millionaire_first, "field 'millionaireFirstLayout'");
    view = finder.findRequiredView(source, R.id.iv_millionaire_first_avatar, "field 'firstAvatarView'");
    target.firstAvatarView = finder.castView(view, R.id.iv_millionaire_first_avatar, "field 'firstAvatarView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_first_nickname, "field 'firstNickNameView'");
    target.firstNickNameView = finder.castView(view, R.id.tv_millionaire_first_nickname, "field 'firstNickNameView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_first_amount, "field 'firstAmountView'");
    target.firstAmountView = finder.castView(view, R.id.tv_millionaire_first_amount, "field 'firstAmountView'");
    view = finder.findRequiredView(source, R.id.ll_millionaire_second, "field 'millionaireSecondLayout'");
    target.millionaireSecondLayout = finder.castView(view, R.id.ll_millionaire_second, "field 'millionaireSecondLayout'");
    view = finder.findRequiredView(source, R.id.iv_millionaire_second_avatar, "field 'secondAvatarView'");
    target.secondAvatarView = finder.castView(view, R.id.iv_millionaire_second_avatar, "field 'secondAvatarView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_second_nickname, "field 'secondNickNameView'");
    target.secondNickNameView = finder.castView(view, R.id.tv_millionaire_second_nickname, "field 'secondNickNameView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_second_amount, "field 'secondAmountView'");
    target.secondAmountView = finder.castView(view, R.id.tv_millionaire_second_amount, "field 'secondAmountView'");
    view = finder.findRequiredView(source, R.id.ll_millionaire_third, "field 'millionaireThirdLayout'");
    target.millionaireThirdLayout = finder.castView(view, R.id.ll_millionaire_third, "field 'millionaireThirdLayout'");
    view = finder.findRequiredView(source, R.id.iv_millionaire_third_avatar, "field 'thirdAvatarView'");
    target.thirdAvatarView = finder.castView(view, R.id.iv_millionaire_third_avatar, "field 'thirdAvatarView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_third_nickname, "field 'thirdNickNameView'");
    target.thirdNickNameView = finder.castView(view, R.id.tv_millionaire_third_nickname, "field 'thirdNickNameView'");
    view = finder.findRequiredView(source, R.id.tv_millionaire_third_amount, "field 'thirdAmountView'");
    target.thirdAmountView = finder.castView(view, R.id.tv_millionaire_third_amount, "field 'thirdAmountView'");
    // From here on the views are not stored in fields. Only listeners are attached, and the
    // description names the target method for the failure message.
    view = finder.findRequiredView(source, R.id.rl_coach, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    // The course header shares the same handler, and onViewClicked tells the rows apart by id.
    view = finder.findRequiredView(source, R.id.rl_course, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The circle header is routed the same way.
    view = finder.findRequiredView(source, R.id.rl_circle, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // The income-rank header is routed the same way.
    view = finder.findRequiredView(source, R.id.rl_millionaire, "method 'onViewClicked'");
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
    target.refreshLayout = null;
    target.nav = null;
    target.vBanner = null;
    target.gvClassification = null;
    target.appointmentLayout = null;
    target.lvAppointment = null;
    target.coachLayout = null;
    target.coachRecyclerView = null;
    target.courseLayout = null;
    target.courseRecyclerView = null;
    target.circleLayout = null;
    target.circleGridView = null;
    target.millionaireLayout = null;
    target.millionaireFirstLayout = null;
    target.firstAvatarView = null;
    target.firstNickNameView = null;
    target.firstAmountView = null;
    target.millionaireSecondLayout = null;
    target.secondAvatarView = null;
    target.secondNickNameView = null;
    target.secondAmountView = null;
    target.millionaireThirdLayout = null;
    target.thirdAvatarView = null;
    target.thirdNickNameView = null;
    target.thirdAmountView = null;
  }
}
