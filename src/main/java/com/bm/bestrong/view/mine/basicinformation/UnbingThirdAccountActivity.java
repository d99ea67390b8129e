/*
 * Removes a linked third-party login after the user enters their password. The launch intent
 * carries a type code that picks the title. The unbind button passes that code and the password to
 * the presenter. On success the type is sent over RxBus before this screen closes.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.UnbingThirdAccountPresenter;
import com.bm.bestrong.view.interfaces.UnbingThirdAccountView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.rxbus.RxBus;

public class UnbingThirdAccountActivity extends BaseActivity<UnbingThirdAccountView, UnbingThirdAccountPresenter> implements UnbingThirdAccountView {

    private static final String KEY_THIRDPARTYLOGINTYPE = "KEY_THIRDPARTYLOGINTYPE";


    /**
     * Read from the launch intent in init and reused by the unbind button.
     */
    private String thirdPartyLoginType;


    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_password)
    EditText etPassword;

    public static Intent getLaunchIntent(Context context, String thirdPartyLoginType) {
        Intent launchIntent = new Intent(context, UnbingThirdAccountActivity.class);
        launchIntent.putExtra(KEY_THIRDPARTYLOGINTYPE, thirdPartyLoginType);
        return launchIntent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_unbing_third_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The extra must be set, because switching on a null string throws NullPointerException.
        // Codes "0", "1" and "2" each select a different title; any other value leaves the title
        // unchanged.
        thirdPartyLoginType = getIntent().getStringExtra(KEY_THIRDPARTYLOGINTYPE);
        switch (thirdPartyLoginType) {
            case "0":
                nav.setTitle("解绑QQ");
                break;
            case "1":
                nav.setTitle("解绑微信");
                break;
            case "2":
                nav.setTitle("解绑微博");
                break;
        }
        nav.setRightText("解绑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().unbingThirdAccount(thirdPartyLoginType, getText(etPassword));
            }
        });
    }

    @Override
    protected UnbingThirdAccountPresenter createPresenter() {
        return new UnbingThirdAccountPresenter();
    }


    @Override
    public void unbingThirdAccountSuccess(String thirdPartyLoginType) {
        // Sends the type received from the presenter, not the field, under the tag
        // "KEY_THIRDPART_UNBING_SUCCESS". Subscribers on that tag learn which account was unbound.
        RxBus.getDefault().send(thirdPartyLoginType, "KEY_THIRDPART_UNBING_SUCCESS");
        finish();
    }
}
