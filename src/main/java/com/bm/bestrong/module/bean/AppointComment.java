/*
 * Holds one appointment comment or rating with its author, scores, like state and anonymity flag.
 */
package com.bm.bestrong.module.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppointComment implements Serializable {
    /**
     * Gson reads the JSON key praiseId into this field, so the JSON carries no key named id.
     */
    @SerializedName("praiseId")
    public Long id;

    public Long userId;

    public String createTm;

    public Long detailId;

    public boolean liked;

    public int likeCount;

    //评分
    public int score1;
    public int score2;
    public int score3;

    public String content;

    public User user;

    /**
     * Anonymity is an int code, not a boolean, and nothing here interprets it.
     */
    public int anonymous;

}
