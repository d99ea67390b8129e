/*
 * Holds one disagreement record, all as public fields: the reason, when it was applied for, which
 * user raised it, the dateId it concerns and a photo string.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Filename: com.bm.bestrong.module.bean.DisagreeDetailBean
 */
public class DisagreeDetailBean implements Serializable {

    public long id;
    public String reason;
    public String disagreeApplyTm;
    public long disagreeUserId;
    public long dateId;
    public String photoStr;
}
