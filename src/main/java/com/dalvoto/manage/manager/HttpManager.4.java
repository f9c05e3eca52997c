package com.dalvoto.manage.manager;

/**
 * Holds only endpoint paths as static strings and makes no requests itself. Each concatenation
 * runs once, in declaration order, when the class is initialized. Reassigning BASE_URL after that
 * changes none of the other fields, so BASE_URL must stay declared first.
 */
public class HttpManager {
    /**
     * Relative path with a leading and trailing slash. Every other constant is BASE_URL plus a
     * module path with no leading slash, so "/DalvoToHRServer/" + "task/getTaskMasterList.do"
     * gives "/DalvoToHRServer/task/getTaskMasterList.do". No scheme or host is included, so
     * callers must add one.
     */
    public static String BASE_URL = "/DalvoToHRServer/";
    // 发文OfficialDocument
    /**
     * 发文登记提交
     */
    public static String get_FaWen_OfficeDoc_submit = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_submit.do";
    /**
     * 草稿箱删除（收文、发文）
     */
    public static String get_FaWen_OfficeDoc_delete = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_delete.do";
    /**
     * 发文打印后修改状态
     */
    public static String get_FaWen_OfficeDoc_updateSignState = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_updateSignState.do";

    /**
     * 发文归档后状态更新
     */
    public static String get_FaWen_OfficeDoc_updateIsPlaceFile = BASE_URL + "OfficialDocument/get_FaWen_OfficeDoc_updateIsPlaceFile.do";


    /**
     * 督办列表
     */
    public static String get_FaWen_OfficeDocSuperviseList = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseList.do";

    /**
     * 督办
     */
    public static String get_FaWen_OfficeDocSuperviseAdd = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseAdd.do";
    /**
     * 督办详情
     */
    public static String get_FaWen_OfficeDocSuperviseDetail = BASE_URL + "OfficialDocument/get_FaWen_OfficeDocSuperviseDetail.do";


    /**
     * 待发公文列表
     */
    public static String get_FaWen_DaiFaOfficeList = BASE_URL + "OfficialDocument/get_FaWen_DaiFaOfficeList.do";

    /**
     * 已发公文列表
     */
    public static String get_FaWen_YiFaOfficeList = BASE_URL + "OfficialDocument/get_FaWen_YiFaOfficeList.do";
    /**
     * 全部发文搜索
     */
    public static String get_FaWen_OfficeSearchList = BASE_URL + "OfficialDocument/get_FaWen_OfficeSearchList.do";
    /**
     * 转发发文
     */
    public static String get_FaWen_OfficeTransferList = BASE_URL + "OfficialDocument/get_FaWen_OfficeTransferList.do";


    /**
     * 收文阅读提醒
     */
    public static String get_SW_ShouWenRemindList = BASE_URL + "OfficialDocument/get_SW_ShouWenRemindList.do";
    /**
     * 来文登记添加
     */
    public static String save_SW_LaiWenRegistrationAdd = BASE_URL + "OfficialDocument/save_SW_LaiWenRegistrationAdd.do";
    /**
     * 来文登记列表
     */
    public static String get_SW_ShouWenRegistrationList = BASE_URL + "OfficialDocument/get_SW_ShouWenRegistrationList.do";
    /**
     * 密级列表
     */
    public static String getOfficeSecretLevelList = BASE_URL + "OfficialDocument/getOfficeSecretLevelList.do";
    /**
     * 收文登记保存
     */
    public static String save_SW_ReceiveOffice = BASE_URL + "OfficialDocument/save_SW_ReceiveOffice.do";

    /**
     * 收文登记修改
     */
    public static String update_SW_ReceiveOffice = BASE_URL + "OfficialDocument/update_SW_ReceiveOffice.do";


    /**
     * 逻辑删除（收文草稿箱删除）
     */
    public static String get_SW_ReciveOfficeDoc_delete = BASE_URL + "OfficialDocument/get_SW_ReciveOfficeDoc_delete.do";

    /**
     * 收文登记发起流程
     */
    public static String save_SW_ReceiveOfficeInitiate = BASE_URL + "OfficialDocument/save_SW_ReceiveOfficeInitiate.do";
    /**
     * 负责人
     */
    public static String getDepartHeadWithDeptId = BASE_URL + "OfficialDocument/getDepartHeadWithDeptId.do";

    /**
     * 收文登记详情
     */
    public static String get_SW_ReceiveOfficeDetail = BASE_URL + "OfficialDocument/get_SW_ReceiveOfficeDetail.do";

    /**
     * 收文待处理
     */
    public static String get_SW_WaitIssueList = BASE_URL + "OfficialDocument/get_SW_WaitIssueList.do";
    /**
     * 标记为已阅
     */
    public static String update_SW_OfficeDoc_Issue = BASE_URL + "OfficialDocument/update_SW_OfficeDoc_Issue.do";
    /**
     * 已处理列表
     */
    public static String get_SW_AlreadyIssueList = BASE_URL + "OfficialDocument/get_SW_AlreadyIssueList.do";
    /**
     * 收文归档流程
     */
    public static String update_SW_OfficeDoc_updateIsPlaceFile = BASE_URL + "OfficialDocument/update_SW_OfficeDoc_updateIsPlaceFile.do";
    /**
     * 执行情况
     */
    public static String get_SW_ExecuteConditionList = BASE_URL + "OfficialDocument/get_SW_ExecuteConditionList.do";

    /**
     * 提议反馈
     */
    public static String get_SW_ProposeFeedbackList = BASE_URL + "OfficialDocument/get_SW_ProposeFeedbackList.do";

    /**
     * 提议详情
     */
    public static String get_SW_ProposeFeedbackDetail = BASE_URL + "OfficialDocument/get_SW_ProposeFeedbackDetail.do";


    /**
     * 我提议列表
     */
    public static String get_SW_MyProposeList = BASE_URL + "OfficialDocument/get_SW_MyProposeList.do";

    /**
     * 接受/拒绝/解决
     */
    public static String update_SW_ProposeReception = BASE_URL + "OfficialDocument/update_SW_ProposeReception.do";

    /**
     * 添加提议
     */
    public static String save_SW_ProposeFeedbackAdd = BASE_URL + "OfficialDocument/save_SW_ProposeFeedbackAdd.do";


    /**
     * 我的传阅
     */
    public static String get_SW_MyCirculateList = BASE_URL + "OfficialDocument/get_SW_MyCirculateList.do";


    /**
     * 全部收文搜索
     */
    public static String get_SW_ShouWenSearchList = BASE_URL + "OfficialDocument/get_SW_ShouWenSearchList.do";

    /**
     * 已归档发文搜索
     */
    public static String get_FW_FaWenPigeonholeSearchList = BASE_URL + "OfficialDocument/get_FW_FaWenPigeonholeSearchList.do";

    /**
     * 已归档收文搜索
     */
    public static String get_SW_ShouWenPigeonholeSearchList = BASE_URL + "OfficialDocument/get_SW_ShouWenPigeonholeSearchList.do";

    /**
     * 统计（折线）
     */
    public static String get_OfficeDoc_chartViewStatisticsList = BASE_URL + "OfficialDocument/get_OfficeDoc_chartViewStatisticsList.do";

    /**
     * 统计（发文List）
     */
    public static String get_OfficeDoc_FW_StatisticsSearchList = BASE_URL + "OfficialDocument/get_OfficeDoc_FW_StatisticsSearchList.do";
    /**
     * 统计（收文List）
     */
    public static String get_OfficeDoc_SW_StatisticsSearchList = BASE_URL + "OfficialDocument/get_OfficeDoc_SW_StatisticsSearchList.do";
    /**
     * 拟稿
     */
    public static String save_GW_MakeDraftAdd = BASE_URL + "OfficialDocument/save_GW_MakeDraftAdd.do";


    /**
     * 任务列表
     */
    public static String GET_Task_List = BASE_URL + "task/getTaskMasterList.do";
    public static String GET_Task_List_About = BASE_URL + "task/getTaskChildList.do";//相关任务
    public static String GET_My_Task_List = BASE_URL + "task/getMytaskList.do";
    /**
     * "Detial" is spelled this way in the server path itself and must match exactly. The same
     * spelling appears in other detail paths below.
     */
    public static String GET_Task_Detail = BASE_URL + "task/getTaskDetialById.do";
    public static String getTaskStatistics = BASE_URL + "task/taskStatistics.do";
    /**
     * Child-task detail, with the same "Detial" spelling as the master-task detail path.
     */
    public static String getChildTaskDetialById = BASE_URL + "task/getChildTaskDetialById.do";//子任务详情
    public static String GET_work_About_Plan = BASE_URL + "task/workPlanConnectTaskList.do";//有关工作计划list

    /**
     * These state-change calls share the task/ module with the reads above. Each field maps to
     * exactly one server action, so keep them separate.
     */
    public static String changePublishState = BASE_URL + "task/changePublishState.do";
    public static String changeMtState = BASE_URL + "task/changeMtState.do";
    public static String changeCTState = BASE_URL + "task/changeCTState.do";

    /**
     * This task-related list is served from work/, not task/. Grouping it with the task paths by
     * editing the string would change the URL the server sees.
     */
    public static String GET_Task_WorkPlan_List = BASE_URL + "work/taskConnectWorkPlanExecuteList.do";

    /**
     * Save, update and change are three distinct server actions under task/, not aliases of one
     * another.
     */
    public static String Save_Task = BASE_URL + "task/saveTaskMaster.do";
    public static String update_Task = BASE_URL + "task/updateTask.do";
    public static String Change_Task = BASE_URL + "task/changeTask.do";

    /**
     * Feedback save, list and detail all live under task/. The detail path keeps the "Detial"
     * spelling.
     */
    public static String Save_Taskfeedback = BASE_URL + "task/saveTaskFeedBack.do";//保存任务反馈
    public static String Get_Taskfeedback_List = BASE_URL + "task/taskFeedBackList.do";
    public static String Get_Taskfeedback_Detail = BASE_URL + "task/getTaskFeedBackDetialById.do";


    /**
     * Leave-type options for the leave form, fetched from workFlow/ like the forms below.
     */
    public static String Get_FormleaveType = BASE_URL + "workFlow/getFormLeavetype.do";//请假类型

    /**
     * The path segment begins with an uppercase "S", unlike the other save paths. Keep the case as
     * written rather than matching the neighbours.
     */
    public static String Save_FormLeave = BASE_URL + "workFlow/SaveFormLeave.do";//请假保存
    /**
     * The field name and the path both keep the "Detial" spelling.
     */
    public static String FormLeave_Detial = BASE_URL + "workFlow/getFormLeaveDetailByID.do";//请假 详情

    public static String superViseAdd = BASE_URL + "workFlow/superViseAdd.do";
    /**
     * The path segment begins with an uppercase "R". Keep it as written.
     */
    public static String Revocation = BASE_URL + "workFlow/Revocation.do";
    /**
     * The existing comment marks this update as the leave form's completion call. The other
     * update*ByID paths below follow the same pattern for their own forms.
     */
    public static String updateFormLeaveByID = BASE_URL + "workFlow/updateFormLeaveByID.do";//请假完成
    /**
     * Leader leave has its own save, completion and detail paths, separate from ordinary leave.
     */
    public static String saveFormLeaderLeave = BASE_URL + "workFlow/saveFormLeaderLeave.do";//领导请假单保存
    public static String updateFormLeaderLeaveByID = BASE_URL + "workFlow/updateFormLeaderLeaveByID.do";//领导请假单完成接口
    public static String getFormLeaderLeaveDetailByID = BASE_URL + "workFlow/getFormLeaderLeaveDetailByID.do";//领导请假单详情

    /**
     * Leave cancellation also has its own save, completion and detail paths.
     */
    public static String saveLeaveCancel = BASE_URL + "workFlow/saveLeaveCancel.do";//销假单保存
    public static String updateLeaveCancel = BASE_URL + "workFlow/updateLeaveCancel.do";//销假单完成接口
    public static String getLeaveCancelDetailByID = BASE_URL + "workFlow/getLeaveCancelDetailByID.do";//销假单详情

    public static String getLeaveList = BASE_URL + "workFlow/getLeaveList.do";


    /**
     * Each update*ByID below is paired with a save path and a detail path further down for the
     * same form type.
     */
    public static String updateFormPurposeByID = BASE_URL + "workFlow/updateFormPurposeByID.do";//会议
    public static String updateFormCostByID = BASE_URL + "workFlow/updateFormCostByID.do";//用款
    public static String updateFormOtherByID = BASE_URL + "workFlow/updateFormOtherByID.do";//其他
    public static String updateFormTravelCostByID = BASE_URL + "workFlow/updateFormTravelCostByID.do";//出差费用
    public static String updateFormBorrowMoneyByID = BASE_URL + "workFlow/updateFormBorrowMoneyByID.do";//借款
    public static String updateFormTravelByID = BASE_URL + "workFlow/updateFormTravelByID.do";//出差
    public static String updateFormOverTimeByID = BASE_URL + "workFlow/updateFormOverTimeByID.do";//加班
    public static String updateFormInvoiceByID = BASE_URL + "workFlow/updateFormInvoiceByID.do";//发票
    public static String updateFormSealByID = BASE_URL + "workFlow/updateFormSealByID.do";//用章
    public static String updateFormTurnPositiveByID = BASE_URL + "workFlow/updateFormTurnPositiveByID.do";//转正
    public static String updateFormQuitByID = BASE_URL + "workFlow/updateFormQuitByID.do";//离职
    /**
     * This path has no "ByID" suffix, unlike its neighbours, so it cannot be built from that
     * pattern.
     */
    public static String updateKissOff = BASE_URL + "workFlow/updateKissOff.do";//交接单


    /**
     * The field name does not match the path addAppUserIDPlus.do. Search by the path when tracing
     * this call.
     */
    public static String addappuser = BASE_URL + "workFlow/addAppUserIDPlus.do";


    /**
     * Each save path below is paired with a detail path on the next line.
     */
    public static String Save_FormTravel = BASE_URL + "workFlow/saveFormTravel.do";//出差保存
    public static String FormTravel_Detial = BASE_URL + "workFlow/getFormTravelDetailByID.do";//出差详情

    public static String Save_FormTurnPositive = BASE_URL + "workFlow/saveFormTurnPositive.do";//转正申请保存
    public static String FormTurnPositive_Detial = BASE_URL + "workFlow/getFormTurnPositiveDetailByID.do";//转正申请详情

    public static String Save_FormQuit = BASE_URL + "workFlow/saveFormQuit.do";//离职申请保存
    public static String FormQuit_Detial = BASE_URL + "workFlow/getFormQuitDetailByID.do";//离职申请详情

    public static String Save_FormOther = BASE_URL + "workFlow/saveFormOther.do";//其他保存
    public static String FormOther_Detial = BASE_URL + "workFlow/getFormOtherDetailByID.do";//其他详情

    public static String Save_FormPurpose = BASE_URL + "workFlow/saveFormPurpose.do";//会议保存
    public static String FormPurpose_Detial = BASE_URL + "workFlow/getFormPurposeDetailByID.do";//会议详情

    public static String Save_FormCost = BASE_URL + "workFlow/saveFormCost.do";//用款保存
    /**
     * This field starts with a lowercase "s", unlike the Save_ fields around it. Refer to it by
     * its exact name.
     */
    public static String save_FormInvoice = BASE_URL + "workFlow/saveFormInvoice.do";//发票保存
    /**
     * Saves the handover form. Its detail path is separated below, and its completion path is
     * updateKissOff.
     */
    public static String save_KissOff = BASE_URL + "workFlow/saveKissOff.do";//交接单


    /**
     * "Detial" is spelled this way in both the field name and the path.
     */
    public static String getFormKissOffDetialByID = BASE_URL + "workFlow/getFormKissOffDetialByID.do";//交接单详情


    /******************************************************************
     * 新增流程接口开始
     *****************************************************************/
    /**
     * 付款解释
     */
    public static String paymentOrderApplyAdd = BASE_URL + "workFlow_New/paymentOrderApplyAdd.do";
    /**
     * Each workFlow_New form uses an Add, Update and get...Detail path under the same module. This
     * pattern repeats for every form down to the end marker.
     */
    public static String paymentOrderApplyUpdate = BASE_URL + "workFlow_New/paymentOrderApplyUpdate.do";
    public static String getPaymentOrderApplyDetail = BASE_URL + "workFlow_New/getPaymentOrderApplyDetail.do";
    /**
     * 发票标记
     */
    public static String invoiceSignApplyAdd = BASE_URL + "workFlow_New/invoiceSignApplyAdd.do";
    /**
     * Invoice-mark form, following the same three-path pattern.
     */
    public static String invoiceSignApplyUpdate = BASE_URL + "workFlow_New/invoiceSignApplyUpdate.do";
    public static String getInvoiceSignApplyDetail = BASE_URL + "workFlow_New/getInvoiceSignApplyDetail.do";
    /**
     * 不合格品处置
     */
    public static String unqualifiedDeaWithApplyAdd = BASE_URL + "workFlow_New/unqualifiedDeaWithApplyAdd.do";
    /**
     * The path keeps the spelling "DeaWith" in all three unqualified-product entries, and the
     * server must receive it as written.
     */
    public static String unqualifiedDeaWithApplyUpdate = BASE_URL + "workFlow_New/unqualifiedDeaWithApplyUpdate.do";
    public static String getUnqualifiedDeaWithApplyDetail = BASE_URL + "workFlow_New/getUnqualifiedDeaWithApplyDetail.do";
    /**
     * 物检验收审批表
     */
    public static String propertyCheckAcceptApplyAdd = BASE_URL + "workFlow_New/propertyCheckAcceptApplyAdd.do";
    public static String propertyCheckAcceptApplyUpdate = BASE_URL + "workFlow_New/propertyCheckAcceptApplyUpdate.do";
    public static String getPropertyCheckAcceptApplyDetail = BASE_URL + "workFlow_New/getPropertyCheckAcceptApplyDetail.do";
    /**
     * 付款审批单
     */
    public static String paymentApprovalApplyAdd = BASE_URL + "workFlow_New/paymentApprovalApplyAdd.do";
    /**
     * Payment-approval form. A separate WK list for it is served from budget/ above the specimen
     * update.
     */
    public static String paymentApprovalApplyUpdate = BASE_URL + "workFlow_New/paymentApprovalApplyUpdate.do";
    public static String getPaymentApprovalApplyDetail = BASE_URL + "workFlow_New/getPaymentApprovalApplyDetail.do";
    /**
     * 打样申请单
     */
    public static String specimenApplyAdd = BASE_URL + "workFlow_New/specimenApplyAdd.do";
    /**
     * These six paths are under budget/, not workFlow_New/, even though they sit between
     * specimenApplyAdd and specimenApplyUpdate. getWKSpecimenDetail_Detail has a "_Detail" suffix
     * in the field name that the path does not have, so search by the path when tracing server
     * calls.
     */
    public static String getWKSpecimenDetail_Detail = BASE_URL + "budget/getWKSpecimenDetail.do";
    public static String addWKSpecimen = BASE_URL + "budget/addWKSpecimen.do";
    public static String updateWKSpecimen = BASE_URL + "budget/updateWKSpecimen.do";
    public static String getWKSpecimenList = BASE_URL + "budget/getWKSpecimenList.do";
    public static String getPaymentApprovalWKList = BASE_URL + "budget/getPaymentApprovalWKList.do";
    public static String getSJPurchaseList = BASE_URL + "budget/getSJPurchaseList.do";


    /**
     * Completes the specimen Add/Update/Detail trio begun by specimenApplyAdd, above the budget/
     * entries.
     */
    public static String specimenApplyUpdate = BASE_URL + "workFlow_New/specimenApplyUpdate.do";
    public static String getSpecimenApplyDetail = BASE_URL + "workFlow_New/getSpecimenApplyDetail.do";
    /**
     * 借支款审批单
     */
    public static String borrowApprovalApplyAdd = BASE_URL + "workFlow_New/borrowApprovalApplyAdd.do";
    public static String borrowApprovalApplyUpdate = BASE_URL + "workFlow_New/borrowApprovalApplyUpdate.do";
    /**
     * Borrow-approval detail, following the Add/Update/Detail pattern.
     */
    public static String getBorrowApprovalApplyDetail = BASE_URL + "workFlow_New/getBorrowApprovalApplyDetail.do";
    /**
     * 使用印章申请单
     */
    public static String useSealApplyAdd = BASE_URL + "workFlow_New/useSealApplyAdd.do";
    public static String useSealApplyUpdate = BASE_URL + "workFlow_New/useSealApplyUpdate.do";
    public static String getUseSealApplyDetail = BASE_URL + "workFlow_New/getUseSealApplyDetail.do";
    /**
     * 投诉申请单
     */
    public static String complaintApplyAdd = BASE_URL + "workFlow_New/complaintApplyAdd.do";
    public static String complaintApplyUpdate = BASE_URL + "workFlow_New/complaintApplyUpdate.do";
    public static String getComplaintApplyDetail = BASE_URL + "workFlow_New/getComplaintApplyDetail.do";
    /**
     * 固定资产调拨申请单
     */
    public static String fixedAssetsAllotApplyAdd = BASE_URL + "workFlow_New/fixedAssetsAllotApplyAdd.do";
    public static String fixedAssetsAllotApplyUpdate = BASE_URL + "workFlow_New/fixedAssetsAllotApplyUpdate.do";
    public static String getFixedAssetsAllotApplyDetail = BASE_URL + "workFlow_New/getFixedAssetsAllotApplyDetail.do";
    /**
     * 报销审批单
     */
    public static String reimburseApprovalApplyAdd = BASE_URL + "workFlow_New/reimburseApprovalApplyAdd.do";
    public static String reimburseApprovalApplyUpdate = BASE_URL + "workFlow_New/reimburseApprovalApplyUpdate.do";
    public static String getReimburseApprovalApplyDetail = BASE_URL + "workFlow_New/getReimburseApprovalApplyDetail.do";
    /**
     * 出差申请单
     */
    public static String stayOutApplyAdd = BASE_URL + "workFlow_New/stayOutApplyAdd.do";
    public static String stayOutApplyUpdate = BASE_URL + "workFlow_New/stayOutApplyUpdate.do";
    /**
     * The field and path names say "stayOut", while the heading above describes a travel form.
     * They are separate from the older workFlow/ travel paths.
     */
    public static String getStayOutApplyDetail = BASE_URL + "workFlow_New/getStayOutApplyDetail.do";
    /**
     * 样品申请单
     */
    public static String sampleApplyAdd = BASE_URL + "workFlow_New/sampleApplyAdd.do";
    public static String sampleApplyUpdate = BASE_URL + "workFlow_New/sampleApplyUpdate.do";
    public static String getSampleApplyDetail = BASE_URL + "workFlow_New/getSampleApplyDetail.do";
    /**
     * 销售合同评审
     */
    public static String salesContractReviewApplyAdd = BASE_URL + "workFlow_New/salesContractReviewApplyAdd.do";
    public static String salesContractReviewApplyUpdate = BASE_URL + "workFlow_New/salesContractReviewApplyUpdate.do";
    public static String getSalesContractReviewApplyDetail = BASE_URL + "workFlow_New/getSalesContractReviewApplyDetail.do";
    /**
     * 劳务派遣及社保代缴申请单
     */
    public static String socialInsuranceApplyAdd = BASE_URL + "workFlow_New/socialInsuranceApplyAdd.do";
    public static String socialInsuranceApplyUpdate = BASE_URL + "workFlow_New/socialInsuranceApplyUpdate.do";
    /**
     * Social-insurance form, following the same three-path pattern.
     */
    public static String getSocialInsuranceApplyDetail = BASE_URL + "workFlow_New/getSocialInsuranceApplyDetail.do";
    /**
     * 固定资产及其他报废申请
     */
    public static String scrapApplyAdd = BASE_URL + "workFlow_New/scrapApplyAdd.do";
    public static String scrapApplyUpdate = BASE_URL + "workFlow_New/scrapApplyUpdate.do";
    public static String getScrapApplyDetail = BASE_URL + "workFlow_New/getScrapApplyDetail.do";
    /**
     * 备忘录
     */
    public static String memorandumApplyAdd = BASE_URL + "workFlow_New/memorandumApplyAdd.do";
    public static String memorandumApplyUpdate = BASE_URL + "workFlow_New/memorandumApplyUpdate.do";
    public static String getMemorandumApplyDetail = BASE_URL + "workFlow_New/getMemorandumApplyDetail.do";
    /**
     * 调岗申请单
     */
    public static String transferAccountApplyAdd = BASE_URL + "workFlow_New/transferAccountApplyAdd.do";
    public static String transferAccountApplyUpdate = BASE_URL + "workFlow_New/transferAccountApplyUpdate.do";
    public static String getTransferAccountApplyDetail = BASE_URL + "workFlow_New/getTransferAccountApplyDetail.do";
    /**
     * 司机采购清单
     */
    public static String sjPurchaseApplyAdd = BASE_URL + "workFlow_New/sjPurchaseApplyAdd.do";
    public static String sjPurchaseApplyUpdate = BASE_URL + "workFlow_New/sjPurchaseApplyUpdate.do";
    /**
     * This detail path is under workFlow_New/, while getSJPurchaseList is under budget/. The two
     * must be changed independently.
     */
    public static String getSJPurchaseApplyDetail = BASE_URL + "workFlow_New/getSJPurchaseApplyDetail.do";
    /**
     * 产品变更表
     */
    public static String productChangeApplyAdd = BASE_URL + "workFlow_New/productChangeApplyAdd.do";
    public static String productChangeApplyUpdate = BASE_URL + "workFlow_New/productChangeApplyUpdate.do";
    /**
     * Product-change form, following the same three-path pattern.
     */
    public static String getProductChangeApplyDetail = BASE_URL + "workFlow_New/getProductChangeApplyDetail.do";
    /**
     * 计划变更表
     */
    public static String planChangeApplyAdd = BASE_URL + "workFlow_New/planChangeApplyAdd.do";
    public static String planChangeApplyUpdate = BASE_URL + "workFlow_New/planChangeApplyUpdate.do";
    /**
     * The plan-change detail is the last workFlow_New entry before the end marker.
     */
    public static String getPlanChangeApplyDetail = BASE_URL + "workFlow_New/getPlanChangeApplyDetail.do";

    /******************************************************************
     * 新增流程接口结束
     *****************************************************************/

}
