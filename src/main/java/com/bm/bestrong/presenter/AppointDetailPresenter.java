/*
 * Loads and acts on a single appointment's detail screen. Each resume fetches the detail and the
 * liked list and, when the view holds a full appointment, the creator's received praise. The
 * detail response is cached in app and creator and then triggers the candidate fetch, cached in
 * members, and, for finished successful appointments, the comments fetch. cancelAppoint, quit,
 * applyQuit, applyQuitResult and getComments read app.detail, and quit and both launch methods
 * also read app.candidate, so they need getDetail to have succeeded first. Each network call is
 * composed with the lifecycle-bound ResponseTransformer.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AppointComment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CandidateDetail;
import com.bm.bestrong.module.bean.CreatorCommentBean;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AppointDetailView;
import com.bm.bestrong.view.movementcircle.ApplyQuitAppointActivity;
import com.bm.bestrong.view.movementcircle.ApplyQuitAppointResultActivity;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.ToastMgr;

import java.util.List;

/**
 * 约练详情P
 */
public class AppointDetailPresenter extends BasePresenter<AppointDetailView> {
    private AppointApi api;
    private UserApi userApi;
    /**
     * Null until getDetail succeeds; getAppointment returns it as is.
     */
    private AppointmentDetail app;
    private List<CandidateDetail> members;
    private User creator;
    @Override
    public void onStart() {
        api = getApi(AppointApi.class);
        userApi = getApi(UserApi.class);
    }

    @Override
    protected void onViewResume() {
        // With a full appointment, the date id and creator id come from it. With only an id, the
        // creator comments request is skipped because no creator id is at hand.
        if(view.getAppointment() != null) {
            getDetail(view.getAppointment().dateId);
            getDateLikeList(view.getAppointment().dateId);
            getCreatorComments(view.getAppointment().createBy + "");
        } else {
            getDetail(view.getAppointmentId());
            getDateLikeList(view.getAppointmentId());
        }
    }

    public AppointmentDetail getAppointment() {
        return app;
    }

    public List<CandidateDetail> getMembers() {
        return members;
    }

    public User getCreator() {
        return creator;
    }

    public void getDetail(final Long id) {
        api.getAppointDetail(UserHelper.getUserToken(),id).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<AppointmentDetail>>(view) {
                    @Override
                    public void success(BaseData<AppointmentDetail> data) {
                        app = data.data;
                        creator = data.data.creater;
                        // Copies the condition's filter values into the detail object, so anything
                        // reading app.detail sees the gender, age range, height range and
                        // distance; publish in AppointPreviewPresenter copies the same fields the
                        // other way.
                        app.detail.gender = app.condition.gender;
                        app.detail.ageHigh = app.condition.maxAge;
                        app.detail.ageLow = app.condition.minAge;
                        app.detail.heightHigh = app.condition.maxHeight;
                        app.detail.heightLow = app.condition.minHeight;
                        app.detail.distant = app.condition.distance;
                        view.renderData(app);
                        // Candidates are requested only after the detail arrives, using the same
                        // id, so a failed detail request also leaves the candidate list unloaded.
                        getCandidate(id);
                        // Comments load only when status equals "success" and isFinish() is true;
                        // equals is called on status, so status must be non-null here.
                        if(app.detail.status.equals("success") && app.detail.isFinish()) {
                            getComments();
                        }
                    }
                });
    }

    public void getCandidate(Long id) {
        api.getCandidate(id).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<CandidateDetail>>>(view) {
                    @Override
                    public void success(BaseData<ListData<CandidateDetail>> data) {
                        // Cached so that getMembers returns the latest candidate list.
                        members = data.data.list;
                        view.renderCandidate(members);
                    }
                });
    }

    public void cancelAppoint() {
        view.showLoading();
        api.cancelAppointment(UserHelper.getUserToken(), app.detail.dateId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onCancelSuccess();
                    }
                });
    }

    public void quit() {
        view.showLoading();
        // Uses the date id and the candidate id from the loaded detail.
        api.notChooseCancelCandidate(UserHelper.getUserToken(), app.detail.dateId, app.candidate.candidateId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.onQuitSuccess();
                    }
                });
    }

    public void applyQuit() {
        // Opens the quit-application screen for this date and candidate; applyQuitResult opens the
        // result screen with the same two ids.
        getContext().startActivity(ApplyQuitAppointActivity.getLaunchIntent(getContext(),
                app.detail.dateId, app.candidate.candidateId));
    }

    public void applyQuitResult() {
        getContext().startActivity(ApplyQuitAppointResultActivity.getLaunchIntent(getContext(),
                app.detail.dateId, app.candidate.candidateId));
    }

    public void getComments() {
        // Asks for page 1 with Integer.MAX_VALUE as the page size, so one request covers every
        // comment; only the total and the first entry reach the view.
        api.getAppointComments(UserHelper.getUserToken(), app.detail.dateId, 1, Integer.MAX_VALUE)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<AppointComment>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<AppointComment>> data) {
                        // A total of zero or less passes null as the comment. Otherwise
                        // list.get(0) requires the list to hold at least one entry whenever total
                        // is positive.
                        if(data.data.total <= 0) {
                            view.renderComments(0, null);
                        } else {
                            view.renderComments(data.data.total, data.data.list.get(0));
                        }
                    }
                });
    }

    public void getPageByType(final String type) {
        userApi.findPageByType(type).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        // The requested type is passed back with the page text, so the view can
                        // tell which request answered.
                        getView().obtainPage(stringBaseData.data, type);
                    }
                });
    }

    public void getCreatorComments(String userId) {
        // Same single-page fetch as getComments. This uses the calmeto ResponseSubscriber, not
        // the imported app subscriber.
        api.findUserPraiseByPage(UserHelper.getUserToken(), userId,
                1, Integer.MAX_VALUE).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData<PageListData<CreatorCommentBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<CreatorCommentBean>> data) {
                        view.obtainCommentList(data.data.list);
                    }
                });
    }

    public void likeUpOrDownDatePerson(long detailId, int likeType, final int position) {
        api.likeUpOrDownDatePerson(UserHelper.getUserToken(), detailId, likeType)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        // position goes back to the view so that it can update the row that was
                        // liked or unliked.
                        getView().likeOrUnlikeSuccess(position);
                    }
                });
    }

    public void addDatePraise(long dateId) {
        api.addDatePraise(UserHelper.getUserToken(), dateId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().addDatePraiseSuccess();
                    }
                });
    }

    public void cancelDatePraise(long dateId) {
        api.cancelDatePraise(UserHelper.getUserToken(), dateId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().cancelDatePraiseSuccess();
                    }
                });
    }

    public void getDateLikeList(Long dateId) {
        // A date id of -1 is treated as invalid: a toast is shown and no request is sent.
        // Otherwise only the first page of five likes is fetched and passed to the view with true.
        if(dateId == -1) {
            ToastMgr.show("无效的约练");
        } else {
            api.getDateLikeList(dateId, 1, 5)
                    .compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData<PageListData<LikedBean>>>(view) {
                        @Override
                        public void success(BaseData<PageListData<LikedBean>> list) {
                            view.obtainLikedList(list.data.list, true);
                        }
                    });
        }
    }
}
