package com.bm.bestrong.view.interfaces;

import com.calmeto.base.BaseView;

public interface CourseCompleteView extends BaseView{
   /**
    * Success passes a url string, failure passes error text; both return nothing.
    */
   void   finishCourseSuccess(String url);
   void   finishCourseError(String errorInformation);
}
