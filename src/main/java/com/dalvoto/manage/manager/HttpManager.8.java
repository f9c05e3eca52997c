package com.dalvoto.manage.manager;

import com.dalvoto.manage.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the server endpoint paths and small builders that append query strings to them. BASE_URL
 * has no scheme or host, so every field here is a path starting with "/". Each path field is built
 * by string concatenation when the class is initialised. Reassigning BASE_URL later does not
 * change paths that were already built.
 */
public class HttpManager {

    /**
     * This is the only instance field, and release() is the only code shown that writes to it.
     */
    private static HttpManager httpManager;

    /**
     * base url
     */
    public static String BASE_URL = "/DalvoToHRServer/";

    /**
     * 流程接口
     */
    public static String superViseAdd = BASE_URL + "workFlow/superViseAdd.do";
    /**
     * getUrl2 uses this path and adds token and insworkflowID to it.
     */
    public static String Revocation = BASE_URL + "workFlow/Revocation.do";

    /**
     * 合同管理 状态变更 删除
     */
    public static String changeContractStateByID = BASE_URL + "contract/changeContractStateByID.do";
    /**
     * contractDelete uses this path and adds token and id to it.
     */
    public static String contractDeleteByID = BASE_URL + "contract/contractDeleteByID.do";

    /**
     * 职称列表
     */
    public static String getJobTitleList = BASE_URL + "hr_Employee/getJobTitleList.do";

    /**
     * 职位序列
     */
    public static String getSelectPositionTypeData = BASE_URL + "humanManage/getPositionSequenceList.do";

    /**
     * 职位类别
     */
    public static String getPositionTypeList = BASE_URL + "humanManage/getPositionTypeList.do";

    /**
     * 职位层级
     */
    public static String getPositionRankList = BASE_URL + "humanManage/getPositionRankList.do";

    /**
     * 职位职级
     */
    public static String getPositionGradeList = BASE_URL + "humanManage/getPositionGradeList.do";

    /**
     * 角色
     */
    public static String getEmplRoleList = BASE_URL + "hr_Employee/getEmplRoleList.do";

    /**
     * 人员组别
     */
    public static String getEmplGroupList = BASE_URL + "hr_Employee/getEmplGroupList.do";

    /**
     * 儒星类别 儒星等级
     */
    public static String getZrStarCategoryList = BASE_URL + "job/getZrStarCategoryList.do";
    /**
     * getXStsrtData uses this path. It shares the job/ prefix with getZrStarCategoryList above.
     */
    public static String getZrStarRankList = BASE_URL + "job/getZrStarRankList.do";

    /**
     * 学历
     */
    public static String getEducationList = BASE_URL + "hr_Employee/getEducationList.do";

    /**
     * 撤回删除接口
     */
    public static String deleteApprove = BASE_URL + "workFlow/deleteApprove.do";

    /**
     * WiFi设置
     */
    public static String getAddrAndWifiList = BASE_URL + "signManage/getAddrAndWifiList.do";

    /**
     * 休假信息
     */
    public static String getLeaveRecordList = BASE_URL + "signManage/getLeaveRecordList.do";

    /**
     * 签到地址和WiFi保存
     */
    public static String saveCompanyAddrAndWifiMacAddr = BASE_URL + "signManage/saveCompanyAddrAndWifiMacAddr.do";

    /**
     * 获取预算
     */
    public static String getbudget = BASE_URL + "workFlow/getbudget.do";

    /**
     * 招聘活动需求列表
     */
    public static String getApplyRecruitActivityRequireList = BASE_URL + "workFlow/getApplyRecruitActivityRequireList.do";

    /**
     * 已招募
     */
    public static String getApplyRecruitActivityCandidateList = BASE_URL + "workFlow/getApplyRecruitActivityCandidateList.do";

    /**
     * 已招募详细
     */
    public static String getApplyRecruitActivityCandidateDetial = BASE_URL + "workFlow/getApplyRecruitActivityCandidateDetial.do";

    /**
     * 人员信息提交
     */
    public static String humanMessagesubmit = BASE_URL + "hr_Employee/humanMessagesubmit.do";

    /**
     * 定岗编制审批列表
     */
    public static String getFixPositionAndFixAuthorList = BASE_URL + "job/getFixPositionAndFixAuthorList.do";

    /**
     * 定岗流程编辑
     */
    public static String getFixPositionAndFixAuthorEdit = BASE_URL + "workFlow_New/addFixPosition.do";
    /**
     * 定岗流程 编辑 保存
     */
    public static String getFixPositionAndFixAuthorUpdate = BASE_URL + "workFlow_New/updateFixPosition.do";

    /**
     * 定编流程编辑 保存
     */
    public static String getFixAuthorAdd = BASE_URL + "workFlow_New/addFixAuthor.do";
    /**
     * 定编流程 更新
     */
    public static String getFixAuthorUpdate = BASE_URL + "workFlow_New/updateFixAuthor.do";

    /**
     * 儒星新增
     */
    public static String addZhongrXStar = BASE_URL + "job/addZrStar.do";
    /**
     * 发起评核
     */
    public static String addDutyRank = BASE_URL + "job/addDutyRank.do";

    /**
     * 驳回后发起更新
     */
    public static String updateDutyRank = BASE_URL + "job/updateDutyRank.do";

    /**
     * 职务 职级 人员积分流程 归档
     */
    public static String updateEmplAndIntegrateSchedule = BASE_URL + "job/updateEmplAndIntegrateSchedule.do";

    /**
     * 晋升流程执行完成后 点击完成
     */
    public static String updateEmplGradeAndIntegrateSchedule = BASE_URL + "job/updateEmplGradeAndIntegrateSchedule.do";

    /**
     * 晋升流程直接通过
     */
    public static String addDutyGradPromotionCheckState = BASE_URL + "job/addDutyGradPromotionCheckState.do";

    /**
     * 晋级流程审核后选择晋级后保存晋级
     */
    public static String addDutyGrade = BASE_URL + "job/addDutyGrade.do";

    public static String updateDutyGrade = BASE_URL + "job/updateDutyGrade.do";
    /**
     * 儒星更新
     */
    public static String updateZhongrXStar = BASE_URL + "job/updateZrStar.do";
    /**
     * 儒星审批列表与审批记录
     */
    public static String getZhongrXApproveList = BASE_URL + "job/getZrStarList.do";


    /**
     * 在线考试考试列表和考试记录
     */
    public static String getOnLineExamList = BASE_URL + "exam/getOnLineExamList.do";
    /**
     * 按员工查询考试成绩
     */
    public static String selectOnLineExamScoreByEmplID = BASE_URL + "exam/selectOnLineExamScoreByEmplID.do";

    /**
     * 在线考试考试考试记录
     */
    public static String getOnLineExamRecordList = BASE_URL + "exam/getOnLineExamRecordList.do";
    /**
     * 在线考试考试考试排名查询
     */
    public static String getOnLineExamScoreRank = BASE_URL + "exam/getOnLineExamScoreRank.do";
    /**
     * 发起考试保存
     */
    public static String saveExam = BASE_URL + "exam/saveExam.do";
    /**
     * 在线考试考试卷生成
     */
    public static String makeExam = BASE_URL + "exam/makeExam.do";
    /**
     * 图片上传
     */
    public static String uploadPicture = BASE_URL + "exam/uploadPicture.do";
    /**
     * 成绩统计
     */
    public static String getOnLineExamScoreStatistics = BASE_URL + "exam/getOnLineExamScoreStatistics.do";
    /**
     * 选择考试员工
     */
    public static String selectOnLineExamEmpl = BASE_URL + "exam/selectOnLineExamEmpl.do";
    /**
     * 获取考试成绩列表
     */
    public static String getOnLineExamScoreList = BASE_URL + "exam/getOnLineExamScoreList.do";
    /**
     * 我要考
     */
    public static String getMyExamList = BASE_URL + "exam/getMyExamList.do";
    /**
     * 获取考试试题列表
     */
    public static String getOnLineExamQuestionList = BASE_URL + "exam/getOnLineExamQuestionList.do";
    /**
     * 考试登录
     */
    public static String examLogin = BASE_URL + "exam/examLogin.do";
    /**
     * 获取考试详情
     */
    public static String getOnLineExamDetail = BASE_URL + "exam/getOnLineExamDetail.do";
    /**
     * 考试分析
     */
    public static String getExamScoreAnalysis = BASE_URL + "exam/getExamScoreAnalysis.do";
    /**
     * 自定义分类统计
     */
    public static String getExamScoreClassificationStatistics = BASE_URL + "exam/getExamScoreClassificationStatistics.do";
    /**
     * 考试发布
     */
    public static String updateOnLineExamStateByID = BASE_URL + "exam/updateOnLineExamStateByID.do";
    /**
     * 获取考试成绩详情
     */
    public static String getOnLineExamScoreDetail = BASE_URL + "exam/getOnLineExamScoreDetail.do";

    /**
     * 提议列表
     */
    public static String getProposeApproveList = BASE_URL + "job/getProposeList.do";

    /**
     * 提议保存
     */
    public static String getaddPropose = BASE_URL + "job/addPropose.do";

    /**
     * 提议更新
     */
    public static String getupdatePropose = BASE_URL + "job/updatePropose.do";
    /**
     * 晋升列表
     */
    public static String getDutyRankList = BASE_URL + "job/getDutyRankList.do";

    /**
     * 晋升发起人员列表
     */
    public static String getPromotionNoticeEmplList = BASE_URL + "job/getPromotionNoticeEmplList.do";

    /**
     * 评核记录
     */
    public static String getZrStarRecordList = BASE_URL + "job/getZrStarRecordList.do";
    /**
     * 积分申请
     */
    public static String getIntegrateScheduleList = BASE_URL + "job/getIntegrateScheduleList.do";
    /**
     * 积分计划列表
     */
    public static String getPointsManageProjectPlanList = BASE_URL + "pointManage/getProjectPlanList.do";
    /**
     * 调整记录
     */
    public static String getAdjustRecordList = BASE_URL + "pointManage/getAdjustRecordList.do";
    /**
     * 积分计划人员自评待自评
     */
    public static String getPointsMangerEmplCheckSelfWaitList = BASE_URL + "pointManage/getPointsMangerEmplCheckSelfWaitList.do";
    /**
     * 积分计划人员自评已完成自评
     */
    public static String getPointsMangerEmplCheckSelfAlreadyList = BASE_URL + "pointManage/getPointsMangerEmplCheckSelfAlreadyList.do";
    /**
     * 积分计划上级评核待评核
     */
    public static String getPointsMangerCheckLeaderWaitList = BASE_URL + "pointManage/getPointsMangerCheckLeaderWaitList.do";

    /**
     * 积分计划上级评核已评核
     */
    public static String getPointsMangerCheckLeaderAlreadyList = BASE_URL + "pointManage/getPointsMangerCheckLeaderAlreadyList.do";

    /**
     * +自评+上级评核+积分计划评核成绩明细
     */
    public static String getProjectPlanScoreDetail = BASE_URL + "pointManage/getProjectPlanScoreDetail.do";

    /**
     * +自评+上级评核 积分审批列表查询
     */
    public static String getProjectPlanCheckDetail = BASE_URL + "pointManage/getProjectPlanCheckDetail.do";

    /**
     * 人员可下发评核比率
     */
    public static String getPointsManageEvalueRate = BASE_URL + "pointManage/getPointsManageEvalueRate.do";

    /**
     * 待评核人员及维度 已评核人员及维度
     */
    public static String getPointsMangerCheckEvaluateEmplAndFactorTypeList = BASE_URL + "pointManage/getPointsMangerCheckEvaluateEmplAndFactorTypeList.do";
    /**
     * This is the "already evaluated" entry of the pair described in the doc comment above. It
     * shares the pointManage/ prefix with the "waiting" entry before it.
     */
    public static String getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList = BASE_URL + "pointManage/getPointsMangerCheckAlreadyEvaluateEmplAndFactorTypeList.do";

    /**
     * 评核接口
     */
    public static String insertPointsMangerCheckEvaluate = BASE_URL + "pointManage/insertPointsMangerCheckEvaluate.do";

    /**
     * 上级评核接口
     */
    public static String insertPointsMangerLeaderCheckEvaluate = BASE_URL + "pointManage/insertPointsMangerLeaderCheckEvaluate.do";

    /**
     * 积分维度列表
     */
    public static String getPointsManageFactorRuleList = BASE_URL + "pointManage/getPointsManageFactorRuleList.do";

    /**
     * 积分计划审批详情查询
     */
    public static String getPointsManageProjectPlanDetail = BASE_URL + "pointManage/getProjectPlanDetail.do";

    /**
     * +自评+上级评核详情查询
     */
    public static String getPointsMangerLeaderCheckEvaluateDetail = BASE_URL + "pointManage/getPointsMangerLeaderCheckEvaluateDetail.do";
    /**
     * + 积分自评 +上级评核 关于 积分流程审批列表的查询
     */
    public static String getPointsMangerMyCheckEvaluateDetail = BASE_URL + "pointManage/getPointsMangerMyCheckEvaluateDetail.do";

    /**
     * 我的积分申请列表查询
     */
    public static String getProjectPlanReportList = BASE_URL + "pointManage/getProjectPlanReportList.do";
    /**
     * 积分计划列表查询
     */
    public static String getProjectPlanScoreList = BASE_URL + "pointManage/getProjectPlanScoreList.do";

    /**
     * 获取项目列表
     */
    public static String getProjectTypeList = BASE_URL + "pointManage/getProjectTypeList.do";
    /**
     * 积分类型
     */
    public static String getPointsTypeList = BASE_URL + "pointManage/getPointsTypeList.do";
    /**
     * 每个人的可兑换列表
     */
    public static String getEveryOneExchangeIntegrateList = BASE_URL + "job/getEveryOneExchangeIntegrateList.do";

    /**
     * 每个人所有积分的信息汇总
     */
    public static String getExchangeIntegrateList = BASE_URL + "job/getExchangeIntegrateList.do";

    /**
     * 晋级列表
     */
    public static String getDutyGradeList = BASE_URL + "job/getDutyGradeList.do";


    /**
     * 晋升发起人员详情查询
     */
    public static String getDutyRankDetail = BASE_URL + "job/getDutyRankDetail.do";

    /**
     * 待评核人员评核
     */
    public static String getQualificationCheckDetail = BASE_URL + "job/getQualificationCheckDetail.do";

    /**
     * 待评核人员评核 (晋级发起人评核)
     */
    public static String getDutyGradPromotionCheckDetail = BASE_URL + "job/getDutyGradPromotionCheckDetail.do";

    /**
     * 申晋阀值及详情
     */
    public static String getQualificationStandardDetail = BASE_URL + "job/getQualificationStandardDetail.do";

    /**
     * 被申晋人详细
     */
    public static String getQualificationThresholdDetail = BASE_URL + "job/getQualificationThresholdDetail.do";

    /**
     * 已评核的详情
     */
    public static String getEmplZrStarRecordDetail = BASE_URL + "job/getEmplZrStarRecordDetail.do";

    /**
     * 晋升详情
     */
    public static String getEmplPromotionDetail = BASE_URL + "job/getEmplPromotionDetail.do";

    public static String updateCheckAndStandardScore = BASE_URL + "job/updateCheckAndStandardScore.do";

    /**
     * 人力规划 部门编制
     */
    public static String zhongr_getDeptList = BASE_URL + "manpowerPlan/getDepartEstablishment.do";
    /**
     * 人力规划 公司编制
     */
    public static String zhongr_getCompanyList = BASE_URL + "manpowerPlan/getcompanyEstablishmentList.do";

    /**
     * 竞业协议管理列表
     */
    public static String zhongr_getCompetitionAgreementList = BASE_URL + "hr_Employee/getCompetitionAgreementList.do";


    /**
     * 新增竞业协议
     */
    public static String zhongr_getCompetitionAgreementEdit = BASE_URL + "hr_Employee/addCompetitionAgreement.do";

    /**
     * 保存拟提薪计划
     */
    public static String addRecruitSalaryProposal = BASE_URL + "Recruitment/addRecruitSalaryProposal.do";
    /**
     * This path uses the workFlow_NewZR/ prefix, unlike the Recruitment/ entries around it. Check
     * the prefix when copying a neighbour.
     */
    public static String addSalaryProposalFrontLine = BASE_URL + "workFlow_NewZR/addSalaryProposalFrontLine.do";
    /**
     * This also uses workFlow_NewZR/, so it pairs with addSalaryProposalFrontLine rather than with
     * updateRecruitSalaryProposal.
     */
    public static String updateSalaryProposalFrontLine = BASE_URL + "workFlow_NewZR/updateSalaryProposalFrontLine.do";
    /**
     * 更新拟提薪计划
     */
    public static String updateRecruitSalaryProposal = BASE_URL + "Recruitment/updateRecruitSalaryProposal.do";

    /**
     * 拟提薪计划详细
     */
    public static String getRecruitSalaryProposalDetail = BASE_URL + "Recruitment/getRecruitSalaryProposalDetial.do";
    /**
     * This uses the workFlow_NewZR/ prefix, while getRecruitSalaryProposalDetail above uses
     * Recruitment/ and spells the endpoint "Detial".
     */
    public static String getSalaryProposalFrontLineDetail = BASE_URL + "workFlow_NewZR/getSalaryProposalFrontLineDetail.do";

    /**
     * 转正详情
     */
    public static String getEmplTurnPositiveDetail = BASE_URL + "hr_Employee/getEmplTurnPositiveDetail.do";

    /**
     * 按部门获取岗位列表
     */
    public static String getPosListByDeptId = BASE_URL + "framework/getPosListByDeptId.do";

    /**
     * 修改竞业协议
     */
    public static String zhongr_getCompetitionAgreementUpdate = BASE_URL + "hr_Employee/updateCompetitionAgreement.do";

    /**
     * 获取竞业协议详情
     */
    public static String zhongr_getCompetitionAgreementDetails = BASE_URL + "hr_Employee/getCompetitionAgreementDetail.do";

    /**
     * 删除竞业协议
     */
    public static String zhongr_deleteCompetitionAgreement = BASE_URL + "hr_Employee/deleteCompetitionAgreement.do";

    /**
     * 树洞 个人中心 个人详情
     */
    public static String zhongr_Individual_Center = BASE_URL + "forunPersonalCenter/getPersonalDetails.do";
    /**
     * 树洞 个人中心 论坛统计
     */
    public static String zhongr_Forum_Statistics = BASE_URL + "forunPersonalCenter/getPersonalStatistics.do";
    /**
     * 树洞 个人中心 勋章数据
     */
    public static String zhongr_Medal_Data = BASE_URL + "forunPersonalCenter/getPersonalMedal.do";
    /**
     * 树洞 个人中心 积分明细
     */
    public static String zhongr_Integral_Detail = BASE_URL + "forunPersonalCenter/getPersonalEmplIntegral.do";
    /**
     * 树洞 个人中心 帖子
     */
    public static String zhongr_post_data_list = BASE_URL + "forunPersonalCenter/getPersonalMessage.do";
    /**
     * 树洞 个人中心 参与的投票
     */
    public static String zhongr_participative_vote = BASE_URL + "forunPersonalCenter/getPersonalVoteimInvolved.do";
    /**
     * 树洞 个人中心 发起投票
     */
    public static String zhongr_initiate_vote = BASE_URL + "forunPersonalCenter/getPersonalVoteiInitiated.do";
    /**
     * 树洞 个人中心 参与的活动
     */
    public static String zhongr_participating_activities = BASE_URL + "forunPersonalCenter/getPersonalActivityimInvolved.do";
    /**
     * 树洞 个人中心 发起的活动
     */
    public static String zhongr_initiated_activities = BASE_URL + "forunPersonalCenter/getPersonalActivityiInitiated.do";
    /**
     * 树洞 个人中心 收藏数据
     */
    public static String zhongr_collect_data = BASE_URL + "forunPersonalCenter/getPersonalMyCollectList.do";
    /**
     * 树洞 个人中心 点赞过的回复
     */
    public static String zhongr_liked_before = BASE_URL + "forunPersonalCenter/getPersonalMyCollectReplys.do";
    /**
     * 树洞 个人中心 被点赞
     */
    public static String zhongr_be_praised = BASE_URL + "forunPersonalCenter/getPersonalMyAcquireLike.do";
    /**
     * 树洞 个人中心 收到回复
     */
    public static String zhongr_receive_comment = BASE_URL + "forunPersonalCenter/getPersonalMyReceiveComments.do";
    /**
     * 树洞 个人中心 发布的评论
     */
    public static String zhongr_post_review = BASE_URL + "forunPersonalCenter/getPersonalMyReleaseComments.do";
    /**
     * 树洞 勋章 赚取的全部勋章
     */
    public static String zhongr_earn_all_medals = BASE_URL + "forunMedal/getForunAtionMedalList.do";
    /**
     * 树洞 勋章 勋章详情数据
     */
    public static String zhongr_details_of_the_medal = BASE_URL + "forunMedal/getForunSectionMedalByIdDetail.do";
    /**
     * 树洞 获取板块导航栏列表
     */
    public static String zhongr_navigation_bar = BASE_URL + "forun/getForunSectionAtionList.do";
    /**
     * 树洞 获取列表基本信息
     */
    public static String zhongr_list_ddata = BASE_URL + "forun/getForunAtionMassageList.do";
    /**
     * 树洞 论坛文件上传
     */
    public static String zhongr_Upload_pictures = BASE_URL + "forun/saveForunFiles.do";
    /**
     * 树洞 获取主板块
     */
    public static String zhongr_get_principal_plate = BASE_URL + "forun/getForunSectionAtionList.do";
    /**
     * 树洞 获取子板块
     */
    public static String zhongr_get_subplate = BASE_URL + "forun/getForunSectionAtionListByParent.do";
    /**
     * 发布帖子
     */
    public static String zhongr_publish_post = BASE_URL + "forun/releaseMessageForun.do";
    /**
     * 投票发布
     */
    public static String zhongr_vote_post = BASE_URL + "forun/releaseVoteForun.do";
    /**
     * 活动发布
     */
    public static String zhongr_event_release = BASE_URL + "forun/releaseActivityForun.do";
    /**
     * 查看 帖子详情
     */
    public static String zhongr_post_details = BASE_URL + "forun/getForunByIdAndType.do";
    /**
     * 查看 帖子评论列表
     */
    public static String zhongr_get_comment_list = BASE_URL + "forun/getForunCommentsList.do";
    /**
     * 树洞收藏帖子
     */
    public static String zhongr_collect = BASE_URL + "forun/addForunCollect.do";
    /**
     * 树洞收藏帖子 删除
     */
    public static String zhongr_uncollect = BASE_URL + "forun/deleteForunCollect.do";
    /**
     * 树洞 点赞帖子
     */
    public static String zhongr_give_a_like = BASE_URL + "forun/addForunLike.do";
    /**
     * 树洞 取消点赞
     */
    public static String zhongr_unlike = BASE_URL + "forun/deleteForunLike.do";
    /**
     * 树洞 直接评论
     */
    public static String zhongr_add_comment = BASE_URL + "forun/addForunComments.do";
    /**
     * 树洞 回复评论
     */
    public static String zhongr_add_reply = BASE_URL + "forun/addForunCommentReply.do";
    /**
     * 树洞 投票
     */
    public static String zhongr_vote = BASE_URL + "forun/addEmplVoteOption.do";
    /**
     * 树洞 报名
     */
    public static String zhongr_sign_up = BASE_URL + "forun/addEmplActivityOption.do";
    /**
     * 树洞 删除评论
     */
    public static String zhongr_delete_comment = BASE_URL + "forun/deleteForunComments.do";
    /**
     * 树洞 删除回复
     */
    public static String zhongr_delete_reply = BASE_URL + "forun/deleteForunCommentReply.do";
    /**
     * 树洞 删除帖子
     */
    public static String zhongr_delete_post = BASE_URL + "forun/deleteInvitationForun.do";
    /**
     * 树洞 历史记录列表
     */
    public static String zhongr_historical_record = BASE_URL + "forun/getForunAtionMassageListHistry.do";
    /**
     * 树洞 历史记录 删除
     */
    public static String zhongr_delete_history = BASE_URL + "forun/deleteForunAtionMassageListHistry.do";
    /**
     * 树洞 热门搜索
     */
    public static String zhongr_want_to_search = BASE_URL + "forun/getHotForun.do";
    /**
     * 树洞 搜索结果
     */
    public static String zhongr_search_results = BASE_URL + "forun/getForunAtionMassageListByLikeTitle.do";
    /**
     * 树洞草稿箱
     */
    public static String zhongr_draft_posting = BASE_URL + "forun/draftReleaseForun.do";

    /**
     * ERR日志上传
     */
    public static String androidErr = BASE_URL + "err/androidErr.do";

    /**
     * 获取 K3 Cloud 流程地址
     */
    public static String getK3CloudUrl = BASE_URL + "k3cloud/workflow/getK3CloudUrl.do";

    /**
     * The lock is the HttpManager class object. Only the instance field is cleared. The static
     * path strings are left as they are.
     */
    public static synchronized void release() {
        httpManager = null;
    }

    /**
     * Arguments are joined exactly as passed, with no URL encoding. A token or id that contains
     * "&", "=", "?" or a space changes the query. A null argument becomes the text "null". For
     * example, token "t1" and id "42" give
     * "/DalvoToHRServer/workFlow/superViseAdd.do?token=t1&insworkflowID=42".
     */
    public static String getUrl1(String token, String id) {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + id;
    }

    /**
     * This has the same shape as getUrl1, but uses the Revocation path. For example, token "t1"
     * and id "42" give ".../workFlow/Revocation.do?token=t1&insworkflowID=42".
     */
    public static String getUrl2(String token, String id) {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + id;
    }

    /**
     * The id goes out as applyFormID, not insworkflowID, so it must be an apply form ID rather
     * than a workflow instance ID.
     */
    public static String getUrl3(String token, String ID) {
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * The method and the field share a name. Inside the body, the bare name refers to the static
     * String field, not to this method, so the result is that path plus "?token=" and the token.
     */
    public static String getJobTitleList(String token) {
        return getJobTitleList + "?token=" + token;
    }

    /**
     * The field name says PositionType, but the path is humanManage/getPositionSequenceList.do.
     * page is fixed at 1 and searchText is sent empty, so only the first page is ever requested.
     * The type argument is passed through unchanged.
     */
    public static String getSelectPositionTypeData(String token, String type) {
        return getSelectPositionTypeData + "?token=" + token + "&type=" + type + "&page=1&searchText=";
    }

    /**
     * This builds on the getZrStarCategoryList path, despite the method name.
     */
    public static String getTypeStsrtData(String token) {
        return getZrStarCategoryList + "?token=" + token;
    }

    /**
     * This builds on the getZrStarRankList path, despite the method name.
     */
    public static String getXStsrtData(String token) {
        return getZrStarRankList + "?token=" + token;
    }

    /**
     * type is hard-coded to "0" and page to 1. The result is identical to getPositionTypeListType2
     * for the same arguments.
     */
    public static String getPositionTypeListTypeData(String token, String posSequenceID) {
        return getPositionTypeList + "?token=" + token + "&posSequenceID=" + posSequenceID + "&type=" + "0" + "&page=1&searchText=";
    }

    /**
     * This targets the getPositionTypeList path, not getProjectTypeList. Only token and page=1 are
     * sent, with no posSequenceID, type or searchText.
     */
    public static String getProjectTypeListTypeData(String token) {
        return getPositionTypeList + "?token=" + token + "&page=1";
    }

    /**
     * This produces the same string as getPositionTypeListTypeData for the same arguments.
     */
    public static String getPositionTypeListType2(String token, String posSequenceID) {
        return getPositionTypeList + "?token=" + token + "&posSequenceID=" + posSequenceID + "&type=" + "0" + "&page=1&searchText=";
    }

    /**
     * The list is filtered by posTypeID, with type=0, page=1 and an empty searchText. For example,
     * token "t1" and posTypeID "7" give
     * ".../humanManage/getPositionRankList.do?token=t1&posTypeID=7&type=0&page=1&searchText=".
     */
    public static String getPositionRankList(String token, String posTypeID) {
        return getPositionRankList + "?token=" + token + "&posTypeID=" + posTypeID + "&type=0&page=1&searchText=";
    }

    /**
     * This follows the same pattern as getPositionRankList, but the list is filtered by posRankID.
     */
    public static String getPositionGradeList(String token, String posRankID) {
        return getPositionGradeList + "?token=" + token + "&posRankID=" + posRankID + "&type=0&page=1&searchText=";
    }

    /**
     * As in getJobTitleList, the bare name inside the body is the static path field.
     */
    public static String getEmplGroupList(String token) {
        return getEmplGroupList + "?token=" + token;
    }

    /**
     * As in getJobTitleList, the bare name inside the body is the static path field.
     */
    public static String getEmplRoleList(String token) {
        return getEmplRoleList + "?token=" + token;
    }

    /**
     * As in getJobTitleList, the bare name inside the body is the static path field.
     */
    public static String getEducationList(String token) {
        return getEducationList + "?token=" + token;
    }

    /**
     * id and type are appended unencoded and unchecked. Any value for type reaches the server as
     * given.
     */
    public static String changeContractState(String token, String id, String type) {
        return changeContractStateByID + "?token=" + token + "&id=" + id + "&type=" + type;
    }

    /**
     * This builds a URL only. Nothing is deleted until a caller sends a request to it.
     */
    public static String contractDelete(String token, String id) {
        return contractDeleteByID + "?token=" + token + "&id=" + id;
    }

    /**
     * This is the only instance method in the class, so it needs an HttpManager object, unlike the
     * static builders. It reads four values through SPUtils, passing "" as the default argument
     * for each.
     */
    public String getUserInfoDict() {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the entries added before it remain and the later ones are skipped. The
        // method still returns the partial object's text rather than failing.
        try {
            // The stored key is "userId" but the JSON key is "userID". The two spellings differ
            // only in case and must not be unified.
            jsonObject.put("userID", SPUtils.getString("userId", ""));
            // The stored key is "companyId", written as "companyID" in the JSON.
            jsonObject.put("companyID", SPUtils.getString("companyId", ""));
            // The stored key is "departId", written as "departID" in the JSON.
            jsonObject.put("departID", SPUtils.getString("departId", ""));
            // The stored key is "emplId", written as "emplID" in the JSON.
            jsonObject.put("emplID", SPUtils.getString("emplId", ""));
        } catch (JSONException e) {
            // The exception is only printed, so the caller cannot tell a complete result from a
            // partial one.
            e.printStackTrace();
        }
        // With stored values u1, c1, d1 and e1, the result holds "userID":"u1", "companyID":"c1",
        // "departID":"d1" and "emplID":"e1" in a single JSON object string.
        return jsonObject.toString();
    }

}
