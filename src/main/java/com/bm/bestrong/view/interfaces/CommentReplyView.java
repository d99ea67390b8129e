package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CommentBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CommentReplyView extends BasePaginationView {
    /**
     * isLoadMore separates appending a further page from replacing the whole reply list.
     */
    void obtainReplyList(List<CommentBean> list, boolean isLoadMore);

    void replySuccess();

    void removeCommentSuccess();
}
