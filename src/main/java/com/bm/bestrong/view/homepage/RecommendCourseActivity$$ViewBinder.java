/*
 * Binds RecommendCourseActivity's nav bar and pull-to-refresh list layout by id, failing if either
 * is missing from the layout. unbind nulls both so the activity drops its view references.
 */
package com.bm.bestrong.view.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class RecommendCourseActivity$$ViewBinder<T extends RecommendCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = finder.castView(view, R.id.nav, "field 'nav'");
        view = finder.findRequiredView(source, R.id.ptr_recommend_course, "field 'ptrRecommendCourse'");
        target.ptrRecommendCourse = finder.castView(view, R.id.ptr_recommend_course, "field 'ptrRecommendCourse'");
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.ptrRecommendCourse = null;
    }
}
