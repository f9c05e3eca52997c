/*
 * Shows one cross-company employee transfer request and lets the user act on it in ways that
 * depend on the launch extras. initView reads the intent, decides which buttons show, then starts
 * the detail request (flag 1) and, when a workflow id was passed, the approval-history request
 * (flag 6). Every answer comes back through onResponse, keyed by that flag. A successful detail
 * load runs initData, which fills the header, builds a before/after list and may start an
 * attachment request (flag 5). The feedback button and the popup menu send the supervise (2),
 * revoke (3) and delete (4) requests, and type, ApplyState, workflowid, ID and fileList are shared
 * by all these steps.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.Schedule;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.OA.workForm.Empl_Company_transfer;
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.model.bean.hr.performance.PerforCheckInfoWaitList;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on BaseActivity for viewHelper lookups, netHelper requests and the onResponse/onError
 * callbacks, and handles its own bar, button and expand/collapse clicks through onClick.
 */
public class ApproveEmplCompanyTransfer extends BaseActivity implements View.OnClickListener {
    /**
     * These seven package-private fields are filled by the generated ViewBinder when
     * ButterKnife.bind runs, and cleared again when it unbinds.
     */
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup idCard_layout;
    TextViewDetailItemGroup phone_layout;
    TextViewDetailItemGroup data_layout;
    TextViewContentDetailItemGroup remark_layout;
    RecyclerView mRecyclerView;
    /**
     * ID identifies the apply form and goes into the detail and delete URLs.
     */
    private String ID = "";
    private String type = "";
    /**
     * ApplyState is read from the intent only when type is "4"; otherwise it keeps this empty
     * default, so the ApplyState checks in onClick and initPopupWindow match nothing and calling
     * equals on it cannot fail.
     */
    private String ApplyState = "";
    /**
     * isSignature is read only for type "1" and is merely forwarded to ApproveAdd.
     */
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PerforCheckInfoWaitList perforCheckInfoWaitList = null;
    /**
     * Stays null until the flag-1 response succeeds, and initData does nothing while it is null.
     */
    private Empl_Company_transfer empl_Company_transfer = null;
    private Schedule schedule = null;
    private WorkFlowApproveLeave workFlowApproveLeave = null;

    private TextView right_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private Button work_plan_feedback_btn;
    private Button work_look_evaluate_btn;
    private TextView name_tv;
    private TextView x_CompanyName_tv;
    private TextViewDetailItemGroup xdept_tv;
    private TextViewDetailItemGroup dpos_tv;
    private TextView isself_eval_data_tv;
    private LinearLayout isself_eval_ll;
    private TextView isself_eval_tv;
    private ImageView isself_iv;
    private TextView reamrk_text_tv_date;
    private TextView reamrk_text_tv;
    private LinearLayout head_five_double_ll;
    private TextView perfor_startTime_tv;
    private TextView perfor_endTime_tv;
    private TextView eval_data_tv;
    private LinearLayout eval_ll;
    private TextView eval_tv;
    private ImageView eval_iv;
    private TextView AB_text_tv;
    private TextView AB_text_tv_date;
    private TextViewDetailItemGroup x_zhideng;
    private TextViewDetailItemGroup x_zhiji;
    private TextViewDetailItemGroup x_zhilei;
    private TextViewDetailItemGroup x_xulie;
    private TextView perforinfo_title_tv;
    private TextView name_tv_data;
    private TextView perfor_sirnumber_tv_data;
    private TextView perfor_perNum_tv;
    private TextView perfor_checkName_tv;
    private TextView perfor_sendName_tv;
    private TextView perfor_aim_tv;
    private TextView perfor_tempName_tv;
    private TextView perfor_isSelf_tv;
    private TextView perfor_typeName_tv;
    private TextView perfor_text_tv;
    private LinearLayout three_list_ll;
    private LinearLayout button_ll;
    private ImageView button_menu;
    private LinearLayout layout_info;
    private LinearLayout layout_details;
    private LinearLayout isShowView;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private TextView perfor_checkName_tv_data;
    private TextView perfor_aim_tv_data;
    private TextView perfor_ApproveTime_tv_data;
    private TextView perfor_text_data_tv;
    private TextView perfor_perNum_tv_data;
    private TextView perfor_isSelf_tv_data;
    private TextView perfor_typeName_tv_data;
    private TextView perfor_tempName_tv_data;
    private TextView perfor_sendName_tv_data;
    private TextViewDetailItemGroup ddept_tv;
    private TextViewDetailItemGroup dduty_tv;
    private LinearLayout common_detail_one_ll;
    private TextView common_detail_one_tv;
    private TextView common_detail_one_left_tv;
    private ImageView common_detail_one_iv;
    private LinearLayout common_detail_two_ll;
    private TextView common_detail_two_tv;
    private TextView common_detail_two_left_tv;
    private LinearLayout common_detail_three_ll;
    private TextView common_detail_three_tv;
    private TextView common_detail_three_left_tv;
    private LinearLayout common_detail_four_ll;
    private TextView common_detail_four_tv;
    private TextView common_detail_four_left_tv;
    private LinearLayout common_detail_five_ll;
    private ImageView common_detail_five_iv;
    private TextView common_detail_five_tv;
    private TextView common_detail_five_left_tv;
    private ImageView common_detail_four_iv;
    private ImageView common_detail_three_iv;
    private ImageView common_detail_two_iv;
    private TextView common_detail_muit_icon_title_tv;
    private LinearLayout common_detail_six_ll;
    private TextView common_detail_six_tv;
    private TextView common_detail_six_left_tv;
    private ImageView common_detail_six_iv;
    private LinearLayout common_detail_seven_ll;
    private TextView common_detail_seven_tv;
    private TextView common_detail_seven_left_tv;
    private ImageView common_detail_seven_iv;
    private LinearLayout common_detail_eight_ll;
    private TextView common_detail_eight_tv;
    private TextView common_detail_eight_left_tv;
    private ImageView common_detail_eight_iv;
    private LinearLayout common_detail_nine_ll;
    private TextView common_detail_nine_tv;
    private TextView common_detail_nine_left_tv;
    private ImageView common_detail_nine_iv;
    private LinearLayout common_detail_ten_ll;
    private TextView common_detail_ten_tv;
    private ImageView common_detail_ten_iv;
    private LinearLayout common_detail_eleven_ll;
    private TextView common_detail_eleven_tv;
    private TextView common_detail_eleven_left_tv;
    private ImageView common_detail_eleven_iv;
    private TextView common_detail_Onet_tv;
    private TextView common_detail_Onet_left_tv;
    private LinearLayout common_detail_Onet_ll;
    private TextView common_detail_Oneo_tv;
    private TextView common_detail_Oneo_left_tv;
    private LinearLayout common_detail_Oneo_ll;
    private TextViewDetailItemGroup xpos_tv;
    private TextViewDetailItemGroup xduty_tv;
    /**
     * Created in initView as a CompanyYearDetail_WK_Adapter and filled with the two ChangeBean
     * rows by initData.
     */
    private BaseQuickAdapter mAdapter;
    private LinearLayout head_two_ll;
    private LinearLayout head_four_double_ll;
    private ImageView head_iv;
    private TextViewDetailItemGroup d_zhiji;
    private TextViewDetailItemGroup d_zhideng;
    private TextViewDetailItemGroup d_zhilei;
    private TextViewDetailItemGroup d_xulie;
    private TextViewDetailItemGroup time_tv;
    private ImageView rate_iv;
    /**
     * Not referenced anywhere in this class.
     */
    private boolean isOpen;
    private int index = 0;
    /**
     * Built lazily by initPopupWindow and reused by getPopupWindow; the touch listener sets it
     * back to null when it dismisses the popup, so the next open builds a fresh one.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    /**
     * Taken from the loaded detail and read by getAttachUrl when the flag-5 request is built.
     */
    private String attachId="";
    /**
     * Starts as an empty list so the size checks in onClick, update and the flag-6 branch work
     * before any attachments arrive; the flag-5 response replaces it.
     */
    private List<FileMsg> fileList= new ArrayList<>();
    private ImageView image;
    private ImageView imgApprove;
    private ImageView upInImage;
    private ImageView downInImage;
    /**
     * Set when the approval history comes back empty. update() uses it to reapply the expanded
     * layout once attachments load, because the history and attachment responses can arrive in
     * either order.
     */
    private boolean isShow =false;
    /**
     * Read once when the activity is constructed and used by getUrl, getUrl1 and getUrl2;
     * getApprovalUrl, getAttachUrl, getUrl3 and onResume read the token again at the time they
     * run.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Wires the views, reads the launch extras and starts loading. ButterKnife.bind has to come
     * first, because mRecyclerView is only set by the generated binder and is used a few lines
     * further down.
     */
    protected void initView() {
        ButterKnife.bind(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("");
        button_ll = (LinearLayout) viewHelper.getView(R.id.button_ll);
        button_menu = (ImageView) viewHelper.getView(R.id.button_menu);
        work_plan_feedback_btn = (Button) viewHelper.getView(R.id.work_plan_feedback_btn);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn = (Button) viewHelper.getView(R.id.work_look_evaluate_btn);
        work_look_evaluate_btn.setOnClickListener(this);
        // Turning nested scrolling off keeps the recycler view from scrolling on its own, and the
        // adapter is empty until initData supplies its rows.
        mAdapter = new CompanyYearDetail_WK_Adapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        // All five extras are read without checking for null.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // formtype arrives as a String and is parsed to an int; only 21 and 119 change the title
        // text, and any other number leaves the title from the layout as it is.
        if (intent.hasExtra("formtype")){
            int formtype = Integer.parseInt(intent.getExtras().getString("formtype"));
            if (formtype == 21){
                title_tv.setText("员工异动申请详情");
            }else if(formtype==119){
                title_tv.setText("跨公司员工调动申请详情");
            }
        }

        // isSignature is only meaningful for type "1", where it is later passed to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // The launch type decides the buttons. "2" hides the feedback button and the button bar.
        // "3" hides only the bar. "4" defers to ApplyState. "6" hides both and shows the menu
        // icon. Any other type keeps the layout defaults. For example, type "4" with ApplyState
        // "2" relabels the feedback button, and onClick then sends the supervise request.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            // ApplyState "2" keeps the feedback button but relabels it, "4", "5" and "6" show the
            // menu icon and hide the buttons, and "3" hides the buttons without showing the menu.
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        // The initial state is collapsed: the info layout is not made visible here, only the down
        // arrow shows, and the approval view keeps its top margin until the user expands.
        approval_layout.setMarginTop(true);
        downInImage.setVisibility(View.VISIBLE);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Both requests are asynchronous, so the flag-1 and flag-6 responses may arrive in either
        // order; the code that depends on both copes with this through isShow and update().
        getData();
        if (!TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }
    /**
     * Copies the loaded detail into the header widgets and builds the two-row before/after list.
     * It runs only from the flag-1 success branch, and it returns without effect while
     * empl_Company_transfer is null.
     */
    public void initData(){
        if (empl_Company_transfer != null){
            head_view_layout.setNameText(empl_Company_transfer.getEmployeeName());
            head_view_layout.setDeptText(empl_Company_transfer.getEmployeeNO());
            time_layout.setRightText(empl_Company_transfer.getCreateTime());
            idCard_layout.setRightText(empl_Company_transfer.getIDCard());
            phone_layout.setRightText(empl_Company_transfer.getPhone());
            data_layout.setRightText(empl_Company_transfer.getD_Time());
            // A non-empty attachment id starts the flag-5 request; with an empty id, fileList
            // stays empty and the file view is never shown.
            if (!empl_Company_transfer.getAttachId().equals("")){
                attachId = empl_Company_transfer.getAttachId();
                getAttachData();
            }
            // Row 0 gets only the X_ (before) values and row 1 only the D_ (after) values. convert
            // picks its getters by comparing the title string, so the two titles set here must
            // match the ones it compares. The company names are stored in the DepartID slots,
            // which convert shows on the company row.
            List<ChangeBean> data = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                ChangeBean changeBean = new ChangeBean();
                if (i==0){
                    changeBean.setTitle("调动前");
                    changeBean.setOldDepartID(empl_Company_transfer.getX_CompanyName());
                    changeBean.setOldDepartName(empl_Company_transfer.getX_Depart());
                    changeBean.setOldPositionName(empl_Company_transfer.getX_Position());
                    changeBean.setX_Duty(empl_Company_transfer.getX_Duty());
                    changeBean.setX_LeaderName(empl_Company_transfer.getX_LeaderName());
                    changeBean.setOldPosSequenceName(empl_Company_transfer.getX_PosSequenceName());
                    changeBean.setOldPosTypeName(empl_Company_transfer.getX_PosTypeName());
                    changeBean.setOldPosRankName(empl_Company_transfer.getX_PosRankName());
                    changeBean.setOldPosGradeName(empl_Company_transfer.getX_PosGradeName());
                }else if (i==1){
                    changeBean.setTitle("调动后");
                    changeBean.setNewDepartID(empl_Company_transfer.getD_CompanyName());
                    changeBean.setNewDepartName(empl_Company_transfer.getD_Depart());
                    changeBean.setNewPositionName(empl_Company_transfer.getD_Position());
                    changeBean.setD_Duty(empl_Company_transfer.getD_Duty());
                    changeBean.setD_LeaderName(empl_Company_transfer.getD_LeaderName());
                    changeBean.setNewPosSequenceName(empl_Company_transfer.getD_PosSequenceName());
                    changeBean.setNewPosTypeName(empl_Company_transfer.getD_PosTypeName());
                    changeBean.setNewPosRankName(empl_Company_transfer.getD_PosRankName());
                    changeBean.setNewPosGradeName(empl_Company_transfer.getD_PosGradeName());
                }
                data.add(changeBean);
            }
            // setNewData replaces the adapter's whole list, so a repeated detail load shows two
            // rows again rather than four.
            mAdapter.setNewData(data);
            remark_layout.setContentText(this,empl_Company_transfer.getReason());
        }
    }
    /**
     * Fetches the attachment list for attachId; checkUrl can stop the request, and the answer
     * comes back as flag 5.
     */
    public void getAttachData() {
        String urlStr = getAttachUrl();
        if (!netHelper.checkUrl(urlStr))
            return;
        netHelper.getOrPostRequest(5, urlStr, getParameter(), null);
    }
    /**
     * Builds the approval-history URL from a freshly read token and workflowid.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token=" + token+ "&workFlowId=" + workflowid;
    }

    /**
     * Requests the approval history as flag 6. It is called from initView, onResume, the EventBus
     * handler and after a successful supervise request.
     */
    public void getApprovalData() {
        String urlStr = getApprovalUrl();
        if (!netHelper.checkUrl(urlStr))
            return;
        netHelper.getOrPostRequest(6, urlStr, getParameter(), null);
    }

    /**
     * Builds the attachment URL from a freshly read token and the current attachId, so attachId
     * must be set before getAttachData calls this.
     */
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token+"&attachId=" + attachId;
    }
    /**
     * Parses the response into a FIleMsgBean and returns its file list, which the flag-5 branch
     * casts to List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        return GsonTools.changeGsonToBean(json, FIleMsgBean.class).getFilelist();
    }

    /**
     * Every request here carries its data in the URL query, so each call passes this null as the
     * parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Handles the bar, button and arrow clicks registered in initView.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            // The menu opens only for type "6" or for ApplyState "2", "4", "5" or "6". For
            // example, type "3" with an empty ApplyState does nothing, and those same cases are
            // the ones initPopupWindow prepares buttons for.
            case R.id.right_bar_ll:
                if (type.equals("6")) {
                    getPopupWindow();
                } else if (ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    getPopupWindow();
                }
                break;
            // For type "4" the button sends the supervise request (flag 2). Any other type opens
            // ApproveAdd with the workflow ids under request code 210, which onActivityResult
            // checks.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, getUrl1(), getParameter(), null);
                } else {
                    Intent intent = new Intent(this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;
            // Opens ApproveDetial with only the workflow id.
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            // Expands the info section; the file view appears only if attachments have already
            // loaded, and the arrows swap so the next tap can collapse.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size()>0){
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the section and restores the top margin on the approval view, which undoes
            // the expand branch exactly.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
        }
    }

    /**
     * When ApproveAdd (request 210) finishes with RESULT_OK, this screen passes RESULT_OK on to
     * its own caller and closes; any other result leaves it open.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    /**
     * Loads the transfer detail as flag 1, and its success branch drives initData.
     */
    public void getData() {
        String urlStr = getUrl();
        if (!netHelper.checkUrl(urlStr))
            return;
        netHelper.getOrPostRequest(1, urlStr, getParameter(), null);
    }

    /**
     * Uses the token field captured at construction rather than reading it again.
     */
    protected String getUrl() {
        return HttpManager.getEmployeeCompanyTransferApproveDetial + "?token=" + token + "&id=" + ID;
    }

    /**
     * Supervise URL, keyed by workflowid.
     */
    protected String getUrl1() {
        return HttpManager.superViseAdd + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * Revoke URL, keyed by workflowid.
     */
    protected String getUrl2() {
        return HttpManager.Revocation + "?token=" + token + "&insworkflowID=" + workflowid;
    }

    /**
     * The delete URL is keyed by the form ID, unlike the revoke and supervise URLs, which use
     * workflowid.
     */
    protected String getUrl3() {
        String token = SPUtils.getString("token", "");
        return HttpManager.deleteApprove + "?token=" + token + "&applyFormID=" + ID;
    }

    /**
     * Parses the whole flag-6 payload, including the apply state, elapsed time and node record
     * list.
     */
    protected ApprovalDetailsBean parseApproveList(String json) {
        return GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
    }

    /**
     * Dispatches each network answer by the flag it was sent with. In every branch code 200 is
     * success, and code 103 shows the message, closes every activity through ActivityCollector and
     * opens LoginActivity.
     */
    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        switch (flag) {
            // For flags 1, 2, 3 and 5, any other failure code shows the message and closes this
            // screen.
            case 1:
                if (response.getCode() == 200) {
                    empl_Company_transfer = response.getDataBean(Empl_Company_transfer.class);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 清除所有页面
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise request the approval history is reloaded so the
                    // new state icon and records appear.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 清除所有页面
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // A successful revoke returns RESULT_OK to the caller before closing.
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();// 清除所有页面
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Flag 4 hands failures to isNotTwohundred and reacts only to 103 itself;
                    // other failures leave the screen open. Its 103 toast is a fixed text rather
                    // than the server's message.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();// 清除所有页面
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // After the list is stored, update() reapplies the expanded layout in case the
                    // empty history arrived first.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();// 清除所有页面
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int sta;
                    // An empty apply state is treated as 6. States 2 to 6 each pick their own
                    // stamp image. Any other number, such as 1, leaves imgApprove visible with
                    // whatever image it already had. For example, "4" shows approve_4.
                    if (bean.getApplyState().equals("")) {
                        sta = 6;
                    } else {
                        sta = Integer.parseInt(bean.getApplyState());
                    }
                    switch (sta) {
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
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());

                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no history records the section is forced open and both arrows are
                    // hidden, so it cannot be collapsed. Attachments already loaded are shown
                    // here; otherwise update() shows them once flag 5 arrives.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        //审批history数据为空
                        //详情请看需不需要显示附件列表
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size()>0){
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        approval_layout.setMarginTop(false);
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();// 清除所有页面
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }
    /**
     * Reacts to UpdateInfo events; an event with the update flag set reloads the approval history,
     * but only when a workflow id was passed in.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    /**
     * Reapplies the forced-open layout used for an empty approval history. It does nothing unless
     * the flag-6 response has already set isShow.
     */
    public void update() {
        if (isShow){
            //审批history数据为空
            //详情请看需不需要显示附件列表
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size()>0){
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            approval_layout.setMarginTop(false);
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }
    /**
     * Reloads the approval history each time the screen returns to the foreground, provided a
     * token is stored and a workflow id was passed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String token = SPUtils.getString("token", "");
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }
    /**
     * Adds nothing to BaseActivity's error handling, so failed requests of every flag are handled
     * there.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Reuses an existing popup, otherwise builds and shows a new one. The x offset is the bar
     * width minus the popup's measured width, which lines up the right edges: for a 300px bar and
     * 200px content, the popup shifts 100px right.
     */
    private void getPopupWindow() {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
            return;
        }
        initPopupWindow();
    }

    /**
     * 弹窗
     */
    protected void initPopupWindow() {
        // Inflated without a parent; the popup's WRAP_CONTENT size applies instead.
        final View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        popupWindow = new PopupWindow(popipWindow_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        // Any touch on the popup's content dismisses it and nulls the field, so the next open
        // rebuilds it. Returning false lets the touched button still receive its click.
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        Button feedback_btn = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button edit_btn = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button change_btn = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button publish_btn = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button updateState_btn = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button checkDetial_btn = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button checkFeedBack_btn = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);
        // The buttons depend on the same cases that onClick lets through. Type "6" keeps only the
        // edit button, relabelled for delete. ApplyState "2" keeps only edit, for revoke. "4"
        // keeps edit for revoke and change for delete. "5" or "6" keep only change for delete.
        if (type.equals("6")) {
            feedback_btn.setVisibility(View.GONE);
            edit_btn.setText("删除");
            change_btn.setVisibility(View.GONE);
            publish_btn.setVisibility(View.GONE);
            updateState_btn.setVisibility(View.GONE);
            checkDetial_btn.setVisibility(View.GONE);
            checkFeedBack_btn.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                feedback_btn.setVisibility(View.GONE);
                edit_btn.setText("撤销");
                change_btn.setVisibility(View.GONE);
                publish_btn.setVisibility(View.GONE);
                updateState_btn.setVisibility(View.GONE);
                checkDetial_btn.setVisibility(View.GONE);
                checkFeedBack_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("4")) {
                feedback_btn.setVisibility(View.GONE);
                edit_btn.setText("撤销");
                change_btn.setText("删除");
                publish_btn.setVisibility(View.GONE);
                updateState_btn.setVisibility(View.GONE);
                checkDetial_btn.setVisibility(View.GONE);
                checkFeedBack_btn.setVisibility(View.GONE);
            } else if (ApplyState.equals("5") || ApplyState.equals("6")) {
                feedback_btn.setVisibility(View.GONE);
                edit_btn.setVisibility(View.GONE);
                change_btn.setText("删除");
                publish_btn.setVisibility(View.GONE);
                updateState_btn.setVisibility(View.GONE);
                checkDetial_btn.setVisibility(View.GONE);
                checkFeedBack_btn.setVisibility(View.GONE);
            }
        }

        // For type "6" the edit button confirms and then sends the delete request (flag 4, keyed
        // by ID); otherwise it confirms and sends the revoke request (flag 3, keyed by
        // workflowid).
        edit_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(ApproveEmplCompanyTransfer.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                            .setOnCancelClickListener("取消", view -> {
                            })
                            .build()
                            .shown();
                } else {
                    dialog2 = UsualDialogger.Builder(ApproveEmplCompanyTransfer.this)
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
        // The change button always confirms and then deletes through flag 4, and it is only
        // visible for ApplyState "4", "5" and "6".
        change_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog2 = UsualDialogger.Builder(ApproveEmplCompanyTransfer.this)
                        .setTitle("提示")
                        .setMessage("确定要删除该流程吗?")
                        .setOnConfirmClickListener("确定", view -> netHelper.getOrPostRequest(4, getUrl3(), getParameter(), null))
                        .setOnCancelClickListener("取消", view -> {
                        })
                        .build()
                        .shown();
            }
        });

        // Shows the new popup with the same right-edge alignment that getPopupWindow uses for
        // reuse.
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * Supplies the layout for BaseActivity, which must contain every id looked up here and in the
     * binder.
     */
    protected int getLayoutId() {
        return R.layout.activity_approve_form_empl_company_transfer;
    }

    /**
     * Renders each ChangeBean into a generic item layout and relabels its rows: month_layout shows
     * the company, the next three show department, position and direct superior, and the last four
     * show sequence, type, rank and grade.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ChangeBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ChangeBean item) {
            TextViewDetailItemGroup title_layout = (TextViewDetailItemGroup) helper.getView(R.id.title_layout);
            // The title row and the two optional rows are forced visible because the shared item
            // layout may hide them.
            title_layout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup one_layout = (TextViewDetailItemGroup) helper.getView(R.id.one_layout);
            TextViewDetailItemGroup two_layout = (TextViewDetailItemGroup) helper.getView(R.id.two_layout);
            TextViewDetailItemGroup totalPrice_after = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
            one_layout.setVisibility(View.VISIBLE);
            two_layout.setVisibility(View.VISIBLE);
            title_layout.setLeftText(item.getTitle());
            departBudgetTypeName_layout.setLeftText("部门：");
            totalPrice_layout.setLeftText("岗位：");
            setprice_layout.setLeftText("直接上级：");
            one_layout.setLeftText("岗位序列：");
            two_layout.setLeftText("职类：");
            totalPrice_after.setLeftText("职级：");
            remark_layout.setLeftText("职等：");
            // The title string chosen in initData decides whether the old or the new getters fill
            // the right-hand texts. A title that matches neither sets the labels but no values.
            if (item.getTitle().equals("调动前")){
                month_layout.setLeftText("调动前公司：");
                month_layout.setRightText(item.getOldDepartID());
                departBudgetTypeName_layout.setRightText(item.getOldDepartName());
                totalPrice_layout.setRightText(item.getOldPositionName());
                setprice_layout.setRightText(item.getX_LeaderName());
                one_layout.setRightText(item.getOldPosSequenceName());
                two_layout.setRightText(item.getOldPosTypeName());
                totalPrice_after.setRightText(item.getOldPosRankName());
                remark_layout.setRightText(item.getOldPosGradeName());
            }else if (item.getTitle().equals("调动后")){
                month_layout.setLeftText("调动后公司：");
                month_layout.setRightText(item.getNewDepartID());
                departBudgetTypeName_layout.setRightText(item.getNewDepartName());
                totalPrice_layout.setRightText(item.getNewPositionName());
                setprice_layout.setRightText(item.getD_LeaderName());
                one_layout.setRightText(item.getNewPosSequenceName());
                two_layout.setRightText(item.getNewPosTypeName());
                totalPrice_after.setRightText(item.getNewPosRankName());
                remark_layout.setRightText(item.getNewPosGradeName());
            }
        }
    }
}
