/*
 * Holds one tips series as the API returns it: cover, author, prize, experience and detail texts,
 * plus the list of its videos; prizeList and experienceList carry the same texts as lists.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 独家秘籍 (a paid tips series) with its videos
 */
public class CheatsBean implements Serializable {
    private long esotericaId;
    private String coverImg;
    private String avatar;
    private String nickName;
    private String prize;
    private String experience;
    private String detail;
    /**
     * Each entry is one video of the series, with a title, a video address and a cover image.
     */
    private List<EsotericaDetailListBean> esotericaDetailList;
    /**
     * prizeList and experienceList are public and have no getters, so screens read the fields
     * directly.
     */
    public List<String> prizeList;
    public List<String> experienceList;
    /** Above 0 when the user may open the series. */
    public int hasAuth;

    public static class EsotericaDetailListBean implements Serializable {
        private String title;
        private String vedioUrl;
        private String vedioImg;

        public String getTitle() { return title; }
        public String getVedioUrl() { return vedioUrl; }
        public String getVedioImg() { return vedioImg; }
    }

    public long getEsotericaId() { return esotericaId; }
    public String getCoverImg() { return coverImg; }
    public String getAvatar() { return avatar; }
    public String getNickName() { return nickName; }
    public String getPrize() { return prize; }
    public String getExperience() { return experience; }
    public String getDetail() { return detail; }
    public List<EsotericaDetailListBean> getEsotericaDetailList() { return esotericaDetailList; }
}
