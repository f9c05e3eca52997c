/*
 * Shows one mentor-apprentice application record and the actions allowed on it, chosen by the
 * caller's "type" extra and, for type 4, by its "ApplyState" extra. initView reads the extras,
 * sets button visibility and requests the record. Each network reply comes back to onResponse with
 * the resultId it was sent with: 1 record, 2 supervise, 4 revoke/delete/state change, 5
 * attachments, 6 approval flow. A successful record reply fills detailBean and runs initData,
 * which fills the rows, starts the attachment and approval requests when their IDs exist, and
 * builds the pop-up menu. Screens opened with request code 210 close this one on RESULT_OK, while
 * 1001 reloads the record.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmplDetial;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.EmployeeTryDetial;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.contact.ContactListActivity;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.MasterApplyEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StudentEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.StudentScoreHSApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherEvaluationEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.edit.TeacherScoreHSApplyAddEdit;
import com.dalvoto.manage.ui.activity.hr.staff.master.itemtype.ItemListActivity;
import com.dalvoto.manage.ui.activity.oa.ApproveAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveDetial;
import com.dalvoto.manage.ui.base.BaseActivity;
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
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener, so a single onClick handles the title-bar, action-button,
 * attachment and expand/collapse clicks, dispatching on view ID.
 */
public class MasterDtApplyDetail extends BaseActivity implements View.OnClickListener {
    /**
     * These package-private fields are filled by the generated ViewBinder inside ButterKnife.bind.
     * They are null until initView has made that call.
     */
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout right_bar_ll;
    ImageView button_menu;
    ImageViewDetailItemGroup head_view_layout;
    TextViewDetailItemGroup serialNum_layout;
    TextViewDetailItemGroup createTime_layout;
    TextViewDetailItemGroup uname_layout;
    TextViewDetailItemGroup uno_layout;
    TextViewDetailItemGroup dept_layout;
    TextViewDetailItemGroup time_layout;
    TextViewDetailItemGroup xulie_layout;
    TextViewDetailItemGroup zhilei_layout;
    TextViewDetailItemGroup zhiji_layout;
    TextViewDetailItemGroup zhideng_layout;
    TextViewDetailItemGroup position_layout;
    TextViewDetailItemGroup master_name_layout;
    TextViewDetailItemGroup file_add_layout;
    TextViewContentDetailItemGroup remark_layout;
    LinearLayout plan_detail_attach_ll;
    TextView plan_detail_attach_tv;
    LinearLayout button_ll;
    LinearLayout add_file;
    Button work_plan_feedback_btn;
    Button work_look_evaluate_btn;

    private BaseQuickAdapter mAdapter;
    private int index = 1; //当前页码
    /**
     * ID is the record ID used by the detail, delete and state requests. type and ApplyState
     * choose the visible controls and the menu entries. All three start empty and are overwritten
     * from the intent extras.
     */
    private String ID = "", type = "", ApplyState = "";
    /**
     * Forwarded unchanged to ApproveAdd when the action button opens it. isSignature is read from
     * the intent only for type 1.
     */
    private String isSignature = "", appuserid = "", insnodeid = "";
    /**
     * Approval flow ID. When it is empty no approval request is made anywhere, and update shows
     * the details expanded.
     */
    private String workflowid = "";
    private PopupWindow popupWindow = null;
    private PopMenuMoreUtil popupMenuWindow;
    private UsualDialogger dialog2 = null;
    /**
     * Null until the first successful record reply. initData and lookAttach do nothing while it is
     * null, and the menu handlers read it freely because the menu only exists after it is set.
     */
    private MasterDtBean detailBean = null;
    /**
     * Read once when the activity object is created. It is reused for the supervise, revoke,
     * delete and state requests, whereas the URL builders and getDetailData read the stored token
     * again on every call.
     */
    private String token = SPUtils.getString("token", "");


    /**
     * Collapsible details block. downInImage and upInImage toggle it, and update forces it open
     * when there is no approval history or no workflow ID.
     */
    private LinearLayout layout_info;
    private ApprovalInfoView approval_layout;
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;
    private String attachId = "";
    /**
     * Starts empty and is replaced by the attachment reply. Its size decides whether the file list
     * view may be shown.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    private ImageView upInImage, downInImage;

    @Override
    protected void initView() {
        // Binding must come first, because every bound field used below stays null until this
        // call.
        ButterKnife.bind(this);
        title_tv.setText("师带徒申请详情");
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled until initData has built popupMenuWindow, since onClick on this bar calls
        // show on that object.
        right_bar_ll.setEnabled(false);
        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        plan_detail_attach_tv.setOnClickListener(this);


        Intent intent = getIntent();
        // getExtras must be non-null and carry id and type. type is compared with equals
        // throughout the class, so it has to be present.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // Only type 1 (marked as the to-do list) supplies the signature flag that is later passed
        // to ApproveAdd.
        if (type.equals("1")) {//代办
            isSignature = intent.getExtras().getString("isSignature");
        }
        // These visibility choices are repeated in initMenu. Type 1 keeps both buttons, while
        // types 5 to 9 hide them and show the menu icon instead.
        if (type.equals("2")) {//已办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//我发起的
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//未完成
            // For type 4 a running flow (state 2) turns the action button into the 督办 supervise
            // button. States 3 to 6 hide the buttons and leave only the menu icon.
            ApplyState = intent.getExtras().getString("ApplyState");
            /*流程状态（2：流程中 4：被打回 5：暂存 6：被撤销）*/
            if (ApplyState.equals("2")) {//流程中 最新状态
                work_plan_feedback_btn.setText("督办");
                button_menu.setVisibility(View.VISIBLE);
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//被打回，暂存，撤销
                button_menu.setVisibility(View.VISIBLE);
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
            } else if (ApplyState.equals("3")) {
                work_plan_feedback_btn.setVisibility(View.GONE);
                button_ll.setVisibility(View.GONE);
                button_menu.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("5")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            // Type 5 hides the mentor row's side link. initData only changes these units again for
            // type 1.
            master_name_layout.setUnitIsShow(false);
            master_name_layout.setUnitRightIsShow(false);
        } else if (type.equals("6") || type.equals("7") || type.equals("8") || type.equals("9")) {
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
        }
        // Blue text marks the two name rows as tappable. Their click handlers are attached in
        // initData once the record is known.
        uname_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));
        master_name_layout.setRightTextColor(getResources().getColor(R.color.blue_main_color));

        // These views are not part of the ButterKnife binding, so they are looked up through
        // viewHelper instead.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // Starts in the collapsed arrangement. onClick and update switch the top margin off
        // whenever the details are expanded.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Result ID 1 sends the reply to the record branch of onResponse, which then calls
        // initData.
        getDetailData(1);
    }

    /**
     * Runs after every successful record reply, including reloads after request 1001. Listeners,
     * the menu and the bar's enabled state are therefore rebuilt each time.
     */
    private void initData() {
        if (detailBean != null) {
            head_view_layout.setHeadImageView(this, detailBean.getPicturePath());
            // An empty attachment ID skips the attachment request. equals is called on the value,
            // so it is expected to be non-null.
            if (!detailBean.getAttachId().equals("")) {
                attachId = detailBean.getAttachId();
                getAttachData();
            }
            // Both the attachment and approval requests are started here, and their replies can
            // arrive in either order.
            if (!TextUtils.isEmpty(workflowid)) {//没有流程ID时不调用审批相关操作
                getApprovalData();
            }
            head_view_layout.setNameText(detailBean.getApplyEmplName());
            head_view_layout.setDeptText("部门:" + detailBean.getDepartName());
            serialNum_layout.setRightText(detailBean.getSerialNum());
            createTime_layout.setRightText(detailBean.getCreateTime());
            uname_layout.setRightText(detailBean.getEmployeeName());
            uno_layout.setRightText(detailBean.getEmployeeNO());
            dept_layout.setRightText(detailBean.getDepartName());
            time_layout.setRightText(detailBean.getEntryDate());
            xulie_layout.setRightText(detailBean.getPosSequenceName());
            zhilei_layout.setRightText(detailBean.getPosTypeName());
            zhiji_layout.setRightText(detailBean.getPosRankName());
            zhideng_layout.setRightText(detailBean.getPosGradeName());
            position_layout.setRightText(detailBean.getPositionName());
            master_name_layout.setRightText(detailBean.getMentorEmplName());
            remark_layout.setContentText(this, detailBean.getRemark());
            // Only type 1 offers editing. With a mentor already assigned, the file row shows the
            // 资料回传 link. Without one, the mentor row shows 设置导师 and add_file is hidden.
            if (type.equals("1")) {
                if (!detailBean.getMentorEmplID().equals("")) {
                    master_name_layout.setUnitIsShow(false);
                    master_name_layout.setUnitRightIsShow(false);
                    file_add_layout.setVisibility(View.VISIBLE);
                    file_add_layout.setUnitIsShow(true);
                    add_file.setVisibility(View.VISIBLE);
                    file_add_layout.setUnitText("资料回传");
                    file_add_layout.setUnitTextColor(getResources().getColor(R.color.blue_main_color));
                } else {
                    master_name_layout.setUnitIsShow(true);
                    master_name_layout.setUnitRightIsShow(true);
                    master_name_layout.setUnitText("设置导师");
                    master_name_layout.setUnitTextColor(getResources().getColor(R.color.blue_main_color));
                    add_file.setVisibility(View.GONE);
                }
            } else {
                add_file.setVisibility(View.GONE);
            }
            // Both links open MasterApplyEdit with request code 1001 and differ only in the type
            // extra: 1 sets a mentor, 2 returns files. A RESULT_OK return reloads the record in
            // onActivityResult.
            master_name_layout.getUnitView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MasterDtApplyDetail.this, MasterApplyEdit.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("detailBean", detailBean);
                    startActivityForResult(intent, 1001);
                }
            });
            file_add_layout.getUnitView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MasterDtApplyDetail.this, MasterApplyEdit.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("detailBean", detailBean);
                    startActivityForResult(intent, 1001);
                }
            });
            // Runs before the attachment reply arrives, so fileList may still be empty here. The
            // attachment branch calls update again once the files are known.
            update();

            uname_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getEmplID());
                    bundle.putString("menuType", "0");
                    bundle.putString("type", "0");
                    bundle.putString("state", "");
                    bundle.putString("pageType", "0");
                    bundle.putString("isAudit", detailBean.getIsAudit());
                    // Request code 210 means a RESULT_OK from the employee screen also closes this
                    // screen.
                    startActivityForResult(EmployeeTryDetial.class, 210, bundle);
                }
            });
            master_name_layout.setItemOnClickListener(new TextViewDetailItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ID", detailBean.getMentorEmplID());
                    bundle.putString("report", "1");
                    startActivity(EmplDetial.class, bundle);
                }
            });
            // Built only after detailBean is set, because several menu choices read its states and
            // IDs. Enabling the bar afterwards makes the menu reachable.
            initMenu(type);
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 得到附件（包括文件列表的图片）
     */
    public void getAttachData() {
        //验证请求地址是否合法
        if (!netHelper.checkUrl(getAttachUrl())) {
            // An address rejected by checkUrl ends the call without a request, so no reply with ID
            // 5 arrives.
            return;
        }
        // Result ID 5 leads to the attachment branch, which parses the file list and runs update
        // again.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // The token and workflow ID are appended as query parameters without encoding. An empty
        // workflow ID still produces a URL, which is why callers test workflowid first.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        //验证请求地址是否合法
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Result ID 6 leads to the approval branch, which sets the status stamp and the node list.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);

    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Always returns null. Every getOrPostRequest call in this class therefore passes null as its
     * parameter argument.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses the reply JSON into FIleMsgBean and returns its file list. The caller casts the
     * result to List<FileMsg>.
     */
    protected List<?> parseList(String data) {
        FIleMsgBean fIleMsgBean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return fIleMsgBean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        return GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_bar_ll://点出的菜单
                // popupMenuWindow exists only after initMenu, and the bar stays disabled until
                // then.
                popupMenuWindow.show(v, 500);
                break;
            case R.id.work_look_evaluate_btn://查看审批
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
            case R.id.work_plan_feedback_btn:
                // For type 4 the button carries the 督办 label and sends the supervise request with
                // result ID 2. Any other type opens ApproveAdd with request 210, so a successful
                // approval closes this screen.
                if (type.equals("4")) {//督办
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
            case R.id.left_bar_ll:
                finish();
                break;
            // Expands the details and swaps the arrows. The file list appears only when
            // attachments were loaded.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);

                break;
            // Collapses both the details and the file list, and restores the approval view's top
            // margin.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);

                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any 210 screen is passed back to this screen's caller with an empty
        // intent, and then this screen closes.
        if (210 == requestCode && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            getDetailData(1);
        }
    }

    /*
     * 查看附件
     * */
    private void lookAttach() {
        // Before the record loads there is no attachment ID, so taps are ignored.
        if (detailBean == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("attachId", detailBean.getAttachId());
        bundle.putString("title", "定编");
        bundle.putString("content", detailBean.getRemark());
        startActivity(LookAttachListActivity.class, bundle);
    }

    /**
     * Builds the pop-up entries from type, ApplyState, the record's tlaState and its evaluation
     * IDs. It then installs one item listener that dispatches on the chosen entry's text, so each
     * label added here must match the string compared below exactly.
     */
    private void initMenu(String type) {
        List<String> list = new ArrayList<>();
        // Types 1, 2 and 3 add no entries. These two branches only repeat the button visibility
        // already set in initView.
        if (type.equals("2")) {//已办
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("3")) {//我发起的
            button_ll.setVisibility(View.GONE);
        } else if (type.equals("4")) {//未完成
            /*流程状态（2：流程中 4：被打回 5：暂存 6：被撤销）*/
            if (ApplyState.equals("2")) {//流程中 最新状态
                list.add("撤销");
            } else if (ApplyState.equals("4") || ApplyState.equals("5") || ApplyState.equals("6")) {//被打回，暂存，撤销
                list.add("编辑");
                list.add("删除");
            }
            list.add("师带徒记录");
        } else if (type.equals("5")) {
            // Type 5 examples: tlaState 4 with itemType extra "0" gives 归档, 师带徒记录, 发起学员成绩核算申请.
            // tlaState 2 with no itemType gives 发起评价, 师带徒记录.
            if (detailBean.getTlaState().equals("4")) {
                list.add("归档");
            } else if (detailBean.getTlaState().equals("2")) {
                list.add("发起评价");
            }
            list.add("师带徒记录");
            if(getIntent().hasExtra("itemType")&&getIntent().getStringExtra("itemType").equals("0")){
                list.add("发起学员成绩核算申请");
            }else if(getIntent().hasExtra("itemType")&&getIntent().getStringExtra("itemType").equals("1")){
                list.add("发起导师成绩核算申请");
            }

        } else if (type.equals("7")) {
            // Type 7 offers assessment, the contact log and completion only while tlaState is 1.
            // In any other state only 师带徒记录 is listed.
            if (detailBean.getTlaState().equals("1")) {
                list.add("考核");
                list.add("沟通记录");
                list.add("完成考核");
            }
            list.add("师带徒记录");
        } else if (type.equals("6")) {
            list.add("删除");
        } else if (type.equals("8")) {//学员评价
            // Type 8 examples: tlaState 3 with an empty EmplEvaluateID gives 评价, 师带徒记录, and with
            // an ID it gives 查看评价, 师带徒记录. The check after this block adds 查看评价 in any other state
            // when an ID exists, and the contains test prevents a second copy.
            if (detailBean.getTlaState().equals("4")) {
                list.add("查看评价");
            } else if (detailBean.getTlaState().equals("3")) {
                if (!detailBean.getEmplEvaluateID().equals("")) {
                    list.add("查看评价");
                } else {
                    list.add("评价");
                }
            }
            if (!detailBean.getEmplEvaluateID().equals("") && !list.contains("查看评价")) {
                list.add("查看评价");
            }
            list.add("师带徒记录");
        } else if (type.equals("9")) {//导师评价
            // Type 9 mirrors type 8 but uses MentorEvaluateID. In state 4 with no ID nothing is
            // added, leaving only 师带徒记录.
            if (detailBean.getTlaState().equals("4")) {
                if (!detailBean.getMentorEvaluateID().equals("")) {
                    list.add("查看评价");
                }
            } else if (detailBean.getTlaState().equals("3")) {
                if (!detailBean.getMentorEvaluateID().equals("")) {
                    list.add("查看评价");
                } else {
                    list.add("评价");
                }
            }
            if (!detailBean.getMentorEvaluateID().equals("") && !list.contains("查看评价")) {
                list.add("查看评价");
            }
            list.add("师带徒记录");
        }
        popupMenuWindow = new PopMenuMoreUtil(this, list);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu is dismissed first. The one Intent is shared by the branches that set
                // its class.
                popupMenuWindow.dismiss();
                Intent intent = new Intent();
                if (parent.getItemAtPosition(position).equals("师带徒记录")) {
                    BaseApplication.isEditData = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailBean.getId());
                    // Request 210 means a RESULT_OK from the record list also closes this screen.
                    startActivityForResult(MasterDtRecordDetail.class, 210, bundle);
                } else if (parent.getItemAtPosition(position).equals("发起学员成绩核算申请")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailBean.getId());
                    startActivityForResult(StudentScoreHSApplyAddEdit.class, 210, bundle);
                } else if (parent.getItemAtPosition(position).equals("发起导师成绩核算申请")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", detailBean.getId());
                    startActivityForResult(TeacherScoreHSApplyAddEdit.class, 210, bundle);
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    //打开对话框
                    dialog2 = UsualDialogger.Builder(MasterDtApplyDetail.this).setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null)).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("编辑")) {
                    intent.setClass(MasterDtApplyDetail.this, MasterApplyEdit.class);
                    intent.putExtra("detailBean", detailBean);
                    intent.putExtra("type", "0");
                    // Editing uses type "0" and request 210, so a saved edit closes this screen
                    // with RESULT_OK.
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    //打开对话框
                    dialog2 = UsualDialogger.Builder(MasterDtApplyDetail.this).setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null)).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("考核")) {
                    // 考核 and 沟通记录 open their screens without a request code, so returning from
                    // them neither reloads nor closes this screen.
                    intent.setClass(MasterDtApplyDetail.this, ItemListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("沟通记录")) {
                    intent.setClass(MasterDtApplyDetail.this, ContactListActivity.class);
                    intent.putExtra("detailBean", detailBean);
                    startActivity(intent);
                } else if (parent.getItemAtPosition(position).equals("完成考核")) {
                    //打开对话框
                    dialog2 = UsualDialogger.Builder(MasterDtApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行完成考核操作吗?")
                            .setOnConfirmClickListener("确定", v -> updateState("2")).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("归档")) {
                    //打开对话框
                    dialog2 = UsualDialogger.Builder(MasterDtApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行归档操作吗?")
                            .setOnConfirmClickListener("确定", v -> updateState("5")).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("发起评价")) {
                    //打开对话框
                    dialog2 = UsualDialogger.Builder(MasterDtApplyDetail.this).setTitle("提示")
                            .setMessage("确定要执行该操作吗?")
                            .setOnConfirmClickListener("确定", v -> updateState("3")).setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("评价")) {
                    // 评价 picks the student or mentor evaluation editor by type. Only types 8 and 9
                    // ever add this entry.
                    if (type.equals("8")) {
                        intent.setClass(MasterDtApplyDetail.this, StudentEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    } else if (type.equals("9")) {
                        intent.setClass(MasterDtApplyDetail.this, TeacherEvaluationEdit.class);
                        intent.putExtra("detailBean", detailBean);
                        startActivityForResult(intent, 210);
                    }
                } else if (parent.getItemAtPosition(position).equals("查看评价")) {
                    if (type.equals("8")) {
                        intent.setClass(MasterDtApplyDetail.this, StudentEvaluationDetail.class);
                        // Passes the evaluation's own ID to the detail screen, not the record ID.
                        intent.putExtra("id", detailBean.getEmplEvaluateID());
                        startActivity(intent);
                    } else if (type.equals("9")) {
                        intent.setClass(MasterDtApplyDetail.this, TeacherEvaluationDetail.class);
                        intent.putExtra("id", detailBean.getMentorEvaluateID());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 更新师带徒状态
     */
    public void updateState(String tlaState) {
        // 完成考核 sends "2", 归档 sends "5" and 发起评价 sends "3". The reply comes back as result ID 4,
        // like revoke and delete, so success sets RESULT_OK and closes the screen.
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("id", ID);
        map.put("tlaState", tlaState);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updateTlaStateByID, map, null);
    }


    /**
     * The resultId chooses the onResponse branch, and every call in this class passes 1. The token
     * is read fresh from storage on each call.
     */
    private void getDetailData(int resultId) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("id", ID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(resultId, HttpManager.getTeacherLeadsApprenticeDetail, map, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_dt_apply_info_detail;
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        // The base class handles the reply first. The switch then dispatches on the ID each
        // request was sent with.
        super.onResponse(response, resultId);
        switch (resultId) {
            case 1:
                // Code 200 parses the record and fills the screen. 103 is handled as an expired
                // session, as in the other branches, by closing all activities and opening
                // LoginActivity. Any other code shows the message and closes this screen.
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    detailBean = (MasterDtBean) response.getJsonToEntityClass(MasterDtBean.class, response);
                    initData();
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
            case 5:
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    // The data is expected to be a JSON string. update then shows the file list if
                    // any files came back.
                    fileList = (List<FileMsg>) parseList((String) data);

                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike the approval branch, an attachment failure with a code other than 103
                    // closes the whole screen.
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
            case 6:/**审批详情*/
                if (response.getCode() == 200) {
                    Object data = response.getData();
                    ApprovalDetailsBean bean = parseApproveList((String) data);
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);

                    // An empty applyState is treated as 6 (withdrawn). A non-numeric value makes
                    // parseInt throw, and numbers outside 2 to 6 leave the stamp image unchanged.
                    int state = 0;
                    if (bean.getApplyState().equals(""))
                        state = 6;
                    else
                        state = Integer.parseInt(bean.getApplyState());
                    switch (state) {
                        /*流程状态（2：流程中 3：已完成 4：被打回 5：暂存 6：被撤销）*/
                        case 6:
                            imgApprove.setImageResource(R.mipmap.approve_6);//已撤销
                            break;
                        case 5:
                            imgApprove.setImageResource(R.mipmap.approve_5);//暂存
                            break;
                        case 4:
                            imgApprove.setImageResource(R.mipmap.approve_4);//被打回
                            break;
                        case 3:
                            imgApprove.setImageResource(R.mipmap.approve_3);//已完成 最终状态
                            break;
                        case 2:
                            imgApprove.setImageResource(R.mipmap.approve_2);//流程中 最新状态
                            break;
                    }
                    approval_layout.setElapsedTime(bean.getElapsedTime());

                    approval_layout.setAdapter(bean.getNodeRecordlist());
                    // With no approval nodes there is nothing to collapse against. isShow is set
                    // so later update calls keep the details open, and both arrows are hidden.
                    if (bean.getNodeRecordlist().size() == 0) {
                        isShow = true;
                        layout_info.setVisibility(View.VISIBLE);
                        if (fileList.size() > 0) {
                            fileinfo_layout.setVisibility(View.VISIBLE);
                            fileinfo_layout.setBackgorund();
                        }
                        downInImage.setVisibility(View.GONE);
                        upInImage.setVisibility(View.GONE);
                        approval_layout.setMarginTop(false);
                    }
                } else {
                    // A failed approval fetch leaves the screen only on 103. Other codes keep the
                    // record visible.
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
                // A successful supervise shows the server message and reloads the approval flow
                // instead of closing.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    //获取审批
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
                    setResult(Activity.RESULT_OK);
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
                // Revoke, delete and every updateState call land here. Success reports RESULT_OK
                // to the caller and closes, while a failure other than 103 keeps the screen open.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Set only by the approval branch when the node list is empty, and never reset in this class.
     */
    private boolean isShow = false;


    /**
     * EventBus delivers UpdateInfo here. When its flag is true, the approval flow is fetched again
     * if a workflow ID exists.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid)) {//没有流程ID时不调用审批相关操作
                getApprovalData();
            }
        }
    }

    /**
     * Decides whether the details block is open: open when isShow is set, collapsed otherwise. It
     * is forced open when there is no workflow ID, since no approval view offers the arrows then.
     * Example: an empty workflowid with two loaded files shows the details and the file list with
     * both arrows hidden.
     */
    public void update() {
        if (isShow) {
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
            approval_layout.setMarginTop(false);

        } else {
            layout_info.setVisibility(View.GONE);
            if (fileList.size() > 0) {
                // When collapsed and files exist, add_file is hidden, overriding the visibility
                // initData gave it for type 1.
                add_file.setVisibility(View.GONE);
            }
        }
        if (TextUtils.isEmpty(workflowid)) {//没有流程ID时直接展开详情
            layout_info.setVisibility(View.VISIBLE);
            if (fileList.size() > 0) {
                fileinfo_layout.setVisibility(View.VISIBLE);
                fileinfo_layout.setBackgorund();
            }
            downInImage.setVisibility(View.GONE);
            upInImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the approval flow again on each resume, but only while a token is stored and a
        // workflow ID exists, so returning from another screen shows the current stamp and nodes.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")))
            if (!TextUtils.isEmpty(workflowid)) {//没有流程ID时不调用审批相关操作
                getApprovalData();
            }
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        // Adds nothing beyond the base class's error handling.
        super.onError(call, e, resultId);
    }

}
