/*
 * Wires the five buttons of ThirdPartLoginActivity into its fields and sends every click on them
 * to the activity's single onViewClicked handler. bind looks up each view by id in the source,
 * casts it into the matching target field and attaches a listener. unbind clears those same
 * fields. bind needs the layout to be inflated already so that every id can be found.
 */
package com.bm.bestrong.view.enterprise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class ThirdPartLoginActivity$$ViewBinder<T extends ThirdPartLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id that is missing from the layout. The description string
   * names the expected field and method, so such a failure shows what was looked for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not start a flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = finder.castView(view, R.id.btn_wechat, "field 'btnWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
    target.btnWeibo = finder.castView(view, R.id.btn_weibo, "field 'btnWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnLogin = null;
    target.btnRegister = null;
    target.btnQq = null;
    target.btnWechat = null;
    target.btnWeibo = null;
  }
}
