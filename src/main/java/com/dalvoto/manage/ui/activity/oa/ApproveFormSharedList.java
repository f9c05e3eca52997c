/*
 * Shows a paged list of circulated notices from HttpManager.get_AuditedPassRoundList and opens the
 * matching detail screen when a row is tapped. Start time, end time, title keyword and department
 * filters all go into the query string built by getUrl, together with the page counter mPage. A
 * refresh (request id 1) resets to page 1 and replaces the list; a load-more (request id 2)
 * appends the next page. Each path turns the other off while it runs, and onAfter turns it back
 * on. The department arrives through EventBus, so the subscriber is registered in initView and
 * unregistered in onDestroy.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getRecruitmentdemandMix;
import com.dalvoto.manage.ui.activity.hr.SelectMoreDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.NewEmployeeWillEntryDetailActivity;
import com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiDetail;
import com.dalvoto.manage.ui.activity.hr.kpi.ApproveFormKpiTemplateDetail;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.CompanyDeptAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.EmplAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.performance.appeal.detail.ScoreAppealApplyDetail;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.FrontLinePlanApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.detail.PlanConfigApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.MasterDtApplyDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.StudentScoreCalcilateApplyDetail;
import com.dalvoto.manage.ui.activity.hr.staff.master.details.TeacherScoreCalcilateApplyDetail;
import com.dalvoto.manage.ui.activity.hr.train.details.ExarnalTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.details.SingleTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.train.details.SpecialTrainApplyDetailActivity;
import com.dalvoto.manage.ui.activity.hr.training.ApplyYearTrainbudgetDetails;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApplyRecruitActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveCoustomReport;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplCompanyTransfer;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveEmplWagesadjust;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveForm360Question;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormEmployeeTryReview;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormTargetCheck;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ApproveFormWages;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.DutyGradeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.JobGetPromotedOutLineDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.JobPositionDropDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.JobPromotionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.JobPromotionReviewDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.PositionSalaryStrategyApproveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.ProfessionalChangeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.WorkFlow.WebviewProcessDetailActivity;
import com.dalvoto.manage.ui.activity.oa.budget.CompanyBudgtManageDetail;
import com.dalvoto.manage.ui.activity.oa.budget.CompanyBudgtSettingDetail;
import com.dalvoto.manage.ui.activity.oa.business.BusinessDetails;
import com.dalvoto.manage.ui.activity.oa.contract.ContractDraftyProcessApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.document.OfficialDocumentsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.document.ReceiveOfficeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.BorrowApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ComplaintApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.EquipmentPurchaseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.FixedAssetsAllotApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.FlowProgramApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.InvoiceSignApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.MemorandumApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.NewCustomerOpenAccountApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.NewProductsApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.NewSupplierEvaluateApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.OfferApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.OutsourcingProcessApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.PaymentApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.PaymentApproveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.PlanChangeApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductChangeApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductStandard_CPApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProductStandard_PCApplDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ProofTestReportApplyeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.PropertyCheckAcceptApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ReimburseApprovalApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SJPurchaseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SalesContractReviewApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SampleApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.ScrapApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SocialInsuranceApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.SpecimenApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.StayOutApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.TransferAccountApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.UnqualifiedDeaWithApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.doublebond.UseSealApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.hanzhong.CompanyReceptionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.hanzhong.EntertainGoodsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.hanzhong.PaymentApprovalDetailActivity;
import com.dalvoto.manage.ui.activity.oa.material.PurchasePriceDetail;
import com.dalvoto.manage.ui.activity.oa.meeting.MeetingDetailActivity;
import com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupBorrowApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.officesupplies.OfficeSupReceiveApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.DevicesRepairApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.DevicesShopApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.POrContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.purchase.SaleContractApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetDestroyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetDisableDetailActivity;
import com.dalvoto.manage.ui.activity.oa.seal.SignetEngraveDetailActivity;
import com.dalvoto.manage.ui.activity.oa.sendorder.SendOrderApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.transfer.detail.FrontUserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.transfer.detail.OfficeUserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.transfer.detail.OutUserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.transfer.detail.UserExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.vehicle.DispatchCarDetailActivity;
import com.dalvoto.manage.ui.activity.oa.weikang.CompanyYearDetail_WK_Activity;
import com.dalvoto.manage.ui.activity.oa.weikang.CostReimburseDetail_WK_Activity;
import com.dalvoto.manage.ui.activity.oa.weikang.PaymentApproval_WK_ApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.weikang.TravelCostDetail_WK_Activity;
import com.dalvoto.manage.ui.activity.oa.zr.bonus.SingleBonusApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.depart.EmplDepartApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.dept.DeptNameUpdateApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.designate.DeptEmplDesignateDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.NewPostGradeUpdateApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.PostGradeUpdateApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.LineProposeApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.SalaryUpdateApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.EmplDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.superior.EmplPriceInfoApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.frontline.PostManageDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.goout.EmplGoOutApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.grant.PayGrantDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.kc.CourseApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.lecturer.LecturerPayDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.monitor.LineMonitorPromotionDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.organize.NewOrganizeApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.out.OutEmplExitApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.overtime.ProtLineOvertimeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.perfor.EvaluateAppealsDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.promotion.StrategyApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.recommend.EmplRecommendApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.recommend.TrainlecturerApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.second.EmplSecondApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.stop.SxStopApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.tryfail.TryFailApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.yd.EmplChangeApplyDetail;
import com.dalvoto.manage.ui.activity.oa.zr.zz.EmplZZNoSkillApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.zr.zz.EmplZZSkillApplyDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.detail.FixedDingbianApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.FixedPostApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.OfficeEmploymentApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.ProposeApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.RationalizeMyApplyDetailActivity;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhijiPromotionApplyDetail;
import com.dalvoto.manage.ui.activity.zhongr.detail.ZhongrXApplyDetail;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled near its end. Implements View.OnClickListener so that a single onClick serves every tap
 * target registered in initView: the back bar, the search button, the two date rows and the
 * department row.
 */
public class ApproveFormSharedList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

	/**
	 * Tapping this row opens the department picker; the chosen name is written into dept_tv later
	 * by getEventBus, not by the click handler.
	 */
	private LinearLayout dept_ll;
	private TextView dept_tv;
	/**
	 * The start-time text view, not a field, holds the selected start time; getUrl reads its text
	 * again on every request.
	 */
	private LinearLayout startTime_ll;
	private TextView startTime_tv;
	private TextView endTime_tv;
	private LinearLayout endTime_ll;
	/**
	 * Title bar text; initView sets it once and nothing changes it afterwards.
	 */
	private TextView title_tv;
	private LinearLayout left_bar_ll;
	private LinearLayout right_bar_ll;
	/**
	 * Made visible with empty text in initView, so the right bar takes space but shows no label.
	 */
	private TextView right_tv;
	private LinearLayout bottom_bar_ll;
	/**
	 * Search input; what is typed here only reaches the query when the search button copies it
	 * into keyName, so typing alone does not change the results.
	 */
	private EditText key_et;
	private TextView search_tv;
	/**
	 * Page number sent with the next request; onRefreshData resets it to 1 and each non-empty
	 * response adds 1, so after a successful refresh the first load-more asks for page 2.
	 */
	protected int mPage = 1;
	/**
	 * Written only by load-more responses through getTotalPage; a refresh leaves it unchanged.
	 */
	private int totalPage = 0;
	/**
	 * Overwritten from the time text views each time getUrl runs, so these fields only mirror the
	 * last URL that was built.
	 */
	private String starttime = "";
	private String endtime = "";
	/**
	 * Title keyword filter; starts empty, and only the search button sets it, to the trimmed input
	 * text.
	 */
	private String keyName = "";
	/**
	 * Department filter; starts empty, so no department is sent until getEventBus receives a
	 * matching selection.
	 */
	private String deptId = "";

	/**
	 * These fields are protected so subclasses can supply their own layout manager, parsing or
	 * list behaviour through the overridable methods below.
	 */
	protected RecyclerView mRecyclerView;
	protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
	/**
	 * Kept as a raw BaseQuickAdapter, so onItemClickListener has to cast each element of getData()
	 * to WF_WaitApproval itself.
	 */
	protected BaseQuickAdapter mAdapter;
	/**
	 * Placeholder shown by the adapter whenever its data list is empty; tvEmpty and ivEmpty point
	 * into it so callers can change the text or image.
	 */
	protected View emptyView;
	protected TextView tvEmpty;
	protected ImageView ivEmpty;
	/**
	 * Chooses where the list loads: when this returns false, initView loads once and onResume does
	 * not; a subclass returning true moves the load to every onResume instead.
	 */
	protected boolean isRefreshEveryTime() {
		return false;
	}


	/**
	 * The layout must contain every view id that initView looks up, including the list, the swipe
	 * layout, the filter rows and the search views.
	 */
	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_approve_list;
	}

	/**
	 * Reports to BaseActivity that this screen does not use swipe-back.
	 */
	@Override
	public boolean isSupportSwipeBack() {
		return false;
	}

	@Override
	protected void initView() {
		// Registration must happen before the department picker can post its DeptEvb; onDestroy
		// undoes it.
		EventBus.getDefault().register(this);
		title_tv = viewHelper.getView(R.id.title_tv);
		title_tv.setText("传阅通知");
		left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
		right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
		// Both bars are made visible; the left bar closes the screen through onClick.
		left_bar_ll.setVisibility(View.VISIBLE);
		right_bar_ll.setVisibility(View.VISIBLE);
		right_tv = viewHelper.getView(R.id.bar_right_tv);
		right_tv.setVisibility(View.VISIBLE);
		right_tv.setText("");
		right_bar_ll.setOnClickListener(this);
		left_bar_ll.setOnClickListener(this);
		bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

		key_et = viewHelper.getView(R.id.main_key_et);
		// The hint marks the input as a title search, which matches the "title" query parameter
		// built in getUrl.
		key_et.setHint("标题");
		search_tv = viewHelper.getView(R.id.main_search_tv);
		search_tv.setOnClickListener(this);
		startTime_tv = viewHelper.getView(R.id.plan_count_starttime_tv);
		startTime_ll = viewHelper.getView(R.id.plan_count_starttime_ll);
		// Both date rows open a picker attached to their own text view, and getUrl reads the
		// picked value back from that text view.
		startTime_ll.setOnClickListener( this);
		endTime_tv = viewHelper.getView(R.id.plan_count_endtime_tv);
		endTime_ll = viewHelper.getView(R.id.plan_count_endtime_ll);
		endTime_ll.setOnClickListener(this);
		dept_tv=viewHelper.getView(R.id.plan_count_dept_tv);
		dept_ll=viewHelper.getView(R.id.plan_count_dept_ll);
		// The department row is the only way to set deptId.
		dept_ll.setOnClickListener(this);
		// The adapter is created early because the load-more listener, the empty view and the
		// footer are all set on it before it is attached to the RecyclerView.
		mAdapter = new TargetListAdapter();

		mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
		mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
		mAdapter.openLoadAnimation();
		// Binds the adapter's load-more trigger to this RecyclerView, so scrolling to the end
		// calls onLoadMoreRequested.
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		// 加载空布局
		emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
		// The empty view was inflated with the swipe layout as its parent but without being
		// attached, so it gets that parent's layout params. The adapter shows it after a refresh
		// returns no rows, because onResponse then sets an empty list.
		tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
		ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
		mAdapter.setEmptyView(emptyView);
		// Custom footer used for the loading, failed and end states that onResponse and onError
		// switch between.
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		// Lets load-more fire when the last item is reached rather than several rows earlier.
		mAdapter.setAutoLoadMoreSize(1);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
		// Pull-to-refresh goes through the same onRefreshData as the search button, so filters set
		// so far stay in effect and paging restarts at 1.
		mSwipeRefreshLayout.setOnRefreshListener(() -> {
			// 刷新
			onRefreshData();

		});
		// Sets the layout manager before the adapter is attached; the RecyclerView needs one to
		// lay out any rows.
		setRecyclerViewManager();
		mRecyclerView.setAdapter(mAdapter);
		// Taps are passed on to an overridable method so that a subclass can change the routing
		// without touching the touch listener.
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener(){
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
				onItemClickListener(adapter,view,position);
			}
		});
		// 判断是否每次显示都刷新
		if (!isRefreshEveryTime()) {
			// 刷新
			onRefreshData();
		}
	}

	/**
	 * Routes a tapped row to a detail screen chosen by its numeric form type. Almost every branch
	 * passes the same core extras: type "2", id, workflowid, insnodeid, appuserid, formname and
	 * formtype. A few branches add or rename keys, and any form type without a case of its own
	 * falls through to BusinessDetails.
	 */
	protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position){
		Bundle bundle;
		bundle=new Bundle();
		// Position indexes the adapter's data list directly, so it must be a data position and not
		// one that includes headers.
		WF_WaitApproval waitApproval=(WF_WaitApproval) adapter.getData().get(position);
		// The form type arrives as a string, so it must hold a decimal integer; otherwise
		// Integer.parseInt throws NumberFormatException before any screen opens.
		switch (Integer.parseInt(waitApproval.getFormType())) {
			// Cases 1 to 3 fill the Bundle created above the switch; later cases either replace it
			// or fill it, with the same result because each branch runs alone.
			case 1://事假
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				// appuserid carries the notice's user id from getNoticeUserID, and every branch of
				// this switch uses the same source for it.
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormLeaveDetial.class, bundle);
				break;
			case 2://转正
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormTurnPositiveDetial.class, bundle);
				break;

			case 3://调动
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormPurposeDetial.class, bundle);
				break;

			// Besides the usual extras, this branch sets a static flag on BaseApplication to true
			// before launching the travel-cost detail screen.
			case 4://出差
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				BaseApplication.isApproveFormTravelCostDetialPage=true;
				startActivity(ApproveFormTravelCostDetial.class, bundle);
				break;
			case 5://外出
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormTravelDetial.class, bundle);
				break;
			// Sets BaseApplication.isBorrowMoneyProcessDetailPage before launching; the value is
			// static and so is shared beyond this screen.
			case 6://借款
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				BaseApplication.isBorrowMoneyProcessDetailPage=true;
				startActivity(ApproveFormBorrowMoneyDetial.class, bundle);
				break;
			case 7://发票
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormInvoiceDetial.class, bundle);
				break;
			// Sets the cost-detail page flag on BaseApplication before starting the screen, in the
			// same way as cases 4 and 6.
			case 8://费用报销
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				BaseApplication.isApproveFormCostDetailPage=true;
				startActivity(ApproveFormCostDetail.class, bundle);
				break;
			case 9://加班
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormOverTimeDetial.class, bundle);
				break;
			case 10://申请盖章
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormSealDetail.class, bundle);
				break;
			case 11://离职
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormQuitDeaial.class, bundle);
				break;
			// This branch sends a different key set: ApplyState, mFormID holding the apply form
			// id, and ID holding getApplyAboutId. There is no plain "id" extra, so the target
			// screen must read these names.
			case 12:// 员工试用期考核
				bundle.putString("type", "2");
				bundle.putString("ApplyState",waitApproval.getApplyState());
				bundle.putString("mFormID", waitApproval.getApplyFormID());
				bundle.putString("ID", waitApproval.getApplyAboutId());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormEmployeeTryReview.class, bundle);
				break;
			// Cases 13 and 41 open the same wages screen with identical extras, so that screen
			// cannot tell them apart except through formtype.
			case 13:// 员工工资发放
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormWages.class,bundle);
				break;
			// Cases 14 and 15 use the same extras and differ only in which KPI screen they open.
			case 14:// KPI绩效模板设置
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormKpiTemplateDetail.class,bundle);
				break;
			case 15:// KPI绩效指标设置
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormKpiDetail.class,bundle);
				break;
			// Cases 16, 17 and 18 all open ApproveFormTargetCheck and are told apart only by the
			// extra "state", set to "1", "2" and "3".
			case 16:// 部门绩效目标考核审批
				bundle.putString("state", "1");
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormTargetCheck.class,bundle);
				break;
			case 17:// 个人绩效目标考核审批
				bundle.putString("state", "2");
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormTargetCheck.class,bundle);
				break;
			case 18:/// 职能绩效目标考核审批
				bundle.putString("state", "3");
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormTargetCheck.class,bundle);
				break;
			case 19://员工工账薪调整申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveEmplWagesadjust.class,bundle);
				break;
			// Case 21 is not handled here; it shares the branch with 119 further down.
			case 20:// 员工补卡
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormPatchCardDetial.class,bundle);
				break;
			case 22:// 单人笔试测试
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(SingleTrainApplyDetailActivity.class, bundle);
				break;
			// Opens the question screen, while 24 and 25 below open the 360 assessment screen.
			case 23:// 360员工题目
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveForm360Question.class, bundle);
				break;
			// Cases 24 and 25 share ApproveForm360 and differ only in the "title" extra, which
			// gives the screen its header text.
			case 24:// 360员工考核
				bundle.putString("type", "2");
				bundle.putString("title", "360员工考核审核详情");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveForm360.class,bundle);
				break;
			case 25:// 360中层考核
				bundle.putString("type", "2");
				bundle.putString("title", "360中层考核审核详情");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveForm360.class,bundle);
				break;
			// Cases 26 to 29 share ApplyYearTrainbudgetDetails, with "pageId" set to "1" through
			// "4" to pick the kind of budget.
			case 26:// 年月度培训预算
				bundle.putString("type", "2");
				bundle.putString("pageId", "1");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApplyYearTrainbudgetDetails.class, bundle);
				break;
			case 27:// 季度培训预算
				bundle.putString("type", "2");
				bundle.putString("pageId", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApplyYearTrainbudgetDetails.class,bundle);
				break;
			case 28:// 专项培训预算
				bundle.putString("type", "2");
				bundle.putString("pageId", "3");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApplyYearTrainbudgetDetails.class,bundle);
				break;
			case 29:// 封闭培训预算
				bundle.putString("type", "2");
				bundle.putString("pageId", "4");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApplyYearTrainbudgetDetails.class,bundle);
				break;
			case 30:// 离职证明
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormDismissDetial.class, bundle);
				break;
			case 31:// 新系统招聘申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApplyRecruitActivity.class, bundle);
				break;
			// Unlike the neighbouring cases, the apply form id goes under the upper-case key "ID",
			// with no lower-case "id", because that is the key getRecruitmentdemandMix receives
			// here.
			case 32:// 招聘需求综合
				bundle.putString("type", "2");
				bundle.putString("ID", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(getRecruitmentdemandMix.class, bundle);
				break;
			case 33://客户报告
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveCoustomReport.class, bundle);
				break;
			// Cases 34 to 37 each set their own BaseApplication page flag before filling a fresh
			// Bundle and launching.
			case 34:// 会议流程
				bundle=new Bundle();
				BaseApplication.isMeetingProcessDetailPage=true;
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(MeetingDetailActivity.class, bundle);
				break;
			case 35:// 派车流程
				bundle=new Bundle();
				BaseApplication.isVehicleProcessDetailPage=true;
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(DispatchCarDetailActivity.class, bundle);
				break;
			case 36:// 来文签批
				bundle=new Bundle();
				BaseApplication.isReceiveDraftProcessDetailPage=true;
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(OfficialDocumentsDetailActivity.class, bundle);
				break;
			case 37:// 公文签批
				bundle=new Bundle();
				BaseApplication.isOfficialDocumentProcessDetailPage=true;
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ReceiveOfficeDetailActivity.class, bundle);
				break;
			case 38:// 员工福利申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(EmplWelfareApplyDetail.class, bundle);
				break;
			// Builds a fresh Bundle with the usual extras; no static flag is set for this form.
			case 39:// 公司领导事假
				bundle=new Bundle();
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormLeaderLeaveDetail.class,bundle);
				break;

			// Standard extras; target screen for employee post shifts.
			case 40:// 员工调岗申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(EmplShiftApplyDetailActivity.class, bundle);
				break;
			case 41:// 集团公司人员工资
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormWages.class,bundle);
				break;
			// Cases 42 to 46 use the standard extras and differ only in their target screen.
			case 42:// 办公用品借领卡申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(OfficeSupBorrowApplyDetailActivity.class, bundle);
				break;
			case 43:// 办公用品领取单申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(OfficeSupReceiveApplyDetailActivity.class, bundle);
				break;
			case 44:// 印章刻制申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(SignetEngraveDetailActivity.class, bundle);
				break;
			case 45:// 印章废止申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(SignetDisableDetailActivity.class, bundle);
				break;
			case 46:// 印章销毁申请
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(SignetDestroyDetailActivity.class, bundle);
				break;
			// From here on, most branches call startApplyDetailActivity, which builds the same
			// core extras as the hand-written cases above.
			case 47://付款审批
				startApplyDetailActivity(PaymentApproveDetailActivity.class,waitApproval);
				break;
			case 48://开具发票审核流程
				startApplyDetailActivity(InvoiceSignApplyDetailActivity.class,waitApproval);
				break;
			case 49://不合格品处理流程
				startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class,waitApproval);
				break;
			case 52:// 物业查验验收流程
				startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class,waitApproval);
				break;
			case 54://付款申请流程
				startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class,waitApproval);
				break;
			case 55://借款申请流程
				startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class,waitApproval);
				break;
			case 56:// 样品入库单流程
				startApplyDetailActivity(SpecimenApplyDetailActivity.class,waitApproval);
				break;
			case 57://样品领用单流程
				startApplyDetailActivity(UseSealApplyDetailActivity.class,waitApproval);
				break;
			case 58:// 投诉流程
				startApplyDetailActivity(ComplaintApplyDetailActivity.class,waitApproval);
				break;
			case 59:// 固定资产调配流程
				startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class,waitApproval);
				break;
			case 60:// 报销申请流程
				startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class,waitApproval);
				break;
			case 61://加强外宿审批流程
				startApplyDetailActivity(StayOutApplyDetailActivity.class,waitApproval);
				break;
			case 62://公司报价发起
				startApplyDetailActivity(OfferApplyDetailActivity.class,waitApproval);
				break;
			case 63:// 销售合同评审流程
				startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class,waitApproval);
				break;
			case 64://产品变更申请流程
				startApplyDetailActivity(ProductChangeApplyDetailActivity.class,waitApproval);
				break;
			case 65://验证检测报告流程
				startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class,waitApproval);
				break;
			case 66:// 备忘录流程
				startApplyDetailActivity(MemorandumApplyDetailActivity.class,waitApproval);
				break;
			case 67://产品CPS流水线变更流程
				startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class,waitApproval);
				break;
			case 68:// (ME) 车间工艺/流程再确认流程
				startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class,waitApproval);
				break;
			case 69://  外协加工单流程
				startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class,waitApproval);
				break;
			case 70://  社会保险招退工审批流程
				startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class,waitApproval);
				break;
			case 71://  不合格品(模、夹、治具、辅具)报废流程
				startApplyDetailActivity(ScrapApplyDetailActivity.class,waitApproval);
				break;
			case 72:// (MA)固定资产/设备添购流程
				startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class,waitApproval);
				break;
			case 73://新供应商(原材料)评估流程
				startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class,waitApproval);
				break;
			case 74://资金调拨流程
				startApplyDetailActivity(TransferAccountApplyDetailActivity.class,waitApproval);
				break;
			case 75://新客户开户流程
				startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class,waitApproval);
				break;
			case 76:// 生产计划更改流程
				startApplyDetailActivity(PlanChangeApplyDetailActivity.class,waitApproval);
				break;
			case 77:// 新的试产流程
				startApplyDetailActivity(FlowProgramApplyDetailActivity.class,waitApproval);
				break;
			case 78:// (MA)采购类流程
				startApplyDetailActivity(SJPurchaseApplyDetailActivity.class,waitApproval);
				break;
			case 79:// 委托书/新产品试产申请
				startApplyDetailActivity(NewProductsApplyDetailActivity.class,waitApproval);
				break;
			case 80:// 样品到仓检测流程
				startApplyDetailActivity(SampleApplyDetailActivity.class,waitApproval);
				break;
			// Cases 81 and 82 share the contract draft screen, with the extra "page" set to "0"
			// for a new draft and "1" for a supplementary clause.
			case 81:// 新增合同草案
				bundle.putString("page", "0");
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ContractDraftyProcessApplyDetailActivity.class,bundle);
				break;
			case 82:// 合同补充条款
				bundle.putString("page", "1");
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ContractDraftyProcessApplyDetailActivity.class,bundle);
				break;
			case 83:// 硬件请购单
				startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class,waitApproval);
				break;
			case 84:// 送货单签收流程
				startApplyDetailActivity(SendOrderApplyDetailActivity.class,waitApproval);
				break;
			case 85:// 全员加班
				startApplyDetailActivity(EmployeeOverTimeDetailActivity.class,waitApproval);
				break;
			case 86: // 销假申请表
				startApplyDetailActivity(LeaveCancelDetailActivity.class,waitApproval);
				break;
			case 87:// 公司接待审批流程
				startApplyDetailActivity(CompanyReceptionDetailActivity.class,waitApproval);
				break;
			case 88:// 招待用品采购审批申请
				startApplyDetailActivity(EntertainGoodsDetailActivity.class,waitApproval);
				break;
			case 89:// 付款单申请
				startApplyDetailActivity(PaymentApprovalDetailActivity.class,waitApproval);
				break;
				// Cases 92 and 93 go through the same helper as their neighbours; only the target
				// class differs.
				case 92://合同审批申请
					startApplyDetailActivity(SaleContractApplyDetailActivity.class,waitApproval);
					break;
				case 93://采购/外协合同审批(新)
					startApplyDetailActivity(POrContractApplyDetailActivity.class,waitApproval);
					break;
			case 95://固定资产维修申请
				startApplyDetailActivity(DevicesRepairApplyDetailActivity.class,waitApproval);
				break;
			case 96://固定资产采购申请
				startApplyDetailActivity(DevicesShopApplyDetailActivity.class,waitApproval);
				break;
			case 97://采购定价核心
				startApplyDetailActivity(PurchasePriceDetail.class,waitApproval);
				break;
			// Two form type codes, 21 and 119, reach the same transfer screen through case
			// fall-through; the order of cases in a switch has no effect on matching.
			case 21:// 公司内部转岗
			case 119:// 公司内部转岗
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveEmplCompanyTransfer.class, bundle);
				break;
			// The generic "other" form gets its own screen with the standard extras, separate from
			// the default branch below.
			case 100:// 其他
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(ApproveFormOtherDetial.class,bundle);
				break;
			case 121:// 岗位薪酬策新增申请
				startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class,waitApproval);
				break;
			// New-hire entries send both "id" from the apply form id and "ID" from
			// getApplyAboutId, because the target screen needs both identifiers.
			case 122://新员工入职
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("ID", waitApproval.getApplyAboutId());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(NewEmployeeWillEntryDetailActivity.class, bundle);
				break;
			case 123:// 晋升申请
				startApplyDetailActivity(JobPromotionDetailActivity.class,waitApproval);
				break;
			case 124:// 岗位晋升复核
				startApplyDetailActivity(JobPromotionReviewDetailActivity.class,waitApproval);
				break;
			case 125:///离线晋升申请
				startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class,waitApproval);
				break;
			case 126:// 岗位降级申请(岗位清退申请)
				startApplyDetailActivity(JobPositionDropDetailActivity.class,waitApproval);
				break;
			case 127:// 岗位职务/岗位等级管理
				startApplyDetailActivity(DutyGradeDetailActivity.class,waitApproval);
				break;
			case 129:// 公司年度预算
				startApplyDetailActivity(CompanyYearDetail_WK_Activity.class,waitApproval);
				break;
			case 130:// 付款申请单
				startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class,waitApproval);
				break;
			case 131:// 各部门预算设置
				startApplyDetailActivity(CompanyBudgtSettingDetail.class,waitApproval);
				break;
			case 132:// 各部门预算管理
				startApplyDetailActivity(CompanyBudgtManageDetail.class,waitApproval);
				break;
			case 133:// 费用报销单
				startApplyDetailActivity(CostReimburseDetail_WK_Activity.class,waitApproval);
				break;
			case 134:// 差旅费报销单
				startApplyDetailActivity(TravelCostDetail_WK_Activity.class,waitApproval);
				break;
			case 135:// 专业技术调整申请
				startApplyDetailActivity(ProfessionalChangeDetailActivity.class,waitApproval);
				break;
			case 136:// 固定岗位申请
				startApplyDetailActivity(FixedPostApplyDetail.class,waitApproval);
				break;
			case 137:// 定编定员申请
				startApplyDetailActivity(FixedDingbianApplyDetail.class,waitApproval);
				break;
			case 138:// 提议录用申请
				startApplyDetailActivity(ProposeApplyDetail.class,waitApproval);
				break;
			case 139:// 办公文员录用申请
				startApplyDetailActivity(OfficeEmploymentApplyDetail.class,waitApproval);
				break;
			case 140:// 职级晋升申请
				startApplyDetailActivity(ZhijiPromotionApplyDetail.class,waitApproval);
				break;
			case 141:// 合理化建议申请
				startApplyDetailActivity(RationalizeMyApplyDetailActivity.class,waitApproval);
				break;
			case 142:// 人力资源信息(新)
				startApplyDetailActivity(ZhongrXApplyDetail.class,waitApproval);
				break;
			case 143:// 专项培训(全员)
				startApplyDetailActivity(SpecialTrainApplyDetailActivity.class,waitApproval);
				break;
			case 145://师徒定薪详情
				startApplyDetailActivity(MasterDtApplyDetail.class,waitApproval);
				break;
			case 146://培训计划配置
				startApplyDetailActivity(PlanConfigApplyDetailActivity.class,waitApproval);
				break;
			case 147://前线月度培训计划
				startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class,waitApproval);
				break;
			case 148://绩效公司/部门申诉
				startApplyDetailActivity(CompanyDeptAppealApplyDetail.class,waitApproval);
				break;
			case 149://绩效员工申诉
				startApplyDetailActivity(EmplAppealApplyDetail.class,waitApproval);
				break;
			case 150://积分员工申诉
				startApplyDetailActivity(ScoreAppealApplyDetail.class,waitApproval);
				break;
			case 151://公司员工离职申请
				startApplyDetailActivity(UserExitApplyDetailActivity.class,waitApproval);
				break;
			case 152://离职证明申请
				startApplyDetailActivity(OutUserExitApplyDetailActivity.class,waitApproval);
				break;
			case 153://前线具体离职处理
				startApplyDetailActivity(FrontUserExitApplyDetailActivity.class,waitApproval);
				break;
			case 154://综合办离职处理
				startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class,waitApproval);
				break;
			// This form type has no label comment; it opens EmplChangeApplyDetail through the
			// shared helper.
			case 155:
				startApplyDetailActivity(EmplChangeApplyDetail.class,waitApproval);
				break;
			case 156://晋升申请
				startApplyDetailActivity(EmplSecondApplyDetail.class,waitApproval);
				break;
			case 157://试用停止申请
				startApplyDetailActivity(SxStopApplyDetailActivity.class,waitApproval);
				break;
			case 158://内聘讲师申请
				startApplyDetailActivity(TrainlecturerApplyDetailActivity.class,waitApproval);
				break;
			case 159://员工入离调信息
				startApplyDetailActivity(EmplDepartApplyDetailActivity.class,waitApproval);
				break;
			case 160://前线岗位与人员定编管理流程
				startApplyDetailActivity(PostManageDetailActivity.class,waitApproval);
				break;
			case 161://月底发放
				startApplyDetailActivity(PayGrantDetailActivity.class,waitApproval);
				break;
			case 162://试用不合格
				startApplyDetailActivity(TryFailApplyDetailActivity.class,waitApproval);
				break;
			case 163://离岗监讲晋升流程
				startApplyDetailActivity(LineMonitorPromotionDetailActivity.class,waitApproval);
				break;
			case 164://实地个体分红推薦流程
				startApplyDetailActivity(SingleBonusApplyDetail.class,waitApproval);
				break;
			case 165://外协离职流程
				startApplyDetailActivity(EmplGoOutApplyDetailActivity.class,waitApproval);
				break;
			case 166://组织架构/岗位定责变更申请
				startApplyDetailActivity(NewOrganizeApplyDetailActivity.class,waitApproval);
				break;
			case 167://内聘讲师劳务费申请
				startApplyDetailActivity(LecturerPayDetailActivity.class,waitApproval);
				break;
			case 168://非技能转公司
				startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class,waitApproval);
				break;
			case 169://公司转前线
				startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class,waitApproval);
				break;
			case 170://部门事业部名称变更申请
				startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class,waitApproval);
				break;
			case 171://部门/人员授权申请
				startApplyDetailActivity(DeptEmplDesignateDetailActivity.class,waitApproval);
				break;
			case 172://当地购买员工
				startApplyDetailActivity(OutEmplExitApplyDetailActivity.class,waitApproval);
				break;
			case 174://学校学长积分审核
				startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class,waitApproval);
				break;
			case 175://学校讲师积分审核
				startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class,waitApproval);
				break;
			case 176://离线加班申请
				startApplyDetailActivity(ProtLineOvertimeDetailActivity.class,waitApproval);
				break;
			case 177://二级分公司岗位定岗定薪申请
				startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class,waitApproval);
				break;
			case 178://岗位定岗定薪申请
				startApplyDetailActivity(PostGradeUpdateApplyDetail.class,waitApproval);
				break;
			case 179://二级薪酬调整申请流程
				startApplyDetailActivity(SalaryUpdateApplyDetail.class,waitApproval);
				break;
			case 180://外训费用申请
				startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class,waitApproval);
				break;
			case 181://评估申诉流程
				startApplyDetailActivity(EvaluateAppealsDetailActivity.class,waitApproval);
				break;
			case 182://培训课程申请流程
				startApplyDetailActivity(CourseApplyDetailActivity.class,waitApproval);
				break;
			case 183://员工资料变更
				startApplyDetailActivity(EmplDetailActivity.class,waitApproval);
				break;
			case 184://线下诏募流程
				startApplyDetailActivity(LineProposeApplyDetail.class,waitApproval);
				break;
			case 185://员工提薪流程
				startApplyDetailActivity(EmplPriceInfoApplyDetail.class,waitApproval);
				break;
			case 186://员工推荐奖申请流程
				startApplyDetailActivity(EmplRecommendApplyDetail.class,waitApproval);
				break;
			case 188://策略申请详情
				startApplyDetailActivity(StrategyApplyDetail.class,waitApproval);
				break;
			// Form type 200 shows the workflow in a web view and adds "pageTitle" set to the form
			// name.
			case 200:// webview方式显示工作流详情
				bundle.putString("pageTitle", waitApproval.getFormName());
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				startActivity(WebviewProcessDetailActivity.class, bundle);
				break;
			// Any form type not matched above, such as 50 or 187, lands here. On top of the usual
			// extras it adds pageTitle and isSignature.
			default:// 其余表单统一进入业务详情页
				bundle.putString("pageTitle", waitApproval.getFormName());
				bundle.putString("type", "2");
				bundle.putString("id", waitApproval.getApplyFormID());
				bundle.putString("isSignature", waitApproval.getIsSignature());
				bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
				bundle.putString("insnodeid", waitApproval.getInsNodeID());
				bundle.putString("appuserid", waitApproval.getNoticeUserID());
				bundle.putString("formname", waitApproval.getFormName());
				bundle.putString("formtype", waitApproval.getFormType());
				// Unlike every other branch, this one starts the screen for a result with request
				// code 1001.
				startActivityForResult(BusinessDetails.class, 1001, bundle);
				break;
		}
	}

	/**
	 * Shared builder for the standard extras; any branch that needs extra keys, such as state,
	 * pageId or page, must build its own Bundle instead of calling this.
	 */
	private void startApplyDetailActivity(Class clazz,WF_WaitApproval waitApproval){
		Bundle bundle=new Bundle();
		bundle.putString("type", "2");
		bundle.putString("id", waitApproval.getApplyFormID());
		bundle.putString("workflowid", waitApproval.getInsWorkFlowID());
		bundle.putString("insnodeid", waitApproval.getInsNodeID());
		bundle.putString("appuserid", waitApproval.getNoticeUserID());
		bundle.putString("formname", waitApproval.getFormName());
		bundle.putString("formtype", waitApproval.getFormType());
		startActivity(clazz, bundle);
	}

	/**
	 * Overridable so that a subclass can install a different layout manager; by default UIUtils
	 * configures the list.
	 */
	protected void setRecyclerViewManager() {
		UIUtils.setRecyclerViewManager(this, mRecyclerView);
	}

	/**
	 * Handles taps on every view that initView registered with this listener; a tap whose id has
	 * no case here does nothing.
	 */
	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
			case R.id.left_bar_ll:
				// The back bar simply closes this screen.
				finish();
				break;
			// Copies the trimmed input into keyName, giving an empty string when the input is
			// blank or only spaces. For example, "  report " becomes "report".
			case R.id.main_search_tv:
				if(!key_et.getText().toString().trim().equals(""))
					keyName=key_et.getText().toString().trim();
				else
					keyName="";
				// A search always restarts at page 1 through onRefreshData, so results of an
				// earlier keyword are replaced, not appended.
				onRefreshData();
				break;
			case R.id.plan_count_starttime_ll:
				// The picker writes into the given text view, and getUrl picks the value up on the
				// next refresh; choosing a date does not refresh by itself.
				UIUtils.showShiftSelect(this, startTime_tv);
				break;
			case R.id.plan_count_endtime_ll:
				UIUtils.showShiftSelect(this, endTime_tv);
				break;
			case R.id.plan_count_dept_ll:
				// Sends role "all" and NUMBER "0" to the picker. getEventBus later accepts only
				// events whose number is "0", which ties the reply to this request.
				bundle=new Bundle();
				bundle.putString("role","all");
				bundle.putString("NUMBER", "0");
				startActivity(SelectMoreDeptListActivity.class, bundle);
				break;
		}
	}

	/**
	 * Builds key/value options for a status dialog. Entry 0 of the array is skipped, so the list
	 * holds six beans: "全部" with key "" and the rest keyed by their index, e.g. "驳回" gets key "3".
	 */
	private List<DiaLogBean> getDiaLog() {
		List<DiaLogBean> list = new ArrayList<>();
		// Index 0 is a blank placeholder, so each remaining label's index doubles as its key.
		String[] ss = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交","审核不通过"};
		for (int i = 1; i < ss.length; i++) {
			DiaLogBean bean = new DiaLogBean();
			// The first option maps to an empty key, so choosing it sends no status value.
			if (i == 1) {
				bean.setKey("");
			} else {
				bean.setKey(""+i);
			}
			bean.setValue(ss[i]);
			list.add(bean);
		}
		return list;
	}


	/**
	 * Handles both request ids from this screen: 1 for refresh and 2 for load-more, matching the
	 * ids passed to netHelper.getOrPostRequest.
	 */
	@Override
	protected void onResponse(BaseResponse response, int id) {
		switch (id) {
			case 1:// 刷新
				// On code 200 with rows, the page counter moves forward and the list is replaced.
				// For example, a refresh at page 1 that returns 10 rows leaves mPage at 2 for the
				// next load-more.
				if (response.getCode() == 200) {
					List datas = parseList(response.getData());
					if (datas != null && datas.size() > 0) {
						mPage++;
						mAdapter.setNewData(datas);
					} else {
						// An empty or null page still replaces the data with an empty list, so old
						// rows disappear and the empty view shows.
						mAdapter.setNewData(new ArrayList<>());
					}
				} else {
					// Non-200 responses go to isNotTwohundred first. Code 103 then also closes
					// every activity in ActivityCollector and opens the login screen.
					isNotTwohundred(response);
					if (response.getCode() == 103) {
						// The refresh branch shows the server's own description, while the
						// load-more branch below shows a fixed message.
						UIUtils.showToast(response.getDes());
						ActivityCollector.onDestroyAll();
						startActivity(LoginActivity.class);
						finish();
					}
				}

				break;
			case 2:// 加载
				if (response.getCode() == 200) {
					// totalPage is read from the same data JSON as the rows, using a second parse
					// into VoteBean.
					List datas = parseList(response.getData());
					totalPage = getTotalPage(response.getData());
					if (datas != null && datas.size() > 0) {
						// Rows are appended and the footer is reset to its normal state; mPage
						// only advances when a page actually brought rows.
						mAdapter.addData(datas);
						mAdapter.loadMoreComplete();
						mPage++;
					} else {
						// An empty page marks the end of the list, so the footer stops asking for
						// more.
						mAdapter.loadMoreEnd();
					}
				} else {
					isNotTwohundred(response);
					// Any non-200 code puts the footer into its failed state before the 103 check,
					// so it also happens on an expired login.
					mAdapter.loadMoreFail();
					if (response.getCode() == 103) {
						// The fixed text says the login has expired and asks the user to sign in
						// again; the screen then clears the activity stack and opens the login
						// page.
						UIUtils.showToast("身份过期，请重新登录");
						ActivityCollector.onDestroyAll();
						Intent intent = new Intent(this, LoginActivity.class);
						startActivity(intent);
						finish();
					}
				}
				break;
		}
	}

	/**
	 * The base class handles the error first. For a failed load-more, the footer is set back to
	 * its normal state so that load-more can trigger again.
	 */
	@Override
	protected void onError(Call call, Exception e, int id) {
		super.onError(call, e, id);
		// 还原上拉加载
		if (id == 2) {
			mAdapter.loadMoreComplete();
		}
	}

	/**
	 * onRefreshData turns the spinner on before the request, so without this branch it would keep
	 * spinning when no network is available.
	 */
	@Override
	public void noNetWork() {
		super.noNetWork();
		// 停止刷新
		if (mSwipeRefreshLayout.isRefreshing()) {
			mSwipeRefreshLayout.setRefreshing(false);
		}
	}

	/**
	 * Undoes the mutual lock set before each request, once the request ends: a refresh turns
	 * load-more back on, and a load-more turns pull-to-refresh back on.
	 */
	@Override
	protected void onAfter(int id) {
		super.onAfter(id);
		switch (id) {
			case 1:// 刷新
				// Stops the spinner whatever the outcome and turns load-more back on, after
				// onRefreshData turned it off.
				mSwipeRefreshLayout.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
				break;
			case 2:// 加载
				// Turns pull-to-refresh back on, after onLoadMoreRequested turned it off while the
				// page was loading.
				mSwipeRefreshLayout.setEnabled(true);
				break;
		}
	}

	/**
	 * Restarts paging from page 1 with the current filters. The page is reset even when the URL
	 * check fails and the method returns early.
	 */
	@Override
	public void onRefreshData() {
		// 刷新
		mPage = 1;
		// An invalid URL returns before load-more is turned off and before the spinner starts, so
		// the UI is left as it was.
		if (!netHelper.checkUrl(getUrl())) {
			return;
		}
		// Load-more is turned off while the refresh runs, so a scroll cannot append a stale page
		// to data about to be replaced; onAfter turns it back on.
		mAdapter.setEnableLoadMore(false);
		mSwipeRefreshLayout.setRefreshing(true);
		// Uses request id 1, which onResponse and onAfter treat as a refresh.
		netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
	}

	/**
	 * Builds the list URL from the stored token, the two time text views, mPage, keyName and
	 * deptId. It runs twice per request, once for the check and once for the call, re-reading the
	 * views each time.
	 */
	protected String getUrl() {
		String token = SPUtils.getString("token", "");
		// Each call re-reads the two text views, so the field values change to whatever the
		// pickers last wrote.
		starttime=startTime_tv.getText().toString().trim();
		endtime=endTime_tv.getText().toString().trim();
		// For example, page 2 with no filters set gives
		// "...?token=<token>&startTime=&page=2&endTime=&title=&deptId=", so empty filters are
		// still sent as empty parameters.
		String url = HttpManager.get_AuditedPassRoundList + "?token=" + token + "&startTime="+starttime+"&page=" + mPage +
				"&endTime="+endtime+"&title="+keyName+"&deptId="+deptId;
		return url;
	}

	/**
	 * No separate parameters are sent; every filter travels in the query string that getUrl
	 * builds.
	 */
	protected String getParameter() {
		return null;
	}

	/**
	 * Receives the department picked in SelectMoreDeptListActivity; it updates only the label and
	 * deptId, so the new filter applies from the next refresh or search.
	 */
	@Subscribe
	public void getEventBus(DeptEvb deptEvb) {
		// Events must have type "1" and number "0", the same NUMBER this screen sends when it
		// opens the picker; other DeptEvb events are ignored.
		if (deptEvb.getType().equals("1")) {
			if (deptEvb.getNumber().equals("0")) {
				dept_tv.setText(deptEvb.getDeptName());
				deptId=deptEvb.getDeptId();
			}
		}
	}
	/**
	 * Parses the response data into WF_WaitApprovalBean and returns its list; onResponse treats a
	 * null or empty result as a page with no rows.
	 */
	protected List<?> parseList(String json) {
		WF_WaitApprovalBean approvalBean = GsonTools.changeGsonToBean(json, WF_WaitApprovalBean.class);
		return approvalBean.getList();
	}

	/**
	 * Runs when the adapter asks for the next page; it sends request id 2 using the current mPage.
	 */
	@Override
	public void onLoadMoreRequested() {
		// 加载
		if (!netHelper.checkUrl(getUrl())) {
			// With an invalid URL the footer is set to failed and no request is sent, so it does
			// not keep loading.
			mAdapter.loadMoreFail();
			return;
		}
		// Pull-to-refresh is turned off during load-more so that a refresh cannot reset mPage
		// while a page is in flight; onAfter turns it back on.
		mSwipeRefreshLayout.setEnabled(false);
		netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
	}

	/**
	 * Reads the total count from the data JSON through VoteBean and returns half of it with
	 * integer division; for example, a total of 7 gives 3.
	 */
	protected int getTotalPage(String json) {
		VoteBean voteBean = GsonTools.changeGsonToBean(json, VoteBean.class);
		return voteBean.getTotal() / 2;
	}

	/**
	 * Refreshes on every resume only when isRefreshEveryTime returns true; with the default false,
	 * initView performs the only automatic load.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 判断是否每次显示都刷新
		if (isRefreshEveryTime()) {
			// 刷新
			onRefreshData();
		}
	}

	/**
	 * Unregisters the EventBus subscriber that initView registered, so no further DeptEvb events
	 * reach a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Binds each WF_WaitApproval to one row of item_comment_list_luo; the click routing lives in
	 * onItemClickListener, not here.
	 */
	private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

		public TargetListAdapter() {
			// Every row uses the same item layout; the adapter has no per-type views.
			super(R.layout.item_comment_list_luo);
		}

		@Override
		protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
			helper.setTextColor(R.id.item_top_title_tv_data,getResources().getColor(R.color.black));
			// The row headline is the notice title, while formname is used only as an extra when a
			// detail screen opens.
			helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-DD HH:mm");
			Date date = new Date(System.currentTimeMillis());
			helper.setGone(R.id.item_bottom_one_ll, true);
			// The serial-number row is switched on just before it is filled, and the setters are
			// chained on the holder so that each row is written in one pass.
			helper.setText(R.id.item_center_title_tv, item.getCompanyName() + "  ")
					.setText(R.id.item_bottom_one_title_tv, "序列号:")
					.setText(R.id.item_bottom_one_title_tv_data, item.getSerialNum())
					.setText(R.id.item_bottom_left_tv, item.getApplyTime())
					.setTextColor(R.id.item_bottom_left_tv,getResources().getColor(R.color.list_bottom));


		}
	}
}
