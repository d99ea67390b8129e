/*
 * A list popup that shows MenuItem rows, each with a label and an optional icon. It tracks
 * selected row positions in a SparseBooleanArray keyed by position. A row click updates that
 * selection, reports the position and item to Callback.onChoose and redraws the list. In
 * single-select mode it then closes the popup, which calls Callback.onDismiss and restores the
 * activity window alpha to 1. Callers fill the list with setMenu or setSimpleMenu and read the
 * selection through the getSelected methods, which look items up by position in the current list.
 */
package com.bm.bestrong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bm.bestrong.R;
import com.bm.bestrong.utils.ImageUrl;
import com.bumptech.glide.Glide;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.DisplayUtil;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PopupMenu extends PopupWindow {
    private Activity context;
    private QuickAdapter<MenuItem> adapter;
    private ListView lvData;
    /**
     * The adapter reads this during init, so the layoutId constructor assigns it before calling
     * init.
     */
    private int resId = R.layout.i_pop_menu;
    /**
     * A position can stay as a key with the value false after a multi-select toggle turns it off,
     * so readers check the value and not just the key.
     */
    private SparseBooleanArray selects = new SparseBooleanArray();
    private boolean multiSelect = false;
    private Callback callback;

    public PopupMenu(Activity context, int layoutId, Callback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        resId = layoutId;
        init(context);
    }

    public PopupMenu(Activity context, Callback callback) {
        super(context);
        this.callback = callback;
        this.context = context;
        init(context);
    }

    public PopupMenu(Activity context, boolean multiSelect, Callback callback) {
        this(context, callback);
        // This is set after init has attached the click listener, which still works because the
        // listener reads the field at click time.
        this.multiSelect = multiSelect;
    }

    private void init(final Context context) {
        final View parent = LayoutInflater.from(context).inflate(R.layout.v_pop_menu, null);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The cast requires the constructor's context to be a BaseActivity; resetting to 1
                // undoes any dimming a caller applied through setWindowAlpha.
                setWindowAlpha((BaseActivity) context, 1f);
            }
        });

        adapter = new QuickAdapter<MenuItem>(context, resId) {
            @Override
            protected void convert(BaseAdapterHelper helper, MenuItem item, int position) {
                helper.setText(R.id.menu, item.getMenu())
                        .setSelected(R.id.menu, selects.get(position));

                ImageView icon = helper.getView(R.id.image);
                // An icon resource id wins over an image URL, and with neither the icon view is
                // hidden; items from setSimpleMenu have icon 0 and an empty URL, so they take the
                // GONE branch.
                if (item.getIconRes() > 0) {
                    icon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(item.getIconRes()).into(icon);
                } else if (!TextUtils.isEmpty(item.getImageUrl())) {
                    icon.setVisibility(View.VISIBLE);
                    Glide.with(context).load(ImageUrl.getPublicSpaceCompleteUrl(item.getImageUrl())).into(icon);
                } else {
                    icon.setVisibility(View.GONE);
                }
            }
        };
        lvData = (ListView) parent.findViewById(R.id.lv_data);
        lvData.setAdapter(adapter);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Example: with {1:true}, a multi-select tap on 3 gives {1:true,3:true} and a
                // further tap on 1 gives {1:false,3:true}; a single-select tap on 3 gives only
                // {3:true}.
                if (multiSelect) {
                    selects.put(position, !selects.get(position));
                } else {
                    selects.clear();
                    selects.put(position, true);
                }
                // onChoose runs before the redraw and before the dismiss, so the callback can
                // already read the updated selection through the getters.
                if (callback != null) {
                    callback.onChoose(position, adapter.getItem(position));
                }
                adapter.notifyDataSetChanged();
                if (!multiSelect) {
                    dismiss();
                }
            }
        });
    }

    /**
     * The arguments are in dp and are converted to px; the cast requires the list's layout params
     * to support margins.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) lvData.getLayoutParams();
        params.leftMargin = DisplayUtil.dip2px(context, left);
        params.topMargin = DisplayUtil.dip2px(context, top);
        params.rightMargin = DisplayUtil.dip2px(context, right);
        params.bottomMargin = DisplayUtil.dip2px(context, bottom);
        lvData.setLayoutParams(params);
    }

    public void setSelected(int selected) {
        selects.put(selected, true);
        adapter.notifyDataSetChanged();
    }

    public void setMenu(List<MenuItem> menu) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lvData.getLayoutParams();
        // Above ten items, the height is capped at ten and a half 40dp rows. If dip2px turns 40
        // into 80 px, for example, the height is 80 * 10.5 = 840 px.
        if (menu.size() > 10) {
            params.height = (int) (DisplayUtil.dip2px(context, 40) * 10.5);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        lvData.setLayoutParams(params);
        // Positions beyond the new list are dropped. The rest stay selected against the new list.
        for (int i = selects.size() - 1; i >= 0; i--) {
            // Walking from the end means each delete shifts only indexes that have already been
            // visited.
            int key = selects.keyAt(i);
            if (key >= menu.size()) {
                selects.delete(key);
            }
        }
        adapter.replaceAll(menu);
    }

    /**
     * Each string is wrapped with id 0, icon 0 and an empty URL, so getSelectedIdArray returns
     * only zeros for such a menu.
     */
    public void setSimpleMenu(List<String> menus) {
        List<MenuItem> list = new ArrayList<>();
        for (final String s : menus) {
            list.add(new MenuItem() {
                @Override
                public long getId() {
                    return 0;
                }

                @Override
                public String getMenu() {
                    return s;
                }

                @Override
                public int getIconRes() {
                    return 0;
                }

                @Override
                public String getImageUrl() {
                    return "";
                }
            });
        }
        setMenu(list);
    }

    public int getSelected() {
        // SparseBooleanArray keys are ascending, so this is the lowest position marked true, or -1
        // when none is marked.
        for (int i = 0; i < selects.size(); i++) {
            if (selects.valueAt(i)) {
                return selects.keyAt(i);
            }
        }
        return -1;
    }

    public List<Integer> getSelectedArray() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < selects.size(); i++) {
            int key = selects.keyAt(i);
            if (selects.get(key)) {
                result.add(key);
            }
        }
        return result;
    }

    /**
     * Labels are looked up by position in the adapter's current list, so the result follows
     * whatever list setMenu last installed.
     */
    public List<String> getSelectedMenu() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < selects.size(); i++) {
            int key = selects.keyAt(i);
            if (selects.get(key)) {
                result.add(adapter.getItem(key).getMenu());
            }
        }
        return result;
    }

    public List<Long> getSelectedIdArray() {
        List<Long> result = new ArrayList<>();
        for (int i = 0; i < selects.size(); i++) {
            int key = selects.keyAt(i);
            if (selects.get(key)) {
                result.add(adapter.getItem(key).getId());
            }
        }
        return result;
    }

    /**
     * The 25dp side margins stay on lvData's layout params for later shows as well.
     */
    public void showInCenter(View parent) {
        setMargins(25, 0, 25, 0);
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // Every dismiss, including the one after a single-select click, reaches callback.onDismiss
        // once the window has closed.
        super.dismiss();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Clamps bgAlpha into the range 0 to 1 (1.3 becomes 1 and -0.2 becomes 0) and writes it to the
     * activity window's attributes.
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        if (bgAlpha < 0) {
            bgAlpha = 0;
        } else if (bgAlpha > 1) {
            bgAlpha = 1;
        }
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    public interface Callback {
        void onChoose(int position, MenuItem item);

        void onDismiss();
    }

    /**
     * getId feeds getSelectedIdArray and getMenu gives the row label. getIconRes when above 0, or
     * else getImageUrl when non-empty, supplies the icon.
     */
    public interface MenuItem {
        long getId();

        String getMenu();

        int getIconRes();

        String getImageUrl();
    }
}
