/*
 * Attaches the activity's navigation bar and rounded avatar view by looking each one up by id in
 * the layout and casting it to the field's type; findRequiredView reports the quoted field name
 * when an id is absent.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.views.roundedimageview.RoundedImageView;

public class ChooseUserHeadImageActivity$$ViewBinder<T extends ChooseUserHeadImageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
        target.ivUserHead = (RoundedImageView) finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears both references, so nothing should read these views afterwards.
        target.nav = null;
        target.ivUserHead = null;
    }
}
