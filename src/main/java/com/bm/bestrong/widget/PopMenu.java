/*
 * Wraps a full-size PopupWindow that holds a scan entry and a QR-code entry, shown as a dropdown
 * under the parent view given to the constructor. The constructor inflates the layout and binds it
 * through ViewHolder. It also configures the window and forwards each entry's clicks to the
 * onMenuClick callback. show and dismiss then toggle that same window. An entry click does not
 * close the menu; the caller does that through dismiss.
 */
package com.bm.bestrong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.calmeto.base.BaseInnerViewHolder;

public class PopMenu {
    private Context context;
    private View parent;
    private PopupWindow menu;
    private ViewHolder viewHolder;
    private onMenuClick onMenuClick;

    public interface onMenuClick {
        void onScanClickListener();
        void onQrCodeClickListener();
    }

    public PopMenu(Context context, View parent, onMenuClick menuClick) {
        this.context = context;
        this.parent = parent;
        onMenuClick = menuClick;
        init();
    }

    private void init() {
        initMenu();
    }

    @SuppressLint("InflateParams")
    private void initMenu() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_popmenu, null);
        viewHolder = new ViewHolder(view);

        menu = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        menu.setFocusable(true);
        menu.setOutsideTouchable(true);
        menu.setBackgroundDrawable(new BitmapDrawable());
        menu.update();

        viewHolder.llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor's callback is invoked here without a null check, so it must be
                // non-null before any entry is tapped.
                onMenuClick.onScanClickListener();
            }
        });
        viewHolder.llQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMenuClick.onQrCodeClickListener();
            }
        });
    }

    public void show() {
        // The guards make repeated calls harmless: show while visible, or dismiss while hidden,
        // does nothing.
        if (menu == null || menu.isShowing()) {
            return;
        }
        menu.showAsDropDown(parent);
    }

    public void dismiss() {
        if (menu == null || !menu.isShowing()) {
            return;
        }
        menu.dismiss();
    }

    static class ViewHolder extends BaseInnerViewHolder {
        @Bind(R.id.view_triangle)
        View viewTriangle;
        @Bind(R.id.ll_scan)
        LinearLayout llScan;
        @Bind(R.id.ll_qr_code)
        LinearLayout llQrCode;

        ViewHolder(View view) {
            super(view);
        }
    }
}
