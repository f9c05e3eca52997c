/*
 * Screen for creating or editing a position change request. The user picks a department, edits a
 * list of position rows (name, headcount, description), writes a remark, attaches at least one
 * file and submits. In new mode the rows come from the server for the current department through
 * request tag 2. In edit mode, chosen by BaseApplication.isEditData, an OrganizationDetailBean
 * from the intent supplies department, rows, remark and attachments. Submit sends tag 1 or uploads
 * files; a 219 reply opens an approver dialog whose confirm sends tag 4. Department changes arrive
 * as a DeptEvb EventBus event, so initView registers the activity and onDestroy unregisters it.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.officesupplies.OfficeSupBorrowApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.OA.zhongr.OrganizationDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onClick serves the back bar, submit and add-row views; onItemClick serves the TextViewItemGroup
 * clicks.
 */
public class FixedPostApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)    //申请日期
            TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)  //申请人
            TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;   //申请部门
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;


    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    //提交
            Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private int position;
    private String ID = "";
    /**
     * Position rows serialized for submit; reset to empty at the start of every submit so earlier
     * attempts leave nothing behind.
     */
    private String childList = "";
    private ArrayList<TImage> images;
    /**
     * Local paths of attachments not yet on the server; cleared at each submit, then refilled only
     * from entries whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    /**
     * Gates the back key in onKeyDown: set true whenever the approver dialog opens, and false only
     * after a successful tag 4 reply.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private List<workfolwID> node_list;
    /**
     * Rows shown by the adapter; always replaced as a whole, from the edit data or a tag 2 reply,
     * never merged.
     */
    private List<FixedPosOrFinalizeBean> fixedPosOrFinalizeBeans = new ArrayList<>();
    /**
     * Set only in edit mode when the intent carries editData; submit then reads its id for the
     * update request.
     */
    private OrganizationDetailBean detailBean;
    private OfficeSupBorrowApplyDetailBean officeSupBorrowEditData = null;
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * These four are read from SPUtils once, when the activity object is created; departId is
     * later replaced by edit data or a department event.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");   //申请部门id
    private OfficeSupBorrowApplyDetailBean.DataBean officeSupBorrowChild;
    private Double totalPrice = 0.0;
    private Double beforPrice = totalPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_post_edit;
    }

    @Override
    protected void initView() {
        // Must come before any bound field is touched below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        common_add_title_tv.setText("需求提报说明");
        common_add_et.setHint("需填写：1、新增原因；2、组别；3、上下级岗位；4、成本中心 四项内容");
        file_edit_layout.setImageShow(true);
        file_edit_layout.setFileImageShow(true);
        // Zero top and bottom spacing for the row decoration.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 0);
        spaceMap.put("bottom_decoration", 0);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        // isEditData picks the mode. If it is set but the intent has no editData extra, only the
        // title changes and no rows are loaded.
        if (BaseApplication.isEditData) {
            title_tv.setText("岗位变更申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (OrganizationDetailBean) getIntent().getSerializableExtra("editData");
                vote_item_add_ll.setVisibility(View.VISIBLE);
                // The stored department is replaced by the edited record's department, so submit
                // sends the record's department unless the user picks another.
                departId = detailBean.getApplyDepartID();   //申请部门id
                department_layout.setText(detailBean.getDepartName());
                if (detailBean.getFixPositionDetail() != null) {
                    fixedPosOrFinalizeBeans.clear();
                    fixedPosOrFinalizeBeans.addAll(detailBean.getFixPositionDetail());
                    fixedPos_Finalize_Adapter.setNewData(fixedPosOrFinalizeBeans);
                }
                mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
                add_line.setVisibility(View.VISIBLE);
                common_add_et.setText(detailBean.getRemark());
                // Existing attachments are fetched only for a non-empty attach id; these carry
                // ids, so submit does not upload them again.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }
        } else {
            title_tv.setText("岗位变更申请");
            department_layout.setText(departName);
            // New mode preloads the positions of the user's stored department; the rows arrive in
            // onResponse under tag 2.
            getDetailData(2);
        }
        add_line.setOnClickListener(this);
        department_layout.setJtRightIv(true);
        department_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The bundle is used only by the txt_commpany case; the intent is not used by any case.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:     //返回键
                // Reset so the next opening of this screen starts in new mode.
                BaseApplication.isEditData = false;   //编辑状态重置
                finish();
                break;
            case R.id.work_feedback_submit_btn:  //提交
                submitOfficeSupBorrowData();
                break;
            case R.id.add_line: {
                // Name, headcount and description start as empty strings rather than null, so a
                // blank row fails submit's equals("") checks with a toast and never throws.
                FixedPosOrFinalizeBean fixedPosOrFinalizeBean = new FixedPosOrFinalizeBean();
                fixedPosOrFinalizeBean.setPositionName("");
                fixedPosOrFinalizeBean.setAuthorPersons("");
                fixedPosOrFinalizeBean.setDescribe("");
                fixedPos_Finalize_Adapter.addData(fixedPosOrFinalizeBean);
                break;
            }
            case R.id.txt_commpany:  //集团
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    //获取部门岗位列表
    private void getDetailData(int tag) {
        // The token is read again from SPUtils instead of the field; the reply comes back in
        // onResponse under the given tag, 2 at every call site shown.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", departId);  //部门id
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(tag, HttpManager.getPosListByDeptId, map, null);
    }

    @Override
    public void onItemClick(View view) {     //选择部门
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Opens the department picker; the chosen department is applied in getEventBus when a
            // DeptEvb arrives.
            case R.id.department_layout:   //选择部门

                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.file_select_layout:  //选取文件
                FileUtils.pickFile(this);
                break;
        }
    }


    /**
     * Checks the rows first, then attachments, and sends only when all checks pass; the loading
     * dialog appears only after a request was dispatched.
     */
    private void submitOfficeSupBorrowData() {  //提交数据
        try {
            Boolean isAllTure = true;
            HashMap<String, String> params = new HashMap<>();
            childList = "";
            mAlbumFiles.clear();
            params.put("token", token);         //token
            params.put("applyDepartID", departId);     //申请部门id
            params.put("userInfoDict", BaseApplication.getUserInfoDict());
            // A blank or whitespace-only remark is sent as a single space; any other remark is
            // sent untrimmed.
            params.put("remark", TextUtils.isEmpty(common_add_et.getText().toString().trim()) ? " " : common_add_et.getText().toString());
            // Rows are checked in order, name before headcount, and the first failure returns at
            // once with a toast giving the 1-based row number: an empty name in the second row
            // shows (2) and sends nothing. With no rows at all, childList stays empty and
            // submission continues.
            if (isAllTure && fixedPos_Finalize_Adapter.getData().size() > 0) {
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    FixedPosOrFinalizeBean orFinalizeBean = fixedPos_Finalize_Adapter.getData().get(i);
                    if (orFinalizeBean.getPositionName().equals("")) {
                        isAllTure = false;
                        UIUtils.showToast("岗位信息（" + (i + 1) + "）岗位名称不能为空");
                        isAllTure = false;
                        return;
                    }
                    if (orFinalizeBean.getAuthorPersons().equals("")) {
                        isAllTure = false;
                        UIUtils.showToast("岗位信息（" + (i + 1) + "）编制人数不能为空");
                        isAllTure = false;
                        return;
                    }
                    JSONObject childJson = new JSONObject();
                    // A row added with the add button has no position id, so it is sent as an
                    // empty string.
                    childJson.put("positionID", orFinalizeBean.getPositionID() == null ? "" : orFinalizeBean.getPositionID());
                    childJson.put("positionName", orFinalizeBean.getPositionName());
                    childJson.put("authorPersons", orFinalizeBean.getAuthorPersons());  //编制人数
                    // sortNo is the 1-based row order at submit time, so it follows the current
                    // list after any deletions.
                    childJson.put("sortNo", (i+1));
                    // Mirrors the adapter: in edit mode an untouched description (describe still
                    // null) sends the row's original jobDescription; otherwise the edited describe
                    // is sent.
                    if (getIntent().hasExtra("editData")) {
                        if (orFinalizeBean.getDescribe() == null) {
                            childJson.put("jobDescription", orFinalizeBean.getJobDescription());
                        } else {
                            childJson.put("jobDescription", orFinalizeBean.getDescribe());
                        }
                    } else {
                        childJson.put("jobDescription", orFinalizeBean.getDescribe());
                    }
                    // Objects are joined with commas and no surrounding brackets: two rows give
                    // {…"sortNo":1},{…"sortNo":2}.
                    childList += childJson.toString();
                    if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                        childList += ",";
                    }
                }
            }
            // Only entries with an empty id are new local files needing upload; entries with an id
            // are already on the server and are not sent again.
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
            }
            // At least one file, already attached or newly picked, is required. With none, only the
            // toast is shown and no request is sent.
            if (file_edit_layout.getImgMsgList().size() == 0
                    && file_edit_layout.getFileMsgList().size() == 0) {
                UIUtils.showToast("请添加文件");
                isAllTure = false;
            }
            // Endpoint and call depend on mode and on new files. Edit mode uses the update
            // endpoint with the record id, new mode uses the edit endpoint with an empty id. With
            // no new files a plain post goes out under tag 1; otherwise the same params go out
            // with the file paths in an upload call.
            if (isAllTure) {
                params.put("fixPositionDetailStr", childList);
                if (getIntent().hasExtra("editData")) {
                    params.put("id", detailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.getFixPositionAndFixAuthorUpdate, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.getFixPositionAndFixAuthorUpdate, params, mAlbumFiles);
                    }
                } else {
                    params.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.getFixPositionAndFixAuthorEdit, params, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.getFixPositionAndFixAuthorEdit, params, mAlbumFiles);
                    }
                }
                // Dismissed on a non-200 reply, on a 219 reply and in onError; a 200 or 103 reply
                // finishes the activity instead.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            // Tag 0 shares the submit handling; only tag 1 is sent by the code here.
            case 0:
            case 1: // 提交
                // Success returns RESULT_OK to the caller and closes the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {  //动态审批人
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // A non-empty list replaces all rows. An empty or null list leaves the adapter empty,
            // so switching to a department with no positions clears the rows the user had.
            case 2:
                if (response.getCode() == 200) {
                    List<FixedPosOrFinalizeBean> fixedPosOrFinalizeBeans = parseList(response.getData());
                    if (fixedPosOrFinalizeBeans != null && fixedPosOrFinalizeBeans.size() > 0) {
                        this.fixedPosOrFinalizeBeans.clear();
                        this.fixedPosOrFinalizeBeans.addAll(fixedPosOrFinalizeBeans);
                        fixedPos_Finalize_Adapter.setNewData(this.fixedPosOrFinalizeBeans);
                    } else {
                        fixedPos_Finalize_Adapter.setNewData(new ArrayList());
                    }
                } else {
                    // Here, unlike the submit tags, isNotTwohundred runs first for any non-200
                    // reply, and the 103 logout follows.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            // Reply to the approver submission; on success it finishes without calling setResult,
            // unlike tag 1.
            case 4:   //动态审批人提交
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {  //动态审批人
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Data is decoded through FixedPosOrFinalizeListBean; only its list is kept.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String jsonString) {
        FixedPosOrFinalizeListBean fixedPosOrFinalizeListBean = GsonTools.changeGsonToBean(jsonString, FixedPosOrFinalizeListBean.class);
        return fixedPosOrFinalizeListBean.getList();
    }

    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Confirm serializes every node, including those with no user chosen, which
                    // get an empty appUserId.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject json = new JSONObject();
                            json.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            json.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            json.put("nodeName", adapter.brands.get(i).getNodeName());
                            json.put("nodeID", adapter.brands.get(i).getNodeID());
                            json.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, json);
                        }

                        // The request is sent only when at least one node has a user; otherwise
                        // the dialog stays open with a toast.
                        boolean isChose = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isChose = true;
                                break;
                            }
                        }
                        if (isChose) {
                            JSONObject approveJson = new JSONObject();
                            approveJson.put("token", SPUtils.getString("token", ""));
                            approveJson.put("workFlowIdList", array);
                            // Posted as a JSON string under tag 4, and the dialog is closed at
                            // once, before the reply arrives.
                            netHelper.postRequest(4, HttpManager.addappuser, approveJson.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        //职员选择
        isDialog = true;
        // The adapter is created after the dialog is shown, and the confirm handler reads its
        // brands list when clicked, so it sees the user's picks.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(FixedPostApplyAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {    //文件和图片返回
        super.onActivityResult(requestCode, resultCode, data);
        // File picker result under request 1024 with RESULT_OK; picked files are added to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {  //文件返回
            ArrayList msgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(msgList);
        }
        // Image results are matched on result code 1004 with request code 1, not on RESULT_OK, and
        // are ignored when no data comes back.
        if (resultCode == 1004 && requestCode == 1) {  //图片返回
            if (data != null) {
                ArrayList imageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imageList);
            }
        }
    }

    /**
     * Decodes the workflow nodes of a 219 reply.
     */
    protected List<workfolwID> parseList1(String jsonString) {
        workfolw data = GsonTools.changeGsonToBean(jsonString, workfolw.class);
        return data.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request ends here; only the loading dialog is dismissed.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Reset so a later opening of this screen does not start in edit mode.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb dto) {
        // The event is applied only on API 24 and up; on older devices the department and rows
        // stay unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            department_layout.setText(dto.getDeptName());
            departId = dto.getDeptId();
            Log.e("选择部门===", "选择部门" + dto.getDeptId());
            // Reloading replaces every current row with the new department's positions.
            getDetailData(2);
        }
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, the back key is swallowed and the edit flag is kept. Any other
        // back press resets the flag; other keys leave it. Default handling runs in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {   //拦截物理返回键
                return false;
            }
            BaseApplication.isEditData = false;  //编辑状态重置
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rows use the item layout. Each bind attaches listeners that write edits back into the
     * adapter's data list at the holder's current layout position, so typed values are what submit
     * later reads.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<FixedPosOrFinalizeBean, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_fixedpos_finalize_infol);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, FixedPosOrFinalizeBean orFinalizeBean) {  //岗位信息数据
            TextView title_tv = helper.getView(R.id.txtTitle);
            TextView deleteView = helper.getView(R.id.deleteView);
            ItemGroup txtPostionName = helper.getView(R.id.txt_position_name);        //岗位名称
            ItemGroup txtNumber = helper.getView(R.id.txt_number);                    //编制人数
            EditTextItemGroup txtRemark = helper.getView(R.id.txt_remark);            //岗位描述
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position at click time, then refreshes everything so all
                    // titles renumber: deleting row 2 of 3 turns (3) into (2).
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                }
            });
            // The row number is the 1-based layout position at bind time.
            title_tv.setText("岗位信息" + " (" + (helper.getLayoutPosition() + 1) + ")");
            title_tv.setTextSize(17);
            txtPostionName.setText(orFinalizeBean.getPositionName());
            txtPostionName.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    // Writes into the row at the holder's position when the event fires, not the
                    // bean bound here, so each edit lands in whichever row the view shows at that
                    // moment.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setPositionName(v.toString());
                }
            });
            txtNumber.setText(orFinalizeBean.getAuthorPersons());
            txtNumber.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable v) {
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setAuthorPersons(v.toString());
                }
            });
            // Edit mode shows describe once set, else jobDescription, and new mode shows describe.
            // Edits to this field always go into describe, which submit prefers when it is not null.
            if (BaseApplication.isEditData && orFinalizeBean.getDescribe() == null) {
                txtRemark.setText(orFinalizeBean.getJobDescription());
            } else {
                txtRemark.setText(orFinalizeBean.getDescribe());
            }

            txtRemark.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener( Editable v) {
                    // Edits always go into describe, so once a description is touched, submit
                    // sends it instead of jobDescription.
                    fixedPos_Finalize_Adapter.getData().get(helper.getLayoutPosition()).setDescribe(v.toString());
                }
            });
        }
    }
}
