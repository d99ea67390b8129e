/*
 * Comment overview for an event or course: a praise flag, the creator, and the candidate users.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 赛事和课程的评论概览
 *
 */

public class CommentOverview implements Serializable {

    public boolean hasPraise;
    // 创建者
    public User creater;
    // 可能是教练或者选手
    public List<User> candidates;

}
