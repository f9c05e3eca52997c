/*
 * A serializable holder for one recommendation record, with every value kept as a string. It
 * records who recommended whom (employee IDs and names), the target position, the department, the
 * employee number, the ID card, the sort number, the bonus text and the bonus standard. getTPrice
 * is the only method that does any work: it turns the bonus text into a Double. Every other method
 * just reads or overwrites one field, so calls can come in any order.
 */
package com.dalvoto.manage.ui.activity.oa.zr.recommend.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and an instance serialized before that change can no longer be
 * deserialized.
 */
public class InsideRecommendDetail implements Serializable {
    private String id;
    private String departID;
    private String recommendBonus;
    private String emplInsRecBonusID;
    private String toPositionID;
    private String toPositionName;
    private String toEmplID;
    private String toEmplName;
    private String fromEmplID;
    private String fromEmplName;
    private String sortNo;
    private String employeeNo;
    /**
     * This value is independent of recommendBonus, and getTPrice never reads it.
     */
    private String bonusStandard;

    // Recommendation bonus as a number; missing or empty counts as 0
    public Double getTPrice() {
        // This check must come first, because the equals calls below would throw
        // NullPointerException on a null field.
        if (recommendBonus == null) return 0.0;
        // An empty string or a lone "." is mapped to "0". Text made only of spaces is not caught
        // here and fails in the parse below.
        String t = (recommendBonus.equals("")||recommendBonus.equals("."))?"0":recommendBonus;
        // Double.valueOf trims surrounding whitespace, so " 150.5 " gives 150.5. Text such as
        // "abc" or "1,000" throws NumberFormatException, and getTPrice does not catch it.
        return Double.valueOf(t);
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    private String idCard;




    public String getBonusStandard() {
        return bonusStandard;
    }

    public void setBonusStandard(String bonusStandard) {
        this.bonusStandard = bonusStandard;
    }

    public String getToEmplName() {
        return toEmplName;
    }

    public void setToEmplName(String toEmplName) {
        this.toEmplName = toEmplName;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getToPositionName() {
        return toPositionName;
    }

    public void setToPositionName(String toPositionName) {
        this.toPositionName = toPositionName;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getFromEmplID() {
        return fromEmplID;
    }

    public void setFromEmplID(String fromEmplID) {
        this.fromEmplID = fromEmplID;
    }

    public String getFromEmplName() {
        return fromEmplName;
    }

    public void setFromEmplName(String fromEmplName) {
        this.fromEmplName = fromEmplName;
    }

    public String getToEmplID() {
        return toEmplID;
    }

    public void setToEmplID(String toEmplID) {
        this.toEmplID = toEmplID;
    }

    public String getToPositionID() {
        return toPositionID;
    }

    public void setToPositionID(String toPositionID) {
        this.toPositionID = toPositionID;
    }

    public String getEmplInsRecBonusID() {
        return emplInsRecBonusID;
    }

    public void setEmplInsRecBonusID(String emplInsRecBonusID) {
        this.emplInsRecBonusID = emplInsRecBonusID;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getRecommendBonus() {
        return recommendBonus;
    }

    /**
     * The bonus is stored without any check, so bad text is only detected when getTPrice parses
     * it.
     */
    public void setRecommendBonus(String recommendBonus) {
        this.recommendBonus = recommendBonus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    private String departName;
}
