/*
 * Binds ChangeOwnerMenu's list field to the lv_owners view for ButterKnife and clears it again on
 * unbind.
 */
package com.bm.bestrong.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ChangeOwnerMenu$$ViewBinder<T extends ChangeOwnerMenu> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_owners, "field 'gvOwners'");
        // The view is cast to the field's declared type, ListView.
        target.gvOwners = finder.castView(view, R.id.lv_owners, "field 'gvOwners'");
    }

    @Override
    public void unbind(T target) {
        target.gvOwners = null;
    }

}
