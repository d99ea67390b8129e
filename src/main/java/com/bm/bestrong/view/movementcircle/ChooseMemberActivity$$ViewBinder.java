/*
 * Assigns the nav bar, the applicant count label and the member list of ChooseMemberActivity to
 * its fields. bind fails if any of the three ids is missing from the layout, and unbind nulls all
 * three.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ChooseMemberActivity$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.ChooseMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
    // gvMembers is bound as a ListView, because castView casts to whatever type the field
    // declares.
    view = finder.findRequiredView(source, R.id.gv_members, "field 'gvMembers'");
    target.gvMembers = finder.castView(view, R.id.gv_members, "field 'gvMembers'");
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvTotalCount = null;
    target.gvMembers = null;
  }
}
