/*
 * Holds one row of nine String fields: an employee's name, ID and department, a sign-in time and
 * picture path, and the sort, count, late and des values. It has no logic beyond its getters and
 * setters.
 */
package com.dalvoto.manage.model.bean.hr.sign;

public class SignSort {

    private String name;
    /**
     * Held as text, so sorting rows on this field with String comparison puts "10" before "2".
     * Parse it to a number first when numeric order is wanted.
     */
    private String sort;
    private String signInTime;
    private String picturePath;
    private String employeeID;
    private String count;
    private String late;
    private String des;
    private String departName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getLate() {
        return late;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }
}
