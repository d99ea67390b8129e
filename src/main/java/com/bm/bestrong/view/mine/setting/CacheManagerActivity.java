/*
 * Shows the video, other and total cache sizes and clears each one on tap. init shows a loading
 * dialog and asks the presenter to compute the sizes, passing mHandler. When the handler receives
 * message 0, it copies the presenter's three size strings into the labels and hides the dialog. A
 * row tap first requests storage read and write permission and only then asks the presenter to
 * clear that cache. The presenter reports back through refreshCacheSize, which shows its toast and
 * starts the same size computation again.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.CacheManagerPresenter;
import com.bm.bestrong.view.interfaces.CacheManagerView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class CacheManagerActivity extends BaseActivity<CacheManagerView, CacheManagerPresenter> implements CacheManagerView{
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ll_video_cache_size)
    LinearLayout llVideoCacheSize;
    @Bind(R.id.ll_other_cache_size)
    LinearLayout llOtherCacheSize;
    @Bind(R.id.ll_all_cache_size)
    LinearLayout llAllCacheSize;
    @Bind(R.id.tv_all_cache_size)
    TextView tvAllCacheSize;
    @Bind(R.id.tv_video_cache_size)
    TextView tvVideoCacheSize;
    @Bind(R.id.tv_other_cache_size)
    TextView tvOtherCacheSize;
    /**
     * Created at the end of init; onViewClicked uses it, so it must exist before any row is
     * tapped.
     */
    private RxPermissions permissions;
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CacheManagerActivity.class);
    }
    /**
     * Created on the thread that builds the activity, so handleMessage and its view updates run on
     * that thread's looper; this is how work finished elsewhere reaches the labels.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what 0 updates the screen; any other message code goes straight to the base
                // handler.
                case 0:
                    setCacheSize();
                    hideLoading();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_cache_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("缓存管理");
        // The dialog message is set before showLoading so the dialog shows it from the start.
        getLoadingDialog().setMessage("正在计算缓存...");
        showLoading();
        // The sizes are not read here; setCacheSize reads them only once the handler gets message
        // 0.
        getPresenter().initCacheSize(mHandler);
        permissions = new RxPermissions(this);
    }

    private void setCacheSize(){
        // Each label takes the presenter's size as a ready-made string; this runs only from the
        // handler, after initCacheSize has signalled.
        tvVideoCacheSize.setText(getPresenter().getVideoCacheSize());
        tvOtherCacheSize.setText(getPresenter().getOtherCacheSize());
        tvAllCacheSize.setText(getPresenter().getAllCacheSize());
    }

    @Override
    protected CacheManagerPresenter createPresenter() {
        return new CacheManagerPresenter();
    }

    @OnClick({R.id.ll_all_cache_size, R.id.ll_other_cache_size, R.id.ll_video_cache_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_cache_size:
                // request emits a single true only if both permissions are granted; clearing
                // happens in the callback, so it waits for the user's answer.
                permissions.request(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            getPresenter().clearAllCache();
                        } else {
                            // On denial nothing is cleared; the toast points the user to the
                            // system's app permission settings.
                            showToast("读写权限被禁止获取,请前往设置-应用-权限进行设置");
                        }
                    }
                });
                break;
            // Same permission flow as the total row, but it clears only the video cache.
            case R.id.ll_video_cache_size:
                permissions.request(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            getPresenter().clearVideoCache();
                        } else {
                            showToast("读写权限被禁止获取,请前往设置-应用-权限进行设置");
                        }
                    }
                });
                break;
            // Same permission flow again, but it clears only the other cache.
            case R.id.ll_other_cache_size:
                permissions.request(
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            getPresenter().clearOtherCache();
                        } else {
                            showToast("读写权限被禁止获取,请前往设置-应用-权限进行设置");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void refreshCacheSize(String toast) {
        // Shows the presenter's message, then reopens the loading dialog and recomputes the sizes
        // so the labels reflect what was just cleared.
        ToastMgr.show(toast);
        showLoading();
        getPresenter().initCacheSize(mHandler);
    }
}
