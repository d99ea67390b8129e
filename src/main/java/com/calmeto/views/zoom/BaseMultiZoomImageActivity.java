/*
 * Shows a list of image addresses as swipeable pinch-zoom pages with optional dot indicators.
 * setContentView nests the subclass layout inside a shared base layout. init then finds the pager,
 * reads the subclass data and, only when there is at least one image, builds one Glide-loaded
 * PinchImageView per address (plus one indicator each, if shown), attaches the adapter and page
 * listener, and jumps to the initial page. The adapter serves these prebuilt views by index, while
 * the listener keeps only the current page's dot selected and forwards each change to
 * onPageChanged. Tapping any image finishes the activity.
 */
package com.calmeto.views.zoom;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.calmeto.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiZoomImageActivity<V extends BaseView, T extends BasePresenter<V>> extends BaseActivity<V, T> implements View.OnClickListener {

    protected ViewGroup parent;
    protected ViewPager vp_ads;
    protected ViewGroup ll_dots;

    private List<View> dots;
    private List<PinchImageView> imageViews;

    /**
     * Passed to setCurrentItem and, with indicators shown, used directly as an index into dots, so
     * it must lie in 0..count-1.
     */
    private int position; // ViewPager初始的位置
    private List<String> images;
    private int count = 0; // viewPager的item数量

    protected abstract int getInitPosition(); // 初始的位置

    protected abstract List<String> getData(); // 图片数据

    protected abstract boolean showIndicators(); // 是否显示指示器

    protected abstract int getContentLayoutId(); // 子类的布局

    protected abstract ViewGroup getIndicatorContainer(); // 指示器的容器

    protected abstract View getIndicator(); // 指示器

    protected int getCount() {
        return count;
    }

    protected ViewGroup getContainer() {
        return parent;
    }

    // 当前显示的图片对象
    protected Bitmap getCurrentBitmap() {
        // imageViews only exists after init found at least one image, so this needs a non-empty
        // data list.
        PinchImageView imageView = imageViews.get(vp_ads.getCurrentItem());
        imageView.setDrawingCacheEnabled(true);
        return imageView.getDrawingCache();
    }

    protected void onPageChanged(int position, int count) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_multi_zoom_image_base;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The layoutResID argument is not used: the base layout is always inflated, and the view
        // from getContentLayoutId is added into its container view.
        View content = LayoutInflater.from(this).inflate(R.layout.act_multi_zoom_image_base, null);
        View child = LayoutInflater.from(this).inflate(getContentLayoutId(), null);
        ViewGroup ll = (ViewGroup) content.findViewById(R.id.container);
        ll.addView(child);
        setContentView(content);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initViews();
        initData();
        // With a null or empty list the pager gets no adapter and the view lists stay unset.
        if (count > 0) {
            initChildViews();
            initViewPager();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void initViews() {
        parent = (ViewGroup) findViewById(R.id.parent);
        vp_ads = (ViewPager) findViewById(R.id.vp_ads);
        ll_dots = getIndicatorContainer();
    }

    private void initData() {
        position = getInitPosition();
        images = getData();
        // A null list counts as zero images.
        count = images == null ? 0 : images.size();
    }

    private void initChildViews() {
        imageViews = new ArrayList<>();
        dots = new ArrayList<>();

        // Indicators are added in image order, so dots.get(i) belongs to page i.
        if (showIndicators()) {
            for (int i = 0; i < count; i++) {
                View indicator = getIndicator();
                ll_dots.addView(indicator);
                dots.add(indicator);
            }
        }

        for (int i = 0; i < count; i++) {
            PinchImageView imageView = new PinchImageView(this);
            Glide.with(this).load(images.get(i)).into(imageView);
            imageView.setOnClickListener(this);
            imageViews.add(imageView);
        }
    }

    private void initViewPager() {
        vp_ads.setAdapter(new MultiImagesAdapter());
        vp_ads.addOnPageChangeListener(new MultiImagesPageChangedListener());
        vp_ads.setCurrentItem(position);

        if (showIndicators()) dots.get(position).setSelected(true);
    }

    class MultiImagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view is returned as the page object, which lets isViewFromObject
            // compare by identity. destroyItem removes it from the container so it can be added
            // again later.
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    class MultiImagesPageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            if (showIndicators()) {
                for (int i = 0; i < count; i++) {
                    // Example: count 3, selecting page 1 deselects dots 0 and 2 and selects dot 1.
                    dots.get(i).setSelected(i == position);
                }
            }

            onPageChanged(position, count);
        }
    }

}
