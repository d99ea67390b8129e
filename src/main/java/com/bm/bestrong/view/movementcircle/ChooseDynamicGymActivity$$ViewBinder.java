/*
 * Copies six views out of the ChooseDynamicGymActivity layout into its @Bind fields and routes
 * clicks on the default-gym row to onViewClicked, while unbind clears the same fields. bind must
 * run after the layout is inflated, since every lookup goes through findRequiredView.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ChooseDynamicGymActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.ChooseDynamicGymActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls looks a view up by id and then casts it to the field's declared type. The
    // quoted description names the field in the error raised when a required view is missing.
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_default_gym, "field 'tvDefaultGym'");
    target.tvDefaultGym = finder.castView(view, R.id.tv_default_gym, "field 'tvDefaultGym'");
    view = finder.findRequiredView(source, R.id.tv_gym_desc, "field 'tvGymDesc'");
    target.tvGymDesc = finder.castView(view, R.id.tv_gym_desc, "field 'tvGymDesc'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.ls_gym, "field 'lsGym'");
    target.lsGym = finder.castView(view, R.id.ls_gym, "field 'lsGym'");
    // This one view is both a bound field and a click target, so its description names the field
    // and the handler.
    view = finder.findRequiredView(source, R.id.ll_default_gym, "field 'llDefaultGym' and method 'onViewClicked'");
    target.llDefaultGym = finder.castView(view, R.id.ll_default_gym, "field 'llDefaultGym'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before handing
    // one to onViewClicked, which sets a result and finishes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references to views of the torn-down layout.
    target.nav = null;
    target.tvDefaultGym = null;
    target.tvGymDesc = null;
    target.ivSelect = null;
    target.lsGym = null;
    target.llDefaultGym = null;
  }
}
