/*
 * Connects the nav bar and map fields of LocationOnMapActivity to their views by id, casting each
 * to the field's type and naming the field in the error if a view is missing. unbind nulls both
 * fields so the activity stops holding them.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class LocationOnMapActivity$$ViewBinder<T extends LocationOnMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.mapView = null;
  }
}
