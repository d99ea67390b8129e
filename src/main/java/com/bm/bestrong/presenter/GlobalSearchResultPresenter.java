/*
 * Binds a GlobalSearchResultView to the base presenter lifecycle; onStart does no work.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.view.interfaces.GlobalSearchResultView;
import com.calmeto.base.BasePresenter;

public class GlobalSearchResultPresenter extends BasePresenter<GlobalSearchResultView> {

    @Override
    public void onStart() {

    }
}
