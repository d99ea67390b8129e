/*
 * Bundles a candidate's sign-up, user profile and praise data with a selected flag.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;

public class CandidateDetail implements Serializable {

    public Candidate candidate;
    public User user;
    public Praise praise;
    // 是否已选中
    public boolean selected;

}
