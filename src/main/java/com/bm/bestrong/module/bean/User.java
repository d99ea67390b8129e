/*
 * Holds a user's profile, contact, account-binding and login data, plus list display flags, with
 * getters and setters over the private fields. Derived methods turn stored codes into display
 * values: coach status, gender text, male check, masked phone, bound platform names and location
 * visibility. Most string fields start as empty strings, sex starts at 0 and showLocation at 1, so
 * isCoach, getGender, isMale and isShowLocation return without error on a user built with no
 * arguments.
 */
package com.bm.bestrong.module.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 *
 */
public class User implements Serializable {

    private String avatar = "";
    private String birthday = "";
    private String cellphone = "";
    private String city = "";
    private String coachLevel = "";
    private String email = "";
    private String hasBodydata = "";
    private String isCoach = "";
    private List<String> latestAlbum;
    private String nickName = "";
    private String profile = "";
    private String province = "";
    private String qrcode = "";
    /**
     * sex and showLocation are boxed Integers; if a setter stores null, getGender, isMale and
     * isShowLocation throw NullPointerException.
     */
    private Long recommendUserId;
    private Integer sex = 0;
    private Integer showLocation = 1;
    private String status;
    private String thirdQq;
    private String thirdWeibo;
    private String thirdWeixin;
    private String token;
    private Long userId;
    private boolean isFollow;
    public String enName;
    public boolean showHeader;
    public boolean hasPraise;
    public boolean selected;
    public int sort;
    public boolean isSelected;		// 是否选中
    private boolean isBuyCheats;	// 是否购买秘笈

    public User(){

    }

    /**
     * Unboxes the long id into the Long field, and maps headImage to avatar and name to nickName.
     */
    public User(long userId, String headImage, String name) {
        this.userId =userId;
        avatar = headImage;
        nickName = name;
    }

    /**
     * Leaves userId null.
     */
    public User(String headImage, String name, String enName) {
        avatar = headImage;
        nickName = name;
        this.enName = enName;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCoachLevel() {
        return coachLevel;
    }

    public void setCoachLevel(String coachLevel) {
        this.coachLevel = coachLevel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHasBodydata() {
        return hasBodydata;
    }

    public void setHasBodydata(String hasBodydata) {
        this.hasBodydata = hasBodydata;
    }

    public String getIsCoach() {
        return isCoach;
    }

    public void setIsCoach(String isCoach) {
        this.isCoach = isCoach;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Long getRecommendUserId() {
        return recommendUserId;
    }

    public void setRecommendUserId(Long recommendUserId) {
        this.recommendUserId = recommendUserId;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getShowLocation() {
        return showLocation;
    }

    public void setShowLocation(Integer showLocation) {
        this.showLocation = showLocation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThirdQq() {
        return thirdQq;
    }

    public void setThirdQq(String thirdQq) {
        this.thirdQq = thirdQq;
    }

    public String getThirdWeibo() {
        return thirdWeibo;
    }

    public void setThirdWeibo(String thirdWeibo) {
        this.thirdWeibo = thirdWeibo;
    }

    public String getThirdWeixin() {
        return thirdWeixin;
    }

    public void setThirdWeixin(String thirdWeixin) {
        this.thirdWeixin = thirdWeixin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public List<String> getLatestAlbum() {
        return latestAlbum;
    }

    public void setLatestAlbum(List<String> latestAlbum) {
        this.latestAlbum = latestAlbum;
    }

    /**
     * Any value other than the text "0" counts as coach, including the default empty string; a
     * null isCoach makes this throw NullPointerException.
     */
    public boolean isCoach() {
        return !isCoach.equals("0");
    }

    /**
     * Maps sex 0 to the unrestricted label, 1 to male, and any other value, such as 2, to female.
     */
    public String getGender() {
        return sex.equals(0) ? "不限" : sex.equals(1) ? "男" : "女";
    }

    /**
     * Returns true for sex 0 or 1, so a user whose sex is 0 also counts as male here; any other
     * value gives false.
     */
    public boolean isMale() {
        return sex.equals(0) || sex.equals(1);
    }

    /**
     * Keeps the first three characters and appends eight asterisks, so "12345678901" becomes
     * "123********". A cellphone shorter than three characters makes substring throw
     * StringIndexOutOfBoundsException, and a null one throws NullPointerException.
     */
    public String getMaskedPhone() {
        return getCellphone().substring(0, 3) + "********";
    }

    /**
     * For each non-empty binding it appends QQ, then a slash and Weibo, then a slash and WeChat.
     * So QQ and WeChat give "QQ/微信", Weibo alone gives "/微博" with a leading slash, and no bindings
     * give an empty string.
     */
    public String getBindPlatformName() {
        StringBuffer sb = new StringBuffer("");
        if (!TextUtils.isEmpty(thirdQq)) {
            sb.append("QQ");
        }
        if (!TextUtils.isEmpty(thirdWeibo)) {
            sb.append("/微博");
        }
        if (!TextUtils.isEmpty(thirdWeixin)) {
            sb.append("/微信");
        }

        return sb.toString();
    }

    /**
     * Unboxes showLocation and compares it with 1, so the default of 1 means shown and any other
     * value means hidden.
     */
    public boolean isShowLocation() {
        return showLocation == 1;
    }

    /**
     * isBuyCheats has only this getter and its setter; no constructor sets it, so it starts false.
     */
    public boolean getIsBuyCheats() {
		return isBuyCheats;
	}

    public void setIsBuyCheats(boolean isBuyCheats) {
        this.isBuyCheats = isBuyCheats;
    }

}
