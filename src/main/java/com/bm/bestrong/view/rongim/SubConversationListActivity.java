/*
 * Shaped like the conversation list activity but with the sub-conversation list layout. It only
 * supplies the layout id and applies the keyboard workaround.
 */
package com.bm.bestrong.view.rongim;

import android.os.Bundle;

import com.bm.bestrong.R;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.views.navigation.AndroidBug5497Workaround;

public class SubConversationListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.subconversationlist;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
