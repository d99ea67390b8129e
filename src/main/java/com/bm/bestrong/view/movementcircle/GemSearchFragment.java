/*
 * Lets the user type a gym name, keeps a search history in preferences that is shown in a list,
 * and holds the gym picked on the result screen. A keyboard search or a tap on the search icon
 * records the typed text through addHistoryGym and opens GemSearchResultActivity with it. Tapping
 * a history row opens the same screen with that row's name. The result screen posts the chosen
 * GemSearchBean on RxBus; initRxbus stores it in currentGemSearchBean and shows it,
 * getGemSearchBean hands it to callers, and the delete icon clears it.
 */
package com.bm.bestrong.view.movementcircle;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.GemResultFragmentAdapter;
import com.bm.bestrong.module.bean.GemSearchBean;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BasePresenter;
import com.calmeto.subscriber.RxBusSubscriber;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class GemSearchFragment extends BaseFragment {

    @Bind(R.id.et_seacher)
    EditText et_seacher;
    @Bind(R.id.tv_selected_gem)
    TextView selectedView;
    @Bind(R.id.iv_delete_selected_gem)
    ImageView deleteSelectedView;
    @Bind(R.id.lv_history)
    ListView lv_seacher;

    private GemResultFragmentAdapter adapter;
    /**
     * History loaded from preferences; it only seeds the adapter once, and later additions go to
     * the adapter's own data, not to this list.
     */
    private List<GemSearchBean> gemSearchBeans = new ArrayList<>();
    /**
     * Gym chosen on the result screen, set by the RxBus subscriber and reset by the delete icon;
     * null when none is chosen.
     */
    private GemSearchBean currentGemSearchBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gem_seacher;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Subscribes first; bindToLifecycle ties the subscription to the fragment's lifecycle so
        // events stop arriving after it ends.
        initRxbus();
        et_seacher.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent kEvent) {
                // Accepts either the IME search action or a hardware Enter key-down; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (kEvent != null && kEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && kEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                    GemSearchBean gemBean = new GemSearchBean();
                    gemBean.name = et_seacher.getText().toString();
                    addHistoryGym(gemBean);
                    startActivity(GemSearchResultActivity.getLauncher(getContext(), et_seacher.getText().toString()));
                    return true;
                }
                return false;
            }
        });

        // Loads the stored history by the List and GemSearchBean types; a null or empty result
        // leaves the list empty.
        if (PreferencesHelper.<List<GemSearchBean>>getData(List.class, GemSearchBean.class) != null && PreferencesHelper.<List<GemSearchBean>>getData(List.class, GemSearchBean.class).size() > 0) {
            gemSearchBeans.addAll(PreferencesHelper.<List<GemSearchBean>>getData(List.class, GemSearchBean.class));
        }
        // Must come after the history is loaded, because the adapter is filled from gemSearchBeans
        // only here, and addHistoryGym needs the adapter this creates.
        initListView();
    }

    private void initListView() {
        adapter = new GemResultFragmentAdapter(getContext());
        lv_seacher.setAdapter(adapter);
        adapter.replaceAll(gemSearchBeans);
        lv_seacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens results for the tapped entry's name without adding it to the history
                // again.
                startActivity(GemSearchResultActivity.getLauncher(getContext(), adapter.getItem(position).name));
            }
        });
    }


    private void initRxbus() {
        RxBus.getDefault().toObservable(GemSearchBean.class)
                .compose(this.<GemSearchBean>bindToLifecycle())
                .subscribe(new RxBusSubscriber<GemSearchBean>() {
                    @Override
                    public void receive(GemSearchBean data) {
                        currentGemSearchBean = data;
                        // Shows the chosen gym's name after a fixed label.
                        selectedView.setText("已选择：" + data.name);
                    }
                });
    }

    @OnClick({R.id.iv_search, R.id.iv_delete_selected_gem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_selected_gem:
                currentGemSearchBean = null;
                selectedView.setText("当前未选择健身房");
                break;
            case R.id.iv_search:
                GemSearchBean gemBean = new GemSearchBean();
                gemBean.name = et_seacher.getText().toString();
                addHistoryGym(gemBean);
                startActivity(GemSearchResultActivity.getLauncher(getContext(), et_seacher.getText().toString()));
                break;
        }
    }


    /**
     * Ignores empty input, removes history entries whose name equals the new one, adds the new
     * entry through the adapter, then saves the adapter's whole list to preferences so the next
     * init reloads it.
     */
    private void addHistoryGym(GemSearchBean gemBean) {
        if (gemBean.name.isEmpty()) return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (gemBean.name.equals(adapter.getItem(i).name)) {
                adapter.remove(i);
            }
        }
        adapter.add(gemBean);
        PreferencesHelper.saveData(adapter.getData());
    }

    /**
     * Returns the gym picked on the result screen, or null if none was picked or it was cleared.
     */
    public GemSearchBean getGemSearchBean() {
        return currentGemSearchBean;
    }

}
