/*
 * Carries one employee record with scoring and before/after position data, all as String
 * properties plus a list of per-item score entries of type EmplItemScoreInfo. Three evaluator
 * groups, prefixed pq_, target_ and tla_, each hold an evaluator ID, an evaluator name and a
 * score, beside a separate totalScore; old and new grade, rank, sequence and type appear as
 * ID/name pairs. Values pass through getters and setters untouched, with no parsing, validation or
 * arithmetic, so the caller must supply totals and text labels. Serialization uses the
 * runtime-computed version id, because none is declared.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 技能
 */
public class EmplNoSkillInfoBean implements Serializable{

	private String applyDepartName;
	private String applyEmplName;
	private String attachId;
	private String companyID;
	private String companyName;
	/**
	 * content, title and remark are free text held separately; none is built from the others.
	 */
	private String content;
	private String createID;
	private String createTime;
	private String departID;
	private String email;
	private String emplID;
	/**
	 * emplTurnReply is a single String kept apart from the detail list below; nothing here links
	 * it to any one list entry.
	 */
	private String emplTurnReply;
	/**
	 * The list holds per-item scores; serializing this bean also serializes the list object and
	 * each EmplItemScoreInfo in it, so the list implementation set here must itself be
	 * serializable, as ArrayList is, or writing fails with NotSerializableException.
	 */
	private List<EmplItemScoreInfo> emplTurnZSkillDetails;
	private String employeeNO;
	/**
	 * entryDate is stored as text with no date parsing, so any format the caller sets is returned
	 * unchanged.
	 */
	private String entryDate;
	private String id;
	private String idCard;
	/**
	 * Each flag has a parallel Text field, and the two are set independently; setting
	 * isChangeLevel to a new value does not update isChangeLevelText, so the caller must keep them
	 * in step.
	 */
	private String isChangeLevel;
	private String isChangeLevelText;
	private String isChangeWages;
	private String isChangeWagesText;
	private String mobilePhone;
	/**
	 * New and old grade, rank, sequence and type come as ID/name pairs; unlike ChangeInfoBean,
	 * this class has no old/new department or position pairs, only a single positionName.
	 */
	private String newPosGradeID;
	private String newPosGradeName;
	private String newPosRankID;
	private String newPosRankName;
	private String newPosSequenceID;
	private String newPosSequenceName;
	private String newPosTypeID;
	private String newPosTypeName;
	private String oldPosGradeID;
	private String oldPosGradeName;
	private String oldPosRankID;
	private String oldPosRankName;
	private String oldPosSequenceID;
	private String oldPosSequenceName;
	private String oldPosTypeID;
	private String oldPosTypeName;
	/**
	 * performanceID and tlaID are plain ID strings with no lookup in this class.
	 */
	private String performanceID;
	private String picturePath;
	private String positionName;
	/**
	 * The pq_, target_ and tla_ groups share one shape: evaluator ID, evaluator name and score,
	 * each an independent String, so an evaluator can be recorded without a score and vice versa.
	 */
	private String pq_EvalEmplID;
	private String pq_EvalEmplName;
	/**
	 * Scores are Strings, so "80" and "80.0" are distinct values, and no numeric range is
	 * enforced.
	 */
	private String pq_Score;
	private String remark;
	private String serialNum;
	private String target_EvalEmplID;
	private String target_EvalEmplName;
	private String target_Score;
	/**
	 * teachSerialNum is separate from serialNum; the class keeps no relation between the two.
	 */
	private String teachSerialNum;
	private String title;
	private String tlaID;
	private String tla_EvalEmplID;
	private String tla_EvalEmplName;
	private String tla_Score;
	/**
	 * totalScore is not derived from pq_Score, target_Score, tla_Score or the list entries: with
	 * scores "30", "40" and "20" it stays null until setTotalScore is called.
	 */
	private String totalScore;
	private String userID;

	/**
	 * Returns the same list reference that was stored, without copying, so adding or removing
	 * entries through the result changes this bean's list; it is null until a list is set.
	 */
	public List<EmplItemScoreInfo> getEmplTurnZSkillDetails() {
		return emplTurnZSkillDetails;
	}

	/**
	 * Stores the caller's list itself, not a copy; later changes the caller makes to that list
	 * show up here, and passing null clears it.
	 */
	public void setEmplTurnZSkillDetails(List<EmplItemScoreInfo> emplTurnZSkillDetails) {
		this.emplTurnZSkillDetails = emplTurnZSkillDetails;
	}

	public String getApplyDepartName() {
		return applyDepartName;
	}

	public void setApplyDepartName(String applyDepartName) {
		this.applyDepartName = applyDepartName;
	}

	public String getApplyEmplName() {
		return applyEmplName;
	}

	public void setApplyEmplName(String applyEmplName) {
		this.applyEmplName = applyEmplName;
	}

	public String getAttachId() {
		return attachId;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public String getCompanyID() {
		return companyID;
	}

	public void setCompanyID(String companyID) {
		this.companyID = companyID;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateID() {
		return createID;
	}

	public void setCreateID(String createID) {
		this.createID = createID;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDepartID() {
		return departID;
	}

	public void setDepartID(String departID) {
		this.departID = departID;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmplID() {
		return emplID;
	}

	public void setEmplID(String emplID) {
		this.emplID = emplID;
	}

	public String getEmplTurnReply() {
		return emplTurnReply;
	}

	public void setEmplTurnReply(String emplTurnReply) {
		this.emplTurnReply = emplTurnReply;
	}

	public String getEmployeeNO() {
		return employeeNO;
	}

	public void setEmployeeNO(String employeeNO) {
		this.employeeNO = employeeNO;
	}

	public String getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	/**
	 * Returns the stored flag text as is; no boolean conversion is done, so callers compare
	 * strings.
	 */
	public String getIsChangeLevel() {
		return isChangeLevel;
	}

	public void setIsChangeLevel(String isChangeLevel) {
		this.isChangeLevel = isChangeLevel;
	}

	public String getIsChangeLevelText() {
		return isChangeLevelText;
	}

	public void setIsChangeLevelText(String isChangeLevelText) {
		this.isChangeLevelText = isChangeLevelText;
	}

	public String getIsChangeWages() {
		return isChangeWages;
	}

	public void setIsChangeWages(String isChangeWages) {
		this.isChangeWages = isChangeWages;
	}

	public String getIsChangeWagesText() {
		return isChangeWagesText;
	}

	public void setIsChangeWagesText(String isChangeWagesText) {
		this.isChangeWagesText = isChangeWagesText;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getNewPosGradeID() {
		return newPosGradeID;
	}

	public void setNewPosGradeID(String newPosGradeID) {
		this.newPosGradeID = newPosGradeID;
	}

	public String getNewPosGradeName() {
		return newPosGradeName;
	}

	public void setNewPosGradeName(String newPosGradeName) {
		this.newPosGradeName = newPosGradeName;
	}

	public String getNewPosRankID() {
		return newPosRankID;
	}

	public void setNewPosRankID(String newPosRankID) {
		this.newPosRankID = newPosRankID;
	}

	public String getNewPosRankName() {
		return newPosRankName;
	}

	public void setNewPosRankName(String newPosRankName) {
		this.newPosRankName = newPosRankName;
	}

	public String getNewPosSequenceID() {
		return newPosSequenceID;
	}

	public void setNewPosSequenceID(String newPosSequenceID) {
		this.newPosSequenceID = newPosSequenceID;
	}

	public String getNewPosSequenceName() {
		return newPosSequenceName;
	}

	public void setNewPosSequenceName(String newPosSequenceName) {
		this.newPosSequenceName = newPosSequenceName;
	}

	public String getNewPosTypeID() {
		return newPosTypeID;
	}

	public void setNewPosTypeID(String newPosTypeID) {
		this.newPosTypeID = newPosTypeID;
	}

	public String getNewPosTypeName() {
		return newPosTypeName;
	}

	public void setNewPosTypeName(String newPosTypeName) {
		this.newPosTypeName = newPosTypeName;
	}

	public String getOldPosGradeID() {
		return oldPosGradeID;
	}

	public void setOldPosGradeID(String oldPosGradeID) {
		this.oldPosGradeID = oldPosGradeID;
	}

	public String getOldPosGradeName() {
		return oldPosGradeName;
	}

	public void setOldPosGradeName(String oldPosGradeName) {
		this.oldPosGradeName = oldPosGradeName;
	}

	public String getOldPosRankID() {
		return oldPosRankID;
	}

	public void setOldPosRankID(String oldPosRankID) {
		this.oldPosRankID = oldPosRankID;
	}

	public String getOldPosRankName() {
		return oldPosRankName;
	}

	public void setOldPosRankName(String oldPosRankName) {
		this.oldPosRankName = oldPosRankName;
	}

	public String getOldPosSequenceID() {
		return oldPosSequenceID;
	}

	public void setOldPosSequenceID(String oldPosSequenceID) {
		this.oldPosSequenceID = oldPosSequenceID;
	}

	public String getOldPosSequenceName() {
		return oldPosSequenceName;
	}

	public void setOldPosSequenceName(String oldPosSequenceName) {
		this.oldPosSequenceName = oldPosSequenceName;
	}

	public String getOldPosTypeID() {
		return oldPosTypeID;
	}

	public void setOldPosTypeID(String oldPosTypeID) {
		this.oldPosTypeID = oldPosTypeID;
	}

	public String getOldPosTypeName() {
		return oldPosTypeName;
	}

	public void setOldPosTypeName(String oldPosTypeName) {
		this.oldPosTypeName = oldPosTypeName;
	}

	public String getPerformanceID() {
		return performanceID;
	}

	public void setPerformanceID(String performanceID) {
		this.performanceID = performanceID;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public String getPositionName() {
		return positionName;
	}

	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}

	public String getPq_EvalEmplID() {
		return pq_EvalEmplID;
	}

	public void setPq_EvalEmplID(String pq_EvalEmplID) {
		this.pq_EvalEmplID = pq_EvalEmplID;
	}

	public String getPq_EvalEmplName() {
		return pq_EvalEmplName;
	}

	public void setPq_EvalEmplName(String pq_EvalEmplName) {
		this.pq_EvalEmplName = pq_EvalEmplName;
	}

	/**
	 * Returns the raw score text; a caller doing arithmetic must parse it, and the value is null
	 * if it was never set.
	 */
	public String getPq_Score() {
		return pq_Score;
	}

	public void setPq_Score(String pq_Score) {
		this.pq_Score = pq_Score;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getTarget_EvalEmplID() {
		return target_EvalEmplID;
	}

	public void setTarget_EvalEmplID(String target_EvalEmplID) {
		this.target_EvalEmplID = target_EvalEmplID;
	}

	public String getTarget_EvalEmplName() {
		return target_EvalEmplName;
	}

	public void setTarget_EvalEmplName(String target_EvalEmplName) {
		this.target_EvalEmplName = target_EvalEmplName;
	}

	public String getTarget_Score() {
		return target_Score;
	}

	public void setTarget_Score(String target_Score) {
		this.target_Score = target_Score;
	}

	public String getTeachSerialNum() {
		return teachSerialNum;
	}

	public void setTeachSerialNum(String teachSerialNum) {
		this.teachSerialNum = teachSerialNum;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTlaID() {
		return tlaID;
	}

	public void setTlaID(String tlaID) {
		this.tlaID = tlaID;
	}

	public String getTla_EvalEmplID() {
		return tla_EvalEmplID;
	}

	public void setTla_EvalEmplID(String tla_EvalEmplID) {
		this.tla_EvalEmplID = tla_EvalEmplID;
	}

	public String getTla_EvalEmplName() {
		return tla_EvalEmplName;
	}

	public void setTla_EvalEmplName(String tla_EvalEmplName) {
		this.tla_EvalEmplName = tla_EvalEmplName;
	}

	/**
	 * tla_Score follows the same rules as pq_Score: it is raw text, null until set, and not summed
	 * into totalScore.
	 */
	public String getTla_Score() {
		return tla_Score;
	}

	public void setTla_Score(String tla_Score) {
		this.tla_Score = tla_Score;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * This is the last setter; like all the others here, it overwrites without checks and accepts
	 * null or empty values.
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
}
