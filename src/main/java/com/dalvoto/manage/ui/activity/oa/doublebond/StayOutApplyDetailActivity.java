package com.dalvoto.manage.ui.activity.oa.doublebond;

import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;

/**
 * 住宿退宿申请单详情. The approval lists open it with the extras BusinessDetails reads (id, type,
 * appuserid, insnodeid, workflowid, formname, formtype); formtype 61 makes BusinessDetails show the
 * stay-out detail fragment with its approval actions.
 */
public class StayOutApplyDetailActivity extends BusinessDetails {
}
