package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CreatorCommentDetailView extends BasePaginationView {
    String getUserId_2();

    /**
     * isLoadMore tells whether this list is a further page or a fresh one.
     */
    void obtainCommentList(List<CreatorCommentBean> list, boolean isLoadMore);

    /**
     * The position indexes the comment whose like state changed.
     */
    void likeOrUnlikeSuccess(int position);
}
