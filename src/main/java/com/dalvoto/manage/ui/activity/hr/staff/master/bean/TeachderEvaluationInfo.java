/*
 * Holds one evaluation record: the mentor fields, the evaluator fields, the evaluation time,
 * fourteen numbered item scores, a total and a comment. The item scores are split into five groups
 * whose numbers run on from one group to the next: trainPlanScore 1 to 3, planImplementScore 4 and
 * 5, feedbackEvalScore 6 to 8, methodEffectScore 9 and 10, and addCheckItemScore 11 to 14. Every
 * value is a string, and no method computes, validates or links any of them.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.bean;

import java.io.Serializable;

/**
 * This class is Serializable with no declared serialVersionUID, so the runtime derives the ID from
 * the class shape. Any change to the public field list breaks reading of earlier serialized
 * copies.
 */
public class TeachderEvaluationInfo  implements Serializable{
	/**
	 * The fields are public, so callers can read and write them directly as well as through the
	 * accessors. Neither path adds checks, so both behave the same.
	 */
	public String evaluateEmplName;
	/**
	 * evaluateTime is unparsed text in whatever format the supplier uses, so comparing two records
	 * by time needs a parse in that format.
	 */
	public String evaluateTime;
	public String mentorDepartName;
	/**
	 * Declared out of numeric order, with item 3 before items 1 and 2. Nothing in the class ties
	 * behaviour to declaration order, so the item number in the name is what identifies each
	 * score.
	 */
	public String trainPlanScore3;
	public String trainPlanScore1;
	public String trainPlanScore2;
	public String mentorDepartID;
	public String tlaID;
	/**
	 * methodEffectScore10 and methodEffectScore9 are held as text. Any total built from the item
	 * scores must parse each one and decide how to treat null or non-numeric entries.
	 */
	public String methodEffectScore10;
	public String methodEffectScore9;
	public String id;
	public String planImplementScore5;
	public String planImplementScore4;
	public String feedbackEvalScore7;
	public String feedbackEvalScore6;
	public String feedbackEvalScore8;
	public String addCheckItemScore14;
	public String addCheckItemScore13;
	public String addCheckItemScore12;
	public String addCheckItemScore11;
	public String picturePath;
	/**
	 * totalScore is not derived from the fourteen item fields; it holds whatever was last
	 * assigned. A caller that edits an item score must also update the total if the two are meant
	 * to agree.
	 */
	public String totalScore;
	public String evaluateEmplID;
	/**
	 * comment is free text with no length or content limit applied here.
	 */
	public String comment;
	public String mentorEmplName;
	public String mentorEmplID;
	public String mentorPositionName;
	public String mentorPositionID;
	public String getEvaluateEmplName() {
		return evaluateEmplName;
	}
	public void setEvaluateEmplName(String evaluateEmplName) {
		this.evaluateEmplName = evaluateEmplName;
	}
	public String getEvaluateTime() {
		return evaluateTime;
	}
	public void setEvaluateTime(String evaluateTime) {
		this.evaluateTime = evaluateTime;
	}
	public String getMentorDepartName() {
		return mentorDepartName;
	}
	public void setMentorDepartName(String mentorDepartName) {
		this.mentorDepartName = mentorDepartName;
	}
	public String getTrainPlanScore3() {
		return trainPlanScore3;
	}
	public void setTrainPlanScore3(String trainPlanScore3) {
		this.trainPlanScore3 = trainPlanScore3;
	}
	public String getTrainPlanScore1() {
		return trainPlanScore1;
	}
	public void setTrainPlanScore1(String trainPlanScore1) {
		this.trainPlanScore1 = trainPlanScore1;
	}
	public String getTrainPlanScore2() {
		return trainPlanScore2;
	}
	public void setTrainPlanScore2(String trainPlanScore2) {
		this.trainPlanScore2 = trainPlanScore2;
	}
	public String getMentorDepartID() {
		return mentorDepartID;
	}
	public void setMentorDepartID(String mentorDepartID) {
		this.mentorDepartID = mentorDepartID;
	}
	/**
	 * Returns item 10 without parsing, so an unset value comes back as null, not zero.
	 */
	public String getMethodEffectScore10() {
		return methodEffectScore10;
	}
	public void setMethodEffectScore10(String methodEffectScore10) {
		this.methodEffectScore10 = methodEffectScore10;
	}
	public String getTlaID() {
		return tlaID;
	}
	public void setTlaID(String tlaID) {
		this.tlaID = tlaID;
	}
	public String getFeedbackEvalScore6() {
		return feedbackEvalScore6;
	}
	public void setFeedbackEvalScore6(String feedbackEvalScore6) {
		this.feedbackEvalScore6 = feedbackEvalScore6;
	}
	public String getFeedbackEvalScore7() {
		return feedbackEvalScore7;
	}
	public void setFeedbackEvalScore7(String feedbackEvalScore7) {
		this.feedbackEvalScore7 = feedbackEvalScore7;
	}
	public String getFeedbackEvalScore8() {
		return feedbackEvalScore8;
	}
	public void setFeedbackEvalScore8(String feedbackEvalScore8) {
		this.feedbackEvalScore8 = feedbackEvalScore8;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAddCheckItemScore14() {
		return addCheckItemScore14;
	}
	public void setAddCheckItemScore14(String addCheckItemScore14) {
		this.addCheckItemScore14 = addCheckItemScore14;
	}
	public String getAddCheckItemScore13() {
		return addCheckItemScore13;
	}
	public void setAddCheckItemScore13(String addCheckItemScore13) {
		this.addCheckItemScore13 = addCheckItemScore13;
	}
	public String getAddCheckItemScore12() {
		return addCheckItemScore12;
	}
	public void setAddCheckItemScore12(String addCheckItemScore12) {
		this.addCheckItemScore12 = addCheckItemScore12;
	}
	public String getAddCheckItemScore11() {
		return addCheckItemScore11;
	}
	public void setAddCheckItemScore11(String addCheckItemScore11) {
		this.addCheckItemScore11 = addCheckItemScore11;
	}
	public String getPicturePath() {
		return picturePath;
	}
	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}
	public String getMentorEmplName() {
		return mentorEmplName;
	}
	public void setMentorEmplName(String mentorEmplName) {
		this.mentorEmplName = mentorEmplName;
	}
	public String getMentorEmplID() {
		return mentorEmplID;
	}
	public void setMentorEmplID(String mentorEmplID) {
		this.mentorEmplID = mentorEmplID;
	}
	/**
	 * Returns the stored total as is, with no recomputation from the item getters.
	 */
	public String getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}
	public String getMethodEffectScore9() {
		return methodEffectScore9;
	}
	public void setMethodEffectScore9(String methodEffectScore9) {
		this.methodEffectScore9 = methodEffectScore9;
	}
	public String getEvaluateEmplID() {
		return evaluateEmplID;
	}
	public void setEvaluateEmplID(String evaluateEmplID) {
		this.evaluateEmplID = evaluateEmplID;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getMentorPositionName() {
		return mentorPositionName;
	}
	public void setMentorPositionName(String mentorPositionName) {
		this.mentorPositionName = mentorPositionName;
	}
	public String getMentorPositionID() {
		return mentorPositionID;
	}
	public void setMentorPositionID(String mentorPositionID) {
		this.mentorPositionID = mentorPositionID;
	}
	public String getPlanImplementScore4() {
		return planImplementScore4;
	}
	public void setPlanImplementScore4(String planImplementScore4) {
		this.planImplementScore4 = planImplementScore4;
	}
	public String getPlanImplementScore5() {
		return planImplementScore5;
	}
	/**
	 * Stores the value as given, like every setter here; setting item 5 does not touch totalScore.
	 */
	public void setPlanImplementScore5(String planImplementScore5) {
		this.planImplementScore5 = planImplementScore5;
	}


}
