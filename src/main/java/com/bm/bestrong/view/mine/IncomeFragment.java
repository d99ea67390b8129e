/*
 * Shows the wallet income screen: a fragment with four tab labels and a non-scrolling list backed
 * by a CostListAdapter. init attaches the still-empty adapter once the views are bound. The tab
 * click handler only changes which label is marked selected, and nothing in this class puts data
 * into the adapter.
 */
package com.bm.bestrong.view.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CostListAdapter;
import com.bm.bestrong.presenter.IncomePresenter;
import com.bm.bestrong.view.interfaces.IncomeView;
import com.calmeto.base.BaseFragment;
import com.calmeto.base.BaseView;
import com.calmeto.views.NoScrollingListView;

public class IncomeFragment extends BaseFragment<IncomeView, IncomePresenter> implements BaseView {
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.tv_train)
    TextView tvTrain;
    @Bind(R.id.tv_cheats)
    TextView tvCheats;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.ls_list)
    NoScrollingListView lsList;

    private CostListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fr_wallet_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // lsList must already be bound at this point, or setAdapter would be called on null;
        // getViewContext supplies the adapter's context.
        adapter = new CostListAdapter(getViewContext());
        lsList.setAdapter(adapter);
    }

    @Override
    protected IncomePresenter createPresenter() {
        return new IncomePresenter();
    }


    @OnClick({R.id.tv_recharge, R.id.tv_all, R.id.tv_cheats, R.id.tv_train})
    public void onViewClicked(View view) {
        // Keeps the four tabs mutually exclusive: each case marks its own label selected and the
        // other three unselected. For example, tapping tv_train leaves only tvTrain selected. An
        // unlisted id matches no case and changes nothing, and a new tab must be added to every
        // case.
        switch (view.getId()) {
            case R.id.tv_all:
                tvAll.setSelected(true);
                tvTrain.setSelected(false);
                tvCheats.setSelected(false);
                tvRecharge.setSelected(false);
                break;
            case R.id.tv_train:
                tvAll.setSelected(false);
                tvTrain.setSelected(true);
                tvCheats.setSelected(false);
                tvRecharge.setSelected(false);
                break;
            case R.id.tv_cheats:
                tvAll.setSelected(false);
                tvTrain.setSelected(false);
                tvCheats.setSelected(true);
                tvRecharge.setSelected(false);
                break;
            case R.id.tv_recharge:
                tvAll.setSelected(false);
                tvTrain.setSelected(false);
                tvCheats.setSelected(false);
                tvRecharge.setSelected(true);
                break;
        }
    }
}
