/*
 * A Serializable data holder for one lecturer record, so instances can travel as Intent or Bundle
 * extras. It holds company identity, contact details, name, pay, domain and introduction, with
 * type and level each kept as a code plus display text. A generic text/value pair and two
 * selection markers complete the record. Every field is a String except the boolean isSelect, and
 * each accessor only reads or writes its own field, with no conversion or checks.
 */
package com.dalvoto.manage.ui.activity.hr.train.bean;

import java.io.Serializable;

public class LecturerBean implements Serializable {
    private String attachId;
    private String companyID;
    private String companyName;
    private String email;
    private String lecturerName;
    private String lecturerPay;
    /**
     * Type and level each keep a code and its display text in separate fields; the setters do not
     * keep a pair in step, so a caller changing one must set the other too.
     */
    private String lecturerType;
    private String lecturerTypeText;
    private String lecturerLevel;
    private String lecturerLevelText;
    /**
     * A general text/value pair, filled and read only through setText/getText and
     * setValue/getValue.
     */
    private String text;
    private String lectureerDomain;
    private String value;
    //是否选中
    private String selectted;
    /**
     * The misspelled field names here and in lectureerDomain are the property names the accessors
     * expose and must stay as they are.
     */
    private String lecturseIntroduction;
    private String mobilePhone;

    /**
     * Independent of the String selectted: changing one never updates the other, and a new
     * instance starts with isSelect false.
     */
    private boolean isSelect;

    public String getAttachId() {
        return attachId;
    }

    public void setAttachId(String attachId) {
        this.attachId = attachId;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getLectureerDomain() {
        return lectureerDomain;
    }

    public void setLectureerDomain(String lectureerDomain) {
        this.lectureerDomain = lectureerDomain;
    }


    public String getLecturseIntroduction() {
        return lecturseIntroduction;
    }

    public void setLecturseIntroduction(String lecturseIntroduction) {
        this.lecturseIntroduction = lecturseIntroduction;
    }

    /**
     * Reads only the boolean flag, not the selectted string.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLecturerLevel() {
        return lecturerLevel;
    }

    public void setLecturerLevel(String lecturerLevel) {
        this.lecturerLevel = lecturerLevel;
    }

    public String getLecturerLevelText() {
        return lecturerLevelText;
    }

    public void setLecturerLevelText(String lecturerLevelText) {
        this.lecturerLevelText = lecturerLevelText;
    }

    public String getLecturerPay() {
        return lecturerPay;
    }

    public void setLecturerPay(String lecturerPay) {
        this.lecturerPay = lecturerPay;
    }

    public String getLecturerType() {
        return lecturerType;
    }

    public void setLecturerType(String lecturerType) {
        this.lecturerType = lecturerType;
    }

    public String getLecturerTypeText() {
        return lecturerTypeText;
    }

    public void setLecturerTypeText(String lecturerTypeText) {
        this.lecturerTypeText = lecturerTypeText;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Returns the selection marker exactly as stored, as a String that may be null, not as a
     * boolean.
     */
    public String getSelectted() {
        return selectted;
    }

    public void setSelectted(String selectted) {
        this.selectted = selectted;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
