package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.CourseView;
import com.calmeto.base.BasePresenter;

/**
 * Holds no state and does nothing on start.
 */
public class CoursePresenter extends BasePresenter<CourseView> {
    @Override
    public void onStart() {

    }
}
