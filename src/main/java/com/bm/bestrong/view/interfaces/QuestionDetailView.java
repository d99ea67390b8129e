/*
 * Empty extension of BaseView, kept only as a separate view type.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface QuestionDetailView extends BaseView {

}
