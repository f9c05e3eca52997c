/*
 * Shows one front-line employee resignation application. It reads the record id, a view-mode type
 * and workflow ids from the launching Intent, loads the record, then fills the header fields, a
 * fixed ten-item resignation-reason checklist and a five-row handover table. Once the record
 * arrives it may also fetch attachments and approval history. Every network result comes back
 * through onResponse keyed by request id: 1 record, 2 the type-4 button action, 4 delete or
 * revoke, 5 attachments, 6 approval. The type and ApplyState extras decide which buttons show and
 * what the overflow menu offers, and a successful edit, approval or delete closes the screen with
 * RESULT_OK.
 */
package com.dalvoto.manage.ui.activity.oa.transfer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.ReasonItemBean;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.StaffTransferItem;
import com.dalvoto.manage.ui.activity.oa.transfer.bean.UserTransferItemInfo;
import com.dalvoto.manage.ui.activity.oa.transfer.edit.FrontUserDepartExitEdit;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.approval.ApprovalInfoView;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TitleLabelTextViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileInfoView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class FrontUserExitApplyDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These fields are package-private so that the ViewBinder in the same package can assign them;
     * they are only usable after ButterKnife.bind in initView.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;

    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serial_number_layout;
    TextViewDetailItemGroup apply_date_layout;
    TextViewDetailItemGroup apply_people_layout;
    TextViewDetailItemGroup job_title;
    TextViewDetailItemGroup name_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup to_depart_time;
    TextViewDetailItemGroup depart_time;
    TextViewDetailItemGroup entry_time;
    TextViewDetailItemGroup number_layout;
    TextViewDetailItemGroup endwork_time;
    TextViewContentDetailItemGroup txt_name_remark;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;
    RecyclerView mRecyclerViewReason;
    RecyclerView mRecyclerView;

    private ImageView image;
    ImageView button_menu;
    private int index=1;
    /**
     * Record id from the Intent; it is used in the detail URL and in the delete request.
     */
    private String ID = "";
    /**
     * View mode from the Intent ("1", "2", "3", "4", "6" or other). Because it is compared with
     * equals, the extra must be present.
     */
    private String type = "";
    /**
     * Stays "" unless type is "4" or "6". With "", initMenu adds no items unless editType is
     * present or type is "6".
     */
    private String ApplyState = "";
    private String isSignature = "";
    private String appuserid = "";
    private String insnodeid = "";
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private UserTransferItemInfo userTransferItemInfo = null;
    /**
     * Read once when the activity is created. getApprovalUrl and getAttachUrl read the stored
     * token again on every call.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty, so the size checks in the expand, approval and update paths keep the file
     * section hidden until request 5 fills this list.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout isShowView;
    private LinearLayout layout_info;
    /**
     * Set true when the approval history has no node records; update() then forces the details
     * section permanently open.
     */
    private boolean isShow = false;


    private BaseQuickAdapter mAdapter;
    private ImageView downInImage;
    private ImageView upInImage;
    private BaseQuickAdapter reasonAdapter;
    private boolean isOpen;
    private LinearLayout layout_details;

    @Override
    protected void initView() {
        // Must run before anything else here, because every statement below uses the bound views.
        ButterKnife.bind(this);
        title_tv.setText("员工离职申请(一线)详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

       mAdapter=new TransferInfoAdapter();
        // Nested scrolling is switched off for both lists so that they do not take part in nested
        // scrolling with their parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        reasonAdapter=new ReasonAdapter();
        mRecyclerViewReason.setNestedScrollingEnabled(false);
        mRecyclerViewReason.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerViewReason.setAdapter(reasonAdapter);
        plan_detail_attach_tv.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() must be non-null; id, type, appuserid, insnodeid and workflowid are all read
        // without defaults.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type "1" carries isSignature, which is later forwarded unchanged to ApproveAdd.
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Type "2" hides the action buttons. Type "3" hides the button row. Type "4" sets them by
        // ApplyState; for example, "2" renames the feedback button to 督办 (supervise), and its
        // click then sends request 2 instead of opening ApproveAdd.
        if (type.equals("2")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            if (ApplyState.equals("0")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("2")) {
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            }
        } else if (type.equals("6")) {
            ApplyState = intent.getExtras().getString("ApplyState");
            right_bar_ll.setEnabled(false);
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        } else {
            // For any other type, the menu icon appears only when the launcher passed an editType
            // extra.
            if (getIntent().hasExtra("editType")) {
                button_menu.setVisibility(View.VISIBLE);
            }
        }
        // These views are not in the ViewBinder, so they are looked up through viewHelper.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval section starts with its top margin set, which matches the collapsed state
        // that upInImage restores.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView)viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView)viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Issued last, so the adapters and listeners already exist when request 1's response
        // reaches initData.
        this.getData();
    }
    /**
     * Runs only after request 1 succeeds; if the parsed record is null, nothing is filled and no
     * menu is built. The attachment fetch happens only when attachId is non-empty, and the
     * approval fetch only when a token and workflowid exist. initMenu runs last so that
     * popupMenuWindow depends on the loaded record.
     */
    private void initData(){
        if(userTransferItemInfo!=null){
            head_view_layout.setHeadImageView(FrontUserExitApplyDetailActivity.this,userTransferItemInfo.getPicturePath());
            if(!userTransferItemInfo.getAttachId().equals("")){
                attachId=userTransferItemInfo.getAttachId();
                this.getAttachData();
            }
            if(!TextUtils.isEmpty(SPUtils.getString("token",""))&&!TextUtils.isEmpty(workflowid)){
                this.getApprovalData();
            }
            head_view_layout.setNameText(userTransferItemInfo.getApplyEmplName());
            head_view_layout.setDeptText(userTransferItemInfo.getApplyDepartName());
            serial_number_layout.setRightText(userTransferItemInfo.getSerialNum());
            apply_date_layout.setRightText(userTransferItemInfo.getCreateTime());
            setAdapterData(userTransferItemInfo);
            name_layout.setRightText(userTransferItemInfo.getEmplName());
                     dept_layout.setRightText(userTransferItemInfo.getDepartName());
                     to_depart_time.setRightText(userTransferItemInfo.getRaiseQuitDate());
                     depart_time.setRightText(userTransferItemInfo.getQuitDate());
                    job_title.setRightText(userTransferItemInfo.getDutyName());
                    entry_time.setRightText(userTransferItemInfo.getEntryDate());
                     number_layout.setRightText(userTransferItemInfo.getEmployeeNO());
                     endwork_time.setRightText(userTransferItemInfo.getLastAttendDate());
                    txt_name_remark.setContentText(FrontUserExitApplyDetailActivity.this,userTransferItemInfo.getQuitReason());
            initMenu();

        }

    }

    /**
     * Builds the ten reason rows in a fixed order 0 to 9, each tied to one server flag. A row is
     * selected unless its flag equals "0", so both "1" and "" count as selected. It then builds
     * the five handover rows for mAdapter.
     */
    private void setAdapterData(UserTransferItemInfo userTransferItemInfo) {
        List<ReasonItemBean> dataList=new ArrayList<>();
        for (int i = 0; i <10 ; i++) {
            ReasonItemBean itemBean=new ReasonItemBean();
            // The loop index doubles as the row's sort value, so the switch case and the display
            // position always match.
            itemBean.setStor(i);
            switch(i){
                case 0:
                    itemBean.setItemName("薪资福利不满足需求");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("salaryWelfare");
                    if(userTransferItemInfo.getSalaryWelfare().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 1:
                    itemBean.setItemName("缺乏培训和上升空间");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("trainSpace");
                    if(userTransferItemInfo.getTrainSpace().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 2:
                    itemBean.setItemName("上级管理方式不适应");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("manageStyle");
                    if(userTransferItemInfo.getManageStyle().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 3:
                    itemBean.setItemName("工作量大身体不适应");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("workload");
                    if(userTransferItemInfo.getWorkload().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 4:
                    itemBean.setItemName("公司制度不人性化");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("corporation");
                    if(userTransferItemInfo.getCorporation().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 5:
                    itemBean.setItemName("职业发展与个人规划不一致");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("personalDev");
                    if(userTransferItemInfo.getPersonalDev().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 6:
                    itemBean.setItemName("人际关系不融洽");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("personalRelations");
                    if(userTransferItemInfo.getPersonalRelations().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 7:
                    itemBean.setItemName("工作职责和目标不明确");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("workRespons");
                    if(userTransferItemInfo.getWorkRespons().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                case 8:
                    itemBean.setItemName("有比本企业更好的选择");
                    itemBean.setItemType(0);
                    itemBean.setItemparam("betterChoice");
                    if(userTransferItemInfo.getBetterChoice().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                    };
                    break;
                // The last row is the only type-1 row. When selected, it carries quitReason as
                // text, which ReasonAdapter shows in a disabled input.
                case 9:
                    itemBean.setItemName("其他");
                    itemBean.setItemType(1);
                    itemBean.setItemparam("otherReason");
                    if(userTransferItemInfo.getOtherReason().equals("0")){
                        itemBean.setSelect(false);
                    }else {
                        itemBean.setSelect(true);
                        itemBean.setItemContent(userTransferItemInfo.getQuitReason());
                    };
                    break;
            }
            dataList.add(itemBean);
        }
        // setNewData replaces the whole list, so reloading the record never duplicates rows.
        reasonAdapter.setNewData(dataList);

        // Handover rows: a non-empty departName starts a new group header. Rows 2 and 3 have ""
        // and so display under row 1's 部门 (department) header, while rows 4 and 5 open the IT and
        // personnel groups. State 1 rows hide the receiver line, and state 0 rows show the
        // receiving person's name.
        List<StaffTransferItem> tranferList = new ArrayList<>();
        StaffTransferItem stor1=new StaffTransferItem();
        stor1.setDepartName("部门");
        stor1.setItemType("部门");
        stor1.setItemNameType("工服");
        stor1.setReceiveTiem(userTransferItemInfo.getWorkClothesTime());
        stor1.setRemark(userTransferItemInfo.getWorkClothesRemark());
        stor1.setItemSort("1");
        stor1.setSort(1);
        stor1.setState(1);
        stor1.setItemMatter(userTransferItemInfo.getWorkClothesContent());
        tranferList.add(stor1);
        StaffTransferItem stor2=new StaffTransferItem();
        stor2.setDepartName("");
        stor2.setItemType("部门");
        stor2.setItemNameType("其他");
        stor2.setReceiveTiem(userTransferItemInfo.getOtherTime());
        stor2.setRemark(userTransferItemInfo.getOtherRemark());
        stor2.setItemSort("2");
        stor2.setSort(2);
        stor2.setState(1);
        stor2.setItemMatter(userTransferItemInfo.getOtherContent());
        tranferList.add(stor2);
        StaffTransferItem stor3=new StaffTransferItem();
        stor3.setDepartName("");
        stor3.setItemType("部门");
        stor3.setItemNameType("考勤");
        stor3.setReceiveTiem(userTransferItemInfo.getAttendTime());
        stor3.setRemark(userTransferItemInfo.getAttendRemark());
        stor3.setItemSort("3");
        stor3.setSort(3);
        stor3.setState(0);
        stor3.setReceiveUserName(userTransferItemInfo.getDepartHoEmplName());
        stor3.setReceiveUserId(userTransferItemInfo.getDepartHoEmplID());
        stor3.setItemMatter(userTransferItemInfo.getAttendContent());
        tranferList.add(stor3);
        StaffTransferItem stor4=new StaffTransferItem();
        stor4.setDepartName("IT事项");
        stor4.setItemType("IT事项");
        stor4.setItemNameType("门禁");
        stor4.setReceiveTiem(userTransferItemInfo.getAccessCtrTime());
        stor4.setRemark(userTransferItemInfo.getAccessCtrRemark());
        stor4.setItemSort("1");
        stor4.setSort(4);
        stor4.setState(0);
        stor4.setReceiveUserName(userTransferItemInfo.getAccessCtrHoEmplName());
        stor4.setReceiveUserId(userTransferItemInfo.getAccessCtrHoEmplID());
        stor4.setItemMatter(userTransferItemInfo.getAccessCtrContent());
        tranferList.add(stor4);
        StaffTransferItem stor5=new StaffTransferItem();
        stor5.setDepartName("人事事项");
        stor5.setItemType("人事事项");
        stor5.setItemNameType("人事事项");
        stor5.setReceiveTiem(userTransferItemInfo.getPersonnelMattersTime());
        stor5.setRemark(userTransferItemInfo.getPersonnelMattersRemark());
        stor5.setItemSort("1");
        stor5.setReceiveUserName(userTransferItemInfo.getPersonnelMattersHoEmplName());
        stor5.setReceiveUserId(userTransferItemInfo.getPersonnelMattersHoEmplID());
        stor5.setSort(5);
        stor5.setState(0);
        stor5.setItemMatter(userTransferItemInfo.getPersonnelMattersContent());
        tranferList.add(stor5);
        mAdapter.setNewData(tranferList);

    }


    /**
     * Loads the attachment list as request 5. checkUrl gates the call, so nothing is sent if it
     * rejects the URL.
     */
    public void getAttachData() {
        if (!netHelper.checkUrl(getAttachUrl())) return;
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    /**
     * Builds the approval-history URL from a freshly read token and the workflow id passed in the
     * Intent.
     */
    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        String s = HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
        return s;
    }
    /**
     * Sends request 6; its response fills approval_layout and the status stamp image.
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) return;
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }
    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        String s = HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
        return s;
    }

    /**
     * Parses the response JSON into FIleMsgBean and returns its file list. The caller in case 5
     * casts the result back to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        List<FileMsg> filelist = fIleMsgBean.getFilelist();
        return filelist;
    }
    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // popupMenuWindow is null until initData runs, so taps before the record loads do
            // nothing. The menu opens for type "6", an editType extra, or ApplyState "0", "2",
            // "4", "5" or "6", which are the states initMenu fills. For example, ApplyState "3"
            // never opens it.
            case R.id.right_bar_ll:
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (getIntent().hasExtra("editType") || ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }

                break;
            // Opens the approval detail screen for this workflow; nothing is returned to this
            // activity.
            case R.id.work_look_evaluate_btn:
                Bundle bu1 = new Bundle();
                bu1.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bu1);
                break;
            // In type "4" the button sends request 2 to getUrl1(token, workflowid), and success
            // reloads the approval history. Every other mode opens ApproveAdd with request code
            // 210, and onActivityResult handles its result.
            case R.id.work_plan_feedback_btn:
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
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
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            // Collapses the details: it hides the info and file sections, swaps the arrow icons,
            // and restores the approval top margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            // Expands the details; the file section becomes visible only when at least one
            // attachment has loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if ((fileList.size() > 0)) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
        }
    }

    private void lookAttach() {
    }

    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Request code 210 is shared by ApproveAdd and the edit screen. Either one returning RESULT_OK
     * is passed on to this screen's caller, and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }


    }

    /**
     * Request 1 for the record itself. Its response drives initData and, through it, every later
     * request.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) return;
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_out_user_exit_apply_detail;
    }

    /**
     * Always null; all requests here carry their parameters in the URL query string.
     */
    protected String getParameter() {
        return null;
    }

    protected String getUrl() {
        String url = HttpManager.getEmplResignationHandoverFrontlineDetail + "?token=" + token + "&id=" + ID;
        return url;
    }

    /**
     * Response code 200 means success. Code 103 closes every activity and opens LoginActivity.
     * Other codes show the message and close this screen for requests 1, 2, 3 and 5; for requests
     * 4 and 6, a failure other than 103 leaves the screen open.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    response.getData();
                    // Parses the response into UserTransferItemInfo, which initData and the edit
                    // menu both rely on.
                    userTransferItemInfo=response.getJsonToEntityClass(UserTransferItemInfo.class,response);
                   initData();
                }else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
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
                    getApprovalData();
                } else if (response.getCode() == 103) {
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
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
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
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(FrontUserExitApplyDetailActivity.this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    // Calling update() after the file list is set makes the files appear when the
                    // approval response has already set isShow. That branch in case 6 only shows
                    // files that are loaded at the time it runs.
                    update();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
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
            case 6:
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                        // This local ApplyState shadows the field and affects only the stamp
                        // image. An empty value counts as 6, and a non-numeric one makes parseInt
                        // throw. For example, "4" shows approve_4, while "0" or "1" match no case
                        // and leave the image unchanged.
                        int ApplyState = approvalDetailsBean.getApplyState().equals("") ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
                        switch (ApplyState) {
                            case 2:
                                imgApprove.setImageResource(R.mipmap.approve_2);
                                break;
                            case 5:
                                imgApprove.setImageResource(R.mipmap.approve_5);
                                break;
                            case 4:
                                imgApprove.setImageResource(R.mipmap.approve_4);
                                break;
                            case 3:
                                imgApprove.setImageResource(R.mipmap.approve_3);
                                break;
                            case 6:
                                imgApprove.setImageResource(R.mipmap.approve_6);
                                break;
                        }
                        approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                        approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                        // With no approval records, there is nothing to collapse against. The
                        // details are forced open, both toggle arrows are hidden, and isShow lets
                        // update() repeat this after attachments load.
                        if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
                            isShow = true;
                            layout_info.setVisibility(View.VISIBLE);
                            if ((fileList.size() > 0)) {
                                fileinfo_layout.setVisibility(View.VISIBLE);
                                fileinfo_layout.setBackgorund();
                            }
                            downInImage.setVisibility(View.GONE);
                            upInImage.setVisibility(View.GONE);
                            approval_layout.setMarginTop(false);
                        }


                } else {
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
     * When an UpdateInfo event carries the update flag and this screen has a workflow, the
     * approval history is reloaded.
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
     * Reapplies the permanently expanded layout when isShow is set; otherwise it leaves the
     * current collapse state alone.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if ((fileList.size() > 0)) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);
        }
    }

    /**
     * Posts state "1" for this id as request 4, so success shows the message, sets RESULT_OK and
     * closes the screen, as delete does.
     */
    public void updateState(String token, String ID) {
        HashMap<String, String> parmes = new HashMap<String, String>();
        parmes.put("token", token);
        parmes.put("id", ID);
        parmes.put("state", "1");
        parmes.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, parmes, null);
    }

    /**
     * Posts a delete by id as request 4 and shares that success and failure handling.
     */
    public void deleteState(String token, String ID) {
        HashMap<String, String> parmes = new HashMap<String, String>();
        parmes.put("token", token);
        parmes.put("id", ID);
        parmes.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, parmes, null);
    }

    /**
     * Refetches the approval history on each resume while logged in with a workflow, so returning
     * from the approval screens shows fresh data. On first start, this and initData can both
     * request it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            if (!TextUtils.isEmpty(workflowid)) {
                this.getApprovalData();
            }

        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    /**
     * Picks menu items by priority: an editType extra first, then type "6", then ApplyState. For
     * example, ApplyState "4" gives 编辑 (edit), 撤销 (revoke) and 删除 (delete), and "2" gives only
     * revoke.
     */
    private void initMenu() {
        List<String> items = new ArrayList<>();
        if (getIntent().hasExtra("editType")) {//编辑
            items.add("编辑");
        } else if (type.equals("6")) {
            items.add("删除");
        } else if (ApplyState.equals("0")) {
            items.add("编辑");
            items.add("提交");
            items.add("删除");
        } else if (ApplyState.equals("2")) {
            items.add("撤销");
        } else if (ApplyState.equals("4")) {
            items.add("编辑");
            items.add("撤销");
            items.add("删除");
        } else if (ApplyState.equals("5")) {
            items.add("删除");
        } else if (ApplyState.equals("6")) {
            items.add("编辑");
            items.add("删除");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, items);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(FrontUserExitApplyDetailActivity.this, FrontUserDepartExitEdit.class);
                    intent.putExtra("editData", userTransferItemInfo);
                    if (getIntent().hasExtra("editType")) {
                        intent.putExtra("editType", "0");
                    }
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(FrontUserExitApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(FrontUserExitApplyDetailActivity.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", view -> {
                                netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                            }).setOnCancelClickListener("取消", view -> {
                            }).build().shown();
                }
            }
        });
    }


    /**
     * Renders the five handover rows built in setAdapterData using item_transfer_user_info.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {


        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup  itemTitleLayout = helper.getView(R.id.title_layout);
            LinearLayout  titleBg = helper.getView(R.id.title_bg);
            LinearLayout  userBg = helper.getView(R.id.user_bg);
            // The group header is hidden for a null or empty departName, which lets consecutive
            // rows share the header of the row above.
            if(item.getDepartName()!=null&&!item.getDepartName().equals("")){
                titleBg.setVisibility(View.VISIBLE);
                itemTitleLayout.setTitleText(item.getDepartName());
            }else {
                titleBg.setVisibility(View.GONE);
            }
            itemTitleLayout.setTitleColor(mContext.getResources().getColor(R.color.detail_tv_color));
            itemTitleLayout.setTitleText(item.getDepartName());
            TextViewDetailItemGroup  itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup  itemTimeLayout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup  remarkLayout = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup  userNameLayout = helper.getView(R.id.user_name_layout);
            itemNameLayout.setRightText(item.getItemMatter());
            itemTimeLayout.setRightText(item.getReceiveTiem());
            remarkLayout.setRightText(item.getRemark());
            // State 1 rows (work clothes, other) have no receiver, so the receiver line is hidden.
            // State 0 rows show the receiving person's name.
            if(item.getState()==1){
                userBg.setVisibility(View.GONE);
            }else {
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());
            }
        }


    }


    /**
     * Renders the reason checklist read-only: a check icon reflects isSelect, and only the type-1
     * row can show its text box.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {

        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View line = helper.getView(R.id.line);
            ImageView image = helper.getView(R.id.item_select_iv);
            TextView tv = helper.getView(R.id.item_name_tv);
            EditText Content=helper.getView(R.id.editContent);
            LinearLayout ll = helper.getView(R.id.item_selecter_ll);
            LinearLayout view = helper.getView(R.id.add_content_ll);
            tv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }
            // Type 0 rows never show the text area. The type 1 row shows it, with its divider
            // line, only when selected.
            if (item.getItemType()==0) {
                view.setVisibility(View.GONE);
            } else {//输入框类型
                if (item.isSelect()) {
                    line.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                }
                // The input is disabled so the detail screen cannot change the stored reason text.
                Content.setEnabled(false);
                Content.setText(item.getItemContent());
            }

        }

    }


}
