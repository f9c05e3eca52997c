package com.dalvoto.manage.ui.activity.oa.doublebond;

import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;

/**
 * 销售合同(订单)评审单详情. The approval lists open it with the extras BusinessDetails reads (id,
 * type, appuserid, insnodeid, workflowid, formname, formtype); formtype 63 makes BusinessDetails show
 * the sales contract review fragment with its approval actions.
 */
public class SalesContractReviewApplyDetailActivity extends BusinessDetails {
}
