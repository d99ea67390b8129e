/*
 * Wires the ID-card submission screen's views into its activity. bind looks up each view by id,
 * casts it into the matching field, and attaches debounced click listeners: the sex row calls
 * chooseSex, and the two photo rows and the upload button call onViewClicked. unbind clears the
 * same fields afterwards.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class SubmitIdCardActivity$$ViewBinder<T extends SubmitIdCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'chooseSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseSex();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tv_id_card, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.iv_person, "field 'ivPerson'");
    target.ivPerson = finder.castView(view, R.id.iv_person, "field 'ivPerson'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked switches on its id to tell the two
        // photo rows and the upload button apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_emblem, "field 'ivEmblem'");
    target.ivEmblem = finder.castView(view, R.id.iv_emblem, "field 'ivEmblem'");
    view = finder.findRequiredView(source, R.id.ll_emblem, "field 'llEmblem' and method 'onViewClicked'");
    target.llEmblem = finder.castView(view, R.id.ll_emblem, "field 'llEmblem'");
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
  }

  @Override
  public void unbind(T target) {
    target.nav = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvIdCard = null;
    target.ivPerson = null;
    target.llPerson = null;
    target.ivEmblem = null;
    target.llEmblem = null;
    target.tvUpload = null;
  }
}
