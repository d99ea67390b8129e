/*
 * Only hands back a code string; it takes no callbacks.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ChangePayPwdView extends BaseView {

    String getCode();
}
