/*
 * Plain serializable holder of string IDs and names for departments, positions and employees, with
 * one getter and one setter per field and no other logic. Because it is Serializable, an instance
 * can be put into an Intent extra or a Bundle.
 */
package com.dalvoto.manage.ui.activity.hr.performance.score;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming a field changes it and stops older serialized copies from being read back.
 */
public class EmplInfo implements Serializable {

    /**
     * Every field is a String that stays null until its setter is called. Nothing checks or
     * converts the values.
     */
    private String evaluationDepartName;
    /**
     * The field names use mixed styles, such as b_EvaluationEmplID beside bevaluationEmplName.
     * Each accessor's name mirrors its field, so a rename must change the field and both accessors
     * together.
     */
    private String b_EvaluationEmplID;
    private String evaluationDepartID;
    private String evaluationEmplName;
    private String b_EvaluationPositionID;
    private String evaluationEmplID;
    private String bevaluationPositionName;
    private String bevaluationEmplName;
    private String evaluationPositionID;
    private String evaluationPositionName;

    public String getEvaluationDepartName() {
        return evaluationDepartName;
    }

    public void setEvaluationDepartName(String evaluationDepartName) {
        this.evaluationDepartName = evaluationDepartName;
    }

    public String getB_EvaluationEmplID() {
        return b_EvaluationEmplID;
    }

    public void setB_EvaluationEmplID(String b_EvaluationEmplID) {
        this.b_EvaluationEmplID = b_EvaluationEmplID;
    }

    public String getEvaluationDepartID() {
        return evaluationDepartID;
    }

    public void setEvaluationDepartID(String evaluationDepartID) {
        this.evaluationDepartID = evaluationDepartID;
    }

    public String getEvaluationEmplName() {
        return evaluationEmplName;
    }

    public void setEvaluationEmplName(String evaluationEmplName) {
        this.evaluationEmplName = evaluationEmplName;
    }

    public String getB_EvaluationPositionID() {
        return b_EvaluationPositionID;
    }

    public void setB_EvaluationPositionID(String b_EvaluationPositionID) {
        this.b_EvaluationPositionID = b_EvaluationPositionID;
    }

    public String getEvaluationEmplID() {
        return evaluationEmplID;
    }

    public void setEvaluationEmplID(String evaluationEmplID) {
        this.evaluationEmplID = evaluationEmplID;
    }

    public String getBevaluationPositionName() {
        return bevaluationPositionName;
    }

    public void setBevaluationPositionName(String bevaluationPositionName) {
        this.bevaluationPositionName = bevaluationPositionName;
    }

    public String getBevaluationEmplName() {
        return bevaluationEmplName;
    }

    public void setBevaluationEmplName(String bevaluationEmplName) {
        this.bevaluationEmplName = bevaluationEmplName;
    }

    public String getEvaluationPositionID() {
        return evaluationPositionID;
    }

    public void setEvaluationPositionID(String evaluationPositionID) {
        this.evaluationPositionID = evaluationPositionID;
    }

    public String getEvaluationPositionName() {
        return evaluationPositionName;
    }

    public void setEvaluationPositionName(String evaluationPositionName) {
        this.evaluationPositionName = evaluationPositionName;
    }
}
