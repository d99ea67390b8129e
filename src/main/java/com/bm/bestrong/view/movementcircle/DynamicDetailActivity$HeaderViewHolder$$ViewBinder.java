/*
 * Puts the detail header's views into the fields of a HeaderViewHolder, and sends taps on the
 * avatar and on the row of people who liked the post to the holder's onViewClicked. bind resolves
 * twenty-one ids from source in a fixed order. Each one must exist and must cast to its field's
 * type, or binding stops at that view with an error. The avatar and the likers row are each looked
 * up once, and that one view serves both the field and the listener. unbind clears the same
 * twenty-one fields and leaves the listeners in place.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class DynamicDetailActivity$HeaderViewHolder$$ViewBinder<T extends DynamicDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this single lookup feeds the
    // cast and the listener below.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The listener goes on the same view that was just stored, so p0 is the avatar and the
    // holder's switch matches R.id.iv_head.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    // Field names here differ from the ids (iv_coach goes to ivCoachView, tv_tag to tvTagView).
    // The layout has to contain the id, not the field name.
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoachView'");
    target.ivCoachView = finder.castView(view, R.id.iv_coach, "field 'ivCoachView'");
    view = finder.findRequiredView(source, R.id.tv_updatetime, "field 'tvUpdateTime'");
    target.tvUpdateTime = finder.castView(view, R.id.tv_updatetime, "field 'tvUpdateTime'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTagView'");
    target.tvTagView = finder.castView(view, R.id.tv_tag, "field 'tvTagView'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'coachLocationLayout'");
    target.coachLocationLayout = finder.castView(view, R.id.ll_location, "field 'coachLocationLayout'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_single_image, "field 'ivSingleImage'");
    target.ivSingleImage = finder.castView(view, R.id.iv_single_image, "field 'ivSingleImage'");
    // The play icon is bound as videoPlayView. The activity shows it only over a single image when
    // the post has a video.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'videoPlayView'");
    target.videoPlayView = finder.castView(view, R.id.iv_play, "field 'videoPlayView'");
    view = finder.findRequiredView(source, R.id.gv_images, "field 'gvImages'");
    target.gvImages = finder.castView(view, R.id.gv_images, "field 'gvImages'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.ll_see_album, "field 'albumLayout'");
    target.albumLayout = finder.castView(view, R.id.ll_see_album, "field 'albumLayout'");
    view = finder.findRequiredView(source, R.id.album_view, "field 'albumView'");
    target.albumView = finder.castView(view, R.id.album_view, "field 'albumView'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDeleteView'");
    target.tvDeleteView = finder.castView(view, R.id.tv_delete, "field 'tvDeleteView'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum'");
    target.tvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'tvLikeNum'");
    // The likers row is stored as a field, so the activity can hide or show it, and it also gets a
    // listener that opens the full like list.
    view = finder.findRequiredView(source, R.id.ll_like_people, "field 'llLikePeople' and method 'onViewClicked'");
    target.llLikePeople = finder.castView(view, R.id.ll_like_people, "field 'llLikePeople'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The avatar strip inside the likers row, which the activity fills from the liked list.
    view = finder.findRequiredView(source, R.id.hh_like_people, "field 'horizontalHeadImageView'");
    target.horizontalHeadImageView = finder.castView(view, R.id.hh_like_people, "field 'horizontalHeadImageView'");
    view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
    target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the header's views be freed. The listeners set in bind are
    // not removed.
    target.ivHead = null;
    target.ivLevel = null;
    target.tvUsername = null;
    target.ivCoachView = null;
    target.tvUpdateTime = null;
    target.tvTagView = null;
    target.tvFollow = null;
    target.coachLocationLayout = null;
    target.tvLocation = null;
    target.tvContent = null;
    target.ivSingleImage = null;
    target.videoPlayView = null;
    target.gvImages = null;
    target.tvDistance = null;
    target.albumLayout = null;
    target.albumView = null;
    target.tvDeleteView = null;
    target.tvLikeNum = null;
    target.llLikePeople = null;
    target.horizontalHeadImageView = null;
    target.tvCommentCount = null;
  }
}
