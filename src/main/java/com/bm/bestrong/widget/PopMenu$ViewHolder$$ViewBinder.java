/*
 * Fills a PopMenu.ViewHolder from its inflated view. bind finds the triangle, scan and QR-code
 * views by id and assigns them, casting the two row layouts. unbind sets all three fields back to
 * null.
 */
package com.bm.bestrong.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class PopMenu$ViewHolder$$ViewBinder<T extends PopMenu.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_triangle, "field 'viewTriangle'");
    // viewTriangle is declared as a plain View, so it is assigned without a cast.
    target.viewTriangle = view;
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'llScan'");
    target.llScan = finder.castView(view, R.id.ll_scan, "field 'llScan'");
    view = finder.findRequiredView(source, R.id.ll_qr_code, "field 'llQrCode'");
    target.llQrCode = finder.castView(view, R.id.ll_qr_code, "field 'llQrCode'");
  }

  @Override public void unbind(T target) {
    target.viewTriangle = null;
    target.llScan = null;
    target.llQrCode = null;
  }
}
