/*
 * Presenter for the second page of the course completion screen. Its onStart is empty, and it
 * makes no requests.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.CourseCompletePageTwoView;
import com.calmeto.base.BasePresenter;

public class CourseCompletePageTwoPresenter extends BasePresenter<CourseCompletePageTwoView> {
    @Override
    public void onStart() {

    }
}
