/*
 * Shows one of two approval lists in a paged, pull-to-refresh RecyclerView and opens a detail
 * screen for a tapped row; the "type" argument picks pending items ("1") or already-handled items
 * ("2"). initView wires the views and adapter and fetches the first page. getData, onRefreshData
 * and onLoadMoreRequested all send requests through netHelper, using id 1 for a first page and id
 * 2 for a following page, and onResponse, onError and onAfter use that id to choose between
 * replacing rows and appending them. mPage is the shared page cursor: it goes back to 1 before a
 * refresh and advances only after a successful, non-empty page. A tap turns the row's numeric form
 * type into a detail activity and passes workflow identifiers in a Bundle, and a return under this
 * fragment's request code refreshes the list.
 */
package com.dalvoto.manage.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.LocalBroadcastManager;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApproval;
import com.dalvoto.manage.model.bean.OA.workForm.WF_WaitApprovalBean;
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
import com.dalvoto.manage.ui.activity.oa.ApproveFormBorrowMoneyDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormCostDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormDismissDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormInvoiceDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaderLeaveDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormLeaveDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOtherDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormOverTimeDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPurposeDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormQuitDeaial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormSealDetail;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelCostDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTravelDetial;
import com.dalvoto.manage.ui.activity.oa.ApproveFormTurnPositiveDetial;
import com.dalvoto.manage.ui.activity.oa.EmplShiftApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.EmplWelfareApplyDetail;
import com.dalvoto.manage.ui.activity.oa.EmployeeOverTimeDetailActivity;
import com.dalvoto.manage.ui.activity.oa.HardwareRequisitionApplyDetailActivity;
import com.dalvoto.manage.ui.activity.oa.LeaveCancelDetailActivity;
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
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.AutoSwipeRefreshLayout;
import com.dalvoto.manage.ui.widget.CustomLoadMoreView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the adapter's load-more listener and as the click listener for the filter and search
 * controls registered in initView. Request ids tie each network callback back to its purpose: 1 is
 * a first page, 2 is a following page, and 3 is the read-status update sent when a pending row is
 * tapped.
 */
public class ApproveFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Next page number to request. It starts at 1, goes back to 1 on every refresh, and goes up by
     * one only after a successful page that has at least one row. Example: the first load asks for
     * page=1 and moves mPage to 2, a scroll asks for page=2 and moves it to 3, and an empty third
     * page leaves it at 3.
     */
    protected int mPage = 1;
    /**
     * Raw-typed BRVAH adapter holding WF_WaitApproval rows. onItemClickListener casts its entries
     * back to WF_WaitApproval, so only that type may be put into it.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Pull-to-refresh container. onRefreshData turns its spinner on; onAfter for id 1 and
     * noNetWork turn it off.
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Inflated once in initView and handed to the adapter, which shows it whenever the row list is
     * empty, including after a first page that came back with no rows.
     */
    protected View emptyView;
    /**
     * Icon and text inside emptyView, looked up in initView; nothing in this class changes them
     * after that.
     */
    protected ImageView ivEmpty;
    protected TextView tvEmpty;

    /**
     * Read by lazyLoad together with mHasLoadedOnce. The list itself is fetched from initView, not
     * from lazyLoad.
     */
    private boolean isPrepared;
    private boolean mHasLoadedOnce;
    private RecyclerView.OnItemTouchListener Linesr;
    /**
     * Action the local receiver is registered for. Only broadcasts sent through the same
     * LocalBroadcastManager with this action reach it.
     */
    private static final String INTENT_BROADCAST = "android.intent.action.MEDICAL_BROADCAST";
    /**
     * Set up and registered in initView and unregistered in onDestroyView, so the receiver lives
     * as long as the fragment's view.
     */
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver bordcastReceiver;
    /**
     * Filter header views. The top row holds the start and end date pickers and is shown only for
     * the handled list; the bottom row holds the title keyword box and the search button.
     */
    private LinearLayout common_double_top_ll, check_top_left_ll, check_top_right_ll, check_bottom_ll;
    private TextView check_top_left_tv, check_top_right_tv, search_keyname_tv;
    private EditText keyName_et;
    /**
     * Its adapter and first item decoration are replaced again on every first-page response, see
     * onResponse.
     */
    private RecyclerView mRecyclerView;

    private String typeName = "";
    private String ListType = "";//列表类型   1 . 待审理   2 . 已审理
    /**
     * Filter values placed into request URLs. keyName changes only when the search button is
     * tapped; starttime and endtime are re-read from the date text views each time getUrl1 builds
     * a URL.
     */
    private String starttime = "", endtime = "", keyName = "";
    /**
     * Request code used for detail screens started with a result; onActivityResult refreshes the
     * list when it comes back. The name is the same as onActivityResult's parameter, so that
     * method must write ApproveFragment.requestCode to reach this constant.
     */
    private static final int requestCode = 1001;

    public ApproveFragment() {
        // Required empty public constructor
    }

    /**
     * Only records that the first visible load happened, and only once isPrepared and isVisible
     * are both true. It sends no request, because initView already calls getData.
     */
    @Override
    public void lazyLoad() {
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            mHasLoadedOnce = true;
        }
    }

    /**
     * Stores param1 under "agrs1" and param2 under "type", the exact keys initView reads back. The
     * "type" value must not be null, because initView calls equals on it. Pass "1" for the pending
     * list or "2" for the handled list; any other value makes getData, onRefreshData and
     * onLoadMoreRequested send nothing, so the list stays empty.
     */
    public static ApproveFragment newInstance(String param1, String param2) {
        ApproveFragment fragment = new ApproveFragment();
        Bundle args = new Bundle();
        args.putString("agrs1", param1);
        args.putString("type", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // getArguments() returns null unless arguments were set, for example through newInstance;
        // the getString calls below would then throw a NullPointerException.
        Bundle bundle = getArguments();
        String param1 = bundle.getString("agrs1");
        ListType = bundle.getString("type");
        Intent intent = getActivity().getIntent();
        // Each lookup result is used directly by the setVisibility, setOnClickListener and setHint
        // calls below, so every one of these ids has to exist in fragment_approve.
        common_double_top_ll = viewHelper.getView(R.id.common_double_top_ll);
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        // The date row starts hidden and is switched on further down once ListType has been
        // checked, so it appears only for the handled list.
        common_double_top_ll.setVisibility(View.GONE);
        // Both halves of the date row go to onClick, which opens a selector tied to the matching
        // text view.
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        // The keyword is applied only through this button: onClick copies the trimmed text into
        // keyName and then refreshes.
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // The pull gesture calls onRefreshData, which restarts the list from page 1.
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefreshData);
        mAdapter = new TargetListAdapter();
        mAdapter.openLoadAnimation();
        // BRVAH calls this fragment's onLoadMoreRequested when the bound list reaches its end; the
        // adapter is attached to the same mRecyclerView below.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated against the refresh layout with attachToRoot false, so it takes its layout
        // params from that parent type without being added to it; the adapter is what places it in
        // the list.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Only a non-"1" list (the handled list) gets the date row, because only getUrl1 sends
        // startTime and endTime; the pending URL built by getUrl carries no dates.
        if (ListType.equals("1")) {
            common_double_top_ll.setVisibility(View.GONE);
        } else {
            common_double_top_ll.setVisibility(View.VISIBLE);
        }
        // Sets BRVAH's preload count to 1, so the next page is requested only when binding reaches
        // the last rows rather than earlier.
        mAdapter.setAutoLoadMoreSize(1);
        // Applies the shared layout manager setup before the adapter is attached; onResponse calls
        // it again after every first page.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);

        // BRVAH's OnItemClickListener works as an item touch listener, so it is attached with
        // addOnItemTouchListener and detects taps on whole rows. It passes the adapter, view and
        // position on to onItemClickListener.
        mRecyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }
        });

        // Runs only after the adapter and listeners exist, because the reply handled in onResponse
        // writes into mAdapter and mRecyclerView.
        getData();//初始化获取列表数据

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_BROADCAST);
        bordcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        };
        // Pairs with the unregisterReceiver call in onDestroyView; each time the view is created,
        // a new receiver object is registered here.
        broadcastManager.registerReceiver(bordcastReceiver, filter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so a return under request code 1001 refreshes whatever the
        // result code is, while request code 210 refreshes only on RESULT_OK. The unqualified
        // requestCode here is the parameter, which is why the constant is written with the class
        // name.
        if (requestCode == ApproveFragment.requestCode || 210 == requestCode && Activity.RESULT_OK == resultCode) {
            onRefreshData();
        }
    }

    /**
     * Handles a tap on a row. It saves the row's hidden-signature flag, marks pending rows as
     * consulted on the server, and then picks the detail screen from the numeric form type. Most
     * branches send the same Bundle keys: type, id, isSignature, workflowid, insnodeid, appuserid,
     * formname and formtype. The comments on the cases below note where a branch adds or renames
     * keys. Every branch except form type 35 starts its screen for a result under request code
     * 1001, so returning refreshes the list.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle;
        // position comes from BRVAH's click listener and indexes adapter.getData(). The cast needs
        // every row in the adapter to be a WF_WaitApproval.
        final WF_WaitApproval fbi = (WF_WaitApproval) adapter.getData().get(position);
        // Written to the shared preference store before any screen opens; each tap overwrites it,
        // so the stored value is always the one from the row tapped most recently.
        SPUtils.saveString("isHiddenSignature", fbi.getIsHiddenSignature_AddNode());
        if (ListType.equals("1")) {//待我审批,点击时才更新状态
            // Sent as request id 3 without waiting for the reply. onResponse has no branch for id
            // 3, so the reply does not change this list, and the navigation below goes ahead
            // either way. Rows in the handled list skip this request.
            netHelper.getOrPostRequest(3, getUrl2(fbi.getApplyFormID()), getParameter(), null);
        }
        // Integer.parseInt throws NumberFormatException when formType is null or not an integer
        // string, so every row must carry a numeric form type. Codes without their own case, such
        // as 50 or 90, fall through to default and open BusinessDetails.
        switch (Integer.parseInt(fbi.getFormType())) {
            case 1://请假申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                // Unlike the other inline branches, this one also passes the whole row as the
                // serializable "wf_WaitApproval" extra, on top of the common keys.
                bundle.putSerializable("wf_WaitApproval", fbi);
                startActivityForResult(ApproveFormLeaveDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 2://员工转正申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTurnPositiveDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 3://请客申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormPurposeDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 4://出差费用报销申请单
                // Sets a static page flag on BaseApplication before launching. Form types 4, 6, 8,
                // 34, 35, 36 and 37 each set such a flag, and this file only ever sets them to
                // true.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTravelCostDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 5://出差申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTravelDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 6://借款申请单
                // Same static page-flag step as form type 4, here for the borrow-money screen.
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormBorrowMoneyDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 7://还款单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormInvoiceDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 8://费用报销申请单
                // Same static page-flag step as form type 4, here for the cost screen.
                BaseApplication.isApproveFormCostDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormCostDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 9://加班申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormOverTimeDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 10://合同用章
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormSealDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 11://离职申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormQuitDeaial.class, ApproveFragment.requestCode, bundle);
                break;
            case 12://试用期进度反馈申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                // Uses a different key set from the common one: "ApplyState" for the apply state,
                // "mFormID" for the apply form id and "ID" for getApplyAboutId, with no
                // "isSignature" extra.
                bundle.putString("ApplyState", fbi.getApplyState());
                bundle.putString("mFormID", fbi.getApplyFormID());
                bundle.putString("ID", fbi.getApplyAboutId());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormEmployeeTryReview.class, ApproveFragment.requestCode, bundle);
                break;
            case 13://薪资申报
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormWages.class, ApproveFragment.requestCode, bundle);
                break;
            case 14://KPI绩效考核表
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                // Form type 14 opens the KPI template screen, while 15 below opens the plain KPI
                // detail screen; the extras are otherwise identical.
                startActivityForResult(ApproveFormKpiTemplateDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 15://KPI指标申报单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormKpiDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 16://目标考核评分表
                bundle = new Bundle();
                // Form types 16, 17 and 18 share ApproveFormTargetCheck and are told apart only by
                // the "state" extra: 16 sends "1", 17 sends "2", 18 sends "3".
                bundle.putString("state", "1");
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, ApproveFragment.requestCode, bundle);
                break;
            case 17://目标制定审批
                bundle = new Bundle();
                bundle.putString("state", "2");
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, ApproveFragment.requestCode, bundle);
                break;
            case 18://目标申诉审批
                bundle = new Bundle();
                bundle.putString("state", "3");
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, ApproveFragment.requestCode, bundle);
                break;
            case 19://员工调薪申报表
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveEmplWagesadjust.class, ApproveFragment.requestCode, bundle);
                break;
            case 20://补卡申请表
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormPatchCardDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 22://内部培训申请单（单项培训）
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(SingleTrainApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 23://审核360考核表(问题修改表)
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveForm360Question.class, ApproveFragment.requestCode, bundle);
                break;
            case 24://360员工考核
                bundle = new Bundle();
                bundle.putString("type", ListType);
                // Form types 24 and 25 share ApproveForm360; apart from "formtype", only the
                // "title" extra text differs.
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveForm360.class, ApproveFragment.requestCode, bundle);
                break;
            case 25://360中层考核
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveForm360.class, ApproveFragment.requestCode, bundle);
                break;
            case 26://全年培训预算，分离预算
                bundle = new Bundle();
                bundle.putString("type", ListType);
                // Form types 26 to 29 share ApplyYearTrainbudgetDetails and pass "pageId" "1" to
                // "4" in that order, so form type 28 arrives as pageId "3".
                bundle.putString("pageId", "1");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, ApproveFragment.requestCode, bundle);
                break;
            case 27://全年培训预算，统一预算
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("pageId", "2");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, ApproveFragment.requestCode, bundle);
                break;
            case 28://部门培训预算
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("pageId", "3");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, ApproveFragment.requestCode, bundle);
                break;
            case 29://公司培训、部门或岗位类
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("pageId", "4");
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, ApproveFragment.requestCode, bundle);
                break;
            case 30://离职电子申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormDismissDetial.class, ApproveFragment.requestCode, bundle);
                break;
            case 31://人员招募申请表
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApplyRecruitActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 32://招聘需求组合
                bundle = new Bundle();
                bundle.putString("type", ListType);
                // Passes the apply form id under "ID" rather than "id", unlike the common key set.
                bundle.putString("ID", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(getRecruitmentdemandMix.class, ApproveFragment.requestCode, bundle);
                break;
            case 33://客户报表
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveCoustomReport.class, ApproveFragment.requestCode, bundle);
                break;
            case 34://会议室申请
                // Same static page-flag step as form type 4, here for the meeting-room screen.
                BaseApplication.isMeetingProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(MeetingDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 35://车辆申请
                BaseApplication.isVehicleProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                // The only branch launched with startActivity instead of startActivityForResult,
                // so returning from the vehicle screen does not reach onActivityResult and does
                // not refresh the list.
                startActivity(DispatchCarDetailActivity.class, bundle);
                break;
            case 36://收文登记表
                // Same static page-flag step as form type 4; 36 and 37 each set their own flag
                // before opening their document screens.
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(OfficialDocumentsDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 37://发文申请表
                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ReceiveOfficeDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 38://福利补助
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(EmplWelfareApplyDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 39://离职前离岗申请单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormLeaderLeaveDetail.class, ApproveFragment.requestCode, bundle);
                break;
            case 40://员工调班申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(EmplShiftApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 41://薪资调查表，银行账号申报/变更,员工调薪申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                // Opens the same ApproveFormWages screen as form type 13 with an identical Bundle,
                // so the two codes differ only in the "formtype" value passed.
                startActivityForResult(ApproveFormWages.class, ApproveFragment.requestCode, bundle);
                break;
            case 42://领用办公用品审批单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(OfficeSupBorrowApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 43://办公用品申领单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(OfficeSupReceiveApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 44://刻章申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(SignetEngraveDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 45://废弃申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(SignetDisableDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 46://作废申请
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(SignetDestroyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 47://付款审批单
                // From here on most form types go through startApplyDetailActivity, which adds
                // "editType" "0" and the serializable row on top of the common keys. Inline
                // branches below it, such as 81, 82, 100, 119, 122 and 200, do not send
                // "editType".
                startApplyDetailActivity(PaymentApproveDetailActivity.class, fbi);
                break;
            case 48://合同用章申请单(发票邮寄)
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, fbi);
                break;
            case 49://不合格品处理申请单
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, fbi);
                break;
            case 52://财产验收入账单申请单
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, fbi);
                break;
            case 54://付款申请单
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, fbi);
                break;
            case 55://借款申请单
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, fbi);
                break;
            case 56://样机申请表（制样申请表）
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, fbi);
                break;
            case 57://用章申请
                startApplyDetailActivity(UseSealApplyDetailActivity.class, fbi);
                break;
            case 58://投诉处置表
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, fbi);
                break;
            case 59://固定资产调拨表
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, fbi);
                break;
            case 60://报销审批单
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, fbi);
                break;
            case 61://外出申请单
                startApplyDetailActivity(StayOutApplyDetailActivity.class, fbi);
                break;
            case 62://报价申请单
                startApplyDetailActivity(OfferApplyDetailActivity.class, fbi);
                break;
            case 63://销售合同评审单
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, fbi);
                break;
            case 64://产品变更审批表
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, fbi);
                break;
            case 65://证明试验单申请单
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, fbi);
                break;
            case 66://内联备忘录申请单
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, fbi);
                break;
            case 67://中间产品标准作业描述书
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, fbi);
                break;
            case 68://产品标准作业描述书
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, fbi);
                break;
            case 69://外协加工单
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, fbi);
                break;
            case 70://社保申请单
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, fbi);
                break;
            case 71://报废审批表
                startApplyDetailActivity(ScrapApplyDetailActivity.class, fbi);
                break;
            case 72://设备采购审批表
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, fbi);
                break;
            case 73://新供应商评估表
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, fbi);
                break;
            case 74://转账申请
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, fbi);
                break;
            case 75://新客户开户申请单
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, fbi);
                break;
            case 76://方案变更申请表
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, fbi);
                break;
            case 77://程序更改申请单
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, fbi);
                break;
            case 78://涉及使用进口不易采购的仪器、试剂的申请表
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, fbi);
                break;
            case 79://新品申请单
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, fbi);
                break;
            case 80://样品评估表
                startApplyDetailActivity(SampleApplyDetailActivity.class, fbi);
                break;
            case 81://合同会签
                bundle = new Bundle();
                // Form types 81 and 82 open the same contract screen; "page" is "0" for 81 and "1"
                // for 82, the only difference besides "formtype".
                bundle.putString("page", "0");
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 82://合同会签
                bundle = new Bundle();
                bundle.putString("page", "1");
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 83://领料单
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, fbi);
                break;
            case 84://发货单申请
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, fbi);
                break;
            case 85://加班申请
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, fbi);
                break;
            case 86://销假申请单
                startApplyDetailActivity(LeaveCancelDetailActivity.class, fbi);
                break;
            case 87://公司接待申请单
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, fbi);
                break;
            case 88://佳品申请单
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, fbi);
                break;
            case 89://付款审批
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, fbi);
                break;
            case 92:
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, fbi);
                break;
            case 93:
                startApplyDetailActivity(POrContractApplyDetailActivity.class, fbi);
                break;
            case 95://设备报修申请单
                startApplyDetailActivity(DevicesRepairApplyDetailActivity.class, fbi);
                break;
            case 96://设备购买申请单
                startApplyDetailActivity(DevicesShopApplyDetailActivity.class, fbi);
                break;
            case 97://采购比价表
                startApplyDetailActivity(PurchasePriceDetail.class, fbi);
                break;
            case 100://其他申请
                // Builds the common Bundle inline, so this screen gets neither "editType" nor the
                // serializable row.
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveFormOtherDetial.class, ApproveFragment.requestCode, bundle);
                break;
            // Form type 21 has no body of its own and falls through to 119, so both open
            // ApproveEmplCompanyTransfer with the same extras apart from "formtype".
            case 21:
            case 119://新员工更换部门
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(ApproveEmplCompanyTransfer.class, ApproveFragment.requestCode, bundle);
                break;
            case 121://岗位薪酬策略
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, fbi);
                break;
            case 122://新入职员工表单
                bundle = new Bundle();
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                // Sends both "id" (the apply form id) and "ID" (getApplyAboutId). Bundle keys are
                // case-sensitive, so these are two separate extras.
                bundle.putString("ID", fbi.getApplyAboutId());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(NewEmployeeWillEntryDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            case 123://晋升（就近助教）
                startApplyDetailActivity(JobPromotionDetailActivity.class, fbi);
                break;
            case 124://职务晋升记录表
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, fbi);
                break;
            case 125://外聘晋升（非就近助教）
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, fbi);
                break;
            case 126://岗位名称更改申请单
                startApplyDetailActivity(JobPositionDropDetailActivity.class, fbi);
                break;
            case 127://职等变更申请表
                startApplyDetailActivity(DutyGradeDetailActivity.class, fbi);
                break;
            case 129://全年培训预算，统筹类
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, fbi);
                break;
            case 130://金蝶--付款申请表
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, fbi);
                break;
            case 131://公司预算设置申请单
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, fbi);
                break;
            case 132://公司预算调整
                startApplyDetailActivity(CompanyBudgtManageDetail.class, fbi);
                break;
            case 133://一般费用报销申请
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, fbi);
                break;
            case 134://出差费用申报单
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, fbi);
                break;
            case 135://职级变更审批
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, fbi);
                break;
            case 136://固定岗位调整
                startApplyDetailActivity(FixedPostApplyDetail.class, fbi);
                break;
            case 137://固定转变编变更申请
                startApplyDetailActivity(FixedDingbianApplyDetail.class, fbi);
                break;
            case 138://建议申请
                startApplyDetailActivity(ProposeApplyDetail.class, fbi);
                break;
            case 139://转岗 - 公务
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, fbi);
                break;
            case 140://职级晋升
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, fbi);
                break;
            case 141://职务变更申请单
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, fbi);
                break;
            case 142://员工薪酬加扣款审批
                startApplyDetailActivity(ZhongrXApplyDetail.class, fbi);
                break;
            case 143://特殊培训
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, fbi);
                break;
            case 144://产品申请
                startApplyDetailActivity(ProductsDetail.class, fbi);
                break;
            case 145://规划设置
                startApplyDetailActivity(MasterDtApplyDetail.class, fbi);
                break;
            case 146://排班员工调整方案
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, fbi);
                break;
            case 147://排班员工明细申请表
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, fbi);
                break;
            case 148://中层经理人绩效考核（都）申诉流程
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, fbi);
                break;
            case 149://员工绩效考核申诉
                startApplyDetailActivity(EmplAppealApplyDetail.class, fbi);
                break;
            case 150://分数申诉申请单
                startApplyDetailActivity(ScoreAppealApplyDetail.class, fbi);
                break;
            case 151://营业类离职
                startApplyDetailActivity(UserExitApplyDetailActivity.class, fbi);
                break;
            case 152://就近助教离职
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, fbi);
                break;
            case 153://前线人员离职
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, fbi);
                break;
            case 154://公务类离职
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, fbi);
                break;
            case 155://员工异动 - 变更编制
                startApplyDetailActivity(EmplChangeApplyDetail.class, fbi);
                break;
            case 156://变更排班申请
                startApplyDetailActivity(EmplSecondApplyDetail.class, fbi);
                break;
            case 157://实习生停止申请
                startApplyDetailActivity(SxStopApplyDetailActivity.class, fbi);
                break;
            case 158://讲师申请
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, fbi);
                break;
            case 159://员工异动 - 委外人员变更部门申请表
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, fbi);
                break;
            case 160://岗位管理
                startApplyDetailActivity(PostManageDetailActivity.class, fbi);
                break;
            case 161://教师讲师簿工资拨放表
                startApplyDetailActivity(PayGrantDetailActivity.class, fbi);
                break;
            case 162://试用期考核不通过
                startApplyDetailActivity(TryFailApplyDetailActivity.class, fbi);
                break;
            case 163://前线不合格品申诉流转单审批
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, fbi);
                break;
            case 164://个人奖励
                startApplyDetailActivity(SingleBonusApplyDetail.class, fbi);
                break;
            case 165://前线员工入/离组申请表
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, fbi);
                break;
            case 166://组织变更申请表
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, fbi);
                break;
            case 167://师培基地讲师薪资拨放表审批单
                startApplyDetailActivity(LecturerPayDetailActivity.class, fbi);
                break;
            case 168://组织职位无编制变动申请单
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, fbi);
                break;
            case 169://组织职位变动申请单
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, fbi);
                break;
            case 170://部门名称变更申请单
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, fbi);
                break;
            case 171://公务类人员调岗/指定工作申请单
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, fbi);
                break;
            case 172://外部聘请课程讲师录用表
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, fbi);
                break;
            case 174://教师讲师簿核定
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, fbi);
                break;
            case 175://学生讲师簿核定申请
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, fbi);
                break;
            case 176://前线岗员工加班申请
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, fbi);
                break;
            case 177://新入职员工导入
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, fbi);
                break;
            case 178://非就近人员、营业人员职级调整申请表
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, fbi);
                break;
            case 179://员工调薪申请
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, fbi);
                break;
            case 180://外训申请单
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, fbi);
                break;
            case 181://评价投诉处置
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, fbi);
                break;
            case 182://课程开发周期
                startApplyDetailActivity(CourseApplyDetailActivity.class, fbi);
                break;
            case 183://就近助教入职流程
                startApplyDetailActivity(EmplDetailActivity.class, fbi);
                break;
            case 184://向上建议流程
                startApplyDetailActivity(LineProposeApplyDetail.class, fbi);
                break;
            case 185://工作承诺/前线人员委外承诺
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, fbi);
                break;
            case 186://前线人员内部推荐奖申请
                startApplyDetailActivity(EmplRecommendApplyDetail.class, fbi);
                break;
            case 188:
                startApplyDetailActivity(StrategyApplyDetail.class, fbi);
                break;
            case 200:
                bundle = new Bundle();
                // Adds "pageTitle", set to the form name, on top of the common keys. The default
                // branch builds the same Bundle but opens BusinessDetails instead of the web view
                // screen.
                bundle.putString("pageTitle", fbi.getFormName());
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(WebviewProcessDetailActivity.class, ApproveFragment.requestCode, bundle);
                break;
            default:
                // Reached for every form type code without a case above; BusinessDetails receives
                // the form name as "pageTitle".
                bundle = new Bundle();
                bundle.putString("pageTitle", fbi.getFormName());
                bundle.putString("type", ListType);
                bundle.putString("id", fbi.getApplyFormID());
                bundle.putString("isSignature", fbi.getIsSignature());
                bundle.putString("workflowid", fbi.getInsWorkFlowID());
                bundle.putString("insnodeid", fbi.getInsNodeID());
                bundle.putString("appuserid", fbi.getNoticeUserID());
                bundle.putString("formname", fbi.getFormName());
                bundle.putString("formtype", fbi.getFormType());
                startActivityForResult(BusinessDetails.class, ApproveFragment.requestCode, bundle);
                break;
        }
    }

    /**
     * Builds the common Bundle, adds "editType" "0" and the full row as the serializable
     * "wf_WaitApproval", then starts clazz for a result. requestCode here is the static 1001,
     * because no parameter hides it, so every screen opened this way refreshes the list on return
     * through onActivityResult. clazz is a raw Class, so the compiler accepts any class passed in.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval wf_WaitApproval) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ListType);
        bundle.putString("id", wf_WaitApproval.getApplyFormID());
        bundle.putString("isSignature", wf_WaitApproval.getIsSignature());
        bundle.putString("workflowid", wf_WaitApproval.getInsWorkFlowID());
        bundle.putString("insnodeid", wf_WaitApproval.getInsNodeID());
        bundle.putString("appuserid", wf_WaitApproval.getNoticeUserID());
        bundle.putString("formname", wf_WaitApproval.getFormName());
        bundle.putString("formtype", wf_WaitApproval.getFormType());
        bundle.putString("editType", "0");
        bundle.putSerializable("wf_WaitApproval", wf_WaitApproval);
        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * Fetches the current mPage as request id 1 without starting the spinner or turning off load
     * more; initView uses it for the first load. The URL check always tests getUrl, even for the
     * handled list, whose request goes to getUrl1.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // The two checks are independent. A ListType that is neither "1" nor "2" sends nothing,
        // and onAfter is then never reached for this call.
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
        if (ListType.equals("2")) {
            netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
        }
    }

    /**
     * Protected hook so a subclass can change the layout manager; called from initView and again
     * after each first-page response.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(getActivity(), mRecyclerView);
    }

    /**
     * Restarts the list from page one. mPage is reset before the URL is built so the request
     * carries page=1. Load more is turned off while the refresh runs so a scroll cannot send id 2
     * at the same time; onAfter for id 1 turns it back on and stops the spinner.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // When the URL check fails the method returns before the spinner starts, leaving mPage at
        // 1 and the load-more setting unchanged.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
        }
        if (ListType.equals("2")) {
            netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                getActivity().finish();
                break;
            case R.id.common_double_top_left_ll:
                // The selector is tied to check_top_left_tv. No request is sent here; getUrl1
                // reads that text view's content the next time a handled-list URL is built, on
                // refresh, search or load more.
                UIUtils.showShiftSelect(getActivity(), check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                // Same as the left half, for the end date shown in check_top_right_tv.
                UIUtils.showShiftSelect(getActivity(), check_top_right_tv);
                break;
            case R.id.common_double_bottom_search_tv:
                // Input made only of spaces trims to nothing and clears the keyword; any other
                // input is stored trimmed. The refresh that follows restarts from page 1, so
                // filtered results never mix with pages fetched under the old keyword.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            default:
                break;
        }
    }

    /**
     * Handles replies by request id: 1 replaces the list with a fresh first page, 2 appends a
     * following page, and the read-status update sent as id 3 falls through the switch unhandled.
     * Code 200 means success. Any other code is first passed to isNotTwohundred, and code 103 also
     * sends the user to the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // A first page with no rows sets an empty list, which makes the adapter show
                    // emptyView, and leaves mPage unchanged.
                    List list = parseList(response.getData());
                    // Removes at most one decoration, the first, before setRecyclerViewManager
                    // runs again below. If that helper adds a decoration, repeated first-page
                    // loads therefore do not stack extra ones.
                    if (mRecyclerView.getItemDecorationCount() > 0) {
                        mRecyclerView.removeItemDecorationAt(0);
                    }
                    if (list != null && list.size() > 0) {
                        // mPage advances only here and in the id 2 branch, so the next load-more
                        // asks for the following page: after page 1 succeeds, mPage becomes 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        mAdapter.setNewData(new ArrayList<>());
                    }
                    mRecyclerView.setAdapter(mAdapter);
                    setRecyclerViewManager();
                } else {
                    isNotTwohundred(response);
                    // Code 103 shows the server's message, closes every activity tracked by
                    // ActivityCollector, starts LoginActivity and finishes the host activity, so
                    // the user cannot go back to this list.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List list = parseList(response.getData());
                    // A non-empty page is appended, the footer goes back to idle and mPage moves
                    // on. An empty page calls loadMoreEnd, which marks the end so the footer stops
                    // asking for more.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail shows the footer's failed state and mPage does not advance, so
                    // a retry asks for the same page again.
                    mAdapter.loadMoreFail();
                    if (response.getCode() == 103) {
                        // Same expired-session handling as for id 1, but with a fixed message and
                        // an explicit Intent.
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                }
                break;
        }

    }

    /**
     * Builds the pending-list URL from the saved token, mPage and keyName. With token "abc", mPage
     * 2 and keyName "trip" it yields getMyApprovalSpendingList + "?token=abc&page=2&title=trip".
     * Values are joined as they are.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.getMyApprovalSpendingList + "?token=" + token + "&page=" + mPage + "&title=" + keyName;
    }

    /**
     * Builds the handled-list URL. Unlike getUrl, it re-reads both date text views on every call
     * and stores them in starttime and endtime, so the dates sent are whatever those views show
     * when the request is built. The start date is trimmed and the end date is not. Query order is
     * token, startTime, page, endTime, title.
     */
    protected String getUrl1() {
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getAuditedList + "?token=" + token + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * URL for the request sent when a pending row is tapped; the row's apply form id is sent as
     * FKID.
     */
    protected String getUrl2(String ID) {
        String token = SPUtils.getString("token", "");
        return HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }

    /**
     * Turns the response data string into WF_WaitApprovalBean with GsonTools and returns its list.
     * It is protected, so a subclass can parse a different bean and keep the paging logic.
     */
    protected List<?> parseList(String data) {
        List<?> list = GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class).getList();
        return list;
    }

    /**
     * For a failed following page, the footer is reset with loadMoreComplete and mPage is
     * unchanged, so the next scroll to the end asks for the same page. Other ids get only the base
     * class handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }

    }

    /**
     * Stops the spinner that onRefreshData may have started, and only when it is actually showing.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs with the request id after a request finishes. For id 1 it stops the refresh spinner and
     * turns load more back on, undoing what onRefreshData turned off. For id 2 it keeps the
     * pull-to-refresh gesture enabled.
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
     * Removes the receiver registered in initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        broadcastManager.unregisterReceiver(bordcastReceiver);
    }

    /**
     * Called by BRVAH when the bound list reaches its end. It asks for the current mPage as
     * request id 2, which onResponse appends. If the URL check fails, the footer goes straight to
     * its failed state. As in getData, the check uses getUrl for both list types.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        if (ListType.equals("1")) {
            netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
        }
        if (ListType.equals("2")) {
            netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
        }

    }

    /**
     * Binds one WF_WaitApproval per row into item_comment_list_luo. As an inner class it reads the
     * fragment's ListType on every bind, so the same layout shows pending fields for "1" and
     * handled fields for "2".
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle());
            // BRVAH's setGone shows the view when the flag is true and hides it otherwise, so the
            // supervise tag appears only on pending rows whose supervisestate is "1". On pending
            // rows getSupervisestate() must not be null or equals throws; on handled rows the &&
            // stops before that call.
            helper.setGone(R.id.supervise_tv, ListType.equals("1") && item.getSupervisestate().equals("1"));//“我的待审批”中标红提示，督办事件

            // Shown in both list types; it carries the serial number label and value.
            helper.setGone(R.id.item_bottom_one_ll, true);
            if (ListType.equals("1")) {//待我审批
                helper.setText(R.id.item_center_title_tv, item.getCompanyName())
                        .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                        .setText(R.id.item_bottom_one_title_tv, "序列号:")
                        .setText(R.id.item_bottom_one_title_tv_data, item.getSerialNum())
                        .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                        .setText(R.id.item_bottom_right_tv, item.getNoticeTime())
                        .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            } else if (ListType.equals("2")) {//已审理

                // Colours are looked up on every bind using mContext, the context BaseQuickAdapter
                // holds.
                int cColor = ContextCompat.getColor(mContext, R.color.blue_main_color);
                int rColor = ContextCompat.getColor(mContext, R.color.read_ff);
                int yColor = ContextCompat.getColor(mContext, R.color.yellow_text);
                int gColor = ContextCompat.getColor(mContext, R.color.green_text);
                int oColor = ContextCompat.getColor(mContext, R.color.orange_text);

                helper.setGone(R.id.item_top_bottom_ll, true);
                // Turns the approval state code into a label: "3" becomes 通过, "4" 退回, "5" 拒绝, "2"
                // 审批中 and "6" 待办转交, and any other code an empty label. getAppState() must not be
                // null on handled rows. The if chain below colours the same codes, so a new state
                // code needs a branch in both places.
                String statueStr = item.getAppState().equals("3") ? "通过" : item.getAppState().equals("4") ? "退回" : item.getAppState().equals("5") ? "拒绝" : item.getAppState().equals("2") ? "审批中" : item.getAppState().equals("6") ? "待办转交" : "";
                SpannableString ss = new SpannableString(statueStr);
                // Each known state gets a colour span over the whole label: "3" green, "4" the
                // main blue, "5" read_ff, and "2" and "6" both yellow. An unknown state gets no
                // span.
                if (item.getAppState().equals("3")) {
                    ss.setSpan(new ForegroundColorSpan(gColor), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (item.getAppState().equals("4")) {
                    ss.setSpan(new ForegroundColorSpan(cColor), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (item.getAppState().equals("5")) {
                    ss.setSpan(new ForegroundColorSpan(rColor), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (item.getAppState().equals("2")) {
                    ss.setSpan(new ForegroundColorSpan(yColor), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (item.getAppState().equals("6")) {
                    ss.setSpan(new ForegroundColorSpan(yColor), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Only the SpannableString carries a span, so the "审批状态：" prefix keeps the default
                // text colour, and appending keeps the span on the state label.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("审批状态：").append(ss);
                helper.setText(R.id.item_top_title_tv_right, builder);
                // Handled rows reuse the pending rows' view ids for other content: the centre
                // shows the approval opinion under its own label, and the bottom shows the
                // approval time instead of the notice time.
                helper.setText(R.id.item_center_title_tv_data, item.getAppOpinion())
                        .setText(R.id.item_center_title_tv, "审批意见: ")
                        .setText(R.id.item_bottom_one_title_tv, "序列号:")
                        .setText(R.id.item_bottom_one_title_tv_data, item.getSerialNum())
                        .setText(R.id.item_bottom_left_tv, "审批时间: ")
                        .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                        .setText(R.id.item_bottom_right_tv, item.getAppTime())
                        .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
            }
        }
    }

    /**
     * Always null here, so every request carries its data only in the URL query. A subclass can
     * override it to send parameters with every request id, including the read-status update.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Layout for this fragment; it must contain every id looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_approve;
    }
}
