/*
 * Shows a paged list of the user's submitted approval applications, filtered by a start time, an
 * end time and a title keyword, and opens the matching detail screen when a row is tapped.
 * initView wires the views and adapter and may trigger the first load. Requests go out as id 1
 * (refresh, from onRefreshData) or id 2 (next page, from onLoadMoreRequested), to the URL built by
 * getUrl. onResponse replaces or appends rows, onAfter restores the refresh and load-more
 * controls, and the shared counter mPage says which page the next request fetches. A detail screen
 * that finishes with RESULT_OK causes a reload from page 1.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
 * Implements the adapter's load-more callback and the click callback for the title bar and filter
 * views itself. The protected hooks (getUrl, parseList, getParameter, isRefreshEveryTime,
 * setRecyclerViewManager, onItemClickListener) let a subclass reuse the same list, paging and
 * navigation with a different endpoint, item parsing or refresh policy.
 */
public class ApproveFormAllList extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    /**
     * Title-bar containers plus the three filter areas: two tappable date pickers on top and a
     * keyword row with a search button underneath.
     */
    private LinearLayout left_bar_ll, right_bar_ll, check_top_left_ll, check_bottom_ll, check_top_right_ll;
    /**
     * check_top_left_tv and check_top_right_tv hold the chosen start and end times, and getUrl
     * reads them as the request's time filter each time it builds a URL.
     */
    private TextView title_tv, right_tv, check_top_left_tv, check_top_right_tv, search_keyname_tv;
    /**
     * Whatever is typed here stays local until the search button is tapped; only then is it
     * trimmed and copied into keyName, which is what getUrl actually sends.
     */
    private EditText keyName_et;


    /**
     * Request code used to start every detail screen from onItemClickListener. onActivityResult
     * compares against it by its qualified name, because the parameter in that method has the same
     * name and hides this field.
     */
    private final static int requestCode = 1001;
    private LinearLayout bottom_bar_ll;
    /**
     * Declared with the raw BaseQuickAdapter type but always holds a TargetListAdapter, so each
     * entry in getData() is a WF_WaitApproval; onItemClickListener relies on that when it casts
     * the tapped item.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * Placeholder view the adapter shows when its data list is empty, for example after a refresh
     * whose page has no rows and so calls setNewData with an empty list.
     */
    protected View emptyView;
    protected TextView tvEmpty;
    protected ImageView ivEmpty;


    /**
     * Page number that the next request sends. onRefreshData resets it to 1, and onResponse
     * increases it by one after each page that actually contained rows, so after a refresh that
     * returns rows it is 2 and the first load-more asks for page 2.
     */
    protected int mPage = 1;
    private int totalPage = 0;
    /**
     * starttime and endtime are refilled from the picker text views every time getUrl runs, so
     * they always reflect what is on screen at request time rather than when a date was picked.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Title filter sent with each request; it starts empty, so the first load is unfiltered by
     * title, and only the search button's handler changes it.
     */
    private String keyName = "";

    /**
     * The list and its pull-to-refresh wrapper. They are locked against each other while a request
     * is running: a refresh turns off load-more, and a load-more turns off pull-to-refresh.
     */
    protected RecyclerView mRecyclerView;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void initView() {
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("申请查询");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // The right-hand bar item is made visible with empty text; its container is registered as
        // a click target, but onClick has no branch for it.
        right_tv.setText("");
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // The date text views start empty and only show these hints, so until a date is picked
        // getText returns an empty string and the request sends startTime and endTime with no
        // value.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        // The adapter must exist before the load-more listener, empty view and footer below are
        // attached, because each of those calls configures this instance.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mAdapter.openLoadAnimation();
        // Binding the listener to mRecyclerView lets the adapter detect scrolling near the end and
        // call onLoadMoreRequested, which fetches the page held in mPage.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the refresh layout as parent only to resolve its layout parameters;
        // attachToRoot is false, so the adapter alone decides where the empty view is placed.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more fires when the list is scrolled to within one item of its end, so the next
        // page is requested only once the user has nearly reached the last row.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // A pull gesture reloads from page 1 using the current filter values, the same path as the
        // search button and a successful return from a detail screen.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            onRefreshData();

        });
        // The layout manager is set through an overridable hook before the adapter is attached, so
        // a subclass can choose a different layout without touching the rest of initView.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are caught through an item-touch listener and forwarded to
        // onItemClickListener, which a subclass can override to change where a row leads.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Exactly one of two places performs the initial load: here when isRefreshEveryTime is
        // false, or onResume when it is true, which keeps the first screen from sending two
        // refresh requests at once.
        if (!isRefreshEveryTime()) {
            onRefreshData();
        }

    }

    /**
     * Chooses the detail screen for the tapped application from its numeric form type and starts
     * it for a result with requestCode. Most types go through startApplyDetailActivity with the
     * common extras; the inline cases build their own Bundle because they need a different key set
     * or one extra value.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position comes straight from the adapter, so it indexes the same list the adapter is
        // showing; the cast holds because TargetListAdapter only stores WF_WaitApproval items.
        WF_WaitApproval item = (WF_WaitApproval) adapter.getData().get(position);
        // 根据formtype跳转到对应的详情页面
        switch (Integer.parseInt(item.getFormType())) {
            // Besides the usual extras, this page also gets the related record's id under the key
            // "ID", taken from getApplyAboutId rather than from the form id.
            case 122://新员工入职
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("ID", item.getApplyAboutId());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(NewEmployeeWillEntryDetailActivity.class, requestCode, bundle);
                return;
            case 52:
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, item);
                return;
            // The web-based detail page receives the form's name as "pageTitle" so it can title
            // itself, together with the form, workflow, node and notice-user ids.
            case 200:
                bundle.putString("pageTitle", item.getFormName());
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(WebviewProcessDetailActivity.class, requestCode, bundle);
                return;
            case 54:
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, item);
                return;
            case 55:
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, item);
                return;
            case 56:
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, item);
                return;
            case 57:
                startApplyDetailActivity(UseSealApplyDetailActivity.class, item);
                return;
            case 58:
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, item);
                return;
            case 59:
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, item);
                return;
            case 60:
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, item);
                return;
            case 61:
                startApplyDetailActivity(StayOutApplyDetailActivity.class, item);
                return;
            case 62:
                startApplyDetailActivity(OfferApplyDetailActivity.class, item);
                return;
            case 63:
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, item);
                return;
            case 64:
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, item);
                return;
            case 65:
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, item);
                return;
            case 66:
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, item);
                return;
            case 67:
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, item);
                return;
            case 68:
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, item);
                return;
            case 69:
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, item);
                return;
            case 70:
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, item);
                return;
            case 71:
                startApplyDetailActivity(ScrapApplyDetailActivity.class, item);
                return;
            case 72:
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, item);
                return;
            case 73:
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, item);
                return;
            case 74:
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, item);
                return;
            case 75:
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, item);
                return;
            case 76:
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, item);
                return;
            case 77:
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, item);
                return;
            case 78:
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, item);
                return;
            case 79:
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, item);
                return;
            case 80:
                startApplyDetailActivity(SampleApplyDetailActivity.class, item);
                return;
            // Types 81 and 82 open the same contract detail screen and are told apart only by the
            // "page" extra: "0" for 81 and "1" for 82, with all other extras identical.
            case 81:
                bundle.putString("page", "0");
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                return;
            case 82:
                bundle.putString("page", "1");
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                return;
            case 83:
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, item);
                return;
            case 84:
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, item);
                return;
            case 85:
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, item);
                return;
            case 86:
                startApplyDetailActivity(LeaveCancelDetailActivity.class, item);
                return;
            case 87:
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, item);
                return;
            case 88:
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, item);
                return;
            case 89:
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, item);
                return;
            case 92:
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, item);
                return;
            case 93:
                startApplyDetailActivity(POrContractApplyDetailActivity.class, item);
                return;
            case 95:
                startApplyDetailActivity(DevicesRepairApplyDetailActivity.class, item);
                return;
            case 96:
                startApplyDetailActivity(DevicesShopApplyDetailActivity.class, item);
                return;
            case 97:
                startApplyDetailActivity(PurchasePriceDetail.class, item);
                return;
            // Uses the same five extras as startApplyDetailActivity but leaves out formname and
            // formtype, so the target page gets no form name or type.
            case 100:
                bundle.putString("type", "6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormOtherDetial.class, requestCode, bundle);
                return;
            case 121://岗位薪酬策略检查
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, item);
                return;
            case 123:
                startApplyDetailActivity(JobPromotionDetailActivity.class, item);
                return;
            case 124:
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, item);
                return;
            case 125:
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, item);
                return;
            case 126:
                startApplyDetailActivity(JobPositionDropDetailActivity.class, item);
                return;
            case 127:
                startApplyDetailActivity(DutyGradeDetailActivity.class, item);
                return;
            // Two form types share one transfer screen; the raw form type is passed along as
            // "formtype" so that screen can tell 21 and 119 apart.
            case 21:
            case 119:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                bundle.putString("formtype", item.getFormType());
                startActivityForResult(ApproveEmplCompanyTransfer.class, requestCode, bundle);
                return;

            case 129:
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, item);
                return;
            case 130:
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, item);
                return;
            case 131:
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, item);
                return;
            case 132:
                startApplyDetailActivity(CompanyBudgtManageDetail.class, item);
                return;
            case 133:
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, item);
                return;
            case 134:
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, item);
                return;
            case 135:
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, item);
                return;
            case 136://固定岗
                startApplyDetailActivity(FixedPostApplyDetail.class, item);
                return;
            case 137://顶编
                startApplyDetailActivity(FixedDingbianApplyDetail.class, item);
                return;
            case 138://厂内推荐
                startApplyDetailActivity(ProposeApplyDetail.class, item);
                return;
            case 139://公开招聘
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, item);
                return;
            case 140://职级升降
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, item);
                return;
            case 141://我要合理化
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, item);
                return;
            case 142:
                startApplyDetailActivity(ZhongrXApplyDetail.class, item);
                return;
            case 143:
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, item);
                return;
            case 145:
                startApplyDetailActivity(MasterDtApplyDetail.class, item);
                return;
            case 146:
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, item);
                return;
            case 147:
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, item);
                return;
            case 148:
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, item);
                return;
            case 149:
                startApplyDetailActivity(EmplAppealApplyDetail.class, item);
                return;
            case 150:
                startApplyDetailActivity(ScoreAppealApplyDetail.class, item);
                return;
            // The only branch that builds an Intent directly, using the application context,
            // instead of going through the Bundle-based helper; the extras carried are the same
            // five keys.
            case 1:
                Intent intent = new Intent(getApplicationContext(), ApproveFormLeaveDetial.class);
                intent.putExtra("type","6");
                intent.putExtra("id", item.getApplyFormID());
                intent.putExtra("workflowid", item.getInsWorkFlowID());
                intent.putExtra("insnodeid", item.getInsNodeID());
                intent.putExtra("appuserid", item.getNoticeUserID());
                startActivityForResult(intent, requestCode);
                return;

            case 2:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTurnPositiveDetial.class, requestCode, bundle);
                return;

            case 3:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormPurposeDetial.class, requestCode, bundle);
                return;

            case 4:
                // A static flag on BaseApplication is set to true just before this page starts;
                // cases 6, 8 and 34 to 37 do the same with their own flags, and this class never
                // sets any of them back to false.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTravelCostDetial.class, requestCode, bundle);
                return;

            case 5:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTravelDetial.class, requestCode, bundle);
                return;

            case 6:
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormBorrowMoneyDetial.class, requestCode, bundle);
                return;

            case 7:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormInvoiceDetial.class, requestCode, bundle);
                return;

            case 8:
                BaseApplication.isApproveFormCostDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormCostDetail.class, requestCode, bundle);
                return;

            case 9:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormOverTimeDetial.class, requestCode, bundle);
                return;

            case 10:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormSealDetail.class, requestCode, bundle);
                return;

            case 11:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormQuitDeaial.class, requestCode, bundle);
                return;

            // This screen expects different key names from the others: the form id goes under
            // "mFormID" instead of "id", the related record id under "ID", and the current state
            // under "ApplyState".
            case 12:
                bundle.putString("type","6");
                bundle.putString("ApplyState", item.getApplyState());
                bundle.putString("mFormID", item.getApplyFormID());
                bundle.putString("ID", item.getApplyAboutId());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormEmployeeTryReview.class, requestCode, bundle);
                return;

            case 13:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormWages.class, requestCode, bundle);
                return;

            // Type 41 opens the same wages screen as type 13, with the same extras, so that screen
            // cannot tell the two types apart from what is passed.
            case 41://调薪流程
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormWages.class, requestCode, bundle);
                return;

            case 14://实绩考核审核详情
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormKpiTemplateDetail.class, requestCode, bundle);
                return;

            case 15://绩效考核审核详情
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormKpiDetail.class, requestCode, bundle);
                return;

            // Types 16, 17 and 18 all open ApproveFormTargetCheck and differ only in the "state"
            // extra, which is "1", "2" and "3" in turn.
            case 16:
                bundle.putString("state", "1");
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                return;

            case 17:
                bundle.putString("state", "2");
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                return;

            case 18:
                bundle.putString("state", "3");
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                return;

            case 19:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveEmplWagesadjust.class, requestCode, bundle);
                return;

            case 20:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormPatchCardDetial.class, requestCode, bundle);
                return;

            case 23://360题目修改申请
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveForm360Question.class, requestCode, bundle);
                return;
            case 22: //培训申请(部门经理)
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(SingleTrainApplyDetailActivity.class, requestCode,bundle);
                return;

            // Types 24 and 25 share ApproveForm360 and pass the page heading in "title", so one
            // screen shows either the staff review or the middle-management review.
            case 24://360员工考核审核
                bundle.putString("type","6");
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                return;

            case 25://360中层考核审核
                bundle.putString("type","6");
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                return;

            // Types 26 to 29 share the yearly training budget screen and pass "pageId" "1" to "4"
            // in the same order as the types, so the screen knows which role's version to show.
            case 26://年度培训预算(部门经理)
                bundle.putString("type","6");
                bundle.putString("pageId", "1");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                return;
            case 27://年度培训预算(经理助理)
                bundle.putString("type","6");
                bundle.putString("pageId", "2");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                return;
            case 28://年度培训预算(人事副总)
                bundle.putString("type","6");
                bundle.putString("pageId", "3");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                return;
            case 29://年度培训预算(总经理)
                bundle.putString("type","6");
                bundle.putString("pageId", "4");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                return;
            case 30:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormDismissDetial.class, requestCode, bundle);
                return;
            case 31://招聘申请
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApplyRecruitActivity.class, requestCode, bundle);
                return;
            // This screen reads the form id from the key "ID" rather than "id"; renaming the key
            // here without changing the screen would leave it without an id.
            case 32://员工录用审批详情
                bundle.putString("type","6");
                bundle.putString("ID", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(getRecruitmentdemandMix.class, requestCode, bundle);
                return;
            case 33://个性化报表
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveCoustomReport.class, requestCode, bundle);
                return;
            case 34:
                BaseApplication.isMeetingProcessDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(MeetingDetailActivity.class, requestCode, bundle);
                return;

            case 35:
                BaseApplication.isVehicleProcessDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(DispatchCarDetailActivity.class, requestCode, bundle);
                return;

            case 36:
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(OfficialDocumentsDetailActivity.class, requestCode, bundle);
                return;

            case 37:
                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ReceiveOfficeDetailActivity.class, requestCode, bundle);
                return;

            case 38:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(EmplWelfareApplyDetail.class, requestCode, bundle);
                return;

            case 39:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(ApproveFormLeaderLeaveDetail.class, requestCode, bundle);
                return;

            case 40:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(EmplShiftApplyDetailActivity.class, requestCode, bundle);
                return;

            case 42:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(OfficeSupBorrowApplyDetailActivity.class, requestCode, bundle);
                return;

            case 43:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(OfficeSupReceiveApplyDetailActivity.class, requestCode, bundle);
                return;

            case 44:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(SignetEngraveDetailActivity.class, requestCode, bundle);
                return;

            case 45:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(SignetDisableDetailActivity.class, requestCode, bundle);
                return;

            case 46:
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                startActivityForResult(SignetDestroyDetailActivity.class, requestCode, bundle);
                return;

            case 47:
                startApplyDetailActivity(PaymentApproveDetailActivity.class, item);
                return;

            case 48:
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, item);
                return;

            case 49:
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, item);
                return;
            case 151:
                startApplyDetailActivity(UserExitApplyDetailActivity.class, item);
                return;
            case 152:
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, item);
                return;
            case 153:
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, item);
                return;
            case 154:
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, item);
                return;
            case 155://员工异动
                startApplyDetailActivity(EmplChangeApplyDetail.class, item);
                return;
            case 156://第二职位任职
                startApplyDetailActivity(EmplSecondApplyDetail.class, item);
                return;
            case 157://试线停止
                startApplyDetailActivity(SxStopApplyDetailActivity.class, item);
                return;
            case 158://培训讲师管理
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, item);
                return;
            case 159://员工调岗
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, item);
                return;
            case 160://岗位管理办法
                startApplyDetailActivity(PostManageDetailActivity.class, item);
                return;
            case 161://工资发放配置
                startApplyDetailActivity(PayGrantDetailActivity.class, item);
                return;
            case 162://晋升失败
                startApplyDetailActivity(TryFailApplyDetailActivity.class, item);
                return;
            case 163://线长/监督晋升
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, item);
                return;
            case 164://一次性奖金申报
                startApplyDetailActivity(SingleBonusApplyDetail.class, item);
                return;
            case 165://外出办公管理
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, item);
                return;
            case 166://新员工入职手续
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, item);
                return;
            case 167://讲师授课备课
                startApplyDetailActivity(LecturerPayDetailActivity.class, item);
                return;
            case 168://组长暨无技能员晋升
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, item);
                return;
            case 169://有技能员晋升办法
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, item);
                return;
            case 170://部门快速搭建
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, item);
                return;
            case 171://指定员工岗位设置
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, item);
                return;
            case 172://外部员工（外协）离职申请
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, item);
                return;
            case 174://学员积分计算
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, item);
                return;
            case 175://教师积分计算
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, item);
                return;
            case 176://生产加班分析
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, item);
                return;
            case 177://新版岗位级别修订方案
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, item);
                return;
            case 178://岗位级别修订方案
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, item);
                return;
            case 179://薪酬调薪
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, item);
                return;
            case 180://外训费用报销
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, item);
                return;
            case 181://考核绩效申诉
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, item);
                return;
            case 182://课程设计
                startApplyDetailActivity(CourseApplyDetailActivity.class, item);
                return;
            case 183://员工基础信息
                startApplyDetailActivity(EmplDetailActivity.class, item);
                return;
            case 184://产线岗管理
                startApplyDetailActivity(LineProposeApplyDetail.class, item);
                return;
            case 185://员工调整薪酬
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, item);
                return;
            case 186://员工推荐
                startApplyDetailActivity(EmplRecommendApplyDetail.class, item);
                return;
            case 188://生产人员绩效与提成项目
                startApplyDetailActivity(StrategyApplyDetail.class, item);
                return;

            // Any form type without its own case, including a numeric value added on the server
            // later, falls back to the generic business detail screen. It passes the widest set of
            // extras, adding the signature flag and the form name under both "pageTitle" and
            // "formname".
            default://没有明确类型的默认跳转
                bundle.putString("pageTitle", item.getFormName());
                bundle.putString("type","6");
                bundle.putString("id", item.getApplyFormID());
                bundle.putString("isSignature", item.getIsSignature());
                bundle.putString("workflowid", item.getInsWorkFlowID());
                bundle.putString("insnodeid", item.getInsNodeID());
                bundle.putString("appuserid", item.getNoticeUserID());
                bundle.putString("formname", item.getFormName());
                bundle.putString("formtype", item.getFormType());
                startActivityForResult(BusinessDetails.class, requestCode, bundle);
                return;
        }

    }

    /**
     * Builds the Bundle shared by most form types: fixed type "6", form id, workflow instance id,
     * node id, notice-user id, form name and form type, then starts clz for a result with
     * requestCode. It takes the class as a raw Class, so the compiler does not check that clz is
     * an Activity.
     */
    private void startApplyDetailActivity(Class clz, WF_WaitApproval item) {
        Bundle bundle = new Bundle();

        bundle.putString("type","6");
        bundle.putString("id", item.getApplyFormID());
        bundle.putString("workflowid", item.getInsWorkFlowID());
        bundle.putString("insnodeid", item.getInsNodeID());
        bundle.putString("appuserid", item.getNoticeUserID());
        bundle.putString("formname", item.getFormName());

        bundle.putString("formtype", item.getFormType());
        startActivityForResult(clz, requestCode, bundle);
    }


    /**
     * Reloads from page 1 only when the returning screen was started from this list and set
     * RESULT_OK; cancelling or backing out leaves the current rows and mPage unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ApproveFormAllList.requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Protected hook used by initView before the adapter is attached; the default hands the list
     * to UIUtils to set its layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }


    /**
     * Handles back, the two date pickers and the search button. Picking a date only writes the
     * value into its text view and does not reload; the new times take effect on the next request,
     * for example after tapping search or pulling to refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Both branches store the trimmed text (an input of only spaces becomes ""), so
                // keyName never carries leading or trailing spaces into the title filter.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
        }

    }

    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] s = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey(i + "");
            }
            bean.setValue(s[i] + "");
            list.add(bean);

        }
        return list;

    }

    /**
     * Handles both request ids. A 200 response for id 1 replaces the list and for id 2 appends to
     * it; any other code goes to isNotTwohundred, and code 103 also closes every open activity and
     * sends the user to the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        List<?> list;
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // parseList turns the data string into the list of items; a null or empty
                    // result is handled the same way as a page with no rows.
                    list = parseList(response.getData());
                    if (list != null && list.size() > 0) {
                        // The page number moves forward only when rows came back. For example, a
                        // refresh that returns rows leaves mPage at 2, while an empty refresh
                        // leaves it at 1 and shows the empty view.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // Setting an empty list rather than leaving the old rows makes a filter
                        // with no matches clear the screen and show emptyView.
                        mAdapter.setNewData(new ArrayList<>());
                    }

                } else {
                    isNotTwohundred(response);
                    // A 103 code shows the server's message, closes every activity tracked by
                    // ActivityCollector, opens the login screen and finishes this one, so stale
                    // screens are not left under the login page.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }

                }
                break;
            // Load-more result: rows are appended after the current ones and the footer is reset
            // so the next page can be requested, then mPage moves on; for example, after page 2
            // succeeds it becomes 3.
            case 2:
                if (response.getCode() == 200) {
                    list = parseList(response.getData());
                    totalPage = getTotalPage(response.getData());
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        // An empty page is treated as the end of the data; loadMoreEnd stops
                        // further load-more calls until a refresh turns load-more back on.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // A non-200 reply marks the footer as failed so the user can retry, while
                    // mPage stays the same and the same page is requested again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Unlike the refresh branch, this branch shows a fixed expired-login
                        // message instead of the server's description before redirecting to login.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
        }

    }


    /**
     * After the base handling, a failed load-more call resets the footer to its normal state so
     * scrolling can request the same page again; a failed refresh gets no extra handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * When there is no network, a refresh spinner that is still showing is stopped so the screen
     * does not appear to wait forever.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Undoes the lock set when each request started: after a refresh (id 1) it stops the spinner
     * and turns load-more back on, and after a load-more (id 2) it turns pull-to-refresh back on.
     */
    @Override
    protected void onAfter(int id) {
        super.onAfter(id);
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

    /**
     * Starts a reload from page 1 with the current filters. It resets mPage before building the
     * URL, so getUrl sends page=1 even if earlier pages were loaded.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // If netHelper rejects the URL, nothing is sent and the load-more and refresh controls are
        // left as they were.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off for the length of the refresh so a scroll cannot request a later
        // page while page 1 is being replaced; onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }


    /**
     * Reads the stored token and the current picker text on every call, then adds the token,
     * dataType=1, the times, mPage and keyName directly to the base address. For example, with no
     * dates picked, mPage at 2 and keyName "报销", the query ends
     * "&dataType=1&startTime=&page=2&endTime=&title=报销".
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.get_ApplyInquireList + "?token=" + token + "&dataType=1" + "&startTime="
                + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * Parses the data string with Gson into WF_WaitApprovalBean and returns its list; subclasses
     * that point getUrl at another endpoint override this to match that endpoint's item type.
     */
    protected List<?> parseList(String s) {
        return GsonTools.changeGsonToBean(s, WF_WaitApprovalBean.class).getList();
    }

    /**
     * Asks for the page in mPage with request id 2. If the URL check fails, the footer is marked
     * failed right away, so the user can retry instead of seeing an endless spinner.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled while a page is loading so a refresh cannot reset mPage
        // mid-request; onAfter turns it back on for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    protected int getTotalPage(String s) {
        return GsonTools.changeGsonToBean(s, VoteBean.class).getTotal() / 2;
    }


    /**
     * When a subclass returns true from isRefreshEveryTime, the list is reloaded each time the
     * screen comes back to the foreground, including the first time it is shown, and initView then
     * skips its own load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The layout must contain every id looked up in initView, including the title bar, the double
     * filter area, the recycler and the refresh layout.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    /**
     * Passed as the request body argument of every call; the default null leaves all parameters in
     * the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Refresh policy hook: the default false means one load in initView, then further loads only
     * through pull, search or a successful return from a detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Turns off the swipe-back gesture on this screen so a horizontal drag cannot close it.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds each WF_WaitApproval to the shared list-row layout, showing the form name, a coloured
     * approval state, an optional serial number, the applicant's name and the apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setTextColor(R.id.item_top_title_tv_data, getApplicationContext().getResources().getColor(R.color.black));
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));

            String text = "";
            // Maps the state code to a label and colour: "2" pending, "3" passed, "4" returned,
            // "5" refused, "6" withdrawn. Any other code leaves the label empty. equals is called
            // on the item's value, so a null state throws NullPointerException.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.green_text));
                text = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.orange_text));
                text = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.read_ff));
                text = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.yellow_text));
                text = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.blue_main_color));
                text = "已撤销";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            String date = format.format(new Date(System.currentTimeMillis()));
            // Fills the row with one chained call: form name as title, a status caption and label,
            // serial-number caption and value, applicant name on the bottom left and apply time on
            // the bottom right, both set to the list_bottom colour.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, text)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));


        }
    }
}
