/*
 * Wires the main screen's tab content frame and tab host into the target's fields by view id, and
 * clears both references again on unbind.
 */
package com.bm.bestrong;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.calmeto.views.tab.InterceptedFragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing from the layout,
        // so each cast always receives a real view.
        view = finder.findRequiredView(source, R.id.real_tab_content, "field 'realTabContent'");
        target.realTabContent = finder.castView(view, R.id.real_tab_content, "field 'realTabContent'");
        view = finder.findRequiredView(source, R.id.tabhost, "field 'tabHost'");
        target.tabHost = finder.castView(view, R.id.tabhost, "field 'tabHost'");
    }

    @Override
    public void unbind(T target) {
        target.realTabContent = null;
        target.tabHost = null;
    }
}
