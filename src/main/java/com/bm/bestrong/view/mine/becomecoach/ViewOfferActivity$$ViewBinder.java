/*
 * Looks up each view the offer screen needs by its id in the source, casts it to the type of the
 * matching field and assigns it to the target activity, and unbind clears the same six fields. The
 * quoted field name only labels the error reported when a required id is missing from the layout,
 * so a renamed field needs its string and id changed together.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ViewOfferActivity$$ViewBinder<T extends ViewOfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // The image field is bound to the iv_back_p id, the same id the photo screen binds for its
    // picture.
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

  @Override public void unbind(T target) {
    target.nav = null;
    target.ivImage = null;
    target.tvStatus = null;
    target.tvProtection = null;
    target.tvFail = null;
    target.tvUpload = null;
  }
}
