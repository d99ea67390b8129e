/*
 * Loads, edits and saves the user's body measurements and health choices. onStart fetches the
 * stored BodyInfo into the info field. The two saveData overloads that take a type code change one
 * field of info in memory only, and saveData() sends every field of info to the server at once. If
 * the load fails or returns nothing, edits apply to an empty BodyInfo.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.BodyInfoView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class BodyInfoPresenter extends BasePresenter<BodyInfoView> {

    private UserApi api;
    /**
     * Starts as an empty BodyInfo so the field is never null before the first response.
     */
    private BodyInfo info = new BodyInfo();

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        // The load starts in onStart, not on resume.
        getData();
    }

    public BodyInfo getInfo() {
        return info;
    }

    public void getData() {
        view.showLoading();
        api.bodyInfo(UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData<BodyInfo>>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<BodyInfo>>(view) {
                    @Override
                    public void success(BaseData<BodyInfo> data) {
                        if (checkDataNotNull(data)) {
                            info = data.data;
                            view.renderBodyInfo(info);
                        } else {
                            // An empty response resets info without calling the view, so the
                            // screen keeps what it showed.
                            info = new BodyInfo();
                        }
                    }
                });
    }

    public void saveData() {
        view.showLoading();
        // Sends every field of info, including ones never edited, so fields left unset are sent
        // unset too.
        api.updateBodyInfo(UserHelper.getUserToken(), info.height, info.weight, info.waistline,
                info.hipline, info.bodyIndex, info.fatRate, info.basalMeta,
                info.moistureContent, info.whr, info.healthBasis, info.healthGoal)
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData data) {
                        view.saveSuccess();
                    }
                });
    }

    /**
     * Type codes 0 to 8 pick the measurement to overwrite; e.g. type 1 with 72.5 sets weight to
     * 72.5. Any other code changes nothing.
     */
    public void saveData(int type, Double data) {
        switch (type) {
            case 0:
                info.height = data;
                break;
            case 1:
                info.weight = data;
                break;
            case 2:
                info.waistline = data;
                break;
            case 3:
                info.hipline = data;
                break;
            case 4:
                info.bodyIndex = data;
                break;
            case 5:
                info.fatRate = data;
                break;
            case 6:
                info.basalMeta = data;
                break;
            case 7:
                info.moistureContent = data;
                break;
            case 8:
                info.whr = data;
                break;
        }
    }

    public void saveData(int type, Integer data) {
        switch (type) {
            case 9:
                // Stores the option index plus one, so index 0 becomes 1 and index 2 becomes 3. A
                // null data throws NullPointerException when unboxed.
                info.healthBasis = data + 1;
                break;
            case 10:
                // map the selected option index to the server's goal code
                switch (data) {
                    // e.g. index 1 stores 3. Indexes outside 0 to 2 leave healthGoal unchanged.
                    case 0:
                        info.healthGoal = 2;
                        break;
                    case 1:
                        info.healthGoal = 3;
                        break;
                    case 2:
                        info.healthGoal = 1;
                        break;
                }
                break;
        }
    }
}
