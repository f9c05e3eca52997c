/*
 * Lets the user fill in and submit a transfer application form, either as a new form or, when the
 * shared edit flag is set, as an edit of a detail bean passed in the intent. initView binds the
 * views and prefills the date, applicant and department, and it keeps the uppercase amount in step
 * with the typed amount. Submitting gathers the form values and only the attachments that have not
 * yet been saved, then posts them to the add or update endpoint, either as a plain request or as
 * an upload. A 219 reply opens a dialog for choosing approvers per workflow node, and the picks
 * arrive over EventBus. Confirming posts them under request id 4, and a later 200 reply closes the
 * screen.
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.TransferAccountApplyDetailBean;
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

/**
 * 提现转账申请添加界面
 */
public class TransferAccountApplyAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /*
    顶部标题区控件*/
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout) //申领日期
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.apply_people_layout) //申领人
    TextViewItemGroup apply_people_layout;
    @BindView(R.id.department_layout)  //部门
    TextViewItemGroup department_layout;

    /*
    转账内容区*/
    @BindView(R.id.apply_item_type_layout) //申请类型
    TextViewItemGroup apply_item_type_layout;
    /**
     * The inner text view of the type layout, fetched in initView; the select dialog writes the
     * chosen type into it.
     */
    TextView apply_item_type_tv;

    @BindView(R.id.remark_layout) //备注
    EditTextItemGroup remark_layout;
    @BindView(R.id.apply_price_layout) //申请金额
    ItemGroup apply_price_layout;
    /**
     * The amount layout's own EditText; its text changes drive the uppercase amount display.
     */
    EditText apply_price_et;

    @BindView(R.id.dx_apply_price_layout) //申请金额(大写)
    TextViewItemGroup dx_apply_price_layout;
    /**
     * Shows the amount converted by UIUtils.toChinese each time the amount text changes.
     */
    TextView dx_apply_price_tv;

    @BindView(R.id.out_bank_account_layout) //转出账号
    ItemGroup out_bank_account_layout;
    @BindView(R.id.in_bank_account_layout) //转入账号
    ItemGroup in_bank_account_layout;

    /*
    底部按钮区控件*/
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout) //照片或文件选择上传
    FileEditView file_edit_layout;

    private ArrayList<TImage> images;
    /**
     * Created in showProcessDialog from node_list; its brands list is read on confirm and updated
     * by EventBus picks.
     */
    private MyRecyclerViewAdapter adapter;//动态指定评审人RecyclerViewAdapter
    private RecyclerView rvRecyclerView;//动态指定评审人RecyclerView
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;
    /**
     * Filled from the data of a 219 reply and handed to the approver adapter.
     */
    private List<workfolwID> node_list;//获取多级评审人List
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private TransferAccountApplyDetailBean transferAccountEditData;
    /**
     * These three values are read from SPUtils once, when the activity instance is created, and
     * are not refreshed later.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Rebuilt on every submit from the attachment entries whose id is empty.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();//待上传的图片和文件路径
    /**
     * Back handling is blocked while this is false; a 200 reply to request 4 sets it false, and
     * showing the approver dialog sets it true again.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_account_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before any field below is used, and the EventBus registration is
        // paired with the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The static flag chooses edit mode; it is cleared by the back bar, by the back key, on a
        // 200 response? no — by onDestroy, so it does not leak into the next screen.
        if (BaseApplication.isEditData) {
            title_tv.setText("提现转账申请单编辑");
            transferAccountEditData = (TransferAccountApplyDetailBean) getIntent().getSerializableExtra("transferAccountEditData");
            apply_item_type_layout.setText(transferAccountEditData.getApplyItemTypeName());
            // In edit mode the hint holds the type code and the text holds its display name;
            // submit sends the hint.
            apply_item_type_layout.setHint(transferAccountEditData.getApplyItemType());
            remark_layout.setText(transferAccountEditData.getUseDesc());
            apply_price_layout.setText(transferAccountEditData.getApplyPrice());
            dx_apply_price_layout.setText(transferAccountEditData.getDx_ApplyPrice());
            out_bank_account_layout.setText(transferAccountEditData.getOutBankAccount());
            in_bank_account_layout.setText(transferAccountEditData.getInBankAccount());
            // Existing attachments are loaded only when the edit data carries a non-empty attach
            // id.
            if(!transferAccountEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(transferAccountEditData.getAttachId());
            }

        } else {
            title_tv.setText("提现转账申请单");
        }

        left_bar_ll.setOnClickListener(this);

        // Date, applicant and department are always prefilled, in edit mode too, from the current
        // date and the stored user and department names.
        apply_date_layout.setText(UIUtils.getCurDate(2)); //默认当前日期
        apply_people_layout.setText(userName); //默认当前申领人
        department_layout.setText(departName); //默认当前部门

        apply_item_type_layout.setItemOnClickListener(this);
        apply_item_type_tv = apply_item_type_layout.getTextView();

        apply_price_et = apply_price_layout.getEditText();
        dx_apply_price_tv = dx_apply_price_layout.getTextView();
        // Caps the amount input at 15 characters.
        apply_price_layout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        apply_price_et.addTextChangedListener(new TextWatcher() {
                                                  @Override
                                                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                                  }

                                                  @Override
                                                  public void onTextChanged(CharSequence s, int start, int before, int count) {

                                                  }

                                                  @Override
                                                  public void afterTextChanged(Editable s) {
                                                      // Recomputed on every edit, so an emptied amount
                                                      // also resets the uppercase text to whatever
                                                      // toChinese returns for an empty string.
                                                      dx_apply_price_tv.setText(UIUtils.toChinese(s.toString()));

                                                  }
                                              }
        );

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交按钮
                // Sends the form; the loading dialog shown afterwards disables this button until a
                // reply or an error re-enables it.
                submitTransferAccountData();
                break;
            case R.id.delete_annex:
                // Only an edit-mode form with a non-empty attach id opens the delete screen, and
                // it passes that id in the bundle.
                if (!transferAccountEditData.getAttachId().equals("")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("attachId", transferAccountEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle1);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View item) {
        switch (item.getId()) {
            case R.id.apply_item_type_layout:
                // Offers three fixed options and passes the type layout's text view as the place
                // for the choice.
                String[] paths = new String[3];
                paths[0] = "提现";
                paths[1] = "公司银行转账";
                paths[2] = "理财";
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(paths), apply_item_type_tv);
                break;
            case R.id.file_select_layout:
                // The picked files come back through onActivityResult.
                FileUtils.pickFile(this);//启动文件选择器
                break;
        }
    }

    /**
     * 提交
     */
    private void submitTransferAccountData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // An empty id marks a new record; in edit mode the existing record's id is sent so the
        // server updates it.
        params.put("id", BaseApplication.isEditData ? transferAccountEditData.getId() : "");
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The untouched hint "请选择" means no type was chosen, and it is sent as "0"; otherwise the
        // hint value is sent.
        params.put("applyItemType", apply_item_type_layout.getHint().equals("请选择") ? "0" : apply_item_type_layout.getHint());
        params.put("useDesc", remark_layout.getText());
        // An empty amount is sent as "0" instead of an empty string.
        params.put("applyPrice", !apply_price_layout.getText().equals("") ? apply_price_layout.getText() : "0");
        params.put("dx_ApplyPrice", dx_apply_price_layout.getText());
        params.put("outBankAccount", out_bank_account_layout.getText());
        params.put("inBankAccount", in_bank_account_layout.getText());

        // Cleared first so that files from an earlier failed submit are not added twice.
        mAlbumFiles.clear();
        if(file_edit_layout.getImgMsgList().size() > 0) {
            for(int i=0;i<file_edit_layout.getImgMsgList().size();i++) {
                // Entries with an empty id have not yet been saved on the server, so only their
                // local paths are queued; entries with an id are left out.
                if(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }

        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                // The same rule applies to picked files: for example, two saved files and one
                // newly picked file queue one path.
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // With nothing to upload, a plain post under request id 1 is used; otherwise the multipart
        // upload sends the params together with the queued paths.
        if (BaseApplication.isEditData) {
            if(mAlbumFiles.size()==0) {
                netHelper.postRequest(1, HttpManager.transferAccountApplyUpdate, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.transferAccountApplyUpdate, params, mAlbumFiles);
            }
        } else {
            if(mAlbumFiles.size()==0) {
                netHelper.postRequest(1, HttpManager.transferAccountApplyAdd, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.transferAccountApplyAdd, params, mAlbumFiles);
            }
        }
        // The loading dialog and disabled button block repeat submits. They are undone by an
        // error, by a response code other than 200, 103 and 219, or by cancelling the approver
        // dialog.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base handling runs first; then the request id decides how the reply is treated.
        super.onResponse(response, id);
        switch (id) {
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4: //添加多级审批人
                // Only a successful approver assignment sets isDialog to false, before the shared
                // handling closes the screen.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    /**
     * Shared reply handling: 200 finishes with RESULT_OK, 103 closes all activities and opens
     * login, 219 opens approver selection, and any other code re-enables submitting.
     */
    private void response(BaseResponse response) {
        if (response.getCode() == 200) {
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
            // A 219 reply carries the workflow nodes that still need an approver; the loading
            // dialog stays up while the approver dialog is shown.
            node_list = parseList1(response.getData());
            showProcessDialog(); //显示动态指定评审人dialog
        } else {
            UIUtils.showToast(response.getDes());
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
                submit_btn.setEnabled(true);
            }
        }
    }

    /**
     * 获取多级评审流程数据
     */
    protected List<workfolwID> parseList1(String result) {
        // Parses the reply data with Gson into a workfolw and returns its list of nodes.
        workfolw data = GsonTools.changeGsonToBean(result, workfolw.class);
        return data.getList();
    }

    private void showProcessDialog(){

        //动态指定评审人Dialog
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (v) -> {
                    // Builds one JSON object per node, in adapter order, and sends an empty
                    // appUserId for nodes that have no approver picked.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject yearPerformance = new JSONObject();
                            yearPerformance.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            yearPerformance.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            yearPerformance.put("nodeName", adapter.brands.get(i).getNodeName());
                            yearPerformance.put("nodeID", adapter.brands.get(i).getNodeID());
                            yearPerformance.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, yearPerformance);
                        }
                        // At least one node must have an approver before the request is sent; for
                        // example, three nodes with none picked only show a toast and keep the
                        // dialog open.
                        boolean judge = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                judge = true;
                                break;
                            }
                        }
                        if (judge) {
                            JSONObject params = new JSONObject();
                            params.put("token", SPUtils.getString("token", ""));
                            params.put("workFlowIdList", jsonArray);

                            // Sent as a JSON string under request id 4, whose reply is handled in
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, params.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", (v) -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling ends the submit attempt, so the loading dialog is closed and the
                    // button becomes usable again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }

                })
                .build()
                .shown();

        // Set after the dialog is shown; the adapter is created and attached only after build, so
        // confirm works on the adapter made here.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the file picker arrive under request code 1024 and are added to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList ResultFileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(ResultFileList);
        }
        //获取从相册多选返回的图片列表
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList mImageList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(mImageList);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any network failure ends the submit attempt the same way a failing response code does.
        Log.e("FeedbackWorkPlan","失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, and clearing the flag keeps
        // the next screen out of edit mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, returning false skips the default back handling. Otherwise back
        // clears the edit flag first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            } else {
                BaseApplication.isEditData = false;
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //动态指定评审人
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. The number is parsed as an index into the node
        // list, so "0" assigns the picked user to the first node.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter again redraws the list with the new approver name.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
