/*
 * Callers read the current tab, member index, appointment detail, members and creator from this
 * view. Comments are passed in as a list.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

import java.util.List;

/**
 * @描述 约ta之全部评论的界面
 */
public interface AllCommentsView extends BaseView {

    int getCurrentTab();

    int getCurrentMemberIndex();

    AppointmentDetail getDetail();

    List<CandidateDetail> getMembers();

    User getCreator();

    void renderComments(List<AppointComment> comments);

    /**
     * Like and unlike results are reported by an int position, not by id.
     */
    void likeDateSuccess(int position);

    void unlikeDateSuccess(int position);
}
