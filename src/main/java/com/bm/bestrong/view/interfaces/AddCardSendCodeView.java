/*
 * Empty contract that uses only what BaseView declares.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface AddCardSendCodeView extends BaseView {
}
