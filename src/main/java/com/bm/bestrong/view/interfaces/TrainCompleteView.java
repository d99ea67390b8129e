/*
 * Paged list of finished trainings. Like and unlike results carry no position, whereas follow and
 * unfollow give the affected list position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.TrainCompleteBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface TrainCompleteView extends BasePaginationView {
    void obtainFinishTrainList(List<TrainCompleteBean> trainCompleteBeanList, boolean isRefresh);

    void likeSuccess();

    void unlikeSuccess();

    void followSuccess(int position);

    void unFollowSuccess(int position);
}
