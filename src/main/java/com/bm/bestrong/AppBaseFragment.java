/*
 * Generic fragment base that adds nothing to BaseFragment and only fixes its view and presenter
 * type bounds.
 */
package com.bm.bestrong;

import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

public abstract class AppBaseFragment<V extends BaseView, T extends BasePresenter<V>> extends BaseFragment<V, T> {
}
