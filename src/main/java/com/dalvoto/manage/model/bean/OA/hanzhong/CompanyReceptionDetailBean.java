/*
 * Holds one company-reception request: the visiting and receiving units, the people on each side,
 * the meal time, place and standard, and the reception type with its name. Fields start null and
 * nothing in the class sets them, so they are filled from outside. Each getter returns "" for
 * null, so the detail can be displayed without null checks.
 */
package com.dalvoto.manage.model.bean.OA.hanzhong;

import java.io.Serializable;

public class CompanyReceptionDetailBean implements Serializable {
    /**
     * accompanyPersons and visitorPersons are free strings; the class does not count or split
     * them, so a list of names or a number comes back exactly as received.
     */
    private String accompanyPersons;
    private String attachId;
    private String createTime;
    private String deptName;
    private String emplName;
    private String haveMealAddr;
    private String haveMealStandard;
    /**
     * The meal time stays text with no parsing, so its format is whatever the source sent, and an
     * absent time shows as "".
     */
    private String haveMealTime;
    private String id;
    private String picturePath;
    private String receptionLiquo;
    private String receptionType;
    private String receptionTypeName;
    private String receptionUnit;
    private String serialNum;
    private String visitorPersons;
    private String visitorUnit;

    public String getAccompanyPersons() {
        return accompanyPersons == null ? "" : accompanyPersons;
    }

    public String getAttachId() {
        return attachId == null ? "" : attachId;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeptName() {
        return deptName == null ? "" : deptName;
    }

    public String getEmplName() {
        return emplName == null ? "" : emplName;
    }

    public String getHaveMealAddr() {
        return haveMealAddr == null ? "" : haveMealAddr;
    }

    public String getHaveMealStandard() {
        return haveMealStandard == null ? "" : haveMealStandard;
    }

    public String getHaveMealTime() {
        return haveMealTime == null ? "" : haveMealTime;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getPicturePath() {
        return picturePath == null ? "" : picturePath;
    }

    public String getReceptionLiquo() {
        return receptionLiquo == null ? "" : receptionLiquo;
    }

    public String getReceptionType() {
        return receptionType == null ? "" : receptionType;
    }

    public String getReceptionTypeName() {
        return receptionTypeName == null ? "" : receptionTypeName;
    }

    public String getReceptionUnit() {
        return receptionUnit == null ? "" : receptionUnit;
    }

    public String getSerialNum() {
        return serialNum == null ? "" : serialNum;
    }

    public String getVisitorPersons() {
        return visitorPersons == null ? "" : visitorPersons;
    }

    public String getVisitorUnit() {
        return visitorUnit == null ? "" : visitorUnit;
    }
}
