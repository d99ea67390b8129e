/*
 * Adapter for ListView and GridView, backed by its own list. getView inflates a row only when no
 * view is offered for reuse, stores a BaseAdapterHelper in the row's tag, and reuses that helper
 * for recycled rows. Subclasses fill each row in convert. Each mutator changes the list and then
 * calls notifyDataSetChanged, so the list redraws.
 */
package com.calmeto.utils.adapter.normal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.IdObject;

import java.util.ArrayList;
import java.util.List;

// ListView/GridView adapter over a list; rows are filled in convert().
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected Context context;
    protected int layoutResId;
    protected List<T> data = new ArrayList<>();

    public QuickAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(BaseAdapterHelper helper, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        // Items implementing IdObject report their own id, and other items their position; for
        // example, the third plain item has id 2.
        return item instanceof IdObject ? ((IdObject) item).getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper;
        if (convertView == null) {
            helper = new BaseAdapterHelper(context, LayoutInflater.from(context).inflate(layoutResId, parent, false));
            helper.itemView.setTag(helper);
        } else {
            // Recycled rows were inflated above, so their tag holds the helper set at creation.
            helper = (BaseAdapterHelper) convertView.getTag();
        }
        convert(helper, getItem(position), position);
        return helper.itemView;
    }

    /**
     * Returns the live list; a caller that changes it directly must call notifyDataSetChanged
     * itself.
     */
    public List<T> getData() {
        return data;
    }

    public void add(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Takes an index. With T = Integer, remove(5) picks this overload, not remove(T).
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes only the first element equal to item; if none matches, the list is unchanged but
        // observers are still notified.
        data.remove(item);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    // A null list just clears.
    public void replaceAll(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }
}
