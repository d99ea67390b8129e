/*
 * Carries a count change for the item at a list position. One constructor sets the comment count;
 * the other sets the praise count and praise state.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CommentCountBean implements Serializable {
    /**
     * Both counts start at -1, so the count that the chosen constructor leaves unset stays -1.
     */
    public int commentCount = -1;// 当前的对象评论的数量
    public int praiseCount = -1;// 点赞的数量
    public boolean praise; //是否点赞

    // 为了标识当前对象被赋予+1的评论数量是哪个对象
    public int parentPosition;

    public CommentCountBean(int parentPosition, int commentCount) {
        this.parentPosition = parentPosition;
        this.commentCount = commentCount;
    }

    public CommentCountBean(int parentPosition, int praiseCount, boolean praise) {
        this.parentPosition = parentPosition;
        this.praiseCount = praiseCount;
        this.praise = praise;
    }
}
