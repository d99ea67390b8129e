/*
 * Binds the views of the appointment preview screen into an AppointPreviewActivity. bind finds
 * each required view by resource id in source, casts it into the matching field on target, and
 * attaches click listeners that forward taps to the activity's edit and next methods. unbind sets
 * every field that bind filled back to null, so the activity stops referring to the views. The
 * activity's fields are usable only between a bind call and the next unbind call.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class AppointPreviewActivity$$ViewBinder<T extends AppointPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below is attached to the same
    // view that was just cast into the field.
    View view;
    // findRequiredView raises an error when the id is missing from the layout, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The description lists both the field and the method because this one view fills alterOneView
    // and also triggers editInfo.
    view = finder.findRequiredView(source, R.id.tv_alter_one, "field 'alterOneView' and method 'editInfo'");
    target.alterOneView = finder.castView(view, R.id.tv_alter_one, "field 'alterOneView'");
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap cannot open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_alter_two, "field 'alterTwoView' and method 'editCondition'");
    target.alterTwoView = finder.castView(view, R.id.tv_alter_two, "field 'alterTwoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCondition();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    // tv_alter_three and tv_alter_four are bound to the same editUserInfo method, so both links
    // open the same editing step.
    view = finder.findRequiredView(source, R.id.tv_alter_three, "field 'alterThreeView' and method 'editUserInfo'");
    target.alterThreeView = finder.castView(view, R.id.tv_alter_three, "field 'alterThreeView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_alter_four, "field 'alterFourView' and method 'editUserInfo'");
    target.alterFourView = finder.castView(view, R.id.tv_alter_four, "field 'alterFourView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'");
    target.tvRealName = finder.castView(view, R.id.tv_real_name, "field 'tvRealName'");
    // The ll_ rows are bound as containers, so the activity can hide a whole label-and-value row
    // instead of only its text.
    view = finder.findRequiredView(source, R.id.ll_real_name, "field 'llRealName'");
    target.llRealName = finder.castView(view, R.id.ll_real_name, "field 'llRealName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view = finder.findRequiredView(source, R.id.tv_price_total, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tv_price_total, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.tv_price_deposit, "field 'tvPriceDeposit'");
    target.tvPriceDeposit = finder.castView(view, R.id.tv_price_deposit, "field 'tvPriceDeposit'");
    // btn_next is kept as a field as well as wired to next, so the base activity can reach it
    // through getNextButton.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'next'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // These are the same 23 fields that bind set. The click listeners stay attached to the views
    // and are not removed here.
    target.nav = null;
    target.alterOneView = null;
    target.tvType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvCount = null;
    target.tvPayType = null;
    target.alterTwoView = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvDistance = null;
    target.alterThreeView = null;
    target.tvDesc = null;
    target.alterFourView = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvPriceTotal = null;
    target.tvPriceDeposit = null;
    target.btnNext = null;
  }
}
