package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CommentBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CommentReplyView extends BasePaginationView {
    /**
     * reload separates replacing the whole reply list from appending a further page.
     */
    void obtainReplyList(List<CommentBean> list, boolean reload);

    void replySuccess();

    void removeCommentSuccess();
}
