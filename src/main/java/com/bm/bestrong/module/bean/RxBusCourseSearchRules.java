/*
 * Carries one list of rule strings, null until assigned.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class RxBusCourseSearchRules implements Serializable {
    public  List<String>  rules;
}
