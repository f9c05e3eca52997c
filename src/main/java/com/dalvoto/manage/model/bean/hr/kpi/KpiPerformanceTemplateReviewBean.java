/*
 * Describes a KPI performance template: check type, template name and type, instruction, approval
 * and self-evaluation settings, an opanRang string, and four item lists shaped like those of
 * KpiPerformanceReviewBean. The nested types are separate declarations, so items of this class and
 * of the review class are not interchangeable. String getters return the empty string for null,
 * and list getters can return null.
 */
package com.dalvoto.manage.model.bean.hr.kpi;

import java.io.Serializable;
import java.util.List;

public class KpiPerformanceTemplateReviewBean implements Serializable {
    private String checkTypeName;
    private List<CheckUserNameBean> checkUserName;
    private String instruction;
    /**
     * The approval and self-evaluation settings are kept as Strings, not booleans, so an unset
     * value reads as the empty string and callers decide what that means.
     */
    private String isApproval;
    private String isSelfEvaluate;
    private List<LevelNameBean> levelName;
    private String opanRang;
    private List<TargetNameBean> targetName;
    private String templateName;
    private String templateTypeName;
    /**
     * Here the field and its type are waitUserName and WaitUserNameBean, without the trailing L
     * used in the review class.
     */
    private List<WaitUserNameBean> waitUserName;

    public String getCheckTypeName() {
        return checkTypeName == null ? "" : checkTypeName;
    }

    public List<CheckUserNameBean> getCheckUserName() {
        return checkUserName;
    }

    public String getInstruction() {
        return instruction == null ? "" : instruction;
    }

    public String getIsApproval() {
        return isApproval == null ? "" : isApproval;
    }

    public String getIsSelfEvaluate() {
        return isSelfEvaluate == null ? "" : isSelfEvaluate;
    }

    public List<LevelNameBean> getLevelName() {
        return levelName;
    }

    public String getOpanRang() {
        return opanRang == null ? "" : opanRang;
    }

    public List<TargetNameBean> getTargetName() {
        return targetName;
    }

    public String getTemplateName() {
        return templateName == null ? "" : templateName;
    }

    public String getTemplateTypeName() {
        return templateTypeName == null ? "" : templateTypeName;
    }

    public List<WaitUserNameBean> getWaitUserName() {
        return waitUserName;
    }

    public static class CheckUserNameBean implements Serializable {
        private String number;
        private String text;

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

        /**
         * The number is text, so comparing "10" and "9" as Strings puts "10" first; parse it
         * before ordering by it.
         */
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

    public static class WaitUserNameBean implements Serializable {
        private String text;

        public String getText() {
            return text == null ? "" : text;
        }
    }
}
