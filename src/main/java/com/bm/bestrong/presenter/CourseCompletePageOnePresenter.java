/*
 * Presenter for the first page of the course completion screen. Its onStart is empty, and it makes
 * no requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.CourseCompletePageOneView;
import com.calmeto.base.BasePresenter;

public class CourseCompletePageOnePresenter extends BasePresenter<CourseCompletePageOneView> {
    @Override
    public void onStart() {

    }
}
