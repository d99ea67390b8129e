/*
 * One search hit with image URL, name, coach flag and id, reachable both as public fields and
 * through getters and setters.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class SearchMasterResultBean implements Serializable {

    public String imageUrl;
    public String name;
    public boolean isCoach;
    public long id;

    /**
     * Leaves id at 0, so a hit built this way can't be told apart by id from one whose id really
     * is 0.
     */
    public SearchMasterResultBean(String imageUrl, String name, boolean isCoach) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.isCoach = isCoach;
    }

    public SearchMasterResultBean(String imageUrl, String name, boolean isCoach, long id) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.isCoach = isCoach;
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The field and this method share the name isCoach, which Java keeps apart; setCoach writes
     * the field directly because its parameter is named coach.
     */
    public boolean isCoach() {
        return isCoach;
    }

    public void setCoach(boolean coach) {
        isCoach = coach;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
