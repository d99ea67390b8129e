/*
 * Shows the user's deposit history as a list with a header that holds the total and an empty hint,
 * plus a nav-bar action leading to withdrawal. init builds the header, its view holder and the
 * adapter. The presenter then calls renderList or the empty-hint methods, which all act on that
 * holder and adapter. The nav action shows a reused confirmation dialog whose confirm button opens
 * WithdrawalsActivity.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CostListAdapter;
import com.bm.bestrong.module.bean.MoneyChange;
import com.bm.bestrong.presenter.DepositPresenter;
import com.bm.bestrong.view.interfaces.DepositView;
import com.bm.bestrong.widget.DepositDialog;
import com.bm.bestrong.widget.WithdrawalsDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;

import java.util.HashMap;
import java.util.List;

public class DepositActivity extends BaseActivity<DepositView, DepositPresenter> implements DepositView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.list)
    ListView list;

    private ViewHolder holder;
    private CostListAdapter adapter;

    private DepositDialog depositDialog;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, DepositActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_income;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setColor(Color.parseColor("#ff282828"));
        nav.setTitle("押金");
        nav.setRightTextColor(getResources().getColor(R.color.white));
        nav.setRightText("提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on the first tap and reused after that. Its confirm listener
                // is set again after show() on every tap.
                if(depositDialog == null){
                    depositDialog = new DepositDialog(getViewContext());
                }
                depositDialog.show();
                depositDialog.setListener(new WithdrawalsDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        startActivity(WithdrawalsActivity.getLaunchIntent(getViewContext()));
                    }
                });
            }
        });

        View header = getLayoutInflater().inflate(R.layout.h_deposit, null);
        // The header is added before setAdapter. The holder takes its views from this header, so
        // the total and the empty hint scroll with the list.
        list.addHeaderView(header);

        holder = new ViewHolder(header);
        adapter = new CostListAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    protected DepositPresenter createPresenter() {
        return new DepositPresenter();
    }

    @Override
    public void renderList(List<MoneyChange> list, HashMap<String, Double> index) {
        // The index map is handed to the adapter before replaceAll, so rows drawn for the new list
        // can already use it.
        adapter.setIndex(index);
        adapter.replaceAll(list);
    }

    @Override
    public void showEmptyHint() {
        holder.empty.setVisibility(View.VISIBLE);
        // Clearing the adapter leaves only the header, where the empty hint is now visible.
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        holder.empty.setVisibility(View.GONE);
    }

    /**
     * Views of the list header, bound from the inflated header view passed to the constructor.
     */
    class ViewHolder extends BaseInnerViewHolder {

        @Bind(R.id.tv_total_deposit)
        TextView tvTotalDepositView;
        @Bind(R.id.tv_empty)
        TextView empty;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
