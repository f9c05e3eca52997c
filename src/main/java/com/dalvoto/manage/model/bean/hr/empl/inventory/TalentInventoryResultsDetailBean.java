/*
 * Holds one employee's talent-inventory result: identity and position fields, a score with its
 * level name, and a list of text/value pairs. Every field is private and has no setter or
 * constructor, so values can only be filled reflectively, for example by deserialization. Each
 * String getter maps null to the empty string, but the list getter returns the list as stored.
 */
package com.dalvoto.manage.model.bean.hr.empl.inventory;

import java.io.Serializable;
import java.util.List;

public class TalentInventoryResultsDetailBean implements Serializable {
    private List<FieldBean> field;
    private String employeeNo;
    private String employeeName;
    private String positionName;
    private String departName;
    private String emplID;
    private String picturePath;
    private String score;
    private String scoreLevelName;

    /**
     * Unlike the String getters, this returns null when no list was set, so check for null before
     * iterating.
     */
    public List<FieldBean> getField() {
        return field;
    }

    public String getEmployeeNo() {
        return employeeNo == null ? "" : employeeNo;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getPositionName() {
        return positionName == null ? "" : positionName;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public String getScoreLevelName() {
        return scoreLevelName == null ? "" : scoreLevelName;
    }

    public static class FieldBean implements Serializable {
        private String text;
        private String value;

        public String getText() {
            return text == null ? "" : text;
        }

        public String getValue() {
            return value == null ? "" : value;
        }
    }
}
