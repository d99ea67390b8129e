/*
 * Wires the comment-owner header to its holder: each of the seven header views is looked up by id
 * in the inflated header and stored on a holder field. The avatar, the name text and the change
 * button each get a debounced listener that routes into the single onChange method, which tells
 * them apart by view id. findRequiredView throws if an id is absent, so the header layout must
 * contain all seven ids. unbind nulls the seven fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class AllCommentsActivity$ViewHolder$$ViewBinder<T extends AllCommentsActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvTitleView'");
    target.tvTitleView = finder.<TextView>castView(view, R.id.tv_header_title, "field 'tvTitleView'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivOwnerAvatar' and method 'onChange'");
    target.ivOwnerAvatar = finder.<ImageView>castView(view, R.id.iv_avatar, "field 'ivOwnerAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onChange can switch on its id.
        target.onChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_real_name, "field 'tvOwnerName' and method 'onChange'");
    target.tvOwnerName = finder.<TextView>castView(view, R.id.tv_real_name, "field 'tvOwnerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoachView'");
    target.ivCoachView = finder.<ImageView>castView(view, R.id.iv_coach, "field 'ivCoachView'");
    view = finder.findRequiredView(source, R.id.iv_gender, "field 'ivGenderView'");
    target.ivGenderView = finder.<ImageView>castView(view, R.id.iv_gender, "field 'ivGenderView'");
    view = finder.findRequiredView(source, R.id.tv_creator_tip, "field 'tipView'");
    target.tipView = finder.<TextView>castView(view, R.id.tv_creator_tip, "field 'tipView'");
    view = finder.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onChange'");
    target.btnChange = finder.<TextView>castView(view, R.id.btn_change, "field 'btnChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChange(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitleView = null;
    target.ivOwnerAvatar = null;
    target.tvOwnerName = null;
    target.ivCoachView = null;
    target.ivGenderView = null;
    target.tipView = null;
    target.btnChange = null;
  }
}
