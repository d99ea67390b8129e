package com.bm.bestrong.module.bean;

import java.io.Serializable;

/**
 * Small answers: an image code (uuid, imgPath) or a news type
 */
public class MapData implements Serializable {
    public String uuid;
    public String imgPath;
    private String typeName;

    public String getTypeName() { return typeName; }
}
