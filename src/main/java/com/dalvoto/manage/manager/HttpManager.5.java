package com.dalvoto.manage.manager;

public class HttpManager {

    /**
     * 请求URL
     */
    public static String BASE_URL = "/DalvoToHRServer/";


    //外包流程申请
    public static String outsourcingProcessApplyAdd = BASE_URL + "workFlow_New/outsourcingProcessApplyAdd.do";

    //外包流程修改
    public static String outsourcingProcessApplyUpdate = BASE_URL + "workFlow_New/outsourcingProcessApplyUpdate.do";

    //外包流程详情
    public static String getOutsourcingProcessApplyDetail = BASE_URL + "workFlow_New/getOutsourcingProcessApplyDetail.do";


    //新供应商评审流程申请
    public static String newSupplierEvaluateApplyAdd = BASE_URL + "workFlow_New/newSupplierEvaluateApplyAdd.do";

    //新供应商评审流程修改
    public static String newSupplierEvaluateApplyUpdate = BASE_URL + "workFlow_New/newSupplierEvaluateApplyUpdate.do";

    //新供应商评审流程详情
    public static String getNewSupplierEvaluateApplyDetail = BASE_URL + "workFlow_New/getNewSupplierEvaluateApplyDetail.do";


    //设备采购申请
    public static String equipmentPurchaseApplyAdd = BASE_URL + "workFlow_New/equipmentPurchaseApplyAdd.do";

    //设备采购修改
    public static String equipmentPurchaseApplyUpdate = BASE_URL + "workFlow_New/equipmentPurchaseApplyUpdate.do";

    //设备采购详情
    public static String getEquipmentPurchaseApplyDetail = BASE_URL + "workFlow_New/getEquipmentPurchaseApplyDetail.do";


    //流程计划申请
    public static String flowProgramApplyAdd = BASE_URL + "workFlow_New/flowProgramApplyAdd.do";

    //流程计划修改
    public static String flowProgramApplyUpdate = BASE_URL + "workFlow_New/flowProgramApplyUpdate.do";

    //流程计划详情
    public static String getFlowProgramApplyDetail = BASE_URL + "workFlow_New/getFlowProgramApplyDetail.do";


    //样品报价申请-详情
    public static String getOfferApplyDetail = BASE_URL + "workFlow_New/getOfferApplyDetail.do";

    //新品开发申请-详情
    public static String getNewProductsApplyDetail = BASE_URL + "workFlow_New/getNewProductsApplyDetail.do";

    //客户开户申请-详情
    public static String getNewCustomerOpenAccountApplyDetail = BASE_URL + "workFlow_New/getNewCustomerOpenAccountApplyDetail.do";

    //客户标准申请（正向）-详情
    public static String getProductStandard_CPApplyDetail = BASE_URL + "workFlow_New/getProductStandard_CPApplyDetail.do";

    //客户标准申请（逆向）-详情
    public static String getProductStandard_PCApplDetail = BASE_URL + "workFlow_New/getProductStandard_PCApplDetail.do";

    //购买样品申请-详情
    public static String getProofTestReportApplyeDetail = BASE_URL + "workFlow_New/getProofTestReportApplyeDetail.do";


    //硬件领用申请
    public static String hardwareRequisitionApplyAdd = BASE_URL + "workFlow_New/hardwareRequisitionApplyAdd.do";

    //硬件领用修改
    public static String hardwareRequisitionApplyUpdate = BASE_URL + "workFlow_New/hardwareRequisitionApplyUpdate.do";

    //硬件领用详情
    public static String getHardwareRequisitionApplyDetail = BASE_URL + "workFlow_New/getHardwareRequisitionApplyDetail.do";



    //派单短信列表
    public static String getSendOrderList = BASE_URL + "workFlow_New/getSendOrderList.do";



    //当前人-资格确认列表
    public static String getQualificationCheckList = BASE_URL + "job/getQualificationCheckList.do";

    //当前人-职等申请列表
    public static String getDutyGradPromotionCheckList = BASE_URL + "job/getDutyGradPromotionCheckList.do";

    //我的培训报告
    public static String getSingleTrainList = BASE_URL + "Train/getSingleTrainList.do";

    //对外培训
    public static String getTrainOutList = BASE_URL + "Train/getTrainOutList.do";

    //根据uuid获取培训需求
    public static String getFormTrainDetialByID = BASE_URL + "workFlow//getFormTrainDetialByID.do";

    //对外培训-详情
    public static String getTrainOutDetail = BASE_URL + "Train/getTrainOutDetail.do";

    //专项培训-详情
    public static String getSpecialTrainDetail = BASE_URL + "Train/getSpecialTrainDetail.do";

    //专项培训实施计划-详情
    public static String getSpecialTrainSchemeDetail = BASE_URL + "Train/getSpecialTrainSchemeDetail.do";

    //培训计划
    public static String getTrainPlanList = BASE_URL + "Train/getTrainPlanList.do";

    //专项培训需求
    public static String getSpecialTrainSchemeList = BASE_URL + "Train/getSpecialTrainSchemeList.do";

    //培训课程查询
    public static String searchTrainCourseList = BASE_URL + "Train/searchTrainCourseList.do";

    //培训讲师选择
    public static String selectTrainLecturerList = BASE_URL + "Train/selectTrainLecturerList.do";

    //培训讲师-详情
    public static String getTrainLecturerDetail = BASE_URL + "Train/getTrainLecturerDetail.do";

    //培训计划-详情
    public static String getTrainPlanDetail = BASE_URL + "Train/getTrainPlanDetail.do";

    //专项培训
    public static String getSpecialTrainList = BASE_URL + "Train/getSpecialTrainList.do";

    //内部推荐员工选择
    public static String getInternalRecomEmployeeList = BASE_URL + "Recruitment/getInternalRecomEmployeeList.do";

    //加班信息查询
    public static String getOverTimeCountList = BASE_URL + "signManage/getOverTimeCountList.do";



    //添加发货反馈
    public static String addSendOrderFeedback = BASE_URL + "workFlow_New/addSendOrderFeedback.do";

    //派单发货反馈-详情
    public static String getSendOrderFeedbackDetail = BASE_URL + "workFlow_New/getSendOrderFeedbackDetail.do";

    //我的待办-派单申请列表
    public static String getSendOrderMyList = BASE_URL + "workFlow_New/getSendOrderMyList.do";

    //保存派单申请
    public static String addSendOrder = BASE_URL + "workFlow_New/addSendOrder.do";

    //保存修改派单申请
    public static String updateSendOrder = BASE_URL + "workFlow_New/updateSendOrder.do";

    //派单申请-详情
    public static String getSendOrderApplyDetail = BASE_URL + "workFlow_New/getSendOrderApplyDetail.do";



    //客户参观接待申请列表
    public static String getCustomWorkFlowApplyList = BASE_URL + "workFlow/getCustomWorkFlowApplyList.do";

    //客户参观接待关联申请单
    public static String customerAssociatedWorkflowApply = BASE_URL + "workFlow/customerAssociatedWorkflowApply.do";


    //客户参观接待申请-详情
    public static String getCompanyReceptionApplyDetail = BASE_URL + "workFlow_New/getCompanyReceptionApplyDetail.do";

    //添加公司接待申请
    public static String addCompanyReception = BASE_URL + "workFlow_New/addCompanyReception.do";

    //修改公司接待申请
    public static String updateCompanyReception = BASE_URL + "workFlow_New/updateCompanyReception.do";






    //添加赠送礼品申请
    public static String addEntertainGoods = BASE_URL + "workFlow_New/addEntertainGoods.do";

    //修改赠送礼品申请
    public static String updateEntertainGoods = BASE_URL + "workFlow_New/updateEntertainGoods.do";

    //赠送礼品申请-详情
    public static String getEntertainGoodsApplyDetail = BASE_URL + "workFlow_New/getEntertainGoodsApplyDetail.do";




    //添加付款申请（QF）
    public static String addPaymentApproval_QF = BASE_URL + "workFlow_New/addPaymentApproval_QF.do";

    //修改付款申请（QF）
    public static String updatePaymentApproval_QF = BASE_URL + "workFlow_New/updatePaymentApproval_QF.do";

    //付款申请（QF）-详情
    public static String getPaymentApproval_QFApplyDetail = BASE_URL + "workFlow_New/getPaymentApproval_QFApplyDetail.do";








    //转岗申请-修改
    public static String updateProfessionalChange = BASE_URL + "workFlow_New/updateProfessionalChange.do";

    //转岗申请-申请
    public static String addProfessionalChange = BASE_URL + "workFlow_New/addProfessionalChange.do";

    //转岗申请-详情
    public static String getProfessionalChangeDetail = BASE_URL + "workFlow_New/getProfessionalChange_Detail.do";







    //添加委托加工付款申请
    public static String addPaymentApproval_WK = BASE_URL + "workFlow_New/addPaymentApproval_WK.do";

    //修改委托加工付款申请
    public static String updatePaymentApproval_WK = BASE_URL + "workFlow_New/updatePaymentApproval_WK.do";

    //委托加工付款申请-详情
    public static String getPaymentApproval_WKApplyDetail = BASE_URL + "workFlow_New/getPaymentApproval_WKApplyDetail.do";








    //获取付款账户列表
    public static String getPaymentAccountList = BASE_URL + "workFlow_New/getPaymentAccountList.do";





    //获取部门预算申请单月份
    public static String getBudgetDepartMonthRecordList = BASE_URL + "workFlow_New/getBudgetDepartMonthRecordList.do";



    //查询客户信息列表
    public static String getCustomerInfoList = BASE_URL + "budget/getCustomerInfoList.do";

    //获取一级二级预算科目
    public static String getDeptBudgetSubjectList = BASE_URL + "workFlow_New/getBudgetDepartTypeList.do";






    //修改费用报销_委托
    public static String updateCostReimburse_WK = BASE_URL + "workFlow_New/updateCostReimburse_WK.do";

    //新增费用报销_委托
    public static String addCostReimburse_WK = BASE_URL + "workFlow_New/addCostReimburse_WK.do";

    //费用报销_委托-详情
    public static String getCostReimburseDetail_WK = BASE_URL + "workFlow_New/getCostReimburseDetail_WK.do";


    //修改出差费用
    public static String updateTravelCost_WK = BASE_URL + "workFlow_New/updateTravelCost_WK.do";

    //新增出差费用
    public static String addTravelCost_WK = BASE_URL + "workFlow_New/addTravelCost_WK.do";

    //出差费用-详情
    public static String getTravelCostDetail_WK = BASE_URL + "workFlow_New/getTravelCostDetail_WK.do";

    //修改公司年度预算申请
    public static String updateCompanyYear_WK = BASE_URL + "workFlow_New/updateCompanyYear_WK.do";

    //新增公司年度预算申请
    public static String addCompanyYear_WK = BASE_URL + "workFlow_New/addCompanyYear_WK.do";

    //新建年度预算调整申请
    public static String addBudgetAdjustApproval = BASE_URL + "workFlow_New/addCompanyYearAdjust_WK.do";

    //新建成本预算调整申请
    public static String addBudgetAdjustSettintApproval = BASE_URL + "workFlow_New/addCostAdjust_WK.do";

    //编辑年度预算调整申请
    public static String updateBudgetAdjustApproval = BASE_URL + "workFlow_New/updateCompanyYearAdjust_WK.do";

    //编辑成本预算调整申请
    public static String updateBudgetAdjustSettintApproval = BASE_URL + "workFlow_New/updateCostAdjust_WK.do";

    //公司年度预算_详情
    public static String getCompanyYear_WK_Detail = BASE_URL + "workFlow_New/getCompanyYear_WK_Detail.do";

    //公司年度预算调整申请_详情
    public static String getCompanyBudgetManage_Detail = BASE_URL + "workFlow_New/getCompanyYearAdjust_WK_Detail.do";


    //员工离职-人事区（正式员工）-详情
    public static String getEmplExitHandoverDetail = BASE_URL + "workFlow_NewZR/getEmplExitHandoverDetail.do";

    //员工离职-人事区（外包员工）-详情
    public static String getOutEmplExitHandoverDetail = BASE_URL + "workFlow_NewZR/getOutEmplExitHandoverDetail.do";

    //员工离职-离职交接一线员工-详情
    public static String getEmplResignationHandoverFrontlineDetail = BASE_URL + "workFlow_NewZR/getEmplResignationHandoverFrontlineDetail.do";

    //员工辞退-辞退交接一线员工-详情
    public static String getEmplQuitHandoverDetail = BASE_URL + "workFlow_NewZR/getEmplQuitHandoverDetail.do";




    //修改离职人事讨论
    public static String updateEmplExitHandover = BASE_URL + "workFlow_NewZR/updateEmplExitHandover.do";

    //提交离职人事讨论
    public static String addEmplExitHandover = BASE_URL + "workFlow_NewZR/addEmplExitHandover.do";

    //提交外部人员办理离职申请
    public static String addOutEmplExitHandover = BASE_URL + "workFlow_NewZR/addOutEmplExitHandover.do";

    //修改外部人员办理离职申请
    public static String updateOutEmplExitHandover = BASE_URL + "workFlow_NewZR/updateOutEmplExitHandover.do";

    //添加员工离职-离职交接表（一线员工）
    public static String addEmplResignationHandoverFrontline = BASE_URL + "workFlow_NewZR/addEmplResignationHandoverFrontline.do";

    //修改员工离职-离职交接表（一线员工）
    public static String updateEmplResignationHandoverFrontline = BASE_URL + "workFlow_NewZR/updateEmplResignationHandoverFrontline.do";

    //提交员工辞退申请
    public static String addEmplQuitHandover = BASE_URL + "workFlow_NewZR/addEmplQuitHandover.do";

    //修改员工辞退申请
    public static String updateEmplQuitHandover = BASE_URL + "workFlow_NewZR/updateEmplQuitHandover.do";

    //员工停止实习申请-详情
    public static String getStopInternshipDetail = BASE_URL + "workFlow_NewZR/getStopInternshipDetail.do";


    //定岗申请-详情
    public static String getFiedPost_Detail = BASE_URL + "workFlow_New/getFixPosition_Detail.do";

    //运动币查询-详情
    public static String getZrStarDetail = BASE_URL + "job/getZrStarDetail.do";

    //工作建议-详情
    public static String getProposeDetail = BASE_URL + "job/getProposeDetail.do";

    //定编申请-详情
    public static String getFiedAuthor_Detail = BASE_URL + "workFlow_New/getFixAuthor_Detail.do";

    //成本预算调整申请_详情
    public static String getCompanyBudgetSetting_Detail = BASE_URL + "workFlow_New/getCostAdjust_WK_Detail.do";

    //询价比价记录_详情
    public static String getGoodsPurchasePrice_Detail = BASE_URL + "workFlow_New/getGoodsPurchasePrice_detail.do";


    //晋升详情
    public static String getJobPromotionDetail = BASE_URL + "workFlow/getJobPromotionDetail.do";

    //晋升评审详情
    public static String getJobPromotionReviewDetail = BASE_URL + "workFlow/getJobPromotionReviewDetail.do";

    //获得晋升外训提纲详情
    public static String getJobGetPromotedOutLineDetail = BASE_URL + "workFlow/getJobGetPromotedOutLineDetail.do";

    //员工淘汰降等详情
    public static String getJobPositionDropDetail = BASE_URL + "workFlow/getJobPositionDropDetail.do";

    //职等申请通过详情
    public static String getDutyGradeDetail = BASE_URL + "workFlow/getDutyGradeDetail.do";

    //成本预算申请-详情
    public static String FormCost_Detial = BASE_URL + "workFlow/getFormCostDetailByID.do";


    //我的培训报告新增
    public static String save_Train = BASE_URL + "workFlow/saveTrain.do";

    //我的培训报告-修改
    public static String updateTrain = BASE_URL + "workFlow/updateTrain.do";

    //新增专项培训
    public static String addSpecialTrain = BASE_URL + "Train/addSpecialTrain.do";

    //修改专项培训
    public static String updateSpecialTrain = BASE_URL + "Train/updateSpecialTrain.do";

    //填写专项培训反馈
    public static String addTrainActivity = BASE_URL + "Train/addTrainActivity.do";

    //修改专项培训反馈
    public static String updateTrainActivity = BASE_URL + "Train/updateTrainActivity.do";

    //添加对外培训
    public static String addTrainOut = BASE_URL + "Train/addTrainOut.do";

    //修改对外培训
    public static String updateTrainOut = BASE_URL + "Train/updateTrainOut.do";

    //对外印章新增
    public static String Save_FormSeal = BASE_URL + "workFlow/saveFormSeal.do";

    //根据UUID获取印章申请
    public static String FormSeal_Detial = BASE_URL + "workFlow/getFormSealDetailByID.do";

    //新增加班申请
    public static String Save_FormOverTime = BASE_URL + "workFlow/saveFormOverTime.do";

    //根据uuid获取加班申请
    public static String FormOverTime_Detial = BASE_URL + "workFlow/getFormOverTimeDetailByID.do";


    //新增员工加班登记申请
    public static String saveFormEmployeeOverTime = BASE_URL + "workFlow/saveFormEmployeeOverTime.do";

    //根据uuid修改加班登记申请
    public static String updateFormEmployeeOverTimeByID = BASE_URL + "workFlow/updateFormEmployeeOverTimeByID.do";

    //根据uuid获取加班登记详情
    public static String getFormEmployeeOverTimeDetailByID = BASE_URL + "workFlow/getFormEmployeeOverTimeDetailByID.do";


    //新增员工借款申请
    public static String Save_FormBorrowMoney = BASE_URL + "workFlow/saveFormBorrowMoney.do";

    //根据借款ID获取借款信息
    public static String FormBorrowMoney_Detial = BASE_URL + "workFlow/getFormBorrowMoneyDetailByID.do";


    //新增福利
    public static String saveFormEmplWelfare = BASE_URL + "workFlow/saveFormEmplWelfare.do";

    //根据福利编号获取福利申请信息
    public static String getFormEmplWelfareDetailByID = BASE_URL + "workFlow/getFormEmplWelfareDetailByID.do";

    //新增调配申请
    public static String saveFormEmplShift = BASE_URL + "workFlow/saveFormEmplShift.do";

    //根据调配编号获取申请信息
    public static String getFormEmplShiftDetailByID = BASE_URL + "workFlow/getFormEmplShiftDetailByID.do";

    //根据调配编号获取调配详细信息
    public static String getFormEmplShiftUserList = BASE_URL + "workFlow/getFormEmplShiftUserList.do";

    //根据员工ID获取用户排班
    public static String getUserSignShiftByUserId = BASE_URL + "workFlow/getUserSignShiftByUserId.do";

    //行政办公用品申领申请
    public static String OfficeSupBorrowApplyAdd = BASE_URL + "workFlow/OfficeSupBorrowApplyAdd.do";

    //修改办公用品申领
    public static String OfficeSupBorrowApplyUpdate = BASE_URL + "workFlow/OfficeSupBorrowApplyUpdate.do";

    //行政办公用品申领申请-详情
    public static String OfficeSupBorrowApplyDetail = BASE_URL + "workFlow/OfficeSupBorrowApplyDetail.do";

    //行政办公用品领用申请
    public static String OfficeSupReceiveApplyAdd = BASE_URL + "workFlow/OfficeSupReceiveApplyAdd.do";

    //修改办公用品领用申请
    public static String OfficeSupReceiveApplyUpdate = BASE_URL + "workFlow/OfficeSupReceiveApplyUpdate.do";

    //行政办公用品领用申请-详情
    public static String OfficeSupReceiveApplyDetail = BASE_URL + "workFlow/OfficeSupReceiveApplyDetail.do";

    //刻章申请新增
    public static String saveFormSignetEngrave = BASE_URL + "workFlow/saveFormSignetEngrave.do";

    //印章申请修改
    public static String updateSignetEngrave = BASE_URL + "workFlow/updateSignetEngrave.do";

    //印章申请详情
    public static String getFormSignetEngraveDetail = BASE_URL + "workFlow/getFormSignetEngraveDetail.do";

    //印章暂停申请新增
    public static String saveFormSignetDisable = BASE_URL + "workFlow/saveFormSignetDisable.do";

    //印章暂停申请修改
    public static String updateSignetDisable = BASE_URL + "workFlow/updateSignetDisable.do";

    //印章暂停申请详情
    public static String getFormSignetDisableDetail = BASE_URL + "workFlow/getFormSignetDisableDetail.do";

    //印章作废申请提交
    public static String saveFormSignetDestroy = BASE_URL + "workFlow/saveFormSignetDestroy.do";

    //印章作废申请修改
    public static String updateFormSignetDestroy = BASE_URL + "workFlow/updateFormSignetDestroy.do";

    //印章作废申请详情
    public static String getFormSignetDestroyDetail = BASE_URL + "workFlow/getFormSignetDestroyDetail.do";

    //查询印章类型
    public static String getSignetType = BASE_URL + "Signet/getSignetType.do";

    //启用印章列表查询
    public static String getEnableRecord = BASE_URL + "Signet/getEnableRecord.do";


    //根据AUTHOR_ID（权限ID）发起申领时查询申领
    public static String get_SelectOfficeSupBaseInfoList = BASE_URL + "OfficeSuppliesAction/get_SelectOfficeSupBaseInfoList.do";

    //用品预警申请时查询办公用品数量信息
    public static String get_BG_OfficeSup_EarlyWarningList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_EarlyWarningList.do";

    //行政-办公用品选择
    public static String get_BG_OfficeSup_InventoryManagementList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_InventoryManagementList.do";
    //用品采购申请时查询办公用品列表信息
    public static String get_BG_OfficeSup_PutInStorgeList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_PutInStorgeList.do";

    //查询未满足需求信息详情
    public static String get_BG_OfficeSup_BaseInfoDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BaseInfoDetail.do";

    //获取出借人申请列表
    public static String get_BG_OfficeSup_BorrowList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowList.do";

    //出借人申请保存
    public static String save_BG_OfficeSup_Borrow = BASE_URL + "OfficeSuppliesAction/save_BG_OfficeSup_Borrow.do";

    //出借人申请修改
    public static String update_BG_OfficeSup_Borrow = BASE_URL + "OfficeSuppliesAction/update_BG_OfficeSup_Borrow.do";

    //获取出借人申请详情
    public static String get_BG_OfficeSup_BorrowDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowDetail.do";

    //获取借用人返回列表
    public static String get_BG_OfficeSup_Borrow_HR_return = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_HR_return.do";

    //详情保存（提交行政）
    public static String get_BG_OfficeSup_BorrowSubmit = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowSubmit.do";

    //删除出借申请（草稿）
    public static String get_BG_OfficeSup_BorrowDelete = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_BorrowDelete.do";

    //获取领用申请列表
    public static String get_BG_OfficeSup_ReceiveList = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveList.do";

    //保存领用申请
    public static String save_BG_OfficeSup_Receive = BASE_URL + "OfficeSuppliesAction/save_BG_OfficeSup_Receive.do";

    //修改领用申请
    public static String update_BG_OfficeSup_Receive = BASE_URL + "OfficeSuppliesAction/update_BG_OfficeSup_Receive.do";

    //获取领用申请详情
    public static String get_BG_OfficeSup_ReceiveDetail = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveDetail.do";

    //提交领用申请
    public static String get_BG_OfficeSup_ReceiveSubmit = BASE_URL + "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveSubmit.do";

}
