package com.calmeto.base;

import android.view.View;

import butterknife.ButterKnife;

// Holder for a header or inner layout whose @Bind fields are bound on creation.
public class BaseInnerViewHolder {

    private View view;

    public BaseInnerViewHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }

    public void unBind() {
        ButterKnife.unbind(this);
    }

    public View getView() {
        return view;
    }
}
