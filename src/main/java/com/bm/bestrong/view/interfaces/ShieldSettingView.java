/*
 * Paginated list of User entries, rendered with an isRefresh flag for reloads.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.User;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface ShieldSettingView extends BasePaginationView {
    void renderList(List<User> list, boolean isRefresh);
}
