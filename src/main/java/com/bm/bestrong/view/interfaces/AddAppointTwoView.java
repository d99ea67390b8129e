package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Address;

/**
 * Step that also renders the type, an external page and an address.
 */
public interface AddAppointTwoView extends AddAppointView {

    /**
     * The type arrives as both a display name and a colour resource in one call.
     */
    void renderTypeName(String name, int colorRes);

    void obtainPage(String html);

    void renderAddress(Address address);
}
