/*
 * Adds or edits a withdrawal account, either a bank card or a "支付宝" account, and deletes an
 * existing one. The launch intent selects one of three modes: edit with a Serializable Bank, add
 * "支付宝", or add a bank card. init, onViewClicked and onActivityResult each re-read those extras to
 * branch. The bank field holds the account being edited or the bank picked in ChooseBankActivity.
 * Submits and deletes go through AddBankCardPresenter, and the success callbacks show a toast and
 * close the screen.
 */
package com.bm.bestrong.view.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.presenter.AddBankCardPresenter;
import com.bm.bestrong.view.interfaces.AddBankCardView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

public class AddBankCardActivity extends BaseActivity<AddBankCardView, AddBankCardPresenter> implements AddBankCardView {

    /**
     * Extra keys for edit mode: a boolean flag read by isEdit and the Bank to edit read by
     * getBank.
     */
    public static final String KEY_EDIT_ACCOUNT = "KEY_EDIT_ACCOUNT";
    public static final String ACCOUNT_EDIT_BANK = "ACCOUNT_EDIT_BANK";

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.tv_name)
    EditText etName;
    @Bind(R.id.tv_bank_account)
    EditText etBankAccount;
    @Bind(R.id.tv_name_text)
    TextView tvNameText;
    @Bind(R.id.tv_card_num_text)
    TextView tvCardNumText;
    @Bind(R.id.iv_bank)
    ImageView ivBank;
    @Bind(R.id.tv_bank)
    TextView tvBank;
    @Bind(R.id.tv_ali_hint)
    TextView tvAliHint;
    @Bind(R.id.tv_bank_hint)
    TextView tvBankHint;
    @Bind(R.id.ll_bank)
    LinearLayout llBank;
    @Bind(R.id.tv_opening_branch_name)
    EditText etOpeningBranchName;
    @Bind(R.id.tv_opening_area)
    EditText etOpeningArea;
    @Bind(R.id.ll_delete_account)
    LinearLayout deleteAccountLayout;
    @Bind(R.id.tv_delete_account)
    TextView tvDeleteAccount;
    @Bind(R.id.tv_next)
    TextView tvNext;

    private Bank bank;

    /**
     * Sets no extras, so isEdit and isAli are both false and the screen opens in add-bank-card
     * mode.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, AddBankCardActivity.class);
    }

    /**
     * Private key for the "支付宝" add flag; callers can set it only through the two-argument
     * getLaunchIntent.
     */
    private static final String KEY_ADD_ALIPAY_ACCOUNT = "KEY_ADD_ALIPAY_ACCOUNT";

    public static Intent getLaunchIntent(Context context, boolean isAli) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra(KEY_ADD_ALIPAY_ACCOUNT, isAli);
        return intent;
    }

    /**
     * The Bank travels as a Serializable extra and comes back as a copy through getBank. The edit
     * flag outranks isAli in every branch.
     */
    public static Intent getLaunchIntent(Context context, boolean isEdit, Bank bank) {
        Intent intent = new Intent(context, AddBankCardActivity.class);
        intent.putExtra(KEY_EDIT_ACCOUNT, isEdit)
                .putExtra(ACCOUNT_EDIT_BANK, bank);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_bank;
    }

    /**
     * Edit mode is checked before isAli. If the edit flag is set but no Bank extra is present,
     * nothing is filled in and the layout keeps its defaults.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        if (isEdit()) {
            bank = getBank();
            if (bank != null) {
                tvNext.setText("保存");
                deleteAccountLayout.setVisibility(View.VISIBLE);
                tvAliHint.setVisibility(View.GONE);
                tvBankHint.setVisibility(View.GONE);
                // Only the exact accountType "支付宝" gets the account-style form with the bank row
                // hidden and email-style text input. Every other accountType is shown as a bank
                // card with numeric input.
                if ("支付宝".equals(bank.accountType)) {
                    nav.setTitle("修改支付宝账号");
                    tvCardNumText.setText("支付宝账户");
                    tvNameText.setText("姓名");
                    llBank.setVisibility(View.GONE);
                    etBankAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else {
                    nav.setTitle("修改银行卡信息");
                    llBank.setVisibility(View.VISIBLE);
                    tvBank.setText(bank.accountType);
                    ivBank.setImageResource(bank.getIcon());
                    etBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
                    tvDeleteAccount.setText("删除银行卡");
                }
                // setSelection puts the cursor after the prefilled text; name and accountNoStr
                // must be non-null here or length() throws.
                etName.setText(bank.name);
                etName.setSelection(bank.name.length());
                etBankAccount.setText(bank.accountNoStr);
                etBankAccount.setSelection(bank.accountNoStr.length());
                etOpeningBranchName.setText(bank.openAccountBranch);
                etOpeningArea.setText(bank.openAccountDistrict);
            }
        } else if (isAli()) {
            nav.setTitle("添加支付宝");
            tvCardNumText.setText("支付宝账户");
            tvNameText.setText("姓名");
            llBank.setVisibility(View.GONE);
            tvAliHint.setVisibility(View.VISIBLE);
            etBankAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            nav.setTitle("添加银行卡");
            llBank.setVisibility(View.VISIBLE);
            tvBankHint.setVisibility(View.VISIBLE );
            etBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    protected AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    /**
     * Edit mode submits the current bank's accountType and accountId, which onActivityResult may
     * have swapped to a newly chosen bank. The "支付宝" add sends null branch and district. A
     * bank-card add is refused until a bank is picked, because bank is set only by
     * onActivityResult in that mode.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (isEdit()) {
            String bankName = bank.accountType;
            presenter.editAccount(bank.accountId, bankName, getText(etName), getText(etBankAccount), getText(etOpeningBranchName), getText(etOpeningArea));
        } else if (isAli()) {
            String bankName = "支付宝";
            presenter.addAccount(bankName, getText(etName), getText(etBankAccount), null, null);
        } else {
            if (bank == null) {
                showToast("请选择银行");
                return;
            }
            String bankName = bank.accountType;
            presenter.addAccount(bankName, getText(etName), getText(etBankAccount), getText(etOpeningBranchName), getText(etOpeningArea));
        }
    }

    @OnClick(R.id.tv_delete_account)
    public void onAccountDeleteClicked() {
        // A default account is refused before any dialog appears. Otherwise deleteAccount runs
        // only on the positive button, and the negative button just dismisses.
        if (bank.isDefault()) {
            ToastMgr.show("默认账号不可删除");
        } else {
            (new AlertDialog.Builder(this))
                    .setMessage("确定要删除吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.deleteAccount(bank.accountId);
                        }
                    }).setNegativeButton("取消", null)
                    .show();
        }
    }

    @OnClick(R.id.ll_choose_bank)
    public void chooseBank() {
        // Request code 0 is never checked; onActivityResult acts on any RESULT_OK.
        startActivityForResult(ChooseBankActivity.getLaunchIntent(this), 0);
    }

    /**
     * Each mode check re-reads the launch intent instead of caching the flag.
     */
    @Override
    public boolean isEdit() {
        return getIntent().getBooleanExtra(KEY_EDIT_ACCOUNT, false);
    }

    @Override
    public Bank getBank() {
        return (Bank) getIntent().getSerializableExtra(ACCOUNT_EDIT_BANK);
    }

    @Override
    public boolean isAli() {
        return getIntent().getBooleanExtra(KEY_ADD_ALIPAY_ACCOUNT, false);
    }

    /**
     * The add, delete and edit callbacks each show a toast and then finish, returning to the
     * screen that launched this one.
     */
    @Override
    public void onAddSuccess() {
        ToastMgr.show("添加提现账户成功");
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        ToastMgr.show("删除提现账户成功");
        finish();
    }

    @Override
    public void onEditSuccess() {
        ToastMgr.show("修改提现账户成功");
        finish();
    }

    /**
     * The chosen Bank replaces the field wholesale, so in edit mode the old accountId is captured
     * first and copied onto it. In add mode accountId ends up null. For example, editing account
     * 42 and then picking another bank keeps accountId 42 with the new accountType, and that pair
     * is what onViewClicked submits. On RESULT_OK, data must carry a "bank" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Long accountId = null;
            if (isEdit()) {
                accountId = bank.accountId;
            }
            bank = (Bank) data.getSerializableExtra("bank");
            bank.accountId = accountId;
            tvBank.setText(bank.accountType);
            ivBank.setImageResource(bank.getIcon());
        }
    }
}
