/*
 * Renders the user's info from one User object.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

public interface BasicInformationView extends BaseView {

    void renderUserInfo(User data);
}
