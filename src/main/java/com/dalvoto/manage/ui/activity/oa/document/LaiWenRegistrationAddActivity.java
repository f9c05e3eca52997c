/*
 * Shows a sign-for-receipt form for one incoming document passed in the intent and fills its
 * read-only fields from that document and from the stored user department. It then posts the
 * completed registration with any newly added attachments. The receiver is set from ShareUserEvb
 * events tagged "0", the same tag passed to SelectMuiltEmplListActivity when picking; the EventBus
 * subscription is registered in initView and removed in onDestroy. Several TextViews carry a
 * display name as text and the matching id in their hint, and submitLaiWenData reads some of those
 * hints back as form values. The upload result arrives in onResponse or onError, which either
 * leave the screen or undo the in-progress state set at submit.
 */
package com.dalvoto.manage.ui.activity.oa.document;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.document.OfficialDocumentsDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 来文登记
 */
public class LaiWenRegistrationAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    //当前用户token
    private String token = SPUtils.getString("token", "");
    //存放附件
    private List<FileInfoBean> fileList = new ArrayList<>();
    //控件对象
    //标题
    TextView title_tv;
    //返回按钮
    LinearLayout left_bar_ll;
    //登记日期
    TextView register_date_tv;
    //来文标题
    TextView post_title_tv;
    //来文单位
    TextView post_organ_tv;
    //收文密级
    TextView secret_grade_tv;
    //来文日期
    TextView post_date_tv;
    //标题
    TextView vehicle_title_tv;
    //收文部门
    TextView received_dept_tv;
    //收文人
    TextView received_people_tv;
    //收文日期
    TextView received_date_tv;
    // 备注标题
    TextView common_add_title_tv;
    // 标题必填
    TextView required_tv;
    // 备注输入框
    EditText common_add_et;
    // 提交按钮
    Button submit_btn;
    //附件
    FileEditView file_edit_layout;


    private BaseQuickAdapter mAdapter;
    /**
     * Reused on every submit: cleared and refilled with the paths of attachments that have no id
     * yet, then handed to the upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    //传递过来的来文信息
    private OfficialDocumentsDetailBean.ListBean laiWenData;
    //文件对象
    private FileInfoBean infoBean = null;
    private String rangeID="";
    //加载
    private Dialog mLoadingDialog;
    //选中的员工
    private Employee empl = null;
    //图片选择
    private ImagesAdapter imagesAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lai_wen_registration_add;
    }

    /**
     * Requires the laiWenData extra: the fields are filled from it without a null check, so a
     * missing extra ends in a NullPointerException. Ids for the sending unit, secret level and
     * receiving department are kept as hints beside their names; of these only the department hint
     * is sent on submit, as receiveDepartID.
     */
    @Override
    protected void initView() {
        // Binding must run before any view field is used below; until then every view field is
        // null.
        ButterKnife.bind(this);

        // Registered here and unregistered in onDestroy, so receiver choices reach getEventBus
        // only while this screen exists.
        EventBus.getDefault().register(this);
        title_tv.setText("签收登记");
        left_bar_ll.setOnClickListener(this);
        received_people_tv.setOnClickListener(this);
        received_date_tv.setOnClickListener(this);

        //赋值
        laiWenData = (OfficialDocumentsDetailBean.ListBean) getIntent().getSerializableExtra("laiWenData");
        //登记日期
        register_date_tv.setText(laiWenData.getCreateTime());
        //来文标题
        post_title_tv.setText(laiWenData.getTitle());
        //来文单位
        post_organ_tv.setText(laiWenData.getDepartName());
        //来文单位Id
        post_organ_tv.setHint(laiWenData.getSendDocDepartID());
        //收文密级
        secret_grade_tv.setText(laiWenData.getSecretLevelName());
        //收文密级id
        secret_grade_tv.setHint(laiWenData.getSecretLevelID());
        //来文日期
        post_date_tv.setText(laiWenData.getSendDocDate());
        //收文部门
        received_dept_tv.setText(SPUtils.getString("departName", ""));
        //收文部门ID
        received_dept_tv.setHint(SPUtils.getString("departId", ""));

        // 标题
        common_add_title_tv.setText("备注");
        // 默认内容
        common_add_et.setHint("请输入收文拟稿备注...");
        // 提交
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back finishes the screen, the date field opens a shift picker that writes into
        // received_date_tv, and the receiver field opens the employee list in single-select mode.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.received_date_tv:
                //收文日期
                UIUtils.showShiftSelect(this, received_date_tv);
                break;
            case R.id.received_people_tv://收文人
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                //false 为单选
                bundle.putBoolean("isMulitSelect", false);
                // NUMBER "0" is the tag getEventBus requires before it fills in the receiver, so
                // the two values must stay in step.
                bundle.putString("NUMBER", "0");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.work_feedback_submit_btn:
                //提交
                submitLaiWenData();
                break;
        }
    }

    /**
     * Only the file_select_layout item is handled; it starts file picking, and any other item id
     * is ignored.
     */
    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * 提交
     */
    private void submitLaiWenData() {
        //标题
        if (!vehicle_title_tv.getText().toString().equals("")) {
            //签收人
            if (!received_people_tv.getText().toString().equals("")) {
                //签收时间
                if (!received_date_tv.getText().toString().equals("")) {
                    // Reached only when the title, receiver and date texts are all non-empty; the
                    // checks run in that order and the first empty one shows its own toast
                    // instead. The map mixes values entered here with values copied from
                    // laiWenData, and the receiver and department ids come from the hints set in
                    // getEventBus and initView.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", token);

                    map.put("id", "");
                    map.put("userID", SPUtils.getString("userId", ""));
                    map.put("rangeID", laiWenData.getRangeID());
                    map.put("sendDocDepart", laiWenData.getDepartName());
                    map.put("sendDocTitle", vehicle_title_tv.getText().toString());
                    map.put("sendDocWordNum", laiWenData.getWordNumberName());
                    map.put("sendDocDate", laiWenData.getSendDocDate());
                    map.put("secretLevelID", laiWenData.getSecretLevelID());
                    //收文人部门ID
                    map.put("receiveDepartID", received_dept_tv.getHint().toString());
                    //收文人id
                    map.put("receiveEmplID", received_people_tv.getHint().toString());
                    map.put("sendDocID", laiWenData.getID());
                    //收文日期
                    map.put("receiveDate", received_date_tv.getText().toString());
                    map.put("remark", common_add_et.getText().toString());

                    //图片和附件
                    mAlbumFiles.clear();
                    // The list was just cleared, so a repeated submit does not send paths twice.
                    // Only entries whose id is the empty string are added, images first and then
                    // files; for example, three images of which one has an empty id and two carry
                    // ids add one path.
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


                    // The button stays disabled after the request goes out and is re-enabled only
                    // on a failure path, so a second submission cannot start while one is pending.
                    netHelper.upLoadImageToServer(HttpManager.save_SW_LaiWenRegistrationAdd, map, mAlbumFiles);

                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("请选择收文日期");
                }
            } else {
                UIUtils.showToast("请选择收文人");
            }


        } else {
            UIUtils.showToast("标题不能为空");
        }

    }

    /**
     * Two independent checks run here. A requestCode of 1024 with RESULT_OK adds the
     * ResultPickFILE list to the attachment view. A resultCode of 1004 with requestCode 1 and
     * non-null data passes the chosen image paths to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //  附件
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<FileInfoBean> ResultList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(ResultList);
        }
        //图库选择
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<String> photos = (ArrayList<String>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(photos);
            }
        }
    }


    /**
     * Only id 0 is handled. Code 200 shows the message, opens ShouWenRemindListActivity with
     * FLAG_ACTIVITY_CLEAR_TOP so activities above an existing instance of it are closed, and
     * finishes. Code 103 destroys every collected activity and opens the login screen. Any other
     * code shows the message, dismisses the dialog and re-enables submit for another try.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());

                    Intent intent = new Intent(this, ShouWenRemindListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    //destroy之前所有Activity
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * A failed request leaves the form as it was typed; dismissing the dialog and re-enabling
     * submit lets the user retry.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Events without a user name, or with a number other than "0", are ignored. A matching event
     * shows the name and stores the id in the hint that submit sends as receiveEmplID.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("0")) {
                //收文人
                received_people_tv.setText(shareUserEvb.getUserName());
                //收文人id
                received_people_tv.setHint(shareUserEvb.getUserId());

            }
        }
    }
}
