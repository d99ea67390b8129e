/*
 * Single callback that renders a Certification for viewing.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Certification;
import com.calmeto.base.BaseView;

public interface ViewCertificationView extends BaseView {
    void renderCertification(Certification certification);
}
