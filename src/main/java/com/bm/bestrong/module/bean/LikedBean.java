/*
 * Holds one user who liked a post: id, nickname, avatar and coach flag, with isCoach a string
 * rather than a boolean.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A user who liked a post
 */
public class LikedBean implements Serializable {
    private long userId;
    private String nickName;
    private String avatar;
    private String isCoach;

    public long getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getIsCoach() { return isCoach; }
}
