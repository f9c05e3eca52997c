/*
 * Groups one employee's evaluation entry with a list of per-factor details, and both types are
 * Java-serializable. Its fields are public, so code can read or write them directly as well as
 * through the getters and setters, which do nothing beyond plain assignment. The nested FactorInfo
 * is an inner, non-static class, so each of its instances is bound to an enclosing
 * PointsEvaluateInfo.
 */
package com.dalvoto.manage.ui.activity.zhongr.integral.bean;

import java.io.Serializable;
import java.util.List;

public class PointsEvaluateInfo implements Serializable {

    /**
     * Null until set; setFactorInfo stores the list reference it is given, so later changes made
     * through that list show up here too.
     */
    public List<FactorInfo> factorInfo;

    public String attachId;
    public String completeSituation;
    /**
     * Ratio kept as text; nothing here parses it or checks it against the two evaluation scores.
     */
    public String emlpRatio;
    public String emplID;
    public String emplName;
    public String evaluteID;
    /**
     * Both scores are Strings and are independent of each other; neither is derived from the other
     * or from the factor list.
     */
    public String leaderEvalScore;
    public String selfEvalScore;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCompleteSituation() {
        return completeSituation;
    }

    public void setCompleteSituation(String completeSituation) {
        this.completeSituation = completeSituation;
    }

    public String getEmlpRatio() {
        return emlpRatio;
    }

    public void setEmlpRatio(String emlpRatio) {
        this.emlpRatio = emlpRatio;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getEvaluteID() {
        return evaluteID;
    }

    public void setEvaluteID(String evaluteID) {
        this.evaluteID = evaluteID;
    }

    public String getLeaderEvalScore() {
        return leaderEvalScore;
    }

    public void setLeaderEvalScore(String leaderEvalScore) {
        this.leaderEvalScore = leaderEvalScore;
    }

    public String getSelfEvalScore() {
        return selfEvalScore;
    }

    public void setSelfEvalScore(String selfEvalScore) {
        this.selfEvalScore = selfEvalScore;
    }


    public List<FactorInfo> getFactorInfo() {
        return factorInfo;
    }

    public void setFactorInfo(List<FactorInfo> factorInfo) {
        this.factorInfo = factorInfo;
    }

    /**
     * Being an inner class, it can only be constructed through an outer instance, as outer.new
     * FactorInfo(), and serializing it also writes that outer PointsEvaluateInfo, because the
     * hidden outer reference is a field.
     */
    public class FactorInfo implements Serializable {

        public String evaluateDetailID;
        public String factorLevel;
        /**
         * Rule and type IDs are stored as given; nothing ties them to the outer object's emplID or
         * checks them against each other.
         */
        public String factorRuleID;
        public String factorTypeID;
        public String factorTypeName;
        public String factorValue;

        public String getEvaluateDetailID() {
            return evaluateDetailID;
        }

        public void setEvaluateDetailID(String evaluateDetailID) {
            this.evaluateDetailID = evaluateDetailID;
        }

        public String getFactorLevel() {
            return factorLevel;
        }

        public void setFactorLevel(String factorLevel) {
            this.factorLevel = factorLevel;
        }

        public String getFactorRuleID() {
            return factorRuleID;
        }

        public void setFactorRuleID(String factorRuleID) {
            this.factorRuleID = factorRuleID;
        }

        public String getFactorTypeID() {
            return factorTypeID;
        }

        public void setFactorTypeID(String factorTypeID) {
            this.factorTypeID = factorTypeID;
        }

        public String getFactorTypeName() {
            return factorTypeName;
        }

        public void setFactorTypeName(String factorTypeName) {
            this.factorTypeName = factorTypeName;
        }

        public String getFactorValue() {
            return factorValue;
        }

        public void setFactorValue(String factorValue) {
            this.factorValue = factorValue;
        }
    }

}
