/*
 * Static factories that build lists of beans for list screens: fixed icon and label menus, option
 * lists whose items are created with their boolean flag false, a few sample entries, and three
 * converters that reshape beans passed in. Each call creates a new ArrayList, so a caller can
 * change its result without affecting later calls. The converters walk their input in order and
 * keep that order in the output.
 */
package com.bm.bestrong.utils;

import com.bm.bestrong.R;
import com.bm.bestrong.module.bean.AddProjectBean;
import com.bm.bestrong.module.bean.AthleteIntroduceBean;
import com.bm.bestrong.module.bean.BodyInfoItemBean;
import com.bm.bestrong.module.bean.CourseBean;
import com.bm.bestrong.module.bean.CourseIntroduceBean;
import com.bm.bestrong.module.bean.DietRecordBean;
import com.bm.bestrong.module.bean.FoodBean;
import com.bm.bestrong.module.bean.InformationCommentBean;
import com.bm.bestrong.module.bean.ResourceBean;
import com.bm.bestrong.module.bean.TalentTagBean;
import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.List;

public class DataCreator {

    /**
     * Ten ResourceBean entries, each pairing a mipmap icon with a label. The order is fixed by the
     * add calls.
     */
    public static List<ResourceBean> getHomePageClassificationBean() {
        List<ResourceBean> resourceBeen = new ArrayList<>();
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_run, "跑步"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_bike, "骑行"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_star, "明星教练"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_course, "课程"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_money, "秘笈心得"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_sport_circle, "运动圈"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_team, "约运动"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_action_library, "动作库"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_diary, "日记本"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_menu, "菜谱"));
        return resourceBeen;
    }

    /**
     * Eight entries. Compared with getHomePageClassificationBean, it drops the sport circle, diary
     * and menu items, uses the icon_homepage_team_gif icon for the team item, adds a training
     * record item and puts them in a different order.
     */
    public static List<ResourceBean> getNewHomePageClassificationBean() {
        List<ResourceBean> resourceBeen = new ArrayList<>();
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_money, "秘笈心得"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_course, "课程"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_action_library, "动作库"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_team_gif, "约运动"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_run, "跑步"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_bike, "骑行"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_star, "明星教练"));
        resourceBeen.add(new ResourceBean(R.mipmap.icon_homepage_training_record, "训练记录"));
        return resourceBeen;
    }


    /**
     * 将列表转化为视频列表
     */
    public static List<CourseBean.CourseMotionBean.CourseMotionVideoBean> getTransformedCourseMotionVideoList(List<CourseBean.CourseMotionBean> data) {
        // Flattens every motion's video list into one list, in motion order and then video order.
        // setTitle is called on each video bean, with its motion's title, before the bean is
        // added. Example: motion A with two videos and motion B with one give three beans, titled
        // A, A and B. An empty input gives an empty list.
        List<CourseBean.CourseMotionBean.CourseMotionVideoBean> videoListBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getCourseMotionVideoList().size(); j++) {
                CourseBean.CourseMotionBean.CourseMotionVideoBean bean = data.get(i).getCourseMotionVideoList().get(j);
                bean.setTitle(data.get(i).getTitle());
                videoListBeans.add(bean);
            }
        }
        return videoListBeans;
    }


    /**
     * Three entries that share one image address; only the last is built with its boolean flag
     * true.
     */
    public static List<AthleteIntroduceBean> getAthleteIntroduceBean() {
        List<AthleteIntroduceBean> athleteIntroduceBeen = new ArrayList<>();
        athleteIntroduceBeen.add(new AthleteIntroduceBean(false, "http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg"));
        athleteIntroduceBeen.add(new AthleteIntroduceBean(false, "http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg"));
        athleteIntroduceBeen.add(new AthleteIntroduceBean(true, "http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg"));
        return athleteIntroduceBeen;
    }

    /**
     * Three identical entries with the same image, title and count of 11.
     */
    public static List<CourseIntroduceBean> getCourseIntroduceBean() {
        List<CourseIntroduceBean> introduceBeen = new ArrayList<>();
        introduceBeen.add(new CourseIntroduceBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "健身入门", 11));
        introduceBeen.add(new CourseIntroduceBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "健身入门", 11));
        introduceBeen.add(new CourseIntroduceBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "健身入门", 11));
        return introduceBeen;
    }

    public static List<TalentTagBean> getTagsBean() {
        List<TalentTagBean> tag = new ArrayList<>();
        tag.add(new TalentTagBean("增肌"));
        tag.add(new TalentTagBean("塑性"));
        tag.add(new TalentTagBean("减脂"));
        return tag;
    }

    /**
     * Four identical comment beans; every constructor argument is the same in each.
     */
    public static List<InformationCommentBean> getInformationCommentBean() {
        List<InformationCommentBean> commentBeen = new ArrayList<>();
        commentBeen.add(new InformationCommentBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "S1500", "有话直接说,不如直接放个链接上来", "昨天 21:00", 2, 1, "查看更多评论"));
        commentBeen.add(new InformationCommentBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "S1500", "有话直接说,不如直接放个链接上来", "昨天 21:00", 2, 1, "查看更多评论"));
        commentBeen.add(new InformationCommentBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "S1500", "有话直接说,不如直接放个链接上来", "昨天 21:00", 2, 1, "查看更多评论"));
        commentBeen.add(new InformationCommentBean("http://img.zcool.cn/community/01d8eb58b5375ea801219c771077f3.jpg@900w_1l_2o_100sh.jpg", "S1500", "有话直接说,不如直接放个链接上来", "昨天 21:00", 2, 1, "查看更多评论"));
        return commentBeen;
    }

    /**
     * Three experience options, each created unselected through the false flag.
     */
    public static List<BodyInfoItemBean> getBodyInfoItemBean() {
        List<BodyInfoItemBean> basic = new ArrayList<>();
        basic.add(new BodyInfoItemBean("零基础", false));
        basic.add(new BodyInfoItemBean("有经验", false));
        basic.add(new BodyInfoItemBean("经验丰富", false));
        return basic;
    }

    /**
     * Three goal options, each starting with the flag false.
     */
    public static List<BodyInfoItemBean> getBodyInfoItemBean2() {
        List<BodyInfoItemBean> basic = new ArrayList<>();
        basic.add(new BodyInfoItemBean("减脂", false));
        basic.add(new BodyInfoItemBean("塑形", false));
        basic.add(new BodyInfoItemBean("增肌", false));
        return basic;
    }


    /**
     * Builds one DietRecordBean per FoodBean, in the same order. Name and id are copied as they
     * are.
     */
    public static List<DietRecordBean> getDietRecordBean(List<FoodBean> foodBeans) {
        List<DietRecordBean> dietRecordBeans = new ArrayList<>();
        for (int i = 0; i < foodBeans.size(); i++) {
            DietRecordBean dietRecordBean = new DietRecordBean();
            dietRecordBean.setFoodName(foodBeans.get(i).getFoodName());
            dietRecordBean.setFoodId(foodBeans.get(i).getFoodId());

            // foodParam is treated as a per-100 value and scaled by ke. Example: foodParam 52 and
            // ke 150 give 52 / 100.0 * 150 = 78.0. Dividing by 100.0 keeps the math in double, so
            // small ke values are not truncated to 0.
            dietRecordBean.setFoodParam((foodBeans.get(i).getFoodParam()) / 100.0 * foodBeans.get(i).getKe());
            // foodNum keeps the raw ke amount that the scaled value above was computed from.
            dietRecordBean.setFoodNum(foodBeans.get(i).getKe());
            dietRecordBeans.add(dietRecordBean);
        }
        return dietRecordBeans;
    }

    /**
     * Four identical strings; the run of spaces inside each label is part of the text.
     */
    public static List<String> getFoodTypeKcl() {
        List<String> foods = new ArrayList<>();
        foods.add("肉蛋奶   120kcl");
        foods.add("肉蛋奶   120kcl");
        foods.add("肉蛋奶   120kcl");
        foods.add("肉蛋奶   120kcl");
        return foods;
    }


    /**
     * With isSport the name is the sport type. Otherwise it is the first character of the health
     * type, so an empty health type throws. enName is the uppercased first letter of that name's
     * pinyin. sort starts at 0 and goes up by one each time enName differs from the enName of the
     * previous built element.
     */
    public static List<AddProjectBean> getAddProjectBean(List<AddProjectBean> pro, boolean isSport) {
        List<AddProjectBean> projectBeans = new ArrayList<>();
        // Current group number, raised each time a new enName group begins.
        int j = 0;
        for (int i = 0; i < pro.size(); i++) {
            // Health type, sportType and status are carried over from the source bean; only name,
            // enName and sort are derived.
            AddProjectBean bean = new AddProjectBean(
                    pro.get(i).getHealthType(),
                    pro.get(i).sportType,
                    isSport ? pro.get(i).getSportType() : pro.get(i).getHealthType().substring(0, 1),
                    Pinyin.toPinyin(isSport ?
                            pro.get(i).getSportType() : pro.get(i).getHealthType().substring(0, 1), null).substring(0, 1).toUpperCase(),
                    pro.get(i).status
            );
            // The first element always gets sort 0. When enName matches the previous one, sort is
            // kept the same as the previous one's.
            if (i == 0) {
                bean.sort = j;
            } else if (bean.enName.equals(projectBeans.get(i - 1).enName)) {
                bean.sort = j;
            } else {
                // Example: enNames A, A, B, B, A give sorts 0, 0, 1, 1, 2. Only the previous
                // element is compared, so a letter seen again after a different one starts a new
                // group instead of rejoining its earlier one.
                j++;
                bean.sort = j;
            }
            projectBeans.add(bean);
        }
        return projectBeans;
    }


    /**
     * Seven filter options, with the "不限" entry first; every flag starts false.
     */
    public static List<BodyInfoItemBean> getDynamicTypes() {
        List<BodyInfoItemBean> beans = new ArrayList<>();
        beans.add(new BodyInfoItemBean("不限", false));
        beans.add(new BodyInfoItemBean("增肌", false));
        beans.add(new BodyInfoItemBean("减脂", false));
        beans.add(new BodyInfoItemBean("美臀", false));
        beans.add(new BodyInfoItemBean("力量", false));
        beans.add(new BodyInfoItemBean("跑步", false));
        beans.add(new BodyInfoItemBean("骑行", false));
        return beans;
    }

}
