/*
 * Shows bank-name and phone inputs and, when tv_next is tapped, starts AddCardSendCodeActivity.
 * This screen is not finished on the way out; it stays on the back stack until
 * AddCardSendCodeActivity asks AppManager to close it.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.AddBankCardNextPresenter;
import com.bm.bestrong.view.interfaces.AddBankCardNextView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class AddBankCardNextActivity extends BaseActivity<AddBankCardNextView, AddBankCardNextPresenter> implements AddBankCardNextView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_bank_name)
    EditText tvBankName;
    @Bind(R.id.tv_phone)
    EditText tvPhone;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv_next)
    TextView tvNext;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddBankCardNextActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_bank_next;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected AddBankCardNextPresenter createPresenter() {
        return new AddBankCardNextPresenter();
    }

    @OnClick({R.id.iv_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Only tv_next has a case, so a click on iv_code falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_next:
                // startActivity without finish keeps this screen beneath the next one, where the
                // completion step finishes it by class.
                startActivity(AddCardSendCodeActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }
}
