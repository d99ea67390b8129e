/*
 * Holds one comment entry with the author's profile fields, three double scores, like and unlike
 * counts, and a like choice that selects the drawables for the like and unlike icons.
 */
package com.bm.bestrong.module.bean;

import com.bm.bestrong.R;

import java.io.Serializable;

public class CreatorCommentBean implements Serializable {
    public double anonymous;
    public int coachLevel;
    public long dateId;
    public long detailId;
    public String gender;
    public long userId;
    public String nickName;
    public String avatar;
    public String createTm;
    public boolean liked;
    public int likeCount;
    public int unlikeCount;
    public double shoushidu;
    public String remark;
    public String isCoach;
    public long praiserId;
    public double zhuanyedu;
    public double zhenshidu;
    /**
     * 0：like 1: unlike，其他：不选
     */
    public int likeOrUnlike = 2;

    /**
     * Starts from the gray off icon and switches to the green on icon only when likeOrUnlike is 0.
     * For example, the default 2 and the value 1 both give the gray off icon.
     */
    public int getLikeImageResource() {
        int res = R.mipmap.icon_like_gray_off;
        switch (likeOrUnlike) {
            case 0:
                res = R.mipmap.icon_like_green_on;
                break;
        }
        return res;
    }

    /**
     * Mirrors getLikeImageResource: only likeOrUnlike equal to 1 gives the on unlike icon, while 0
     * and the default 2 give the off icon. Neither method reads liked, so the icons follow
     * likeOrUnlike alone.
     */
    public int getUnLikeImageResource() {
        int res = R.mipmap.icon_unlike_gray_off;
        switch (likeOrUnlike) {
            case 1:
                res = R.mipmap.icon_unlike_gray_on;
                break;
        }
        return res;
    }
}
