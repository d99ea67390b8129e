/*
 * One callback, unbingThirdAccountSuccess, that passes a type String back to the view.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface UnbingThirdAccountView extends BaseView {
    void unbingThirdAccountSuccess(String type);
}
