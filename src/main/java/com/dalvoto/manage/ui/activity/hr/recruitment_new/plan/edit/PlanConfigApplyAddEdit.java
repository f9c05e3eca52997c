/*
 * Form screen for creating or editing a recruitment plan configuration. It has a header (title,
 * planner, department, date, remark), a list of detail rows for positions, and attachments. The
 * static BaseApplication.isEditData flag picks the mode; in edit mode a PlanConfigDetailBean from
 * the intent prefills the form. Rows are added blank or from a multi-select position picker, then
 * edited through activity results and EventBus events. submitData validates everything, serialises
 * the rows and posts or uploads them; onResponse handles the reply, and server code 219 opens an
 * approver dialog whose choice is posted as request 4.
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

import butterknife.BindView;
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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.SelectPositionListActivity;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.bean.PositionListBean;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.adapter.ConfigAddAdapter;
import com.dalvoto.manage.ui.activity.hr.recruitment_new.plan.bean.PlanConfigDetailBean;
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
 * 招聘计划配置新增编辑
 */
public class PlanConfigApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, ConfigAddAdapter.OnDeletelistener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;

    @BindView(R.id.title_layout)
    ItemGroup title_layout;
    @BindView(R.id.user_layout)
    TextViewItemGroup user_layout;
    @BindView(R.id.dept_layout)
    TextViewItemGroup dept_layout;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;

    @BindView(R.id.common_select_layout)
    LinearLayout common_select_layout;
    @BindView(R.id.select_line)
    LinearLayout select_line;/// 选择按钮
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;/// 新增按钮
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.txtSelease)
    Button txtSelease;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Detail rows handed to configAddAdapter. Edit mode refills this list, and submitData refuses
     * to send when it is empty.
     */
    public List<PlanConfigDetailBean.PlanConfigItemDetails> brands;
    private ConfigAddAdapter configAddAdapter;

    //选择审批流程
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Approval nodes parsed from a code-219 response. The approver dialog's adapter is built over
     * this list.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    private TextView right_tv;
    private LinearLayout right_bar_ll;

    private String ID = "";
    /**
     * Comma-joined JSON text of the detail rows. It is reset to empty at the start of each submit
     * attempt that passes the header checks.
     */
    private String childList = "";
    /**
     * Local paths of attachments that have no server id yet. Cleared and refilled on each submit,
     * and sent only when non-empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;
    /// 动态指定审批人提交成功后为false，此时屏蔽返回键
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /// 选择岗位
    private static final int REQUEST_CODE_CHOOSEDEPT = 1001;
    // 选择职级/职等
    private static final int REQUEST_CODE_STATUS = 1002;
    //多选
    private static final int REQUEST_CODE_MULIT = 1003;

    /**
     * Set only when edit mode finds an editData extra. Its id is sent as 'id' with the update
     * request.
     */
    private PlanConfigDetailBean planConfigDetailBean = null;

    /// 请求token
    private String token = SPUtils.getString("token", "");
    /**
     * Read once, when the activity object is created. Used to prefill the planner name and
     * department shown in the header.
     */
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Ids of the chosen planner and department. They come from the edit data or from a
     * ShareUserEvb event, and an empty planUserId blocks submit.
     */
    private String planUserId = "";
    private String planDeptId = "";

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    /**
     * beforPrice below starts from this 0.00. It is overwritten only by a non-empty sumTotalPrice
     * in a what == 2 response.
     */
    private Double totalPrice = 0.00;
    /// 之前总金额
    private Double beforPrice = totalPrice;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_plan_config_edit;
    }

    @Override
    protected void initView() {
        // Must run before the listener setup below, because the bound view fields stay null until
        // binding.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. Without this call, the ShareUserEvb and DeptEvb
        // subscribers at the end of the class never receive events.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        txtSelease.setOnClickListener(this);
        user_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
        // The read-only header shows today's date and the logged-in user. The editable item groups
        // stay empty in add mode.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        select_line.setOnClickListener(this);
        add_line.setOnClickListener(this);

        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        configAddAdapter = new ConfigAddAdapter(this, brands);
        mRecyclerView.setAdapter(configAddAdapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Nested scrolling is turned off so the row list does not scroll separately from the page
        // around it.
        mRecyclerView.setNestedScrollingEnabled(false);
        configAddAdapter.setOnDeletelistener(this);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        // The mode comes from the static flag, not from the intent. The flag is reset by the left
        // bar, the back key and onDestroy. If the flag is set but no editData extra is present,
        // the form keeps the edit title, stays empty, and planConfigDetailBean stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("招聘计划配置申请编辑");
            if (getIntent().hasExtra("editData")) {
                planConfigDetailBean = (PlanConfigDetailBean) getIntent().getSerializableExtra("editData");
                dept_layout.setText(planConfigDetailBean.getPlanDepartName());
                user_layout.setText(planConfigDetailBean.getPlanEmplName());
                time_layout.setText(planConfigDetailBean.getPlanDate());
                title_layout.setText(planConfigDetailBean.getPlanTitle());
                remark_layout.setText(planConfigDetailBean.getRemark());
                planUserId = planConfigDetailBean.getPlanEmplID();
                planDeptId = planConfigDetailBean.getPlanDepartID();
                brands.clear();
                // Existing rows replace whatever the list held. The row section becomes visible
                // only if at least one row came in.
                brands.addAll(planConfigDetailBean.getPlanConfigDetails());
                configAddAdapter.notifyDataSetChanged();
                if (brands.size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }
                //附件回显
                if (!planConfigDetailBean.getAttachId().equals("")) {
                    // A non-empty attachment id makes the file view load the stored attachments.
                    // At submit, only items whose id is empty are sent as files.
                    file_edit_layout.getAttachData(planConfigDetailBean.getAttachId());
                }

            }
        } else {
            title_tv.setText("招聘计划配置申请新增");
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // Both buttons call submitData and differ only in the state value sent: '0' from
                // submit_btn and '1' from txtSelease.
                submitData("0");
                break;
            case R.id.txtSelease:
                submitData("1");
                break;
            case R.id.select_line:
                // Opens the position picker in multi-select mode with an empty department filter.
                // Its result returns under REQUEST_CODE_MULIT, and each picked position becomes a
                // new row.
                intent.setClass(this, SelectPositionListActivity.class);
                intent.putExtra("select", "1");
                intent.putExtra("isMulitSelect", true);
                intent.putExtra("departId", "");
                startActivityForResult(intent, REQUEST_CODE_MULIT);
                break;
            case R.id.add_line:
                // Appends a row whose fields are set to empty strings. Submit validation then asks
                // for each missing value, starting with the department.
                PlanConfigDetailBean.PlanConfigItemDetails planConfigItemDetails = new PlanConfigDetailBean.PlanConfigItemDetails();
                planConfigItemDetails.setDepartName("");
                planConfigItemDetails.setDepartID("");
                planConfigItemDetails.setRemark("");
                planConfigItemDetails.setAuthorPersons("");
                planConfigItemDetails.setVacancyPersons("");
                planConfigItemDetails.setChannel("");
                planConfigItemDetails.setPlanConfigID("");
                planConfigItemDetails.setPosTypeName("");
                planConfigItemDetails.setPosTypeID("");
                planConfigItemDetails.setOnDutyTime("");
                planConfigItemDetails.setPosGrade("");
                planConfigItemDetails.setPosGradeID("");
                planConfigItemDetails.setPositionName("");
                planConfigItemDetails.setPositionID("");
                configAddAdapter.addDataInfo(planConfigItemDetails);
                if (configAddAdapter.getData().size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.time_layout:
                // The date picker writes straight into time_layout's text view, which submitData
                // later reads back.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.user_layout:
                // NUMBER '00' tags this pick. Only ShareUserEvb events that carry '00' update the
                // planner fields.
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
     * Checks the header first, then each row in order, and stops at the first missing value. Rows
     * are named 1-based, so a row 2 without a channel shows '明细(2)请输入渠道'. Only when everything
     * passes does it serialise the rows into childList, collect new attachments and send to the
     * add or update endpoint.
     */
    public void submitData(String state) {
        try {
            Boolean isGo = false;
            HashMap<String, String> reqParams = new HashMap<>();
            // Each header check returns early with a toast, so nothing is sent and no loading
            // dialog is created.
            if (title_layout.getText().equals("")) {
                isGo = false;
                UIUtils.showToast("计划配置标题不能为空");
                return;
            }
            if (planUserId.equals("")) {
                isGo = false;
                UIUtils.showToast("请选择计划配置人");
                return;
            }
            if (time_layout.getText().equals("")) {
                isGo = false;
                UIUtils.showToast("请选择计划日期");
                return;
            }

            // Request parameters are filled only when rows exist. With no rows, the toast below
            // fires and isGo stays false.
            if (brands.size() > 0) {
                isGo = true;
                childList = "";
                reqParams.put("token", token);
                reqParams.put("planDepartID", planDeptId);//计划部门id
                reqParams.put("planEmplID", planUserId);//计划人员id
                reqParams.put("planTitle", title_layout.getText().toString());//标题
                reqParams.put("planDate", time_layout.getText().toString());//日期
                reqParams.put("remark", remark_layout.getText().toString());//备注
                reqParams.put("state", state);//状态
                // Checks run per row in this order: department, position, rank, grade, arrival
                // time, channel. Each failure sets isGo to false and breaks, so only the first
                // problem is reported. A row that passes all six checks reaches continue.
                for (int i = 0; i < configAddAdapter.getData().size(); i++) {
                    PlanConfigDetailBean.PlanConfigItemDetails bean = configAddAdapter.getData().get(i);
                    if (!TextUtils.isEmpty(bean.getDepartID()) && !bean.getDepartID().equals("")) {
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择部门名称");
                        break;
                    }
                    if (!TextUtils.isEmpty(bean.getPositionID()) && !bean.getPositionID().equals("")) {
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择岗位名称");
                        break;
                    }
                    if (!TextUtils.isEmpty(bean.getPosRankID()) && !bean.getPosRankID().equals("")) {
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择职级");
                        break;
                    }
                    if (!TextUtils.isEmpty(bean.getPosGradeID()) && !bean.getPosGradeID().equals("")) {
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择职等");
                        break;
                    }
                    if (!TextUtils.isEmpty(bean.getOnDutyTime()) && !bean.getOnDutyTime().equals("")) {
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请选择预计到达时间");
                        break;
                    }
                    if (!TextUtils.isEmpty(bean.getChannel()) && !bean.getChannel().equals("")) {
                        continue;
                    } else {
                        isGo = false;
                        UIUtils.showToast("明细(" + (i + 1) + ")请输入渠道");
                        break;
                    }
                }
            } else {
                isGo = false;
                UIUtils.showToast("请添加招聘计划配置明细");
            }
            if (isGo) {
                if (configAddAdapter.getItemCount() != 0) {
                    for (int i = 0; i < configAddAdapter.getData().size(); i++) {
                        JSONObject data = new JSONObject();
                        PlanConfigDetailBean.PlanConfigItemDetails bean = configAddAdapter.getData().get(i);
                        data.put("posTypeID", bean.getPosTypeID());
                        data.put("vacancyPersons", bean.getVacancyPersons());
                        data.put("posRankID", bean.getPosRankID());
                        data.put("onDutyTime", bean.getOnDutyTime());
                        data.put("posGradeID", bean.getPosGradeID());
                        data.put("departID", bean.getDepartID());
                        data.put("authorPersons", bean.getAuthorPersons());
                        data.put("positionID", bean.getPositionID());
                        data.put("channel", bean.getChannel());
                        data.put("remark", bean.getRemark());
                        // Objects are joined with commas and no enclosing brackets. Two rows give
                        // {…},{…}, and that text is sent as planConfigDetailsStr.
                        childList += data.toString();
                        if (i != configAddAdapter.getData().size() - 1) {
                            childList += ",";
                        }
                    }
                } else {
                    isGo = false;
                    UIUtils.showToast("请添加招聘计划配置明细");
                }
            }

            if (isGo) {
                reqParams.put("planConfigDetailsStr", childList);
                reqParams.put("userInfoDict", BaseApplication.getUserInfoDict());
                mAlbumFiles.clear();
                // Images are collected first, then files. Only items whose id is empty are added;
                // items that already carry an id are skipped.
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
                // The endpoint follows the mode. With no new attachments, a plain post under
                // request code 1 is used; otherwise the paths go through a multipart upload.
                if (BaseApplication.isEditData) {
                    reqParams.put("id", planConfigDetailBean.getId());
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.updatePlanConfig, reqParams, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.updatePlanConfig, reqParams, mAlbumFiles);
                    }
                } else {
                    // Add mode sends an empty id.
                    reqParams.put("id", "");
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addPlanConfig, reqParams, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addPlanConfig, reqParams, mAlbumFiles);
                    }
                }
                // Created after the request is dispatched. It is dismissed by onError or by the
                // non-success branches of onResponse.
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the request code: 0 and 1 for saving the plan, 2 for a total-price reply, and
     * 4 for the approver assignment posted from showProcessDialog. In the save and approver
     * branches, 200 returns RESULT_OK, posts 'update_list' on EventBus and closes the screen. Code
     * 103 clears all activities and opens login, and 219 parses approval nodes from the data and
     * opens the approver dialog.
     */
    @Override
    protected void onResponse(BaseResponse response, int what) {
        super.onResponse(response, what);
        if (what == 0 || what == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                this.setResult(RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                node_list = parseList1(response.getData());
                // The loading dialog is closed here because the save request is finished; the
                // approver dialog then opens on its own.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        } else if (what == 2) {
            if (response.getCode() == 200) {
                try {
                    JSONObject status = response.getDataJSONObject();
                    Log.e("jsonObject", status.toString());
                    JSONObject dataJSONObject = status.getJSONObject("data");
                    Log.e("data", dataJSONObject.toString());
                    String price = dataJSONObject.getString("sumTotalPrice");
                    Log.e("price", price);
                    // An empty price leaves beforPrice unchanged.
                    if (!TextUtils.isEmpty(price) && !price.equals("")) {
                        beforPrice = Double.valueOf(price);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (what == 4) {
            if (response.getCode() == 200) {
                // Cleared before finish so onKeyDown stops handling the back key once assignment
                // has succeeded.
                isDialog = false;
                UIUtils.showToast(response.getDes());
                this.setResult(RESULT_OK);
                EventBus.getDefault().post("update_list");
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                node_list = parseList1(response.getData());
                // A repeated 219 builds a new dialog over the newly parsed node list.
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    /**
     * Builds the approver dialog over node_list. Confirm turns each node into an object with
     * appUserId ('' when none is chosen), workFlowId, nodeName, nodeID and applyFormId, and posts
     * them as workFlowIdList in a JSON body under request 4. Confirm refuses when no node has an
     * approver, and cancel only dismisses the dialog.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(PlanConfigApplyAddEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        boolean isSelct = false;
                        // adapter is read when confirm is clicked, not when this lambda is built,
                        // so it sees the adapter assigned after shown() below.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, object);
                        }
                        // One chosen approver is enough. For example, three nodes with only the
                        // second one set still post, with '' for the other two.
                        for (int y = 0; y < adapter.brands.size(); y++) {
                            if (adapter.brands.get(y).getAppUserID() != null) {
                                isSelct = true;
                                break;
                            }
                        }
                        if (isSelct) {
                            JSONObject jo = new JSONObject();
                            jo.put("token", SPUtils.getString("token", ""));
                            jo.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, jo.toString(), null);
                            // Dismissed only after the post is issued. A missing approver leaves
                            // the dialog open with a toast.
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build()
                .shown();
        // Set back to true so the back key keeps its normal handling while the dialog is open.
        isDialog = true;
        // The dialog's list is wired only after it is shown, so node_list must already be set by
        // the caller.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(PlanConfigApplyAddEdit.this, node_list);
        //设置adapter
        rvRecyclerView.setAdapter(adapter);
        //设置layoutManager
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(PlanConfigApplyAddEdit.this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSEDEPT:
                if (resultCode == RESULT_OK) {
                    ArrayList<PositionListBean.DataBean> dataSelect = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (dataSelect.size() > 0) {
                        for (PositionListBean.DataBean bean : dataSelect) {
                            // Without a 'position' extra there is no row to update, so the entry
                            // is skipped.
                            if (data.hasExtra("position")) {
                                int position = data.getIntExtra("position", 0);
                                configAddAdapter.getData().get(position).setPositionID(bean.getId());
                                configAddAdapter.getData().get(position).setPositionName(bean.getPositionName());
                                configAddAdapter.getData().get(position).setAuthorPersons(bean.getAuthorPersons());
                                // Empty counts are treated as 0. Authorised '8' and actual '3'
                                // give vacancy '5', while authorised '4' with actual '' gives '4'.
                                // A non-numeric count makes Integer.parseInt throw
                                // NumberFormatException.
                                String tm1 = bean.getAuthorPersons().equals("") ? "0" : bean.getAuthorPersons();
                                String tm2 = bean.getActualPersons().equals("") ? "0" : bean.getActualPersons();
                                int newCount = Integer.parseInt(tm1) - Integer.parseInt(tm2);
                                configAddAdapter.getData().get(position).setVacancyPersons(String.valueOf(newCount));
                                configAddAdapter.getData().get(position).setPosTypeName(bean.getPosTypeName());
                                configAddAdapter.getData().get(position).setPosTypeID(bean.getPosTypeID());
                                configAddAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            case REQUEST_CODE_MULIT:
                if (resultCode == RESULT_OK) {
                    ArrayList<PositionListBean.DataBean> dataSelects = (ArrayList<PositionListBean.DataBean>) data.getSerializableExtra("selectData");
                    if (dataSelects.size() > 0) {
                        for (PositionListBean.DataBean bean : dataSelects) {
                            setAdapter(bean);
                        }
                        if (configAddAdapter.getData().size() > 0) {
                            vote_item_add_ll.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case REQUEST_CODE_STATUS:
                if (resultCode == RESULT_OK) {
                    ArrayList<PoliticalTypeListBean.ListData> dataSelect = (ArrayList<PoliticalTypeListBean.ListData>) data.getSerializableExtra("selectData");
                    if (dataSelect.size() > 0) {
                        for (PoliticalTypeListBean.ListData bean : dataSelect) {
                            if (data.hasExtra("position")) {
                                int position = data.getIntExtra("position", 0);
                                // itemType '3' sets the rank and clears the grade only when a
                                // different rank was already set. Rank 'A' replaced by 'B' empties
                                // the grade, while a first pick or the same rank keeps it.
                                // itemType '4' sets only the grade.
                                if (data.hasExtra("itemType") && data.getStringExtra("itemType").equals("3")) {
                                    if (!TextUtils.isEmpty(configAddAdapter.getData().get(position).getPosRankID()) && !configAddAdapter.getData().get(position).getPosRankID().equals(bean.getValue())) {
                                        configAddAdapter.getData().get(position).setPosGradeName("");
                                        configAddAdapter.getData().get(position).setPosGradeID("");
                                    }
                                    configAddAdapter.getData().get(position).setPosRankName(bean.getText());
                                    configAddAdapter.getData().get(position).setPosRankID(bean.getValue());
                                } else if (data.hasExtra("itemType") && data.getStringExtra("itemType").equals("4")) {
                                    configAddAdapter.getData().get(position).setPosGradeName(bean.getText());
                                    configAddAdapter.getData().get(position).setPosGradeID(bean.getValue());
                                }
                                configAddAdapter.notifyItemChanged(position);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Checked after the switch and independently of it, since request codes 1024 and 1 match
        // no case there.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            ArrayList parcelableArrayListExtra = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(parcelableArrayListExtra);
        }

        // This branch expects resultCode 1004 rather than RESULT_OK and checks data for null
        // before reading it.
        if (resultCode == 1004 &&
                requestCode == 1 && data != null) {
            ArrayList outImageSelect = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(outImageSelect);
        }
    }


    /**
     * 添加招聘计划配置明细
     */
    private void setAdapter(PositionListBean.DataBean deptInfo) {
        // Copies the department, position, type, authorised count and recruiter from the picked
        // position. Remark, channel, arrival time and grade start empty, so validation still asks
        // for them.
        PlanConfigDetailBean.PlanConfigItemDetails planConfigItemDetails = new PlanConfigDetailBean.PlanConfigItemDetails();
        planConfigItemDetails.setDepartName(deptInfo.getDepartName());
        planConfigItemDetails.setDepartID(deptInfo.getDepartID());
        planConfigItemDetails.setRemark("");
        planConfigItemDetails.setAuthorPersons(deptInfo.getAuthorPersons());
        planConfigItemDetails.setRecruitChargePersonID(deptInfo.getRecruitChargePersonID());
        planConfigItemDetails.setRecruitChargePersonName(deptInfo.getRecruitChargePersonName());
        planConfigItemDetails.setChannel("");
        planConfigItemDetails.setPlanConfigID("");
        String tm1 = deptInfo.getAuthorPersons().equals("") ? "0" : deptInfo.getAuthorPersons();
        String tm2 = deptInfo.getActualPersons().equals("") ? "0" : deptInfo.getActualPersons();
        // Vacancy is authorised minus actual, with empty counts treated as 0. For example, '10'
        // and '7' give '3'.
        int newCount = Integer.parseInt(tm1) - Integer.parseInt(tm2);
        planConfigItemDetails.setVacancyPersons(String.valueOf(newCount));
        planConfigItemDetails.setPosTypeName(deptInfo.getPosTypeName());
        planConfigItemDetails.setPosTypeID(deptInfo.getPosTypeID());
        planConfigItemDetails.setOnDutyTime("");
        planConfigItemDetails.setPosGrade("");
        planConfigItemDetails.setPosGradeID("");
        planConfigItemDetails.setPositionName(deptInfo.getPositionName());
        planConfigItemDetails.setPositionID(deptInfo.getPositionID());
        // Appended at the end of the list; the caller then reveals the row section.
        configAddAdapter.addDataInfo(planConfigItemDetails);
    }

    /**
     * Parses the response data with Gson into workfolw and returns its node list unchanged.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw proce = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> list = proce.getList();
        return list;
    }

    /**
     * Only closes the loading dialog; the screen stays open with its entered data.
     */
    @Override
    protected void onError(Call call, Exception e, int what) {
        super.onError(call, e, what);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void OnDelete(int pos) {
    }

    /**
     * Unregisters from EventBus and resets the edit flag, so the next instance opens in add mode
     * unless the flag is set again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Applies only picks tagged '00', which come from the user_layout click. The department is
        // taken from the chosen person.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            user_layout.setText(shareUserEvb.getUserName());
            dept_layout.setText(shareUserEvb.getDepartName());
            planUserId = shareUserEvb.getUserId();
            planDeptId = shareUserEvb.getDepartId();
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // On API levels below N the event is ignored and the row keeps its department. The row
        // index arrives as a string and is parsed to an int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configAddAdapter.getData().get(Integer.parseInt(deptEvb.getPosition())).setDepartName(deptEvb.getDeptName());
            configAddAdapter.getData().get(Integer.parseInt(deptEvb.getPosition())).setDepartID(deptEvb.getDeptId());
            configAddAdapter.notifyItemChanged(Integer.parseInt(deptEvb.getPosition()));
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }
    }


    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back returns false without calling super, so the default back
        // handling never starts. Otherwise it clears the edit flag and lets super close the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
