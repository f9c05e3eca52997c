/*
 * Shows the accommodation/move-out application form and submits it, either as a new record or as
 * an edit of an existing one, chosen by the static BaseApplication.isEditData flag. initView binds
 * the views, registers for EventBus and, in edit mode, fills the fields from the
 * StayOutApplyDetailBean passed in the intent. Submitting builds a string map, collects the paths
 * of attachments with no server id, and posts through netHelper, either as a plain request or as
 * an upload. onResponse hands results to response(): code 219 opens a dialog for choosing
 * approvers, the picks arrive as ShareUserEvb events, and confirming posts them with request id 4.
 * The static flag is reset on the left bar, the back key and onDestroy, so the next opening
 * defaults to add mode.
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

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.StayOutApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

/**
 *住宿/退宿申请单
 * */
public class StayOutApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * The view fields are package-visible so the generated binder can assign them during
     * ButterKnife.bind in initView.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;

    TextViewItemGroup apply_date_layout;//申请日期、

    TextViewItemGroup apply_type_layout;//申请类型
    /**
     * Taken from apply_type_layout in initView and handed to the selection dialog; sex_tv plays
     * the same role for sex_layout.
     */
    TextView apply_type_tv;//申请类型

    ItemGroup dormitory_num_layout;//宿舍号
    ItemGroup bed_num_layout; //床位号

    TextViewItemGroup name_layout;//姓名
    TextViewItemGroup sex_layout;//性别
    TextView sex_tv;

    ItemGroup id_card_layout;//证件号

    ItemGroup link_mode_layout;//联系方式

    ItemGroup depart_or_position_layout;//部门岗位

    EditTextItemGroup apply_reason_layout;//申报事由

    Button submit_btn;

    FileEditView file_edit_layout;
    /***********************  附件选择器  **************************/

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once from SPUtils when the activity is constructed; later changes to the stored values
     * are not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");// 获取用户名
    private String departName = SPUtils.getString("departName", "");// 获取部门

    /**
     * Paths of new local attachments, rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Created fresh on each submit; the failure paths dismiss it and re-enable the submit button.
     */
    private Dialog mLoadingDialog;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private StayOutApplyDetailBean stayOutEditData;

    //动态评审人
    private boolean isDialog = true;//控制提交过程中return键点击无响应
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Approval nodes parsed from a code-219 response and shown in the approver dialog's list.
     */
    private List<workfolwID> node_list;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stay_out_apply_add;
    }

    @Override
    protected void initView() {
        // Binding must come before any field use below, and the EventBus registration is undone in
        // onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Edit mode requires the launching screen to set the static flag and to supply a
        // StayOutApplyDetailBean under "stayOutEditData"; in add mode stayOutEditData stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("住宿/退宿申请单编辑");
            Intent intent = getIntent();
            stayOutEditData = (StayOutApplyDetailBean) intent.getSerializableExtra("stayOutEditData");

            // The text shows the display name, while the hint stores the code value that
            // submitStayOutData reads back; sex_layout uses the same text/hint split.
            apply_type_layout.setText(stayOutEditData.getApplyTypeName());
            apply_type_layout.setHint(stayOutEditData.getApplyType());
            dormitory_num_layout.setText(stayOutEditData.getDormitoryNum());
            bed_num_layout.setText(stayOutEditData.getBedNum());
            name_layout.setText(stayOutEditData.getName());
            sex_layout.setText(stayOutEditData.getSexName());
            sex_layout.setHint(stayOutEditData.getSex());
            id_card_layout.setText(stayOutEditData.getIdCard());
            link_mode_layout.setText(stayOutEditData.getLinkMode());
            depart_or_position_layout.setText(stayOutEditData.getDepartOrPosition());
            apply_reason_layout.setText(stayOutEditData.getApplyReason());

            // The attachment list is fetched only when the record has a non-empty attachId.
            if (!stayOutEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(stayOutEditData.getAttachId());
            }
        } else {
            title_tv.setText("住宿/退宿申请单");
        }

        left_bar_ll.setOnClickListener(this);
        // These run after the edit branch, so the date is always today's and the name is replaced
        // by the current user name even when editing a record that held another name.
        apply_date_layout.setText(UIUtils.getCurDate(2));//设置日期
        name_layout.setText(userName); //名字默认显示当前用户名

        apply_type_layout.setItemOnClickListener(this);
        apply_type_tv = apply_type_layout.getTextView();

        sex_layout.setItemOnClickListener(this);//选择性别
        sex_tv = sex_layout.getTextView();

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag before finishing keeps the next opening of this screen from
                // starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn: //提交
                submitStayOutData();
                break;


            case R.id.delete_annex://查看删除附件
                // Uses stayOutEditData, which is set only in edit mode; an empty attachId gives a
                // toast instead of opening DeleteAnnexActivity.
                if (!stayOutEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", stayOutEditData.getAttachId());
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
            //申请类别
            case R.id.apply_type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"住宿", "退宿"}), apply_type_tv);
                break;

            //性别选择
            case R.id.sex_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"男", "女"}), sex_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;


        }
    }


    //提交申请
    private void submitStayOutData() {
        HashMap<String, String> map = new HashMap<>();

        map.put("token", token);
        // An empty id marks a new record; in edit mode the existing record's id is sent.
        map.put("id", BaseApplication.isEditData ? stayOutEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // "请选择" is the untouched placeholder hint, so an unselected type is sent as "0". For
        // example, an edit record whose hint was set to "1" sends "1".
        map.put("applyType", apply_type_layout.getHint().equals("请选择") ? "0" : apply_type_layout.getHint());//住宿/退宿0-住、1-退

        map.put("dormitoryNum", dormitory_num_layout.getText());
        map.put("bedNum", bed_num_layout.getText());
        map.put("name", name_layout.getText());
        // Same placeholder rule as applyType: an unselected sex is sent as "0".
        map.put("sex", !sex_layout.getHint().equals("请选择") ? sex_layout.getHint() : "0");//性别 0-男,1-女
        map.put("idCard", id_card_layout.getText());
        map.put("linkMode", link_mode_layout.getText());
        map.put("departOrPosition", depart_or_position_layout.getText());
        map.put("applyReason", apply_reason_layout.getText());

        //附件
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries with an empty id are new local files. Entries loaded from the
                // server carry an id and are not uploaded again. With one server image and one
                // newly picked image, only the second path is added.
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        //修改接口
        if (BaseApplication.isEditData) {
            // With no new files the map goes as a plain post with request id 1; otherwise it goes
            // as a multipart upload. onResponse treats ids 0 and 1 alike.
            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.stayOutApplyUpdate, map, null);
            else
                netHelper.upLoadImageToServer(HttpManager.stayOutApplyUpdate, map, mAlbumFiles);
        } else {//新增接口
            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.stayOutApplyAdd, map, null);
            else {
                netHelper.upLoadImageToServer(HttpManager.stayOutApplyAdd, map, mAlbumFiles);
            }
        }

        // The loading dialog and the disabled button stay until a response or error arrives. Only
        // the non-success paths and the approver-dialog cancel undo them.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Ids 0 and 1 are form submissions and id 4 is the approver assignment; ids 2 and 3 get no
        // handling beyond the superclass.
        super.onResponse(response, id);

        switch (id) {
            case 1:
                response(response);
                break;
            case 0:
                response(response);
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                // After the approver assignment succeeds, the back key is ignored while response()
                // closes the screen.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }

    }

    //审批流程
    private void response(BaseResponse response) {
        // Code 200 closes the form. Code 103 clears every activity through ActivityCollector and
        // opens LoginActivity. Code 219 asks for approvers and leaves the loading dialog up. Any
        // other code shows the message and re-enables submit.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            StayOutApplyAddActivity.this.finish();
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

    //审批流程
    protected List<workfolwID> parseList1(String data) {
        // The response data is a JSON string parsed into a workfolw, whose list holds the approval
        // nodes.
        workfolw oarBeanList = GsonTools.changeGsonToBean(data, workfolw.class);
        return oarBeanList.getList();
    }

    //审批流程
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    JSONObject object;
                    try {
                        // Builds one JSON object per node in the adapter's current list; a node
                        // with no chosen user gets an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // Confirming requires at least one node with a chosen user; otherwise a
                        // toast is shown and the dialog stays open.
                        boolean isCheck = false;
                        for (int j = 0; j < adapter.brands.size(); j++) {
                            if (adapter.brands.get(j).getAppUserID() != null) {
                                isCheck = true;
                                break;
                            }
                        }

                        if (isCheck) {
                            object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // The JSON body is posted with request id 4, so its result reaches
                            // case 4 of onResponse; the dialog closes without waiting for it.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
            // Cancelling closes the dialog and returns the form to an editable state so it can be
            // submitted again.
            if (approvePeopleDialog != null)
                approvePeopleDialog.dismiss();
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }).build().shown();
        isDialog = true;
        // The list view exists only after build().shown(), so the adapter is attached afterwards.
        // A new adapter replaces the old one on every code-219 response.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //附件
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> fileMsgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgList);
        }

        //图片
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<ImageItem> pickerPhotos = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(pickerPhotos);
        }

    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Besides logging, a failed request dismisses the loading dialog and re-enables submit so
        // the user can retry.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the registration in initView; the flag is also reset here in case the
        // activity ends without the back key or left bar.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //返回键处理
    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        // Returning false without calling super leaves the back press unhandled here, so the
        // screen stays open while isDialog is false.
        if ((KeyCode == KeyEvent.KEYCODE_BACK) && (isDialog == false)) {
            return false;
        } else {
            if (KeyCode == KeyEvent.KEYCODE_BACK) {
                // Any other back press clears the static flag before the default handling.
                BaseApplication.isEditData = false;
            }
            return super.onKeyDown(KeyCode, event);
        }
    }


    //获取EventBus传过来的值
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. getNumber is parsed as an index into
        // adapter.brands, so the event must arrive after showProcessDialog has created the adapter
        // and must carry a valid index.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Re-setting the adapter redraws the list with the chosen user. The stored appUserID
            // is what the confirm check and JSON builder read.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

    }
}
