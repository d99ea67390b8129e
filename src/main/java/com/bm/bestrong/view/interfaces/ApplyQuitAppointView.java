/*
 * Supplies the date and candidate ids and takes a quit success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ApplyQuitAppointView extends BaseView {

    long getDateId();

    long getCandidateId();

    void onQuitSuccess();
}
