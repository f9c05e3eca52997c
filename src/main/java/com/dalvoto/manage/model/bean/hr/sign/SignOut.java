/*
 * Carries one sign record. It covers who signed (user, employee name, company), when and where
 * (time, address, coordinates, WiFi name and MAC address), the shift and lateness values, and any
 * attached files. It is a plain Serializable holder with no logic beyond its accessors and a
 * toString that prints every field. Values pass in and out unchanged, so rules such as time layout
 * or numeric coordinates are not enforced here.
 */
package com.dalvoto.manage.model.bean.hr.sign;

import com.dalvoto.manage.model.bean.FileMsg;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets an instance go through Java object serialization. Any field type
 * added later must also be serializable, or writing the object fails with
 * NotSerializableException.
 */
public class SignOut implements Serializable {

    private String id;
    private String userId;
    private String signInTime;
    private String signInAddr;
    /**
     * Latitude and longitude are text, so any distance check must parse them first. A malformed
     * value passes through this class unnoticed.
     */
    private String latitude;
    private String longitude;
    private String picturePath;
    private String emplName;
    private String wifiName;
    private String macAddr;
    private String companyId;
    private String companyName;
    private String token;
    private String isGoOut;
    private String dataSource;
    private String signState;
    private String workAttType;
    private String lateEarlyTimeLen;
    private String remark;
    /**
     * Unlike the other fields, this one starts with an upper-case S. getSignType and setSignType
     * are its accessors, and toString prints it under the key SignType.
     */
    private String SignType;
    private String shID;
    private String instruction;
    private String createTime;
    private String createId;
    private String attSignState;//2为无定义班次考勤
    /**
     * The getter returns this same list and the setter keeps the caller's list. Changes made
     * through either reference therefore show up on this object.
     */
    private List<FileMsg> fileList;
    private String attachId;
    private String isWifi; //是否为wifi定位的

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(String isWifi) {
        this.isWifi = isWifi;
    }

    public List<FileMsg> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileMsg> fileList) {
        this.fileList = fileList;
    }

    public String getAttSignState() {
        return attSignState;
    }

    public void setAttSignState(String attSignState) {
        this.attSignState = attSignState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInAddr() {
        return signInAddr;
    }

    public void setSignInAddr(String signInAddr) {
        this.signInAddr = signInAddr;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        // No this. prefix is needed because the parameter signType differs in case from the field
        // SignType, so the names do not clash.
        SignType = signType;
    }

    public String getShID() {
        return shID;
    }

    public void setShID(String shID) {
        this.shID = shID;
    }

    public String getWorkAttType() {
        return workAttType;
    }

    public void setWorkAttType(String workAttType) {
        this.workAttType = workAttType;
    }

    public String getLateEarlyTimeLen() {
        return lateEarlyTimeLen;
    }

    public void setLateEarlyTimeLen(String lateEarlyTimeLen) {
        this.lateEarlyTimeLen = lateEarlyTimeLen;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getEmplName() {
        return emplName;
    }

    public void setEmplName(String emplName) {
        this.emplName = emplName;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getIsGoOut() {
        return isGoOut;
    }

    public void setIsGoOut(String isGoOut) {
        this.isGoOut = isGoOut;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order that differs from declaration order. Each String is
        // wrapped in single quotes, so an unset id prints as id='null' rather than being left out.
        // fileList is not quoted and prints through the list's own toString, or as fileList=null
        // when unset.
        return "SignOut{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", signInTime='" + signInTime + '\'' +
                ", signInAddr='" + signInAddr + '\'' +
                ", dataSource='" + dataSource + '\'' +
                ", signState='" + signState + '\'' +
                ", SignType='" + SignType + '\'' +
                ", shID='" + shID + '\'' +
                ", workAttType='" + workAttType + '\'' +
                ", lateEarlyTimeLen='" + lateEarlyTimeLen + '\'' +
                ", instruction='" + instruction + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", remark='" + remark + '\'' +
                ", createTime='" + createTime + '\'' +
                ", createId='" + createId + '\'' +
                ", token='" + token + '\'' +
                ", picturePath='" + picturePath + '\'' +
                ", emplName='" + emplName + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", macAddr='" + macAddr + '\'' +
                ", isGoOut='" + isGoOut + '\'' +
                ", isWifi='" + isWifi + '\'' +
                ", attSignState='" + attSignState + '\'' +
                ", fileList=" + fileList +
                ", attachId='" + attachId + '\'' +
                '}';
    }
}
