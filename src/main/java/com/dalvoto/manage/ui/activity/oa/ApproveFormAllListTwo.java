/*
 * Shows a paged list of submitted approval forms, filtered by start date, end date and title
 * keyword, and opens the matching detail screen when a row is tapped. The filters are read from
 * the on-screen views each time getUrl builds a request, so each refresh or page load uses
 * whatever those views hold at that moment. A refresh (request id 1) resets mPage to 1 and
 * replaces the rows, and a load-more (request id 2) appends the next page. onResponse, onError and
 * onAfter switch on the same two ids to update the adapter and to turn back on whichever gesture
 * the request had turned off. Tapping a row maps its numeric form type to a detail activity
 * started with request code 1001, and a RESULT_OK return reloads the list from page 1.
 */
package com.dalvoto.manage.ui.activity.oa;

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

public class ApproveFormAllListTwo extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener {
    /**
     * List view fed by mAdapter; its layout manager is set through setRecyclerViewManager before
     * the adapter is attached.
     */
    protected RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh container; also used as a lock, because onLoadMoreRequested disables it and
     * onAfter(2) turns it back on, so a pull cannot start while a page is loading.
     */
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Raw BaseQuickAdapter holding WF_WaitApproval rows; onItemClickListener casts entries from
     * getData() back to that type, which only holds while TargetListAdapter is the adapter in use.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * Text and image inside emptyView, looked up in initView so they can be reached from here.
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    /**
     * Inflated from view_empty in initView and given to the adapter, which shows it whenever the
     * data list is empty, for example after a refresh returns no rows.
     */
    protected View emptyView;
    /**
     * Next page number to request. getUrl embeds it, onRefreshData resets it to 1, and each
     * non-empty response adds one, so after a successful first refresh it already points at page 2
     * for load-more.
     */
    protected int mPage = 1;
    /**
     * Title-bar containers; left_bar_ll finishes the screen in onClick, and right_bar_ll is made
     * visible with an empty label.
     */
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    /**
     * Title-bar caption, set once in initView.
     */
    private TextView title_tv;
    // 选项条筛选
    private LinearLayout check_bottom_ll;
    /**
     * Start-date picker row; a click opens UIUtils.showShiftSelect for check_top_left_tv.
     */
    private LinearLayout check_top_left_ll;
    /**
     * Its text is the start-date filter itself; getUrl reads it on every request, so there is no
     * separate copy to keep in sync.
     */
    private TextView check_top_left_tv;
    private LinearLayout check_top_right_ll;
    /**
     * End-date counterpart of check_top_left_tv, read by getUrl as endTime.
     */
    private TextView check_top_right_tv;
    /**
     * Typed title keyword. It is copied into keyName only when the search button is pressed, so
     * typing alone does not change the next page request.
     */
    private EditText keyName_et;
    /**
     * Search button; its click stores the keyword and reloads from page 1.
     */
    private TextView search_keyname_tv;
    /**
     * Request code for every detail screen launched from a row; onActivityResult compares against
     * it to decide whether to reload.
     */
    private static final int requestCode = 1001;
    /**
     * Set from each successful load-more response as total / 2 by getTotalPage.
     */
    private int totalPage = 0;
    /**
     * Query filter values. getUrl overwrites starttime and endtime from the date views on every
     * call, while keyName changes only through the search button and starts empty.
     */
    private String starttime = "", endtime = "", keyName = "";

    /**
     * Wires the title bar, the date and keyword filter bar and the list, then loads the first page
     * once unless isRefreshEveryTime() hands that job to onResume. It must run before any request,
     * since getUrl reads check_top_left_tv and check_top_right_tv, which are assigned only here.
     */
    @Override
    protected void initView() {
        // 标题
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        title_tv.setText("申请查询");
        // 返回
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        // Both bars route to onClick; only left_bar_ll has a matching case there.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        //头部选择条
        check_top_left_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_left_ll);
        // Each date row is clickable as a whole, not only its text view.
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = (LinearLayout) viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = (LinearLayout) viewHelper.getView(R.id.common_double_bottom_ll);
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = (TextView) viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = (TextView) viewHelper.getView(R.id.common_double_top_right_tv);
        // The hints show while no date is picked; the text stays empty then, so getUrl sends an
        // empty startTime or endTime.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        // 关键字
        keyName_et = (EditText) viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = (TextView) viewHelper.getView(R.id.common_double_bottom_search_tv);
        // The search button, not the keyboard action, is what applies the keyword.
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");

        // The adapter must exist before the load-more listener, empty view and footer are attached
        // below, and before the RecyclerView receives it.
        mAdapter = new TargetListAdapter();
        mRecyclerView = (RecyclerView) viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = (AutoSwipeRefreshLayout) viewHelper.getView(R.id.performance_mSwipeRefreshLayout);
        // Turns on the adapter's item entrance animation.
        mAdapter.openLoadAnimation();
        // This activity is the RequestLoadMoreListener, so reaching the end of the list calls
        // onLoadMoreRequested, which sends request id 2.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Inflated with the swipe layout as parent for layout params but not attached (false); the
        // adapter inserts it as its empty row instead.
        emptyView = this.getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = (TextView) UIUtils.getView(emptyView, R.id.tvEmpty);
        ivEmpty = (ImageView) UIUtils.getView(emptyView, R.id.ivEmpty);
        // From now on an empty data list shows emptyView in place of rows.
        mAdapter.setEmptyView(emptyView);
        // Custom footer drawn for the loading, failed and end states set by loadMoreComplete,
        // loadMoreFail and loadMoreEnd.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Preload count of 1, so the next page is requested as the end of the list is reached
        // rather than earlier.
        mAdapter.setAutoLoadMoreSize(1);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh goes through the same onRefreshData as the first load, the search button
        // and a RESULT_OK return.
        mSwipeRefreshLayout.setOnRefreshListener(ApproveFormAllListTwo.this::onRefreshData);
        // Layout-manager setup goes through an overridable hook and happens before the adapter is
        // attached.
        setRecyclerViewManager();
        mRecyclerView.setAdapter(mAdapter);
        // Taps are caught with a touch listener from the adapter library and forwarded to the
        // protected onItemClickListener, so a subclass can change routing by overriding that one
        // method.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ApproveFormAllListTwo.this.onItemClickListener(adapter, view, position);
            }
        });

        // With the default isRefreshEveryTime() of false this is the only automatic first load;
        // when a subclass returns true, onResume loads instead, so for a given flag value only one
        // of the two paths fires on first show.
        if (!isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * Routes a tapped row to its detail screen by numeric form type. Nearly every branch passes
     * type "6" plus the row's form id, workflow instance id, node id and notice user id; branches
     * differ in target class, in extra keys, and a few set a static flag on BaseApplication first.
     * Every launch uses requestCode, so a RESULT_OK from any detail screen reloads this list
     * through onActivityResult.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // This first bundle stays empty and is used as-is by the branches that do not make their
        // own, namely 81, 82 and 122; the other explicit branches replace it.
        Bundle bundle = new Bundle();
        // position indexes the adapter's data list directly; the cast holds because
        // TargetListAdapter stores only WF_WaitApproval rows.
        WF_WaitApproval bean = (WF_WaitApproval) adapter.getData().get(position);
        // getFormType() is a string, and Integer.parseInt throws NumberFormatException for null or
        // non-numeric text. Case order has no effect on lookup: 52 sits after 66, and 200 comes
        // before 100. Any number without a case, such as 50 or 120, goes to default.
        switch ((Integer.parseInt(bean.getFormType()))) {
            case 1:// 请假
                bundle = new Bundle();
                // The only branch that builds its Intent by hand, with the application context and
                // the platform startActivityForResult; the extras are the same five keys used
                // elsewhere, and the result still comes back under requestCode.
                Intent oaProcess = new Intent(getApplicationContext(), ApproveFormLeaveDetial.class);
                // type "6" is sent by every branch of this method; together with id, workflowid,
                // insnodeid and appuserid it forms the common set of extras the detail screens
                // receive.
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                oaProcess.putExtras(bundle);
                this.startActivityForResult(oaProcess, requestCode);
                break;
            case 2:// 转正
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // Three-argument class-based startActivityForResult overload inherited through
                // BaseActivity, used by the remaining explicit branches with the target class,
                // requestCode and bundle.
                this.startActivityForResult(ApproveFormTurnPositiveDetial.class, requestCode, bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormPurposeDetial.class, requestCode, bundle);
                break;
            case 4:// 差旅费报销单
                // Static flag set to true before the launch and never cleared in this class; cases
                // 6, 8 and 34 to 37 do the same with their own flags.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormTravelCostDetial.class, requestCode, bundle);
                break;
            case 5:// 出差
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormTravelDetial.class, requestCode, bundle);
                break;
            case 6:// 员工借款申请表
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormBorrowMoneyDetial.class, requestCode, bundle);
                break;
            case 7:// 电子发票申请单
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormInvoiceDetial.class, requestCode, bundle);
                break;
            case 8:// 费用报销单
                BaseApplication.isApproveFormCostDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormCostDetail.class, requestCode, bundle);
                break;
            case 9:// 加班单
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormOverTimeDetial.class, requestCode, bundle);
                break;
            case 10:// 申请用章，领章
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormSealDetail.class, requestCode, bundle);
                break;
            case 11:// 离职单
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormQuitDeaial.class, requestCode, bundle);
                break;
            case 12:// 员工试用期评估表
                bundle = new Bundle();
                bundle.putString("type", "6");
                // This screen takes different keys: the form id goes under "mFormID",
                // getApplyAboutId() under "ID", plus the row's ApplyState, and no "id" key is
                // sent.
                bundle.putString("ApplyState", bean.getApplyState());
                bundle.putString("mFormID", bean.getApplyFormID());
                bundle.putString("ID", bean.getApplyAboutId());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormEmployeeTryReview.class, requestCode, bundle);
                break;
            case 13:// 单人调整工资
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormWages.class, requestCode, bundle);
                break;
            case 14:// KPI模板
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormKpiTemplateDetail.class, requestCode, bundle);
                break;
            case 15:// KPI考核表
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormKpiDetail.class, requestCode, bundle);
                break;
            case 16:// 指标考核表
                bundle = new Bundle();
                // Cases 16, 17 and 18 open the same ApproveFormTargetCheck screen; only "state"
                // tells them apart, as 1, 2 and 3.
                bundle.putString("state", "1");
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 17:// 定性考核表
                bundle = new Bundle();
                bundle.putString("state", "2");
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 18:// 定量考核表
                bundle = new Bundle();
                bundle.putString("state", "3");
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormTargetCheck.class, requestCode, bundle);
                break;
            case 19:// 员工工资调整
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveEmplWagesadjust.class, requestCode, bundle);
                break;
            case 20:// 补卡申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormPatchCardDetial.class, requestCode, bundle);
                break;
            case 22:// 员工单项目培训申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(SingleTrainApplyDetailActivity.class, requestCode, bundle);
                break;
            case 23:// 问卷提交
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveForm360Question.class, requestCode, bundle);
                break;
            case 24:// 审核表提交
                bundle = new Bundle();
                bundle.putString("type", "6");
                // Cases 24 and 25 share ApproveForm360 and differ only in the "title" extra shown
                // by that screen.
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            case 25:// 审核详情提交
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            case 26://年度培训费用预算汇总
                bundle = new Bundle();
                bundle.putString("type", "6");
                // Cases 26 to 29 share ApplyYearTrainbudgetDetails; "pageId" 1 to 4 picks which
                // page it shows.
                bundle.putString("pageId", "1");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 27://培训计划申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("pageId", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 28://培训方案申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("pageId", "3");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 29://培训费用预算管理申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("pageId", "4");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 30://员工离任申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormDismissDetial.class, requestCode, bundle);
                break;
            case 31://新建岗位
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApplyRecruitActivity.class, requestCode, bundle);
                break;
            case 32://招聘需求
                bundle = new Bundle();
                bundle.putString("type", "6");
                // Case 32 passes the form id under upper-case "ID" instead of "id".
                bundle.putString("ID", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(getRecruitmentdemandMix.class, requestCode, bundle);
                break;
            case 33://人培-客户报告
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveCoustomReport.class, requestCode, bundle);
                break;

            case 34://会议申请
                // Like case 4, this sets its own BaseApplication flag before the meeting detail
                // opens; 35, 36 and 37 follow the same pattern with their flags.
                BaseApplication.isMeetingProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(MeetingDetailActivity.class, requestCode, bundle);
                break;

            case 35://用车申请
                BaseApplication.isVehicleProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(DispatchCarDetailActivity.class, requestCode, bundle);
                break;

            case 36: // 收发文
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(OfficialDocumentsDetailActivity.class, requestCode, bundle);
                break;
            case 37://通知通报
                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                bundle = new Bundle();

                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ReceiveOfficeDetailActivity.class, requestCode, bundle);
                break;
            case 38://员工福利申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(EmplWelfareApplyDetail.class, requestCode, bundle);
                break;
            case 39://高层请假申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormLeaderLeaveDetail.class, requestCode, bundle);
                break;
            case 40://员工调班申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(EmplShiftApplyDetailActivity.class, requestCode, bundle);
                break;
            case 41://单人调整工资
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // Same target and extras as case 13, so form types 13 and 41 open identically.
                this.startActivityForResult(ApproveFormWages.class, requestCode, bundle);
                break;
            case 42://低值易耗品借用申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(OfficeSupBorrowApplyDetailActivity.class, requestCode, bundle);
                break;
            case 43: //低值易耗品领用申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(OfficeSupReceiveApplyDetailActivity.class, requestCode, bundle);
                break;
            case 44: //印章刻制申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(SignetEngraveDetailActivity.class, requestCode, bundle);
                break;
            case 45: //印章启用禁用申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(SignetDisableDetailActivity.class, requestCode, bundle);
                break;
            case 46: //印章销毁申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(SignetDestroyDetailActivity.class, requestCode, bundle);
                break;
            case 47://付款申请
                // From here most types go through startApplyDetailActivity, which adds formname
                // and formtype to the five common keys and builds its own bundle.
                startApplyDetailActivity(PaymentApproveDetailActivity.class, bean);
                break;
            case 48: // 开票签收单
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, bean);
                break;
            case 49: // 财务不合格品处置申请单
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, bean);
                break;
            case 54:// 付款审批
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, bean);
                break;
            case 55:// 借款审批
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, bean);
                break;
            case 56: // 样品/标准物质申领单
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, bean);
                break;
            case 57: // 用章申请
                startApplyDetailActivity(UseSealApplyDetailActivity.class, bean);
                break;
            case 58://投诉登记
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, bean);
                break;
            case 59://固定资产调拨申请
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, bean);
                break;
            case 60://日常报销
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, bean);
                break;
            case 61://外出申请
                startApplyDetailActivity(StayOutApplyDetailActivity.class, bean);
                break;
            case 62: //报价单
                startApplyDetailActivity(OfferApplyDetailActivity.class, bean);
                break;
            case 63: // 销售合同评审表
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, bean);
                break;
            case 64: //产品变更点确认单
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, bean);
                break;
            case 65: // 认证检测报告单
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, bean);
                break;
            case 66: // 备忘录
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, bean);
                break;
            case 52: // 产品检测拟制接受请示验收函
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, bean);
                break;
            case 67: // 产品执行/企业标准
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, bean);
                break;
            case 68: // 产品执行/企业标准(P+C)
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, bean);
                break;
            case 69: // 外协加工流程
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, bean);
                break;
            case 70: // 社保办理
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, bean);
                break;
            case 71: // 报废申请
                startApplyDetailActivity(ScrapApplyDetailActivity.class, bean);
                break;
            case 72: // 设备购买申请
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, bean);
                break;
            case 73: // 新增供应商评估申请
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, bean);
                break;
            case 74: // 转账申请单
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, bean);
                break;
            case 75: // 新客户开户申请表
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, bean);
                break;
            case 76: // 计划变更表
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, bean);
                break;
            case 77: // 新增/修改流程文件申请
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, bean);
                break;
            case 78: // 市场部采购申请超预算审批
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, bean);
                break;
            case 79: // 是否是新产品评审申请
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, bean);
                break;
            case 80: // 样品审核表
                startApplyDetailActivity(SampleApplyDetailActivity.class, bean);
                break;
            case 81: // 合同变更申请
                // No new Bundle here; this fills the empty one made at the top of the method.
                // Cases 81 and 82 share ContractDraftyProcessApplyDetailActivity and differ only
                // by "page", 0 or 1.
                bundle.putString("page", "0");
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;
            case 82://合同作废申请
                bundle.putString("page", "1");
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;
            case 83://硬件领用申请
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, bean);
                break;
            case 84://送货单
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, bean);
                break;
            case 85: // 加班单换休申请
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, bean);
                break;
            case 86: // 请假单变更申请
                startApplyDetailActivity(LeaveCancelDetailActivity.class, bean);
                break;
            case 87: // 公司接待申请
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, bean);
                break;
            case 88: // 礼品申请
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, bean);
                break;
            case 89: // 付款申请
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, bean);
                break;
            case 96:// 门店器材购置申请
                startApplyDetailActivity(DevicesShopApplyDetailActivity.class, bean);
                break;
            case 95: //门店修理申请
                startApplyDetailActivity(DevicesRepairApplyDetailActivity.class, bean);
                break;
            case 92: //销售合同申请
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, bean);
                break;
            case 93: //采购订单申请
                startApplyDetailActivity(POrContractApplyDetailActivity.class, bean);
                break;
            case 97: //新品物资定价
                startApplyDetailActivity(PurchasePriceDetail.class, bean);
                break;
            case 121://岗位薪酬标准
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, bean);
                break;
            case 122: //员工入职申请
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                // Case 122 sends both the form id under "id" and getApplyAboutId() under "ID",
                // again into the method's first bundle.
                bundle.putString("ID", bean.getApplyAboutId());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(NewEmployeeWillEntryDetailActivity.class, requestCode, bundle);
                break;
            case 123: //岗位晋升申请
                startApplyDetailActivity(JobPromotionDetailActivity.class, bean);
                break;
            case 124: //晋升人员审查意见书
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, bean);
                break;
            case 125: //机构晋升申请
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, bean);
                break;
            case 126: //岗位降薪申请
                startApplyDetailActivity(JobPositionDropDetailActivity.class, bean);
                break;
            case 127: //员工岗级调整申请
                startApplyDetailActivity(DutyGradeDetailActivity.class, bean);
                break;
            case 129: //员工个人年终奖申请
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, bean);
                break;
            case 130://付款申请
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, bean);
                break;
            case 131://公司预算设置申请
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, bean);
                break;
            case 132://公司预算管控申请
                startApplyDetailActivity(CompanyBudgtManageDetail.class, bean);
                break;
            case 133://费用报销申请
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, bean);
                break;
            case 134://差旅费报销申请
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, bean);
                break;
            case 135: //专业变更申请
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, bean);
                break;
            case 136: //固定岗位数定编申请
                startApplyDetailActivity(FixedPostApplyDetail.class, bean);
                break;
            case 137: //固定编制数调编申请
                startApplyDetailActivity(FixedDingbianApplyDetail.class, bean);
                break;
            case 138: //岗位设置申请
                startApplyDetailActivity(ProposeApplyDetail.class, bean);
                break;
            case 139: //公司组织架构调整申请
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, bean);
                break;
            case 140: //职级晋升申请
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, bean);
                break;
            case 141: //合理化建议申请
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, bean);
                break;
            case 142:
                startApplyDetailActivity(ZhongrXApplyDetail.class, bean);
                break;
            case 143: //培训需求申请
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, bean);
                break;
            case 145: // 母班主任晋升申请
                startApplyDetailActivity(MasterDtApplyDetail.class, bean);
                break;
            case 146: // 后勤计划方案调整申请
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, bean);
                break;
            case 147:
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, bean);
                break;
            case 148: // 部门申诉
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, bean);
                break;
            case 149: // 后台员工申诉
                startApplyDetailActivity(EmplAppealApplyDetail.class, bean);
                break;
            case 150: // 分值申诉
                startApplyDetailActivity(ScoreAppealApplyDetail.class, bean);
                break;
            case 151: // 后台员工离任申请
                startApplyDetailActivity(UserExitApplyDetailActivity.class, bean);
                break;
            case 152: // 一线外勤员工离任申请
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, bean);
                break;
            case 153: // 一线内勤员工离任申请
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, bean);
                break;
            case 154:
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, bean);
                break;
            case 155: // 员工异动申请
                startApplyDetailActivity(EmplChangeApplyDetail.class, bean);
                break;
            case 156: // 员工二沟录用申请
                startApplyDetailActivity(EmplSecondApplyDetail.class, bean);
                break;
            case 157: // 实训停用申请
                startApplyDetailActivity(SxStopApplyDetailActivity.class, bean);
                break;
            case 158: // 新增实训讲师申请
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, bean);
                break;
            case 159: // 员工调部门
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, bean);
                break;
            case 160: // 分校任教申请
                startApplyDetailActivity(PostManageDetailActivity.class, bean);
                break;
            case 161: // 员工掌上基金发放申请
                startApplyDetailActivity(PayGrantDetailActivity.class, bean);
                break;
            case 162: // 员工试用期失败申请
                startApplyDetailActivity(TryFailApplyDetailActivity.class, bean);
                break;
            case 163:
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, bean);
                break;
            case 164: //单人奖金申请
                startApplyDetailActivity(SingleBonusApplyDetail.class, bean);
                break;
            case 165: //一线员工外出申请
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, bean);
                break;
            case 166: // 任命书新增申请
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, bean);
                break;
            case 167: // 员工证书发放申请
                startApplyDetailActivity(LecturerPayDetailActivity.class, bean);
                break;
            case 168: // 无技能员工转正申请
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, bean);
                break;
            case 169: // 有技能员工转正申请
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, bean);
                break;
            case 170: // 部门名称调整申请
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, bean);
                break;
            case 171: // 部门岗位指定申请
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, bean);
                break;
            case 172: // 一线外勤员工离任申请
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, bean);
                break;
            case 174: //学员积分申请
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, bean);
                break;
            case 175: //老师积分申请
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, bean);
                break;
            case 176: //延期工作申请
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, bean);
                break;
            case 177: //新岗位级别薪资标准申请
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, bean);
                break;
            case 178: //岗位级别薪资标准申请
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, bean);
                break;
            case 179: //调薪申请
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, bean);
                break;
            case 180: //外派培训申请
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, bean);
                break;
            case 181: //高绩效赛道申诉
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, bean);
                break;
            case 182: //培训-网创开课申请
                startApplyDetailActivity(CourseApplyDetailActivity.class, bean);
                break;
            case 183: //职位异动
                startApplyDetailActivity(EmplDetailActivity.class, bean);
                break;
            case 184: //调薪申请
                startApplyDetailActivity(LineProposeApplyDetail.class, bean);
                break;
            case 185: //入职定薪方案
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, bean);
                break;
            case 186: //员工推荐申请
                startApplyDetailActivity(EmplRecommendApplyDetail.class, bean);
                break;
            case 188:
                startApplyDetailActivity(StrategyApplyDetail.class, bean);
                break;
            case 200:
                bundle = new Bundle();
                // Case 200 opens a web-view detail screen and passes the form name as "pageTitle".
                bundle.putString("pageTitle", bean.getFormName());
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(WebviewProcessDetailActivity.class, requestCode, bundle);
                break;
            case 100:
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                this.startActivityForResult(ApproveFormOtherDetial.class, requestCode, bundle);
                break;
            // Types 21 and 119 share one branch; "formtype" is passed so
            // ApproveEmplCompanyTransfer receives which of the two it was given.
            case 21:
            case 119: //员工竞业限制补偿金申请
                bundle = new Bundle();
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                bundle.putString("formtype", bean.getFormType());
                this.startActivityForResult(ApproveEmplCompanyTransfer.class, requestCode, bundle);
                break;
            // Fallback for every type without a case: the generic BusinessDetails screen gets the
            // widest set of extras, including isSignature and the form name under both "pageTitle"
            // and "formname".
            default:
                // 其它
                bundle = new Bundle();
                bundle.putString("pageTitle", bean.getFormName());
                bundle.putString("type", "6");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("isSignature", bean.getIsSignature());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                bundle.putString("formname", bean.getFormName());
                bundle.putString("formtype", bean.getFormType());
                this.startActivityForResult(BusinessDetails.class, requestCode, bundle);
                break;
        }
    }

    /**
     * Shared launcher for most branches: a new bundle gets type "6", form id, workflow instance
     * id, node id, notice user id, form name and form type, and the given class starts with
     * requestCode. The raw Class parameter accepts any activity, so the mapping from form type to
     * screen lives only in the switch above.
     */
    private void startApplyDetailActivity(Class activity, WF_WaitApproval bean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "6");
        bundle.putString("id", bean.getApplyFormID());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        bundle.putString("insnodeid", bean.getInsNodeID());
        bundle.putString("appuserid", bean.getNoticeUserID());
        bundle.putString("formname", bean.getFormName());
        bundle.putString("formtype", bean.getFormType());
        // Same requestCode as every other branch, so onActivityResult treats all detail screens
        // alike.
        this.startActivityForResult(activity, requestCode, bundle);
    }


    /**
     * Reloads from page 1 only when a screen launched with requestCode returns RESULT_OK; a
     * cancelled return or any other code leaves the list and mPage as they are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so the field is named through the class on the
        // left.
        if (requestCode == ApproveFormAllListTwo.requestCode && resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Hook that hands layout-manager setup to UIUtils; initView calls it before attaching the
     * adapter, and a subclass can override it to use another layout.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Handles the search button, the two date rows and the back bar; other registered views reach
     * no case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_double_bottom_search_tv://根据关键字搜索
                // The trimmed text is stored, and a blank or whitespace-only box clears the
                // keyword to empty. Pressing search is the only way keyName changes, and the
                // reload always restarts at page 1.
                if (!keyName_et.getText().toString().trim().equals("")) {
                    keyName = keyName_et.getText().toString().trim();
                } else {
                    keyName = "";
                }
                onRefreshData();
                break;
            case R.id.common_double_top_left_ll:
                // UIUtils.showShiftSelect receives the start-date view; nothing reloads here, and
                // getUrl reads whatever that view shows at the next search, pull or page load.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
        }
    }

    /**
     * Builds six status options from ss, skipping index 0. Index 1 gets an empty key and indexes 2
     * to 6 get their own number as key, so i = 3 yields key "3" with value ss[3].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        for (int i = 1; i < 7; i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == 1) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + i);
            }
            diaLogBean.setValue(ss[i]);
            list.add(diaLogBean);
        }
        return list;
    }


    /**
     * Handles both request kinds: id 1 is a refresh from onRefreshData and replaces the rows, id 2
     * is a load-more from onLoadMoreRequested and appends to them. Code 200 is success, and any
     * other code goes through isNotTwohundred first.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (null != list && list.size() > 0) {
                        // On a non-empty first page mPage goes from 1 to 2, so the next load-more
                        // asks for page 2.
                        mPage++;
                        mAdapter.setNewData(list);
                    } else {
                        // An empty result still replaces the old rows, so the adapter switches to
                        // emptyView instead of keeping stale data.
                        mAdapter.setNewData(new ArrayList<>());
                    }
                } else {
                    // Non-200 codes go to the base handler first; 103 also calls
                    // ActivityCollector.onDestroyAll, shows the server's message, starts
                    // LoginActivity and finishes this screen.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // totalPage is refreshed on every successful page; a total of 7 gives 7 / 2 =
                    // 3 through integer division.
                    totalPage = getTotalPage(response.getData());
                    if (null != list && list.size() > 0) {
                        // Rows are appended and the footer reset for the next trigger. mPage grows
                        // only after a non-empty page, so an empty or failed page leaves it where
                        // it was and a retry asks for the same number.
                        mAdapter.addData(list);
                        mAdapter.loadMoreComplete();
                        ++mPage;
                    } else {
                        // An empty page ends paging for this list through loadMoreEnd, and mPage
                        // is left unchanged.
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    isNotTwohundred(response);
                    // Marks the footer as failed; mPage is unchanged, so the next load-more
                    // requests the same page again.
                    mAdapter.loadMoreFail();

                    if (response.getCode() == 103) {
                        // Same login redirect as for id 1, but with a fixed message in place of
                        // the server's description and an explicit Intent.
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
     * A failed load-more calls loadMoreComplete so the footer goes back to its idle state and can
     * trigger again; mPage stays put, so that retry asks for the same page. A failed refresh gets
     * only the base handling here.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id) {
            case 1:
                break;
            case 2:
                mAdapter.loadMoreComplete();// 失败回调加载更多
                break;
        }
    }

    /**
     * Stops the pull-to-refresh spinner when the base class reports no connection, so it does not
     * keep spinning with no request running.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs after a request with the given id finishes and undoes what its start turned off: a
     * refresh showed the spinner and disabled load-more, and a load-more disabled pull-to-refresh,
     * so the two paths never overlap.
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
     * Resets paging and requests page 1 as id 1. mPage must be reset before getUrl runs, because
     * the URL embeds the page number.
     */
    @Override
    public void onRefreshData() {
        mPage = 1;
        // If checkUrl rejects the URL, nothing is disabled and no spinner starts, so there is
        // nothing for onAfter to undo.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is switched off while the refresh runs; onAfter(1) switches it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);

        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the full request URL from the stored token, the two date views, mPage and keyName,
     * and as a side effect overwrites starttime and endtime. With page 2, no dates and an empty
     * keyword, the query ends in &startTime=&page=2&endTime=&title=.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // 日期筛选
        starttime = check_top_left_tv.getText().toString().trim();
        endtime = check_top_right_tv.getText().toString();
        // dataType is fixed at 0; every filter travels in the query string, and getParameter
        // returns null.
        return HttpManager.get_NewApplyInquireList + "?token=" + token + "&dataType=" + 0 + "&startTime=" + starttime + "&page=" + mPage + "&endTime=" + endtime + "&title=" + keyName;
    }

    /**
     * Deserializes the response body with Gson into WF_WaitApprovalBean and returns its row list;
     * protected so a subclass can read another response shape.
     */
    protected List<?> parseList(String data) {
        WF_WaitApprovalBean waitApprovalBean = GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class);
        return waitApprovalBean.getData();
    }

    /**
     * Called by the adapter when the end of the list is reached. A rejected URL marks the footer
     * failed at once; otherwise pull-to-refresh is disabled until onAfter(2), and page mPage is
     * requested as id 2.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefreshLayout.setEnabled(false);
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads the total field through VoteBean and halves it by integer division, so 9 gives 4 and 1
     * gives 0.
     */
    protected int getTotalPage(String data) {
        VoteBean voteBean = GsonTools.changeGsonToBean(data, VoteBean.class);
        return voteBean.getTotal() / 2;
    }

    /**
     * When isRefreshEveryTime() is true, the list reloads from page 1 on every return to this
     * screen, on top of the reload after a RESULT_OK result.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime())
            onRefreshData();
    }

    /**
     * The layout must hold every id looked up in initView: the title bar, the double filter bar
     * and the list with its swipe container.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * No body parameters; getOrPostRequest receives null here, and all filters are carried in the
     * URL.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Default false: load once from initView, and afterwards only on search, pull, or a RESULT_OK
     * return from a detail screen.
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Returns false for the swipe-back option that BaseActivity asks about.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds one WF_WaitApproval row into item_comment_list_luo: form name, a colour-coded status
     * label, serial number, applicant name and apply time.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            String ss = "";
            helper.setTextColor(R.id.item_top_title_tv_data, getApplicationContext().getResources().getColor(R.color.black));
            // With the adapter library's setGone(id, visible), true keeps the status row shown,
            // and the serial-number row is shown only when getSerialNum() is non-empty.
            helper.setGone(R.id.item_apply_ll, true);
            helper.setGone(R.id.item_center_ll, !TextUtils.isEmpty(item.getSerialNum()));
            // ApplyState codes map to a label and a colour: 2 under review in yellow, 3 approved
            // in green, 4 sent back in orange, 5 refused in read_ff, 6 withdrawn in blue; any
            // other code leaves the label empty.
            if (item.getApplyState().equals("3")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.green_text));
                ss = "通过";
            } else if (item.getApplyState().equals("4")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.orange_text));
                ss = "退回";
            } else if (item.getApplyState().equals("5")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.read_ff));
                ss = "拒绝";
            } else if (item.getApplyState().equals("2")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.yellow_text));
                ss = "审批中";
            } else if (item.getApplyState().equals("6")) {
                helper.setTextColor(R.id.item_apply_title_tv_data, getApplicationContext().getResources().getColor(R.color.blue_main_color));
                ss = "已撤销";
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-DD HH:mm");
            Date now = new Date(System.currentTimeMillis());
            // One chained statement writes every text and both footer colours; the applicant name
            // gets two trailing spaces to keep it apart from the apply time.
            helper.setText(R.id.item_top_title_tv_data, item.getFormName())
                    .setText(R.id.item_apply_title_tv, "审批状态：")
                    .setText(R.id.item_apply_title_tv_data, ss)
                    .setText(R.id.item_center_title_tv, "序列号: ")
                    .setText(R.id.item_center_title_tv_data, item.getSerialNum())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName() + "  ")
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom));
        }
    }
}
