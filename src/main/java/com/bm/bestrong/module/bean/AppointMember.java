/*
 * List item for choosing a member: an id, an optional name and a selected flag.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class AppointMember implements Serializable {
    public long id;
    public String name;
    public boolean selected;

    /**
     * This constructor leaves name null and selected false.
     */
    public AppointMember(long id) {
        this.id = id;
    }

    public AppointMember(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
