/*
 * Lets the user pick sport or fitness projects from a full list with a letter index bar and narrow
 * the list by typing. The chosen names are either sent back over RxBus or, in become-coach mode,
 * used to open a submission screen for one project. The launcher intent carries the project kind,
 * the coach flag and the names already chosen; init reads them, asks the presenter for the
 * matching items, and wires up search and confirm. The presenter's result arrives in
 * obtainHeathItems, which builds the main adapter and the letter bar. Typing swaps lv_project
 * between that adapter and a rebuilt filter adapter, and moduleFilter records which one is showing
 * so clicks and confirm read the right data.
 */
package com.bm.bestrong.view.movementcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.AddProjectAdapter;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.RxBusBean;
import com.bm.bestrong.presenter.AddProjectPresenter;
import com.bm.bestrong.utils.DataCreator;
import com.bm.bestrong.view.interfaces.AddProjectView;
import com.bm.bestrong.view.mine.becomecoach.SubmitHealthItemActivity;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;
import com.calmeto.utils.rxbus.RxBus;
import com.github.promeg.pinyinhelper.Pinyin;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AddProjectActivity extends BaseActivity<AddProjectView, AddProjectPresenter> implements AddProjectView{
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.lv_project)
    ListView lv_project;
    @Bind(R.id.et_seacher)
    EditText etSearcher;
    @Bind(R.id.iv_canecl)
    ImageView ivCancle;
    @Bind(R.id.ls_list)
    ListView lsList;
    @Bind(R.id.ll_sort)
    LinearLayout llSort;
    private Context context = this;

    /**
     * Holds the full list and stays null until the presenter delivers items; both the confirm
     * handler and getFilterList check for that.
     */
    private AddProjectAdapter adapter;
    /**
     * Rebuilt from the full adapter's data on every non-empty search, and only read while
     * moduleFilter is true.
     */
    private AddProjectAdapter filterAdapter;
    private boolean isSportProject;//是否是运动项目，不是。则是健身项目
    private List<String> selectsItems;//已经选择的项目
    private boolean moduleFilter;//添加搜索条件标志
    private boolean isBeCoach;//是否是从申请成为教练状态进来的

    /**
     * selects is cast to Serializable, so the list passed must be a serializable implementation
     * such as ArrayList. It may be null when nothing is preselected, which initList tolerates.
     */
    public static Intent getLauncher(Context context, boolean isSportProject, boolean isBeCoach, List<String> selects) {
        Intent intent = new Intent(context, AddProjectActivity.class);
        intent.putExtra("KEY_IS_SPORT_PROJECT", isSportProject);
        intent.putExtra("KEY_BE_COACH", isBeCoach);
        intent.putExtra("KEY_PROJECT_ITEMS", (Serializable) selects);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_addproject;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Initialises the Pinyin helper with a default configuration each time the screen starts,
        // before any project list is built.
        Pinyin.init(Pinyin.newConfig());

        // Unchecked cast of the extra written by getLauncher; it is null when the caller passed no
        // list.
        selectsItems = (List<String>) getIntent().getSerializableExtra("KEY_PROJECT_ITEMS");

        isSportProject = getIntent().getBooleanExtra("KEY_IS_SPORT_PROJECT", false);
        isBeCoach = getIntent().getBooleanExtra("KEY_BE_COACH", false);

        // Both branches load items through the presenter, and the result comes back through
        // obtainHeathItems. Only the fitness branch replaces the search hint.
        if (isSportProject) {
            nav.setTitle("运动项目");
            getPresenter().findSportItems();
        } else {
            nav.setTitle("健身项目");
            getPresenter().findHeathItems();
            etSearcher.setHint("请输入健身项目");
        }

        etSearcher.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field returns to the full list and shows the letter bar again. Any
                // other text, even a single character, rebuilds the filtered list from scratch.
                if (s.toString().length() == 0) {
                    lv_project.setAdapter(adapter);
                    llSort.setVisibility(View.VISIBLE);
                    moduleFilter = false;
                } else {
                    moduleFilter = true;
                    getFilterList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // In become-coach mode no confirm button is added, so that mode closes through back
        // navigation or through onActivityResult.
        if (!isBeCoach) {
            nav.setRightText("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBusBean rxBusBean = new RxBusBean();
                    rxBusBean.isSport = isSportProject;
                    List<String> strings = new ArrayList<String>();
                    // Before the list has loaded there is nothing to return, so the screen just
                    // closes.
                    if (adapter == null) {
                        finish();
                        return;
                    }
                    // Reads whichever adapter is on screen, so while a search is active only the
                    // filtered rows are checked for selection.
                    for (int i = 0; i < (moduleFilter ? filterAdapter : adapter).getData().size(); i++) {
                        if (((AddProjectBean) (moduleFilter ? filterAdapter : adapter).getItem(i)).isSelected) {
                            strings.add(isSportProject ? ((AddProjectBean) (moduleFilter ? filterAdapter : adapter).getItem(i)).getSportType()
                                    : ((AddProjectBean) (moduleFilter ? filterAdapter : adapter).getItem(i)).getHealthType());
                        }
                    }
                    if (isSportProject) {
                        rxBusBean.sportItems = strings;
                    } else {
                        rxBusBean.heathItems = strings;
                    }
                    // An empty selection sends no event; the screen closes either way.
                    if (strings.size() != 0) {
                        RxBus.getDefault().send(rxBusBean);
                    }
                    finish();
                }
            });
        }
    }

    @Override
    protected AddProjectPresenter createPresenter() {
        return new AddProjectPresenter();
    }

    @Override
    public void obtainHeathItems(List<AddProjectBean> list) {
        initList(list, isSportProject);
    }

    //设置列表
    private void initList(List<AddProjectBean> list, final boolean isSportProject) {
        // DataCreator turns the raw list into the adapter's rows for the given kind. The two flags
        // tell the adapter whether the rows are fitness items and whether coach mode is on.
        adapter = new AddProjectAdapter(context, DataCreator.getAddProjectBean(list, isSportProject));
        adapter.setHeathProject(!isSportProject);
        adapter.setBeCoach(isBeCoach);
        // Marks preselected rows by exact string match of each row's sport or health type against
        // the passed names. For example, with selectsItems ["Yoga"], a fitness row whose health
        // type is "Yoga" starts selected, while "yoga" would not match.
        if (selectsItems != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                for (int j = 0; j < selectsItems.size(); j++) {
                    if (selectsItems.get(j).equals(isSportProject ? adapter.getItem(i).getSportType() : adapter.getItem(i).getHealthType())) {
                        adapter.getItem(i).setSelected(true);
                    }
                }
            }
        }
        lv_project.setAdapter(adapter);
        lv_project.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In coach mode a click opens SubmitHealthItemActivity only for rows whose status
                // is null; rows with any status do nothing. Otherwise a click toggles the row's
                // selection.
                if (isBeCoach) {
                    AddProjectBean project;
                    // position indexes the adapter currently shown, so moduleFilter must match
                    // what is on lv_project for the right row to be read.
                    if (moduleFilter) {
                        project = filterAdapter.getItem(position);
                        if (filterAdapter.getItem(position).status == null) {
                            startActivityForResult(SubmitHealthItemActivity.getLaunchIntent(getViewContext(), project, isSportProject), 0);
                        }
                    } else {
                        project = adapter.getItem(position);
                        if (adapter.getItem(position).status == null) {
                            startActivityForResult(SubmitHealthItemActivity.getLaunchIntent(getViewContext(), project, isSportProject), 0);
                        }
                    }
                } else {
                    if (moduleFilter) {
                        filterAdapter.getData().get(position).isSelected = !filterAdapter.getData().get(position).isSelected;
                        filterAdapter.notifyDataSetChanged();
                    } else {
                        AddProjectBean project = adapter.getItem(position);
                        project.isSelected = !project.isSelected;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        //设置字母条
        LetterAdapter letterAdapter = new LetterAdapter(getViewContext());
        // Collects every row's enName; the TreeSet drops duplicates and sorts them, so names A, B,
        // A, D give the bar A, B, D.
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            list2.add(adapter.getData().get(i).enName);
        }
        letterAdapter.replaceAll(new ArrayList<>(new TreeSet<>(list2)));
        lsList.setAdapter(letterAdapter);
        lsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View ls, MotionEvent event) {
                // Maps the touched point to a row of the letter bar, then scrolls to the first
                // list row whose sort equals that row index. If none matches, position stays 0 and
                // the list jumps to the top. Returning false leaves the touch to the ListView's
                // own handling.
                int index = ((ListView) ls).pointToPosition((int) event.getX(), (int) event.getY());
                int position = 0;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).sort == index) {
                        position = i;
                        break;
                    }
                }
                lv_project.setSelection(position);
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the submission screen, started with request code 0, closes this screen
        // too; other results leave it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Letter bar adapter: each string from the sorted set is shown as one row, written into
     * tv_text.
     */
    private class LetterAdapter extends QuickAdapter<String> {
        //构造方法
        public LetterAdapter(Context context) {
            super(context, R.layout.item_list_letter);
        }

        //填充每条item
        @Override
        protected void convert(BaseAdapterHelper helper, String item, int position) {
            helper.setText(R.id.tv_text, item);
        }
    }

    //获取过滤后的列表
    private void getFilterList(String filter) {
        // The text watcher can call this before the presenter has answered. With no data there is
        // nothing to filter, so search mode is switched back off.
        if (adapter == null) {
            moduleFilter = false;
            return;
        }
        List<AddProjectBean> addProjectBeans = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            String filterType = isSportProject ? adapter.getData().get(i).getSportType() : adapter.getData().get(i).getHealthType();
            // Case-sensitive substring match against the sport or health type; for example, filter
            // "ba" keeps "basketball" but not "Badminton".
            if (filterType.contains(filter)) {
                addProjectBeans.add(adapter.getData().get(i));
            }
        }
        filterAdapter = new AddProjectAdapter(context, DataCreator.getAddProjectBean(addProjectBeans, isSportProject));
        filterAdapter.setHeathProject(!isSportProject);
        filterAdapter.setBeCoach(isBeCoach);
        // Hides section heads in the filtered list, and hides the letter bar, whose touch handler
        // computes positions in the full list.
        filterAdapter.setHeadVisible(false);
        lv_project.setAdapter(filterAdapter);
        llSort.setVisibility(View.GONE);
    }
}
