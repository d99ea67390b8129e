/*
 * Lists frequently asked wallet questions and lets the user open one or contact customer service.
 * init attaches a QuestionAdapter to the list, and renderTopFaqs, the WalletFAQView callback,
 * replaces its rows. Tapping a row passes that row's Faq to the detail screen.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.presenter.WalletFAQPresenter;
import com.bm.bestrong.view.interfaces.WalletFAQView;
import com.bm.bestrong.view.mine.setting.ContactCustomerServiceActivity;
import com.bm.bestrong.view.mine.setting.QuestionDetailActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.List;

/**
 * Description: 钱包常见问题
 */

public class WalletFAQActivity extends BaseActivity<WalletFAQView, WalletFAQPresenter> implements WalletFAQView {

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WalletFAQActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_question)
    ListView lsQuestion;

    /**
     * Created in init and shared by the list and the item-click handler, so both see the same
     * rows.
     */
    private QuestionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_faq;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("常见问题");
        adapter = new QuestionAdapter(getViewContext());
        lsQuestion.setAdapter(adapter);
        // The click handler reads the row from adapter rather than from parent, so it relies on
        // init having assigned adapter first.
        lsQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(QuestionDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(position)));
            }
        });
    }


    @OnClick(R.id.tv_contract_service)
    public void onContractServiceClick() {
        startActivity(ContactCustomerServiceActivity.getLaunchIntent(getViewContext()));
    }

    @Override
    protected WalletFAQPresenter createPresenter() {
        return new WalletFAQPresenter();
    }

    @Override
    public void renderTopFaqs(List<Faq> faqs) {
        // A null list is ignored and keeps the current rows; any other list, even an empty one,
        // replaces all rows.
        if (faqs != null) {
            adapter.replaceAll(faqs);
        }
    }

    /**
     * Each row uses the item_question_feedback layout, and convert fills only its tv_text with the
     * question.
     */
    private class QuestionAdapter extends QuickAdapter<Faq> {

        public QuestionAdapter(Context context) {
            super(context, R.layout.item_question_feedback);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Faq item, int position) {
            helper.setText(R.id.tv_text, item.question);
        }
    }
}
