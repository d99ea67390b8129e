/*
 * Paged list of users with a reload flag. Follow and unfollow results come back by position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CoachFansView extends BasePaginationView {

    void obtainUser(List<User> mList, boolean reload);

    void followSuccess(int position);

    void unFollowSuccess(int position);
}
