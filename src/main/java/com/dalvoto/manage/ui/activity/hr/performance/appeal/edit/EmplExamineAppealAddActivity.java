/*
 * Shows a form for filing or editing an employee's appeal against a performance check, then
 * submits it. initView fills the form from an AppealInfoBean passed as detailBean (edit) or from a
 * StaffPerforScoreInfo passed as perforCheckInfo (new), and keeps the IDs that submitData sends
 * later. submitData posts the fields, plus any new attachments, to the add or update endpoint.
 * onResponse hands the result to response, which closes the screen on success, returns to login on
 * code 103, or on code 219 opens an approver dialog whose choice is posted under request id 4. The
 * loading dialog, the submit button state and isDialog are shared across these steps.
 */
package com.dalvoto.manage.ui.activity.hr.performance.appeal.edit;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.weikang.ProductsInfoean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.performance.bean.AppealInfoBean;
import com.dalvoto.manage.ui.activity.hr.performance.bean.StaffPerforScoreInfo;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工考核申诉添加
 */

public class EmplExamineAppealAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * The view binder fills these package-private fields when initView calls ButterKnife.bind, so
     * their names and types must match it.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup apply_date_layout;
    TextViewItemGroup apply_people_layout;
    TextViewItemGroup apply_dept_layout;

    TextViewItemGroup name_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup title_layout;
    TextViewItemGroup time_layout;
    EditTextItemGroup desc_layout;
    EditTextItemGroup remark_layout;
    Button submit_btn;

    FileEditView file_edit_layout;

    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<workfolwID> node_list;

    private BaseQuickAdapter mAdapter;
    private ProductsInfoean productsInfoean;

    private Dialog mLoadingDialog;
    private String childList = "";
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These values are read through SPUtils once, when the activity object is created. A later
     * change in preferences is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Holds the local paths of attachments not yet on the server; submitData rebuilds it on every
     * submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appeal_examine_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The detailBean extra selects edit mode. submitData checks it again, so the launching
        // intent fixes the mode for the whole screen.
        if (getIntent().hasExtra("detailBean")) {
            title_tv.setText("员工考核申诉编辑");
            detailBean = (AppealInfoBean) getIntent().getSerializableExtra("detailBean");
            departCheckNoticeID = detailBean.getDepartCheckNoticeID();
            emplCheckNoticeID = detailBean.getEmplCheckNoticeID();
            name_layout.setText(detailBean.getAppealEmplName());
            dept_layout.setText(detailBean.getAppealDepartName());
            title_layout.setText(detailBean.getTitle());
            appealDepartID = detailBean.getAppealDepartID();
            appealEmplID = detailBean.getAppealEmplID();
            companyCheckID = detailBean.getCompanyCheckID();
            desc_layout.setText(detailBean.getAppealOpinion());
            remark_layout.setText(detailBean.getRemark());
            time_layout.setText(detailBean.getAppealTime());

            // Existing attachments are loaded into the file view only when the bean's attach ID is
            // non-empty.
            if (!detailBean.getAttachId().equals("")) {
                file_edit_layout.getAttachData(detailBean.getAttachId());
            }
        } else {
            title_tv.setText("员工考核申诉");
            // Without either extra, the form rows stay blank and the IDs keep their empty-string
            // defaults.
            if (getIntent().hasExtra("perforCheckInfo")) {
                perforCheckInfo = (StaffPerforScoreInfo) getIntent().getSerializableExtra("perforCheckInfo");
                departCheckNoticeID = getIntent().getStringExtra("departCheckNoticeID");
                emplCheckNoticeID = getIntent().getStringExtra("emplCheckNoticeID");
                name_layout.setText(userName);
                dept_layout.setText(departName);
                title_layout.setText(perforCheckInfo.getTitle());
                appealDepartID = perforCheckInfo.getB_CheckDepartID();
                // In new mode the appealing employee is the logged-in user, taken from the stored
                // emplId.
                appealEmplID = userId;
                companyCheckID = perforCheckInfo.getCompanyChecklID();
                time_layout.setText(UIUtils.getCurDate(3));
            }
        }
        left_bar_ll.setOnClickListener(this);
        // The applicant rows always show the current user and date, even in edit mode, while the
        // name and department rows above come from the extras.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        apply_dept_layout.setText(departName);

        time_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // The back arrow clears the global edit flag before closing.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * 条目点击：选择时间或选择文件
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.time_layout:
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    private void submitData() {
        Boolean isFormat = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Only the appeal opinion is required. If it is empty, submission stops before any request
        // is sent or the loading dialog is shown.
        if (desc_layout.getText().equals("")) {
            UIUtils.showToast("申诉意见不能为空");
            return;
        }
        map.put("remark", remark_layout.getText());
        map.put("appealOpinion", desc_layout.getText());
        map.put("appealTime", time_layout.getText());
        map.put("appealDepartID", appealDepartID);
        map.put("appealEmplID", appealEmplID);
        // Edit mode sends the IDs and appeal type stored in the bean. New mode sends the intent's
        // notice ID and uses the score record's id as fkID.
        if (getIntent().hasExtra("detailBean")) {
            map.put("emplCheckNoticeID", detailBean.getEmplCheckNoticeID());
            map.put("fkID", detailBean.getFkID());
            map.put("appealType", detailBean.getAppealType());
        } else {
            map.put("emplCheckNoticeID", emplCheckNoticeID);
            map.put("fkID", perforCheckInfo.getId());
            // appealType is set only for itemType "0" or "1". Any other or missing itemType leaves
            // the key out of the map.
            if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("0")) {
                map.put("appealType", "0");
            }else if (getIntent().hasExtra("itemType") && getIntent().getStringExtra("itemType").equals("1")) {
                map.put("appealType", "1");
            }
        }

        // Attachments with an empty id are new local files; those with an id are already on the
        // server and are not sent again. Example: one image with an id, one without, and one new
        // file give two paths.
        mAlbumFiles.clear();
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

        // With no new files, a plain post goes out under request id 1; otherwise a multipart
        // upload carries the same map plus the paths. The id in the map is the bean id when
        // editing and empty when adding.
        if (getIntent().hasExtra("detailBean")) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplAppeal, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplAppeal, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplAppeal, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplAppeal, map, mAlbumFiles);
            }
        }
        // The loading dialog and the disabled button stop repeat submits. They are undone in
        // onError, on a response code other than 200, 103 or 219, or by cancelling the approver dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 0 and 1 go straight to response. Id 4 is the approver post from the dialog, and a
        // 200 there clears isDialog before the shared handling runs.
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        // On 200, an "update_list" event is posted on the default EventBus and RESULT_OK is set
        // before finishing, so the calling screens can refresh.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            EventBus.getDefault().post("update_list");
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
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Parses the response data as a workfolw and returns its node list, which feeds the approver
     * adapter.
     */
    protected List<workfolwID> parseList1(String body) {
        workfolw beanList = GsonTools.changeGsonToBean(body, workfolw.class);
        return beanList.getList();
    }

    /**
     * Builds the approver dialog, then fills its list with an adapter over node_list. The confirm
     * handler reads the adapter's brands, so node_list must be set before this call.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Every node goes into the array, with an empty appUserId for nodes left
                        // unassigned.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId()); //发起申请id
                            jsonArray.put(i, object);
                        }
                        //判断是否选择评审人
                        boolean isAll = false;
                        // Sending needs at least one node with a chosen user. For example, with
                        // three nodes and one chosen, isAll becomes true and all three nodes are
                        // sent.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAll = true;
                                break;
                            }
                        }
                        if (isAll) {
                            JSONObject jsonObject = new JSONObject();
                            String token = SPUtils.getString("token", "");
                            jsonObject.put("token", token);
                            jsonObject.put("workFlowIdList", jsonArray);

                            // The body is a JSON string rather than a form map. The reply returns
                            // to onResponse with id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancelling closes both dialogs and re-enables submit, so the user can try
                    // again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Opening the approver dialog sets isDialog, which onKeyDown reads.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1024 with RESULT_OK delivers picked files under ResultPickFILE. Result code
        // 1004 for request 1 delivers picked images, and a null intent is ignored there.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList infoMsgs = intent.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(infoMsgs);
        }
        if (resultCode == 1004 && requestCode == 1) {
            if (intent != null) {
                ArrayList imageItems = (ArrayList) intent.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(imageItems);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any failed request, including the approver post, restores the submit state.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The global edit flag is cleared however the screen closes.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, the back key returns false without calling super, so the flag is
        // not cleared. Otherwise the flag is cleared and normal handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }
        BaseApplication.isEditData = false;
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true, is set true again when the approver dialog opens, and becomes false after a 200
     * reply to the approver post.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    /**
     * initView fills these from the intent extras; they stay empty strings when no matching extra
     * was given. submitData sends appealDepartID and appealEmplID, and sends emplCheckNoticeID in
     * new mode.
     */
    private String departCheckNoticeID = "";
    private String appealDepartID = "";
    private String appealEmplID = "";
    private String companyCheckID = "";
    private String emplCheckNoticeID = "";
    private AppealInfoBean detailBean;
    private String ID = "";


    private StaffPerforScoreInfo perforCheckInfo;

}
