/*
 * Attaches the album screen's five views by id and wires the upload text to add() and the delete
 * bar to delete(). Each click goes through a DebouncingOnClickListener, which drops clicks that
 * arrive in quick succession.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

public class DisplayAlbumActivity$$ViewBinder<T extends DisplayAlbumActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'add'");
        target.tvUpload = (TextView) finder.castView(view, R.id.tv_upload, "field 'tvUpload'");
        // The listener is set on the raw view before the next lookup reuses the variable; it calls
        // add() directly, so the nine-photo check lives in add() and not here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
        view = (View) finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'delete'");
        target.llDelete = (LinearLayout) finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delete();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
        target.ptr = (PtrAutoLoadMoreLayout) finder.castView(view, R.id.ptr, "field 'ptr'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on their views and
        // still hold the target.
        target.nav = null;
        target.tvUpload = null;
        target.tvEmpty = null;
        target.llDelete = null;
        target.ptr = null;
    }
}
