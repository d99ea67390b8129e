/*
 * Shows a sign-in screen for one appointment: a Baidu map with the sign-in spot and a 1500 m
 * circle, the user's live position, the distance between them, and two tabs listing signed and
 * unsigned team members. The presenter delivers the appointment through renderData, which stores
 * it, draws the map and starts location, after a permission request on Android 6.0+.
 * renderCandidateTeamIsCheck then fills the member lists, so it relies on renderData having run
 * first. Each location fix updates myLatLng, moves the marker and recomputes the sign-in button
 * through checkCanSign. Button taps and row actions call the presenter with the latest fix, and
 * each success reloads the detail.
 */
package com.bm.bestrong.view.movementcircle;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bm.bestrong.App;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AttendanceAdapter;
import com.bm.bestrong.module.bean.AppointmentDetail;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.module.bean.CandidateTeamCheckBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.AttendancePresenter;
import com.bm.bestrong.utils.LocationService;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AttendanceView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Description：约排签到界面
 */
public class AttendanceActivity extends BaseActivity<AttendanceView, AttendancePresenter> implements AttendanceView {

    /**
     * Intent extra key for the appointment id; getLaunchIntent writes it as a long and getDateId
     * reads it back.
     */
    public static final String EXTRA_APPOINTMENT_ID = "EXTRA_APPOINTMENT_ID";

    public static Intent getLaunchIntent(Context context, long dateId) {
        return new Intent(context, AttendanceActivity.class).putExtra(EXTRA_APPOINTMENT_ID, dateId);
    }

    @Bind(R.id.nav)
    NavBar nav;        // 标题栏
    @Bind(R.id.map)
    MapView mapView;  // 百度地图
    @Bind(R.id.tv_distance)
    TextView tvDistanceView;    // 当前定位到签到地的距离
    @Bind(R.id.tv_candidate_sign)
    TextView tvCandidateSign;   // 已签到
    @Bind(R.id.candidate_sign_line)
    View candidateSignLineView; // 已签到下色线
    @Bind(R.id.tv_candidate_unsign)
    TextView tvCandidateUnsign; // 未签到
    @Bind(R.id.candidate_unsign_line)
    View candidateUnsignLineView; // 未签到下色线
    @Bind(R.id.lv_members)
    ListView listView;        // listView
    @Bind(R.id.ll_appoint_sign_empty)
    LinearLayout appointSignEmptyLayout; // 暂无数据界面
    @Bind(R.id.btn_sure)
    TextView btnSure;               // 签到按钮

    /**
     * Set by renderData; next, checkCanSign and renderCandidateTeamIsCheck read it and its detail,
     * so they expect it to be set already.
     */
    private AppointmentDetail appointmentDetail; // 约排详情

    private AttendanceAdapter adapter;

    private BaiduMap mBaiduMap;
    private LocationService locationService;    // 定位服务
    /**
     * Latest location fix, null until the first one arrives; every sign-in call reads it and does
     * nothing while it is null.
     */
    private LatLng myLatLng;                    // 我的经纬度
    private LatLng signLatLng; // 签到地经纬度
    /**
     * Kept so the marker for the previous fix can be replaced by the next one.
     */
    private Overlay myMarker;  // 我的位置标记

    /**
     * Member lists from the presenter; null until renderCandidateTeamIsCheck runs, which is why
     * the tab handlers check it.
     */
    private CandidateTeamCheckBean candidateTeamCheckBean; // 已签到、未签到实体

    /**
     * Request code passed to requestPermissions.
     */
    private final int SDK_PERMISSION_REQUEST = 127;    // 6.0权限

    @Override
    protected int getLayoutId() {
        return R.layout.ac_attendance;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("签到");

        // Row callbacks are set before the adapter is attached to the list.
        adapter = new AttendanceAdapter(getViewContext());
        adapter.setOnAppointSignListener(new AttendanceAdapter.OnAppointSignListener() {
            @Override
            public void onItemClick(int position) {
                // 跳转到个人详情界面
                CandidateTeamCheckBean.CandidateTeamCheck candidateTeamCheck = adapter.getItem(position);
                // Opens the profile of the tapped row's user, passing the id as a string.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), candidateTeamCheck.user.getUserId() + ""));
            }

            @Override
            public void onReplaceSignClick(final int position) {
                final CandidateTeamCheckBean.CandidateTeamCheck item = adapter.getItem(position);
                User user = item.user;
                // Ids are compared as strings. A row for the current user signs in directly
                // through the launcher endpoint with no confirmation. Any other row needs
                // confirmation and then signs that row's candidate in by its candidateId.
                if ((user.getUserId() + "").equals(UserHelper.getUserId() + "")) {  // 自己签到
                    if (myLatLng != null) {
                        presenter.signInByLauncher(appointmentDetail.detail.dateId, myLatLng.longitude, myLatLng.latitude);
                    }
                } else {   // 代替其他人签到
                    new MaterialDialog.Builder(getViewContext())
                            .content("确定要为队友\"" + user.getNickName() + "\"签到？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (myLatLng != null) {
                                        // The item is the one read when the dialog was opened.
                                        presenter.signInByCandidateReplace(getDateId(), item.candidate.candidateId, myLatLng.longitude, myLatLng.latitude);
                                    }
                                }
                            }).show();

                }
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected AttendancePresenter createPresenter() {
        return new AttendancePresenter();
    }

    @OnClick(R.id.btn_sure)
    public void next() {
        // Owners and candidates use different presenter endpoints; with no fix yet the tap is
        // ignored. The button's enabled state is set by renderData and checkCanSign.
        if (myLatLng != null) {
            if (appointmentDetail.detail.isOwner()) {   // 发起人
                presenter.signInByLauncher(appointmentDetail.detail.dateId, myLatLng.longitude, myLatLng.latitude);
            } else {                                    // 候选人
                presenter.signInByCandidate(appointmentDetail.detail.dateId, myLatLng.longitude, myLatLng.latitude);
            }
        }
    }

    @OnClick({R.id.ll_candidate_sign, R.id.ll_candidate_unsign})
    public void onSignSwich(View view) {
        // Before the member lists arrive, both tabs ignore taps.
        switch (view.getId()) {
            case R.id.ll_candidate_sign: // 已签到
                if (candidateTeamCheckBean != null) {
                    switchSign();
                }
                break;
            case R.id.ll_candidate_unsign: // 未签到
                if (candidateTeamCheckBean != null) {
                    switchUnsign();
                }
                break;
        }
    }

    /**
     * Remembered so that a list refresh in renderCandidateTeamIsCheck redraws the tab the user is
     * on instead of jumping back to the signed tab.
     */
    private boolean isSignList = true; // true = 已签到  false = 未签到 ,默认是true

    // 已签到
    private void switchSign() {
        // Highlights this tab, dims the other, swaps the adapter data to the signed list and shows
        // the empty layout when that list has no entries; switchUnsign mirrors this for the
        // unsigned list.
        tvCandidateSign.setTextColor(getResources().getColor(R.color.colorPrimary));
        candidateSignLineView.setVisibility(View.VISIBLE);
        tvCandidateUnsign.setTextColor(getResources().getColor(R.color.textColor_gary));
        candidateUnsignLineView.setVisibility(View.INVISIBLE);
        isSignList = true;

        adapter.replaceAll(candidateTeamCheckBean.candidateTeamIsCheck);
        adapter.notifyDataSetChanged();

        if (candidateTeamCheckBean.candidateTeamIsCheck.size() == 0) {
            appointSignEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            appointSignEmptyLayout.setVisibility(View.GONE);
        }
    }

    // 未签到
    private void switchUnsign() {
        tvCandidateSign.setTextColor(getResources().getColor(R.color.textColor_gary));
        candidateSignLineView.setVisibility(View.INVISIBLE);
        tvCandidateUnsign.setTextColor(getResources().getColor(R.color.colorPrimary));
        candidateUnsignLineView.setVisibility(View.VISIBLE);
        isSignList = false;

        adapter.replaceAll(candidateTeamCheckBean.candidateTeamNoCheck);
        adapter.notifyDataSetChanged();

        if (candidateTeamCheckBean.candidateTeamNoCheck.size() == 0) {
            appointSignEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            appointSignEmptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public long getDateId() {
        // Falls back to 0 when the intent carries no id.
        return getIntent().getLongExtra(EXTRA_APPOINTMENT_ID, 0);
    }

    @SuppressWarnings("all")
    @Override
    public void renderData(AppointmentDetail detail) {
        appointmentDetail = detail;
        // A null detail leaves the screen as it is, with no map, location or button changes.
        if (appointmentDetail == null) {
            return;
        }
        // Hands the owner flag and creator id to the adapter.
        adapter.setIsOwner(detail.detail.isOwner());    // 是否是发起人
        adapter.setCreateUserId(detail.createBy);

        // LatLng takes latitude first, so lat comes before lng.
        signLatLng = new LatLng(appointmentDetail.detail.lat, appointmentDetail.detail.lng);
        initMap(signLatLng);
        // On Android 6.0+ location starts only once fine location is granted; otherwise
        // getPermission asks and onRequestPermissionsResult starts location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasAccessFineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasAccessFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
                startLocation();    // 开启定位
            } else {
                getPermission();    // 获取权限
            }
        } else {
            startLocation();        // 开启定位
        }
        // 如果是发起人，并且已经签到
        if (appointmentDetail.detail.isOwner()) {
            // Owners read their status from detail, candidates from candidate. checkCanSign
            // repeats this check after every fix because it rewrites the button each time.
            if (appointmentDetail.detail.isCheck()) {
                btnSure.setText("您已签到");
                btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
                btnSure.setEnabled(false);
            }
        } else {
            if (appointmentDetail.candidate.isCheck()) {
                btnSure.setText("您已签到");
                btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
                btnSure.setEnabled(false);
            }
        }

    }

    @Override
    public void renderCandidateTeamIsCheck(CandidateTeamCheckBean teamIsCheck) {
        if (teamIsCheck != null) {
            // Keeps the bean itself, so the entry added below and the counts read from teamIsCheck
            // refer to the same lists.
            candidateTeamCheckBean = teamIsCheck;
            // 自己，已签到列表和未签到列表都没有自己
            CandidateTeamCheckBean.CandidateTeamCheck self = new CandidateTeamCheckBean().new CandidateTeamCheck();

            // The extra row is built for the appointment creator, whose status comes from detail
            // rather than from a candidate record.
            self.user = appointmentDetail.creater;

            Candidate candidate = new Candidate();
            candidate.isCheck = appointmentDetail.detail.isCheck() ? 2 : 1; // 2是已签到  1是未签到
            // checkTime stays empty for a creator who has not signed in.
            candidate.checkTime = appointmentDetail.detail.isCheck() ? appointmentDetail.detail.checkTime : "";

            self.candidate = candidate;
            self.praise = appointmentDetail.praise;

            // 已签到列表，和 未签到列表，都没有自己
            if (appointmentDetail.detail.isCheck()) {
                // Inserted at the top of the matching list, so the tab counts include it. For
                // example, 3 signed members from the server plus a signed creator shows 已签到(4).
                candidateTeamCheckBean.candidateTeamIsCheck.add(0, self);
            } else {
                candidateTeamCheckBean.candidateTeamNoCheck.add(0, self);
            }

            if (teamIsCheck.candidateTeamIsCheck != null) {
                tvCandidateSign.setText("已签到" + "(" + teamIsCheck.candidateTeamIsCheck.size() + ")");
            }

            if (teamIsCheck.candidateTeamNoCheck != null) {
                tvCandidateUnsign.setText("未签到" + "(" + teamIsCheck.candidateTeamNoCheck.size() + ")");
            }

            // Redraws whichever tab is current with the new data.
            if (isSignList) {   // 特殊处理，当已签到列表和未签到列表，都有自己逻辑
                switchSign();
            } else {
                switchUnsign();
            }
        }

    }

    /**
     * 初始化地图
     */
    private void initMap(LatLng point) {
        // Centres the map on the sign-in spot at zoom 13.5.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);// 开启定位图层
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 13.5f));// 设置地图的中心点 ；参数:目标经纬度 ，地图的缩放级别

        mapView.showZoomControls(true); // 是否显示缩放控件，默认是true

        if (point == null) {
            ToastMgr.show("无效的签到坐标");
        } else {
            // 圆形图层
            OverlayOptions ooCircle = new CircleOptions().fillColor(0x40FFAC53)
                    .center(point).stroke(new Stroke(3, 0xAAFFAC53))
                    .radius(1500);
            // The circle radius of 1500 m matches the distance limit in checkCanSign, and the
            // label is drawn at the circle's centre.
            mBaiduMap.addOverlay(ooCircle);
            OverlayOptions textOption = new TextOptions()
                    .fontSize(32) //字号
                    .fontColor(0xFF282828) //字体颜色
                    .text("签到范围") //文字内容
                    .position(point); //位置坐标
            mBaiduMap.addOverlay(textOption);
        }
    }

    /**
     * 动态权限申请
     */
    @TargetApi(23)
    private void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Fine location, coarse location and camera are added whenever they are missing.
            // Storage and phone state go through addPermission, which leaves out any permission
            // whose rationale should be shown. Nothing is requested when the list is empty.
            ArrayList<String> permissions = new ArrayList<>();
            int hasAccessFineLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasAccessFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            int hasAccessCoarseLocationPermission = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasAccessCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            addPermission(permissions, Manifest.permission.READ_PHONE_STATE);
            if (permissions.size() > 0) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Adds the permission only when it is missing and no rationale is due. Returns false when
        // it was added, and true when it is already granted or a rationale is due.
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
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


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is read. getPermission is called only when fine location is
        // missing, so that permission is first in the request and grantResults[0] is its answer; 0
        // is PERMISSION_GRANTED. A denial closes the screen.
        if (grantResults.length > 0 && grantResults[0] == 0) { // 获取权限
            Log.e("Tag", "获取权限");
            startLocation();
        } else {                    // 未获取权限
            Log.e("Tag", "未获取权限");
            showToast("软件需要定位权限,请重新打开软件并确认授权");
            finish();
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        // -----------location config ------------
        locationService = ((App) getApplication()).locationService;
        // 注册监听
        locationService.registerListener(mListener);
        // 提供系统setting设置类
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // 开启定位
        locationService.start();
    }

    /**
     * 实现定位回调
     */
    @SuppressWarnings("all")
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Null fixes and server errors are dropped, so myLatLng keeps its last value. Accepted
            // fixes are also stored app-wide through App.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                App.getInstance().setLocation(location);
                myLatLng = new LatLng(location.getLatitude(), location.getLongitude());

                locationMyself(myLatLng);
            }
        }
    };


    private void locationMyself(LatLng point) {
        // Each fix adds a new marker overlay. The previous marker is removed first.
        View view = View.inflate(getViewContext(), R.layout.view_appoint_sign_myself_location, null);
        // The inflated layout is rendered to a bitmap, which becomes the marker icon.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

        // 定位到当前定位到我自己
        OverlayOptions option = new MarkerOptions()
                .position(point)  // 必传参数，图标添加的位置
                .animateType(MarkerOptions.MarkerAnimateType.grow)// 必传参数，动画类型
                .zIndex(10)// 设置marker覆盖物的ZIndex(Z轴)指
                .period(10)// 多少帧刷新一次,默认20帧
                .icon(bitmap);// 必传参数，图标

        if (myMarker != null) {
            myMarker.remove();
        }
        myMarker = mBaiduMap.addOverlay(option);
        // Every new position re-evaluates the distance and the button state.
        checkCanSign(point);
    }

    /**
     * 验证可否签到
     */
    @SuppressWarnings("all")
    private void checkCanSign(LatLng myPoint) {
        // GPS 签到，两点间直线距离在1.5公里（1500米）以内即签到成功。
        double distance = DistanceUtil.getDistance(signLatLng, myPoint);

        // The distance is in metres and is shown in kilometres with two decimals. For example,
        // 1500 shows 1.50公里 and 800 shows 0.80公里.
        DecimalFormat fnum = new DecimalFormat("0.00");
        tvDistanceView.setText(fnum.format(distance / 1000F) + "公里");     // 当前距离
        // 可否签到
        if (appointmentDetail.detail.isOutOfStartTime()) {
            // Before the start time, the button is disabled and shows the start time. After it,
            // the 1500 m limit decides: exactly 1500 still enables GPS签到, while 1500.1 disables
            // it.
            if (distance > 1500) {
                btnSure.setText("请前往签到范围");
                btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
                btnSure.setEnabled(false);
            } else {
                btnSure.setText("GPS签到");
                btnSure.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnSure.setEnabled(true);
            }
        } else {
            btnSure.setText(appointmentDetail.detail.startTm + "开始签到");
            btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
            btnSure.setEnabled(false);
        }
        // The already-signed check runs last, so it overrides whatever the time and distance steps
        // set.
        if (appointmentDetail != null) {
            // 如果是发起人，并且已经签到
            if (appointmentDetail.detail.isOwner()) {
                if (appointmentDetail.detail.isCheck()) {
                    btnSure.setText("您已签到");
                    btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
                    btnSure.setEnabled(false);
                }
            } else {
                if (appointmentDetail.candidate.isCheck()) {
                    btnSure.setText("您已签到");
                    btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
                    btnSure.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onDoneSuccess() {
        // Closes with RESULT_OK so the caller can tell the operation finished.
        showToastMessage("操作成功");
        setResult(RESULT_OK);
        finish();
    }

    // 您已签到成功
    @Override
    public void onSignInByCandidateSuccess() {
        ToastMgr.show("您已签到成功");
        // Disables the button at once, then asks the presenter for the detail again so that status
        // and lists are refreshed.
        btnSure.setText("您已签到");
        btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
        btnSure.setEnabled(false);
        presenter.getDetail(getDateId());   // 重新刷新界面
    }

    // 您已签到成功
    @Override
    public void onSignInByLauncherSuccess() {
        ToastMgr.show("您已签到成功");
        // Same as the candidate case, for the launcher endpoint.
        btnSure.setText("您已签到");
        btnSure.setBackgroundColor(Color.parseColor("#B6B6B6"));
        btnSure.setEnabled(false);
        presenter.getDetail(getDateId());   // 重新刷新界面
    }

    @Override
    public void onSignInByCandidateReplaceSuccess() {
        // Signing in a teammate leaves the user's own button unchanged and only reloads the
        // detail.
        ToastMgr.show("代签成功");
        presenter.getDetail(getDateId());   // 重新刷新界面
    }

    @Override
    protected void onStop() {
        // 关闭定位图层
        super.onStop();
        // mBaiduMap stays null when no detail arrived, since only initMap sets it.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }

    }

    @Override
    public void onDestroy() {
        // Map teardown comes first. The location listener is unregistered and the shared service
        // stopped only if startLocation ran, which it does not after a permission denial.
        mapView.onDestroy();    // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop(); // 关闭定位
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards pause and resume to the MapView, as onDestroy does for teardown.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

}
