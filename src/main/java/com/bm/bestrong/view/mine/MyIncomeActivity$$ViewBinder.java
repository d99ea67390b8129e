/*
 * Connects MyIncomeActivity's nav and list fields to the views with ids nav and list: bind looks
 * each one up as a required view, casts it and assigns it, and unbind sets both back to null.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class MyIncomeActivity$$ViewBinder<T extends com.bm.bestrong.view.mine.MyIncomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void unbind(T target) {
        // Clearing both fields drops the target's references to the views.
        target.nav = null;
        target.list = null;
    }
}
