/*
 * Builds a list of menu sections, each with a title and a horizontal RecyclerView of images fed by
 * its own MenuImageAdapter. Taps on a title report the section position, and taps on an image
 * report both the section position and the image index through one onHeadAndImageClick listener.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.MenuClassificationBean;
import com.bm.bestrong.utils.SpacesItemDecoration;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.recycler.RecyclerAdapter;

public class MenuClassificationAdapter extends RecyclerAdapter<MenuClassificationBean> {
    private onHeadAndImageClick click;

    public void setOnHeadAndImageClickListener(onHeadAndImageClick click) {
        this.click = click;
    }

    public MenuClassificationAdapter(Context context) {
        super(context, R.layout.item_menu_introduce);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, MenuClassificationBean item, final int position) {
        helper.setText(R.id.tv_title, item.getPushTitle());
        RecyclerView mRecyclerView = helper.getView(R.id.image_introduce_recycler_view);

        // A fresh child adapter and layout manager are created on every bind and given this
        // section's list.
        MenuImageAdapter adapter = new MenuImageAdapter(context);
        adapter.replaceAll(item.list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The tag marks a recycled RecyclerView that already has its spacing decoration; without
        // it each rebind would add another SpacesItemDecoration and the gaps would grow.
        if (mRecyclerView.getTag(R.id.image_introduce_recycler_view) == null) {
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(10));
            mRecyclerView.setTag(R.id.image_introduce_recycler_view, Boolean.TRUE);
        }
        mRecyclerView.setAdapter(adapter);

        // The outer position is captured here so an image tap can be reported with both indexes.
        adapter.setOnMenuClickListener(new MenuImageAdapter.onMenuImageClick() {
            @Override
            public void onMenuImageClick(int childPosition) {
                if (click != null) {
                    click.onImageClick(position, childPosition);
                }
            }
        });

        // tv_title carries its row position as a tag, which is read back on click.
        helper.setTag(R.id.tv_title, position).setOnClickListener(R.id.tv_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null) {
                    click.onHeaderClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
    }

    public interface onHeadAndImageClick {
        void onHeaderClick(int position);

        /**
         * parentPosition is the outer row; childPosition is the image index inside that row.
         */
        void onImageClick(int parentPosition, int childPosition);
    }
}
