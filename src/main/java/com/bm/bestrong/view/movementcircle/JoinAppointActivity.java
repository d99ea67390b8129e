/*
 * Collects a name and phone number so the user can join an appointment passed in through the
 * launch intent. Fields are prefilled from the signed-in user, and the next button stays disabled
 * until both fields have text. Pressing next shows a payment dialog; confirming it hands the two
 * values to the presenter. When addCandidateSuccess is called back with the created candidate, the
 * activity opens the payment screen and closes itself.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.module.bean.Candidate;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.JoinAppointPresenter;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.JoinAppointView;
import com.bm.bestrong.view.movementcircle.publish.AppointPayActivity;
import com.bm.bestrong.widget.AddAppointPaymentView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class JoinAppointActivity extends BaseActivity<JoinAppointView, JoinAppointPresenter> implements JoinAppointView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * The extra key here must match the one read in getAppointment, and the appointment must be
     * Serializable for putExtra to accept it.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment) {
        return new Intent(context, JoinAppointActivity.class)
                .putExtra("EXTRA_APPOINTMENT", appointment);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_join_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("填写信息");
        // The back arrow is swapped for a left-side "Cancel" text button that simply finishes the
        // activity.
        nav.hideBack();
        nav.showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        User user = UserHelper.getUser();
        // With no stored user both fields start empty, and the button is disabled by the check
        // below.
        if(user != null) {
            etName.setText(user.getNickName());
            etPhone.setText(user.getCellphone());
        }

        // Run once before the watchers are attached so the button already reflects the prefilled
        // values; setText above fires no watcher yet.
        checkInputWholeness();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates after every edit, so clearing either field disables the button
                // immediately.
                checkInputWholeness();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInputWholeness();
            }
        });
    }

    @Override
    protected JoinAppointPresenter createPresenter() {
        return new JoinAppointPresenter();
    }
    @OnClick(R.id.btn_next)
    public void next() {
        showPayInfo();
    }

    @Override
    public Appointment getAppointment() {
        // Returns null if the activity was started without the extra, which addCandidateSuccess
        // would then forward to the payment screen.
        return (Appointment) getIntent().getSerializableExtra("EXTRA_APPOINTMENT");
    }

    @Override
    public void addCandidateSuccess(Candidate candidate) {
        // Launches the payment screen for the same appointment using the new candidate's id;
        // finish removes this form from the back stack, so back from payment does not return here.
        startActivity(AppointPayActivity.getLaunchIntent(getViewContext(),
                getAppointment(),
                candidate.candidateId, false, true));
        finish();
    }

    private void showPayInfo() {
        AddAppointPaymentView view = new AddAppointPaymentView(this);
        new MaterialDialog.Builder(this)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button reaches the presenter; the negative callback
                        // does nothing beyond the dialog closing.
                        presenter.next(getText(etName), getText(etPhone));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .positiveText("去支付")
                .negativeText("取消")
                .customView(view, true)
                .show();
    }

    private void checkInputWholeness() {
        // Both fields must be non-empty: for example, name "Li" with an empty phone takes the else
        // branch, turning the button grey and disabling it.
        if(!TextUtils.isEmpty(getText(etName)) && !TextUtils.isEmpty(getText(etPhone))) {
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundColor(Color.parseColor("#B6B6B6"));
            btnNext.setEnabled(false);
        }
    }
}
