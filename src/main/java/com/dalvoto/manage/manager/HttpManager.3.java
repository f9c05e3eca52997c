package com.dalvoto.manage.manager;

/**
 * Holds every server endpoint path as a static string built by appending a path to BASE_URL, for
 * example BASE_URL + "performance/getWaitEvalList.do" gives
 * "/DalvoToHRServer/performance/getWaitEvalList.do". BASE_URL ends with "/" and no appended path
 * starts with one, so each join has exactly one slash; keep that when adding entries. BASE_URL has
 * no scheme or host, so a caller must put a host in front before making a request. Static fields
 * are initialized in textual order when the class loads, so BASE_URL must stay declared first.
 * Each derived path copies the prefix once at that moment: reassigning BASE_URL later leaves every
 * path below with the old prefix. None of the fields are final, so any assignment at runtime
 * changes the value for every reader in the process.
 */
public class HttpManager {

	/**
	 * 服务器地址
	 */
	public static String BASE_URL = "/DalvoToHRServer/";

	/**
	 * 一周绩效得分
	 */
	public static String PERFORSCORE_URL = BASE_URL
			+ "performance/getPerforEvaluateTarget.do";
	/**
	 * 已评绩效结果
	 */
	public static String PERFORSCOREList_URL = BASE_URL
			+ "performance/getIsSelfEvaluateList.do";
	/**
	 * 待考核绩效结果
	 */
	public static String LEARDERPERFORSCORELIST_URL = BASE_URL
			+ "performance/getWaitEvalList.do";
	/**
	 * 批量保存绩效结果
	 */
	public static String SAVEPERFORSCORE_URL = BASE_URL
			+ "performance/saveEvalueScore.do";
	/**
	 * 修改绩效评分
	 */
	public static String UPDATEPERFORSCORE_URL = BASE_URL
			+ "performance/updateEvalueScore.do";
	/**
	 * 查看考核详细得分
	 */
	public static String GETPERFORSCOREDETAIL_URL = BASE_URL
			+ "performance/getEvaluteDetail.do";
	/**
	 * 查看考核项
	 */
	public static String GETTARGETDETAILBYCHECKID_URL = BASE_URL
			+ "performance/getTargetDetailByCheckId.do";
	/**
	 * 查看绩效考核结果
	 */
	public static String GETPSCORESUMMARY_URL = BASE_URL
			+ "performance/getScoreSummaryList.do";
	/**
	 * Analysis variant of the score summary above. It maps to getPerforCheckResultScoreList.do, a
	 * different path from GETPSCORESUMMARY_URL, so the two are not interchangeable.
	 */
	public static String GETPSCORESUMMARY_ANALYSIS_URL = BASE_URL
			+ "performance/getPerforCheckResultScoreList.do";
	/**
	 * 考核评比详情
	 */
	public static String GETPERFORRATEDETAIL_URL = BASE_URL
			+ "performance/getEvalueRate.do";
	/**
	 * 绩效待考核列表
	 */
	public static String acquireWaitEvalList = BASE_URL
			+ "performance/acquireWaitEvalList.do";
	/**
	 * 绩效考核详情
	 */
	public static String GETPERFORPARENTDETAIL_URL = BASE_URL
			+ "performance/getScoreDateilListByCheckId.do";
	/**
	 * 上级点击发送按钮
	 */
	public static String SENDTHISPERFOR_URL = BASE_URL
			+ "performance/toSendPerformanceList.do";
	/**
	 * 查看考核结果评分
	 */
	public static String PERFORSUMSOREDETAIL_URL = BASE_URL
			+ "performance/getScoreDetailByCheckId.do";
	/*
	 * 上级待考核列表查看形成评分
	 */
	public static String PERFORSUMSOREDETAILBYWAITID_URL = BASE_URL
			+ "performance/getScoreDetailByWaitId.do";
	/*
	 * 直接通过token查询绩效评分结果
	 */
	public static String PERFORSUMSOREDETAILBYTOKEN_URL = BASE_URL
			+ "performance/getScoreDetailByToken.do";
	/**
	 * 查看考核项（根据当前的waitId查询）
	 */
	public static String PERFORSUMTARGETDETAILBYWAITID_URL = BASE_URL
			+ "performance/getLeaderDetailByWaitId.do";
	/*
	 * 点击查看绩效详情
	 */
	public static String getPerforCheckResultScoreDetail = BASE_URL
			+ "performance/getPerforCheckResultScoreDetail.do";
	/**
	 * 指标考核-获取指标考核列表
	 */
	public static String GETTARGETCHECKLISTBYTOKEN_URL = BASE_URL
			+ "performance/getTargetCheckByToken.do";
	/**
	 * 指标考核-获取考核项，考核人列表
	 */
	public static String GETTARGETCHECHDETAIL_URL = BASE_URL
			+ "performance/getTargetCheckDetail.do";
	/**
	 * 指标考核-获取考核项，已评分列表
	 */
	public static String GETTARGETDETAILBYTARGETID_URL = BASE_URL
			+ "performance/getTargetDetailByTargetId.do";
	/**
	 * 指标考核-保存指标考核评分
	 */
	public static String SAVETARGETCHECKEVALSCORE_URL = BASE_URL
			+ "performance/saveTargetCheckEvalScore.do";
	/**
	 * 指标考核-提交考核
	 */
	public static String VERIFYTARGETCHECKBYID_URL = BASE_URL
			+ "performance/verifyTargetCheckById.do";
	/**
	 * 指标考核-已考核列表
	 */
	public static String GETTARGETCHECKRESULT_URL = BASE_URL
			+ "performance/getTargetCheckResult.do";
	
	/*
	 * 首页
	 * */
	public static String GETMESSAGELIST_URL = BASE_URL
			+ "message/messageList.do";
	/*
	 * 首页菜单查询
	 * */
	public static String GETMESSAGELISTBYTYPE_URL=BASE_URL+"workMessage/getMessageListByType.do";
	
	/*
	 * 首页生日列表
	 * */
	public static String getBirthdaysList=BASE_URL+"workMessage/getBirthdaysList.do";
	
	
	/**
	 * 获取该角色查看的组织列表
	 */
	public static String GETDEPTLIST_URL = BASE_URL
			+ "framework/getDeptListByRoot.do";
	
	/**
	 * 查看可发起审批的组织列表
	 */
     public static String getApproveDeptList=BASE_URL
			+"workFlow/getApproveDeptList.do";
	/**
	 * 根据人员ID获取人员相关组织列表
	 */
	public static String GETDEPTLISTBYPERSON_URL = BASE_URL
			+ "framework/getDeptListByPerson.do";
	/**
	 * 获取该节点下一层的岗位列表
	 */
	public static String GETPOSITIONLIST_URL = BASE_URL
			+ "framework/getPosListByDeptId.do";
	/**
	 * 查看角色组织树的下层人员列表
	 */
	public static String GETDEPTANDEMPL_URL = BASE_URL
			+ "framework/getEmplAndDeptByDeptId.do";

	/**
	 * 首页
	 */
	public static String getDeptList = BASE_URL+"message/getDeptList.do";
	/**
	 * Department search under the same "message/" prefix as getDeptList above. The field name and
	 * the path are separate strings, so renaming the field never changes the request path.
	 */
	public static String searchDepartment = BASE_URL+"message/searchDepartment.do";
	/**
	 * Company list under "message/"; changeCompany below is on the same prefix.
	 */
	public static String get_CompanyList = BASE_URL+"message/getCompanyList.do";

	/**
	 * 切换单位
	 */
	public static String changeCompany = BASE_URL + "message/changeCompany.do";

	/**
	 * 签出、签入提交信息
	 */
	public static String SAVESIGNIN_URL = BASE_URL
			+ "signManage/saveSignOutInfor.do";
	/**
	 * Variant of SAVESIGNIN_URL with its own path, saveSignOutInforNoImg.do. Choosing between the
	 * two is left to the caller, since this class only holds paths.
	 */
	public static String SAVESIGNINNOIMG_URL = BASE_URL
			+ "signManage/saveSignOutInforNoImg.do";

	/**
	 * 签出、签入获取历史列表，当天和最新一次签出
	 */
	public static String GETSIGNINLIST_URL = BASE_URL
			+ "signManage/getSignOutList.do";

	/**
	 * 获取签到规则和签到数据
	 */
	public static String GET_SIGNIN_LIST_URL = BASE_URL
			+ "signManage/getSignRuleAndSignData.do";

	/*
	 * 考勤统计
	 */

	/**
	 * 获取每日考勤统计
	 */
	public static String getDailyStatistical = BASE_URL
			+ "Attendance/getDailyStatistical.do";
	/**
	 * 获取每日考勤统计明细
	 */
	public static String getDailyStatisticalDetails = BASE_URL
			+ "Attendance/getDailyStatisticalDetails.do";
	/**
	 * 获取每月考勤统计(工作日,假日加班天数)
	 */
	public static String getMonthStatistical = BASE_URL
			+ "Attendance/getMonthStatistical.do";
	/**
	 * 点击获取每月考勤统计(工作日,假日加班天数)
	 */
	public static String getMonthStatisticalDetails = BASE_URL
			+ "Attendance/getMonthStatisticalDetails.do";
	/**
	 * 获取我的每月考勤统计
	 */
	public static String getMyMonthStatistical = BASE_URL
			+ "Attendance/getMyMonthStatistical.do";

	/**
	 * 获取未打卡和迟到早退的人数、姓名、人员ID
	 */
	public static String getNewEarlyOrLateList = BASE_URL
			+ "signManage/getNewEarlyOrLateList.do";

	/**
	 * Shift information, on the "signManage/" prefix like the sign-in and attendance-register
	 * paths around it, not on "Attendance/".
	 */
	public static String getShiftsInfo = BASE_URL
			+ "signManage/getShiftsInfo.do";

	/**
	 * 获取每月班次的统计
	 */
	public static String GET_SIGNIN_MONTH = BASE_URL
			+ "signManage/getEveryDetailStatistical.do";

	/**
	 * 获得异常打卡的日期
	 */
	public static String getAbnormalClockDate = BASE_URL
			+ "signManage/getAbnormalClockDate.do";
	/**
	 * 获取登帐统计数据
	 */
	public static String getDAttendRegisterStatistics = BASE_URL
			+ "signManage/getDAttendRegisterStatistics.do";

	/**
	 * 获取登帐数据
	 */
	public static String getDAttendRegisterRecord = BASE_URL
			+ "signManage/getDAttendRegisterRecord.do";
	/**
	 * 获取登帐数据列表
	 */
	public static String getDAttendRegisterSummaryList = BASE_URL
			+ "signManage/getDAttendRegisterSummaryList.do";

	/**
	 * 获取登帐数据(查看详情)
	 */
	public static String getDAttendRegisterSummaryDetail = BASE_URL
			+ "signManage/getDAttendRegisterSummaryDetail.do";

	/**
	 * 获取登帐数据(查看详情)
	 */
	public static String getDAttendRegisterDetail = BASE_URL
			+ "signManage/getDAttendRegisterDetail.do";
	/**
	 * 删除登帐数据
	 */
	public static String deleteDAttendRegister = BASE_URL
			+ "signManage/deleteDAttendRegister.do";
	/**
	 * 根据部门和人员信息获取相关人员信息
	 */
	public static String selectEmplInfoByIDs = BASE_URL
			+ "signManage/selectEmplInfoByIDs.do";
	/**
	 * 保存登账记录
	 */
	public static String insertDAttendRegister = BASE_URL
			+ "signManage/insertDAttendRegister.do";
	/**
	 * 更新登账记录
	 */
	public static String updateDAttendRegister = BASE_URL
			+ "signManage/updateDAttendRegister.do";

	/**
	 * 登帐记录
	 */
	public static String getDAttendRegisterList = BASE_URL
			+ "signManage/getDAttendRegisterList.do";

	/**
	 * 查看假期
	 */
	public static String getOnePeopleHolidayDetail = BASE_URL
			+ "signManage/getOnePeopleHolidayDetail.do";

	/**
	 * Holiday summary record, next to the per-person holiday detail above; both are on the
	 * "signManage/" prefix.
	 */
	public static String getStaffHolidaySummaryRecord = BASE_URL
			+ "signManage/getStaffHolidaySummaryRecord.do";	
	
	/*
	 * 朋友圈相关接口
	 */
	
	//获取下属单位
	public static String getDownwardCompany = BASE_URL+"CircleOfFriendsAction/getDownwardCompany.do";
	
	//首页
	public static String getHomePage = BASE_URL+"CircleOfFriendsAction/getHomePage.do";
	
	//获取朋友圈
	public static String getCCChat = BASE_URL+"CircleOfFriendsAction/getCCChat.do";
	
	//获取收藏列表
	public static String getMyEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/getMyEnshrineCCChat.do";
	
	//获取我的发布列表
	public static String getMyCCChat = BASE_URL+"CircleOfFriendsAction/getMyCCChat.do";
	
	//获取我的点赞列表
	public static String getMyClickPraise = BASE_URL+"CircleOfFriendsAction/getMyClickPraise.do";
	
    //获取AtI的列表
	public static String getAtICCChat = BASE_URL+"CircleOfFriendsAction/getAtICCChat.do";
	
	//我的转发列表
	public static String getMyRetransmissionCCChat = BASE_URL+"CircleOfFriendsAction/getMyRetransmissionCCChat.do";
	
	//获取我的评论列表
	public static String getMyComments = BASE_URL+"CircleOfFriendsAction/getMyComments.do";
	
	//获取朋友圈详情
	public static String getCCChatDetails = BASE_URL+"CircleOfFriendsAction/getCCChatDetails.do";
	
	//获取朋友圈评论点赞列表
	public static String getCCChatComments = BASE_URL+"CircleOfFriendsAction/getCCChatComments.do";
	
	//保存朋友圈
	public static String saveCCChat = BASE_URL+"CircleOfFriendsAction/saveCCChat.do";
	
	//删除朋友圈 
	public static String deleteCCChat = BASE_URL+"CircleOfFriendsAction/deleteCCChat.do";
	
	//保存收藏
	public static String saveEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/saveEnshrineCCChat.do";
	
	//删除收藏 
	public static String deleteEnshrineCCChat = BASE_URL+"CircleOfFriendsAction/deleteEnshrineCCChat.do";
	
	//保存转发
	public static String saveRetransmissionCCChat = BASE_URL+"CircleOfFriendsAction/saveRetransmissionCCChat.do";
	
	//保存评论
	public static String saveComments = BASE_URL+"CircleOfFriendsAction/saveComments.do";
	
	//删除评论
	public static String deleteComments= BASE_URL+"CircleOfFriendsAction/deleteComments.do";
	
	//保存回复
	public static String saveReplyComment = BASE_URL+"CircleOfFriendsAction/saveReplyComment.do";
	
	//删除回复
	public static String deleteReplyComment = BASE_URL+"CircleOfFriendsAction/deleteReplyComment.do";
	
	//点赞按钮
	public static String saveClickPraise = BASE_URL+"CircleOfFriendsAction/saveClickPraise.do";
	
	//取消点赞按钮
	public static String deleteClickPraise = BASE_URL+"CircleOfFriendsAction/deleteClickPraise.do";
	
	//点赞列表
	public static String getClickPraiseList = BASE_URL+"CircleOfFriendsAction/getClickPraiseList.do";
	
	//获取朋友圈发布范围
	public static String getCCChatPublishRange = BASE_URL+"CircleOfFriendsAction/getCCChatPublishRange.do";
	
	// 反馈列表
	public static String GET_FEEDBACK_LIST = BASE_URL
			+ "questionnaire/getQuestionnaireFeedbackList.do";

	/**
	 * 获取询证调查列表
	 */
	public static String getAllQuestionnaireDetial = BASE_URL+"questionnaire/getAllQuestionnaireDetial.do";
	/**
	 * List path (getAllQuestionnaireList.do), as opposed to getAllQuestionnaireDetial just above.
	 * The spelling "Detial" there is part of that path string and must stay as written for it to
	 * match.
	 */
	public static String GET_INQUIRY_LIST = BASE_URL
			+ "questionnaire/getAllQuestionnaireList.do";

	/**
	 * 获取问卷统计列表
	 * */
	public static String GET_STATISTICAL_LIST = BASE_URL
			+ "questionnaire/getStatisticalQNList.do";

	/**
	 * 获取问卷反馈详情
	 * */
	public static String GET_FEEDBACK_DETAIL = BASE_URL
			+ "questionnaire/getDetailQuestionFeedback.do";
	/**
	 * 获取问卷提问统计
	 */
	public static String getStatisticalEssayAnswerList = BASE_URL
			+ "questionnaire/getStatisticalEssayAnswerList.do";

	/**
	 * 获取问卷
	 * */
	public static String GET_QUESTIONNAIRE_DETAIL = BASE_URL
			+ "questionnaire/getDetailQuestionnaire.do";

	/**
	 * Saves questionnaire feedback. Its path differs from GET_FEEDBACK_DETAIL only by "save"
	 * versus "get" (saveDetailQuestionFeedback.do against getDetailQuestionFeedback.do), so check
	 * which one is used when wiring read and write calls.
	 */
	public static String SAVE_FEEDBACK = BASE_URL
			+ "questionnaire/saveDetailQuestionFeedback.do";
	/**
	 * 问题统计详情
	 */
	public static String GET_QUESTION_STATISTIC_DETAIL = BASE_URL
			+ "questionnaire/getDetailStatisticalQN.do";

	/**
	 * 获取满意调查列表
	 * */
	public static String getSatisfactionSurveyList = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyList.do";
	/**
	 * 获取满意调查详情
	 * */
	public static String getSatisfactionSurveyDetail = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyDetail.do";
	/**
	 * 获取满意调查反馈详情
	 */
	public static String getSatisfactionSurveyFeedBackDetail = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyFeedBackDetail.do";
	/**
	 * 保存满意调查反馈详情
	 */
	public static String saveSatisfactionSurveyFeedBack = BASE_URL + "SatisfactionSurvey/saveSatisfactionSurveyFeedBack.do";
	/**
	 * 获取满意调查反馈统计
	 */
	public static String getSatisfactionSurveyStatistics = BASE_URL + "SatisfactionSurvey/getSatisfactionSurveyStatistics.do";
	/**
	 * 获取满意调查反馈统计详情
	 */
	public static String getSatisfactionSurveyStatisticsDetail = BASE_URL  +"SatisfactionSurvey/getSatisfactionSurveyStatisticsDetail.do";

	/**
	 * Question detail for satisfaction surveys, on the "SatisfactionSurvey/" prefix, not
	 * "questionnaire/", even though the questionnaire paths above use similar names.
	 */
	public static String getQuestionDetail = BASE_URL + "SatisfactionSurvey/getQuestionDetail.do";

	/**
	 * 获取满意调查结果人员列表
	 */
	public static String getFeedBackEmpl= BASE_URL	+ "SatisfactionSurvey/getFeedBackEmpl.do";

	/*
	 * 行政办公相关的接口
	 */
	public static String GET_Notice_LIST = BASE_URL+"office/getNoticeList.do";
	/**
	 * Notices about the current user; the path is getMyNoticeList.do, which does not follow the
	 * field name.
	 */
	public static String GET_Notice_ABOUTMY_LIST = BASE_URL+"office/getMyNoticeList.do";
	/**
	 * Notice detail path, spelled getNoticeDetialById.do; the "Detial" spelling is part of the
	 * path and must stay as written.
	 */
	public static String GET_Notice_Detail = BASE_URL+"office/getNoticeDetialById.do";
	//公告审批列表
	public static String getNoticeAuditList=BASE_URL+"office/getNoticeAuditList.do";
	/**
	 * Notice approval action, paired with getNoticeAuditList above; both are on the "office/"
	 * prefix.
	 */
	public static String noticeAudit=BASE_URL+"office/noticeAudit.do"; //审批

	/**
	 * 日程 接口
	 */
	public  static String GET_Schedule_List = BASE_URL+"office/getScheduleList.do";
	/**
	 * Schedule detail, spelled getScheduleDetialById.do like the other "office/" detail paths.
	 */
	public  static String GET_Schedule_detail = BASE_URL+"office/getScheduleDetialById.do";
	/**
	 * Saves a schedule, on the same "office/" prefix as the schedule list and detail.
	 */
	public  static String Save_Schedule = BASE_URL+"office/saveSchedule.do";
	/**
	 * Shared schedules; the path is getScheduleShareList.do, so "About" in the field name has no
	 * counterpart in the path.
	 */
	public static String GET_Schedule_About_List = BASE_URL +"office/getScheduleShareList.do";

	/**
	 * 意见建议
	 */
	public static  String GET_Suggestion_List = BASE_URL+"office/getSuggestionList.do";
	/**
	 * Suggestion detail, spelled getSuggestionDetialById.do like the other "office/" detail paths.
	 */
	public static  String GET_Suggestion_Detail = BASE_URL+"office/getSuggestionDetialById.do";
	/**
	 * Suggestions concerning the current user, at getMySuggestionList.do.
	 */
	public static String GET_Suggestion_About_List = BASE_URL +"office/getMySuggestionList.do";
	/**
	 * The path segment starts with a capital S (SaveSuggestion.do), unlike saveSchedule.do and
	 * saveVote.do, and is kept exactly as written.
	 */
	public static  String Save_Suggestion = BASE_URL+"office/SaveSuggestion.do";

	/**
	 * Deletes an opinion by ID. It is on the "office/" prefix with the suggestion paths, but names
	 * its target "Opinion", not "Suggestion".
	 */
	public static  String  deleteOpinionByID = BASE_URL+"office/deleteOpinionByID.do";
	/**
	 * Opinions the current user has published, using the same "Opinion" naming as
	 * deleteOpinionByID.
	 */
	public static  String  getIPublishOpinionList =BASE_URL+"office/getIPublishOpinionList.do";
	/*
	 * 投票接口
	 */
	public static  String  GET_Vote_List=BASE_URL+"office/getvoteList.do";
	/**
	 * Votes for the current user; the path is getMyvoteList.do with a lowercase "v", unlike the
	 * field name.
	 */
	public static  String  GET_Myvote_List=BASE_URL+"office/getMyvoteList.do";
	/**
	 * Vote detail; the path is getvoteDetialById.do, with a lowercase "vote" and the "Detial"
	 * spelling used in the other "office/" detail paths.
	 */
	public static  String  GET_Vote_Detail=BASE_URL+"office/getvoteDetialById.do";
	/**
	 * Creates or saves a vote; this path uses "Vote" with a capital V, unlike its neighbours.
	 */
	public static  String  Save_Vote=BASE_URL+"office/saveVote.do";
	/**
	 * Submits feedback on a vote; the path is all lowercase, savevotefeedback.do, and is kept
	 * exactly as written.
	 */
	public static  String  Save_Vote_feed=BASE_URL+"office/savevotefeedback.do";
	/**
	 * Titles for vote statistics, on the same "office/" prefix as the other vote paths.
	 */
	public static  String  getVoteStatisticsTitleList=BASE_URL+"office/getVoteStatisticsTitleList.do";
	/**
	 * 车辆派发获取待派发车辆列表<br/>
	 */
	public static  String  getSendCarList=BASE_URL+"VehicleManagementAction/getSendCarList.do";
	/**
	 * 获取派发详情
	 */
	public static String getDistributeParticulars=BASE_URL+"VehicleManagementAction/getDistributeParticulars.do";
	/**
	 * 获取车辆状况从上向下
	 */
	public static String getVehicleConditionList=BASE_URL+"VehicleManagementAction/getVehicleConditionList.do";
	/**
	 * 获取驾驶员列表(同时也作为是否导入可用人员的标识)
	 */
	public static String getDriverList=BASE_URL+"VehicleManagementAction/getDriverList.do";
	/**
	 * 保存新的车辆派发内容
	 */
	public static String saveNewDistributeVehicle=BASE_URL+"VehicleManagementAction/saveNewDistributeVehicle.do";
	/**
	 * 修改已派发车辆派发信息
	 */
	public static String alterDistributeVehicle=BASE_URL+"VehicleManagementAction/alterDistributeVehicle.do";
	/**
	 * 确定派发
	 */
	public static String saveDistributeVehicle=BASE_URL+"VehicleManagementAction/saveDistributeVehicle.do";
	/**
	 * 取消派发
	 */
	public static String cancelDistributeVehicle=BASE_URL+"VehicleManagementAction/cancelDistributeVehicle.do";
	
	/**
	 * 删除派发
	 */
	public static String removeDistributeVehicle=BASE_URL+"VehicleManagementAction/removeDistributeVehicle.do";
	
	/**
	 * 车辆归还提交
	 */
	public static String returnVehicle=BASE_URL+"VehicleManagementAction/returnVehicle.do";
	/**
	 * 车辆归还提交 返回按钮调用接口
	 */
	public static String getReturnVehicleDetail=BASE_URL+"VehicleManagementAction/getReturnVehicleDetail.do";
	
	/**
	 * 获取待用车列表
	 */
	public static String getUseVehicleList=BASE_URL+"VehicleManagementAction/getUseVehicleList.do";
	/**
	 * 获取用车日期
	 */
	public static String getUseVehicleDay=BASE_URL+"VehicleManagementAction/getUseVehicleDay.do";
	/**
	 * 获取我的待用车列表
	 */
	public static String getMyUseVehicleList=BASE_URL+"VehicleManagementAction/getMyUseVehicleList.do";
	/**
	 * 获取车辆详情
	 */
	public static String getVehicleParticulars=BASE_URL+"VehicleManagementAction/getVehicleParticulars.do";
	/*
	 * 车辆统计
	 */
	/**
	 * 车辆统计接口
	 */
	public static String getVehicleUseStatistics=BASE_URL+"VehicleManagementAction/getVehicleUseStatistics.do";
	/**
	 * 用车人统计的接口
	 */
	public static String getUserVehicleUseStatistics=BASE_URL+"VehicleManagementAction/getUserVehicleUseStatistics.do";
	/**
	 * 司机统计的接口
	 */
	public static String getDriverStatistics=BASE_URL+"VehicleManagementAction/getDriverStatistics.do";
	/**
	 * 品牌统计的接口
	 */
	public static String getVehicleBrandStatistics=BASE_URL+"VehicleManagementAction/getVehicleBrandStatistics.do";
	/**
	 * 车型统计的接口
	 */
	public static String getVehicleTypeStatistics=BASE_URL+"VehicleManagementAction/getVehicleTypeStatistics.do";
	/**
	 * 保养统计的接口
	 */
	public static String getVehicleMaintenanceStatistics=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceStatistics.do";
	/**
	 * 获取用车统计详情的信息
	 */
	public static String getVehicleStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleStatisticsDetailList.do";
	/**
	 * 车辆统计详情列表的接口：获取车辆统计详情的信息(通用)
	 */
	public static String getVehicleNumStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleNumStatisticsDetailList.do";
	/**
	 * 保养统计详情列表
	 */
	public static String getVehicleMaintenanceStatisticsDetailList=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceStatisticsDetailList.do";
	/**
	 * 保养详情
	 */
	public static String getVehicleMaintenanceDetail=BASE_URL+"VehicleManagementAction/getVehicleMaintenanceDetail.do";
	/******************************************会议管理**********************************************/
	/**
	 * 获取"首页"-"会议管理"展示的会议信息
	 */
	public static String getMeetingManagementList=BASE_URL+"meeting/getMeetingManagementList.do";
	/**
	 * 会议按主题、作者搜索
	 */
	public static String getMeetingSearchList=BASE_URL+"meeting/getMeetingSearchList.do";
	/**
     * 会议详情form
     */
	public static String getMeetingDetail=BASE_URL+"meeting/getMeetingDetail.do";
	/**
	 * 查询会议管理员数据
	 */
	public static String getMeetingAllographUserList=BASE_URL+"meeting/getMeetingAllographUserList.do";
	/**
	 * 转交会议管理员
	 */
	public static String meetingallographByUserIds=BASE_URL+"meeting/meetingallographByUserIds.do";
	/**
	 * 获取会议类型
	 */
	public static String getMeetingTypeList=BASE_URL+"meeting/getMeetingTypeList.do";
	/**
	 * 获取会议情况
	 */
	public static String getMeetingConditionList=BASE_URL+"meeting/getMeetingConditionList.do";
	/**
	 * 查看会议室占用时间段
	 */
	public static String getMeetingRoomDetail=BASE_URL+"meeting/getMeetingRoomDetail.do";
	/**
	 * 保存会议信息
	 */
	public static String saveMeeting=BASE_URL+"meeting/saveMeeting.do";
	/**
	 * 修改会议信息
	 */
	public static String updateMeeting=BASE_URL+"meeting/updateMeeting.do";
	/**
	 * 获取我参与的会议纪要
	 */
	public static String getMyMeetingSummaryList=BASE_URL+"meeting/getMyMeetingSummaryList.do";
	/**
	 * 添加会议纪要
	 */
	public static String addMeetingSummary=BASE_URL+"meeting/addMeetingSummary.do";
	/**
	 * 发送会议纪要(修改纪要状态)
	 */
	public static String sendMeetingSummary=BASE_URL+"meeting/sendMeetingSummary.do";
	/**
	 * 会议纪要详情
	 */
	public static String getMeetingSummaryDetail=BASE_URL+"meeting/getMeetingSummaryDetail.do";
	/**
	 * 修改会议状态(暂停/启动)
	 */
	public static String updateMeetingState=BASE_URL+"meeting/updateMeetingState.do";
	/**
	 * 删除会议
	 */
	public static String deleteMeeting=BASE_URL+"meeting/deleteMeeting.do";
	/**
	 * 添加会议反馈意见
	 */
	public static String addMeetingFeedback=BASE_URL+"meeting/addMeetingFeedback.do";
	/**
	 * 会议反馈意见详情
	 */
	public static String getMeetingFeedbackDetail=BASE_URL+"meeting/getMeetingFeedbackDetail.do";
	/**
	 * 会议统计
	 */
	public static String getMeetingStatisticsList=BASE_URL+"meeting/getMeetingStatisticsList.do";
	/**
	 * 会议统计查看参会人员
	 */
	public static String getMeetingStatisticsPersonnelList=BASE_URL+"meeting/getMeetingStatisticsPersonnelList.do";
	/*
	 * 会议类型统计的接口
	 */
	public static String getMeetingTypeStatisticsList=BASE_URL+"meeting/getMeetingTypeStatisticsList.do";
	/*
	 * 会议人员参加的接口
	 */
	public static String getMeetingTypeJoinMeetingNumList=BASE_URL+"meeting/getMeetingTypeJoinMeetingNumList.do";

	/*
	 * 获取 月日历会议安排
	 */
	public static String getMonthRedDateMeetingList=BASE_URL+"meeting/getMonthRedDateMeetingList.do";
	/*
	 * 获取 日历会议安排
	 */
	public static String getDayMeetingList=BASE_URL+"meeting/getDayMeetingList.do";

	/***************************************公文相关********************************************/
	/*
	 * 获取已启用文种
	 */
	public static String getOfficeDocTypeList=BASE_URL+"OfficialDocument/getOfficeDocTypeList.do";
	/*
	 * 拟文或者发文列表
	 */
	public static String get_FaWen_OfficeDoc_NiWenManageList=BASE_URL+"OfficialDocument/get_FaWen_OfficeDoc_NiWenManageList.do";
	/*
	 * 拟文或者发文详情
	 */
	public static String get_FaWen_OfficeDocDetail=BASE_URL+"OfficialDocument/get_FaWen_OfficeDocDetail.do";

}
