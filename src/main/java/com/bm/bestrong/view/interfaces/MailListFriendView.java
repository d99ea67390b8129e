/*
 * View contract receiving a ContactsInfo list, plus follow and unfollow results keyed by list
 * position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ContactsInfo;
import com.calmeto.base.BaseView;

import java.util.List;

/**
 * 关注的人
 */
public interface MailListFriendView extends BaseView {
    void obtainResult(List<ContactsInfo> contactsInfoList);

    void followSuccess(int position);

    void unFollowSuccess(int position);
}
