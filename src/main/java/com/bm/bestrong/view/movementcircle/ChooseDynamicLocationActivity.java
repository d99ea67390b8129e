/*
 * Builds the location list in stages. It starts with a fixed "don't show location" row, then adds
 * a row for the current city when the app has a location fix. Nearby places from a Baidu POI
 * search are appended as its results arrive. A tap marks only that row as selected, returns it as
 * the result and closes the screen. The search object lives as long as the activity and is
 * destroyed with it.
 */
package com.bm.bestrong.view.movementcircle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bm.bestrong.App;
import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DynamicLocationAdapter;
import com.bm.bestrong.module.bean.DynamicLocationBean;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BasePresenter;

/**
 * Picks the place shown on a new post: "don't show", the current city, or a place nearby. The
 * tapped row is returned under KEY_DYNAMIC_LOCATION (an empty location means none).
 */
public class ChooseDynamicLocationActivity extends AppBaseActivity {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.list)
    ListView list;

    private DynamicLocationAdapter adapter;
    /**
     * Created only when a location is known and null otherwise, which onDestroy checks.
     */
    private PoiSearch poiSearch;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChooseDynamicLocationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_dynamic_location;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("所在位置");
        adapter = new DynamicLocationAdapter(getViewContext());
        list.setAdapter(adapter);
        // Added before the location check so the list always has at least this row, even without a
        // fix.
        adapter.add(new DynamicLocationBean("", "不显示位置", true));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every other row's flag so only the tapped row is marked selected; for
                // example, tapping row 2 of 4 leaves only item 2 set, including in the bean
                // returned below.
                for (int i = 0; i < adapter.getCount(); i++) {
                    adapter.getItem(i).isSelected = i == position;
                }
                adapter.notifyDataSetChanged();
                // The whole bean goes back as an extra, so putExtra needs DynamicLocationBean to
                // be Serializable or Parcelable.
                setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_DYNAMIC_LOCATION", adapter.getItem(position)));
                finish();
            }
        });

        BDLocation location = App.getInstance().getLocation();
        // Without a fix the list keeps just the first row and no search starts.
        if (location == null) return;
        adapter.add(new DynamicLocationBean(location.getCity(), location.getProvince(), false));
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A failed or empty search adds nothing. Each place found becomes a row built from
                // its name and address, placed after the city row.
                if (result == null || result.getAllPoi() == null) return;
                for (PoiInfo p : result.getAllPoi()) {
                    adapter.add(new DynamicLocationBean(p.name, p.address, false));
                }
            }

            // Detail and indoor results are never requested here, so these callbacks do nothing.
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        });
        // Searches for the keyword "运动" within radius 2000 of the fix, asking for up to 50 places
        // in one page. Only that single page is requested.
        poiSearch.searchNearby(new PoiNearbySearchOption()
                .location(new LatLng(location.getLatitude(), location.getLongitude()))
                .keyword("运动").radius(2000).pageCapacity(50));
    }

    @Override
    protected void onDestroy() {
        // Null when no location was available, so only a search that was created gets destroyed.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the screen works only from App's stored location and the POI search.
        return null;
    }
}
