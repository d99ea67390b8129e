package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

/**
 * The page HTML, an image code url and the image code uuid on success each come through a separate
 * call.
 */
public interface ChangeBindMobileView extends BaseView {

    void obtainPage(String html);

    void renderImageCode(String url);

    void success(String imageCodeUuid);
}
