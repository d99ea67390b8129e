/*
 * Single callback that renders a list of top Faq entries.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Faq;
import com.calmeto.base.BaseView;

import java.util.List;

public interface WalletFAQView extends BaseView {
    void renderTopFaqs(List<Faq> faqs);
}
