/*
 * Looks up the body-info form's nav bar, four number fields and next button by id in the source,
 * casts each one to the type of its field and assigns it to the target. Every lookup is required,
 * so a layout that lacks any of these ids fails at bind time rather than leaving a null field.
 */
package com.bm.bestrong.view.course.menu;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class PerfectBodyInfoActivity$$ViewBinder<T extends PerfectBodyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.et_moisture, "field 'etMoisture'");
    target.etMoisture = finder.castView(view, R.id.et_moisture, "field 'etMoisture'");
    view = finder.findRequiredView(source, R.id.et_body_index, "field 'etBodyIndex'");
    target.etBodyIndex = finder.castView(view, R.id.et_body_index, "field 'etBodyIndex'");
    view = finder.findRequiredView(source, R.id.et_basal_meta, "field 'etBasalMeta'");
    target.etBasalMeta = finder.castView(view, R.id.et_basal_meta, "field 'etBasalMeta'");
    view = finder.findRequiredView(source, R.id.et_fat_rate, "field 'etFatRate'");
    target.etFatRate = finder.castView(view, R.id.et_fat_rate, "field 'etFatRate'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
  }

  /**
   * Clears all six view fields so the target does not keep the views after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.nav = null;
    target.etMoisture = null;
    target.etBodyIndex = null;
    target.etBasalMeta = null;
    target.etFatRate = null;
    target.tvNext = null;
  }
}
