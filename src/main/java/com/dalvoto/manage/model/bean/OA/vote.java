/*
 * Holds one vote with its title, text, type, state, validity period, creator and a list of
 * VoteOption entries. Every string getter returns "" in place of null, but getoptionlist returns
 * the list as stored, so it can be null. No method assigns a field, so values come from outside
 * the shown methods.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

public class vote implements Serializable {
    private String employeeName;
    /**
     * isok is a string, not a boolean, and it reads as "" when unset.
     */
    private String isok;
    private String pictruePath;
    private String validityPeriod;
    private String voteID;
    private String voteState;
    private String voteText;
    private String voteTitle;
    private String voteType;
    private String voteTypeText;
    private String createTime;
    private List<VoteOption> optionlist;

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getIsok() {
        return isok == null ? "" : isok;
    }

    public String getPictruePath() {
        return pictruePath == null ? "" : pictruePath;
    }

    public String getValidityPeriod() {
        return validityPeriod == null ? "" : validityPeriod;
    }

    public String getVoteID() {
        return voteID == null ? "" : voteID;
    }

    public String getVoteState() {
        return voteState == null ? "" : voteState;
    }

    public String getVoteText() {
        return voteText == null ? "" : voteText;
    }

    public String getVoteTitle() {
        return voteTitle == null ? "" : voteTitle;
    }

    public String getVoteType() {
        return voteType == null ? "" : voteType;
    }

    public String getVoteTypeText() {
        return voteTypeText == null ? "" : voteTypeText;
    }

    /**
     * The lowercase letter after "get" is part of the method name here and in getoptionlist, so
     * callers must use these names exactly as written.
     */
    public String getcreateTime() {
        return createTime == null ? "" : createTime;
    }

    public List<VoteOption> getoptionlist() {
        return optionlist;
    }
}
