/*
 * Holds an upload response: a url and a relative path, both strings.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class ImageUploadResultBean implements Serializable {
    public String url;
    /**
     * 相对路径
     */
    public String relativePath;
}
