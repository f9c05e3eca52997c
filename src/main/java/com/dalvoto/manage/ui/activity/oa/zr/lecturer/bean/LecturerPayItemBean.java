/*
 * Holds one lecturer allowance record as plain text fields, set and read through paired accessors,
 * with no checks or conversions on input. The one computed value is the numeric form of the total
 * sum, which getTotalSumInt parses on demand from the stored text. Every field starts as null
 * until its setter is called, and setters may be called in any order.
 */
package com.dalvoto.manage.ui.activity.oa.zr.lecturer.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be passed whole where the platform needs a serialized object;
 * every field is a String, so amounts and counts keep whatever text they were set with.
 */
public class LecturerPayItemBean implements Serializable {
    private String trainLecturerAllowanceID;
    private String employeeNO;
    private String courseName;
    private String lecturerName;
    private String classHours;
    private String examCost;
    private String courseDevAward;
    private String totalAllowance;
    /**
     * Stored as text. Only this amount has a numeric accessor, so callers that total records go
     * through getTotalSumInt rather than parsing it themselves.
     */
    private String totalSum;
    private String allowanceStandard;
    private String courseID;
    private String id;
    private String lecturerID;
    private String sortNo;
    private String teachingTime;

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getAllowanceStandard() {
        return allowanceStandard;
    }

    public void setAllowanceStandard(String allowanceStandard) {
        this.allowanceStandard = allowanceStandard;
    }

    public String getClassHours() {
        return classHours;
    }

    public void setClassHours(String classHours) {
        this.classHours = classHours;
    }

    public String getCourseDevAward() {
        return courseDevAward;
    }

    public void setCourseDevAward(String courseDevAward) {
        this.courseDevAward = courseDevAward;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getExamCost() {
        return examCost;
    }

    public void setExamCost(String examCost) {
        this.examCost = examCost;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLecturerID() {
        return lecturerID;
    }

    public void setLecturerID(String lecturerID) {
        this.lecturerID = lecturerID;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getTeachingTime() {
        return teachingTime;
    }

    public void setTeachingTime(String teachingTime) {
        this.teachingTime = teachingTime;
    }

    public String getTotalAllowance() {
        return totalAllowance;
    }

    public void setTotalAllowance(String totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    public String getTotalSum() {
        return totalSum;
    }

    /**
     * Gets the total as a number: null gives 0.0, an empty string is swapped for "0" and so also
     * gives 0.0, and any other text goes to Double.valueOf. For example "12.5" gives 12.5, and " 3
     * " gives 3.0 because valueOf trims surrounding whitespace. Text that is not a number, such as
     * "abc", throws NumberFormatException here rather than being set aside. Despite the name, it
     * returns a boxed Double, never an int.
     */
    public Double getTotalSumInt(){
        if (totalSum == null){
            return 0.0;
        }else{
            return Double.valueOf((totalSum.equals("")?"0":totalSum));
        }
    }

    /**
     * No parsing on set, so bad text is only found when getTotalSumInt is called.
     */
    public void setTotalSum(String totalSum) {
        this.totalSum = totalSum;
    }

    public String getTrainLecturerAllowanceID() {
        return trainLecturerAllowanceID;
    }

    public void setTrainLecturerAllowanceID(String trainLecturerAllowanceID) {
        this.trainLecturerAllowanceID = trainLecturerAllowanceID;
    }
}
