/*
 * Lets the user create or edit a go-out application. initView fills the header and then follows
 * the static BaseApplication.isEditData flag: it either loads an existing GoOutInfoBean from the
 * intent or requests the current employee's details as request 3. submitData validates the start
 * date, end date and reason, then posts or uploads to the add or update endpoint. onResponse
 * routes each request id by server code: 200 finishes with a result, 103 closes all activities and
 * opens login, and 219 opens an approver dialog. Approvers picked for that dialog arrive as
 * ShareUserEvb events and are posted as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.goout;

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
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.goout.bean.GoOutInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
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
 * 描述:外出申请
 */

public class EmplGoOutApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;
    @BindView(R.id.current_position_layout)
    TextViewItemGroup current_position_layout;
    @BindView(R.id.to_time_layout)
    TextViewItemGroup to_time_layout;
    @BindView(R.id.depart_layout)
    TextViewItemGroup depart_layout;
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;
    /**
     * The field name differs from its view id. onClick matches on R.id.work_feedback_submit_btn,
     * not on a submit_btn id.
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private String ID = "";
    private String childList = "";
    private ApprovePeopleDialog approvePeopleDialog = null;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * isDialog starts true and is set true again each time the approver dialog opens. It turns
     * false only when request 4 succeeds, and onKeyDown reads it to decide how the back key is
     * handled.
     */
    private boolean isDialog = true;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private GoOutInfoBean detailBean = null;
    /**
     * Filled from the data of any 219 response and read by showProcessDialog to build the approver
     * rows.
     */
    private List<workfolwID> node_list;
    private Dialog mLoadingDialog;
    /**
     * These SPUtils reads run when the activity object is constructed, before onCreate. The values
     * stay fixed for the activity's lifetime, apart from usertId, which later code reassigns.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    private String usertId = SPUtils.getString("emplId", "");
    private Double totalPrice = 0.00;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private int position;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";

    private TextView time_tv;  //创建时间
    private TextView empl_tv;   //申请人
    private TextView depart_ev;   //部门
    private TextView state_tv;   //状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_goout_apply_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first: the @BindView fields are null until ButterKnife.bind runs, and
        // the listener calls below would fail without it.
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy. It lets the ShareUserEvb and
        // DeptEvb subscribers below receive picks from other screens.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        getIntent();

        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);

        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // Edit mode depends on the static flag set elsewhere, not on the intent. Every path that
        // leaves this screen on back, success or destroy resets the flag, so the next open starts
        // in add mode.
        if (BaseApplication.isEditData) {
            title_tv.setText("外出申请编辑");
            if(getIntent().hasExtra("editData")){
                // usertId is replaced by the record's user, so the saved application's owner is
                // kept, not the logged-in user.
                detailBean = (GoOutInfoBean) getIntent().getSerializableExtra("editData");
                usertId = detailBean.getUserID();
                number_layout.setText(detailBean.getEmployeeNO());
                other_layout.setText(detailBean.getGoOutOpinion());
                current_position_layout.setText(detailBean.getPositionName());
                to_time_layout.setText(detailBean.getGoOutStartTime());
                // The depart_layout row holds the end time. onItemClick opens a date picker for
                // it, and submitData sends its text as goOutEndTime.
                depart_layout.setText(detailBean.getGoOutEndTime());
                // getAttachId() must be non-null here, because equals is called on it. A non-empty
                // id makes the file view load the existing attachments.
                if(!detailBean.getAttachId().equals("")){
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("外出申请");
            // Add mode asks for the current employee (request 3). The id-3 branch of onResponse
            // then fills the number and position rows.
            getUserInfo(usertId);
        }

        // Only the two date rows register this item listener here, so these are the rows whose
        // taps reach onItemClick from this screen.
        to_time_layout.setItemOnClickListener(this);
        depart_layout.setItemOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The static edit flag is cleared before finishing so that it can't leak into the
                // next opening of this screen.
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
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.to_time_layout:
                //请选择开始日期
                UIUtils.showDateSelect(EmplGoOutApplyAddEdit.this, to_time_layout.getTextView());
                break;
            case R.id.depart_layout:
                //请选择结束日期
                UIUtils.showDateSelect(EmplGoOutApplyAddEdit.this, depart_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(EmplGoOutApplyAddEdit.this);
                break;
            case R.id.user_layout:
                //选择员工
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);//true 多选
                // "00" tags events from this picker; getEventBus(ShareUserEvb) takes other numbers
                // as node rows of the approver dialog.
                bundle.putString("NUMBER", "00"); //多选组件的唯一标识
                bundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }


    //提交
    private void submitData() {
        // Cleared on every submit, so a repeated tap doesn't send the same paths twice.
        mAlbumFiles.clear();
        HashMap<String,String> maps =new HashMap<>();
        maps.put("token",token);
        maps.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The checks run in order: start date, end date, then reason. The first empty one shows a
        // toast and returns before any request or loading dialog.
        if (to_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择外出开始日期");
            return;
        }
        if (depart_layout.getText().equals("")) {
            UIUtils.showToast("请选择外出结束日期");
            return;
        }
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入外出事由");
            return;
        }
        maps.put("goOutStartTime",to_time_layout.getText());
        maps.put("goOutEndTime",depart_layout.getText());
        maps.put("goOutOpinion",other_layout.getText());

        // Only entries whose id is "" are collected, meaning files not yet stored on the server.
        // For example, one picked image with id "" and one loaded attachment with id "12" leave
        // one path in mAlbumFiles, so the upload branch is taken.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")){
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        if (BaseApplication.isEditData){
            //编辑
            maps.put("id",detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                // With no new files, a plain post is sent as request 1. Otherwise the fields and
                // file paths go through upLoadImageToServer to the same endpoint.
                netHelper.postRequest(1, HttpManager.updateGoOutApply, maps, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateGoOutApply, maps, mAlbumFiles);
            }
        }else {
            //新增
            maps.put("id","");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addGoOutApply, maps, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addGoOutApply, maps, mAlbumFiles);
            }
        }

        // The loading dialog is shown after the request is dispatched. It is dismissed by onError
        // or by the non-200 branches of onResponse, and a 200 finishes the activity.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Requests 0 and 1 are handled alike. Request 3 is the employee lookup and request 4 is
        // the approver submission.
        if (id == 0 || id == 1) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                BaseApplication.isEditData = false;
                // -1 equals RESULT_OK, so the caller sees a successful result.
                setResult(-1);
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every activity tracked by ActivityCollector and opens the login
                // screen.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (response.getCode() == 219) {
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // Code 219 carries a list of workflow nodes in its data. These are parsed into
                // node_list and shown so that approvers can be picked.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }  else if (id == 3) {
            if (response.getCode() == 200) {
                employee = response.getDataBean(Employee.class);
                // The returned employee fills the number and position rows. Its id replaces
                // usertId, even when the lookup started from an EventBus pick.
                number_layout.setText(employee.getEmplNo());
                current_position_layout.setText(employee.getPositionName());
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
        } else if (id == 4){
            if (response.getCode() == 200) {
                // Marks the approver step as done just before finishing, which is the only place
                // the back-key flag is cleared.
                isDialog = false;
                UIUtils.showToast(response.getDes());
                BaseApplication.isEditData = false;
                setResult(-1);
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
        }
    }

    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        // Both helpers parse the response JSON with GSON into a wrapper bean and return that
        // bean's list.
        FixedPosOrFinalizeListBean listBean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        return listBean.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean pList = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        return pList.getList();
    }

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private void showProcessDialog() {
        ApprovePeopleDialog dialog = approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        // Each adapter row becomes one object. A row with no chosen user is still
                        // sent, with appUserId set to "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject genObjectData = new JSONObject();
                            genObjectData.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            genObjectData.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            genObjectData.put("nodeName", adapter.brands.get(i).getNodeName());
                            genObjectData.put("nodeID", adapter.brands.get(i).getNodeID());
                            genObjectData.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, genObjectData);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", array);
                            // The body is a JSON string, unlike the map requests elsewhere. The
                            // token is read fresh from SPUtils rather than from the field. The
                            // dialog closes only after the post is sent; otherwise it stays open
                            // with a toast.
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消",v->{
                    if (approvePeopleDialog != null){
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        isDialog = true;
        // The adapter is created after the dialog is shown but before any confirm tap, so the
        // confirm lambda always finds it set. Its rows come from the current node_list.
        rvRecyclerView = dialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK carries picked files under "ResultPickFILE". These are added
        // to the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList arrList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(arrList);
        }
        // This branch matches a result code of 1004, not RESULT_OK, for request 1. It returns
        // early on null data and passes the selected items to the image adapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data == null) return;
            ArrayList list = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(list);
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses the workflow-node payload of a 219 response into its list of workfolwID entries.
        workfolw list = GsonTools.changeGsonToBean(data, workfolw.class);
        return list.getList();
    }

    protected String getParameter() {
        return null;
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed request only logs and closes the loading dialog, so the user can submit again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register in initView. Resetting the static flag keeps
        // edit mode from surviving this screen.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //选择的部门
    @Subscribe
    public void getEventBus(DeptEvb mEventBusBean) {
        // Only logs the chosen department, and only on API 24 or newer. Nothing on the screen
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + mEventBusBean.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb mInfoPageUserEvb) {
        // Events with a null user name are ignored; events tagged "00" replace the employee and
        // start a new lookup, other numbers fill the approver dialog's node rows.
        if (mInfoPageUserEvb.getUserName() == null) {
        } else {
            //选择员工
            if (mInfoPageUserEvb.getNumber().equals("00")) {
                // The new id is kept at once and then confirmed by the id-3 response, which sets
                // usertId again from the returned employee.
                usertId = mInfoPageUserEvb.getUserId();
                getUserInfo(usertId);
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(mInfoPageUserEvb.getNumber(), mInfoPageUserEvb.getUserId(), mInfoPageUserEvb.getUserName());
            }
        }
    }

    //请求服务器获取员工详情
    private void getUserInfo(String id) {
        HashMap<String, String> maps = new HashMap<>();
        // Sent as GET request 3. Its response fills the employee number and position rows and
        // updates usertId.
        maps.put("token", token);
        maps.put("id", id);
        maps.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, maps,null);
    }

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After request 4 succeeds, the back key is reported as unhandled and the base handler
            // is never called. In every other case, back clears the edit flag first and then falls
            // through to the normal handling.
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void deleteData() {

    }
}
