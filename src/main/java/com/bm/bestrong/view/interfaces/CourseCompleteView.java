package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface CourseCompleteView extends BaseView{
   /**
    * Success passes the finish id as a string, failure passes error text; both return nothing.
    */
   void   finishCourseSuccess(String finishId);
   void   finishCourseError(String errorInformation);
}
