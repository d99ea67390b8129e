package com.bm.bestrong.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.bestrong.R;

/**
 * @Description : 课程计划进度控件类
 * @file: ClassProgressWidget
 */

public class ClassProgressWidget extends LinearLayout {
    private Context context;
    private RelativeLayout rl_class_plan;
    private TextView tv_cuttent_class;
    private TextView tv_total_class;

    public ClassProgressWidget(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ClassProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        // Inflated with this as the root, so the layout's views are attached as children of this
        // LinearLayout.
        View root = LayoutInflater.from(context).inflate(R.layout.view_classprogresswidget, this);
        rl_class_plan = (RelativeLayout) root.findViewById(R.id.rl_class_plan);
        tv_cuttent_class = (TextView) root.findViewById(R.id.tv_cuttent_class);
        tv_total_class = (TextView) root.findViewById(R.id.tv_total_class);
    }

    public void setCircleBackgroundResource(int res) {
        rl_class_plan.setBackgroundResource(res);
    }

    public void setCurrentTextSize(int size) {
        // The int overload of setTextSize treats the value as scaled pixels (sp).
        tv_cuttent_class.setTextSize(size);
    }

    public void setTotalTextSize(int size) {
        tv_total_class.setTextSize(size);
    }

    public void setCurrentText(String text) {
        tv_cuttent_class.setText(text);
    }

    public void setTotalText(String text) {
        // The slash is added here, so the caller passes the bare number. For example, "3" and "10"
        // show as "3" and "/10".
        tv_total_class.setText("/" + text);
    }

}
