/*
 * Paged view fed by several callbacks: two lists with reload flags, a success-times string,
 * millionaire data, danmaku data and an STS token.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.CheatsBean;
import com.bm.bestrong.module.bean.DanmakuBean;
import com.bm.bestrong.module.bean.InComeBean;
import com.bm.bestrong.module.bean.MillionaireBean;
import com.bm.bestrong.module.bean.StsTokenBean;
import com.calmeto.base.BasePaginationView;

import java.util.List;

public interface CheatsView extends BasePaginationView {
    /**
     * This list and the income list each come with their own reload flag.
     */
    void obtainEsotericaList(List<CheatsBean> mList, boolean reload);

    /**
     * Income batches carry a reload flag and an int type, the same as in CheatsIncomeView.
     */
    void obtainIncomeList(List<InComeBean> mList, boolean reload, int type);

    /**
     * The success times arrive as a String, not a number.
     */
    void obtainSuccessTimes(String result);

    void obtainMillionaireData(MillionaireBean data);

    void obtainDanmaku(DanmakuBean data);

    void obtainStsToken(StsTokenBean result);
}
