package com.bm.bestrong.view.interfaces;

import com.baidu.location.BDLocation;
import com.bm.bestrong.module.bean.Address;
import com.calmeto.base.BaseView;

import java.util.List;

public interface SearchAddressView extends BaseView {

    /**
     * pageSize and page come with each list, so the implementer can track the paging state.
     */
    void renderAddress(List<Address> addressList, int pageSize, int page);

    BDLocation getBDLocation();

    void renderCity(String city);

    void onAddressChosen(Address address);
}
