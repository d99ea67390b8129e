/*
 * Renders the nickname and takes an update success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ChangeUserNameView extends BaseView {

    void renderNickname(String nickname);

    void updateSuccess();
}
