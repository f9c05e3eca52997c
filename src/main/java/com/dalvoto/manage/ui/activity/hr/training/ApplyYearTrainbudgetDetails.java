/*
 * Shows the details of one annual budget application and lets the user act on its approval flow.
 * The intent extra pageId picks one of four budget kinds (1 salary, 2 training, 3 dismissal, 4
 * recruitment), which sets the field labels, the month-list adapter and the detail URL. initView
 * reads the extras and sends the detail request. Its response fills the matching bean, the month
 * list and the summary fields, then asks for the approval record, which drives the status stamp
 * and whether the info panel opens. Revoke, delete and supervise actions go through the same
 * request and response path, and the pop-up menu and the feedback button gate them by the type and
 * ApplyState extras.
 */
package com.dalvoto.manage.ui.activity.hr.training;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.Recruitment.RecruitmentBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.dismiss.DismissBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.salary.SalaryBudgetDetailBean;
import com.dalvoto.manage.model.bean.hr.train.TrainbudgetDetailsBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Every network result comes back through onResponse, keyed by the id passed to getOrPostRequest.
 * The ids are 1 for the detail, 2 for superViseAdd, 3 for Revocation, 4 for deleteApprove, 5 for
 * the attachment list and 6 for the approval record, so keep the ids in step when adding a
 * request.
 */
public class ApplyYearTrainbudgetDetails extends BaseActivity implements View.OnClickListener {

    protected RecyclerView mRecyclerView;
    /**
     * Holds whichever of the four inner adapters the pageId switch in initView creates; the click
     * wiring and updateAdapter both call it without a null check.
     */
    protected BaseQuickAdapter mAdapter;

    /**
     * Starts at 1 and goes up by one each time a detail response carries a non-empty month list;
     * onRefreshData puts it back to 1.
     */
    protected int mPage=1;
    private TextView one_tv,two_tv,three_tv,four_tv,five_tv,title_tv,train_title_tv, years_tv, session_tv, number_people_tv, site_tv, lecturer_tv
            , activity_tv,insurance_tv,other_tv,total_tv,target_item_tv;
    private LinearLayout one_layout,two_layout,three_layout,insurance_layout,four_layout,five_layout,left_bar_ll,right_bar_ll,button_ll;

    private Button work_plan_feedback_btn,work_look_evaluate_btn;
    private ImageView button_menu;

    /**
     * Filled from the intent extras in initView; getString can replace the empty defaults with
     * null when an extra is absent.
     */
    private String ID="",type="",pageId="",isSignature="",appuserid="",insnodeid="",workflowid="";

    /**
     * Read from the intent only when type is "4"; for any other type it stays empty, so the
     * ApplyState checks in onClick and initPopupWindow never match.
     */
    private String ApplyState="";
    /**
     * Null until the menu is first opened, and set back to null when a touch on its content view
     * dismisses it, so the next open builds it again.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private LinearLayout isShowView;
    private boolean isOpen;
    /**
     * Read once when the activity instance is created; getUrl, getUrl1 and getUrl2 use this copy,
     * while getApprovalUrl, getAttachUrl and getUrl3 read the stored token again on each call.
     */
    private String token= SPUtils.getString("token","");
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private ImageView downInImage,upInImage;
    private LinearLayout layout_details,bottom_bar_ll;
    private ImageView image;
    private String attachId="";
    /**
     * Empty until attachment request 5 succeeds; the expand paths show fileinfo_layout only when
     * this list has entries.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set when the approval record has no node entries; update() then keeps the info panel open
     * after attachments arrive.
     */
    private boolean isShow =false;
    /**
     * Only the bean that matches pageId is ever assigned, by detail response 1; the other three
     * stay null for the life of the screen.
     */
    private SalaryBudgetDetailBean salaryBudgetDetailBean;
    private TrainbudgetDetailsBean trainbudgetDetailsBean;
    private DismissBudgetDetailBean dismissBudgetDetailBean;
    private RecruitmentBudgetDetailBean recruitmentBudgetDetailBean;
    @Override
    protected int getLayoutId() {
        // Supplies the layout that BaseActivity inflates before initView looks up views by id.
        return R.layout.activity_apply_year_trainbudget_details;
    }

    /**
     * Binds the views, reads the intent extras, sets the labels and buttons for the budget kind
     * and caller, wires the month list, and then sends the detail request. Everything that needs
     * server data waits for onResponse.
     */
    @Override
    protected void initView() {
        one_tv = viewHelper.getView(R.id.one_tv);
        two_tv = viewHelper.getView(R.id.two_tv);
        three_tv = viewHelper.getView(R.id.three_tv);
        four_tv = viewHelper.getView(R.id.four_tv);
        five_tv = viewHelper.getView(R.id.five_tv);
        title_tv = viewHelper.getView(R.id.title_tv);
        insurance_layout = viewHelper.getView(R.id.insurance_layout);
        four_layout = viewHelper.getView(R.id.four_layout);
        five_layout = viewHelper.getView(R.id.five_layout);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        // The right bar is always visible, but onClick opens the menu only for type "6" or an
        // ApplyState of "2", "4", "5" or "6".
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);


        train_title_tv = viewHelper.getView(R.id.train_title_tv);
        years_tv = viewHelper.getView(R.id.years_tv);
        session_tv = viewHelper.getView(R.id.session_tv);
        number_people_tv = viewHelper.getView(R.id.number_people_tv);
        site_tv = viewHelper.getView(R.id.site_tv);
        lecturer_tv = viewHelper.getView(R.id.lecturer_tv);
        activity_tv = viewHelper.getView(R.id.activity_tv);
        insurance_tv = viewHelper.getView(R.id.insurance_tv);
        other_tv = viewHelper.getView(R.id.other_tv);
        total_tv = viewHelper.getView(R.id.total_tv);
        target_item_tv = viewHelper.getView(R.id.target_item_tv);
        work_plan_feedback_btn = viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);

        work_look_evaluate_btn = viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        button_menu = viewHelper.getView(R.id.button_menu);
        button_ll = viewHelper.getView(R.id.button_ll);
        // The intent must carry extras; getExtras() returns null for an intent without any, and
        // the getString calls would then fail.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        pageId = intent.getExtras().getString("pageId");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // pageId must be a decimal integer string, or Integer.valueOf throws. Only 1 to 4 create
        // an adapter, and the code after this switch relies on mAdapter being set.
        switch (Integer.valueOf(pageId)){
            // The salary kind relabels all five rows and is the only kind that shows the insurance
            // row, which initData fills from getPieeCost.
            case 1://薪酬预算申请详情
                title_tv.setText("薪酬预算申请详情");
                insurance_layout.setVisibility(View.VISIBLE);
                one_tv.setText("员工总数:");
                two_tv.setText("基本工资费用:");
                three_tv.setText("绩效工资费用:");
                four_tv.setText("奖金费用:");
                five_tv.setText("福利费用:");
                mAdapter =new MonthlyBudgetListAdapter();
                break;
            // The training kind keeps the row labels from the layout and only changes the title
            // and adapter.
            case 2://培训预算申请详情
                title_tv.setText("培训预算申请详情");
                mAdapter =new MonthlyBudgetListAdapter1();
                break;
            // The dismissal kind uses three cost rows, so rows four and five are hidden; initData
            // leaves lecturer_tv and activity_tv empty here.
            case 3://辞退预算申请详情
                title_tv.setText("辞退预算申请详情");
                one_tv.setText("辞退补偿费:");
                two_tv.setText("离职补偿费:");
                three_tv.setText("退休补偿费:");
                four_layout.setVisibility(View.GONE);
                five_layout.setVisibility(View.GONE);
                mAdapter =new MonthlyBudgetListAdapter2();
                break;
            // The recruitment kind uses four rows and hides the fifth; initData fills lecturer_tv
            // from getRecruitCost and leaves activity_tv empty.
            case 4://招聘预算申请详情
                title_tv.setText("招聘预算申请详情");
                one_tv.setText("招聘场次:");
                two_tv.setText("招聘人数:");
                three_tv.setText("场地费用:");
                four_tv.setText("招聘费用:");
                five_layout.setVisibility(View.GONE);
                mAdapter =new MonthlyBudgetListAdapter3();
                break;
            default:
                break;
        }
        // type must not be null, since equals is called on it. isSignature is read only for type
        // "1" and is only passed on to ApproveAdd.
        if (type.equals("1")) {
            isSignature= intent.getExtras().getString("isSignature");
        }
        // Types "2", "3" and "6" hide the feedback button and its bar, and types "3" and "6" also
        // show the menu icon. Type "4" decides by ApplyState, and any other type keeps the layout
        // defaults.
        if (type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("3")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }else  if (type.equals("4")){
            ApplyState= intent.getExtras().getString("ApplyState");
            // For ApplyState "2" the feedback button is relabeled, and in onClick a type "4" tap
            // sends superViseAdd request 2 instead of opening ApproveAdd.
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if (ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else  if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else  if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = viewHelper.getView(R.id.approval_layout);
        // Starts with the top margin on; updateAdapter turns it off once the detail has loaded,
        // whether or not the list is empty.
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        // Zero top and bottom spacing, so the month rows sit directly against each other.
        Map<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 0);
        spaceMap.put("bottom_decoration", 0);
        mRecyclerView = viewHelper.getView(R.id.monthly_budget_list_recycler);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        // FullyLinearLayoutManager together with nested scrolling turned off, below, lets the list
        // size itself to all its rows and scroll with the page rather than on its own.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Each adapter shows upInImage only on its last row. Tapping it collapses the info panel
        // and brings back downInImage, which onClick uses to expand it again.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.upInImage:
                        downInImage.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap on a month row opens the monthly detail screen; onItemClickListener reads the row
        // from the loaded bean by position.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onItemClickListener(adapter,view,position);
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only sends request 1; labels filled above stay in place, and the data fields are filled
        // later by initData from onResponse.
        getData();
    }

    /**
     * Copies the tapped month's figures, plus the application title and year, into a bundle for
     * ApproveFormMonthlyBudgetDetail. The bundle keys are fixed training names, so each kind maps
     * its own fields onto them. A row can be tapped only after request 1 has filled the adapter
     * with the bean's month list, so position indexes getMonthList() directly.
     */
    protected void onItemClickListener(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        switch (Integer.valueOf(pageId)){
            case 1://薪酬预算申请详情
                bundle.putString("pageTitle","薪酬预算月预算详情");
                bundle.putString("title", salaryBudgetDetailBean.getTitle());
                bundle.putString("year", salaryBudgetDetailBean.getYear());
                // For salary, "trainNumTimes" carries the employee total, "trainPeoples" the basic
                // wage cost, "placeCost" the performance wage, "lecturerCost" the bonus and
                // "activityCost" the welfare cost.
                bundle.putString("trainNumTimes", salaryBudgetDetailBean.getMonthList().get(position).getEmplTotal());
                bundle.putString("trainPeoples", salaryBudgetDetailBean.getMonthList().get(position).getBasicWageCost());
                bundle.putString("placeCost", salaryBudgetDetailBean.getMonthList().get(position).getPerforWageCost());
                bundle.putString("lecturerCost", salaryBudgetDetailBean.getMonthList().get(position).getBonusCost());
                bundle.putString("activityCost", salaryBudgetDetailBean.getMonthList().get(position).getWelfareCost());
                // "insurance" is put only for the salary kind; the other kinds leave that key out
                // of the bundle.
                bundle.putString("insurance", salaryBudgetDetailBean.getMonthList().get(position).getPieeCost());
                bundle.putString("otherCost", salaryBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", salaryBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
            case 2://培训预算申请详情
                bundle.putString("pageTitle","培训预算月预算详情");
                bundle.putString("title", trainbudgetDetailsBean.getTitle());
                bundle.putString("year", trainbudgetDetailsBean.getYear());
                bundle.putString("trainNumTimes", trainbudgetDetailsBean.getMonthList().get(position).getTrainNumTimes());
                bundle.putString("trainPeoples", trainbudgetDetailsBean.getMonthList().get(position).getTrainPeoples());
                bundle.putString("placeCost", trainbudgetDetailsBean.getMonthList().get(position).getPlaceCost());
                bundle.putString("lecturerCost", trainbudgetDetailsBean.getMonthList().get(position).getLecturerCost());
                bundle.putString("activityCost", trainbudgetDetailsBean.getMonthList().get(position).getActivityCost());
                bundle.putString("otherCost", trainbudgetDetailsBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", trainbudgetDetailsBean.getMonthList().get(position).getTotalCost());
                break;
            case 3://辞退预算申请详情
                bundle.putString("pageTitle","辞退预算月预算详情");
                bundle.putString("title", dismissBudgetDetailBean.getTitle());
                bundle.putString("year", dismissBudgetDetailBean.getYear());
                // For dismissal, the three compensation costs go into "trainNumTimes",
                // "trainPeoples" and "placeCost", and no "lecturerCost" or "activityCost" is put.
                bundle.putString("trainNumTimes", dismissBudgetDetailBean.getMonthList().get(position).getDismissCpsCost());
                bundle.putString("trainPeoples", dismissBudgetDetailBean.getMonthList().get(position).getQuitCpsCost());
                bundle.putString("placeCost", dismissBudgetDetailBean.getMonthList().get(position).getRetireCpsCost());
                bundle.putString("otherCost", dismissBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", dismissBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
            case 4://招聘预算申请详情
                bundle.putString("pageTitle","招聘预算月预算详情");
                bundle.putString("title", recruitmentBudgetDetailBean.getTitle());
                bundle.putString("year", recruitmentBudgetDetailBean.getYear());
                // For recruitment, the session count and head count go into the training count
                // keys, and the recruitment cost goes into "lecturerCost".
                bundle.putString("trainNumTimes", recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitNumTimes());
                bundle.putString("trainPeoples",recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitPeoples());
                bundle.putString("placeCost", recruitmentBudgetDetailBean.getMonthList().get(position).getPlaceCost());
                bundle.putString("lecturerCost", recruitmentBudgetDetailBean.getMonthList().get(position).getRecruitCost());
                bundle.putString("otherCost", recruitmentBudgetDetailBean.getMonthList().get(position).getOtherCost());
                bundle.putString("totalCost", recruitmentBudgetDetailBean.getMonthList().get(position).getTotalCost());
                break;
            default:
                break;
        }
        startActivity(ApproveFormMonthlyBudgetDetail.class,bundle);

    }
    /**
     * Called from detail response 1 after the bean is stored. It asks for the approval record,
     * copies the bean's summary figures into the fixed text views, then updates the list label and
     * panel state.
     */
    public void initData() {
        // The approval request needs both a stored token and a non-empty workflowid. onResume
        // applies the same test, so the first show can send request 6 twice.
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))&&(!TextUtils.isEmpty(workflowid))) {
            getApprovalData();
        }
        // The same view always shows the same row position across kinds. For example, session_tv
        // holds the training count for pageId 2, the employee total for 1, the dismissal
        // compensation for 3 and the recruitment session count for 4.
        switch (Integer.valueOf(pageId)){
            case 1://薪酬预算申请详情
                if(salaryBudgetDetailBean!=null) {
                    train_title_tv.setText(salaryBudgetDetailBean.getTitle());
                    years_tv.setText(salaryBudgetDetailBean.getYear());
                    session_tv.setText(salaryBudgetDetailBean.getEmplTotal());
                    number_people_tv.setText(salaryBudgetDetailBean.getBasicWageCost());
                    site_tv.setText(salaryBudgetDetailBean.getPerforWageCost());
                    lecturer_tv.setText(salaryBudgetDetailBean.getBonusCost());
                    activity_tv.setText(salaryBudgetDetailBean.getWelfareCost());
                    insurance_tv.setText(salaryBudgetDetailBean.getPieeCost());
                    other_tv.setText(salaryBudgetDetailBean.getOtherCost());
                    total_tv.setText(salaryBudgetDetailBean.getTotalCost());
                }
                break;
            case 2://培训预算申请详情
                if(trainbudgetDetailsBean!=null) {
                    train_title_tv.setText(trainbudgetDetailsBean.getTitle());
                    years_tv.setText(trainbudgetDetailsBean.getYear());
                    session_tv.setText(trainbudgetDetailsBean.getTrainNumTimes());
                    number_people_tv.setText(trainbudgetDetailsBean.getTrainPeoples());
                    site_tv.setText(trainbudgetDetailsBean.getPlaceCost());
                    lecturer_tv.setText(trainbudgetDetailsBean.getLecturerCost());
                    activity_tv.setText(trainbudgetDetailsBean.getActivityCost());
                    other_tv.setText(trainbudgetDetailsBean.getOtherCost());
                    total_tv.setText(trainbudgetDetailsBean.getTotalCost());
                }
                break;
            case 3://辞退预算申请详情
                if(dismissBudgetDetailBean!=null) {
                    train_title_tv.setText(dismissBudgetDetailBean.getTitle());
                    years_tv.setText(dismissBudgetDetailBean.getYear());
                    session_tv.setText(dismissBudgetDetailBean.getDismissCpsCost());
                    number_people_tv.setText(dismissBudgetDetailBean.getQuitCpsCost());
                    site_tv.setText(dismissBudgetDetailBean.getRetireCpsCost());
                    other_tv.setText(dismissBudgetDetailBean.getOtherCost());
                    total_tv.setText(dismissBudgetDetailBean.getTotalCost());
                }
                break;
            case 4://招聘预算申请详情
                if(recruitmentBudgetDetailBean!=null) {
                    train_title_tv.setText(recruitmentBudgetDetailBean.getTitle());
                    years_tv.setText(recruitmentBudgetDetailBean.getYear());
                    session_tv.setText(recruitmentBudgetDetailBean.getRecruitNumTimes());
                    number_people_tv.setText(recruitmentBudgetDetailBean.getRecruitPeoples());
                    site_tv.setText(recruitmentBudgetDetailBean.getPlaceCost());
                    lecturer_tv.setText(recruitmentBudgetDetailBean.getRecruitCost());
                    other_tv.setText(recruitmentBudgetDetailBean.getOtherCost());
                    total_tv.setText(recruitmentBudgetDetailBean.getTotalCost());
                }
                break;
            default:
                break;
        }
        // Runs after onResponse has already given the adapter its list, so getItemCount reflects
        // the loaded months.
        updateAdapter();
    }
    /**
     * 查看附件列表
     */
    public void  getAttachData(){
        // Sends request 5 only if netHelper.checkUrl accepts the URL; the result is parsed in
        // onResponse case 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }
    protected String getApprovalUrl() {
        // Reads the token again on each call, so a token stored after this activity was created is
        // still used.
        String token= SPUtils.getString("token","");
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId="+workflowid;
    }
    public void  getApprovalData(){
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        // The approval record comes back as request 6 and sets the status stamp, the node list and
        // possibly the open panel.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String token= SPUtils.getString("token","");
        // attachId is appended as it stands, so an empty value still produces a request.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId="+attachId;
    }
    protected List<?> parseList(String data) {
        // Returns the file list inside FIleMsgBean; onResponse case 5 casts it to List<FileMsg>
        // and shares it with fileinfo_layout.
        return  GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }
    protected ApprovalDetailsBean parseApproveList(String data){
        return GsonTools.changeGsonToBean(data,ApprovalDetailsBean.class);
    }
    protected   void setRecyclerViewManager(){
        UIUtils.setRecyclerViewManager(this,mRecyclerView);
    }

    /**
     * Dispatches the screen's own click targets; the month-row arrow inside list items is handled
     * by the adapter's child click listener instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_plan_feedback_btn:
                // Type "4" sends superViseAdd request 2 for the workflow. Any other type opens
                // ApproveAdd with the ids it needs and waits for request code 210, which
                // onActivityResult handles.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                }else {
                    Intent intent = new Intent(ApplyYearTrainbudgetDetails.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid",workflowid);
                    intent.putExtra("insnodeid",insnodeid);
                    intent.putExtra("appuserid",appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.work_look_evaluate_btn:
                // The full approval history screen only needs workflowid.
                Bundle bundle=new Bundle();
                bundle.putString("workflowid",workflowid);
                startActivity(ApproveDetial.class,bundle);
                break;
            case R.id.right_bar_ll:
                // The menu opens only when initPopupWindow has a configuration for the case;
                // otherwise the tap does nothing.
                if (type.equals("6")){
                    getPopupWindow();
                }else if (ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case  R.id.left_bar_ll:
                finish();
                break;
            case R.id.downInImage:
                // Expands the info panel; the attachment section appears only when request 5 has
                // produced at least one file.
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                break;
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When ApproveAdd reports success, this screen passes RESULT_OK back to its own caller and
        // closes, so the caller can refresh its list.
        if (210== requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK,new Intent());
            finish();
        }
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id){
            case 1:
                if (response.getCode()==200){
                    String result = response.getData();
                    // The bean class follows pageId, so for pageId 3 the data is read as
                    // DismissBudgetDetailBean and only dismissBudgetDetailBean is set.
                    switch (Integer.valueOf(pageId)){
                        case 1://薪酬预算申请详情
                            salaryBudgetDetailBean = response.getDataBean(SalaryBudgetDetailBean.class);
                            // A null or empty month list clears the adapter with a fresh empty
                            // list, so updateAdapter then shows the "not split" label.
                            if (salaryBudgetDetailBean.getMonthList()!=null&&salaryBudgetDetailBean.getMonthList().size()>0) {
                                mPage++;
                                mAdapter.setNewData(salaryBudgetDetailBean.getMonthList());
                            }else {
                                mAdapter.setNewData(new ArrayList());
                            }
                            break;
                        case 2://培训预算申请详情
                            trainbudgetDetailsBean = response.getDataBean(TrainbudgetDetailsBean.class);
                            if (trainbudgetDetailsBean.getMonthList()!=null&&trainbudgetDetailsBean.getMonthList().size()>0) {
                                mPage++;
                                mAdapter.setNewData(trainbudgetDetailsBean.getMonthList());
                            }else {
                                mAdapter.setNewData(new ArrayList());
                            }
                            break;
                        case 3://辞退预算申请详情
                            dismissBudgetDetailBean = response.getDataBean(DismissBudgetDetailBean.class);
                            if (dismissBudgetDetailBean.getMonthList()!=null&&dismissBudgetDetailBean.getMonthList().size()>0) {
                                mPage++;
                                mAdapter.setNewData(dismissBudgetDetailBean.getMonthList());
                            }else {
                                mAdapter.setNewData(new ArrayList());
                            }
                            break;
                        case 4://招聘预算申请详情
                            recruitmentBudgetDetailBean = response.getDataBean(RecruitmentBudgetDetailBean.class);
                            if (recruitmentBudgetDetailBean.getMonthList()!=null&&recruitmentBudgetDetailBean.getMonthList().size()>0) {
                                mPage++;
                                mAdapter.setNewData(recruitmentBudgetDetailBean.getMonthList());
                            }else {
                                mAdapter.setNewData(new ArrayList());
                            }
                            break;
                        default:
                            break;
                    }
                    // Must run after the bean is assigned above, since initData and the row taps
                    // read the bean for the current pageId.
                    initData();
                } else{
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 2://督办
                // After a successful supervise action only the approval record is reloaded, so the
                // new status stamp appears without leaving the screen.
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                }else{
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 3://撤销
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    // -1 is the value of Activity.RESULT_OK, so the caller sees the same success
                    // result as after a delete.
                    setResult(-1);
                    finish();
                }else{
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 4://删除
                if (response.getCode()==200){
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                }else{
                    // A failed delete leaves the screen open unless the code is 103; the toast and
                    // login redirect here come after isNotTwohundred has run.
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(ApplyYearTrainbudgetDetails.this, LoginActivity.class));
                        finish();
                    }

                }
                break;

            case 5://查看附件列表
                if (response.getCode()==200){
                    // The new list replaces fileList before update(), so the size checks in the
                    // expand paths see the loaded files.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                }else{
                    isNotTwohundred(response);
                    if (response.getCode()==103){
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else{
                        UIUtils.showToast(response.getDes());
                        finish();
                    }

                }
                break;
            case 6://获取审批意见
                // A successful record shows the approval panel and a stamp image chosen from the
                // record's ApplyState.
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty state counts as 6. For example, "3" selects approve_3, while a
                    // value such as "1" matches no case and leaves the image unchanged. A
                    // non-numeric, non-empty value makes parseInt throw.
                    int State = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                    switch (State) {
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval nodes, the info panel opens at once and isShow is set, so
                    // update() keeps it open when attachments load later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        if (upInImage != null) upInImage.setVisibility(View.GONE);
                    }
                } else {
                    // A failed approval request keeps the screen open unless the code is 103.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    //订阅类，接收通知
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo){
        // Reloads only the approval record, and only when an approval flow is attached.
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }
    /**
     * Sets the month-list heading and clears the approval panel's top margin in both cases. With
     * no months, the info panel opens and downInImage hides, since there is no last row whose
     * arrow could collapse it.
     */
    public void updateAdapter() {
        if (mAdapter.getItemCount()>0) {
            target_item_tv.setText("月预算分解：");
            approval_layout.setMarginTop(false);
        }else{
            target_item_tv.setText("月预算分解：未分解");
            downInImage.setVisibility(View.GONE);
            layout_info.setVisibility(View.VISIBLE);
            approval_layout.setMarginTop(false);
        }
    }
    public void update(){
        // Applies the open state only after request 6 has set isShow; otherwise the panel stays as
        // the user left it.
        if (isShow){
            layout_info.setVisibility(View.VISIBLE);
            if(fileinfo_layout.getFileSize()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
            }
            downInImage.setVisibility(View.GONE);
            if (upInImage != null) upInImage.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record whenever the screen returns to the front, for example after
        // ApproveDetial, provided a token is stored and workflowid is set.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && (!TextUtils.isEmpty(workflowid))) {
            getApprovalData();
        }
    }
    protected String getParameter() {
        // No body parameters are sent; every request carries its values in the URL query string.
        return null;
    }
    public void getData(){
        // The detail request is sent only if netHelper.checkUrl accepts the URL from getUrl.
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // Picks the endpoint by pageId and appends the token and application id. For example,
        // pageId 2 gives getApplyYearTrainbudget with "?token=" and "&id=" added; any other value
        // returns null.
        String url="";
        switch (Integer.valueOf(pageId)){
            case 1:
                url=HttpManager.getApplyYearPaybudget;
                break;
            case 2:
                url=HttpManager.getApplyYearTrainbudget;
                break;
            case 3:
                url=HttpManager.getApplyYearQuitRetirebudget;
                break;
            case 4:
                url=HttpManager.getApplyYearRecruitbudget;
                break;
            default:
                return null;
        }
        return  url+ "?token=" + token + "&id=" + ID;
    }
    protected String getUrl1() {
        // Used by the supervise action, request 2, keyed by workflowid.
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid ;
    }
    protected String getUrl2() {
        // Used by the revoke confirmation, request 3, keyed by workflowid.
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid ;
    }
    protected String getUrl3() {
        String token= SPUtils.getString("token","");
        // Used by both delete confirmations, request 4, keyed by the application form ID rather
        // than the workflow.
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID="+ID;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Only a failed request 2 resets the adapter's load-more state; other ids fall back to the
        // base handling.
        if(id==2){
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefreshData() {
        // Sets the page counter back to 1 and sends the same request 1 as getData, so onResponse
        // rebuilds the bean, list and fields.
        mPage=1;
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);

    }
    private void getPopupWindow() {
        // Reuses the menu while it exists; otherwise initPopupWindow builds and shows it. The
        // offset is the bar width minus the menu's measured width, so a 120 px bar and a 300 px
        // menu give -180, lining up their right edges.
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }
    protected void initPopupWindow() {
        // Builds the action menu. It shows only the buttons that the type and ApplyState allow,
        // and each action asks for confirmation before sending its request.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // A touch that reaches the content view dismisses the menu and clears the field; returning
        // false lets the touch continue.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // A background drawable is set, here transparent, so the focusable window can be dismissed
        // by touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        Button button_feedback = popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" offers only delete on button_edit. ApplyState "2" offers only revoke, "4"
        // offers revoke plus delete on button_change, and "5" or "6" offer only delete on
        // button_change.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("2")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("4")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("撤销");
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }else if (ApplyState.equals("5")||ApplyState.equals("6")){
            button_feedback.setVisibility(View.GONE);
            button_edit.setVisibility(View.GONE);
            button_change.setText("删除");
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        }
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type "6" this button deletes through request 4; in every other case it
                // revokes through request 3, matching the labels set above.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApplyYearTrainbudgetDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }else {
                    dialog2 = UsualDialogger.Builder(ApplyYearTrainbudgetDetails.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(3, getUrl2(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button is only visible with a delete label, so it always confirms and sends
                // request 4.
                dialog2 = UsualDialogger.Builder(ApplyYearTrainbudgetDetails.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Binds the salary months to the shared item layout using the centered title. Each of the four
     * adapters shows upInImage only on the last row: with 12 months, position 11 gives 11 + 1 ==
     * 12, so only that row shows it.
     */
    public class MonthlyBudgetListAdapter extends BaseQuickAdapter<SalaryBudgetDetailBean.MonthListBean,AutoBaseViewHolder> {
        public MonthlyBudgetListAdapter(){
            super(R.layout.item_monthly_budget_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, SalaryBudgetDetailBean.MonthListBean item) {
            helper.setText(R.id.item_center_title_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
            if (helper.getLayoutPosition()+1==getItemCount()){
                helper.setGone(R.id.upInImage, true);
            }else {
                helper.setGone(R.id.upInImage, false);
            }
            helper.addOnClickListener(R.id.upInImage);
        }
    }
    /**
     * The training, dismissal and recruitment adapters switch the shared item layout to its
     * three-part row, hiding the centered block, and put the month label on the left.
     */
    public class MonthlyBudgetListAdapter1 extends BaseQuickAdapter<TrainbudgetDetailsBean.MonthListBean, AutoBaseViewHolder> {
        public MonthlyBudgetListAdapter1(){
            super(R.layout.item_monthly_budget_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, TrainbudgetDetailsBean.MonthListBean item) {
            helper
                    .setVisible(R.id.item_three_ll,true)
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
            if (helper.getLayoutPosition()+1==getItemCount()){
                helper.setGone(R.id.upInImage, true);
            }else {
                helper.setGone(R.id.upInImage, false);
            }
            helper.addOnClickListener(R.id.upInImage);
        }
    }
    public class MonthlyBudgetListAdapter2 extends BaseQuickAdapter<DismissBudgetDetailBean.MonthListBean, AutoBaseViewHolder> {
        public MonthlyBudgetListAdapter2(){
            super(R.layout.item_monthly_budget_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, DismissBudgetDetailBean.MonthListBean item) {
            helper
                    .setVisible(R.id.item_three_ll,true)
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" + item.getTotalCost());
            if (helper.getLayoutPosition()+1==getItemCount()){
                helper.setGone(R.id.upInImage, true);
            }else {
                helper.setGone(R.id.upInImage, false);
            }
            helper.addOnClickListener(R.id.upInImage);
        }
    }
    public class MonthlyBudgetListAdapter3 extends BaseQuickAdapter<RecruitmentBudgetDetailBean.MonthListBean, AutoBaseViewHolder> {
        public MonthlyBudgetListAdapter3(){
            super(R.layout.item_monthly_budget_list);
        }
        @Override
        protected void convert(AutoBaseViewHolder helper, RecruitmentBudgetDetailBean.MonthListBean item) {
            helper
                    .setVisible(R.id.item_three_ll,true)
                    .setGone(R.id.item_center_ll,false)
                    .setText(R.id.item_three_left_tv, item.getMonth() + "月份")
                    .setText(R.id.item_bottom_left_tv, "总费用:" +item.getTotalCost());
            if (helper.getLayoutPosition()+1==getItemCount()){
                helper.setGone(R.id.upInImage, true);
            }else {
                helper.setGone(R.id.upInImage, false);
            }
            helper.addOnClickListener(R.id.upInImage);
        }
    }
}
