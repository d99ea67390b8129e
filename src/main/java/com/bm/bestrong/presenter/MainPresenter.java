/*
 * Drives the main screen by loading account and training data. When the view attaches, it creates
 * the user and appointment API clients and requests the unread notice count. Each onStart then
 * fires four independent requests whose replies can arrive in any order. Two results go straight
 * to the view: the token string and the unread count. The other three are cached for other
 * screens: today's training actions in preferences, appointment types through AppointHelper and
 * the deposit amount through DepositHelper.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CalendarActionBean;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.TrainTimeBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.AppointHelper;
import com.bm.bestrong.utils.DepositHelper;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MainView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.PreferencesHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * Both clients are assigned in onViewAttach, and every request method below dereferences them,
     * so the view must be attached before any of these methods runs.
     */
    private UserApi userApi;
    private AppointApi appointApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
        appointApi = getApi(AppointApi.class);

        // The unread count is requested here on attach rather than in onStart, so a restart of the
        // screen does not refresh it.
        countNotice();
    }

    public void getToken() {
        userApi.getToken(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(view) {
                    @Override
                    public void success(BaseData<String> stringBaseData) {
                        getView().obtainRongToken(stringBaseData.data);
                    }
                });
    }

    public void getTimeList() {
        // The query date comes from the device clock, formatted in the device's default time zone.
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateNowStr = sdf.format(d);
        userApi.getTimeList(dateNowStr, UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<TrainTimeBean>>(view) {
                    @Override
                    public void success(BaseData<TrainTimeBean> pageListDataBaseData) {
                        if (checkDataNotNull(pageListDataBaseData)) {
                            // Copies the group's element references into a new list, so the loop
                            // below changes the same bean objects but not the response's own list.
                            List<CalendarActionBean> actionBeans = new ArrayList<>();
                            actionBeans.addAll(pageListDataBaseData.data.getTrainBodyPartGroupList());
                            for (CalendarActionBean action : actionBeans) {
                                // Strips every dash, so a value in yyyy-MM-dd form is stored as
                                // yyyyMMdd.
                                action.dateStr = action.dateStr.replaceAll("-", "");
                            }
                            // Replaces the whole cached list under KEY_TRAIN_ACTION; when the data
                            // check fails nothing is written and the previously saved list stays.
                            PreferencesHelper.saveData("KEY_TRAIN_ACTION", actionBeans);
                        }
                    }
                });
    }

    @Override
    public void onStart() {
        // The four calls only start requests; nothing here waits for one reply before sending the
        // next.
        getTimeList();
        getToken();
        getAppointItems();
        getDeposit();
    }

    public void getAppointItems() {
        appointApi.getAppointItems()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<AppointType>>>() {
                    @Override
                    public void success(BaseData<ListData<AppointType>> data) {
                        // Types are saved only when both the wrapper and its list pass the checks;
                        // otherwise previously saved types are left as they are.
                        if (checkDataNotNull(data) && checkListNotNull(data.data.list)) {
                            AppointHelper.saveTypes(data.data.list);
                        }
                    }
                });
    }

    public void getDeposit() {
        appointApi.getDeposit()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Float>>() {
                    @Override
                    public void success(BaseData<Float> data) {
                        // The deposit value is handed to DepositHelper for later screens; the view
                        // itself is not updated.
                        DepositHelper.save(data.data);
                    }
                });
    }

    public void countNotice() {
        userApi.countNotice(UserHelper.getUserToken())
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<Integer>>() {
                    @Override
                    public void success(BaseData<Integer> data) {
                        // The raw count goes to the view, whereas MinePresenter and
                        // MessageCenterPresenter reduce the same reply to a show-or-hide bubble
                        // flag.
                        getView().renderNotificationUnreadCount(data.data);
                    }
                });
    }
}
