/*
 * Wraps a PopupWindow that drops down below an anchor view, lists search rules through a
 * SearchRuleAdapter and, on confirm, posts the chosen level and body-part ids on the default
 * RxBus. The constructor inflates the layout and wires every click. A caller then calls setData to
 * fill the list and show to open it. Confirm depends on setData having run, because getSelect
 * reads the adapter that setData creates. Every way of closing the window reaches the caller's
 * OnDismissListener through the PopupWindow's own dismiss hook.
 */
package com.bm.bestrong.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.SearchRuleAdapter;
import com.bm.bestrong.module.bean.RxBusCourseSearchRules;
import com.bm.bestrong.module.bean.SearchRuleBean;
import com.calmeto.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SearchRulePopWindow {
    private Context mContext;
    private TextView confirm;
    private PopupWindow popupWindow;
    private ListView listView;
    private SearchRuleAdapter adapter;
    private OnDismissListener onDismissListener;

    public SearchRulePopWindow(Context context) {
        this.mContext = context;
        initMenu();
    }

    /**
     * Builds a fresh adapter on every call, and getSelect only reads the adapter held in the
     * field, so only selections made in the newest list are reported.
     */
    public void setData(List<SearchRuleBean> list) {
        adapter = new SearchRuleAdapter(mContext);
        adapter.replaceAll(list);
        listView.setAdapter(adapter);
    }

    /*
    初始化menu
     */
    private void initMenu() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search_rule, null);
        confirm = (TextView) view.findViewById(R.id.tv_sure);
        listView = (ListView) view.findViewById(R.id.ll_rules);
        // A tap on the empty area of the layout closes the window directly, and this still runs
        // the OnDismissListener registered below.
        view.findViewById(R.id.view_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可获得焦点
        popupWindow.setFocusable(true);
        //设置以外可点击
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, (Bitmap) null));
        popupWindow.update();
        // Confirm packs getSelect's two strings into the bus event before closing, so subscribers
        // get the rules even though the window then goes away.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBusCourseSearchRules rulse = new RxBusCourseSearchRules();
                rulse.rules = getSelect();
                RxBus.getDefault().send(rulse);
                dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismissListener != null) onDismissListener.onDismiss();
            }
        });
    }

    /**
     * Skips the call when the window is already visible, so repeated taps on the anchor do not
     * show it twice.
     */
    public void show(View view) {
        if (popupWindow != null && !popupWindow.isShowing())
            popupWindow.showAsDropDown(view);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Joins each id list with commas and trims the trailing comma; an empty list yields an empty
     * string. For example, levels 1 and 3 with no body parts give the two-element list ["1,3",
     * ""], with the level string first and the body-part string second.
     */
    public List<String> getSelect() {
        List<String> coures = new ArrayList<>();
        coures.addAll(adapter.getCourseLevelIds());
        List<String> bodyparts = new ArrayList<>();
        bodyparts.addAll(adapter.getBodypartIds());
        StringBuffer stringBuffer = new StringBuffer();
        String course = "";
        if (coures != null && coures.size() > 0) {
            for (int i = 0; i < coures.size(); i++) {
                stringBuffer.append(coures.get(i) + ",");
            }
            course = stringBuffer.toString();
            course = course.substring(0, course.length() - 1);
        }
        StringBuffer bodyBuffer = new StringBuffer();
        String body = "";
        if (bodyparts != null && bodyparts.size() > 0) {
            for (int i = 0; i < bodyparts.size(); i++) {
                bodyBuffer.append(bodyparts.get(i) + ",");
            }
            body = bodyBuffer.toString();
            body = body.substring(0, body.length() - 1);
        }
        List<String> ids = new ArrayList<>();
        //[0] : level  [1] : bodyPart
        ids.add(course);
        ids.add(body);
        return ids;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
