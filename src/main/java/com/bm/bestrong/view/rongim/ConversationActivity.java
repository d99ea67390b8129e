/*
 * Hosts a conversation screen. init applies the keyboard-resize workaround to the activity and
 * takes the nav title from the launch URI.
 */
package com.bm.bestrong.view.rongim;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.views.navigation.AndroidBug5497Workaround;

public class ConversationActivity extends BaseActivity {

    @Bind(R.id.nav)
    NavBar nav;

    @Override
    protected int getLayoutId() {
        return R.layout.conversation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
        // Requires the launching Intent to carry a data URI; its title query parameter becomes the
        // nav title.
        nav.setTitle(getIntent().getData().getQueryParameter("title"));
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
