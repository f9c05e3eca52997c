/*
 * Combines one employee's profile (name, department, contact, sex, picture) with a check's
 * results: overall score and grade, self and leader scores, and three lists of scoring targets,
 * remarks and monthly scores. String getters map null to the empty string, but the list getters do
 * not, and the IsEvaluateScore items inside evalScoreList also return null for unset fields.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;
import java.util.List;

public class PerforEmplInfoAndEvalDetail implements Serializable {
    private String checkName;
    private String deptName;
    private String email;
    private String emplName;
    private List<EvaluateRemark> evalRemarkList;
    private List<IsEvaluateScore> evalScoreList;
    private String grade;
    private List<MonthEvaluateScore> hpList;
    /**
     * The overall, leader and self scores are independent Strings, and nothing here derives the
     * score from the other two.
     */
    private String leaderScore;
    private String personScore;
    private String phone;
    private String picturePath;
    private String score;
    private String sex;

    public String getCheckName() {
        return checkName == null ? "" : checkName;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public List<EvaluateRemark> getEvalRemarkList() {
        return evalRemarkList;
    }

    public List<IsEvaluateScore> getEvalScoreList() {
        return evalScoreList;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public List<MonthEvaluateScore> getHpList() {
        return hpList;
    }

    public String getLeaderScore() {
        return leaderScore == null ? "" : leaderScore;
    }

    public String getPersonScore() {
        return personScore == null ? "" : personScore;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }
}
