package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface SearchUserView extends BasePaginationView {
    /**
     * The follow and fans lists share one signature with a reload flag.
     */
    void obtainFollowList(List<User> userList, boolean reload);
    void obtainFansList(List<User> userList, boolean reload);
}
