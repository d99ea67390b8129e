/*
 * Binds the running-settings layout onto RunningSettingActivity. Two switches, the nav bar and two
 * voice images are looked up by id and cast to their field types, and binding fails with the field
 * name if one is absent. Both images forward taps to one onViewClicked(View), passing the tapped
 * view so the handler can tell them apart by id. unbind nulls the five fields.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.kyleduo.switchbutton.SwitchButton;

public class RunningSettingActivity$$ViewBinder<T extends RunningSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = finder.castView(view, R.id.nav, "field 'nav'");
    view = finder.findRequiredView(source, R.id.sw_voice, "field 'swVoice'");
    target.swVoice = finder.castView(view, R.id.sw_voice, "field 'swVoice'");
    view = finder.findRequiredView(source, R.id.iv_voice_high, "field 'ivVoiceHigh' and method 'onViewClicked'");
    target.ivVoiceHigh = finder.castView(view, R.id.iv_voice_high, "field 'ivVoiceHigh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the clicked view; its id picks the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_voice_low, "field 'ivVoiceLow' and method 'onViewClicked'");
    target.ivVoiceLow = finder.castView(view, R.id.iv_voice_low, "field 'ivVoiceLow'");
    // Each image gets its own debounced listener, and both call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sw_screen_keep_on, "field 'swScreenKeepOn'");
    target.swScreenKeepOn = finder.castView(view, R.id.sw_screen_keep_on, "field 'swScreenKeepOn'");
  }

  @Override public void unbind(T target) {
    target.nav = null;
    target.swVoice = null;
    target.ivVoiceHigh = null;
    target.ivVoiceLow = null;
    target.swScreenKeepOn = null;
  }
}
