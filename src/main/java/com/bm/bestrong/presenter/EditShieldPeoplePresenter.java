/*
 * Loads the user's friends, flattens the grouped list into one list of users, and sends the chosen
 * ids to be blocked. api is set in onStart, which also loads the data at once, so block works only
 * after start. The view shows loading before each request and gets either the user list or a block
 * success.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.FriendList;
import com.bm.bestrong.module.bean.ListData;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.EditShieldPeopleView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class EditShieldPeoplePresenter extends BasePresenter<EditShieldPeopleView> {

    private UserApi api;

    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData();
    }

    public void getData() {
        view.showLoading();
        api.myFriends(UserHelper.getUserToken()).compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<ListData<FriendList>>>(view) {
                    @Override
                    public void success(BaseData<ListData<FriendList>> result) {
                        // result.data.list is read without a null check before it is flattened.
                        view.renderData(convert(result.data.list));
                    }
                });
    }

    public void block(List<Long> blockList) {
        // With an empty list a toast asks the user to pick a contact, and no request is sent.
        if (blockList.size() <= 0) {
            view.showToastMessage("请选择一个联系人");
        } else {
            view.showLoading();
            api.block(UserHelper.getUserToken(), blockList).compose(new ResponseTransformer<>(bindToLifeCycle()))
                    .subscribe(new ResponseSubscriber<BaseData>(view) {
                        @Override
                        public void success(BaseData result) {
                            view.blockSuccess();
                        }
                    });
        }
    }

    /**
     * Each user is given its group's charactor in enName, which changes the beans in place, and
     * the order is kept. For example, groups A:[u1,u2] and B:[u3] give [u1,u2,u3] with enName A, A
     * and B.
     */
    public List<User> convert(List<FriendList> list) {
        List<User> userList = new ArrayList<>();
        for (FriendList f : list) {
            for (User u : f.list) {
                u.enName = f.charactor;
                userList.add(u);
            }
        }
        return userList;
    }
}
