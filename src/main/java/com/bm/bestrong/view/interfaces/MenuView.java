/*
 * View contract for a menu screen fed by four separate list callbacks: banners, recommended
 * cookbooks, cookbook types and pushed menus. Nothing in the contract fixes the order in which
 * these lists arrive.
 */
package com.bm.bestrong.view.interfaces;

import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.module.bean.MenuBannerBean;
import com.bm.bestrong.module.bean.MenuClassificationBean;
import com.bm.bestrong.module.bean.MenuIntroduceBean;
import com.calmeto.base.BaseView;

import java.util.List;

public interface MenuView extends BaseView {
    void obtainBannerList(List<MenuBannerBean> menuBannerBeans);

    void obtainRecommendCookbookList(List<MenuIntroduceBean> menuIntroduceBeans);

    void obtainCookbookTypesList(List<ClassifiedMenuBean> classifiedMenuBeans);

    void obtainPushMenuList(List<MenuClassificationBean> menuClassificationBeans);
}
