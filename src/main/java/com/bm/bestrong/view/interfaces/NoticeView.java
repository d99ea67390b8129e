/*
 * Paginated view contract receiving Notice pages with the reload flag first, plus success signals
 * for read-all, delete-all and deleting one notice by position.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.Notice;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * 提醒
 */
public interface NoticeView extends BasePaginationView {
    void renderData(boolean reload, List<Notice> notices);

    void readAllNoticeSuccess();

    void deleteAllNoticeSuccess();

    void deleteNoticeSuccess(int position);
}
