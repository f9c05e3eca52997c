/*
 * Shows one application's details, fetched by the id passed in the starting intent. initView reads
 * the intent extras, sets button and menu visibility from type and ApplyState, and calls getData.
 * Network replies come back through onResponse, keyed by an integer tag. The tag 1 reply fills
 * tryFailInfoBean and calls initData, which may start the attachment (tag 5) and approval (tag 6)
 * requests and builds the overflow menu. fileList and isShow are shared by the tag 5 and tag 6
 * replies, so the expanded layout comes out the same whichever reply arrives first.
 */
package com.dalvoto.manage.ui.activity.oa.zr.tryfail;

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
import com.dalvoto.manage.ui.activity.oa.zr.tryfail.bean.TryFailInfoBean;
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
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class TryFailApplyDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.flow_layout)
    TextViewDetailItemGroup flow_layout;
    @BindView(R.id.job_title)
    TextViewDetailItemGroup job_title;
    @BindView(R.id.name_layout)
    TextViewDetailItemGroup name_layout;
    @BindView(R.id.dept_layout)
    TextViewDetailItemGroup dept_layout;
    @BindView(R.id.entry_time)
    TextViewDetailItemGroup entry_time;
    @BindView(R.id.txt_name_remark)
    TextViewContentDetailItemGroup txt_name_remark;

    @BindView(R.id.button_ll)
    LinearLayout button_ll;
    @BindView(R.id.work_plan_feedback_btn)
    Button work_plan_feedback_btn;
    @BindView(R.id.work_look_evaluate_btn)
    Button work_look_evaluate_btn;
    private LinearLayout isShowView;
    private boolean isOpen;
    private ImageView image;
    private ImageView downInImage;
    private ImageView upInImage;
    private LinearLayout layout_info;
    private FileInfoView fileinfo_layout;
    private ImageView imgApprove;
    private ApprovalInfoView approval_layout;
    private BaseQuickAdapter mAdapter,reasonAdapter;
    private LinearLayout layout_details;
    private PopMenuMoreUtil popupMenuWindow;
    private int index = 1;
    /**
     * These are overwritten by initView with whatever the extras hold. ApplyState is read only
     * when type is 4 and otherwise stays empty, so every ApplyState branch in initMenu and onClick
     * falls through.
     */
    private String ID = "", type = "", ApplyState = "", isSignature = "", appuserid = "", insnodeid = "", workflowid = "";
    private PopupWindow popupWindow = null;
    private UsualDialogger dialog2 = null;
    private TryFailInfoBean tryFailInfoBean = null;
    /**
     * This token is read once when the activity is constructed, and getUrl, the feedback request
     * and the delete and withdraw requests use this copy. getAttachUrl, getApprovalUrl, initData
     * and onResume read the stored value again.
     */
    private String token = SPUtils.getString("token", "");
    private String attachId = "";
    /**
     * Starts empty so the size checks in onClick, update and the approval reply work before any
     * attachments arrive. The tag 5 reply replaces it.
     */
    private List<FileMsg> fileList = new ArrayList<>();
    /**
     * Set by the approval reply when it has no node records. update reads it so that an attachment
     * reply arriving later still applies the fully expanded layout.
     */
    private boolean isShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_empl_fail_apply_detail;
    }

    @Override
    protected void initView() {
        // Binding has to come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        title_tv.setText("试用期员工未通过申请详情");
        title_tv.setTextSize(18);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);

        work_plan_feedback_btn.setOnClickListener(this);
        work_look_evaluate_btn.setOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        Intent intent = getIntent();
        // getExtras() is not null-checked, so the starting intent must carry extras. id feeds
        // getUrl, and type drives every visibility branch below.
        ID = intent.getExtras().getString("id");
        type = intent.getExtras().getString("type");
        appuserid = intent.getExtras().getString("appuserid");
        insnodeid = intent.getExtras().getString("insnodeid");
        workflowid = intent.getExtras().getString("workflowid");
        // isSignature is read only for type 1, and the feedback button passes it on to ApproveAdd.
        if (type.equals("1"))
            isSignature = intent.getExtras().getString("isSignature");
        // Type 2 hides the feedback button and the button row. Type 3 hides only the row. Type 4
        // branches on ApplyState. Type 6 hides the row and shows the menu icon. Any other type,
        // such as 1, keeps both buttons.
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

        // These views come from viewHelper, not Butter Knife. They are fetched here, before
        // getData, so they exist when the replies are handled.
        layout_info = (LinearLayout) viewHelper.getView(R.id.layout_info);
        fileinfo_layout = (FileInfoView) viewHelper.getView(R.id.fileinfo_layout);
        approval_layout = (ApprovalInfoView) viewHelper.getView(R.id.approval_layout);
        // The approval block starts with its top margin on, which matches the collapsed state
        // where layout_info is hidden.
        approval_layout.setMarginTop(true);
        imgApprove = (ImageView) viewHelper.getView(R.id.imgApprove);
        upInImage = (ImageView) viewHelper.getView(R.id.upInImage);
        downInImage = (ImageView) viewHelper.getView(R.id.downInImage);
        downInImage.setOnClickListener(this);
        upInImage.setOnClickListener(this);
        // Starts request tag 1. The rest of the screen is filled from its reply.
        getData();
    }

    private void initData() {
        // Called after a successful tag 1 reply. A null bean leaves the screen untouched and
        // builds no menu, so clicks on the right bar are then ignored.
        if (tryFailInfoBean != null) {
            head_view_layout.setHeadImageView(this,tryFailInfoBean.getPicturePath());
            // Attachments are requested only for a non-empty attach id. The id is saved in
            // attachId before getAttachUrl reads it.
            if (!tryFailInfoBean.getAttachId().equals("")) {
                attachId = tryFailInfoBean.getAttachId();
                getAttachData();// 附件信息数据请求
            }
            // The approval request needs both a stored token and a workflow id.
            if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
                getApprovalData();// 審批信息数据请求
            }
            head_view_layout.setNameText(tryFailInfoBean.getApplyEmplName());
            head_view_layout.setDeptText(tryFailInfoBean.getApplyDepartName());

            serial_number_layout.setRightText(tryFailInfoBean.getSerialNum());
            apply_date_layout.setRightText(tryFailInfoBean.getCreateTime());
            name_layout.setRightText(tryFailInfoBean.getTryEmplName());

            dept_layout.setRightText(tryFailInfoBean.getDepartName());
            job_title.setRightText(tryFailInfoBean.getPositionName());
            entry_time.setRightText(tryFailInfoBean.getEntryDate());
            flow_layout.setRightText(tryFailInfoBean.getLinkApproval());
            txt_name_remark.setContentText(this, tryFailInfoBean.getApplicationDesc());
            // The menu is built last, once type and ApplyState are both known.
            initMenu();
        }
    }


    /**
     * 请求附件信息
     */
    public void getAttachData() {
        // If checkUrl rejects the URL, no request is sent and the attachment block stays empty.
        if (!netHelper.checkUrl(getAttachUrl())) {
            return;
        }
        // Tag 5 sends the reply to the attachment branch of onResponse.
        netHelper.getOrPostRequest(5, getAttachUrl(), getParameter(), null);
    }


    protected String getApprovalUrl() {
        String token = SPUtils.getString("token", "");
        // With workflow id W the result is approveDetial?token=<stored token>&workFlowId=W.
        return HttpManager.approveDetial + "?token=" + token + "&workFlowId=" + workflowid;
    }

    /**
     * 请求审批信息
     */
    public void getApprovalData() {
        if (!netHelper.checkUrl(getApprovalUrl())) {
            return;
        }
        // Tag 6 sends the reply to the approval branch of onResponse.
        netHelper.getOrPostRequest(6, getApprovalUrl(), getParameter(), null);
    }

    protected String getAttachUrl() {
        String token = SPUtils.getString("token", "");
        // attachId must be set first; initData does this before calling getAttachData.
        return HttpManager.LOOKATTACH_URL + "?token=" + token + "&attachId=" + attachId;
    }

    /**
     * Every request in this class passes this null, and the request values are placed in the URLs
     * themselves.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Pulls the file list out of the attachment reply's data JSON. The tag 5 handler casts it to
     * List<FileMsg>.
     */
    protected List<?> parseList(String json) {
        FIleMsgBean bean = GsonTools.changeGsonToBean(json, FIleMsgBean.class);
        return bean.getFilelist();
    }

    protected ApprovalDetailsBean parseApproveList(String json) {
        ApprovalDetailsBean bean = GsonTools.changeGsonToBean(json, ApprovalDetailsBean.class);
        return bean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            // Expands the details. The file list is shown only if attachments have arrived, and
            // the approval block drops its top margin.
            case R.id.downInImage:
                layout_info.setVisibility(View.VISIBLE);
                if (fileList.size() > 0) {
                    fileinfo_layout.setVisibility(View.VISIBLE);
                }
                downInImage.setVisibility(View.GONE);
                upInImage.setVisibility(View.VISIBLE);
                approval_layout.setMarginTop(false);
                break;
            // Collapses the details and hides the file list whatever it holds.
            case R.id.upInImage:
                layout_info.setVisibility(View.GONE);
                fileinfo_layout.setVisibility(View.GONE);
                downInImage.setVisibility(View.VISIBLE);
                upInImage.setVisibility(View.GONE);
                approval_layout.setMarginTop(true);
                break;
            case R.id.right_bar_ll:
                // The menu exists only after initData, so a click before the detail reply does
                // nothing.
                if (popupMenuWindow == null)
                    break;
                // Type 6 always shows the menu. Otherwise it is shown only for ApplyState 0, 2, 4,
                // 5 or 6, the states that get items in initMenu. For example, ApplyState 3 builds
                // an empty menu, and this check never shows it.
                if (type.equals("6"))
                    popupMenuWindow.show(v, 300);
                else {
                    if (ApplyState.equals("0") || ApplyState.equals("4") || ApplyState.equals("2") || ApplyState.equals("5") || ApplyState.equals("6"))
                        popupMenuWindow.show(v, 300);
                }
                break;
            case R.id.plan_detail_attach_tv:
                lookAttach();
                break;
            case R.id.work_plan_feedback_btn:
                // Type 4 sends request tag 2 for the workflow. Every other type opens ApproveAdd
                // with the approval extras under request code 210.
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
            case R.id.work_look_evaluate_btn:
                // ApproveDetial receives only the workflow id.
                Bundle bundle = new Bundle();
                bundle.putString("workflowid", workflowid);
                startActivity(ApproveDetial.class, bundle);
                break;
        }
    }

    /**
     * 查看附件
     */
    private void lookAttach() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 210 is shared by ApproveAdd and the edit screen. An OK result from either
        // is passed up to this activity's caller, and the screen closes instead of reloading.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        // Tag 1 sends the detail reply to the branch that calls initData.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }
    protected String getUrl() {
        // With id 42 the URL is getTryEmplNotPassDetail?token=<token>&id=42, using the token read
        // at construction.
        return HttpManager.getTryEmplNotPassDetail + "?token=" + token + "&id=" + ID;
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        // Tags in use: 1 is the detail, 2 the feedback button, 4 delete, withdraw, updateState and
        // deleteState, 5 attachments and 6 approval.
        super.onResponse(response, tag);
        switch (tag) {
            case 1:
                // Code 200 parses the bean. Code 103 clears all activities and opens
                // LoginActivity. Any other code shows the message and closes this screen.
                if (response.getCode() == 200) {
                    tryFailInfoBean = response.getJsonToEntityClass(TryFailInfoBean.class, response);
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
                // On success the approval block is reloaded so the new record appears. Any failure
                // other than 103 closes the screen.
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
                // Tag 3 is handled the same way as a successful tag 4 reply: it returns RESULT_OK
                // and closes.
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
                // On success RESULT_OK goes back to the caller before closing. On failure
                // isNotTwohundred runs first, and code 103 then also sends the user to login with
                // a fixed message.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            case 5:
                if (response.getCode() == 200) {
                    // Replaces the empty list and binds it to the view. update then applies the
                    // expanded layout if the approval reply has already set isShow.
                    fileList = (List<FileMsg>) parseList(response.getData());
                    fileinfo_layout.setAdapter(fileList);
                    update();
                } else {
                    // Unlike tags 4 and 6, any non-200 attachment reply other than 103 closes the
                    // whole screen.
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
                    ApprovalDetailsBean list = parseApproveList(response.getData());
                    approval_layout.setVisibility(View.VISIBLE);
                    imgApprove.setVisibility(View.VISIBLE);
                    // State stays 6 when the reply's ApplyState is empty; otherwise it is parsed
                    // as an int, so "3" selects approve_3. Values outside 2 to 6 leave the image
                    // as the layout set it, and a non-numeric string makes parseInt throw.
                    int State = 6;
                    if (!list.getApplyState().equals(""))
                        State = Integer.parseInt(list.getApplyState());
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
                    }
                    approval_layout.setElapsedTime(list.getElapsedTime());
                    approval_layout.setAdapter(list.getNodeRecordlist());

                    // An empty node record list leaves nothing to collapse. The details are forced
                    // open, both arrows are hidden, and isShow is set so that a later attachment
                    // reply does the same through update.
                    if (list.getNodeRecordlist().size() == 0) {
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
                    // Non-200 approval replies other than 103 keep the screen open.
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
     * Only an UpdateInfo with its update flag set, and a known workflow id, triggers a new
     * approval request.
     */
    @Subscribe
    public void getEventBus(UpdateInfo info) {
        if (info.isUpdate()&&!TextUtils.isEmpty(workflowid)) {
            getApprovalData();// 審批信息数据请求
        }
    }

    /**
     * Applies the same layout that the approval reply uses for an empty record list. It does
     * nothing until isShow is true, so the order in which tags 5 and 6 arrive does not matter.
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
     * Posts a form map with state fixed to "1" under tag 4, so its reply goes through the same
     * handling as delete and withdraw.
     */
    public void updateState(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("state", "1");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.updatePlanConfigStateByID, map, null);

    }

    /**
     * Same as updateState but without a state entry, sent to the delete endpoint, also under tag
     * 4.
     */
    public void deleteState(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.postRequest(4, HttpManager.deletePlanConfigByID, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Approval data is fetched again on every resume. On first launch it is therefore
        // requested both here and from initData.
        if (!TextUtils.isEmpty(SPUtils.getString("token", "")) && !TextUtils.isEmpty(workflowid)) {
            getApprovalData();// 審批信息数据请求
        }
    }

    @Override
    protected void onError(Call call, Exception e, int tag) {
        super.onError(call, e, tag);
    }

    /**
     * 初始化菜单
     */
    private void initMenu() {
        // The labels also act as commands, because ItemClick matches them with equals on these
        // exact strings. Renaming one needs the same change there. An ApplyState with no branch,
        // such as 3, gives an empty list.
        List<String> datas = new ArrayList<>();
        if (type.equals("6")) {
            datas.add("删除");
        } else {
            if (ApplyState.equals("0")) {
                datas.add("编辑");
                datas.add("提交");
                datas.add("删除");
            } else if (ApplyState.equals("2")) {
                datas.add("撤销");
            } else if (ApplyState.equals("4")) {
                datas.add("编辑");
                datas.add("撤销");
                datas.add("删除");
            } else if (ApplyState.equals("5")) {
                datas.add("删除");
            } else if (ApplyState.equals("6")) {
                datas.add("编辑");
                datas.add("删除");
            }
        }

        // A new popup is created each time initData runs, and each one gets a fresh ItemClick
        // listener.
        popupMenuWindow = new PopMenuMoreUtil(this, datas);
        popupMenuWindow.setItemClickListener(new ItemClick());
    }

    /**
     * Acts on a menu pick by comparing the item's text; the popup is dismissed first in every
     * case.
     */
    private class ItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popupMenuWindow.dismiss();
            //编辑
            if (parent.getItemAtPosition(position).equals("编辑")) {
                // Sets the shared isEditData flag before opening TryFailApplyAddEdit with the
                // current bean. Its OK result comes back on request code 210 and closes this
                // screen.
                BaseApplication.isEditData = true;
                Intent intent = new Intent(TryFailApplyDetailActivity.this, TryFailApplyAddEdit.class);
                intent.putExtra("editData", tryFailInfoBean);
                startActivityForResult(intent, 210);
            }
            //删除
            else if (parent.getItemAtPosition(position).equals("删除")) {
                // Deletion runs only after the dialog is confirmed and sends tag 4 with the
                // application ID. Cancel does nothing.
                dialog2 = UsualDialogger.Builder(TryFailApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要删除该流程吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl3(token, ID), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build().shown();

            }
            //撤销
            else if (parent.getItemAtPosition(position).equals("撤销")) {
                // Withdrawal uses workflowid rather than ID, and its reply also comes back under
                // tag 4.
                dialog2 = UsualDialogger.Builder(TryFailApplyDetailActivity.this)
                        .setTitle("提示").setMessage("确定要撤销该流程吗?").setOnConfirmClickListener("确定", v -> {
                            netHelper.getOrPostRequest(4, HttpManager.getUrl2(token, workflowid), getParameter(), null);
                        })
                        .setOnCancelClickListener("取消", v -> {
                        })
                        .build().shown();
            }
        }
    }
}
