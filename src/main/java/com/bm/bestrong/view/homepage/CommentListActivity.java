/*
 * Shows a list of information comments in a ListView. init fills an InformationCommentAdapter from
 * DataCreator.getInformationCommentBean() and attaches it to the list. The CommentListPresenter it
 * creates is never called here, so the rows come from DataCreator alone.
 */
package com.bm.bestrong.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.InformationCommentAdapter;
import com.bm.bestrong.presenter.CommentListPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.view.interfaces.CommentListView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

/*讨论组*/

public class CommentListActivity extends BaseActivity<CommentListView, CommentListPresenter> implements CommentListView {
    /**
     * Takes no extras, so the comments shown don't depend on the caller.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CommentListActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_comment)
    ListView lsComment;

    private InformationCommentAdapter commentAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_information_comment_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commentAdapter = new InformationCommentAdapter(getViewContext());
        // replaceAll puts the DataCreator items in place of any rows the adapter held before.
        commentAdapter.replaceAll(DataCreator.getInformationCommentBean());
        lsComment.setAdapter(commentAdapter);
    }

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

}
