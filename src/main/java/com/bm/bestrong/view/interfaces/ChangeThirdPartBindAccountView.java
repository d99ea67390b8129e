/*
 * Renders the user's info and takes a bind success callback that carries a text.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

/**
 * @描述 修改第三方账号绑定的界面
 */
public interface ChangeThirdPartBindAccountView extends BaseView {

    void renderUserInfo(User data);

    void bingThirdAccountSuccess(String text);
}
