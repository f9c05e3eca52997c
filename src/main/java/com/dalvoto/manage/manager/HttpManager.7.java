package com.dalvoto.manage.manager;

/**
 * Static endpoint URL fields, each built from BASE_URL plus a module path,
 * covering training, email, budgeting, strategic targets, recruitment, teacher
 * apprenticeship, scoring, messaging and sign-in.
 */
public class HttpManager {
    /**
     * Every other field is built from this one during class initialization, in declaration order,
     * so it must stay the first field. An initializer above it that names it by its simple name
     * does not compile. Each endpoint copies the joined string once. Assigning BASE_URL later
     * therefore leaves every endpoint below on the old prefix. None of these fields is final, so
     * none is a compile-time constant, and any code can reassign them at runtime. The module paths
     * below have no leading slash, so this prefix's trailing slash is what separates them. For
     * example, "Train/getTrainFiles.do" becomes "/DalvoToHRServer/Train/getTrainFiles.do".
     */
    public static String BASE_URL = "" + "/DalvoToHRServer/";

    /** 培训模块全部接口 --start */
    public static String getFileStatisticsList = BASE_URL+"Train/getFileStatisticsList.do";
    public static String getFileStatisticsInforDetail = BASE_URL+"Train/getFileStatisticsInforDetail.do";
    public static String getFileStatisticsCheckRecordList = BASE_URL+"Train/getFileStatisticsCheckRecordList.do";
    public static String getTrainStatisticsList = BASE_URL+"Train/getTrainStatisticsList.do";
    public static String getTrainFiles = BASE_URL+"Train/getTrainFiles.do";
    public static String getPublicTrainFile = BASE_URL+"Train/getPublicTrainFile.do";
    public static String addTrainFile = BASE_URL+"Train/addTrainFile.do";
    public static String updateTrainFile = BASE_URL+"Train/updateTrainFile.do";
    public static String saveTrainImgFile = BASE_URL+"Train/saveTrainImgFile.do";
    public static String getFileTypes =BASE_URL+"Train/getFileTypes.do";
    public static String getTrainFileDetail=BASE_URL+"Train/getTrainFileDetail.do";
    public static String deleteTrainFile=BASE_URL+"Train/deleteTrainFile.do";
    public static String updateTrainFileState=BASE_URL+"Train/updateTrainFileState.do";
    public static String SaveHealth=BASE_URL+"Train/SaveHealth.do";
    /** 培训模块全部接口 */

    /** 邮件模块全部接口 */
    public static String zhongr_getEmailInBoxList = BASE_URL+"email/getEmailInBoxList.do";
    /**
     * The zhongr_ prefix is only on the field names; the paths under email/ do not carry it.
     */
    public static String zhongr_updateAllTagsRead = BASE_URL+"email/updateAllTagsRead.do";
    public static String zhongr_updateMarkedMail = BASE_URL+"email/updateMarkedMail.do";
    public static String zhongr_updateEmailIsDeleteByID = BASE_URL+"email/updateEmailIsDeleteByID.do";
    public static String zhongr_recoveryEmailByID = BASE_URL+"email/recoveryEmailByID.do";
    public static String zhongr_deleteEmailByID = BASE_URL+"email/deleteEmailByID.do";
    public static String zhongr_getEmailOutBoxList = BASE_URL+"email/getEmailOutBoxList.do";
    public static String zhongr_getDraftBoxList = BASE_URL+"email/getDraftBoxList.do";
    public static String zhongr_getStarMailList = BASE_URL+"email/getStarMailList.do";
    public static String zhongr_getDeletedList = BASE_URL+"email/getDeletedList.do";
    public static String zhongr_getEmailDetail = BASE_URL+"email/getEmailDetail.do";
    public static String zhongr_getOutBoxList = BASE_URL+"email/getOutBoxList.do";
    public static String zhongr_getAddressList = BASE_URL+"email/getAddressList.do";
    public static String zhongr_getEmailAttachList = BASE_URL+"email/getEmailAttachList.do";
    public static String zhongr_toSendEmail = BASE_URL+"email/toSendEmail.do";
    public static String zhongr_getEmailHomePageList = BASE_URL+"email/getEmailHomePageList.do";
    /** 邮件模块全部接口 */

    /** 预算模块全部接口 */
    public static String getBudgetCompanyYearList = BASE_URL+"budget/getBudgetCompanyYearList.do";
    public static String getBudgetCompanyYearAdjustList = BASE_URL+"budget/getBudgetCompanyYearAdjustList.do";
    public static String getCostAdjustList = BASE_URL+"budget/getCostAdjustList.do";
    /**
     * The _list suffix is only on the field name; the path ends at
     * getBudgetDepartMonthRecordList.do.
     */
    public static String getBudgetDepartMonthRecordList_list = BASE_URL+"budget/getBudgetDepartMonthRecordList.do";
    /** 预算模块全部接口 */

    /** 战略目标全部接口 */
    public static String getActionPlanList = BASE_URL+"StrategicTarget/getActionPlanList.do";
    public static String getActionPlanListDetail = BASE_URL+"StrategicTarget/getActionPlanListDetail.do";
    public static String getActionPlanType = BASE_URL+"StrategicTarget/getActionPlanType.do";
    public static String getEmplActionTaskList = BASE_URL+"StrategicTarget/getEmplActionTaskList.do";
    public static String getEmplActionTaskListDetail = BASE_URL+"StrategicTarget/getEmplActionTaskListDetail.do";
    public static String getDepartActionTaskList = BASE_URL+"StrategicTarget/getDepartActionTaskList.do";
    public static String getDepartActionTaskListDetail = BASE_URL+"StrategicTarget/getDepartActionTaskListDetail.do";
    public static String getCompanyActionTaskList = BASE_URL+"StrategicTarget/getCompanyActionTaskList.do";
    public static String getCompanyActionTaskListDetail = BASE_URL+"StrategicTarget/getCompanyActionTaskListDetail.do";
    public static String getEmplPlanRateList = BASE_URL+"StrategicTarget/getEmplPlanRateList.do";
    public static String getEmplPlanRateListDetail = BASE_URL+"StrategicTarget/getEmplPlanRateListDetail.do";
    public static String setEmplPlanRate = BASE_URL+"StrategicTarget/setEmplPlanRate.do";
    public static String getTaskPlanRateList = BASE_URL+"StrategicTarget/getTaskPlanRateList.do";
    public static String getTaskPlanRateListDetail = BASE_URL+"StrategicTarget/getTaskPlanRateListDetail.do";
    public static String setTaskPlanRate = BASE_URL+"StrategicTarget/setTaskPlanRate.do";
    public static String getDepartEmplPlanRateList = BASE_URL+"StrategicTarget/getDepartEmplPlanRateList.do";
    public static String getTargetRpsBookList = BASE_URL+"StrategicTarget/getTargetRpsBookList.do";
    public static String getTargetRpsBookListDetail = BASE_URL+"StrategicTarget/getTargetRpsBookListDetail.do";
    public static String setSignature = BASE_URL+"StrategicTarget/setSignature.do";
    /** 战略目标全部接口 */

    /** 招聘全部接口 */
    public static String getPersonnelPortraitList = BASE_URL+"Recruit/getPersonnelPortraitList.do";
    public static String getPersonnelPortraitDetail = BASE_URL+"Recruit/getPersonnelPortraitDetail.do";
    public static String setPersonnelPortrait = BASE_URL+"Recruit/setPersonnelPortrait.do";
    public static String updatePersonnelPortrait = BASE_URL+"Recruit/updatePersonnelPortrait.do";
    public static String deletePersonnelPortrait = BASE_URL+"Recruit/deletePersonnelPortrait.do";
    public static String getPositionRequireList = BASE_URL+"Recruit/getPositionRequireList.do";
    public static String getPositionRequireDetail = BASE_URL+"Recruit/getPositionRequireDetail.do";
    public static String getRecruitmentDailyArrangeList = BASE_URL+"Recruit/getRecruitmentDailyArrangeList.do";
    public static String getPositionPublishDetail = BASE_URL+"Recruit/getPositionPublishDetail.do";
    public static String getPositionCompetityArrangeDetail = BASE_URL+"Recruit/getPositionCompetityArrangeDetail.do";
    public static String setPositionCompetityArrange = BASE_URL+"Recruit/setPositionCompetityArrange.do";
    public static String updatePositionCompetityArrange = BASE_URL+"Recruit/updatePositionCompetityArrange.do";
    public static String getRecruitMeetingList = BASE_URL+"Recruit/getRecruitMeetingList.do";
    public static String getRecruitMeetingDetail = BASE_URL+"Recruit/getRecruitMeetingDetail.do";
    public static String getPositionList = BASE_URL+"Recruit/getPositionList.do";
    public static String getPositionDetail = BASE_URL+"Recruit/getPositionDetail.do";
    /**
     * This entry sits in the recruitment group but targets the performance module. Its action name
     * differs from the field name, so the request is decided by the path, not by what the field is
     * called.
     */
    public static String getScoreItemDetail =BASE_URL+"performance/getPerforTargetDetail.do";
    public static String setRecruitMeeting =BASE_URL+"Recruit/setRecruitMeeting.do";
    public static String updateRecruitMeeting =BASE_URL+"Recruit/updateRecruitMeeting.do";
    public static String deleteRecruitMeeting =BASE_URL+"Recruit/deleteRecruitMeeting.do";
    public static String getDepartDetail =BASE_URL+"Recruit/getDepartDetail.do";
    public static String setMeetingCompetityNotice =BASE_URL+"Recruit/setMeetingCompetityNotice.do";
    public static String getMeetingCompetityNoticeList =BASE_URL+"Recruit/getMeetingCompetityNoticeList.do";
    public static String getMyMeetingCompetityNoticeList =BASE_URL+"Recruit/getMyMeetingCompetityNoticeList.do";
    /**
     * The path begins with deletet and the field name matches it; both must stay in step with the
     * server route.
     */
    public static String deletetMeetingCompetityNotice=BASE_URL+"Recruit/deletetMeetingCompetityNotice.do";
    public static String turnEmplyoeeToWillEntry=BASE_URL+"Recruit/turnEmplyoeeToWillEntry.do";
    /** 招聘全部接口 */

    /**招聘录用 */
    public static String getRecruitmentdemandMain= BASE_URL+"Recruitment/getRecruitmentdemandMain.do";
    public static String getRecruitmentdemandMix=BASE_URL+"Recruitment/getRecruitmentdemandMix.do";
    public static String getApplieEmailList=BASE_URL+"Recruitment/getApplieEmailList.do";
    public static String getApplicantInBoxList=BASE_URL+"Recruitment/getApplicantInBoxList.do";

    public static String getResumeCheckList=BASE_URL+"Recruitment/getResumeCheckList.do";
    /**
     * Each path is sent exactly as spelled, so its wording and case must match the server's route.
     * Spellings such as Detial, Mange, Competity and Emplyoee are part of the route, and changing
     * them in the string changes which action is requested.
     */
    public static String getApplieEmailDetial=BASE_URL+"Recruitment/getApplieEmailDetial.do";

    public static String updateResumeDeliveryTagStateByID=BASE_URL+"Recruitment/updateResumeDeliveryTagStateByID.do";
    public static String getLabelChangeRecord=BASE_URL+"Recruitment/getLabelChangeRecord.do";
    public static String addResumelPushRecord=BASE_URL+"Recruitment/addResumelPushRecord.do";

    public static String getMyParticipationActivityList=BASE_URL+"Recruitment/getMyParticipationActivityList.do";
    public static String getMyParticipationActivity=BASE_URL+"Recruitment/getMyParticipationActivity.do";

    public static String getInterviewMangeList=BASE_URL+"Recruitment/getInterviewMangeList.do";
    public static String getInterviewMangeDetial=BASE_URL+"Recruitment/getInterviewMangeDetial.do";
    public static String getInterviewMangeNoticeList=BASE_URL+"Recruitment/getInterviewMangeNoticeList.do";
    public static String getInterviewMangeNoticeDetial=BASE_URL+"Recruitment/getInterviewMangeNoticeDetial.do";
    public static String getInterviewMangeMonitoringList=BASE_URL+"Recruitment/getInterviewMangeMonitoringList.do";
    public static String getInterviewMangeMonitoring=BASE_URL+"Recruitment/getInterviewMangeMonitoring.do";

    public static String getInterviewMangeMyWaitList=BASE_URL+"Recruitment/getInterviewMangeMyWaitList.do";
    public static String getInterviewMangeMyWaitDetial=BASE_URL+"Recruitment/getInterviewMangeMyWaitDetial.do";
    public static String getInterviewMangeScoreList=BASE_URL+"Recruitment/getInterviewMangeScoreList.do";
    public static String getInterviewMangeScoreDetial=BASE_URL+"Recruitment/getInterviewMangeScoreDetial.do";
    public static String getInterviewMangeRecordList=BASE_URL+"Recruitment/getInterviewMangeRecordList.do";
    public static String getInterviewMangeRecordByCandidateID=BASE_URL+"Recruitment/getInterviewMangeRecordByCandidateID.do";
    public static String getInterviewMangeRecordDetial=BASE_URL+"Recruitment/getInterviewMangeRecordDetial.do";
    public static String getInterviewMangeWaitOfferList=BASE_URL+"Recruitment/getInterviewMangeWaitOfferList.do";
    public static String getInterviewMangeWaitOfferDetial=BASE_URL+"Recruitment/getInterviewMangeWaitOfferDetial.do";
    public static String getResumeMangeList=BASE_URL+"Recruitment/getResumeMangeList.do";
    public static String getResumeMangeDetial=BASE_URL+"Recruitment/getResumeMangeDetial.do";

    public static String getRetestEvalScore=BASE_URL+"Recruitment/getRetestEvalScore.do";
    public static String getInterviewScoreByID=BASE_URL+"Recruitment/getInterviewScoreByID.do";
    public static String updateIntoInterview=BASE_URL+"Recruitment/updateIntoInterview.do";
    /**
     * The leading capital here is part of the path, as in InterViewRejectOperation,
     * InterviewScoreAdd and SendCandidateOffer. Interview and InterView are different strings, so
     * neither can be rewritten to match the other.
     */
    public static String TurnIntoInterview=BASE_URL+"Recruitment/TurnIntoInterview.do";
    public static String updateResumeMange=BASE_URL+"Recruitment/updateResumeMange.do";
    public static String addResumeDelivery = BASE_URL + "Recruitment/addResumeDelivery.do";
    public static String InterViewRejectOperation=BASE_URL+"Recruitment/InterViewRejectOperation.do";
    public static String turnIntotryEmplyoee = BASE_URL + "Recruitment/turnIntotryEmplyoee.do";

    public static String InterviewScoreAdd=BASE_URL+"Recruitment/InterviewScoreAdd.do";
    public static String InterViewInviteAdd=BASE_URL+"Recruitment/InterViewInviteAdd.do";
    public static String InterViewNotificationAdd=BASE_URL+"Recruitment/InterViewNotificationAdd.do";

    public static String getCandidateOfferCompanyDetial=BASE_URL+"Recruitment/getCandidateOfferCompanyDetial.do";
    public static String SendCandidateOffer=BASE_URL+"Recruitment/SendCandidateOffer.do";
    public static String getCandidateOfferDetial=BASE_URL+"Recruitment/getCandidateOfferDetial.do";

    public static String getPlanConfigList=BASE_URL+"Recruitment/getPlanConfigList.do";
    public static String getPlanConfigDetail=BASE_URL+"Recruitment/getPlanConfigDetail.do";
    public static String updatePlanConfigStateByID=BASE_URL+"Recruitment/updatePlanConfigStateByID.do";
    public static String deletePlanConfigByID=BASE_URL+"Recruitment/deletePlanConfigByID.do";
    public static String updateFrontLinePlanStateByID=BASE_URL+"Recruitment/updateFrontLinePlanStateByID.do";
    public static String deleteFrontLinePlanByID=BASE_URL+"Recruitment/deleteFrontLinePlanByID.do";
    public static String addPlanConfig=BASE_URL+"Recruitment/addPlanConfig.do";
    public static String updatePlanConfig=BASE_URL+"Recruitment/updatePlanConfig.do";
    public static String addFrontLinePlan=BASE_URL+"Recruitment/addFrontLinePlan.do";
    public static String updateFrontLinePlan=BASE_URL+"Recruitment/updateFrontLinePlan.do";
    public static String getFrontLinePlanDetail=BASE_URL+"Recruitment/getFrontLinePlanDetail.do";
    public static String getRecruitmentPlanList=BASE_URL+"Recruitment/getRecruitmentPlanList.do";
    public static String getFrontLinePlanList=BASE_URL+"Recruitment/getFrontLinePlanList.do";
    public static String getRecruitSalaryProposalList=BASE_URL+"Recruitment/getRecruitSalaryProposalList.do";


    /**师带徒 */
    public static String getProbationEmplList = BASE_URL + "teacher/getProbationEmplList.do";

    /**带教员工 */
    public static String getTeacherLeadsApprenticeList = BASE_URL + "teacher/getTeacherLeadsApprenticeList.do";
    public static String getTeacherLeadsApprenticeDetail = BASE_URL + "teacher/getTeacherLeadsApprenticeDetail.do";

    /**带教员工考核部门新模板 */
    public static String getStudentScoreCalcDetail=BASE_URL+"workFlow_NewZR/getStudentScoreCalcDetail.do";

    /**带教计算部门新模板 */
    public static String getTeacherScoreCalcDetail=BASE_URL+"workFlow_NewZR/getTeacherScoreCalcDetail.do";
    public static String getTeacherLeadsByMentorIDList = BASE_URL + "teacher/getTeacherLeadsByMentorIDList.do";
    public static String addTeacherLeadsApprentice = BASE_URL + "teacher/addTeacherLeadsApprentice.do";
    public static String addTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/addTeacherLeadApprenticeMonthCheck.do";
    public static String addTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/addTeacherLeadApprenticeInteractRecord.do";
    public static String updateTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/updateTeacherLeadApprenticeInteractRecord.do";
    public static String saveFeedBack = BASE_URL + "teacher/saveFeedBack.do";
    public static String updateTlaStateByID = BASE_URL + "teacher/updateTlaStateByID.do";
    /**
     * This entry sits among the teacher endpoints but goes to the Recruitment module.
     */
    public static String updateVerificationCode = BASE_URL + "Recruitment/updateVerificationCode.do";
    public static String updateTeacherLeadsApprentice = BASE_URL + "teacher/updateTeacherLeadsApprentice.do";
    public static String updateTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/updateTeacherLeadApprenticeMonthCheck.do";
    public static String updateMonthCheckSortNoByID = BASE_URL + "teacher/updateMonthCheckSortNoByID.do";

    public static String getTeacherLeadApprenticeEmplEvaluateList = BASE_URL + "teacher/getTeacherLeadApprenticeEmplEvaluateList.do";
    public static String getTeacherLeadApprenticeMonthCheckList = BASE_URL + "teacher/getTeacherLeadApprenticeMonthCheckList.do";
    public static String getTeacherLeadApprenticeInteractRecordList = BASE_URL + "teacher/getTeacherLeadApprenticeInteractRecordList.do";
    public static String getTeacherLeadApprenticeMentorEvaluateList = BASE_URL + "teacher/getTeacherLeadApprenticeMentorEvaluateList.do";

    public static String getTeacherLeadsApprenticeRecordDetail = BASE_URL + "teacher/getTeacherLeadsApprenticeRecordDetail.do";
    public static String getTeacherLeadApprenticeEmplEvaluateDetail = BASE_URL + "teacher/getTeacherLeadApprenticeEmplEvaluateDetail.do";
    public static String getTeacherLeadApprenticeMentorEvaluateDetail = BASE_URL + "teacher/getTeacherLeadApprenticeMentorEvaluateDetail.do";
    /**带教连接 */
    public static String getStudentScoreCalcList = BASE_URL+"workFlow_NewZR/getStudentScoreCalcList.do";
    /**
     * The path begins with searcht and the field name matches it, so both sides must change
     * together if the route does.
     */
    public static String searchtStudentScoreCalcList = BASE_URL+"workFlow_NewZR/searchtStudentScoreCalcList.do";
    public static String searchTeacherScoreCalcList = BASE_URL+"workFlow_NewZR/searchTeacherScoreCalcList.do";
    public static String getTeacherScoreCalcList = BASE_URL+"workFlow_NewZR/getTeacherScoreCalcList.do";
    public static String saveMentorEvaluate = BASE_URL + "teacher/saveMentorEvaluate.do";
    public static String saveEmplEvaluate = BASE_URL + "teacher/saveEmplEvaluate.do";

    /** 带教连接 */

    public static String getTeacherLeadApprenticeMonthCheckDetail = BASE_URL + "teacher/getTeacherLeadApprenticeMonthCheckDetail.do";

    public static String getFeedBackDetail = BASE_URL + "teacher/getFeedBackDetail.do";
    public static String selectProbationEmplList = BASE_URL + "teacher/selectProbationEmplList.do";

    public static String getTeacherLeadApprenticeInteractRecordDetail = BASE_URL + "teacher/getTeacherLeadApprenticeInteractRecordDetail.do";
    public static String deleteTeacherLeadApprenticeMonthCheck = BASE_URL + "teacher/deleteTeacherLeadApprenticeMonthCheck.do";
    public static String deleteTeacherLeadApprenticeInteractRecord = BASE_URL + "teacher/deleteTeacherLeadApprenticeInteractRecord.do";


    /**
     * This one targets the message module, unlike its teacher neighbours.
     */
    public static String updateConsult = BASE_URL+"message/updateConsult.do";

    /**签到管理 */
    public static String getGroupInfoList = BASE_URL+"signManage/getGroupInfoList.do";
}
