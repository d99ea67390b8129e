/*
 * Lists appointments in a pull-to-refresh, auto-load-more list filtered by area, type, sex and
 * payment type. Tapping a filter bar records in menuPosition which filter is being edited and asks
 * the presenter for its options. The presenter replies through a render method that fills and
 * shows the shared PopupMenu. The menu's onChoose then writes the picked index into the matching
 * filter field and reloads from the first page. The presenter reads the filters back through the
 * getters and delivers pages to renderData.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AppointAdapter;
import com.bm.bestrong.module.bean.AppointType;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.presenter.AppointmentPresenter;
import com.bm.bestrong.view.interfaces.AppointmentView;
import com.bm.bestrong.view.movementcircle.publish.AddAppointTwoActivity;
import com.bm.bestrong.widget.PopupMenu;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 约课Fragment
 */
public class AppointmentFragment extends BaseFragment<AppointmentView, AppointmentPresenter> implements AppointmentView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.ll_parent)
    LinearLayout parent;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptr;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;

    private AppointAdapter adapter;
    private PopupMenu menu;
    /**
     * Records which filter the shared menu is editing: 1 area, 2 type, 3 sex, 4 payment type. It
     * is set before the presenter is asked for options, since onChoose reads it when the user
     * picks.
     */
    private int menuPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_appointment;
    }

    /**
     * Initial filter values read by the presenter: area starts at index 1, while type, sex and
     * payType (by default) start at 0.
     */
    public int area = 1;
    public int type = 0;
    public int sex = 0;
    public int payType;

    @Override
    protected void init(Bundle view) {
        initPtr();
        initMenu();
    }

    @Override
    protected AppointmentPresenter createPresenter() {
        return new AppointmentPresenter();
    }

    private void initPtr() {
        ptr.disableWhenHorizontalMove(true);
        adapter = new AppointAdapter(getActivity());
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(this);
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the parent's adapter, and its detail field is passed to the
                // detail screen.
                startActivity(AppointDetailActivity.getLaunchIntent(getViewContext(),
                        ((AppointmentDetail) parent.getAdapter().getItem(position)).detail));
            }
        });
    }

    private void initMenu() {
        menu = new PopupMenu(getActivity(), new PopupMenu.Callback() {
            @Override
            public void onChoose(int position, PopupMenu.MenuItem menu) {
                if (menuPosition == 1) {
                    area = position;
                    tvArea.setText(menu.getMenu());
                } else if (menuPosition == 2) {
                    type = position;
                    tvType.setText(menu.getMenu());
                } else if (menuPosition == 3) {
                    sex = position;
                    tvSex.setText(menu.getMenu());
                } else {
                    // Any menuPosition other than 1 to 3, including the initial 0, falls through
                    // to the payment-type filter.
                    payType = position;
                    tvPayType.setText(menu.getMenu());
                }

                // Load-more is re-enabled because onAllPageLoaded may have turned it off for the
                // previous filter; the list then reloads from the start.
                ptr.enableLoading();
                presenter.getData(true);
            }

            @Override
            public void onDismiss() {

            }
        });
        menu.setMargins(0, 10, 0, 0);
    }

    @OnClick(R.id.ll_area)
    public void onShowArea() {
        menuPosition = 1;
        presenter.getAreas();
    }

    @OnClick(R.id.ll_type)
    public void onShowTypes() {
        menuPosition = 2;
        presenter.getTypes();
    }

    @OnClick(R.id.ll_sex)
    public void onShowSex() {
        menuPosition = 3;
        presenter.getSexs();
    }

    @OnClick(R.id.ll_pay_type)
    public void onShowPayType() {
        menuPosition = 4;
        presenter.getPayTypes();
    }

    @OnClick({R.id.tv_appintment_empty, R.id.iv_add_appintment})
    public void addAppointments() {
        startActivity(AddAppointTwoActivity.getLaunchIntent(getViewContext()));
    }

    @OnClick(R.id.iv_mine)
    public void toMyAppointments() {
        startActivity(MyAppointActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    public void renderAreas(List<String> areas) {
        menu.setSimpleMenu(areas);
        menu.showAsDropDown(parent);
    }

    @Override
    public void renderTypes(List<AppointType> types) {
        List<PopupMenu.MenuItem> items = new ArrayList<>();
        // Each type becomes a menu entry with id 0 and no icon resource; its name is the label,
        // and its iconRes string is returned as the image URL.
        for (final AppointType type : types) {
            items.add(new PopupMenu.MenuItem() {

                @Override
                public long getId() {
                    return 0;
                }

                @Override
                public String getMenu() {
                    return type.name;
                }

                @Override
                public int getIconRes() {
                    return 0;
                }

                @Override
                public String getImageUrl() {
                    return type.iconRes;
                }
            });
        }
        menu.setMenu(items);
        menu.showAsDropDown(parent);
    }

    @Override
    public void renderSexs(List<String> sexs) {
        menu.setSimpleMenu(sexs);
        menu.showAsDropDown(parent);
    }

    @Override
    public void renderPayTypes(List<String> payTypes) {
        menu.setSimpleMenu(payTypes);
        menu.showAsDropDown(parent);
    }

    @Override
    public int getArea() {
        return area;
    }

    @Override
    public String getDate() {
        // Always returns an empty string, whatever the other filters hold.
        return "";
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void renderData(boolean reload, List<AppointmentDetail> data) {
        // When reload is true the adapter contents are replaced, as for a refresh or filter
        // change; otherwise the page is appended below the existing rows.
        if (reload)
            adapter.replaceAll(data);
        else
            adapter.addAll(data);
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
    public void showEmptyHint() {
        llEmpty.setVisibility(View.VISIBLE);
        // Showing the empty panel also clears the list, so rows from an earlier filter don't stay
        // beneath it.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        llEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        // Load-more at the end of the list asks the presenter for the next page rather than a
        // reload.
        presenter.getData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Only refreshes not flagged as automatic re-enable load-more and reload from the first
        // page; automatic ones do nothing in this callback.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getData(true);
        }
    }
}
