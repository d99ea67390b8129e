/*
 * Pages through news search results. searchNews with refresh true reloads from the first page,
 * while false appends the next one, with page number and size from PagePresenter.
 * PaginationSubscriber gets each page's list and total page count, and an empty result is sent to
 * the view as obtainDataIsNull. searchApi is only available after onViewAttach.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.IndustryInformationBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.ResultInformationView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultInformationPresenter extends PagePresenter<ResultInformationView> {
	private SearchApi searchApi;

	@Override
	public void onStart() {

	}

	@Override
	protected void onViewAttach() {
		super.onViewAttach();
		searchApi = getApi(SearchApi.class);
	}

	/**
	 * Keeping the same keyword across pages matters, because the page counter does not reset when
	 * the word changes unless refresh is true.
	 */
	public void searchNews(String searchWord, final boolean refresh) {
		// When doPagination returns false, no request is made.
		if (doPagination(refresh)) {
			searchApi.searchNews(searchWord, getPageNo(), getPageSize())
					.compose(new ResponseTransformer<BaseData<PageListData<IndustryInformationBean>>>(bindToLifeCycle()))
					.subscribe(new PaginationSubscriber<BaseData<PageListData<IndustryInformationBean>>>(view, this, refresh) {
						@Override
						protected void onDataNotNull(BaseData<PageListData<IndustryInformationBean>> pageListDataBaseData) {
							// refresh lets the view replace its list rather than append to it.
							view.obtainInformationList(pageListDataBaseData.data.list, refresh);
						}

						@Override
						protected void onDataIsNull() {
							// Tells the view the search found nothing.
							view.obtainDataIsNull();
						}

						@Override
						protected Object getCondition(BaseData<PageListData<IndustryInformationBean>> pageListDataBaseData, boolean success) {
							// Passes totalPage on as the paging condition.
							return pageListDataBaseData.data.totalPage;
						}

						@Override
						protected List getListResult(BaseData<PageListData<IndustryInformationBean>> pageListDataBaseData, boolean success) {
							// A failed response gives null, so no items count toward paging.
							return success ? pageListDataBaseData.data.list : null;
						}
					});
		}
	}
}
