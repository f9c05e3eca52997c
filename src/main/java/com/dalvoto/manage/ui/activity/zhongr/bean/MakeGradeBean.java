/*
 * Holds one promotion record and the evaluation standard behind it, with every scalar value kept
 * as a String and no parsing on the way in or out. MakeGradeBean stores the before and after sides
 * of the move: sequence, type, grade and rank as ID and name pairs, and department and position as
 * IDs only. It links through standardRecordDetail to a StandardRecordBean, which in turn holds
 * three lists of scored rows (AbilityRecordDetails, ProSkillRecordDetails,
 * KnowledgeRecordDetails). StandardRecordDetail is a row type whose getters replace missing scores
 * with defaults and convert one of them to a number. All the nested types are non-static inner
 * classes, so each instance is bound to an enclosing MakeGradeBean.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is public and also has a plain getter and setter, so a value can be read or written
 * either way with the same result; none of these accessors validates, trims or defaults. Because
 * the class implements Serializable but declares no serialVersionUID, the runtime derives one from
 * the class shape. Adding, removing or retyping a field here or in a nested class changes that
 * value, and bytes written by the old shape then fail to deserialize.
 */
public class MakeGradeBean implements Serializable {

    /**
     * Dates and times in this class (promotionDate, checkStartDate, checkEndDate, createTime) are
     * plain text, so no format is enforced and comparing them as Strings orders by characters, not
     * by time.
     */
    public String promotionDate;
    public String serialNum;
    /**
     * The "Before" half of each pair is spelled "Befor" throughout, in field and accessor names
     * alike. Any code or mapping that matches these names must use that exact spelling.
     */
    public String promotionAfterPosSequenceName;
    public String promotionBeforPosSequenceName;
    public String promotionBeforPosTypeName;
    public String promotionAfterPosTypeName;
    public String picturePath;
    /**
     * A single nested object rather than a list. It is null until assigned, so callers that walk
     * into its lists must check it first.
     */
    public StandardRecordBean standardRecordDetail;
    /**
     * checkStateText and checkState are stored independently, as are promotionStateText and
     * promotionState, and nothing here keeps each text in step with its state value. Setting one
     * does not update the other.
     */
    public String checkStateText;
    public String promotionBeforDepartID;
    /**
     * Scores and counts (integralScore, score, knowledgeShareNumber, proposeNumber, zrStarNumber)
     * are Strings, so arithmetic needs an explicit parse. For example, "7" + "3" concatenates to
     * "73" rather than summing to 10.
     */
    public String integralScore;
    public String promotionAfterPosGradeName;
    public String promotionAfterPosRankID;
    public String checkPurpose;
    public String remark;
    public String knowledgeShareNumber;
    public String title;
    public String bcheckEmplID;
    public String checkEndDate;
    public String positionName;
    public String evalEmplID;
    public String score;
    public String promotionAfterPosTypeID;
    public String companyID;
    public String promotionBeforPosTypeID;
    public String promotionBeforPosGradeName;
    public String promotionBeforPosRankName;
    public String promotionAfterPosSequenceID;
    public String promotionBeforPositionID;
    public String createID;
    public String checkState;
    /**
     * This record's own key. standardRecordID further down identifies the linked standard, so the
     * two must not be confused when matching this bean against standardRecordDetail.
     */
    public String id;
    public String departName;
    public String promotionState;
    public String promotionBeforPosGradeID;
    public String promotionStateText;
    public String promotionAfterPosRankName;
    public String evalEmplName;
    public String promotionAfterPosGradeID;
    public String promotionAfterDepartID;
    public String promotionBeforPosRankID;
    public String standardRecordTitle;
    public String checkStartDate;
    public String promotionCtrEmplID;
    public String bcheckEmplName;
    public String promotionAfterPositionID;
    public String standardRecordID;
    public String createTime;
    public String proposeNumber;
    public String zrStarNumber;
    public String promotionBeforPosSequenceID;
    public String promotionCtrEmplName;

    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getPromotionAfterPosSequenceName() {
        return promotionAfterPosSequenceName;
    }

    public void setPromotionAfterPosSequenceName(String promotionAfterPosSequenceName) {
        this.promotionAfterPosSequenceName = promotionAfterPosSequenceName;
    }

    public String getPromotionBeforPosSequenceName() {
        return promotionBeforPosSequenceName;
    }

    public void setPromotionBeforPosSequenceName(String promotionBeforPosSequenceName) {
        this.promotionBeforPosSequenceName = promotionBeforPosSequenceName;
    }

    public String getPromotionBeforPosTypeName() {
        return promotionBeforPosTypeName;
    }

    public void setPromotionBeforPosTypeName(String promotionBeforPosTypeName) {
        this.promotionBeforPosTypeName = promotionBeforPosTypeName;
    }

    public String getPromotionAfterPosTypeName() {
        return promotionAfterPosTypeName;
    }

    public void setPromotionAfterPosTypeName(String promotionAfterPosTypeName) {
        this.promotionAfterPosTypeName = promotionAfterPosTypeName;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * Returns the stored reference itself, not a copy. Changes made through the returned object
     * are visible from this bean and in anything serialized from it afterwards.
     */
    public StandardRecordBean getStandardRecordDetail() {
        return standardRecordDetail;
    }

    /**
     * Replaces the whole nested standard; passing null detaches it. Nothing checks that the new
     * object's standardRecordID agrees with this bean's standardRecordID field.
     */
    public void setStandardRecordDetail(StandardRecordBean standardRecordDetail) {
        this.standardRecordDetail = standardRecordDetail;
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

    public String getPromotionAfterPosGradeName() {
        return promotionAfterPosGradeName;
    }

    public void setPromotionAfterPosGradeName(String promotionAfterPosGradeName) {
        this.promotionAfterPosGradeName = promotionAfterPosGradeName;
    }

    public String getPromotionAfterPosRankID() {
        return promotionAfterPosRankID;
    }

    public void setPromotionAfterPosRankID(String promotionAfterPosRankID) {
        this.promotionAfterPosRankID = promotionAfterPosRankID;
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

    public String getPromotionAfterPosTypeID() {
        return promotionAfterPosTypeID;
    }

    public void setPromotionAfterPosTypeID(String promotionAfterPosTypeID) {
        this.promotionAfterPosTypeID = promotionAfterPosTypeID;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getPromotionBeforPosTypeID() {
        return promotionBeforPosTypeID;
    }

    public void setPromotionBeforPosTypeID(String promotionBeforPosTypeID) {
        this.promotionBeforPosTypeID = promotionBeforPosTypeID;
    }

    public String getPromotionBeforPosGradeName() {
        return promotionBeforPosGradeName;
    }

    public void setPromotionBeforPosGradeName(String promotionBeforPosGradeName) {
        this.promotionBeforPosGradeName = promotionBeforPosGradeName;
    }

    public String getPromotionBeforPosRankName() {
        return promotionBeforPosRankName;
    }

    public void setPromotionBeforPosRankName(String promotionBeforPosRankName) {
        this.promotionBeforPosRankName = promotionBeforPosRankName;
    }

    public String getPromotionAfterPosSequenceID() {
        return promotionAfterPosSequenceID;
    }

    public void setPromotionAfterPosSequenceID(String promotionAfterPosSequenceID) {
        this.promotionAfterPosSequenceID = promotionAfterPosSequenceID;
    }

    public String getPromotionBeforPositionID() {
        return promotionBeforPositionID;
    }

    public void setPromotionBeforPositionID(String promotionBeforPositionID) {
        this.promotionBeforPositionID = promotionBeforPositionID;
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

    public String getPromotionBeforPosGradeID() {
        return promotionBeforPosGradeID;
    }

    public void setPromotionBeforPosGradeID(String promotionBeforPosGradeID) {
        this.promotionBeforPosGradeID = promotionBeforPosGradeID;
    }

    public String getPromotionStateText() {
        return promotionStateText;
    }

    public void setPromotionStateText(String promotionStateText) {
        this.promotionStateText = promotionStateText;
    }

    public String getPromotionAfterPosRankName() {
        return promotionAfterPosRankName;
    }

    public void setPromotionAfterPosRankName(String promotionAfterPosRankName) {
        this.promotionAfterPosRankName = promotionAfterPosRankName;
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
     * A non-static inner class, so creating one needs an outer instance, as in bean.new
     * StandardRecordBean(). Java serialization of an instance also writes its hidden reference to
     * that enclosing MakeGradeBean.
     */
    public class StandardRecordBean implements Serializable {

        /**
         * checkID and standardRecordID are separate fields with no link enforced between them, and
         * id is this object's own key.
         */
        public String checkID;
        public String remark;
        public String title;
        /**
         * The part1_ fields are individual String items (major, knowledge, proposal, work
         * experience, education, star, performance check, positional). They have no accessor-level
         * checks, so blank and missing values reach callers as stored.
         */
        public String part1_Major;
        public String posSequenceID;
        public String posRankID;
        public String id;
        public String positionID;
        public String part1_Knowledge;
        public String part1_Proposal;
        public String posLevel;
        public String part1_WorkExp;
        /**
         * The four partN_Category and partN_Weight pairs are independent Strings. No code here
         * sums the weights or checks them against totalScore, so any such rule has to be applied
         * by the caller.
         */
        public String part3_Category;
        public String part1_Education;
        public String part1_Category;
        public String part1_ZrStar;
        public String part4_Category;
        public String part1_PerformCheck;
        public String part2_Category;
        public String standardRecordID;
        public String part1_Positional;
        /**
         * Held as text and never derived from the detail lists below. Editing a row's evalScore
         * leaves this value unchanged.
         */
        public String totalScore;
        public String posTypeName;
        public String posTypeID;
        public String part4_Weight;
        public String part3_Weight;
        public String part1_Weight;
        public String part2_Weight;
        public String posSequenceName;
        /**
         * These lists stay null until a setter or direct assignment fills them; an empty list and
         * a null list are different states here. For the whole object to serialize, each list's
         * concrete class must itself be Serializable; an ArrayList is, for example.
         */
        public List<AbilityRecordDetails> abilityRecordDetails;
        public List<ProSkillRecordDetails> proSkillRecordDetails;
        public List<KnowledgeRecordDetails> knowledgeRecordDetails;

        /**
         * Returns the live list, so adding or removing rows through the result changes this bean's
         * contents directly.
         */
        public List<AbilityRecordDetails> getAbilityRecordDetails() {
            return abilityRecordDetails;
        }

        /**
         * Stores the caller's list as is, with no copy. Later changes the caller makes to that
         * list show up here too.
         */
        public void setAbilityRecordDetails(List<AbilityRecordDetails> abilityRecordDetails) {
            this.abilityRecordDetails = abilityRecordDetails;
        }

        public List<ProSkillRecordDetails> getProSkillRecordDetails() {
            return proSkillRecordDetails;
        }

        public void setProSkillRecordDetails(List<ProSkillRecordDetails> proSkillRecordDetails) {
            this.proSkillRecordDetails = proSkillRecordDetails;
        }

        public List<KnowledgeRecordDetails> getKnowledgeRecordDetails() {
            return knowledgeRecordDetails;
        }

        public void setKnowledgeRecordDetails(List<KnowledgeRecordDetails> knowledgeRecordDetails) {
            this.knowledgeRecordDetails = knowledgeRecordDetails;
        }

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

        public String getPosSequenceID() {
            return posSequenceID;
        }

        public void setPosSequenceID(String posSequenceID) {
            this.posSequenceID = posSequenceID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPosRankID() {
            return posRankID;
        }

        public void setPosRankID(String posRankID) {
            this.posRankID = posRankID;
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

        public String getPosSequenceName() {
            return posSequenceName;
        }

        public void setPosSequenceName(String posSequenceName) {
            this.posSequenceName = posSequenceName;
        }

        public String getPart3_Category() {
            return part3_Category;
        }

        public void setPart3_Category(String part3_Category) {
            this.part3_Category = part3_Category;
        }

        public String getPositionID() {
            return positionID;
        }

        public void setPositionID(String positionID) {
            this.positionID = positionID;
        }

        public String getPart1_Proposal() {
            return part1_Proposal;
        }

        public void setPart1_Proposal(String part1_Proposal) {
            this.part1_Proposal = part1_Proposal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCheckID() {
            return checkID;
        }

        public void setCheckID(String checkID) {
            this.checkID = checkID;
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

        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getPosTypeName() {
            return posTypeName;
        }

        public void setPosTypeName(String posTypeName) {
            this.posTypeName = posTypeName;
        }

        public String getStandardRecordID() {
            return standardRecordID;
        }

        public void setStandardRecordID(String standardRecordID) {
            this.standardRecordID = standardRecordID;
        }

        public String getPart2_Category() {
            return part2_Category;
        }

        public void setPart2_Category(String part2_Category) {
            this.part2_Category = part2_Category;
        }

        public String getPosTypeID() {
            return posTypeID;
        }

        public void setPosTypeID(String posTypeID) {
            this.posTypeID = posTypeID;
        }
    }


    //详细内容说明
    public class StandardRecordDetail implements Serializable {

        /**
         * categoryID pairs with caregoryName (spelled as it stands) to group rows.
         * standardRecordID ties a row to its standard, and nothing checks that link.
         */
        public String standardRecordID;
        public String categoryID;
        public String caregoryName;
        public String id;
        public String evalItemName;
        public String evalItemContent;
        /**
         * Three score fields live side by side: evalItemScore, editevalItemScore and evalScore.
         * Only editevalItemScore feeds the numeric getter below, and only editevalItemScore and
         * evalScore get null defaults.
         */
        public String evalItemScore;
        public String editevalItemScore;
        public String evalScore;

        /**
         * Turns a missing value into "" so display code never receives null. The empty string is
         * only produced on read; the field itself stays null until a setter runs.
         */
        public String getEditevalItemScore() {
            return editevalItemScore == null ? "" : editevalItemScore;
        }

        /**
         * Stores the raw text without checking that it parses. Bad input is only detected later,
         * when getTotalPricetoScore converts it.
         */
        public void setEditevalItemScore(String editevalItemScore) {
            this.editevalItemScore = editevalItemScore;
        }

        /**
         * Converts editevalItemScore with Double.valueOf, returning 0.0 only when the field is
         * null. For example, null gives 0.0, "12.5" gives 12.5 and " 3 " gives 3.0 because
         * surrounding whitespace is trimmed. An empty string or "abc" throws NumberFormatException
         * instead, so the "" that getEditevalItemScore hands out for null must not be passed back
         * through setEditevalItemScore before this is called. The result is boxed but never null,
         * so unboxing it cannot throw.
         */
        public Double getTotalPricetoScore(){
            return editevalItemScore == null ? 0d : Double.valueOf(editevalItemScore);
        }

        public String getEvalItemName() {
            return evalItemName;
        }

        public void setEvalItemName(String evalItemName) {
            this.evalItemName = evalItemName;
        }

        /**
         * Like getEditevalItemScore, returns "" when unset, so an empty result cannot distinguish
         * "never scored" from an explicitly stored empty string.
         */
        public String getEvalScore() {
            return evalScore == null ? "" : evalScore;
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

        /**
         * Unlike the two defaulted getters above, this returns null when unset, so callers that
         * concatenate or parse it must handle null themselves.
         */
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

        public String getCategoryID() {
            return categoryID;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }
    }


    /**
     * One row of a professional-skill standard, held in StandardRecordBean.proSkillRecordDetails.
     * As a non-static inner class it is created through an outer MakeGradeBean instance, and
     * serializing it also writes that outer instance.
     */
    public class ProSkillRecordDetails implements Serializable {

        /**
         * sortNo is text, so ordering rows by it as a String compares characters: "10" comes
         * before "2". Parse it first if rows must follow numeric order.
         */
        public String sortNo;
        /**
         * fullScore and evalScore are both Strings with no range check, so nothing here stops
         * evalScore from exceeding fullScore or from being non-numeric.
         */
        public String fullScore;
        public String id;
        public String standardRecordID;
        /**
         * actionMdule is spelled as it stands, in the field and in its accessors. Code that maps
         * external data onto this class by name must use that spelling.
         */
        public String actionMdule;
        public String actionStandard;
        public String certBasis;
        public String evalScore;
        public String workContent;

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getActionMdule() {
            return actionMdule;
        }

        public void setActionMdule(String actionMdule) {
            this.actionMdule = actionMdule;
        }

        /**
         * Returns null when unset, unlike StandardRecordDetail.getEvalScore, which substitutes "".
         */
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

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getActionStandard() {
            return actionStandard;
        }

        public void setActionStandard(String actionStandard) {
            this.actionStandard = actionStandard;
        }

        public String getCertBasis() {
            return certBasis;
        }

        public void setCertBasis(String certBasis) {
            this.certBasis = certBasis;
        }
    }


    /**
     * One row of a core-ability standard, held in StandardRecordBean.abilityRecordDetails. It
     * shares the same fullScore, sortNo and evalScore String conventions as the other row types,
     * so sorting and arithmetic need explicit parsing.
     */
    public class AbilityRecordDetails implements Serializable {

        public String fullScore;
        public String coreAbility;
        public String sortNo;
        public String id;
        public String standardRecordID;
        /**
         * define and abilityStandard are free text shown alongside coreAbility. Nothing here
         * limits their length or content.
         */
        public String define;
        public String abilityStandard;
        public String evalScore;

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        /**
         * Plain pass-through; an unscored row yields null rather than "" or 0.
         */
        public String getEvalScore() {
            return evalScore;
        }

        public void setEvalScore(String evalScore) {
            this.evalScore = evalScore;
        }

        public String getCoreAbility() {
            return coreAbility;
        }

        public void setCoreAbility(String coreAbility) {
            this.coreAbility = coreAbility;
        }

        public String getStandardRecordID() {
            return standardRecordID;
        }

        public void setStandardRecordID(String standardRecordID) {
            this.standardRecordID = standardRecordID;
        }

        public String getDefine() {
            return define;
        }

        public void setDefine(String define) {
            this.define = define;
        }

        public String getAbilityStandard() {
            return abilityStandard;
        }

        public void setAbilityStandard(String abilityStandard) {
            this.abilityStandard = abilityStandard;
        }

        /**
         * A String that is never compared with evalScore here. Any cap on a row's score has to be
         * enforced by whoever sets evalScore.
         */
        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One row of a knowledge standard, held in StandardRecordBean.knowledgeRecordDetails. Like the
     * other row types it is a non-static inner class that needs an enclosing MakeGradeBean to be
     * constructed.
     */
    public class KnowledgeRecordDetails implements Serializable {

        public String sortNo;
        public String fullScore;
        /**
         * knowledgeCate groups rows. Nothing enforces that rows sharing a category are contiguous
         * or ordered by sortNo.
         */
        public String knowledgeCate;
        public String id;
        public String standardRecordID;
        /**
         * grasp, familiarize, understand and proficiency are four independent Strings with no rule
         * here making them exclusive or consistent with evalScore. Setting one leaves the others
         * as they were.
         */
        public String grasp;
        public String description;
        public String familiarize;
        public String evalScore;
        public String understand;
        public String proficiency;

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getKnowledgeCate() {
            return knowledgeCate;
        }

        public void setKnowledgeCate(String knowledgeCate) {
            this.knowledgeCate = knowledgeCate;
        }

        public String getGrasp() {
            return grasp;
        }

        public void setGrasp(String grasp) {
            this.grasp = grasp;
        }

        public String getFamiliarize() {
            return familiarize;
        }

        public void setFamiliarize(String familiarize) {
            this.familiarize = familiarize;
        }

        /**
         * Returns the raw stored value, null when unset. Parsing it for totals needs the same null
         * and format handling that getTotalPricetoScore applies to its own field.
         */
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

        public String getUnderstand() {
            return understand;
        }

        public void setUnderstand(String understand) {
            this.understand = understand;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * As in the other row types, fullScore is text, so summing it across
         * knowledgeRecordDetails means parsing each entry and deciding how to treat null or blank
         * ones.
         */
        public String getFullScore() {
            return fullScore;
        }

        public void setFullScore(String fullScore) {
            this.fullScore = fullScore;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProficiency() {
            return proficiency;
        }

        public void setProficiency(String proficiency) {
            this.proficiency = proficiency;
        }
    }




}
