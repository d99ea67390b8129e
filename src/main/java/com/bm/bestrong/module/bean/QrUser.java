/*
 * Holds user profile fields as public values; sex is an Integer that starts at 0 rather than null,
 * and isFriend defaults to false.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class QrUser implements Serializable {

    public Long userId;
    public String nickName;
    public String avatar;
    public String cellphone;
    public Integer sex=0;
    public String coachLevel;
    public String isCoach;
    public String profile;
    public boolean isFriend;

}
