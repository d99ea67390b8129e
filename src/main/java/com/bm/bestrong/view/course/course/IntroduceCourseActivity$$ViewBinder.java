/*
 * Binds the navigation bar and list view of an IntroduceCourseActivity by id, casting each to its
 * field type; unbind nulls both fields, and there are no click bindings.
 */
package com.bm.bestrong.view.course.course;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class IntroduceCourseActivity$$ViewBinder<T extends IntroduceCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        // The ptr_introduce_course id must refer to a ListView in the layout, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.ptr_introduce_course, "field 'ptrIntroduceCourse'");
        target.ptrIntroduceCourse = (ListView) finder.castView(view, R.id.ptr_introduce_course, "field 'ptrIntroduceCourse'");
    }

    @Override
    public void unbind(T target) {
        target.nav = null;
        target.ptrIntroduceCourse = null;
    }
}
