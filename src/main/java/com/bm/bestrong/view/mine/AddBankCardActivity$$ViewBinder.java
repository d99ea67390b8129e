/*
 * Connects AddBankCardActivity's view fields to their layout ids, wires its three click handlers,
 * and clears the fields again on unbind. bind finds each required view by id, casts it to the
 * field's declared type and assigns it. The description string passed with each lookup names the
 * field or method that needs that view. Two views are both fields and click targets.
 * ll_choose_bank is only a click target, so unbind has nothing to clear for it.
 */
package com.bm.bestrong.view.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

/**
 * T is bounded by AddBankCardActivity so the binder can write that activity's package-level fields
 * directly.
 */
public class AddBankCardActivity$$ViewBinder<T extends AddBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, so for a click target it still holds that view when its
    // listener is attached below.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.tv_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'etBankAccount'");
    target.etBankAccount = finder.castView(view, R.id.tv_bank_account, "field 'etBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_name_text, "field 'tvNameText'");
    target.tvNameText = finder.castView(view, R.id.tv_name_text, "field 'tvNameText'");
    view = finder.findRequiredView(source, R.id.tv_card_num_text, "field 'tvCardNumText'");
    target.tvCardNumText = finder.castView(view, R.id.tv_card_num_text, "field 'tvCardNumText'");
    view = finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.ivBank = finder.castView(view, R.id.iv_bank, "field 'ivBank'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.tvBank = finder.castView(view, R.id.tv_bank, "field 'tvBank'");
    view = finder.findRequiredView(source, R.id.tv_ali_hint, "field 'tvAliHint'");
    target.tvAliHint = finder.castView(view, R.id.tv_ali_hint, "field 'tvAliHint'");
    view = finder.findRequiredView(source, R.id.tv_bank_hint, "field 'tvBankHint'");
    target.tvBankHint = finder.castView(view, R.id.tv_bank_hint, "field 'tvBankHint'");
    view = finder.findRequiredView(source, R.id.ll_bank, "field 'llBank'");
    target.llBank = finder.castView(view, R.id.ll_bank, "field 'llBank'");
    view = finder.findRequiredView(source, R.id.tv_opening_branch_name, "field 'etOpeningBranchName'");
    target.etOpeningBranchName = finder.castView(view, R.id.tv_opening_branch_name, "field 'etOpeningBranchName'");
    view = finder.findRequiredView(source, R.id.tv_opening_area, "field 'etOpeningArea'");
    target.etOpeningArea = finder.castView(view, R.id.tv_opening_area, "field 'etOpeningArea'");
    view = finder.findRequiredView(source, R.id.ll_delete_account, "field 'deleteAccountLayout'");
    target.deleteAccountLayout = finder.castView(view, R.id.ll_delete_account, "field 'deleteAccountLayout'");
    view = finder.findRequiredView(source, R.id.tv_delete_account, "field 'tvDeleteAccount' and method 'onAccountDeleteClicked'");
    target.tvDeleteAccount = finder.castView(view, R.id.tv_delete_account, "field 'tvDeleteAccount'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on delete
    // reaches onAccountDeleteClicked once rather than stacking two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountDeleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    // tv_next goes through the same debounced listener, which keeps a double tap from calling
    // addAccount or editAccount on the presenter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only a listener is attached here; the activity keeps no field for this row and reaches it
    // only through chooseBank.
    view = finder.findRequiredView(source, R.id.ll_choose_bank, "method 'chooseBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBank();
      }
    });
  }

  /**
   * Clears all fifteen fields set in bind so the activity stops referencing the views after
   * teardown; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etName = null;
    target.etBankAccount = null;
    target.tvNameText = null;
    target.tvCardNumText = null;
    target.ivBank = null;
    target.tvBank = null;
    target.tvAliHint = null;
    target.tvBankHint = null;
    target.llBank = null;
    target.etOpeningBranchName = null;
    target.etOpeningArea = null;
    target.deleteAccountLayout = null;
    target.tvDeleteAccount = null;
    target.tvNext = null;
  }
}
