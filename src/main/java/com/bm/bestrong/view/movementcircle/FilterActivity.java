/*
 * Shows a filter screen whose tag view is filled from a fixed list of strings, with deletion
 * turned on. The screen has no presenter. init builds MyTag objects and passes them to the tag
 * view in one batch.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.FilterProjectAdapter;
import com.bm.bestrong.widget.navi.NavBar;
import com.bm.bestrong.widget.tag.MyTag;
import com.bm.bestrong.widget.tag.MyTagView;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity {
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.gv_tag)
    MyTagView gv_tag;
    private Context context = this;
    private FilterProjectAdapter adapter;

    /**
     * The intent carries no extras; init takes nothing from it.
     */
    public static Intent getLauncher(Context context) {
        Intent intent = new Intent(context, FilterActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_filter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getString(R.string.filter));
        adapter = new FilterProjectAdapter(context);
        List<MyTag> tags = new ArrayList<>();
        List<String> strngs = new ArrayList<>();
        strngs.add("增肌");
        strngs.add("减脂");
        strngs.add("塑性");
        strngs.add("减脂sss");
        strngs.add("塑性");
        strngs.add("减脂");
        strngs.add("塑性ssss");
        // Each string becomes one tag in list order, and only the final tag gets isLast, e.g. with
        // 7 strings index 6 is marked. Repeated strings stay as separate tags.
        for (int i = 0; i < strngs.size(); i++) {
            MyTag tag = new MyTag();
            tag.content = strngs.get(i);
            if (i == strngs.size() - 1) {
                tag.isLast = true;
            }
            tags.add(tag);
        }
        gv_tag.addTags(tags);
        // Delete mode is set after the tags are added, so it applies to every tag just added.
        gv_tag.setIsDelete(true);

    }

    /**
     * Supplies no presenter, since this screen makes no data requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
