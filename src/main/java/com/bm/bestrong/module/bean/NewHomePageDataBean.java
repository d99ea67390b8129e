/*
 * Groups the lists that make up one home-page payload; several are typed with nested classes of
 * HomePageDataBean and two with inner classes declared here. There is no logic, and each list is
 * null until assigned.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class NewHomePageDataBean implements Serializable {
    public List<HomePageDataBean.BannerBean> banner;
    public List<HomePageDataBean.CoursesBean> courses;
    public List<HomePageDataBean.CirclesBean> circles;
    public List<HomePageDataBean.RecommendUsersBean> recommendUsers;
    public List<MillionaireIncomeRank> millionaireIncomeRankList;
    public List<FamousCoach> famousCoaches;
    public List<AppointmentDetail> datePageDtoList;

    /**
     * Non-static inner class, so creating one needs an enclosing NewHomePageDataBean, as in
     * home.new MillionaireIncomeRank(); the same holds for FamousCoach.
     */
    public class MillionaireIncomeRank implements Serializable {
        public int rank;
        public String avatar;
        public float amount;
        public String userName;
        public int userId;
    }

    public class FamousCoach implements Serializable {
        public String sportItems;
        public String distance;
        public String location;
        public String healthItems;
        public String gymName;
        public int gymId;
        public int userId;

        public String recommendImg, nickName;
        /**
         * The coordinates are Strings, like distance, so any numeric use means parsing them first.
         */
        public String longitude,latitude;
    }


}
