/*
 * Holds one row of training data as plain strings: course fields such as name, introduction and
 * file counts, summary counts, and activity fields such as times, place, lecturer, price and
 * sign-in state. Nothing is computed here; callers fill the object through setters and read it
 * back through getters. The accessors come in two styles. The earlier ones are void setters with
 * getters that return the field as stored, possibly null. From trainPlanID onward, each setter
 * returns this so calls can be chained, and each getter turns null into an empty string. ID and id
 * are two separate fields, read through getID and getId.
 */
package com.dalvoto.manage.model.bean.hr.train;

public class TrainCourse {

    /**
     * Every field is a string, including counts, times and IDs, so no number or date is parsed or
     * checked here, and an unset field stays null.
     */
    private String companyID;
    private String createTime;
    private String flieCount;
    /**
     * Upper-case ID is independent of the lower-case id field declared further down, and getID
     * returns this one unchanged, null included.
     */
    private String ID;
    private String remark;
    private String ZTimeLen;
    private String courseName;
    /**
     * isDelete is kept as a string, and this class gives no meaning to its values and does not
     * filter on it.
     */
    private String isDelete;
    private String courseInstorduction;
    private String fileName;
    //姓名
    private String employeeName;

    /**
     * Getters in this first group return the stored value directly, so a caller can receive null
     * and must check for it before calling methods on the result.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFlieCount() {
        return flieCount;
    }

    public void setFlieCount(String flieCount) {
        this.flieCount = flieCount;
    }

    public String getZTimeLen() {
        return ZTimeLen;
    }

    public void setZTimeLen(String ZTimeLen) {
        this.ZTimeLen = ZTimeLen;
    }

    //课程数
    private String trainCourseCount;
    //课程id
    private  String id;
    /**
     * Counts such as this one are held as text, so a caller doing arithmetic must parse them and
     * handle null, because this getter does not default to an empty string.
     */
    public String getTrainCourseCount() {
        return trainCourseCount;
    }

    public void setTrainCourseCount(String trainCourseCount) {
        this.trainCourseCount = trainCourseCount;
    }

    //活动数
    private String trainActivityCount;

    public String getTrainActivityCount() {
        return trainActivityCount;
    }

    public void setTrainActivityCount(String trainActivityCount) {
        this.trainActivityCount = trainActivityCount;
    }

    //培训人数
    private String trainEmplCount;

    public String getTrainEmplCount() {
        return trainEmplCount;
    }

    public void setTrainEmplCount(String trainEmplCount) {
        this.trainEmplCount = trainEmplCount;
    }

    /**
     * Returns the upper-case ID field. Compare getId, which reads the separate id field and maps
     * null to an empty string.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseInstorduction() {
        return courseInstorduction;
    }

    public void setCourseInstorduction(String courseInstorduction) {
        this.courseInstorduction = courseInstorduction;
    }



    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }



    //培训计划id
    private String trainPlanID;

    /**
     * From here on each getter maps a null field to an empty string, so these never return null,
     * and an empty result cannot tell a field that was never set from one set to empty. Example:
     * new TrainCourse().getTrainPlanID() returns an empty string, while getRemark() on the same
     * object returns null.
     */
    public String getTrainPlanID() {
        return trainPlanID == null ? "" : trainPlanID;
    }

    /**
     * Setters in this group return this, allowing chains such as
     * setTrainPlanID(p).setTrainType(t). They store null as given, and the matching getter later
     * turns it into an empty string.
     */
    public TrainCourse setTrainPlanID(String trainPlanID) {
        this.trainPlanID = trainPlanID;
        return this;
    }

    //类型
    private String trainType;

    public String getTrainType() {
        return trainType == null ? "" : trainType;
    }

    public TrainCourse setTrainType(String trainType) {
        this.trainType = trainType;
        return this;
    }

    //培训地点
    private String trainAddr;

    public String getTrainAddr() {
        return trainAddr == null ? "" : trainAddr;
    }

    public TrainCourse setTrainAddr(String trainAddr) {
        this.trainAddr = trainAddr;
        return this;
    }

    //结束时间
    private String trainEndTime;

    /**
     * Start and end times are independent strings, and no ordering between trainStartTime and
     * trainEndTime is checked.
     */
    public String getTrainEndTime() {
        return trainEndTime == null ? "" : trainEndTime;
    }

    public TrainCourse setTrainEndTime(String trainEndTime) {
        this.trainEndTime = trainEndTime;
        return this;
    }

    //负责人
    private String trainCourseManagerID;

    public String getTrainCourseManagerID() {
        return trainCourseManagerID == null ? "" : trainCourseManagerID;
    }

    public TrainCourse setTrainCourseManagerID(String trainCourseManagerID) {
        this.trainCourseManagerID = trainCourseManagerID;
        return this;
    }

    //培训活动名称
    private String trainActivityName;

    public String getTrainActivityName() {
        return trainActivityName == null ? "" : trainActivityName;
    }

    public TrainCourse setTrainActivityName(String trainActivityName) {
        this.trainActivityName = trainActivityName;
        return this;
    }

    //培训课程id
    private String trainCourseID;

    public String getTrainCourseID() {
        return trainCourseID == null ? "" : trainCourseID;
    }

    public TrainCourse setTrainCourseID(String trainCourseID) {
        this.trainCourseID = trainCourseID;
        return this;
    }

    //活动状态
    private String activityState;

    public String getActivityState() {
        return activityState == null ? "" : activityState;
    }

    public TrainCourse setActivityState(String activityState) {
        this.activityState = activityState;
        return this;
    }

    //参与人员ID
    private String trainEmplID;

    public String getTrainEmplID() {
        return trainEmplID == null ? "" : trainEmplID;
    }

    public TrainCourse setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
        return this;
    }

    /**
     * Reads the lower-case id field, not ID. After setId("7") alone, getId returns 7 while getID
     * still returns null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public TrainCourse setId(String id) {
        this.id = id;
        return this;
    }

    //发布时间
    private String trainPublishTime;

    public String getTrainPublishTime() {
        return trainPublishTime == null ? "" : trainPublishTime;
    }

    public TrainCourse setTrainPublishTime(String trainPublishTime) {
        this.trainPublishTime = trainPublishTime;
        return this;
    }

    //签到状态
    private String signInState;

    public String getSignInState() {
        return signInState == null ? "" : signInState;
    }

    public TrainCourse setSignInState(String signInState) {
        this.signInState = signInState;
        return this;
    }

    //培训形式
    private String trainModel;

    public String getTrainModel() {
        return trainModel == null ? "" : trainModel;
    }

    public TrainCourse setTrainModel(String trainModel) {
        this.trainModel = trainModel;
        return this;
    }

    //开始时间
    private String trainStartTime;

    public String getTrainStartTime() {
        return trainStartTime == null ? "" : trainStartTime;
    }

    public TrainCourse setTrainStartTime(String trainStartTime) {
        this.trainStartTime = trainStartTime;
        return this;
    }

    //链接地址
    private String linkAddr;

    public String getLinkAddr() {
        return linkAddr == null ? "" : linkAddr;
    }

    public TrainCourse setLinkAddr(String linkAddr) {
        this.linkAddr = linkAddr;
        return this;
    }

    //签到时间
    private String signInTime;

    public String getSignInTime() {
        return signInTime == null ? "" : signInTime;
    }

    public TrainCourse setSignInTime(String signInTime) {
        this.signInTime = signInTime;
        return this;
    }

    //培训活动价格
    private String trainPrice;

    /**
     * The price is kept as text rather than a number, so formatting and currency are left to
     * whoever sets and reads it.
     */
    public String getTrainPrice() {
        return trainPrice == null ? "" : trainPrice;
    }

    public TrainCourse setTrainPrice(String trainPrice) {
        this.trainPrice = trainPrice;
        return this;
    }

    // 培训活动ID
    private String trainActivityID;

    public String getTrainActivityID() {
        return trainActivityID == null ? "" : trainActivityID;
    }

    public TrainCourse setTrainActivityID(String trainActivityID) {
        this.trainActivityID = trainActivityID;
        return this;
    }

    //培训形式名称
    private String trainModelName;

    /**
     * trainModelName and trainTypeName sit beside trainModel and trainType, and this class does
     * not derive either from the other, so each pair has to be set together to stay consistent.
     */
    public String getTrainModelName() {
        return trainModelName == null ? "" : trainModelName;
    }

    public TrainCourse setTrainModelName(String trainModelName) {
        this.trainModelName = trainModelName;
        return this;
    }

    //培训内容
    private String trainContent;

    public String getTrainContent() {
        return trainContent == null ? "" : trainContent;
    }

    public TrainCourse setTrainContent(String trainContent) {
        this.trainContent = trainContent;
        return this;
    }

    //培训类型
    private String trainTypeName;

    public String getTrainTypeName() {
        return trainTypeName == null ? "" : trainTypeName;
    }

    public TrainCourse setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
        return this;
    }

    //培训讲师ID
    private String trainLecturerID;

    public String getTrainLecturerID() {
        return trainLecturerID == null ? "" : trainLecturerID;
    }

    public TrainCourse setTrainLecturerID(String trainLecturerID) {
        this.trainLecturerID = trainLecturerID;
        return this;
    }
}
