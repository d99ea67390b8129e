/*
 * Keeps a search-history list in preferences and broadcasts each search on RxBus. onStart shows
 * the stored history. search moves the key to the front of that list, saves it, and then sends the
 * key on a channel named from the view's position.
 */
package com.bm.bestrong.presenter;

import android.text.TextUtils;

import com.bm.bestrong.view.interfaces.SearchCollectionView;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SearchCollectionPresenter extends BasePresenter<SearchCollectionView> {

    public static final String KEY_HISTORY = "KEY_HISTORY";

    public SearchCollectionPresenter() {

    }

    @Override
    public void onStart() {
        // The view gets whatever getHistory returns, which search treats as possibly null.
        view.renderHistory(getHistory());
    }

    /**
     * 清除历史
     */
    public void clearHistory() {
        PreferencesHelper.remove(KEY_HISTORY);
    }

    /**
     * 搜索
     */
    public void search(String key) {
        if (!TextUtils.isEmpty(key)) {
            List<String> history = getHistory();
            if (history == null)
                history = new ArrayList<>();

            // A repeated key is removed once and re-added at index 0. For example, searching b in
            // [a, b, c] gives [b, a, c].
            for (int i = 0; i < history.size(); i++) {
                if (history.get(i).equals(key)) {
                    history.remove(i);
                    break;
                }
            }
            history.add(0, key);

            PreferencesHelper.saveData(KEY_HISTORY, history);
        }
        // Sent even for an empty key. At position 2 the channel is KEY_SEARCH_COLLECTION2.
        RxBus.getDefault().send(key, "KEY_SEARCH_COLLECTION" + view.getPosition());
        view.searchSuccess();
    }

    /**
     * 获取history
     */
    private List<String> getHistory() {
        return PreferencesHelper.getData(KEY_HISTORY, List.class, String.class);
    }
}
