/*
 * Connects SubmitGymActivity's views to its fields and click handlers. bind finds each required
 * view in source, casts it into the target field, and wires debounced clicks. The location and
 * upload views forward clicks to onViewClicked, and the delete view forwards to delete. unbind
 * clears all seven fields, so they are valid only between bind and unbind.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.kyleduo.switchbutton.SwitchButton;

public class SubmitGymActivity$$ViewBinder<T extends SubmitGymActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The location view and the upload button share onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.tv_location_now, "field 'tvLocationNow' and method 'onViewClicked'");
    target.tvLocationNow = finder.castView(view, R.id.tv_location_now, "field 'tvLocationNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onViewClicked'");
    target.tvUpload = finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch and its row are bound as fields only, with no listener. The activity reads the
    // switch state when uploading and hides the row for default addresses.
    view = finder.findRequiredView(source, R.id.sb_set_default, "field 'sbSetDefault'");
    target.sbSetDefault = finder.castView(view, R.id.sb_set_default, "field 'sbSetDefault'");
    view = finder.findRequiredView(source, R.id.ll_set_default, "field 'llSetDefault'");
    target.llSetDefault = finder.castView(view, R.id.ll_set_default, "field 'llSetDefault'");
    // The debouncing listener keeps a fast double tap from opening two delete dialogs.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delete'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay on their views.
    target.nav = null;
    target.tvName = null;
    target.tvLocationNow = null;
    target.tvUpload = null;
    target.sbSetDefault = null;
    target.llSetDefault = null;
    target.tvDelete = null;
  }
}
