/*
 * Callbacks that render a User's info and an int count of unread notifications, on top of
 * BaseView.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

public interface PersonCenterView extends BaseView {
    void renderUserInfo(User user);

    void renderNotificationUnreadCount(int unread);
}
