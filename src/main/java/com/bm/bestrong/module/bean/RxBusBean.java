/*
 * Carries a sport flag and two string lists, both null until assigned.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class RxBusBean implements Serializable {
    public boolean isSport;
    public List<String> sportItems;
    public List<String> heathItems;
}
