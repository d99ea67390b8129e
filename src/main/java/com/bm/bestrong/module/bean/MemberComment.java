/*
 * Holds one member's rating entry with three float scores, author details and like state; convert
 * copies it into a new AppointComment that carries a new User.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 教练点赞 - 用户点赞列表中赞过的会员实体
 */
public class MemberComment implements Serializable {
    public String remark;

    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 点赞用户头像
     */
    public String avatar;
    public float shoushidu;
    public float zhenshidu;
    public float zhuanyedu;
    public Long detailId;


    public Long userId;
    public String createTm;
    /**
     * Gson reads the praiserId key into id.
     */
    @SerializedName("praiserId")
    public Long id;

    public String isCoach;
    public String coachLevel;

    /**
     * 被多少人点赞（点赞数）
     */
    public int likeCount;
    /**
     * 是否点赞
     */
    public boolean liked;
    public int anonymous;


    /**
     * 转换为预约点评实体
     */
    public AppointComment convert() {
        AppointComment ret = new AppointComment();
        // The User must exist before the three setters below use it.
        ret.user = new User();
        ret.anonymous = anonymous;
        ret.content = remark;
        ret.createTm = createTm;
        ret.id = id;
        // The casts truncate toward zero, so a score of 4.9 becomes 4; the floats zhenshidu,
        // shoushidu and zhuanyedu map to score1, score2 and score3 in that order.
        ret.score1 = (int)zhenshidu;
        ret.score2 = (int)shoushidu;
        ret.score3 = (int)zhuanyedu;
        ret.detailId = detailId;
        ret.likeCount = likeCount;
        ret.liked = liked;
        ret.user.setAvatar(avatar);
        ret.user.setNickName(nickName);
        ret.user.setUserId(userId);
        return ret;
    }
}
