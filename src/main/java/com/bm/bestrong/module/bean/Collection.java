package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Shares its name with java.util.Collection, so a file that imports both needs a qualified name.
 */
public class Collection implements Serializable{

    public int motionId;
    public int newsId;
    public String keywords;//描述
    public String levelName;//[力量训练]
    public String methodName;//方式[动画]
    public String motionName;//运动名
    public String motionCoverImg;//[动画对应的图标]
    public int collectCount;//被收藏次数
    public String newsCoverImg;//新闻对应的图标
    public String newsTitle;//新闻的标题
    public String newsSmallImg;//新闻对应的小图标
    public String newsContent;//新闻的内容
    public String newsCreateTm;//新闻的创建时间
    public String createTm;//收藏的时间
    public int hasAuth;
}
