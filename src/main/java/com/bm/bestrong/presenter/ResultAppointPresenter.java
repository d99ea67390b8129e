/*
 * Pages through appointment search results. searchAppoint with refresh true starts over, while
 * false fetches the next page. PagePresenter supplies page number and size, and
 * PaginationSubscriber updates paging from each list and total page count. An empty result is
 * reported to the view through obtainDataIsNull.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.view.interfaces.ResultAppointView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultAppointPresenter extends PagePresenter<ResultAppointView> {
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
	 * The page counter is not tied to the keyword, so a new keyword needs refresh true to start
	 * from the first page.
	 */
	public void searchAppoint(String searchWord, final boolean refresh) {
		// No request is sent when doPagination declines, for example after the last page.
		if (doPagination(refresh)) {
			searchApi.searchDate(searchWord, getPageNo(), getPageSize())
					.compose(new ResponseTransformer<BaseData<PageListData<AppointmentDetail>>>(bindToLifeCycle()))
					.subscribe(new PaginationSubscriber<BaseData<PageListData<AppointmentDetail>>>(view, this, refresh) {
						@Override
						protected void onDataNotNull(BaseData<PageListData<AppointmentDetail>> pageListDataBaseData) {
							view.obtainAppointList(pageListDataBaseData.data.list, refresh);
						}

						@Override
						protected void onDataIsNull() {
							// Lets the view show its empty state.
							view.obtainDataIsNull();
						}

						@Override
						protected List getListResult(BaseData<PageListData<AppointmentDetail>> pageListDataBaseData, boolean success) {
							// A failure returns null, so nothing is added to paging.
							return success ? pageListDataBaseData.data.list : null;
						}

						@Override
						protected Object getCondition(BaseData<PageListData<AppointmentDetail>> pageListDataBaseData, boolean success) {
							// totalPage goes to the subscriber as the paging condition.
							return pageListDataBaseData.data.totalPage;
						}
					});
		}
	}
}
