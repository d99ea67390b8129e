/*
 * Shows a paged list of trainings for one course id. The id is set through setmCourseId, saved in
 * the instance state and restored in init. init requests the first page itself; pulling down
 * reloads from the start, and reaching the end requests the next page. TrainingListPresenter
 * answers through obtainStartTrainList, which replaces or appends rows depending on its reload
 * flag. It also answers through onLoadingCompleted and onAllPageLoaded, which close the indicator
 * and stop further load-more.
 */
package com.bm.bestrong.view.course.course;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TrainingListAdapter;
import com.bm.bestrong.module.bean.TrainingListBean;
import com.bm.bestrong.presenter.TrainingListPresenter;
import com.bm.bestrong.view.interfaces.TrainingListView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 课程ID是动态传过来的
 */

public class TrainingListFragment extends BaseFragment<TrainingListView, TrainingListPresenter> implements TrainingListView {

    @Bind(R.id.ptr_train_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrTrainList;

    /**
     * Stays 0 when neither the setter nor a saved state has supplied a value, since getLong also
     * returns 0 for a missing key.
     */
    private long mCourseId;
    private TrainingListAdapter adapter;

    public void setmCourseId(long mCourseId) {
        this.mCourseId = mCourseId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("courseId", mCourseId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fr_trainning_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A fragment that the system re-creates gets its course back from its saved state.
        if (savedInstanceState != null) {
            mCourseId = savedInstanceState.getLong("courseId");
        }
        adapter = new TrainingListAdapter(getViewContext());
        ptrTrainList.getPtrView().setAdapter(adapter);
        ptrTrainList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().findStartTrainList(false,mCourseId);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Turns load-more back on, since onAllPageLoaded may have turned it off and a
                // reload starts paging over. An auto-refresh makes no request here; only a pull by
                // the user reloads.
                ptrTrainList.enableLoading();
                if (!frame.isAutoRefresh()) {
                    getPresenter().findStartTrainList(true,mCourseId);
                }
            }
        });

        getPresenter().findStartTrainList(true,mCourseId);

    }

    @Override
    protected TrainingListPresenter createPresenter() {
        return new TrainingListPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrTrainList.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrTrainList.disableLoading();
    }

    @Override
    public void obtainStartTrainList(List<TrainingListBean> list, boolean reload) {
        // With reload true the page replaces the whole list; with false it is appended after the
        // rows already shown.
        if (reload) {
            adapter.replaceAll(list);
        } else {
            adapter.addAll(list);
        }
    }
}
