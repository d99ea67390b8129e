/*
 * Fragment that inflates the fr_message_center_message layout and pairs it with a MessagePresenter
 * through the base fragment's getLayoutId and createPresenter hooks.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;

import com.bm.bestrong.R;
import com.bm.bestrong.presenter.MessagePresenter;
import com.bm.bestrong.view.interfaces.MessageView;
import com.calmeto.base.BaseFragment;

/**
 * 消息    现在用融云取消了   用 ConversationListFragment
 */

public class MessageFragment extends BaseFragment<MessageView, MessagePresenter> implements MessageView {

    @Override
    protected int getLayoutId() {
        return R.layout.fr_message_center_message;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }
}
