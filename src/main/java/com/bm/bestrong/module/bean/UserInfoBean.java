/*
 * A user's public profile: identity, images, sex, place, coach status, gym, sport and health
 * items, follow state and follow counts. It is read-only except isBlack, a public field with no
 * getter.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A user's public profile
 */
public class UserInfoBean implements Serializable {
    private long userId;
    private String nickName;
    private String avatar;
    private String cardImg;
    private String sex;
    private String profile;
    private String province;
    private String city;
    /**
     * showLocation and isCoach are strings, not booleans; their allowed values are not set here.
     */
    private String showLocation;
    private String isCoach;
    private String gymName;
    private String sportItems;
    private String healthItems;
    /**
     * fansCount and followCount are plain ints, so they read 0 when never filled.
     */
    private int fansCount;
    private int followCount;
    private boolean followed;
    public boolean isBlack;

    public long getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getCardImg() { return cardImg; }
    public String getSex() { return sex; }
    public String getProfile() { return profile; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getShowLocation() { return showLocation; }
    public String getIsCoach() { return isCoach; }
    public String getGymName() { return gymName; }
    public String getSportItems() { return sportItems; }
    public String getHealthItems() { return healthItems; }
    public int getFansCount() { return fansCount; }
    public int getFollowCount() { return followCount; }
    public boolean isFollowed() { return followed; }
}
