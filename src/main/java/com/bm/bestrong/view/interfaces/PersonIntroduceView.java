/*
 * Lets the view show an introduce string and be told an update succeeded.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface PersonIntroduceView extends BaseView {
    void renderIntroduce(String introduce);
    void updateSuccess();
}
