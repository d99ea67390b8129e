package com.bm.bestrong.subscriber;

import com.bm.bestrong.module.bean.BaseData;
import com.calmeto.base.BaseView;

/**
 * Subscriber for the app's API calls: a BaseData reply whose code is not 0 goes to
 * operationError instead of success.
 */
public abstract class ResponseSubscriber<T> extends com.calmeto.subscriber.ResponseSubscriber<T> {

    public ResponseSubscriber() {
        super(null);
    }

    public ResponseSubscriber(BaseView view) {
        super(view);
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BaseData && ((BaseData) t).code != 0) {
            BaseData data = (BaseData) t;
            hideViewLoading();
            if (!operationError(t, data.code, data.msg)) {
                showMessage(data.msg);
            }
            return;
        }
        success(t);
    }

    // Return true when the error is handled here; otherwise the server's message is shown.
    public boolean operationError(T data, int code, String message) {
        return false;
    }
}
