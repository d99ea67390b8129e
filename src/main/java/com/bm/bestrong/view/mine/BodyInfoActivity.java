/*
 * Screen for viewing and editing body measurements and fitness choices. init sets the title and a
 * save button that triggers the presenter's overall save. Tapping a row builds a new
 * BodyInfoDialog, fills it from presenter.getInfo() and gives it a tag from 0 to 10. Its callback
 * writes the formatted result back into the row and hands the tag plus a number or list position
 * to presenter.saveData. renderBodyInfo fills all rows from a BodyInfo and records the current
 * basis and goal texts that preselect the two choice dialogs. saveSuccess shows a toast and closes
 * the screen. The format helpers turn a null value into "未纪录", drop a zero fraction and add a
 * unit.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.BodyInfoPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.view.interfaces.BodyInfoView;
import com.bm.bestrong.widget.BodyInfoDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.ToastMgr;

/**
 * 身体数据
 */
public class BodyInfoActivity extends BaseActivity<BodyInfoView, BodyInfoPresenter> implements BodyInfoView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_high)
    TextView tvHigh;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_waist)
    TextView tvWaist;
    @Bind(R.id.tv_hipline)
    TextView tvHipline;
    @Bind(R.id.tv_bmi)
    TextView tvBmi;
    @Bind(R.id.tv_pbf)
    TextView tvPbf;
    @Bind(R.id.tv_waste)
    TextView tvWaste;
    @Bind(R.id.tv_water)
    TextView tvWater;
    @Bind(R.id.tv_whr)
    TextView tvWhr;
    @Bind(R.id.tv_basic)
    TextView tvBasic;
    @Bind(R.id.tv_target)
    TextView tvTarget;

    /**
     * Holds the most recently opened dialog; the callbacks read this field, not a local, when they
     * close the keyboard.
     */
    private BodyInfoDialog dialog;
    /**
     * Display texts of the current fitness basis and goal, given to setItems to preselect an
     * entry; they stay empty until renderBodyInfo runs with a non-null info.
     */
    private String currentBasic = "";
    private String currentTarget = "";

    /**
     * The screen takes no extras, so callers need only a context to start it.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, BodyInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_body_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("身体数据");
        // This calls the no-argument saveData, which is separate from the per-field saveData(tag,
        // value) calls that each dialog makes on its own save.
        nav.setRightText("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.saveData();
            }
        });
    }

    @Override
    protected BodyInfoPresenter createPresenter() {
        return new BodyInfoPresenter();
    }

    /**
     * A single handler serves all eleven rows; each case creates a new dialog, so no state carries
     * over from a previous one except through presenter.getInfo() and the current texts.
     */
    @OnClick({R.id.tv_high, R.id.tv_weight, R.id.tv_waist, R.id.tv_hipline, R.id.tv_bmi, R.id.tv_pbf, R.id.tv_waste, R.id.tv_water, R.id.tv_whr, R.id.tv_basic, R.id.tv_target})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_high:        //身高
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入身高");
                dialog.setSymbol("cm");
                // formatForInput shows an unrecorded height as an empty field rather than "未纪录",
                // and 170.0 as "170", so the user edits a plain number.
                dialog.setText(formatForInput(presenter.getInfo().height));
                // Each case gives its dialog a distinct tag: 0 height, 1 weight, 2 waist, 3
                // hipline, 4 BMI, 5 body fat, 6 basal metabolism, 7 water, 8 waist-hip ratio, 9
                // basis, 10 goal; the callback passes its tag argument on to presenter.saveData.
                dialog.setTag(0);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        // The row updates right away, for example 175.0 becomes "175 cm", before
                        // the value is handed to the presenter.
                        tvHigh.setText(format(value, "cm"));
                        presenter.saveData(tag, value);
                        // This hides the soft keyboard that the dialog's numeric input opened,
                        // using that input view as the anchor.
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_weight:      //体重
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入体重");
                dialog.setSymbol("kg");
                dialog.setText(formatForInput(presenter.getInfo().weight));
                dialog.setTag(1);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvWeight.setText(format(value, "kg"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_waist:       //腰围
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入腰围");
                dialog.setSymbol("cm");
                dialog.setText(formatForInput(presenter.getInfo().waistline));
                dialog.setTag(2);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvWaist.setText(format(value, "cm"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_hipline:     //臀围
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入臀围");
                dialog.setSymbol("cm");
                dialog.setText(formatForInput(presenter.getInfo().hipline));
                dialog.setTag(3);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvHipline.setText(format(value, "cm"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_bmi:         //BMI
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                // BMI has no unit, so the symbol is empty and the row uses the one-argument
                // format; 22.0 displays as "22".
                dialog.setText(formatForInput(presenter.getInfo().bodyIndex));
                dialog.setTag(4);
                dialog.setSymbol("");
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvBmi.setText(format(value));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_pbf:         //体脂率
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入体脂率");
                dialog.setSymbol("%");
                dialog.setText(formatForInput(presenter.getInfo().fatRate));
                dialog.setTag(5);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvPbf.setText(format(value, "%"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_waste:       //基础代谢
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入基础代谢");
                dialog.setSymbol("kcal");
                // Basal metabolism is entered and shown in kcal; for example, 1500.0 is prefilled
                // as "1500" and displayed as "1500 kcal".
                dialog.setText(formatForInput(presenter.getInfo().basalMeta));
                dialog.setTag(6);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvWaste.setText(format(value, "kcal"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_water:       //身体水分含量
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("身体水分含量");
                dialog.setSymbol("%");
                dialog.setText(formatForInput(presenter.getInfo().moistureContent));
                dialog.setTag(7);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvWater.setText(format(value, "%"));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_whr:         //腰臀比
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请输入腰臀比");
                dialog.setSymbol("");
                dialog.setText(formatForInput(presenter.getInfo().whr));
                // Waist-hip ratio is unitless like BMI; 0.85 displays unchanged, because only an
                // all-zero fraction is dropped.
                dialog.setTag(8);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvWhr.setText(format(value));
                        presenter.saveData(tag, value);
                        IMEUtil.closeIME(dialog.getInputEditView(), getViewContext());
                    }
                });
                break;
            case R.id.tv_basic:       //健身基础
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请选择健身基础");
                // A choice row uses a list from DataCreator instead of a number field, and
                // currentBasic marks the entry that is already chosen.
                dialog.setItems(DataCreator.getBodyInfoItemBean(), currentBasic);
                dialog.setTag(9);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvBasic.setText(itemValue);
                        presenter.saveData(tag, position);
                    }
                });
                break;
            case R.id.tv_target:      //健身目标
                dialog = new BodyInfoDialog(getViewContext());
                dialog.show();
                dialog.setTitle("请选择健身目标");
                dialog.setItems(DataCreator.getBodyInfoItemBean2(), currentTarget);
                dialog.setTag(10);
                dialog.setCallback(new BodyInfoDialog.Callback() {
                    @Override
                    public void onSave(int tag, Double value, int position, String itemValue) {
                        tvTarget.setText(itemValue);
                        // Like the basis case, this passes the position in the list from
                        // getBodyInfoItemBean2, so that list's order decides which goal is saved.
                        presenter.saveData(tag, position);
                    }
                });
                break;
        }
    }

    /**
     * Fills every row from info; a null info leaves all rows as they were.
     */
    @Override
    public void renderBodyInfo(BodyInfo info) {
        if (info != null) {
            tvHigh.setText(format(info.height, "cm"));              //身高
            tvWeight.setText(format(info.weight, "kg"));            //体重
            tvWaist.setText(format(info.waistline, "cm"));          //腰围
            tvHipline.setText(format(info.hipline, "cm"));          //臀围
            tvBmi.setText(format(info.bodyIndex));                  //BMI
            tvPbf.setText(format(info.fatRate, "%"));               //体脂率
            tvWaste.setText(format(info.basalMeta, "kcal"));        //基础代谢
            tvWater.setText(format(info.moistureContent, "%"));     //水分含量
            tvWhr.setText(format(info.whr));                        //腰臀比
            //健身基础、健身目标
            tvBasic.setText(info.formatHealthBasis());
            tvTarget.setText(info.formatHealthGoal());
            // The texts kept here must be the same texts the item lists use, because setItems
            // selects by this text.
            currentBasic = info.formatHealthBasis();
            currentTarget = info.formatHealthGoal();
        }
    }

    /**
     * Reports the successful save and closes the screen; the presenter decides when this is
     * called.
     */
    @Override
    public void saveSuccess() {
        ToastMgr.show("保存成功");
        finish();
    }

    /**
     * A null value means nothing has been recorded, so the row shows the placeholder "未纪录" instead
     * of a number.
     */
    private String format(Double d) {       //格式化
        return d == null ? "未纪录" : formatValue(d);
    }

    /**
     * The unit is added only for a real value, so null gives "未纪录" with no unit, and 62.5 with
     * "kg" gives "62.5 kg".
     */
    private String format(Double d, String unit) {        //格式化
        String value = format(d);
        if (d != null) {
            value += (" " + unit);
        }
        return value;
    }

    /**
     * Unlike format, null gives an empty string, so the input box starts empty instead of holding
     * placeholder text.
     */
    private String formatForInput(Double d) {
        return d == null ? "" : formatValue(d);
    }

    /**
     * Only a zero fraction is dropped. 170.0 gives "170", 62.5 stays "62.5", and 1.05 stays "1.05"
     * because "05" is not all zeros.
     */
    private String formatValue(Double d) {
        // Double.toString switches to exponent form from 1.0E7 upward and below 0.001; 1.0E7
        // splits into "1" and "0E7", which does not match "0+", so it is returned unchanged.
        String s = String.valueOf(d);
        String[] tmp = s.split("\\.");
        // NaN and Infinity contain no dot and split into a single element, so this check keeps
        // them as they are.
        if (tmp.length > 1) {
            String decimal = tmp[1];
            // matches tests the whole fraction, so "0" and "00" are dropped, but "05" and "0E7"
            // are kept.
            if (decimal.matches("0+")) {
                s = tmp[0];
            }
        }
        return s;
    }
}
