/*
 * Paginated view contract for a CircleBean detail screen: it receives the circle data, comment
 * pages with a total count and reload flag, and success signals for commenting, liking, following,
 * collecting and removing the circle or a comment. Comment like and unlike results carry the list
 * position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.CommentBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface DynamicDetailView extends BasePaginationView {
    void obtainCircleData(CircleBean circleBean);

    void obtainCommentList(List<CommentBean> list, int total, boolean reload);

    void commentSuccess();

    void likeSuccess();

    void unlikeSuccess();

    void commentLikeSuccess(int position);

    void commentUnlikeSuccess(int position);

    void removeCircleSuccess();

    void removeCommentSuccess();

    void followSuccess();

    void unFollowSuccess();

    /**
     * The liked list pages separately from the comment list, with its own reload flag.
     */
    void obtainLikedList(List<LikedBean> list, boolean reload);

    void collectCircleSuccess();

    void unCollectCircleSuccess();
}
