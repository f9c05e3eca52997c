/*
 * Shows a social-insurance payment application form and submits it to the add or update endpoint.
 * The form is filled from the user profile in SPUtils and, when BaseApplication.isEditData is set,
 * from the detail bean passed in the Intent. submitSocialInsuranceData gathers the fields and the
 * paths of new attachments, then sends either a plain POST or a file upload; onResponse routes the
 * replies to response. On code 200 the activity finishes, on 103 it returns to login, and on 219
 * it opens a dialog for choosing approvers per workflow node, whose rows are updated by
 * ShareUserEvb events from EventBus. Confirming the dialog posts the nodes with request id 4, and
 * isEditData is reset whenever the activity is left.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.doublebond.SocialInsuranceApplyDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.RightEditTextItemGroup;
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
import com.lzy.imagepicker.bean.ImageItem;

public class SocialInsuranceApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout)
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.sex_layout)
    TextViewItemGroup sex_layout;
    @BindView(R.id.id_card_layout)
    TextViewItemGroup id_card_layout;
    @BindView(R.id.department_layout)
    TextViewItemGroup department_layout;
    @BindView(R.id.post_layout)
    TextViewItemGroup post_layout;
    @BindView(R.id.pay_year_layout)
    RightEditTextItemGroup pay_year_layout;
    @BindView(R.id.pay_month_layout)
    RightEditTextItemGroup pay_month_layout;
    @BindView(R.id.pay_base_layout)
    RightEditTextItemGroup pay_base_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    /**
     * Inner EditTexts of the RightEditTextItemGroup fields, fetched in initView so a length filter
     * and a watcher can be attached.
     */
    EditText pay_year_et,pay_month_et,pay_base_et;
    private Dialog mLoadingDialog;
    /**
     * Profile values are read once, when the instance is created. sex, departId and postId are
     * later stored as layout hints and read back as ids on submit.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String sex = SPUtils.getString("sex", "");
    private String sexName = SPUtils.getString("sexName", "");
    private String idCard = SPUtils.getString("idCard", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = SPUtils.getString("departId", "");
    private String postName = SPUtils.getString("positionName", "");
    private String postId = SPUtils.getString("positionID", "");
    private ArrayList<TImage> images; //选中图片集合
    private ImagesAdapter imagesAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean=null;
    private SocialInsuranceApplyDetailBean socialInsuranceEditData;

    /**
     * Set false after a 200 reply to the approver request (id 4) and set true when the approver
     * dialog opens; onKeyDown reads it.
     */
    private boolean isDialog = true;
    //动态调整路线
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    /**
     * Workflow nodes parsed from a 219 reply; they become the rows of the approver dialog's
     * adapter.
     */
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_insurance_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field below is touched; the EventBus registration is
        // matched by the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // In edit mode the bean from the Intent supplies the pay fields, and attachments are
        // fetched only when its attachId is non-empty.
        if (BaseApplication.isEditData) {
            title_tv.setText("社保缴纳申请单编辑");
            socialInsuranceEditData = (SocialInsuranceApplyDetailBean) getIntent()
                    .getSerializableExtra("socialInsuranceEditData");
            pay_year_layout.setText(socialInsuranceEditData.getPayYear());
            pay_month_layout.setText(socialInsuranceEditData.getPayMonth());
            pay_base_layout.setText(socialInsuranceEditData.getPayBase());
            if (!socialInsuranceEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(socialInsuranceEditData.getAttachId());
            }
        } else {
            title_tv.setText("社保缴纳申请单");
        }

        left_bar_ll.setOnClickListener(this);
        // The remaining header fields are always shown from the stored profile, in edit mode too.
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        sex_layout.setText(sexName);
        // The hint carries the id and the text carries the display name; submit sends the hint for
        // "sex" and "departID".
        sex_layout.setHint(sex);
        id_card_layout.setText(idCard);
        department_layout.setText(departName);
        department_layout.setHint(departId);
        post_layout.setText(postName);
        post_layout.setHint(postId);
        pay_year_et = pay_year_layout.getEditText();
        // Caps the year at four characters.
        pay_year_et.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(4)
        });
        pay_month_et=pay_month_layout.getEditText();
        pay_month_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the month. Typing "13" parses to 13, which is over 12, so the text
                // becomes "12". The re-triggered call parses 12 and stops there. Blank text is
                // skipped, so parseInt never sees an empty string.
                if (!pay_month_et.getText().toString().trim().equals("")) {
                    if (Integer.parseInt(s.toString())>12) {
                        pay_month_et.setText("12");
                    }
                }
            }
        });
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag before finishing makes the next opening of this screen
                // start in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSocialInsuranceData();
                break;
            // Opens DeleteAnnexActivity with the attachId in a Bundle, or shows a toast when there
            // is no attachment.
            case R.id.delete_annex:
                if (!socialInsuranceEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", socialInsuranceEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.file_select_layout:
                // Opens the file picker through FileUtils.
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * 拼装提交的数据
     */
    private void submitSocialInsuranceData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // An empty id is sent for a new record; edit mode sends the id of the record being
        // changed.
        map.put("id", BaseApplication.isEditData ? socialInsuranceEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("sex", sex_layout.getHint());
        map.put("idCard", id_card_layout.getText());
        map.put("departID", department_layout.getHint());
        map.put("position", post_layout.getText());
        // An empty numeric field is sent as "0".
        map.put("payYear", pay_year_layout.getText().equals("") ? "0" : pay_year_layout.getText());
        map.put("payMonth", pay_month_layout.getText().equals("") ? "0" : pay_month_layout.getText());
        map.put("payBase", pay_base_layout.getText().equals("") ? "0" : pay_base_layout.getText());

        // Cleared on every submit, so paths from a failed attempt are not sent twice. Only images
        // and files whose id is "" are collected; entries that already have an id are left out of
        // the upload.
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

        // The endpoint depends on edit mode and the method on whether new files exist. With none,
        // a POST with request id 1 is sent; otherwise the map and the paths go through
        // upLoadImageToServer.
        if (BaseApplication.isEditData) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.socialInsuranceApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.socialInsuranceApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.socialInsuranceApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.socialInsuranceApplyAdd, map, mAlbumFiles);
            }
        }

        // The dialog shows and the button stays disabled until a reply. They are restored by the
        // failure branch of response, by onError and by cancelling the approver dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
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
        // Code 200 returns RESULT_OK to the caller and closes the form. Code 103 closes every
        // activity in ActivityCollector and opens login.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            setResult(RESULT_OK);
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            //清空activity缓存
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else if (response.getCode() == 219) {
            UIUtils.showToast(response.getDes());
            node_list = parseList1(response.getData());
            showProcessDialog();
        } else {
            // Any other code shows the message and makes the form usable again, so the user can
            // resubmit.
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Converts the JSON data into a workfolw through Gson and returns its node list.
        workfolw fromJson = GsonTools.changeGsonToBean(data, workfolw.class);
        return fromJson.getList();
    }

    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // Builds one JSON object per adapter row, with appUserId "" for a row that has
                    // no chosen user. Three nodes with one pick give three objects, one of them
                    // with a user id. type becomes true once any row has a user.
                    boolean type = false;
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject array = new JSONObject();
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                array.put("appUserId", adapter.brands.get(i).getAppUserID());
                            }else {
                                array.put("appUserId", "");
                            }

                            array.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            array.put("nodeName", adapter.brands.get(i).getNodeName());
                            array.put("nodeID", adapter.brands.get(i).getNodeID());
                            array.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, array);
                        }
                        for (int i= 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                type = true;
                                break;
                            }
                        }
                        // With at least one approver the token and the node list are posted as a
                        // JSON string with request id 4, and the dialog closes; otherwise a toast
                        // asks for at least one approver.
                        if (type) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling drops the approver step and restores the form so it can be
                    // submitted again.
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
        // The adapter is created only after the dialog is built, because its RecyclerView comes
        // from the dialog. The confirm handler and getEventBus both read this adapter.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 with RESULT_OK brings the picked files under "ResultPickFILE" and hands
        // them to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList mFileString = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(mFileString);
        }

        // Here the result code is 1004 and the request code is 1, with the chosen images under
        // "extra_result_items".
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList<ImageItem> images;
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Restores the form after a network failure so the user can retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and clears the edit flag, even when the activity ends by other
        // means than the back controls.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After approvers are accepted, the back key returns false without calling super, so the
        // activity's back handling is skipped. Otherwise the edit flag is cleared and the key
        // passes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //adapter接口回调
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // getNumber is parsed as the row index in the adapter. That row gets the chosen user id
        // and name, and resetting the adapter redraws the list. Events with a null user name are
        // ignored.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
