/*
 * Shows banks from BankHelper with one extra final row where the user can type a custom bank name.
 * The selected index is shared by list clicks, the custom row's input focus and each row's check
 * mark, and every change redraws the list to move the check. Pressing "完成" returns the Bank at
 * that index as the "bank" extra with RESULT_OK and closes the screen. For the custom row, that
 * Bank's name is the text typed into its input.
 */
package com.bm.bestrong.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Bank;
import com.bm.bestrong.utils.BankHelper;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 选择银行列表
 */
public class ChooseBankActivity extends BaseActivity {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.kv_bank)
    ListView lvBank;

    private QuickAdapter<Bank> adapter;
    /**
     * The index into the adapter of the checked row; it starts at 0, so the first bank is chosen
     * by default, and the last index means the custom row.
     */
    private int selected = 0;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChooseBankActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_bank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择银行");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // putExtra accepts this Bank object, so Bank is Parcelable or Serializable; for
                // the custom row, its name holds whatever the text watcher last stored.
                final Bank bank = adapter.getItem(selected);
                setResult(RESULT_OK, new Intent().putExtra("bank", bank));
                finish();
            }
        });

        adapter = new QuickAdapter<Bank>(this, R.layout.i_bank) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final Bank item, int position) {
                // The last row hides the name label and shows the input instead; every row's check
                // is selected only when its position equals selected.
                helper.setImageResource(R.id.icon, item.getIcon())
                        .setText(R.id.name, item.accountType)
                        .setVisible(R.id.name, position != (getCount() - 1))
                        .setVisible(R.id.edit, position == (getCount() - 1))
                        .setSelected(R.id.check, selected == position);

                final EditText edit = helper.getView(R.id.edit);
                final ImageView check = helper.getView(R.id.check);
                // Focusing the custom input selects the last row and redraws the list, so the
                // check moves there without a separate tap.
                edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            selected = getCount() - 1;
                            check.setSelected(true);
                            notifyDataSetChanged();
                        }
                    }
                });
                // Rows are recycled, so the watcher from the row's previous binding is found under
                // the tag and removed first; otherwise typing would also overwrite the name of the
                // Bank that view showed before.
                final TextWatcher oldWatcher = (TextWatcher) edit.getTag(R.id.edit);
                if (oldWatcher != null) {
                    edit.removeTextChangedListener(oldWatcher);
                }
                final TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The typed text goes straight into the bound Bank, so whatever is in the
                        // box when "完成" is pressed is what the result carries.
                        item.name = s.toString();
                    }
                };
                edit.setTag(R.id.edit, watcher);
                edit.addTextChangedListener(watcher);
            }
        };
        adapter.addAll(BankHelper.getBanks());
        // An empty Bank is added as the custom entry; it must stay last, because convert and the
        // focus handler treat index getCount() - 1 as the input row.
        adapter.add(new Bank(""));
        lvBank.setAdapter(adapter);

        lvBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on any row, including the custom one, moves the check there; redrawing the
                // list updates the checks on all visible rows.
                selected = position;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * This screen has no presenter: the list comes from BankHelper and the result goes back
     * through setResult.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
