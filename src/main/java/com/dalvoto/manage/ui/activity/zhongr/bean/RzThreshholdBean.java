/*
 * Holds one qualification-threshold record as a plain data carrier. It has a flat set of string
 * fields about a position, the people being checked and doing the check, and the check's state and
 * dates, plus a two-level nested list. Each bean owns a list of TransverseDetail entries, and each
 * of those owns a list of Longitudinal entries, so a reader walks bean, then transverse, then
 * longitudinal. Every field is public and also has a getter and setter that neither copies, checks
 * nor converts the value, so reading the field and calling its getter give the same reference. No
 * method calls another, so calls may come in any order.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All three classes implement Serializable with no declared serialVersionUID, so Java computes the
 * serial version from the class's shape. Adding, removing or retyping any field changes that
 * value, and copies serialized before the change then fail to read back.
 */
public class RzThreshholdBean implements Serializable{
    public String posTypeID; // 岗位类别ID
    public String positionID; // 岗位ID
    public String posSequenceID; // 岗位序列ID
    public String posRankID; // 岗位职务ID
    public String posSequenceName; // 岗位序列名称
    public String posTypeName; // 岗位类别名称
    public String posRankName; // 岗位职务名称
    public String checkID; // 任职资格ID
    public String thresholdTitle; // 门槛要求
    public String picturePath; // 系谱图路径
    /**
     * Top level of the nested structure; each entry carries its own longitudinal list. It stays
     * null until set, and nothing here substitutes an empty list, so any loop over it must check
     * for null first.
     */
    public List<TransverseDetail> transverse; // 横向
    /**
     * This text field and checkState are written by separate setters and nothing here links them,
     * so code that changes one must update the other itself to keep them consistent.
     */
    public String checkStateText; // 状态
    public String promotionBeforDepartID; // 部门
    /**
     * Numbers such as integralScore, score and the counts below are held as strings, so arithmetic
     * needs parsing. For example, Double.parseDouble turns "85.5" into 85.5, but an empty string
     * throws NumberFormatException and null throws NullPointerException, and nothing here guards
     * against either.
     */
    public String integralScore; // 分数积分
    public String checkPurpose; // 目的
    public String remark; // 备注
    public String knowledgeShareNumber; // 知识
    public String title; // 职能
    public String bcheckEmplID; // 被考核人ID
    /**
     * Dates such as checkEndDate, checkStartDate and createTime are kept as raw strings with no
     * parsing or format check, so their format is whatever the caller passed to the setter or
     * wrote to the field.
     */
    public String checkEndDate; // 失效时间
    public String positionName; // 岗位
    public String evalEmplID; // 评分人ID
    public String score; // 分数
    public String companyID; // 公司ID
    public String createID; // 創建人
    public String checkState; // 状态
    /**
     * This is the bean's own id. TransverseDetail declares fields with the same names (id,
     * posRankID, posTypeID, remark, posRankName) that hold separate values.
     */
    public String id; // 任职Id
    public String departName; // 部门
    public String promotionState; // 存档
    public String promotionStateText; // 离职状态
    public String evalEmplName; // 评价人
    public String standardRecordTitle; // 标准
    public String checkStartDate; // 生效时间
    public String promotionCtrEmplID; // 离职人ID
    public String bcheckEmplName; // 被考人
    public String standardRecordID;//标准ID
    public String createTime; // 新建时间
    public String proposeNumber;// 提报次数
    public String zrStarNumber;// 星级次数
    public String promotionCtrEmplName;//离职人


    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPosSequenceID() {
        return posSequenceID;
    }

    public void setPosSequenceID(String posSequenceID) {
        this.posSequenceID = posSequenceID;
    }

    public String getPosRankID() {
        return posRankID;
    }

    public void setPosRankID(String posRankID) {
        this.posRankID = posRankID;
    }

    public String getPosSequenceName() {
        return posSequenceName;
    }

    public void setPosSequenceName(String posSequenceName) {
        this.posSequenceName = posSequenceName;
    }

    public String getPosTypeName() {
        return posTypeName;
    }

    public void setPosTypeName(String posTypeName) {
        this.posTypeName = posTypeName;
    }

    public String getPosRankName() {
        return posRankName;
    }

    public void setPosRankName(String posRankName) {
        this.posRankName = posRankName;
    }

    public String getCheckID() {
        return checkID;
    }

    public void setCheckID(String checkID) {
        this.checkID = checkID;
    }

    public String getThresholdTitle() {
        return thresholdTitle;
    }

    public void setThresholdTitle(String thresholdTitle) {
        this.thresholdTitle = thresholdTitle;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Returns the list itself, not a copy, so a caller that adds or removes entries through it
     * changes this bean's contents.
     */
    public List<TransverseDetail> getTransverse() {
        return transverse;
    }

    /**
     * Keeps the caller's list object, so later changes made through the caller's reference show
     * through this bean too; passing null clears the field.
     */
    public void setTransverse(List<TransverseDetail> transverse) {
        this.transverse = transverse;
    }

    public String getCheckStateText() {
        return checkStateText;
    }

    public void setCheckStateText(String checkStateText) {
        this.checkStateText = checkStateText;
    }

    public String getPromotionBeforDepartID() {
        return promotionBeforDepartID;
    }

    public void setPromotionBeforDepartID(String promotionBeforDepartID) {
        this.promotionBeforDepartID = promotionBeforDepartID;
    }

    public String getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(String integralScore) {
        this.integralScore = integralScore;
    }

    public String getCheckPurpose() {
        return checkPurpose;
    }

    public void setCheckPurpose(String checkPurpose) {
        this.checkPurpose = checkPurpose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getKnowledgeShareNumber() {
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber) {
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBcheckEmplID() {
        return bcheckEmplID;
    }

    public void setBcheckEmplID(String bcheckEmplID) {
        this.bcheckEmplID = bcheckEmplID;
    }

    public String getCheckEndDate() {
        return checkEndDate;
    }

    public void setCheckEndDate(String checkEndDate) {
        this.checkEndDate = checkEndDate;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getEvalEmplID() {
        return evalEmplID;
    }

    public void setEvalEmplID(String evalEmplID) {
        this.evalEmplID = evalEmplID;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCreateID() {
        return createID;
    }

    public void setCreateID(String createID) {
        this.createID = createID;
    }

    public String getCheckState() {
        return checkState;
    }

    public void setCheckState(String checkState) {
        this.checkState = checkState;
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

    public String getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(String promotionState) {
        this.promotionState = promotionState;
    }

    public String getPromotionStateText() {
        return promotionStateText;
    }

    public void setPromotionStateText(String promotionStateText) {
        this.promotionStateText = promotionStateText;
    }

    public String getEvalEmplName() {
        return evalEmplName;
    }

    public void setEvalEmplName(String evalEmplName) {
        this.evalEmplName = evalEmplName;
    }

    public String getStandardRecordTitle() {
        return standardRecordTitle;
    }

    public void setStandardRecordTitle(String standardRecordTitle) {
        this.standardRecordTitle = standardRecordTitle;
    }

    public String getCheckStartDate() {
        return checkStartDate;
    }

    public void setCheckStartDate(String checkStartDate) {
        this.checkStartDate = checkStartDate;
    }

    public String getPromotionCtrEmplID() {
        return promotionCtrEmplID;
    }

    public void setPromotionCtrEmplID(String promotionCtrEmplID) {
        this.promotionCtrEmplID = promotionCtrEmplID;
    }

    public String getBcheckEmplName() {
        return bcheckEmplName;
    }

    public void setBcheckEmplName(String bcheckEmplName) {
        this.bcheckEmplName = bcheckEmplName;
    }

    public String getStandardRecordID() {
        return standardRecordID;
    }

    public void setStandardRecordID(String standardRecordID) {
        this.standardRecordID = standardRecordID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
    }

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String getPromotionCtrEmplName() {
        return promotionCtrEmplName;
    }

    public void setPromotionCtrEmplName(String promotionCtrEmplName) {
        this.promotionCtrEmplName = promotionCtrEmplName;
    }

    /**
     * This is a non-static inner class, so creating one needs an existing RzThreshholdBean, as in
     * outer.new TransverseDetail(), and each instance keeps a hidden reference to that bean.
     * Serializing a TransverseDetail therefore also writes the enclosing bean, which works only
     * because that class is Serializable too.
     */
    public class TransverseDetail implements Serializable{
        public String id; // id
        public String posRankID; // 岗位职务ID
        public String posTypeID; // 岗位类别ID
        public String remark; // 备注
        /**
         * Second level of nesting. Like the outer transverse list, it is null until set and is
         * stored and returned without copying.
         */
        public List<Longitudinal> longitudinal; // 纵向
        public String posRankName; // 岗位职务名称


        /**
         * Inside this class, the unqualified names posRankName, remark, id, posRankID and
         * posTypeID resolve to this class's own fields, which shadow the enclosing bean's fields
         * of the same names. Reaching the bean's value needs RzThreshholdBean.this.
         */
        public String getPosRankName() {
            return posRankName;
        }

        public void setPosRankName(String posRankName) {
            this.posRankName = posRankName;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPosRankID() {
            return posRankID;
        }

        public void setPosRankID(String posRankID) {
            this.posRankID = posRankID;
        }

        public String getPosTypeID() {
            return posTypeID;
        }

        public void setPosTypeID(String posTypeID) {
            this.posTypeID = posTypeID;
        }

        public List<Longitudinal> getLongitudinal() {
            return longitudinal;
        }

        public void setLongitudinal(List<Longitudinal> longitudinal) {
            this.longitudinal = longitudinal;
        }
    }

    /**
     * This is also a non-static inner class of RzThreshholdBean, not of TransverseDetail. It is
     * built from a bean instance even when it sits in a TransverseDetail's list, and serializing
     * it carries that bean along.
     */
    public class Longitudinal implements Serializable{

        /**
         * category and categoryText are independent strings and nothing derives one from the
         * other, so both must be set to keep them matching.
         */
        public String category; // 培训类别ID 纵向
        public String categoryText; // 类别 纵向
        public String content; // 内容 纵向
        /**
         * This is a separate copy of a rank name, not linked to the posRankName on the enclosing
         * bean or on any TransverseDetail, so each one must be set on its own.
         */
        public String posRankName;//岗位职务名称



        public String getPosRankName() {
            return posRankName;
        }

        public void setPosRankName(String posRankName) {
            this.posRankName = posRankName;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryText() {
            return categoryText;
        }

        public void setCategoryText(String categoryText) {
            this.categoryText = categoryText;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
