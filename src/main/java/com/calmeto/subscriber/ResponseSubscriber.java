package com.calmeto.subscriber;

import android.util.Log;

import com.calmeto.base.BaseView;
import com.calmeto.utils.ToastMgr;

import java.util.List;

import rx.Subscriber;

// Delivers a request's result to success(); hides the view's loading and reports failures.
public abstract class ResponseSubscriber<T> extends Subscriber<T> {

    private final BaseView view;

    public ResponseSubscriber(BaseView view) {
        this.view = view;
    }

    public abstract void success(T t);

    // Return true when the failure is handled here; otherwise a network error is shown.
    public boolean error(Throwable e) {
        return false;
    }

    @Override
    public void onNext(T t) {
        success(t);
    }

    @Override
    public void onCompleted() {
        hideViewLoading();
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ResponseSubscriber", "request failed", e);
        hideViewLoading();
        if (!error(e)) {
            showMessage("网络异常，请稍后重试");
        }
    }

    protected void hideViewLoading() {
        if (view != null) {
            view.hideLoading();
        }
    }

    protected void showMessage(String message) {
        if (view != null) {
            view.showToastMessage(message);
        } else {
            ToastMgr.show(message);
        }
    }

    // True when the response and its public "data" field are both present.
    public boolean checkDataNotNull(Object response) {
        if (response == null) {
            return false;
        }
        try {
            return response.getClass().getField("data").get(response) != null;
        } catch (Exception e) {
            return true;
        }
    }

    public boolean checkListNotNull(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
