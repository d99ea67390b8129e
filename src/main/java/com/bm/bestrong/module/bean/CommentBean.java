/*
 * Holds one comment of a circle post with its author, text, time and like state; its replies are
 * nested CommentBean objects in the replys list, each carrying replyId and replyName.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post; replys holds its replies
 */
public class CommentBean implements Serializable {
    private long commentId;
    private String circleId;
    /**
     * userId is an int here, while CircleBean and LikedBean hold it as a long, so comparing ids
     * across them widens this one.
     */
    private int userId;
    private String nickName;
    private String avatar;
    private String content;
    private String createTm;
    private int likeCount;
    private boolean liked;
    private int replyCount;
    private long replyId;
    private String replyName;
    private List<CommentBean> replys;

    public long getCommentId() { return commentId; }
    public String getCircleId() { return circleId; }
    public int getUserId() { return userId; }
    public String getNickName() { return nickName; }
    public String getAvatar() { return avatar; }
    public String getContent() { return content; }
    public String getCreateTm() { return createTm; }
    public int getLikeCount() { return likeCount; }
    /**
     * Only the like count and the like flag have setters, so a like toggle can be shown on the
     * object without reloading it.
     */
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public int getReplyCount() { return replyCount; }
    public long getReplyId() { return replyId; }
    public String getReplyName() { return replyName; }
    public List<CommentBean> getReplys() { return replys; }
}
