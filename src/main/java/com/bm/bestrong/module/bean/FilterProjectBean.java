/*
 * Names a project for a filter list and flags whether it is the last entry; unlike the other beans
 * here, it is not Serializable.
 */
package com.bm.bestrong.module.bean;

public class FilterProjectBean{
    public String projectName;
    public boolean isLast  = false;

    public FilterProjectBean(String projectName) {
        this.projectName = projectName;
    }

    public void setIsLast(boolean isLast){
        this.isLast  = isLast;
    }
}
