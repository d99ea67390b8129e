/*
 * Wires BottomMenuDialog to its layout for ButterKnife. It looks up the list view and attaches
 * click handlers that route both the empty backdrop and the cancel text to the dialog's cancel
 * method.
 */
package com.bm.bestrong.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;

public class BottomMenuDialog$$ViewBinder<T extends BottomMenuDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menus, "field 'list'");
        target.list = finder.castView(view, R.id.menus, "field 'list'");
        view = finder.findRequiredView(source, R.id.view_empty, "method 'cancel'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a double tap calls cancel once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        target.cancel();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {

                    @Override
                    public void doClick(View view) {
                        target.cancel();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the click listeners stay on their views.
        target.list = null;
    }
}
