/*
 * Optional step that records waist and hip measurements into the BodyInfo passed in, then moves on
 * to PerfectBodyInfoActivity. Tapping either field opens a CmPicker at the bottom of the screen.
 * The chosen number is written both into bodyInfo and into the field's text. The next button
 * checks the shown text before going on, while the nav bar's skip action goes on straight away
 * with the measurements unchanged.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.PerfectWaistAndHiplinePresenter;
import com.bm.bestrong.view.interfaces.PerfectWaistAndHiplineView;
import com.bm.bestrong.widget.CmPicker;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

public class PerfectWaistAndHiplineActivity extends BaseActivity<PerfectWaistAndHiplineView, PerfectWaistAndHiplinePresenter> implements PerfectWaistAndHiplineView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_waist)
    TextView tvWaist;
    @Bind(R.id.tv_hipline)
    TextView tvHipline;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Holds the most recently opened picker, so that the selection callback can dismiss it.
     */
    private CmPicker cmPicker;

    private BodyInfo bodyInfo;

    public static Intent getLaunchIntent(Context context, BodyInfo bodyInfo) {
        Intent intent = new Intent(context, PerfectWaistAndHiplineActivity.class);
        intent.putExtra("KEY_BODY_INFO", bodyInfo);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_waist_hipline;
    }

    /**
     * @Description :  初始化数据
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");
        // The BodyInfo comes from the previous step under the shared "KEY_BODY_INFO" key.
        bodyInfo = (BodyInfo) getIntent().getSerializableExtra("KEY_BODY_INFO");
        // 跳过数据
        nav.setRightText("跳过", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PerfectBodyInfoActivity.getLaunchIntent(getViewContext(), bodyInfo));
            }
        });
    }
    @Override
    protected PerfectWaistAndHiplinePresenter createPresenter() {
        return new PerfectWaistAndHiplinePresenter();
    }

    @OnClick({R.id.tv_waist, R.id.tv_hipline, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The check compares each field's shown text with "0". A picker callback
                // overwrites that text, so each check passes once a value other than "0" has been
                // picked.
                if (getText(tvWaist).equals("0")){
                    ToastMgr.show("请选择腰围");
                }else if (getText(tvHipline).equals("0")){
                    ToastMgr.show("请选择臀围");
                }else{
                    startActivity(PerfectBodyInfoActivity.getLaunchIntent(getViewContext(), bodyInfo));
                }
                break;
            case R.id.tv_waist:
                // A new picker is built on every tap and replaces the field. The callback reads
                // the field when it runs, so it dismisses the picker that is open then.
                cmPicker = new CmPicker(getViewContext(), new CmPicker.onNumSelected() {
                    @Override
                    public void onTimeSelect(String num) {
                        // The picked string is parsed into bodyInfo first, then shown, so the
                        // stored value and the text stay in step.
                        bodyInfo.waistline=Double.parseDouble(num);
                        tvWaist.setText(num);
                        cmPicker.dismiss();
                    }
                });
                // The picker is shown anchored to the nav bar first, and its title is set
                // afterwards.
                cmPicker.showAtBottom(nav);
                cmPicker.setTitle("腰围");
                break;
            case R.id.tv_hipline:
                cmPicker = new CmPicker(getViewContext(), new CmPicker.onNumSelected() {
                    @Override
                    public void onTimeSelect(String num) {
                        // Same flow as the waist picker, but it writes the hipline and the hip
                        // field.
                        bodyInfo.hipline=Double.parseDouble(num);
                        tvHipline.setText(num);
                        cmPicker.dismiss();
                    }
                });
                cmPicker.showAtBottom(nav);
                cmPicker.setTitle("臀围");
                break;
        }
    }
}
