/*
 * Collects a written comment for an appointment, shows a running character count, and submits the
 * text through the presenter from the navigation bar's right-hand action. The appointment id is
 * read from the launch intent under EXTRA_ID and exposed through getDateId. onSuccess closes the
 * screen.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.AppointCommentPresenter;
import com.bm.bestrong.view.interfaces.AppointCommentView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class AppointCommentActivity extends BaseActivity<AppointCommentView,AppointCommentPresenter> implements AppointCommentView {

    public final static String EXTRA_ID = "EXTRA_ID";

    public static Intent getLaunchIntent(final Context context, long id){
        return new Intent(context,AppointCommentActivity.class)
                .putExtra(EXTRA_ID,id);
    }

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.et_desc)
    EditText etDesc;

    @Bind(R.id.tv_font)
    TextView tvFont;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_appoint_comment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("评价");
        nav.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap submits the current text of etDesc.
                presenter.submit(getText(etDesc));
            }
        });
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length over a fixed 150, so 12 characters read "12/150". The
                // label only counts; it does not limit input, and it stays unchanged until the
                // first edit.
                tvFont.setText(String.valueOf(s.length() + "/150"));
            }
        });
    }

    @Override
    protected AppointCommentPresenter createPresenter() {
        return new AppointCommentPresenter();
    }

    @Override
    public long getDateId() {
        // The id is stored under EXTRA_ID, not EXTRA_DATE_ID, and 0 is returned when the extra is
        // missing.
        return getIntent().getLongExtra(EXTRA_ID,0);
    }

    @Override
    public void onSuccess() {
        // The screen closes only after a successful submit.
        finish();
    }
}
