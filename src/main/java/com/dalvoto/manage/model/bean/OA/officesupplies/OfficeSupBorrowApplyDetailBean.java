/*
 * Serializable result for one application record: message holds the single header and data holds
 * its item lines, with totalNum as a separate count. Item lines can be edited through setters,
 * while the header is read-only and keeps null fields unless set reflectively. The getters on both
 * nested types return "" instead of null, but getData and getMessage themselves can return null.
 */
package com.dalvoto.manage.model.bean.OA.officesupplies;

import java.io.Serializable;
import java.util.List;

public class OfficeSupBorrowApplyDetailBean implements Serializable {
    private List<DataBean> data;
    private MessageBean message;
    /**
     * An int that reads 0 when unset; it is not computed from data.size().
     */
    private int totalNum;
    private int curPage;

    public List<DataBean> getData() {
        return data;
    }

    public MessageBean getMessage() {
        return message;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Each line pairs officeSupID with a display name and an applyNumber kept as text, so
     * quantities need parsing and "" must be handled first.
     */
    public static class DataBean implements Serializable {
        private String applyNumber;
        private String name;
        private String officeSupID;

        public String getApplyNumber() {
            return applyNumber == null ? "" : applyNumber;
        }

        public void setApplyNumber(String applyNumber) {
            this.applyNumber = applyNumber;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficeSupID() {
            return officeSupID == null ? "" : officeSupID;
        }

        public void setOfficeSupID(String officeSupID) {
            this.officeSupID = officeSupID;
        }
    }

    /**
     * Must remain Serializable, as must DataBean, or serializing the outer bean fails with
     * NotSerializableException.
     */
    public static class MessageBean implements Serializable {
        private String attachId;
        /**
         * borrowDays is stored apart from borrowTime and giveBackTime. Nothing here computes it
         * from those times, so the three can disagree.
         */
        private String borrowDays;
        private String borrowTime;
        private String createTime;
        private String departName;
        private String employeeName;
        private String giveBackTime;
        private String picturePath;
        private String purpose;
        private String receiveTime;
        private String serialNum;
        private String id;

        public String getAttachId() {
            return attachId == null ? "" : attachId;
        }

        public String getBorrowDays() {
            return borrowDays == null ? "" : borrowDays;
        }

        public String getBorrowTime() {
            return borrowTime == null ? "" : borrowTime;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public String getDepartName() {
            return departName == null ? "" : departName;
        }

        public String getEmployeeName() {
            return employeeName == null ? "" : employeeName;
        }

        public String getGiveBackTime() {
            return giveBackTime == null ? "" : giveBackTime;
        }

        public String getPicturePath() {
            return picturePath == null ? "" : picturePath;
        }

        public String getPurpose() {
            return purpose == null ? "" : purpose;
        }

        public String getReceiveTime() {
            return receiveTime == null ? "" : receiveTime;
        }

        public String getSerialNum() {
            return serialNum == null ? "" : serialNum;
        }

        public String getId() {
            return id == null ? "" : id;
        }
    }
}
