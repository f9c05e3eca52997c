/*
 * Holds one standard/assessment record as plain public String fields, plus lists of detail rows,
 * so the record can be carried between screens or through Java serialization. Each field has a
 * getter/setter pair that reads or writes that same field, so direct access and accessors see the
 * same value. No method validates, converts or links values: numbers, dates and state codes all
 * stay as text, and setting one field never updates another. The nested StandardRecordDetail type
 * is the element type of qualificationStandardDetails. The other three lists hold element types
 * declared in MakeGradeBean.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes the id from the class's
 * structure. Adding, removing or renaming a member changes that id, and a form written before the
 * change then fails to deserialize into the new class.
 */
public class RzStandardBean implements Serializable {

    /**
     * Every field starts as null. A caller reading any of them, through the field or its getter,
     * must expect null whenever the source left the value unset.
     */
    public String standardRecordTitle;
    public String checkID;
    public String promotionBeforPosSequenceID;
    public String promotionBeforPosRankID;
    /**
     * checkState and checkStateText are two independent fields. setCheckState leaves
     * checkStateText unchanged and the reverse, so a caller that changes one must set the other as
     * well if both are shown.
     */
    public String checkState;
    public String checkStateText;

    /**
     * checkStartDate and checkEndDate are plain text with no format enforced here. Comparing or
     * sorting them needs parsing by the caller; comparing the strings directly only orders
     * correctly when both use the same fixed-width format.
     */
    public String checkEndDate;
    public String checkStartDate;
    public String positionID;
    public String evalEmplName;
    public String promotionBeforDepartID;

    //标准记录ID
    public String standardRecordID;
    //提拔后部门编号
    public String promotionAfterDepartID;
    //提拔后岗位编号
    public String promotionAfterPositionID;
    //提拔后职级编号
    public String promotionAfterPosGradeID;



    /**
     * Several values here are numeric in meaning but typed as String, such as knowledgeShareNumber
     * and integralScore. Any sum or comparison must parse them first, and Integer.parseInt or
     * Double.parseDouble throws on null or non-numeric text.
     */
    public String companyID;
    public String knowledgeShareNumber;//知识分享数量
    public String integralScore;//本期获得积分
    public String checkPurpose;
    /**
     * The ID and name fields for each person (evalEmplID/evalEmplName,
     * bcheckEmplID/bcheckEmplName, promotionCtrEmplID/promotionCtrEmplName) are stored separately.
     * Nothing here keeps a name matching its ID.
     */
    public String evalEmplID;//审核人
    public String createID;//创建人
    public String id;
    public String title;//标准名称
    public String departName;//部门
    public String positionName;

    /**
     * promotionState and promotionStateText follow the same pattern as checkState/checkStateText:
     * two independent fields, with no mapping between them in this class.
     */
    public String promotionState;
    public String promotionStateText;
    public String bcheckEmplID;//被审核人
    public String bcheckEmplName;
    public String promotionCtrEmplID;
    public String promotionCtrEmplName;

    /**
     * These accessors sit between field declarations, but position does not matter to Java; each
     * one still reads or writes the field of the same name.
     */
    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    /**
     * Each position attribute has its ID and its display name as separate fields, for example
     * posRankID and posRankName. Changing an ID does not refresh the matching name.
     */
    public String posTypeID;
    public String posSequenceID;

    public String posRankID;
    public String posSequenceName;
    public String posTypeName;
    public String posRankName;


    public String getPosTypeID() {
        return posTypeID;
    }

    public void setPosTypeID(String posTypeID) {
        this.posTypeID = posTypeID;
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

    /**
     * The getter can refer to thresholdTitle before its declaration further down, because Java
     * resolves field references in method bodies against the whole class.
     */
    public String getThresholdTitle() {
        return thresholdTitle;
    }

    public void setThresholdTitle(String thresholdTitle) {
        this.thresholdTitle = thresholdTitle;
    }

    public String thresholdTitle;//入职升职成长门槛标题
    public String picturePath;//照片

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public String getCheckStateText() {
        return checkStateText;
    }

    public void setCheckStateText(String checkStateText) {
        this.checkStateText = checkStateText;
    }

    //资质评估详情
    public List<StandardRecordDetail> qualificationStandardDetails;

    /**
     * Returns the stored list reference itself, so changes the caller makes to it change this
     * record. It is null until a list is set.
     */
    public List<StandardRecordDetail> getQualificationStandardDetails() {
        return qualificationStandardDetails;
    }

    /**
     * Stores the caller's list reference without copying it. Later edits to that list through
     * either reference are seen by both.
     */
    public void setQualificationStandardDetails(List<StandardRecordDetail> qualificationStandardDetails) {
        this.qualificationStandardDetails = qualificationStandardDetails;
    }

    /**
     * The part1_ score fields are text. Combining them with the part weights below requires
     * parsing each one, and deciding how to treat null or blank parts.
     */
    public String part1_WorkExp;//岗位工龄积分
    public String part1_Major;//专业度积分
    public String part1_Knowledge;//专业知识要求/知识分享积分
    public String part4_Weight;//知识积分权重

    /**
     * The part weights are stored as separate Strings with no check that they add up to any total.
     * For example, weights "0.4", "0.3" and "0.3" must each be parsed before any weighted sum can
     * be computed.
     */
    public String part1_Weight;//部分一权重
    public String part2_Weight;//部分二权重
    public String part3_Weight;//部分三权重
    public String part3_Category;
    public String part1_Proposal;// 晋升提议积分
    public String posLevel;//职级
    public String part1_Education;//学历
    public String part1_Category;
    public String part1_ZrStar;//资深星级积分
    /**
     * Each category field (part1_Category through part4_Category) is stored apart from its part's
     * weight. Setting a weight does not change its category, and the reverse also holds.
     */
    public String part4_Category;//部分四权重的 类别判断

    public String part1_PerformCheck;//考核结果
    public String part1_Positional;

    public String getPart1_WorkExp() {
        return part1_WorkExp;
    }

    public void setPart1_WorkExp(String part1_WorkExp) {
        this.part1_WorkExp = part1_WorkExp;
    }

    public String getPart1_Major() {
        return part1_Major;
    }

    public void setPart1_Major(String part1_Major) {
        this.part1_Major = part1_Major;
    }

    public String getPart1_Knowledge() {
        return part1_Knowledge;
    }

    public void setPart1_Knowledge(String part1_Knowledge) {
        this.part1_Knowledge = part1_Knowledge;
    }

    public String getPart4_Weight() {
        return part4_Weight;
    }

    public void setPart4_Weight(String part4_Weight) {
        this.part4_Weight = part4_Weight;
    }

    public String getPart1_Weight() {
        return part1_Weight;
    }

    public void setPart1_Weight(String part1_Weight) {
        this.part1_Weight = part1_Weight;
    }

    public String getPart2_Weight() {
        return part2_Weight;
    }

    public void setPart2_Weight(String part2_Weight) {
        this.part2_Weight = part2_Weight;
    }

    public String getPart3_Weight() {
        return part3_Weight;
    }

    public void setPart3_Weight(String part3_Weight) {
        this.part3_Weight = part3_Weight;
    }

    public String getPart3_Category() {
        return part3_Category;
    }

    public void setPart3_Category(String part3_Category) {
        this.part3_Category = part3_Category;
    }

    public String getPart1_Proposal() {
        return part1_Proposal;
    }

    public void setPart1_Proposal(String part1_Proposal) {
        this.part1_Proposal = part1_Proposal;
    }

    public String getPosLevel() {
        return posLevel;
    }

    public void setPosLevel(String posLevel) {
        this.posLevel = posLevel;
    }

    public String getPart1_Education() {
        return part1_Education;
    }

    public void setPart1_Education(String part1_Education) {
        this.part1_Education = part1_Education;
    }

    public String getPart1_Category() {
        return part1_Category;
    }

    public void setPart1_Category(String part1_Category) {
        this.part1_Category = part1_Category;
    }

    public String getPart1_ZrStar() {
        return part1_ZrStar;
    }

    public void setPart1_ZrStar(String part1_ZrStar) {
        this.part1_ZrStar = part1_ZrStar;
    }

    public String getPart4_Category() {
        return part4_Category;
    }

    public void setPart4_Category(String part4_Category) {
        this.part4_Category = part4_Category;
    }

    public String getPart1_PerformCheck() {
        return part1_PerformCheck;
    }

    public void setPart1_PerformCheck(String part1_PerformCheck) {
        this.part1_PerformCheck = part1_PerformCheck;
    }

    public String getPart1_Positional() {
        return part1_Positional;
    }

    public void setPart1_Positional(String part1_Positional) {
        this.part1_Positional = part1_Positional;
    }

    /**
     * part2_Category is declared here rather than next to the other category fields, but it
     * behaves like them: a plain field with a getter and setter.
     */
    public String part2_Category;

    public String getPart2_Category() {
        return part2_Category;
    }

    public void setPart2_Category(String part2_Category) {
        this.part2_Category = part2_Category;
    }

    /**
     * Returns the stored list of MakeGradeBean.AbilityRecordDetails by reference, or null if none
     * was set. The same holds for the pro-skill and knowledge detail lists below.
     */
    public List<MakeGradeBean.AbilityRecordDetails> getStandardAbilityDetail() {
        return standardAbilityDetail;
    }

    public void setStandardAbilityDetail(List<MakeGradeBean.AbilityRecordDetails> standardAbilityDetail) {
        this.standardAbilityDetail = standardAbilityDetail;
    }

    /**
     * Because the class is Serializable, serializing a record also serializes this list and its
     * elements. That only succeeds if the element type, declared in MakeGradeBean, can itself be
     * serialized; the same applies to the other detail lists.
     */
    public List<MakeGradeBean.AbilityRecordDetails> standardAbilityDetail;//核心能力类别详情

    public List<MakeGradeBean.ProSkillRecordDetails> getStandardProSkillDetail() {
        return standardProSkillDetail;
    }

    public void setStandardProSkillDetail(List<MakeGradeBean.ProSkillRecordDetails> standardProSkillDetail) {
        this.standardProSkillDetail = standardProSkillDetail;
    }

    public List<MakeGradeBean.ProSkillRecordDetails> standardProSkillDetail;//专业能力类别详情

    public List<MakeGradeBean.KnowledgeRecordDetails> getStandardKnowledgeDetail() {
        return standardKnowledgeDetail;
    }

    public void setStandardKnowledgeDetail(List<MakeGradeBean.KnowledgeRecordDetails> standardKnowledgeDetail) {
        this.standardKnowledgeDetail = standardKnowledgeDetail;
    }

    public List<MakeGradeBean.KnowledgeRecordDetails> standardKnowledgeDetail;//知识经验类别详情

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

    /**
     * remark has no length limit or default value and stays null until it is set.
     */
    public String remark;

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

    /**
     * getScore reads the score field, which is declared just below; as with the other accessors,
     * declaration order does not matter.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String score;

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

    /**
     * Assigns the value as given, including null. No state code is checked, and checkStateText is
     * left as it was.
     */
    public void setCheckState(String checkState) {
        this.checkState= checkState;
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

    public String getPromotionAfterPosGradeID() {
        return promotionAfterPosGradeID;
    }

    public void setPromotionAfterPosGradeID(String promotionAfterPosGradeID) {
        this.promotionAfterPosGradeID = promotionAfterPosGradeID;
    }

    public String getPromotionAfterDepartID() {
        return promotionAfterDepartID;
    }

    public void setPromotionAfterDepartID(String promotionAfterDepartID) {
        this.promotionAfterDepartID = promotionAfterDepartID;
    }

    public String getPromotionBeforPosRankID() {
        return promotionBeforPosRankID;
    }

    public void setPromotionBeforPosRankID(String promotionBeforPosRankID) {
        this.promotionBeforPosRankID = promotionBeforPosRankID;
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

    public String getPromotionAfterPositionID() {
        return promotionAfterPositionID;
    }

    public void setPromotionAfterPositionID(String promotionAfterPositionID) {
        this.promotionAfterPositionID = promotionAfterPositionID;
    }

    public String getStandardRecordID() {
        return standardRecordID;
    }

    public void setStandardRecordID(String standardRecordID) {
        this.standardRecordID = standardRecordID;
    }

    /**
     * createTime, like the check dates, is held as unparsed text. Any date arithmetic or
     * formatting is up to the caller.
     */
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

    /**
     * proposeNumber and zrStarNumber are counts in meaning but Strings in type, so they must be
     * parsed before comparing or adding them.
     */
    public String createTime;
    public String proposeNumber;//提议数量
    public String zrStarNumber;//持有资深星级积分

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }

    public String getPromotionBeforPosSequenceID() {
        return promotionBeforPosSequenceID;
    }

    public void setPromotionBeforPosSequenceID(String promotionBeforPosSequenceID) {
        this.promotionBeforPosSequenceID = promotionBeforPosSequenceID;
    }

    public String getPromotionCtrEmplName() {
        return promotionCtrEmplName;
    }

    public void setPromotionCtrEmplName(String promotionCtrEmplName) {
        this.promotionCtrEmplName = promotionCtrEmplName;
    }

    /**
     * StandardRecordDetail is a non-static inner class, so each instance holds a hidden reference
     * to an enclosing RzStandardBean. It can only be built through an existing outer instance
     * (outer.new StandardRecordDetail()). Serializing a detail therefore also writes its enclosing
     * record.
     */
    public class StandardRecordDetail implements Serializable{
        /**
         * This row's standardRecordID and id are its own fields. Nothing checks that
         * standardRecordID matches the enclosing record's standardRecordID.
         */
        public String standardRecordID;
        public String evalItemName;
        /**
         * evalScore and evalItemScore are both text, so comparing them or adding them up across
         * rows requires parsing each value first.
         */
        public String evalScore;
        /**
         * The accessors getCaregoryName/setCaregoryName follow this field's spelling. Renaming the
         * field without renaming them breaks callers, and the rename also changes the serialized
         * form.
         */
        public String caregoryName;
        /**
         * categoryID and caregoryName are set independently, so a row can carry an ID and a name
         * that do not belong together.
         */
        public String categoryID;
        public String evalItemScore;
        public String id;
        public String evalItemContent;


        /**
         * Like the outer accessors, each getter in this type returns its field as stored, and each
         * setter overwrites it without validation.
         */
        public String getEvalItemName() {
            return evalItemName;
        }

        public void setEvalItemName(String evalItemName) {
            this.evalItemName = evalItemName;
        }

        public String getEvalScore() {
            return evalScore;
        }

        public void setEvalScore(String evalScore) {
            this.evalScore = evalScore;
        }

        public String getStandardRecordID() {
            return standardRecordID;
        }

        public void setStandardRecordID(String standardRecordID) {
            this.standardRecordID = standardRecordID;
        }

        public String getCaregoryName() {
            return caregoryName;
        }

        public void setCaregoryName(String caregoryName) {
            this.caregoryName = caregoryName;
        }

        public String getEvalItemScore() {
            return evalItemScore;
        }

        public void setEvalItemScore(String evalItemScore) {
            this.evalItemScore = evalItemScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvalItemContent() {
            return evalItemContent;
        }

        public void setEvalItemContent(String evalItemContent) {
            this.evalItemContent = evalItemContent;
        }

        /**
         * Reads and writes categoryID only; caregoryName is left unchanged when the ID is set.
         */
        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }



    }


}
