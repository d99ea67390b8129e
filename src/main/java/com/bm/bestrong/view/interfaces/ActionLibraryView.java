package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CourseBannerBean;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.module.bean.SportLibraryBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

/**
 * Paged view. Banners and coaches arrive through their own calls, apart from the paged library
 * list.
 */
public interface ActionLibraryView extends BasePaginationView {

    void obtainBannerList(List<CourseBannerBean> bean);

    /**
     * Only this list carries a reload flag, so it is the only one that takes part in paging. The
     * banner and coach lists come whole.
     */
    void obtainMotionLibrary(List<SportLibraryBean> data, boolean reload);

    void obtainMotionCoach(List<MotionCoachBean.MotionCoach> data);
}
