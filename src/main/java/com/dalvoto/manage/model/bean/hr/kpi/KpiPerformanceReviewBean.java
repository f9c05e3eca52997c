/*
 * Describes one KPI performance check: its name and type, template, instruction, time span and
 * month, serial number, state and several people-related strings, plus four lists of nested items.
 * Three of those item types hold a number with a text, and the fourth holds only a text. String
 * getters, both here and in the nested types, return the empty string for null, while the four
 * list getters return whatever was stored, including null, so callers must check the lists before
 * use.
 */
package com.dalvoto.manage.model.bean.hr.kpi;

import java.io.Serializable;
import java.util.List;

public class KpiPerformanceReviewBean implements Serializable {
    private String checkName;
    private String checkTypeName;
    /**
     * Each of the three number/text item types is declared separately, so items cannot be moved
     * from one list to another without copying.
     */
    private List<CheckUserNameBean> checkUserName;
    private String createTime;
    private String endTime;
    private String examinationMonth;
    private String fqR;
    private String instruction;
    private String isSelfEvaluate;
    /**
     * The capital KH prefix carries into the getter name getKHState.
     */
    private String KHState;
    private String khrs;
    private List<LevelNameBean> levelName;
    private String picturePath;
    private String serialNum;
    private String startTime;
    private List<TargetNameBean> targetName;
    private String templateName;
    /**
     * The type name ends in L, matching the field waitUserNameL, and its items have only a text
     * and no number.
     */
    private List<WaitUserNameLBean> waitUserNameL;

    public String getCheckName() {
        return checkName == null ? "" : checkName;
    }

    public String getCheckTypeName() {
        return checkTypeName == null ? "" : checkTypeName;
    }

    public List<CheckUserNameBean> getCheckUserName() {
        return checkUserName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getExaminationMonth() {
        return examinationMonth == null ? "" : examinationMonth;
    }

    public String getFqR() {
        return fqR == null ? "" : fqR;
    }

    public String getInstruction() {
        return instruction == null ? "" : instruction;
    }

    public String getIsSelfEvaluate() {
        return isSelfEvaluate == null ? "" : isSelfEvaluate;
    }

    public String getKHState() {
        return KHState == null ? "" : KHState;
    }

    public String getKhrs() {
        return khrs == null ? "" : khrs;
    }

    public List<LevelNameBean> getLevelName() {
        return levelName;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getStartTime() {
        return startTime == null ? "" : startTime;
    }

    public List<TargetNameBean> getTargetName() {
        return targetName;
    }

    public String getTemplateName() {
        return templateName == null ? "" : templateName;
    }

    /**
     * Returns null when no list was set, because the String defaulting does not apply to lists.
     */
    public List<WaitUserNameLBean> getWaitUserNameL() {
        return waitUserNameL;
    }

    public static class CheckUserNameBean implements Serializable {
        private String number;
        private String text;

        /**
         * The number is a String, so ordering items by it is textual unless it is parsed first:
         * "10" sorts before "9".
         */
        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getText() {
            return text == null ? "" : text;
        }
    }

    public static class LevelNameBean implements Serializable {
        private String number;
        private String text;

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getText() {
            return text == null ? "" : text;
        }
    }

    public static class TargetNameBean implements Serializable {
        private String number;
        private String text;

        public String getNumber() {
            return number == null ? "" : number;
        }

        public String getText() {
            return text == null ? "" : text;
        }
    }

    public static class WaitUserNameLBean implements Serializable {
        private String text;

        public String getText() {
            return text == null ? "" : text;
        }
    }
}
