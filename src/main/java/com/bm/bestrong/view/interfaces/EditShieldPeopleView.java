/*
 * View contract receiving a list of users to render, and a signal once blocking succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

import java.util.List;

public interface EditShieldPeopleView extends BaseView {
    void renderData(List<User> list);

    void blockSuccess();
}
