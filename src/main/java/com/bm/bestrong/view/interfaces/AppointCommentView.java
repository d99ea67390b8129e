/*
 * Supplies the date id and takes a single success callback.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface AppointCommentView extends BaseView {

    long getDateId();

    void onSuccess();
}
