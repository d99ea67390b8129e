/*
 * Binds the five views that CoachContentView marks with @Bind, looking each one up by ID in the
 * given source and storing it in the target's field. unbind clears the same five fields so the
 * target no longer holds the views.
 */
package com.bm.bestrong.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.tag.TagView;

public class CoachContentView$$ViewBinder<T extends CoachContentView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field if the ID is absent from the
        // inflated layout.
        view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
        // castView checks that the found view is the field's type, reporting the same field name
        // on mismatch.
        target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
        view = (View) finder.findRequiredView(source, R.id.tv_gem, "field 'tvGem'");
        target.tvGem = (TextView) finder.castView(view, R.id.tv_gem, "field 'tvGem'");
        view = (View) finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = (TextView) finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = (View) finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
        target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
        view = (View) finder.findRequiredView(source, R.id.gv_tag, "field 'tagView'");
        target.tagView = (TagView) finder.castView(view, R.id.gv_tag, "field 'tagView'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields set in bind, so this pair must be kept in step with the @Bind
        // fields.
        target.image = null;
        target.tvGem = null;
        target.tvDistance = null;
        target.tvUsername = null;
        target.tagView = null;
    }
}
