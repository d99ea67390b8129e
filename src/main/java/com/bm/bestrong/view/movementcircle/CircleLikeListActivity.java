/*
 * Lists the users who liked one post, identified by the id that getLaunchIntent stores in the
 * intent. init reads that id, wires the adapter and the refresh callbacks, then asks
 * CircleLikePresenter for the first page. Results come back through obtainLikedList,
 * onLoadingCompleted and onAllPageLoaded. Tapping a row opens that user's profile.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CircleLikeListAdapter;
import com.bm.bestrong.module.bean.LikedBean;
import com.bm.bestrong.presenter.CircleLikePresenter;
import com.bm.bestrong.view.interfaces.CircleLikeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class CircleLikeListActivity extends BaseActivity<CircleLikeView, CircleLikePresenter> implements CircleLikeView {

    public static final String DYNAMIC_ID = "DYNAMIC_ID";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_fans)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrLikes;

    private CircleLikeListAdapter listAdapter;
    private String dynamicId;

    public static Intent getLaunchIntent(Context context, String dynamicId) {
        Intent intent = new Intent(context, CircleLikeListActivity.class);
        intent.putExtra(DYNAMIC_ID, dynamicId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        // The coach-fans layout is used here, which is why the list is bound from ptr_fans.
        return R.layout.ac_coach_fans;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("点赞列表");
        // getStringExtra returns null when the extra is missing, and that null is passed on to
        // every getLikeList call.
        dynamicId = getIntent().getStringExtra(DYNAMIC_ID);
        listAdapter = new CircleLikeListAdapter(getViewContext());
        ptrLikes.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(),
                        listAdapter.getItem(position).getUserId() + ""));
            }
        });
        ptrLikes.getPtrView().setAdapter(listAdapter);
        ptrLikes.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                getPresenter().getLikeList(false, dynamicId);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Data is fetched only when the refresh is not an auto refresh; a load-more passes
                // false so that rows are appended.
                if (!frame.isAutoRefresh()) getPresenter().getLikeList(true, dynamicId);
            }
        });
        // The initial request uses reload=true, so its rows replace the adapter's empty contents.
        getPresenter().getLikeList(true, dynamicId);
    }

    @Override
    protected CircleLikePresenter createPresenter() {
        return new CircleLikePresenter();
    }

    @Override
    public void onLoadingCompleted() {
        ptrLikes.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrLikes.disableLoading();
    }

    @Override
    public void obtainLikedList(List<LikedBean> list, boolean reload) {
        // reload=true replaces all rows and false appends the next page.
        if (reload)
            listAdapter.replaceAll(list);
        else
            listAdapter.addAll(list);
    }
}
