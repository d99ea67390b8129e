/*
 * Collects sex and height as the first step of a profile flow, then hands the result to the weight
 * step. init creates an empty BodyInfo, fills in defaults and sets up the height ruler. Moving the
 * ruler updates the shown height and the stored height. The boy and girl rows switch the highlight
 * and set sex, and the next button passes the same BodyInfo object to PerfectWeightActivity.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfo;
import com.bm.bestrong.presenter.PerfectSexAndHeightPresenter;
import com.bm.bestrong.view.interfaces.PerfectSexAndHeightView;
import com.bm.bestrong.widget.RulerView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class PerfectSexAndHeightActivity extends BaseActivity<PerfectSexAndHeightView, PerfectSexAndHeightPresenter> implements PerfectSexAndHeightView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.iv_boy)
    ImageView ivBoy;
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    @Bind(R.id.ll_boy)
    LinearLayout llBoy;
    @Bind(R.id.iv_girl)
    ImageView ivGirl;
    @Bind(R.id.tv_girl)
    TextView tvGirl;
    @Bind(R.id.ll_girl)
    LinearLayout llGirl;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.ruler)
    RulerView ruler;
    @Bind(R.id.tv_next)
    TextView tvNext;

    /**
     * Created fresh in init and changed by both the ruler callback and the click handler; it is
     * the object handed on to the next screen.
     */
    private BodyInfo bodyInfo;

    /**
     * Carries no extras, because this screen starts the flow and builds its own BodyInfo.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PerfectSexAndHeightActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_perfect_sex_height;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("完善资料");
        bodyInfo = new BodyInfo();
        // 尺子初始化
        ruler.setStartValue(150);//设置最小测量值
        ruler.setEndValue(220);//设置最大测量值
        ruler.setOriginValue(160);//设置刻度起始值
        ruler.setPartitionWidthInDP(100.0F);//设置刻度间隔
        ruler.setPartitionValue(5);//设置大刻度间隔值
        ruler.setSmallPartitionCount(5);//设置小刻度个数
        ruler.setmValue(160);//设置当前的状态值
        // The ruler reports a value in two parts, and both the label and the height use their sum:
        // integerPart 170 and floatPart 5 give the text "175" and a height of 175.0.
        ruler.setValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(int integerPart, int floatPart) {
                tvHeight.setText("" + (integerPart + floatPart));
                // Parses the same summed string, so the stored height always matches the label's
                // text.
                bodyInfo.height=Double.parseDouble(""+(integerPart+floatPart));
            }
        });
        // These defaults match the ruler's start value of 160 set above. Tapping next without
        // touching the ruler or the rows therefore still sends "男" and 160.0.
        bodyInfo.sex = "男";
        bodyInfo.height = 160.0;
    }

    @Override
    protected PerfectSexAndHeightPresenter createPresenter() {
        return new PerfectSexAndHeightPresenter();
    }

    /**
     * One handler serves the three clickable views, and the switch on the view id decides what
     * happens.
     */
    @OnClick({R.id.tv_next, R.id.ll_boy, R.id.ll_girl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The BodyInfo built so far travels to the weight step inside the launch intent.
                startActivity(PerfectWeightActivity.getLaunchIntent(getViewContext(), bodyInfo));
                break;
            // Choosing boy turns the boy row white-on-primary and sets the girl row back to
            // black-on-background, so only one row looks selected at a time.
            case R.id.ll_boy:
                ivBoy.setImageResource(R.mipmap.icon_boy_white);
                // ARGB values: 0xffffffff is opaque white and 0xff000000 is opaque black.
                tvBoy.setTextColor(0xffffffff);
                llBoy.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                ivGirl.setImageResource(R.mipmap.icon_girl_black);
                tvGirl.setTextColor(0xff000000);
                llGirl.setBackgroundColor(getResources().getColor(R.color.activity_background_color));
                bodyInfo.sex="男";
                break;
            // Mirrors the boy case with the roles swapped, and stores "女" as the sex.
            case R.id.ll_girl:
                ivBoy.setImageResource(R.mipmap.icon_boy_black);
                tvBoy.setTextColor(0xff000000);
                llBoy.setBackgroundColor(getResources().getColor(R.color.activity_background_color));
                ivGirl.setImageResource(R.mipmap.icon_girl_white);
                tvGirl.setTextColor(0xffffffff);
                llGirl.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                bodyInfo.sex="女";
                break;
        }
    }

}
