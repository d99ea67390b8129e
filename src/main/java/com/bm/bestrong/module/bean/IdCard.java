/*
 * Extends CoachMaterial with front and back image strings and card details, plus two flags that
 * start false and mark whether each image changed.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * 身份证信息
 */
public class IdCard extends CoachMaterial implements Serializable {

    public String faceImg;
    public String backImg;
    public String idcardName;
    public String idcardNo;
    public String sex;

    public boolean faceImgChanged;
    public boolean backImgChanged;
}
