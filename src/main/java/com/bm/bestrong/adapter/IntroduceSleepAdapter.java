/*
 * Writes each IntroduceSleepBean's time string into tv_sleep_time; no other bean field is read.
 */
package com.bm.bestrong.adapter;

import android.content.Context;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.IntroduceSleepBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

/**
 * 简介页睡眠adapter
 */
public class IntroduceSleepAdapter extends QuickAdapter<IntroduceSleepBean> {

    public IntroduceSleepAdapter(Context context) {
        super(context, R.layout.item_introduce_sleep);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, IntroduceSleepBean item, int position) {
        helper.setText(R.id.tv_sleep_time, item.time);
    }
}
