/*
 * Wraps an attendance registration response made of a list of count records and one message
 * record, both reachable through public fields or accessors. The two nested types are inner
 * classes, not static ones. Each instance therefore keeps a hidden reference to an
 * AttendRegisterInfo, has to be created through an outer instance, and carries that outer object
 * with it when serialized.
 */
package com.dalvoto.manage.ui.activity.hr.kq.bean;

import java.io.Serializable;
import java.util.List;

public class AttendRegisterInfo implements Serializable {


    /**
     * May hold any number of count records, including none, and stays null until it is set.
     */
    public List<AttendRegisterCount> data;
    public AttendRegisterMessage message;

    public List<AttendRegisterCount> getData() {
        return data;
    }

    public void setData(List<AttendRegisterCount> data) {
        this.data = data;
    }

    public AttendRegisterMessage getMessage() {
        return message;
    }

    public void setMessage(AttendRegisterMessage message) {
        this.message = message;
    }

    /**
     * The counts are strings, for example "3", so parsing them is left to callers.
     */
    public class AttendRegisterCount implements Serializable{
        public String abnormalAttendNum;
        public String recordNum;
        public String regularAttendNum;

        public String getAbnormalAttendNum() {
            return abnormalAttendNum;
        }

        public void setAbnormalAttendNum(String abnormalAttendNum) {
            this.abnormalAttendNum = abnormalAttendNum;
        }

        public String getRecordNum() {
            return recordNum;
        }

        public void setRecordNum(String recordNum) {
            this.recordNum = recordNum;
        }

        public String getRegularAttendNum() {
            return regularAttendNum;
        }

        public void setRegularAttendNum(String regularAttendNum) {
            this.regularAttendNum = regularAttendNum;
        }
    }

    /**
     * Repeats some names and the picture path also found in AttendRegisterDataBean, but the two
     * types share no code.
     */
    public class AttendRegisterMessage implements Serializable{
        public String attendManagerEmplName;
        public String companyName;
        public String departName;
        public String picturePath;

        public String getAttendManagerEmplName() {
            return attendManagerEmplName;
        }

        public void setAttendManagerEmplName(String attendManagerEmplName) {
            this.attendManagerEmplName = attendManagerEmplName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(String picturePath) {
            this.picturePath = picturePath;
        }
    }

}
