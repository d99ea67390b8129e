package com.bm.bestrong.zxing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.QrUser;
import com.bm.bestrong.presenter.CapturePresenter;
import com.bm.bestrong.view.interfaces.CaptureView;
import com.bm.bestrong.view.movementcircle.PersonalDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * QR scan screen. There is no camera or decoder here, so it only says so; a user found by a
 * code (CapturePresenter.findByQrCode) opens that user's page.
 */
public class CaptureActivity extends AppBaseActivity<CaptureView, CapturePresenter> implements CaptureView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_capture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("扫一扫");
        tvHint.setText("当前设备没有可用的相机，无法扫描二维码");
    }

    @Override
    protected CapturePresenter createPresenter() {
        return new CapturePresenter();
    }

    @Override
    public void obtainQrUser(QrUser user) {
        if (user != null) {
            startActivity(PersonalDetailActivity.getLauncher(getViewContext(), user.userId + ""));
        }
        finish();
    }
}
