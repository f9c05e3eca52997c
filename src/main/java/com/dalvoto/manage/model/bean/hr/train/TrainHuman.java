/*
 * Holds one person in a training list: employee ID and name, a sign-in time and an activity count,
 * each a string passed through a plain getter and a void setter, so unset values read back as
 * null.
 */
package com.dalvoto.manage.model.bean.hr.train;

/**
 * 人员菜单
 */

public class TrainHuman {

    private String  signInTime;
    //参加活动数量
    private  String trainActivityCount;
    //培训人员id
    private String trainEmplID;

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getTrainEmplID() {
        return trainEmplID;
    }

    public void setTrainEmplID(String trainEmplID) {
        this.trainEmplID = trainEmplID;
    }

    //姓名
    private  String employeeName;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * The activity count is text, so a caller sorting or summing by it must parse it and handle
     * null.
     */
    public String getTrainActivityCount() {
        return trainActivityCount;
    }

    public void setTrainActivityCount(String trainActivityCount) {
        this.trainActivityCount = trainActivityCount;
    }
}
