/*
 * Screen for entering or editing a gym's name and address and sending them to SubmitGymPresenter.
 * Two intent extras shape it: a default flag, which hides the set-default row and the delete
 * button, and an optional Gym, whose presence turns on edit mode. The location row opens
 * PoiSearchActivity, and the returned Address is handed to the presenter. Upload passes the typed
 * name and the effective default flag. submitSuccess and deleteSuccess both close the screen with
 * RESULT_OK.
 */
package com.bm.bestrong.view.mine.becomecoach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.module.bean.Gym;
import com.bm.bestrong.presenter.SubmitGymPresenter;
import com.bm.bestrong.view.interfaces.SubmitGymView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.kyleduo.switchbutton.SwitchButton;

public class SubmitGymActivity extends BaseActivity<SubmitGymView, SubmitGymPresenter> implements SubmitGymView {

    public static final String EXTRA_DEFAULT = "EXTRA_DEFAULT";
    public static final String EXTRA_GYM = "EXTRA_GYM";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_location_now)
    TextView tvLocationNow;
    @Bind(R.id.tv_upload)
    TextView tvUpload;
    @Bind(R.id.sb_set_default)
    SwitchButton sbSetDefault;
    @Bind(R.id.ll_set_default)
    LinearLayout llSetDefault;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Always puts the default flag, so isDefault sees this value rather than its fallback.
     */
    public static Intent getLaunchIntent(Context context, boolean isDefault) {
        return new Intent(context, SubmitGymActivity.class).putExtra(EXTRA_DEFAULT, isDefault);
    }

    public static Intent getLaunchIntent(Context context, boolean isDefault, Gym gym) {
        return getLaunchIntent(context, isDefault).putExtra(EXTRA_GYM, gym);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_be_coach_gym_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("健身房地址");
        // Example: isDefault false with a gym hides nothing, so the switch row and delete button
        // both show. isDefault true hides both, whether or not a gym was passed.
        llSetDefault.setVisibility(isDefault() ? View.GONE : View.VISIBLE);
        tvDelete.setVisibility(isEdit() && !isDefault() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SubmitGymPresenter createPresenter() {
        return new SubmitGymPresenter();
    }

    @OnClick({R.id.tv_upload, R.id.tv_location_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location_now:
                startActivityForResult(PoiSearchActivity.getLaunchIntent(getViewContext()), 0);
                break;

            case R.id.tv_upload:
                // A default-mode screen always submits true as the default flag. Otherwise the
                // switch state decides it.
                presenter.submit(getText(tvName), isDefault() || sbSetDefault.isChecked());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code is accepted; only RESULT_OK is checked. The address is read from the
        // "EXTRA_ADDRESS" Serializable extra and given to the presenter for the next submit.
        if (resultCode == Activity.RESULT_OK) {
            Address address = (Address) data.getSerializableExtra("EXTRA_ADDRESS");
            presenter.setAddress(address);
        }
    }

    @OnClick(R.id.tv_delete)
    public void delete() {
        new MaterialDialog.Builder(getViewContext())
                .title("是否确认删除该地址")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Runs only after the user confirms in the non-cancelable dialog.
                        presenter.delete();
                    }
                }).negativeText("取消").positiveText("确定").show();
    }

    @Override
    public boolean isDefault() {
        // Falls back to true when the extra is absent, which puts the screen in default mode.
        return getIntent().getBooleanExtra(EXTRA_DEFAULT, true);
    }

    @Override
    public Gym getGym() {
        return (Gym) getIntent().getSerializableExtra(EXTRA_GYM);
    }

    @Override
    public boolean isEdit() {
        return getGym() != null;
    }

    @Override
    public void renderGym(Gym gym) {
        // Fills the name and location fields from the gym, so later edits start from these values.
        tvName.setText(gym.name);
        tvLocationNow.setText(gym.address);
    }

    @Override
    public void submitSuccess() {
        new MaterialDialog.Builder(getViewContext())
                .title("上传成功")
                .positiveText("ok")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }).show();
    }

    @Override
    public void deleteSuccess() {
        // Closes the screen without a dialog, unlike submitSuccess.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
