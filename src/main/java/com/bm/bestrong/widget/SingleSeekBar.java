/*
 * A horizontal slider view with one draggable thumb. Its position is kept as a pixel x offset,
 * mOffsetLow, for the thumb's centre, and the progress value is derived from it as (offset − half
 * thumb width) × max / usable track length. onMeasure turns the stored value defaultScreenLow into
 * that offset once the width is known. Touch events move the offset and call refresh, and onDraw
 * paints the gray track, the filled part right of the thumb, the thumb, the value text and a
 * divider line. onDraw then recomputes progressLow and reports it to the listener, unless the
 * value was last set from code.
 */
package com.bm.bestrong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bm.bestrong.R;
import com.calmeto.utils.DisplayUtil;

import java.math.BigDecimal;

/**
 * 自定义SeekBar
 * 用法：
 * 设置最大值
 * singleSeekBar.setMax();
 * 设置进度
 * singleSeekBar.setProgressLow();
 * 获取进度
 * singleSeekBar.getProgressLow();
 * 监听
 * singleSeekBar.setOnSeekBarChangeListener();
 */
@SuppressLint("DrawAllocation")
public class SingleSeekBar extends View {
    private static final String TAG = "SingleSeekBar";//日志输出标志

    /**
     * 正常状态
     */
    private static final int[] STATE_NORMAL = {};
    /**
     * 选中状态
     */
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed, android.R.attr.state_window_focused,};

    private Drawable notScrollBarBg; // 进度条背景图片
    private Drawable hasScrollBarBg; // 进度条选中状态图片
    private Drawable mThumbLow; // 滑块图片
    private Drawable mThumbHigh;

    private int mScollBarWidth; // 进度条长度 也是控件的长度
    private int mScollBarHeight; // 进度条的高度
    private int mThumbWidth; // 滑块宽度
    private int mThumbHeight; // 滑块高度

    /**
     * Centre x of the thumb in pixels; touch handling keeps it between mThumbWidth / 2 and
     * mThumbWidth / 2 + mDistance.
     */
    private double mOffsetLow = 0; // 低端滑块实时偏移值 距离左侧也是左侧的距离
    /**
     * Set only in onMeasure and 0 before the first measure, which getProgressLow checks for before
     * dividing by it.
     */
    private int mDistance = 0;// 有效进度条长度， 去除了两边的高端滑块的宽度
    /**
     * The thumb is drawn below this band, and onDraw paints the value text and divider line inside
     * it at fixed pixel y positions.
     */
    private int mThumbMarginTop = DisplayUtil.dip2px(getContext(), 25); // 低端滑块距离顶部高度
    /**标志当前触摸区域
     * 0-无效区域
     * 1-低进度滑块区域
     * 2-高进度滑块区域
     * 3-低端无效区域
     * 4-高端无效区域*/
    private int mFlag = CLICK_INVAILD;
    private int max = 100;//进度条最大值

    /**
     * Progress in 0..max units. It is the value that onMeasure and setProgressLow convert into
     * mOffsetLow, and dragging writes it back.
     */
    private double defaultScreenLow = 0; // 屏幕值百分比/原始高低值 低
    private double defaultScreenHigh = 100;// 屏幕值百分比/原始高低值 高
    private boolean isEdit = false;//该变量用于标识进度是否由代码设置，若是，则不回调进度变化监听器

    private static final int CLICK_INVAILD = 0;//无效区域
    private static final int CLICK_ON_LOW = 1;//在低端滑块上
    private static final int CLICK_ON_HIGH = 2;//在高端滑块上
    private static final int CLICK_IN_LOW_AREA = 3;//低端无效区域
    private static final int CLICK_IN_HIGH_AREA = 4;//高端无效区域
    private static final int CLICK_OUT_AREA = 5; // 超出



    /**
     * Last value computed in onDraw, truncated to int after rounding to two decimals.
     */
    private  int progressLow;

    /**
     * 构造函数
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SingleSeekBar(Context context, AttributeSet attrs, int defStyle) {
        // The track and thumb sizes come from fixed dp values. The track width read from the
        // drawable here is replaced by the measured width in onMeasure.
        super(context, attrs, defStyle);

        Resources r = this.getResources();

        notScrollBarBg = r.getDrawable(R.drawable.scrollgray_bg); // no
        hasScrollBarBg = r.getDrawable(R.drawable.btn_tag_bg); // has
        mThumbLow = r.getDrawable(R.mipmap.seekbarpressure_thumb); // thumb_all
        mThumbHigh = r.getDrawable(R.mipmap.seekbarpressure_thumb); // thumb_all

        // Starts both thumbs in the non-pressed look before any touch arrives.
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL); // 分别设置此处

        mScollBarWidth = notScrollBarBg.getIntrinsicWidth(); // 固有宽度 总长度
        mScollBarHeight = DisplayUtil.dip2px(getContext(), 6);
        mThumbWidth = DisplayUtil.dip2px(getContext(), 25);
        mThumbHeight = DisplayUtil.dip2px(getContext(), 25);


    }

    public SingleSeekBar(Context context) {
        this(context, null);
    }

    public SingleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the measure-spec size whatever its mode, and the height is fixed to thumb
        // height plus top margin, ignoring the height spec.
        mScollBarWidth = this.measureWidth(widthMeasureSpec);

        mOffsetLow = mThumbWidth / 2;
        mDistance = mScollBarWidth - mThumbWidth;

        // Example: width 300 px and thumb 75 px give mDistance 225. With defaultScreenLow 40 and
        // max 100 this is 40 / 100 × 225 = 90, plus 75 / 2 = 37 (integer division), so the offset
        // is 127.
        mOffsetLow = (formatDouble(defaultScreenLow / max * mDistance) + mThumbWidth / 2);

        setMeasuredDimension(mScollBarWidth, mThumbHeight + mThumbMarginTop);
    }

    /**
     * Returns only the spec size, so under wrap_content the view takes all the width offered.
     */
    private int measureWidth(int pWidthMeasureSpec) {
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);// 得到尺寸

        return widthSize;
    }

    @SuppressWarnings("unused")
    private int measureHeight(int pHeightMeasureSpec) {
        int result = 100;
        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);// 得到模式
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);// 得到尺寸

        switch (heightMode) {
            // 仅在EXACTLY模式下使用指定尺寸
            case MeasureSpec.EXACTLY:
                result = heightSize;
                break;
        }

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置文字的属性
        Paint text_Paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_Paint.setTextAlign(Paint.Align.CENTER);//文字居中
        text_Paint.setColor(getContext().getResources().getColor(R.color.colorPrimaryDark));//字体颜色
        text_Paint.setTextSize(DisplayUtil.sp2px(getContext(),14));//字体大小

        // 设置画线参数
        Paint linePaint =  new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(DisplayUtil.dip2px(getContext(),1));
        linePaint.setColor(Color.parseColor("#f2f2f2"));
        // 绘制进度条的bound
        int trackTop = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight / 2;
        int trackBottom = trackTop + mScollBarHeight;

        // The gray track runs from half a thumb in from each edge, so the thumb centre's two end
        // positions sit exactly at the track ends.
        notScrollBarBg.setBounds(mThumbWidth / 2, trackTop, mScollBarWidth
                - mThumbWidth / 2, trackBottom);// 设置边界
        notScrollBarBg.draw(canvas);// 绘制进度条


        // The filled drawable runs from the thumb centre to the right end, so the highlighted part
        // is the portion to the right of the thumb.
        hasScrollBarBg.setBounds((int) mOffsetLow, trackTop, mScollBarWidth
                - mThumbWidth / 2, trackBottom);
        hasScrollBarBg.draw(canvas);
        // 绘制滑块的bound 低端
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2), mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2),mThumbHeight + mThumbMarginTop);
        mThumbLow.draw(canvas);


        // 当前选中数值
        progressLow = (int) formatDouble((mOffsetLow - mThumbWidth / 2) * max / mDistance);//当前滑块的进度值 = 当前滑块的进度条长度/总进度条长度 * 总进度值
        // 绘制文字
        canvas.drawText(""+progressLow, (int)mOffsetLow, 40, text_Paint);
        canvas.drawLine(0, 60, mScollBarWidth, 60, linePaint);
        // Runs on every draw, not just on drags, so any invalidate reports the current value while
        // isEdit is false.
        if(mBarChangeListener != null && !isEdit){//监听器不为空，并且是滑动的滑块，而不是你随便更改设置的进度值时才会调用
            mBarChangeListener.onProgressChanged(this, progressLow);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onProgressBefore is called and isEdit cleared only when a listener is set. Without a
        // listener, isEdit stays as setProgressLow left it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // 选中了触摸模式
            if(mBarChangeListener != null){//条件进入，手动滑动的时候，就是按下的时候，则表示改变了isEdit的值
                mBarChangeListener.onProgressBefore();
                isEdit = false;
            }

            mFlag = getAreaFlag(event);

            if (mFlag ==  CLICK_ON_LOW) { // 选中低进度滑块
                mThumbLow.setState(STATE_PRESSED);

            } else if (mFlag == CLICK_ON_HIGH) { // 选中高进度滑块
                mThumbHigh.setState(STATE_PRESSED);

            } else { // 进行无效区域的判断
                if (mFlag == CLICK_IN_LOW_AREA) { // 选中低端无效区域
                    mThumbLow.setState(STATE_PRESSED);

                    if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) { // 超出左边界
                        mOffsetLow = mThumbWidth / 2;

                    } else if (event.getX() > (mScollBarWidth - mThumbWidth / 2)) { // 超出右边界
                        mOffsetLow = mThumbWidth / 2+mDistance;

                    } else {
                        mOffsetLow = formatDouble(event.getX());
                    }



                }
            }

            refresh();

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) { //移动
            // Clamps x into the thumb-centre range. Example with width 300 and thumb 75: x 10
            // becomes 37, and x 280 (at least 263) becomes 37 + 225 = 262. Other x values are used
            // as given, rounded to two decimals.
            if (mFlag == CLICK_ON_LOW) { // 选中低进度滑块

                if (event.getX() < 0 || event.getX() <= mThumbWidth / 2) { // 超出左边界

                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= (mScollBarWidth - mThumbWidth / 2)) { // 低进度滑动赶上了高进度滚动
                    mOffsetLow = mThumbWidth / 2+mDistance;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                }
                // Writing the value back means a later onMeasure, for example after a size change,
                // puts the thumb where it was dragged rather than where code last set it.
                defaultScreenLow = (mOffsetLow - mThumbWidth / 2) * max / mDistance;
             }

            refresh();

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {//松开
                mThumbLow.setState(STATE_NORMAL);
                mThumbHigh.setState(STATE_NORMAL);
                if(mBarChangeListener!=null){
                    mBarChangeListener.onProgressAfter();
                }
        }

        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }


    /**
     * 获得当前触摸区域
     * @param pEvent
     * @return
     */
    public int getAreaFlag(MotionEvent pEvent) {
        int top = mThumbMarginTop; // 滑块距离顶部高度
        int bottom = mThumbMarginTop + mThumbHeight; // 滑块底部距离顶部高度

        if ((pEvent.getY() >= top) && (pEvent.getY() <= bottom) // 判断是否在滑块内
                && (pEvent.getX() >= mOffsetLow - mThumbWidth / 2)
                && (pEvent.getX() <= mOffsetLow + mThumbWidth / 2)) {
            return CLICK_ON_LOW;

        }  else if ((pEvent.getX() >= 0) && (pEvent.getX() <= mScollBarWidth)
                && (pEvent.getY() >= top) && (pEvent.getY() <= bottom)) {

            return CLICK_INVAILD;

        } else
            return CLICK_OUT_AREA;

    }

    private void refresh() {

        invalidate();

    }

    /**
     * Neither redraws nor recomputes the offset. Set it before setProgressLow so the offset uses
     * the new max, or let the next onMeasure apply it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    /**
     * 设置低进度条的当前值, 范围：0~max
     *
     * @param progressLow
     */

    public void setProgressLow(double progressLow) {
        // Before the first measure mDistance is 0, so the offset is half a thumb. onMeasure later
        // recomputes it from defaultScreenLow. Setting isEdit keeps the listener silent until the
        // next ACTION_DOWN.
        this.defaultScreenLow = progressLow;

        mOffsetLow = (formatDouble(defaultScreenLow / max * mDistance) + mThumbWidth / 2);
        isEdit = true;
        refresh();

    }

    /**
     * 设置高进度条的当前值, 范围：0~max
     *
     * @param progressHigh
     */
    public void setProgressHigh(double progressHigh) {


        // Like setProgressLow, it sets isEdit, so the redraw it causes does not call the listener.
        this.defaultScreenHigh = progressHigh;
        isEdit = true;
        refresh();

    }

    public int getProgressLow() {
        // Before measurement it returns the stored value truncated. After that it uses the same
        // formula as onDraw.
        if (mDistance == 0) {
            return (int) defaultScreenLow;
        }
        return (int) formatDouble((mOffsetLow - mThumbWidth / 2) * max / mDistance);
    }

    /**
     * 设置监听器
     */

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener mListener) {

        this.mBarChangeListener = mListener;

    }

    /**
     * 保留两位小数
     *
     * @param pDouble
     * @return
     */
    public static double formatDouble(double pDouble) {
        // Rounds half up to two decimals, so 90.456 becomes 90.46. Callers that cast to int then
        // drop the fraction.
        BigDecimal bd = new BigDecimal(pDouble);
        // 四舍五入
        BigDecimal bd1 = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        pDouble = bd1.doubleValue();
        return pDouble;
    }

    /**
     * 实现自己的需要实现的监听事件 对外
     */
    public interface OnSeekBarChangeListener {
        // 进度改变
        void onProgressChanged(SingleSeekBar seekBar,double progress);

        /**
         * Called on each ACTION_DOWN when a listener is set.
         */
        void onProgressBefore();

        /**
         * Called on ACTION_UP or ACTION_CANCEL.
         */
        void onProgressAfter();

    }

    private OnSeekBarChangeListener mBarChangeListener;


    /**
     * Does not invalidate. The new drawables are first used on the next onDraw.
     */
    public void setScrollBarBg(Drawable hasScrollBarBg, Drawable notScrollBarBg){
        this.hasScrollBarBg = hasScrollBarBg;
        this.notScrollBarBg = notScrollBarBg;
    }
}
