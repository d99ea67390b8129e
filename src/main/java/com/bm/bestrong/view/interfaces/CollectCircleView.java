/*
 * Paged list of collected circles with a reload flag on each batch.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CircleBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CollectCircleView extends BasePaginationView {

    /**
     * Like, unlike, collect and uncollect each report the item's position.
     */
    void likeSuccess(int position);

    void collectSuccess(int position);

    void renderData(List<CircleBean> mList, boolean reload);

    void unlikeSuccess(int position);

    void unCollectSuccess(int position);
}
