/*
 * Shows a list of selected topics. The base fragment inflates fr_selected_topic_list and is given
 * a SelectedTopicDetailPresenter. init then attaches a CircleListAdapter to the list inside the
 * pull-to-refresh layout.
 */
package com.bm.bestrong.view.homepage;

import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CircleListAdapter;
import com.bm.bestrong.presenter.SelectedTopicDetailPresenter;
import com.bm.bestrong.view.interfaces.SelectedTopicDetailView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.calmeto.views.ptr.loadmore.widget.AutoLoadMoreListView;

public class SelectedTopicDetailFragment extends BaseFragment<SelectedTopicDetailView, SelectedTopicDetailPresenter>
        implements SelectedTopicDetailView {

    @Bind(R.id.ptr_topic_list)
    PtrAutoLoadMoreLayout<AutoLoadMoreListView> ptrTopicList;

    private CircleListAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.fr_selected_topic_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This reads ptrTopicList, so the views must be bound first. getPtrView returns the inner
        // AutoLoadMoreListView, which takes the adapter.
        adapter = new CircleListAdapter(getViewContext());
        ptrTopicList.getPtrView().setAdapter(adapter);
    }

    @Override
    protected SelectedTopicDetailPresenter createPresenter() {
        return new SelectedTopicDetailPresenter();
    }

}
