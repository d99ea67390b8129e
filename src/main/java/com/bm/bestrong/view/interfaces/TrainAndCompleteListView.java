/*
 * Empty BaseView extension that serves only as a distinct type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface TrainAndCompleteListView extends BaseView {

}
