/*
 * Lists one day's anaerobic training by body part. Each row shows the body part and the record
 * time, and holds its own horizontal list of exercise records built by a nested
 * AnaerobicExerciseAdapter. A tap on a nested record is reported to one optional listener with the
 * outer row position, the inner record position and the tapped record.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.OneDayTrainInfoBean;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

public class MineAnaerobicExerciseAdapter extends QuickAdapter<OneDayTrainInfoBean.TrainBodyPartBean> {
    private onItemClick onItemClick;

    public MineAnaerobicExerciseAdapter(Context context) {
        super(context, R.layout.item_mine_anaerobic_exercise);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final OneDayTrainInfoBean.TrainBodyPartBean item, final int position) {
        helper.setText(R.id.tv_anaerobic_exercise, "无氧运动:" + item.getBodypart());

        helper.setText(R.id.tv_time, item.getTrainRecondTime());

        // A new inner adapter is created on every bind and filled with this body part's records.
        // The final local lets the click handler look up the tapped record in that same list,
        // alongside the captured outer position.
        final AnaerobicExerciseAdapter adapter = new AnaerobicExerciseAdapter(context);
        adapter.replaceAll(item.getTrainRecondList());
        helper.setAdapter(R.id.hs_listview, adapter);

        helper.setOnItemClickListener(R.id.hs_listview, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(position, childPosition, adapter.getItem(childPosition));
                }
            }
        });
    }

    public interface onItemClick {
        void onItemClick(int AnaerobicExerciseListPosition, int position, OneDayTrainInfoBean.TrainBodyPartBean.TrainRecondListBean bean);
    }

    public void setOnItemClick(MineAnaerobicExerciseAdapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
