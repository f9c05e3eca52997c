package com.dalvoto.manage.manager;

/**
 * 说明：接口配置
 */
public class HttpManager {

	/*******************************************************************************
	 * 说明：BASE_URL — 接口的公共路径
	 ********************************************************************************/
	public static String BASE_URL = "/DalvoToHRServer/";

	// 绩效开始
	public static String getInterviewRecordLDetail = BASE_URL + "Pref/getInterviewRecordLDetail.do";
	/**
	 * Every field below is built by concatenating BASE_URL once, when the class is initialized.
	 * Assigning a new value to BASE_URL itself initializes the class first, so the old prefix is
	 * already baked into every path. A new prefix therefore reaches none of these fields unless
	 * each one is reassigned.
	 */
	public static String deleteInterviewRecord = BASE_URL + "Pref/deleteInterviewRecord.do";
	/**
	 * BASE_URL is not final, so none of these strings are compile-time constants. They cannot
	 * serve as case labels or annotation values. Callers read the field at run time instead of an
	 * inlined copy, so reassigning one field changes it for every later reader in the process.
	 */
	public static String getInterviewRecordSignList = BASE_URL + "Pref/getInterviewRecordSignList.do";
	/**
	 * The "Pref/" segment is sent exactly as written. Correcting its spelling would request a
	 * different server path.
	 */
	public static String setEmplSign = BASE_URL + "Pref/setEmplSign.do";
	public static String getInterviewResultList = BASE_URL + "Pref/getInterviewResultList.do";
	public static String setInterviewResult = BASE_URL + "Pref/setInterviewResult.do";

	// 绩效系统
	public static String PERFORLIST_URL = BASE_URL + "performance/getMyPerformanceList.do";
	/**
	 * The Try and non-Try names, and the Wait and Already names, are four distinct server methods.
	 * Swapping one form for another calls a different endpoint, not a variant of the same one.
	 */
	public static String getPerforMangerEmplCheckSelfWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckSelfWaitList.do";
	public static String getPerforMangerTryEmplCheckSelfWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckSelfWaitList.do";
	public static String getPerforMangerEmplCheckSelfAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckSelfAlreadyList.do";
	public static String getPerforMangerTryEmplCheckSelfAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckSelfAlreadyList.do";
	public static String getCompanyCheckScoreList = BASE_URL + "kpiPerformance/getCompanyCheckScoreList.do";
	public static String getGeneralManagerScoreList = BASE_URL + "kpiPerformance/getGeneralManagerScoreList.do";
	public static String getEmployeeScoreList = BASE_URL + "kpiPerformance/getEmployeeScoreList.do";
	public static String getDepartmentManagerScoreList = BASE_URL
			+ "kpiPerformance/getDepartmentManagerScoreList.do";
	public static String getPerformanceCheckScoreSearch = BASE_URL
			+ "kpiPerformance/getPerformanceCheckScoreSearch.do";
	public static String getDepartHeadScoreSearch = BASE_URL + "kpiPerformance/getDepartHeadScoreSearch.do";
	public static String getOfficeWorkerScoreSearch = BASE_URL + "kpiPerformance/getOfficeWorkerScoreSearch.do";
	public static String getDepartCheckScoreList = BASE_URL + "kpiPerformance/getDepartCheckScoreList.do";
	public static String getEmplCheckScoreList = BASE_URL + "kpiPerformance/getEmplCheckScoreList.do";
	public static String getPerforMangerEmplCheckLeaderWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckLeaderWaitList.do";
	public static String getPerforMangerTryEmplCheckLeaderWaitList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckLeaderWaitList.do";
	public static String getPerforMangerEmplCheckLeaderAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerEmplCheckLeaderAlreadyList.do";
	public static String getPerforMangerTryEmplCheckLeaderAlreadyList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEmplCheckLeaderAlreadyList.do";
	public static String getEmplCheckScoreDetail = BASE_URL + "kpiPerformance/getEmplCheckScoreDetail.do";
	public static String getPerforMangerTryCheckDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryCheckDetail.do";
	public static String getEmplCheckDetail = BASE_URL + "kpiPerformance/getEmplCheckDetail.do";
	public static String getTryEmplCheckDetail = BASE_URL + "kpiPerformance/getTryEmplCheckDetail.do";
	public static String getCompanyCheckDetail = BASE_URL + "kpiPerformance/getCompanyCheckDetail.do";
	public static String getDepartCheckDetail = BASE_URL + "kpiPerformance/getDepartCheckDetail.do";
	public static String getPerforMangerTargetLibDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTargetLibDetail.do";
	public static String getEmplAppealSolveDetail = BASE_URL + "kpiPerformance/getEmplAppealSolveDetail.do";
	public static String getEmplScoreAppealSolveDetail = BASE_URL
			+ "kpiPerformance/getEmplScoreAppealSolveDetail.do";
	public static String getDepartAppealSolveDetail = BASE_URL + "kpiPerformance/getDepartAppealSolveDetail.do";
	public static String getDepartAppealDetail = BASE_URL + "kpiPerformance/getDepartAppealDetail.do";
	/**
	 * This name and its Try twin use "Manage" while most neighbours use "Manger". The path text
	 * after the controller segment repeats the field name, so the spelling has to stay as it is.
	 */
	public static String getPerforManageEvalueRate = BASE_URL + "kpiPerformance/getPerforManageEvalueRate.do";
	public static String getPerforManageTryEvalueRate = BASE_URL
			+ "kpiPerformance/getPerforManageTryEvalueRate.do";
	public static String addDepartAppeal = BASE_URL + "kpiPerformance/addDepartAppeal.do";
	public static String updateDepartAppeal = BASE_URL + "kpiPerformance/updateDepartAppeal.do";
	public static String addEmplScoreAppeal = BASE_URL + "kpiPerformance/addEmplScoreAppeal.do";
	public static String addEmplAppeal = BASE_URL + "kpiPerformance/addEmplAppeal.do";
	public static String updateEmplScoreAppeal = BASE_URL + "kpiPerformance/updateEmplScoreAppeal.do";
	public static String updateEmplAppeal = BASE_URL + "kpiPerformance/updateEmplAppeal.do";
	public static String insertEmplScoreAppealSolve = BASE_URL + "kpiPerformance/insertEmplScoreAppealSolve.do";
	public static String insertDepartAppealSolve = BASE_URL + "kpiPerformance/insertDepartAppealSolve.do";
	public static String insertEmplAppealSolve = BASE_URL + "kpiPerformance/insertEmplAppealSolve.do";
	/**
	 * "Mangert" here and in the three fields below is part of the requested path. Renaming the
	 * Java field leaves the URL unchanged, but editing the string does not.
	 */
	public static String receivePerforMangertDepartNoticeCheck = BASE_URL
			+ "kpiPerformance/receivePerforMangertDepartNoticeCheck.do";
	public static String receivePerforMangertEmplNoticeCheck = BASE_URL
			+ "kpiPerformance/receivePerforMangertEmplNoticeCheck.do";
	public static String deletePerforMangertDepartNotice = BASE_URL
			+ "kpiPerformance/deletePerforMangertDepartNotice.do";
	public static String deletePerforMangertEmplNotice = BASE_URL
			+ "kpiPerformance/deletePerforMangertEmplNotice.do";
	public static String getDepartEmplAppealList = BASE_URL
			+ "kpiPerformance/getDepartEmplAppealList.do";
	public static String getPerforMangerCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerCheckEvaluateDetail.do";
	public static String getPerforMangerLeaderCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerLeaderCheckEvaluateDetail.do";
	public static String getPerforMangerTryCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryCheckEvaluateDetail.do";
	public static String getPerforMangerTryLeaderCheckEvaluateDetail = BASE_URL
			+ "kpiPerformance/getPerforMangerTryLeaderCheckEvaluateDetail.do";
	public static String getPerforMangerTryEvaluateTargetLibList = BASE_URL
			+ "kpiPerformance/getPerforMangerTryEvaluateTargetLibList.do";
	public static String getPerforMangerEvaluateTargetLibList = BASE_URL
			+ "kpiPerformance/getPerforMangerEvaluateTargetLibList.do";
	public static String getDepartAppealList = BASE_URL + "kpiPerformance/getDepartAppealList.do";
	public static String getDepartCheckNoticeList = BASE_URL + "kpiPerformance/getDepartCheckNoticeList.do";
	public static String getEmplCheckNoticeList = BASE_URL + "kpiPerformance/getEmplCheckNoticeList.do";
	public static String getEmplCheckAuditSearchList = BASE_URL + "kpiPerformance/getEmplCheckAuditSearchList.do";
	public static String getAssessInterviewList = BASE_URL + "kpiPerformance/getAssessInterviewList.do";
	public static String getAssessInterviewDetail = BASE_URL + "kpiPerformance/getAssessInterviewDetail.do";
	public static String getEmplCheckInterviewDetail = BASE_URL
			+ "kpiPerformance/getEmplCheckInterviewDetail.do";
	public static String deleteAssessInterview = BASE_URL + "kpiPerformance/deleteAssessInterview.do";
	public static String updateAssessInterviewState = BASE_URL
			+ "kpiPerformance/updateAssessInterviewState.do";
	public static String addAssessInterview = BASE_URL + "kpiPerformance/addAssessInterview.do";
	public static String updateAssessInterview = BASE_URL + "kpiPerformance/updateAssessInterview.do";
	public static String saveAssessInterviewFeedBack = BASE_URL
			+ "kpiPerformance/saveAssessInterviewFeedBack.do";
	public static String addEmplCheckInterview = BASE_URL + "kpiPerformance/addEmplCheckInterview.do";
	public static String getCheckList = BASE_URL + "kpiPerformance/getCheckList.do";
	public static String getAssessInterviewRecordList = BASE_URL
			+ "kpiPerformance/getAssessInterviewRecordList.do";
	public static String getMyDepartAppealList = BASE_URL + "kpiPerformance/getMyDepartAppealList.do";
	public static String getCompanyEmplAppealList = BASE_URL + "kpiPerformance/getCompanyEmplAppealList.do";
	public static String getEmplAppealDetail = BASE_URL + "kpiPerformance/getEmplAppealDetail.do";
	public static String getEmplScoreAppealDetail = BASE_URL + "kpiPerformance/getEmplScoreAppealDetail.do";
	public static String insertPerforMangerCheckEvaluate = BASE_URL
			+ "kpiPerformance/insertPerforMangerCheckEvaluate.do";
	public static String insertPerforMangerTryCheckEvaluate = BASE_URL
			+ "kpiPerformance/insertPerforMangerTryCheckEvaluate.do";
	public static String getPerforEmplInfoByID = BASE_URL + "kpiPerformance/getPerforEmplInfoByID.do";
	public static String updatePerforMangerCheckEvaluate = BASE_URL
			+ "kpiPerformance/updatePerforMangerCheckEvaluate.do";
	public static String updatePerforMangerTryCheckEvaluate = BASE_URL
			+ "kpiPerformance/updatePerforMangerTryCheckEvaluate.do";
	public static String getMyEmplAppealList = BASE_URL + "kpiPerformance/getMyEmplAppealList.do";
	public static String getEmplScoreAppealList = BASE_URL + "kpiPerformance/getEmplScoreAppealList.do";

	// 绩效结束

	// 人力资源系统开始
	public static String addEmplAbnormalMove = BASE_URL + "workFlow_NewZR/addEmplAbnormalMove.do";
	/**
	 * Most fields in this section sit under the workFlow_NewZR controller. A few exceptions below
	 * use other controllers despite the section heading, so check the segment before copying a
	 * neighbour as a template.
	 */
	public static String updateEmplAbnormalMove = BASE_URL + "workFlow_NewZR/updateEmplAbnormalMove.do";
	public static String getEmplAbnormalMoveDetail = BASE_URL + "workFlow_NewZR/getEmplAbnormalMoveDetail.do";
	public static String getPositionLevelAdjustDetail = BASE_URL
			+ "workFlow_NewZR/getPositionLevelAdjustDetail.do";
	public static String getSalaryAdjustDetail = BASE_URL + "workFlow_NewZR/getSalaryAdjustDetail.do";
	public static String getSalaryDetailByEmplID = BASE_URL + "workFlow_NewZR/getSalaryDetailByEmplID.do";
	public static String getSalaryWelfareStandardSetDetail = BASE_URL
			+ "workFlow_NewZR/getSalaryWelfareStandardSetDetail.do";
	/**
	 * This detail call goes to the Recruitment controller, not workFlow_NewZR.
	 */
	public static String getPositionLevelConfirmDetail = BASE_URL + "Recruitment/getPositionLevelConfirmDetail.do";
	public static String addEmplBorrowTransfer = BASE_URL + "workFlow_NewZR/addEmplBorrowTransfer.do";
	public static String updateEmplBorrowTransfer = BASE_URL + "workFlow_NewZR/updateEmplBorrowTransfer.do";
	public static String getEmplBorrowTransferDetail = BASE_URL + "workFlow_NewZR/getEmplBorrowTransferDetail.do";
	public static String addStopInternship = BASE_URL + "workFlow_NewZR/addStopInternship.do";
	public static String updateStopInternship = BASE_URL + "workFlow_NewZR/updateStopInternship.do";
	public static String addTrainLecturerRecommend = BASE_URL + "workFlow_NewZR/addTrainLecturerRecommend.do";
	public static String updateTrainLecturerRecommend = BASE_URL
			+ "workFlow_NewZR/updateTrainLecturerRecommend.do";
	/**
	 * This add and update pair sits in the human resources section but targets kpiPerformance, the
	 * same controller as the appeal calls above.
	 */
	public static String addEstimateAppeal = BASE_URL + "kpiPerformance/addEstimateAppeal.do";
	public static String updateEstimateAppeal = BASE_URL + "kpiPerformance/updateEstimateAppeal.do";
	public static String addCourseDevelop = BASE_URL + "workFlow_NewZR/addCourseDevelop.do";
	public static String updateCourseDevelop = BASE_URL + "workFlow_NewZR/updateCourseDevelop.do";
	public static String getTlaAllowanceSendDetail = BASE_URL + "workFlow_NewZR/getTlaAllowanceSendDetail.do";
	public static String addTlaAllowanceSend = BASE_URL + "workFlow_NewZR/addTlaAllowanceSend.do";
	public static String updateTlaAllowanceSend = BASE_URL + "workFlow_NewZR/updateTlaAllowanceSend.do";
	public static String addTryEmplNotPass = BASE_URL + "workFlow_NewZR/addTryEmplNotPass.do";
	public static String updateTryEmplNotPass = BASE_URL + "workFlow_NewZR/updateTryEmplNotPass.do";
	public static String getSingleAwardDetail = BASE_URL + "workFlow_NewZR/getSingleAwardDetail.do";
	public static String getExcellentEmplPositionSalaryDetail = BASE_URL
			+ "workFlow_NewZR/getExcellentEmplPositionSalaryDetail.do";
	public static String getEmplInsideRecommendBonusDetail = BASE_URL
			+ "workFlow_NewZR/getEmplInsideRecommendBonusDetail.do";
	public static String getStrategyPromotionAllowanceDetail = BASE_URL
			+ "workFlow_NewZR/getStrategyPromotionAllowanceDetail.do";
	public static String addStrategyPromotionAllowance = BASE_URL
			+ "workFlow_NewZR/addStrategyPromotionAllowance.do";
	public static String updateStrategyPromotionAllowance = BASE_URL
			+ "workFlow_NewZR/updateStrategyPromotionAllowance.do";
	public static String getGoOutApplyDetail = BASE_URL + "workFlow_NewZR/getGoOutApplyDetail.do";
	public static String getDepartNewCreateDetail = BASE_URL + "workFlow_NewZR/getDepartNewCreateDetail.do";
	public static String getTrainLecturerAllowanceDetail = BASE_URL
			+ "workFlow_NewZR/getTrainLecturerAllowanceDetail.do";
	public static String getEmplTurnZNoSkillDetail = BASE_URL + "workFlow_NewZR/getEmplTurnZNoSkillDetail.do";
	public static String getEmplTurnZSkillDetail = BASE_URL + "workFlow_NewZR/getEmplTurnZSkillDetail.do";

	/**
	 * This field and the next use the job and signManage controllers, each under the same BASE_URL
	 * prefix.
	 */
	public static String getMyPositionDescripDetail = BASE_URL + "job/getMyPositionDescripDetail.do";
	public static String getOverTimeCountDetail = BASE_URL + "signManage/getOverTimeCountDetail.do";
	public static String searchTeacherLeadsApprentice = BASE_URL
			+ "workFlow_NewZR/searchTeacherLeadsApprentice.do";
	public static String searchTryCheck = BASE_URL + "workFlow_NewZR/searchTryCheck.do";
	public static String addEmplTurnZNoSkill = BASE_URL + "workFlow_NewZR/addEmplTurnZNoSkill.do";
	public static String updateEmplTurnZNoSkill = BASE_URL + "workFlow_NewZR/updateEmplTurnZNoSkill.do";
	public static String addEmplTurnZSkill = BASE_URL + "workFlow_NewZR/addEmplTurnZSkill.do";
	public static String updateEmplTurnZSkill = BASE_URL + "workFlow_NewZR/updateEmplTurnZSkill.do";
	public static String getOnLinePositionRecommendDetail = BASE_URL
			+ "workFlow_NewZR/getOnLinePositionRecommendDetail.do";
	public static String getExcellentEmplDetail = BASE_URL + "workFlow_NewZR/getExcellentEmplDetail.do";
	
	
	/**
	 * The Cx overtime detail, add and update paths form one workFlow_NewZR group, separate from
	 * getOverTimeCountDetail under signManage.
	 */
	public static String getOverTimeCxDetail = BASE_URL + "workFlow_NewZR/getOverTimeCxDetail.do";
	public static String addOverTimeCx = BASE_URL + "workFlow_NewZR/addOverTimeCx.do";
	public static String updateOverTimeCx = BASE_URL + "workFlow_NewZR/updateOverTimeCx.do";
	
	
	
	public static String addOnLinePositionRecommend = BASE_URL + "workFlow_NewZR/addOnLinePositionRecommend.do";
	public static String updateOnLinePositionRecommend = BASE_URL
			+ "workFlow_NewZR/updateOnLinePositionRecommend.do";
	public static String addExcellentEmpl = BASE_URL + "workFlow_NewZR/addExcellentEmpl.do";
	public static String updateEmplInsideRecommendBonus = BASE_URL
			+ "workFlow_NewZR/updateEmplInsideRecommendBonus.do";
	public static String addEmplInsideRecommendBonus = BASE_URL + "workFlow_NewZR/addEmplInsideRecommendBonus.do";
	public static String addExcellentEmplPositionSalary = BASE_URL
			+ "workFlow_NewZR/addExcellentEmplPositionSalary.do";
	public static String updateExcellentEmpl = BASE_URL + "workFlow_NewZR/updateExcellentEmpl.do";
	public static String updateExcellentEmplPositionSalary = BASE_URL
			+ "workFlow_NewZR/updateExcellentEmplPositionSalary.do";
	public static String getDepartNameChangeDetail = BASE_URL + "workFlow_NewZR/getDepartNameChangeDetail.do";
	public static String addDepartNameChange = BASE_URL + "workFlow_NewZR/addDepartNameChange.do";
	public static String updateDepartNameChange = BASE_URL + "workFlow_NewZR/updateDepartNameChange.do";
	public static String getLineMonitorPromoteCheckDetail = BASE_URL
			+ "workFlow_NewZR/getLineMonitorPromoteCheckDetail.do";
	public static String getIncentiveProgramList = BASE_URL + "workFlow_NewZR/getIncentiveProgramList.do";
	public static String getTrainList = BASE_URL + "workFlow_NewZR/getTrainList.do";
	public static String addSingleAward = BASE_URL + "workFlow_NewZR/addSingleAward.do";
	public static String updateSingleAward = BASE_URL + "workFlow_NewZR/updateSingleAward.do";
	public static String addTrainLecturerAllowance = BASE_URL + "workFlow_NewZR/addTrainLecturerAllowance.do";
	public static String updateTrainLecturerAllowance = BASE_URL
			+ "workFlow_NewZR/updateTrainLecturerAllowance.do";
	public static String searchTeacherLeadsInfo = BASE_URL + "workFlow_NewZR/searchTeacherLeadsInfo.do";
	public static String addStudentScoreCalc = BASE_URL + "workFlow_NewZR/addStudentScoreCalc.do";
	public static String updateStudentScoreCalc = BASE_URL + "workFlow_NewZR/updateStudentScoreCalc.do";
	public static String updateTeacherScoreCalc = BASE_URL + "workFlow_NewZR/updateTeacherScoreCalc.do";
	public static String addTeacherScoreCalc = BASE_URL + "workFlow_NewZR/addTeacherScoreCalc.do";
	/**
	 * This is one of only two upper-case names in the class, and neither mirrors its server method
	 * name. Like PERFORLIST_URL it uses the performance controller, not kpiPerformance. It is
	 * declared last but is still initialized after BASE_URL, because static fields are set in
	 * textual order.
	 */
	public static String PERFORDETAIL_URL = BASE_URL + "performance/getMyPerformanceDetail.do";

}
