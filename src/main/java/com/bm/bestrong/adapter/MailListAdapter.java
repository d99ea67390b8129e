/*
 * Shows contacts with avatar, name and coach badge, and offers either a follow toggle or an invite
 * button per row, reporting clicks by position to an onItemButtonClickListener. It also implements
 * Filterable: a lazily built ArrayFilter searches names in a full-list snapshot kept in
 * mOriginalValues and publishes matches with replaceAll, so the adapter's data becomes the
 * filtered subset. Callers that load new contacts should pass them to setOriginalValues, because
 * otherwise the snapshot is taken only once.
 */
package com.bm.bestrong.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.ContactsInfo;
import com.bm.bestrong.utils.GlideLoadUtil;
import com.bm.bestrong.utils.ImageUrl;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录adapter
 */
public class MailListAdapter extends QuickAdapter<ContactsInfo> implements Filterable {
    /**
     * Optional; button clicks are ignored while it is null.
     */
    private onItemButtonClickListener listener;

    public void setListener(onItemButtonClickListener listener) {
        this.listener = listener;
    }

    public MailListAdapter(Context context) {
        super(context, R.layout.item_search_master_result);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, ContactsInfo item, final int position) {
        GlideLoadUtil.loadWithDefaultCircle(context, (ImageView) helper.getView(R.id.iv_head), ImageUrl.getPublicSpaceCompleteUrl(item.getAvatar()));
        // The nickname is appended with no separator: name "Li" and nickname "Ming" give "LiMing";
        // an empty nickname adds nothing.
        helper.setText(R.id.tv_name, item.getName() + (TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName()));
        // Only the exact string "1" shows the coach badge; a null getIsCoach would throw here.
        helper.setVisible(R.id.iv_is_coach, item.getIsCoach().equals("1"));
        // A non-empty nickname picks the button: follow, with its text from isIsFriend, when
        // present, and invite otherwise. Both visibilities are set each time because row views are
        // recycled.
        if (!TextUtils.isEmpty(item.getNickName())) {
            helper.setVisible(R.id.tv_follow, true);
            helper.setVisible(R.id.tv_invite, false);
            helper.setText(R.id.tv_follow, item.isIsFriend() ? "取消关注" : "+关注");
        } else {
            helper.setVisible(R.id.tv_follow, false);
            helper.setVisible(R.id.tv_invite, true);
        }

        // The position travels as the view's tag and is parsed back on click, giving the listener
        // the row's index in the current, possibly filtered, data.
        helper.setTag(R.id.tv_invite, position).setOnClickListener(R.id.tv_invite, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onInviteClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
        helper.setTag(R.id.tv_follow, position).setOnClickListener(R.id.tv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFollowClick(Integer.parseInt(v.getTag().toString()));
                }
            }
        });
    }


    /**
     * One filter per adapter, created on first request and reused afterwards.
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * Lock guarding access to mOriginalValues.
     */
    private final Object mLock = new Object();
    private ArrayFilter mFilter;
    /**
     * Contains the complete data, not affected by any filters.
     */
    private ArrayList<ContactsInfo> mOriginalValues;

    /**
     * Copies the given list under the lock, so later changes to the caller's list do not alter the
     * snapshot.
     */
    public void setOriginalValues(List<ContactsInfo> items) {
        synchronized (mLock) {
            mOriginalValues = new ArrayList<>(items);
        }
    }

    /**
     * Filters contacts by name against a snapshot of the data taken on first use, unless
     * setOriginalValues has set it.
     */
    private class ArrayFilter extends Filter {
        /**
         * Runs on the Filter's worker thread, so the snapshot is copied under mLock before
         * iterating.
         */
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken once, unless setOriginalValues has set it already. Later
            // replaceAll calls, including the ones made by publishResults, do not update it; only
            // setOriginalValues replaces it, so every query starts from the last full list.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(data);
                }
            }

            // A null or empty query returns a copy of the whole snapshot, restoring the unfiltered
            // list.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ContactsInfo> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Both the query and each name are lowercased, so "AN" matches "Anna"; getName
                // must not return null.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<ContactsInfo> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<ContactsInfo> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final ContactsInfo value = values.get(i);
                    final String valueText = value.getName().toLowerCase();

                    // First match against the whole, non-splitted value
                    if (valueText.indexOf(prefixString) != -1) {
                        newValues.add(value);
                    } else {
                        final String[] words = valueText.split(" ");
                        final int wordCount = words.length;

                        // Start at index 0, in case valueText starts with space(s)
                        for (int k = 0; k < wordCount; k++) {
                            if (words[k].indexOf(prefixString) != -1) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        /**
         * Runs on the UI thread; a zero count invalidates the list instead of just notifying a
         * change.
         */
        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            //noinspection unchecked
            replaceAll((List<ContactsInfo>) results.values);
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    /**
     * Positions passed here are indexes into the adapter's current data.
     */
    public interface onItemButtonClickListener {

        void onInviteClick(int position);

        void onFollowClick(int position);

    }
}
