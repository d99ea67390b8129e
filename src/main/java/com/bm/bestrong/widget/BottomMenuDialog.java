/*
 * Shows a full-screen bottom menu of strings and reports the tapped row's index to a Callback
 * before closing. The adapter is created with the dialog, so setMenu can fill it before the first
 * show. onCreate then attaches it to the list that ButterKnife binds, together with the item-click
 * listener.
 */
package com.bm.bestrong.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.views.NoScrollingListView;

import java.util.List;

public class BottomMenuDialog extends Dialog {

    @Bind(R.id.menus)
    NoScrollingListView list;
    private Callback callback;
    /**
     * Built in a field initializer; this runs after Dialog's constructor, so getContext already
     * returns the context.
     */
    private QuickAdapter<String> adapter = new QuickAdapter<String>(getContext(), R.layout.i_bottom_menu) {
        @Override
        protected void convert(BaseAdapterHelper helper, String item, int position) {
            helper.setText(R.id.name, item);
        }
    };

    public BottomMenuDialog(@NonNull Context context) {
        super(context, R.style.dialog);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_bottom_menu);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must follow setContentView, or the required views cannot be found.
        ButterKnife.bind(this, this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    // Only the index is reported, so the receiver must map it back to the list it
                    // passed to setMenu.
                    callback.onMenuClick(position);
                }
                dismiss();
            }
        });
    }

    public void setMenu(List<String> menu) {
        adapter.replaceAll(menu);
    }

    /**
     * Overriding cancel without calling super means that the backdrop, the cancel text and the
     * back key (which reaches cancel through Dialog) only dismiss; no cancel listener is notified.
     */
    @OnClick({R.id.view_empty, R.id.tv_cancel})
    @Override
    public void cancel() {
        dismiss();
    }

    public interface Callback {
        void onMenuClick(int position);
    }
}
