/*
 * Holds one course record whose fields follow the JSON-style sample in the class comment, with
 * nested static beans for body parts, training schedule entries, equipment, participating users,
 * and motions whose videos nest one level further. Values are filled into the private fields
 * through setters or direct field assignment and read back through getters. Only getIsNew and
 * getImage do anything beyond returning a field as stored. Four values (hasAuth, hasJoin,
 * showJoin_isNew and lastTrainingFinishTime) are public fields with no accessors, so they are read
 * and written directly. Every type here implements Serializable, so a whole course tree can go
 * through standard Java serialization as long as the list instances placed in it are serializable
 * too.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements ImageBaseBean through getImage, which hands out the cover image. Serializable covers
 * the whole object graph only because every nested bean type below also implements it.
 */
public class CourseBean implements Serializable, ImageBaseBean{


    /**
     * actionCount : 6
     * attention : 课程重点
     * bodypartList : [{"bodypart":"部","bodypartId":"1","createBy":1,"createTm":"2016-11-08 02:33:09","haveOxygen":"是","icon":"http://yyy","isDelete":"否","modifyBy":1,"modifyTm":"2016-11-08 02:33:22","sort":1}]
     * courseDesc : 该课程是极能运动简介使用
     * courseEnergy : 5
     * courseId : 1360
     * courseLevelId : 课程等级
     * coursePlan : 计划表
     * courseTime : 60
     * courseTrainList : [{"courseTrainId":"1","description":"第一天","startTime":"2016/01/01 00:00:00","time":0}]
     * courseTypeId : 类型 0：动作课程 1：流程课程
     * courseTypeName : 类型
     * coverImg : http://....
     * createBy : 15047
     * createTm : 2017-10-13 16:19:23
     * createTmStr : 2017年10月13日
     * equipmentList : [{"createBy":118,"createTm":"2016-11-07 23:42:53","createTmStr":"2016年11月07日","equipmentId":"1","equipmentName":"操作设备1","modifyBy":0,"modifyTm":"1900-01-01 00:00:00","sort":0}]
     * finishCount : 0
     * finishTimes : 0
     * isAttend : 已参加
     * isNew : newStr
     * joinCount : 92687
     * levelName : 进阶
     * suitablePeople : 适合的人群
     * userIds :
     * videoSize : 104857600
     * viedoUrl : http://...
     */

    private String actionCount;
    private String attention;
    private String courseDesc;
    private String courseEnergy;
    /**
     * Unlike most identifiers here, which are Strings, the course id is a primitive long, so it
     * reads as 0 when never set rather than null.
     */
    private long courseId;
    private String courseLevelId;
    private String courseName;
    private String coursePlan;
    private String courseTime;
    /**
     * Kept as a String, so any check against a type code has to compare text, and the value is
     * null when never set.
     */
    private String courseTypeId; // 0：动作课程 1：流程课程
    private String courseTypeName;
    private String coverImg;
    private String createBy;
    private String createTm;
    private String createTmStr;
    private String finishCount; // 药丸数
    private String finishTimes;
    /**
     * Public int with no getter or setter; it defaults to 0 and must be accessed directly.
     */
    public int hasAuth;
    /**
     * Public flag, false until assigned; it is independent of isAttend, which holds a separate
     * text value, and nothing in this class keeps the two in step.
     */
    public boolean hasJoin;
    private String isAttend; // 已参加
    private String isNew; // newStr
    /**
     * Stored as an int, so a missing count reads as 0 and a count above Integer.MAX_VALUE cannot
     * be held.
     */
    private int joinCount; // 参与人数
    /**
     * Public String with no accessor, null until assigned; its format is not checked here.
     */
    public String lastTrainingFinishTime;
    private String levelName;
    /**
     * Public flag with no accessor; it is not derived from isNew and getIsNew does not read it, so
     * it has to be set on its own.
     */
    public boolean showJoin_isNew;
    private String suitablePeople;
    private String userIds;
    private String videoSize;
    private String viedoUrl;
    /**
     * Each list below is null until set, and each getter returns the stored reference itself, so
     * changing a returned list changes this course.
     */
    private List<BodypartListBean> bodypartList;
    private List<CourseTrainListBean> courseTrainList;
    private List<EquipmentListBean> equipmentList;
    private List<UsersBean> users;

    /**
     * Turns the raw isNew text into a boolean, and only the exact string "1" yields true; "0",
     * "true" or a null field all yield false. Because equals is called on the literal, a null
     * isNew cannot throw here. There is no setter, so isNew changes only when the field itself is
     * assigned.
     */
    public boolean getIsNew() {
        return "1".equals(isNew);
    }

    /**
     * Has a getter but no setter, so it stays null unless the field is filled directly; each
     * element carries its own nested list of videos.
     */
    private List<CourseMotionBean> courseMotionList;

    /**
     * Returns the stored list itself, or null when nothing has filled it, so guard against null
     * before iterating.
     */
    public List<CourseMotionBean> getCourseMotionList() {
        return courseMotionList;
    }
    /**
     * Satisfies ImageBaseBean by returning coverImg, the same value getCoverImg returns, so
     * setCoverImg changes what both report.
     */
    @Override
    public String getImage() {
        return coverImg;
    }
    public String getActionCount() {
        return actionCount;
    }

    public void setActionCount(String actionCount) {
        this.actionCount = actionCount;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }


    public String getCourseDesc() {
        return courseDesc;
    }

    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    public String getCourseEnergy() {
        return courseEnergy;
    }

    public void setCourseEnergy(String courseEnergy) {
        this.courseEnergy = courseEnergy;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getCourseLevelId() {
        return courseLevelId;
    }

    public void setCourseLevelId(String courseLevelId) {
        this.courseLevelId = courseLevelId;
    }

    public String getCoursePlan() {
        return coursePlan;
    }

    public void setCoursePlan(String coursePlan) {
        this.coursePlan = coursePlan;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public void setCourseTypeId(String courseTypeId) {
        this.courseTypeId = courseTypeId;
    }

    public String getCourseTypeName() {
        return courseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        this.courseTypeName = courseTypeName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * Also changes what getImage returns, since both read coverImg.
     */
    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }

    public String getFinishTimes() {
        return finishTimes;
    }

    public void setFinishTimes(String finishTimes) {
        this.finishTimes = finishTimes;
    }

    public String getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(String isAttend) {
        this.isAttend = isAttend;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getSuitablePeople() {
        return suitablePeople;
    }

    public void setSuitablePeople(String suitablePeople) {
        this.suitablePeople = suitablePeople;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    /**
     * Returns the size as raw text; any numeric use must parse it, and null comes back when it was
     * never set.
     */
    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getViedoUrl() {
        return viedoUrl;
    }

    public void setViedoUrl(String viedoUrl) {
        this.viedoUrl = viedoUrl;
    }

    public List<BodypartListBean> getBodypartList() {
        return bodypartList;
    }

    public void setBodypartList(List<BodypartListBean> bodypartList) {
        this.bodypartList = bodypartList;
    }

    public List<CourseTrainListBean> getCourseTrainList() {
        return courseTrainList;
    }

    public void setCourseTrainList(List<CourseTrainListBean> courseTrainList) {
        this.courseTrainList = courseTrainList;
    }

    public List<EquipmentListBean> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<EquipmentListBean> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * One entry of bodypartList whose fields follow the sample keys above. createBy, modifyBy and
     * sort are ints that default to 0 when absent, while the String fields default to null.
     */
    public static class BodypartListBean implements Serializable {
        /**
         * bodypart : 部
         * bodypartId : 1
         * createBy : 1
         * createTm : 2016-11-08 02:33:09
         * haveOxygen : 是
         * icon : http://yyy
         * isDelete : 否
         * modifyBy : 1
         * modifyTm : 2016-11-08 02:33:22
         * sort : 1
         */

        private String bodypart;
        private String bodypartId;
        /**
         * An int here but a String in the enclosing course's createBy, so the same kind of value
         * has different types across these beans.
         */
        private int createBy;
        private String createTm;
        private String haveOxygen;
        private String icon;
        private String isDelete;
        private int modifyBy;
        private String modifyTm;
        /**
         * Plain int; this class does not sort bodypartList by it.
         */
        private int sort;

        public String getBodypart() {
            return bodypart;
        }

        public void setBodypart(String bodypart) {
            this.bodypart = bodypart;
        }

        public String getBodypartId() {
            return bodypartId;
        }

        public void setBodypartId(String bodypartId) {
            this.bodypartId = bodypartId;
        }

        public int getCreateBy() {
            return createBy;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public String getCreateTm() {
            return createTm;
        }

        public void setCreateTm(String createTm) {
            this.createTm = createTm;
        }

        public String getHaveOxygen() {
            return haveOxygen;
        }

        public void setHaveOxygen(String haveOxygen) {
            this.haveOxygen = haveOxygen;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIsDelete() {
            return isDelete;
        }

        public void setIsDelete(String isDelete) {
            this.isDelete = isDelete;
        }

        public int getModifyBy() {
            return modifyBy;
        }

        public void setModifyBy(int modifyBy) {
            this.modifyBy = modifyBy;
        }

        public String getModifyTm() {
            return modifyTm;
        }

        public void setModifyTm(String modifyTm) {
            this.modifyTm = modifyTm;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * One entry of courseTrainList. Every field is held as text, so startTime keeps whatever date
     * format it arrived in and nothing here parses it.
     */
    public static class CourseTrainListBean implements Serializable {
        /**
         * courseTrainId : 1
         * description : 第一天
         * startTime : 2016/01/01 00:00:00
         * time : 0
         */

        private String courseTrainId;
        private String description;
        private String startTime;
        /**
         * Held as a String although the sample shows a number, so arithmetic on it requires
         * parsing first.
         */
        private String time;

        public String getCourseTrainId() {
            return courseTrainId;
        }

        public void setCourseTrainId(String courseTrainId) {
            this.courseTrainId = courseTrainId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Exposes the time field through the pair getTimeX and setTimeX, so a JavaBeans
         * introspector sees the property as timeX, not time.
         */
        public String getTimeX() {
            return time;
        }

        public void setTimeX(String time) {
            this.time = time;
        }
    }

    /**
     * One entry of equipmentList. Only equipmentId and equipmentName have setters. The audit and
     * sort fields are read-only here and keep whatever value the object was built with, which is 0
     * or null if never filled.
     */
    public static class EquipmentListBean implements Serializable {
        /**
         * createBy : 118
         * createTm : 2016-11-07 23:42:53
         * createTmStr : 2016年11月07日
         * equipmentId : 1
         * equipmentName : 操作设备1
         * modifyBy : 0
         * modifyTm : 1900-01-01 00:00:00
         * sort : 0
         */

        private int createBy;
        private String createTm;
        private String createTmStr;
        private String equipmentId;
        private String equipmentName;
        private int modifyBy;
        private String modifyTm;
        private int sort;

        public String getEquipmentId() {
            return equipmentId;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public int getCreateBy() {
            return createBy;
        }

        public String getCreateTm() {
            return createTm;
        }

        public String getCreateTmStr() {
            return createTmStr;
        }

        public int getModifyBy() {
            return modifyBy;
        }

        public int getSort() {
            return sort;
        }

        public String getModifyTm() {
            return modifyTm;
        }
    }

    /**
     * One participant entry of users, carrying profile fields, social account fields and a token.
     * userId and recommendUserId are ints defaulting to 0, and every other field is text
     * defaulting to null.
     */
    public static class UsersBean implements Serializable {

        private String avatar;
        private String birthday;
        private String cellphone;
        private String city;
        private String coachLevel;
        private String email;
        private String hasBodydata;
        private String isCoach;
        private String nickName;
        private String profile;
        private String province;
        private String qrcode;
        private int recommendUserId;
        private String sex;
        private String showLocation;
        private String status;
        private String thirdQq;
        private String thirdWeibo;
        private String thirdWeixin;
        private String token;
        /**
         * int id defaulting to 0, so an unset id cannot be told apart from an id of 0.
         */
        private int userId;
        /**
         * Null until set; the getter returns this same list, so changes made through it alter this
         * user entry.
         */
        private List<String> latestAlbum;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCellphone() {
            return cellphone;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCoachLevel() {
            return coachLevel;
        }

        public void setCoachLevel(String coachLevel) {
            this.coachLevel = coachLevel;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getHasBodydata() {
            return hasBodydata;
        }

        public void setHasBodydata(String hasBodydata) {
            this.hasBodydata = hasBodydata;
        }

        public String getIsCoach() {
            return isCoach;
        }

        public void setIsCoach(String isCoach) {
            this.isCoach = isCoach;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProfile() {
            return profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public int getRecommendUserId() {
            return recommendUserId;
        }

        public void setRecommendUserId(int recommendUserId) {
            this.recommendUserId = recommendUserId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getShowLocation() {
            return showLocation;
        }

        public void setShowLocation(String showLocation) {
            this.showLocation = showLocation;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getThirdQq() {
            return thirdQq;
        }

        public void setThirdQq(String thirdQq) {
            this.thirdQq = thirdQq;
        }

        public String getThirdWeibo() {
            return thirdWeibo;
        }

        public void setThirdWeibo(String thirdWeibo) {
            this.thirdWeibo = thirdWeibo;
        }

        public String getThirdWeixin() {
            return thirdWeixin;
        }

        public void setThirdWeixin(String thirdWeixin) {
            this.thirdWeixin = thirdWeixin;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public List<String> getLatestAlbum() {
            return latestAlbum;
        }

        public void setLatestAlbum(List<String> latestAlbum) {
            this.latestAlbum = latestAlbum;
        }
    }

    // 动作视频
    public static class CourseMotionBean implements Serializable {
        /**
         * courseId : 1351
         * courseMotionId : 636457536000108626
         * sort : 0
         * title : 111
         */

        private int courseId;
        /**
         * Held as a long, but setCourseMotionId accepts only an int, so a value outside int range
         * cannot be supplied through it; the getter returns the full long.
         */
        private long courseMotionId;
        private int sort;
        private String title;
        /**
         * Null until set and returned in stored order; this class does not sort it by each video's
         * sort value.
         */
        private List<CourseMotionVideoBean> courseMotionVideoList;


        /**
         * Returns an int while the enclosing course id is a long, so comparing the two widens this
         * value, and course ids above int range cannot be held here.
         */
        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public long getCourseMotionId() {
            return courseMotionId;
        }

        public void setCourseMotionId(int courseMotionId) {
            this.courseMotionId = courseMotionId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CourseMotionVideoBean> getCourseMotionVideoList() {
            return courseMotionVideoList;
        }

        public void setCourseMotionVideoList(List<CourseMotionVideoBean> courseMotionVideoList) {
            this.courseMotionVideoList = courseMotionVideoList;
        }

        /**
         * One video of a motion. Besides its private fields it has a public videoDuration that
         * starts at 0 and has no accessor. coverImg has a getter but no setter.
         */
        public static class CourseMotionVideoBean implements Serializable {
            /**
             * courseMotionId : 1351
             * courseMotionVideoId : 636457536000108627
             * createBy : 15141
             * createTm : 2017-10-13 16:17:00
             * modifyBy : 0
             * modifyTm : 1900-01-01 00:00:00
             * motionId : 330425
             * playCount : 1
             * rest : 0
             * restInterval : 0
             * sort : 0
             * source : 2
             * version : 0
             * videoSize : 0
             *
             * title : 标题
             * videoTitle : 视频标题
             * coverImg ： 封面图
             */

            public int videoDuration = 0;//视频时长 单位 秒
            /**
             * Like the motion's id, held as a long but settable only with an int; the same applies
             * to courseMotionVideoId below.
             */
            private long courseMotionId;
            private long courseMotionVideoId;
            private int createBy;
            private String createTm;
            private int modifyBy;
            private String modifyTm;
            private int motionId;
            private int playCount;
            /**
             * rest is a long while restInterval is an int. Both default to 0, and nothing here
             * converts between them or fixes a unit.
             */
            private long rest;
            private int restInterval;
            private int sort;// 次数
            private int source;
            private int version;
            /**
             * Read by both getVideoSize and getVideoSizeX but written only through setVideoSizeX.
             * As an int it cannot exceed Integer.MAX_VALUE, unlike the course's String videoSize.
             */
            private int videoSize;

            private String videoTitle;
            private String videoUrl;
            private String title;// 标题
            /**
             * Has no setter, so it stays null unless the field is filled directly.
             */
            private String coverImg;// 封面图

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitle() {
                return title;
            }

            public String getCoverImg() {
                return coverImg;
            }

            /**
             * Same field as getVideoSizeX, and since there is no setVideoSize, setVideoSizeX is
             * the only setter that changes what this returns.
             */
            public int getVideoSize() {
                return videoSize;
            }

            public long getCourseMotionId() {
                return courseMotionId;
            }

            public void setCourseMotionId(int courseMotionId) {
                this.courseMotionId = courseMotionId;
            }

            public long getCourseMotionVideoId() {
                return courseMotionVideoId;
            }

            public void setCourseMotionVideoId(int courseMotionVideoId) {
                this.courseMotionVideoId = courseMotionVideoId;
            }

            public int getCreateBy() {
                return createBy;
            }

            public void setCreateBy(int createBy) {
                this.createBy = createBy;
            }

            public String getCreateTm() {
                return createTm;
            }

            public void setCreateTm(String createTm) {
                this.createTm = createTm;
            }

            public int getModifyBy() {
                return modifyBy;
            }

            public void setModifyBy(int modifyBy) {
                this.modifyBy = modifyBy;
            }

            public String getModifyTm() {
                return modifyTm;
            }

            public void setModifyTm(String modifyTm) {
                this.modifyTm = modifyTm;
            }

            public int getMotionId() {
                return motionId;
            }

            public void setMotionId(int motionId) {
                this.motionId = motionId;
            }

            public int getPlayCount() {
                return playCount;
            }

            public void setPlayCount(int playCount) {
                this.playCount = playCount;
            }

            public long getRest() {
                return rest;
            }

            public void setRest(long rest) {
                this.rest = rest;
            }

            public int getRestInterval() {
                return restInterval;
            }

            public void setRestInterval(int restInterval) {
                this.restInterval = restInterval;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            /**
             * Returns the same videoSize field as getVideoSize; the X suffix makes a bean
             * introspector report it as a separate property named videoSizeX.
             */
            public int getVideoSizeX() {
                return videoSize;
            }

            public void setVideoSizeX(int videoSize) {
                this.videoSize = videoSize;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }


        }

    }




}
