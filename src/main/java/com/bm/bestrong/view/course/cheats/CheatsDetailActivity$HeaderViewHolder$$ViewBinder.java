/*
 * Fills the six view fields of CheatsDetailActivity.HeaderViewHolder from the inflated header
 * layout and clears them again. bind looks up each required id in source and casts it to the
 * field's declared type, using the quoted field name in the error if a view is missing. unbind
 * nulls the same six fields so the holder no longer references the views.
 */
package com.bm.bestrong.view.course.cheats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.calmeto.views.CircleImageView;

public class CheatsDetailActivity$HeaderViewHolder$$ViewBinder<T extends CheatsDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (ImageView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (CircleImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The id web_introduce_content is bound to the field webContent, so here the id and the field
    // name differ.
    view = finder.findRequiredView(source, R.id.web_introduce_content, "field 'webContent'");
    target.webContent = (ConfiguredWebView) finder.castView(view, R.id.web_introduce_content, "field 'webContent'");
    view = finder.findRequiredView(source, R.id.tv_prise, "field 'tvPrise'");
    target.tvPrise = (TextView) finder.castView(view, R.id.tv_prise, "field 'tvPrise'");
    view = finder.findRequiredView(source, R.id.tv_experience, "field 'tvExperienceView'");
    target.tvExperienceView = (TextView) finder.castView(view, R.id.tv_experience, "field 'tvExperienceView'");
  }

  @Override public void unbind(T target) {
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.webContent = null;
    target.tvPrise = null;
    target.tvExperienceView = null;
  }
}
