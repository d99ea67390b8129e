/*
 * Screen for editing the nickname. renderNickname fills the field, the clear button empties it,
 * and the nav bar's done action sends the typed name to ChangeUserNamePresenter.update.
 * updateSuccess, from ChangeUserNameView, closes the screen. Nothing is sent to the presenter
 * until done is pressed with a non-empty entry.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ChangeUserNamePresenter;
import com.bm.bestrong.view.interfaces.ChangeUserNameView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

public class ChangeUserNameActivity extends BaseActivity<ChangeUserNameView, ChangeUserNamePresenter> implements ChangeUserNameView {
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChangeUserNameActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_user_name)
    EditText etUserName;
    @Bind(R.id.iv_clear)
    ImageButton ivClear;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_user_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("昵称");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty entry is refused, with a toast. No length or content check is made
                // here before update is called.
                if (TextUtils.isEmpty(getText(etUserName))) {
                    ToastMgr.show("请填写昵称");
                } else {
                    presenter.update(getText(etUserName));
                }
            }
        });
    }

    @Override
    protected ChangeUserNamePresenter createPresenter() {
        return new ChangeUserNamePresenter();
    }

    @OnClick(R.id.iv_clear)
    public void onViewClicked() {
        // Clears the field only. Nothing is saved or sent until done is pressed.
        etUserName.setText("");
    }

    @Override
    public void renderNickname(String nickname) {
        // Overwrites whatever is in the field, so a call after the user starts typing replaces the
        // edit with the given nickname.
        etUserName.setText(nickname);
    }

    @Override
    public void updateSuccess() {
        // Closes with no result set and no toast, so the caller only sees the screen close.
        finish();
    }
}
