/*
 * Shows bank accounts as a list, one row per Bank with its type, logo and account number, and
 * keeps one row marked by index. The row whose position equals the stored index gets its select
 * icon set. setSelected moves the mark and redraws, getSelected returns that row's Bank, and a tap
 * on a row's modify icon is passed by position to the registered listener.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.Bank;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class ChooseBankAdapter extends QuickAdapter<Bank> {

    /**
     * Index of the marked row. It starts at 0, so the first row is marked before setSelected is
     * ever called, and it is never range-checked against the list size.
     */
    private int selected = 0;
    private OnModifyClickListener modifyClickListener;

    public ChooseBankAdapter(Context context) {
        super(context, R.layout.item_choose_bank);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final Bank item, final int position) {
        helper.setText(R.id.tv_bank_name, item.accountType)
                .setImageResource(R.id.iv_bank_logo, item.getIcon())
                .setText(R.id.tv_account, item.accountNo)
                .setSelected(R.id.iv_select, selected == position)
                .setOnClickListener(R.id.iv_account_modify, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A listener is optional; modify taps do nothing until
                        // setOnModifyClickListener has been called.
                        if(modifyClickListener != null) {
                            modifyClickListener.onModifyClicked(position);
                        }
                    }
                });
    }

    public void setSelected(int position) {
        this.selected = position;
        notifyDataSetChanged();
    }

    public Bank getSelected() {
        return getItem(selected);
    }

    public void setOnModifyClickListener(OnModifyClickListener listener) {
        this.modifyClickListener = listener;
    }

    public interface OnModifyClickListener {

        void onModifyClicked(int position);
    }
}
