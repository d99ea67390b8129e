/*
 * View contract receiving the list of ImageUploadResultBean results from an upload request.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ImageUploadResultBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface ImageUploadView extends BaseView {
    void obtainUploadRequest(List<ImageUploadResultBean> list);
}
