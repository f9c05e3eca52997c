/*
 * Holds a list of leave records read from a response. Each record's getters turn a missing (null)
 * field into an empty string, so callers can show or compare the text without null checks. The
 * list itself is returned as held.
 */
package com.dalvoto.manage.model.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * A page of my leave records.
 */
public class LeaveRecordListBean implements Serializable {
    /**
     * Has no initial value, so getData returns null when it was never filled.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field, including the times and the leave length, is kept as text and none is parsed
     * here.
     */
    public static class DataBean implements Serializable {
        private String serialNum;
        private String emplName;
        private String departName;
        private String formType;
        private String startTime;
        private String endTime;
        private String leaveTimeLen;
        private String id;
        private String createTime;

        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
        }

        public String getEmplName() {
            return emplName == null ? "" : emplName;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getFormType() {
            return formType == null ? "" : formType;
        }

        public String getStartTime() {
            return startTime == null ? "" : startTime;
        }

        public String getEndTime() {
            return endTime == null ? "" : endTime;
        }

        public String getLeaveTimeLen() {
            return leaveTimeLen == null ? "" : leaveTimeLen;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }
    }
}
