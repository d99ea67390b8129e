/*
 * Holds one row's root view, both for ListView adapters (QuickAdapter stores it as the row tag)
 * and for RecyclerView. Each setter finds its child through getView, which caches findViewById
 * results by id in a SparseArray. Each setter returns this so calls chain, for example
 * helper.setText(R.id.title, name).setVisible(R.id.badge, true). getView casts to whatever type
 * the caller expects, so each id must name a view of the kind the setter uses.
 */
package com.calmeto.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

// Row holder for list and recycler adapters: caches child views by id and offers chained setters.
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    private final Context context;
    private final SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so later calls repeat findViewById and get null again.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong view type surfaces as ClassCastException at the caller's
        // assignment, not here.
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseAdapterHelper setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseAdapterHelper setTextColorRes(int viewId, int colorRes) {
        // Resolves the resource id to a color value first, because setTextColor would read a
        // resource id as a raw color.
        return setTextColor(viewId, context.getResources().getColor(colorRes));
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public BaseAdapterHelper setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public BaseAdapterHelper setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    public BaseAdapterHelper setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // Loads through the helper's context; for a recycled row, Glide replaces any earlier
        // request made into the same ImageView.
        Glide.with(context).load(url).into(view);
        return this;
    }

    public BaseAdapterHelper setImageBuilder(int viewId, DrawableRequestBuilder builder) {
        ImageView view = getView(viewId);
        // The caller prepares the builder with its placeholders and transforms; here it only
        // starts the load into the view.
        builder.into(view);
        return this;
    }

    public BaseAdapterHelper setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public BaseAdapterHelper setEnable(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public BaseAdapterHelper setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, for example a CheckBox.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    @SuppressWarnings("unchecked")
    public BaseAdapterHelper setAdapter(int viewId, Adapter adapter) {
        // Works with any AdapterView, such as a nested ListView, GridView or Spinner; the raw type
        // accepts any Adapter.
        AdapterView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public BaseAdapterHelper setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        AdapterView<?> view = getView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }
}
