/*
 * Paginated view contract that supplies an int type and receives Feedback pages with a reload
 * flag.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Feedback;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 意见反馈列表
 * 投诉列表
 */
public interface FeedbackListView extends BasePaginationView {
    int getType();

    void renderData(List<Feedback> data, boolean reload);
}
