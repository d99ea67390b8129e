/*
 * A data row's view type is the index of the delegate that accepted it, in the order delegates
 * were added, and getLayoutId and convert look that delegate up again by the same index. Delegates
 * must be added before rows are shown, since an item no delegate accepts throws.
 */
package com.calmeto.utils.adapter.recycler;

import android.content.Context;

import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.multi.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

// RecyclerAdapter whose rows come from several ItemViewDelegates; the first that accepts an item draws it.
public class RecyclerMultiAdapter<T> extends RecyclerAdapter<T> {

    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public RecyclerMultiAdapter(Context context) {
        // 0 is never inflated here, because getLayoutId takes each layout from its delegate.
        super(context, 0);
    }

    public void addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    protected int getDataViewType(int position) {
        T item = getItem(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate for position " + position);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return delegates.get(viewType).getItemViewLayoutId();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, T item, int position) {
        // getItemViewType on the holder is the type picked in getDataViewType, so the delegate
        // that claimed the item also binds it; position is the data index, headers not counted.
        delegates.get(helper.getItemViewType()).convert(helper, item, position);
    }
}
