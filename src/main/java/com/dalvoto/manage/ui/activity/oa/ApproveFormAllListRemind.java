/*
 * Shows the user's workflow reminders as a paged, pull-to-refresh list, filtered by start and end
 * date texts and a title keyword, and opens a detail screen for a tapped row. onRefreshData and
 * onLoadMoreRequested build the URL through getUrl, which reads the filters and the shared page
 * counter mPage, and send it as request id 1 or 2. onResponse parses each reply into
 * WF_WaitApproval rows that TargetListAdapter draws. A tap first reports an unread row as read,
 * then routes on the row's numeric form type to a detail activity started with request code 1001;
 * a RESULT_OK return from it reloads page 1.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.content.Intent;
import android.net.Uri;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own load-more listener (onLoadMoreRequested) and its own click listener
 * (onClick). The protected hooks getUrl, parseList, getParameter, setRecyclerViewManager and
 * isRefreshEveryTime carry every request and the first load, so a subclass can change the list
 * source by overriding them.
 */
public class ApproveFormAllListRemind extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener {

    /**
     * Holds the rows on screen. A refresh replaces its data with setNewData and a load-more
     * appends with addData. A click changes a row in place to clear its unread badge.
     */
    protected TargetListAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * The one request code used for every detail screen started from a row. onActivityResult has a
     * parameter with the same name that hides this field, so it names the field through the class.
     */
    private static final int requestCode = 1001;

    /**
     * Next page number to request. onRefreshData resets it to 1, and each reply that brings rows
     * adds 1, so it names the page after the last one loaded. Example: a refresh loads page 1 and
     * sets it to 2; the next load-more asks for page 2 and, if rows come back, sets it to 3.
     */
    protected int mPage = 1;
    /**
     * Set from getTotalPage on each successful load-more reply. The paging code decides when to
     * stop from an empty page, not from this value.
     */
    private int totalPage = 0;

    /**
     * The empty-state view and its text and image are inflated once in initView and given to the
     * adapter, which shows the view while the list has no rows.
     */
    protected TextView tvEmpty;
    protected ImageView ivEmpty;
    protected View emptyView;
    private LinearLayout bottom_bar_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    /**
     * right_tv is made visible in initView but given empty text.
     */
    private TextView title_tv,right_tv;
    protected AutoSwipeRefreshLayout mSwipeRefreshLayout;
    private EditText keyName_et;

    private LinearLayout check_top_left_ll,check_top_right_ll,check_bottom_ll;//多选一中 左右竖条布局 及上下布局
    private TextView check_top_left_tv,check_top_right_tv,search_keyname_tv;
    /**
     * Sent as startTime and endTime. getUrl overwrites both from the two picker text views on
     * every call, so a request always carries what the views show when it is built.
     */
    private String starttime = "";
    private String endtime = "";
    /**
     * Sent as searchText. Unlike the dates, it changes only when the search button is pressed, so
     * text typed into keyName_et has no effect on a refresh or load-more until search is tapped.
     */
    private String keyName = "";

    /**
     * Binds the title bar, the filter bar and the list, and wires refresh, load-more and item
     * clicks. It then loads the first page, unless a subclass asks for a reload on every resume
     * instead.
     */
    @Override
    protected void initView() {

        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("流程提醒");
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        // The right bar text is blanked while the view itself stays visible.
        right_tv.setText("");
        // onClick handles the left bar by finishing the activity.
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        //下面的搜索布局加监听
        check_top_left_ll = viewHelper.getView(R.id.common_double_top_left_ll);
        // The two top halves of the filter bar open date pickers and the search text view starts a
        // keyword search. onClick routes all three by view id.
        check_top_left_ll.setOnClickListener(this);
        check_top_right_ll = viewHelper.getView(R.id.common_double_top_right_ll);
        check_top_right_ll.setOnClickListener(this);
        check_bottom_ll = viewHelper.getView(R.id.common_double_bottom_ll);
        // The keyword row is made visible so the title search can be used.
        check_bottom_ll.setVisibility(View.VISIBLE);
        check_top_left_tv = viewHelper.getView(R.id.common_double_top_left_tv);
        check_top_right_tv = viewHelper.getView(R.id.common_double_top_right_tv);
        // These are only hints. getUrl reads getText, not the hint, so with no date picked
        // startTime and endTime go out as empty strings.
        check_top_left_tv.setHint("开始时间");
        check_top_right_tv.setHint("结束时间");
        keyName_et = viewHelper.getView(R.id.common_double_bottom_key_et);
        search_keyname_tv = viewHelper.getView(R.id.common_double_bottom_search_tv);
        search_keyname_tv.setOnClickListener(this);
        keyName_et.setHint("标题");

        // The adapter is created before the RecyclerView is looked up, and all the adapter
        // settings below are applied before setAdapter attaches it.
        mAdapter = new TargetListAdapter();

        mRecyclerView = viewHelper.getView(R.id.performance_list_recycler);
        mSwipeRefreshLayout = viewHelper.getView(R.id.performance_mSwipeRefreshLayout);

        //允许加载动画
        mAdapter.openLoadAnimation();
        //设置加载更多触发事件
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated with the swipe layout as parent for layout params but not attached (false),
        // because the adapter adds the view itself.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, mSwipeRefreshLayout, false);
        tvEmpty = UIUtils.getView(emptyView,R.id.tvEmpty);
        ivEmpty = UIUtils.getView(emptyView,R.id.ivEmpty);

        // The adapter shows this view whenever its data is empty, for example after a refresh
        // whose page has no rows.
        mAdapter.setEmptyView(emptyView);
        //设置自定义的加载更多动画
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        //在页面还未填满时会自动加载更多 填满后滚动时触发
        mAdapter.setAutoLoadMoreSize(1);
        //下拉刷新，只针对第一页
        mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_main_color);
        // Pull-to-refresh always restarts from page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> onRefreshData());

        // The layout manager is set through a protected hook, so a subclass can swap the list
        // layout. It runs before setAdapter.
        setRecyclerViewManager();

        // The list is attached only after the load-more listener, empty view and footer are set on
        // the adapter.
        mRecyclerView.setAdapter(mAdapter);

        // Item taps come through a touch listener on the RecyclerView, which passes on the adapter
        // attached to it, here mAdapter.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter, view, position);
            }

        });

        // 请求第一页
        if (!isRefreshEveryTime()) {
            // With the default false, this is the only automatic first load. A subclass that
            // returns true gets its loads from onResume instead, so for a given setting only one
            // of the two paths fires.
            onRefreshData();
        }
    }

    //设置 是否查看 0：未查看；1：已查看
    protected String getUrl2(String ID) {
        // Reads the saved login token and falls back to an empty string when none is stored.
        String token = SPUtils.getString("token", "");
        // Builds the mark-as-read URL. FKID carries the row's agenda id, not its apply form id,
        // and only taps on unread rows use this URL.
        return  HttpManager.updateConsult + "?token=" + token + "&FKID=" + ID;
    }

    /**
     * 给item点击事件使用
     *
     * @param adapter
     * @param view
     * @param position
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        // One bundle serves whichever inline branch runs. Routes that call
        // startApplyDetailActivity ignore it and build their own.
        Bundle bundle = new Bundle();
        WF_WaitApproval bean = (WF_WaitApproval) adapter.getData().get(position);//这里使用 adapter.getData()，不使用 mAdapter.getData()
        //     设置是否已查看  参数：FKID
        if(bean.getIsConsult().equals("0")){
            // Request id 3 has no case in onResponse or onAfter, so its reply does not change the
            // list. The row is marked read locally below without waiting for the server.
            netHelper.getOrPostRequest(3, getUrl2(bean.getAgendaID()), getParameter(),null);
            // Setting the flag to "1" and redrawing only this position makes convert hide the new
            // badge at once.
            mAdapter.getItem(position).setIsConsult("1");
            mAdapter.notifyItemChanged(position);
        }
        // Dispatches on FormType parsed as a decimal integer. A null or non-numeric value makes
        // Integer.parseInt throw NumberFormatException after the read report has already gone out,
        // so no screen opens. Types without a case below go to the default BusinessDetails route.
        switch (Integer.parseInt(bean.getFormType())) {
            case 1:
                // Unlike the other routes, this one builds the Intent itself with the application
                // context and calls the platform startActivityForResult. It passes the same five
                // extras and request code as the others.
                Intent intent4 = new Intent(getApplicationContext(), ApproveFormLeaveDetial.class);
                intent4.putExtra("type", "2");
                intent4.putExtra("id", bean.getApplyFormID());
                intent4.putExtra("workflowid", bean.getInsWorkFlowID());
                intent4.putExtra("insnodeid", bean.getInsNodeID());
                intent4.putExtra("appuserid", bean.getNoticeUserID());
                startActivityForResult(intent4, requestCode);
                break;
            case 2:
                // Most inline routes pass the same five string extras: type fixed at "2", id as
                // the apply form id, workflowid, insnodeid, and appuserid taken from the notice
                // user id.
                bundle.putString("type", "2");//待办
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // This startActivityForResult is the base-class overload that takes a class, a
                // request code and a bundle, so the result still comes back to onActivityResult.
                startActivityForResult(ApproveFormTurnPositiveDetial.class,requestCode,bundle);
                break;
            case 3:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormPurposeDetial.class,requestCode,bundle);
                break;
            case 4:
                // A static flag on BaseApplication, shared with other screens. It is set just
                // before ApproveFormTravelCostDetial starts, and nothing in this class sets it
                // back to false. Routes 6, 8, 34, 35, 36 and 37 do the same with their own flags.
                BaseApplication.isApproveFormTravelCostDetialPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormTravelCostDetial.class,requestCode,bundle);
                break;
            case 5:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormTravelDetial.class,requestCode,bundle);
                break;
            case 6:
                BaseApplication.isBorrowMoneyProcessDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormBorrowMoneyDetial.class,requestCode,bundle);
                break;
            case 7:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormInvoiceDetial.class,requestCode,bundle);
                break;
            case 8:
                BaseApplication.isApproveFormCostDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormCostDetail.class,requestCode,bundle);
                break;
            case 9:
                //加班
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormOverTimeDetial.class,requestCode,bundle);
                break;
//                印章
            case 10:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormSealDetail.class,requestCode,bundle);
                break;
//                离职
            case 11:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormQuitDeaial.class,requestCode,bundle);
                break;
            case 12:
                bundle.putString("type", "2");
                // This route uses other keys: the form id goes as mFormID, ApplyAboutId as ID and
                // the apply state as ApplyState, with no lowercase id extra at all. Bundle keys
                // are case-sensitive, so ID and id are separate entries.
                bundle.putString("ApplyState", bean.getApplyState());
                bundle.putString("mFormID", bean.getApplyFormID());
                bundle.putString("ID", bean.getApplyAboutId());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormEmployeeTryReview.class,requestCode,bundle);
                break;
            case 13:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormWages.class,requestCode,bundle);
                break;
                //绩效考核   KPI
            case 14:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormKpiTemplateDetail.class,requestCode,bundle);
                break;
            case 15:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormKpiDetail.class,requestCode,bundle);
                break;
            case 16:
                // Routes 16, 17 and 18 open the same ApproveFormTargetCheck screen and differ only
                // in the state extra: "1", "2" and "3".
                bundle.putString("state", "1");
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class,requestCode,bundle);
                break;
            case 17:
                bundle.putString("state", "2");
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class,requestCode,bundle);
                break;
            case 18:
                bundle.putString("state", "3");
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormTargetCheck.class,requestCode,bundle);
                break;
                //薪资规划
            case 19:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveEmplWagesadjust.class,requestCode,bundle);
                break;
            case 20:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormPatchCardDetial.class,requestCode,bundle);
                break;
            case 21:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // Routes 21 and 119 open the same screen with the same keys. formtype, "21" or
                // "119", is the only value that differs between them.
                bundle.putString("formtype",bean.getFormType());
                startActivityForResult(ApproveEmplCompanyTransfer.class, requestCode, bundle);
                break;
            case 22:  //培训管理 单次培训需求
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(SingleTrainApplyDetailActivity.class, requestCode, bundle);
                break;
            case 23:   //360考核评价
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveForm360Question.class, requestCode, bundle);
                break;
            case 24:  //360考核审核 员工
                bundle.putString("type", "2");
                // Routes 24 and 25 share ApproveForm360 and differ only in the title string passed
                // to it.
                bundle.putString("title", "360员工考核审核详情");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            case 25:  //360考核审核 中层
                bundle.putString("type", "2");
                bundle.putString("title", "360中层考核审核详情");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveForm360.class, requestCode, bundle);
                break;
            // 年度培训预算
            case 26:
                bundle.putString("type", "2");
                // Routes 26 to 29 all open ApplyYearTrainbudgetDetails and differ only in pageId,
                // "1" to "4".
                bundle.putString("pageId", "1");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 27:
                bundle.putString("type", "2");
                bundle.putString("pageId", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 28:
                bundle.putString("type", "2");
                bundle.putString("pageId", "3");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;
            case 29:
                bundle.putString("type", "2");
                bundle.putString("pageId", "4");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApplyYearTrainbudgetDetails.class, requestCode, bundle);
                break;

            // 解除劳动合同
            case 30:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormDismissDetial.class, requestCode, bundle);
                break;
            // 招聘需求
            case 31:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApplyRecruitActivity.class,requestCode,bundle);
                break;
            case 32:

                // 邀约计划
                bundle.putString("type", "2");
                // Here the apply form id goes under the uppercase key ID, and no lowercase id
                // extra is added.
                bundle.putString("ID", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());

                startActivityForResult(getRecruitmentdemandMix.class,requestCode,bundle);
                break;
            case 33:
                //客户
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveCoustomReport.class,requestCode,bundle);
                break;
            case 34:
                BaseApplication.isMeetingProcessDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(MeetingDetailActivity.class,requestCode,bundle);
                break;
            case 35:
                BaseApplication.isVehicleProcessDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(DispatchCarDetailActivity.class,requestCode,bundle);
                break;
            case 36:
                BaseApplication.isReceiveDraftProcessDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(OfficialDocumentsDetailActivity.class,requestCode,bundle);
                break;
            case 37:

                BaseApplication.isOfficialDocumentProcessDetailPage = true;
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ReceiveOfficeDetailActivity.class,requestCode,bundle);
                break;
            case 38:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(EmplWelfareApplyDetail.class,requestCode,bundle);//员工福利申请
                break;
            case 39:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ApproveFormLeaderLeaveDetail.class,requestCode,bundle);
                break;
            case 40:
                //换班
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(EmplShiftApplyDetailActivity.class, requestCode, bundle);
                break;
            case 41:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // Route 41 opens the same ApproveFormWages screen as route 13 with the same
                // extras.
                startActivityForResult(ApproveFormWages.class, requestCode, bundle);
                break;
            case 42:
                // 申请办公用品列表
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(OfficeSupBorrowApplyDetailActivity.class, requestCode, bundle);
                break;
            case 43:

                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                // 办公用品领用列表
                startActivityForResult(OfficeSupReceiveApplyDetailActivity.class, requestCode, bundle);
                break;
            case 44:
                //iaa印章刻章
                bundle.putString("type", "2");//待办
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(SignetEngraveDetailActivity.class, requestCode, bundle);
                break;
            // iiia印章遗失
            case 45:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(SignetDisableDetailActivity.class, requestCode, bundle);
                break;
            // iiib印章作废
            case 46:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(SignetDestroyDetailActivity.class, requestCode, bundle);
                break;
            case 47:
                // From here on most routes use startApplyDetailActivity. It adds formname and
                // formtype to the five common extras and does not use the local bundle.
                startApplyDetailActivity(PaymentApproveDetailActivity.class, bean);
                break;
            case 48:
                startApplyDetailActivity(InvoiceSignApplyDetailActivity.class, bean);
                break;
            case 49:
                startApplyDetailActivity(UnqualifiedDeaWithApplyDetailActivity.class, bean);
                break;
            // Form types 50, 51 and 53 have no case and fall through to the default route.
            case 52:
                // 固定资产验收
                startApplyDetailActivity(PropertyCheckAcceptApplyDetailActivity.class, bean);
                break;
            case 54:
                // PaymentApprovalApplyDetailActivity   通用流程 付款审批流程审批
                startApplyDetailActivity(PaymentApprovalApplyDetailActivity.class, bean);
                break;
            case 55:
                // BorrowApprovalApplyDetailActivity  通用流程 借款审批流程附件
                startApplyDetailActivity(BorrowApprovalApplyDetailActivity.class, bean);
                break;
            case 56:
                // SpecimenApplyDetailActivity 通用流程 印鉴申请
                startApplyDetailActivity(SpecimenApplyDetailActivity.class, bean);
                break;
            case 57:
                // UseSealApplyDetailActivity  通用流程 用章申请详情
                startApplyDetailActivity(UseSealApplyDetailActivity.class, bean);
                break;
            case 58:
                // 通用流程 客户投诉流程
                startApplyDetailActivity(ComplaintApplyDetailActivity.class, bean);
                break;
            case 59:
                //通用流程 固定资产调拨
                startApplyDetailActivity(FixedAssetsAllotApplyDetailActivity.class, bean);
                break;
            case 60:
                //通用流程 报销审批
                startApplyDetailActivity(ReimburseApprovalApplyDetailActivity.class, bean);
                break;
            case 61:
                //通用流程 留宿申请
                startApplyDetailActivity(StayOutApplyDetailActivity.class, bean);
                break;
            case 62:
                //通用流程 报价审批流程
                startApplyDetailActivity(OfferApplyDetailActivity.class, bean);
                break;
            case 63:
                // 通用流程 销售合同评审
                startApplyDetailActivity(SalesContractReviewApplyDetailActivity.class, bean);
                break;
            case 64:
                // 通用流程 产品变更申请
                startApplyDetailActivity(ProductChangeApplyDetailActivity.class, bean);
                break;
            case 65:
                //通用流程 验证试验报告审批
                startApplyDetailActivity(ProofTestReportApplyeDetailActivity.class, bean);
                break;

            case 66:
                // 通用流程 备忘录流程
                startApplyDetailActivity(MemorandumApplyDetailActivity.class, bean);
                break;
            case 67:
                // 通用流 工艺设计及产品标准（合同）
                startApplyDetailActivity(ProductStandard_CPApplyDetailActivity.class, bean);
                break;
            case 68:
                //D125 工艺设计及产品标准（采购）
                startApplyDetailActivity(ProductStandard_PCApplDetailActivity.class, bean);
                break;
            case 69:
                //委外加工流程申请
                startApplyDetailActivity(OutsourcingProcessApplyDetailActivity.class, bean);
                break;
            case 70:
                //D135 社保公积金开户用工关系转移
                startApplyDetailActivity(SocialInsuranceApplyDetailActivity.class, bean);
                break;
            case 71:
                //D137 废品报废申请
                startApplyDetailActivity(ScrapApplyDetailActivity.class, bean);
                break;
            case 72:
                //D139 设备采购
                startApplyDetailActivity(EquipmentPurchaseApplyDetailActivity.class, bean);
                break;
            case 73:
                //D147 供方评定与开发申请
                startApplyDetailActivity(NewSupplierEvaluateApplyDetailActivity.class, bean);
                break;
            case 74:
                //D159 调账申请
                startApplyDetailActivity(TransferAccountApplyDetailActivity.class, bean);
                break;
            case 75:
                //D162 新客户开户申请
                startApplyDetailActivity(NewCustomerOpenAccountApplyDetailActivity.class, bean);
                break;
            case 76:
                //D164 计划变更申请
                startApplyDetailActivity(PlanChangeApplyDetailActivity.class, bean);
                break;
            case 77:
                //D169 流程程序
                startApplyDetailActivity(FlowProgramApplyDetailActivity.class, bean);
                break;
            case 78:
                //D171 四级用品采购
                startApplyDetailActivity(SJPurchaseApplyDetailActivity.class, bean);
                break;
            case 79:
                //D173 新产品生产申请表
                startApplyDetailActivity(NewProductsApplyDetailActivity.class, bean);
                break;
            case 80:
                //D127 样件操作工艺
                startApplyDetailActivity(SampleApplyDetailActivity.class, bean);
                break;
            case 81:
                // Routes 81 and 82 share ContractDraftyProcessApplyDetailActivity: page is "0" for
                // 81 and "1" for 82.
                bundle.putString("page", "0");
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;
            case 82:
                // 合同借当审批流程
                bundle.putString("page", "1");
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(ContractDraftyProcessApplyDetailActivity.class, requestCode, bundle);
                break;

            case 83:
                // D011 硬件领用流程
                startApplyDetailActivity(HardwareRequisitionApplyDetailActivity.class, bean);
                break;
            case 84:
                //独立申请单（快递）
                startApplyDetailActivity(SendOrderApplyDetailActivity.class, bean);
                break;
            case 85:
                startApplyDetailActivity(EmployeeOverTimeDetailActivity.class, bean);
                break;
            case 86:
                startApplyDetailActivity(LeaveCancelDetailActivity.class, bean);
                break;
            case 87:
                // 汉中公务招待流程
                startApplyDetailActivity(CompanyReceptionDetailActivity.class, bean);
                break;
            case 88:
                // 汉中业务赠送流程
                startApplyDetailActivity(EntertainGoodsDetailActivity.class, bean);
                break;
            case 89:
                // 汉中汇款审批流程
                startApplyDetailActivity(PaymentApprovalDetailActivity.class, bean);
                break;
            case 92:
                // 销售合同订单申请流程
                startApplyDetailActivity(SaleContractApplyDetailActivity.class, bean);
                break;
            case 93:
                // 采购合同订单申请流程
                startApplyDetailActivity(POrContractApplyDetailActivity.class, bean);
                break;
            // 设备维修
            case 95:
                startApplyDetailActivity(DevicesRepairApplyDetailActivity.class, bean);
                break;
            // 设备点检/保养
            case 96:
                startApplyDetailActivity(DevicesShopApplyDetailActivity.class, bean);
                break;
            case 97:
                // 采购与单价询价相关流程详情
                startApplyDetailActivity(PurchasePriceDetail.class, bean);
                break;
            // 考勤设置
            case 100:
                // Types 98, 99 and 101 to 118 have no case and reach the default route. Only type
                // 100 opens ApproveFormOtherDetial.
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());

                startActivityForResult(ApproveFormOtherDetial.class, requestCode, bundle);
                break;

            case 119:
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                bundle.putString("formtype",bean.getFormType());
                startActivityForResult(ApproveEmplCompanyTransfer.class, requestCode, bundle);
                break;
            case 121:
                startApplyDetailActivity(PositionSalaryStrategyApproveDetailActivity.class, bean);
                break;
            case 122:

                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());

                // This route sends both keys: id holds the apply form id and ID holds
                // ApplyAboutId.
                bundle.putString("ID", bean.getApplyAboutId());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(NewEmployeeWillEntryDetailActivity.class, requestCode, bundle);
                break;
            case 123:
                startApplyDetailActivity(JobPromotionDetailActivity.class, bean);
                break;
            case 124:
                startApplyDetailActivity(JobPromotionReviewDetailActivity.class, bean);
                break;
            case 125:
                startApplyDetailActivity(JobGetPromotedOutLineDetailActivity.class, bean);
                break;
            case 126:
                startApplyDetailActivity(JobPositionDropDetailActivity.class, bean);
                break;
            case 127:
                startApplyDetailActivity(DutyGradeDetailActivity.class, bean);
                break;
            // 年度薪资开支规划
            case 129:
                startApplyDetailActivity(CompanyYearDetail_WK_Activity.class, bean);
                break;
            // 汇款审批流程
            case 130:
                startApplyDetailActivity(PaymentApproval_WK_ApplyDetailActivity.class, bean);
                break;

            case 131:
                startApplyDetailActivity(CompanyBudgtSettingDetail.class, bean);
                break;
            case 132:
                startApplyDetailActivity(CompanyBudgtManageDetail.class, bean);
                break;
            case 133:
                startApplyDetailActivity(CostReimburseDetail_WK_Activity.class, bean);
                break;
            case 134:
                startApplyDetailActivity(TravelCostDetail_WK_Activity.class, bean);
                break;
            case 135:
                startApplyDetailActivity(ProfessionalChangeDetailActivity.class, bean);
                break;
            case 136:
                startApplyDetailActivity(FixedPostApplyDetail.class, bean);
                break;
            case 137:
                startApplyDetailActivity(FixedDingbianApplyDetail.class, bean);
                break;
            case 138:
                startApplyDetailActivity(ProposeApplyDetail.class, bean);
                break;
            case 139:
                startApplyDetailActivity(OfficeEmploymentApplyDetail.class, bean);
                break;
            case 140:
                startApplyDetailActivity(ZhijiPromotionApplyDetail.class, bean);
                break;
            case 141:
                startApplyDetailActivity(RationalizeMyApplyDetailActivity.class, bean);
                break;
            case 142:
                startApplyDetailActivity(ZhongrXApplyDetail.class, bean);
                break;
            case 143:
                // 特殊岗位培训申请
                startApplyDetailActivity(SpecialTrainApplyDetailActivity.class, bean);
                break;
            case 145:
                // 收师金申请
                startApplyDetailActivity(MasterDtApplyDetail.class, bean);
                break;
            case 146:
                //年度培训计划 提报
                startApplyDetailActivity(PlanConfigApplyDetailActivity.class, bean);
                break;
            case 147:
                // 一线员工培训计划
                startApplyDetailActivity(FrontLinePlanApplyDetailActivity.class, bean);
                break;
            case 148:
                // D107 制度申诉申请
                startApplyDetailActivity(CompanyDeptAppealApplyDetail.class, bean);
                break;
            case 149:
                // D109 员工绩效申诉申请
                startApplyDetailActivity(EmplAppealApplyDetail.class, bean);
                break;
            case 150:
                // 评分复议申请
                startApplyDetailActivity(ScoreAppealApplyDetail.class, bean);
                break;
            case 151:
                // 员工离职申请
                startApplyDetailActivity(UserExitApplyDetailActivity.class, bean);
                break;
            case 152:
                // 非直接员工离职申请
                startApplyDetailActivity(OutUserExitApplyDetailActivity.class, bean);
                break;

            case 153:
                // 前线正式员工离职申请
                startApplyDetailActivity(FrontUserExitApplyDetailActivity.class, bean);
                break;

            case 154:
                // 后台员工离职申请
                startApplyDetailActivity(OfficeUserExitApplyDetailActivity.class, bean);
                break;
            case 155:
                // 晋升异动申请
                startApplyDetailActivity(EmplChangeApplyDetail.class, bean);
                break;
            case 156:
                // 借调申请
                startApplyDetailActivity(EmplSecondApplyDetail.class, bean);
                break;
            case 157:
                // 实习生停用申请
                startApplyDetailActivity(SxStopApplyDetailActivity.class, bean);
                break;
            case 158:
                //在职员工报讲师申请流程
                startApplyDetailActivity(TrainlecturerApplyDetailActivity.class, bean);
                break;
            case 159:
                //员工部门异动申请
                startApplyDetailActivity(EmplDepartApplyDetailActivity.class, bean);
                break;
            case 160:
                //岗位管理申请流程
                startApplyDetailActivity(PostManageDetailActivity.class, bean);
                break;
            case 161:
                //发放管理申请流程
                startApplyDetailActivity(PayGrantDetailActivity.class, bean);
                break;
            case 162:

                //试用失败申请
                startApplyDetailActivity(TryFailApplyDetailActivity.class, bean);
                break;
            case 163:
                // D112基层管理人员晋升流程
                startApplyDetailActivity(LineMonitorPromotionDetailActivity.class, bean);
                break;
            case 164:
                // D114 单次年终奖分配申请
                startApplyDetailActivity(SingleBonusApplyDetail.class, bean);
                break;
            case 165:
                // D116 员工借调申请
                startApplyDetailActivity(EmplGoOutApplyDetailActivity.class, bean);
                break;
            case 166:
                // D149 编制申请
                startApplyDetailActivity(NewOrganizeApplyDetailActivity.class, bean);
                break;
            case 167:
                // D205 讲师营养费申请
                startApplyDetailActivity(LecturerPayDetailActivity.class, bean);
                break;
            case 168:
                // LXO111 无技能不足转制
                startApplyDetailActivity(EmplZZNoSkillApplyDetailActivity.class, bean);
                break;
            case 169:
                // LX0110 有技能不足转制申请
                startApplyDetailActivity(EmplZZSkillApplyDetailActivity.class, bean);
                break;
            case 170:
                //k001部门编码及名称修改申请
                startApplyDetailActivity(DeptNameUpdateApplyDetailActivity.class, bean);
                break;
            case 171:
                // Dk002 部门人员间接调动申请
                startApplyDetailActivity(DeptEmplDesignateDetailActivity.class, bean);
                break;
            case 172:
                // D118 返聘离职申请
                startApplyDetailActivity(OutEmplExitApplyDetailActivity.class, bean);
                break;
            case 174:
                //学生课时计算审批表
                startApplyDetailActivity(StudentScoreCalcilateApplyDetail.class, bean);
                break;
            case 175:
                //讲师课时计算审批表
                startApplyDetailActivity(TeacherScoreCalcilateApplyDetail.class, bean);
                break;
            case 176:
                //基层生产人员加班申请流程
                startApplyDetailActivity(ProtLineOvertimeDetailActivity.class, bean);
                break;
            case 177:
                //D027 新岗位定岗定级申请流程
                startApplyDetailActivity(NewPostGradeUpdateApplyDetail.class, bean);
                break;
            case 178:
                //D014 岗位定岗异动流程
                startApplyDetailActivity(PostGradeUpdateApplyDetail.class, bean);
                break;
            case 179:
                //D016 薪酬异动申请
                startApplyDetailActivity(SalaryUpdateApplyDetail.class, bean);
                break;
            case 180:
                //晋级技能申报申请
                startApplyDetailActivity(ExarnalTrainApplyDetailActivity.class, bean);
                break;
            case 181:
                //D009 绩效申诉申请
                startApplyDetailActivity(EvaluateAppealsDetailActivity.class, bean);
                break;
            case 182:
                //新课开发流程
                startApplyDetailActivity(CourseApplyDetailActivity.class, bean);
                break;
            case 183:
                //员工信息入职申请
                startApplyDetailActivity(EmplDetailActivity.class, bean);
                break;
            case 184:
                // 基层管理人员升降级申请表

                startApplyDetailActivity(LineProposeApplyDetail.class, bean);
                break;

            case 185:
                // 基层人员价格信息维护登记表
                startApplyDetailActivity(EmplPriceInfoApplyDetail.class, bean);
                break;
            case 186:
                startApplyDetailActivity(EmplRecommendApplyDetail.class, bean);
                break;
            case 188:
                startApplyDetailActivity(StrategyApplyDetail.class, bean);
                break;
            // Route 200 opens a web view detail and passes the form name as pageTitle along with
            // the common extras.
            case 200:
                bundle.putString("pageTitle", bean.getFormName());
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                startActivityForResult(WebviewProcessDetailActivity.class, requestCode, bundle);
                break;
            // Catches every form type without a case, such as 50, 120, 128, 144, 173, 187, the
            // values 189 to 199, anything above 200, and zero or negatives.
            default:
                bundle.putString("pageTitle", bean.getFormName());
                bundle.putString("type", "2");
                bundle.putString("id", bean.getApplyFormID());
                // Only this route passes isSignature. It sends the form name twice, as pageTitle
                // and as formname, along with formtype.
                bundle.putString("isSignature", bean.getIsSignature());
                bundle.putString("workflowid", bean.getInsWorkFlowID());
                bundle.putString("insnodeid", bean.getInsNodeID());
                bundle.putString("appuserid", bean.getNoticeUserID());
                bundle.putString("formname",bean.getFormName());
                bundle.putString("formtype",bean.getFormType());
                startActivityForResult(BusinessDetails.class,requestCode,bundle);
                break;
        }
    }

    /**
     * The shared launcher for helper-based routes. It builds a fresh bundle, so nothing put into
     * the click handler's bundle carries over, and starts clazz with the common request code so
     * its result is handled like any inline route.
     */
    private void startApplyDetailActivity(Class clazz, WF_WaitApproval bean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");//待办
        bundle.putString("id", bean.getApplyFormID());
        bundle.putString("workflowid", bean.getInsWorkFlowID());
        bundle.putString("insnodeid", bean.getInsNodeID());
        bundle.putString("appuserid", bean.getNoticeUserID());
        bundle.putString("formname",bean.getFormName());
        bundle.putString("formtype",bean.getFormType());
        startActivityForResult(clazz,requestCode,bundle);
    }

    /**
     * When a detail screen started from a row returns RESULT_OK, the list reloads from page 1 so
     * it shows the server's state after the action. A cancel or any other result code leaves the
     * list as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (ApproveFormAllListRemind.requestCode == requestCode &&
                resultCode == RESULT_OK) {
            onRefreshData();
        }
    }

    /**
     * Hands this activity and the list to UIUtils. It is protected so a subclass can replace the
     * layout manager.
     */
    protected void setRecyclerViewManager() {
        UIUtils.setRecyclerViewManager(this, mRecyclerView);
    }

    /**
     * Handles the bar and filter clicks registered in initView, keyed on view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_double_bottom_search_tv:
                // A blank or whitespace-only entry clears the keyword, so searchText goes out
                // empty; otherwise the trimmed text becomes keyName. Example: "  leave " is sent
                // as "leave".
                if(!keyName_et.getText().toString().trim().equals("")){
                    keyName = keyName_et.getText().toString().trim();
                }else{
                    keyName = "";
                }
                // A search restarts paging at page 1. It also picks up the current date texts,
                // because getUrl reads them on every call.
                onRefreshData();
                break;

            case R.id.common_double_top_left_ll:
                // Opens the shared picker for the start field. That view's text, not a field here,
                // is what getUrl later sends as startTime.
                UIUtils.showShiftSelect(this, check_top_left_tv);
                break;
            case R.id.common_double_top_right_ll:
                UIUtils.showShiftSelect(this, check_top_right_tv);
                break;
            case R.id.left_bar_ll:
                // Closes the list screen. This is the only action bound to the left bar.
                finish();
                break;

        }
    }

    /**
     * Builds six key-and-label pairs from ss. The loop starts at index 1, so ss[0] is never used.
     * The first pair gets an empty key and the rest use their index as text. Example: i = 1 gives
     * key "" with label ss[1]; i = 4 gives key "4" with label ss[4].
     */
    private List<DiaLogBean> getDiaLog() {
        List<DiaLogBean> list = new ArrayList<>();
        String[] ss = {"", "全部", "已下达", "驳回", "反馈提交", "评分提交", "审核不通过"};
        DiaLogBean bean;
        for (int i = 1; i < 7; i++) {
            bean = new DiaLogBean();
            if (i == 1) {
                bean.setKey("");
            } else {
                bean.setKey("" + i);
            }
            bean.setValue(ss[i]);
            list.add(bean);
        }
        return list;
    }

    /**
     * Handles replies for request id 1 (refresh) and id 2 (load-more). Other ids, including 3 from
     * the read report, fall through the switch with no effect.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {

        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // 设置新数据,如果没有就设置空数据
                    List<WF_WaitApproval> target = parseList(response.getData());
                    // The null check covers a reply with no row list. Null and an empty list both
                    // go to the else branch.
                    if (target != null && target.size() > 0) {
                        // Only a non-empty first page moves mPage forward, so after an empty
                        // refresh the counter stays at 1.
                        mPage++;
                        // setNewData replaces the whole list and drops rows from any earlier load.
                        mAdapter.setNewData(target);
                    } else {
                        // Setting an empty list, instead of keeping the old rows, lets the adapter
                        // show the empty view.
                        mAdapter.setNewData(new ArrayList<WF_WaitApproval>());
                    }

                } else {
                    // Any non-200 code goes to the base-class handler first. Code 103 also shows
                    // the server's message, calls ActivityCollector.onDestroyAll, opens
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
                    // 加载更多
                    List<WF_WaitApproval> target = parseList(response.getData());
                    // getTotalPage parses the same data string a second time, as a VoteBean.
                    totalPage = getTotalPage(response.getData());
                    // An empty or missing page marks the end: loadMoreEnd shows the no-more footer
                    // and mPage does not advance.
                    if (target == null || target.size() <= 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        // Rows are appended, the footer is reset for the next scroll, and mPage
                        // moves to the next page. Example: after page 2 arrives with rows, mPage
                        // becomes 3.
                        mAdapter.addData(target);
                        mAdapter.loadMoreComplete();
                        mPage++;
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        // For load-more, the 103 toast is fixed text instead of the server's
                        // message, and LoginActivity starts from an explicit Intent. The rest
                        // matches the refresh branch.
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
     * Only load-more failures need extra work here. loadMoreComplete resets the footer so a later
     * scroll can ask for the same page again, since mPage did not change.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        switch (id){
            case 2:
                mAdapter.loadMoreComplete();
                break;
        }
    }

    /**
     * Stops a pull-to-refresh spinner that would otherwise keep running when no network is
     * available.
     */
    @Override
    public void noNetWork() {
        super.noNetWork();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The base class calls this with the request id, and it undoes the lock each request set. Id 1
     * stops the spinner and turns load-more back on after onRefreshData turned it off. Id 2 turns
     * pull-to-refresh back on after onLoadMoreRequested turned it off. Together these keep a
     * refresh and a load-more from running at once.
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
     * Reloads page 1 with the current filters. It is called from initView, onResume, the search
     * button, pull-to-refresh and a RESULT_OK return.
     */
    @Override
    public void onRefreshData() {
        // Reset before getUrl, so both the check and the request use page=1. It stays 1 even if
        // the check fails.
        mPage = 1;
        // When netHelper.checkUrl rejects the URL, nothing is sent, and neither the spinner nor
        // load-more is touched.
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Load-more is turned off during a refresh so a page-2 request cannot mix with the page-1
        // reload. onAfter turns it back on.
        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setRefreshing(true);
        // Request id 1 tells onResponse and onAfter to treat the reply as a refresh.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    /**
     * Builds the list URL from the stored token, the two date texts, the current mPage and the
     * encoded keyword. Example: page 2, keyword "a b" and no dates give
     * ...&startTime=&page=2&endTime=&searchText=a%20b. Only searchText goes through Uri.encode.
     */
    protected String getUrl() {
        String token = SPUtils.getString("token", "");
        // Both date fields are refreshed from the views on every URL build. The start text is
        // trimmed; the end text is taken as it is.
        endtime = check_top_right_tv.getText().toString();
        starttime = check_top_left_tv.getText().toString().trim();
        return HttpManager.getRevocationList + "?token=" + token + "&startTime="+starttime+"&page=" + mPage +  "&endTime="+ endtime + "&searchText=" + Uri.encode(keyName);

    }

    /**
     * Uses GsonTools to map the JSON data string onto WF_WaitApprovalBean and returns its row
     * list. It is protected so a subclass can read another payload.
     */
    protected List<WF_WaitApproval> parseList(String data) {
        WF_WaitApprovalBean bean = GsonTools.changeGsonToBean(data, WF_WaitApprovalBean.class);
        return bean.getData();
    }

    /**
     * The adapter calls this near the end of the list. It asks for page mPage with the dates now
     * on screen and the last searched keyword.
     */
    @Override
    public void onLoadMoreRequested() {
        if (!netHelper.checkUrl(getUrl())) {
            // A rejected URL marks the footer as failed instead of leaving it spinning.
            mAdapter.loadMoreFail();
            return;
        }
        // Pull-to-refresh is locked while the page loads, and onAfter releases it for id 2.
        mSwipeRefreshLayout.setEnabled(false);
        // Request id 2 sends the reply to the append branch of onResponse.
        netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
    }

    /**
     * Reads total from the payload as a VoteBean and halves it with integer division. Example:
     * total 7 gives 3, and total 1 gives 0.
     */
    protected int getTotalPage(String data) {
        VoteBean target = GsonTools.changeGsonToBean(data, VoteBean.class);
        return target.getTotal() / 2;
    }

    /**
     * Reloads page 1 on every resume only when isRefreshEveryTime returns true. With the default
     * false, resuming leaves the list alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isRefreshEveryTime()) {
            onRefreshData();
        }
    }

    /**
     * The layout that supplies the title bar, filter bar, swipe layout and RecyclerView ids looked
     * up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice_list;
    }

    /**
     * Passed as the parameter argument of every list request and read report. It is null in this
     * class.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Chooses between loading once in initView (false) and on every onResume (true).
     */
    protected boolean isRefreshEveryTime() {
        return false;
    }

    /**
     * Turns swipe-back off for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * Binds one WF_WaitApproval to each row of the item_comment_list_luo layout. As an inner class
     * it reads colors through the activity's getResources.
     */
    private class TargetListAdapter extends BaseQuickAdapter<WF_WaitApproval, AutoBaseViewHolder> {

        /**
         * Passes the row layout to BaseQuickAdapter. Rows arrive later through setNewData and
         * addData.
         */
        public TargetListAdapter() {
            super(R.layout.item_comment_list_luo);
        }

        /**
         * Hides the supervise marker, shows the serial row, and fills the title, company,
         * employee, serial and apply time texts.
         */
        @Override
        protected void convert(AutoBaseViewHolder helper, WF_WaitApproval item) {
            // With this holder, setGone(id, true) shows a view and false hides it, so the
            // supervise label is always hidden and the bottom serial row is always shown.
            helper.setText(R.id.item_top_title_tv_data, item.getNoticeTitle())
                    .setGone(R.id.supervise_tv, false) //是否挂接督办
                    .setGone(R.id.item_bottom_one_ll,true)//是否显示跳转 按钮
            ;
            // The employee name gets two trailing spaces, and both bottom texts use the
            // list_bottom color.
            helper.setText(R.id.item_center_title_tv, item.getCompanyName())
                    .setText(R.id.item_bottom_left_tv, item.getEmployeeName()+ "  ")
                    .setText(R.id.item_bottom_one_title_tv, "序列号:")
                    .setText(R.id.item_bottom_one_title_tv_data, item.getSerialNum())
                    .setTextColor(R.id.item_bottom_left_tv, getResources().getColor(R.color.list_bottom))
                    .setText(R.id.item_bottom_right_tv, item.getApplyTime())
                    .setTextColor(R.id.item_bottom_right_tv, getResources().getColor(R.color.list_bottom))
            ;
            // Uses the same test as the click handler: IsConsult "0" shows the new badge and any
            // other value hides it, so the in-place change to "1" on click removes the badge.
            if(item.getIsConsult().equals("0")){
                helper.setGone(R.id.issee,true);//“新”标识
            }else{
                helper.setGone(R.id.issee,false);//“新”标识
            }
        }
    }

}
