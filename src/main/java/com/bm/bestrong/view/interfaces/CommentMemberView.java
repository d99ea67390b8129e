/*
 * View contract that supplies a target user, date id and owner flag, and receives the target name
 * and a success signal.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BaseView;

public interface CommentMemberView extends BaseView {
    User getTarget();

    void renderTargetName(boolean isOwner, String name);

    long getDateId();

    boolean isOwner();

    void onSuccess();
}
