/*
 * Shows an integral rules page whose only code sets the navigation bar title; the mall's rule link
 * opens it through getLaunchIntent.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class IntegralRuleActivity extends BaseActivity {
    @Bind(R.id.nav)
    NavBar nav;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_integral_rule;
    }


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, IntegralRuleActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("积分规则");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
