/*
 * Binds DietRecordActivity's eight view fields by id from the source. It also attaches debounced
 * click listeners to the meal-name text and tvAddTrain, and both forward to onViewClicked, which
 * tells them apart by view id. unbind nulls every field, but the click listeners stay on the
 * views.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingListView;

public class DietRecordActivity$$ViewBinder<T extends DietRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    target.ivTrainClassImage = (ImageView) finder.castView(view, R.id.iv_train_class_image, "field 'ivTrainClassImage'");
    // The description names both the field and the method because this one view serves both. The
    // text appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_diet_name, "field 'tvDietName' and method 'onViewClicked'");
    target.tvDietName = (TextView) finder.castView(view, R.id.tv_diet_name, "field 'tvDietName'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a rapid double tap starts the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    // tv_time and tv_kcal are cast to EditText, so those layout views must be EditText or a
    // subclass, otherwise castView throws.
    target.tvTime = (EditText) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tvSuggest'");
    target.tvSuggest = (TextView) finder.castView(view, R.id.tv_suggest, "field 'tvSuggest'");
    view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
    target.tvKcal = (EditText) finder.castView(view, R.id.tv_kcal, "field 'tvKcal'");
    view = finder.findRequiredView(source, R.id.ls_foods, "field 'lsFoods'");
    target.lsFoods = (NoScrollingListView) finder.castView(view, R.id.ls_foods, "field 'lsFoods'");
    view = finder.findRequiredView(source, R.id.tv_add_train, "field 'tvAddTrain' and method 'onViewClicked'");
    target.tvAddTrain = (TextView) finder.castView(view, R.id.tv_add_train, "field 'tvAddTrain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.ivTrainClassImage = null;
    target.tvDietName = null;
    target.tvTime = null;
    target.tvSuggest = null;
    target.tvKcal = null;
    target.lsFoods = null;
    target.tvAddTrain = null;
  }
}
