/*
 * One node of the cookbook category tree: id, name, cover and count, with the public children list
 * holding sub-categories of the same type, so the tree can nest to any depth.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A cookbook category with its sub-categories
 */
public class ClassifiedMenuBean implements Serializable {
    private long typeId;
    private String typeName;
    private String coverImg;
    private int count;
    public List<ClassifiedMenuBean> children;

    public long getTypeId() { return typeId; }
    public String getTypeName() { return typeName; }
    public String getCoverImg() { return coverImg; }
    public int getCount() { return count; }
}
