/*
 * Holds a list of leave records, each with an ID, detail ID, type, serial number, start and end
 * time, length and a select flag. Getters return fields unchanged, so any string may be null.
 * leaveDetailID is the only string with no setter.
 */
package com.dalvoto.manage.model.bean.OA;

import java.io.Serializable;
import java.util.List;

/**
 * 可销假的请假记录列表（data 为列表）
 */
public class LeaveListBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable like the outer bean. Serializing a LeaveListBean writes each list element, and
     * an element that was not serializable would make that throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String ID;
        private String leaveDetailID;
        private String leaveType;
        private String serialNum;
        private String startTime;
        private String endTime;
        private String leaveTimeLen;
        /**
         * Starts false for each new DataBean and changes only through setSelect. Being a
         * primitive, it is the one value here that never comes back null.
         */
        private boolean select;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getLeaveDetailID() {
            return leaveDetailID;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public String getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(String serialNum) {
            this.serialNum = serialNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getLeaveTimeLen() {
            return leaveTimeLen;
        }

        public void setLeaveTimeLen(String leaveTimeLen) {
            this.leaveTimeLen = leaveTimeLen;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
