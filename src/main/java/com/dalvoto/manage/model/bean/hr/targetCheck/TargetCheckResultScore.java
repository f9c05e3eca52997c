/*
 * Carries one person's result in a target check: the check and employee ids, title, the period in
 * yearMonth, the self, leader and final scores, a state and the creation time. All are text and
 * every getter returns its field unchanged, so a score may be null or non-numeric and needs
 * checking before arithmetic. Nothing here computes score from personScore and leaderScore.
 */
package com.dalvoto.manage.model.bean.hr.targetCheck;

import java.io.Serializable;

/**
 * The result of one person's target check: self, leader and final score.
 */
public class TargetCheckResultScore implements Serializable {
    private String targetCheckID;
    private String waitCheckEmplID;
    private String title;
    private String yearMonth;
    private String personScore;
    private String leaderScore;
    private String score;
    private String state;
    private String createTime;

    public String getTargetCheckID() {
        return targetCheckID;
    }

    public String getWaitCheckEmplID() {
        return waitCheckEmplID;
    }

    public String getTitle() {
        return title;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public String getPersonScore() {
        return personScore;
    }

    public String getLeaderScore() {
        return leaderScore;
    }

    public String getScore() {
        return score;
    }

    public String getState() {
        return state;
    }

    public String getCreateTime() {
        return createTime;
    }
}
