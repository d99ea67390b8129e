/*
 * Callers read the bank and the isAli and isEdit flags from it. Add, edit and delete each have
 * their own success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Bank;
import com.calmeto.base.BaseView;

public interface AddBankCardView extends BaseView {

    Bank getBank();

    boolean isAli();

    boolean isEdit();

    void onAddSuccess();

    void onEditSuccess();

    void onDeleteSuccess();
}
