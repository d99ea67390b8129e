/*
 * Lets the user pick the account that money is paid out to. The bound accounts are shown in a
 * list, and tapping one sends it back to the caller with RESULT_OK and closes the screen. The
 * caller passes the current account through getLaunchIntent. When the presenter delivers the list
 * to renderBanks, the entry with the same accountId is preselected. Each row's modify action, and
 * each of the two footer rows, opens AddBankCardActivity with different arguments.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.ChooseBankAdapter;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.presenter.ChooseCheckOutAccountPresenter;
import com.bm.bestrong.view.interfaces.ChooseCheckOutAccountView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;

import java.util.List;

/**
 * describe： 选择转出账户
 * 1.查询绑定银行卡列表
 * 2.修改绑定银行卡账号信息
 * 3.添加绑定银行卡/支付宝
 */
public class ChooseCheckOutAccountActivity extends BaseActivity<ChooseCheckOutAccountView, ChooseCheckOutAccountPresenter> implements ChooseCheckOutAccountView {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_bank)
    ListView lsBank;
    @Bind(R.id.tv_add_bank_account)
    LinearLayout tvAddBankAccount;
    @Bind(R.id.tv_add_ali_account)
    LinearLayout tvAddAliAccount;
    /**
     * Extra key for the preselected Bank; getBank reads it back from the launch intent.
     */
    public static final String ACCOUNT_DEFAULT_BANK = "ACCOUNT_DEFAULT_BANK";
    private ChooseBankAdapter adapter;

    /**
     * bank may be null; getBank then returns null and renderBanks preselects nothing.
     */
    public static Intent getLaunchIntent(Context context, Bank bank) {
        return new Intent(context, ChooseCheckOutAccountActivity.class)
                .putExtra(ACCOUNT_DEFAULT_BANK, bank);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_check_out_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择转出账户");

        // The adapter is built before the listeners below, because both listeners read rows
        // through it.
        adapter = new ChooseBankAdapter(getViewContext());
        adapter.setOnModifyClickListener(new ChooseBankAdapter.OnModifyClickListener() {
            @Override
            public void onModifyClicked(int position) {
                // Opens the edit form for the tapped row's account, passing true and that Bank.
                Bank bank=adapter.getItem(position);
                startActivity(AddBankCardActivity.getLaunchIntent(getViewContext(),true,bank));
            }
        });
        lsBank.setAdapter(adapter);
        lsBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setSelected must run before getSelected, so the returned Bank is the row just
                // tapped.
                adapter.setSelected(position);
                //返回选择结果
                Bank bank=adapter.getSelected();
                // The result goes under the key "bank", not ACCOUNT_DEFAULT_BANK, and the caller
                // must read that key.
                setResult(RESULT_OK,new Intent().putExtra("bank",bank));
                finish();
            }
        });
    }

    @Override
    protected ChooseCheckOutAccountPresenter createPresenter() {
        return new ChooseCheckOutAccountPresenter();
    }

    @OnClick({R.id.tv_add_bank_account, R.id.tv_add_ali_account})
    public void onViewClicked(View view) {
        // The bank row opens the form with no flag; the ali-account row passes true.
        switch (view.getId()) {
            case R.id.tv_add_bank_account:
                startActivity(AddBankCardActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.tv_add_ali_account:
                startActivity(AddBankCardActivity.getLaunchIntent(getViewContext(),true));
                break;
        }
    }

    @Override
    public void renderBanks(List<Bank> banks) {
        // The list is replaced first, then the launch account is matched by accountId and the loop
        // stops at the first hit. For example, with launch accountId "12" and list ids "5","12",
        // row 1 is selected. With no match, no row is selected here.
        adapter.replaceAll(banks);
        if (getBank() != null) {
            for (int i = 0; i < banks.size(); i++) {
                if (banks.get(i).accountId.equals(getBank().accountId)) {
                    adapter.setSelected(i);
                    break;
                }
            }
        }
    }

    @Override
    public Bank getBank() {
        // Reads the intent again on every call instead of caching the value.
        return (Bank) getIntent().getSerializableExtra(ACCOUNT_DEFAULT_BANK);
    }

}
