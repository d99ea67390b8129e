/*
 * Shows an expenditure screen with three mutually exclusive filter labels above a non-scrolling
 * list backed by a CostListAdapter. The layout's views are injected through the matching
 * ViewBinder, init attaches the adapter, and a tap on a label switches which one is selected.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CostListAdapter;
import com.bm.bestrong.presenter.ExpenditurePresenter;
import com.bm.bestrong.view.interfaces.ExpenditureView;
import com.calmeto.base.BaseFragment;
import com.calmeto.views.NoScrollingListView;

public class ExpenditureFragment extends BaseFragment<ExpenditureView, ExpenditurePresenter> implements ExpenditureView {


    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_train)
    TextView tvTrain;
    @Bind(R.id.tv_cheats)
    TextView tvCheats;
    @Bind(R.id.ls_list)
    NoScrollingListView lsList;
    private CostListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_expenditure;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // lsList must already be bound when init runs, or setAdapter fails with a
        // NullPointerException.
        adapter = new CostListAdapter(getViewContext());
        lsList.setAdapter(adapter);
    }

    @Override
    protected ExpenditurePresenter createPresenter() {
        return new ExpenditurePresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the injected fields once the view is destroyed, so the fragment holds no
        // views past their lifetime.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_all, R.id.tv_train, R.id.tv_cheats})
    public void onViewClicked(View view) {
        // Exactly one label ends up selected; for example, tapping tv_train selects tvTrain and
        // deselects the other two. An id not listed here matches no case and changes nothing.
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvTrain.setSelected(false);
                tvCheats.setSelected(false);
                break;
            case R.id.tv_train:
                tvAll.setSelected(false);
                tvTrain.setSelected(true);
                tvCheats.setSelected(false);
                break;
            case R.id.tv_cheats:
                tvAll.setSelected(false);
                tvTrain.setSelected(false);
                tvCheats.setSelected(true);
                break;
        }
    }


}
