package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CommentOverview;
import com.calmeto.base.BaseView;

/**
 * The praised and candidate counts arrive together with the overview in one call.
 */
public interface AppointCommentOverviewView extends BaseView {

    long getId();

    void renderOverview(CommentOverview overview, int praisedCount, int candidateCount);
}
