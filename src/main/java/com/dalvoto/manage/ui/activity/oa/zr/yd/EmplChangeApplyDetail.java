/*
 * Shows one employee change application. initView reads the id, type and workflow extras, picks
 * which buttons and menus are visible, and requests the detail record as request 1. onResponse
 * dispatches every reply by request id. The detail reply fills detailBean and runs initData, which
 * then fetches attachments (5) and approval history (6) and feeds a two-row before/after
 * comparison into the inner adapter. The top-right popup, enabled only once detail data has
 * arrived, offers edit, revoke or delete depending on type and ApplyState. Revoke and delete go
 * out as request 4 and supervision as request 2, while edits and approvals run in child activities
 * started with request code 210.
 */
package com.dalvoto.manage.ui.activity.oa.zr.yd;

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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FIleMsgBean;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.workForm.ApprovalDetailsBean;
import com.dalvoto.manage.model.bean.evenbusBean.UpdateInfo;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.LookAttachListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeBean;
import com.dalvoto.manage.ui.activity.oa.zr.yd.bean.ChangeInfoBean;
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
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * One onClick serves the title bar, the bottom buttons, the attachment link and the
 * expand/collapse arrows, switching on view id.
 */
public class EmplChangeApplyDetail extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are package-private rather than private because the $$ViewBinder in this
     * package assigns and clears them; they must be bound before initView touches them.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;

    ImageViewDetailItemGroup head_view_layout;//头像信息

    TextViewDetailItemGroup serialNum_layout;//流水号
    TextViewDetailItemGroup createTime_layout;//申请日期

    /**
     * These rows reuse generic layout ids. initData sets each left label at runtime, so what a row
     * shows comes from those calls.
     */
    TextViewDetailItemGroup stime_layout;//异动员工姓名

    TextViewDetailItemGroup etime_layout;//调入新部门时间
    TextViewDetailItemGroup sdept_layout;//身份证号码
    TextViewDetailItemGroup edept_layout;//工号

    TextViewContentDetailItemGroup reason_layout;//异动原因说明

    TextViewContentDetailItemGroup remark_layout;//备注


    RecyclerView mRecyclerView;
    /**
     * Holds the two comparison rows built in initData; update() checks its item count.
     */
    private BaseQuickAdapter mAdapter;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;//附件
    /**
     * Unlike the bound fields above, fileinfo_layout, approval_layout, imgApprove and the
     * layout_info/arrow views are fetched through viewHelper in initView.
     */
    private FileInfoView fileinfo_layout;
    LinearLayout button_ll;//底部按钮布局
    Button work_plan_feedback_btn;//工作计划反馈btn
    Button work_look_evaluate_btn;//查看评价意见
    private ApprovalInfoView approval_layout;//审批记录布局
    private ImageView imgApprove;//审核数据
    /**
     * ID and type come from the intent extras. type is compared with equals in initView, onClick
     * and initPopupWindow, so the caller must supply it.
     */
    private String ID = "",type="";
    /**
     * Read from the intent only when type is "4". Otherwise it stays "", which matches none of the
     * state checks in onClick or initPopupWindow.
     */
    private String ApplyState = "";
    /**
     * Read only for type "1" and forwarded unchanged to ApproveAdd.
     */
    private String isSignature = "";//是否有签名
    private  String  appuserid="";
    private String  insnodeid="";
    private String  workflowid="";

    /**
     * Created lazily by initPopupWindow. It is reset to null when dismissed by its own touch
     * listener or its edit button, so the next menu tap rebuilds it.
     */
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private ChangeInfoBean detailBean=null;
    /**
     * Read once when the activity is constructed and used for the supervise, revoke and delete
     * URLs; getAttachUrl and getApprovalUrl read the token again at call time instead.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Copied from detailBean in initData before getAttachData builds its URL from it.
     */
    private String attachId = "";
    /**
     * Starts empty, so every size check made before the attachment reply sees 0; case 5 replaces
     * it with the parsed list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private LinearLayout isShowView;

    private LinearLayout layout_info;
    private ImageView downInImage;
    private ImageView upInImage;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_change_detail;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every statement below uses bound fields.
        ButterKnife.bind(this);
        title_tv.setText("员工异动申请详情");

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // The menu stays disabled until initData has filled detailBean. The edit action passes
        // detailBean on, so it cannot run before the detail arrives.
        right_bar_ll.setEnabled(false);
        mAdapter = new CompanyYearDetail_WK_Adapter();
        // Nested scrolling is turned off so the list does not take part in nested scrolling, which
        // leaves scrolling to the enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);

        // getExtras() must be present and carry id and type. appuserid, insnodeid and workflowid
        // may be absent and stay null; workflowid is only tested with TextUtils.isEmpty, which
        // treats null as empty.
        Intent intent = getIntent();
        ID = intent.getExtras().getString("id");
        type=intent.getExtras().getString("type");
        appuserid=intent.getExtras().getString("appuserid");
        insnodeid=intent.getExtras().getString("insnodeid");
        workflowid=intent.getExtras().getString("workflowid");
        // type picks the bottom-bar layout. For example, type "4" with ApplyState "2" relabels the
        // feedback button 督办 and shows the menu icon, type "3" hides the whole bottom bar, and
        // type "6" hides it but shows the menu icon. Any other type leaves the layout's defaults.
        if(type.equals("1")){
            isSignature = intent.getExtras().getString("isSignature");
        }else if(type.equals("2")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("3")){
            button_ll.setVisibility(View.GONE);
        }else if(type.equals("4")){
            ApplyState=intent.getExtras().getString("ApplyState");
            // For type "4" the ApplyState extra is required, since equals is called on it
            // directly.
            if(ApplyState.equals("2")){
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            }else if(ApplyState.equals("4")||ApplyState.equals("5")||ApplyState.equals("6")){
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }else if(ApplyState.equals("3")){
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        }else if(type.equals("6")){
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // The remark row is hidden from the start; its background is still switched by the
        // expand/collapse code.
        reason_layout.seTtitle("异动原因说明");
        remark_layout.setVisibility(View.GONE);
        layout_info= (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // A top margin goes with the collapsed state; the downInImage branch and an empty approval
        // history turn it off.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage=(ImageView)viewHelper.getView(R.id.upInImage);
        downInImage=(ImageView)viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // The reply arrives in onResponse case 1, which stores detailBean and calls initData.
        getDetailData(1);
    }

    /**
     * Runs only from a successful detail reply. It fans out to the attachment and approval
     * requests, fills the header and the four relabelled rows, builds the comparison rows, then
     * calls update() and enables the menu.
     */
    private void initData() {
        if(detailBean!=null){
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // getAttachId() must not be null here. An empty id means no attachments, so request 5
            // is never sent and fileList stays empty.
            if(!detailBean.getAttachId().equals("")){
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Without a workflow id there is no approval history to fetch, and approval_layout
            // keeps its layout visibility.
            if(!TextUtils.isEmpty(workflowid)){
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText(detailBean.getApplyDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());

            // The labels are set here rather than in the layout because these rows reuse generic
            // ids.
            stime_layout.setLeftText("异动员工姓名：");
            etime_layout.setLeftText("调入新部门时间：");
            sdept_layout.setLeftText("身份证号码：");
            edept_layout.setLeftText("工号：");
            stime_layout.setRightText(detailBean.getAmEmplName());
            etime_layout.setRightText(detailBean.getAmDepartTime());
            sdept_layout.setRightText(detailBean.getIdCard());
            edept_layout.setRightText(detailBean.getEmployeeNO());


            reason_layout.setContentText(this,detailBean.getAmReason());


            // The loop always yields exactly two rows. Index 0 is titled 现状 and carries only the
            // old-* fields; index 1 is titled 变化 and carries only the new-* fields. The adapter
            // chooses which getters to display by comparing these titles, so they must stay
            // identical to the strings in convert.
            List<ChangeBean> mList1=new ArrayList<>();
            for(int i=0;i<2;i++){
                ChangeBean bean=new ChangeBean();
                if(i==0){
                    bean.setTitle("现状");
                    bean.setOldDepartID(detailBean.getOldDepartID());
                    bean.setOldDepartName(detailBean.getOldDepartName());
                    bean.setOldPositionID(detailBean.getOldPositionID());
                    bean.setOldPositionName(detailBean.getOldPositionName());
                    bean.setOldPosSequenceID(detailBean.getOldPosSequenceID());
                    bean.setOldPosSequenceName(detailBean.getOldPosSequenceName());
                    bean.setOldPosTypeID(detailBean.getOldPosTypeID());
                    bean.setOldPosTypeName(detailBean.getOldPosTypeName());
                    bean.setOldPosRankID(detailBean.getOldPosRankID());
                    bean.setOldPosRankName(detailBean.getOldPosRankName());
                    bean.setOldPosGradeID(detailBean.getOldPosGradeID());
                    bean.setOldPosGradeName(detailBean.getOldPosGradeName());
                }else if(i==1){
                    bean.setTitle("变化");
                    bean.setNewDepartID(detailBean.getNewDepartID());
                    bean.setNewDepartName(detailBean.getNewDepartName());
                    bean.setNewPositionID(detailBean.getNewPositionID());
                    bean.setNewPositionName(detailBean.getNewPositionName());
                    bean.setNewPosSequenceID(detailBean.getNewPosSequenceID());
                    bean.setNewPosSequenceName(detailBean.getNewPosSequenceName());
                    bean.setNewPosTypeID(detailBean.getNewPosTypeID());
                    bean.setNewPosTypeName(detailBean.getNewPosTypeName());
                    bean.setNewPosRankID(detailBean.getNewPosRankID());
                    bean.setNewPosRankName(detailBean.getNewPosRankName());
                    bean.setNewPosGradeID(detailBean.getNewPosGradeID());
                    bean.setNewPosGradeName(detailBean.getNewPosGradeName());

                }
                mList1.add(bean);

            }
            // setNewData replaces whatever rows were there, so a repeated detail reply still
            // leaves exactly two.
            mAdapter.setNewData(mList1);
            update();
            right_bar_ll.setEnabled(true);

        }
    }


    /**
     * Skips the call when checkUrl rejects the URL. Otherwise it sends request 5, whose reply
     * fills fileList in onResponse.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(),
                null);
    }

    //审批详情URL
    protected String getApprovalUrl() {
        // The token is read from SPUtils again on every call, so a token saved after this activity
        // was created is still used.
        String token = SPUtils.getString("token", "");
        return HttpManager.approveDetial + "?token="
                + token + "&workFlowId=" + workflowid;
    }

    /**
     * Request 6 is handled in onResponse case 6. It is triggered from initData, onResume, the
     * EventBus update and after a successful supervise reply, and each reply redraws the approval
     * panel.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(),
                null);
    }

    //附件URL
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token="
                + token + "&attachId=" + attachId;
    }

    /**
     * Parses the whole data string as FIleMsgBean and returns only its file list; case 5 casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(data,
                FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(data,
                ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        // The bundle is only filled and used by the evaluate branch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // type "6" always opens the menu; any other type needs ApplyState 2, 4, 5 or 6,
                // which only type "4" ever sets. For example, with type "2" ApplyState is "" and
                // the tap does nothing, and with type "4" and ApplyState "3" it does nothing
                // either.
                if(type.equals("6")){
                    getPopupWindow();
                }else if(ApplyState.equals("4")||ApplyState.equals("2")||ApplyState.equals("5")||ApplyState.equals("6")){
                    getPopupWindow();
                }
                break;


            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends the supervise request (id 2). For every other
                // type it opens ApproveAdd with the routing extras, under request code 210.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token,workflowid)
                            , getParameter(), null);
                } else {
                    Intent intent = new Intent(EmplChangeApplyDetail.this, ApproveAdd.class);
                    intent.putExtra("id", ID);
                    intent.putExtra("isSignature", isSignature);
                    intent.putExtra("workflowid", workflowid);
                    intent.putExtra("insnodeid", insnodeid);
                    intent.putExtra("appuserid", appuserid);
                    startActivityForResult(intent, 210);
                }
                break;

            case R.id.work_look_evaluate_btn:
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            // Collapses the detail section. It hides the info block and the file list, swaps the
            // arrows and restores the approval panel's top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                remark_layout.setBackgroup(this, "top");
                approval_layout.setMarginTop(true);
                break;
            // Expands the detail section again. The file list is shown only if attachments were
            // loaded, and the approval panel loses its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 210 is shared by ApproveAdd and ChangesAddEdit. On RESULT_OK this screen passes
        // RESULT_OK on to its own caller and closes.
        if (210 == requestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK,new Intent());
                finish();
            }
        }
    }

    /**
     * Reads detailBean, so it does nothing until the detail reply has arrived.
     */
    private void lookAttach() {
        if (detailBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the attachment id, a fixed title and the remark text, even though the remark row
        // itself is hidden on this screen.
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定岗");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }


    /**
     * Sends a GET with the token and application id as map parameters, unlike the other requests,
     * which carry their data in the URL; initView uses resultId 1.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        netHelper.getRequest(resultId, HttpManager.getEmplAbnormalMoveDetail, map, null);
    }

    //返回结果码
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Every branch below follows the same code scheme: 200 is success; 103 shows a message,
        // closes every activity through ActivityCollector and opens LoginActivity; other codes
        // fall through to per-request handling.
        super.onResponse(response, id);
        switch (id) {
            case 1:
                //网络请求成功
                if (response.getCode() == 200) {
                    // Parsed into ChangeInfoBean; initData returns without doing anything if the
                    // result is null.
                    detailBean = response.getJsonToEntityClass(
                            ChangeInfoBean.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    //失败server端的提示
                    UIUtils.showToast(response.getDes());
                    // A failed detail load closes the screen, since nothing can be shown without
                    // detailBean.
                    finish();
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    //status==200表示成功得到数据
                    UIUtils.showToast(response.getDes());
                    // After a successful supervise request the approval history is fetched again
                    // so the panel reflects the new state.
                    getApprovalData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    //失败server端的提示
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    //status==200表示成功得到数据
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    //失败server端的提示
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 4:
                //删除、撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK,new Intent());
                    finish();
                } else {
                    // Non-200 replies go through isNotTwohundred first; only 103 gets the extra
                    // redirect to login here, and the screen stays open for other codes.
                    isNotTwohundred(response);
                    //代表token过期代码
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        Intent intent = new Intent(EmplChangeApplyDetail.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case 5:
                //查看附件
                if (response.getCode() == 200) {
                    //获取数据data
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        //失败server端的提示
                        UIUtils.showToast(response.getDes());
                        // Any other attachment failure closes the whole screen, even though the
                        // detail itself was already shown.
                        finish();
                    }
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // The approval panel and the stamp image become visible only on a successful
                    // reply.
                    ApprovalDetailsBean bean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    int state;
                    // ApplyState must be empty or an integer string. For example, "" maps to 6 and
                    // shows approve_6, and "3" shows approve_3. A number outside 2–6 such as "1"
                    // matches no case, so the stamp stays visible with whatever image it already
                    // had, and a non-numeric value makes Integer.parseInt throw.
                    if (bean.getApplyState().equals("")) {
                        state = 6;
                    } else {
                        state = Integer.parseInt(bean.getApplyState());
                    }
                    switch (state) {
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
                    //如果审批记录0条 ，详情布局显示展开布局
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        remark_layout.setBackgroup(this, "null");
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // Only 103 leads to login; other failures leave the screen as it is after
                    // isNotTwohundred.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Refreshes the approval panel when an UpdateInfo event flags an update and this application
     * has a workflow id.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }

    }

    /**
     * Applies the expanded layout when isShow is set. Otherwise it expands only when there are
     * neither comparison rows nor attachments, and in that case keeps the approval panel's top
     * margin.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            remark_layout.setBackgroup(this, "null");
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        } else {
            if (mAdapter.getItemCount() == 0 && fileList.size() == 0) {
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                    fileinfo_layout.setBackgorund();
                }
                remark_layout.setBackgroup(this, "null");
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                getApprovalData();
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
    /**
     * Shared by case 6 and update(); once an empty approval reply sets it to true, nothing in this
     * class sets it back.
     */
    private boolean isShow = false;


    /**
     * Renders each ChangeBean into six label/value rows of a generic item layout; the row ids do
     * not describe what they show.
     */
    public class CompanyYearDetail_WK_Adapter extends BaseQuickAdapter<ChangeBean, AutoBaseViewHolder> {

        public CompanyYearDetail_WK_Adapter() {
            super(R.layout.item_zhongr_xing_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, final ChangeBean item) {
            // The title row is forced visible and shows 现状 or 变化 from the item.
            TextViewDetailItemGroup title_layout = (TextViewDetailItemGroup) helper.getView(R.id.title_layout);
            title_layout.setVisibility(View.VISIBLE);
            TextViewDetailItemGroup month_layout = (TextViewDetailItemGroup) helper.getView(R.id.month_layout);
            TextViewDetailItemGroup departBudgetTypeName_layout = (TextViewDetailItemGroup) helper.getView(R.id.departBudgetTypeName_layout);
            TextViewDetailItemGroup totalPrice_layout = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_layout);
            TextViewDetailItemGroup setprice_layout = (TextViewDetailItemGroup) helper.getView(R.id.setprice_layout);
            TextViewDetailItemGroup totalPrice_after = (TextViewDetailItemGroup) helper.getView(R.id.totalPrice_after);
            // This local remark_layout is the grade row inside the item view; within convert it
            // shadows the activity field of the same name.
            TextViewDetailItemGroup remark_layout = (TextViewDetailItemGroup) helper.getView(R.id.remark_layout);
            title_layout.setLeftText(item.getTitle());

            month_layout.setLeftText("部门：");
            departBudgetTypeName_layout.setLeftText("岗位：");
            totalPrice_layout.setLeftText("岗位序列：");
            setprice_layout.setLeftText("职类：");
            totalPrice_after.setLeftText("职级：");
            remark_layout.setLeftText("职等：");
            // The title decides which half of the bean is read; old-* getters are only filled on
            // the 现状 row and new-* getters only on the 变化 row.
            if(item.getTitle().equals("现状")){
                month_layout.setRightText(item.getOldDepartName());
                departBudgetTypeName_layout.setRightText(item.getOldPositionName());
                totalPrice_layout.setRightText(item.getOldPosSequenceName());
                setprice_layout.setRightText(item.getOldPosTypeName());
                totalPrice_after.setRightText(item.getOldPosRankName());
                remark_layout.setRightText(item.getOldPosGradeName());
            }else if(item.getTitle().equals("变化")){
                month_layout.setRightText(item.getNewDepartName());
                departBudgetTypeName_layout.setRightText(item.getNewPositionName());
                totalPrice_layout.setRightText(item.getNewPosSequenceName());
                setprice_layout.setRightText(item.getNewPosTypeName());
                totalPrice_after.setRightText(item.getNewPosRankName());
                remark_layout.setRightText(item.getNewPosGradeName());
            }

        }
    }


    //权限列表弹窗(编辑，撤销，删除)
    private void getPopupWindow() {
        if (null != popupWindow) {
            // The x offset aligns the popup's right edge with the button's right edge. For
            // example, a 120px-wide bar and a 300px-wide content view give an offset of 120 - 300
            // = -180.
            popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
        } else {
            initPopupWindow();
        }
    }

    //初始化一个窗体
    protected void initPopupWindow() {
        View popipWindow_view = getLayoutInflater().inflate(R.layout.main_popup_task_detial, null, false);
        // Focusable with wrap-content size, so a touch outside the window dismisses it without
        // passing through the listener below.
        popupWindow = new PopupWindow(popipWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationActivity);
        //设置popipWindow_view监听触摸事件
        popipWindow_view.setOnTouchListener(new View.OnTouchListener() {
            // Any touch on the content dismisses and nulls the window. It returns false so the
            // touch still reaches the button underneath and triggers its click.
            public boolean onTouch(View v, MotionEvent event) {
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        //设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        Button button_feedback = (Button) popipWindow_view.findViewById(R.id.button_feedback);
        Button button_edit = (Button) popipWindow_view.findViewById(R.id.button_edit);
        Button button_change = (Button) popipWindow_view.findViewById(R.id.button_change);
        Button button_publish = (Button) popipWindow_view.findViewById(R.id.button_publish);
        Button button_updateState = (Button) popipWindow_view.findViewById(R.id.button_updateState);
        Button button_detial = (Button) popipWindow_view.findViewById(R.id.button_detial);
        Button button_feedbackdetail = (Button) popipWindow_view.findViewById(R.id.button_feedbackdetail);

        // Buttons are hidden or relabelled by type and ApplyState. Type 6 leaves only button_edit,
        // labelled 删除. ApplyState 2 leaves only button_edit as 撤销. ApplyState 4 shows 编辑, 撤销 and
        // 删除. ApplyState 5 leaves only 删除 on button_change. ApplyState 6 shows 编辑 and 删除. onClick
        // keeps all other ApplyState values out of this method.
        if (type.equals("6")) {
            button_feedback.setVisibility(View.GONE);
            button_edit.setText("删除");
            button_change.setVisibility(View.GONE);
            button_publish.setVisibility(View.GONE);
            button_updateState.setVisibility(View.GONE);
            button_detial.setVisibility(View.GONE);
            button_feedbackdetail.setVisibility(View.GONE);
        } else {
            if (ApplyState.equals("2")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setText("撤销");
                button_change.setVisibility(View.GONE);
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);

            } else if (ApplyState.equals("4")) {
                button_feedback.setText("编辑");
                button_edit.setText("撤销");
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("5")) {
                button_feedback.setVisibility(View.GONE);
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            } else if (ApplyState.equals("6")) {
                button_feedback.setText("编辑");
                button_edit.setVisibility(View.GONE);
                button_change.setText("删除");
                button_publish.setVisibility(View.GONE);
                button_updateState.setVisibility(View.GONE);
                button_detial.setVisibility(View.GONE);
                button_feedbackdetail.setVisibility(View.GONE);
            }
        }


        //自定义布局的 控件事件，重写oClick()方法
        button_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first so the popup does not stay over the edit screen; nulling it
                // makes the next menu tap rebuild the window.
                if (popipWindow_view != null && popipWindow_view.isShown()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }

                // Sets the application-wide edit flag before handing detailBean to ChangesAddEdit.
                // Request code 210 makes a successful edit close this screen as well.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(EmplChangeApplyDetail.this, ChangesAddEdit.class);
                intent.putExtra("editData", detailBean);
                startActivityForResult(intent,210);
            }
        });
        //自定义布局的 控件事件，重写oClick()方法
        button_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "6" this button deletes by application ID through getUrl3; otherwise it
                // revokes by workflow id through getUrl2. Both go out as request 4 only after the
                // confirm dialog, and cancel does nothing.
                if (type.equals("6")) {
                    dialog2 = UsualDialogger.Builder(EmplChangeApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view1 -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID)
                                , getParameter(), null);

                    }).setOnCancelClickListener("取消", view1 -> {

                    }).build().shown();

                } else {
                    dialog2 = UsualDialogger.Builder(EmplChangeApplyDetail.this).setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", view1 -> {
                        netHelper.getOrPostRequest(4, HttpManager.getUrl2(token,workflowid)
                                , getParameter(), null);
                    }).setOnCancelClickListener("取消", view1 -> {

                    }).build().shown();

                }
            }
        });
        button_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always deletes by application ID after confirmation, using the same request 4
                // handling as revoke.
                dialog2 = UsualDialogger.Builder(EmplChangeApplyDetail.this).setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", view1 -> {
                    netHelper.getOrPostRequest(4, HttpManager.getUrl3(token,ID)
                            , getParameter(), null);
                }).setOnCancelClickListener("取消", view1 -> {

                }).build().shown();
            }
        });

        //显示弹出窗口，相对于right_ll
        popupWindow.showAsDropDown(right_bar_ll, right_bar_ll.getWidth() - popupWindow.getContentView().getMeasuredWidth(), 0, Gravity.START);
    }


    /**
     * Every getOrPostRequest call in this class passes this null as its parameter argument, so the
     * only request data for those calls is the URL query string.
     */
    protected String getParameter() {
        return null;
    }

}
