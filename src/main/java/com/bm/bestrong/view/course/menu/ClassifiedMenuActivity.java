/*
 * Shows the full list of cookbook categories in a list that can neither refresh nor load more, and
 * opens MenuTypeActivity for whichever category is tapped. init wires the adapter and its click
 * listener but requests nothing itself. Categories arrive later through the ClassifiedMenuView
 * callback obtainCookbookTypesList, which hands them to the adapter.
 */
package com.bm.bestrong.view.course.menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ClassifiedMenuAdapter;
import com.bm.bestrong.module.bean.ClassifiedMenuBean;
import com.bm.bestrong.presenter.ClassifiedMenuPresenter;
import com.bm.bestrong.view.interfaces.ClassifiedMenuView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

public class ClassifiedMenuActivity extends BaseActivity<ClassifiedMenuView, ClassifiedMenuPresenter> implements ClassifiedMenuView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_classified_menu)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrClassifiedMenu;

    private ClassifiedMenuAdapter adapter;

    /**
     * Keeps the activity itself so the anonymous click listener below can pass it as the Context
     * for the launch intent.
     */
    private Context context = this;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, ClassifiedMenuActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_classified_menu;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("分类菜谱");
        adapter=new ClassifiedMenuAdapter(getViewContext());
        // Pull-to-refresh and load-more are both switched off, so the list shows only what
        // obtainCookbookTypesList supplies.
        ptrClassifiedMenu.disableLoading();
        ptrClassifiedMenu.setCanRefresh(false);
        ptrClassifiedMenu.getPtrView().setAdapter(adapter);

        adapter.setActionOnClickLister(new ClassifiedMenuAdapter.ActionOnClickLister() {
            @Override
            public void action(String title,String id) {
                // Uses the same extra arguments, 1 and false, as MenuFragment's category row does,
                // so both paths open a category screen the same way.
                startActivity(MenuTypeActivity.getLauncher(context,title,id,1,false));
            }
        });
    }

    @Override
    protected ClassifiedMenuPresenter createPresenter() {
        return new ClassifiedMenuPresenter();
    }


    @Override
    public void obtainCookbookTypesList(List<ClassifiedMenuBean> list) {
        // The whole delivered list goes to the adapter through replaceAll rather than being
        // appended.
        adapter.replaceAll(list);
    }
}
