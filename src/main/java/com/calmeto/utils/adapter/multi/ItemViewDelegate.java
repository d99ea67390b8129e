package com.calmeto.utils.adapter.multi;

import com.calmeto.utils.adapter.BaseAdapterHelper;

// One row type of a RecyclerMultiAdapter.
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(BaseAdapterHelper helper, T item, int position);
}
