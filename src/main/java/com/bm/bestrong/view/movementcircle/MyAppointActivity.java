/*
 * Shows the user's appointments in a paged pull-to-refresh list, filtered by the tab chosen in a
 * horizontal menu. A tab change, a manual pull or an OK result from payment asks the presenter for
 * a reload from the first page, and reaching the bottom asks for the next page. Results come back
 * through renderData, the empty-hint methods and onAllPageLoaded, and getPosition reports the
 * selected tab. Row actions route on the action label to the member picker, comment overview,
 * attendance or payment screens.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MyAppointAdapter;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.presenter.MyAppointPresenter;
import com.bm.bestrong.view.interfaces.MyAppointView;
import com.bm.bestrong.view.movementcircle.publish.AppointPayActivity;
import com.bm.bestrong.widget.HorizontalMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.Arrays;
import java.util.List;

public class MyAppointActivity extends BaseActivity<MyAppointView, MyAppointPresenter> implements MyAppointView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.menu)
    HorizontalMenu menu;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private MyAppointAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MyAppointActivity.class);
    }

    /**
     * The extra preselects a menu tab; the one-argument launcher omits it, and init then reads -1
     * and leaves the default tab.
     */
    public static Intent getLaunchIntent(Context context, int currentTab) {
        return new Intent(context, MyAppointActivity.class).putExtra("currentTab", currentTab);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("我的运动");

        menu.setChildTextColor(R.color.sort_item_text_color_black);
        menu.setDividerMargin(40);
        menu.setSimpleMenu(Arrays.asList(getResources().getStringArray(R.array.appoint_order)));
        menu.setCallBack(new HorizontalMenu.CallBack() {
            @Override
            public void onCall(HorizontalMenu menu, int position, long id) {
                // Tab 2 puts the adapter into comment mode. Every tab change re-enables load-more,
                // since onAllPageLoaded may have switched it off for the previous tab, and reloads
                // from the first page.
                adapter.setIsComment(position == 2);
                ptr.enableLoading();
                presenter.getData(true);
            }
        });

        // initPtr creates the adapter that the menu callback uses, so it has to run before the tab
        // is set below.
        initPtr();

        int currentTab = getIntent().getIntExtra("currentTab", -1);
        if (currentTab != -1) {
            menu.setPosition(currentTab);
        }
    }

    @Override
    protected MyAppointPresenter createPresenter() {
        return new MyAppointPresenter();
    }

    private void initPtr() {
        adapter = new MyAppointAdapter(this, new MyAppointAdapter.Callback() {

            @Override
            public void onDetail(int position, Appointment app) {
                startActivity(AppointDetailActivity.getLaunchIntent(getViewContext(), app));
            }

            @Override
            public void onAction(String actionTag, int position, Appointment app) {
                // A label matching none of the four cases does nothing. For payment, an owner
                // passes a null candidate id and anyone else passes app.candidateId; the other
                // arguments are the same.
                switch (actionTag) {
                    case "挑选队友":
                        startActivity(ChooseMemberActivity.getLaunchIntent(getViewContext(), app));
                        break;
                    case "去评价":
                        startActivity(AppointCommentOverviewActivity.getLaunchIntent(getViewContext(), app.dateId));
                        break;
                    case "签到":
                        // longValue() unboxes dateId, so a null dateId throws here.
                        startActivity(AttendanceActivity.getLaunchIntent(getViewContext(), app.dateId.longValue()));
                        break;
                    case "去支付":
                        if (app.isOwner()) {
                            startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), app, null, app.isOwner(), false));
                        } else {
                            startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), app, app.candidateId, app.isOwner(), false));
                        }
                        break;
                }
            }
        });

        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(this);
    }

    @Override
    public void showLoading() {
        ptr.setRefreshing();
    }

    @Override
    public void hideLoading() {
        ptr.complete();
    }

    @Override
    public void onLoadingCompleted() {
        hideLoading();
    }

    @Override
    public void onAllPageLoaded() {
        ptr.disableLoading();
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // An automatic refresh sends no request from here; only a manual pull re-enables load-more
        // and reloads.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getData(true);
        }
    }

    @Override
    public void renderData(boolean reload, List<Appointment> data) {
        // A reload replaces the whole list, while a later page is appended to the rows already
        // shown.
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void renderDetail(AppointmentDetail detail) {
        // Opens payment with a null candidate id and request code 0, so its result comes back
        // through onActivityResult.
        startActivityForResult(AppointPayActivity.getLaunchIntent(getViewContext(), detail.detail, null, detail.isOwner(), false), 0);
    }

    @Override
    public int getPosition() {
        return menu.getPosition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads the list regardless of the request code; other results leave it
        // unchanged.
        if (resultCode == RESULT_OK) {
            presenter.getData(true);
        }
    }

    @Override
    public void showEmptyHint() {
        // The adapter is cleared before the hint is shown, so rows from an earlier load or tab do
        // not stay visible behind it.
        adapter.clear();
        tvEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyHint() {
        tvEmpty.setVisibility(View.GONE);
    }
}
