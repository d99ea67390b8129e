/*
 * Shows a paged list of one user's fans or of the users they follow; the IS_FANS extra written by
 * getLaunchIntent picks which. init reads the extras, sets up the list and asks
 * PersonalFansPresenter for the first page. Pull-to-refresh and auto load-more call the same
 * hisFans or hisFollow method with reload true or false. The presenter answers through obtainUser,
 * onLoadingCompleted and onAllPageLoaded. Follow buttons go through the presenter and flip the
 * row's flag only on success, and the search bar opens a popup whose query launches
 * SearchMasterResultActivity.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SearchMasterResultAdapter;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.PersonalFansPresenter;
import com.bm.bestrong.view.interfaces.CoachFansView;
import com.bm.bestrong.widget.SearchPopWindow;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.util.List;

/**
 * 粉丝页/关注页
 */
public class PersonalFansActivity extends BaseActivity<CoachFansView, PersonalFansPresenter> implements CoachFansView {

    public static final String IS_FANS = "IS_FANS";//是否是粉丝页

    /**
     * Intent extra keys: getLaunchIntent writes them and init reads them back.
     */
    public static final String USER_ID = "USER_ID";
    public static final String USER_NAME = "USER_NAME";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_fans)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrFans;
    /**
     * 教练的昵称
     */
    private String coachName;
    /**
     * 用户id
     */
    private String id;
    /**
     * 是否是粉丝页
     */
    private boolean isFans;
    /**
     * 数据适配器
     */
    private SearchMasterResultAdapter adapter;

    /**
     * Builds the intent that init expects; the name only feeds the title, so name "A" with fans
     * true gives the title "A的粉丝" and loads that user's fans.
     */
    public static Intent getLaunchIntent(Context context, String coachId, String coachName, boolean fans) {
        Intent intent = new Intent(context, PersonalFansActivity.class);
        intent.putExtra(USER_ID, coachId);
        intent.putExtra(IS_FANS, fans);
        intent.putExtra(USER_NAME, coachName);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_coach_fans;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(USER_ID);
        // A missing IS_FANS extra reads as false, so the screen then shows the follow list.
        isFans = getIntent().getBooleanExtra(IS_FANS, false);
        coachName = getIntent().getStringExtra(USER_NAME);
        // The adapter must exist before the first request goes out, because the presenter's reply
        // lands in obtainUser, which writes into it.
        initListView();
        if (isFans) {
            nav.setTitle(coachName + "的粉丝");
            // reload true requests the first page, and its result replaces the list contents.
            getPresenter().hisFans(id, true);
        } else {
            nav.setTitle(coachName + "的关注");
            getPresenter().hisFollow(id, true);
        }
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        adapter = new SearchMasterResultAdapter(getViewContext());
        // Rows here show a follow toggle, unlike SearchUserFragment, which turns it off.
        adapter.setShowAddLike(true);
        adapter.setFollowClick(new SearchMasterResultAdapter.onFansClick() {

            @Override
            public void onItemClick(int position) {
                // The user id is turned into a String with + "" because getLauncher takes a
                // String.
                startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).getUserId() + ""));
            }

            @Override
            public void onFollowClick(int position) {
                // The request is chosen from the row's current flag. The flag itself changes only
                // in followSuccess or unFollowSuccess, so the button keeps its state until the
                // server confirms. The position goes along so the reply can find the row.
                if (adapter.getItem(position).isFollow()) {
                    getPresenter().unFollow(adapter.getItem(position).getUserId(), position);
                } else {
                    getPresenter().follow(adapter.getItem(position).getUserId(), position);
                }
            }
        });
        ptrFans.getPtrView().setAdapter(adapter);
        ptrFans.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Load-more passes reload false, so obtainUser appends the next page.
                if (isFans) {
                    getPresenter().hisFans(id, false);
                } else {
                    getPresenter().hisFollow(id, false);
                }
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // An automatic refresh sends nothing here; the first page comes from the request
                // issued in init.
                if (!frame.isAutoRefresh()) {
                    if (isFans) {
                        getPresenter().hisFans(id, true);
                    } else {
                        getPresenter().hisFollow(id, true);
                    }
                }
            }
        });
    }


    @Override
    protected PersonalFansPresenter createPresenter() {
        return new PersonalFansPresenter();
    }

    @Override
    public void onLoadingCompleted() {
        // Ends the refresh or load-more animation after each response.
        ptrFans.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Turns load-more off once the presenter reports that the last page has been delivered.
        ptrFans.disableLoading();
    }

    @Override
    public void obtainUser(List<User> data, boolean reload) {
        // reload true (after init or a refresh) replaces every row; false appends a page to the
        // end.
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void followSuccess(int position) {
        // The flag is updated in place and the list redrawn, so the button shows the followed
        // state without reloading any data.
        adapter.getItem(position).setFollow(true);
        adapter.notifyDataSetChanged();
        ToastMgr.show("关注成功");
    }

    @Override
    public void unFollowSuccess(int position) {
        adapter.getItem(position).setFollow(false);
        adapter.notifyDataSetChanged();
        ToastMgr.show("取消关注成功");
    }

    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.ll_search_layout)
    LinearLayout llSearchLayout;

    @OnClick(R.id.ll_search_layout)
    public void onViewClicked() {
        // A new popup is built on each tap and drops down below vTop.
        final SearchPopWindow searchPopWindow = new SearchPopWindow(this);
        searchPopWindow.showAsDropDown(vTop);
        searchPopWindow.setHint("搜索用户名");
        searchPopWindow.getSearchEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action 0 is IME_ACTION_UNSPECIFIED, which an Enter key press can send instead of
                // the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
                    String keyword = searchPopWindow.getSearchEdit().getText().toString().trim();
                    // Input of only spaces trims to empty, so it just shows a toast and leaves the
                    // popup open.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastMgr.show("请输入搜索关键字");
                    } else {
                        searchPopWindow.dismiss();
                        startActivity(SearchMasterResultActivity.getLaunchIntent(getViewContext(), keyword));
                    }
                }
                // Returning true consumes every editor action, so the keyboard's default handling
                // never runs.
                return true;
            }
        });
        // The search bar is hidden while the popup is open and shown again whenever the popup is
        // dismissed.
        searchPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llSearchLayout.setVisibility(View.VISIBLE);
            }
        });
        llSearchLayout.setVisibility(View.GONE);
    }
}
