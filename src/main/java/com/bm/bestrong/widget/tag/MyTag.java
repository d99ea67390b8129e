package com.bm.bestrong.widget.tag;

/**
 * One label of a MyTagView; isLast marks the final one.
 */
public class MyTag {
    public String content;
    public boolean isLast;
}
