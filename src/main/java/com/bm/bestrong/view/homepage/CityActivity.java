/*
 * Lets the user pick a city from a searchable list, a current-location entry or a history grid,
 * and passes the chosen name to CityPresenter.setCity. A header inflated from h_city is held by
 * the inner ViewHolder and added to the SelectCityView. HistoryQuickAdapter fills the header's
 * grid from CityHelper's cache. The presenter calls back renderCity and renderHistory to fill the
 * list and the grid, and finishView to close. The right nav button bypasses the presenter and
 * posts a CitySelectEvent on RxBus itself before closing.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.constants.Events;
import com.bm.bestrong.module.bean.City;
import com.bm.bestrong.presenter.CityPresenter;
import com.bm.bestrong.utils.CityHelper;
import com.bm.bestrong.utils.ListHelper;
import com.bm.bestrong.view.interfaces.CityView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cityselect.ICity;
import com.calmeto.views.cityselect.SelectCityView;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity<CityView, CityPresenter> implements CityView {
    /**
     * Takes no extras.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CityActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.list)
    SelectCityView list;

    private ViewHolder viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择城市");
        nav.setRightText("全国", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same string shown on the button is sent as the selected city, and the screen
                // closes without calling setCity.
                RxBus.getDefault().send(new Events.CitySelectEvent("全国"));
                finishView();
            }
        });

        list.setupAdapter();

        View header = LayoutInflater.from(this).inflate(R.layout.h_city, null);
        viewHolder = new ViewHolder(header);
        // Header sizes are given in dip and converted to pixels for this screen: 8 * 20 = 160 dip
        // and 60 dip.
        list.addHeader(header, DisplayUtil.dip2px(this, 8 * 20), DisplayUtil.dip2px(this, 60));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                IMEUtil.closeIME(etSearch, getViewContext());
                // The clicked item is read back through the adapter and cast to ICity. A null item
                // does nothing, so the keyboard closes but no city is chosen.
                ICity iCity = (ICity) adapterView.getAdapter().getItem(i);
                if (iCity != null) {
                    // The name is cached first, so the getCache call on the next line already
                    // includes the new city when the grid is refilled.
                    CityHelper.putCache(iCity.getCityName());
                    // historyAdapter is assigned further down in init. This listener runs only on
                    // a later click, by which time the field is set.
                    historyAdapter.replaceAll(CityHelper.getCache());
                    presenter.setCity(iCity.getCityName());
                }
            }
        });

        historyAdapter = new HistoryQuickAdapter(this, R.layout.i_city_history);
        // With no known location, the header keeps the layout's text and no history entry is
        // marked as the current city.
        if (App.getInstance().getLocation() != null) {
            // The header text and the adapter's currentCity both use the same City.format result,
            // so the matching history entry is found with equals.
            historyAdapter.setCurrentCity(City.format(App.getInstance().getLocation().getCity()));
            viewHolder.tvLocation.setText(City.format(App.getInstance().getLocation().getCity()));

        }
        viewHolder.tvLocation.setSelected(true);
        viewHolder.gvHistory.setAdapter(historyAdapter);

        viewHolder.gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                presenter.setCity(historyAdapter.getItem(i));
            }
        });
        viewHolder.gvHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A long press deletes that entry from the cache and re-renders the grid from the
                // cache. This also disables the delete icon once the history is empty. Returning
                // true consumes the press, so no item click follows it.
                ToastMgr.show("已删除'" + historyAdapter.getItem(i) + "'");
                CityHelper.removeCache(historyAdapter.getItem(i));
                renderHistory(CityHelper.getCache());
                return true;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit replaces the list with CityHelper.search results for the whole current
                // text, converted to ICity. This overwrites whatever renderCity last set.
                list.setData(ListHelper.convert(CityHelper.search(editable.toString()), new ArrayList<ICity>()));
            }
        });
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    @Override
    protected void onDestroy() {
        // The city list is released before the base class tears down the activity.
        list.release();
        super.onDestroy();
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void renderCity(List<City> city) {
        // A null list leaves the current data in place.
        if (city != null) {
            list.setData(ListHelper.convert(city, new ArrayList<ICity>()));
        }
    }

    @Override
    public void renderHistory(List<String> historys) {
        // A non-empty history replaces the grid contents and enables the delete icon. A null or
        // empty one clears the grid and disables the icon, so onHistoryClear can't be reached
        // while there is nothing to clear.
        if (historys != null && historys.size() > 0) {
            historyAdapter.replaceAll(historys);
            viewHolder.ivDelete.setBackgroundResource(R.mipmap.icon_delete_history);
            viewHolder.ivDelete.setEnabled(true);
        } else {
            historyAdapter.clear();
            historyAdapter.notifyDataSetChanged();
            viewHolder.ivDelete.setBackgroundResource(R.mipmap.icon_delete_history_unenable);
            viewHolder.ivDelete.setEnabled(false);
        }
    }

    /**
     * Holds the header's views. As an inner class it calls the activity's presenter and
     * renderHistory directly.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_current_location)
        TextView tvLocation;// 当前位置
        @Bind(R.id.iv_delete)
        ImageView ivDelete;
        @Bind(R.id.gv_history)
        GridView gvHistory;// 历史选择城市列表

        ViewHolder(View view) {
            super(view);
        }

        @OnClick(R.id.tv_current_location)
        public void onCurrentLocation() {
            // Sends whatever tvLocation shows. If no location was known in init, that is the
            // layout's initial text.
            presenter.setCity(tvLocation.getText().toString());
        }

        @OnClick(R.id.iv_delete)
        public void onHistoryClear() {
            // Asks for confirmation first. Only the positive button empties the whole cache and
            // re-renders, which leaves the grid empty and the delete icon disabled.
            new MaterialDialog.Builder(getViewContext())
                    .title("提示")
                    .content("确认清除历史定位记录?")
                    .positiveText("确认")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            CityHelper.removeAllCache();
                            renderHistory(CityHelper.getCache());
                        }
                    })
                    .negativeText("取消")
                    .show();
        }
    }

    private HistoryQuickAdapter historyAdapter;

    /**
     * Grid adapter of cached city names. currentCity marks the entry that equals the formatted
     * located city.
     */
    private class HistoryQuickAdapter extends QuickAdapter<String> {
        private String currentCity;

        public HistoryQuickAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item, int position) {
            // Names longer than four characters are cut to their first four plus "...". A
            // six-character name shows four characters then "...", while a four-character name is
            // shown whole. While currentCity is null, no entry is selected.
            helper.setText(R.id.tv_location, item.length() > 4 ? (item.substring(0, 4) + "...") : item);
            helper.getView(R.id.tv_location).setSelected(item.equals(currentCity));
        }

        public void setCurrentCity(String currentCity) {
            this.currentCity = currentCity;
        }
    }
}
