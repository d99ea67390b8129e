/*
 * Paged circle list with a null-data callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CircleBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CircleView extends BasePaginationView {

    void obtainDataIsNull();

    void obtainCircleList(List<CircleBean> circleList, boolean reload);

    /**
     * Remove, like, unlike, follow and unfollow each report the item's position.
     */
    void removeCircleSuccess(int position);

    void unlikeSuccess(int position);

    void unFollowSuccess(int position);

    void followSuccess(int position);

    void likeSuccess(int position);
}
