/*
 * View contract receiving a list of top Faq entries to render.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Faq;
import com.calmeto.base.BaseView;

import java.util.List;

public interface HelpAndFeedbackView extends BaseView {

    void renderTopFaqs(List<Faq> list);

}
