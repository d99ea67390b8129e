/*
 * Loads the recommended course list page by page. The API is fetched when the view attaches,
 * onStart triggers a first reload, and later calls ask for further pages. PagePresenter tracks
 * page number and size, and PaginationSubscriber receives each page's list and total page count to
 * update that state.
 */
package com.bm.bestrong.presenter;

import com.bm.bestrong.module.api.CourseApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.module.bean.PageListData;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.RecommendCourseView;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.pagination.presenter.PagePresenter;
import com.calmeto.subscriber.PaginationSubscriber;

import java.util.List;

/**
 * 推荐课程列表Presenter
 */
public class RecommendCoursePresenter extends PagePresenter<RecommendCourseView> {
	/**
	 * Set in onViewAttach, which must run before onStart sends the first request.
	 */
	private CourseApi courseApi;

	@Override
	protected void onViewAttach() {
		super.onViewAttach();
		courseApi = getApi(CourseApi.class);
	}

	@Override
	public void onStart() {
		findByJoinCount(true);
	}

	/**
	 * reload true starts again from the first page; false requests the next page.
	 */
	public void findByJoinCount(final boolean reload) {
		// 可以继续分页时请求
		if (doPagination(reload)) {
			courseApi.findByJoinCount(getPageNo(), getPageSize(), UserHelper.getUserToken(), "key")
					.compose(new ResponseTransformer<BaseData<PageListData<HomePageDataBean.CoursesBean>>>(bindToLifeCycle()))
					.subscribe(new PaginationSubscriber<BaseData<PageListData<HomePageDataBean.CoursesBean>>>(view, this, reload) {
						@Override
						protected void onDataNotNull(BaseData<PageListData<HomePageDataBean.CoursesBean>> pageListDataBaseData) {
							view.obtainCourseList(pageListDataBaseData.data.list, reload);
						}

						@Override
						protected List getListResult(BaseData<PageListData<HomePageDataBean.CoursesBean>> pageListDataBaseData, boolean success) {
							// A failed response yields null, so no items are counted toward
							// paging.
							return success ? pageListDataBaseData.data.list : null;
						}

						@Override
						protected Object getCondition(BaseData<PageListData<HomePageDataBean.CoursesBean>> pageListDataBaseData, boolean success) {
							// Hands the total page count to the subscriber as its paging
							// condition.
							return pageListDataBaseData.data.totalPage;
						}
					});
		}
	}
}
