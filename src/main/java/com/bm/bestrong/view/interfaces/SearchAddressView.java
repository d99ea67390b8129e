package com.bm.bestrong.view.interfaces;

import com.baidu.location.BDLocation;
import com.bm.bestrong.module.bean.Address;
import com.calmeto.base.BaseView;

import java.util.List;

public interface SearchAddressView extends BaseView {

    /**
     * cacheIndex and nearbyIndex say where the cached entries and the nearby places start, or -1.
     */
    void renderAddress(List<Address> addresses, int cacheIndex, int nearbyIndex);

    BDLocation getBDLocation();

    void renderCity(String city);

    void onAddressChosen(Address address);
}
