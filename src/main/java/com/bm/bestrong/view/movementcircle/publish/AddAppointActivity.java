/*
 * Base screen for the steps of publishing an appointment. It reads the appointment and the edit
 * flag from the launching Intent and sets up the nav bar differently for creating and editing. In
 * edit mode it returns the updated appointment to the caller instead of moving forward. Subclasses
 * supply the bound nav bar and next button and override renderInfo to show appointment fields. The
 * exit dialog hands leaving to the presenter.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.presenter.AddAppointPresenter;
import com.bm.bestrong.view.interfaces.AddAppointView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public abstract class AddAppointActivity<V extends AddAppointView, T extends AddAppointPresenter<V>> extends BaseActivity<V, T> implements AddAppointView {

    public static final String EXTRA_APPOINTMENT = "EXTRA_APPOINTMENT";
    public static final String EXTRA_EDIT = "EXTRA_EDIT";

    @Override
    protected boolean injectFonts() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getNavBar() and getNextButton() are used here, so the subclass's bound view fields must
        // already be set when init runs.
        initNav();
        if (isEdit()) {
            // In edit mode the next button reads as a confirm label ("确定"), because edit() closes
            // the screen with a result rather than advancing.
            getNextButton().setText("确定");
        }
    }

    protected void initNav() {
        getNavBar().setTitle(R.string.add_appoint);
        // When creating, the back arrow is replaced by a "上一步" text that just finishes this
        // screen, which returns to the previous step; edit mode keeps the default back.
        if (!isEdit()) {
            getNavBar().hideBack();
            getNavBar().showLeftText("上一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected abstract NavBar getNavBar();

    protected abstract TextView getNextButton();

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Appointment getAppointment() {
        // Returns null when the launch intent carries no appointment, as with
        // AddAppointOneActivity's launch intent, which sets only the type.
        return (Appointment) getIntent().getSerializableExtra(EXTRA_APPOINTMENT);
    }

    @Override
    public boolean isEdit() {
        // Defaults to false, so any launch without EXTRA_EDIT runs in create mode.
        return getIntent().getBooleanExtra(EXTRA_EDIT, false);
    }

    @Override
    public void renderInfo(Appointment appointment) {

    }

    @Override
    public void edit(Appointment appointment) {
        // The caller receives the updated appointment under EXTRA_APPOINTMENT with RESULT_OK, but
        // only if it started this screen for a result.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_APPOINTMENT, appointment));
        finish();
    }

    protected void showExitDialog() {
        new MaterialDialog.Builder(getViewContext())
                .title("温馨提示")
                .content("退出本次约运动创建？")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button acts; "取消" just dismisses the dialog.
                        presenter.exit();
                    }
                })
                .show();
    }

    /**
     * 文本补零
     */
    public String addZero(int nub) {
        // Pads to two digits, e.g. 5 gives "05" and 12 stays "12".
        return nub < 10 ? "0" + nub : nub + "";
    }
}
