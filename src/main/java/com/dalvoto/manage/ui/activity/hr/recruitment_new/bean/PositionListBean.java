/*
 * Holds a page of position entries: a page number, a total count, an untyped message and a list of
 * nested DataBean entries. Each DataBean describes one position with department, headcount, wage,
 * requirement and recruiter fields. All of these are strings with plain getters that return nulls
 * unchanged and void setters. Both the outer class and DataBean implement Serializable, so a whole
 * page or a single entry can be passed through Java serialization. The isSelect flag, with a
 * chaining setter, lets an entry carry a selection state alongside its data.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape. Adding or
 * removing a field changes it, and a copy serialized from the old shape then fails to read.
 */
public class PositionListBean implements Serializable{

    private int curPage;
    /**
     * Typed Object, so whatever was stored comes back unchanged and a caller must check its type
     * before casting.
     */
    private Object message;
    private int totalNum;
    /**
     * Null until set. getData returns this same list object, so adding or removing entries through
     * it changes the bean.
     */
    private List<DataBean> data;

    public int getCurPage() {
        return curPage;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable as well. Otherwise, serializing the outer bean with a non-empty data
     * list throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String departRootPath;//部门路径
        private String departName;//部门
        private String positionWage;//工资
        private String describe;//描述
        private String positionLevel;//岗位级别
        /**
         * A String, not a boolean, so a caller must interpret the text itself; nothing here
         * converts it.
         */
        private String isKeyPositions;
        private String posSequenceID;
        private String posSequenceName;
        private String posTypeID;
        private String posTypeName;
        private String dutyName;//职务
        /**
         * positionNum, actualPersons and authorPersons are all strings, so comparing them needs
         * parsing first. As text, "10" sorts before "9", which would make a planned count of 10
         * look smaller than 9 in post.
         */
        private String positionNum;//计划人数
        private String actualPersons;//在职人数
        private String authorPersons;//授权人数
        private String other;
        private String senseWorth;//价值观
        private String positionRequireID;
        private String positionName;//职位
        private String companyID;
        private String personalFeature;//个性特质
        private String positionID;
        private String motive;//动力
        private String createTime;
        private String createID;
        private String skill;//技能
        private String id;
        private String text;
        private String portraitCount;
        /**
         * value, text and id are three separate fields. Setting one never fills in another, so
         * each must be set on its own.
         */
        private String value;
        private String knowledge;//知识

        /**
         * Declared apart from departName and departRootPath but set independently of both.
         * Changing one leaves the others unchanged.
         */
        private String departID;

        private String recruitChargePersonID;
        /**
         * The person's ID and name are separate fields with their own setters. Updating one does
         * not update the other, so both must be set together to stay consistent.
         */
        private String recruitChargePersonName;

        public String getRecruitChargePersonName() {
            return recruitChargePersonName;
        }

        public void setRecruitChargePersonName(String recruitChargePersonName) {
            this.recruitChargePersonName = recruitChargePersonName;
        }

        public String getRecruitChargePersonID() {
            return recruitChargePersonID;
        }

        public void setRecruitChargePersonID(String recruitChargePersonID) {
            this.recruitChargePersonID = recruitChargePersonID;
        }

        public String getDepartID() {
            return departID;
        }

        public void setDepartID(String departID) {
            this.departID = departID;
        }

        /**
         * A primitive that defaults to false and is not transient, so the selection state is
         * serialized along with the entry's data.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Unlike the void setters in this class, returns the entry, so a call such as
         * getData().get(i).setSelect(true) can be used inline or chained.
         */
        public DataBean setSelect(boolean select) {
            isSelect = select;
            return this;
        }

        public String getDepartRootPath() {
            return departRootPath;
        }

        public void setDepartRootPath(String departRootPath) {
            this.departRootPath = departRootPath;
        }

        public String getPositionNum() {
            return positionNum;
        }

        public void setPositionNum(String positionNum) {
            this.positionNum = positionNum;
        }

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getPositionWage() {
            return positionWage;
        }

        public void setPositionWage(String positionWage) {
            this.positionWage = positionWage;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getPositionLevel() {
            return positionLevel;
        }

        public void setPositionLevel(String positionLevel) {
            this.positionLevel = positionLevel;
        }

        public String getIsKeyPositions() {
            return isKeyPositions;
        }

        public void setIsKeyPositions(String isKeyPositions) {
            this.isKeyPositions = isKeyPositions;
        }

        public String getPosSequenceID() {
            return posSequenceID;
        }

        public void setPosSequenceID(String posSequenceID) {
            this.posSequenceID = posSequenceID;
        }

        public String getPosSequenceName() {
            return posSequenceName;
        }

        public void setPosSequenceName(String posSequenceName) {
            this.posSequenceName = posSequenceName;
        }

        public String getPosTypeID() {
            return posTypeID;
        }

        public void setPosTypeID(String posTypeID) {
            this.posTypeID = posTypeID;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getActualPersons() {
            return actualPersons;
        }

        public void setActualPersons(String actualPersons) {
            this.actualPersons = actualPersons;
        }

        public String getAuthorPersons() {
            return authorPersons;
        }

        public void setAuthorPersons(String authorPersons) {
            this.authorPersons = authorPersons;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getSenseWorth() {
            return senseWorth;
        }

        public void setSenseWorth(String senseWorth) {
            this.senseWorth = senseWorth;
        }

        public String getPositionRequireID() {
            return positionRequireID;
        }

        public void setPositionRequireID(String positionRequireID) {
            this.positionRequireID = positionRequireID;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getPersonalFeature() {
            return personalFeature;
        }

        public void setPersonalFeature(String personalFeature) {
            this.personalFeature = personalFeature;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getMotive() {
            return motive;
        }

        public void setMotive(String motive) {
            this.motive = motive;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateID() {
            return createID;
        }

        public void setCreateID(String createID) {
            this.createID = createID;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPortraitCount() {
            return portraitCount;
        }

        public void setPortraitCount(String portraitCount) {
            this.portraitCount = portraitCount;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getKnowledge() {
            return knowledge;
        }

        public void setKnowledge(String knowledge) {
            this.knowledge = knowledge;
        }
    }
}
