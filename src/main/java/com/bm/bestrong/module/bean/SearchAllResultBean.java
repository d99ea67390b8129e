/*
 * Groups per-category search result lists, reusing bean types from this package; a list left
 * unassigned is null, not empty.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class SearchAllResultBean implements Serializable {
    public List<CookBookBean> cookbookList;
    public List<CourseBean> courseList;
    public List<HomePageDataBean.TopicsBeanX> topicList;
    public List<IndustryInformationBean> newsList;
    public List<User> userList;

    public List<AppointmentDetail> dateList;
}
