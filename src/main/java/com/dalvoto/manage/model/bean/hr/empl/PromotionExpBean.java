/*
 * Wraps a list of PromotionExp entries. The outer getList passes its field through and may return
 * null, while each entry getter replaces null with "".
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class PromotionExpBean implements Serializable {
    private List<PromotionExp> list;

    public List<PromotionExp> getList() {
        return list;
    }

    /**
     * Static nested type, so an entry holds no reference to an enclosing bean. Each entry keeps an
     * old and a new value for department, position and pay as separate strings, and nothing here
     * checks that they differ.
     */
    public static class PromotionExp implements Serializable {
        private String emplName;
        private String emplNo;
        private String linkTel;
        private String oldDepartName;
        private String newDepartName;
        private String oldPosition;
        private String newPosition;
        /**
         * oldPay and newPay are text, not numbers, so a caller computing a change must parse them.
         * A missing oldPay reads as "", which fails a numeric parse such as Integer.parseInt.
         */
        private String oldPay;
        private String newPay;
        private String changeDate;
        private String promotionExplain;
        private String pictruePath;
        /**
         * deptName is stored apart from oldDepartName and newDepartName and is not derived from
         * either.
         */
        private String deptName;
        private String ID;
        private String createTime;

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public String getEmplNo() {
            return emplNo == null ? "" : emplNo;
        }

        public String getLinkTel() {
            return linkTel == null ? "" : linkTel;
        }

        public String getOldDepartName() {
            return oldDepartName == null ? "" : oldDepartName;
        }

        public String getNewDepartName() {
            return newDepartName == null ? "" : newDepartName;
        }

        public String getOldPosition() {
            return oldPosition == null ? "" : oldPosition;
        }

        public String getNewPosition() {
            return newPosition == null ? "" : newPosition;
        }

        public String getOldPay() {
            return oldPay == null ? "" : oldPay;
        }

        public String getNewPay() {
            return newPay == null ? "" : newPay;
        }

        public String getChangeDate() {
            return changeDate == null ? "" : changeDate;
        }

        public String getPromotionExplain() {
            return promotionExplain == null ? "" : promotionExplain;
        }

        public String getPictruePath() {
            return pictruePath == null ? "" : pictruePath;
        }

        public String getDeptName() {
            return deptName == null ? "" : deptName;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
