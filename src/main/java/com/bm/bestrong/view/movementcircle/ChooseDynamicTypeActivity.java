/*
 * Shows the fixed list of post categories from DataCreator with one row preselected, and returns
 * the tapped category. The caller passes the index to preselect. The result carries the new index
 * under KEY_DYNAMIC_TYPE_POSITION and the item under "KEY_DYNAMIC_TYPE", so passing that index
 * back on the next launch reopens the screen with the same row marked.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.DynamicTypeAdapter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.base.BasePresenter;

public class ChooseDynamicTypeActivity extends BaseActivity {
    private static final String KEY_DYNAMIC_TYPE_POSITION = "KEY_DYNAMIC_TYPE_POSITION";
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ls_type)
    ListView lsType;

    private DynamicTypeAdapter adapter;

    /**
     * Index of the preselected row, read once in init. It falls back to 0 when the extra is
     * absent.
     */
    private int position;

    public static Intent getLaunchIntent(Context context, int position) {
        Intent intent = new Intent(context, ChooseDynamicTypeActivity.class);
        intent.putExtra(KEY_DYNAMIC_TYPE_POSITION, position);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_choose_dynamic_type;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        position = getIntent().getIntExtra(KEY_DYNAMIC_TYPE_POSITION, 0);

        nav.setTitle("选择分类");
        adapter = new DynamicTypeAdapter(getViewContext());
        adapter.replaceAll(DataCreator.getDynamicTypes());
        lsType.setAdapter(adapter);
        // The position must be a valid index into the list from getDynamicTypes, or get throws.
        // notifyDataSetChanged then redraws the marked row.
        adapter.getData().get(position).isSelect = true;
        adapter.notifyDataSetChanged();
        lsType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent();
                intent.putExtra(KEY_DYNAMIC_TYPE_POSITION, position);
                intent.putExtra("KEY_DYNAMIC_TYPE", adapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen creates no presenter, since all its data comes from DataCreator.
        return null;
    }
}
