/*
 * Connects the profile header's views into HeaderViewHolder's fields so the activity can fill them
 * when user data and the album arrive. Taps on tv_follow go to followAction. Taps on ll_fans and
 * ll_care both go to onViewClicked with the tapped view, and that handler tells them apart by id.
 * bind must run before any field is read, and unbind clears every stored field.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.HorizontalImagesView;
import com.bm.bestrong.widget.tag.TagView;
import com.calmeto.views.CircleImageView;

public class PersonalDetailActivity$HeaderViewHolder$$ViewBinder<T extends PersonalDetailActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the header layout lacks any of these ids, bind fails with the
    // description text, which names the field concerned.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.rl_top, "field 'topLayout'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    // tv_follow is both stored and made clickable. The listener below is attached through the same
    // local view before the variable is reassigned at the next lookup, so this order must stay.
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'followOperate' and method 'followAction'");
    target.followOperate = finder.castView(view, R.id.tv_follow, "field 'followOperate'");
    // The anonymous listener captures the final target, so a tap always reaches the holder that
    // was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.followAction();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.ll_tag, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.gv_tag, "field 'gv_tag'");
    target.gv_tag = finder.castView(view, R.id.gv_tag, "field 'gv_tag'");
    view = finder.findRequiredView(source, R.id.album_view, "field 'album_view'");
    target.album_view = finder.castView(view, R.id.album_view, "field 'album_view'");
    view = finder.findRequiredView(source, R.id.tv_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.tv_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.tv_care_count, "field 'tvCareCount'");
    target.tvCareCount = finder.castView(view, R.id.tv_care_count, "field 'tvCareCount'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.ll_coach, "field 'coachLayout'");
    target.coachLayout = finder.castView(view, R.id.ll_coach, "field 'coachLayout'");
    view = finder.findRequiredView(source, R.id.iv_coach, "field 'ivCoach'");
    target.ivCoach = finder.castView(view, R.id.iv_coach, "field 'ivCoach'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_gym, "field 'gymLayout'");
    target.gymLayout = finder.castView(view, R.id.ll_gym, "field 'gymLayout'");
    view = finder.findRequiredView(source, R.id.tv_gym, "field 'tvGym'");
    target.tvGym = finder.castView(view, R.id.tv_gym, "field 'tvGym'");
    view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
    target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
    view = finder.findRequiredView(source, R.id.ll_coach_album_layout, "field 'llCoachAlbumLayout'");
    target.llCoachAlbumLayout = finder.castView(view, R.id.ll_coach_album_layout, "field 'llCoachAlbumLayout'");
    // ll_fans and ll_care are not kept in fields; they only get listeners. Each listener passes
    // its own view (p0) so the shared handler can switch on getId.
    view = finder.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener has the same body as the one on ll_fans; only the view it is attached to
    // differs.
    view = finder.findRequiredView(source, R.id.ll_care, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only stored fields are nulled here. The click listeners on tv_follow, ll_fans and ll_care stay
   * attached to those views.
   */
  @Override public void unbind(T target) {
    target.topLayout = null;
    target.iv_bg = null;
    target.iv_icon = null;
    target.followOperate = null;
    target.tagLayout = null;
    target.gv_tag = null;
    target.album_view = null;
    target.tvFansCount = null;
    target.tvCareCount = null;
    target.tvUsername = null;
    target.tvSex = null;
    target.coachLayout = null;
    target.ivCoach = null;
    target.tvAddress = null;
    target.gymLayout = null;
    target.tvGym = null;
    target.tvProfile = null;
    target.llCoachAlbumLayout = null;
  }
}
