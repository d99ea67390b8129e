/*
 * Shows a selectable list of users to block, with a side letter index for jumping through it. The
 * presenter delivers users through renderData, which fills the main adapter and then rebuilds the
 * letter index from the users' enName values. Tapping a row flips that user's isSelected flag. The
 * nav bar's right text sends the selected ids to presenter.block, and blockSuccess then shows a
 * toast and closes the screen. init must run before renderData, because renderData and initLetter
 * both use the adapter that init creates.
 */
package com.bm.bestrong.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.EditShieldPeopleAdapter;
import com.bm.bestrong.module.bean.User;
import com.bm.bestrong.presenter.EditShieldPeoplePresenter;
import com.bm.bestrong.view.interfaces.EditShieldPeopleView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * description：添加要屏蔽的好友
 */
public class EditShieldPeopleActivity extends BaseActivity<EditShieldPeopleView, EditShieldPeoplePresenter> implements EditShieldPeopleView {

    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.et_seacher)
    EditText etSeacher;
    @Bind(R.id.iv_canecl)
    ImageView ivCanecl;
    @Bind(R.id.lv_people_list)
    ListView lvPeopleList;
    @Bind(R.id.ls_list)
    ListView lsList;

    private EditShieldPeopleAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, EditShieldPeopleActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_edit_shield_people;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Pinyin.init(Pinyin.newConfig());

        nav.setTitle("联系人");
        nav.setRightText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's current selection is sent as it is, and nothing here stops an
                // empty selection from reaching the presenter.
                presenter.block(adapter.getSelectedIds());
            }
        });

        adapter = new EditShieldPeopleAdapter(getViewContext());
        lvPeopleList.setAdapter(adapter);
        lvPeopleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row position is used directly as the data index because no header views are
                // added to this list; notifyDataSetChanged redraws the toggled row.
                adapter.getData().get(position).isSelected = !adapter.getData().get(position).isSelected;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected EditShieldPeoplePresenter createPresenter() {
        return new EditShieldPeoplePresenter();

    }

    /**
     * Runs after every renderData, replacing the letter adapter and touch listener so that the
     * index always matches the current user list.
     */
    public void initLetter() {
        LetterAdapter letterAdapter = new LetterAdapter(getViewContext());
        List<String> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            list.add(adapter.getData().get(i).enName);
        }
        // The TreeSet removes duplicate letters and sorts them, so enName values B, A, B become
        // the list A, B.
        letterAdapter.replaceAll(new ArrayList<>(new TreeSet<>(list)));
        lsList.setAdapter(letterAdapter);
        lsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ListView listView = (ListView) v;
                // pointToPosition gives the letter row under the finger, or -1 when the touch
                // falls between or outside the rows.
                int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
                int listPosition = 0;
                // Finds the first user whose sort equals the touched letter row, so touching row 2
                // jumps to the first user with sort 2; if no user matches, listPosition stays 0
                // and the list jumps to the top.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).sort == position) {
                        listPosition = i;
                        break;
                    }
                }
                lvPeopleList.setSelection(listPosition);
                // Returning false leaves the event to the ListView itself, so its normal touch
                // handling continues.
                return false;
            }
        });
    }

    private class LetterAdapter extends QuickAdapter<String> {


        public LetterAdapter(Context context) {
            super(context, R.layout.item_list_letter);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, String item, int position) {
            helper.setText(R.id.tv_text, item);
        }
    }

    @OnClick(R.id.iv_canecl)
    public void onViewClicked() {
        etSeacher.setText("");
    }

    @Override
    public void renderData(List<User> data) {
        // replaceAll must come first, because initLetter reads the letters from the adapter's
        // data.
        adapter.replaceAll(data);
        initLetter();
    }

    @Override
    public void blockSuccess() {
        showToast("添加成功");
        finish();
    }
}
