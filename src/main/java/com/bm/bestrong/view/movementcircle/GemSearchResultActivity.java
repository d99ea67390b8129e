/*
 * Runs a Baidu city POI search for a gym keyword, lists the hits with their distance from the
 * device, and returns the tapped hit to GemSearchFragment over RxBus before closing. init reads
 * the keyword from the launching intent, sets up the POI search and the list, and searches at once
 * when fine location is granted or the API level is below 23. Otherwise it requests permissions,
 * and a grant starts the location service, whose first usable fix is stored in App and triggers
 * the search. poiListener rebuilds gemSearchBeans and the adapter from each result, and onDestroy
 * releases the location listener and the POI search.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.GemSearchAdapter;
import com.bm.bestrong.module.bean.GemSearchBean;
import com.bm.bestrong.utils.LocationService;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GemSearchResultActivity extends BaseActivity {

    @Bind(R.id.lv_seacher)
    ListView listView;
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.tv_search_hint)
    EditText etSearch;

    /**
     * Pixel height of the system status bar, read by reflection in initStatusBar; it stays 0 if
     * that lookup fails, which collapses the spacer view.
     */
    protected int statusBarHeight;//status bar height
    /**
     * Keyword from the launching intent, used by the first search and by the location callback;
     * later searches read the text field instead.
     */
    private String keyword;
    private GemSearchAdapter adapter;
    /**
     * Rebuilt from scratch on each POI result and then pushed into the adapter.
     */
    private List<GemSearchBean> gemSearchBeans = new ArrayList<>();
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult here does not compare
     * it.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;

    private PoiSearch poiSearch;
    private LocationService locationService;
    /**
     * Lets only the first usable fix store the location and rerun the search.
     */
    private boolean isFirstLocation=true;

    /**
     * Builds the intent that the fragment starts; init reads the keyword back under the same extra
     * key.
     */
    public static Intent getLauncher(Context context, String keyword) {
        Intent intent = new Intent(context, GemSearchResultActivity.class);
        intent.putExtra("KEY_SEARCH_KEYWORD", keyword);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_gem_seacher_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar();
        keyword = getIntent().getStringExtra("KEY_SEARCH_KEYWORD");
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            // Puts the cursor after the prefilled keyword.
            etSearch.setSelection(keyword.length());
        }
        poiSearch = PoiSearch.newInstance();
        // The listener must be set before any searchKeyword call, because results arrive only
        // through poiListener.
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        adapter = new GemSearchAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends the tapped GemSearchBean to RxBus subscribers such as GemSearchFragment's
                // initRxbus, then closes so the user returns to that screen.
                RxBus.getDefault().send(adapter.getItem(position));
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent kEvent) {
                // Accepts the IME search action or any event whose key code is Enter; the query is
                // the field's current text, not the intent keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (kEvent != null && kEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKeyword(getText(etSearch));
                    return true;
                }
                return false;
            }
        });
        // When the search runs at once it uses whatever location App already holds; otherwise it
        // waits for the permission grant and the first location fix.
        if (Build.VERSION.SDK_INT >= 23) {
            int hasMapPermission1 = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasMapPermission1 == PackageManager.PERMISSION_GRANTED) {
                searchKeyword(keyword);
            } else {
                getPermissions();
            }
        } else {
            searchKeyword(keyword);
        }
    }

    @TargetApi(23)
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // 写入权限
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备批量申请
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked; on denial a toast is shown and the
        // screen closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("Tag", "获取权限");
            startLocation();
            ToastMgr.show("定位中...");
        } else {
            Log.e("Tag", "未获取权限");
            showToast("软件需要定位权限,请重新打开软件并确认授权");
            finish();
        }
    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes with a server error are ignored; a good fix is stored app-wide so that
            // searchKeyword and the distance calculation can read it.
            if (location != null && location.getLocType() != BDLocation.TypeServerError&&isFirstLocation) {
                // 更新定位数据
                App.getInstance().setLocation(location);
                searchKeyword(keyword);
                isFirstLocation=false;
            }
        }
    };

    /**
     * Uses the app-wide LocationService; the listener is registered before start so that the fix
     * is delivered to mListener.
     */
    private void startLocation() {
        locationService = ((App) getApplication()).locationService;
        // 注册监听
        locationService.registerListener(mListener);
        // 设置定位参数
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();// 启动定位
    }

    private void searchKeyword(String keyword) {
        // A null or empty keyword shows a prompt toast and starts no search.
        if (TextUtils.isEmpty(keyword)) {
            ToastMgr.show("请输入健身房名称");
        } else {
            PoiCitySearchOption option = new PoiCitySearchOption();
            // Limits the search to the stored location's city when there is one; with no location
            // the option gets no city.
            if(App.getInstance().getLocation()!=null){
                option.city(App.getInstance().getLocation().getCity());
            }
            // Each request asks for at most 15 POIs.
            option.keyword(keyword).pageCapacity(15);
            poiSearch.searchInCity(option);
        }
    }


    @OnClick({R.id.iv_search, R.id.iv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_delete:
                // Clearing the field leaves the current results in place.
                etSearch.setText("");
                break;
            case R.id.iv_search:
                searchKeyword(getText(etSearch));
                break;
        }
    }

    private void addHistoryGym(GemSearchBean gemSearchBean) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (gemSearchBean.address.equals(adapter.getItem(i).address)) {
                adapter.remove(i);
            }
        }
        adapter.add(gemSearchBean);
        PreferencesHelper.saveData(adapter.getData());
    }

    private void initStatusBar() {
        try {
            // Reads the status_bar_height dimension id from the platform's internal R class by
            // reflection; any failure is printed and leaves the height at 0.
            Class<?> aClass = Class.forName("com.android.internal.R$dimen");
            Object object = aClass.newInstance();
            Field field = aClass.getField("status_bar_height");
            int id = Integer.parseInt(field.get(object).toString());
            statusBarHeight = getResources().getDimensionPixelSize(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", "" + statusBarHeight);
        // Makes the spacer exactly as tall as the status bar so the content starts below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(layoutParams);
        if (Build.VERSION.SDK_INT < 19) {
            viewStatus.setVisibility(View.GONE);
        }

    }

    private OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        public void onGetPoiResult(PoiResult result) {
            // Clears earlier results first so each response replaces the list rather than adding
            // to it.
            gemSearchBeans.clear();
            List<PoiInfo> poiInfos = result.getAllPoi();
            if(poiInfos!=null){
                for(PoiInfo info : poiInfos){
                    // POIs without coordinates are skipped, since both the distance and the bean
                    // need latitude and longitude.
                    if(info.location!=null){
                        String distance = "";
                        // With no stored location the distance stays an empty string.
                        if (App.getInstance().getLocation() != null) {
                            // DistanceUtil gives meters, divided by 1000 for kilometers; for
                            // example 1234.5 m becomes 1.2345, which the "######0.00" pattern
                            // formats as "1.23km".
                            double aa = DistanceUtil.getDistance(new LatLng(App.getInstance().getLocation().getLatitude(), App.getInstance().getLocation().getLongitude()), new LatLng(info.location.latitude, info.location.longitude))/1000;
                            DecimalFormat df = new DecimalFormat( "######0.00");
                            distance = df.format(aa)+"km";
                        }
                        gemSearchBeans.add(new GemSearchBean(distance, info.name, info.address,info.location.latitude,info.location.longitude));
                    }
                }
                adapter.replaceAll(gemSearchBeans);
                adapter.notifyDataSetChanged();
            }else{
                adapter.clear();
                ToastMgr.show("没有搜索结果");
            }
            // Closes the soft keyboard after every response, with or without hits.
            IMEUtil.closeIME(etSearch, getViewContext());

        }

        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
        }
    };

    @OnClick(R.id.tv_cancel)
    public void goCancel() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // locationService is set only after a permission grant, hence the null check.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        // Releases the POI search created in init.
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }
}
