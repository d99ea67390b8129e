/*
 * Drives a user profile screen for the id the view supplies. On start it fetches an STS token; on
 * every resume it reloads that user's info. On request it loads the album, pages through the
 * user's circles, follows or unfollows, likes or unlikes a circle, removes a circle, blocks or
 * unblocks, and uploads a background image. The background upload has two steps: UploadUtils
 * starts the file upload, then an RxBus listener receives a String key that is saved as the
 * profile field "cardImg".
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CircleBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.bm.bestrong.module.bean.UserInfoBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UploadUtils;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.PersonalDetailView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.util.List;

import rx.Subscription;

public class PersonalDetailPresenter extends PagePresenter<PersonalDetailView> {
    private UserApi userApi;
    private CircleApi circleApi;
    /**
     * Held so that a later upload call can cancel the previous key listener.
     */
    private Subscription backgroundKeySubscription;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Both API handles are created on attach, and every request method below dereferences
        // them.
        userApi = getApi(UserApi.class);
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {
        // The STS token is fetched once per start and passed to the view through obtainStsToken;
        // this class does not keep it.
        getStsToken();
    }

    @Override
    protected void onViewResume() {
        // Runs on every resume, so coming back to this screen re-fetches the profile for
        // view.getProfileUserId().
        findInfoById(view.getProfileUserId());
    }

    public void getStsToken() {
        userApi.getStsToken(UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData<StsTokenBean>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<StsTokenBean>>(view) {
            @Override
            public void success(BaseData<StsTokenBean> stsTokenBeanBaseData) {
                // A response that fails checkDataNotNull is dropped, and the view gets no token.
                if (checkDataNotNull(stsTokenBeanBaseData)) {
                    getView().obtainStsToken(stsTokenBeanBaseData.data);
                }
            }
        });
    }

    public void findInfoById(String userId) {
        getView().showLoading();
        userApi.findInfoById(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData<UserInfoBean>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<UserInfoBean>>(view) {
            @Override
            public void success(BaseData<UserInfoBean> userBaseData) {
                if (checkDataNotNull(userBaseData)) {
                    getView().obtainUserInfo(userBaseData.data);
                }
            }
        });
    }

    public void findAlbumById(String userId) {
        // Requests only page 1 with size 20; the album has no further paging here.
        userApi.findAlbumById(UserHelper.getUserToken(), userId, 1, 20).compose(new ResponseTransformer<BaseData<PageListData<String>>>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData<PageListData<String>>>(view) {
            @Override
            public void success(BaseData<PageListData<String>> pageListDataBaseData) {
                getView().obtainAlbum(pageListDataBaseData.data.list);
            }
        });
    }

    public void findCircleByUserId(String userId, final boolean reload) {
        // Only requests when doPagination(reload) allows it. getPageNo and getPageSize then give
        // the page to fetch, and reload is forwarded to both the subscriber and
        // view.obtainCircleList.
        if(doPagination(reload)) {
            circleApi.findCircleByUserId(UserHelper.getUserToken(), userId, getPageNo(), getPageSize()).compose(new ResponseTransformer<BaseData<PageListData<CircleBean>>>(bindToLifeCycle())).subscribe(new PaginationSubscriber<BaseData<PageListData<CircleBean>>>(view, this, reload) {
                @Override
                protected void onDataNotNull(BaseData<PageListData<CircleBean>> pageListDataBaseData) {
                    view.obtainCircleList(pageListDataBaseData.data.list, reload);
                }

                @Override
                protected Object getCondition(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean isNotNull) {
                    // The response's totalPage is the value the paging subscriber receives as its
                    // condition.
                    return pageListDataBaseData.data.totalPage;
                }

                @Override
                protected List getListResult(BaseData<PageListData<CircleBean>> pageListDataBaseData, boolean isNotNull) {
                    // Returns null instead of the response's list when isNotNull is false.
                    return isNotNull ? pageListDataBaseData.data.list : null;
                }
            });
        }
    }

    /**
     * follow and unFollow take a primitive user id and report success with no position, unlike the
     * like calls below.
     */
    public void follow(long userId) {
        circleApi.follow(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().followSuccess();
            }
        });
    }

    public void unFollow(long userId) {
        circleApi.unFollow(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().unFollowSuccess();
            }
        });
    }

    /**
     * adapterPosition comes back unchanged through likeSuccess so the view can tell which row the
     * reply is for.
     */
    public void likeCircle(String circleId, String userId, final int adapterPosition) {
        circleApi.likeCircle(UserHelper.getUserToken(), circleId, userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().likeSuccess(adapterPosition);
            }
        });
    }

    /**
     * Mirrors likeCircle and reports through unlikeSuccess with the same position.
     */
    public void unlikeCircle(String circleId, String userId, final int adapterPosition) {
        circleApi.unlikeCircle(UserHelper.getUserToken(), circleId, userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData data) {
                getView().unlikeSuccess(adapterPosition);
            }
        });
    }

    public void uploadUserBackgroundImage(String path) {
        // The upload is started before the listener is registered, and the listener below handles
        // the key that comes back.
        UploadUtils.uploadFile(path, getContext());
        if (backgroundKeySubscription != null) {
            backgroundKeySubscription.unsubscribe();
        }
        // The uploaded file's key arrives over the RxBus; only the latest pick's listener stays.
        backgroundKeySubscription = RxBus.getDefault().toObservable(String.class).compose(new ResponseTransformer<String>(bindToLifeCycle())).subscribe(new RxBusSubscriber<String>() {
            @Override
            public void receive(String s) {
                // Each String delivered by RxBus.getDefault() for String.class triggers a profile
                // update. Within this class, the listener is cancelled only when
                // uploadUserBackgroundImage runs again.
                uploadUserBackgroundImageKey(s);
            }
        });
    }

    private void uploadUserBackgroundImageKey(String key) {
        // Saves the key under the profile field name "cardImg". The view is notified and a toast
        // is shown only after the server accepts it.
        userApi.updateProfile(UserHelper.getUserToken(), "cardImg", key).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData o) {
                view.uploadSuccess();
                ToastMgr.show("上传成功");
            }
        });
    }

    public void removeCircle(String circleId, final int position) {
        // Loading is shown before the request, and position is returned through
        // removeCircleSuccess so the view knows which item was removed.
        view.showLoading();
        circleApi.removeCircle(UserHelper.getUserToken(), circleId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData baseData) {
                getView().removeCircleSuccess(position);
            }
        });
    }

    public void block(Long userId) {
        // Both block and removeBlock show loading first and take a boxed Long id, unlike follow,
        // which takes a primitive long.
        view.showLoading();
        // block and removeBlock use the calmeto ResponseSubscriber, not the app's own one
        // imported above.
        userApi.blockSingle(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData o) {
                view.blockSuccess();
            }
        });
    }

    public void removeBlock(Long userId) {
        view.showLoading();
        userApi.removeBlock(UserHelper.getUserToken(), userId).compose(new ResponseTransformer<BaseData>(bindToLifeCycle())).subscribe(new com.calmeto.subscriber.ResponseSubscriber<BaseData>(view) {
            @Override
            public void success(BaseData o) {
                view.removeBlockSuccess();
            }
        });
    }
}
