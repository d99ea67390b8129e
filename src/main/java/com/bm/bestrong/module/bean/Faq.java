/*
 * Holds one FAQ entry. faqId and typeId are boxed Longs, so they are null rather than 0 when
 * absent, and unboxing a null one throws.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class Faq implements Serializable {
    /**
     * clickCount : 0
     * faqId : 148
     * typeId : 1
     */
    public String answer;
    public int clickCount;
    public Long faqId;
    public String question;
    public Long typeId;
}
