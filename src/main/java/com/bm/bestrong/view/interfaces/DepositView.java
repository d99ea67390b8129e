/*
 * View contract receiving money change records and an inAndOut map of String keys to Double
 * amounts.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.MoneyChange;
import com.calmeto.base.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 保证金
 */
public interface DepositView extends BaseView {
    void renderList(List<MoneyChange> moneyChangeList, HashMap<String, Double> inAndOut);
}
