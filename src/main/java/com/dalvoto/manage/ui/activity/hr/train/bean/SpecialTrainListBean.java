/*
 * Holds one special-training record as public String fields, two lists of nested SpecialTrainInfo
 * detail rows and one private selection flag. The public fields also have plain getters and
 * setters, so code can read or write either way and reach the same field. No method converts,
 * validates or copies anything: a value goes in and comes out exactly as given, null included. The
 * class and its nested class both implement Serializable, so a whole record and its detail rows
 * can go through Java serialization, as long as the list objects are serializable too.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default one leaves every String and both lists null and
 * isSelect false until a setter or direct assignment fills them; callers must handle null on any
 * field they read.
 */
public class SpecialTrainListBean implements Serializable {

    /**
     * applyFormID, formName, formType, applyState and applyUserID are independent strings; nothing
     * in this class links them or checks that they agree.
     */
    public String applyFormID;
    public String employeeName;
    public String arrangedState;
    public String departName;
    public String formName;
    /**
     * applyTime, like every time field here, is raw text; any parsing, formatting or comparison is
     * left to the caller, which must also allow for null.
     */
    public String applyTime;
    /**
     * arrangedStateText is stored separately from arrangedState, so changing the state does not
     * update the text; whoever sets one must set the other.
     */
    public String arrangedStateText;
    public String applyState;
    public String applyUserID;
    public String formType;
    public String content;
    /**
     * amountOfCapital, lecturerPay and trainPrice are Strings, so arithmetic needs parsing first,
     * and a null or non-numeric value fails at that parse rather than here.
     */
    public String amountOfCapital;
    /**
     * url and linkAddr are two separate fields with their own accessors; neither is filled from
     * the other.
     */
    public String url;
    public String linkAddr;
    /**
     * specialTrainEndTime and specialTrainStartTime are separate from trainEndTime and
     * trainStartTime further down; setting one pair leaves the other pair unchanged.
     */
    public String specialTrainEndTime;
    public String publishState;
    /**
     * lecturerID and trainLecturerID are different fields; writing one does not update the other,
     * and lecturerName is not looked up from either.
     */
    public String lecturerID;
    public String lecturerPay;
    public String lecturerName;//讲师名称
    public String purpose;
    public String specialTrainStartTime;
    public String attachId;
    public String companyID;
    public String insWorkFlowID;
    public String id;
    /**
     * trainDuration is text, so a reader that needs a number must parse it and handle null or
     * non-numeric input.
     */
    public String trainDuration;
    public String specialTrainYear;

    /**
     * These accessors sit between field declarations; their position has no effect on behaviour.
     */
    public String getTrainDuration() {
        return trainDuration;
    }

    public void setTrainDuration(String trainDuration) {
        this.trainDuration = trainDuration;
    }

    /**
     * companyName and companyID, like departName and departID, are stored independently; setting
     * an ID does not fill in the matching name.
     */
    public String companyName;
    public String departID;
    public String serialNum;
    public String trainModel;
    /**
     * hasNodesCount is a String, so a count check needs parsing and a null guard: comparing "10"
     * with "9" as text puts "10" first.
     */
    public String hasNodesCount;
    public String specialTrainTitle;
    public String trainEndTime;
    public String trainStartTime;
    /**
     * trainType and trainTypeText, like trainClassify and trainClassifyText, are separate values;
     * the text is not derived from the code.
     */
    public String trainType;
    public String trainClassify;
    public String userID;
    public String trainCourseID;
    public String remark;
    public String trainLecturerID;
    public String trainTypeText;
    public String trainClassifyText;
    public String trainActivityID;
    /**
     * picturePath and backdrop hold whatever text is assigned; no path or format check happens
     * here.
     */
    public String picturePath;
    public String backdrop;
    public String trainPrice;
    public String createTime;
    /**
     * trainEmplID and trainEmplName are kept apart; the name is not resolved from the ID.
     */
    public String trainEmplID;
    /**
     * specialTrainDetails and SpecialTrainSchemeDetails hold rows of the same nested type but are
     * separate lists; filling one leaves the other as it was.
     */
    public List<SpecialTrainInfo> specialTrainDetails;
    /**
     * The capitalised spelling is the field's real name, and direct access must use it exactly,
     * since Java names are case-sensitive.
     */
    public List<SpecialTrainInfo> SpecialTrainSchemeDetails;
    public String trainEmplName;
    public String empl;
    public String value;
    /**
     * isSelect is the only private field of the outer class and defaults to false; it is read
     * through isSelect() and written through setSelect(), and because it is not transient it is
     * kept when the object is serialized.
     */
    private boolean isSelect;
    public String specialTrainID;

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

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The parameter is named select, so the field can be assigned without a this qualifier.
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
     * Returns the stored list reference itself, so changes made through it change this bean's
     * detail rows; null comes back if nothing was set.
     */
    public List<SpecialTrainInfo> getSpecialTrainSchemeDetails() {
        return SpecialTrainSchemeDetails;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so this
     * assignment reaches the capitalised field without a this qualifier.
     */
    public void setSpecialTrainSchemeDetails(List<SpecialTrainInfo> specialTrainSchemeDetails) {
        SpecialTrainSchemeDetails = specialTrainSchemeDetails;
    }

    public List<SpecialTrainInfo> getSpecialTrainDetails() {
        return specialTrainDetails;
    }

    /**
     * Stores the caller's list reference as is: passing null clears the details, and later edits
     * to the passed list show through the getter.
     */
    public void setSpecialTrainDetails(List<SpecialTrainInfo> specialTrainDetails) {
        this.specialTrainDetails = specialTrainDetails;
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

    /**
     * These accessors come before the trainPlanID declaration; Java allows a method to use a field
     * declared later in the class.
     */
    public String getTrainPlanID() {
        return trainPlanID;
    }

    public void setTrainPlanID(String trainPlanID) {
        this.trainPlanID = trainPlanID;
    }

    public String trainPlanID;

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

    /**
     * Returns the raw state value; its text form lives in arrangedStateText and is not computed
     * here.
     */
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

    /**
     * id is a separate field from applyFormID, specialTrainID and trainActivityID; nothing here
     * makes them agree.
     */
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

    /**
     * Returns the count as stored text, or null if it was never set.
     */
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
     * One row of a special training's details; being static, it can be created without an outer
     * SpecialTrainListBean, and being Serializable it can be serialized inside the outer record's
     * lists.
     */
    public static class SpecialTrainInfo implements Serializable {
        public String id;

        /**
         * getPosition and setPosition come before the private position field they use; they are
         * the only way to reach position from outside this class.
         */
        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        /**
         * startTime and endTime are raw text; nothing checks that the end is later than the start.
         */
        public String startTime;
        public String endTime;
        public String publishState;
        public String trainClassify;
        /**
         * timeLen and classHour are separate String fields; neither is computed from startTime and
         * endTime.
         */
        public String timeLen;
        public String trainClassifyText;
        /**
         * specialTrainID in a row is stored as given; it is not filled from the enclosing record's
         * own specialTrainID.
         */
        public String specialTrainID;
        public String content;
        public String lecturerPay;
        public String fkID;
        /**
         * sortNo is text, so ordering rows by it directly compares strings: "10" sorts before "9"
         * unless the caller parses it to a number first.
         */
        public String sortNo;
        public String lecturerID;
        public String trainCourseID;
        public String trainCourseName;
        /**
         * lecturerName is stored next to lecturerID but is not looked up from it.
         */
        public String lecturerName;
        public String arrangedState;
        /**
         * arrangedStateText is kept apart from arrangedState; setting one leaves the other
         * unchanged.
         */
        public String arrangedStateText;
        public String classHour;
        private String position;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
