package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.DisagreeDetailBean;
import com.calmeto.base.BaseView;

/**
 * The presenter takes the date id from getDateId. The customer phone number arrives apart from
 * renderData.
 */
public interface ApplyDisagreeResultView extends BaseView {

    /**
     * The time left reaches the view as a whole number of minutes in an int.
     */
    void renderCountTime(int minutesLeft);

    void renderData(AppointmentDetail detail);

    void renderDateExplainDetail(DisagreeDetailBean bean);

    void onCancelDisagreeSuccess();

    long getDateId();

    void obtainCustomPhone(String phoneNumber);
}
