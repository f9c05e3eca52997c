/*
 * Five name Strings: the person checked and four other names. The getters return stored values as
 * they are, so any unset name comes back as null rather than empty.
 */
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

    public String getEmplCheckName() {
        return emplCheckName;
    }

    public String getEmplEvalName() {
        return emplEvalName;
    }

    public String getLeaderEvalName() {
        return leaderEvalName;
    }

    public String getSameLeveEvalName() {
        return sameLeveEvalName;
    }
}
