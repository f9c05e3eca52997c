/*
 * Describes one work-time slot for signing: its shift and group, the sign time and place, its
 * state, and any related approval form and files. Nearly every value is a String passed through
 * unchanged. Four getters (shStartingDay, dayState, signTimeState, instruction) turn null into an
 * empty string, and the isSelf flag starts as true. Callers reading any other field must still
 * handle null.
 */
package com.dalvoto.manage.model.bean.hr.sign;

import com.dalvoto.manage.model.bean.FileMsg;

import java.util.List;

public class SignWorkTime {
    private String applyState;
    private String signAddr;
    private String latitude;
    private String longitude;
    private String signTime;  //具体时间
    private String signType;  //0上班 1下班
    private String signTimeState;//时间色块//上下班或者上下午的时间，具体时间
    private String shName;
    private String shStartingDay; //sun - sat
    private String isEarlyOrLate;
    private String isNextDay;
    /**
     * Stored as text; nothing here parses it or checks it against shStartingDay.
     */
    private String workDate;  //2018-01-02
    private String shID;
    private String signState;
    private String instruction;
    private String workType;  //1为弹性班制 2为标准模式 3为无定义班次
    private String dayState;  //默认24上班   1上班
    private String intervalTime;  //时间区间
    private String dataSource;  //    1 App 2 PC 3 其它
    private String isWifi;//是否为wifi定位 1为是 0为不是
    private String isGoOut;//是否支持外出定位打卡
    private String applyFormID;
    private String workFlowID;
    /**
     * The getter returns the stored list itself, so changes to it are visible on this object.
     */
    private List<FileMsg> fileList;
    private String agName;
    private String shiftName;
    private String allWorkTime;
    private String agID;
    /**
     * Starts as true, so isSelf() returns true on any instance where setSelf(false) has not been
     * called.
     */
    private boolean isSelf = true;
    private String shFrequency;//1四天班 2五天班
    private String isCheck;//手机端修改时间判断是否有在没有在区间内;
    private String dsID;
    public String getApplyFormID() {
        return applyFormID;
    }

    public void setApplyFormID(String applyFormID) {
        this.applyFormID = applyFormID;
    }

    public String getWorkFlowID() {
        return workFlowID;
    }

    public void setWorkFlowID(String workFlowID) {
        this.workFlowID = workFlowID;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getDsID() {
        return dsID;
    }

    public void setDsID(String dsID) {
        this.dsID = dsID;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignAddr() {
        return signAddr;
    }

    public void setSignAddr(String signAddr) {
        this.signAddr = signAddr;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getIsEarlyOrLate() {
        return isEarlyOrLate;
    }

    public void setIsEarlyOrLate(String isEarlyOrLate) {
        this.isEarlyOrLate = isEarlyOrLate;
    }

    public String getShName() {
        return shName;
    }

    public void setShName(String shName) {
        this.shName = shName;
    }

    public String getShStartingDay() {
        // Null comes back as "", so callers can use equals or isEmpty without a null check. An
        // unset field and one set to "" therefore look the same to them.
        return shStartingDay==null?"":shStartingDay;
    }

    public void setShStartingDay(String shStartingDay) {
        this.shStartingDay = shStartingDay;
    }

    public String getShFrequency() {
        return shFrequency;
    }

    public void setShFrequency(String shFrequency) {
        this.shFrequency = shFrequency;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    public String getShID() {
        return shID;
    }

    public void setShID(String shID) {
        this.shID = shID;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getDayState() {
        // Uses the same null-to-empty rule, so a value that was never set reads as "" rather than
        // as any of the listed codes.
        return dayState==null?"":dayState;
    }

    public void setDayState(String dayState) {
        this.dayState = dayState;
    }

    public String getSignTimeState() {
        // Same null-to-empty rule, so a slot without a time block yields "" for display or
        // comparison.
        return signTimeState==null?"":signTimeState;
    }

    public void setSignTimeState(String signTimeState) {
        this.signTimeState = signTimeState;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getIsNextDay() {
        return isNextDay;
    }

    public void setIsNextDay(String isNextDay) {
        this.isNextDay = isNextDay;
    }
    public String getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(String isWifi) {
        this.isWifi = isWifi;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getInstruction() {
        // Same null-to-empty rule as the other three, so a slot with no instruction can be shown
        // directly as blank text.
        return instruction==null?"":instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getIsGoOut() {
        return isGoOut;
    }

    public void setIsGoOut(String isGoOut) {
        this.isGoOut = isGoOut;
    }

    public String getAgName() {
        return agName;
    }

    public void setAgName(String agName) {
        this.agName = agName;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getAllWorkTime() {
        return allWorkTime;
    }

    public void setAllWorkTime(String allWorkTime) {
        this.allWorkTime = allWorkTime;
    }

    public List<FileMsg> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMsg> fileList) {
        this.fileList = fileList;
    }

    public String getAgID() {
        return agID;
    }

    public void setAgID(String agID) {
        this.agID = agID;
    }

    /**
     * The boolean accessor pair isSelf and setSelf follows the JavaBeans pattern for a property
     * named self.
     */
    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        // The parameter self does not clash with the field isSelf, so no this. prefix is needed.
        isSelf = self;
    }
}
