package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The birthday arrives as a year and a month. Update success is a separate call.
 */
public interface ChooseBirthdayView extends BaseView {

    void renderBirthDay(String year, String month);

    void updateSuccess();
}
