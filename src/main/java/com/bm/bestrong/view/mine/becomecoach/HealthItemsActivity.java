/*
 * Shows either the user's sport events or fitness items, chosen by a boolean intent extra that
 * isSport reads on every call. init sets the title, the button label and the adapter from that
 * flag. renderItems fills the list, or closes the screen when there is nothing to show. Tapping a
 * row opens ViewHealthItemActivity for that item, and the upload button opens AddProjectActivity
 * to add one of the same kind.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.HealthItemAdapter;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.presenter.HealthItemsPresenter;
import com.bm.bestrong.view.interfaces.HealthItemsView;
import com.bm.bestrong.view.movementcircle.AddProjectActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * Description：健身项目 / 运动项目
 */
public class HealthItemsActivity extends BaseActivity<HealthItemsView, HealthItemsPresenter> implements HealthItemsView {

    /**
     * Key under which getLaunchIntent stores the sport/fitness flag.
     */
    public static final String EXTRA_IS_SPORT = "EXTRA_IS_SPORT";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_items)
    ListView lvItems;
    @Bind(R.id.tv_upload)
    TextView tvUpload;

    private HealthItemAdapter adapter;

    public static Intent getLaunchIntent(Context context, boolean isSport) {
        return new Intent(context, HealthItemsActivity.class).putExtra(EXTRA_IS_SPORT, isSport);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_health_items;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The title reads 运动项目 (sport events) or 健身项目 (fitness items), and the add button gets
        // matching text.
        nav.setTitle(isSport() ? "运动项目" : "健身项目");
        tvUpload.setText(isSport() ? "添加运动项目" : "添加健身项目");
        // The adapter also receives the flag, so the list rows follow the same mode as the labels.
        adapter = new HealthItemAdapter(this, isSport());
        lvItems.setAdapter(adapter);
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddProjectBean project = adapter.getItem(position);
                startActivity(ViewHealthItemActivity.getLaunchIntent(getViewContext(), project, isSport()));
            }
        });
    }

    @Override
    protected HealthItemsPresenter createPresenter() {
        return new HealthItemsPresenter();
    }

    @Override
    public boolean isSport() {
        // Defaults to true, so an intent without the extra opens in sport-event mode.
        return getIntent().getBooleanExtra(EXTRA_IS_SPORT, true);
    }

    @Override
    public void renderItems(List<AddProjectBean> items) {
        // A null or empty list clears the adapter and closes the screen, so this screen never
        // stays open with no items. The unbraced else covers only the replaceAll call.
        if (items == null || items.size() == 0) {
            adapter.clear();
            adapter.notifyDataSetChanged();
            finish();
        } else
            adapter.replaceAll(items);
    }

    @OnClick(R.id.tv_upload)
    public void addItem() {
        // Uses the same call BecomeCoachActivity makes for an item not yet submitted, with
        // isSport() as the first flag.
        startActivity(AddProjectActivity.getLauncher(this, isSport(), true, null));
    }
}
