/*
 * Fills the first page of a course-completion summary with the course name, completion count,
 * minutes, action count and energy. The host passes data in through setCourseData and
 * setActionCount before the view is created. init then binds that data once. ButterKnife attaches
 * the view fields in onCreateView and releases them in onDestroyView.
 */
package com.bm.bestrong.view.course.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.presenter.CourseCompletePageOnePresenter;
import com.bm.bestrong.view.interfaces.CourseCompletePageOneView;
import com.calmeto.base.BaseFragment;

public class CourseCompletePageOneFragment extends BaseFragment<CourseCompletePageOneView,CourseCompletePageOnePresenter>
        implements CourseCompletePageOneView {
    @Bind(R.id.tv_course_name)
    TextView tvCourseName;
    @Bind(R.id.tv_complete_times)
    TextView tvCompleteTimes;
    @Bind(R.id.tv_minutes)
    TextView tvMinutes;
    @Bind(R.id.tv_group)
    TextView tvGroup;
    @Bind(R.id.tv_take)
    TextView tvTake;

    private CourseBean mCourseBean;
    /**
     * Shown as it is in tvGroup, and stays 0 unless setActionCount is called before init.
     */
    private int actionCount=0;

    @Override
    protected int getLayoutId() {return R.layout.fr_course_complete_page_one;}

    @Override
    protected void init(Bundle savedInstanceState) {
        // If setCourseData was not called first, the labels keep their layout defaults.
        if (mCourseBean!=null)
            bindCourseData(mCourseBean);
    }

    @Override
    protected CourseCompletePageOnePresenter createPresenter() {
        return new CourseCompletePageOnePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the TextView fields, so bindCourseData must not run after
        // this point.
        ButterKnife.unbind(this);
    }

    private void bindCourseData(CourseBean courseData){
        tvCourseName.setText(courseData.getCourseName());
        // The shown count is the stored finish count plus one, so "4" gives 5. A non-numeric value
        // throws NumberFormatException.
        int completeTimes = Integer.valueOf(courseData.getFinishTimes())+1;
        tvCompleteTimes.setText("已经完成第" + completeTimes + "次");
        tvMinutes.setText(courseData.getCourseTime());
        tvGroup.setText(actionCount+"");
        tvTake.setText(courseData.getCourseEnergy());
    }

    /**
     * A null argument is ignored and any earlier course is kept.
     */
    public void setCourseData(CourseBean courseData){
        if (courseData!=null)
            this.mCourseBean=courseData;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

}
