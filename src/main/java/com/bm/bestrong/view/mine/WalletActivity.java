/*
 * Shows the user's wallet: balance, income, coin figures with a used-versus-unused pie chart, and
 * the daily task with its review status. The activity builds a WalletPresenter and acts as its
 * WalletView, and the presenter sends data back through the render methods, which fill the bound
 * views. Four of the clickable views open other screens. The task button asks for confirmation and
 * then has the presenter submit; a successful submit reloads the task so the button shows the new
 * status.
 */
package com.bm.bestrong.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.CoinBean;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.TaskBean;
import com.bm.bestrong.presenter.WalletPresenter;
import com.bm.bestrong.view.interfaces.WalletView;
import com.bm.bestrong.widget.PieChartView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 我的钱包页面
 */

public class WalletActivity extends BaseActivity<WalletView, WalletPresenter> implements WalletView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_total_balance)
    TextView totalBalanceView;
    @Bind(R.id.tv_today_profit)
    TextView todayProfitView;
    @Bind(R.id.tv_total_profit)
    TextView totalProfitView;
    @Bind(R.id.pie_chart_view)
    PieChartView pieChartView;
    @Bind(R.id.tv_task_today_count)
    TextView taskTodayCountView;
    @Bind(R.id.tv_task_total_count)
    TextView taskTotalCountView;
    @Bind(R.id.tv_task_submit)
    TextView taskSubmitView;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_integral_total)
    TextView tvIntegralTotalView;
    @Bind(R.id.tv_integral_used)
    TextView tvIntegralUsed;
    @Bind(R.id.tv_integral_accumulate)
    TextView tvIntegralAccumulate;
    @Bind(R.id.tv_integral_appoint)
    TextView tvIntegralAppointView;
    @Bind(R.id.tv_integral_profit)
    TextView tvIntegralProfitView;
    @Bind(R.id.tv_integral_run)
    TextView tvIntegralRunView;

    /**
     * Slice fractions for the pie, with index 0 for the unused share and index 1 for the used
     * share. renderCoinData overwrites both entries on every call, so nothing carries over between
     * calls.
     */
    private float[] data = new float[2];
    /**
     * Colour resources paired with data by index, so the unused share is drawn in
     * integral_type_profit and the used share in integral_type_other.
     */
    private int[] colorData = new int[]{R.color.integral_type_profit, R.color.integral_type_other};

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WalletActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet;
    }

    /**
     * Needs nav and pieChartView already bound, since both are dereferenced here.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("钱包");
        pieChartView.setOuterRadius(80f);
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    /**
     * One handler serves five views and dispatches on the clicked view's id; any other id falls to
     * the default and does nothing.
     */
    @OnClick({R.id.ll_deposit, R.id.tv_profit, R.id.tv_task_submit, R.id.tv_question, R.id.iv_iphone_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_iphone_free:
                startActivity(IntegralMallActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_deposit:
                startActivity(DepositActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_profit:
                startActivity(MyIncomeActivity.getLaunchIntent(getViewContext()));
                break;

            // Submitting sits behind a confirmation dialog: only the positive button calls the
            // presenter, while the negative button has no listener and just dismisses.
            case R.id.tv_task_submit:
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定提交今日任务吗？")
                        .setPositiveButton("确定", new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.submitTask();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tv_question:
                startActivity(WalletFAQActivity.getLaunchIntent(getViewContext()));
                break;
            default:
                break;
        }
    }

    /**
     * The balance is shown unformatted, as whatever String.valueOf gives for the field's type.
     */
    @Override
    public void renderBalance(AccountBalance bean) {
        totalBalanceView.setText(String.valueOf(bean.money));
    }

    @Override
    public void renderCoinData(CoinBean coinBean) {
        tvIntegralTotalView.setText(String.valueOf(coinBean.money));
        tvIntegralAppointView.setText(String.valueOf(coinBean.dateEarn));
        tvIntegralProfitView.setText(String.valueOf(coinBean.moneyEarn));
        tvIntegralRunView.setText(String.valueOf(coinBean.runCycleEarn));
        // Accumulated coins are the three earning kinds summed and shown to one decimal, e.g. 10 +
        // 20 + 9.5 shows as 39.5.
        tvIntegralAccumulate.setText(accumulate(coinBean.dateEarn, coinBean.moneyEarn, coinBean.runCycleEarn));
        // Used coins are the earned total minus the remaining money. With dateEarn 10, moneyEarn
        // 20, runCycleEarn 10 and money 30, the total is 40 and used is 10.
        float total = coinBean.dateEarn + coinBean.moneyEarn + coinBean.runCycleEarn;
        float used = sub(total, coinBean.money);
        // Two decimals, so a used value of 10 shows as 10.00.
        tvIntegralUsed.setText(new DecimalFormat("0.00").format(Double.valueOf("" + used)));
        // The ratio is taken only for a positive total, so div never divides by zero. With the
        // numbers above, the used share is 10/40 rounded half-up to 0.25 and the unused share is
        // 0.75.
        if(total>0) {
            double usedPrecent = div(new BigDecimal(String.valueOf(used)).doubleValue(),
                    new BigDecimal(String.valueOf(total)).doubleValue(), 2);
            double unusedPrecent = 1.0 - usedPrecent;
            data[0] = (float) unusedPrecent;
            data[1] = (float) usedPrecent;
        }else{
            data[0] = 0;
            data[1] = 1f;
        }
        // One slice per data entry, labelled by its index as a string, "0" and "1".
        List<PieChartView.PieData> pieDates = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            pieDates.add(new PieChartView.PieData(i + "", data[i], colorData[i]));
        }
        pieChartView.setPieDataList(pieDates);
    }

    /**
     * Sums BigDecimals built from each float's exact binary value, then formats the double to one
     * decimal; DecimalFormat rounds half-even by default.
     */
    private String accumulate(float f1, float f2, float f3) {
        DecimalFormat df = new DecimalFormat("0.0");
        BigDecimal b1 = new BigDecimal(f1);
        BigDecimal b2 = new BigDecimal(f2);
        BigDecimal b3 = new BigDecimal(f3);
        return df.format(b1.add(b2).add(b3).doubleValue());
    }

    /**
     * Subtracts the exact BigDecimal values of the two floats and narrows the result back to
     * float.
     */
    private float sub(float f1, float f2) {
        BigDecimal b1 = new BigDecimal(f1);
        BigDecimal b2 = new BigDecimal(f2);
        return b1.subtract(b2).floatValue();
    }

    /**
     * Divides to scale decimal places, rounding half-up. A v2 of zero would throw
     * ArithmeticException, which is why the caller checks total first.
     */
    private Double div(Double v1, Double v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1.doubleValue());
        BigDecimal b2 = new BigDecimal(v2.doubleValue());
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();//保留几位小数
    }

    /**
     * Both amounts are shown as plain text with 元 appended.
     */
    @Override
    public void renderIncome(Income income) {
        todayProfitView.setText(income.today + "元");
        totalProfitView.setText(income.total + "元");
    }

    @Override
    public void renderTask(TaskBean task) {
        taskTodayCountView.setText(task.todayNum + "");
        taskTotalCountView.setText(task.totalNum + "");
        // Status picks the button label and whether it can be tapped: 0 and 1 disable it, while 2
        // and 3 enable it for resubmission or first submission. Any other value leaves the
        // previous text and enabled state untouched.
        switch (task.status) {
            case 0:
                taskSubmitView.setText("审核中");
                taskSubmitView.setEnabled(false);
                break;
            case 1:
                taskSubmitView.setText("审核已通过");
                taskSubmitView.setEnabled(false);
                break;
            case 2:
                taskSubmitView.setText("审核未通过，重新提交");
                taskSubmitView.setEnabled(true);
                break;
            case 3:
                taskSubmitView.setText("提交今日任务");
                taskSubmitView.setEnabled(true);
                break;
        }
    }

    /**
     * Reloads the task after a submit so renderTask can update the button label and enabled state.
     */
    @Override
    public void submitTaskSuccess() {
        ToastMgr.show("提交成功");
        presenter.getTask();
    }
}
