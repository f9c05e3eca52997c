package com.dalvoto.manage.manager;

public class HttpManager {
	/**
	 * 公共部分
	 */
	public static String BASE_URL = "/DalvoToHRServer/";

    // ================================================================
    // 办公用品
    // ================================================================
	/**
	 * 删除办公用品
	 */
	public static String get_BG_OfficeSup_ReceiveDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReceiveDelete.do";

	/**
	 * 办公用品-修理申请-列表
	 */
	public static String get_BG_OfficeSup_RepairList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairList.do";
	/**
	 * 办公用品-修理申请-保存
	 */
	public static String save_BG_OfficeSup_Repair = BASE_URL
			+ "OfficeSuppliesAction/save_BG_OfficeSup_Repair.do";
	/**
	 * 办公用品-修理申请-修改
	 */
	public static String update_BG_OfficeSup_Repair = BASE_URL
			+ "OfficeSuppliesAction/update_BG_OfficeSup_Repair.do";
	/**
	 * 办公用品-修理申请-详情
	 */
	public static String get_BG_OfficeSup_RepairDetail = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairDetail.do";
	/**
	 * 办公用品-修理申请-提交
	 */
	public static String get_BG_OfficeSup_RepairSubmit = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairSubmit.do";
	/**
	 * 办公用品-报修申请-删除
	 */
	public static String get_BG_OfficeSup_RepairDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairDelete.do";
	/**
	 * 办公用品-报修申请-入库-重新入库
	 */
	public static String get_BG_OfficeSup_RepairPutIn_storage = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_RepairPutIn_storage.do";

	/**
	 * 办公用品-报废申请-列表
	 */
	public static String get_BG_OfficeSup_ScrapList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapList.do";
	/**
	 * 办公用品-报废申请-保存
	 */
	public static String save_BG_OfficeSup_Scrap = BASE_URL
			+ "OfficeSuppliesAction/save_BG_OfficeSup_Scrap.do";
	/**
	 * 办公用品-报废申请-修改
	 */
	public static String update_BG_OfficeSup_Scrap = BASE_URL
			+ "OfficeSuppliesAction/update_BG_OfficeSup_Scrap.do";
	/**
	 * 办公用品-报废申请-详情
	 */
	public static String get_BG_OfficeSup_ScrapDetail = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapDetail.do";
	/**
	 * 办公用品-报废申请-提交
	 */
	public static String get_BG_OfficeSup_ScrapSubmit = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapSubmit.do";
	/**
	 * 办公用品-报废申请-删除
	 */
	public static String get_BG_OfficeSup_ScrapDelete = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ScrapDelete.do";

	/**
	 * 办公用品-管理员退还审核
	 */
	public static String get_BG_OfficeSup_ReturnAuditList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReturnAuditList.do";
	/**
	 * 办公用品-管理员退还审核-批量/单条审核
	 */
	public static String get_BG_OfficeSup_ReturnAudit_approve = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_ReturnAudit_approve.do";

	/**
	 * 办公用品-已确认退还记录
	 */
	public static String get_BG_OfficeSup_sureRecordList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_sureRecordList.do";

	/**
	 * 办公用品-我的借用
	 */
	public static String get_BG_OfficeSup_MyBorrowList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_MyBorrowList.do";
	/**
	 * 办公用品-我的借用-归还
	 */
	public static String get_BG_OfficeSup_Borrow_my_return = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_my_return.do";

	/**
	 * 办公用品-我的领用
	 */
	public static String get_BG_OfficeSup_MyReceiveList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_MyReceiveList.do";

	// 进销存统计
	/**
	 * 办公用品-进销存統計-出库
	 */
	public static String get_BG_OfficeSup_InventoryPrice_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_InventoryPrice_Statistics_List.do";
	/**
	 * 办公用品-进销存統計	-入库
	 */
	public static String get_BG_OfficeSup_InventoryPrice_putInStorge_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_InventoryPrice_putInStorge_Statistics_List.do";

	/**
	 * 办公用品-我的领用-统计
	 */
	public static String get_BG_OfficeSup_Receive_Schedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Schedule_List.do";

	/**
	 * 办公用品-我的借用-统计
	 */
	public static String get_BG_OfficeSup_Borrow_Schedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Schedule_List.do";

	// 台账信息-借用
	/**
	 * 办公用品-我的借用-借用统计列表
	 */
	public static String get_BG_OfficeSup_Borrow_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Statistics_List.do";
	/**
	 * 办公用品-我的借用-台账信息	-借用信息
	 */
	public static String get_BG_OfficeSup_Borrow_Statistics_shedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_Statistics_shedule_List.do";

	// 台账信息-领用
	/**
	 * 办公用品-我的领用-领用统计列表
	 */
	public static String get_BG_OfficeSup_Receive_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Statistics_List.do";
	/**
	 * 办公用品-我的领用-台账信息-领用信息
	 */
	public static String get_BG_OfficeSup_Receive_Statistics_shedule_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_Statistics_shedule_List.do";

	/**
	 * 办公用品-统计
	 */
	public static String get_BG_OfficeSup_Statistics_List = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Statistics_List.do";

	/**
	 * 办公用品-借用当前详情列表
	 */
	public static String get_BG_OfficeSup_Borrow_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Borrow_DetailList.do";
	/**
	 * 办公用品-领用当前详情列表
	 */
	public static String get_BG_OfficeSup_Receive_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Receive_DetailList.do";
	/**
	 * 办公用品-维修当前详情列表
	 */
	public static String get_BG_OfficeSup_Repair_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Repair_DetailList.do";
	/**
	 * 办公用品-报废当前详情列表
	 */
	public static String get_BG_OfficeSup_Scrap_DetailList = BASE_URL
			+ "OfficeSuppliesAction/get_BG_OfficeSup_Scrap_DetailList.do";

	// ================================================================
	// 印章管理
	// ================================================================

	/**
	 * 印章-使用申请列表
	 */
	public static String getSignetRecordList = BASE_URL
			+ "Signet/getSignetRecordList.do";
	/**
	 * 印章-使用申请-添加
	 */
	public static String saveSignetRecord = BASE_URL
			+ "Signet/saveSignetRecord.do";
	/**
	 * 印章-使用申请-修改
	 */
	public static String updataSignetRecord = BASE_URL + "Signet/updataSignetRecord.do";
	/**
	 * 印章-使用申请-详情（编辑前因）
	 */
	public static String getSignetRecordDetail = BASE_URL +"Signet/getSignetRecordDetail.do";
	/**
	 * 印章-详情
	 */
	public static String getSignetDetail = BASE_URL +"Signet/getSignetDetail.do";
	/**
	 * 印章-使用申请-删除
	 */
	public static String deleteSignetRecord = BASE_URL	+ "Signet/deleteSignetRecord.do";
	/**
	 * 印章-印章管理-列表
	 */
	public static String getSignetManageList = BASE_URL + "Signet/getSignetManageList.do";
	/**
	 * 印章-印章使用-列表
	 */
	public static String getSignetUseList = BASE_URL +"Signet/getSignetUseList.do";

	// ================================================================
	// 合同管理模块
	// ================================================================
	/**
	 * 合同草拟申请-列表
	 */
	public static String getContractDraftyApplyList = BASE_URL + "contract/getContractDraftyApplyList.do";
	/**
	 * 合同草拟申请-草稿编辑前详情
	 */
	public static String getContractDraftyApplyDetail = BASE_URL + "contract/getContractDraftyApplyDetail.do";
	/**
	 * 合同草拟申请-提交
	 */
	public static String contractDraftySubmitByID = BASE_URL + "contract/contractDraftySubmitByID.do";
	/**
	 * 合同草拟申请-删除
	 */
	public static String contractDraftyDelete = BASE_URL + "contract/contractDraftyDelete.do";
	/**
	 * 合同草拟申请-重新草拟
	 */
	public static String contractToSignByID = BASE_URL + "contract/contractToSignByID.do";

	/**
	 * 合同-合同基准信息-列表
	 */
	public static String getContract_BaseInfoListWithType = BASE_URL + "contract/getContract_BaseInfoListWithType.do";
	/**
	 * 合同-合同基准信息-合同类别下拉
	 */
	public static String getContractCategoryList = BASE_URL + "contract/getContractCategoryList.do";
	/**
	 * 合同-合同基准信息-合同详情
	 */
	public static String getContractDetailByID = BASE_URL + "contract/getContractDetailByID.do";

	// 合同状态
	/**
	 * 合同-变更合同状态-合同结束（终止）
	 */
	public static String changeContractStateByID = BASE_URL + "contract/changeContractStateByID.do";
	/**
	 * 合同-变更合同状态-合同归档
	 */
	public static String contractArchiveByID = BASE_URL + "contract/contractArchiveByID.do";

	// 合同收付款管理-收款管理/付款管理
	/**
	 * 合同-合同收/付款管理
	 */
	public static String getContractPaymentRecordsList = BASE_URL + "contract/getContractPaymentRecordsList.do";
	/**
	 * 合同-合同收/付款管理-添加
	 */
	public static String contractPaymentRecordsAdd = BASE_URL + "contract/contractPaymentRecordsAdd.do";
	/**
	 * 合同-合同收/付款管理-修改
	 */
	public static String contractPaymentRecordsUpdate = BASE_URL + "contract/contractPaymentRecordsUpdate.do";
	/**
	 *  合同-合同收/付款管理-查看详情
	 */
	public static String getContractPaymentRecordsDetail = BASE_URL + "contract/getContractPaymentRecordsDetail.do";

	// 合同变更划分-列表页面
	/**
	 * 合同变更-列表
	 */
	public static String getContractChangeApplyList = BASE_URL + "contract/getContractChangeApplyList.do";
	/**
	 * 合同变更-详情
	 */
	public static String getContractChangeApplyDetail = BASE_URL + "contract/getContractChangeApplyDetail.do";
	/**
	 * 合同变更-提交
	 */
	public static String contractChangeSubmitByID = BASE_URL + "contract/contractChangeSubmitByID.do";
	/**
	 * 合同变更-删除
	 */
	public static String contractChangeDelete = BASE_URL + "contract/contractChangeDelete.do";
	/**
	 * 合同-删除
	 */
	public static String contractDeleteByID = BASE_URL + "contract/contractDeleteByID.do";

	//=====================================
	// 法务管理
	//=====================================
	/**
	 * 法务管理-合同期限提醒-列表
	 */
	public static String getContractExpirationReminderList = BASE_URL + "contract/getContractExpirationReminderList.do";
	/**
	 * 法务管理-合同档案-列表
	 */
	public static String getContractArchivedSearchList = BASE_URL + "contract/getContractArchivedSearchList.do";
	/**
	 * 法务管理-合同期限预警-列表
	 */
	public static String getContractExpirationEarlyWarningList = BASE_URL + "contract/getContractExpirationEarlyWarningList.do";
	/**
	 * 法务管理-合同基础信息查询-列表
	 */
	public static String getContractBaseInfoSearchList = BASE_URL + "contract/getContractBaseInfoSearchList.do";
	/**
	 * 法务管理-合同分类统计-列表
	 */
	public static String getContractCategoryStatisticList = BASE_URL + "contract/getContractCategoryStatisticList.do";
	/**
	 * 法务管理-合同收付款统计-列表
	 */
    public static String getContractPaymentStatisticsList = BASE_URL + "contract/getContractPaymentStatisticsList.do";

	//=====================================
	// 财务管理
	//=====================================
	/**
	 * 合同收入情况
	 */
	public static String getContractPaymentList = BASE_URL + "contract/getContractPaymentList.do";

	// ================================================================
	// 工作流 派车卡申请 请假管理
	// ================================================================
	// 派车卡申请-新增
	public static String DpatchCard_Apply = BASE_URL + "workFlow/saveDpatchCardApply.do";
	// 派车卡申请-详情
	public static String getDpatchCardApply_Detail = BASE_URL + "workFlow/getDpatchCardApplyDetailByID.do";
	// 差旅费报销申请-新增
	public static String saveFormTravelCost = BASE_URL + "workFlow/saveFormTravelCost.do";
	// 差旅费报销申请-详情
	public static String getFormTravelCostDetailByID = BASE_URL + "workFlow/getFormTravelCostDetailByID.do";

	// ================================================================
	// 人事管理
	// ================================================================

	/**
	 * 意向员工列表
	 */
	public static String get_EmployeeWill_list = BASE_URL
			+ "hr_Employee/EmployeeWillEntryList.do";
	/**
	 * 员工黑名单-列表
	 */
	public static String getBlackListManageList = BASE_URL
			+ "hr_Employee/getBlackListManageList.do";
	/**
	 * 意向入职申请
	 */
	public static String EmployeeWillEntryApplyList = BASE_URL
			+ "hr_Employee/EmployeeWillEntryApplyList.do";
	/**
	 * 意向员工详情
	 */
	public static String get_EmployeeWill_Detial = BASE_URL
			+ "hr_Employee/getEmployeeWillEntryDetailByID.do";
	/**
	 * 内部推荐-详情
	 */
	public static String getInternalRecomEmployeeDetail = BASE_URL
			+ "Recruitment/getInternalRecomEmployeeDetail.do";

	/**
	 * 异动详情
	 */
	public static String getLaborTurnoverDetailByID = BASE_URL
			+ "hr_Employee/getLaborTurnoverDetailByID.do";
	/**
	 * 新增入职申请
	 */
	public static String saveEmployeeWillEntryApply = BASE_URL
			+ "hr_Employee/saveEmployeeWillEntryApply.do";
	/**
	 * 内部推荐新增
	 */
	public static String addInternalRecomEmployee = BASE_URL
			+ "Recruitment/addInternalRecomEmployee.do";
	/**
	 * 内部推荐更新接口
	 */
	public static String updateInternalRecomEmployee = BASE_URL
			+ "Recruitment/updateInternalRecomEmployee.do";
	/**
	 * 内部推荐-推送接口
	 */
	public static String pushInternalRecomEmployee = BASE_URL
			+ "Recruitment/pushInternalRecomEmployee.do";
	/**
	 * 入职申请更新
	 */
	public static String updateEmployeeWillEntryApply = BASE_URL
			+ "hr_Employee/updateEmployeeWillEntryApply.do";
	/**
	 * 删除入职申请
	 */
	public static String Delete_EmployeeWill = BASE_URL
			+ "hr_Employee/deleteEmployeeWillEntry.do";

	/**
	 * 更新到黑名单
	 */
	public static String update_EmployeeWill_blackList = BASE_URL
			+ "hr_Employee/updateIntoBlackList.do";

	/**
	 * 添加到黑名单
	 */
	public static String saveBlackListManage = BASE_URL
			+ "hr_Employee/saveBlackListManage.do";

	/**
	 * 从黑名单删除
	 */
	public static String deleteBlackListManageByID = BASE_URL
			+ "hr_Employee/deleteBlackListManageByID.do";

	/**
	 * 意向员工转入试用期
	 */
	public static String EmployeeWill_turninto_try = BASE_URL
			+ "hr_Employee/saveIntoProbationEmployee.do";

	/**
	 * 意向员工转为试用岗员工保存
	 */
	public static String saveIntoTryPostEmployee = BASE_URL
			+ "hr_Employee/saveIntoTryPostEmployee.do";

	/**
	 * 根据部门id获取岗位
	 */
	public static String get_position_BydeptID = BASE_URL
			+ "framework/getPosListByDeptId.do";

	/**
	 * 职称列表
	 */
	public static String getJobTitleList = BASE_URL
			+ "hr_Employee/getJobTitleList.do";

	/**
	 *获取岗位序列下拉
	 */
	public static String getSelectPositionTypeData = BASE_URL
			+ "humanManage/getPositionSequenceList.do";

	/**
	 *获取岗位类别下拉
	 */
	public static String getPositionTypeList = BASE_URL
			+ "humanManage/getPositionTypeList.do";

	/**
	 *获取岗位职级下拉
	 */
	public static String getPositionRankList = BASE_URL
			+ "humanManage/getPositionRankList.do";

	/**
	 *拿到岗位等级详情数据
	 */
	public static String getPositionGradeList = BASE_URL
			+ "humanManage/getPositionGradeList.do";

	/**
	 *工作角色
	 */
	public static String getEmplRoleList = BASE_URL
			+ "hr_Employee/getEmplRoleList.do";
	/**
	 *员工组
	 */
	public static String getEmplGroupList = BASE_URL
			+ "hr_Employee/getEmplGroupList.do";

	/**
	 * picker星级类别
	 */
	public static String getZrStarCategoryList = BASE_URL
			+ "job/getZrStarCategoryList.do";

	/**
	 * picker星级等级
	 */
	public static String getZrStarRankList = BASE_URL
			+ "job/getZrStarRankList.do";

	/**
	 * picker学历
	 */
	public static String getEducationList = BASE_URL
			+ "hr_Employee/getEducationList.do";

	/**
	 *  政治面貌
	 */
	public static String getPoliticalTypeList = BASE_URL
			+ "hr_Employee/getPoliticalTypeList.do";

	/**
	 *  保存意向员工
	 */
	public static String save_EmployeeWillEntry = BASE_URL
			+ "hr_Employee/saveEmployeeWillEntry.do";

	/**
	 *  更新意向员工
	 */
	public static String Update_EmployeeWillEntry = BASE_URL
			+ "hr_Employee/updateEmployeeWillEntry.do";
	/**
	 *  试用岗列表
	 */
	public static String getExperiencePostList = BASE_URL
			+ "hr_Employee/getExperiencePostList.do";

	/**
	 *  试用岗转为试用期员工
	 */
	public static String saveTryPostToProbationEmployee = BASE_URL
			+ "hr_Employee/saveTryPostToProbationEmployee.do";

	/**
	 *  岗位评价列表
	 */
	public static String getEmployeeJobEvaluationList = BASE_URL
			+ "hr_Employee/getEmployeeJobEvaluationList.do";

	/**
	 *  新增岗位评价
	 */
	public static String saveEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/saveEmployeeJobEvaluation.do";

	/**
	 *  修改岗位评价
	 */
	public static String updateEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/updateEmployeeJobEvaluation.do";
	/**
	 * 删除岗位评价
	 */
	public static String deleteEmployeeJobEvaluation = BASE_URL
			+ "hr_Employee/deleteEmployeeJobEvaluation.do";

	/**
	 * 我的审批
	 */
	public static String getMyApprovalSpendingList = BASE_URL +"workFlow/getMyApprovalSpendingList.do";

	/**
	 * 已审批
	 */
	public static String getAuditedList = BASE_URL + "workFlow/getAuditedList.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/approve.do". It uses the same workFlow controller
	 * as getMyApprovalSpendingList, getAuditedList, updateAppOpinion and sponsor_Review. A change
	 * to that segment must be made on every one of them together. This field and the two below it
	 * differ only in the action name.
	 */
	public static String approve = BASE_URL + "workFlow/approve.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/signApprove.do". It shares the workFlow controller
	 * with approve and fileApprove; only the action name sets it apart. If the action is renamed
	 * on the server, only this field needs to follow.
	 */
	public static String signApprove = BASE_URL + "workFlow/signApprove.do";

	/**
	 * Resolves to "/DalvoToHRServer/workFlow/fileApprove.do". It is the third of the approval
	 * actions in the workFlow controller, next to approve and signApprove. It is built from
	 * BASE_URL the same way, so it gets the same prefix, fixed once when the class is initialized.
	 */
	public static String fileApprove = BASE_URL + "workFlow/fileApprove.do";

	/**
	 * 更新审批意见
	 */
	public static String updateAppOpinion = BASE_URL + "workFlow/updateAppOpinion.do";

	/**
	 * 审批详情
	 */
	public static String approveDetial = BASE_URL + "workFlow/getApproveNodeList.do";

	/**
	 * 保存试用期员工资料
	 */
	public static String save_ProbationEmployee = BASE_URL
			+ "hr_Employee/saveProbationEmployee.do";

	/**
	 * 根据试用岗转入正式岗
	 */
	public static String TurnIntoReguarEmpl = BASE_URL
			+ "hr_Employee/TurnIntoReguarEmpl.do";

	/**
	 * 更新员工状态
	 */
	public static String update_EmplState = BASE_URL
			+ "hr_Employee/updateEmplState.do";

	/**
	 * 删除员工
	 */
	public static String delete_Employee = BASE_URL
			+ "hr_Employee/deleteEmployee.do";

	/**
	 * 发起审核
	 */
	public static String sponsor_Review = BASE_URL
			+ "workFlow/sponsorReview.do";

	// ================================================================
	// 其他页面的原生功能部分
	// ================================================================
	/**
	 1.新增采购/其他合同审批
	 */
	public static String getPurchaseOrContractApproval = BASE_URL
			+ "workFlow_New/addPurchaseOtherContractSign.do";
	/**
	 2.修改采购/其他合同审批
	 */
	public static String getPurchaseOrContractApproval_update = BASE_URL
			+ "workFlow_New/updatePurchaseOtherContractSign.do";

	/**
	 3.
	 新增销售合同审批
	 */

	public static String getSaleContractApprovalEdit = BASE_URL
			+ "workFlow_New/addSalesContractSign.do";
	/**
	 4.修改销售合同
	 */
	public static String getSaleContractApprovalEdit_update = BASE_URL
			+ "workFlow_New/updateSalesContractSign.do";

	/**
	 5.新增信息设备购买申请
	 */

	public static String getSDevicesShopApprovalEdit = BASE_URL
			+ "workFlow_New/addInfoDevicePurchase.do";
	/**
	 6.修改信息设备购买申请
	 */

	public static String getSDevicesShopApprovalUpdate = BASE_URL
			+ "workFlow_New/updateInfoDevicePurchase.do";

	/**
	 7.新增信息设备维修申请
	 */
	public static String getDevicesRepairApprovalEdit = BASE_URL
			+ "workFlow_New/addInfoDeviceRepair.do";
	/**
	 8.修改信息设备维修申请
	 */
	public static String getDevicesRepairApprovalUpadte = BASE_URL
			+ "workFlow_New/updateInfoDeviceRepair.do";

	/**
	 9.
	 部门预算申请审批
	 */

	public static String addDeptBudgetApproval = BASE_URL
			+ "workFlow_New/addCompanyYear_WK.do";

	/**
	 10.修改部门预算申请审批
	 */
	public static String updateDeptBudgetApproval = BASE_URL
			+ "workFlow_New/updateCompanyYear_WK.do";

	/**
	 1.采购/其他合同审批详情
	 */
	public static String getPurchaseOrContractApplyDetail = BASE_URL
			+ "workFlow_New/workFlow_New/getPurchaseOtherContractSign_Detail.do";
	/**
	 2.销售合同详情
	 */
	public static String getSaleContractApplyDetail=BASE_URL+"workFlow_New/getSalesContractSign_Detail.do";
	/**
	 3.信息设备购买申请详情
	 */
	public static String getDevicesShopApplyDetail=BASE_URL+"workFlow_New/getInfoDevicePurchase_Detail.do";
	/**
	 4.信息设备维修申请详情
	 */
	public static String getDevicesRepairApplyDetail=BASE_URL+"workFlow_New/getInfoDeviceRepair_Detail.do";

	// 部门年度剩余预算
	public static String getDepYearRemainderPrice = BASE_URL+"workFlow_New/getDepartYearTotalRemainderPrice.do";

	// 试用员工未通过详情
	public static String getTryEmplNotPassDetail = BASE_URL+"workFlow_NewZR/getTryEmplNotPassDetail.do";
	// 员工离职详情
	public static String getEmplQuitDetail = BASE_URL+"workFlow_NewZR/getEmplQuitDetail.do";
	// 添加员工离职
	public static String addEmplQuit = BASE_URL+"workFlow_NewZR/addEmplQuit.do";
	// 更新员工离职
	public static String updateEmplQuit = BASE_URL+"workFlow_NewZR/updateEmplQuit.do";
	// 添加外出申请
	public static String addGoOutApply = BASE_URL+"workFlow_NewZR/addGoOutApply.do";
	// 更新外出申请
	public static String updateGoOutApply = BASE_URL+"workFlow_NewZR/updateGoOutApply.do";
	// 添加新建部门
	public static String addDepartNewCreate = BASE_URL+"workFlow_NewZR/addDepartNewCreate.do";
	// 更新新建部门
	public static String updateDepartNewCreate = BASE_URL+"workFlow_NewZR/updateDepartNewCreate.do";
	// 培训讲师推荐详情
	public static String getTrainLecturerRecommendDetail = BASE_URL+"workFlow_NewZR/getTrainLecturerRecommendDetail.do";
	// 课程开发详情
	public static String getCourseDevelopDetail = BASE_URL+"workFlow_NewZR/getCourseDevelopDetail.do";
	// 线上岗位推荐列表
	public static String getOnLinePositionRecommendList = BASE_URL+"workFlow_NewZR/getOnLinePositionRecommendList.do";
	// 考评申诉列表
	public static String getEstimateAppealList = BASE_URL+"kpiPerformance/getEstimateAppealList.do";
	// 一线薪资建议列表
	public static String getSalaryProposalFrontLineList = BASE_URL+"workFlow_NewZR/getSalaryProposalFrontLineList.do";
	// 旷工员工信息
	public static String getAbsenteeismEmplInfo = BASE_URL+"message/getAbsenteeismEmplInfo.do";
	// 线长晋升考核列表
	public static String getLineMonitorPromoteCheckList = BASE_URL+"workFlow_NewZR/getLineMonitorPromoteCheckList.do";
	// ⒉职级调整列表
	public static String getPositionLevelAdjustList = BASE_URL+"workFlow_NewZR/getPositionLevelAdjustList.do";
	//⒊添加职级调整
	public static String addPositionLevelAdjust= BASE_URL+"workFlow_NewZR/addPositionLevelAdjust.do";
	// ⒋更新职级调整
	public static String updatePositionLevelAdjust= BASE_URL+"workFlow_NewZR/updatePositionLevelAdjust.do";
	//⒌添加职级确认
	public static String addPositionLevelConfirm= BASE_URL+"Recruitment/addPositionLevelConfirm.do";
	//⒍编辑职级确认
	public static String updatePositionLevelConfirm= BASE_URL+"Recruitment/updatePositionLevelConfirm.do";
	//⒎添加薪资调整
	public static String addSalaryAdjust= BASE_URL+"workFlow_NewZR/addSalaryAdjust.do";
	//⒏更新薪资调整
	public static String updateSalaryAdjust= BASE_URL+"workFlow_NewZR/updateSalaryAdjust.do";
	//⒐职级确认列表
	public static String getPositionLevelConfirmList= BASE_URL+"Recruitment/getPositionLevelConfirmList.do";
	//⒑薪资调整列表
	public static String getSalaryAdjustList= BASE_URL+"workFlow_NewZR/getSalaryAdjustList.do";
}
