/*
 * Shows one FAQ entry handed over by the launching Intent. getLaunchIntent stores the Faq under
 * EXTRA_FAQ, and init reads it back with getSerializableExtra. init shows the question as both the
 * nav title and the heading and renders the answer as HTML in the web view.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Faq;
import com.bm.bestrong.presenter.QuestionDetailPresenter;
import com.bm.bestrong.view.interfaces.QuestionDetailView;
import com.bm.bestrong.widget.ConfiguredWebView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class QuestionDetailActivity extends BaseActivity<QuestionDetailView, QuestionDetailPresenter> implements QuestionDetailView {
    /**
     * The single key shared by getLaunchIntent and init; both must use it for the entry to arrive.
     */
    public static final String EXTRA_FAQ = "EXTRA_FAQ";
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_faq_title)
    TextView tvTitle;
    @Bind(R.id.web)
    ConfiguredWebView web;

    public static Intent getLaunchIntent(Context context, Faq faq) {
        return new Intent(context, QuestionDetailActivity.class)
                .putExtra(EXTRA_FAQ, faq);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_question_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("帮助与反馈");

        // Without the extra, the generic title set above stays in place and the heading and web
        // view are left empty.
        Faq faq = (Faq) getIntent().getSerializableExtra(EXTRA_FAQ);
        if (faq != null) {
            nav.setTitle(faq.question);
            tvTitle.setText(faq.question);
            web.setHtml(faq.answer);
        }
    }

    @Override
    protected QuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenter();
    }
}
