/*
 * Holds a motion library's name and its motion count.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SportLibraryBean implements Serializable {
    public String motionLibraryName;
    public int motionCount;
    public long motionLibraryId;

    /**
     * motionLibraryId is not set here and stays 0 until assigned.
     */
    public SportLibraryBean(String motionLibraryName, int motionCount) {
        this.motionLibraryName = motionLibraryName;
        this.motionCount = motionCount;
    }
}
