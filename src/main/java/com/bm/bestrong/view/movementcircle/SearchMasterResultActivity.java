/*
 * Searches users by keyword and lists the paged results. Tapping a row opens that user's profile,
 * or, when the activity was started with formAt true, picks the user for an @-mention. init takes
 * the keyword from the launch intent, sizes a status bar spacer, fills the search box and issues
 * the first search. keyword follows the box as the user types, while searchedKeyword is the query
 * the listed results belong to, so load-more keeps paging the shown query until a new one is
 * submitted. SearchMasterResultPresenter answers through obtainResult, the empty-hint methods and
 * the paging callbacks.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SearchMasterResultAdapter;
import com.bm.bestrong.module.bean.SearchMasterResultBean;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.SearchMasterResultPresenter;
import com.bm.bestrong.view.interfaces.SearchMasterResultView;
import com.calmeto.base.BaseActivity;
import com.calmeto.common.AppManager;
import com.calmeto.utils.ToastMgr;
import com.calmeto.utils.rxbus.RxBus;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.lang.reflect.Field;
import java.util.List;

public class SearchMasterResultActivity extends BaseActivity<SearchMasterResultView, SearchMasterResultPresenter> implements SearchMasterResultView {

    /**
     * Set from the intent first, then mirrors the search box text on every edit.
     */
    private String keyword;

    /**
     * 当前结果列表对应的关键字
     */
    private String searchedKeyword;

    /**
     * 是否是艾特跳转过来的
     */
    private boolean formAt;

    @Bind(R.id.view_status)
    View viewStatus;//顶部状态栏

    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;//搜索输入框

    @Bind(R.id.tv_cancel)
    TextView tvCancel;//取消

    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    @Bind(R.id.tv_result_empty)
    TextView emptyView;

    /**
     * 状态栏高度
     */
    private int statusBarHeight;

    /**
     * Without the KEY_FORM_AT extra init reads false, so tapping a result opens a profile.
     */
    public static Intent getLaunchIntent(Context context, String keyword) {
        Intent intent = new Intent(context, SearchMasterResultActivity.class);
        intent.putExtra("KEY_SEARCH_KEYWORD", keyword);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, String keyword, boolean formAt) {
        Intent intent = new Intent(context, SearchMasterResultActivity.class);
        intent.putExtra("KEY_SEARCH_KEYWORD", keyword);
        intent.putExtra("KEY_FORM_AT", formAt);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_master_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        formAt = getIntent().getBooleanExtra("KEY_FORM_AT", false);
        keyword = getIntent().getStringExtra("KEY_SEARCH_KEYWORD");
        // initEditText needs keyword already read, and initListView must create the adapter before
        // the search below can deliver results into it.
        initStatusBar();
        initEditText();
        initListView();
        //直接搜索
        searchedKeyword = keyword;
        getPresenter().searchUser(keyword, true);
    }

    private void initStatusBar() {
        try {
            // Reads status_bar_height from Android's internal dimen class by reflection; the field
            // holds a resource id, which getDimensionPixelSize turns into pixels. If any step
            // throws, the trace is printed and statusBarHeight stays 0, so the spacer gets zero
            // height.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("tag", statusBarHeight + "");
        // The spacer takes the status bar's height, so the content below it starts after the
        // status bar area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(layoutParams);
        boolean hasKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        // Below KitKat (API 19) the spacer is hidden entirely.
        if (!hasKitKat) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    private void initEditText() {
        tvSearchHint.setText(keyword);
        // Puts the cursor after the prefilled keyword.
        tvSearchHint.setSelection(keyword.length());
        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search key, or an unspecified action (0) that comes with no key
                // event or on key-down. An Enter press therefore submits once, not on both
                // key-down and key-up.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == 0
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    if (TextUtils.isEmpty(getText(tvSearchHint))) {
                        ToastMgr.show("请输入搜索关键字");
                    } else {
                        searchedKeyword = getText(tvSearchHint);
                        // A new query turns load-more back on, since onAllPageLoaded may have
                        // turned it off for the previous query.
                        ptrResult.enableLoading();
                        getPresenter().searchUser(searchedKeyword, true);
                    }
                }
                // true consumes every editor action.
                return true;
            }
        });
        tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing updates only keyword; the list and searchedKeyword change only when a
                // query is submitted.
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 初始化列表
     */
    private void initListView() {
        // Pull-to-refresh is off, so new results come from submitting in the search box while
        // load-more still pages.
        ptrResult.setCanRefresh(false);
        adapter = new SearchMasterResultAdapter(getViewContext());
        adapter.setFollowClick(new SearchMasterResultAdapter.onFansClick() {
            @Override
            public void onItemClick(int position) {
                // In @-mention mode this closes AddAtUserActivity, posts the chosen user on RxBus
                // as a SearchMasterResultBean (marked coach when getIsCoach is "1") and finishes,
                // so both screens close and a subscriber receives the pick.
                if (formAt) {
                    AppManager.getAppManager().finishActivity(AddAtUserActivity.class);
                    User user = adapter.getItem(position);
                    SearchMasterResultBean searchBean = new SearchMasterResultBean(user.getAvatar(), user.getNickName(), user.getIsCoach().equals("1"), user.getUserId());
                    RxBus.getDefault().send(searchBean);
                    finish();
                } else {
                    startActivity(PersonalDetailActivity.getLauncher(getViewContext(), adapter.getItem(position).getUserId() + ""));
                }
            }

            // Results here offer no follow action.
            @Override
            public void onFollowClick(int position) {

            }
        });

        ptrResult.getPtrView().setAdapter(adapter);
        ptrResult.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // The next page is searched with the keyword of the listed results.
                getPresenter().searchUser(searchedKeyword, false);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                if (!frame.isAutoRefresh()) {
                    // A user refresh would take whatever is in the box now as the new searched
                    // keyword.
                    searchedKeyword = getText(tvSearchHint);
                    getPresenter().searchUser(searchedKeyword, true);
                }
            }
        });
    }

    @Override
    protected SearchMasterResultPresenter createPresenter() {
        return new SearchMasterResultPresenter();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Cancel simply closes the screen.
        finish();
    }

    private SearchMasterResultAdapter adapter;

    @OnClick(R.id.iv_search_delete)
    public void onDeleteClicked() {
        // Clearing the box fires the TextWatcher, so keyword becomes empty, but the listed results
        // and searchedKeyword stay as they were.
        tvSearchHint.setText("");
    }

    @Override
    public void onLoadingCompleted() {
        ptrResult.complete();
    }

    @Override
    public void onAllPageLoaded() {
        // Load-more stays off until the next submitted search calls enableLoading.
        ptrResult.disableLoading();
    }

    @Override
    public void obtainResult(List<User> data, boolean reload) {
        // reload true replaces the results for a new query; false appends the next page.
        if (reload) {
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);
        }
    }

    @Override
    public void showEmptyHint() {
        // The adapter is cleared too, so no earlier results remain visible under the hint.
        emptyView.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        // Only hides the hint; obtainResult fills the list contents.
        emptyView.setVisibility(View.GONE);
    }


}
