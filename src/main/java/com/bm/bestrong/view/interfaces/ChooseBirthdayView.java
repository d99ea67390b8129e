package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The birthday arrives as both a date and a date name. Update success is a separate call.
 */
public interface ChooseBirthdayView extends BaseView {

    void renderBirthDay(String date, String dateName);

    void updateSuccess();
}
