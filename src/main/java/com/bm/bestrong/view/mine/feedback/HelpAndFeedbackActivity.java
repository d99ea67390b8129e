/*
 * Shows a searchable list of FAQ questions and links to two feedback screens. init binds the list
 * to QuestionAdapter and sends every edit of the search box to the adapter's filter. The presenter
 * delivers rows through renderTopFaqs, which stores them as the filter's master copy and then
 * refilters with the current search text. ArrayFilter matches the query case-insensitively against
 * each question and publishes the matches back into the adapter's data, so the shown rows are the
 * filtered subset of mOriginalValues. Tapping a row opens QuestionDetailActivity for that Faq.
 */
package com.bm.bestrong.view.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.presenter.HelpAndFeedbackPresenter;
import com.bm.bestrong.view.interfaces.HelpAndFeedbackView;
import com.bm.bestrong.view.mine.setting.FeedBackActivity;
import com.bm.bestrong.view.mine.setting.QuestionDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HelpAndFeedbackActivity extends BaseActivity<HelpAndFeedbackView, HelpAndFeedbackPresenter> implements HelpAndFeedbackView {
    @Bind(R.id.tv_search_hint)
    EditText tvSearchHint;
    @Bind(R.id.ls_question)
    ListView lsQuestion;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.tv_my_feedback)
    TextView tvMyFeedback;
    @Bind(R.id.nav)
    NavBar nav;

    /**
     * Created in init; it holds both the visible rows and the unfiltered snapshot that searches
     * start from.
     */
    private QuestionAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, HelpAndFeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_help_and_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState){
        nav.setTitle("帮助与反馈");
        adapter = new QuestionAdapter(getViewContext());
        lsQuestion.setAdapter(adapter);
        lsQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // Position i indexes the filtered rows now shown, so the detail screen gets the
                // Faq the user tapped, not the one at that index in the full list.
                startActivity(QuestionDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(i)));
            }
        });
        tvSearchHint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Filtering runs off the UI thread; each keystroke queues a new request, and
                // results are published back on the UI thread.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    @Override
    protected HelpAndFeedbackPresenter createPresenter() {
        return new HelpAndFeedbackPresenter();
    }

    @OnClick({R.id.tv_feedback, R.id.tv_my_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback:
                // tv_feedback opens FeedBackActivity from the setting package, while
                // tv_my_feedback opens FeedbackActivity from this package; the two class names
                // differ only in letter case.
                startActivity(new Intent(getViewContext(), FeedBackActivity.class));
                break;
            case R.id.tv_my_feedback:
                startActivity(FeedbackActivity.getLaunchIntent(this));
                break;
        }
    }

    @Override
    public void renderTopFaqs(List<Faq> contentList) {
        // A null list is ignored, which leaves the current rows and snapshot unchanged.
        if(contentList!=null){
            synchronized (adapter.mLock) {
                // The snapshot is swapped under mLock because performFiltering copies it on the
                // filter's worker thread.
                adapter.mOriginalValues = new ArrayList<>(contentList);
            }
            adapter.replaceAll(contentList);
            // Refiltering right after replaceAll keeps any query typed before the data arrived, so
            // the list matches the search box again.
            adapter.getFilter().filter(tvSearchHint.getText());
        }
    }

    /**
     * Adapter whose rows show Faq.question; the Filter is created lazily and then reused, so every
     * search goes through one filter instance.
     */
    private class QuestionAdapter extends QuickAdapter<Faq> implements Filterable {
        /**
         * Guards mOriginalValues, which is written on the UI thread and copied on the filter
         * thread.
         */
        private final Object mLock = new Object();
        private ArrayFilter mFilter;
        private ArrayList<Faq> mOriginalValues;

        public QuestionAdapter(Context context) {
            super(context, R.layout.item_question_feedback);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Faq item, int position) {
            helper.setText(R.id.tv_text, item.question);
        }

        @Override
        public Filter getFilter() {
            if (mFilter == null) {
                mFilter = new ArrayFilter();
            }
            return mFilter;
        }

        private class ArrayFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                FilterResults results = new FilterResults();

                // The snapshot is taken from the rows present at the first filter call, unless
                // renderTopFaqs has set it already.
                // publishResults overwrites data with each result, so every later filter must
                // start from this snapshot rather than from data. Later renderTopFaqs calls replace
                // it and filter again with the current search text.
                if (mOriginalValues == null) {
                    synchronized (mLock) {
                        mOriginalValues = new ArrayList<>(data);
                    }
                }

                // A null or empty query returns a full copy of the snapshot, which restores every
                // row.
                if (prefix == null || prefix.length() == 0) {
                    ArrayList<Faq> list;
                    synchronized (mLock) {
                        list = new ArrayList<>(mOriginalValues);
                    }
                    results.values = list;
                    results.count = list.size();
                } else {
                    String prefixString = prefix.toString().toLowerCase();

                    final ArrayList<Faq> values;
                    synchronized (mLock) {
                        values = new ArrayList<>(mOriginalValues);
                    }

                    final int count = values.size();
                    final ArrayList<Faq> newValues = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        final Faq value = values.get(i);
                        final String valueText = value.question.toString().toLowerCase();

                        // A row is kept if its whole lowercased question contains the query;
                        // otherwise each space-separated word of the question is checked for it.
                        if (valueText.indexOf(prefixString.toString()) == -1) {
                            final String[] words = valueText.split(" ");
                            final int wordCount = words.length;
                            for (int k = 0; k < wordCount; k++) {
                                if (words[k].indexOf(prefixString) != -1) {
                                    newValues.add(value);
                                    break;
                                }
                            }
                        } else {
                            newValues.add(value);
                        }
                    }
                    results.values = newValues;
                    results.count = newValues.size();
                }

                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                replaceAll((List) results.values);
                // An empty result marks the list invalid instead of reporting a data change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }
}
