/*
 * Carries one collected motion as a list item: its id, name, cover image, access flag, method name
 * and level name.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class ActionCollectBean implements Serializable {
    public long motionId;//动作id
    public String motionName;//动作名称
    public String motionCoverImg;//动作封面图
    public int hasAuth;//权限
    public String methodName;//动作方法名称
    public String levelName;//难度分级
}
