/*
 * Holds one news search hit with id, title, small image, and read, comment and collect counts, all
 * read-only; it is a shorter form of the home page NewsBean, without content or cover.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * A news item of a search result
 */
public class IndustryInformationBean implements Serializable {
    private long newsId;
    private String newsTitle;
    private String smallImg;
    private int readCount;
    private int commentCount;
    private int collectCount;

    public long getNewsId() { return newsId; }
    public String getNewsTitle() { return newsTitle; }
    public String getSmallImg() { return smallImg; }
    public int getReadCount() { return readCount; }
    public int getCommentCount() { return commentCount; }
    public int getCollectCount() { return collectCount; }
}
