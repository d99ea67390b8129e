/*
 * Binds MessageSettingActivity's nav bar and eight SwitchButton fields by id from the inflated
 * layout. Each switch gets a debouncing click listener that calls the same update method on the
 * activity. Because all eight listeners share one target method, a click on any switch sends the
 * full set of switch states, not only the one touched. unbind nulls all nine fields after use.
 */
package com.bm.bestrong.view.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.kyleduo.switchbutton.SwitchButton;

public class MessageSettingActivity$$ViewBinder<T extends MessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    // A click listener is used rather than a checked-change listener, so only user clicks reach
    // update; calling setChecked in code does not.
    view = finder.findRequiredView(source, R.id.sw_follow_people_message, "field 'swFollowPeopleMessage' and method 'update'");
    target.swFollowPeopleMessage = finder.castView(view, R.id.sw_follow_people_message, "field 'swFollowPeopleMessage'");
    // Debouncing drops rapid repeat taps, so a fast double tap on a switch sends one update, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // Same wiring as the first switch: both this field and the shared update method are bound to
    // this view id.
    view = finder.findRequiredView(source, R.id.sw_not_follow_people_message, "field 'swNotFollowPeopleMessage' and method 'update'");
    target.swNotFollowPeopleMessage = finder.castView(view, R.id.sw_not_follow_people_message, "field 'swNotFollowPeopleMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // Each switch gets its own listener instance, but every one of them calls the same update, so
    // behaviour is the same for all eight.
    view = finder.findRequiredView(source, R.id.sw_system_message, "field 'swSystemMessage' and method 'update'");
    target.swSystemMessage = finder.castView(view, R.id.sw_system_message, "field 'swSystemMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // The description strings name both field and method, so a missing id reports both bindings in
    // its error.
    view = finder.findRequiredView(source, R.id.sw_comment, "field 'swComment' and method 'update'");
    target.swComment = finder.castView(view, R.id.sw_comment, "field 'swComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.sw_add_like, "field 'swAddLike' and method 'update'");
    target.swAddLike = finder.castView(view, R.id.sw_add_like, "field 'swAddLike'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // castView casts each looked-up view to SwitchButton, the declared type of the matching
    // activity field here.
    view = finder.findRequiredView(source, R.id.sw_collect, "field 'swCollect' and method 'update'");
    target.swCollect = finder.castView(view, R.id.sw_collect, "field 'swCollect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.sw_share, "field 'swShare' and method 'update'");
    target.swShare = finder.castView(view, R.id.sw_share, "field 'swShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    // The last switch follows the same pattern; adding a switch means adding a lookup, a cast, a
    // listener and an unbind line.
    view = finder.findRequiredView(source, R.id.sw_allow_push, "field 'swAllowPush' and method 'update'");
    target.swAllowPush = finder.castView(view, R.id.sw_allow_push, "field 'swAllowPush'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so that no field keeps a view after unbinding.
    target.nav = null;
    target.swFollowPeopleMessage = null;
    target.swNotFollowPeopleMessage = null;
    target.swSystemMessage = null;
    target.swComment = null;
    target.swAddLike = null;
    target.swCollect = null;
    target.swShare = null;
    target.swAllowPush = null;
  }
}
