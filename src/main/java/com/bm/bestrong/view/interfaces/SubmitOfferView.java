/*
 * Offer form: the view reports edit mode, supplies and renders an Offer, and is told when
 * submission succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Offer;
import com.calmeto.base.BaseView;

public interface SubmitOfferView extends BaseView {
    boolean isEdit();

    Offer getOffer();

    void renderOffer(Offer offer);

    void submitSuccess();
}
