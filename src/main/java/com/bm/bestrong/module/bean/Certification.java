/*
 * Holds a coach's certificate details and images, and inherits the review status and its label
 * from CoachMaterial; two flags mark which image was replaced.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Certification extends CoachMaterial implements Serializable {

    public long id;
    public long userId;
    // 1:国家级 2：协会
    public String certType;
    public String grade;
    public String effectDate;
    public String createTm;
    public String modifyTm;
    public String coachName;
    public String sex;
    public String coachNo;
    public String image;
    public String otherImage;

    public boolean imageChanged;
    public boolean imageOtherChanged;

    public boolean isCertification() {
        // Type "1" is the national level; any other value, including null, returns false.
        return "1".equals(certType);
    }
}
