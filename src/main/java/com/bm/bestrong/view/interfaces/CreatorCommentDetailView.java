package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CreatorCommentDetailView extends BasePaginationView {
    String getCreatorUserId();

    /**
     * reload tells whether this list is a fresh one or a further page.
     */
    void obtainCommentList(List<CreatorCommentBean> list, boolean reload);

    /**
     * The position indexes the comment whose like state changed.
     */
    void likeOrUnlikeSuccess(int position);
}
