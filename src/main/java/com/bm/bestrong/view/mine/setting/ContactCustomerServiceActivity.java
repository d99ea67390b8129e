/*
 * A screen with one phone number and one call button. An inline presenter asks the appointment API
 * for the service phone when it starts. On success the value is stored in phone and shown in
 * tvPhone. The call button reads that field at tap time, so a tap before the reply arrives, or
 * after a reply with no data, only shows a toast.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.AppBaseActivity;
import com.bm.bestrong.R;
import com.bm.bestrong.module.api.AppointApi;
import com.bm.bestrong.module.bean.BaseData;
import com.bm.bestrong.subscriber.ResponseSubscriber;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.api.ResponseTransformer;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

/**
 * Shows the platform's customer-service phone (fetched on start) and opens the dialer with it.
 */
public class ContactCustomerServiceActivity extends AppBaseActivity<BaseView, BasePresenter<BaseView>> {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_call)
    TextView tvCall;

    /**
     * Null until a reply with non-null data arrives; written by the reply handler and read by the
     * call button.
     */
    private String phone;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ContactCustomerServiceActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_contact_customer_service;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("联系客服");
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers a tap made before the number has loaded, or after a reply that carried no
                // number.
                if (TextUtils.isEmpty(phone)) {
                    showToast("无效的客服电话");
                    return;
                }
                // ACTION_DIAL only fills in the number; the user places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // An anonymous presenter that overrides only onStart, so the request goes out from there
        // rather than from init.
        return new BasePresenter<BaseView>() {
            @Override
            public void onStart() {
                // The transformer is built with bindToLifeCycle(), which binds the request to the
                // view's lifecycle, and the subscriber is handed the view.
                getApi(AppointApi.class).customPhone()
                        .compose(new ResponseTransformer<BaseData>(bindToLifeCycle()))
                        .subscribe(new ResponseSubscriber<BaseData>(view) {
                            @Override
                            public void success(BaseData data) {
                                // String.valueOf accepts whatever type data.data holds; for
                                // example, a numeric 12345 becomes "12345" for both the label and
                                // the dial URI. A null leaves the shown text and phone as they
                                // were.
                                if (data.data != null) {
                                    phone = String.valueOf(data.data);
                                    tvPhone.setText(phone);
                                }
                            }
                        });
            }
        };
    }
}
