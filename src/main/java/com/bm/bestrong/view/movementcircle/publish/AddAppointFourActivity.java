/*
 * Last step (3/3) of publishing an appointment. It collects a description, contact name and phone,
 * prefilled from the stored user, and hands them to the presenter when next is tapped. The
 * presenter's nextStep callback opens the preview screen. Edit mode and the appointment extra come
 * from AddAppointActivity, and renderInfo fills the fields from an existing appointment.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.AddAppointFourPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.AddAppointFourView;
import com.bm.bestrong.widget.navi.NavBar;

/**
 * 发布约运动：3/3
 */
public class AddAppointFourActivity extends AddAppointActivity<AddAppointFourView, AddAppointFourPresenter> implements AddAppointFourView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_font)
    TextView tvFont;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * Create-mode launch: only the appointment is attached, so isEdit() reports false.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment) {
        return new Intent(context, AddAppointFourActivity.class)
                .putExtra(EXTRA_APPOINTMENT, appointment);
    }

    /**
     * Reuses the create-mode intent and adds the edit flag on top.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment, boolean isEdit) {
        return getLaunchIntent(context, appointment)
                .putExtra(EXTRA_EDIT, isEdit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_appoint_four;
    }

    @Override
    protected NavBar getNavBar() {
        return nav;
    }

    @Override
    protected TextView getNextButton() {
        return btnNext;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // super.init sets the title to the add_appoint string, so the step title must be set after
        // it or it would be overwritten.
        super.init(savedInstanceState);
        getNavBar().setTitle("发布约运动3/3");
        // The fields are prefilled only when a user is stored; otherwise they stay empty. A later
        // renderInfo call replaces these values.
        User user = UserHelper.getUser();
        if (user != null) {
            etName.setText(user.getNickName());
            etPhone.setText(user.getCellphone());
        }
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 100, e.g. 37 characters gives
                // "37/100". The limit itself is not enforced here.
                tvFont.setText(String.valueOf(s.length() + "/100"));
            }
        });
    }

    @Override
    protected AddAppointFourPresenter createPresenter() {
        return new AddAppointFourPresenter();
    }

    @Override
    public void nextStep(Appointment appointment) {
        // Advances to the preview screen with the appointment the presenter assembled.
        startActivity(AppointPreviewActivity.getLaunchIntent(this,
                appointment));
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // The raw texts of all three fields go to the presenter, which decides what counts as
        // valid.
        presenter.next(getText(etDesc), getText(etName), getText(etPhone));
    }

    @Override
    public void renderInfo(Appointment appointment) {
        // Fields are read straight from the appointment, overwriting any user prefill.
        etDesc.setText(appointment.desc);
        etName.setText(appointment.realName);
        etPhone.setText(appointment.phone);
    }
}
