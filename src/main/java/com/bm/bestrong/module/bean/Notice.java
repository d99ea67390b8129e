/*
 * Carries one notice record as public fields; only isRead adds logic.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Notice implements Serializable {
    public Long noticeId;
    public Long fromId;
    public Long userId;
    public String nickName;
    public String avatar;
    public String noticeType;
    public Long eventId;
    public Long relationId;
    public String extraText, extraPic;
    public String content;
    public String createTm;
    public int readFlag;

    /**
     * Only readFlag == 1 counts as read, so 0, 2 or -1 all return false.
     */
    public boolean isRead() {
        return readFlag == 1;
    }
}
