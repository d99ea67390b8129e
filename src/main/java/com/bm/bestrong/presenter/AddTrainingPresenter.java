/*
 * Sends create, update and delete requests for the user's training records through UserApi,
 * attaching the user token to each one. Every call shows the loading indicator first and, on
 * success, notifies the view through a callback for that operation. Creating an aerobic record
 * sends the motion, set count, repetition count, power level and time slot. Creating an anaerobic
 * record sends distance and calories instead. The update call carries both groups of fields in one
 * request.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AddTrainingView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class AddTrainingPresenter extends BasePresenter<AddTrainingView> {
    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    @Override
    public void onStart() {

    }

    /**
     *有氧训练新增
     * @param bodypartId 部位id
     * @param motionId 运动id
     * @param trainRecondDate 训练日期
     * @param trainRecondTime 训练时间
     * @param groupNum 组数
     * @param timeNum 次数
     * @param powerLevel 功率等级
     * @param slotTime 时间片
     */
    public void addHaveOxygenTrainRecond(String bodypartId, String motionId, String trainRecondDate,
                                         String trainRecondTime, String groupNum, String timeNum, String powerLevel,
                                         String slotTime){
        getView().showLoading();
        // All string arguments are forwarded untouched, with no validation or formatting here, so
        // date and number formats are whatever the caller supplies; the token is appended last.
        userApi.addHaveOxygenTrainRecond(bodypartId,motionId,trainRecondDate,trainRecondTime,groupNum,timeNum,powerLevel,
        slotTime, UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().obtainAddNoOxygenSuccess();
                    }
                });
    }

    /**
     * 无氧训练新增
     * @param bodypartId 部位id
     * @param trainRecondDate 训练日期
     * @param trainRecondTime 训练时间
     * @param distance 距离
     * @param calories 卡路里
     */
    public void addNoOxygenTrainRecond(String bodypartId, String trainRecondDate, String trainRecondTime,
                                       String distance, String calories){
        getView().showLoading();
        // The motion, set, repetition, power and time-slot fields are not sent for this kind of
        // record; only distance and calories describe it.
        userApi.addNoOxygenTrainRecond(bodypartId,trainRecondDate,trainRecondTime,distance,calories,UserHelper.getUserToken())
                .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().obtainAddHaveOxygenSuccess();
                    }
                });
    }

    /**
     * 修改训练记录
     */
    public void updateTrainRecond(String trainRecondId,String bodypartId,String motionId,String trainRecondTime,int groupNum,
                                  int timeNum,int powerLevel,String slotTime, String distance, String calories){
        getView().showLoading();
        // Update takes the set count, repetition count and power level as ints, while the create
        // call takes them as strings. Update sends no training date, only the time.
        userApi.updateTrainRecond(trainRecondId, bodypartId, motionId, trainRecondTime, groupNum, timeNum, powerLevel, slotTime,
        distance, calories, UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().updateSuccess();
                    }
                });
    }

    /**
     * 删除训练记录
     */
    public void deleteTrainRecond(String trainRecondId){
        getView().showLoading();
        // Only the record id and the token are sent to identify the record to delete.
        userApi.deleteTrainRecond(trainRecondId,UserHelper.getUserToken()).compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData>(view) {
                    @Override
                    public void success(BaseData baseData) {
                        getView().deleteSuccess();
                    }
                });
    }


}
