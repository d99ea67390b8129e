/*
 * Fills the eleven header-view fields of the comment overview's ViewHolder from a header view, and
 * clears them again on unbind. Each field is looked up by id and cast to its declared type, so a
 * missing id or a mismatched widget type fails at bind time, naming the field in the quoted
 * description. bind has to complete before the activity's renderOverview writes to these fields.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class AppointCommentOverviewActivity$ViewHolder$$ViewBinder<T extends com.bm.bestrong.view.movementcircle.AppointCommentOverviewActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup, and each find is paired with a cast on the
    // same id.
    View view;
    view = finder.findRequiredView(source, R.id.tv_appoint_comment, "field 'tvAppointComment'");
    target.tvAppointComment = finder.castView(view, R.id.tv_appoint_comment, "field 'tvAppointComment'");
    view = finder.findRequiredView(source, R.id.tv_owner_comment_title, "field 'tvOwnerCommentTitle'");
    target.tvOwnerCommentTitle = finder.castView(view, R.id.tv_owner_comment_title, "field 'tvOwnerCommentTitle'");
    view = finder.findRequiredView(source, R.id.iv_owner_avatar, "field 'ivOwnerAvatar'");
    target.ivOwnerAvatar = finder.castView(view, R.id.iv_owner_avatar, "field 'ivOwnerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
    target.tvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
    view = finder.findRequiredView(source, R.id.iv_owner_coach, "field 'ivOwnerCoach'");
    target.ivOwnerCoach = finder.castView(view, R.id.iv_owner_coach, "field 'ivOwnerCoach'");
    view = finder.findRequiredView(source, R.id.tv_owner_comment, "field 'tvOwnerComment'");
    target.tvOwnerComment = finder.castView(view, R.id.tv_owner_comment, "field 'tvOwnerComment'");
    // llOwnerComment and llMemberComment are the containers the activity hides when there is no
    // owner or there are no candidates.
    view = finder.findRequiredView(source, R.id.ll_owner_comment, "field 'llOwnerComment'");
    target.llOwnerComment = finder.castView(view, R.id.ll_owner_comment, "field 'llOwnerComment'");
    view = finder.findRequiredView(source, R.id.tv_member_comment_title, "field 'tvMemberCommentTitle'");
    target.tvMemberCommentTitle = finder.castView(view, R.id.tv_member_comment_title, "field 'tvMemberCommentTitle'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.ll_member_comment, "field 'llMemberComment'");
    target.llMemberComment = finder.castView(view, R.id.ll_member_comment, "field 'llMemberComment'");
  }

  /**
   * Nulls every bound field so the holder no longer references the header views; after this,
   * renderOverview would find these fields null.
   */
  @Override
  public void unbind(T target) {
    target.tvAppointComment = null;
    target.tvOwnerCommentTitle = null;
    target.ivOwnerAvatar = null;
    target.tvOwnerName = null;
    target.ivOwnerCoach = null;
    target.tvOwnerComment = null;
    target.llOwnerComment = null;
    target.tvMemberCommentTitle = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.llMemberComment = null;
  }
}
