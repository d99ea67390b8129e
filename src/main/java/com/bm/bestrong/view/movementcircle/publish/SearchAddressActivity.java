/*
 * Lets the user pick a place for a sports appointment. It lists addresses supplied by the
 * presenter, searches when the keyboard's search action fires, and reports a tapped row to the
 * presenter by position. renderAddress stores which row is the cached one and which is the nearby
 * one before it swaps the list, so the adapter can mark those rows. Nearby results need a
 * location. If location permission is already granted, or the device is older than M, the
 * presenter is asked at once. Otherwise permissions are requested, and when they are granted a
 * location service starts; its first usable fix is stored on App and triggers getNearbyPoi.
 * onDestroy stops that service.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.presenter.SearchAddressPresenter;
import com.bm.bestrong.utils.LocationService;
import com.bm.bestrong.view.interfaces.SearchAddressView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择约运动地点
 */

public class SearchAddressActivity extends BaseActivity<SearchAddressView, SearchAddressPresenter>
		implements SearchAddressView {

	@Bind(R.id.nav)
	NavBar nav;
	@Bind(R.id.et_search)
	EditText etSearch;
	@Bind(R.id.lv_result)
	ListView lvResult;

	private QuickAdapter<Address> adapter;

	/**
	 * -1 matches no row position, so neither marker shows until renderAddress supplies real
	 * indexes.
	 */
	private int cacheIndex = -1;
	private int nearbyIndex = -1;


	private LocationService locationService;
	public static Intent getLaunchIntent(Context context) {
		return new Intent(context, SearchAddressActivity.class);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ac_search_address;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		nav.setTitle("约运动地点");

		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true consumes every editor action. Actions other than search therefore
				// do nothing at all.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					presenter.search(getText(etSearch));
				}
				return true;
			}
		});

		adapter = new QuickAdapter<Address>(this, R.layout.i_add_appoint_address) {
			@Override
			protected void convert(BaseAdapterHelper helper, Address item, int position) {
				// convert reads the stored indexes while it draws each row, which is why
				// renderAddress must set them before it calls replaceAll.
				helper.setText(R.id.tv_name, item.name)
						.setText(R.id.tv_address, item.address)
						.setVisible(R.id.tv_used, cacheIndex == position)
						.setVisible(R.id.tv_nearby, nearbyIndex == position);
			}
		};
		lvResult.setAdapter(adapter);
		lvResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the position is passed, so the presenter's list must be in the same order
				// as the adapter's rows.
				presenter.chooseAddress(position);
			}
		});
		// On M and later the permission is checked at run time. Below M, permissions are granted
		// at install, so the lookup runs directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int locationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
			if (locationPermission == PackageManager.PERMISSION_GRANTED) {
				presenter.getNearbyPoi();
			} else {
				getPermissions();
			}
		}else {
			presenter.getNearbyPoi();
		}
	}

	@Override
	protected SearchAddressPresenter createPresenter() {
		return new SearchAddressPresenter();
	}

	@Override
	public BDLocation getBDLocation() {
		// Returns the app-wide last location, which mListener sets from its first usable fix.
		return App.getInstance().getLocation();
	}

	@Override
	public void renderCity(String city) {
		nav.setRightText(city);
	}

	@Override
	public void renderAddress(List<Address> addresses, int cacheIndex, int nearbyIndex) {
		this.cacheIndex = cacheIndex;
		this.nearbyIndex = nearbyIndex;
		adapter.replaceAll(addresses);
	}

	@Override
	public void onAddressChosen(Address address) {
		finish();
	}

	private String permissionInfo;
	/**
	 * Passed to requestPermissions. onRequestPermissionsResult does not compare it against the
	 * request code.
	 */
	private final int SDK_PERMISSION_REQUEST = 127;
	@TargetApi(23)
	private void getPermissions() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Because init calls this only when fine location is missing, fine location is always
			// the first entry in this list.
			ArrayList<String> permissions = new ArrayList<String>();
			/***
			 * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
			 */
			// 定位精确位置
			if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
			}
			if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			}
			if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
				permissions.add(Manifest.permission.CAMERA);
			}

			/***
			 * 读写权限和电话状态权限非必要权限(建议授予)只会申请一次，用户同意或者禁止，只会弹一次
			 */
			// 读写权限
			if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
			}
			// 读取电话状态权限
			if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
				permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
			}

			// The request is skipped only when nothing is missing, and in that case no result
			// callback arrives.
			if (permissions.size() > 0) {
				requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
			}
		}
	}

	@TargetApi(23)
	private boolean addPermission(ArrayList<String> permissionsList, String permission) {
		boolean isShow = true;
		if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
				&& !shouldShowRequestPermissionRationale(permission)) {
			permissionsList.add(permission);
			isShow = false;
		}
		return isShow;
	}

	@TargetApi(23)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array, such as from an interrupted request, changes nothing.
		if (grantResults.length == 0) {
			return;
		}
		// Only the first result is checked, and that is fine location, because getPermissions
		// always adds it first.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.e("Tag", "获取权限");
			startLocation();
			ToastMgr.show("定位中...");
		} else {
			Log.e("Tag", "未获取权限");
			this.showToast("软件需要定位权限,请重新打开软件并确认授权");
			// Without location permission the screen closes instead of showing a list with no
			// nearby places.
			finish();
		}
	}

	private void startLocation(){
		// The listener is registered and the options are set before start, so fixes from the
		// service reach mListener.
		locationService = ((App) getApplication()).locationService;
		locationService.registerListener(mListener);
		locationService.setLocationOption(locationService.getDefaultLocationClientOption());
		locationService.start();
	}


	/**
	 * Only the first usable fix is stored and starts a nearby lookup. Later fixes are ignored
	 * while the service keeps running until onDestroy.
	 */
	private boolean isFirstLocation = true;
	private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes and server-error fixes are skipped, and isFirstLocation stays true so a
			// later fix can still count as the first.
			if (null != location && location.getLocType() != BDLocation.TypeServerError) {
				if (isFirstLocation){
					App.getInstance().setLocation(location);
					presenter.getNearbyPoi();
					isFirstLocation = false;
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		// locationService stays null unless startLocation ran after permission was granted, so
		// there is nothing to stop on the other paths.
		if (locationService != null) {
			locationService.unregisterListener(mListener);
			locationService.stop();
		}
		super.onDestroy();
	}

}
