/*
 * Looks up each view of the feedback detail screen by its id in the source, casts it to the type
 * of the target activity's field and assigns it there: the navigation bar, the avatar, name, date
 * and content, the image grid, the ivXq image, the reply text and the reply container. unbind sets
 * all nine fields back to null.
 */
package com.bm.bestrong.view.mine.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.NoScrollingGridView;

public class FeedbackDetailActivity$$ViewBinder<T extends FeedbackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // images is cast to the grid type the field declares, so the view under this id in the layout
    // must be of that class or binding fails.
    view = finder.findRequiredView(source, R.id.images, "field 'images'");
    target.images = finder.castView(view, R.id.images, "field 'images'");
    view = finder.findRequiredView(source, R.id.iv_xq, "field 'ivXq'");
    target.ivXq = finder.castView(view, R.id.iv_xq, "field 'ivXq'");
    view = finder.findRequiredView(source, R.id.tv_response, "field 'tvResponse'");
    target.tvResponse = finder.castView(view, R.id.tv_response, "field 'tvResponse'");
    // llResponse is the container renderData hides or shows as a whole, while tvResponse only
    // receives the reply text.
    view = finder.findRequiredView(source, R.id.ll_response, "field 'llResponse'");
    target.llResponse = finder.castView(view, R.id.ll_response, "field 'llResponse'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.images = null;
    target.ivXq = null;
    target.tvResponse = null;
    target.llResponse = null;
  }
}
