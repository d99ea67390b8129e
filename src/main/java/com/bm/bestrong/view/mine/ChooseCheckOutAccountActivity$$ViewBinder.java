/*
 * Puts four views from the activity's layout into its fields and sends clicks on the two
 * add-account rows to onViewClicked. bind must run before the activity reads those fields. unbind
 * sets them to null, so the activity no longer holds the views.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ChooseCheckOutAccountActivity$$ViewBinder<T extends ChooseCheckOutAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_bank, "field 'lsBank'");
    target.lsBank = finder.castView(view, R.id.ls_bank, "field 'lsBank'");
    view = finder.findRequiredView(source, R.id.tv_add_bank_account, "field 'tvAddBankAccount' and method 'onViewClicked'");
    target.tvAddBankAccount = finder.castView(view, R.id.tv_add_bank_account, "field 'tvAddBankAccount'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start the add screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_ali_account, "field 'tvAddAliAccount' and method 'onViewClicked'");
    target.tvAddAliAccount = finder.castView(view, R.id.tv_add_ali_account, "field 'tvAddAliAccount'");
    // Both add rows share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lsBank = null;
    target.tvAddBankAccount = null;
    target.tvAddAliAccount = null;
  }
}
