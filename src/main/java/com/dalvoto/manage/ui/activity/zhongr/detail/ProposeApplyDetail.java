/*
 * Shows the detail page of one salary proposal request and lets the user act on its approval
 * workflow. initView binds the views, reads the request id, entry type, workflow ids and, for type
 * "4", the apply state from the launching Intent, and sets button visibility from them before
 * sending the detail request. onResponse routes each network reply by its request id. Reply 1
 * stores detailBean and runs initData, which fills the rows, builds two salary rows and may send
 * the attachment request (5) and the approval request (6). The top-right menu builds a PopupWindow
 * whose buttons are relabeled by type and ApplyState and send delete or revoke requests (4).
 * update decides from isShow, the salary row count and fileList whether the collapsible section is
 * forced open.
 */
package com.dalvoto.manage.ui.activity.zhongr.detail;

import android.content.Intent;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.InterviewMangeRecordList;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.zhongr.edit.ProposeAddEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles clicks on the title-bar areas, the two bottom buttons, the attachment link and the
 * expand/collapse arrows in one switch keyed on view id.
 */
public class ProposeApplyDetail extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.head_view_layout)
    ImageViewDetailItemGroup head_view_layout;
    @BindView(R.id.serialNum_layout)
    TextViewDetailItemGroup serialNum_layout;
    @BindView(R.id.createTime_layout)
    TextViewDetailItemGroup createTime_layout;
    @BindView(R.id.interview_layout)
    TextViewDetailItemGroup interview_layout;
    @BindView(R.id.type_layout)
    TextViewDetailItemGroup type_layout;
    @BindView(R.id.position_layout)
    TextViewDetailItemGroup position_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.date_layout)
    TextViewDetailItemGroup date_layout;
    @BindView(R.id.personname_layout)
    TextViewDetailItemGroup personname_layout;
    @BindView(R.id.age_layout)
    TextViewDetailItemGroup age_layout;
    @BindView(R.id.xueli_layout)
    TextViewDetailItemGroup xueli_layout;
    @BindView(R.id.nian_layout)
    TextViewDetailItemGroup nian_layout;
    @BindView(R.id.syq_layout)
    TextViewDetailItemGroup syq_layout;
    @BindView(R.id.xulie_layout)
    TextViewDetailItemGroup xulie_layout;
    @BindView(R.id.zhilei_layout)
    TextViewDetailItemGroup zhilei_layout;
    @BindView(R.id.zhiji_layout)
    TextViewDetailItemGroup zhiji_layout;
    @BindView(R.id.zhideng_layout)
    TextViewDetailItemGroup zhideng_layout;
    @BindView(R.id.school_layout)
    TextViewDetailItemGroup school_layout;
    @BindView(R.id.remark_layout)
    TextViewContentDetailItemGroup remark_layout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.plan_detail_attach_ll)
    LinearLayout plan_detail_attach_ll;//附件布局
    @BindView(R.id.plan_detail_attach_tv)
    TextView plan_detail_attach_tv;
    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    /**
     * Shows exactly the two SalaryInfo rows that initData builds, one for the probation period and
     * one for after confirmation.
     */
    private BaseQuickAdapter mAdapter;
    private int index = 1;
    private String ID ="";//数据的id
    /**
     * Selects the screen mode; initView and the popup menu branch on the values "1", "2", "3", "4"
     * and "6", and any other value leaves every button in its layout default state.
     */
    private String type ="";//进入类型
    /**
     * Read from the Intent only when type is "4"; for every other type it stays "", so checks on
     * it never match.
     */
    private String ApplyState = "";//申请状态
    /**
     * Read from the Intent only when type is "1" and otherwise passed on to ApproveAdd as "".
     */
    private String isSignature = "";// 是否带上签字
    private String appuserid = ""; //下一节点处理人的id
    /**
     * Carried through unchanged to ApproveAdd when the user opens the approval screen.
     */
    private String insnodeid = "";
    private String workflowid = ""; //流程id

    //下面的布局文件的变量定义
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout; //文件布局
    private ApprovalInfoView approval_layout;//审批流程布局
    private ImageView imgApprove;//审批流程右上角标识
    private ImageView upInImage;//向上图标显示
    private ImageView downInImage;//向下图标的显示
    private LinearLayout isShowView;//点击调整上下结构的布局
    private ImageView image;
    private boolean isOpen;
    /**
     * Stays null until the menu is first opened; the content touch handler sets it back to null,
     * so the next open builds a fresh window.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;//弹窗
    /**
     * Null until detail reply 1 succeeds; click handlers that read it return early while it is
     * null.
     */
    private ProposeDetailBean detailBean = null;
    /**
     * Read once when the activity is created and used for the supervise, delete and revoke URLs,
     * whereas the URL builder methods re-read the token on each call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId="";//附件id
    /**
     * Starts as an empty list, so size checks are safe before attachment reply 5 replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>(); //下载的文件集合
    /**
     * Set to true only by approval reply 6 when the workflow has no node records; once true,
     * update keeps the section permanently expanded.
     */
    private boolean isShow = false;//该标识表示审批的流程是否为空

    @Override
    protected int getLayoutId() {
        // Layout that the base class inflates and that both ButterKnife and viewHelper look up
        // views in.
        return R.layout.activity_zhongr_propose_info_detail;
    }

    /**
     * Sets up the title bar and list, reads the Intent extras, applies the visibility rules for
     * each type, and sends detail request 1 if an id was given.
     */
    @Override
    protected void initView() {
        // Must run before any @BindView field is touched below.
        ButterKnife.bind(this);
        title_tv.setText("薪资提议申请(一线)详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData enables it, so the popup cannot open while
        // detailBean is still null.
        right_bar_ll.setEnabled(false);
        //薪资工资适用期展示列表
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Turning off nested scrolling lets the enclosing page do the scrolling while this list
        // lays out its rows through FullyLinearLayoutManager.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        //获取id
        Intent intent = getIntent();
        // The launching Intent must carry extras; getString returns null for a missing key, and a
        // null type would make the type.equals checks below throw.
        ID = intent.getExtras().getString("id");
        type  = intent.getExtras().getString("type");
        appuserid =intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature  = intent.getExtras().getString("isSignature");
        }
        // Example: type "2" hides both the feedback button and the bottom bar, type "3" hides only
        // the bottom bar, and type "6" hides both and shows the menu icon.
        if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll .setVisibility(View.GONE);
        }
        else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if (type.equals("4")){
            ApplyState = intent.getExtras().getString("ApplyState");
            //判断角标显示
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if (type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        //下拉布局的变量
        isShowView  = (LinearLayout)viewHelper.getView(R.id.isShowView);
        layout_info =(LinearLayout)viewHelper.getView(R.id.layout_info);
        fileinfo_layout =(FileInfoView)viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true); //默认为true
        imgApprove=(ImageView)viewHelper.getView(R.id.imgApprove);
        upInImage =(ImageView)viewHelper.getView(R.id.upInImage);
        downInImage =(ImageView)viewHelper.getView(R.id.downInImage);
        // The two arrows switch the section between collapsed and expanded; see the downInImage
        // and upInImage cases in onClick.
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);

        //获取数据
        if(!ID.equals("")){
            // Request id 1 routes the reply to the first case of onResponse.
            getDetailData(1);
        }
        // The interview row opens the candidate's interview records, using the candidate id from
        // detailBean.
        interview_layout.setRightText("面试记录详情");
        interview_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // Ignores taps that arrive before the detail reply has set detailBean.
                if (detailBean == null) return;
                Intent intent = new Intent(ProposeApplyDetail.this,InterviewMangeRecordList.class);
                intent.putExtra("candidateID",detailBean.getCandidateID());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs only after detail reply 1 succeeds, filling every row from detailBean and starting the
     * follow-up attachment and approval requests.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this,detailBean.getPicturePath());
            // A non-empty attachment id starts request 5, whose reply fills fileList and the file
            // panel.
            if(!detailBean.getAttachId().equals("")) {
              attachId = detailBean.getAttachId();
                getAttachData();
            }
            // The approval request (6) is sent only when a workflow id came in the Intent.
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getEmplName());
            head_view_layout.setDeptText(detailBean.getEmplDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            // Maps the sort code to a label: "0", "1" and "2" each get one, and any other value
            // leaves type_layout showing its previous text.
            if (detailBean.getSortOut().equals("0")) {
                type_layout.setRightText("员工");
            } else if (detailBean.getSortOut().equals("1")) {
                type_layout.setRightText("经理");
            } else if (detailBean.getSortOut().equals("2")) {
                type_layout.setRightText("专家");
            }
            position_layout.setRightText(detailBean.getPositionName());
            dept_layout.setRightText(detailBean.getAppDepartName());
            date_layout.setRightText(detailBean.getEntryDate());
            personname_layout.setRightText(detailBean.getEmplName());
            age_layout.setRightText(detailBean.getAge());
            xueli_layout.setRightText(detailBean.getEducation());
            nian_layout.setRightText(detailBean.getWorkYears());
            syq_layout.setRightText(detailBean.getProbationPeriod());
            xulie_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            zhiji_layout.setRightText(detailBean.getPosRankName());
            zhideng_layout.setRightText(detailBean.getPosGradeName());
            school_layout.setRightText(detailBean.getGraduateSchool());
            remark_layout.setContentText(this,detailBean.getOtherExplain());
            // The title text of each row doubles as the key that convert matches on, so these
            // exact strings must stay in step with the adapter.
            List<ProposeApplyDetail.SalaryInfo> list = new ArrayList<>();
            // The probation row fills only the old_* properties, and convert reads only old_* for
            // this title.
            SalaryInfo oldSalary = new SalaryInfo();
            oldSalary.setTiele("试用期工资");
            oldSalary.setOld_BaseSalary(detailBean.getSyq_BaseSalary());//岗位工资
            oldSalary.setOld_PerforSalary(detailBean.getSyq_PerforSalary());//绩效基数
            oldSalary.setOld_PositionSalary(detailBean.getOld_PositionSalary());//岗位津贴
            oldSalary.setOld_OtherSalary(detailBean.getSyq_OtherSalary());//其他津贴
            oldSalary.setOld_ForeignLanSalary(detailBean.getOld_ForeignLanSalary());//外语津贴
            oldSalary.setOld_OverseasLanSalary(detailBean.getOld_OverseasLanSalary());//驻外津贴
            oldSalary.setOld_WarmSalary(detailBean.getOld_WarmSalary());//取暖补贴
            oldSalary.setOld_CoolDownSalary(detailBean.getOld_CoolDownSalary());//降温补贴
            oldSalary.setOld_StaySalary(detailBean.getOld_StaySalary());//住宿补贴
            oldSalary.setOld_FullAttendSalary(detailBean.getOld_FullAttendSalary());//全勤奖
            oldSalary.setOld_FoodSalary(detailBean.getOld_FoodSalary());//餐费补贴
            oldSalary.setOld_SalaryTotal(detailBean.getSyq_SalaryTotal());//合计
            oldSalary.setOld_CommunicateSalary(detailBean.getOld_CommunicateSalary());//通讯补贴
            oldSalary.setOld_BusSalary(detailBean.getOld_BusSalary());//公交补贴
            oldSalary.setOld_SalaryTotal(detailBean.getSyq_SalaryTotal());//合计
            list.add(oldSalary);

            // The row for after confirmation fills only the new_* properties, which convert reads
            // for this title.
            SalaryInfo newSalary = new SalaryInfo();
            newSalary.setTiele("转正后工资");
            newSalary.setNew_BaseSalary(detailBean.getZzh_BaseSalary());//岗位工资
            newSalary.setNew_PerforSalary(detailBean.getZzh_PerforSalary());//绩效基数
            newSalary.setNew_PositionSalary(detailBean.getNew_PositionSalary());//岗位津贴
            newSalary.setNew_OtherSalary(detailBean.getSyq_OtherSalary());//其他津贴
            newSalary.setNew_ForeignLanSalary(detailBean.getNew_ForeignLanSalary());//外语津贴
            newSalary.setNew_OverseasLanSalary(detailBean.getNew_OverseasLanSalary());//驻外津贴
            newSalary.setNew_WarmSalary(detailBean.getNew_WarmSalary());//取暖补贴
            newSalary.setNew_CoolDownSalary(detailBean.getNew_CoolDownSalary());//降温补贴
            newSalary.setNew_StaySalary(detailBean.getNew_StaySalary());//住宿补贴
            newSalary.setNew_FullAttendSalary(detailBean.getNew_FullAttendSalary());//全勤奖
            newSalary.setNew_FoodSalary(detailBean.getNew_FoodSalary());//餐费补贴
            newSalary.setNew_CommunicateSalary(detailBean.getNew_CommunicateSalary());//通讯补贴
            newSalary.setNew_BusSalary(detailBean.getNew_BusSalary());//公交补贴
            newSalary.setNew_SalaryTotal(detailBean.getZzh_SalaryTotal());//合计
            list.add(newSalary);

            // Replaces the adapter data with the two rows, so update below sees an item count of
            // two.
            mAdapter.setNewData(list);
            // With two salary rows now in the adapter, update's second branch cannot match, so it
            // changes the section only when isShow is already true.
            update();
            // Enables the corner menu now that detailBean is available to the popup buttons.
            right_bar_ll.setEnabled(true);
        }
    }

    /**获取附件信息*/
    public void getAttachData() {
        // Skips the request when netHelper.checkUrl rejects the URL; the reply arrives in
        // onResponse as request 5.
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Example: token "abc" and workflowid "w1" give approveDetial followed by
     * "?token=abc&workFlowId=w1".
     */
    protected String getApprovalUrl() {
        String token  = SPUtils.getString("token","");
        return HttpManager.approveDetial + "?token="+ token+"&workFlowId="+workflowid;
    }

    /**
     * Builds the attachment lookup URL from the stored token and the attachId set in initData.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Called from initData, supervise reply 2, the EventBus handler and onResume, so the approval
     * panel can be refreshed several times while the page is open.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    /**
     * Returns the file list inside the FIleMsgBean JSON; case 5 casts the result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FIleMsgBean.class).getFilelist();
    }

    /**
     * Parses the approval reply into an ApprovalDetailsBean, which case 6 reads for the state,
     * elapsed time and node list.
     */
    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean msg = (ApprovalDetailsBean) GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return msg;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();//左边返回键
                break;
            case R.id.right_bar_ll: //右边角标的设置
                // The menu opens for type "6" or for ApplyState "2", "4", "5" or "6"; because
                // ApplyState is "" unless type is "4", all other types never open it.
                if (type.equals("6")){
                    getPopupWindow();
                }else if (ApplyState.equals("4") || ApplyState.equals("2") ||ApplyState.equals("5") ||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;
            case R.id.work_look_evaluate_btn:
                // Opens the approval detail screen for the current workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn://督办或审批
                // In type "4" this button supervises through request 2; every other type opens
                // ApproveAdd with request code 210, which onActivityResult handles.
                if (type.equals("4")){
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid), getParameter(), null);
                }else{
                    Intent intent = new Intent(ProposeApplyDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            case R.id.downInImage:
                //向下点击图标的实现
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                remark_layout.setBackgroup(ProposeApplyDetail.this,"null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                // Margin and remark background are switched together with the arrows so the
                // expanded and collapsed looks stay consistent.
                approval_layout.setMarginTop(false);
                break;
            case R.id.upInImage:
                //向上点击图标的实现
                isShowView.setVisibility(View.GONE);
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(ProposeApplyDetail.this,"top");
                approval_layout.setMarginTop(true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success this screen passes RESULT_OK to its own caller and closes, so the caller sees
        // that the request changed.
        if (requestCode == 210 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /*下载文件操作的实现*/
    private void lookAttach() {
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        // Reads the attachment id from detailBean, so it does nothing until the detail has arrived.
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * 获取详情数据
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap();
        String token = SPUtils.getString("token", "");
        map.put("token", token);
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getRecruitSalaryProposalDetail, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1: //1.获取详情数据
                // Code 200 is success; 103 means the login has expired, so every activity is
                // closed and the login screen opened; any other code shows the message and closes
                // this page.
                if (response.getCode() == 200) {
                    response.getData();
                    detailBean = response.getJsonToEntityClass(ProposeDetailBean.class,response);
                    initData();
                } else if (response.getCode() == 103) {//身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // After a successful supervise the approval panel is reloaded so its state icon
            // reflects the change.
            case 2: //督办
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    getApprovalData();
                } else if (response.getCode() == 103) {//身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                // On success this reports RESULT_OK to the caller and closes, like a successful
                // delete or revoke.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//身份过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            // Delete and revoke both arrive here; on failure isNotTwohundred runs first, and code
            // 103 then also sends the user to login.
            case 4: //删除或撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            // Replaces fileList with the parsed attachments, fills the file panel, and re-runs
            // update because the file count changed.
            case 5: //获取附件信息列表
                if (response.getCode() == 200) {
                    String data = response.getData();
                    fileList = (List<FileMsg>) parseList(data);
                    fileinfo_layout.setAdapter(fileList);
                     update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            // Shows the approval panel with a state icon, the elapsed time and the node records.
            case 6: //获取审批流程列表
                if (response.getCode() == 200) {
                    ApprovalDetailsBean appBean =parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int flag ;
                    // An empty state maps to 6, so it shows the same icon as a withdrawn request;
                    // example: "4" parses to 4 and shows approve_4, and a non-numeric state would
                    // make parseInt throw.
                    if(appBean.getApplyState().equals("")){
                        flag=6;
                    }else{
                        flag= Integer.parseInt(appBean.getApplyState());
                    }
                    // Only states 2 to 6 set an icon; any other number leaves imgApprove with its
                    // current image.
                    switch (flag){
                        case 3: //处理中
                            imgApprove.setImageResource(R.mipmap.approve_3);
                            break;
                        case 4://已通过
                            imgApprove.setImageResource(R.mipmap.approve_4);
                            break;
                        case 5: //已拒绝
                            imgApprove.setImageResource(R.mipmap.approve_5);
                            break;
                        case 6://已撤回
                            imgApprove.setImageResource(R.mipmap.approve_6);
                            break;
                        case 2://已督办
                            imgApprove.setImageResource(R.mipmap.approve_2);
                            break;
                    }
                    approval_layout.setElapsedTime(appBean.getElapsedTime());
                    approval_layout.setAdapter(appBean.getNodeRecordlist());
                    // With no node records there is nothing to collapse under, so isShow is set,
                    // the section is forced open, and both arrows are hidden.
                    if(appBean.getNodeRecordlist().size()==0){
                        isShow=true;
                        isShowView.setVisibility(View.VISIBLE);
                        layout_info.setVisibility(View.VISIBLE);
                        if(fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {//身份过期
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

    @Subscribe
    public void getEventBus(UpdateInfo bean) {
        if (bean.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Forces the collapsible section open in one of two cases; otherwise the arrows keep control
     * of it.
     */
    public void update(){
        //isShow 为true 表示没有审批流程；否则在没有薪资数据和附件时也都显示
        if(isShow){
            //显示布局显示
            isShowView.setVisibility(View.VISIBLE);
            layout_info.setVisibility(View.VISIBLE);
            if(fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(ProposeApplyDetail.this,"null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }else{
            // The second case applies only when there are no salary rows and no files; after
            // initData has run, the adapter holds two rows, so this branch does not match.
            if(mAdapter.getItemCount()==0&&fileList.size()==0){
                isShowView.setVisibility(View.VISIBLE);
                layout_info.setVisibility(View.VISIBLE);
                if(fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                remark_layout.setBackgroup(ProposeApplyDetail.this,"null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(SPUtils.getString("token",""))){
            // On first start, both onResume and initData can send request 6, so reply 6 may be
            // handled twice.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
        }
    }

    /**
     * Supplies the body argument for every getOrPostRequest call in this class, and that argument
     * is null.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    //弹窗的操作的实现
    private void getPopupWindow(){
        if(popupWindow != null){
            // The x offset lines up the popup's right edge with the bar's right edge; example: a
            // bar width of 120 and a content width of 300 give an offset of -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        }else{
            initPopupWindow();
        }
    }

    /**
     * Inflates the menu and relabels or hides its seven buttons by type and ApplyState. It wires
     * the three buttons that can still be visible and shows the window.
     */
    protected void initPopupWindow(){
        //获取弹窗布局的视图
        View popipWindow_view;
        popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // 创建PopupWindow实例,宽高自适应
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //点击其他地方消失
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the content dismisses the menu and clears the field; returning false
                // leaves the touch unconsumed.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup layout supplies seven buttons; the branches below relabel or hide them per
        // state.
        Button feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button detail = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // Type "6" keeps only the second button, relabeled as delete, and its handler deletes by
        // record id.
        if (type.equals("6")){
            feedback.setVisibility(View.GONE);//反馈
            edit.setText("删除");//编辑
            change.setVisibility(View.GONE);
            publish.setVisibility(View.GONE);
            updateState.setVisibility(View.GONE);
            detail.setVisibility(View.GONE);
            feedbackdetail.setVisibility(View.GONE);
        }else{
            // Example: state "4" shows edit, revoke and delete, state "5" shows only delete, and
            // state "6" shows edit and delete.
            if (ApplyState.equals("2")){
                feedback.setVisibility(View.GONE);//反馈
                edit.setText("撤销");//编辑
                change.setVisibility(View.GONE);
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("4")){
                feedback.setText("编辑");//反馈
                edit.setText("撤销");//编辑
                change.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("5")){
                feedback.setVisibility(View.GONE);//反馈
                edit.setVisibility(View.GONE);//编辑
                change.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            }else if (ApplyState.equals("6")){
                feedback.setText("编辑");//反馈
                edit.setVisibility(View.GONE);//编辑
                change.setText("删除");
                publish.setVisibility(View.GONE);
                updateState.setVisibility(View.GONE);
                detail.setVisibility(View.GONE);
                feedbackdetail.setVisibility(View.GONE);
            }
        }
        // Edit sets the global BaseApplication.isEditData flag before opening ProposeAddEdit with
        // detailBean under request code 210, so a successful save closes this page through
        // onActivityResult.
        feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                BaseApplication.isEditData=true;
                Intent intent2 = new Intent(ProposeApplyDetail.this, ProposeAddEdit.class);
                intent2.putExtra("editData", detailBean);
                startActivityForResult(intent2, 210);
            }
        });
        // Type "6" deletes by record id (getUrl3); other types revoke by workflow id (getUrl2);
        // both send request 4 only after the dialog is confirmed.
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除或撤销
                if (type.equals("6")){
                    dialog2 = UsualDialogger.Builder(ProposeApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)

                            )
                            .setOnCancelClickListener("取消", view2 ->{})
                            .build()
                            .shown();
                }else{
                    dialog2 = UsualDialogger.Builder(ProposeApplyDetail.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid), getParameter(), null)
                            )
                            .setOnCancelClickListener("取消", view2 ->{
                            })
                            .build()
                            .shown();
                }
            }
        });
        // Always deletes by record id through request 4 after confirmation, in whatever state the
        // button is visible.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ProposeApplyDetail.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view1 -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID), getParameter(), null)

                        )
                        .setOnCancelClickListener("取消", view2 ->{
                        })
                        .build()
                        .shown();
            }
        });
        // Shows the newly built window with the same right-aligned offset used when it is reused.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }

    /**
     * Renders each SalaryInfo row in item_old_new_layout, picking the labels and the old_* or
     * new_* values by the row's title text.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ProposeApplyDetail.SalaryInfo, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_old_new_layout);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ProposeApplyDetail.SalaryInfo item) {
            //初始化各项布局
            TextViewItemGroup title_tv = (TextViewItemGroup) helper.getView(R.id.title_tv);
            title_tv.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) helper.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) helper.getView(R.id.two_layout);
            TextViewDetailItemGroup three_layout = (TextViewDetailItemGroup) helper.getView(R.id.three_layout);
            TextViewDetailItemGroup fore_layout = (TextViewDetailItemGroup) helper.getView(R.id.fore_layout);
            TextViewDetailItemGroup five_layout = (TextViewDetailItemGroup) helper.getView(R.id.five_layout);
            TextViewDetailItemGroup six_layout = (TextViewDetailItemGroup) helper.getView(R.id.six_layout);
            //添加布局的变量
            TextViewDetailItemGroup seven_layout = (TextViewDetailItemGroup) helper.getView(R.id.seven_layout);
            TextViewDetailItemGroup eight_layout = (TextViewDetailItemGroup) helper.getView(R.id.eight_layout);
            TextViewDetailItemGroup nine_layout = (TextViewDetailItemGroup) helper.getView(R.id.nine_layout);
            TextViewDetailItemGroup ten_layout = (TextViewDetailItemGroup) helper.getView(R.id.ten_layout);
            TextViewDetailItemGroup one1_layout = (TextViewDetailItemGroup) helper.getView(R.id.one1_layout);
            TextViewDetailItemGroup two1_layout = (TextViewDetailItemGroup) helper.getView(R.id.two1_layout);
            TextViewDetailItemGroup three1_layout = (TextViewDetailItemGroup) helper.getView(R.id.three1_layout);
            TextViewDetailItemGroup three2_layout = (TextViewDetailItemGroup) helper.getView(R.id.three2_layout);
            TextViewDetailItemGroup three3_layout = (TextViewDetailItemGroup) helper.getView(R.id.three3_layout);
            TextViewDetailItemGroup three4_layout = (TextViewDetailItemGroup) helper.getView(R.id.three4_layout);
            TextViewDetailItemGroup fore1_layout = (TextViewDetailItemGroup) helper.getView(R.id.fore1_layout);
            // These two rows are always hidden, whichever title the item carries.
            three1_layout.setVisibility(View.GONE);
            fore1_layout.setVisibility(View.GONE);
            title_tv.setTitleText(item.getTiele());
            // The probation title pairs the probation labels with old_* values, and the title for
            // after confirmation pairs its labels with new_* values.
            if (item.getTiele().equals("试用期工资")) {
                one_layout.setLeftText("岗位工资(试用)：");
                two_layout.setLeftText("绩效基数(试用)：");
                three_layout.setLeftText("住宿补贴(试用)：");
                fore_layout.setLeftText("降温补贴(试用)：");
                five_layout.setLeftText("取暖补贴(试用)：");
                six_layout.setLeftText("全勤奖(试用)：");
                seven_layout.setLeftText("餐费补贴(试用)：");
                eight_layout.setLeftText("其他津贴(试用)：");
                nine_layout.setLeftText("岗位津贴(试用)：");
                ten_layout.setLeftText("外语津贴(试用)：");
                one1_layout.setLeftText("驻外津贴(试用)：");
                two1_layout.setLeftText("公车补贴(试用)：");
                three2_layout.setLeftText("通讯补贴(试用)：");
                three3_layout.setLeftText("加班费基数(试用)：");
                three4_layout.setLeftText("合计(试用)：");
                one_layout.setRightText(item.getOld_BaseSalary());
                two_layout.setRightText(item.getOld_PerforSalary());
                three_layout.setRightText(item.getOld_StaySalary());
                fore_layout.setRightText(item.getOld_CoolDownSalary());
                five_layout.setRightText(item.getOld_WarmSalary());
                six_layout.setRightText(item.getOld_FullAttendSalary());
                seven_layout.setRightText(item.getOld_FoodSalary());
                eight_layout.setRightText(item.getOld_OtherSalary());
                nine_layout.setRightText(item.getOld_PositionSalary());
                ten_layout.setRightText(item.getOld_ForeignLanSalary());
                one1_layout.setRightText(item.getOld_OverseasLanSalary());
                two1_layout.setRightText(item.getOld_BusSalary());
                three2_layout.setRightText(item.getOld_CommunicateSalary());
                three3_layout.setRightText(item.getOld_OvertimePayBase());
                three4_layout.setRightText(item.getOld_SalaryTotal());
            } else if (item.getTiele().equals("转正后工资")) {
                one_layout.setLeftText("岗位工资(转正)：");
                two_layout.setLeftText("绩效基数(转正)：");
                three_layout.setLeftText("住宿补贴(转正)：");
                fore_layout.setLeftText("降温补贴(转正)：");
                five_layout.setLeftText("取暖补贴(转正)：");
                six_layout.setLeftText("全勤奖(转正)：");
                seven_layout.setLeftText("餐费补贴(转正)：");
                eight_layout.setLeftText("其他津贴(转正)：");
                nine_layout.setLeftText("岗位津贴(转正)：");
                ten_layout.setLeftText("外语津贴(转正)：");
                one1_layout.setLeftText("驻外津贴(转正)：");
                two1_layout.setLeftText("公车补贴(转正)：");
                three2_layout.setLeftText("通讯补贴(转正)：");
                three3_layout.setLeftText("加班费基数(转正)：");
                three4_layout.setLeftText("合计(转正)：");
                one_layout.setRightText(item.getNew_BaseSalary());
                two_layout.setRightText(item.getNew_PerforSalary());
                three_layout.setRightText(item.getNew_StaySalary());
                fore_layout.setRightText(item.getNew_CoolDownSalary());
                five_layout.setRightText(item.getNew_WarmSalary());
                six_layout.setRightText(item.getNew_FullAttendSalary());
                seven_layout.setRightText(item.getNew_FoodSalary());
                eight_layout.setRightText(item.getNew_OtherSalary());
                nine_layout.setRightText(item.getNew_PositionSalary());
                ten_layout.setRightText(item.getNew_ForeignLanSalary());
                one1_layout.setRightText(item.getNew_OverseasLanSalary());
                two1_layout.setRightText(item.getNew_BusSalary());
                three2_layout.setRightText(item.getNew_CommunicateSalary());
                three3_layout.setRightText(item.getNew_OvertimePayBase());
                three4_layout.setRightText(item.getNew_SalaryTotal());
            }
        }
    }

    /**
     * Holds one display row of salary figures as strings. initData fills only the old_* half for
     * the probation row and only the new_* half for the row after confirmation, and tiele marks
     * which half applies.
     */
    public class SalaryInfo {

        public String old_BaseSalary;
        public String old_PerforSalary;
        public String old_WelfareSalary;
        public String old_YearSalary;
        public String old_OtherSalary;
        public String old_OverseasLanSalary;
        public String old_PositionSalary;
        public String old_FullAttendSalary;
        public String old_FoodSalary;
        public String old_ForeignLanSalary;
        public String old_CoolDownSalary;
        public String old_PartTimeJobSalary;
        public String old_WarmSalary;
        public String old_SalaryCode;
        /**
         * These three old_* fields are private, unlike their neighbours, so they can be reached
         * only through their getters and setters.
         */
        private String old_OvertimePayBase;
        private String old_CommunicateSalary;
        private String old_BusSalary;
        public String old_StaySalary;
        public String old_SalaryTotal;

        public String getOld_CommunicateSalary() {
            return old_CommunicateSalary;
        }

        public void setOld_CommunicateSalary(String old_CommunicateSalary) {
            this.old_CommunicateSalary = old_CommunicateSalary;
        }

        public String getOld_OvertimePayBase() {
            return old_OvertimePayBase;
        }

        public void setOld_OvertimePayBase(String old_OvertimePayBase) {
            this.old_OvertimePayBase = old_OvertimePayBase;
        }

        public String getOld_BusSalary() {
            return old_BusSalary;
        }

        public void setOld_BusSalary(String old_BusSalary) {
            this.old_BusSalary = old_BusSalary;
        }

        public String getNew_BusSalary() {
            return new_BusSalary;
        }

        public void setNew_BusSalary(String new_BusSalary) {
            this.new_BusSalary = new_BusSalary;
        }

        public String getNew_OvertimePayBase() {
            return new_OvertimePayBase;
        }

        public void setNew_OvertimePayBase(String new_OvertimePayBase) {
            this.new_OvertimePayBase = new_OvertimePayBase;
        }

        public String getNew_CommunicateSalary() {
            return new_CommunicateSalary;
        }

        public void setNew_CommunicateSalary(String new_CommunicateSalary) {
            this.new_CommunicateSalary = new_CommunicateSalary;
        }

        /**
         * The private new_* counterparts of the three fields above, read by convert through their
         * getters.
         */
        private String new_OvertimePayBase;
        private String new_CommunicateSalary;
        private String new_BusSalary;

        public String getOld_BaseSalary() {
            return old_BaseSalary;
        }

        public void setOld_BaseSalary(String old_BaseSalary) {
            this.old_BaseSalary = old_BaseSalary;
        }

        public String getOld_PerforSalary() {
            return old_PerforSalary;
        }

        public void setOld_PerforSalary(String old_PerforSalary) {
            this.old_PerforSalary = old_PerforSalary;
        }

        public String getOld_YearSalary() {
            return old_YearSalary;
        }

        public void setOld_YearSalary(String old_YearSalary) {
            this.old_YearSalary = old_YearSalary;
        }

        public String getOld_SalaryTotal() {
            return old_SalaryTotal;
        }

        public void setOld_SalaryTotal(String old_SalaryTotal) {
            this.old_SalaryTotal = old_SalaryTotal;
        }

        public String getOld_WelfareSalary() {
            return old_WelfareSalary;
        }

        public void setOld_WelfareSalary(String old_WelfareSalary) {
            this.old_WelfareSalary = old_WelfareSalary;
        }

        public String getOld_OtherSalary() {
            return old_OtherSalary;
        }

        public void setOld_OtherSalary(String old_OtherSalary) {
            this.old_OtherSalary = old_OtherSalary;
        }

        public String getOld_OverseasLanSalary() {
            return old_OverseasLanSalary;
        }

        public void setOld_OverseasLanSalary(String old_OverseasLanSalary) {
            this.old_OverseasLanSalary = old_OverseasLanSalary;
        }

        public String getOld_PositionSalary() {
            return old_PositionSalary;
        }

        public void setOld_PositionSalary(String old_PositionSalary) {
            this.old_PositionSalary = old_PositionSalary;
        }

        public String getOld_FullAttendSalary() {
            return old_FullAttendSalary;
        }

        public void setOld_FullAttendSalary(String old_FullAttendSalary) {
            this.old_FullAttendSalary = old_FullAttendSalary;
        }

        public String getOld_FoodSalary() {
            return old_FoodSalary;
        }

        public void setOld_FoodSalary(String old_FoodSalary) {
            this.old_FoodSalary = old_FoodSalary;
        }

        public String getOld_ForeignLanSalary() {
            return old_ForeignLanSalary;
        }

        public void setOld_ForeignLanSalary(String old_ForeignLanSalary) {
            this.old_ForeignLanSalary = old_ForeignLanSalary;
        }

        public String getOld_CoolDownSalary() {
            return old_CoolDownSalary;
        }

        public void setOld_CoolDownSalary(String old_CoolDownSalary) {
            this.old_CoolDownSalary = old_CoolDownSalary;
        }

        public String getOld_PartTimeJobSalary() {
            return old_PartTimeJobSalary;
        }

        public void setOld_PartTimeJobSalary(String old_PartTimeJobSalary) {
            this.old_PartTimeJobSalary = old_PartTimeJobSalary;
        }

        public String getOld_WarmSalary() {
            return old_WarmSalary;
        }

        public void setOld_WarmSalary(String old_WarmSalary) {
            this.old_WarmSalary = old_WarmSalary;
        }

        public String getOld_SalaryCode() {
            return old_SalaryCode;
        }

        public void setOld_SalaryCode(String old_SalaryCode) {
            this.old_SalaryCode = old_SalaryCode;
        }

        public String getOld_StaySalary() {
            return old_StaySalary;
        }

        public void setOld_StaySalary(String old_StaySalary) {
            this.old_StaySalary = old_StaySalary;
        }

        public String getNew_WelfareSalary() {
            return new_WelfareSalary;
        }

        public void setNew_WelfareSalary(String new_WelfareSalary) {
            this.new_WelfareSalary = new_WelfareSalary;
        }

        public String getNew_SalaryTotal() {
            return new_SalaryTotal;
        }

        public void setNew_SalaryTotal(String new_SalaryTotal) {
            this.new_SalaryTotal = new_SalaryTotal;
        }

        public String getNew_PerforSalary() {
            return new_PerforSalary;
        }

        public void setNew_PerforSalary(String new_PerforSalary) {
            this.new_PerforSalary = new_PerforSalary;
        }
        public String getNew_BaseSalary() {
            return new_BaseSalary;
        }

        public void setNew_BaseSalary(String new_BaseSalary) {
            this.new_BaseSalary = new_BaseSalary;
        }

        public String getNew_OtherSalary() {
            return new_OtherSalary;
        }

        public void setNew_OtherSalary(String new_OtherSalary) {
            this.new_OtherSalary = new_OtherSalary;
        }

        public String getNew_YearSalary() {
            return new_YearSalary;
        }

        public void setNew_YearSalary(String new_YearSalary) {
            this.new_YearSalary = new_YearSalary;
        }

        public String getNew_OverseasLanSalary() {
            return new_OverseasLanSalary;
        }

        public void setNew_OverseasLanSalary(String new_OverseasLanSalary) {
            this.new_OverseasLanSalary = new_OverseasLanSalary;
        }

        public String getNew_PositionSalary() {
            return new_PositionSalary;
        }

        public void setNew_PositionSalary(String new_PositionSalary) {
            this.new_PositionSalary = new_PositionSalary;
        }

        public String getNew_FullAttendSalary() {
            return new_FullAttendSalary;
        }

        public void setNew_FullAttendSalary(String new_FullAttendSalary) {
            this.new_FullAttendSalary = new_FullAttendSalary;
        }

        public String getNew_FoodSalary() {
            return new_FoodSalary;
        }

        public void setNew_FoodSalary(String new_FoodSalary) {
            this.new_FoodSalary = new_FoodSalary;
        }

        public String getNew_ForeignLanSalary() {
            return new_ForeignLanSalary;
        }

        public void setNew_ForeignLanSalary(String new_ForeignLanSalary) {
            this.new_ForeignLanSalary = new_ForeignLanSalary;
        }

        public String getNew_CoolDownSalary() {
            return new_CoolDownSalary;
        }

        public void setNew_CoolDownSalary(String new_CoolDownSalary) {
            this.new_CoolDownSalary = new_CoolDownSalary;
        }

        public String getNew_PartTimeJobSalary() {
            return new_PartTimeJobSalary;
        }

        public void setNew_PartTimeJobSalary(String new_PartTimeJobSalary) {
            this.new_PartTimeJobSalary = new_PartTimeJobSalary;
        }

        public String getNew_WarmSalary() {
            return new_WarmSalary;
        }

        public void setNew_WarmSalary(String new_WarmSalary) {
            this.new_WarmSalary = new_WarmSalary;
        }

        public String getNew_SalaryCode() {
            return new_SalaryCode;
        }

        public void setNew_SalaryCode(String new_SalaryCode) {
            this.new_SalaryCode = new_SalaryCode;
        }

        public String getNew_StaySalary() {
            return new_StaySalary;
        }

        public void setNew_StaySalary(String new_StaySalary) {
            this.new_StaySalary = new_StaySalary;
        }

        public String new_BaseSalary;
        public String new_PerforSalary;
        public String new_WelfareSalary;
        public String new_YearSalary;
        public String new_OtherSalary;
        public String new_OverseasLanSalary;
        public String new_PositionSalary;
        public String new_FullAttendSalary;
        public String new_FoodSalary;
        public String new_ForeignLanSalary;
        public String new_CoolDownSalary;
        public String new_PartTimeJobSalary;
        public String new_WarmSalary;
        public String new_SalaryCode;
        public String new_StaySalary;
        public String new_SalaryTotal;
        /**
         * Row title; convert compares it with two exact strings to decide which half of the row to
         * display.
         */
        public String tiele;

        public String getTiele() {
            return tiele;
        }

        public void setTiele(String tiele) {
            this.tiele = tiele;
        }

        public String getMoneryOne() {
            return moneryOne;
        }

        public void setMoneryOne(String moneryOne) {
            this.moneryOne = moneryOne;
        }

        public String getMoneryTwo() {
            return moneryTwo;
        }

        public void setMoneryTwo(String moneryTwo) {
            this.moneryTwo = moneryTwo;
        }

        public String getMoneryThree() {
            return moneryThree;
        }

        public void setMoneryThree(String moneryThree) {
            this.moneryThree = moneryThree;
        }

        public String getMoneryFore() {
            return moneryFore;
        }

        public void setMoneryFore(String moneryFore) {
            this.moneryFore = moneryFore;
        }

        public String getMoneryFive() {
            return moneryFive;
        }

        public void setMoneryFive(String moneryFive) {
            this.moneryFive = moneryFive;
        }

        public String getMoneryTol() {
            return moneryTol;
        }

        public void setMoneryTol(String moneryTol) {
            this.moneryTol = moneryTol;
        }

        public String moneryOne;
        public String moneryTwo;
        public String moneryThree;
        public String moneryFore;
        public String moneryFive;
        public String moneryTol;
    }
}
