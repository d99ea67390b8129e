/*
 * Lets the user choose a topic from saved history, from a hot list supplied by the presenter, or
 * from a keyword search, and returns it to the caller as the KEY_TOPIC extra with RESULT_OK.
 * History is read from PreferencesHelper at start and shown newest first; picking a hot topic or a
 * search result records it there before returning. Submitting the keyboard search asks the
 * presenter, whose answer arrives in obtainSearchResult or, when nothing matches, in
 * obtainResultNull. Showing results hides the history and hot container, and emptying the search
 * field brings it back.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.TopicListAdapter;
import com.bm.bestrong.module.bean.HomePageDataBean;
import com.bm.bestrong.presenter.AddTopicPresenter;
import com.bm.bestrong.view.interfaces.AddTopicView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.PreferencesHelper;
import com.calmeto.utils.ToastMgr;
import com.calmeto.views.NoScrollingListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddTopicActivity extends BaseActivity<AddTopicView, AddTopicPresenter> implements AddTopicView{
    private TopicListAdapter historyAdapter;
    private TopicListAdapter hotAdapter;
    private TopicListAdapter searchResultAdapter;
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;
    @Bind(R.id.ls_topic_history)
    NoScrollingListView lsTopicHistory;
    @Bind(R.id.ls_topic_hot)
    NoScrollingListView lsTopicHot;
    @Bind(R.id.ls_result)
    NoScrollingListView lsResult;
    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    /**
     * Stored history in saved order, oldest first; it is only used to build the reversed list for
     * the history adapter.
     */
    private List<HomePageDataBean.TopicsBeanX> historyTopic = new ArrayList<>();

    public static Intent getLaunchIntent(Context context){
        Intent intent = new Intent(context, AddTopicActivity.class);
        return intent;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_topic_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("添加话题");
        nav.hideBack();
        nav.showLeftText("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearchHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard search action, or an Enter key that arrives as IME_NULL
                // with a down event or no event at all. Returning true consumes every editor
                // action, so the keyboard's default handling never runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN))){
                    // Blank input only shows a toast, and no request is made.
                    if(TextUtils.isEmpty(getText(tvSearchHint))){
                        ToastMgr.show("请输入搜索关键字");
                    }else{
                        getPresenter().searchTopic(getText(tvSearchHint));
                    }
                }
                return true;
            }
        });
        tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field restores the default lists. Typing alone starts no search;
                // that waits for the search action.
                if(s.length()==0){
                    llContainer.setVisibility(View.VISIBLE);
                    lsResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        historyAdapter = new TopicListAdapter(getViewContext());
        lsTopicHistory.setAdapter(historyAdapter);

        hotAdapter = new TopicListAdapter(getViewContext());
        lsTopicHot.setAdapter(hotAdapter);

        searchResultAdapter = new TopicListAdapter(getViewContext());
        lsResult.setAdapter(searchResultAdapter);
        lsResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Search and hot picks are saved to history before the result is set. History
                // picks below return without re-saving, so their stored order is unchanged.
                addHistoryTopic(searchResultAdapter.getItem(position));
                Intent intent = new Intent();
                intent.putExtra("KEY_TOPIC", (Serializable) searchResultAdapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        lsTopicHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addHistoryTopic(hotAdapter.getItem(position));
                Intent intent = new Intent();
                intent.putExtra("KEY_TOPIC", (Serializable) hotAdapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        lsTopicHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("KEY_TOPIC", (Serializable) historyAdapter.getItem(position));
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        //历史记录的添加
        if(PreferencesHelper.getData(List.class, HomePageDataBean.TopicsBeanX.class)!=null&&PreferencesHelper.getData(List.class, HomePageDataBean.TopicsBeanX.class).size()>0){
            historyTopic.addAll(PreferencesHelper.getData(List.class, HomePageDataBean.TopicsBeanX.class));
        }
        // Reversed so the most recently saved topic, which addHistoryTopic appends last, appears
        // first.
        historyAdapter.replaceAll(getReverseList(historyTopic));

    }

    @Override
    protected AddTopicPresenter createPresenter() {
        return new AddTopicPresenter();
    }

    @Override
    public void obtainTopicList(List<HomePageDataBean.TopicsBeanX> list) {
        // Replaces the hot list with whatever the presenter delivers.
        hotAdapter.replaceAll(list);
    }

    @Override
    public void obtainSearchResult(List<HomePageDataBean.TopicsBeanX> list) {
        showSearchResultList();
        searchResultAdapter.replaceAll(list);
    }

    @Override
    public void obtainResultNull() {
        showSearchResultList();
        // With no match, the list shows a single placeholder built from the query and flagged new;
        // for example, the query run shows #run#. Choosing it returns this new topic like any
        // other result.
        HomePageDataBean.TopicsBeanX topicsBeanX  = new HomePageDataBean.TopicsBeanX();
        topicsBeanX.setTopic("#"+getText(tvSearchHint)+"#");
        topicsBeanX.setNew(true);
        searchResultAdapter.clear();
        searchResultAdapter.add(topicsBeanX);
    }

    //显示搜索结果列表
    private void showSearchResultList() {
        llContainer.setVisibility(View.GONE);
        lsResult.setVisibility(View.VISIBLE);
    }

    private void addHistoryTopic(HomePageDataBean.TopicsBeanX topicsBeanX) {
        // Rewrites the stored history: entries with the same topic text are dropped, the picked
        // topic is appended at the end with its new flag cleared, and the whole list is saved
        // again. Because it goes last, getReverseList shows it first on the next visit.
        List<HomePageDataBean.TopicsBeanX> historys = PreferencesHelper.getData(List.class, HomePageDataBean.TopicsBeanX.class);
        if (historys == null) {
            historys = new ArrayList<>();
        }
        for (int i = 0; i < historys.size(); i++) {
            if (topicsBeanX.getTopic().equals(historys.get(i).getTopic())) {
                historys.remove(i);
            }
        }
        topicsBeanX.setNew(false);
        historys.add(topicsBeanX);
        PreferencesHelper.saveData(historys);
    }

    //返回倒序后的列表
    private List<HomePageDataBean.TopicsBeanX> getReverseList(List<HomePageDataBean.TopicsBeanX> tags) {
        // Copies the list first so the reversal leaves the source list untouched.
        List<HomePageDataBean.TopicsBeanX> tagBeen = new ArrayList<>();
        tagBeen.addAll(tags);
        Collections.reverse(tagBeen);

        return tagBeen;
    }
}
