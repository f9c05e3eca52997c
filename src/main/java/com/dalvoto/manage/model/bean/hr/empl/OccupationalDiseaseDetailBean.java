/*
 * Wraps a list of ListBean rows. getList may return null, while each row getter returns "" in
 * place of null.
 */
package com.dalvoto.manage.model.bean.hr.empl;

import java.io.Serializable;
import java.util.List;

public class OccupationalDiseaseDetailBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Row type with seven text fields; illnessDate is a plain string, not a parsed date.
     */
    public static class ListBean implements Serializable {
        private String occDiseaName;
        private String profession;
        private String illnessDate;
        private String explain;
        /**
         * ID and employeeID are separate fields with their own getters, getID and getEmployeeID,
         * and an empty string from either means the value was null.
         */
        private String ID;
        private String employeeID;
        private String emplName;

        public String getOccDiseaName() {
            return occDiseaName == null ? "" : occDiseaName;
        }

        public String getProfession() {
            return profession == null ? "" : profession;
        }

        public String getIllnessDate() {
            return illnessDate == null ? "" : illnessDate;
        }

        public String getExplain() {
            return explain == null ? "" : explain;
        }

        public String getID() {
            return ID == null ? "" : ID;
        }

        public String getEmployeeID() {
            return employeeID == null ? "" : employeeID;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }
    }
}
