/*
 * Serializable holder of the candidate's basic facts for the scoring screen: name, sex, age,
 * education and recruitment channel. All fields are Strings, with plain getters and setters.
 */
package com.dalvoto.manage.ui.activity.hr.Recruitment.score.bean;

import java.io.Serializable;

/** 面试评分时的应聘者信息 */
public class InterviewerBean implements Serializable {
    private String fullName;
    private String sex;
    /**
     * Age is text, not a number, so an empty or non-numeric value passes through unchanged.
     */
    private String age;
    private String education;
    private String recruitmentChannel;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getRecruitmentChannel() {
        return recruitmentChannel;
    }

    public void setRecruitmentChannel(String recruitmentChannel) {
        this.recruitmentChannel = recruitmentChannel;
    }
}
