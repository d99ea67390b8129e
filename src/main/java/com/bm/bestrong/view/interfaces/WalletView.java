/*
 * The wallet screen renders balance, income, task and coin data from four separate beans, each
 * through its own callback. It is also told when a task submission succeeds.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.CoinBean;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.TaskBean;
import com.calmeto.base.BaseView;

public interface WalletView extends BaseView {
    void renderBalance(AccountBalance balance);

    void renderIncome(Income income);

    void renderTask(TaskBean task);

    void renderCoinData(CoinBean coinBean);

    void submitTaskSuccess();
}
