/*
 * Paged User search results, with a separate no-data signal and an isRefresh flag per list.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ResultUserView extends BasePaginationView {
    void obtainDataIsNull();
    void obtainUserList(List<User> userList, boolean isRefresh);
}
