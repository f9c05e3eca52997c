/*
 * Shows the user's own workflow applications as a paged, pull-to-refresh list, filtered by start
 * time, end time and title, and opens a form-specific detail screen for a tapped row. getUrl
 * rebuilds the query from the filter labels, keyName and mPage on every request. onResponse routes
 * replies by request id: 1 is a refresh that replaces the rows and 2 is a load-more that appends
 * them. The request starters and onAfter switch swipe refresh and load-more off and back on, so
 * the pull gesture and the load-more scroll do not start while the other is pending. A row's
 * numeric form type picks the detail activity, and a RESULT_OK from that activity reloads page 1.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.VoteBean;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.getRecruitmentdemandMix;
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
import com.dalvoto.manage.ui.activity.oa.budget.ProductsDetail;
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

/**
 * Registers itself as the adapter's load-more listener and as the click listener for the title
 * bar, the two time cells and the search button, so onLoadMoreRequested and onClick below are the
 * entry points for those events.
 */
public class ApproveFormMyApproveList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    private TextView check_top_right_tv;
    private LinearLayout check_top_left_ll;
    private EditText keyName_et;
    private LinearLayout check_bottom_ll;
    private TextView search_keyname_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private LinearLayout check_top_right_ll;
    private TextView check_top_left_tv;
    private LinearLayout bottom_bar_ll;
    /**
     * Request code 1001 is used for every detail screen this list launches. onActivityResult
     * reloads the list only for results that carry this code together with RESULT_OK.
     */
    private static final int requestCode = 1001;
    private TextView title_tv;


    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter mAdapter;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Number of the next page to request, which getUrl sends as the page parameter. onRefreshData
     * resets it to 1, and it grows by one only after a reply that returned at least one row. After
     * a refresh that loaded page 1 it is therefore 2, which is the page the next load-more asks
     * for.
     */
    protected int mPage = 1;
    private TextView right_tv;
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    private int totalPage = 0;
    /**
     * These are written only in getUrl, so they hold the start and end values of the most recently
     * built URL.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Title filter sent as the title parameter. It changes only when the search button is tapped,
     * so text typed into the box without tapping search is not applied by pull-to-refresh or
     * load-more.
     */
    private String keyName = "";

    @Override
    protected int getLayoutId() {
        // Layout handed to the base activity; every id looked up in initView must exist in this
        // layout.
        return R.layout.activity_msg_notice_list;
    }

    @Override
    protected void initView() {
        // Looks up and configures the views, builds the list adapter with its empty view and
        // load-more footer, and then issues the first page-1 request. viewHelper from the base
        // activity resolves ids against the layout returned by getLayoutId.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的申请");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        // onClick handles the left title-bar area by finishing the activity.
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        // The two top cells of the filter bar open the start and end selectors through onClickLeft
        // and onClickRight. The text views looked up below hold the chosen values, and getUrl
        // reads them.
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        // The bottom filter row, with the title box and the search button, is made visible so that
        // the title search can be used on this screen.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");


        // The adapter must exist before the load-more listener, empty view and footer are attached
        // to it below, and before setAdapter hands it to the RecyclerView.
        mAdapter = new ApproveFormMyApproveList.TargetListAdapter();


        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Passing mRecyclerView lets the adapter follow that list's scrolling and call
        // onLoadMoreRequested when the end of the list is reached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the swipe layout without attaching it, so the empty view gets layout
        // parameters from that parent while the adapter decides where it is placed.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // whose reply had no rows, because onResponse then sets an empty list.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // With an auto-load size of 1, the next page is requested when scrolling reaches the last
        // item rather than several items before it.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture runs the same page-1 reload that the initial load, the search button and
        // a returning detail screen use.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());
        // Sets the first layout manager through the shared helper. The search handler and a
        // successful refresh later replace it with a LinearLayoutManager that scrolls to the top
        // through TopLinearSmoothScroller.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Row taps go through an item-touch listener and are forwarded, with the adapter and
        // position, to onItemClickListener, which picks the detail screen.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });


        // isRefreshEveryTime returns false here, so the first page is requested once, as soon as
        // the views are wired.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Opens the detail screen for the tapped application. The form type string decides which
     * activity is shown. Most types go through startApplyDetailActivity with the standard bundle,
     * while a few build their own bundle with extra or renamed keys. Every branch launches with
     * startActivityForResult and requestCode, so a RESULT_OK reply triggers a reload.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // Only the cases that need extra or renamed keys fill this bundle. The cases that call
        // startApplyDetailActivity ignore it, because that method builds its own.
        Bundle bundle = new Bundle();
        // position is an index into the adapter's data list, whose items are the WF_WaitApproval
        // rows that onResponse put there.
        WF_WaitApproval data = (WF_WaitApproval) adapter.getData().get(position);
        // The form type must be a decimal integer string; any other string makes Integer.parseInt
        // throw NumberFormatException before a screen opens. For example, "8" opens the cost
        // detail, while "999" matches no case and opens BusinessDetails.
        switch (Integer.parseInt(data.getFormType())) {
            case 1:
                startApplyDetailActivity(ApproveFormLeaveDetial.class, data);
                break;
            case 2:
                //转正申请
                startApplyDetailActivity(ApproveFormTurnPositiveDetial.class, data);
                break;
            case 3:
                startApplyDetailActivity(ApproveFormPurposeDetial.class, data);
                break;
            case 4://差旅费申请
                // This case and the cases for types 6, 8, 34, 35, 36 and 37 raise a static
                // BaseApplication flag before launching. The flag is shared application state that
                // the target screen can read, not part of the bundle.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                startApplyDetailActivity(ApproveFormTravelCostDetial.class, data);
                break;
            case 5://出差申请
                startApplyDetailActivity(ApproveFormTravelDetial.class, data);
                break;
            case 6://借款申请
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                startApplyDetailActivity(ApproveFormBorrowMoneyDetial.class, data);
                break;
            case 7://开发票申请
                startApplyDetailActivity(ApproveFormInvoiceDetial.class, data);
                break;
            case 8://报销申请
                BaseApplication.isApproveFormCostDetailPage = true;
                startApplyDetailActivity(ApproveFormCostDetail.class, data);
                break;
            case 9://加班申请
                startApplyDetailActivity(ApproveFormOverTimeDetial.class, data);
                break;
            case 10://用印申请
                startApplyDetailActivity(ApproveFormSealDetail.class, data);
                break;
            case 11://离职申请
                startApplyDetailActivity(ApproveFormQuitDeaial.class, data);
                break;
            case 12:
                // Type 12 differs from the standard bundle: the form id goes under mFormID instead
                // of id, and the related record id from getApplyAboutId goes under ID. The review
                // screen must read those keys.
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("mFormID", data.getApplyFormID());
                bundle.putString("ID", data.getApplyAboutId());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormEmployeeTryReview.class, requestCode, bundle);
                break;
            case 13:
                //薪酬类型
                startApplyDetailActivity(ApproveFormWages.class, data);
                break;
            case 14:
                //KPI模板申请
                startApplyDetailActivity(ApproveFormKpiTemplateDetail.class, data);
                break;
            case 15:
                startApplyDetailActivity(ApproveFormKpiDetail.class, data);
                break;
            case 16:
                bundle.putString("ApplyState", data.getApplyState());
                // Types 16, 17 and 18 open the same target-check screen. They differ only in this
                // state value, which is 1, 2 or 3 respectively.
                bundle.putString("state", "1");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 17:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("state", "2");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 18:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("state", "3");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 19:
                startApplyDetailActivity(ApproveEmplWagesadjust.class, data);
                break;
            case 20://补卡申请
                startApplyDetailActivity(ApproveFormPatchCardDetial.class, data);
                break;
            case 21:
            // Types 21 and 119 both lead to the same transfer detail screen with the standard
            // bundle.
            case 119:
                //公司内部调动
                startApplyDetailActivity(ApproveEmplCompanyTransfer.class, data);
                break;
            case 22:
                startApplyDetailActivity(SingleTrainApplyDetailActivity.class, data);
                break;
            case 23:
                startApplyDetailActivity(ApproveForm360Question.class, data);
                break;
            case 24:
                bundle.putString("type", "4");
                // Types 24 and 25 share ApproveForm360 and are told apart only by the title string
                // put here.
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            case 25:
                bundle.putString("type", "4");
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            case 26:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                // Types 26 to 29 share the training-budget detail screen. pageId is the only key
                // that differs, going 1 to 4 in type order; for example, type 28 sends pageId 3.
                bundle.putString("pageId", "1");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 27:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "2");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 28:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "3");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 29:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "4");
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 30:
                startApplyDetailActivity(ApproveFormDismissDetial.class, data);
                break;
            case 31:
                startApplyDetailActivity(ApplyRecruitActivity.class, data);
                break;
            case 32:
                //招聘需求申请
                startApplyDetailActivity(getRecruitmentdemandMix.class, data);
                break;
            case 33:
                //客户拜访报告
                startApplyDetailActivity(ApproveCoustomReport.class, data);
                break;
            case 34:
                //会议安排申请
                BaseApplication.isMeetingProcessDetailPage = true;
                startApplyDetailActivity(MeetingDetailActivity.class, data);
                break;
            case 35:
                //车辆管理申请
                BaseApplication.isVehicleProcessDetailPage = true;
                startApplyDetailActivity(DispatchCarDetailActivity.class, data);
                break;
            case 36://发文申请
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                startApplyDetailActivity(OfficialDocumentsDetailActivity.class, data);
                break;
            case 37://收文申请
                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                startApplyDetailActivity(ReceiveOfficeDetailActivity.class, data);
                break;
            case 38:
                startApplyDetailActivity(EmplWelfareApplyDetail.class, data);
                break;
            case 39:
                startApplyDetailActivity(ApproveFormLeaderLeaveDetail.class, data);
                break;
            case 40:
                startApplyDetailActivity(EmplShiftApplyDetailActivity.class, data);
                break;
            case 41:
                startApplyDetailActivity(ApproveFormWages.class, data);
                break;
            case 42:
                startApplyDetailActivity(OfficeSupBorrowApplyDetailActivity.class, data);
                break;
            case 43:
                //办公用品领用申请
                startApplyDetailActivity(OfficeSupReceiveApplyDetailActivity.class, data);
                break;
            case 44:
                //印章刻制申请
                startApplyDetailActivity(SignetEngraveDetailActivity.class, data);
                break;
            case 45:
                //印章作废申请
                startApplyDetailActivity(SignetDisableDetailActivity.class, data);
                break;
            case 46:
                //印章销毁申请
                startApplyDetailActivity(SignetDestroyDetailActivity.class, data);
                break;
            case 47:
                startApplyDetailActivity(PaymentApproveDetailActivity.class, data);
                break;
            case 48:
                //开票审批申请
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, data);
                break;
            case 49:
                //交叉检验不合格品处理单申请
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, data);
                break;
            case 52:
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, data);
                break;
            case 54:
                //支付审批申请
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, data);
                break;
            case 55:
                //借款审批申请
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, data);
                break;
            case 56:
                //标样申请审批
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, data);
                break;
            case 57:
                //用印审批申请
                startApplyDetailActivity(UseSealApplyDetailActivity.class, data);
                break;
            case 58:
                //投诉处理报告申请
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, data);
                break;
            case 59:
                //固定资产调拨申请
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, data);
                break;
            case 60:
                //报销审批申请
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, data);
                break;
            case 61:
                //外委计划申请
                startApplyDetailActivity(StayOutApplyDetailActivity.class, data);
                break;
            case 62:
                //报价申请
                startApplyDetailActivity(OfferApplyDetailActivity.class, data);
                break;
            case 63:
                //销售合同评审申请
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, data);
                break;
            case 64:
                //产品设计变更申请
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, data);
                break;
            case 65:
                //进口刀具检测报告申请
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, data);
                break;
            case 66:
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, data);
                break;
            case 67:
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, data);
                break;
            case 68:
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, data);
                break;
            case 69:
                //外包加工申请
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, data);
                break;
            case 70:
                //社保和公积金申请
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, data);
                break;
            case 71:
                //报废申请
                startApplyDetailActivity(ScrapApplyDetailActivity.class, data);
                break;
            case 72:
                //设备采购申请
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, data);
                break;
            case 73:
                //新供应商申请
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, data);
                break;
            case 74:
                //账簿过户申请
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, data);
                break;
            case 75:
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, data);
                break;
            case 76:
                //销售计划变更申请
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, data);
                break;
            case 77:
                //流程方案申请
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, data);
                break;
            case 78:
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, data);
                break;
            case 79:
                //新产品定点申请
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, data);
                break;
            case 80:
                startApplyDetailActivity(SampleApplyDetailActivity.class, data);
                break;
            case 81:
                //接单设置
                bundle.putString("page", "0");
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;
            case 82:
                //订单分配
                bundle.putString("page", "1");
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;
            case 83:
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, data);
                break;
            case 84:
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, data);
                break;
            case 85:
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, data);
                break;
            case 86:
                startApplyDetailActivity(LeaveCancelDetailActivity.class, data);
                break;
            case 87:
                //公司接待申请
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, data);
                break;
            case 88:
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, data);
                break;
            case 89:
                //支付审批申请
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, data);
                break;
            case 92:
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, data);
                break;
            case 93:
                startApplyDetailActivity(POrContractApplyDetailActivity.class, data);
                break;
            case 95:
                startApplyDetailActivity(DevicesRepairApplyDetailActivity.class, data);
                break;
            case 96:
                startApplyDetailActivity(DevicesShopApplyDetailActivity.class, data);
                break;
            case 97:
                startApplyDetailActivity(PurchasePriceDetail.class, data);
                break;
            case 100:
                startApplyDetailActivity(ApproveFormOtherDetial.class, data);
                break;
            case 121:
                //薪酬变动
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, data);
                break;
            case 122:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                // Type 122 sends both id from getApplyFormID and ID from getApplyAboutId, plus the
                // apply marker below, on top of the standard workflow keys.
                bundle.putString("ID", data.getApplyAboutId());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                bundle.putString("apply", "apply");
                startActivityForResult(NewEmployeeWillEntryDetailActivity.class, requestCode, bundle);
                break;
            case 123:
                //岗位晋升申请
                startApplyDetailActivity(JobPromotionDetailActivity.class, data);
                break;
            case 124:
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, data);
                break;
            case 125:
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, data);
                break;
            case 126:
                //岗位下降
                startApplyDetailActivity(JobPositionDropDetailActivity.class, data);
                break;
            case 127:
                startApplyDetailActivity(DutyGradeDetailActivity.class, data);
                break;
            case 129:
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, data);
                break;
            case 130:
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, data);
                break;
            case 131://公司预算设置
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, data);
                break;
            case 132://公司预算管理
                startApplyDetailActivity(CompanyBudgtManageDetail.class, data);
                break;
            case 133:
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, data);
                break;
            case 134:
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, data);
                break;
            case 135:
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, data);
                break;
            case 136:
                startApplyDetailActivity(FixedPostApplyDetail.class, data);
                break;
            case 137:
                startApplyDetailActivity(FixedDingbianApplyDetail.class, data);
                break;
            case 138:
                startApplyDetailActivity(ProposeApplyDetail.class, data);
                break;
            case 139:
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, data);
                break;
            case 140:
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, data);
                break;
            case 141:
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, data);
                break;
            case 142:
                startApplyDetailActivity(ZhongrXApplyDetail.class, data);
                break;
            case 143:
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, data);
                break;
            case 144://产品申请
                startApplyDetailActivity(ProductsDetail.class, data);
                break;
            case 145:
                //专长申请
                startApplyDetailActivity(MasterDtApplyDetail.class, data);
                break;
            case 146:
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, data);
                break;
            case 147:
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, data);
                break;
            case 148:
                //考核申诉（公司部门）
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, data);
                break;
            case 149:
                //考核申诉（员工）
                startApplyDetailActivity(EmplAppealApplyDetail.class, data);
                break;
            case 150:
                //考核申诉（成绩）
                startApplyDetailActivity(ScoreAppealApplyDetail.class, data);
                break;
            case 151:
                startApplyDetailActivity(UserExitApplyDetailActivity.class, data);
                break;
            case 152:
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, data);
                break;
            case 153:
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, data);
                break;
            case 154:
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, data);
                break;
            case 155:
                //异动申请
                startApplyDetailActivity(EmplChangeApplyDetail.class, data);
                break;
            case 156:
                //转岗申请
                startApplyDetailActivity(EmplSecondApplyDetail.class, data);
                break;
            case 157:
                //停薪
                startApplyDetailActivity(SxStopApplyDetailActivity.class, data);
                break;
            case 158:
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, data);
                break;
            case 159:
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, data);
                break;
            case 160:
                startApplyDetailActivity(PostManageDetailActivity.class, data);
                break;
            case 161:
                startApplyDetailActivity(PayGrantDetailActivity.class, data);
                break;
            case 162://试用不合格
                startApplyDetailActivity(TryFailApplyDetailActivity.class, data);
                break;
            case 163:
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, data);
                break;
            case 164://单人奖金审批
                startApplyDetailActivity(SingleBonusApplyDetail.class, data);
                break;
            case 165:
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, data);
                break;
            case 166:
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, data);
                break;
            case 167:
                startApplyDetailActivity(LecturerPayDetailActivity.class, data);
                break;
            case 168://直招无技能证件
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, data);
                break;
            case 169://直招有技能证件
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, data);
                break;
            case 170:
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, data);
                break;
            case 171://员工任命审批
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, data);
                break;
            case 172:
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, data);
                break;
            case 174:
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, data);
                break;
            case 175:
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, data);
                break;
            case 176://一线加班申请
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, data);
                break;
            case 177:
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, data);
                break;
            case 178:
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, data);
                break;
            case 179:
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, data);
                break;
            case 180:
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, data);
                break;
            case 181:
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, data);
                break;
            case 182://前线课程申请
                startApplyDetailActivity(CourseApplyDetailActivity.class, data);
                break;
            case 183:
                startApplyDetailActivity(EmplDetailActivity.class, data);
                break;
            case 184:
                startApplyDetailActivity(LineProposeApplyDetail.class, data);
                break;
            case 185:
                //员工资料编辑
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, data);
                break;
            case 186:
                startApplyDetailActivity(EmplRecommendApplyDetail.class, data);
                break;
            case 188:
                startApplyDetailActivity(StrategyApplyDetail.class, data);
                break;
            case 200:
                // Type 200 opens the web-view detail screen and also passes the form name as
                // pageTitle.
                bundle.putString("pageTitle", data.getFormName());
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                //流程参数
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(WebviewProcessDetailActivity.class, requestCode, bundle);
                break;
            // Any form type without its own case, including numbers skipped above such as 50, 51
            // or 53, is shown by the generic BusinessDetails screen with the standard bundle.
            default:
                //通用
                startApplyDetailActivity(BusinessDetails.class, data);
                break;
        }
    }

    /**
     * Builds the standard bundle shared by most form types and launches clazz for a result. The
     * bundle holds the fixed type value 4, the apply state, the form id under id, and the workflow
     * keys: instance workflow id, instance node id, notified user id, form name and form type.
     * Each value is copied from the row as a String.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", wf_WaitApproval.getApplyState());
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        //流程参数
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        // Launching for a result ties the detail screen to onActivityResult, which reloads page 1
        // when the screen finishes with RESULT_OK.
        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * Runs once in initView, before setAdapter, to install the first layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(ApproveFormMyApproveList.this, mRecyclerView);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id. Search applies the keyword and reloads, the two top cells
        // open the time selectors, and the left title-bar area closes the screen.
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv:
                // An empty or whitespace-only box clears the title filter to "". Otherwise the
                // trimmed text is used, so "  abc " searches for "abc".
                if (!(keyName_et.getText().toString().trim().equals(""))) {

                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // The reload resets mPage to 1 before getUrl runs, so the new keyword is applied
                // starting from the first page.
                onRefreshData();
                //回滚顶部
                TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                // A fresh LinearLayoutManager is installed whose smooth scroll hands the target
                // position to the snap-to-start scroller. Position 0 therefore ends aligned with
                // the top edge of the list instead of merely becoming visible.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                        super.smoothScrollToPosition(recyclerView, state, position);
                        scroller.setTargetPosition(position);
                        startSmoothScroll(scroller);
                    }
                };
                // Replacing the layout manager discards the one set by setRecyclerViewManager.
                // From here on, the list uses this vertical LinearLayoutManager.
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.smoothScrollToPosition(0);

                break;
            case R.id.common_double_top_left_ll:
                onClickLeft();
                break;
            case R.id.common_double_top_right_ll:
                onClickRight();
                break;
            case R.id.left_bar_ll:
                finish();
                break;

        }
    }

    /**
     * Opens the shared UIUtils selector on the start-time label. Whatever text that label holds is
     * what getUrl sends as startTime, and it takes effect only with the next request.
     */
    private void onClickLeft() {
        UIUtils.showShiftSelect(ApproveFormMyApproveList.this, check_top_left_tv);
    }

    /**
     * Works like onClickLeft but for the end-time label, whose text getUrl sends as endTime.
     */
    private void onClickRight() {
        UIUtils.showShiftSelect(ApproveFormMyApproveList.this, check_top_right_tv);
    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> dialogbean = new ArrayList<>();
        String[] staArr = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(staArr[i]);
            dialogbean.add(bean);
        }
        return dialogbean;
    }

    //网络请求返回数据
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Handles replies by request id. Id 1 comes from onRefreshData and replaces the list; id 2
        // comes from onLoadMoreRequested and appends to it. In both, code 200 carries data, any
        // other code goes to isNotTwohundred, and code 103 also closes every activity and opens
        // the login screen.
        switch (id) {
            case 1:
                int code = response.getCode();
                if (code == 200) {
                    //请求返回结果
                    List<?> list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // Page 1 has been consumed, so the next load-more asks for page 2. An
                        // empty reply skips this step and leaves mPage at 1.
                        mPage++;
                        // setNewData replaces any rows from earlier pages, so after a filter
                        // change only the new results remain.
                        mAdapter.setNewData(list);
                        //回滚顶部

                        TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        // This is the same top-snapping layout manager as in the search handler,
                        // so a successful refresh lands on the first row.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                        mRecyclerView.setLayoutManager(layoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty or missing list clears the rows, which brings up the empty
                        // view. Because mPage stays 1, the next request asks for page 1 again.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // isNotTwohundred runs for every non-200 code before the 103 check, so a 103
                    // reply gets both the generic handling and the redirect below.
                    isNotTwohundred(response);
                    if (code == 103) {
                        // Code 103 shows the server's description, closes all activities tracked
                        // by ActivityCollector, opens the login screen and finishes this one.
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();

                    }
                }
                break;
            case 2:
                int code2 = response.getCode();
                if (code2 == 200) {
                    //请求返回结果
                    List<?> list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        // New rows are appended, loadMoreComplete returns the footer to idle so it
                        // can trigger the following page, and mPage moves on, for example from 2
                        // to 3.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page marks the end of the data, and the footer stops asking for
                        // more until the next refresh turns load-more back on in onAfter.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A failed page leaves mPage unchanged, so a retry from the failure footer
                    // asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (code2 == 103) {
                        // Unlike the refresh branch, this branch shows a fixed expired-login
                        // message instead of the server's description before it redirects.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveFormMyApproveList.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors go to the base handler first. Only the load-more request (id 2) needs extra
        // handling here.
        super.onError(call, e, id);
        switch (id) {
            case 2:
                // The footer is returned to its idle state while mPage stays the same, so the next
                // scroll to the end requests the same page again.
                mAdapter.loadMoreComplete();
                break;
        }
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // With no network, a running pull-to-refresh spinner is stopped so that it does not keep
        // spinning.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
        // Called with the request id when a request ends, and undoes what the request's starter
        // switched off. For a refresh (1) it stops the spinner and re-enables the load-more that
        // onRefreshData disabled. For a load-more (2) it re-enables the swipe gesture that
        // onLoadMoreRequested disabled.
        switch (id) {
            case 1:
                mSwipeRefreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
                break;
            case 2:
                mSwipeRefreshLayout.setEnabled(true);
                break;
        }
    }

    protected int getTotalPage(String data) {
        // Parses the reply's data through VoteBean and returns its total halved by integer
        // division, so a total of 7 gives 3 and a total of 1 gives 0.
        VoteBean bean = GsonTools.changeGsonToBean(data, VoteBean.class);
        int totalItemCount = bean.getTotal();
        return totalItemCount /= 2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter named requestCode shadows the static field, so the field is qualified with
        // the class name. Any other code, or a cancelled result, leaves the list as it is.
        if (ApproveFormMyApproveList.requestCode == requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    @Override
    public void onRefreshData() {
        // Resets paging before anything else because getUrl reads mPage. A reload therefore asks
        // for page 1, using the current time labels and keyName.
        mPage = 1;
        // If netHelper.checkUrl rejects the URL, the method returns early and leaves the spinner
        // and the load-more state as they were.
        if (!netHelper.checkUrl(getUrl())) return;
        // Load-more is switched off so that no page-2 request starts while page 1 is pending;
        // onAfter turns it back on for id 1.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Id 1 is the value that onResponse, onAfter and onError switch on for this call. getUrl
        // runs again here, so the URL is built twice for each reload.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // Returns no separate parameters, because every filter travels in the query string that
        // getUrl builds.
        return null;
    }

    /**
     * Builds the list URL from the stored token, a fixed dataType of 0, the two time labels, mPage
     * and keyName. For example, with mPage 2, keyword abc and no dates chosen, the query is
     * ?token=<token>&dataType=0&startTime=&page=2&endTime=&title=abc.
     */
    protected String getUrl() {


        // userId holds the value stored under the token preference key, or "" when none is saved,
        // and is sent as the token parameter.
        String userId = SPUtils.getString("token", "");
        starttime = check_top_left_tv.getText().toString().trim();
        endtime = check_top_right_tv.getText().toString();

        String url = HttpManager.getMy_WorkFlowList + "?token=" + userId
                + "&dataType=" + "0" + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;

        return url;
    }

    protected List<?> parseList(String data) {
        // Parses the reply's data JSON into WF_WaitApprovalBean and returns its row list. That
        // list is null when the reply carries none, which is why both onResponse branches check
        // for null first.
        WF_WaitApprovalBean bean = GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class);
        List<WF_WaitApproval> list = bean.getList();

        return list;
    }

    @Override
    public void onLoadMoreRequested() {
        // When checkUrl rejects the URL, the footer is put into its failed state instead of being
        // left in loading.
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // The swipe gesture is disabled so that a pull cannot start a page-1 reload while this
        // page is pending; onAfter re-enables it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);

    }

    /**
     * Because this returns false, initView performs the first load itself.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Binds each WF_WaitApproval row to the item layout: the form name as the title, a colored
     * approval-state label, an optional serial number, the employee name and the apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {


        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);

        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String str2 = "";

            //设置颜色
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // The approval-state row is always shown. The serial-number row is shown only when the
            // row has a non-empty serial number and is gone otherwise.
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // Maps the state code to a label and a color: 2 is under approval, 3 approved, 4
            // returned, 5 rejected and 6 withdrawn. Any other value leaves the label empty and
            // does not set its color. getApplyState must not be null, because equals is called on
            // it.
            if (item.getApplyState().equals("3")) {
                //通过
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                str2 = "通过";
            } else if (item.getApplyState().equals("4")) {
                //退回
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                str2 = "退回";
            } else if (item.getApplyState().equals("5")) {
                //拒绝
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                str2 = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                //key 为2正在审批中
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                str2 = "审批中";
            }else if (item.getApplyState().equals("6")) {
                //已撤销
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                str2 = "已撤销";
            }
            SimpleDateFormat SimpleDate = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date date = new Date(System.currentTimeMillis());
            // Every text in this chain is set on each bind, so a recycled row view is overwritten
            // with this row's values. The bottom name and time both use the list_bottom color.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, str2)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));


        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to the base activity's swipe-back query for this screen.
        return false;
    }

    /**
     * Smooth scroller whose target finishes aligned with the top of the RecyclerView. Both
     * top-scrolling layout managers in this class start it.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            // SNAP_TO_START makes the vertical scroll align the target view's top with the list's
            // top edge, even when the target is already partly visible.
            return SNAP_TO_START;
        }

    }
}
