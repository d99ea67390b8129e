/*
 * Binds SleepTimeSettingActivity's nav bar, image, name text and time text by id. Taps on the time
 * text go to onViewClicked, which opens the time picker. unbind clears all four fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class SleepTimeSettingActivity$$ViewBinder<T extends SleepTimeSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    target.ivTrainClassImage = finder.castView(view, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    view = finder.findRequiredView(source, R.id.tv_diet_name, "field 'tvDietName'");
    target.tvDietName = finder.castView(view, R.id.tv_diet_name, "field 'tvDietName'");
    // The description names both the field and the method, so an error for a missing tv_time view
    // covers both bindings.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // Debouncing drops rapid repeat taps before they can open extra pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivTrainClassImage = null;
    target.tvDietName = null;
    target.tvTime = null;
  }
}
