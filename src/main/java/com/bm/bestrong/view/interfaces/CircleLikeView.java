package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.LikedBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * Paged list of liked users with a reload flag.
 */
public interface CircleLikeView extends BasePaginationView {


    void obtainLikedList(List<LikedBean> likedList, boolean reload);
}
