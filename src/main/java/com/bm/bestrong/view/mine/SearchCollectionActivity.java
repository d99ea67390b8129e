/*
 * Runs a search screen for collections. Typed queries and taps on history tags both go to
 * SearchCollectionPresenter.search. renderHistory, searchSuccess and getPosition implement
 * SearchCollectionView: they fill the tag layout, close the screen after a search, and return the
 * index from the launch intent. A spacer view is sized to the status bar height. The delete icon
 * asks for confirmation before it clears history in both the presenter and the adapter.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.GlobalSearchTagAdapter;
import com.bm.bestrong.presenter.SearchCollectionPresenter;
import com.bm.bestrong.view.interfaces.SearchCollectionView;
import com.bm.bestrong.widget.TagLayout;
import com.calmeto.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchCollectionActivity extends BaseActivity<SearchCollectionView, SearchCollectionPresenter> implements SearchCollectionView {

    /**
     * Intent key for the int position. getPosition falls back to 0 when the key is absent.
     */
    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.tv_tag_history)
    TagLayout tvTagHistory;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;

    private GlobalSearchTagAdapter historyAdapter;
    /**
     * Stays 0 if the reflective lookup in initStatusBar fails, which gives the spacer zero height.
     */
    protected int statusBarHeight;

    public static Intent getLaunchIntent(Context context, int position) {
        return new Intent(context, SearchCollectionActivity.class).putExtra(EXTRA_POSITION, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_collect_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        historyAdapter = new GlobalSearchTagAdapter(getViewContext());
        tvTagHistory.setAdapter(historyAdapter);
        tvTagHistory.setOnTagItemSelectedListener(new TagLayout.OnTagItemSelectedListener() {
            @Override
            public void onSelected(boolean isSelected, int position, List<Integer> selectedPositions) {
                // Selecting a tag searches for that tag's text at once. Deselecting or
                // over-selecting does nothing.
                presenter.search(historyAdapter.getItem(position));
            }

            @Override
            public void onSelectedCancel(boolean isSelected, int position, List<Integer> selectedPositions) {
            }

            @Override
            public void onCanNotSelectMore(boolean isSelected, int position, List<Integer> selectedPositions) {
            }
        });
        initStatusBar();
        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the keyboard's search action, or on IME_NULL when the event is
                // missing or is a key-down. This way a hardware Enter starts one search rather
                // than one for the down event and one for the up event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))) {
                    //搜索事件
                    presenter.search(getText(tvSearchHint));
                }
                // Returns true for every action, so the field never falls back to default editor
                // handling.
                return true;
            }
        });
    }

    @Override
    protected SearchCollectionPresenter createPresenter() {
        return new SearchCollectionPresenter();
    }

    private void initStatusBar() {
        try {
            // Reads the platform's internal status_bar_height dimen id by reflection, then
            // resolves it to pixels through this activity's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);
        // Below KitKat the spacer is hidden, whatever height it was given.
        boolean kitkatApperence = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!kitkatApperence) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                //清空历史记录
                new MaterialDialog.Builder(getViewContext())
                        .title("提示")
                        .content("确认清除所有搜索记录?")
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // History is cleared in the presenter and in the adapter only
                                // after the user confirms. Cancelling leaves both intact.
                                presenter.clearHistory();
                                historyAdapter.clear();
                            }
                        })
                        .negativeText("取消")
                        .show();
                break;
        }

    }

    @Override
    public int getPosition() {
        return getIntent().getIntExtra(EXTRA_POSITION, 0);
    }

    @Override
    public void renderHistory(List<String> history) {
        // A null list leaves the current tags unchanged. A non-null list replaces all of them.
        if (history != null) {
            historyAdapter.replaceAll(history);
        }
    }

    @Override
    public void searchSuccess() {
        closeKeyboard();
        finish();
    }

    private void closeKeyboard() {
        // peekDecorView returns null before the window has a decor view. In that case there is no
        // window token, and hiding is skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
