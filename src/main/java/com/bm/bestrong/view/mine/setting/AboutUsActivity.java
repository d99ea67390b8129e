/*
 * Shows the app's about screen. init sets the title, writes the installed versionName into
 * tvVersion, and creates the UserApi that later requests use. The rating row opens the store's
 * details page for this package. The feature-introduction and license rows both go through
 * getPageByType, which fetches page content by type and opens WebActivity with it. No presenter is
 * used.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.module.api.UserApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.api.ApiFactory;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    /**
     * Created in init; getPageByType uses it, so clicks work only after init has run.
     */
    private UserApi api;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_about_us;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("关于我们");
        tvVersion.setText("聚动圈 " + getVersion(this) + "版");
        api = ApiFactory.getFactory().create(UserApi.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.ll_go_score)
    public void goStar() {
        // The market scheme opens only if an app handles it; otherwise the exception is caught and
        // the tap has no visible effect.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_about)
    public void about(){
        getPageByType("functionIntroduction", "功能介绍");
    }

    @OnClick(R.id.tv_soft_agreement)
    public void softAgreement(){
        getPageByType("softwareGreement", "软件许可服务协议");
    }

    public void getPageByType(String type, final String webTitle) {
        showLoading();
        // The request is bound to the activity lifecycle, so a response that arrives after the
        // activity ends is dropped. On success, data.data is passed to WebActivity together with
        // webTitle.
        api.findPageByType(type)
                .compose(new ResponseTransformer<>(this.<BaseData<String>>bindToLifecycle()))
                .subscribe(new ResponseSubscriber<BaseData<String>>(this) {
                    @Override
                    public void success(BaseData<String> data) {
                        startActivity(WebActivity.getLaunchIntent(getViewContext(), webTitle, null, data.data, false));
                    }
                });
    }

    public static String getVersion(Context context) {

        // Stays empty if the package lookup fails, so the version label then shows no number.
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
