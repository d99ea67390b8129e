/*
 * Shows the second page of a course-completion summary: the summed duration of all motion videos,
 * and a list with each video's title and length. setVideoList must supply the list before init
 * runs, because init reads it straight away to compute the total and to feed ActionListAdapter.
 * Durations are divided by 1000 and shown as mm:ss.
 */
package com.bm.bestrong.view.course.course;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean.CourseMotionBean.CourseMotionVideoBean;
import com.bm.bestrong.presenter.CourseCompletePageTwoPresenter;
import com.bm.bestrong.view.interfaces.CourseCompletePageTwoView;
import com.calmeto.base.BaseFragment;
import com.calmeto.utils.adapter.BaseAdapterHelper;
import com.calmeto.utils.adapter.normal.QuickAdapter;

import java.util.List;

public class CourseCompletePageTwoFragment extends BaseFragment<CourseCompletePageTwoView,CourseCompletePageTwoPresenter>
        implements CourseCompletePageTwoView {
    @Bind(R.id.tv_total_time)
    TextView tvTotalTime;
    @Bind(R.id.ls_actions)
    ListView lsActions;

    private List<CourseMotionVideoBean> allVideoList;
    private ActionListAdapter adapter;

    @Override
    protected int getLayoutId() {return R.layout.fr_course_complete_page_two;}

    @Override
    protected void init(Bundle savedInstanceState) {
        //总时间
        int allTime = 0;
        // If setVideoList was never called, the list is null here and this throws
        // NullPointerException. An empty list gives 00:00.
        for(CourseMotionVideoBean videoBean : allVideoList){
            allTime += videoBean.videoDuration;
        }
        // Integer division drops the leftover milliseconds: 125999 gives 125 seconds, which is
        // shown below as 02:05.
        long lastTimeSecond = allTime/1000;
        if(lastTimeSecond <= 59){
            tvTotalTime.setText(String.format("00:%02d", lastTimeSecond));
        }else{
            tvTotalTime.setText(String.format("%02d:%02d", lastTimeSecond/60, lastTimeSecond%60));
        }
        // A new adapter is built on every init, so the rows always show the current list.
        adapter = new ActionListAdapter(getViewContext());
        adapter.replaceAll(allVideoList);
        lsActions.setAdapter(adapter);
    }

    @Override
    protected CourseCompletePageTwoPresenter createPresenter() {
        return new CourseCompletePageTwoPresenter();
    }

    /**
     * Null is ignored, so an earlier list stays in place.
     */
    public void setVideoList(List<CourseMotionVideoBean> allVideoList){
        if (allVideoList!=null){
            this.allVideoList=allVideoList;
        }
    }

    /**
     * 动作时间点集合
     */
    class ActionListAdapter extends QuickAdapter<CourseMotionVideoBean> {

        public ActionListAdapter(Context context) {
            // Each row inflates item_train_action, which must contain tv_action_name and
            // tv_action_time.
            super(context, R.layout.item_train_action);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, CourseMotionVideoBean item, int position) {
            helper.setText(R.id.tv_action_name, item.getVideoTitle());
            // A zero duration clears tv_action_time.
            if (item.videoDuration != 0) {
                // Uses the same mm:ss rule as the total: 45000 gives 00:45 and 61000 gives 01:01.
                long videoDuration = item.videoDuration / 1000;
                if (videoDuration <= 59) {
                    helper.setText(R.id.tv_action_time, String.format("00:%02d", videoDuration));
                } else {
                    helper.setText(R.id.tv_action_time, String.format("%02d:%02d", videoDuration / 60, videoDuration % 60));
                }
            } else {
                helper.setText(R.id.tv_action_time, "");
            }
        }
    }

}
