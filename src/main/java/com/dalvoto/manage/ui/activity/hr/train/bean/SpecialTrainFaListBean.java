/*
 * Holds one special-training record as flat string fields, plus the list of its scheme detail
 * entries held as SpecialTrainInfo objects. Values go in and out only by direct field access or
 * the matching getter and setter pairs. No method checks, converts or derives anything, so a field
 * reads back exactly what was last stored, or null if it was never set. The outer object keeps the
 * details list by reference. Both classes are Serializable, so a record and its details, including
 * the private selection flag, can be written out together. No call order is required.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Most fields are public and also have accessors, so both routes reach the same storage: writing
 * bean.trainPrice directly is seen at once by getTrainPrice(). Amounts, counts and times are all
 * kept as String, and any arithmetic, comparison or formatting is left to the caller.
 */
public class SpecialTrainFaListBean implements Serializable {
    /**
     * Time values are plain strings with no format enforced here. Sorting them by string
     * comparison is only chronological when the formats are zero-padded and identical; for example
     * "9:00" compares after "10:00" because '9' is greater than '1'.
     */
    public String applyTime;
    public String trainStartTime;
    public String trainEndTime;
    /**
     * Price and pay are strings, so they must be parsed before any arithmetic. Adding them with +
     * concatenates instead: "100" + "50" gives "10050", not 150.
     */
    public String trainPrice;
    public String lecturerPay;
    public String applyState;
    public String attachId;
    public String trainDuration;
    public String serialNum;
    public String departID;
    public String departName;
    /**
     * Also a string, so testing for "no nodes" means parsing it and handling null, because the
     * field stays null until something sets it.
     */
    public String hasNodesCount;
    public String employeeName;
    public String applyFormID;
    public String applyUserID;
    public String trainPlanID;
    public String trainCourseID;
    public String insWorkFlowID;
    public String empl;
    public String lecturerID;
    public String trainEmplName;
    public String createTime;
    public String companyName;
    public String trainLecturerID;
    /**
     * Nothing here ties this total to the lecturerPay values in specialTrainSchemeDetails. It is
     * stored independently and never summed or checked against them.
     */
    public String amountOfCapital;//申请总金额
    public String remark;
    public String companyID;
    public String trainType;
    public String trainTypeText;
    public String trainClassify;
    public String trainClassifyText;
    public String trainModel; //培训方式
    public String linkAddr;
    public String trainActivityID;  //公开课主键
    public String trainEmplID;
    /**
     * This key is a separate field from specialTrainID, which is declared further down. Setting
     * one never changes the other, so code that looks up the record must know which of the two the
     * data source fills.
     */
    public String id; //专项培训主键
    public String formType;
    public String formName;
    public String specialTrainTitle; //标题，专项培训标题。
    public String userID; //用户ID，创建人ID。
    public String content; //培训内容。
    /**
     * Starts as null, not as an empty list. Callers that iterate it need a null check, or they
     * will throw a NullPointerException on a record whose details were never set.
     */
    public List<SpecialTrainInfo> specialTrainSchemeDetails;
    public String picturePath; //培训图片
    public String backdrop; //封面图片图片
    public String specialTrainYear;//年份
    public String specialTrainStartTime;//开始月份
    public String specialTrainEndTime;//结束月份
    public String purpose; //目的
    /**
     * The state code and arrangedStateText are independent fields. Changing one through its setter
     * leaves the other as it was, so they can disagree unless both are written together.
     */
    public String arrangedState;


    /**
     * A string like the other state fields; nothing restricts which values it may hold.
     */
    public String publishState; //发布状态
    public String arrangedStateText;
    public String lecturerName;

    public String value; //培训地点,培训方式,培训时间
    public String url;
    /**
     * Unlike its neighbours this flag is private, so outside code can reach it only through
     * isSelect() and setSelect(). It defaults to false and, not being transient, is kept when the
     * object is serialized.
     */
    private boolean isSelect;

    public String getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(String trainDuration) {
        this.trainDuration = trainDuration;
    }

    /**
     * Reads specialTrainID, which is declared below these accessors. Java allows a member to be
     * used before its declaration inside a class body.
     */
    public String getSpecialTrainID() {
        return specialTrainID;
    }

    public void setSpecialTrainID(String specialTrainID) {
        this.specialTrainID = specialTrainID;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    /**
     * Public like most fields, so it can be assigned directly without going through
     * setSpecialTrainID.
     */
    public String specialTrainID;

    /**
     * The is-prefixed getter paired with setSelect follows the JavaBeans boolean convention, so
     * bean tools see a property named "select" rather than "isSelect".
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only flips this object's flag. No other record or list is touched, so clearing earlier
     * selections is up to the caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSpecialTrainTitle() {
        return specialTrainTitle;
    }

    public void setSpecialTrainTitle(String specialTrainTitle) {
        this.specialTrainTitle = specialTrainTitle;
    }

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTrainEmplName() {
        return trainEmplName;
    }

    public void setTrainEmplName(String trainEmplName) {
        this.trainEmplName = trainEmplName;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the returned
     * list changes this record's details directly.
     */
    public List<SpecialTrainInfo> getSpecialTrainSchemeDetails() {
        return specialTrainSchemeDetails;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here,
     * and passing null puts the field back to its unset state.
     */
    public void setSpecialTrainSchemeDetails(List<SpecialTrainInfo> specialTrainSchemeDetails) {
        this.specialTrainSchemeDetails = specialTrainSchemeDetails;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public String getSpecialTrainEndTime() {
        return specialTrainEndTime;
    }

    public void setSpecialTrainEndTime(String specialTrainEndTime) {
        this.specialTrainEndTime = specialTrainEndTime;
    }

    public String getSpecialTrainStartTime() {
        return specialTrainStartTime;
    }

    public void setSpecialTrainStartTime(String specialTrainStartTime) {
        this.specialTrainStartTime = specialTrainStartTime;
    }

    public String getSpecialTrainYear() {
        return specialTrainYear;
    }

    public void setSpecialTrainYear(String specialTrainYear) {
        this.specialTrainYear = specialTrainYear;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getPublishState() {
        return publishState;
    }

    public void setPublishState(String publishState) {
        this.publishState = publishState;
    }

    public String getAmountOfCapital() {
        return amountOfCapital;
    }

    public void setAmountOfCapital(String amountOfCapital) {
        this.amountOfCapital = amountOfCapital;
    }

    public String getInsWorkFlowID() {
        return insWorkFlowID;
    }

    public void setInsWorkFlowID(String insWorkFlowID) {
        this.insWorkFlowID = insWorkFlowID;
    }

    public String getTrainPlanID() {
        return trainPlanID;
    }

    public void setTrainPlanID(String trainPlanID) {
        this.trainPlanID = trainPlanID;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTrainEndTime() {
        return trainEndTime;
    }

    public void setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmpl() {
        return empl;
    }

    public void setEmpl(String empl) {
        this.empl = empl;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTrainCourseID() {
        return trainCourseID;
    }

    public void setTrainCourseID(String trainCourseID) {
        this.trainCourseID = trainCourseID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getArrangedState() {
        return arrangedState;
    }

    public void setArrangedState(String arrangedState) {
        this.arrangedState = arrangedState;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getArrangedStateText() {
        return arrangedStateText;
    }

    public void setArrangedStateText(String arrangedStateText) {
        this.arrangedStateText = arrangedStateText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getTrainTypeText() {
        return trainTypeText;
    }

    public void setTrainTypeText(String trainTypeText) {
        this.trainTypeText = trainTypeText;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getFormType() {
        return formType;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getTrainClassify() {
        return trainClassify;
    }

    public void setTrainClassify(String trainClassify) {
        this.trainClassify = trainClassify;
    }

    public String getTrainModel() {
        return trainModel;
    }

    public void setTrainModel(String trainModel) {
        this.trainModel = trainModel;
    }

    public String getHasNodesCount() {
        return hasNodesCount;
    }

    public void setHasNodesCount(String hasNodesCount) {
        this.hasNodesCount = hasNodesCount;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getTrainClassifyText() {
        return trainClassifyText;
    }

    public void setTrainClassifyText(String trainClassifyText) {
        this.trainClassifyText = trainClassifyText;
    }

    public String getTrainStartTime() {
        return trainStartTime;
    }

    public void setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLinkAddr() {
        return linkAddr;
    }

    public void setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
    }

    public String getLecturerPay() {
        return lecturerPay;
    }

    public void setLecturerPay(String lecturerPay) {
        this.lecturerPay = lecturerPay;
    }

    public String getLecturerID() {
        return lecturerID;
    }

    public void setLecturerID(String lecturerID) {
        this.lecturerID = lecturerID;
    }

    public String getTrainPrice() {
        return trainPrice;
    }

    public void setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrainActivityID() {
        return trainActivityID;
    }

    public void setTrainActivityID(String trainActivityID) {
        this.trainActivityID = trainActivityID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getTrainLecturerID() {
        return trainLecturerID;
    }

    public void setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
    }

    /**
     * Declared static, so an entry holds no hidden reference to an outer SpecialTrainFaListBean
     * and can be created on its own. It implements Serializable itself because the outer record
     * can only be serialized if every object in specialTrainSchemeDetails is serializable too.
     */
    public static class SpecialTrainInfo implements Serializable {
        public String id;
        /**
         * Start and end are separate strings, and nothing checks that startTime comes before
         * endTime or that either one is present.
         */
        public String startTime;
        public String endTime;
        public String content; // 内容
        public String fkID;//外键ID
        /**
         * A string, so a value such as "2" must be parsed before it is used in any total of days.
         */
        public String timeLen; //天数
        public String lecturerName;//讲师
        public String lecturerID;
        /**
         * As in the outer record, this is a string amount. Summing entries requires parsing each
         * value and deciding what to do with null or non-numeric text.
         */
        public String lecturerPay;//讲师费用
        public String trainClassify;  //课程类型
        public String trainClassifyText;  //课程类型文本描述
        /**
         * Because this is a string, sorting entries on it compares text: "10" sorts before "9".
         * Ordering by number requires parsing the values first.
         */
        public String sortNo;
        /**
         * Never filled in automatically from the outer record's id or specialTrainID. Entries
         * added to the list by hand keep whatever value, possibly null, they were given.
         */
        public String specialTrainID; //父类专项培训的id
        public String arrangedState;
        public String arrangedStateText;
        public String trainCourseID;//课程ID
        public String trainCourseName;//课程名称
        public String publishState; //发布状态
        /**
         * Held as text like timeLen. Nothing links it to the startTime and endTime span or
         * recomputes it from them.
         */
        public String classHour; //课时
        /**
         * The only private field in this class besides none other, so code outside
         * SpecialTrainInfo must use getPosition() and setPosition() to reach it, while its sibling
         * fields can also be read directly.
         */
        private String position; //地点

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

        /**
         * Returns null until setPosition has been called with a value.
         */
        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPublishState() {
            return publishState;
        }

        public void setPublishState(String publishState) {
            this.publishState = publishState;
        }

        public String getTrainClassify() {
            return trainClassify;
        }

        public void setTrainClassify(String trainClassify) {
            this.trainClassify = trainClassify;
        }

        public String getTimeLen() {
            return timeLen;
        }

        public void setTimeLen(String timeLen) {
            this.timeLen = timeLen;
        }

        public String getTrainClassifyText() {
            return trainClassifyText;
        }

        public void setTrainClassifyText(String trainClassifyText) {
            this.trainClassifyText = trainClassifyText;
        }

        public String getSpecialTrainID() {
            return specialTrainID;
        }

        public void setSpecialTrainID(String specialTrainID) {
            this.specialTrainID = specialTrainID;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLecturerPay() {
            return lecturerPay;
        }

        public void setLecturerPay(String lecturerPay) {
            this.lecturerPay = lecturerPay;
        }

        public String getFkID() {
            return fkID;
        }

        public void setFkID(String fkID) {
            this.fkID = fkID;
        }

        /**
         * Returns the raw string unchanged; callers that sort by it must parse it themselves.
         */
        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getLecturerID() {
            return lecturerID;
        }

        public void setLecturerID(String lecturerID) {
            this.lecturerID = lecturerID;
        }

        public String getTrainCourseID() {
            return trainCourseID;
        }

        public void setTrainCourseID(String trainCourseID) {
            this.trainCourseID = trainCourseID;
        }

        public String getTrainCourseName() {
            return trainCourseName;
        }

        public void setTrainCourseName(String trainCourseName) {
            this.trainCourseName = trainCourseName;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public void setLecturerName(String lecturerName) {
            this.lecturerName = lecturerName;
        }

        public String getArrangedState() {
            return arrangedState;
        }

        public void setArrangedState(String arrangedState) {
            this.arrangedState = arrangedState;
        }

        public String getArrangedStateText() {
            return arrangedStateText;
        }

        public void setArrangedStateText(String arrangedStateText) {
            this.arrangedStateText = arrangedStateText;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
        }

        /**
         * This id belongs to the detail entry and is distinct from the parent record's id and from
         * fkID.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
