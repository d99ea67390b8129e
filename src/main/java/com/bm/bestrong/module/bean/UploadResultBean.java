/*
 * Wraps a public list of result strings, which is null until assigned.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class UploadResultBean implements Serializable {

    public List<String> results;
}
