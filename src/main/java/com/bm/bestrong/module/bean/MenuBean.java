/*
 * Holds display strings and a like count for one menu item; unlike most beans here, it is not
 * Serializable.
 */
package com.bm.bestrong.module.bean;

public class MenuBean {

    public String imge;
    public String title;
    public String cal;
    //点赞数
    public int likes;
    public String content;
    //时间
    public String time;
}
