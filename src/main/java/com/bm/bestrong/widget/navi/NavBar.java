/*
 * Custom navigation bar built on TranslucentNavBar. It gives the base class its layout id and
 * status-bar color, holds its child views in @Bind fields that the matching view binder fills, and
 * exposes setters that show, hide, relabel or attach click listeners to those children. The slots
 * are a back button with an optional text or close variant, a title shown as text, image or filter
 * label, a left image or location label, left and right texts with optional icons, a bubble
 * indicator, and a row of circle tabs. Most show methods only make their slot visible, so callers
 * decide which slots appear together.
 */
package com.bm.bestrong.widget.navi;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.calmeto.views.navigation.TranslucentNavBar;

public class NavBar extends TranslucentNavBar {

    /**
     * Clickable back region. Its bound click finishes the host Activity until setBackClickListener
     * replaces that listener.
     */
    @Bind(R.id.ll_back)
    LinearLayout ivBackLayout;
    @Bind(R.id.iv_back)
    ImageView ivBackView;
    @Bind(R.id.iv_close)
    ImageView ivCloseView;
    @Bind(R.id.tv_left_text)
    TextView tvLeftText;
    @Bind(R.id.ll_back_with_text)
    LinearLayout backWithTextLayout;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_right_text)
    TextView tvRightText;
    @Bind(R.id.tv_to_right_left_text)
    TextView tvToRightLeftText;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.ll_circle)
    RelativeLayout llCircle;
    /**
     * Background set by setNaviColor, which is separate from the inherited contentView whose
     * background setNavBackground and setBackgroundAlpha change.
     */
    @Bind(R.id.rl_nav_layout)
    RelativeLayout naviLayout;
    /**
     * Holds the circle tabs. Each child must be a TextView because setSelectedCircle casts every
     * one of them.
     */
    @Bind(R.id.ll_circle_wrapper)
    LinearLayout llCircleWrapper;
    @Bind(R.id.tv_action_filter)
    TextView tvActionFilter;

    public NavBar(Context context) {
        super(context);
    }

    public NavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navi;
    }

    @Override
    protected void initView() {
        setStatusBarColorRes(R.color.view_status_color);
    }

    @Bind(R.id.bubble)
    View bubble;

    /**
     * Assumes the bar's context is an Activity. With any other context, such as a wrapping one,
     * the cast throws ClassCastException.
     */
    @OnClick(R.id.ll_back)
    public void onClick() {
        ((Activity) getContext()).finish();
    }

    /**
     * Alpha runs from 0 (invisible) to 255 (opaque), as in Drawable.setAlpha. Both inherited views
     * must have a background, or getBackground returns null and this throws.
     */
    public void setBackgroundAlpha(int alpha) {
        statusBar.getBackground().setAlpha(alpha);
        contentView.getBackground().setAlpha(alpha);
    }


    /**
     * Replaces only the content view's background, not the status bar's. A later
     * setBackgroundAlpha then applies to this new drawable.
     */
    public void setNavBackground(int res) {
        contentView.setBackgroundResource(res);
    }

    /**
     * Maps the 0–255 scale of setBackgroundAlpha onto View alpha 0–1, so the same value can be
     * passed to both. For example, 255 gives 1.0 and 128 gives about 0.50.
     */
    public void setTitleAlpha(int alpha) {
        tvTitle.setAlpha(alpha / 255f);
    }

    public void setTransparent() {
        setColor(0);
    }

    /**
     * Null or empty text keeps the previous label but still shows the view. The listener replaces
     * any earlier one, so passing null removes click handling.
     */
    public void showLeftText(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) tvLeftText.setText(text);
        tvLeftText.setVisibility(VISIBLE);
        tvLeftText.setOnClickListener(listener);
    }
    public void hideLeftText(){
        tvLeftText.setVisibility(GONE);
    }

    /**
     * Only reveals the layout and sets its listener. This listener is independent of the one on
     * the back button.
     */
    public void showBackWithText(OnClickListener listener) {
        backWithTextLayout.setVisibility(VISIBLE);
        backWithTextLayout.setOnClickListener(listener);
    }

    public void setCloseView(OnClickListener listener) {
        ivCloseView.setVisibility(VISIBLE);
        ivCloseView.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    /**
     * A resourceId of 0 skips setImageResource, so the image title shows whatever drawable it
     * already has. The text title is not hidden.
     */
    public void setImageTitle(int resourceId) {
        ivTitle.setVisibility(VISIBLE);
        if (resourceId != 0)
            ivTitle.setImageResource(resourceId);
    }

    public void setActionFilterText(String text) {
        tvActionFilter.setText(text);
    }

    /**
     * Swaps the text title for the filter label. Nothing in this class shows tvTitle again, and
     * setActionFilterText later changes only the label.
     */
    public void showActionFilter(String text, OnClickListener listener) {
        tvTitle.setVisibility(GONE);
        tvActionFilter.setVisibility(VISIBLE);
        tvActionFilter.setText(text);
        tvActionFilter.setOnClickListener(listener);
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        tvTitle.setOnClickListener(listener);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setNaviColor(int color) {
        naviLayout.setBackgroundColor(color);
    }

    public void setTitle(int textRes) {

        tvTitle.setText(textRes);
    }


    /**
     * Replaces the bound listener that finishes the Activity, because a view keeps only one click
     * listener.
     */
    public void setBackClickListener(OnClickListener backClickListener) {

        ivBackLayout.setOnClickListener(backClickListener);
    }

    public void hideBack() {
        ivBackLayout.setVisibility(View.GONE);
    }

    public void showBack() {
        ivBackLayout.setVisibility(VISIBLE);
    }

    public void setBackImage(int resourceId) {
        ivBackView.setImageResource(resourceId);
    }

    /**
     * The text goes through showLeftText, where empty text keeps the old label. The drawable needs
     * explicit bounds because setCompoundDrawables draws each drawable at its own bounds, here its
     * minimum size, placed to the left of the text.
     */
    public void setLeftTextAndImage(int resourceId, String text, OnClickListener listener) {
        tvLeftText.setVisibility(VISIBLE);
        tvLeftText.setGravity(Gravity.BOTTOM);
        showLeftText(TextUtils.isEmpty(text) ? "" : text, listener);
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeftText.setCompoundDrawables(drawable, null, null, null);

    }

    /**
     * Writes into the left text slot without making it visible.
     */
    public void setCity(String city) {
        tvLeftText.setText(city);
    }

    /**
     * Unlike showLeftText, a null listener leaves any earlier listener in place, and empty text
     * keeps the existing label.
     */
    public void setRightText(String text, OnClickListener listener) {
        tvRightText.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) tvRightText.setText(text);
        if (listener != null) {
            tvRightText.setOnClickListener(listener);
        }
    }

    public void setRightTextEnabled(boolean enabled) {
        tvRightText.setEnabled(enabled);
    }

    public void setRightText(String text) {
        tvRightText.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) tvRightText.setText(text);
    }

    public void setRightTextVisiable(boolean isVisiable) {
        tvRightText.setVisibility(isVisiable ? VISIBLE : GONE);
    }

    public void setRightTextColor(int colorRes) {
        tvRightText.setVisibility(VISIBLE);
        tvRightText.setTextColor(colorRes);
    }

    public void setRightListener(OnClickListener listener) {
        tvRightText.setOnClickListener(listener);
    }

    /**
     * Follows the same rules as setRightText: empty text keeps the label and a null listener keeps
     * the old one.
     */
    public void setLeftTextOfRightText(String text, OnClickListener listener) {
        tvToRightLeftText.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(text)) tvToRightLeftText.setText(text);
        if (listener != null) {
            tvToRightLeftText.setOnClickListener(listener);
        }
    }

    public void setLeftOfRightTextAndImage(int resourceId, String text, OnClickListener listener) {
        tvToRightLeftText.setVisibility(VISIBLE);
        setLeftTextOfRightText(TextUtils.isEmpty(text) ? "" : text, listener);
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvToRightLeftText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Replaces any compound drawables with this icon on the left side, sized to its minimum
     * dimensions.
     */
    public void setRightTextAndImage(int resourceId, String text, OnClickListener listener) {
        tvRightText.setVisibility(VISIBLE);
        setRightText(TextUtils.isEmpty(text) ? "" : text, listener);
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRightText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Icon-only variant that leaves any existing text untouched, so the text still shows beside
     * the icon.
     */
    public void setRightIcon(int resourceId) {
        tvRightText.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRightText.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Also routes bubble clicks to the same listener, so tapping the indicator acts like tapping
     * the icon.
     */
    public void setRightIcon(int resourceId, OnClickListener clickListener) {
        tvRightText.setVisibility(VISIBLE);
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRightText.setCompoundDrawables(drawable, null, null, null);
        tvRightText.setOnClickListener(clickListener);
        bubble.setOnClickListener(clickListener);
    }

    /**
     * Stores each child's index as its tag so the shared listener can tell which tab was clicked;
     * for example, the third child carries tag 2. The back button is hidden and the first tab is
     * highlighted.
     */
    public void showCircleTitle(OnClickListener listener) {
        llCircle.setVisibility(VISIBLE);
        hideBack();
        for (int i = 0; i < llCircleWrapper.getChildCount(); i++) {
            llCircleWrapper.getChildAt(i).setTag(i);
            llCircleWrapper.getChildAt(i).setOnClickListener(listener);
        }
        setSelectedCircle(0);
    }

    /**
     * The location label and the left image share one slot. This shows the label and hides the
     * image, and setLeftImage does the reverse.
     */
    public void showLocation() {
        ivLeft.setVisibility(GONE);
        tvLocation.setVisibility(VISIBLE);
    }


    public void setLocation(String text) {
        showLocation();
        tvLocation.setText(text);
    }

    /**
     * The listener is set after the text and replaces any earlier one.
     */
    public void setLocation(String text, OnClickListener listener) {
        setLocation(text);
        tvLocation.setOnClickListener(listener);
    }

    public void setLeftImage(int resId) {
        ivLeft.setVisibility(VISIBLE);
        tvLocation.setVisibility(GONE);
        ivLeft.setImageResource(resId);
    }

    public void setLeftImageListener(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }


    /**
     * Gives the child at position one color and every other child the other color. A position
     * outside the child range leaves all children in the unselected color.
     */
    public void setSelectedCircle(int position) {
        for (int i = 0; i < llCircleWrapper.getChildCount(); i++) {
            ((TextView) llCircleWrapper.getChildAt(i)).setTextColor(position == i ? 0xff98c448: 0xffffffff);
        }
    }

    public void bubble(boolean show){
        bubble.setVisibility(show?VISIBLE:GONE);
    }

}
