/*
 * Edits the user's short introduction. The finish button in the navigation bar sends the field's
 * text to the presenter's update, and updateSuccess closes the screen. renderIntroduce fills the
 * field, and a text watcher keeps the counter label in step with each edit.
 */
package com.bm.bestrong.view.mine.basicinformation;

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
import com.bm.bestrong.presenter.PersonIntroducePresenter;
import com.bm.bestrong.view.interfaces.PersonIntroduceView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class PersonIntroduceActivity extends BaseActivity<PersonIntroduceView, PersonIntroducePresenter> implements PersonIntroduceView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_user_introduce)
    EditText etUserIntroduce;
    @Bind(R.id.tv_count)
    TextView countView;


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PersonIntroduceActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_person_introduce;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("个人简介");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.update(getText(etUserIntroduce));
            }
        });
        etUserIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts the trimmed text, so surrounding spaces are not counted: "  hi  " gives
                // length 2 and the label "2/30". The 30 appears only in the label; the watcher
                // does not cut the text.
                int length = etUserIntroduce.getText().toString().trim().length();
                countView.setText(length + "/30");
            }
        });
    }

    @Override
    protected PersonIntroducePresenter createPresenter() {
        return new PersonIntroducePresenter();
    }

    @Override
    public void renderIntroduce(String introduce) {
        // introduce must not be null, since its length is read to move the cursor. setText also
        // fires the watcher, so the counter updates for loaded text as well.
        etUserIntroduce.setText(introduce);
        // Placing the cursor at the end lets typing continue after the existing text.
        etUserIntroduce.setSelection(introduce.length());
    }

    @Override
    public void updateSuccess() {
        finish();
    }
}
