package com.dalvoto.manage.model.bean.hr.performance360;

import java.io.Serializable;

/**
 * 360考核的被考核人与评分人
 */
public class Performance360WaitCheckEmplAndGradeEmpl implements Serializable {
    private String waitCheckEmplName;
    private String emplCheckName;
    private String emplEvalName;
    private String leaderEvalName;
    private String sameLeveEvalName;

    public String getWaitCheckEmplName() {
        return waitCheckEmplName;
    }

    public void setWaitCheckEmplName(String waitCheckEmplName) {
        this.waitCheckEmplName = waitCheckEmplName;
    }

    public String getEmplCheckName() {
        return emplCheckName;
    }

    public void setEmplCheckName(String emplCheckName) {
        this.emplCheckName = emplCheckName;
    }

    public String getEmplEvalName() {
        return emplEvalName;
    }

    public void setEmplEvalName(String emplEvalName) {
        this.emplEvalName = emplEvalName;
    }

    public String getLeaderEvalName() {
        return leaderEvalName;
    }

    public void setLeaderEvalName(String leaderEvalName) {
        this.leaderEvalName = leaderEvalName;
    }

    public String getSameLeveEvalName() {
        return sameLeveEvalName;
    }

    public void setSameLeveEvalName(String sameLeveEvalName) {
        this.sameLeveEvalName = sameLeveEvalName;
    }
}
