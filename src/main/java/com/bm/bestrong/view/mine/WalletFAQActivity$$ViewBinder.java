/*
 * Binds the FAQ screen: bind finds the navigation bar and the question list and puts them into
 * target's fields. It routes clicks on tv_contract_service to onContractServiceClick through a
 * debouncing listener. unbind clears only the two fields, because the contact view is never
 * stored.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class WalletFAQActivity$$ViewBinder<T extends WalletFAQActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.ls_question, "field 'lsQuestion'");
    target.lsQuestion = finder.castView(view, R.id.ls_question, "field 'lsQuestion'");
    // The lookup still fails if the id is missing, even though no field keeps this view.
    view = finder.findRequiredView(source, R.id.tv_contract_service, "method 'onContractServiceClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContractServiceClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.lsQuestion = null;
  }
}
