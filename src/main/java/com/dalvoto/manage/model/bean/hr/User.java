/*
 * Describes one user or employee: company, department, position, employee number and state,
 * identity and contact data, photo paths, a token, and several feature switches kept as strings.
 * Each String getter replaces null with an empty string, so callers can compare or display any
 * value without a null check. Only attendRegisterNum and the selected flag can be changed through
 * the class's methods. Similar fields appear in pairs (companyID/companyId, id/userId/emplID), and
 * each is read by its own getter.
 */
package com.dalvoto.manage.model.bean.hr;

import java.io.Serializable;

public class User implements Serializable {
    private String attendRegisterNum;
    /**
     * A boolean picked by a caller rather than read from a string, starting false; it is one of
     * only two fields here with a setter.
     */
    private boolean selected;
    /**
     * Separate from companyId; getCompanyID reads this one, getCompanyId reads the other, so the
     * two may differ.
     */
    private String companyID;
    private String companyName;
    private String departId;
    private String departName;
    private String emplID;
    private String employeeNO;
    private String employeeName;
    /**
     * id, userId and emplID are three independent fields, and each getter returns only its own
     * field.
     */
    private String id;
    private String phone;
    private String positionName;
    private String text;
    private String userId;
    private String userName;
    private String value;
    private String clockPhoto;
    /**
     * The lower-case twin of companyID, returned by getCompanyId.
     */
    private String companyId;
    private String employeeState;
    private String idCard;
    /**
     * Flags such as this one are plain strings, so a check must compare text; an unset flag reads
     * as "", not as false.
     */
    private String isNewLeave_Trip_OverTime;
    private String isUse_NewForum;
    private String isUserongYun;
    private String pcIP;
    private String picturePath;
    private String positionID;
    private String sex;
    private String sexName;
    private String suggestionNameType;
    /**
     * The token is returned as stored, with "" when absent, so an empty result means no token was
     * set.
     */
    private String token;
    private String zrStarNameType;

    public String getAttendRegisterNum() {
        // Example: a user whose attendRegisterNum is null yields ""; after
        // setAttendRegisterNum("7") it yields "7".
        return attendRegisterNum == null ? "" : attendRegisterNum;
    }

    public void setAttendRegisterNum(String attendRegisterNum) {
        this.attendRegisterNum = attendRegisterNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCompanyID() {
        return companyID == null ? "" : companyID;
    }

    public String getCompanyName() {
        return companyName == null ? "" : companyName;
    }

    public String getDepartId() {
        return departId == null ? "" : departId;
    }

    public String getDepartName() {
        return departName == null ? "" : departName;
    }

    public String getEmplID() {
        return emplID == null ? "" : emplID;
    }

    public String getEmployeeNO() {
        return employeeNO == null ? "" : employeeNO;
    }

    public String getEmployeeName() {
        return employeeName == null ? "" : employeeName;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getPositionName() {
        return positionName == null ? "" : positionName;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getClockPhoto() {
        return clockPhoto == null ? "" : clockPhoto;
    }

    public String getCompanyId() {
        return companyId == null ? "" : companyId;
    }

    public String getEmployeeState() {
        return employeeState == null ? "" : employeeState;
    }

    public String getIdCard() {
        return idCard == null ? "" : idCard;
    }

    public String getIsNewLeave_Trip_OverTime() {
        return isNewLeave_Trip_OverTime == null ? "" : isNewLeave_Trip_OverTime;
    }

    public String getIsUse_NewForum() {
        return isUse_NewForum == null ? "" : isUse_NewForum;
    }

    public String getIsUserongYun() {
        return isUserongYun == null ? "" : isUserongYun;
    }

    public String getPcIP() {
        return pcIP == null ? "" : pcIP;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getPositionID() {
        return positionID == null ? "" : positionID;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSexName() {
        return sexName == null ? "" : sexName;
    }

    public String getSuggestionNameType() {
        return suggestionNameType == null ? "" : suggestionNameType;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getZrStarNameType() {
        return zrStarNameType == null ? "" : zrStarNameType;
    }
}
