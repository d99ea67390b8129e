/*
 * Adapter positions run headers first, then data items; getItemViewType, onCreateViewHolder and
 * onBindViewHolder convert a position to a data index by subtracting the header count. Subclasses
 * fill rows in convert and may give several row types through getDataViewType and getLayoutId;
 * those types must stay zero or above, because negative types are taken by headers.
 */
package com.calmeto.utils.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmeto.utils.adapter.BaseAdapterHelper;

import java.util.ArrayList;
import java.util.List;

// RecyclerView adapter over a list, with optional header views before the items.
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    protected Context context;
    protected int layoutId;
    /**
     * replaceAll refills this same list, so getData returns the live list the adapter draws from.
     */
    protected List<T> data = new ArrayList<>();
    private final List<View> headers = new ArrayList<>();

    public RecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    // position is the item's index in getData(), headers not counted.
    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    protected int getDataViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // Every data row shifts down by one position, so the whole set is refreshed.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    // A null list just clears.
    public void replaceAll(List<T> items) {
        // The items are copied in, so later changes to the caller's list are not seen until the
        // next replaceAll.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    // Headers get negative view types: -1 for the first, -2 for the second...
    @Override
    public int getItemViewType(int position) {
        // With two headers, position 1 gets type -2 and position 3 asks getDataViewType for data
        // index 1.
        return position < headers.size() ? -1 - position : getDataViewType(position - headers.size());
    }

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0) {
            // -1 - viewType undoes the header mapping, so type -2 gives header index 1; the
            // header's own view is used, nothing is inflated.
            return new BaseAdapterHelper(context, headers.get(-1 - viewType));
        }
        return new BaseAdapterHelper(context, LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper helper, int position) {
        // Header rows hold ready-made views, so only data rows are bound.
        if (position >= headers.size()) {
            int index = position - headers.size();
            convert(helper, getItem(index), index);
        }
    }
}
