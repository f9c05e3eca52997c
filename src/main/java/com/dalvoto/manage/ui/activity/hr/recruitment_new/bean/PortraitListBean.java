/*
 * Holds one page of talent portraits as nested DataBean rows with the page counters total,
 * totalNum and curPage. Each DataBean describes the wanted profile for one position: sex, age,
 * education and school, experience, and ability, personality and competency text. All values are
 * Strings set through plain setters and read back unchanged, so absent values come back null, and
 * only DataBean implements Serializable.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

import java.io.Serializable;
import java.util.List;

/** 人才画像列表（data 为当页的画像） */
public class PortraitListBean {
    /**
     * Null until set; an empty page and a missing list are different states here, the first giving
     * size() 0 and the second null.
     */
    private List<DataBean> data;
    /**
     * The three counters are ints, so when the source omits one it reads as 0 rather than failing.
     */
    private int total;
    private int totalNum;
    private int curPage;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    /** 一个岗位的人才画像 */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * Stored apart from id; nothing here links or checks the two identifiers.
         */
        private String personnelPortraitID;
        private String positionID;
        private String positionName;
        private String sex;
        /**
         * sex and sexText are separate fields with no conversion between them, so a caller has to
         * read each one on its own.
         */
        private String sexText;
        /**
         * Age is held as text, not a number, so any comparison or arithmetic needs the caller to
         * parse it first and handle non-numeric content.
         */
        private String age;
        /**
         * educationID and educationName are a stored pair; setting one does not update the other.
         */
        private String educationID;
        private String educationName;
        private String graduateSchool;
        private String experience;
        private String professionalAbility;
        private String comprehenAbility;
        /**
         * The ability, personality and competency fields are free text with no length limit
         * enforced here.
         */
        private String personality;
        private String competency;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPersonnelPortraitID() {
            return personnelPortraitID;
        }

        public void setPersonnelPortraitID(String personnelPortraitID) {
            this.personnelPortraitID = personnelPortraitID;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSexText() {
            return sexText;
        }

        public void setSexText(String sexText) {
            this.sexText = sexText;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEducationID() {
            return educationID;
        }

        public void setEducationID(String educationID) {
            this.educationID = educationID;
        }

        public String getEducationName() {
            return educationName;
        }

        public void setEducationName(String educationName) {
            this.educationName = educationName;
        }

        public String getGraduateSchool() {
            return graduateSchool;
        }

        public void setGraduateSchool(String graduateSchool) {
            this.graduateSchool = graduateSchool;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getProfessionalAbility() {
            return professionalAbility;
        }

        public void setProfessionalAbility(String professionalAbility) {
            this.professionalAbility = professionalAbility;
        }

        public String getComprehenAbility() {
            return comprehenAbility;
        }

        public void setComprehenAbility(String comprehenAbility) {
            this.comprehenAbility = comprehenAbility;
        }

        public String getPersonality() {
            return personality;
        }

        public void setPersonality(String personality) {
            this.personality = personality;
        }

        public String getCompetency() {
            return competency;
        }

        public void setCompetency(String competency) {
            this.competency = competency;
        }
    }
}
