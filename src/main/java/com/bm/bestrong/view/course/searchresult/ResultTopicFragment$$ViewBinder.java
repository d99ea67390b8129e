/*
 * Connects ResultTopicFragment to its layout: bind finds the required R.id.prt_list view in
 * source, casts it and assigns prtList, and unbind resets prtList to null.
 */
package com.bm.bestrong.view.course.searchresult;

import android.view.View;

import butterknife.ButterKnife;

import com.bm.bestrong.R;

public class ResultTopicFragment$$ViewBinder<T extends com.bm.bestrong.view.course.searchresult.ResultTopicFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.prt_list, "field 'prtList'");
        target.prtList = finder.castView(view, R.id.prt_list, "field 'prtList'");
    }

    @Override
    public void unbind(T target) {
        target.prtList = null;
    }
}
