/*
 * Fills the five header fields of MyIncomeActivity.ViewHolder from a source view. bind looks up
 * today's money, total balance, the horizontal menu, the sub-menu row and the empty hint by id,
 * casts each one and assigns it. unbind nulls the same five fields.
 */
package com.bm.bestrong.view.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.HorizontalMenu;

public class MyIncomeActivity$ViewHolder$$ViewBinder<T extends com.bm.bestrong.view.mine.MyIncomeActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the id is absent, so the
        // header layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.tv_today_money, "field 'tvTodayMoney'");
        target.tvTodayMoney = finder.castView(view, R.id.tv_today_money, "field 'tvTodayMoney'");
        view = finder.findRequiredView(source, R.id.tv_total_balance, "field 'tvTotalBalance'");
        target.tvTotalBalance = finder.castView(view, R.id.tv_total_balance, "field 'tvTotalBalance'");
        view = finder.findRequiredView(source, R.id.menu, "field 'menu'");
        target.menu = finder.castView(view, R.id.menu, "field 'menu'");
        view = finder.findRequiredView(source, R.id.ll_sub_menu, "field 'llSubMenu'");
        target.llSubMenu = finder.castView(view, R.id.ll_sub_menu, "field 'llSubMenu'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'empty'");
        target.empty = finder.castView(view, R.id.tv_empty, "field 'empty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the header views held by the holder.
        target.tvTodayMoney = null;
        target.tvTotalBalance = null;
        target.menu = null;
        target.llSubMenu = null;
        target.empty = null;
    }
}
