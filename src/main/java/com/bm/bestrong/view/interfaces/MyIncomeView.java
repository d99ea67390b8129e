/*
 * View contract that supplies an int type and a String subtype, and receives money change records
 * with an inAndOut map of Double amounts, an AccountBalance and an Income.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.MoneyChange;
import com.calmeto.base.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收益
 */
public interface MyIncomeView extends BaseView {
    int getType();

    String getSubType();

    void renderList(List<MoneyChange> moneyChangeList, HashMap<String, Double> inAndOut);

    void renderBalance(AccountBalance accountBalance);

    void renderIncome(Income income);
}
