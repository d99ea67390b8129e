/*
 * Last step of the add-bank-card flow: it sets the title and, when tv_complete is tapped, closes
 * the two earlier form screens and then itself.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.AddCardSendCodePresenter;
import com.bm.bestrong.view.interfaces.AddCardSendCodeView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.AppManager;

public class AddCardSendCodeActivity extends BaseActivity<AddCardSendCodeView, AddCardSendCodePresenter> implements AddCardSendCodeView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_bank_name)
    EditText tvBankName;
    @Bind(R.id.tv_send_code)
    TextView tvSendCode;
    @Bind(R.id.tv_complete)
    TextView tvComplete;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddCardSendCodeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_card_send_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("添加银行卡");
    }

    @Override
    protected AddCardSendCodePresenter createPresenter() {
        return new AddCardSendCodePresenter();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // AppManager is asked to finish AddBankCardActivity and AddBankCardNextActivity by
            // class before this screen calls finish. The user therefore does not step back through
            // the earlier forms. tv_send_code has no case and does nothing.
            case R.id.tv_complete:
                AppManager.getAppManager().finishActivity(AddBankCardActivity.class);
                AppManager.getAppManager().finishActivity(AddBankCardNextActivity.class);
                finish();
                break;
        }
    }
}
