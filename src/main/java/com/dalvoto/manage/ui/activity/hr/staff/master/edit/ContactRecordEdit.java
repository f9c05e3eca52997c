/*
 * Creates or edits a mentor-apprentice contact record and posts it to the server. initView picks a
 * mode from the launching Intent: a detailBean extra starts a record tied to that master entry, an
 * edtiBean extra fills the form from an existing record, and neither starts a blank form. The
 * stage and contact person are picked in other screens and come back through onActivityResult and
 * a ShareUserEvb event, which update stageId and selecterUserId. submitData validates the form and
 * posts it as request 1. A 219 reply opens an approver dialog whose confirm posts request 4.
 */
package com.dalvoto.manage.ui.activity.hr.staff.master.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.ContactRecordInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.EvaluationStageInfo;
import com.dalvoto.manage.ui.activity.hr.staff.master.bean.MasterDtBean;
import com.dalvoto.manage.ui.activity.hr.staff.master.list.SelectStageListActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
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

public class ContactRecordEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {
    LinearLayout left_bar_ll;//返回图标
    TextView title_tv;//标题

    TextViewItemGroup stage_layout;//阶段
    TextViewItemGroup user_layout;//沟通人
    TextViewItemGroup time_layout;//沟通时间
    EditTextItemGroup target_layout;//沟通事项
    EditTextItemGroup content_layout;//沟通内容
    EditTextItemGroup plan_layout;//后续计划

    Button submit_btn;

    private BaseQuickAdapter mAdapter;

    //动态流程列表
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;


    /**
     * ID and emplID both read the stored emplId preference once, when the activity object is
     * constructed. emplID becomes the default contact-person id in detailBean mode.
     */
    private String ID = SPUtils.getString("emplId", "");
    private int position = -1;//记录从哪个点击的图片(用来作为删除图片唯一标识)

    private String childList = "";//附件id集合

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    private Dialog mLoadingDialog;


    /**
     * Gates the back key in onKeyDown. While it is false, back is reported as unhandled and super
     * is skipped, so back neither closes the screen nor clears isEditData. A 200 reply to request
     * 4 sets it false, and showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;

    private RecyclerView rvRecyclerView;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /*************  net  **************/
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String emplID = SPUtils.getString("emplId", "");

    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    /**
     * The record's employee id, sent as emplID. It is separate from the logged-in user id held in
     * the lowercase emplID field.
     */
    private String EmplID = "";
    private String type = "0";


    /**
     * Links the record to its master entry. In detailBean mode it is the master's id, and in edit
     * mode it is the record's own tlaID. It is passed to the stage picker and submitted.
     */
    private String id = "";
    private String tlaID = "";

    private Employee employee = null;

    private MasterDtBean detailBean = null;
    private ContactRecordInfo contactRecordInfo = null;

    /**
     * Hold the ids behind the stage and contact-person text shown in the form. submitData sends
     * these ids, not the visible text.
     */
    private String stageId = "";
    private String selecterUserId = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_master_contact_record_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void initView() {
        // Views are bound before any of them is used below. The EventBus registration here is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);

        submit_btn.setOnClickListener(this);

        // The extra checked here decides the mode. submitData checks edtiBean again to choose
        // update or add, so the two checks must stay in step.
        if (this.getIntent().hasExtra("detailBean")) {
            detailBean = (MasterDtBean) this.getIntent().getSerializableExtra("detailBean");
            EmplID = detailBean.getEmplID();
            id = detailBean.getId();
            // Both id and tlaID take the master entry's id, because the new record hangs off that
            // entry.
            tlaID = detailBean.getId();

            //选择沟通人员
            user_layout.setText(userName);
            // The current user is the default contact person. The name and its id are set together
            // so that the submitted id matches the shown name.
            selecterUserId = emplID;
            //沟通时间
            time_layout.setText(DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));

            /************************************ 顶部 ****************************************/
            title_tv.setText("师带徒沟通记录新增");
        } else if (this.getIntent().hasExtra("edtiBean")) {
            title_tv.setText("师带徒徒沟通记录编辑");
            contactRecordInfo = (ContactRecordInfo) this.getIntent().getSerializableExtra("edtiBean");
            EmplID = contactRecordInfo.getEmplID();
            id = contactRecordInfo.getId();
            tlaID = contactRecordInfo.getTlaID();

            selecterUserId = contactRecordInfo.getInteractEmplID();

            // The stage id is restored from the record, so an edit that keeps the old stage still
            // submits it without reopening the picker.
            stageId = contactRecordInfo.getStage();

            stage_layout.setText(contactRecordInfo.getStageText());
            user_layout.setText(contactRecordInfo.getInteractEmplName());
            time_layout.setText(contactRecordInfo.getInteractTime());
            target_layout.setText(contactRecordInfo.getInteractItem());
            content_layout.setText(contactRecordInfo.getInteractContent());
            plan_layout.setText(contactRecordInfo.getAfterPlan());
        } else {
            title_tv.setText("师带徒沟通记录新增");

            //选择沟通人员
            user_layout.setText(userName);

            //沟通时间
            time_layout.setText(DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        }

        stage_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Intent intent = new Intent(ContactRecordEdit.this, SelectStageListActivity.class);
                intent.putExtra("tlaID", tlaID);
                // onActivityResult matches request code 1001 to read the chosen stage.
                startActivityForResult(intent, 1001);
            }
        });

        user_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                // NUMBER "00" tags this picker. The ShareUserEvb handler accepts only events that
                // carry the same tag, so selections from other pickers are ignored.
                bundle.putString("NUMBER", "00");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("type", "0");

                // Started without a request code, so the choice comes back as a ShareUserEvb event
                // rather than through onActivityResult.
                startActivity(SelectMuiltEmplListActivity.class, bundle);
            }
        });

        time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // The picker writes into time_layout's TextView directly, and submitData reads the
                // chosen value back from time_layout.
                UIUtils.showDateTimeSelect(ContactRecordEdit.this, time_layout.getTextView());
            }
        });

    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll://返回
                // Clears the shared edit flag before leaving. onDestroy and the back key clear it
                // as well.
                BaseApplication.isEditData = false;
                finish();
                break;
            // Opens the department picker. Its choice arrives as a DeptEvb event, which the
            // handler below only logs.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.after_zhiji_name:
                // Request 9 is handled in onResponse's 9/10 branch, which only reports errors and
                // handles the 103 re-login.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                break;
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
        }
    }

    /*************  提交数据  **************/
    private void submitData() {
        // Clearing first means the size checks below see zero, so a plain post is sent instead of
        // an upload.
        mAlbumFiles.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", EmplID);
        // Only an exactly empty string fails. Each check shows its own toast and returns before
        // anything is sent, so the first empty field is reported in this order: stage, person,
        // time, item, content, plan.
        if (stage_layout.getText().equals("")) {
            UIUtils.showToast("请选择阶段");
            return;
        }

        if (user_layout.getText().equals("")) {
            UIUtils.showToast("请选择沟通人");
            return;
        }

        if (time_layout.getText().equals("")) {
            UIUtils.showToast("请选择沟通时间");
            return;
        }

        if (target_layout.getText().equals("")) {
            UIUtils.showToast("沟通事项不能为空");
            return;
        }

        if (content_layout.getText().equals("")) {
            UIUtils.showToast("沟通内容不能为空");
            return;
        }

        if (plan_layout.getText().equals("")) {
            UIUtils.showToast("后续计划不能为空");
            return;
        }
        // Values are read only after every check passes. The stage and interactEmplID values come
        // from the stored ids, not from the displayed text.
        map.put("afterPlan", plan_layout.getText());
        map.put("stage", stageId);
        map.put("interactEmplID", selecterUserId);
        map.put("interactContent", content_layout.getText());
        map.put("interactTime", time_layout.getText());
        map.put("interactItem", target_layout.getText());
        map.put("tlaID", tlaID);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Edit mode sends the existing record id to the update endpoint, and add mode sends an
        // empty id to the add endpoint. Both use request id 1.
        if (this.getIntent().hasExtra("edtiBean")) {
            map.put("id", contactRecordInfo.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateTeacherLeadApprenticeInteractRecord, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateTeacherLeadApprenticeInteractRecord, map, mAlbumFiles);
            }

        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addTeacherLeadApprenticeInteractRecord, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addTeacherLeadApprenticeInteractRecord, map, mAlbumFiles);
            }

        }

        // The loading dialog is created after the request is sent. It is dismissed on a network
        // error or on a reply other than 200 or 103. On 200 the screen finishes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 9:
            case 10:
                if (response.getCode() != 200) {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 0:
            case 1:
                // On success, RESULT_OK is returned to the caller and the screen finishes, so the
                // loading dialog closes with it.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                    }
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (null != mLoadingDialog) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            case 4:
                //动态指定流程
                if (response.getCode() == 200) {
                    // After the approvers are stored the screen closes. With isDialog false,
                    // onKeyDown ignores the back key from here on.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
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
     * Parses the JSON text with Gson into ZhongrXListBean and returns its list.
     */
    protected List<ZhongrXListBean.ListData> parseTypeLists(String j) {
        ZhongrXListBean bean = GsonTools.changeGsonToBean(j, ZhongrXListBean.class);
        return bean.getList();
    }

    /**
     * Parses the JSON text with Gson into PoliticalTypeListBean and returns its list.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String j) {
        PoliticalTypeListBean bean = GsonTools.changeGsonToBean(j, PoliticalTypeListBean.class);
        return bean.getList();
    }

    /*************  动态指定流程 OA审批人  **************/

    private void showProcessDialog() {
        // The confirm listener reads adapter only when it is clicked. adapter is assigned after
        // build().shown() below, so it exists by then.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人").setMessage("").
                        setOnConfirmClickListener("确认", v -> {
                            JSONArray array = new JSONArray();
                            try {
                                // Each node becomes one object carrying its workflow, node and
                                // form ids. A node with no chosen user gets an empty appUserId and
                                // is still included.
                                for (int i = 0; i < adapter.brands.size(); i++) {
                                    JSONObject object = new JSONObject();
                                    object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                                    object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                                    object.put("nodeName", adapter.brands.get(i).getNodeName());
                                    object.put("nodeID", adapter.brands.get(i).getNodeID());
                                    object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                                    array.put(i, object);
                                }
                                boolean isBoolean = false;
                                // At least one node needs a non-null user. For example, with three
                                // nodes and only the second chosen, the loop stops at j = 1,
                                // isBoolean is true and the request is sent.
                                for (int j = 0; j < adapter.brands.size(); j++) {
                                    if (adapter.brands.get(j).getAppUserID() != null) {
                                        isBoolean = true;
                                        break;
                                    }
                                }
                                if (isBoolean) {
                                    JSONObject obj = new JSONObject();
                                    obj.put("token", SPUtils.getString("token", ""));
                                    obj.put("workFlowIdList", array);
                                    // Sent as a JSON string body under request id 4, whose reply
                                    // onResponse handles in its own branch.
                                    netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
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
                }).build().shown();
        // Reset to true so the back key works again while the dialog is open.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The confirm listener serializes this adapter's brands list.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
            case 1:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                break;
            case 1024:
                if (resultCode == RESULT_OK) {
                    data.getParcelableArrayListExtra("ResultPickFILE");
                }
                break;
            case 1001:
                if (resultCode == RESULT_OK) {
                    // Entries are applied in order, so with several selections the last one's text
                    // and id remain. An empty list leaves the current stage unchanged.
                    ArrayList<EvaluationStageInfo> list = (ArrayList<EvaluationStageInfo>) data.getSerializableExtra("selectData");
                    if (list.size() > 0) {
                        for (EvaluationStageInfo stageInfo : list) {
                            stage_layout.setText(stageInfo.getStage());
                            stageId = stageInfo.getId();
                        }
                    }
                }
                break;
        }

    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // A failed request closes the loading dialog if one exists, and the form keeps its values.
        Log.e("FeedbackWorkPlan", "失败！");
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * Used for 219 replies: the data string is parsed with Gson into workfolw, and its node list
     * is returned for the approver dialog.
     */
    protected List<workfolwID> parseList1(String response) {
        workfolw bean = GsonTools.changeGsonToBean(response, workfolw.class);
        return bean.getList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared edit flag however the screen is left.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb mDeptEvb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + mDeptEvb.getDeptId());
        }

    }

    // 接收共享用户的广播，
    @Subscribe
    public void getEventBus(ShareUserEvb mShareUserEvb) {
        // Only events that have a user name and carry this screen's "00" tag update the contact
        // person. The text and the id are updated together.
        if ((mShareUserEvb.getUserName() != null) && (mShareUserEvb.getNumber().equals("00"))) {
            user_layout.setText(mShareUserEvb.getUserName());
            selecterUserId = mShareUserEvb.getUserId();
        }
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back returns false without calling super, so nothing happens.
        // Otherwise the edit flag is cleared before the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !isDialog) {
            return false;
        } else {
            BaseApplication.isEditData = false;
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    public void onFillPrice(int position, String price) {
        Log.e("price  " + position, "开始更新   " + price);
    }

    @Override
    public void OnDelete(int position) {

    }
}
