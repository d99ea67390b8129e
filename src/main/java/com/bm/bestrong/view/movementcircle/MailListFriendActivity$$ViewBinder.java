/*
 * Finds the six views of the phone-contacts screen in the supplied source and stores them in the
 * activity's fields, including the search box, its clear icon, the contact list and a plain top
 * view. unbind sets the same six fields back to null, so both methods must list the same fields.
 * No click listeners are attached here; the activity wires its own handlers in init.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class MailListFriendActivity$$ViewBinder<T extends MailListFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'");
    target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
    view = finder.findRequiredView(source, R.id.iv_clear_input, "field 'ivClearInput'");
    target.ivClearInput = finder.castView(view, R.id.iv_clear_input, "field 'ivClearInput'");
    view = finder.findRequiredView(source, R.id.ls_mail_list_friend, "field 'lsMailListFriend'");
    target.lsMailListFriend = finder.castView(view, R.id.ls_mail_list_friend, "field 'lsMailListFriend'");
    view = finder.findRequiredView(source, R.id.ll_search_layout, "field 'llSearchLayout'");
    target.llSearchLayout = finder.castView(view, R.id.ll_search_layout, "field 'llSearchLayout'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // No cast is needed here because the field's declared type is View itself.
    target.vTop = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing all six fields stops the activity from holding on to views after unbinding.
    target.nav = null;
    target.tvSearchHint = null;
    target.ivClearInput = null;
    target.lsMailListFriend = null;
    target.llSearchLayout = null;
    target.vTop = null;
  }
}
