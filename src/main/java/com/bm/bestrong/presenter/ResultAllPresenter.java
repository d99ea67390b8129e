/*
 * Runs one combined search and passes the whole result to the view. The API is set in onViewAttach
 * and onStart loads nothing, so searchAll is the only way to load results.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.SearchAllResultBean;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ResultAllView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;

public class ResultAllPresenter extends BasePresenter<ResultAllView> {
	private SearchApi searchApi;

	@Override
	protected void onViewAttach() {
		super.onViewAttach();
		searchApi = getApi(SearchApi.class);
	}

	@Override
	public void onStart() {

	}

	public void searchAll(String searchWord) {
		// The second argument is always empty here.
		searchApi.searchAll(searchWord, "", UserHelper.getUserToken(), "key")
				.compose(new ResponseTransformer<BaseData<SearchAllResultBean>>(bindToLifeCycle()))
				.subscribe(new ResponseSubscriber<BaseData<SearchAllResultBean>>(view) {
					@Override
					public void success(BaseData<SearchAllResultBean> baseData) {
						// A reply without data is dropped, leaving the view as it was.
						if (baseData.data != null) {
							view.obtainAllResult(baseData.data);
						}
					}
				});
	}
}
