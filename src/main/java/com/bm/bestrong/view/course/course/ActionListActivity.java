/*
 * Lists the actions of one coach at a time, paging them into a pull-to-refresh list. The launch
 * intent carries the coach list and the starting index. choosePosition then picks the coach for
 * every request, and the popup menu in the navigation bar changes it. The presenter answers
 * through obtainMotionList, onLoadingCompleted, onAllPageLoaded and obtainDataIsNull, which update
 * the adapter and the refresh container. Tapping an action opens its detail screen.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ActionDetailAdapter;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.module.bean.MotionCoachBean;
import com.bm.bestrong.presenter.ActionListPresenter;
import com.bm.bestrong.view.interfaces.ActionListView;
import com.bm.bestrong.widget.PopupMenu;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActionListActivity extends BaseActivity<ActionListView, ActionListPresenter> implements ActionListView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_action_library)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> lsActionLibrary;

    /**
     * Coaches passed in by the launcher; menu positions and choosePosition index into this list in
     * its original order.
     */
    private List<MotionCoachBean.MotionCoach> motionCoachList;
    private ActionDetailAdapter adapter;
    private PopupMenu menu;
    /**
     * Index of the coach whose actions are shown; onLoading and onRefreshing read it, and onChoose
     * sets it.
     */
    private int choosePosition;

    public static Intent getLaunchIntent(Context context, List<MotionCoachBean.MotionCoach> motionCoachList, int choosePosition) {
        Intent intent = new Intent(context, ActionListActivity.class);
        Bundle bundle = new Bundle();
        // The cast needs the passed list to be Serializable; ActionLibraryActivity passes an
        // ArrayList.
        bundle.putSerializable("KEY_MOTION_LIST", (Serializable) motionCoachList);
        bundle.putInt("KEY_MOTION_POSITION", choosePosition);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_action_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        choosePosition = getIntent().getExtras().getInt("KEY_MOTION_POSITION", 0);
        // The list is read back from the extras under the same key that getLaunchIntent stored it
        // with.
        motionCoachList = (List<MotionCoachBean.MotionCoach>) getIntent().getSerializableExtra("KEY_MOTION_LIST");
        adapter = new ActionDetailAdapter(getViewContext());
        lsActionLibrary.getPtrView().setAdapter(adapter);
        lsActionLibrary.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This list has no header row, so position indexes the adapter directly; the
                // motion id is converted to Long for the detail screen.
                startActivity(ActionDetailActivity.getLaunchIntent(getViewContext(), Long.valueOf(adapter.getItem(position).getMotionId())));
            }
        });
        lsActionLibrary.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Loading more asks for the next page of the current coach, with isRefresh false
                // so the results are appended.
                getPresenter().findCoachMotionList(motionCoachList.get(choosePosition).coachId, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // A refresh turns loading back on, since onAllPageLoaded may have disabled it;
                // only a refresh that is not automatic sends a request here.
                lsActionLibrary.enableLoading();
                if (!frame.isAutoRefresh()) {
                    getPresenter().findCoachMotionList(motionCoachList.get(choosePosition).coachId, true);
                }
            }
        });
        if (motionCoachList != null && motionCoachList.size() >= 0) {
            List<PopupMenu.MenuItem> menuItems = new ArrayList<>();
            // Each menu item captures its coach, so its id is coachId and its label is pname; no
            // icon or image is supplied.
            for (final MotionCoachBean.MotionCoach libraryBean : motionCoachList) {
                menuItems.add(new PopupMenu.MenuItem() {
                    @Override
                    public long getId() {
                        return libraryBean.coachId;
                    }

                    @Override
                    public String getMenu() {
                        return libraryBean.pname;
                    }

                    @Override
                    public int getIconRes() {
                        return 0;
                    }

                    @Override
                    public String getImageUrl() {
                        return null;
                    }
                });
            }
            // menu must exist before the filter click handler below can show it.
            initMenu();
            nav.showActionFilter(motionCoachList.get(choosePosition).pname, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The items are set again on every open; the popup then drops below the nav
                    // bar and the window is dimmed to half opacity.
                    menu.setMenu(menuItems);
                    menu.showAsDropDown(nav);
                    menu.setWindowAlpha(ActionListActivity.this, 0.5f);
                }
            });
            // Loads the first page for the starting coach right away.
            getPresenter().findCoachMotionList(motionCoachList.get(choosePosition).coachId, true);
        }
    }

    private void initMenu() {
        menu = new PopupMenu(this, R.layout.i_pop_menu_center, new PopupMenu.Callback() {
            @Override
            public void onChoose(int position, PopupMenu.MenuItem menuItem) {
                // The popup's position is used as an index into motionCoachList, which matches
                // because the items were built in that order. Storing it makes later paging follow
                // the newly chosen coach.
                choosePosition = position;
                nav.setActionFilterText(motionCoachList.get(position).pname);
                getPresenter().findCoachMotionList(motionCoachList.get(position).coachId, true);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected ActionListPresenter createPresenter() {
        return new ActionListPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        lsActionLibrary.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Once the presenter reports the last page, load-more stays off until the next refresh
        // turns it back on.
        lsActionLibrary.disableLoading();
    }

    @Override
    public void obtainMotionList(List<ActionDetailBean> data, boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the rows; a further page is appended to them.
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void obtainDataIsNull() {
        // An empty result clears the old rows so the previous coach's actions do not remain, then
        // shows a no-results toast.
        adapter.clear();
        ToastMgr.show("未搜索到结果");
    }
}
