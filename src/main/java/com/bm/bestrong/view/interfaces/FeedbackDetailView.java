/*
 * View contract that supplies a Long id and receives one Feedback object to render.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Feedback;
import com.calmeto.base.BaseView;

/**
 * 反馈详情（投诉详情）
 */
public interface FeedbackDetailView extends BaseView {
    void renderData(Feedback feedback);
    Long getId();
}
