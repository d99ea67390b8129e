/*
 * A recommended user. isCoach is a string, not a boolean; isFriend is the only value with a
 * setter, so a screen can change it in place while the rest stays as received.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A recommended user
 */
public class TalentRecommendBean implements Serializable {
    private long userId;
    private String nickName;
    private String avatar;
    private String profile;
    private String isCoach;
    private boolean isFriend;

    public long getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getProfile() { return profile; }
    public String getIsCoach() { return isCoach; }
    public boolean isIsFriend() { return isFriend; }
    public void setIsFriend(boolean isFriend) { this.isFriend = isFriend; }
}
