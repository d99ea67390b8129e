/*
 * Presenter for the comment list view. Its onStart is empty, so it makes no requests of its own.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.CommentListView;
import com.calmeto.base.BasePresenter;

public class CommentListPresenter extends BasePresenter<CommentListView> {
    @Override
    public void onStart() {

    }
}
