/*
 * Renders a list of banks and hands back the chosen Bank.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Bank;
import com.calmeto.base.BaseView;

import java.util.List;

public interface ChooseCheckOutAccountView extends BaseView {

    void renderBanks(List<Bank> banks);

    Bank getBank();
}
