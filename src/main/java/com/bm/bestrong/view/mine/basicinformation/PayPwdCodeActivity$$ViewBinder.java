/*
 * Wires the payment-password code screen's views to target's fields and click handlers. bind looks
 * up each required view by id in source and casts it to the field's type. For the image-code view,
 * the send view and the next view it also attaches a click listener that calls the matching method
 * on target. unbind only nulls the six fields; the listeners set on the views stay attached.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class PayPwdCodeActivity$$ViewBinder<T extends PayPwdCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_image_code, "field 'etImageCode'");
    target.etImageCode = finder.castView(view, R.id.et_image_code, "field 'etImageCode'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'refreshImageCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap does not request two image codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.refreshImageCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'getCode'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'next'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.next();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etImageCode = null;
    target.ivCode = null;
    target.etSmsCode = null;
    target.tvSend = null;
    target.tvNext = null;
  }
}
