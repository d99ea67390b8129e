/*
 * A bottom PopupWindow subclass for setting a run goal as a distance, a duration or a calorie
 * amount, or for choosing no goal. The three mode methods setDistance, setTime and setKcal each
 * mark their own tab as selected, set the hint text and re-bind the shared add and reduce buttons
 * to their own counter. As a result only one counter moves at a time, while each keeps its value
 * across mode switches. Confirm sends the current TargetType and the displayed text to
 * onTargetSetComplete. showAtBottom dims the activity window to half alpha and the dismiss
 * listener restores it, so the context must be a BaseActivity.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.TimeUtil;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.MoneyOperation;

public class SetRunTargetPopWindow extends PopupWindow {
    private Context mContext;
    private TextView tvDistance;
    private TextView tvTime;
    private TextView tvKcal;
    private ImageView ivReduce;
    private ImageView ivAdd;
    private ImageView ivClose;
    private TextView tvTarget;
    private TextView tvSure;
    private TextView tvHint;
    private TextView tvNoTarget;
    private Typeface typeface;
    /**
     * Tracks the active mode; the constructor sets it to None, but init ends by calling
     * setDistance, so a freshly built window starts in Distance.
     */
    private TargetType targetType;

    //距离
    private double distanceTarget = 5;
    //时间的秒数
    private int timeTarget = 30 * 60;
    //卡路里
    private int kCalTarget = 300;

    public void setOnTargetSetComplete(SetRunTargetPopWindow.onTargetSetComplete onTargetSetComplete) {
        this.onTargetSetComplete = onTargetSetComplete;
    }

    private onTargetSetComplete onTargetSetComplete;

    /**
     * toString returns the display label given to each constant, not the constant's name.
     */
    public enum TargetType {
        None("不设定目标"), Distance("距离"), Time("时间"), Kcl("卡路里");
        private String value;

        TargetType(String str) {
            value = str;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public interface onTargetSetComplete {
        void onTargetSetComplete(TargetType type, String target);
    }


    /**
     * Loads the condensed font from assets before init runs, because init applies it to the value
     * and tab views.
     */
    public SetRunTargetPopWindow(Context context) {
        super(context);
        targetType = TargetType.None;
        mContext = context;
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DINCondensed.ttf");
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_set_target_popwindow, null);
        tvDistance = (TextView) view.findViewById(R.id.tv_distance);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvKcal = (TextView) view.findViewById(R.id.tv_kcal);
        ivReduce = (ImageView) view.findViewById(R.id.iv_reduce);
        ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTarget = (TextView) view.findViewById(R.id.tv_target);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvNoTarget = (TextView) view.findViewById(R.id.tv_noTarget);
        //使用特殊字体
        tvDistance.setTypeface(typeface);
        tvTime.setTypeface(typeface);
        tvKcal.setTypeface(typeface);
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDistance();
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTime();

            }
        });
        tvKcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setKcal();
            }
        });
        // Sets the type to None only when a listener exists, and passes along whatever text the
        // last active mode displayed.
        tvNoTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTargetSetComplete != null) {
                    targetType = TargetType.None;
                    onTargetSetComplete.onTargetSetComplete(targetType, tvTarget.getText().toString());
                }
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reports the last chosen mode together with the text on screen, which is already
        // formatted for that mode: distance through MoneyOperation, time through
        // TimeUtil.secToTime, calories as a plain integer.
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTargetSetComplete != null) {
                    onTargetSetComplete.onTargetSetComplete(targetType, tvTarget.getText().toString());
                }
                dismiss();
            }
        });
        tvTarget.setTypeface(typeface);


        setContentView(view);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获得焦点
        setFocusable(true);
        //设置背景透明
        setBackgroundDrawable(new ColorDrawable(0));
        //设置以外可点击
        setOutsideTouchable(true);
        // Restores full alpha on every dismissal path, undoing the dimming applied by
        // showAtBottom.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha((BaseActivity) mContext, 1f);
            }
        });
        //设置动画
        setAnimationStyle(R.style.anim_style);
        //默认设定距离
        setDistance();
    }

    /**
     * Each call replaces the add and reduce listeners rather than adding to them; the distance
     * counter starts at 5 and moves in steps of 0.25.
     */
    public void setDistance() {
        targetType = TargetType.Distance;
        tvDistance.setSelected(true);
        tvTime.setSelected(false);
        tvKcal.setSelected(false);
        tvHint.setText("设定跑步距离（公里）");
        tvTarget.setText(MoneyOperation.format(distanceTarget));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distanceTarget += 0.25;
                tvTarget.setText(MoneyOperation.format(distanceTarget));
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at or below 1, so from 1.25 one tap reaches 1.0 and further taps do
                // nothing; the add button has no upper bound.
                if (distanceTarget <= 1) return;
                distanceTarget -= 0.25;
                tvTarget.setText(MoneyOperation.format(distanceTarget));
            }
        });
    }

    public void setTime() {
        targetType = TargetType.Time;
        tvDistance.setSelected(false);
        tvTime.setSelected(true);
        tvKcal.setSelected(false);

        tvHint.setText("设定跑步时长（分钟）");
        tvTarget.setText(TimeUtil.secToTime(timeTarget) + "");
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is held in seconds, starting at 1800, and each tap adds five
                // minutes.
                timeTarget += 5 * 60;
                tvTarget.setText(TimeUtil.secToTime(timeTarget) + "");
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reduce only acts above 600 seconds; for example, 900 drops to 600, after which
                // the value stays at 600.
                if (timeTarget > 10 * 60) {
                    timeTarget -= 5 * 60;
                    tvTarget.setText(TimeUtil.secToTime(timeTarget) + "");
                }
            }
        });
    }

    public void setKcal() {
        targetType = TargetType.Kcl;
        tvDistance.setSelected(false);
        tvTime.setSelected(false);
        tvKcal.setSelected(true);

        tvHint.setText("设定消耗的能量（千卡）");
        tvTarget.setText(kCalTarget + "");
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calorie counter starts at 300 and moves in steps of 50.
                kCalTarget += 50;
                tvTarget.setText(kCalTarget + "");
            }
        });
        ivReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From 100 one tap gives 50; at 50 the value no longer changes.
                if (kCalTarget > 50) {
                    kCalTarget -= 50;
                    tvTarget.setText(kCalTarget + "");
                }
            }
        });
    }

    //获取目标
    public String getTarget() {
        // Returns the displayed text rather than a number; the typed getters below return the raw
        // counters instead.
        return tvTarget.getText().toString();
    }

    public double getDistanceTarget() {
        return distanceTarget;
    }

    public int getTimeTarget() {
        return timeTarget;
    }

    public int getKCalTarget() {
        return kCalTarget;
    }

    public void showAtBottom(View parent) {
        // Dims the activity before showing; the cast requires the popup's context to be a
        // BaseActivity.
        setWindowAlpha((BaseActivity) mContext, 0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clamps alpha into the range 0 to 1, then writes it back through setAttributes so the
     * activity window picks up the change.
     */
    private void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (bgAlpha < 0) {
            bgAlpha = 0;
        } else if (bgAlpha > 1) {
            bgAlpha = 1;
        }
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
