/*
 * Holds the handling result of one appeal as eleven String properties, each with a getter and
 * setter that store and return the value unchanged. All of them are null until set, and no method
 * reads or changes any field but its own.
 */
package com.dalvoto.manage.ui.activity.hr.performance.bean;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so changing the field set changes the
 * JVM-computed version.
 */
public class AppealResultInfo implements Serializable{

    private String id;
    private String appealOpinion;
    /**
     * solveState and solveStateText are stored independently; setting one never updates the other.
     */
    private String solveState;
    private String solveOpinion;
    /**
     * Spelled emplAppeaID in the field and both accessors, while AppealInfoBean uses emplAppealID.
     * Copying between the two needs an explicit mapping of these names.
     */
    private String emplAppeaID;
    private String solveEmplID;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String solveTime;
    private String solveStateText;
    private String solveEmplName;
    private String solveDepartID;
    private String solveDepartName;

    public String getSolveDepartID() {
        return solveDepartID;
    }

    public void setSolveDepartID(String solveDepartID) {
        this.solveDepartID = solveDepartID;
    }

    public String getEmplAppeaID() {
        return emplAppeaID;
    }

    public void setEmplAppeaID(String emplAppeaID) {
        this.emplAppeaID = emplAppeaID;
    }

    public String getSolveEmplID() {
        return solveEmplID;
    }

    public void setSolveEmplID(String solveEmplID) {
        this.solveEmplID = solveEmplID;
    }

    public String getSolveTime() {
        return solveTime;
    }

    public void setSolveTime(String solveTime) {
        this.solveTime = solveTime;
    }

    public String getSolveOpinion() {
        return solveOpinion;
    }

    public void setSolveOpinion(String solveOpinion) {
        this.solveOpinion = solveOpinion;
    }

    public String getSolveStateText() {
        return solveStateText;
    }

    public void setSolveStateText(String solveStateText) {
        this.solveStateText = solveStateText;
    }

    public String getSolveEmplName() {
        return solveEmplName;
    }

    public void setSolveEmplName(String solveEmplName) {
        this.solveEmplName = solveEmplName;
    }

    public String getAppealOpinion() {
        return appealOpinion;
    }

    public void setAppealOpinion(String appealOpinion) {
        this.appealOpinion = appealOpinion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSolveState() {
        return solveState;
    }

    public void setSolveState(String solveState) {
        this.solveState = solveState;
    }

    public String getSolveDepartName() {
        return solveDepartName;
    }

    public void setSolveDepartName(String solveDepartName) {
        this.solveDepartName = solveDepartName;
    }
}
