/*
 * Operations a presenter may call on its screen: loading, toasts, empty hint and context.
 */
package com.calmeto.base;

import android.content.Context;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showToastMessage(String message);

    Context getViewContext();

    void showEmptyHint();

    void hideEmptyHint();
}
