/*
 * Fills the work-card viewing screen's six fields from views found by id, each one required and
 * cast to the field's type. unbind nulls the same six. No click listeners are set here; the image
 * and upload handlers are attached by ViewCardActivity at render time.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ViewCardActivity$$ViewBinder<T extends ViewCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The field ivImage is bound to the iv_back_p id.
    view = finder.findRequiredView(source, R.id.iv_back_p, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_back_p, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_protection, "field 'tvProtection'");
    target.tvProtection = finder.castView(view, R.id.tv_protection, "field 'tvProtection'");
    view = finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'");
    target.tvFail = finder.castView(view, R.id.tv_fail, "field 'tvFail'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivImage = null;
    target.tvStatus = null;
    target.tvProtection = null;
    target.tvFail = null;
    target.tvUpload = null;
  }
}
