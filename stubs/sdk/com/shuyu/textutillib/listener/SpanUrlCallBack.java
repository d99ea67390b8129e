// Stand-in for textutillib's click callback of phone number and link spans.
package com.shuyu.textutillib.listener;

import android.view.View;

public interface SpanUrlCallBack {
    void phone(View view, String phone);

    void url(View view, String url);
}
