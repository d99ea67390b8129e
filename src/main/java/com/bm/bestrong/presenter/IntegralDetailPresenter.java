/*
 * Paged presenter for integral details. The API is set in onStart, which then loads the first page
 * as a refresh.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.view.interfaces.IntegralDetailView;
import com.calmeto.pagination.presenter.PagePresenter;

public class IntegralDetailPresenter extends PagePresenter<IntegralDetailView> {

    private UserApi api;
    @Override
    public void onStart() {
        api = getApi(UserApi.class);
        getData(true);
    }

    public void getData(boolean isRefresh) {
        // doPagination decides whether to go on; a false result stops the load here.
        if (!doPagination(isRefresh)) {
            return;
        }
        // The loading indicator only appears for a refresh, not when loading further pages.
        if (isRefresh) {
            view.showLoading();
        }

        // The request made depends on view.getType(); only the default branch is handled, and it
        // does nothing.
        switch (view.getType()) {
            default:
                break;
        }
    }
}
