/*
 * Paginated view contract that supplies a date id and receives LikedBean pages with a reload flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.LikedBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CreatorLikeListView extends BasePaginationView {
    Long getDateId();

    void obtainLikedList(List<LikedBean> list, boolean reload);
}
