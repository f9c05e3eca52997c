/*
 * Lets a user apply for a new department, either as a fresh application or by editing an earlier
 * one, depending on the global BaseApplication.isEditData flag. initView binds the views,
 * registers for EventBus events and, in edit mode, fills the form from a serialized
 * NewOrganizeInfoBean. Picker rows open selection screens whose choices come back as DeptEvb or
 * ShareUserEvb events, which store the ids that submitData later posts. A submit is posted as
 * request 1. A 219 reply opens an approver dialog whose confirmation posts request 4, and a 200
 * reply finishes the activity with RESULT_OK. The edit flag is cleared on leaving, so the next
 * opening starts in create mode.
 */
package com.dalvoto.manage.ui.activity.oa.zr.organize;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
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

/**
 * Plain clicks (back bar, submit) come through onClick; taps on the picker rows come through
 * onItemClick.
 */
public class NewOrganizeApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "", childList = "";
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.name_layout)
    ItemGroup name_layout;
    //选择上级部门
    @BindView(R.id.sdept_layout)
    TextViewItemGroup sdept_layout;
    //选择部门负责人
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    //选择分管领导
    @BindView(R.id.current_leader_layout)
    TextViewItemGroup current_leader_layout;
    //编制人数
    @BindView(R.id.to_time_layout)
    ItemGroup to_time_layout;
    //部门成立时间
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;
    //主要职责
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private TextView time_tv, empl_tv, depart_ev;
    private Dialog mLoadingDialog;
    /**
     * Set to true whenever the approver dialog is opened and to false once request 4 succeeds;
     * onKeyDown uses it to decide whether Back falls through to the default handling.
     */
    private boolean isDialog = true;

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;
    /**
     * Set only in edit mode when the intent carries "editData"; submitData reads its id in edit
     * mode, so edit mode relies on it being present.
     */
    private NewOrganizeInfoBean detailBean = null;
    private BaseQuickAdapter mAdapter;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Read from preferences once, when the activity is constructed; the token is sent with each
     * request the form makes.
     */
    private String token = SPUtils.getString("token", ""),
            userName = SPUtils.getString("userName", ""),
            departName = SPUtils.getString("departName", "");
    /**
     * Id of the chosen superior department, from edit data or a DeptEvb event; sent as
     * superiorDepartID.
     */
    private String departId = "";
    /**
     * usertId is the department leader's employee id (edit data, a "11" pick or request 3) and
     * leaderId the managing leader's (edit data or a "00" pick); submitData sends both without
     * checking them, relying on the row texts being filled.
     */
    private String usertId = "", leaderId = "";
    private int position;

    private Double totalPrice = 0.00;

    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";


    @Override
    protected void initView() {
        // Binding must come first because every later line reads bound fields; registering here
        // lets the getEventBus handlers receive picker results, and onDestroy unregisters.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        getIntent();
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = ((TextView) viewHelper.getView(R.id.empl_tv));
        depart_ev = ((TextView) viewHelper.getView(R.id.depart_ev));
        // The header shows today's date from UIUtils.getCurDate(2) and the user and department
        // names read from preferences.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // Edit mode is chosen by a static flag, not by the intent; without "editData" the title
        // still says edit but the form stays empty.
        if (BaseApplication.isEditData) {
            title_tv.setText("组织新建申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (NewOrganizeInfoBean) getIntent().getSerializableExtra("editData");
                usertId = detailBean.getUserID();
                number_layout.setText(detailBean.getDepartLeaderEmplName());
                sdept_layout.setText(detailBean.getSuperiorDepartName());
                departId = detailBean.getSuperiorDepartID();
                name_layout.setText(detailBean.getNewDepartName());
                // This overwrites the value taken from getUserID, so the department leader's id is
                // what submitData sends as departLeaderEmplID.
                usertId = detailBean.getDepartLeaderEmplID();
                leaderId = detailBean.getMangerLeaderEmplID();
                other_layout.setText(detailBean.getDepartJobDescript());
                current_leader_layout.setText(detailBean.getMangerLeaderEmplName());
                to_time_layout.setText(detailBean.getAuthorPersons());
                depart_layout.setText(detailBean.getEstablishTime());
                // Saved attachments are loaded only for a non-empty attach id; they come back with
                // ids, which keeps submitData from uploading them again.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("组织新建申请");
        }
        // Headcount accepts digits only, so authorPersons is sent as a numeric string.
        to_time_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        // Only these four rows report taps to onItemClick; the other rows are typed into directly.
        sdept_layout.setItemOnClickListener(this);
        number_layout.setItemOnClickListener(this);
        current_leader_layout.setItemOnClickListener(this);
        depart_layout.setItemOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_new_organize_apply_edit;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {

        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Cleared before finishing so the next opening of this screen starts in create
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;

            case R.id.work_feedback_submit_btn:
                submitData();
                break;

        }
    }

    @Override
    public void onItemClick(View v) {

        // Selection screens return their choice through EventBus, not onActivityResult; the
        // "NUMBER" value is what getEventBus compares to tell the leader pick ("11") from the
        // managing-leader pick ("00").
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.file_select_layout:
                // onActivityResult adds the files carried in the "ResultPickFILE" extra of a 1024
                // result.
                FileUtils.pickFile(this);
                break;
            case R.id.sdept_layout:
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.number_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "11");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.current_leader_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;

            case R.id.depart_layout:
                // The date is chosen in place; the row's own TextView is passed so the choice
                // shows where submitData reads establishTime.
                UIUtils.showShiftSelect(this, depart_layout.getTextView());
                break;
        }
    }

    /**
     * Validates the form, builds the request map and posts it. The checks run top to bottom and
     * stop at the first empty row with a toast, so only one message shows per tap. mAlbumFiles is
     * cleared first so paths from an earlier, rejected attempt are not sent again.
     */
    private void submitData() {
        mAlbumFiles.clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        if (name_layout.getText().equals("")) {
            UIUtils.showToast("请输入组织名称");
            return;
        }
        if (sdept_layout.getText().equals("")) {
            UIUtils.showToast("请选择上级部门");
            return;
        }
        if (number_layout.getText().equals("")) {
            UIUtils.showToast("请选择部门负责人");
            return;
        }
        if (current_leader_layout.getText().equals("")) {
            UIUtils.showToast("请选择分管领导");
            return;
        }
        if (to_time_layout.getText().equals("")) {
            UIUtils.showToast("请输入编制人数");
            return;
        }
        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择成立时间");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入部门主要职责描述");
            return;
        }
        map.put("newDepartName", name_layout.getText());
        map.put("superiorDepartID", departId);
        map.put("mangerLeaderEmplID", leaderId);
        map.put("establishTime", depart_layout.getText());
        map.put("departLeaderEmplID", usertId);
        map.put("authorPersons", to_time_layout.getText());
        map.put("departJobDescript", other_layout.getText());
        // Only attachments with an empty id are new local files; ones loaded from the server carry
        // an id and are skipped. For example, a loaded image with an id plus one new photo adds
        // just the photo's path.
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
        // Edit sends the stored application id to the update endpoint; create sends an empty id to
        // the add endpoint. Without new files the map is posted as request 1; with files,
        // upLoadImageToServer sends the map and the paths together.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateDepartNewCreate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateDepartNewCreate, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addDepartNewCreate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addDepartNewCreate, map, mAlbumFiles);
            }
        }
        // The loading dialog is shown after the request is dispatched. It is dismissed by the 219
        // and error branches of onResponse or by onError, while success finishes the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    /**
     * Requests 0 and 1 share handling. Code 200 clears the edit flag and finishes with RESULT_OK;
     * 103 closes every collected activity and opens the login screen; 219 means the server wants
     * approvers chosen, so the node list in the data feeds the approver dialog; any other code
     * only shows the message.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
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
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // The loading dialog is dismissed before parsing so the approver dialog isn't
                    // hidden behind it.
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

            case 4:
                // Request 4 is the approver confirmation. Setting isDialog false before finishing
                // makes onKeyDown skip the default Back handling while the activity closes.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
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
            //获取人员
            case 3:
                // Request 3 is getUserInfo's lookup: the row shows the employee number and usertId
                // takes the employee id.
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    number_layout.setText(employee.getEmplNo());
                    usertId = employee.getId();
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
     * Each parse helper deserializes the response data string into its list wrapper with GsonTools
     * and returns the inner list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        return GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class).getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }


    /**
     * Builds and shows the approver dialog, then fills its list with one row per node in
     * node_list. The confirm listener reads the adapter field when clicked, so it uses the adapter
     * created below, not one from an earlier dialog.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            // A node without a chosen user is still sent, with an empty appUserId;
                            // hasAppUser alone decides whether the list may be posted.
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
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

        // The adapter is attached only after the dialog is shown, because the RecyclerView comes
        // from the built dialog.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files picked by request 1024 are appended to the attachment view; getId() on these is
        // what submitData checks to treat them as new.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList list2 = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list2);
        }
        //选择图片
        if (resultCode == 1004) {
            if (requestCode == 1 && data != null) {
                ArrayList list = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(list);
            }
        }
    }

    /**
     * Parses the workflow nodes that come with a 219 reply; the result becomes node_list for the
     * approver dialog.
     */
    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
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
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        Log.e("选择部门===", "选择部门" + event.getDeptId());
        sdept_layout.setText(event.getDeptName());
        departId = event.getDeptId();
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        // Events without a user name are ignored. While the approver dialog shows, a pick fills
        // its node row, and getNumber() must not be null.
        if (event.getUserName() != null) {
            if (event.getNumber().equals("00")) {
                leaderId = event.getUserId();
                current_leader_layout.setText(event.getUserName());
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number (row 11
                // would otherwise look like the "11" pick, which the dialog covers).
                adapter.setAppUser(event.getNumber(), event.getUserId(), event.getUserName());
            } else if (event.getNumber().equals("11")) {
                usertId = event.getUserId();
                number_layout.setText(event.getUserName());
            }
        }
    }

    /**
     * Looks up an employee by id as GET request 3; onResponse case 3 puts the employee number in
     * the leader row and stores the id.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {
    }
}
