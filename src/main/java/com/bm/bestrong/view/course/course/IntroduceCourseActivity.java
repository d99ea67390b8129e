/*
 * Lists the courses tied to one push id and opens a course's detail page when the user may see it.
 * init sets the title from the intent. Only for a valid id does it create the adapter, set the
 * click rule and ask the presenter for the list, which obtainPushList then loads into the adapter.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.adapter.IntroduceCourseAdapter;
import com.bm.bestrong.module.bean.NewToLearnBean;
import com.bm.bestrong.presenter.IntroduceCoursePresenter;
import com.bm.bestrong.view.interfaces.IntroduceCourseView;
import com.bm.bestrong.widget.navi.NavBar;
import com.calmeto.base.BaseActivity;
import com.calmeto.utils.ToastMgr;

import java.util.List;

public class IntroduceCourseActivity extends BaseActivity<IntroduceCourseView, IntroduceCoursePresenter> implements IntroduceCourseView {
    /**
     * The id is stored as a long extra, and init treats -1 as absent.
     */
    public static Intent getLaunchIntent(Context context, long id, String pushTitle) {
        Intent intent = new Intent(context, IntroduceCourseActivity.class);
        intent.putExtra("KEY_COURSE_PUSH_ID", id);
        intent.putExtra("KEY_COURSE_PUSH_TITLE", pushTitle);
        return intent;
    }

    private IntroduceCourseAdapter adapter;

    // Declared here, xml elements are injected, and initialized
    @Bind(R.id.nav)
    NavBar nav;
    @Bind(R.id.ptr_introduce_course)
    ListView ptrIntroduceCourse;
    private long pushId;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_introduce_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle(getIntent().getStringExtra("KEY_COURSE_PUSH_TITLE"));
        pushId =getIntent().getLongExtra("KEY_COURSE_PUSH_ID",-1);
        // Without an id, no adapter is made and no request is sent, so the list stays empty.
        if (pushId!=-1){
            adapter = new IntroduceCourseAdapter(getViewContext());
            ptrIntroduceCourse.setAdapter(adapter);
            ptrIntroduceCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Items with hasAuth of 0 or less only get a toast; positive values open
                    // CourseDetailActivity with the item's course id.
                    if (adapter.getItem(i).hasAuth<=0){
                        ToastMgr.show("您还没有权限，请关注【聚动圈】公众号获取");
                    }else {
                        startActivity(CourseDetailActivity.getLaunchIntent(getViewContext(), adapter.getItem(i).getCourseId()));
                    }
                }
            });

            getPresenter().findListByPushId(pushId);
        }
    }

    @Override
    protected IntroduceCoursePresenter createPresenter() {
        return new IntroduceCoursePresenter();
    }

    @Override
    public void obtainPushList(List<NewToLearnBean.ListBean> list) {
        // adapter is set only in init's valid-id branch, which is also the only place the list is
        // requested.
        adapter.replaceAll(list);
    }
}
