package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Photo;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 相册显示
 */
public interface DisplayAlbumView extends BasePaginationView {
    /**
     * Note that reload comes first here, before the photo list, unlike in most other views.
     */
    void renderAlbums(boolean reload, List<Photo> photoList);

    void clearSelectIndex();
}
