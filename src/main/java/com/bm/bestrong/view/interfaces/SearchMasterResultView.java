/*
 * Paged User search results, delivered with an isRefresh flag that marks a reload versus the next
 * page.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface SearchMasterResultView extends BasePaginationView {
    void obtainResult(List<User> userList, boolean isRefresh);
}
