package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.calmeto.base.BaseView;

import java.util.List;

/**
 * Widest appointment contract. It covers detail, candidates, comments, praise and liked users.
 */
public interface AppointDetailView extends BaseView {

    /**
     * Returns a boxed Long, unlike the primitive long ids of the other views, so it can be null.
     * Callers that unbox it must check first.
     */
    Long getAppointmentId();

    void renderData(AppointmentDetail appointment);

    void onCancelSuccess();

    void renderCandidate(List<CandidateDetail> candidateList);

    Appointment getAppointment();

    void onQuitSuccess();

    void onDoneSuccess();

    /**
     * A single callback carries the position for both like and unlike. Date praise, by contrast,
     * uses two separate callbacks.
     */
    void likeOrUnlikeSuccess(int position);

    void obtainCommentList(List<CreatorCommentBean> commentList);

    /**
     * The total comment count arrives together with the first comment, shown as a preview.
     */
    void renderComments(int total, AppointComment appointComment);

    void addDatePraiseSuccess();

    void cancelDatePraiseSuccess();

    /**
     * The liked list takes a reload flag even though this view extends BaseView, not
     * BasePaginationView.
     */
    void obtainLikedList(List<LikedBean> likedList, boolean reload);

    /**
     * The page HTML and its page type are delivered together in one call.
     */
    void obtainPage(String html, String type);
}
