/*
 * All eight fields are Strings, each read back through a plain getter.
 */
package com.dalvoto.manage.model.bean.hr.performance;

import java.io.Serializable;

/**
 * One scored target of an evaluation: the target, its full score and the score given.
 */
public class IsEvaluateScore implements Serializable {
    private String targetId;
    private String targetName;
    private String targetTypeName;
    private String instruction;
    private String checkStandard;
    private String totalScore;
    private String score;
    private String remark;

    /**
     * Unlike most beans in this package, these getters do no null-to-empty mapping, so any field
     * that was not filled comes back as null.
     */
    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetTypeName() {
        return targetTypeName;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public String getTotalScore() {
        return totalScore;
    }

    /**
     * Both score and totalScore may be null, so a caller computing a ratio such as 8 of 10 must
     * check each one and parse both.
     */
    public String getScore() {
        return score;
    }

    public String getRemark() {
        return remark;
    }
}
