/*
 * Paged TalentRecommendBean list delivered without an isRefresh flag, plus follow and unfollow
 * results that carry the affected list position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.TalentRecommendBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TalentRecommendationView extends BasePaginationView {
    void obtainTalentList(List<TalentRecommendBean> courseTypeBeanList);

    void followSuccess(int position);

    void unFollowSuccess(int position);
}
