/*
 * Screen for posting a comment with three crown ratings about a member. The launch intent carries
 * a long id, a User target and an owner flag. The presenter reads these back through getDateId,
 * getTarget and isOwner. It sets the title through renderTargetName and closes the screen through
 * onSuccess after a submit.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.CommentMemberPresenter;
import com.bm.bestrong.view.interfaces.CommentMemberView;
import com.bm.bestrong.widget.CrownRatingBar;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

public class CommentMemberActivity extends BaseActivity<CommentMemberView, CommentMemberPresenter> implements CommentMemberView {

    public final static String EXTRA_ID = "EXTRA_ID";
    public final static String EXTRA_TARGET = "EXTRA_TARGET";
    public final static String EXTRA_IS_OWNER = "EXTRA_IS_OWNER";

    @Bind(R.id.nav)
    NavBar nav;

    @Bind(R.id.et_desc)
    EditText etDesc;
    @Bind(R.id.tv_font)
    TextView tvFont;
    @Bind(R.id.rb1)
    CrownRatingBar rb1;
    @Bind(R.id.rb2)
    CrownRatingBar rb2;
    @Bind(R.id.rb3)
    CrownRatingBar rb3;


    /**
     * The three extras are read back by getDateId, getTarget and isOwner below.
     */
    public static Intent getLaunchIntent(Context context, long id, User target, boolean isOwner) {
        return new Intent(context, CommentMemberActivity.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_TARGET, target)
                .putExtra(EXTRA_IS_OWNER, isOwner);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_comment_member;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nav bar's right-hand text submits the description and the three ratings, in
                // the order rb1, rb2, rb3.
                presenter.submit(getText(etDesc), rb1.getRating(), rb2.getRating(), rb3.getRating());
            }
        });

        etDesc.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Shows the typed length against 150. For example, after 12 characters the counter
                // reads 12/150.
                tvFont.setText(String.valueOf(s.length() + "/" + 150));
            }
        });
    }

    @Override
    protected CommentMemberPresenter createPresenter() {
        return new CommentMemberPresenter();
    }

    @Override
    public long getDateId() {
        // Returns 0 when the screen was started without the id extra.
        return getIntent().getLongExtra(EXTRA_ID, 0);
    }

    @Override
    public User getTarget() {
        return (User) getIntent().getSerializableExtra(EXTRA_TARGET);
    }

    @Override
    public boolean isOwner() {
        return getIntent().getBooleanExtra(EXTRA_IS_OWNER, false);
    }

    @Override
    public void renderTargetName(boolean isOwner, String name) {
        // isOwner does not affect the title, which is a fixed prefix followed by the name.
        nav.setTitle("评价" + name);
    }

    @Override
    public void onSuccess() {
        finish();
    }
}
