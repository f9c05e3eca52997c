/*
 * Shows the detail of one new-organization request and lets the user act on it according to the
 * type and ApplyState extras it was opened with. initView binds views, reads the extras, hides or
 * relabels buttons per type and state, and sends the detail request. Every network reply returns
 * through onResponse, keyed by the numeric id given with the request (1 detail, 2 the type "4"
 * feedback action, 4 delete or revoke, 5 attachments, 6 approval record). A successful detail
 * reply stores newOrganizeInfoBean, which initData uses to fill the fields, start the attachment
 * and approval requests and build the overflow menu. The attachment and approval replies share
 * isShow and fileList to settle the expanded or collapsed layout in whichever order they arrive.
 */
package com.dalvoto.manage.ui.activity.oa.zr.organize;

import android.app.Activity;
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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.base.BaseActivity;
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

/**
 * Clicks from the title bar, the two bottom buttons and the collapse toggles all arrive in
 * onClick, which switches on the view id.
 */
public class NewOrganizeApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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

    @BindView(R.id.serial_number_layout)
    TextViewDetailItemGroup serial_number_layout;
    @BindView(R.id.apply_date_layout)
    TextViewDetailItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewDetailItemGroup apply_people_layout;
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.deptname_layout)
    TextViewDetailItemGroup deptname_layout;
    @BindView(R.id.leader_layout)
    TextViewDetailItemGroup leader_layout;
    @BindView(R.id.number_layout)
    TextViewDetailItemGroup number_layout;
    @BindView(R.id.time_layout)
    TextViewDetailItemGroup time_layout;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;

    private ImageView image, upInImage, downInImage;

    private LinearLayout isShowView, layout_details;
    private int index = 1;
    private boolean isOpen;
    /**
     * Empty-string defaults keep the equals checks in initView, initMenu and onClick off null;
     * ApplyState stays "" unless type is "4", and isSignature stays "" unless type is "1".
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "",
            appuserid = "", insnodeid = "", workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;

    private NewOrganizeInfoBean newOrganizeInfoBean = null;
    /**
     * Read once when the instance is created and reused for the detail, feedback, delete and
     * revoke URLs; the attachment and approval URL builders read the stored token again on each
     * call.
     */
    private String token = SPUtils.getString("token", "");
    private FileInfoView fileinfo_layout;
    private ApprovalInfoView approval_layout;
    private ImageView imgApprove;
    private LinearLayout layout_info;
    /**
     * 附件ID
     */
    private String attachId = "";

    private PopMenuMoreUtil popupMenuWindow;

    /**
     * Starts empty so the size checks in onClick, update and reply 6 work before attachments
     * arrive; reply 5 replaces the list rather than appending to it.
     */
    private List<FileMsg> fileList = new ArrayList<>();

    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter reasonAdapter;

    /**
     * Set only when the approval record has no nodes; update reads it so an attachment reply
     * landing after reply 6 still gets the expanded layout.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_organize_apply_detail;
    }


    @Override
    protected void initView() {

        // Must run before any @BindView field below is touched; the binder throws here if a
        // required view is absent.
        ButterKnife.bind(this);

        title_tv.setText("组织新建申请详情");
        title_tv.setTextSize(18);

        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);


        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The intent must carry extras and a "type" value, since type.equals is called on it
        // directly; for type "4" it must also carry "ApplyState".
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        if (type.equals("1")) {
            isSignature = intent.getExtras().getString("isSignature");
        }
        // Button layout by type: "2" hides the feedback button and the button row, "3" hides only
        // the row, "6" hides both and shows the menu icon, and other types change nothing. Type
        // "4" branches on ApplyState: "2" relabels the feedback button as supervise, "0", "4", "5"
        // and "6" show the menu icon and hide the row, and "3" hides the row without the icon.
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
            work_plan_feedback_btn.setVisibility(View.GONE);
            button_menu.setVisibility(View.VISIBLE);
            button_ll.setVisibility(View.GONE);
        }
        layout_info = viewHelper.getView(R.id.layout_info);
        fileinfo_layout = viewHelper.getView(R.id.fileinfo_layout);
        // The approval view starts with the top margin used by the collapsed state; the expand and
        // collapse handlers switch it.
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        approval_layout.setMarginTop(true);
        imgApprove = viewHelper.getView(R.id.imgApprove);
        upInImage = viewHelper.getView(R.id.upInImage);
        downInImage = viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Only the detail request starts here; attachments are requested only once its reply has
        // filled newOrganizeInfoBean.
        getData();

    }

    /**
     * Runs from reply 1 and does nothing when parsing produced no bean.
     */
    private void initData() {
        if (newOrganizeInfoBean != null) {
            head_view_layout.setHeadImageView(this, newOrganizeInfoBean.getPicturePath());

            // A non-empty attachment id is copied into attachId before getAttachData, because
            // getAttachUrl builds its query from that field.
            if (!newOrganizeInfoBean.getAttachId().equals("")) {
                attachId = newOrganizeInfoBean.getAttachId();
                getAttachData();
            }

            // The approval record needs both a stored token and a workflow id; with either empty
            // no approval request is sent from here.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid))
                getApprovalData();
            head_view_layout.setNameText(newOrganizeInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(newOrganizeInfoBean.getApplyDepartName());

            serial_number_layout.setRightText(newOrganizeInfoBean.getSerialNum());
            apply_date_layout.setRightText(newOrganizeInfoBean.getCreateTime());
            name_layout.setRightText(newOrganizeInfoBean.getNewDepartName());
            dept_layout.setRightText(newOrganizeInfoBean.getSuperiorDepartName());
            deptname_layout.setRightText(newOrganizeInfoBean.getDepartLeaderEmplName());
            leader_layout.setRightText(newOrganizeInfoBean.getMangerLeaderEmplName());
            number_layout.setRightText(newOrganizeInfoBean.getAuthorPersons());
            time_layout.setRightText(newOrganizeInfoBean.getEstablishTime());
            txt_name_remark.setContentText(this, newOrganizeInfoBean.getDepartJobDescript());

            // The menu is built only after the detail arrives, so until then popupMenuWindow is
            // null and the menu click is ignored.
            initMenu();
        }

    }


    public void getAttachData() {
        // checkUrl gates each request; when it rejects the URL nothing is sent and no reply
        // reaches onResponse.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Request id 5 routes the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }

    protected String getApprovalUrl() {
        String tokenValue = SPUtils.getString("token", "");
        // For example token "abc" and workflow id "42" give approveDetial?token=abc&workFlowId=42.
        return HttpManager.approveDetial + "?token=" + tokenValue
                + "&workFlowId=" + workflowid;
    }

    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Request id 6 routes the reply to the approval branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }


    protected String getAttachUrl() {
        String tokenValue = SPUtils.getString("token", "");
        return HttpManager.LOOKATTACH_URL + "?token=" + tokenValue
                + "&attachId=" + attachId;
    }

    protected List<?> parseList(String data) {
        // Parses reply 5's data and returns its file list; the caller casts the result to
        // List<FileMsg>.
        FIleMsgBean bean = GsonTools.changeGsonToBean(data, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String data) {
        // Parses reply 6's data into the bean whose state, elapsed time and node list drive
        // imgApprove and approval_layout.
        ApprovalDetailsBean approvalDetailsBean = GsonTools.changeGsonToBean(data, ApprovalDetailsBean.class);
        return approvalDetailsBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plan_detail_attach_tv://查看附件
                lookAttach();
                break;
            case R.id.upInImage://收折图标
                // Collapsing hides the request fields and the attachments and swaps which toggle
                // icon is visible.
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.downInImage://展开图标
                layout_info.setVisibility(View.VISIBLE);
                // Attachments reappear only when at least one file came back, so an empty
                // attachment box never shows.
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll: // 操作菜单（0，4，2，5，6）
                // Once the detail has built the menu, type "6" always opens it. Otherwise only
                // states with menu entries open it, so an empty popup never shows.
                if (popupMenuWindow == null) {
                    break;
                }
                if (type.equals("6")) {
                    popupMenuWindow.show(v, 300);
                } else if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5")
                        || ApplyState.equals("6")) {
                    popupMenuWindow.show(v, 300);
                }
                break;

            case R.id.work_plan_feedback_btn:
                // For type "4" this button sends request 2 and the screen stays open; its reply
                // refreshes the approval record. Other types open ApproveAdd with the ids taken
                // from the intent.
                if (type.equals("4")) {
                    netHelper.getOrPostRequest(2, HttpManager.getUrl1(token, workflowid), getParameter(), null);
                    break;
                }
                Intent intent = new Intent(this, ApproveAdd.class);
                intent.putExtra("id", ID);
                intent.putExtra("isSignature", isSignature);
                intent.putExtra("workflowid", workflowid);
                intent.putExtra("insnodeid", insnodeid);
                intent.putExtra("appuserid", appuserid);
                // Request code 210 is matched in onActivityResult, which closes this screen when
                // ApproveAdd reports success.
                startActivityForResult(intent, 210);
                break;
            case R.id.work_look_evaluate_btn:
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                // Only the workflow id is handed to ApproveDetial.
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    private void initMenu() {
        // Entries follow type and state: type "6" offers delete only; otherwise state "0" gives
        // edit, submit and delete, "2" revoke, "4" edit, revoke and delete, "5" delete, "6" edit
        // and delete, and any other state, including the empty default, an empty list.
        List<String> list = new ArrayList<>();
        if (type.equals("6")) {
            list.add("删除");
        } else {
            if (ApplyState.equals("0")) {
                list.add("编辑");
                list.add("提交");
                list.add("删除");
            } else if (ApplyState.equals("2")) {
                list.add("撤销");
            } else if (ApplyState.equals("4")) {
                list.add("编辑");
                list.add("撤销");
                list.add("删除");
            } else if (ApplyState.equals("5")) {
                list.add("删除");
            } else if (ApplyState.equals("6")) {
                list.add("编辑");
                list.add("删除");
            }
        }
        popupMenuWindow = new PopMenuMoreUtil(NewOrganizeApplyDetailActivity.this, list);
        // The clicked entry is matched by its label text, so these labels and the checks below
        // must stay identical; the submit label has no branch and only closes the popup.
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    // The flag is set before the edit screen opens; the loaded bean travels whole
                    // as "editData", and request code 210 lets a successful save close this screen
                    // too.
                    BaseApplication.isEditData = true;
                    Intent intent = new Intent(NewOrganizeApplyDetailActivity.this, NewOrganizeApplyAddEdit.class);
                    intent.putExtra("editData", newOrganizeInfoBean);
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(NewOrganizeApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要删除该流程吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Delete and revoke both send request id 4 and share one reply
                                // branch; delete targets the request ID while revoke targets the
                                // workflow id.
                                netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                                //do nothing
                            }).build();
                    dialog2.shown();
                } else if (parent.getItemAtPosition(position).equals("撤销")) {
                    dialog2 = UsualDialogger.Builder(NewOrganizeApplyDetailActivity.this)
                            .setTitle("提示")
                            .setMessage("确定要撤销该流程吗?")
                            .setOnConfirmClickListener("确定", v -> netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null))
                            .setOnCancelClickListener("取消", v -> {
                                //do nothing
                            }).build();
                    dialog2.shown();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request code 210 passes RESULT_OK on to this screen's
        // opener and closes it; a cancelled return leaves the screen open.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }


    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Request id 1; its reply fills newOrganizeInfoBean and starts everything else.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getUrl() {
        // Uses the token captured when the instance was created, not a fresh read of the stored
        // one.
        return HttpManager.getDepartNewCreateDetail + "?token=" + token
                + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:// 获取详情
                // Code 200 is success and 103 an expired login: each 103 branch clears all tracked
                // activities and opens the login screen. For the detail, any other code shows the
                // message and closes, since there is nothing to display.
                if (response.getCode() == 200) {
                    response.getData();
                    newOrganizeInfoBean = response.getJsonToEntityClass(NewOrganizeInfoBean.class, response);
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
            case 2:
                // Success keeps the screen open and reloads the approval record to show the new
                // step; any other code closes the screen.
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
                // Success returns RESULT_OK and closes, the same as delete and revoke.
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
            case 4:// 删除、撤销
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Other codes go to the base handler first; this branch itself finishes only
                    // for 103, after sending the user to log in.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast("身份过期，请重新登录");
                        ActivityCollector.onDestroyAll();
                        startActivity(new Intent(this, LoginActivity.class));
                        finish();
                    }
                }
                break;
            case 5:
                if (response.getCode() == 200) {
                    // Replaces fileList, which onClick, update and reply 6 consult before showing
                    // attachments; update then applies the expanded layout if reply 6 already
                    // asked for it.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike reply 6, a failed attachment lookup closes the screen whatever the
                    // code.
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
            case 6://审批流程状态
                if (response.getCode() == 200) {
                    ApprovalDetailsBean approvalDetailsBean = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // An empty apply state counts as 6; any other text must parse as an integer or
                    // parseInt throws. For example "3" selects approve_3, while 1 or 7 leave the
                    // image unchanged though now visible.
                    int state = (approvalDetailsBean.getApplyState().equals("")) ? 6 : Integer.parseInt(approvalDetailsBean.getApplyState());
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
                        default:
                            break;
                    }
                    approval_layout.setElapsedTime(approvalDetailsBean.getElapsedTime());
                    approval_layout.setAdapter(approvalDetailsBean.getNodeRecordlist());
                    // With no approval nodes the info is forced expanded and both toggles hidden;
                    // isShow records this for an attachment reply that arrives later.
                    if (approvalDetailsBean.getNodeRecordlist().size() == 0) {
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

    /**
     * Renders one selectable reason row: the check icon follows isSelect, and for items whose type
     * is not 0 the read-only content box and divider appear only while the item is selected.
     */
    public class ReasonAdapter extends BaseQuickAdapter<ReasonItemBean, AutoBaseViewHolder> {
        public boolean isMulitSelect;

        public ReasonAdapter() {
            super(R.layout.item_selecter_rreason);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, ReasonItemBean item) {
            View lineView = helper.getView(R.id.line);
            ImageView selectIv = helper.getView(R.id.item_select_iv);
            TextView nameTv = helper.getView(R.id.item_name_tv);
            EditText contentEt = helper.getView(R.id.editContent);
            LinearLayout selecterLl = helper.getView(R.id.item_selecter_ll);
            LinearLayout addContentLl = helper.getView(R.id.add_content_ll);

            nameTv.setText(item.getItemName());
            if (item.isSelect()) {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_checked);
            } else {
                helper.setImageResource(R.id.item_select_iv, R.mipmap.select_pre_icon);
            }

            if (item.getItemType() == 0) {
                addContentLl.setVisibility(View.GONE);
            } else {
                if (item.isSelect()) {
                    lineView.setVisibility(View.VISIBLE);
                    addContentLl.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.GONE);
                    addContentLl.setVisibility(View.GONE);
                }
                contentEt.setEnabled(false);
                contentEt.setText(item.getItemContent());
            }
        }
    }

    /**
     * Renders one transfer item: the department header shows only for a non-null, non-empty
     * department name, and the receiver row is hidden when the state is 1.
     */
    public class TransferInfoAdapter extends BaseQuickAdapter<StaffTransferItem, AutoBaseViewHolder> {

        public TransferInfoAdapter() {
            super(R.layout.item_transfer_user_info);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, StaffTransferItem item) {
            TitleLabelTextViewDetailItemGroup titleLayout = helper.getView(R.id.title_layout);
            LinearLayout titleBg = helper.getView(R.id.title_bg);
            LinearLayout userBg = helper.getView(R.id.user_bg);
            if (item.getDepartName() != null && !item.getDepartName().equals("")) {
                titleBg.setVisibility(View.VISIBLE);
                titleLayout.setTitleText(item.getDepartName());
            } else {
                titleBg.setVisibility(View.GONE);
            }
            titleLayout.setTitleColor(mContext.getResources().getColor(R.color.blue_main_color));
            titleLayout.setTitleText(item.getDepartName());

            TextViewDetailItemGroup itemNameLayout = helper.getView(R.id.item_name_layout);
            TextViewDetailItemGroup itemTimeLayout = helper.getView(R.id.item_time_layout);
            TextViewDetailItemGroup remarkInfo = helper.getView(R.id.reamrk_info);
            TextViewDetailItemGroup userNameLayout = helper.getView(R.id.user_name_layout);
            if (item.getItemSort().equals("")) {
                itemNameLayout.setRightText(item.getItemMatter());
            } else {
                itemNameLayout.setRightText(item.getItemMatter());
            }
            itemTimeLayout.setRightText(item.getReceiveTiem());
            remarkInfo.setRightText(item.getRemark());

            if (item.getState() == 1) {
                userBg.setVisibility(View.GONE);
            } else {
                userBg.setVisibility(View.VISIBLE);
                userNameLayout.setRightText(item.getReceiveUserName());
            }
        }
    }

    /**
     * Any UpdateInfo event with its update flag set reloads the approval record when a workflow id
     * is known; unlike initData and onResume, the stored token is not checked here.
     */
    @Subscribe
    public void getEventBus(UpdateInfo updateInfo) {
        if (updateInfo.isUpdate()) {
            if (!TextUtils.isEmpty(workflowid))
                getApprovalData();
        }
    }

    /**
     * Runs after attachments arrive: if reply 6 already found no approval nodes, it reapplies the
     * expanded layout so the newly known files become visible.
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
        }
    }


    /**
     * Posts with request id 4 and state "1", so a success reply closes the screen through the same
     * branch as delete and revoke.
     */
    public void updateState(String token, String id) {
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("state", "1");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, map, null);
    }

    /**
     * Same request shape as updateState, but sent to the delete endpoint and without a state
     * value.
     */
    public void deleteState(String token, String id) {
        HashMap map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the approval record each time the screen returns to the foreground, under the
        // same token and workflow id conditions as initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();
        }
    }

    private void lookAttach() {

    }

    /**
     * Every request here passes null as its parameter string; the values travel in the URL query
     * instead.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }
}
