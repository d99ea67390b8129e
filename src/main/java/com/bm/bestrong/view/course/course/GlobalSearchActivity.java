/*
 * Runs the search entry screen: it shows saved search history and hot search terms as two tag
 * layouts, and turns a typed query or a tapped tag into a GlobalSearchResultActivity launch.
 * History is a string list kept in PreferencesHelper under one key. init loads it into
 * historyAdapter, and addHistorySearch and the clear dialog write it back or remove it, each also
 * resetting the delete icon's image and enabled state. Hot terms reach the screen only through
 * obtainHotSearchWork. The keyboard search action and the search icon both funnel into search().
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bm.bestrong.R;
import com.bm.bestrong.adapter.GlobalSearchTagAdapter;
import com.bm.bestrong.presenter.GlobalSearchPresenter;
import com.bm.bestrong.view.interfaces.GlobalSearchView;
import com.bm.bestrong.widget.TagLayout;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.ToastMgr;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends BaseActivity<GlobalSearchView, GlobalSearchPresenter> implements GlobalSearchView {
    /**
     * Pixel height of the status bar, set by initStatusBar; it stays 0 if the reflective lookup
     * fails, which collapses the spacer view to zero height.
     */
    protected int statusBarHeight;
    /**
     * History list read once in init; after that, historyAdapter's data is what gets edited and
     * saved.
     */
    private List<String> historySearch;
    private GlobalSearchTagAdapter hotAdapter;
    private GlobalSearchTagAdapter historyAdapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, GlobalSearchActivity.class);
    }

    /**
     * The flag goes in as a boolean extra; init reads it with default false, and true only swaps
     * the input hint.
     */
    public static Intent getLaunchIntent(Context context, boolean fromHomePage) {
        Intent intent = new Intent(context, GlobalSearchActivity.class);
        intent.putExtra("KEY_SEARCH_FORM_HOMEPAGE", fromHomePage);
        return intent;
    }

    @Bind(R.id.view_status)
    View viewStatus;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_tag_history)
    TagLayout tvTagHistory;
    @Bind(R.id.tv_tag_hot)
    TagLayout tvTagHot;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;



    @Override
    protected int getLayoutId() {
        return R.layout.ac_global_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //搜索记录
        historySearch = PreferencesHelper.getData("KEY_COURSE_KEY_SEARCH_HISTORY", List.class, String.class);

        hotAdapter = new GlobalSearchTagAdapter(getViewContext());
        historyAdapter = new GlobalSearchTagAdapter(getViewContext());
        tvTagHistory.setAdapter(historyAdapter);

        if (historySearch == null) {
            historySearch = new ArrayList<>();
        }
        // An empty history shows the disabled delete icon and blocks clicks on it, so the confirm
        // dialog cannot open with nothing to clear.
        if (historySearch.size() == 0) {
            ivDelete.setBackgroundResource(R.mipmap.icon_delete_history_unenable);
            ivDelete.setEnabled(false);
        } else {
            ivDelete.setBackgroundResource(R.mipmap.icon_delete_history);
            ivDelete.setEnabled(true);
        }
        historyAdapter.replaceAll(historySearch);
        tvTagHot.setAdapter(hotAdapter);

        tvTagHistory.setOnTagItemSelectedListener(new TagLayout.OnTagItemSelectedListener() {

            @Override
            public void onSelected(boolean selected, int index, List<Integer> list) {
                // Tapping a history tag searches that tag's text directly and does not add it to
                // history again.
                startActivity(GlobalSearchResultActivity.getLaunchIntent(getViewContext(), historyAdapter.getItem(index)));
            }

            @Override
            public void onSelectedCancel(boolean selected, int index, List<Integer> list) {

            }

            @Override
            public void onCanNotSelectMore(boolean newState, int selectPosition, List<Integer> selectState) {

            }
        });

        tvTagHot.setOnTagItemSelectedListener(new TagLayout.OnTagItemSelectedListener() {

            @Override
            public void onSelected(boolean selected, int index, List<Integer> list) {
                startActivity(GlobalSearchResultActivity.getLaunchIntent(getViewContext(), hotAdapter.getItem(index)));
            }

            @Override
            public void onSelectedCancel(boolean selected, int index, List<Integer> list) {

            }

            @Override
            public void onCanNotSelectMore(boolean newState, int selectPosition, List<Integer> selectState) {

            }
        });

        initStatusBar();


        if (getIntent().getBooleanExtra("KEY_SEARCH_FORM_HOMEPAGE", false)) {
            tvSearchHint.setHint("搜索约运动/课程/用户/运动圈");
        }

        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on actionId 0, which a hardware Enter
                // key reports. With a key event only ACTION_DOWN counts, so one Enter press gives
                // one search rather than one on down and one on up. Returning true consumes every
                // editor action, even ones that start no search.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0)
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search();
                }
                return true;
            }
        });
    }

    private void search() {
        // Blank input only shows a toast: no history entry is made and nothing is launched.
        if (TextUtils.isEmpty(getText(tvSearchHint))) {
            ToastMgr.show("请输入搜索关键字");
        } else {
            // Recording the term first means it already appears among the history tags when this
            // screen is returned to.
            addHistorySearch(getText(tvSearchHint));
            startActivity(GlobalSearchResultActivity.getLaunchIntent(getViewContext(), getText(tvSearchHint)));
        }
    }

    private void addHistorySearch(String s) {
        // Removes an existing copy of the term so that re-adding does not store it twice; for
        // example, history [a, b] followed by a search for a removes a and then adds it back,
        // leaving a single a.
        for (int i = 0; i < historyAdapter.getData().size(); i++) {
            if (s.equals(historyAdapter.getItem(i))) {
                historyAdapter.remove(i);
            }
        }
        historyAdapter.add(s);
        // Saves the adapter's whole list under the same key init reads, so the next launch shows
        // the same history.
        PreferencesHelper.saveData("KEY_COURSE_KEY_SEARCH_HISTORY", historyAdapter.getData());

        // Keeps the delete icon in step with the list, using the same rule as init.
        if (historyAdapter.getCount() == 0) {
            ivDelete.setBackgroundResource(R.mipmap.icon_delete_history_unenable);
            ivDelete.setEnabled(false);
        } else {
            ivDelete.setBackgroundResource(R.mipmap.icon_delete_history);
            ivDelete.setEnabled(true);
        }
    }

    @Override
    protected GlobalSearchPresenter createPresenter() {
        return new GlobalSearchPresenter();
    }


    private void initStatusBar() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels; any failure is logged and the height stays 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Width matches the parent and height equals the status bar height, so content below the
        // spacer starts under the status bar.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        viewStatus.setLayoutParams(params);

        // Before KitKat the spacer is removed from the layout entirely.
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (!isKitKat) {
            viewStatus.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_delete, R.id.iv_search_delete})
    public void onViewClicked(View view) {
        // Each case matches one of the click listeners the binder attaches.
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete:
                new MaterialDialog.Builder(getViewContext())
                        .title("提示")
                        .content("确认清除搜索记录?")
                        .positiveText("确认")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Confirming clears the saved key and the visible tags and
                                // disables the delete icon; cancelling leaves everything as it
                                // was.
                                PreferencesHelper.remove("KEY_COURSE_KEY_SEARCH_HISTORY");
                                historyAdapter.clear();
                                ivDelete.setBackgroundResource(R.mipmap.icon_delete_history_unenable);
                                ivDelete.setEnabled(false);
                            }
                        })
                        .negativeText("取消")
                        .show();
                break;
            case R.id.iv_search_delete:
                // The clear icon empties only the input field; history is untouched.
                tvSearchHint.setText("");
                break;
        }
    }

    @Override
    public void obtainHotSearchWork(List<String> hotSearch) {
        // The incoming list replaces all hot tags at once, and the hot tag listener reads items
        // from this adapter by index.
        hotAdapter.replaceAll(hotSearch);
    }
}
