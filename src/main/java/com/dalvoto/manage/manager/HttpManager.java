package com.dalvoto.manage.manager;

/**
 * Holds every server endpoint as a public static string. None of the fields is final, so any class
 * can overwrite one, and that change affects only that field, not the others built from the same
 * prefix.
 */
public class HttpManager {

    private static HttpManager httpManager;

    /**
     * Relative path with no scheme or host, so callers must put the server origin in front of
     * every value built from it. It must start and end with a slash, because each endpoint below
     * is appended with no separator: LOGIN_URL becomes "/DalvoToHRServer/login/login.do". The
     * other fields copy this value once, when the class is initialised, so assigning BASE_URL
     * later leaves all of them on the old prefix. It must also stay declared above them, since
     * reading it by simple name before its declaration does not compile.
     */
    public static String BASE_URL = "/DalvoToHRServer/";
     /**
      * Unlike BASE_URL this one is absolute, with scheme, host and port. It ends with a slash so
      * an image path can be appended directly.
      */
     public static String IMAGES_URL = "http://192.168.1.187:806/";//图片下载地址
    /**
     * Absolute address of an outside weather query; it is not built from BASE_URL and does not
     * follow a change to it.
     */
    public static String AIR_URL = "http://apicloud.mob.com/v1/weather/query";
    /**
     * Absolute like AIR_URL and likewise independent of BASE_URL.
     */
    public static String WECHAT_URL = "http://apicloud.mob.com/wx/article/search";

    //更新地址
    public static String apk_URL = "/Dowlond/HOfficeGroup.apk";

    //登录模块
    public static String LOGIN_URL = BASE_URL + "login/login.do";
    /**
     * Path segments are sent exactly as written, so spellings such as getVerson must match the
     * server. Correcting the string alone would change the path that is requested.
     */
    public static String getVerson = BASE_URL + "login/getVerson.do";
    public static String forget_URL = BASE_URL + "login/forget.do";
    public static String sendCode_URL = BASE_URL + "login/sendCode.do";
    public static String judgeIsRegisterCompany = BASE_URL + "login/judgeIsRegisterCompany.do";
    public static String judgeIsRegister = BASE_URL + "login/judgeIsRegister.do";
    public static String getOperationManual = BASE_URL + "login/getOperationManual.do";
    //框架模块
    public static String GETMENULIST_URL = BASE_URL + "framework/getMeunListByToken.do";
    public static String GETUSERMENULIST_URL = BASE_URL+"framework/getUserMenuList.do";
    public static String GETUSEROTHERMENULIST_URL = BASE_URL+"framework/getUserOtherMenuList.do";
    public static String SAVECUSTOMMENUS = BASE_URL+"framework/saveCustomMenus.do";
    public static String getSearchMeunList = BASE_URL + "framework/getSearchMeunList.do";
    //工作模块
    public static String UPDATEPWD_URL = BASE_URL + "login/updatePwd.do";
    public static String PLANLIST_URL = BASE_URL + "work/getWorkPlanList.do";
    public static String PLANCOUNTLIST_URL = BASE_URL + "work/getWorkPlanCountList.do";
    public static String PLANCOUNTLISTBYPERSON_URL = BASE_URL + "work/getWorkPlanCountListByPerson.do";
    public static String PLANDETAIL_URL = BASE_URL + "work/getWorkPlanDetail.do";
    public static String PLANEXECUTE_URL = BASE_URL + "work/getExecuteList.do";
    public static String ADDEVALUATE_URL = BASE_URL + "work/saveWorkEvaluate.do";
    public static String EVALUATELIST_URL = BASE_URL + "work/getEvaluateList.do";
    /**
     * Points to the same work/saveLike.do endpoint as SUMMARYLIKECOUNT_URL. The two are separate
     * fields, so changing one leaves the other unchanged.
     */
    public static String ADDLIKECOUNT_URL = BASE_URL + "work/saveLike.do";
    public static String ADDPLAN_URL = BASE_URL + "work/saveWorkPlan.do";
    public static String FEEDBACK_URL = BASE_URL + "work/saveWorkFeedBack.do";
    /**
     * A separate endpoint from FEEDBACK_URL (saveWorkFeedBackNoImg.do), not a flag on the same
     * one.
     */
    public static String FEEDBACKNOIMAGE_URL = BASE_URL + "work/saveWorkFeedBackNoImg.do";
    public static String USERLIST_URL = BASE_URL + "work/getUserList.do";
    /**
     * These two and UserList_URL use the workFlow/ controller, not work/.
     */
    public static String getSearchApproveUserList = BASE_URL + "workFlow/getSearchApproveUserList.do";
    public static String getApproveUserList = BASE_URL + "workFlow/getApproveUserList.do";
    public static String UserList_URL = BASE_URL + "workFlow/getAppUserList.do";
    public static String WORKSUMLIST_URL = BASE_URL + "work/getMyWorkSummaryList.do";
    public static String ADDSUMMARY_URL = BASE_URL + "work/saveWorkSummary.do";
    public static String LOOKSUMMARTDETAIL_URL = BASE_URL + "work/getWorkSummaryDetail.do";
    /**
     * Same endpoint as ADDLIKECOUNT_URL; keep both in step if the path moves.
     */
    public static String SUMMARYLIKECOUNT_URL = BASE_URL + "work/saveLike.do";
    public static String WORKSUMCOUNTLIST_URL = BASE_URL + "work/getWorkSummaryList.do";
    public static String WORKSUMCOUNTLIST_ALL_URL = BASE_URL + "work/getWorkSummaryCountList.do";
    public static String WORKSUMCOUNTLIST_DEPT_URL = BASE_URL + "work/getWorkSummaryCountListByPerson.do";
    public static String LOOKATTACH_URL = BASE_URL + "work/getAttachList.do";
    public static String removeAttachmentByID = BASE_URL + "work/removeAttachmentByID.do";

    //我的人事
    public static String GETEMPLEELIST_URL = BASE_URL + "humanManage/getEmplList.do";
    /**
     * From here on, paths use either hr_Employee/, humanManage/ or ReportManagement/ as the
     * controller. The prefix is part of each path, and an endpoint name under one controller does
     * not reach the same-named one under another.
     */
    public static String getHRPositionEmplLeaveEntryReportList = BASE_URL + "hr_Employee/getHRPositionEmplLeaveEntryReportList.do";
    public static String getEmployeeQuitManageReportList = BASE_URL + "hr_Employee/getEmployeeQuitManageReportList.do";
    public static String getHRPositionEmplLeaveEntryReportDetail = BASE_URL + "hr_Employee/getHRPositionEmplLeaveEntryReportDetail.do";
    public static String getOutsourcerTurnoverList = BASE_URL + "hr_Employee/getOutsourcerTurnoverList.do";
    public static String getGroupEmplArchivesSearchList = BASE_URL + "ReportManagement/getGroupEmplArchivesSearchList.do";
    public static String getCompanyEmplStatisticsList = BASE_URL + "hr_Employee/getCompanyEmplStatisticsList.do";
    public static String getWagesApproveList = BASE_URL + "humanManage/getWagesApproveList.do";//绩效工资审批
    /**
     * The "Detial" spelling is part of the server path, here and in the certificate detail
     * endpoints further down, and must stay as written.
     */
    public static String getWagesApproveDetial = BASE_URL + "humanManage/getWagesApproveDetial.do";//绩效工资审批详情

    public static String GETEMPL_URL = BASE_URL + "humanManage/getEmplDetailById.do";
    public static String getIsEmplAddressbook = BASE_URL + "hr_Employee/getIsEmplAddressbook.do";
    public static String getAddressBookList = BASE_URL + "hr_Employee/getAddressBookList.do";
    public static String ProbationEmployeeDetail = BASE_URL + "hr_Employee/getProbationEmployeeDetailByID.do";
    public static String saveEmplLeaveReason = BASE_URL + "hr_Employee/saveEmplLeaveReason.do";

    public static String UPDATEEMPL_URL = BASE_URL + "humanManage/updateEmplInfor.do";
    public static String UPDATEEMPLIMG_URL = BASE_URL + "humanManage/updateEmplInforImg.do";
    public static String EMPLEDULIST_URL = BASE_URL + "humanManage/getEducateList.do";
    public static String EMPLEDUDETAIL_URL = BASE_URL + "humanManage/myEducateDetail.do";
    public static String EMPLEDUDEADD_URL = BASE_URL + "humanManage/saveMyEducate.do";
    public static String EMPLEDUUPDATE_URL = BASE_URL + "humanManage/updateMyEducate.do";

    public static String EMPLWORKLIST_URL = BASE_URL + "humanManage/getWorkExpList.do";
    public static String EMPLWORKDETAIL_URL = BASE_URL + "humanManage/getWorkExpDetail.do";
    public static String EMPLWORKADD_URL = BASE_URL + "humanManage/saveMyWorkExp.do";
    public static String EMPLWORKUPDATE_URL = BASE_URL + "humanManage/updateWorkExp.do";

    public static String EMPLPROJECTLIST_URL = BASE_URL + "humanManage/getProjectList.do";
    public static String EMPLPROJECTETAIL_URL = BASE_URL + "humanManage/myProjectDetail.do";
    public static String EMPLPROJECTADD_URL = BASE_URL + "humanManage/saveMyProject.do";
    public static String EMPLPROJECTUPDATE_URL = BASE_URL + "humanManage/updateProject.do";

    public static String EMPLSKILLLIST_URL = BASE_URL + "humanManage/getSkillList.do";
    public static String EMPLSkillDETAIL_URL = BASE_URL + "humanManage/getSkillDetail.do";
    public static String EMPLSKILLADD_URL = BASE_URL + "humanManage/saveMySkill.do";
    public static String EMPLSKILLUPDATE_URL = BASE_URL + "humanManage/updateSkill.do";

    public static String EMPLSOCIALLIST_URL = BASE_URL + "humanManage/getSocietyList.do";
    public static String EMPLSOCIALDETAIL_URL = BASE_URL + "humanManage/getSocietyDetail.do";
    public static String EMPLSOCIALADD_URL = BASE_URL + "humanManage/saveMySociety.do";
    public static String EMPLSOCIALUPDATE_URL = BASE_URL + "humanManage/updateSociety.do";

    public static String EMPLREWARDLIST_URL = BASE_URL + "humanManage/getRewardList.do";
    public static String EMPLREWARDDETAIL_URL = BASE_URL + "humanManage/getRewardDetail.do";
    public static String EMPLREWARDADD_URL = BASE_URL + "humanManage/saveMyReward.do";
    public static String EMPLREWARDUPDATE_URL = BASE_URL + "humanManage/updateReward.do";
    public static String getPromotionPositionRecordList = BASE_URL + "hr_Employee/getPromotionPositionRecordList.do";
    public static String getPromotionPositionRecordDetailByID = BASE_URL + "hr_Employee/getPromotionPositionRecordDetailByID.do";
    public static String updatePromotionPositionRecord = BASE_URL + "hr_Employee/updatePromotionPositionRecord.do";
    public static String savePromotionPositionRecord = BASE_URL + "hr_Employee/savePromotionPositionRecord.do";
    public static String getQualificationCertificateInfoList = BASE_URL + "hr_Employee/getQualificationCertificateInfoList.do";
    public static String getQualificationCertificateInfoDetial = BASE_URL + "hr_Employee/getQualificationCertificateInfoDetial.do";
    public static String saveQualificationCertificateInfo = BASE_URL + "hr_Employee/saveQualificationCertificateInfo.do";
    public static String updateQualificationCertificateInfo = BASE_URL + "hr_Employee/updateQualificationCertificateInfo.do";
    public static String getHonorCertificateList = BASE_URL + "hr_Employee/getHonorCertificateList.do";
    public static String getHonorCertificateDetial = BASE_URL + "hr_Employee/getHonorCertificateDetial.do";
    public static String saveHonorCertificate = BASE_URL + "hr_Employee/saveHonorCertificate.do";
    public static String updateHonorCertificate = BASE_URL + "hr_Employee/updateHonorCertificate.do";

    public static String EMPLTRANSFERLIST_URL = BASE_URL + "humanManage/getTransferList.do";
    public static String EMPLTRANSFERDETAIL_URL = BASE_URL + "humanManage/getTransferDetail.do";
    public static String EMPLTRANSFERADD_URL = BASE_URL + "humanManage/saveTransfer.do";
    public static String EMPLTRANSFERUPDATE_URL = BASE_URL + "humanManage/updateTransfer.do";
    /**
     * A separate endpoint from EMPLTRANSFERADD_URL (saveTransfer.do); the trailing 1 is part of
     * the server path.
     */
    public static String EMPLTRANSFER1_URL = BASE_URL + "humanManage/saveTransfer1.do";

    /**
     * "getJobTileList" is the server path as written and differs from the JobTitle spelling used
     * by the neighbouring endpoints.
     */
    public static String EMPLJOBTITLELIST_URL = BASE_URL + "humanManage/getJobTileList.do";
    public static String EMPLJOBTITLEDETAIL_URL = BASE_URL + "humanManage/getJobTitleDetail.do";
    public static String EMPLJOBTITLEADD_URL = BASE_URL + "humanManage/saveJobTitle.do";
    public static String EMPLJOBTITLEUPDATE_URL = BASE_URL + "humanManage/updateJobTitle.do";

    public static String get_RS_AccidentInsuranceList = BASE_URL + "hr_Employee/get_RS_AccidentInsuranceList.do";
    public static String save_RS_AccidentInsurance = BASE_URL + "hr_Employee/save_RS_AccidentInsurance.do";
    public static String update_RS_AccidentInsurance = BASE_URL + "hr_Employee/update_RS_AccidentInsurance.do";
    public static String get_RS_AccidentInsuranceDetail = BASE_URL + "hr_Employee/get_RS_AccidentInsuranceDetail.do";

    public static String get_RS_OccupationalDiseaseList = BASE_URL + "hr_Employee/get_RS_OccupationalDiseaseList.do";
    public static String save_RS_OccupationalDisease = BASE_URL + "hr_Employee/save_RS_OccupationalDisease.do";
    public static String update_RS_OccupationalDisease = BASE_URL + "hr_Employee/update_RS_OccupationalDisease.do";
    public static String get_RS_OccupationalDiseaseDetail = BASE_URL + "hr_Employee/get_RS_OccupationalDiseaseDetail.do";

    public static String getWagesAdjustDetailById = BASE_URL + "humanManage/getWagesAdjustDetailById.do";

    //头部人数统计
    public static String EMPLCOUNTLIST_URL = BASE_URL + "humanManage/getEmplCountByToken.do";
    public static String getCoreTalentList = BASE_URL + "hr_Employee/getCoreTalentList.do";
    public static String sevenDaysPassingRateStatement = BASE_URL + "hr_Employee/sevenDaysPassingRateStatement.do";
    public static String getEmployeeTryPostRecordList = BASE_URL + "hr_Employee/getEmployeeTryPostRecordList.do";
    public static String employeeDimissionRateStatement = BASE_URL + "hr_Employee/employeeDimissionRateStatement.do";
    public static String dimissionForecastStatistics = BASE_URL + "hr_Employee/dimissionForecastStatistics.do";
    public static String getDepartAnnualEmplLeaveReportList = BASE_URL + "hr_Employee/getDepartAnnualEmplLeaveReportList.do";
    public static String getHRLeaveReasonReportList = BASE_URL + "hr_Employee/getHRLeaveReasonReportList.do";
    public static String getEmployeeDimissionRateDetailList = BASE_URL + "hr_Employee/getEmployeeDimissionRateDetailList.do";
    /**
     * Same method name as EMPLCOUNTLIST_URL, but under ReportManagement rather than humanManage,
     * so the two reach different controllers and are not interchangeable.
     */
    public static String getEmplCountByToken = BASE_URL + "ReportManagement/getEmplCountByToken.do";
    public static String EMPLCOUNTDETAIL_URL = BASE_URL + "humanManage/getEmplListByType.do";
    public static String getPositionSalaryStrategyApproveDetail = BASE_URL + "humanManage/getPositionSalaryStrategyApproveDetail.do";
    /**
     * Likewise differs from EMPLCOUNTDETAIL_URL only in the controller segment.
     */
    public static String getEmplListByType = BASE_URL + "ReportManagement/getEmplListByType.do";

    //我的薪资
    public static String GETMYWAGESLIST_URL = BASE_URL + "humanManage/getWagesList.do";
    public static String GETMYWAGESDETAIL_URL = BASE_URL + "humanManage/getWagesDetailById.do";
    public static String getPaySlipEnquiry = BASE_URL + "humanManage/getPaySlipEnquiry.do";
    public static String getWagesApprove = BASE_URL + "humanManage/getWagesApprove.do";

    //员工福利
    public static String getEmplWelfareList = BASE_URL + "hr_Employee/getEmplWelfareList.do";
    public static String add_EmplWelfare = BASE_URL + "hr_Employee/add_EmplWelfare.do";
    public static String update_EmplWelfare = BASE_URL + "hr_Employee/update_EmplWelfare.do";
    public static String getEmplWelfareTypeList = BASE_URL + "hr_Employee/getEmplWelfareTypeList.do";
    public static String get_EmplWelfareDetail = BASE_URL + "hr_Employee/get_EmplWelfareDetail.do";
    public static String delete_EmplWelfare = BASE_URL + "hr_Employee/delete_EmplWelfare.do";
    public static String approve_EmplWelfare = BASE_URL + "hr_Employee/approve_EmplWelfare.do";
    public static String get_EmplWelfare_chartViewStatisticsList = BASE_URL + "hr_Employee/get_EmplWelfare_chartViewStatisticsList.do";
    public static String get_EmplWelfare_StatisticsDetailList = BASE_URL + "hr_Employee/get_EmplWelfare_StatisticsDetailList.do";

    //人才盘点
    public static String getTalentInventorySetList = BASE_URL + "TalentTakeInventory/getTalentInventorySetList.do";
    public static String talentInventorySetAdd = BASE_URL + "TalentTakeInventory/talentInventorySetAdd.do";
    public static String talentInventorySetUpdate = BASE_URL + "TalentTakeInventory/talentInventorySetUpdate.do";
    public static String getTalentInventorySetDetail = BASE_URL + "TalentTakeInventory/getTalentInventorySetDetail.do";
    public static String talentInventorySetDelete = BASE_URL + "TalentTakeInventory/talentInventorySetDelete.do";
    public static String getTalentInventoryRemanderList = BASE_URL + "TalentTakeInventory/getTalentInventoryRemanderList.do";
    public static String cancelRemander = BASE_URL + "TalentTakeInventory/cancelRemander.do";
    public static String getTalentScratchableLatex = BASE_URL + "TalentTakeInventory/getTalentScratchableLatex.do";
    public static String getTalentScratchableLatexDetail = BASE_URL + "TalentTakeInventory/getTalentScratchableLatexDetail.do";
    public static String talentBatchStaffCareAdd = BASE_URL + "TalentTakeInventory/talentBatchStaffCareAdd.do";
    public static String getTalentCareTypeList = BASE_URL + "TalentTakeInventory/getTalentCareTypeList.do";
    public static String AddTalentEmployeeCare = BASE_URL + "TalentTakeInventory/AddTalentEmployeeCare.do";
    public static String getPotentialRecordList = BASE_URL + "TalentTakeInventory/getPotentialRecordList.do";
    public static String deletePotentialRecord = BASE_URL + "TalentTakeInventory/deletePotentialRecord.do";
    public static String deletePotential = BASE_URL + "TalentTakeInventory/deletePotential.do";
    public static String getTalentExcellentPersonsList = BASE_URL + "TalentTakeInventory/getTalentExcellentPersonsList.do";
    public static String talentExcellentPersonsDelete = BASE_URL + "TalentTakeInventory/talentExcellentPersonsDelete.do";
    public static String getExcellentPersonsRecord = BASE_URL + "TalentTakeInventory/getExcellentPersonsRecord.do";
    public static String deleteExcellentPersonsRecord = BASE_URL + "TalentTakeInventory/deleteExcellentPersonsRecord.do";

    public static String getTalentInventoryResultsSearchList = BASE_URL + "TalentTakeInventory/getTalentInventoryResultsSearchList.do";
    public static String getInventoryTitleList = BASE_URL + "TalentTakeInventory/getInventoryTitleList.do";
    public static String getTalentInventoryResultsDetail = BASE_URL + "TalentTakeInventory/getTalentInventoryResultsDetail.do";
    public static String addTalentInventoryEvaluation = BASE_URL + "TalentTakeInventory/addTalentInventoryEvaluation.do";
    public static String getTalentInventoryReportList = BASE_URL + "TalentTakeInventory/getTalentInventoryReportList.do";
    public static String getTalentInventoryStatisticList = BASE_URL + "TalentTakeInventory/getTalentInventoryStatisticList.do";
    public static String getTalentInventoryStatisticDetailList = BASE_URL + "TalentTakeInventory/getTalentInventoryStatisticDetailList.do";

    //绩效考核
    public static String getPrefMeritpayList  = BASE_URL + "Pref/getPrefMeritpayList.do";
    public static String setPerforCoach  = BASE_URL + "Pref/setPerforCoach.do";
    public static String setPerforInterview = BASE_URL + "Pref/setPerforInterview.do";
    public static String getMyPerforCoachList = BASE_URL + "Pref/getMyPerforCoachList.do";
    public static String getPerforCoachList = BASE_URL + "Pref/getPerforCoachList.do";
    public static String getPerforCoachDetail = BASE_URL + "Pref/getPerforCoachDetail.do";
    public static String getPerforInterviewList = BASE_URL + "Pref/getPerforInterviewList.do";
    public static String getMyPerforInterviewList = BASE_URL + "Pref/getMyPerforInterviewList.do";
    public static String getPerforInterviewDetail = BASE_URL + "Pref/getPerforInterviewDetail.do";

    public static String getInterviewRecordList = BASE_URL + "Pref/getInterviewRecordList.do";
    public static String setInterviewRecord = BASE_URL +"Pref/setInterviewRecord.do";
    public static String updateInterviewRecord = BASE_URL + "Pref/updateInterviewRecord.do";
}
