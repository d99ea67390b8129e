/*
 * Feeds the menu home screen from MenuApi list endpoints. onStart fires four requests together:
 * banners, recommended cookbooks, pushed menu classifications and the cookbook categories chosen
 * for display. Each reply's list reaches its own view callback only when the list check passes.
 * findCookbookTypes is not part of the start sequence and shares obtainCookbookTypesList with
 * findCookbookShow, so that callback receives whichever of the two replies comes last.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.module.bean.MenuBannerBean;
import com.bm.bestrong.module.bean.MenuClassificationBean;
import com.bm.bestrong.module.bean.MenuIntroduceBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.MenuView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class MenuPresenter extends BasePresenter<MenuView> {
    private MenuApi menuApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        menuApi = getApi(MenuApi.class);
    }

    @Override
    public void onStart() {
        // The four requests run in parallel and their callbacks can reach the view in any order,
        // so the view must not expect one list before another.
        getMenuBanner();
        findRecommendCookbook();
        findPushMenuList();
        findCookbookShow();
    }

    //获取Banner图
    public void getMenuBanner() {
        menuApi.getMenuBanner()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<MenuBannerBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<MenuBannerBean>> result) {
                        // Only the list is checked here; when the check fails the previous banners
                        // remain on screen.
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainBannerList(result.data.list);
                        }
                    }
                });
    }

    //获取推荐美食烹饪
    public void findRecommendCookbook() {
        menuApi.findRecommendCookbook()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<MenuIntroduceBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<MenuIntroduceBean>> result) {
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainRecommendCookbookList(result.data.list);
                        }
                    }
                });
    }

    //获取推送菜谱分类列表
    public void findPushMenuList() {
        menuApi.findPushMenuList()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<MenuClassificationBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<MenuClassificationBean>> result) {
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainPushMenuList(result.data.list);
                        }
                    }
                });
    }

    //获取菜谱分类类别
    public void findCookbookTypes() {
        // Has the same response type as findCookbookShow and delivers to the same view method,
        // obtainCookbookTypesList.
        menuApi.findCookbookTypes()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<ClassifiedMenuBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<ClassifiedMenuBean>> result) {
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainCookbookTypesList(result.data.list);
                        }
                    }
                });
    }

    //获取展示菜谱分类
    public void findCookbookShow() {
        // onStart loads this request, not findCookbookTypes, into obtainCookbookTypesList.
        menuApi.findCookbookShow()
                .compose(new ResponseTransformer<>(bindToLifeCycle()))
                .subscribe(new ResponseSubscriber<BaseData<PageListData<ClassifiedMenuBean>>>(view) {
                    @Override
                    public void success(BaseData<PageListData<ClassifiedMenuBean>> result) {
                        if (checkListNotNull(result.data.list)) {
                            getView().obtainCookbookTypesList(result.data.list);
                        }
                    }
                });
    }
}
