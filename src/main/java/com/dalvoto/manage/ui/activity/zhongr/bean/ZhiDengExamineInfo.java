/*
 * Holds one grade-assessment record as a flat set of public String fields, with no behaviour
 * beyond get/set pairs that each read or overwrite a single field. Nothing validates, trims or
 * converts a value, and any field that is never set stays null. Callers can write the public
 * fields directly with the same effect as the setters. No field is derived from another, so
 * related pairs such as a state and its text, or an ID and its name, agree only if callers set
 * both. The class uses default Java serialization with no declared serialVersionUID, so adding,
 * removing or retyping a field changes the computed version and stops older serialized forms from
 * loading.
 */
package com.dalvoto.manage.ui.activity.zhongr.bean;

import java.io.Serializable;

/**
 * 职等 考核
 */
public class ZhiDengExamineInfo implements Serializable{

    /**
     * Record identifier. equals and hashCode are not overridden, so two instances with the same id
     * are still different objects to collections and comparisons.
     */
    public String id ;
    /**
     * Raw state value, kept apart from stateText. setState does not touch stateText, so after
     * changing one the other still describes the old state until it is set as well.
     */
    public String state ;
    public String departName ;
    /**
     * promotionState is one of several independent state strings, alongside proposalState,
     * companyRequireState, knowledgeState and basicCheckState. The class defines no allowed values
     * for any of them, so each holds whatever it is given, including null or an empty string.
     */
    public String promotionState ;
    public String employeeName ;
    public String posRankName ;
    public String proposalState ;
    /**
     * Score held as text, like integralScore. Any arithmetic needs parsing first, and the caller
     * must cope with null, which is the value until setPerformScore runs.
     */
    public String performScore ;
    public String promotionAfterPosGradeID ;
    public String employeeNO ;
    public String promotionBeforPosRankID ;
    /**
     * checkEmplID and checkEmplName are set separately, and nothing checks that the name belongs
     * to the ID.
     */
    public String checkEmplID ;
    public String emplID ;
    public String promotionCtrEmplID ;
    public String companyRequireState ;
    public String stateText ;
    /**
     * Creation time stored as an unparsed string with no enforced format. Sorting or date
     * arithmetic depends on the caller parsing it.
     */
    public String createTime ;
    public String checkEmplName ;
    public String proposeNumber ;
    public String departID ;
    public String knowledgeState ;
    /**
     * zrStarNumber, knowledgeShareNumber and proposeNumber are counts kept as Strings, so a
     * non-numeric or null value reaches whoever parses them unchanged.
     */
    public String zrStarNumber ;
    public String picturePath ;
    public String positionName ;
    public String mobilePhone ;
    public String integralScore ;
    public String basicCheckState ;
    public String dutyGradeID ;
    public String promotionAfterPosGradeName ;
    public String remark ;
    public String knowledgeShareNumber ;
    public String promotionDutyGradID ;
    public String companyID ;
    public String createID ;
    /**
     * promotionDate is a plain public String with no default, handled exactly like the other
     * fields even though its accessors come first.
     */
    public String promotionDate;

    /**
     * Each getter returns the stored reference unchanged, and each setter replaces it without a
     * null check, so passing null clears the field.
     */
    public String getPromotionDate() {
        return promotionDate;
    }

    public void setPromotionDate(String promotionDate) {
        this.promotionDate = promotionDate;
    }

    public String getPicturePath(){
        return picturePath;
    }

    public void setPicturePath(String picturePath){
        this.picturePath = picturePath;
    }

    public String getPositionName(){
        return positionName;
    }

    public void setPositionName(String positionName){
        this.positionName = positionName;
    }

    public String getMobilePhone(){
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone){
        this.mobilePhone = mobilePhone;
    }

    public String getPosRankName(){
        return posRankName;
    }

    public void setPosRankName(String posRankName){
        this.posRankName = posRankName;
    }

    public String getIntegralScore(){
        return integralScore;
    }

    public void setIntegralScore(String integralScore){
        this.integralScore = integralScore;
    }

    public String getBasicCheckState(){
        return basicCheckState;
    }

    public void setBasicCheckState(String basicCheckState){
        this.basicCheckState = basicCheckState;
    }

    public String getDutyGradeID(){
        return dutyGradeID;
    }

    public void setDutyGradeID(String dutyGradeID){
        this.dutyGradeID = dutyGradeID;
    }

    public String getPromotionAfterPosGradeName(){
        return promotionAfterPosGradeName;
    }

    public void setPromotionAfterPosGradeName(String promotionAfterPosGradeName){
        this.promotionAfterPosGradeName = promotionAfterPosGradeName;
    }

    public String getRemark(){
        return remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public String getKnowledgeShareNumber(){
        return knowledgeShareNumber;
    }

    public void setKnowledgeShareNumber(String knowledgeShareNumber){
        this.knowledgeShareNumber = knowledgeShareNumber;
    }

    public String getPromotionDutyGradID(){
        return promotionDutyGradID;
    }

    public void setPromotionDutyGradID(String promotionDutyGradID){
        this.promotionDutyGradID = promotionDutyGradID;
    }

    public String getCompanyID(){
        return companyID;
    }

    public void setCompanyID(String companyID){
        this.companyID = companyID;
    }

    public String getCreateID(){
        return createID;
    }

    public void setCreateID(String createID){
        this.createID = createID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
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

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getProposalState() {
        return proposalState;
    }

    public void setProposalState(String proposalState) {
        this.proposalState = proposalState;
    }

    public String getPerformScore() {
        return performScore;
    }

    public void setPerformScore(String performScore) {
        this.performScore = performScore;
    }

    public String getPromotionAfterPosGradeID() {
        return promotionAfterPosGradeID;
    }

    public void setPromotionAfterPosGradeID(String promotionAfterPosGradeID) {
        this.promotionAfterPosGradeID = promotionAfterPosGradeID;
    }

    public String getEmployeeNO() {
        return employeeNO;
    }

    public void setEmployeeNO(String employeeNO) {
        this.employeeNO = employeeNO;
    }

    public String getPromotionBeforPosRankID() {
        return promotionBeforPosRankID;
    }

    public void setPromotionBeforPosRankID(String promotionBeforPosRankID) {
        this.promotionBeforPosRankID = promotionBeforPosRankID;
    }

    public String getCheckEmplID() {
        return checkEmplID;
    }

    public void setCheckEmplID(String checkEmplID) {
        this.checkEmplID = checkEmplID;
    }

    public String getEmplID() {
        return emplID;
    }

    public void setEmplID(String emplID) {
        this.emplID = emplID;
    }

    public String getPromotionCtrEmplID() {
        return promotionCtrEmplID;
    }

    public void setPromotionCtrEmplID(String promotionCtrEmplID) {
        this.promotionCtrEmplID = promotionCtrEmplID;
    }

    public String getCompanyRequireState() {
        return companyRequireState;
    }

    public void setCompanyRequireState(String companyRequireState) {
        this.companyRequireState = companyRequireState;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCheckEmplName() {
        return checkEmplName;
    }

    public void setCheckEmplName(String checkEmplName) {
        this.checkEmplName = checkEmplName;
    }

    public String getProposeNumber() {
        return proposeNumber;
    }

    public void setProposeNumber(String proposeNumber) {
        this.proposeNumber = proposeNumber;
    }

    public String getDepartID() {
        return departID;
    }

    public void setDepartID(String departID) {
        this.departID = departID;
    }

    public String getKnowledgeState() {
        return knowledgeState;
    }

    public void setKnowledgeState(String knowledgeState) {
        this.knowledgeState = knowledgeState;
    }

    public String getZrStarNumber() {
        return zrStarNumber;
    }

    public void setZrStarNumber(String zrStarNumber) {
        this.zrStarNumber = zrStarNumber;
    }
}
