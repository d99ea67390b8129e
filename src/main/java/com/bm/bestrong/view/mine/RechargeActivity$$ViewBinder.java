/*
 * Connects RechargeActivity's fields to views in its layout and wires the two payment rows and the
 * recharge button to the activity's single click handler. bind finds each required view by id,
 * casts it to the field type and stores it. For ll_wechat, ll_ali and tv_recharge it also adds a
 * debounced listener that calls target.onViewClicked with the clicked view; these are the same ids
 * the activity lists in its OnClick annotation. unbind nulls the nine fields that bind set.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_wechat_select, "field 'ivWechatSelect'");
    target.ivWechatSelect = finder.castView(view, R.id.iv_wechat_select, "field 'ivWechatSelect'");
    // The whole WeChat and Alipay rows take the clicks. The small select icons are bound only so
    // the handler can swap their backgrounds.
    view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ali_select, "field 'ivAliSelect'");
    target.ivAliSelect = finder.castView(view, R.id.iv_ali_select, "field 'ivAliSelect'");
    view = finder.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'onViewClicked'");
    target.llAli = finder.castView(view, R.id.ll_ali, "field 'llAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    // Debouncing keeps a fast double tap on tv_recharge from calling presenter.charge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The account labels get fields only and have no click binding.
    view = finder.findRequiredView(source, R.id.tv_wechat_account, "field 'tvWechatAccount'");
    target.tvWechatAccount = finder.castView(view, R.id.tv_wechat_account, "field 'tvWechatAccount'");
    view = finder.findRequiredView(source, R.id.tv_ali_account, "field 'tvAliAccount'");
    target.tvAliAccount = finder.castView(view, R.id.tv_ali_account, "field 'tvAliAccount'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields does not remove the three click listeners.
    target.nav = null;
    target.ivWechatSelect = null;
    target.llWechat = null;
    target.ivAliSelect = null;
    target.llAli = null;
    target.etMoney = null;
    target.tvRecharge = null;
    target.tvWechatAccount = null;
    target.tvAliAccount = null;
  }
}
