/*
 * Single callback that renders a photo given as a String.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface ViewPhotoView extends BaseView {
    void renderPhoto(String photo);
}
