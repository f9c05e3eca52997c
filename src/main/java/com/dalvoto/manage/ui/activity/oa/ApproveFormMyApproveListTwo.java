/*
 * Shows the list titled 我的申请 as a pull-to-refresh, paged list that can be filtered by a start
 * time, an end time and a title keyword, and opens a detail screen chosen by each row's form type
 * when a row is tapped. initView wires the views and adapter and then calls onRefreshData. Refresh
 * uses request id 1 and load-more uses request id 2. Both build their query in getUrl from the
 * shared mPage, the two date labels and keyName. onResponse consumes the results, and onAfter
 * re-enables whichever gesture the other path disabled. Detail screens are started with request
 * code 1001, and a RESULT_OK return triggers a fresh page-1 reload.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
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

//我的申请
public class ApproveFormMyApproveListTwo extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Header title, the two date labels and the right bar text; the date labels are read back in
     * getUrl, so their current text always decides the time filter.
     */
    private TextView title_tv, check_top_left_tv, check_top_right_tv, right_tv;

    /**
     * Header and filter containers; the two top containers open the date pickers and the bottom
     * container holds the keyword row.
     */
    private LinearLayout right_bar_ll, left_bar_ll, bottom_bar_ll, check_bottom_ll, check_top_left_ll, check_top_right_ll;
    /**
     * Keyword input; its text takes effect only when the search button is pressed, not while
     * typing.
     */
    private EditText keyName_et;
    /**
     * Search button that copies the keyword into keyName and reloads from page 1.
     */
    private TextView search_keyname_tv;

    /**
     * List adapter, created in initView as a TargetListAdapter; refresh replaces its data and
     * load-more appends to it.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Next page number to request; onRefreshData resets it to 1, and each non-empty page result
     * increments it, so after the first page arrives a load-more asks for page 2.
     */
    protected int mPage = 1;
    /**
     * List view whose layout manager is replaced after a search click and after each non-empty
     * refresh, so that scrolling to 0 snaps the first row to the top.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container; it is disabled during load-more so the two requests never run at
     * the same time.
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Empty-state view given to the adapter, shown whenever the adapter holds no rows.
     */
    protected View emptyView;
    protected ImageView ivEmpty;
    protected TextView tvEmpty;
    /**
     * Set from each successful load-more response by getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Time filter values copied from the date labels each time getUrl runs; the start value is
     * trimmed, the end value is taken as shown.
     */
    private String starttime = "";
    private String endtime = "";

    /**
     * Title keyword sent as the title query value; it stays the last searched value, so load-more
     * keeps filtering by the same keyword.
     */
    private String keyName = "";

    /**
     * Binds the header, filter row and list views, configures the adapter's load-more, empty and
     * animation behaviour, and then starts the first load. The adapter must exist before
     * setOnLoadMoreListener and setAdapter use it, and onRefreshData must come last because getUrl
     * reads the date labels bound earlier here.
     */
    @Override
    protected void initView() {
        //头部条
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的申请");


        // Both bar areas are made visible; only the left one has a click action in onClick
        // (closing the screen), and the right one falls into onClick's default branch.
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);

        // The right bar text is shown but set to an empty string.
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");

        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        // Kept in a field but not otherwise changed in this screen.
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);

        // Tapping the left and right top containers opens the start and end time pickers that fill
        // the matching label.
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);

        // The bottom filter row with the keyword box and search button is forced visible.
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);

        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);

        // Hints stay visible until a picker writes a value; while a label is empty its query value
        // is sent as an empty string.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");

        // The keyword box and search button live in the same bottom filter row.
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);


        search_keyname_tv.setOnClickListener(this);


        // The hint tells the user the keyword is matched against the title.
        keyName_et.setHint("标题");


        // Adapter first, then the list and refresh container it attaches to.
        mAdapter = new TargetListAdapter();
        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        // Rows animate in as they are first shown.
        mAdapter.openLoadAnimation();
        // Registers this activity as the load-more callback so onLoadMoreRequested fires when the
        // user reaches the end of the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated against the refresh container without attaching it, so the adapter can own and
        // place it.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView, R.id.ivEmpty);

        // The adapter swaps this view in whenever its data list is empty, for example after a
        // refresh that returns no rows.
        mAdapter.setEmptyView(emptyView);
        // Custom footer used for the loading, failed and no-more states driven from onResponse and
        // onError.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());//自定义 加载view
        // With a preload size of 1, load-more is triggered as the last row is bound rather than
        // several rows earlier.
        mAdapter.setAutoLoadMoreSize(1);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);

        // A pull gesture runs the same reset-to-page-1 reload as the search button and a RESULT_OK
        // return.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // Sets the default layout manager through the shared helper; a search or non-empty refresh
        // later replaces it with the snap-to-top manager.
        setRecyclerViewManager();

        mRecyclerView.setAdapter(mAdapter);
        // Uses the library's touch-listener style of item clicking and forwards each tap to
        // onItemClickListener with the tapped adapter position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApproveFormMyApproveListTwo.this.onItemClickListener(adapter, view, position);//item点击事件
            }
        });

        // isRefreshEveryTime returns false in this class, so the first page is always requested
        // here as soon as the views are ready.
        if (!isRefreshEveryTime())
            onRefreshData();
    }


    /**
     * Opens the detail screen for the tapped application, chosen by its numeric form type.
     * Integer.parseInt throws NumberFormatException if getFormType is not a decimal integer. Most
     * types go through startApplyDetailActivity with the common bundle. A few build their own
     * bundle here so they can add extra keys (state, pageId, page, title, pageTitle, apply) or use
     * different id keys. Any number without a case, for example 50 or 90, falls to
     * BusinessDetails.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {//跳转
        // Used only by the cases that fill their own bundle; startApplyDetailActivity builds a
        // separate one.
        Bundle bundle = new Bundle();

        // The cast holds because TargetListAdapter only ever holds WF_WaitApproval rows.
        WF_WaitApproval data = (WF_WaitApproval) adapter.getData().get(position);
        switch (Integer.parseInt(data.getFormType())) {
            case 1:
                startApplyDetailActivity(ApproveFormLeaveDetial.class, data);
                break;
            case 2:
                startApplyDetailActivity(ApproveFormTurnPositiveDetial.class, data);
                break;
            case 3:
                startApplyDetailActivity(ApproveFormPurposeDetial.class, data);
                break;
            case 4:
                // Some form types set a static flag in BaseApplication before launching, as done
                // here for type 4 and again for types 6, 8 and 34 to 37.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                startApplyDetailActivity(ApproveFormTravelCostDetial.class, data);
                break;
            case 5:
                startApplyDetailActivity(ApproveFormTravelDetial.class, data);
                break;
            case 6:
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                startApplyDetailActivity(ApproveFormBorrowMoneyDetial.class, data);
                break;
            case 7:
                startApplyDetailActivity(ApproveFormInvoiceDetial.class, data);
                break;
            case 8:
                BaseApplication.isApproveFormCostDetailPage = true;
                startApplyDetailActivity(ApproveFormCostDetail.class, data);
                break;
            case 9:
                startApplyDetailActivity(ApproveFormOverTimeDetial.class, data);
                break;
            case 10:
                startApplyDetailActivity(ApproveFormSealDetail.class, data);
                break;
            case 11:
                startApplyDetailActivity(ApproveFormQuitDeaial.class, data);
                break;
            // Type 12 passes the form id under the key mFormID and the related record under ID,
            // instead of the key id used by the common bundle.
            case 12:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("mFormID", data.getApplyFormID());
                bundle.putString("ID", data.getApplyAboutId());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                // All hand-built launches use 1001, the same value as requestCode, so
                // onActivityResult treats their RESULT_OK like the common path.
                startActivityForResult(ApproveFormEmployeeTryReview.class, 1001, bundle);
                break;
            case 13:
                startApplyDetailActivity(ApproveFormWages.class, data);
                break;

            case 14:
                startApplyDetailActivity(ApproveFormKpiTemplateDetail.class, data);
                break;
            case 15:
                startApplyDetailActivity(ApproveFormKpiDetail.class, data);
                break;

            // Types 16, 17 and 18 open the same target-check screen and differ only in the state
            // value "1", "2" or "3".
            case 16:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("state", "1");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, 1001, bundle);
                break;

            // Same bundle as type 16 except state "2".
            case 17:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("state", "2");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, 1001, bundle);
                break;

            // Same bundle as type 16 except state "3".
            case 18:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("state", "3");
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveFormTargetCheck.class, 1001, bundle);
                break;

            case 19:
                startApplyDetailActivity(ApproveEmplWagesadjust.class, data);
                break;
            case 20:
                startApplyDetailActivity(ApproveFormPatchCardDetial.class, data);
                break;
            case 21:
                startApplyDetailActivity(ApproveEmplCompanyTransfer.class, data);
                break;
            case 22:
                startApplyDetailActivity(SingleTrainApplyDetailActivity.class, data);
                break;
            case 23:
                startApplyDetailActivity(ApproveForm360Question.class, data);
                break;
            // Types 24 and 25 share the 360 screen and differ only in the title text passed in.
            case 24:
                bundle.putString("type", "4");
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveForm360.class, 1001, bundle);
                break;
            case 25:
                bundle.putString("type", "4");
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApproveForm360.class, 1001, bundle);
                break;

            // Types 26 to 29 open the same yearly training budget screen with pageId "1" to "4"
            // respectively.
            case 26:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "1");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, 1001, bundle);
                break;

            case 27:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "2");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, 1001, bundle);
                break;

            case 28:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "3");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, 1001, bundle);
                break;

            case 29:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("pageId", "4");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, 1001, bundle);
                break;

            case 30:
                startApplyDetailActivity(ApproveFormDismissDetial.class, data);
                break;

            // Types 31 to 33 use the common bundle with recruitment and custom report screens.
            case 31:
                startApplyDetailActivity(ApplyRecruitActivity.class, data);
                break;
            case 32:
                startApplyDetailActivity(getRecruitmentdemandMix.class, data);
                break;
            case 33:
                startApplyDetailActivity(ApproveCoustomReport.class, data);
                break;

            // Types 34 to 37 each set their own BaseApplication flag before launching their detail
            // screen.
            case 34:
                BaseApplication.isMeetingProcessDetailPage = true;
                startApplyDetailActivity(MeetingDetailActivity.class, data);
                break;
            case 35:
                BaseApplication.isVehicleProcessDetailPage = true;
                startApplyDetailActivity(DispatchCarDetailActivity.class, data);
                break;
            case 36:
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                startApplyDetailActivity(OfficialDocumentsDetailActivity.class, data);
                break;
            case 37:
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
            // Type 41 opens the same wages screen as type 13.
            case 41:
                startApplyDetailActivity(ApproveFormWages.class, data);
                break;
            case 42:
                startApplyDetailActivity(OfficeSupBorrowApplyDetailActivity.class, data);
                break;
            case 43:
                startApplyDetailActivity(OfficeSupReceiveApplyDetailActivity.class, data);
                break;
            case 44:
                startApplyDetailActivity(SignetEngraveDetailActivity.class, data);
                break;
            case 45:
                startApplyDetailActivity(SignetDisableDetailActivity.class, data);
                break;
            case 46:
                startApplyDetailActivity(SignetDestroyDetailActivity.class, data);
                break;
            case 47:
                startApplyDetailActivity(PaymentApproveDetailActivity.class, data);
                break;
            case 48:
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, data);
                break;
            case 49:
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, data);
                break;
            // Types 50, 51 and 53 have no case and reach the default BusinessDetails screen.
            case 52:
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, data);
                break;
            case 54:   //付款审批
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, data);
                break;
            case 55:   //借款审批
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, data);
                break;
            case 56:    //范本申请
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, data);
                break;
            case 57:   //用印申请
                startApplyDetailActivity(UseSealApplyDetailActivity.class, data);
                break;
            case 58:    //投诉申请
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, data);
                break;
            case 59:    //固定资产调配申请
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, data);
                break;
            case 60:    //报销审批申请
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, data);
                break;
            case 61:    //外出申请
                startApplyDetailActivity(StayOutApplyDetailActivity.class, data);
                break;
            case 62:    //要约申请
                startApplyDetailActivity(OfferApplyDetailActivity.class, data);
                break;
            case 63:    //销售合同评审申请
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, data);
                break;
            case 64:    //变更申请（产品BOM表）
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, data);
                break;
            case 65:    //证明/测试/检测报告申请
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, data);
                break;
            case 66:    //备忘录
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, data);
                break;
            case 67:    //产品标准-新建/变更申请
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, data);
                break;
            case 68:    //产品标准-弃用申请
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, data);
                break;
            case 69:    //外协加工申请
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, data);
                break;
            case 70:    //社会保险办理申请
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, data);
                break;
            case 71:    //报废申请
                startApplyDetailActivity(ScrapApplyDetailActivity.class, data);
                break;
            case 72:    //设备购置申请
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, data);
                break;
            case 73:    //新供应商评估申请
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, data);
                break;
            case 74:    //开票资料转账申请
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, data);
                break;
            case 75:    //新客户建账申请
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, data);
                break;

            case 76:    //计划变更申请
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, data);
                break;
            case 77:    //新产品和工艺规划申请
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, data);
                break;
            case 78:    //采购申请
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, data);
                break;
            case 79:    //新产品开发立项申请
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, data);
                break;
            case 80:    //样品申请
                startApplyDetailActivity(SampleApplyDetailActivity.class, data);
                break;
            // Types 81 and 82 share the contract draft screen and are told apart by page "0" or
            // "1".
            case 81:    //合同草案会审（销售）
                bundle.putString("page", "0");
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, 1001, bundle);
                break;
            case 82:    //合同草案会审（采购）
                bundle.putString("page", "1");
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, 1001, bundle);
                break;
            case 83:    //硬件采购申请
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, data);
                break;
            case 84:    //发货单申请
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, data);
                break;

            case 85://加班申请
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, data);
                break;
            case 86://销假申请
                startApplyDetailActivity(LeaveCancelDetailActivity.class, data);
                break;
            case 87://公司接待申请
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, data);
                break;
            case 88://招待（不收费）采购申请
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, data);
                break;
            case 89://付款申请
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, data);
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

            case 130://付款申请
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, data);
                break;
            case 131://公司自由预算新增
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, data);
                break;

            case 132://公司自由预算调整
                startApplyDetailActivity(CompanyBudgtManageDetail.class, data);
                break;
            case 133://费用报销申请
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, data);
                break;
            case 134://出差费用申请
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, data);
                break;
            // The case order is not numeric, so look up a type by its value anywhere in this
            // switch before adding a new one; a duplicate label would not compile.
            case 135:
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, data);
                break;

            case 129://公司费用预算申请
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, data);
                break;

            case 136://人员定岗申请
                startApplyDetailActivity(FixedPostApplyDetail.class, data);
                break;
            case 137: //人员定编申请
                startApplyDetailActivity(FixedDingbianApplyDetail.class, data);
                break;
            case 138: //提议申请
                startApplyDetailActivity(ProposeApplyDetail.class, data);
                break;
            case 139: //劳务聘用申请
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, data);
                break;
            case 140: //定级晋升申请
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, data);
                break;
            case 141: //合理化建议
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, data);
                break;
            case 142: //新品效平期金额申请
                startApplyDetailActivity(ZhongrXApplyDetail.class, data);
                break;
            case 143://培训经费预算
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, data);
                break;
            case 145://名师工作室详情
                startApplyDetailActivity(MasterDtApplyDetail.class, data);
                break;

            case 146:
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, data);
                break;

            case 147:
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, data);
                break;

            case 148://考核申诉（公司直接部门负责人）申请
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, data);
                break;

            case 149://考核申诉（直接上级）申请
                startApplyDetailActivity(EmplAppealApplyDetail.class, data);
                break;
            case 150://考核打分分歧申诉
                startApplyDetailActivity(ScoreAppealApplyDetail.class, data);
                break;
            case 151://离职申请
                startApplyDetailActivity(UserExitApplyDetailActivity.class, data);
                break;
            case 152://委外离职申请
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, data);
                break;
            case 153://前线离职申请
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, data);
                break;
            case 154://职能离职申请
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, data);
                break;
            case 155://异动申请
                startApplyDetailActivity(EmplChangeApplyDetail.class, data);
                break;
            case 156://第二业务申请
                startApplyDetailActivity(EmplSecondApplyDetail.class, data);
                break;
            case 157://停职申请
                startApplyDetailActivity(SxStopApplyDetailActivity.class, data);
                break;
            case 158://兼职授课老师推荐申请
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, data);
                break;
            case 159://职能员工调岗申请
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, data);
                break;
            case 160://岗位管理申请
                startApplyDetailActivity(PostManageDetailActivity.class, data);
                break;
            case 161://薪酬发放申请
                startApplyDetailActivity(PayGrantDetailActivity.class, data);
                break;

            case 162:
                startApplyDetailActivity(TryFailApplyDetailActivity.class, data);
                break;
            case 163://线长监工晋升
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, data);
                break;
            case 164://员工专项奖励
                startApplyDetailActivity(SingleBonusApplyDetail.class, data);
                break;
            case 165://员工外出报备表
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, data);
                break;
            case 166://新员工组织适应调整方案
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, data);
                break;
            case 167://兼职讲师课酬发放申请表
                startApplyDetailActivity(LecturerPayDetailActivity.class, data);
                break;
            case 168://一线员工转组织无技能员工转化申请
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, data);
                break;
            case 169://一线员工转组织技能员工申请申请
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, data);
                break;
            case 170://组织名称变更申请
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, data);
                break;
            case 171:
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, data);
                break;
            case 172:
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, data);
                break;
            case 174://学员评分申请
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, data);
                break;
            case 175://讲师评分申请
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, data);
                break;
            case 176://一线加班申请
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, data);
                break;
            case 177://新岗位职级信息调整申请
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, data);
                break;
            case 178://岗位职级变更申请
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, data);
                break;
            case 179://薪资及奖金调整申请
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, data);
                break;
            case 180://培训经费外部申请
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, data);
                break;
            case 181://评价申诉
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, data);
                break;
            case 182://课程申请
                startApplyDetailActivity(CourseApplyDetailActivity.class, data);
                break;
            case 183:
                startApplyDetailActivity(EmplDetailActivity.class, data);
                break;
            case 184://线口提议申请
                startApplyDetailActivity(LineProposeApplyDetail.class, data);
                break;
            case 185:
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, data);
                break;
            case 186:
                startApplyDetailActivity(EmplRecommendApplyDetail.class, data);
                break;

            // Types 121 and 123 to 127 are promotion and position related screens using the common
            // bundle.
            case 121://岗位薪酬策略
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, data);
                break;
            // Type 122 sends both id and ID plus apply set to "apply", on top of the common keys.
            case 122:
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("type", "4");
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("ID", data.getApplyAboutId());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                bundle.putString("apply", "apply");
                startActivityForResult(NewEmployeeWillEntryDetailActivity.class, 1001, bundle);
                break;
            case 123://员工晋升申请
                startApplyDetailActivity(JobPromotionDetailActivity.class, data);
                break;
            case 124://职务晋升资审申请
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, data);
                break;
            case 125://外部晋升申请
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, data);
                break;
            case 126://人员下降申请
                startApplyDetailActivity(JobPositionDropDetailActivity.class, data);
                break;
            case 127://职务职等调整申请
                startApplyDetailActivity(DutyGradeDetailActivity.class, data);
                break;
            // Types 92 and 93 sit here out of numeric order; 90, 91 and 94 still fall to the
            // default.
            case 92://销售合同评审申请
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, data);
                break;
            case 93://采购或委托合同申请
                startApplyDetailActivity(POrContractApplyDetailActivity.class, data);
                break;
            case 100: //其他费用申请单
                startApplyDetailActivity(ApproveFormOtherDetial.class, data);
                break;
            // Type 119 opens the same transfer screen as type 21.
            case 119://调岗申请
                startApplyDetailActivity(ApproveEmplCompanyTransfer.class, data);
                break;
            case 188://职务职等策略---岗位薪酬策略
                startApplyDetailActivity(StrategyApplyDetail.class, data);
                break;
            // Type 200 opens a web-based detail screen and also passes the form name as its page
            // title.
            case 200:
                bundle.putString("pageTitle", data.getFormName());
                bundle.putString("type", "4");
                bundle.putString("ApplyState", data.getApplyState());
                bundle.putString("id", data.getApplyFormID());
                bundle.putString("workflowid", data.getInsWorkFlowID());
                bundle.putString("insnodeid", data.getInsNodeID());
                bundle.putString("appuserid", data.getNoticeUserID());
                bundle.putString("formname", data.getFormName());
                bundle.putString("formtype", data.getFormType());
                startActivityForResult(WebviewProcessDetailActivity.class, 1001, bundle);
                break;

            // Catch-all for every unlisted form type, sending the common bundle to
            // BusinessDetails.
            default:
                startApplyDetailActivity(BusinessDetails.class, data);
                break;
        }
    }


    /**
     * Shared request code checked in onActivityResult; the hand-built launches use the literal
     * 1001, which equals this value.
     */
    private static final int requestCode = 1001;

    /**
     * Builds the bundle shared by most detail screens and starts the given activity for a result.
     * type is always "4". The remaining values come from the row: apply state, form id, workflow
     * instance id, node id, notice user id, form name and form type. A detail screen that finishes
     * with RESULT_OK therefore makes this list reload.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval data) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "4");
        bundle.putString("ApplyState", data.getApplyState());
        bundle.putString("id", data.getApplyFormID());
        bundle.putString("workflowid", data.getInsWorkFlowID());
        bundle.putString("insnodeid", data.getInsNodeID());
        bundle.putString("appuserid", data.getNoticeUserID());
        bundle.putString("formname", data.getFormName());
        bundle.putString("formtype", data.getFormType());

        startActivityForResult(clazz, requestCode, bundle);
    }

    /**
     * Delegates to the shared helper so every list screen gets the same default layout manager; it
     * is protected so a subclass can choose another.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Handles the search button, the two date pickers and the back area.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A search stores the trimmed keyword (blank becomes an empty string), reloads from
            // page 1, and scrolls to the top with a snap-to-start manager.
            case R.id.common_double_bottom_search_tv:

                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                // onRefreshData resets mPage and reads keyName through getUrl, so keyName must be
                // set before this call.
                onRefreshData();

                // A fresh scroller and layout manager are built on each search; the overridden
                // smoothScrollToPosition runs the SNAP_TO_START scroller, so position 0 lands
                // flush with the top edge.
                final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                LinearLayoutManager mLayoutManager =
                        new LinearLayoutManager(getActivity()) {
                            @Override
                            public void smoothScrollToPosition(RecyclerView recyclerView,
                                                               RecyclerView.State state, int position) {
                                super.smoothScrollToPosition(recyclerView, state, position);
                                scroller.setTargetPosition(position);
                                startSmoothScroll(scroller);
                            }
                        };
                mRecyclerView.setLayoutManager(mLayoutManager);
                // Scrolls the current rows to the top right away; the rows from the reload replace
                // them when onResponse runs.
                mRecyclerView.smoothScrollToPosition(0);
                break;

            // The picker writes the chosen value into the label. Nothing reloads until the next
            // search, pull or RESULT_OK return, which then reads the label in getUrl.
            case R.id.common_double_top_left_ll:
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:

                UIUtils.showShiftSelect(this, check_top_right_tv);

                break;

            // The back area closes the screen; other clicks, including the right bar, do nothing.
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds six key/value status entries from testData, skipping index 0. For i from 1 to 6,
     * index 1 gets an empty key and the value 全部, and each later index gets its own number as the
     * key. For example, i = 2 gives key "2" with value 已下达, and i = 6 gives key "6" with value
     * 审核不通过.
     */
    private List<DiaLogBean> getDiaLog() {//状态数组
        List<DiaLogBean> diaLog = new ArrayList<>();

        String[] testData = new String[]{"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};

        DiaLogBean bean;
        for (int i = 1; i < 7; i++) {
            bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }

            bean.setValue(testData[i]);
            diaLog.add(bean);
        }
        return diaLog;
    }

    /**
     * 适配Adapter
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        /**
         * Every row uses the shared item_comment_list_luo layout.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * Fills one row with the form name, a coloured approval status, an optional serial number
         * row, the applicant name and the apply time. The status text and colour come from the
         * apply state code: 2 审批中 yellow, 3 通过 green, 4 退回 orange, 5 拒绝, 6 已撤销 blue. Any other
         * code shows an empty status text.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // Starts empty, so any state outside 2 to 6 shows no status text.
            String applyState = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getResources().getColor(R.color.black));
            // setGone with true makes the status row visible on every row.
            helper.setGone(R.id.item_apply_ll, true);
            // The serial number row is shown only when the serial number is non-empty; an empty or
            // null value hides it.
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // getApplyState is compared with equals, so each row must carry a non-null apply
            // state.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.green_text));
                applyState = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.orange_text));
                applyState = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.read_ff));
                applyState = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.yellow_text));
                applyState = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getResources().getColor(R.color.blue_main_color));
                applyState = "已撤销";
            }

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间

            // The form name is shown in black as the row title; the text colour is set above on
            // every bind.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName());
            helper.setText(R.id.item_apply_title_tv, "审批状态：");
            helper.setText(R.id.item_apply_title_tv_data, applyState);
            helper.setText(R.id.item_center_title_tv, "序列号: ");
            helper.setText(R.id.item_center_title_tv_data, item.getSerialNum());
            // Two spaces separate the applicant name from the apply time shown next to it.
            helper.setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ");
            helper.setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom));
            helper.setText(R.id.item_bottom_right_tv, item.getApplyTime());
            helper.setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));

        }

    }

    /**
     * Parses the response as VoteBean and integer-divides its total by 2; for example, a total of
     * 15 gives 7. The result is written to totalPage by the load-more branch of onResponse.
     */
    protected int getTotalPage(String result) {
        return GsonTools.changeGsonToBean(result, VoteBean.class).getTotal() / 2;
    }

    /**
     * The layout must contain every view id looked up in initView and onClick.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }


    /**
     * Handles both list requests by id. Id 1 is a refresh: on a 200 response it replaces the rows
     * and advances mPage. Id 2 is load-more: it appends rows and drives the load-more footer. A
     * code of 103 on either id destroys every activity in ActivityCollector and opens the login
     * screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                // Only code 200 carries a list; every other code goes to isNotTwohundred and then
                // the 103 check.
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // A null or empty list counts as no data, so mPage stays at 1 and load-more
                    // would ask for page 1 again.
                    if (list != null && list.size() > 0) {
                        // After a non-empty page 1 the counter becomes 2, so the next load-more
                        // requests page 2.
                        mPage++;
                        mAdapter.setNewData(list);

                        // Same snap-to-top manager as the search path, so a refresh with rows
                        // always lands on the first row.
                        final TopLinearSmoothScroller scroller = new TopLinearSmoothScroller(mRecyclerView.getContext());
                        LinearLayoutManager mLayoutManager =
                                new LinearLayoutManager(getActivity()) {
                                    @Override
                                    public void smoothScrollToPosition(RecyclerView recyclerView,
                                                                       RecyclerView.State state, int position) {
                                        super.smoothScrollToPosition(recyclerView, state, position);
                                        scroller.setTargetPosition(position);
                                        startSmoothScroll(scroller);
                                    }
                                };
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.smoothScrollToPosition(0);

                    } else {
                        // An empty list makes the adapter show the empty view instead of the old
                        // rows.
                        mAdapter.setNewData(new ArrayList());
                    }
                } else {
                    // Shared non-200 handling runs first; code 103 additionally sends the user to
                    // login with the server's description as the toast.
                    isNotTwohundred(response);
                    // Clearing all activities before starting LoginActivity leaves login as the
                    // only screen, and finish closes this one as well.
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;

            // Load-more result: rows are appended rather than replacing the list.
            case 2:
                if (response.getCode() == 200) {

                    List<?> list = parseList(response.getData());
                    // totalPage is refreshed from each successful load-more response.
                    totalPage = getTotalPage(response.getData());

                    // Worked trace: after page 1, mPage is 2. A non-empty page 2 is appended, the
                    // footer is reset, and mPage becomes 3. An empty page calls loadMoreEnd and
                    // leaves mPage unchanged.
                    if (list != null && list.size() > 0) {
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        // Incremented only after the rows are added, so a failed or empty
                        // load-more asks for the same page next time.
                        mPage++;
                    } else {
                        // loadMoreEnd marks the list as complete, so the adapter stops calling
                        // onLoadMoreRequested until a refresh re-enables it.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // loadMoreFail resets the footer to its failed state before any login
                    // redirect.
                    mAdapter.loadMoreFail();
                    // Unlike the refresh branch, an expired session here shows a fixed 身份过期
                    // message instead of the server's description.
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApproveFormMyApproveListTwo.this, LoginActivity.class));
                        finish();
                    }

                }
                break;
        }

    }

    /**
     * After the base error handling, a failed load-more resets the footer with loadMoreComplete so
     * it does not stay in its loading state.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        if (id == 2) {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Clears the refresh spinner when there is no network.
     */
    @Override
    public void noNetWork() {//无网络状态
        super.noNetWork();
        // Only touched if a refresh spinner is showing, so a load-more or idle state is left as it
        // is.
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Undoes the gesture locks taken when each request started. Id 1 stops the spinner and
     * re-enables load-more, which onRefreshData turned off. Id 2 re-enables pull-to-refresh, which
     * onLoadMoreRequested turned off.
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
     * Reloads from page 1 when any detail screen opened with 1001 returns RESULT_OK; other results
     * and request codes leave the list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ApproveFormMyApproveListTwo.requestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                onRefreshData();
            }
        }
    }

    /**
     * Turns off swipe-back for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Reloads the first page. mPage is reset before getUrl runs because getUrl embeds mPage into
     * the query. Load-more is disabled and the spinner shown until onAfter(1) restores them, so a
     * load-more cannot run during a refresh.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // If the helper rejects the URL, nothing is requested and neither the spinner nor the
        // load-more state changes.
        if (!netHelper.checkUrl(getUrl()))
            return;
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Request id 1 routes the result to the refresh branch of onResponse and onAfter.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list request URL from the stored token, the current date labels, mPage and
     * keyName. It also refreshes starttime and endtime as a side effect. With page 1 and no
     * filters, the query ends in startTime= (empty), then page=1, endTime= and title= (both
     * empty).
     */
    protected String getUrl() {
        // An empty string is used when no token is stored.
        String token = SPUtils.getString("token", "");
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        // dataType is fixed at 1, and the values are appended as they are.
        return HttpManager.getNew_My_WorkFlowList + "?token=" + token + "&dataType=1&startTime=" + starttime + "&page=" + mPage
                + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * Returns null, so every filter travels in the URL built by getUrl.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the response data as WF_WaitApprovalBean and returns its data list; callers treat a
     * null list the same as an empty one.
     */
    protected List<?> parseList(String result) {
        return GsonTools.changeGsonToBean(result, WF_WaitApprovalBean.class).getData();
    }

    /**
     * Requests the next page using the current mPage with id 2. If the URL is rejected, the footer
     * is set to failed and nothing is sent.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is disabled until onAfter(2) so a refresh cannot reset mPage while a
        // load-more is running.
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Protected so a subclass can return true and skip the initial load in initView; here it is
     * always false.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Smooth scroller used by the replacement layout managers so the scroll target is aligned with
     * the top of the list rather than just brought into view.
     */
    public class TopLinearSmoothScroller extends LinearSmoothScroller {

        public TopLinearSmoothScroller(Context context) {
            super(context);
        }

        /**
         * SNAP_TO_START aligns the target row's top edge with the list's top edge at the end of
         * the scroll.
         */
        @Override
        public int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }
    }


}
