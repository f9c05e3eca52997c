/*
 * Screen for creating or editing a front-line recruitment plan: header fields, a list of detail
 * rows, and attachments. initView binds the views and registers with EventBus. When the static
 * BaseApplication.isEditData flag is set, it also fills the form from a serialized bean passed as
 * "editData". The planner and row departments arrive through EventBus events, and a chosen
 * position arrives through onActivityResult. submitData validates the form, joins the rows into a
 * JSON string and posts an add or update request. onResponse finishes on success, sends the user
 * to login on code 103, or on code 219 opens a dialog for choosing approvers, which posts its own
 * request with code 4.
 */
package com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.adapter.FrontLineAddAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.FrontLinePlanDetailBean;
import com.dalvoto.manage.ui.activity.hr.train.list.SpecalSelectCourseListActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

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
 * Handles its own header clicks and item-group clicks, plus the row adapter's delete and
 * total-count callbacks.
 */
public class FrontLinePlanApplyAddEdit extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener, FrontLineAddAdapter.OnDeletelistener, FrontLineAddAdapter.OnSumCountlistener {

    /**
     * These view fields are package-private so the generated ViewBinder can assign them; each one
     * needs a matching id in the layout.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView empl_tv;
    TextView depart_ev;
    TextView time_tv;

    ItemGroup title_layout;
    TextViewItemGroup user_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup time_layout;
    TextViewItemGroup sumcount_layout;
    EditTextItemGroup remark_layout;

    LinearLayout common_add_layout;
    LinearLayout add_line;

    RelativeLayout vote_item_add_ll;
    RecyclerView mRecyclerView;//明细

    Button submit_btn;
    Button txtSelease;

    FileEditView file_edit_layout;

    private LinearLayout right_bar_ll;
    private TextView right_tv;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private int position;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * ID is not read in this class. childList is rebuilt on every submit as comma-joined JSON row
     * objects. mAlbumFiles collects local paths of attachments that are not yet uploaded.
     */
    private String ID = "";
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private FrontLinePlanDetailBean planConfigDetailBean = null;

    /**
     * Starts true and is set false only after approvers are saved successfully. While it is false,
     * onKeyDown returns false for the back key without calling super.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private Dialog mLoadingDialog;
    /**
     * Approval nodes parsed from a code 219 response; they back the approver dialog's list.
     */
    private List<workfolwID> node_list;//动态审核人

    /**
     * Detail rows, passed to frontLineAddAdapter when it is built. submitData checks this list's
     * size but reads the rows through adapter.getData().
     */
    public List<FrontLinePlanDetailBean.PlanConfigItemDetails> brands;
    private FrontLineAddAdapter frontLineAddAdapter;

    /**
     * Read from SPUtils once, when the activity instance is created; later changes to the stored
     * values are not seen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Set either from the edit bean or from a ShareUserEvb event. submitData refuses to submit
     * while planUserId is empty.
     */
    private String planUserId = "";
    private String planDeptId = "";
    private int totalCount = 0;

    /**
     * Assigned only in edit mode. submitData reads its id when isEditData is set.
     */
    public FrontLinePlanDetailBean frontLinePlanDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_plan_front_line_edit;
    }

    @Override
    protected void initView() {
        // Must come first, because every bound view field is null until it runs.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. Registration is needed to receive the ShareUserEvb
        // and DeptEvb events handled below.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        txtSelease.setOnClickListener(this);
        user_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        add_line.setOnClickListener(this);
        // Zero top and bottom spacing for the row decoration.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        frontLineAddAdapter = new FrontLineAddAdapter(FrontLinePlanApplyAddEdit.this, brands);
        mRecyclerView.setAdapter(frontLineAddAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Stops the row list from handling nested scrolling itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        frontLineAddAdapter.setOnDeletelistener(this);
        frontLineAddAdapter.setSumCountlistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        // isEditData is a static flag set outside this class. It is reset on the left bar, on back
        // and in onDestroy, so the next opening defaults to add mode.
        if (BaseApplication.isEditData) {  //编辑
            title_tv.setText("招聘需求申请(一线)编辑");
            if (getIntent().hasExtra("editData")) {
                frontLinePlanDetailBean = (FrontLinePlanDetailBean) getIntent().getSerializableExtra("editData");

                dept_layout.setText(frontLinePlanDetailBean.getPlanDepartName());
                user_layout.setText(frontLinePlanDetailBean.getPlanEmplName());
                time_layout.setText(frontLinePlanDetailBean.getPlanDate());
                title_layout.setText(frontLinePlanDetailBean.getPlanTitle());
                sumcount_layout.setText(frontLinePlanDetailBean.getTotalVacancyPersons());
                remark_layout.setText(frontLinePlanDetailBean.getRemark());
                // Copying the ids lets an edited plan pass validation without reselecting the
                // planner.
                planUserId = frontLinePlanDetailBean.getPlanEmplID();
                planDeptId = frontLinePlanDetailBean.getPlanDepartID();
                brands.clear();
                // Replaces the rows with those of the edited plan. The row area is shown only when
                // at least one row exists.
                brands.addAll(frontLinePlanDetailBean.getFrontLinePlanDetails());
                frontLineAddAdapter.notifyDataSetChanged();
                if (brands.size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }

                // Existing attachments are fetched only when the plan has a non-empty attachment
                // id.
                if (!frontLinePlanDetailBean.getAttachId().equals(""))
                    file_edit_layout.getAttachData(frontLinePlanDetailBean.getAttachId());
            }

        } else {
            title_tv.setText("招聘需求申请(一线)新增");
        }
    }

    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:

                // Resets the edit flag before closing, so a later add screen does not open in edit
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.add_line://添加明细

                // A new row starts with empty strings in these fields. On-duty time and the
                // position-type ids stay unset, so validation rejects the row until department,
                // position, time and channel are filled.
                FrontLinePlanDetailBean.PlanConfigItemDetails child = new FrontLinePlanDetailBean.PlanConfigItemDetails();
                child.setDepartName("");
                child.setDepartID("");
                child.setRemark("");
                child.setAuthorPersons("");
                child.setVacancyPersons("");
                child.setChannel("");
                child.setPlanConfigID("");
                child.setPositionName("");
                child.setPositionID("");
                frontLineAddAdapter.addDataInfo(child);

                if (frontLineAddAdapter.getData().size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }

                break;

            // Request code 1001 is handled in onActivityResult, which writes the chosen position
            // into the row given by the "position" extra.
            case R.id.right_bar_ll:
                intent.setClass(FrontLinePlanApplyAddEdit.this, SpecalSelectCourseListActivity.class);
                startActivityForResult(intent, 1001);
                break;

            case R.id.work_feedback_submit_btn:
                // The same submit path is used for both buttons; only the "state" parameter
                // differs: "0" here, "1" for txtSelease.
                submitData("0");
                break;

            case R.id.txtSelease:
                submitData("1");
                break;
        }
    }

    @Override
    public void onItemClick(View v) {

        Bundle bundle = new Bundle();

        switch (v.getId()) {

            case R.id.time_layout:
                // The chosen date is written straight into time_layout's text view, which
                // submitData later reads.
                UIUtils.showShiftSelect(FrontLinePlanApplyAddEdit.this, time_layout.getTextView());
                break;

            case R.id.user_layout:
                // getEventBus applies only ShareUserEvb events whose number is "00", which ties
                // the selection result to this request.
                bundle.putString("NUMBER", "00");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    /**
     * Checks run in this order: title, planner, date, then each row. Header failures toast and
     * return. Row failures toast, clear canSubmit and stop the loop, so only the first problem is
     * reported.
     */
    public void submitData(String state) {

        boolean canSubmit = true;
        try {
            JSONObject object;
            HashMap<String, String> map = new HashMap<>();
            if (title_layout.getText().equals("")) {
                canSubmit = false;
                UIUtils.showToast("标题不能为空");
                return;
            }

            if (planUserId.equals("")) {
                canSubmit = false;
                UIUtils.showToast("请选择计划人");
                return;
            }

            if (time_layout.getText().equals("")) {
                canSubmit = false;
                UIUtils.showToast("请选择计划日期");
                return;
            }

            // Header parameters are collected only when at least one row exists; otherwise nothing
            // is sent.
            if (brands.size() > 0) {
                // Reset so that a retry after a failed validation does not append to rows from an
                // earlier attempt.
                childList = "";
                map.put("token", token);
                map.put("planDepartID", planDeptId);
                map.put("planEmplID", planUserId);
                map.put("planTitle", title_layout.getText().toString());
                map.put("planDate", time_layout.getText().toString());
                map.put("remark", remark_layout.getText().toString());
                map.put("totalVacancyPersons", sumcount_layout.getText().toString());
                map.put("state", state);

                // The toast index is 1-based: if the second row has no department, the message
                // names row (2).
                for (int i = 0; i < frontLineAddAdapter.getData().size(); i++) {

                    FrontLinePlanDetailBean.PlanConfigItemDetails detailChildBean = frontLineAddAdapter.getData().get(i);

                    // TextUtils.isEmpty already covers both null and "".
                    if (TextUtils.isEmpty(detailChildBean.getDepartID()) || detailChildBean.getDepartID().equals("")) {
                        canSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择部门名称");
                        break;
                    }

                    if (TextUtils.isEmpty(detailChildBean.getPositionID()) || detailChildBean.getPositionID().equals("")) {
                        canSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择岗位名称");
                        break;
                    }

                    if (TextUtils.isEmpty(detailChildBean.getOnDutyTime()) || detailChildBean.getOnDutyTime().equals("")) {
                        canSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择预计到达时间");
                        break;
                    }

                    if (TextUtils.isEmpty(detailChildBean.getChannel()) || detailChildBean.getChannel().equals("")) {
                        canSubmit = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请输入渠道");
                        break;
                    }
                }

            } else {
                canSubmit = false;
                UIUtils.showToast("请添加一线招聘计划明细");
            }

            if (canSubmit) {

                // Second pass: each row becomes one JSON object, and the objects are joined with
                // commas without surrounding brackets. For example, two rows give "{...},{...}".
                if (frontLineAddAdapter.getItemCount() != 0) {
                    for (int i = 0; i < frontLineAddAdapter.getData().size(); i++) {
                        object = new JSONObject();
                        FrontLinePlanDetailBean.PlanConfigItemDetails detailChildBean = frontLineAddAdapter.getData().get(i);
                        object.put("posTypeID", detailChildBean.getPosTypeID());
                        object.put("vacancyPersons", detailChildBean.getVacancyPersons());
                        object.put("posRankID", detailChildBean.getPosRankID());
                        object.put("onDutyTime", detailChildBean.getOnDutyTime());
                        object.put("posGradeID", detailChildBean.getPosGradeID());
                        object.put("departID", detailChildBean.getDepartID());
                        object.put("authorPersons", detailChildBean.getAuthorPersons());
                        object.put("positionID", detailChildBean.getPositionID());
                        object.put("channel", detailChildBean.getChannel());
                        object.put("remark", detailChildBean.getRemark());
                        childList = childList + object.toString();
                        // Adds a comma after every row except the last.
                        if (i == (frontLineAddAdapter.getData().size() - 1)) {
                        } else {
                            childList = childList + ",";
                        }
                    }
                } else {
                    canSubmit = false;
                    UIUtils.showToast("请添加一线招聘计划明细");
                }
            }

            if (canSubmit) {
                map.put("frontLinePlanDetailsStr", childList);
                map.put("userInfoDict", BaseApplication.getUserInfoDict());
                mAlbumFiles.clear();

                // Only attachments with an empty id are collected, meaning they are not on the
                // server yet; attachments that already have an id are skipped.
                if (file_edit_layout.getImgMsgList().size() > 0 || file_edit_layout.getFileMsgList().size() > 0) {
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
                }

                // In edit mode the plan's id is sent to the update endpoint; in add mode the id is
                // "" and the add endpoint is used. With no new files a plain post with request
                // code 1 is made; otherwise the files are uploaded with the same parameters.
                if (BaseApplication.isEditData) {
                    map.put("id", frontLinePlanDetailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updateFrontLinePlan, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updateFrontLinePlan, map, mAlbumFiles);
                    }
                } else {
                    map.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addFrontLinePlan, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addFrontLinePlan, map, mAlbumFiles);
                    }
                }
                // Shown after the request is sent. It is dismissed on error, on an unhandled code
                // or before the approver dialog; on success the activity simply finishes.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int responseCode) {
        super.onResponse(baseResponse, responseCode);
        // Codes 0 and 1 both carry the submit result; code 4 carries the approver-save result from
        // showProcessDialog.
        switch (responseCode) {
            case 0:
            case 1:
                if (baseResponse.getCode() == 200) {  //成功
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    // Posts the plain string "update_list" so that list screens subscribed to it
                    // can reload.
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (baseResponse.getCode() == 103) {  //失败 重新登录
                    UIUtils.showToast(baseResponse.getDes());
                    // Code 103 closes every tracked activity and reopens login.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {  //选择
                    UIUtils.showToast(baseResponse.getDes());
                    // Code 219 returns approval nodes in its data. They are parsed and shown so
                    // the user can choose approvers before the submission completes.
                    node_list = parseList1(baseResponse.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only when a loading dialog exists.
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            case 4://设置动态审核人
                if (baseResponse.getCode() == 200) {  //成功
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (baseResponse.getCode() == 103) {  //失败 重新登录
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {  //选择
                    UIUtils.showToast(baseResponse.getDes());
                    // A 219 reply to the approver request replaces node_list and shows a fresh
                    // dialog.
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
        }
    }

    private void showProcessDialog() {

        // On confirm, every node is sent, with "" as appUserId where no user was chosen, but at
        // least one node must have a user. The lambda reads the adapter field when clicked, which
        // is after it is assigned below.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (v -> {
                    JSONObject dataobj = null;
                    JSONArray dataArr = new JSONArray();
                    try {
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            dataobj = new JSONObject();
                            dataobj.put("appUserId", adapter.brands.get(j).getAppUserID() != null ? adapter.brands.get(j).getAppUserID() : "");
                            dataobj.put("workFlowId", adapter.brands.get(j).getWorkFlowId());
                            dataobj.put("nodeName", adapter.brands.get(j).getNodeName());
                            dataobj.put("nodeID", adapter.brands.get(j).getNodeID());
                            dataobj.put("applyFormId", adapter.brands.get(j).getApplyFormId());
                            dataArr.put(j, dataobj);
                        }
                        boolean isSelect = false;
                        for (int k = 0; k < adapter.brands.size(); k++) {
                            if (adapter.brands.get(k).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject obj = new JSONObject();
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", dataArr);
                            // Sent with request code 4. The dialog closes at once, before any
                            // reply arrives.
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }))
                .setOnCancelClickListener("取消", (v) -> {
                    if (null != approvePeopleDialog)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();

        // Keeps back-key handling normal while the dialog is up.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // Each dialog gets a new adapter over the current node_list.
        adapter = new MyRecyclerViewAdapter(FrontLinePlanApplyAddEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(FrontLinePlanApplyAddEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Every selected item is written to the same row given by the "position" extra, so
            // with several items the last one wins. Vacancy and position type are cleared and must
            // be re-entered for the new position.
            case 1001:  //添加岗位返回
                if (resultCode == RESULT_OK) { //岗位
                    ArrayList<PositionListBean.DataBean> list = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (list.size() > 0) {
                        for (PositionListBean.DataBean item : list) {
                            if (data.hasExtra("position")) {
                                int i = data.getIntExtra("position", 0);
                                frontLineAddAdapter.getData().get(i).setPositionID(item.getId());
                                frontLineAddAdapter.getData().get(i).setPositionName(item.getPositionName());
                                frontLineAddAdapter.getData().get(i).setAuthorPersons(item.getAuthorPersons());
                                frontLineAddAdapter.getData().get(i).setVacancyPersons("");
                                frontLineAddAdapter.getData().get(i).setPosTypeName("");
                                frontLineAddAdapter.getData().get(i).setPosTypeID("");
                                frontLineAddAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
                break;

            // Files returned by the file picker are handed to the attachment view.
            case 1024: {
                if (resultCode == RESULT_OK) {
                    ArrayList<NormalFile> files = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(files);
                }
                break;
            }
        }

        // Checked outside the switch: image picker results come back with request code 1 and
        // result code 1004.
        if (requestCode == 1 && resultCode == 1004) {
            if (data != null) {
                ArrayList<ImageItem> imgList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imgList);
            }
        }
    }

    /**
     * Converts the JSON data into a workfolw object and returns its node list.
     */
    protected List<workfolwID> parseList1(String response) {
        workfolw dataList = null;
        dataList = GsonTools.changeGsonToBean(response, workfolw.class);
        return dataList.getList();
    }

    /**
     * Only logs and dismisses the loading dialog, so the form stays filled for another attempt.
     */
    @Override
    protected void onError(Call call, Exception exception, int responseCode) {
        super.onError(call, exception, responseCode);

        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resets the static flag so the next opening of this screen defaults to add mode.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb EvP) {
        if (EvP.getUserName() != null) {
            // Choosing a planner also sets the department to that employee's department, and that
            // department becomes planDepartID.
            if (EvP.getNumber().equals("00")) { //选择计划人
                user_layout.setText(EvP.getUserName());
                dept_layout.setText(EvP.getDepartName());
                planUserId = EvP.getUserId();
                planDeptId = EvP.getDepartId();
            }
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Applied only on API level 24 or higher; on lower levels the event is ignored. The
        // event's position string is parsed as the row index.
        if (Build.VERSION.SDK_INT >= 24) {
            frontLineAddAdapter.getData().get(Integer.parseInt(deptEvb.getPosition())).setDepartName(deptEvb.getDeptName());
            frontLineAddAdapter.getData().get(Integer.parseInt(deptEvb.getPosition())).setDepartID(deptEvb.getDeptId());
            frontLineAddAdapter.notifyItemChanged(Integer.parseInt(deptEvb.getPosition()));
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After approvers are saved, the back key returns false without reaching super.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Recomputes the total from the adapter after a row is removed.
     */
    @Override
    public void OnDelete(int position) {
        if (frontLineAddAdapter.getData().size() == 0) {
            sumcount_layout.setText("");
        }
        getItemSumCount();
    }

    public void getItemSumCount() {
        // The total shown is whatever the adapter's getSunCount returns.
        sumcount_layout.setText(String.valueOf(frontLineAddAdapter.getSunCount()));
    }

    @Override
    public void onSumCount(String sumCount) {
        sumcount_layout.setText(sumCount);
    }
}
