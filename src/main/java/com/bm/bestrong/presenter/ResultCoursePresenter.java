/*
 * Pages through course search results for the current user. searchCourse with refresh true
 * restarts at the first page, while false loads the next one using PagePresenter's page number and
 * size. PaginationSubscriber takes each page's list and total page count. An empty result reaches
 * the view through obtainDataIsNull, and the API is set in onViewAttach.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.SearchApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.ResultCourseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

public class ResultCoursePresenter extends PagePresenter<ResultCourseView> {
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
	 * Paging state is shared across keywords, so changing the keyword needs refresh true.
	 */
	public void searchCourse(String searchWord, final boolean refresh) {
		// doPagination decides whether another request is made; when it returns false, nothing is
		// sent.
		if (doPagination(refresh)) {
			// The user token travels with the keyword, unlike the appointment and news searches.
			searchApi.searchCourse(UserHelper.getUserToken(), "key", searchWord, getPageNo(), getPageSize())
					.compose(new ResponseTransformer<BaseData<PageListData<CourseBean>>>(bindToLifeCycle()))
					.subscribe(new PaginationSubscriber<BaseData<PageListData<CourseBean>>>(view, this, refresh) {
						@Override
						protected void onDataNotNull(BaseData<PageListData<CourseBean>> pageListDataBaseData) {
							view.obtainCourseList(pageListDataBaseData.data.list, refresh);
						}

						@Override
						protected void onDataIsNull() {
							// Signals the view to show its empty state.
							view.obtainDataIsNull();
						}

						@Override
						protected Object getCondition(BaseData<PageListData<CourseBean>> pageListDataBaseData, boolean success) {
							// The total page count is the paging condition the subscriber
							// receives.
							return pageListDataBaseData.data.totalPage;
						}

						@Override
						protected List getListResult(BaseData<PageListData<CourseBean>> pageListDataBaseData, boolean success) {
							// null on failure, so a failed page adds no items.
							return success ? pageListDataBaseData.data.list : null;
						}
					});
		}
	}
}
