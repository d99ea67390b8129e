/*
 * Shows a read-only summary of an appointment draft before it is published, and lets the user go
 * back into earlier editing steps or publish it. The presenter pushes the draft into preview,
 * which fills the labels and computes a total from the deposit plus count times amount. An editing
 * screen returns an updated Appointment through onActivityResult, and that is passed to
 * presenter.edit. next asks the presenter to publish until onPublishSuccess has stored the result;
 * after that it reopens the payment screen, and the edit links stay hidden.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.presenter.AppointPreviewPresenter;
import com.bm.bestrong.utils.DepositHelper;
import com.bm.bestrong.view.interfaces.AppointPreviewView;
import com.bm.bestrong.widget.navi.NavBar;

import java.math.BigDecimal;

/**
 * Uses the AddAppointActivity base by supplying the layout, nav bar and next button through the
 * getter overrides below.
 */
public class AppointPreviewActivity extends AddAppointActivity<AppointPreviewView, AppointPreviewPresenter> implements AppointPreviewView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_alter_one)
    TextView alterOneView;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_alter_two)
    TextView alterTwoView;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_alter_three)
    TextView alterThreeView;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_alter_four)
    TextView alterFourView;
    @Bind(R.id.tv_real_name)
    TextView tvRealName;
    @Bind(R.id.ll_real_name)
    LinearLayout llRealName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.tv_price_total)
    TextView tvPriceTotal;
    @Bind(R.id.tv_price_deposit)
    TextView tvPriceDeposit;
    @Bind(R.id.btn_next)
    TextView btnNext;

    /**
     * Holds the appointment passed to onPublishSuccess. Until that call, next reads nothing from
     * it.
     */
    private Appointment appointment;
    /**
     * Switches next from publishing to opening payment. Only onPublishSuccess sets it.
     */
    private boolean isPublished = false;

    public static Intent getLaunchIntent(Context context, Appointment appointment) {
        // Uses the same extra key that onActivityResult reads back from the editing screens.
        return new Intent(context, AppointPreviewActivity.class).putExtra("EXTRA_APPOINTMENT", appointment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_preview_appoint;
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
        nav.setTitle("预览");
        // The default back control is hidden and replaced by a text back button that only finishes
        // this screen.
        nav.hideBack();
        nav.showBackWithText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected AppointPreviewPresenter createPresenter() {
        return new AppointPreviewPresenter();
    }

    @Override
    public void nextStep(Appointment appointment) {

    }

    @Override
    public void preview(Appointment appoint) {
        // A null appointment leaves every label as it was.
        if (appoint != null) {
            tvType.setText(appoint.appointType.name);
            tvName.setText(appoint.name);
            tvTime.setText(appoint.startTm);
            tvAddress.setText(appoint.address);
            // The count is concatenated before valueOf. For example, a count of 5 gives "5人".
            tvCount.setText(String.valueOf(appoint.count + "人"));
            tvPayType.setText(appoint.getPaymentForCreator());
            tvGender.setText(appoint.getGender());
            tvAge.setText(String.valueOf(appoint.ageLow + "-" + appoint.ageHigh + "岁"));
            tvHeight.setText(String.valueOf(appoint.heightLow + "-" + appoint.heightHigh + "cm"));
            tvDistance.setText(String.valueOf(appoint.distant + "km以内"));
            tvDesc.setText(appoint.desc);
            // TextUtils.isEmpty treats null and "" alike, so a missing name or phone hides the
            // whole row.
            setVisibility(llRealName, !TextUtils.isEmpty(appoint.realName));
            setVisibility(llPhone, !TextUtils.isEmpty(appoint.phone));
            tvRealName.setText(appoint.realName);
            tvPhone.setText(appoint.phone);

            // The deposit is always part of the total, whatever the pay type.
            float deposit = DepositHelper.get();
            tvPriceDeposit.setText("¥" + deposit);
            int payType = appoint.getPayType();
            float amount = appoint.amount;
            int count = appoint.count;
            // 计算总价
            BigDecimal data = new BigDecimal(count * amount).setScale(2, BigDecimal.ROUND_HALF_UP);
            float total = deposit;
            // When the owner pays nothing under this pay type, the total is only the deposit.
            // Otherwise, with a deposit of 10 and the example above, the total is 71.5, shown as
            // "¥71.5" because the float text drops trailing zeros.
            if (!Appointment.isPayTypeFreeForOwner(payType)) {
                total += data.floatValue();
            }
            tvPriceTotal.setText("¥" + total);
        }
    }

    @Override
    public void onPublishSuccess(Appointment appoint) {
        this.appointment = appoint;
        this.isPublished = true;
        // Hiding all four edit links keeps the published appointment from being sent back into the
        // editing steps from this screen.
        alterOneView.setVisibility(View.GONE);
        alterTwoView.setVisibility(View.GONE);
        alterThreeView.setVisibility(View.GONE);
        alterFourView.setVisibility(View.GONE);
        // This launch differs from the one in next only in its last argument, which is true here
        // and false there.
        startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), appoint, null, true, true));
        presenter.exit();
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Once the appointment is published, a second tap reopens payment for the stored
        // appointment instead of publishing again.
        if (isPublished) {
            startActivity(AppointPayActivity.getLaunchIntent(getViewContext(), appointment, null, true, false));
        } else {
            presenter.publish();
        }
    }

    @OnClick(R.id.tv_alter_one)
    public void editInfo() {
        // All three editing screens use request code 0. onActivityResult ignores the code, so an
        // OK result from any of them goes to presenter.edit.
        startActivityForResult(AddAppointTwoActivity.getLaunchIntent(this, presenter.getAppointment(), true), 0);
    }

    @OnClick(R.id.tv_alter_two)
    public void editCondition() {
        startActivityForResult(AddAppointThreeActivity.getLaunchIntent(this, presenter.getAppointment(), true), 0);
    }

    @OnClick({R.id.tv_alter_three, R.id.tv_alter_four})
    public void editUserInfo() {
        // The third and fourth links both open the fourth editing step with the presenter's
        // current draft.
        startActivityForResult(AddAppointFourActivity.getLaunchIntent(this, presenter.getAppointment(), true), 0);
    }

    private void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied. A cancelled return keeps the presenter's current
        // draft.
        if (resultCode == RESULT_OK) {
            Appointment appoint = (Appointment) data.getSerializableExtra("EXTRA_APPOINTMENT");
            presenter.edit(appoint);
        }
    }
}
