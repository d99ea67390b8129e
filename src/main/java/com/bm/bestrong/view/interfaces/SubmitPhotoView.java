/*
 * Photo form: the view reports edit mode and handles the photo as a plain String.
 */
package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface SubmitPhotoView extends BaseView {
    boolean isEdit();

    String getPhoto();

    void renderPhoto(String photo);

    void submitSuccess();
}
