/*
 * Screen for creating a new seal-use application or editing an existing one, then sending it to
 * the server. initView binds the views and registers for EventBus. It fills the form either from a
 * UseSealApplyDetailBean extra or from defaults, chosen by the shared BaseApplication.isEditData
 * flag. Each picker row carries a display name as its text and a code as its hint.
 * submitUseSealData reads those hints into a request map and sends either a plain post or an
 * upload with new attachments. Replies pass through response, which can finish the screen, return
 * to login, or open an approver dialog whose confirm sends a second request with id 4.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Dialog;
import android.content.Intent;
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
import com.dalvoto.manage.model.bean.OA.doublebond.UseSealApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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

public class UseSealApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.file_type_layout)
    TextViewItemGroup file_type_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;
    @BindView(R.id.seal_owned_company_layout)
    TextViewItemGroup seal_owned_company_layout;
    @BindView(R.id.seal_type_layout)
    TextViewItemGroup seal_type_layout;
    @BindView(R.id.seal_administrator_layout)
    TextViewItemGroup seal_administrator_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.txt_to_yz)
    TextViewItemGroup txt_to_yz;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    /**
     * Inner TextViews of the four picker rows, taken in initView. The selection dialogs and the
     * employee event write into these directly.
     */
    TextView file_type_tv, seal_owned_company_tv, seal_type_tv, seal_administrator_tv;
    /**
     * Approval nodes parsed from a 219 reply. showProcessDialog hands this list to the approver
     * adapter.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private Dialog mLoadingDialog;
    /**
     * Set only in edit mode, from the intent extra "useSealEditData". It supplies the id sent with
     * an update.
     */
    private UseSealApplyDetailBean useSealEditData;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * These four SPUtils values are read once, when the activity is constructed, so later changes
     * to the stored values are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String departName = SPUtils.getString("departName", "");

    /**
     * Approver list adapter, created in showProcessDialog. Its brands list is what confirm
     * serializes and what getEventBus updates by index.
     */
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;

    /**
     * Local paths of attachments that have no id yet, rebuilt on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Controls the back key in onKeyDown. It is set false only after a 200 reply to the approver
     * request, and set true each time the approver dialog opens.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected void initView() {
        // Binding must come before any use of a field below, or every view field is still null.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy. The employee picker's result reaches getEventBus
        // only while the activity is registered.
        EventBus.getDefault().register(this);
        // The flag is application-wide state, set by whichever screen opened this one and cleared
        // on leaving. It chooses between filling from the passed bean and using new-form defaults.
        if (BaseApplication.isEditData) {
            title_tv.setText("用章审批单编辑");
            useSealEditData = (UseSealApplyDetailBean) getIntent().getSerializableExtra("useSealEditData");
            file_type_layout.setText(useSealEditData.getFileTypeName());
            file_type_layout.setHint(useSealEditData.getFileType());
            remark_layout.setText(useSealEditData.getUseSealReason());
            seal_owned_company_layout.setText(useSealEditData.getBelongCompanyName());
            seal_owned_company_layout.setHint(useSealEditData.getBelongCompany());
            seal_type_layout.setText(useSealEditData.getSealTypeName());
            seal_type_layout.setHint(useSealEditData.getSealType());
            seal_administrator_layout.setText(useSealEditData.getSealManageEmplName());
            seal_administrator_layout.setHint(useSealEditData.getSealManageEmplID());
            // getAttachId must not be null here. An empty string means there is no attachment, so
            // FileEditView is asked to load attachments only when an id exists.
            if (!useSealEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(useSealEditData.getAttachId());
            }
        } else {
            title_tv.setText("用章审批单");
            // A new form starts with the current user as seal administrator, with the name as text
            // and emplId as hint. File type is preset to text "合同" and hint "0", so the file-type
            // check in submitUseSealData passes without a choice.
            seal_administrator_layout.setText(userName);
            seal_administrator_layout.setHint(emplId);
            file_type_layout.setText("合同");
            file_type_layout.setHint("0");
        }

        txt_to_yz.setTitleSize(15);
        left_bar_ll.setOnClickListener(this);
        // These run in both modes, so date, applicant and department always show the current
        // user's values, not the edited bean's.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);
        file_type_layout.setItemOnClickListener(this);
        file_type_tv = file_type_layout.getTextView();
        seal_owned_company_layout.setItemOnClickListener(this);
        seal_owned_company_tv = seal_owned_company_layout.getTextView();
        seal_type_layout.setItemOnClickListener(this);
        seal_type_tv = seal_type_layout.getTextView();
        seal_administrator_layout.setItemOnClickListener(this);
        seal_administrator_tv = seal_administrator_layout.getTextView();
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag before finishing keeps the next opening of this screen from
                // starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitUseSealData();
                break;
            case R.id.delete_annex:
                // Uses the edit bean's attachment id. With an empty id, only a toast is shown.
                if (!useSealEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", useSealEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_type_layout:
                // Each fixed list goes to UIUtils.showSelectDialog together with the row's inner
                // TextView, which is where the choice is shown.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"合同", "采购订单", "申请报告"}), file_type_tv);
                break;
            case R.id.seal_owned_company_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"西安双键", "黄冈双键", "成都双键"}), seal_owned_company_tv);
                break;
            case R.id.seal_type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"公章", "法人章", "合同专用章", "财务专用章", "其他"}), seal_type_tv);
                break;
            case R.id.seal_administrator_layout:
                // NUMBER "00" tags this pick so that getEventBus routes the returned employee to
                // the seal administrator row and not to an approver node. The request asks for
                // single selection and role "all".
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }


    private void submitUseSealData() {
        // File type text is the only field checked. If it is empty, a toast is shown and nothing
        // is sent.
        if (!file_type_layout.getText().equals("")) {
            HashMap<String, String> map = new HashMap<>();
            map.put("token", token);
            // A new application sends an empty id. In edit mode, the bean's id names the record to
            // update.
            map.put("id", BaseApplication.isEditData ? useSealEditData.getId() : "");
            map.put("userInfoDict", BaseApplication.getUserInfoDict());
            map.put("fileType", file_type_layout.getHint());
            map.put("useSealReason", remark_layout.getText());
            // A hint still equal to the placeholder "请选择" is sent as "0". Example: with no company
            // chosen, belongCompany is "0"; with a chosen hint of "2", it is "2". sealType follows
            // the same rule.
            map.put("belongCompany", seal_owned_company_layout.getHint().equals("请选择") ? "0" : seal_owned_company_layout.getHint());
            map.put("sealType", !seal_type_layout.getHint().equals("请选择") ? seal_type_layout.getHint() : "0");
            map.put("sealManageEmplID", seal_administrator_layout.getHint());

            // start from an empty list so a retried submit doesn't upload the same files twice
            mAlbumFiles.clear();
            // From both images and files, only entries with an empty id are gathered. Entries that
            // already carry an id are left out.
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

            // With nothing to upload, a plain post goes out with request id 1. Otherwise the map
            // and the paths go through upLoadImageToServer to the same endpoint.
            if (BaseApplication.isEditData) {
                if (mAlbumFiles.size() == 0)
                    netHelper.postRequest(1, HttpManager.useSealApplyUpdate, map, null);
                else
                    netHelper.upLoadImageToServer(HttpManager.useSealApplyUpdate, map, mAlbumFiles);
            } else {
                if (mAlbumFiles.size() == 0)
                    netHelper.postRequest(1, HttpManager.useSealApplyAdd, map, null);
                else
                    netHelper.upLoadImageToServer(HttpManager.useSealApplyAdd, map, mAlbumFiles);
            }
            // The loading dialog and the disabled button block a second submit while the request
            // is in flight. response, onError and the approver cancel are the places that undo
            // this.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } else {
            UIUtils.showToast("请选择文件类型");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 are handled the same way. Id 4 is the approver request posted from
        // showProcessDialog; a 200 on it clears isDialog before the shared handling.
        switch (id) {
            case 0:
                response(response);
                break;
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
        // Code 200 shows the message, returns RESULT_OK to the caller and closes this screen.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            // Code 103 closes every collected activity and opens LoginActivity.
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            // Code 219 carries workflow nodes in its data. They are parsed and shown so the user
            // can pick approvers.
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            UIUtils.showToast(response.getDes());
            // This branch unlocks the submit button. After 200 or 103 it stays disabled and the
            // loading dialog stays up; after 219, cancelling the approver dialog unlocks it.
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * Converts the reply's data JSON into a workfolw bean through GsonTools and returns its node
     * list.
     */
    protected List<workfolwID> parseList1(String response) {
        workfolw info = GsonTools.changeGsonToBean(response, com.dalvoto.manage.model.bean.OA.workfolw.class);
        return info.getList();
    }

    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")//dialog提示文字
                .setOnConfirmClickListener("确认", v -> {//确认按钮事件
                    // Every node goes into the array in adapter order. A missing appUserID is sent
                    // as an empty string.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node must have an approver. If none does, a toast asks for
                        // one and the dialog stays open.
                        boolean isClick = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isClick = true;
                                break;
                            }
                        }
                        if (isClick) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // The token is read fresh from SPUtils here, not from the token field.
                            // The reply comes back as request id 4.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling closes the dialog and unlocks the submit button, so the user can
                    // submit again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Reset each time the dialog opens, so the back key behaves normally during this flow.
        isDialog = true;
        // The adapter is attached only after build().shown(), since the recycler comes from the
        // built dialog. node_list must already hold the parsed nodes.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1024 with RESULT_OK delivers a parcelable list under "ResultPickFILE", which is
        // added to the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList selectList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(selectList);
        }
        // Result code 1004 for request 1 carries the image selection, which is passed to
        // setImageAdapter.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                //添加新加的图片
                ArrayList afterList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(afterList);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Same unlock as the error branch in response, so a failed request leaves the form usable
        // again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the flag here as well as on back covers every other way the screen can close.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截返回键
            // After a 200 approver reply, isDialog is false and super is not called, so back does
            // nothing while the screen finishes.
            if (isDialog) {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            } else {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    //点击事件接收参数
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            // "00" is the seal administrator pick from onItemClick. Any other number is a position
            // in adapter.brands; for example, "2" sets the approver of brands.get(2). The string
            // is compared first because Integer.parseInt("00") would give 0, the first node.
            if (shareUserEvb.getNumber().equals("00")) {
                seal_administrator_tv.setText(shareUserEvb.getUserName());
                seal_administrator_tv.setHint(shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter and layout manager again redraws the list with the new
                // approver name.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound above, since each binding is required.
        return R.layout.activity_use_seal_apply_add;
    }

}
