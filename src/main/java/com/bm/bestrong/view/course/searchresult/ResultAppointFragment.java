/*
 * 约运动搜索：shows appointment search results in a paged list with pull-to-refresh. The keyword comes
 * from `setKeyWord` or from a bus event. The first refresh search runs once the fragment is
 * resumed and visible, and each keyword event starts a new refresh search. A pull asks the
 * presenter for fresh results, and reaching the end asks for more. The presenter answers through
 * `obtainAppointList`, `obtainDataIsNull`, `onLoadingCompleted` and `onAllPageLoaded`.
 */
package com.bm.bestrong.view.course.searchresult;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AppointAdapter;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.presenter.ResultAppointPresenter;
import com.bm.bestrong.view.interfaces.ResultAppointView;
import com.bm.bestrong.view.movementcircle.AppointDetailActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 描述：约运动搜索
 */

public class ResultAppointFragment extends BaseFragment<ResultAppointView, ResultAppointPresenter> implements ResultAppointView {
    /**
     * Wraps an `AutoLoadMoreListView`. `getPtrView()` returns that list, which holds the adapter,
     * the divider and the item click listener.
     */
    @Bind(R.id.prt_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> prtList;

    private AppointAdapter adapter;
    private String keyWord;
    /**
     * Makes the `onResume` search run only once per instance. Bus-triggered searches ignore it.
     */
    private boolean hasGetData;
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_result_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initListView();
        initRxBus();
    }

    private void initListView() {
        adapter = new AppointAdapter(getViewContext());
        // White divider at the list's default height; the course fragment sets its height
        // explicitly.
        prtList.getPtrView().setDivider(new ColorDrawable(0xffffffff));
        prtList.getPtrView().setAdapter(adapter);
        prtList.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // `false` marks a follow-on load. The results come back through
                // `obtainAppointList` with `refresh` false and are appended.
                getPresenter().searchAppoint(keyWord, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Refreshes the layout starts by itself are skipped, so only a manual pull sends a
                // request here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().searchAppoint(keyWord, true);
                }
            }
        });
        prtList.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(AppointDetailActivity.getLaunchIntent(getViewContext(),
                        ((AppointmentDetail) parent.getAdapter().getItem(position)).detail));
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Same visibility handling as the combined fragment: a visible, resumed page re-enters
        // `onResume` so the deferred first search can run.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !hasGetData) {
            hasGetData = true;
            // The first load is a refresh, so any rows already present are replaced rather than
            // extended.
            getPresenter().searchAppoint(keyWord, true);
        }
    }

    private void initRxBus() {
        // Every page subscribes to the same tag, so one keyword event searches all of them at
        // once, visible or not.
        RxBus.getDefault().toObservable(String.class, "KEY_SEARCH_KEYWORD")
                .compose(this.<String>bindToLifecycle())
                .subscribe(new RxBusSubscriber<String>() {
                    @Override
                    public void receive(String s) {
                        keyWord = s;
                        getPresenter().searchAppoint(keyWord, true);
                    }
                });
    }

    @Override
    protected ResultAppointPresenter createPresenter() {
        return new ResultAppointPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Ends the running refresh or load-more indicator once the presenter's request finishes.
        prtList.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Called when the presenter reports no further pages. It stops load-more from firing
        // again.
        prtList.disableLoading();
    }

    @Override
    public void obtainAppointList(List<AppointmentDetail> appointmentDetails, boolean refresh) {
        // Example: the first search returns 10 rows, which replace the list. A load-more returns
        // 10 more, which are appended, giving 20 rows.
        if (refresh) {
            adapter.replaceAll(appointmentDetails);
        } else {
            adapter.addAll(appointmentDetails);
        }
    }

    @Override
    public void obtainDataIsNull() {
        // Empties the list, but only the visible page shows the "nothing found" toast. Hidden
        // pages searched by the same keyword event clear silently.
        adapter.clear();
        if (getUserVisibleHint()) {
            ToastMgr.show("未搜索到约运动");
        }
    }
}
