/*
 * Friend-finding screen that shows a random batch of recommended users in a pull-to-refresh grid.
 * From it the user can follow or unfollow a user, open a profile, search by user name in a popup,
 * open the mail-list friends screen or start the QR scanner. Pull refresh and the another-batch
 * text both restart TalentRecommendationPresenter through onStart, and results come back into
 * obtainTalentList, which keeps at most nine random entries. Scanning runs through initPersimmion,
 * getPersimmions and onRequestPermissionsResult. That path sets hasCameraPermissions and opens the
 * scanner through gotoSacn once the camera is allowed.
 */
package com.bm.bestrong.view.homepage;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TalentRecommendAdapter;
import com.bm.bestrong.module.bean.TalentRecommendBean;
import com.bm.bestrong.presenter.TalentRecommendationPresenter;
import com.bm.bestrong.view.interfaces.TalentRecommendationView;
import com.bm.bestrong.view.movementcircle.MailListFriendActivity;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.view.movementcircle.SearchMasterResultActivity;
import com.bm.bestrong.widget.SearchPopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.zxing.CaptureActivity;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/***
 *人才推荐
 */
public class TalentRecommendationActivity extends BaseActivity<TalentRecommendationView, TalentRecommendationPresenter>
        implements TalentRecommendationView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_talent)
    PtrAutoLoadMoreLayout<AutoLoadMoreGridView> ptrTalent;
    @Bind(R.id.ll_search_layout)
    LinearLayout llSearchLayout;
    @Bind(R.id.v_top)
    View vTop;
    private TalentRecommendAdapter adapter;

    /**
     * 扫一扫
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Set to true just before each gotoSacn call, once the camera is granted or the device
     * predates runtime permissions; gotoSacn reads it and shows a toast instead of the scanner
     * when it is false.
     */
    private boolean hasCameraPermissions = false;
    /**
     * 找到邮件列表好友
     */
    private LinearLayout findMailListFriendLayout;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, TalentRecommendationActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_talent_recommendation;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void init(Bundle savedInstanceState) {
        initNavBar();
        findMailListFriendLayout = (LinearLayout) findViewById(R.id.ll_find_mail_list_friend);
        findMailListFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MailListFriendActivity.getLaunchIntent(getViewContext()));
            }
        });
        initListView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initNavBar() {
        nav.setTitle("添加好友");
        // The scan icon on the right of the nav bar starts the camera permission check rather than
        // opening the scanner directly.
        nav.setRightIcon(R.mipmap.icon_talent_recommend_scan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPersimmion();
            }
        });
    }

    private void initListView() {
        // Recommendations arrive as one batch, so load-more is switched off from the start.
        ptrTalent.disableLoading();
        adapter = new TalentRecommendAdapter(getViewContext());
        adapter.setOnHideClickListener(new TalentRecommendAdapter.onAddClickListener() {
            @Override
            public void onAddClick(int position) {
                // The same button toggles: a row already marked as a friend is unfollowed and any
                // other row is followed. The position is passed along so followSuccess or
                // unFollowSuccess can update that row.
                if (adapter.getItem(position).isIsFriend()){
                    getPresenter().unFollow(adapter.getItem(position).getUserId(),position);
                }else {
                    getPresenter().follow(adapter.getItem(position).getUserId(),position);
                }

            }
        });
        ptrTalent.getPtrView().setAdapter(adapter);
        ptrTalent.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).getUserId() + ""));
            }
        });
        ptrTalent.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A manual pull restarts the presenter, whose result reaches obtainTalentList as a
                // new random batch; an automatic refresh sends nothing from here.
                if (!frame.isAutoRefresh()) {
                    getPresenter().onStart();
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initPersimmion() {
        // From API 23 the camera is a runtime permission: if it is already granted the scanner
        // opens at once, otherwise the system dialog is requested. On older releases the
        // permission is granted at install time, so the flag is set straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int camera = checkSelfPermission(Manifest.permission.CAMERA);
            if (camera == PackageManager.PERMISSION_GRANTED) {
                hasCameraPermissions = true;
                gotoSacn();
            } else {
                getPersimmions();
            }
        } else {
            hasCameraPermissions = true;
            gotoSacn();

        }
    }

    @Override
    protected TalentRecommendationPresenter createPresenter() {
        return new TalentRecommendationPresenter();
    }

    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The permission is checked again before it is added, so a request with
            // SDK_PERMISSION_REQUEST as its code goes out only when the camera is still missing.
            ArrayList<String> permissions = new ArrayList<String>();
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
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

    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, which is the camera, the one permission getPersimmions
        // asks for. A denial leaves hasCameraPermissions unchanged and directs the user to the
        // system settings.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
            Log.e("Tag", "获取权限");
            hasCameraPermissions = true;
            gotoSacn();
        } else {
            Log.e("Tag", "未获取权限");
            showToast("相机权限被禁止获取,请前往设置-应用-权限进行设置");
        }
    }

    /**
     * 跳转扫一扫
     */
    private void gotoSacn() {
        if (hasCameraPermissions)
            startActivity(new Intent(getViewContext(), CaptureActivity.class));
        else {
            showToast("相机权限被禁止获取,请前往设置中心进行配置");
        }
    }


    @Override
    public void obtainTalentList(List<TalentRecommendBean> data) {
        // Every delivery replaces the whole grid with the entries picked by getRandomList, at most
        // nine.
        adapter.replaceAll(getRandomList(data, 9));
    }

    @Override
    public void followSuccess(int position) {
        ToastMgr.show("关注成功");
        // The position is the one captured at click time. The row's friend flag is flipped
        // locally, and notifyDataSetChanged redraws the button without reloading.
        adapter.getItem(position).setIsFriend(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unFollowSuccess(int position) {
        ToastMgr.show("取消关注成功");
        adapter.getItem(position).setIsFriend(false);
        adapter.notifyDataSetChanged();
    }


    /**
     * 随机取list中的值
     */
    public static List<TalentRecommendBean> getRandomList(final List<TalentRecommendBean> paramList, int count) {
        // A list shorter than count is returned as the same list object, in its original order.
        // Otherwise count distinct indexes are drawn by rejection. For example, with 12 items and
        // count 9, an index already in tempList is discarded and i-- repeats that round, so the
        // result holds 9 different entries in drawing order. With exactly 9 items, all of them
        // come back in random order.
        if (paramList.size() < count) {
            return paramList;
        }
        final Random random = new Random();
        final List<Integer> tempList = new ArrayList<Integer>();
        final List<TalentRecommendBean> newList = new ArrayList<TalentRecommendBean>();
        int temp = 0;
        for (int i = 0; i < count; i++) {
            temp = random.nextInt(paramList.size());
            if (!tempList.contains(temp)) {
                tempList.add(temp);
                newList.add(paramList.get(temp));

            } else {
                i--;
            }
        }
        return newList;
    }

    @OnClick(R.id.tv_another_batch)
    public void onAnotherBatch() {
        // Same call as a manual pull refresh, so the grid is replaced by a new random pick when
        // the list arrives.
        getPresenter().onStart();

    }

    @OnClick(R.id.ll_search_layout)
    public void onViewClicked() {
        // The popup is anchored below vTop. The search bar is hidden at the end of this method and
        // shown again by the dismiss listener, so only one of the two is visible at a time.
        final SearchPopWindow searchPopWindow = new SearchPopWindow(this);
        searchPopWindow.showAsDropDown(vTop);
        searchPopWindow.setHint("搜索用户名");
        searchPopWindow.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's search action or IME_NULL, which the Enter key sends. A
                // blank trimmed query shows a toast and keeps the popup open; otherwise the popup
                // closes and the result screen opens with the text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String searchText = searchPopWindow.getSearchEdit().getText().toString().trim();
                    if (TextUtils.isEmpty(searchText)) {
                        ToastMgr.show("请输入搜索关键字");
                    } else {
                        searchPopWindow.dismiss();
                        startActivity(SearchMasterResultActivity.getLaunchIntent(getViewContext(),searchText));
                    }
                }
                // Returning true marks every editor action as handled, including actions other
                // than search.
                return true;
            }
        });
        searchPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llSearchLayout.setVisibility(View.VISIBLE);

            }
        });
        llSearchLayout.setVisibility(View.GONE);

    }

    @Override
    public void onLoadingCompleted() {
        ptrTalent.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrTalent.disableLoading();
    }
}
