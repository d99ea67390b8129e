/*
 * Presenter for the selected-topic detail view; it holds no state and does nothing on start.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.SelectedTopicDetailView;
import com.calmeto.base.BasePresenter;

public class SelectedTopicDetailPresenter extends BasePresenter<SelectedTopicDetailView> {

    public SelectedTopicDetailPresenter() {
    }

    @Override
    public void onStart() {

    }

}
