/*
 * Moves one person into the blacklist with a typed reason. initView reads the person from the
 * launching intent, either a pre-entry applicant under "newEmpl" or an operation record under
 * "emplData", and fills the header, title, ID and FKID from it. The submit click checks the reason
 * and sends requests through netHelper. onResponse dispatches replies by request id: it closes on
 * code 200, goes to login on 103, and on 219 opens an approver dialog whose row picks arrive
 * through EventBus and are posted as request 4. EventBus is registered in initView and
 * unregistered in onDestroy, which also clears the shared BaseApplication.isEditData flag.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.blacklist;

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
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.empl.EmployeeOperationRecord;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.activity.oa.zr.goout.bean.GoOutInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ImageViewDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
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

public class EmplInBlackListAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener
{
    /**
     * Set by the generated binder during ButterKnife.bind in initView, so they are null until
     * then; they stay package-visible because the binder assigns them directly.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    ImageViewDetailItemGroup head_view_layout;

    EditTextItemGroup other_layout;
    Button submit_btn;

    private TextView depart_ev;
    private TextView empl_tv;
    private TextView state_tv;
    private TextView time_tv;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Workflow nodes from the data of a code-219 reply; showProcessDialog gives them to a new
     * adapter.
     */
    private List<workfolwID> node_list;

    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    /**
     * The person's own id from the intent; joinBlacklist sends it as ID. Stays empty when neither
     * known extra is present.
     */
    private String ID = "";
    private String childList = "";
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private MyRecyclerViewAdapter adapter;
    private int position;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Starts true and is set true again each time the approver dialog opens; only a successful
     * request 4 sets it false, after which onKeyDown stops back from closing the screen.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private GoOutInfoBean detailBean = null;

    /**
     * These values are read from SPUtils once, when the activity object is created; joinBlacklist
     * reads the token afresh at call time instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Replaced by the employee picked through the "00" selection before getUserInfo runs.
     */
    private String usertId = SPUtils.getString("emplId", "");

    private Double totalPrice = 0.00;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";
    private Dialog mLoadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_in_blacklist_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: every later step here uses the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();

        left_bar_ll.setOnClickListener(this);//返回按钮
        submit_btn.setOnClickListener(this);

        Intent intent = getIntent();

        // Only one source is used, and newEmpl wins if both extras are present. With neither, ID
        // and FKID stay empty and no title or header is set.
        if (getIntent().hasExtra("newEmpl"))
        {

            title_tv.setText("预入职转入黑名单");

            WillEntryApplyListBean.ListData listData = (WillEntryApplyListBean.ListData) getIntent().getSerializableExtra("newEmpl");

            head_view_layout.setHeadImageView(this, listData.getPicturePath());
            ID = listData.getID();
            // For an applicant the blacklist key comes from a separate newId extra, while ID is
            // the applicant's own id from the bean.
            FKID = getIntent().getStringExtra("newId");
            head_view_layout.setNameText(listData.getEmplName());
            head_view_layout.setDeptText("移动电话：" + listData.getMobilePhone());
        }
        else if (getIntent().hasExtra("emplData"))
        {

            // Precondition: the emplData path needs a type extra, since getStringExtra returns
            // null when it is absent and equals is called on the result. Types other than "2" and
            // "7" leave the title unset.
            if (getIntent().getStringExtra("type").equals("2"))
            {
                title_tv.setText("离职转入黑名单");
            }
            else if (getIntent().getStringExtra("type").equals("7"))
            {
                title_tv.setText("辞退转入黑名单");
            }


            EmployeeOperationRecord employeeOperationRecord = (EmployeeOperationRecord) getIntent().getSerializableExtra("emplData");

            head_view_layout.setHeadImageView(this, employeeOperationRecord.getPicturePath());
            // The record has both getID and getId: the first becomes ID, the second FKID, which
            // inBlacklist sends as fkID.
            ID = employeeOperationRecord.getID();
            FKID = employeeOperationRecord.getId();
            head_view_layout.setNameText(employeeOperationRecord.getEmplName());
            head_view_layout.setDeptText("移动电话：" + employeeOperationRecord.getMobilePhone());
        }

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        Intent intent = new Intent();
        switch (v.getId())
        {
            case R.id.left_bar_ll:
                // Leaving by the title-bar back button clears the shared edit flag and finishes
                // without setting a result.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // getText trims, so a reason of only spaces is rejected too. On rejection nothing
                // is sent and the screen stays open.
                if (other_layout.getText().equals(""))
                {
                    UIUtils.showToast("请输入转入黑名单原因");
                    break;
                }
                // For a pre-entry applicant both requests go out: first the state update (request
                // id 3), then the blacklist save (id 1).
                if (getIntent().hasExtra("newEmpl"))
                {
                    joinBlacklist();
                }
                // inBlacklist is called right after joinBlacklist without waiting for its reply;
                // each reply is handled under its own request id.
                inBlacklist();
                break;
        }
    }

    protected String getParameter() {
        return null;
    }

    //更新预入职人员的黑名单状态
    protected void joinBlacklist()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("ID", ID);
        params.put("emplState", "1");
        netHelper.getRequest(3, HttpManager.update_EmployeeWill_blackList, params, null);
    }

    /**
     * Key of the record the blacklist entry refers to, set in initView and sent as fkID.
     */
    private String FKID = "";

    //转入黑名单
    protected void inBlacklist()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("fkID", FKID);
        params.put("turnReason", other_layout.getText());

        params.put("blackListType", getIntent().getStringExtra("type"));

        netHelper.postRequest(1, HttpManager.saveBlackListManage, params, null);
    }

    @Override
    public void onItemClick(View view) {
        Bundle b = new Bundle();
        switch (view.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.user_layout:
                b = new Bundle();
                b.putString("role", "all");
                b.putBoolean("isMulitSelect", false);
                // "00" comes back in ShareUserEvb and marks the employee pick; the handler below
                // takes other numbers as the approver dialog's node rows.
                b.putString("NUMBER", "00");
                b.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, b);
                break;
        }
    }

    /**
     * Builds a go-out apply request. With isEditData set, it sends detailBean's id to the update
     * endpoint, which needs detailBean to be non-null; otherwise it sends an empty id to the add
     * endpoint. A blank reason returns before any request or dialog. Replies to the plain posts
     * come back as request 1.
     */
    private void submitData() {
        mAlbumFiles.clear();

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        if (other_layout.getText().equals(""))
        {
            UIUtils.showToast("请输入转入黑名单原因");
            return;
        }

        params.put("goOutOpinion", other_layout.getText());

        if (BaseApplication.isEditData)
        {

            params.put("id", detailBean.getId());


            if (mAlbumFiles.size() == 0)
            {
                //请求不带图片的接口
                netHelper.postRequest(1, HttpManager.updateGoOutApply, params, null);
            }
            else
            {
                netHelper.upLoadImageToServer(HttpManager.updateGoOutApply, params, mAlbumFiles);
            }
        }
        else
        {

            params.put("id", "");
            if (mAlbumFiles.size() == 0)
            {
                //请求不带图片的接口
                netHelper.postRequest(1, HttpManager.addGoOutApply, params, null);
            }
            else
            {
                netHelper.upLoadImageToServer(HttpManager.addGoOutApply, params, mAlbumFiles);
            }

        }

        // The loading dialog is shown after the request is issued; onResponse's failure branches
        // and onError dismiss it.
        mLoadingDialog = new LoadingDialog(this)
                .setMessage("正在提交");
        mLoadingDialog.show();
    }


    @Override
    protected void onResponse(BaseResponse res, int id) {
        // The base handler runs first; ids 0 and 1 then share one branch, so a reply to either is
        // treated as the save's outcome.
        super.onResponse(res, id);
        switch (id) {
            case 0:
            case 1:
                if (res.getCode() == 200) {
                    UIUtils.showToast(res.getDes());
                    BaseApplication.isEditData = false;
                    // -1 equals Activity.RESULT_OK, so the caller sees success as in the id-4
                    // branch.
                    setResult(-1);

                    finish();
                } else if (res.getCode() == 103) {
                    UIUtils.showToast(res.getDes());
                    // Code 103 closes every activity ActivityCollector tracks and starts the login
                    // screen.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (res.getCode() == 219) {
                    UIUtils.showToast(res.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    // Code 219 carries the workflow nodes that still need an approver; the
                    // dialog's confirm button sends the picks as request 4.
                    node_list = parseList1(res.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(res.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only inside this null check, so without
                        // a loading dialog it is left as is.
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:

                // Id 3 is shared by joinBlacklist and getUserInfo, so success replies of both land
                // here and change nothing.
                if (res.getCode() == 200)
                {


                }
                else if (res.getCode() == 103)
                {
                    UIUtils.showToast(res.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else if (res.getCode() == 219)
                {
                    UIUtils.showToast(res.getDes());
                    node_list = parseList1(res.getData());
                    showProcessDialog();
                }
                else
                {
                    UIUtils.showToast(res.getDes());
                }

                break;
            case 4:
                if (res.getCode() == 200)
                {
                    // isDialog false makes onKeyDown stop the back key from closing the screen.
                    isDialog = false;
                    UIUtils.showToast(res.getDes());
                    setResult(RESULT_OK);

                    finish();
                }
                else if (res.getCode() == 103)
                {
                    UIUtils.showToast(res.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                else if (res.getCode() == 219)
                {
                    UIUtils.showToast(res.getDes());
                    node_list = parseList1(res.getData());
                    showProcessDialog();
                }
                else
                {
                    UIUtils.showToast(res.getDes());
                }
                break;
        }
    }


    /**
     * Maps a JSON string to its list bean through GsonTools and returns the bean's list.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String json) {
        FixedPosOrFinalizeListBean response = GsonTools.changeGsonToBean(json, FixedPosOrFinalizeListBean.class);
        return response.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json)
    {
        PoliticalTypeListBean response = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        return response.getList();
    }


    /**
     * The dialog is built and shown before adapter is created below; the confirm lambda reads
     * adapter only when clicked, by which time it is set. Each 219 reply builds a new dialog and a
     * new adapter over the new node list, replacing the earlier ones.
     */
    private void showProcessDialog()
    {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v ->
                {

                    JSONArray jsonArray;
                    JSONObject jsonObject;
                    jsonArray = new JSONArray();
                    try
                    {


                        for (int i = 0; i < adapter.brands.size(); i++)
                        {
                            jsonObject = new JSONObject();
                            // A node with no chosen user is still sent, with appUserId as an empty
                            // string, so the array has one entry per node row.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }

                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser())
                        {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            // Unlike the other requests, this posts the serialized JSON object as
                            // a string rather than a parameter map; the dialog closes right after
                            // the call, before the reply.
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            approvePeopleDialog.dismiss();
                        }
                        else
                        {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancel only closes the dialog; nothing is sent and the nodes stay
                    // unassigned.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();

        // Opening the dialog re-enables normal back handling in onKeyDown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Turns a 219 reply's data into the workflow node rows that the approver dialog lists.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw response = GsonTools.changeGsonToBean(json, workfolw.class);
        return response.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed call shows no toast: it logs and dismisses the loading dialog when one exists.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void deleteData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in initView; without it EventBus would keep delivering to, and
        // holding, the finished activity.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //部门选择事件回调
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only logs the picked department id, and only on Android 7.0 (API 24) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }

    }

    //员工选择事件回调
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {

        // Events without a user name are ignored. An approver pick that arrives before any dialog
        // has created adapter is dropped.
        if (shareUserEvb.getUserName() != null) {

            if (shareUserEvb.getNumber().equals("00"))
            {
                // The "00" pick replaces usertId and fetches that employee under request id 3.
                usertId = shareUserEvb.getUserId();
                getUserInfo(usertId);
            }
            else if (adapter != null)
            {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
            }


        }

    }

    private void getUserInfo(String usertId)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", usertId);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }


    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, back returns false without calling super, so the key does not
        // close the activity. Otherwise back resets the edit flag (other keys keep it) and the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
