/*
 * Loads people recommended near the user's current location and lets the view follow or unfollow
 * them. Every request goes through circleApi, which is set when the view attaches, so onStart,
 * which starts the recommendation load, relies on attach having run first. Each call is bound to
 * the presenter lifecycle through ResponseTransformer. Results go back to the view, and follow
 * actions carry the tapped row's position back to it.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.App;
import com.bm.bestrong.module.api.CircleApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.module.bean.TalentRecommendBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.TalentRecommendationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class TalentRecommendationPresenter extends BasePresenter<TalentRecommendationView>{

    private CircleApi circleApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        // Every request method in this class uses circleApi, so a request made before the view
        // attaches would run against a null field.
        circleApi = getApi(CircleApi.class);
    }

    @Override
    public void onStart() {
        findRecommendPerson();
    }

    public void findRecommendPerson(){
        // The loading indicator is shown before the location is read, so it appears even when no
        // location is known.
        getView().showLoading();
        String city = null;
        if (App.getInstance().getLocation() != null) {
            city = App.getInstance().getLocation().getCity();

            // Removes every occurrence of the character "市", not only a trailing one; an empty or
            // null city is left as it is.
            if (!TextUtils.isEmpty(city) && city.contains("市")) {
                city = city.replace("市", "");
            }
        }
        // Without a location both coordinates stay null, and the string concatenation in the call
        // below then sends the text "null" for each.
        Double longitude = null;
        Double latitude = null;
        if (App.getInstance().getLocation() != null){
            longitude = App.getInstance().getLocation().getLongitude();
            latitude = App.getInstance().getLocation().getLatitude();
        }
        circleApi.findRecommendPerson(UserHelper.getUserToken(),city,longitude + "",latitude + "")
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<TalentRecommendBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<TalentRecommendBean>> pageListDataBaseData) {
                        // Only the list from the single returned page reaches the view; this class
                        // keeps no page number.
                        getView().obtainTalentList(pageListDataBaseData.data.list);
                    }
                });
    }

    /**
     * 关注
     * @param userId
     * @param position
     */
    public void follow(long userId, final int position){
        // The position is not used in the request; it is only passed back so the view can update
        // the row that was tapped, and only on success.
        circleApi.follow(UserHelper.getUserToken(),userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().followSuccess(position);
                    }
                });
    }

    /**
     * 取消关注
     * @param userId
     * @param position
     */
    public void unFollow(long userId,final int position){
        // Mirrors follow: the same token and userId go to the unfollow endpoint, and the position
        // comes back through unFollowSuccess.
        circleApi.unFollow(UserHelper.getUserToken(),userId)
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().unFollowSuccess(position);
                    }
                });
    }
}
