/*
 * Splits candidates into checked and unchecked lists; each entry pairs the user, the sign-up
 * record and the praise data.
 */
package com.bm.bestrong.module.bean;

import java.io.Serializable;
import java.util.List;

public class CandidateTeamCheckBean implements Serializable{
    public List<CandidateTeamCheck> candidateTeamIsCheck;
    public List<CandidateTeamCheck> candidateTeamNoCheck;

    public class CandidateTeamCheck implements Serializable{
        public User user;
        public Candidate candidate;
        public Praise praise;
    }

}
