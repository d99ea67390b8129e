/*
 * Binds QuestionDetailView to BasePresenter; onStart is empty and no requests are made.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.QuestionDetailView;
import com.calmeto.base.BasePresenter;

public class QuestionDetailPresenter extends BasePresenter<QuestionDetailView> {
    @Override
    public void onStart() {

    }
}
