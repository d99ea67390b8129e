/*
 * Copies the views of a SuccessActivity layout into the activity's fields and routes two button
 * clicks to its methods. bind needs the content view to exist already: each findRequiredView fails
 * on a missing id and uses the quoted field or method name in its error, and castView then casts
 * to the field's declared type. unbind clears the five view fields.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class SuccessActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.publish.SuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    view = finder.findRequiredView(source, R.id.rl_permission, "field 'permissionLayout'");
    target.permissionLayout = finder.castView(view, R.id.rl_permission, "field 'permissionLayout'");
    view = finder.findRequiredView(source, R.id.tv_permission_desc, "field 'tvPermissionDesc'");
    target.tvPermissionDesc = finder.castView(view, R.id.tv_permission_desc, "field 'tvPermissionDesc'");
    view = finder.findRequiredView(source, R.id.iv_process, "field 'processView'");
    target.processView = finder.castView(view, R.id.iv_process, "field 'processView'");
    view = finder.findRequiredView(source, R.id.btn_next, "method 'next'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable step runs on the
    // main thread, which guards next against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_open_permission, "method 'openPermission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPermission();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay set on the views.
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.permissionLayout = null;
    target.tvPermissionDesc = null;
    target.processView = null;
  }
}
