/*
 * Binds the register screen's views and clicks to a RegisterActivity. bind looks up each view by
 * id in source, casts it to the field's type and stores it on the target. For every tappable view
 * it attaches a debouncing listener that forwards the click to the single target.onViewClicked,
 * which branches on the view id. unbind nulls the stored fields but leaves the listeners attached
 * during bind on the views. Each lookup is required, so bind must run only after the layout is in
 * place in source.
 */
package com.bm.bestrong.view.enterprise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each listener below is attached to the
    // view found just before it.
    View view;
    // viewStatus is declared as a plain View, so it is stored directly with no castView step.
    view = finder.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.viewStatus = view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The description names both the field and the method, so a failed lookup or cast reports
    // which binding broke.
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // The debouncing listener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the clicked view; onViewClicked decides what
        // to do from its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_see_password, "field 'btnSeePassword' and method 'onViewClicked'");
    target.btnSeePassword = finder.castView(view, R.id.btn_see_password, "field 'btnSeePassword'");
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
    view = finder.findRequiredView(source, R.id.btn_see_rule, "field 'btnSeeRule' and method 'onViewClicked'");
    target.btnSeeRule = finder.castView(view, R.id.btn_see_rule, "field 'btnSeeRule'");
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
    view = finder.findRequiredView(source, R.id.et_ver, "field 'etVer'");
    target.etVer = finder.castView(view, R.id.et_ver, "field 'etVer'");
    view = finder.findRequiredView(source, R.id.iv_code_image, "field 'ivCodeImage' and method 'onViewClicked'");
    target.ivCodeImage = finder.castView(view, R.id.iv_code_image, "field 'ivCodeImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_other_regist, "field 'llOtherRegist'");
    target.llOtherRegist = finder.castView(view, R.id.ll_other_regist, "field 'llOtherRegist'");
    // The field is named checkboxView although the id is iv_checkbox, and the description string
    // follows the field name.
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'checkboxView' and method 'onViewClicked'");
    target.checkboxView = finder.castView(view, R.id.iv_checkbox, "field 'checkboxView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and btn_see_rule2 get only a click listener and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_see_rule2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so the activity holds no view references after
    // unbinding.
    target.viewStatus = null;
    target.etPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.btnSeePassword = null;
    target.btnRegister = null;
    target.btnSeeRule = null;
    target.btnQq = null;
    target.btnWechat = null;
    target.btnWeibo = null;
    target.etVer = null;
    target.ivCodeImage = null;
    target.llOtherRegist = null;
    target.checkboxView = null;
  }
}
