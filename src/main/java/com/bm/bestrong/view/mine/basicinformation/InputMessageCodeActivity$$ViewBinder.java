/*
 * Attaches the phone-code screen's five views by id and sends clicks on both the send-code and
 * complete buttons to the same onViewClicked. It passes the clicked view, so the activity can tell
 * the two buttons apart by id. Both listeners debounce rapid repeat taps.
 */
package com.bm.bestrong.view.mine.basicinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bm.bestrong.R;
import com.bm.bestrong.widget.navi.NavBar;

public class InputMessageCodeActivity$$ViewBinder<T extends InputMessageCodeActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.nav, "field 'nav'");
        target.nav = (NavBar) finder.castView(view, R.id.nav, "field 'nav'");
        view = (View) finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
        target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = (TextView) finder.castView(view, R.id.tv_send_code, "field 'tvSendCode'");
        // The listener passes the view it was set on, whose id is R.id.tv_send_code, and that id
        // matches a case in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        // This uses the same handler as above; here the view id is R.id.tv_complete, which selects
        // the submit branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the fields only; the listeners stay attached to the views.
        target.nav = null;
        target.tvNotice = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvComplete = null;
    }
}
