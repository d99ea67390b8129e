/*
 * Shows the blocked users in a list with pull-to-refresh and load-more, and lets the user unblock
 * one from a bottom menu. init builds the menu dialog, inflates a header held by the inner
 * ViewHolder, and attaches the adapter and callbacks to the list inside ptr. A pull calls
 * presenter.getData(true) and a load-more calls getData(false). The presenter answers through
 * renderList, which replaces or appends rows, and through the empty-hint and loading methods.
 * Tapping a row stores its user id, which the menu callback later passes to removeBlock.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.BlockListAdapter;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.ShieldSettingPresenter;
import com.bm.bestrong.view.interfaces.ShieldSettingView;
import com.bm.bestrong.widget.BottomMenuDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏蔽设置
 *
 */
public class ShieldSettingActivity extends BaseActivity<ShieldSettingView, ShieldSettingPresenter>
        implements ShieldSettingView, PtrAutoLoadMoreLayout.RefreshLoadCallback {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr)
    PtrAutoLoadMoreLayout<ListView> ptr;

    private ViewHolder holder;
    private BlockListAdapter adapter;
    private BottomMenuDialog dialog;
    /**
     * Id of the last tapped row, read by the menu callback; it stays null until a row is tapped.
     */
    private Long userId;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ShieldSettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shield_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("屏蔽设置");
        dialog = new BottomMenuDialog(this);
        List<String> menus = new ArrayList<>();
        menus.add("取消屏蔽");
        dialog.setMenu(menus);
        dialog.setCallback(new BottomMenuDialog.Callback() {
            @Override
            public void onMenuClick(int position) {
                // The menu has a single entry, so position is ignored and the id stored by the
                // item click decides who is unblocked.
                presenter.removeBlock(userId);
            }
        });

        View header = LayoutInflater.from(this).inflate(R.layout.h_block_list, null);
        holder = new ViewHolder(header);
        // The header takes list position 0, so the data rows start at position 1.
        ptr.getPtrView().addHeaderView(header);
        adapter = new BlockListAdapter(this);
        ptr.getPtrView().setAdapter(adapter);
        ptr.setRefreshLoadCallback(this);
        ptr.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header. With a header present, parent.getAdapter() is the
                // list's wrapping adapter, whose getItem already allows for the header, so
                // position maps straight to a user.
                if (position != 0) {
                    userId = ((User)parent.getAdapter().getItem(position)).getUserId();
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected ShieldSettingPresenter createPresenter() {
        return new ShieldSettingPresenter();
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
        holder.tvEmptyTitle.setVisibility(View.VISIBLE);
        holder.tvListTitle.setVisibility(View.GONE);
        // Clearing the rows leaves only the header, so no old users remain under the empty title.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        holder.tvEmptyTitle.setVisibility(View.GONE);
        holder.tvListTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoading(PtrFrameLayout frame) {
        presenter.getData(false);
    }

    @Override
    public void onRefreshing(PtrFrameLayout frame) {
        // Auto refreshes are skipped here. A manual pull turns load-more back on, which
        // onAllPageLoaded may have turned off, and asks for a reload.
        if (!frame.isAutoRefresh()) {
            ptr.enableLoading();
            presenter.getData(true);
        }
    }

    @Override
    public void renderList(List<User> users, boolean reload) {
        // With reload true, as after a pull, the new rows replace the list. With false, as after a
        // load-more, they are appended below the current ones.
        if (reload) {
            adapter.replaceAll(users);
        } else {
            adapter.addAll(users);
        }
    }

    /**
     * Holds the header's views; as an inner class it can call the activity's startActivity and
     * getViewContext.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_empty_title)
        TextView tvEmptyTitle;
        @Bind(R.id.tv_list_title)
        TextView tvListTitle;

        ViewHolder(View view) {
            super(view);
        }

        @OnClick({R.id.ll_add_shield_people})
        public void onViewClicked() {
            startActivity(EditShieldPeopleActivity.getLaunchIntent(getViewContext()));
        }
    }
}
