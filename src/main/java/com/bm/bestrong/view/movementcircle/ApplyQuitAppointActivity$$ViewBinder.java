/*
 * Fills ApplyQuitAppointActivity's nav bar, reason input and character counter from the view tree
 * by resource ID. Each lookup is required, so a missing ID throws during bind, and unbind nulls
 * the same three fields. No click listeners are set here; the activity wires its submit action
 * itself in init.
 */
package com.bm.bestrong.view.movementcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class ApplyQuitAppointActivity$$ViewBinder<T extends ApplyQuitAppointActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Cast to the project's NavBar, whose title and right-hand action are set in the
        // activity's init.
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
        target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
        view = finder.findRequiredView(source, R.id.tv_font, "field 'tvFont'");
        target.tvFont = finder.castView(view, R.id.tv_font, "field 'tvFont'");
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.etDesc = null;
        target.tvFont = null;
    }
}
