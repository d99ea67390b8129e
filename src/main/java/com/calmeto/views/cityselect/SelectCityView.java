package com.calmeto.views.cityselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** City list; a letter title is shown above the first city of each initial. getItem returns the ICity. */
public class SelectCityView extends ListView {
    private List<ICity> data = new ArrayList<>();
    private CityAdapter adapter;

    public SelectCityView(Context context) {
        super(context);
    }

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectCityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupAdapter() {
        adapter = new CityAdapter();
        setAdapter(adapter);
    }

    public void setData(List<ICity> cities) {
        data = cities;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** Adds a header row of the given height; it is never shorter than minHeight. */
    public void addHeader(View header, int height, int minHeight) {
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        header.setMinimumHeight(minHeight);
        addHeaderView(header);
    }

    public void release() {
        data = new ArrayList<>();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public ICity getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                TextView letter = new TextView(getContext());
                letter.setPadding(dp(15), dp(4), dp(15), dp(4));
                letter.setBackgroundColor(0xfff2f2f2);
                letter.setTextColor(Color.GRAY);
                TextView name = new TextView(getContext());
                name.setPadding(dp(15), dp(12), dp(15), dp(12));
                name.setTextColor(Color.BLACK);
                name.setTextSize(15);
                row.addView(letter);
                row.addView(name);
            }
            ICity city = data.get(position);
            String initial = city.getEnName();
            boolean first = position == 0 || !initial.equals(data.get(position - 1).getEnName());
            TextView letter = (TextView) row.getChildAt(0);
            letter.setVisibility(first ? VISIBLE : GONE);
            letter.setText(initial);
            ((TextView) row.getChildAt(1)).setText(city.getCityName());
            return row;
        }
    }
}
