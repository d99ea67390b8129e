/*
 * Builds the recipe home screen as one vertical RecyclerView whose adapter carries an inflated
 * header. The header holds a banner, two entry rows, a horizontal list of recommended recipes and
 * a horizontal list of categories. init must inflate the header first, because initMenu adds it to
 * the adapter and the remaining steps configure views inside it. Results come back through the
 * MenuView callbacks, each refilling the banner or one of the lists. Taps open the recipe,
 * category, recommendation or guide screens.
 */
package com.bm.bestrong.view.course.menu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ClassificationMenuAdapter;
import com.bm.bestrong.adapter.MenuClassificationAdapter;
import com.bm.bestrong.adapter.MenuIntroduceAdapter;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.module.bean.MenuBannerBean;
import com.bm.bestrong.module.bean.MenuClassificationBean;
import com.bm.bestrong.module.bean.MenuIntroduceBean;
import com.bm.bestrong.presenter.MenuPresenter;
import com.bm.bestrong.utils.BannerUtils;
import com.bm.bestrong.utils.GlideImageLoader;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.utils.SpacesItemDecoration;
import com.bm.bestrong.utils.UserHelper;
import com.bm.bestrong.view.interfaces.MenuView;
import com.bm.bestrong.view.mine.SHBBPWelcomeActivity;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BaseInnerViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment<MenuView, MenuPresenter> implements MenuView {

    @Bind(R.id.menu_recycler_view)
    RecyclerView menuRecyclerView;

    /**
     * Adapter for the main vertical list of pushed menu groups; its adapter position 0 is the
     * header, so data indexes are one less.
     */
    private MenuClassificationAdapter adapter;

    private View headView;

    private ClassificationMenuAdapter classificationMenuAdapter;

    private MenuIntroduceAdapter menuIntroduceAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fr_menu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initHeader must come first: initMenu and the later steps read headView and viewHolder,
        // which would otherwise still be null.
        initHeader();
        initMenu();

        initBanner();
        initIntroduce();
        initClassificationMenu();
    }

    private void initHeader() {
        // Inflated with a null parent, so the layout params of the header's root are not resolved
        // against the RecyclerView.
        headView = LayoutInflater.from(getViewContext()).inflate(R.layout.view_menu_header, null);
        viewHolder = new HeaderViewHolder(headView);


    }

    /**
     * Holder for the header's views, assigned only by initHeader.
     */
    private HeaderViewHolder viewHolder;

    private void initIntroduce() {
        menuIntroduceAdapter = new MenuIntroduceAdapter(getViewContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.dinnerRecycleView.setHasFixedSize(true);
        viewHolder.dinnerRecycleView.setLayoutManager(layoutManager);
        viewHolder.dinnerRecycleView.addItemDecoration(new SpacesItemDecoration(10));
        viewHolder.dinnerRecycleView.setAdapter(menuIntroduceAdapter);

        menuIntroduceAdapter.setOnItemClickListener(new MenuIntroduceAdapter.onMenuIntroduceClick() {
            @Override
            public void onMenuIntroduceClick(int position) {
                // The recommendId is turned into a String by concatenation, and the item's
                // cookname is passed along as the title.
                startActivity(RecommendDietActivity.getLaunchIntent(getViewContext(),
                        "" + menuIntroduceAdapter.getItem(position).getRecommendId(), menuIntroduceAdapter.getItem(position).getCookname()));
            }
        });
    }

    private void initBanner() {
        // Only the indicator position is set here; the images and the click listener are supplied
        // later by obtainBannerList.
        viewHolder.vBanner.setIndicatorGravity(BannerConfig.CENTER);
    }


    private void initClassificationMenu() {

        classificationMenuAdapter = new ClassificationMenuAdapter(getViewContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.ryClassificationMenu.setHasFixedSize(true);
        viewHolder.ryClassificationMenu.addItemDecoration(new SpacesItemDecoration(10));
        viewHolder.ryClassificationMenu.setLayoutManager(layoutManager);
        viewHolder.ryClassificationMenu.setAdapter(classificationMenuAdapter);

        classificationMenuAdapter.setOnItemClickListene(new ClassificationMenuAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // the last item is the "more" entry appended in obtainCookbookTypesList
                if (position == classificationMenuAdapter.getData().size() - 1) {
                    startActivity(ClassifiedMenuActivity.getLaunchIntent(getViewContext()));
                } else {
                    // Category taps open MenuTypeActivity with the type name, the typeId as a
                    // String, 1 and false; pushed-menu header taps below pass true instead.
                    startActivity(MenuTypeActivity.getLauncher(getViewContext(), classificationMenuAdapter.getData().get(position).getTypeName(),
                            "" + classificationMenuAdapter.getData().get(position).getTypeId(), 1, false));
                }
            }
        });
    }

    private void initMenu() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getViewContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        menuRecyclerView.setLayoutManager(layoutManager);

        adapter = new MenuClassificationAdapter(getViewContext());
        adapter.addHeaderView(headView);
        menuRecyclerView.setAdapter(adapter);

        // positions include the header view, hence the offset of 1
        adapter.setOnHeadAndImageClickListener(new MenuClassificationAdapter.onHeadAndImageClick() {
            @Override
            public void onHeaderClick(int position) {
                // For example, a header tap at adapter position 3 reads data item 2, because
                // position 0 is the header row itself.
                startActivity(MenuTypeActivity.getLauncher(getViewContext(), adapter.getData().get(position - 1).getPushTitle(), "" + adapter.getData().get(position - 1).getPushId(), 1, true));
            }

            @Override
            public void onImageClick(int parentPosition, int childPosition) {
                // parentPosition is offset for the header as above, while childPosition indexes
                // the group's own list directly, so (2, 0) opens the first recipe of data item 1.
                startActivity(MenuDetailActivity.getLauncher(getViewContext(), adapter.getData().get(parentPosition - 1).list
                        .get(childPosition).getCookname(), "" + adapter.getData().get(parentPosition - 1).list.get(childPosition).getCookbookId()));
            }
        });
    }


    @Override
    protected MenuPresenter createPresenter() {
        return new MenuPresenter();
    }


    @Override
    public void obtainBannerList(final List<MenuBannerBean> list) {


        // The listener captures this list, so tapping banner page i opens list entry i, which
        // matches the image order built below.
        viewHolder.vBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MenuBannerBean banner = list.get(position);
                BannerUtils.enterToPage(getViewContext(), banner.getTitle(), banner.getLinkType(), banner.linkId, banner.linkName, banner.linkId2, banner.getContent(), banner.getImg());
            }
        });
        // Image URLs are built in list order, with each stored path turned into a complete public
        // URL.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            images.add(ImageUrl.getPublicSpaceCompleteUrl(list.get(i).getImg()));
        }
        // The loader is set again on every call before start() shows the new images.
        viewHolder.vBanner.setImages(images).setImageLoader(new GlideImageLoader()).start();
    }

    @Override
    public void obtainRecommendCookbookList(List<MenuIntroduceBean> list) {
        menuIntroduceAdapter.replaceAll(list);
        // The count comes from the same list right after the data is replaced, so the two stay in
        // step.
        menuIntroduceAdapter.setDataCount(list.size());
    }

    @Override
    public void obtainPushMenuList(List<MenuClassificationBean> list) {
        adapter.replaceAll(list);
    }

    @Override
    public void obtainCookbookTypesList(List<ClassifiedMenuBean> list) {
        // Working on a copy keeps the trailing null out of the caller's list.
        List<ClassifiedMenuBean> tempList = new ArrayList<>();
        if (list.size() > 0) {
            tempList.addAll(list);
        }
        // The null entry is the "more" slot: with 5 categories the adapter holds 6 items, and a
        // tap on position 5 opens ClassifiedMenuActivity. An empty list still yields that single
        // "more" item.
        tempList.add(null);
        classificationMenuAdapter.replaceAll(tempList);
    }


    /**
     * Wraps the inflated header view; its fields and onViewClicked are wired by
     * MenuFragment$HeaderViewHolder$$ViewBinder.
     */
    class HeaderViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.v_banner)
        Banner vBanner;
        @Bind(R.id.ll_menu_guide)
        LinearLayout llMenuGuide;
        @Bind(R.id.ll_classified_menu)
        LinearLayout llClassifiedMenu;
        @Bind(R.id.dinner_recycle_view)
        RecyclerView dinnerRecycleView;
        @Bind(R.id.ry_classification_menu)
        RecyclerView ryClassificationMenu;

        public HeaderViewHolder(View view) {
            super(view);
        }

        @OnClick({R.id.ll_menu_guide, R.id.ll_classified_menu, R.id.rl_view_more})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll_menu_guide:
                    // Any getHasBodydata value other than "1" sends the user to
                    // SHBBPWelcomeActivity; only "1" opens the menu guide.
                    if (!UserHelper.getUser().getHasBodydata().equals("1")) {
                        startActivity(SHBBPWelcomeActivity.getLaunchIntent(getViewContext()));
                    } else {
                        startActivity(MenuGuideActivity.getLaunchIntent(getViewContext()));
                    }
                    break;
                case R.id.ll_classified_menu:
                // The classified-menu row and the view-more area both open the same full category
                // screen.
                case R.id.rl_view_more:
                    startActivity(ClassifiedMenuActivity.getLaunchIntent(getViewContext()));
                    break;
            }
        }
    }
}
