/*
 * Collects the first page of an appointment form: type, name, start and end time, address, head
 * count and a pay choice. The next button hands the raw values to AddAppointTwoPresenter. Two time
 * pickers, a pay-amount dialog, text watchers and the view-interface methods all write into the
 * same private fields. After most of these changes, checkInputWholeness recolours btnNext and
 * enables it only when the required values are present and the agreement checkbox is ticked.
 * renderInfo fills both the views and those fields from an existing appointment, and nextStep
 * moves on to AddAppointThreeActivity. initPayType and initTimePicker run in init, so the pickers
 * and pay rows are ready before any click reaches them.
 */
package com.bm.bestrong.view.movementcircle.publish;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bm.bestrong.R;
import com.bm.bestrong.WebActivity;
import com.bm.bestrong.module.bean.Address;
import com.bm.bestrong.module.bean.Appointment;
import com.bm.bestrong.presenter.AddAppointTwoPresenter;
import com.bm.bestrong.utils.TimeUtil;
import com.bm.bestrong.view.interfaces.AddAppointTwoView;
import com.bm.bestrong.widget.AppointPayInputDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.utils.ToastMgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddAppointTwoActivity extends AddAppointActivity<AddAppointTwoView, AddAppointTwoPresenter> implements AddAppointTwoView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.ll_pay_type)
    LinearLayout llPayType;
    @Bind(R.id.tv_pay_money)
    TextView tvPayMoney;
    @Bind(R.id.ll_payment)
    LinearLayout llPayment;
    @Bind(R.id.iv_checkbox)
    ImageView checkboxView;
    @Bind(R.id.btn_next)
    TextView btnNext;
    /**
     * Both pickers are built in initTimePicker. The start picker's callback also moves pvEndTime,
     * so both must exist before either one is shown.
     */
    private TimePickerView pvStartTime;
    private TimePickerView pvEndTime;

    /**
     * Created on first use and then reused; its title, description and listener are set again on
     * every showMoneyDialog call.
     */
    private AppointPayInputDialog payInputDialog;

    /**
     * These strings use the yyyy-MM-dd HH:mm form and are what next sends to the presenter.
     * startDate and endDate hold the same moments as Date for the half-hour checks, and a null
     * Date means that side is not chosen yet.
     */
    private String startDateStr;
    private String endDateStr;
    private String address;
    /**
     * Both stay 0 until an address is rendered, and checkInputWholeness treats 0 in either one as
     * no address.
     */
    private double lat, lng;
    /**
     * payType is the index of the selected child of llPayType, with 0 meaning no payment.
     * payAmount is the per-person amount confirmed in the dialog and is reset to 0 whenever type 0
     * is chosen.
     */
    private int payType = 0;
    private float payAmount = 0;
    /**
     * Starts true, so only unticking the agreement checkbox blocks btnNext on this account.
     */
    private boolean isCheck = true;
    private String area;
    private Date startDate, endDate;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddAppointTwoActivity.class);
    }

    /**
     * The one-argument overload above adds no extras, so a launch through it carries neither the
     * appointment nor the edit flag.
     */
    public static Intent getLaunchIntent(Context context, Appointment appointment, boolean isEdit) {
        return new Intent(context, AddAppointTwoActivity.class).putExtra("EXTRA_APPOINTMENT", appointment)
                .putExtra("EXTRA_EDIT", isEdit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_appoint_two;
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
        super.init(savedInstanceState);
        // The left nav action and onBackPressed both lead to showExitDialog, so cancelling always
        // goes through the same confirmation.
        getNavBar().setTitle("发布约运动1/3");
        getNavBar().showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        initPayType();
        initTimePicker();

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputWholeness();
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A lone 0 is cleared at once, so the head count cannot be zero. Clearing fires
                // this watcher again with an empty string, which reaches checkInputWholeness and
                // disables next. Input such as 05 is not cleared.
                if (s.toString().equals("0")) {
                    etNumber.setText("");
                } else {
                    checkInputWholeness();
                }
            }
        });
    }

    /**
     * Both pickers share rangStartDate and rangEndDate as their range, from two hours after now to
     * a year later. Both open as bottom dialogs showing year through minute, since the sixth type
     * flag turns seconds off.
     */
    private void initTimePicker() {
        //控制时间范围
        final Calendar rangStartDate = Calendar.getInstance();
        rangStartDate.setTime(TimeUtil.getNowDateAfterHours(2));

        final Calendar endCalendar = Calendar.getInstance();

        final Calendar rangEndDate = Calendar.getInstance();
        // Only year, month and day are set on a Calendar taken from now, so the upper bound keeps
        // the current hour and minute.
        rangEndDate.set(rangStartDate.get(Calendar.YEAR) + 1, rangStartDate.get(Calendar.MONTH),
                rangStartDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String dateStr = getTime(date);
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // The two-hour lower bound is checked again when a start is picked, because
                    // the range was fixed when the screen opened and the clock has moved since.
                    Date date1 = formater.parse(TimeUtil.getNowTimeAfterHours(2));
                    if (date.before(date1)) {
                        ToastMgr.show("开始时间必须超过当前时间2小时");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Taking getDateDelayMinutes as adding the minutes, a start is accepted if no end
                // exists yet or if start plus 30 is not after the end. With an end at 11:00, a
                // 10:30 start passes, while 10:31 gets a toast and leaves the earlier values in
                // place.
                if (endDate == null || !TimeUtil.getDateDelayMinutes(dateStr, 30).after(endDate)) {
                    startDate = date;
                    startDateStr = dateStr;
                    rangStartDate.setTime(date);
                    // The end picker is moved to start plus 30 minutes, so it opens at the
                    // earliest end that passes its own check.
                    endCalendar.setTime(TimeUtil.getDateDelayMinutes(startDateStr,30));
                    pvEndTime.setDate(endCalendar);
                    tvStartTime.setText(startDateStr);
                    tvStartTime.setTextColor(getResources().getColor(R.color.textColor_main));
                    checkInputWholeness();
                } else {
                    ToastMgr.show("约运动时长不能小于半小时");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("开始时间")
                .setRangDate(rangStartDate, rangEndDate)
                .setDate(rangStartDate)
                .isDialog(true).build();

        Dialog startDialog = pvStartTime.getDialog();

        // The null check guards the layout changes. The container is then stretched to full width
        // with no side margins, and the window is pinned to the bottom with a slide animation.
        if (null != startDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = startDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }

        }
        //结束时间选择器
        pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Mirror of the start check: an end is accepted if no start exists or if start
                // plus 30 minutes is not after it. A 10:00 start therefore accepts 10:30 and
                // refuses 10:29.
                if (startDate == null || !TimeUtil.getDateDelayMinutes(startDateStr, 30).after(date)) {
                    endDate = date;
                    endDateStr = getTime(date);
                    tvEndTime.setText(endDateStr);
                    tvEndTime.setTextColor(getResources().getColor(R.color.textColor_main));
                    checkInputWholeness();
                } else {
                    ToastMgr.show("约运动时长不能小于半小时");
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("结束时间")
                .setRangDate(rangStartDate, rangEndDate)
                .setDate(rangStartDate)
                .isDialog(true).build();

        Dialog endDialog = pvEndTime.getDialog();

        if (null != endDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = endDialog.getWindow();
            if (null != dialogWindow) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

    }

    /**
     * Uses the same pattern as parseTime, so strings built here parse back to the same minute.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Returns null for empty or unparseable text. The pickers then read that side as not chosen
     * and skip the half-hour check against it.
     */
    private Date parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    protected AddAppointTwoPresenter createPresenter() {
        return new AddAppointTwoPresenter();
    }

    /**
     * Child 0 is preselected to match payType 0, so llPayType needs at least one child. Each
     * child's index is stored as its tag and unboxed in the click handler to choose the type.
     */
    private void initPayType() {
        llPayType.getChildAt(0).setSelected(true);
        for (int i = 0; i < llPayType.getChildCount(); i++) {
            llPayType.getChildAt(i).setTag(i);
            llPayType.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePayTypeStatus((int) v.getTag(), true);
                }
            });
        }


    }

    /**
     * Type 0 takes effect at once: the payment row hides, the amount resets and only child 0 stays
     * selected. Any other type only opens the amount dialog when isClick is true. The selection
     * itself changes only on confirm, so leaving the dialog without confirming keeps the old type.
     */
    private void changePayTypeStatus(int selected, boolean isClick) {
        switch (selected) {
            case 0:
                llPayment.setVisibility(View.GONE);
                this.payType = 0;
                this.payAmount = 0;
                for (int i = 0; i < llPayType.getChildCount(); i++) {
                    llPayType.getChildAt(i).setSelected(i == this.payType);
                }
                break;
            default:
                if (isClick) {
                    showMoneyDialog(selected);
                }
                break;
        }
    }

    private void showMoneyDialog(final int payTypeTemp) {
        if (payInputDialog == null) {
            payInputDialog = new AppointPayInputDialog(this);
        }
        payInputDialog.show();
        payInputDialog.setCanceledOnTouchOutside(false);
        // Type 1 gets one title and description, and every other non-zero index gets the other
        // pair.
        payInputDialog.setTitle(payTypeTemp == 1 ? "收费金额" : "付费金额");
        String s = payTypeTemp == 1 ? "参与本次约运动，向队友收取的费用" : "参与本次约运动，支付给队友的费用";
        payInputDialog.setDesc(s);
        // payTypeTemp is captured, so the confirmed amount is stored under the type that opened
        // the dialog.
        payInputDialog.setListener(new AppointPayInputDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(float money) {
                for (int i = 0; i < llPayType.getChildCount(); i++) {
                    llPayType.getChildAt(i).setSelected(i == payTypeTemp);
                }
                AddAppointTwoActivity.this.payType = payTypeTemp;
                AddAppointTwoActivity.this.payAmount = money;
                llPayment.setVisibility(payTypeTemp == 0 ? View.GONE : View.VISIBLE);
                // money is joined with the unit suffix before valueOf, so 12.5 shows as 12.5
                // followed by the suffix. checkInputWholeness is not called here, since it does
                // not look at payment.
                tvPayMoney.setText(String.valueOf(money + " 元/人"));
            }
        });

    }

    @Override
    public void renderTypeName(String type, int colorRes) {
        tvType.setText(type);
        tvType.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * Stores the name, coordinates and area that next sends. The nonzero lat and lng are what let
     * checkInputWholeness count the address as given.
     */
    @Override
    public void renderAddress(Address address) {
        tvAddress.setText(address.name);
        tvAddress.setTextColor(getResources().getColor(R.color.textColor_main));
        this.address = address.name;
        this.lat = address.lat;
        this.lng = address.lng;
        this.area = address.area;
        checkInputWholeness();
    }

    @Override
    public void obtainPage(String data) {
        startActivity(WebActivity.getLaunchIntent(getViewContext(), "约运动协议", null, data, false));
    }

    @OnClick(R.id.tv_type)
    public void onType() {
        // Passes the presenter's current appointType, which may be null when no type has been
        // chosen yet.
        startActivity(AddAppointOneActivity.getLaunchIntent(this,(presenter.appointment.appointType!=null?presenter.appointment.appointType:null)));
    }

    @OnClick(R.id.tv_start_time)
    public void onChooseStartTime() {
        pvStartTime.show();
    }

    @OnClick(R.id.tv_end_time)
    public void onChooseEndTime() {
        pvEndTime.show();
    }

    /**
     * Reopens the dialog for the type already in force so its amount can change. The row holding
     * tvPayMoney is hidden while payType is 0.
     */
    @OnClick(R.id.tv_pay_money)
    public void onInputMoney() {
        showMoneyDialog(payType);
    }

    @OnClick(R.id.tv_address)
    public void onChooseAddress() {
        startActivity(SearchAddressActivity.getLaunchIntent(this));
    }

    @OnClick(R.id.iv_checkbox)
    public void onCheckBoxClick() {
        isCheck = !isCheck;
        checkboxView.setImageResource(isCheck ? R.mipmap.icon_checkbox_on : R.mipmap.icon_checkbox_none);
        checkInputWholeness();
    }

    @OnClick(R.id.btn_see_rule)
    public void OnSeeRule() {
        presenter.getPageByType("dateGreement");
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // Hands every collected value to presenter.onNext as it stands. area is whatever
        // renderAddress last stored.
        presenter.onNext(getText(etName), startDateStr, endDateStr, address, lat, lng, getText(etNumber), payType, payAmount, this.area);
    }

    @Override
    public void nextStep(Appointment appointment) {
        // Opens the third page with the appointment given here.
        startActivity(AddAppointThreeActivity.getLaunchIntent(getViewContext(), appointment));
    }

    /**
     * Restores an existing appointment into both the views and the backing fields, so next sends
     * the same values unless the user edits them. appointment.appointType must be non-null here.
     */
    @Override
    public void renderInfo(Appointment appointment) {
        renderTypeName(appointment.appointType.name, R.color.textColor_main);
        etName.setText(appointment.name);
        tvStartTime.setText(appointment.startTm);
        tvStartTime.setTextColor(getResources().getColor(R.color.textColor_main));
        tvEndTime.setText(appointment.endTm);
        tvEndTime.setTextColor(getResources().getColor(R.color.textColor_main));
        tvAddress.setText(appointment.address);
        tvAddress.setTextColor(getResources().getColor(R.color.textColor_main));
        etNumber.setText(String.valueOf(appointment.count));
        // With isClick false, a non-zero type does not open the dialog. The selection loop and
        // visibility line below then apply the type directly; for type 0, changePayTypeStatus has
        // already done the same.
        this.changePayTypeStatus(appointment.getPayType(), false);
        for (int i = 0; i < llPayType.getChildCount(); i++) {
            llPayType.getChildAt(i).setSelected(i == appointment.getPayType());
        }
        llPayment.setVisibility(appointment.getPayType() == 0 ? View.GONE : View.VISIBLE);
        tvPayMoney.setText(String.valueOf(appointment.amount + " 元/人"));
        this.startDateStr = appointment.startTm;
        this.endDateStr = appointment.endTm;
        // Parsed so the half-hour checks in both pickers apply to the loaded times. Unparseable
        // text leaves them null.
        this.startDate = parseTime(appointment.startTm);
        this.endDate = parseTime(appointment.endTm);
        this.address = appointment.address;
        this.lat = appointment.lat;
        this.lng = appointment.lng;
        this.payType = appointment.getPayType();
        this.payAmount = appointment.amount;
        checkInputWholeness();
    }

    /**
     * btnNext is enabled only when all of these hold: a type is set on the presenter's
     * appointment, the name and head count are non-empty, both time strings exist, lat and lng are
     * both nonzero, and the agreement box is ticked. Pay type and amount are not checked.
     */
    private void checkInputWholeness() {
        if (this.presenter.appointment.appointType != null
                && !TextUtils.isEmpty(getText(etName))
                && !TextUtils.isEmpty(this.startDateStr)
                && !TextUtils.isEmpty(this.endDateStr)
                && lat != 0 && lng != 0
                && !TextUtils.isEmpty(getText(etNumber))
                && isCheck) {
            btnNext.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnNext.setEnabled(true);
        } else {
            btnNext.setBackgroundColor(Color.parseColor("#B6B6B6"));
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // When isEdit() is true the page closes directly; otherwise the same exit confirmation as
        // the nav bar's left action is shown.
        if (isEdit()) {
            finish();
        } else {
            showExitDialog();
        }
    }
}
