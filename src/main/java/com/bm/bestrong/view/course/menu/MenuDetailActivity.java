/*
 * Displays one recipe: its cover image, name, description, energy, cooking time, ingredient list
 * and HTML instructions. getLauncher packs a title and an id into the intent. init reads them
 * back, shows the title in the nav bar at once and asks the presenter for the recipe by id. When
 * the answer arrives through obtainDetail, the views are filled from the MenuDetailBean, so until
 * then only the title is visible.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.MenuMateiralAdapter;
import com.bm.bestrong.module.bean.MenuDetailBean;
import com.bm.bestrong.presenter.MenuDetailPresenter;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.bm.bestrong.view.interfaces.MenuDetailView;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.NoScrollingListView;

public class MenuDetailActivity extends BaseActivity<MenuDetailView, MenuDetailPresenter> implements MenuDetailView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_material)
    NoScrollingListView lv_material;
    @Bind(R.id.iv_cover)
    ImageView ivCover;
    @Bind(R.id.tv_detail_title)
    TextView tvTitle;
    @Bind(R.id.tv_cal)
    TextView tvCal;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.web_content)
    ConfiguredWebView webContent;

    /**
     * Intent extra keys.
     */
    public static final String TITLE = "title";
    public static final String ID = "id";

    private MenuMateiralAdapter menuMateiralAdapter;
    private String id;
    private String title;

    private Context context = this;

    /**
     * MenuFragment calls this with a recipe's cookname as the title and its cookbookId turned into
     * a String as the id.
     */
    public static Intent getLauncher(Context context, String title, String id) {
        Intent intent = new Intent(context, MenuDetailActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(ID, id);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Neither extra is checked; whatever the intent carries, including null, is passed on to
        // the title and the request.
        id = getIntent().getStringExtra(ID);
        title = getIntent().getStringExtra(TITLE);
        nav.setTitle(title);
        menuMateiralAdapter = new MenuMateiralAdapter(context);

        lv_material.setAdapter(menuMateiralAdapter);

        // The adapter is attached before the request, so obtainDetail can fill it whenever the
        // response arrives.
        getPresenter().findById(id);
    }

    @Override
    protected MenuDetailPresenter createPresenter() {
        return new MenuDetailPresenter();
    }

    @Override
    public void obtainDetail(MenuDetailBean data) {
        // The stored cover path is first turned into a complete public URL, and the default
        // placeholder is shown while it loads.
        GlideLoadUtil.loadWithDefaultPlaceholder(getViewContext(), ivCover, ImageUrl.getPublicSpaceCompleteUrl(data.getCoverImg()));
        tvTitle.setText(data.getCookname());
        tvHint.setText(data.getDescription());
        // Units are appended to the raw values, so an energy of 350 shows as 350Kcal and a
        // cooktime of 20 as 20min.
        tvCal.setText(data.getEnergy()+"Kcal");
        tvTime.setText(data.getCooktime()+"min");
        menuMateiralAdapter.replaceAll(data.getCookbookIngredientsList());
        webContent.setHtml(data.getContent());

    }
}
