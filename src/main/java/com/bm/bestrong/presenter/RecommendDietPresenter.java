/*
 * Fetches the diet menus for one recommendation and passes the list to the view. Nothing loads on
 * start; the screen must call findListByRecommendId after the view attaches, since menuApi is only
 * set then.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.MenuApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.MenuTypeBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.view.interfaces.RecommendDietView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class RecommendDietPresenter extends BasePresenter<RecommendDietView> {
	private MenuApi menuApi;

	@Override
	protected void onViewAttach() {
		super.onViewAttach();
		menuApi = getApi(MenuApi.class);
	}

	public void findListByRecommendId(String orderId) {
		getView().showLoading();
		// orderId is sent as the recommendation id.
		menuApi.findListByRecommendId(orderId)
		.compose(new ResponseTransformer<BaseData<PageListData<MenuTypeBean>>>(bindToLifeCycle()))
		.subscribe(new ResponseSubscriber<BaseData<PageListData<MenuTypeBean>>>(view) {
			@Override
			public void success(BaseData<PageListData<MenuTypeBean>> pageListDataBaseData) {
				// When checkListNotNull rejects the list, the view receives nothing.
				if (checkListNotNull(pageListDataBaseData.data.list)) {
					getView().obtainData(pageListDataBaseData.data.list);
				}
			}
		});
	}

	@Override
	public void onStart() {

	}
}
