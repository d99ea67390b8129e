/*
 * Topic detail with paged CircleBean posts. The view gets one SelectedTopicBean and a list with an
 * isRefresh flag. Follow, unfollow, like, unlike and removal results are each keyed by the
 * affected list position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.SelectedTopicBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TopicDetailView extends BasePaginationView {
    void obtainTopicDetail(SelectedTopicBean dataBean);
    void obtainCircleList(List<CircleBean> cicleList, boolean isRefresh);//获取圈子列表
    void followSuccess(int position);
    void unFollowSuccess(int position);
    void likeSuccess(int position);
    void unlikeSuccess(int position);
    void removeCircleSuccess(int position);
}
