/*
 * Lists employee evaluation entries, each with employee and department details, an evaluation
 * text, the evaluator, a care type name, a time and two related ids. Each entry also carries a
 * select flag, the only field in this file with a setter, so it is the one value callers can
 * change after the entry is filled. String getters map null to the empty string, and getData
 * returns the list as stored.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentScratchableLatexDetailBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is a primitive boolean, so it starts false on each entry, has no null state and is
         * not tied to any other field.
         */
        private boolean select;
        private String id;
        private String employeeName;
        private String positionName;
        /**
         * The field spells NO in capitals, unlike employeeNo in the other beans, and its getter
         * follows that spelling.
         */
        private String employeeNO;
        private String departName;
        private String mobilePhone;
        private String evaluateContent;
        private String evaluateEmplName;
        private String careTypeName;
        private String evaluateTime;
        private String excellentPersonsID;
        private String potentialID;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getPositionName() {
            return positionName == null ? "" : positionName;
        }

        public String getEmployeeNO() {
            return employeeNO == null ? "" : employeeNO;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getMobilePhone() {
            return mobilePhone == null ? "" : mobilePhone;
        }

        public String getEvaluateContent() {
            return evaluateContent == null ? "" : evaluateContent;
        }

        public String getEvaluateEmplName() {
            return evaluateEmplName == null ? "" : evaluateEmplName;
        }

        public String getCareTypeName() {
            return careTypeName == null ? "" : careTypeName;
        }

        public String getEvaluateTime() {
            return evaluateTime == null ? "" : evaluateTime;
        }

        public String getExcellentPersonsID() {
            return excellentPersonsID == null ? "" : excellentPersonsID;
        }

        public String getPotentialID() {
            return potentialID == null ? "" : potentialID;
        }
    }
}
