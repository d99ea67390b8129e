/*
 * Shows the user's income screen: a list of money changes under a header with today's income, the
 * balance, a two-item income/expense menu and a three-item sub-menu. init wires the navigation
 * bar, builds the header holder and adapter, and sets up both menus. Each menu tap updates type or
 * subType and asks the presenter for a new list. The presenter's results come back through
 * renderBalance, renderIncome, renderList and the empty-hint methods, which write into the header
 * holder and the adapter.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.CostListAdapter;
import com.bm.bestrong.module.bean.AccountBalance;
import com.bm.bestrong.module.bean.Income;
import com.bm.bestrong.module.bean.MoneyChange;
import com.bm.bestrong.presenter.MyIncomePresenter;
import com.bm.bestrong.view.interfaces.MyIncomeView;
import com.bm.bestrong.widget.HorizontalMenu;
import com.bm.bestrong.widget.WithdrawalsDialog;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BaseInnerViewHolder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyIncomeActivity extends BaseActivity<MyIncomeView,MyIncomePresenter> implements MyIncomeView {
    public static Intent getLaunchIntent(Context context){
        return new Intent(context,MyIncomeActivity.class);
    }

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.list)
    ListView list;

    private CostListAdapter adapter;
    private WithdrawalsDialog withdrawalsDialog;
    /**
     * Main menu labels; index 0 is income and index 1 is expense, matching the value stored in
     * type.
     */
    private String[] titles = {"总收益(元)", "总支出(元)"};
    /**
     * Filled by renderIncome with the two totals shown under the main menu labels.
     */
    private String[] subTitles = new String[2];
    /**
     * Sub-menu labels for each main menu; index 0 sends an empty subType and the other indexes
     * send their label text.
     */
    private String[] incomeTitles = {"流水", "约运动", "推广费"};
    private String[] outcomeTitles = {"流水", "约运动", "提现"};

    private ViewHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_my_income;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {

        nav.setColor(Color.parseColor("#ffABCD03"));
        nav.setTitle("收益");
        nav.setBackImage(R.mipmap.icon_back_white);
        nav.setRightTextColor(getResources().getColor(R.color.white));
        nav.setRightText("提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused; its confirm listener is set again on each
                // tap and opens the withdrawal screen.
                if (withdrawalsDialog==null){
                    withdrawalsDialog = new WithdrawalsDialog(getViewContext());
                }
                withdrawalsDialog.show();
                withdrawalsDialog.setListener(new WithdrawalsDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        startActivity(WithdrawalsActivity.getLaunchIntent(getViewContext()));
                    }
                });
            }
        });

        View header = getLayoutInflater().inflate(R.layout.h_incoming, null);
        holder = new ViewHolder(header);
        holder.menu.setBackgroundResource(R.drawable.sort_item_bg_white);
        // The header is added before setAdapter, which older ListView versions require.
        list.addHeaderView(header);

        adapter = new CostListAdapter(this);
        list.setAdapter(adapter);

        // Income is the default main menu, so its sub-menu labels are shown first, with item 0
        // selected.
        setSubMenu(incomeTitles);
        holder.menu.setSimpleMenu(Arrays.asList(titles), 50);
        holder.menu.setCallBack(new HorizontalMenu.CallBack() {
            @Override
            public void onCall(HorizontalMenu menu, int position, long id) {
                // Switching the main menu swaps the sub-menu labels, resets the selection to item
                // 0 and clears subType, so the new list request carries no sub-filter.
                type = position;
                if(position == 0){
                    setSubMenu(incomeTitles);
                }else {
                    setSubMenu(outcomeTitles);
                }
                subType = "";
                presenter.getList();
            }
        });
    }

    @Override
    protected MyIncomePresenter createPresenter() {
        return new MyIncomePresenter();
    }

    /**
     * Relabels the first titles.length children of the sub-menu row, so llSubMenu must hold at
     * least that many TextView children. Each child keeps its index as a tag for the click
     * handler, and item 0 ends up selected.
     */
    private void setSubMenu(String[] titles) {
        for (int i = 0; i < titles.length; i++) {
            TextView child = (TextView) holder.llSubMenu.getChildAt(i);
            child.setText(titles[i]);
            child.setTag(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    setSelectedSubMenu(position);
                    onSubMenuClicked(position);
                }
            });
        }
        setSelectedSubMenu(0);
    }

    private void setSelectedSubMenu(int position) {
        // Marks only the child at position as selected; every other child is unselected.
        for (int i = 0; i < holder.llSubMenu.getChildCount(); i++) {
            TextView child = (TextView) holder.llSubMenu.getChildAt(i);
            child.setSelected(i == position);
        }
    }

    /**
     * 二级菜单点击
     */
    private void onSubMenuClicked(int position) {
        // For example, tapping index 1 while type is 1 sets subType to outcomeTitles[1], "约运动",
        // while index 0 always sends an empty subType.
        if(position == 0){
            subType = "";
        }else{
            subType = type ==0?incomeTitles[position]:outcomeTitles[position];
        }
        presenter.getList();
    }

    @Override
    public void renderBalance(AccountBalance balance) {
        holder.tvTotalBalance.setText(balance.money + "元");
    }

    @Override
    public void renderIncome(Income income) {
        holder.tvTodayMoney.setText(String.valueOf(income.today));
        // The totals are kept in subTitles and shown under the matching main menu labels.
        subTitles[0] = String.valueOf(income.total);
        subTitles[1] = String.valueOf(income.totalExpend);
        holder.menu.setSimpleMenu(Arrays.asList(titles),Arrays.asList(subTitles),50);
    }

    @Override
    public void renderList(List<MoneyChange> list,HashMap<String, Double> index) {
        // The index map is set before the rows are replaced, so the adapter has both when the new
        // list arrives.
        adapter.setIndex(index);
        adapter.replaceAll(list);
    }

    private int type = 0;//主菜单类型

    @Override
    public int getType() {
        return type;
    }

    /**
     * Empty for the first sub-menu item, otherwise that item's label text.
     */
    private String subType = "";

    @Override
    public String getSubType() {
        return subType;
    }

    @Override
    public void showEmptyHint() {
        // Showing the hint also empties the adapter, so stale rows are not left under it.
        holder.empty.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    @Override
    public void hideEmptyHint() {
        holder.empty.setVisibility(View.GONE);
    }

    /**
     * Holds the header views; its annotated fields match the ids that
     * MyIncomeActivity$ViewHolder$$ViewBinder looks up.
     */
    class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.tv_today_money)
        TextView tvTodayMoney;
        @Bind(R.id.tv_total_balance)
        TextView tvTotalBalance;
        @Bind(R.id.menu)
        HorizontalMenu menu;
        @Bind(R.id.ll_sub_menu)
        LinearLayout llSubMenu;
        @Bind(R.id.tv_empty)
        TextView empty;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
