/*
 * Connects the three @Bind fields of ContactCustomerServiceActivity to their views by id, and
 * clears them again. bind looks up each required view in the source and casts it to the field's
 * type, naming the quoted field in the error if the view is missing or of the wrong type. unbind
 * sets all three fields back to null so the activity stops holding the views.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ContactCustomerServiceActivity$$ViewBinder<T extends ContactCustomerServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvPhone = null;
    target.tvCall = null;
  }
}
