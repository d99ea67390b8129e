/*
 * View contract receiving an unread notification count and a Rong token string.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface MainView extends BaseView {
    void renderNotificationUnreadCount(int count);
    void  obtainRongToken(String token);
}
