/*
 * One callback, checkThirdAccount, that hands the view a User.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

public interface ThirdPartLoginView extends BaseView {
    void checkThirdAccount(User user);
}
