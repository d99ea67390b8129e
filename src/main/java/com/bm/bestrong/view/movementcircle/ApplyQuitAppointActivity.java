/*
 * Lets a candidate ask to withdraw from an appointment. The launching intent carries a date ID and
 * a candidate ID, plus an optional reason used to prefill the input. init titles the nav bar and
 * adds a submit action that sends both IDs and the current reason text to
 * presenter.applyCancelCandidate. It also keeps a counter of the form "n/100" in step with the
 * input. On onQuitSuccess the screen opens the quit-result screen with the same IDs and finishes,
 * so pressing back does not return to the form.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.ApplyQuitAppointPresenter;
import com.bm.bestrong.view.interfaces.ApplyQuitAppointView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

/**
 * description: 申请退出报名
 */
public class ApplyQuitAppointActivity extends BaseActivity<ApplyQuitAppointView, ApplyQuitAppointPresenter>
        implements ApplyQuitAppointView {

    public static final String EXTRA_DATE_ID = "EXTRA_DATE_ID";
    public static final String EXTRA_CANDIDATE_ID = "EXTRA_CANDIDATE_ID";
    public static final String EXTRA_APPLY_REASON = "EXTRA_APPLY_REASON";

    /**
     * Without EXTRA_APPLY_REASON the input starts empty and the counter keeps its layout text
     * until the first edit.
     */
    public static Intent getLaunchIntent(Context context, long dateId, long candidateId) {
        return new Intent(context, ApplyQuitAppointActivity.class)
                .putExtra(EXTRA_DATE_ID, dateId)
                .putExtra(EXTRA_CANDIDATE_ID, candidateId);
    }

    /**
     * Used to reopen the form with a reason already filled in. An empty or null applyReason is
     * treated the same as none.
     */
    public static Intent getLaunchIntent(Context context, long dateId, long candidateId, String applyReason) {
        return new Intent(context, ApplyQuitAppointActivity.class)
                .putExtra(EXTRA_DATE_ID, dateId)
                .putExtra(EXTRA_CANDIDATE_ID, candidateId)
                .putExtra(EXTRA_APPLY_REASON, applyReason);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_font)
    TextView tvFont;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_apply_quit_appoint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("申请退出");
        nav.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The IDs and the text are read at click time. No length or emptiness check
                // happens here before the request.
                presenter.applyCancelCandidate(getDateId(), getCandidateId(), getText(etDesc));
            }
        });

        String applyReason = getIntent().getStringExtra(EXTRA_APPLY_REASON);
        if (!TextUtils.isEmpty(applyReason)) {
            etDesc.setText(applyReason);
            // Puts the cursor after the prefilled text so typing continues at the end.
            etDesc.setSelection(applyReason.length());
            // Needed because the TextWatcher is attached only below, so the setText above does not
            // update the counter. A 12-character reason shows "12/100".
            tvFont.setText(String.valueOf(applyReason.length() + "/100"));
        }

        // Added after the prefill so that the prefill does not fire it. From here on every edit
        // refreshes the counter.
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the full current text after each change. Deleting down to nothing shows
                // "0/100".
                tvFont.setText(String.valueOf(s.length() + "/100"));
            }
        });

    }

    @Override
    protected ApplyQuitAppointPresenter createPresenter() {
        return new ApplyQuitAppointPresenter();
    }

    @Override
    public long getDateId() {
        // Both IDs default to 0 when the extra is absent.
        return getIntent().getLongExtra(EXTRA_DATE_ID, 0);
    }

    @Override
    public long getCandidateId() {
        return getIntent().getLongExtra(EXTRA_CANDIDATE_ID, 0);
    }

    @Override
    public void onQuitSuccess() {
        // Hands the same date and candidate IDs to the result screen, which looks up the state of
        // the request itself.
        startActivity(ApplyQuitAppointResultActivity.getLaunchIntent(this, getDateId(), getCandidateId()));
        finish();
    }
}
