/*
 * Holds one employee's attendance row as text fields, read from JSON and made Serializable. The
 * list screen fills a list of these from the cached "workMessage" with fastjson, and from the
 * server response through the Gson-parsed NoCheckList. Its adapter shows the name, department,
 * description and photo path, and passes employeeID as the "ID" extra to the detail screen. Both
 * parsers match JSON keys to these field and property names, so renaming one stops that key from
 * loading.
 */
package com.dalvoto.manage.ui.activity.nocheck.bean;

import java.io.Serializable;

public class NoCheckInfo implements Serializable {

    /**
     * All fields are Strings, so numeric or time values arrive as text and callers must parse them
     * themselves.
     */
    private String count;
    private String sort;
    private String earlyArrival;
    private String currentDayLong;
    private String employeeID;
    private String signInTime;
    private String departName;
    private String late;
    /**
     * Shown in the row's score text view.
     */
    private String des;
    private String picturePath;
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCurrentDayLong() {
        return currentDayLong;
    }

    public void setCurrentDayLong(String currentDayLong) {
        this.currentDayLong = currentDayLong;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getEarlyArrival() {
        return earlyArrival;
    }

    public void setEarlyArrival(String earlyArrival) {
        this.earlyArrival = earlyArrival;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
