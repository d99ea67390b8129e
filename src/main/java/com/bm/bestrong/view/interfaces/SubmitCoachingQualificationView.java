/*
 * Form contract: the view says whether it is editing, supplies its Certification, renders one it
 * is given, and hears of success.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Certification;
import com.calmeto.base.BaseView;

public interface SubmitCoachingQualificationView extends BaseView {
    boolean isEdit();

    Certification getCertification();

    void renderCertification(Certification certification);

    void submitSuccess();
}
