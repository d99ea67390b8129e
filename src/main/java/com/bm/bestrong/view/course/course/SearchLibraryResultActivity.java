/*
 * Shows motion search results in a list that loads more pages automatically, driven by the
 * presenter's findMotionList. The presenter answers through obtainMotionList, onLoadingCompleted,
 * onAllPageLoaded and obtainDataIsNull. The keyword comes from the launch intent and is searched
 * once on start. Typing then replaces the keyword, and the keyboard's search action runs it from
 * the first page. Tapping a row sends a second kind of query, by motion id and name; its result
 * opens the detail screen instead of filling the list.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ActionDetailAdapter;
import com.bm.bestrong.module.bean.ActionDetailBean;
import com.bm.bestrong.presenter.SearchLibraryResultPresenter;
import com.bm.bestrong.view.interfaces.SearchLibraryResultView;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.cube.ptr.PtrFrameLayout;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

import java.lang.reflect.Field;
import java.util.List;

public class SearchLibraryResultActivity extends BaseActivity<SearchLibraryResultView, SearchLibraryResultPresenter> implements SearchLibraryResultView {

    /**
     * 关键字
     */
    private static final String KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD";
    /**
     * Stays 0 if the reflective lookup in initStatusBar fails, and the status spacer then has zero
     * height.
     */
    private int statusBarHeight;

    /**
     * The keyword may be null. init reads it once and passes it to the presenter unchanged.
     */
    public static Intent getLaunchIntent(Context context, String keyword) {
        Intent intent = new Intent(context, SearchLibraryResultActivity.class);
        intent.putExtra(KEY_SEARCH_KEYWORD, keyword);
        return intent;
    }

    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ptr_result)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrResult;

    private ActionDetailAdapter adapter;

    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_master_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pull-to-refresh is turned off, so only load-more and the keyboard's search action
        // request data after the first load.
        ptrResult.setCanRefresh(false);
        keyword = getIntent().getStringExtra(KEY_SEARCH_KEYWORD);

        initStatusBar();

        // 输入edittext 搜索
        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search action, or IME_NULL (an Enter key) on key-down or with no
                // event. Both branches return true, so the editor consumes every action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    // Re-arms load-more, which onAllPageLoaded may have disabled for the previous
                    // keyword.
                    ptrResult.enableLoading();
                    getPresenter().findMotionList(keyword, null, true, true, null);
                    return true;
                }
                // Actions other than search are also reported as handled.
                return true;
            }
        });

        // 若搜索栏中输入文字改变
        tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only updates the field; nothing is sent until the next search action or
                // load-more.
                keyword = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The adapter must exist before the first request, because obtainMotionList writes into
        // it.
        adapter = new ActionDetailAdapter(getViewContext());
        ptrResult.getPtrView().setAdapter(adapter);
        getPresenter().findMotionList(keyword, null, true, true, null);

        ptrResult.setRefreshCallback(new PtrAutoLoadMoreLayout.RefreshLoadCallback() {
            @Override
            public void onLoading(PtrFrameLayout frame) {
                // Passes refresh as false so the next page is appended through addAll rather than
                // replacing the list.
                getPresenter().findMotionList(keyword, null, false, true, null);
            }

            @Override
            public void onRefreshing(PtrFrameLayout frame) {
                // Only a manual pull sends a request; an automatic refresh is ignored.
                if (!frame.isAutoRefresh()) {
                    getPresenter().findMotionList(keyword, null, true, true, null);
                }
            }
        });

        // 点击列表项, 查找该动作后进入详情页
        ptrResult.getPtrView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sends a null keyword with the tapped row's motion id and name and the
                // library-wide flag set to false. The reply is handled by the name-matching branch
                // of obtainMotionList.
                getPresenter().findMotionList(null, adapter.getItem(position).getMotionId(), true, false, adapter.getItem(position).getMotionName());
            }
        });
    }

    /**
     * Reads the hidden platform dimen status_bar_height by reflection and sizes the spacer view to
     * it. Any exception is printed and leaves the height at 0. Before KitKat the spacer is removed
     * from the layout.
     */
    private void initStatusBar() {
        //通过反射获得状态栏高度
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("tag", "" + statusBarHeight);
        //添加一个和状态栏等高的矩形区域
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
        boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!result) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @Override
    protected SearchLibraryResultPresenter createPresenter() {
        return new SearchLibraryResultPresenter();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }



    @Override
    public void onLoadingCompleted() {
        ptrResult.complete();
    }

    @Override
    public void onAllPageLoaded() {
        ptrResult.disableLoading();
    }

    /**
     * 动作搜索数据加载
     *
     * @param isAllLibrarySearch 是否是在全局搜索窗口搜索动作
     * @param click              点击全局搜索窗口搜索动作
     */
    @Override
    public void obtainMotionList(List<ActionDetailBean> motionList, boolean isRefresh, boolean isAllLibrarySearch, String click) {
        // Handles a row-tap reply. It takes the first entry whose name equals click, so click must
        // not be null here. For example, names [A, B, B] with click B give index 1, and that
        // entry's id opens the detail screen. With no match it logs and returns without
        // navigating.
        if (!isAllLibrarySearch) {
            int index = -1;
            for (int i = 0; i < motionList.size(); i++) {
                if (click.equals(motionList.get(i).getMotionName())) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                Log.e("error", "该动作全局搜索可查到 根据动作查找列表 根据列表遍历 未在列表中");
                return;
            }
            startActivity(ActionDetailActivity.getLaunchIntent(getViewContext(), motionList.get(index).getMotionId()));
        } else {
            // A refresh replaces the whole list; a later page is appended.
            if (isRefresh) {
                adapter.replaceAll(motionList);
            } else {
                adapter.addAll(motionList);
            }
        }
    }

    @Override
    public void obtainDataIsNull() {
        // Empties the list before showing the no-results toast, so results from an earlier search
        // do not stay on screen.
        adapter.clear();
        ToastMgr.show("未搜索到内容");
    }
}
