/*
 * Single callback that renders one Offer.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Offer;
import com.calmeto.base.BaseView;

public interface ViewOfferView extends BaseView {
    void renderOffer(Offer offer);
}
