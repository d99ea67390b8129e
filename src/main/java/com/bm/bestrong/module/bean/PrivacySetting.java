/*
 * Holds privacy and notification switches as ints, except whoCanComment, which is a String; this
 * class gives none of the values any meaning.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class PrivacySetting implements Serializable {

    public int pushToFans;
    public String whoCanComment;
    public int findMeByLocation;
    public int findMeByPhone;

    public int noticeLike;
    public int noticeComment;
    public int noticeCollect;
    public int noticeShare;
    public int noticeAt;
    public int noticeFollow;

    public int messageFollow;
    public int messageUnfollow;
    public int messageSystem;
}
