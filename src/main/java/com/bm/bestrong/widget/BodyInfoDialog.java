/*
 * Shows a dialog that collects one body measurement from either a numeric text field or a
 * single-choice list, and hands the result to a Callback tagged with a caller-chosen integer.
 * Views and the input filter only exist after onCreate, which runs on the first show, so the
 * setters here must be called after that. setItems switches the dialog into list mode: the
 * adapter's convert and the click listener both keep the shared position field pointing at the
 * selected row. The save button reads that state and reports either the parsed number or the
 * chosen row and text.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.BodyInfoItemBean;
import com.bm.bestrong.utils.EditInputFilter;
import com.calmeto.utils.IMEUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingListView;

import java.util.List;

public class BodyInfoDialog extends Dialog {

    private ImageView ivClose;
    private TextView tv_title;
    private EditText et_num;
    public TextView tv_save;
    private ItemAdapter adapter;

    private Callback callback;
    /**
     * Caller-chosen key that is echoed back in onSave and selects the input limit in setTag.
     */
    private int tag;
    private Context context;
    private TextView tvSymbol;
    private LinearLayout ll_input;
    private NoScrollingListView lsItems;
    private EditInputFilter editInputFilter;

    /**
     * False means numeric-field mode; setItems flips it to true and it is never reset.
     */
    private boolean isItems = false;
    /**
     * Index of the selected list row; -1 means nothing is selected, and save is ignored in that
     * state.
     */
    private int position = -1;

    public BodyInfoDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_body_info_dialog);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_num = (EditText) findViewById(R.id.tv_num);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tvSymbol = (TextView) findViewById(R.id.tv_symbol);
        lsItems = (NoScrollingListView) findViewById(R.id.ls_items);
        ll_input = (LinearLayout) findViewById(R.id.ll_input);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕分辨率
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide.
        lp.width = (int) (d.widthPixels * 0.8); // 宽度为分辨率的80%
        dialogWindow.setAttributes(lp);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In list mode with no row chosen, the click is swallowed and the dialog stays
                // open.
                if (isItems && position == -1) {
                    return;
                }

                if (callback != null) {
                    if (isItems) {
                        // List mode sends a placeholder value of 0.0 along with the selected row's
                        // index and text.
                        callback.onSave(tag, 0.0, position, adapter.getItem(position).text);

                    } else {
                        String trim = et_num.getText().toString().trim();
                        // Blank input returns before dismiss, so the dialog stays open for
                        // correction.
                        if (TextUtils.isEmpty(trim)) {
                            return;
                        }
                        // Numeric mode reports position -1 and an empty text, so the receiver can
                        // tell the two modes apart.
                        callback.onSave(tag, Double.valueOf(trim), -1, "");
                    }
                }
                dismiss();
                IMEUtil.closeIME(et_num, getContext());
            }
        });

        // The filter is created here, so setTag will hit a null filter if it is called before
        // onCreate.
        editInputFilter = new EditInputFilter();
        InputFilter[] filters = {editInputFilter};
        et_num.setFilters(filters);
    }

    public void setTag(int tag) {
        this.tag = tag;
        // Each tag picks its own limit, for example tag 0 gets 300 and tag 6 gets 9999. Tags
        // outside 0–8 leave the filter unchanged.
        switch (tag) {
            case 0:
                editInputFilter.setMaxValue(300);
                break;
            case 1:
                editInputFilter.setMaxValue(1000);
                break;
            case 2:
            case 3:
                editInputFilter.setMaxValue(999);
                break;
            case 4:
            case 5:
                editInputFilter.setMaxValue(99);
                break;
            case 6:
                editInputFilter.setMaxValue(9999);
                break;
            case 7:
                editInputFilter.setMaxValue(99);
                break;
            case 8:
                // Tag 8 is the only case that also sets a point length, here 1.
                editInputFilter.setMaxValue(1);
                editInputFilter.setPointLength(1);
                break;

        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setSymbol(String symbol) {
        tvSymbol.setVisibility(View.VISIBLE);
        tvSymbol.setText(symbol);
        // This also brings up the soft keyboard on the number field, so it is only suited to
        // numeric mode.
        IMEUtil.openIME(et_num, getContext());
    }

    public void setItems(List<BodyInfoItemBean> items, String current) {
        isItems = true;
        ll_input.setVisibility(View.GONE);
        lsItems.setVisibility(View.VISIBLE);
        // current is the text of the row to show as chosen at first; convert matches it by equals.
        adapter = new ItemAdapter(getContext(), current);
        adapter.replaceAll(items);
        lsItems.setAdapter(adapter);
        lsItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog-wide position is written here; the loop then clears every flag so
                // that only one row stays marked.
                BodyInfoDialog.this.position = position;
                for (BodyInfoItemBean item : adapter.getData()) {
                    item.isSelect = false;
                }
                adapter.getItem(position).isSelect = true;
                // The adapter's current text is updated too, because convert recomputes isSelect
                // from current on each redraw and would otherwise undo the click.
                adapter.setCurrent(adapter.getItem(position).text);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the field keeps whatever it already holds.
        if (text == null || "".equals(text)) {
            return;
        }
        et_num.setText(text);
        // The cursor goes to the end so typing appends to the preset value.
        et_num.setSelection(text.length());
    }

    public EditText getInputEditView() {
        return et_num;
    }

    class ItemAdapter extends QuickAdapter<BodyInfoItemBean> {

        private String current;

        public ItemAdapter(Context context, String current) {
            super(context, R.layout.item_body_info_item);
            this.current = current;
        }

        @Override
        protected void convert(BaseAdapterHelper helper, BodyInfoItemBean item, int position) {
            // Selection is derived from text equality on every bind, so duplicate texts would all
            // show as selected.
            item.isSelect = item.text.equals(current);
            if (item.isSelect) {
                // Binding a matching row also sets the dialog's position, so a preset current
                // value can be saved without a click.
                BodyInfoDialog.this.position = position;
                helper.setBackgroundRes(R.id.iv_isSelect, R.mipmap.icon_train_category_choose);
            } else {
                helper.setBackgroundRes(R.id.iv_isSelect, R.mipmap.icon_train_category_choose_none);
            }
            helper.setText(R.id.tv_text, item.text);
        }

        public void setCurrent(String current) {
            this.current = current;
        }
    }

    public interface Callback {
        void onSave(int tag, Double value, int position, String text);
    }

}
