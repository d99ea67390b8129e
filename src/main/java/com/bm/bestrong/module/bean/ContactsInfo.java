/*
 * Describes one contact: the name and number come from the local contact, and the user id,
 * nickname, avatar, coach flag and friend flag are set when the server knows that contact.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A phone contact, completed from the server's user data
 */
public class ContactsInfo implements Serializable {
    private long userId;
    private String name;
    private String number;
    /**
     * cellphone has no setter, so only a deserializer can fill it; a contact built by hand through
     * the setters leaves it null.
     */
    private String cellphone;
    private String nickName;
    private String avatar;
    /** "1" for a coach; "0" for a local contact the server does not know. */
    private String isCoach = "0";
    /**
     * isFriend defaults to false, so a contact not matched on the server counts as no friend.
     */
    private boolean isFriend;

    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getCellphone() { return cellphone; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getIsCoach() { return isCoach; }
    public void setIsCoach(String isCoach) { this.isCoach = isCoach; }
    public boolean isIsFriend() { return isFriend; }
    public void setIsFriend(boolean isFriend) { this.isFriend = isFriend; }
}
