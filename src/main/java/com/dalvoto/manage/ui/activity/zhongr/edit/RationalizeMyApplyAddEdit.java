/*
 * Screen for creating or editing a rationalization-proposal request: the user picks a report date,
 * enters proposal, improvement-plan and remark text, attaches images or files, and submits. The
 * static BaseApplication.isEditData flag, set by whoever opens the screen, chooses edit mode: the
 * form is prefilled from a serialized detail bean and the update endpoint is used instead of the
 * add endpoint. Submission goes through netHelper, and replies come back to onResponse keyed by
 * the request tag. A reply code of 219 carries workflow nodes, which open a dialog for choosing
 * approvers; confirming it posts the choices under tag 4. The flag is reset on leaving so that
 * later screens open in add mode.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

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
import com.dalvoto.manage.model.bean.OA.zhongr.RationalizeApplyDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.budget.adapter.BudgetSubjectAdapter;
import com.dalvoto.manage.ui.activity.zhongr.bean.ZhongrXListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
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

public class RationalizeMyApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener,
        BudgetSubjectAdapter.OnFillPricelistener, BudgetSubjectAdapter.OnDeletelistener {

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
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.txt_jianyi)
    EditTextItemGroup txt_jianyi;
    @BindView(R.id.txt_scheme)
    EditTextItemGroup txt_scheme;
    @BindView(R.id.txt_remark)
    EditTextItemGroup txt_remark;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;

    private String ID = "";
    private int position = -1;
    private String childList = "";
    /**
     * Paths of attachments that still need uploading; rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Governs the back key in onKeyDown. It is set true whenever the approver dialog is shown and
     * false once the approver submission succeeds.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * These preferences are read once, when the activity instance is built, so a later change to
     * the stored token or user is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");

    private String departName = SPUtils.getString("departName", "");
    /**
     * Set only in edit mode when the launching intent carries "editData"; the update path later
     * reads its id.
     */
    private RationalizeApplyDetailBean detailBean;


    private RecyclerView rvRecyclerView;
    /**
     * Created in showProcessDialog. The confirm handler reads its brands list at click time to
     * build the approver payload.
     */
    private MyRecyclerViewAdapter adapter;
    private BaseQuickAdapter mAdapter;
    private Dialog mLoadingDialog;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Workflow nodes parsed from a 219 reply, shown as rows in the approver dialog.
     */
    private List<workfolwID> node_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rationzlize_apply_edit;
    }

    @Override
    protected void initView() {

        //控件绑定
        ButterKnife.bind(this);
        //EventBus通知
        EventBus.getDefault().register(this);

        brands = new ArrayList<>();


        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        apply_date_layout.setText(UIUtils.getCurDate(2));
        apply_people_layout.setText(userName);
        department_layout.setText(departName);


        HashMap<String, Integer> horizontal_spacer_replace = new HashMap<>();
        horizontal_spacer_replace.put("top_decoration", 0);
        horizontal_spacer_replace.put("bottom_decoration", 0);


        // Edit mode depends only on the static flag. Without the "editData" extra the title
        // changes but the fields stay empty, and detailBean stays null.
        if (BaseApplication.isEditData) {
            title_tv.setText("合理化建议申请编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (RationalizeApplyDetailBean) getIntent().getSerializableExtra("editData");
                // An empty attach id means the record has no attachments. Attachments loaded this
                // way come back with ids, so submit does not re-upload them.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
                time_layout.setText(detailBean.getReportDate());
                txt_jianyi.setText(detailBean.getProposeContent());
                txt_scheme.setText(detailBean.getImprovementPlan());
                txt_remark.setText(detailBean.getRemark());
            }
        } else {
            title_tv.setText("合理化建议申请");
        }

        // Tapping the date row opens the shift/date picker through onItemClick.
        time_layout.setItemOnClickListener(this);

    }


    private void getInfo() {
        // The request body comes from getParameter, which returns null here.
        netHelper.getOrPostRequest(6, HttpManager.getTypeStsrtData(token), getParameter(), null);
    }


    private void getInfoX() {
        netHelper.getOrPostRequest(6, HttpManager.getXStsrtData(token), getParameter(), null);
    }


    private void getInfoXItem() {
        // Same endpoint as getInfoX but tagged 7 rather than 6.
        netHelper.getOrPostRequest(7, HttpManager.getXStsrtData(token), getParameter(), null);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // The static flag is reset before finishing so the next screen opened does not
                // start in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                // Checks run in order: date, then proposal content, then improvement plan. Only
                // the first empty one is reported, and the remark is optional.
                if (!time_layout.getText().equals("")) {
                    if (!txt_jianyi.getText().equals("")) {
                        if (!txt_scheme.getText().equals("")) {
                            submitOfficeSupBorrowData();
                        } else {
                            UIUtils.showToast("改善方案不能为空");
                        }

                    } else {
                        UIUtils.showToast("建议内容不能为空");
                    }
                } else {
                    UIUtils.showToast("请选择提报日期");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.time_layout:
                // The picker writes its choice straight into the date row's text view, which
                // submit reads back through time_layout.getText.
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
        }
    }


    private void submitOfficeSupBorrowData() {
        // Cleared first so that paths from an earlier failed attempt are not sent twice.
        mAlbumFiles.clear();
        Boolean shouldSubmit = true;

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("proposeContent", txt_jianyi.getText().equals("") ? "" : txt_jianyi.getText());
        map.put("improvementPlan", txt_scheme.getText().equals("") ? "" : txt_scheme.getText());
        map.put("remark", txt_remark.getText().equals("") ? "" : txt_remark.getText());
        map.put("reportDate", time_layout.getText());
        // The map carries the token, the three text fields, the report date and the user info
        // dictionary. The id key is added below according to mode.
        map.put("userInfoDict", BaseApplication.getUserInfoDict());


        if (shouldSubmit){
            // 只上传尚未有id的新附件
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                    if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                        }
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                    if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                        }
                    }
                }
            }


            // Without new files a plain post tagged 1 is sent. With files the same map goes as a
            // multipart upload to the same endpoint. Edit mode sends the existing record id, and
            // add mode sends an empty id.
            if (BaseApplication.isEditData) {
                map.put("id", detailBean.getId());
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.getupdatePropose, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.getupdatePropose, map, mAlbumFiles);
                }
            } else {
                map.put("id", "");
                if (mAlbumFiles.size() == 0) {
                    netHelper.postRequest(1, HttpManager.getaddPropose, map, null);
                } else {
                    netHelper.upLoadImageToServer(HttpManager.getaddPropose, map, mAlbumFiles);
                }
            }
            //显示加载对话框
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
        }

    }


    protected List<ZhongrXListBean.ListData> parseTypeLists(String data) {
        // Parses the JSON reply into ZhongrXListBean and returns its list.
        ZhongrXListBean table = GsonTools.changeGsonToBean(data, ZhongrXListBean.class);
        return table.getList();
    }

    @Override
    protected void onResponse(BaseResponse response, int what) {
        super.onResponse(response, what);
        switch (what) {
            case 0:
            case 1:
                // Success hands RESULT_OK to the caller before closing.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }

                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                    // The submit button is re-enabled only inside this branch, that is, only when
                    // a loading dialog exists.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    // Marking the flow done before finishing changes how onKeyDown treats the back
                    // key.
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

                    // A repeated 219 rebuilds the node list and opens a fresh approver dialog.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());

                }
                break;
        }

    }

    private void showProcessDialog() {
        // The dialog is built and shown before the adapter exists. The confirm lambda reads the
        // adapter field only when clicked, after the lines at the end of this method have run.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        boolean isChoose = false;
                        // Every node is sent, including unchosen ones with an empty appUserId. For
                        // example, three nodes with one chosen give an array of three objects, two
                        // with empty ids.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);

                        }
                        // At least one node must have an approver; otherwise a toast is shown and
                        // the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isChoose = true;
                                break;
                            }
                        }
                        if (isChoose) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", jsonArray);

                            // The body is a JSON string, not a form map. The token is read from
                            // preferences again rather than from the field.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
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
        // Shown again, so the back key is handled normally until the assignment succeeds.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1024 with RESULT_OK, the picked file list is handed to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(result);
        }

        // Result code 1004 together with request code 1 returns image paths under
        // "extra_result_items", which replace the attachment view's image adapter data.
        if (resultCode == 1004 && requestCode == 1 && data != null) {

            ArrayList resultPaths = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(resultPaths);
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses a workfolw reply and returns its node list. Used for both 219 branches.
        workfolw table = GsonTools.changeGsonToBean(data, workfolw.class);
        return table.getList();
    }


    protected String getParameter() {
        // The null return leaves the getInfo requests without parameters.
        return null;
    }


    @Override
    protected void onError(Call call, Exception e, int what) {
        // On a network failure only the loading dialog is closed. The screen stays open so the
        // user can retry.
        super.onError(call, e, what);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match initView and resets the edit flag however the screen
        // is closed.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        //如果是7.0以上版本
        if (Build.VERSION.SDK_INT >= 24) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());
        }

    }

    @Subscribe
    public void getEventBus(ShareUserEvb userEvb) {
        if (userEvb.getUserName() != null) {
            userEvb.getNumber().equals("00");
        }
    }


    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key returns false without reaching super, so this
        // screen does not handle it. Otherwise the edit flag is reset before the default back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onFillPrice(int position, String price) {
        // The price callback from the subject adapter is only logged.
        Log.e("price  " + position, "开始更新   " + price);

    }

    @Override
    public void OnDelete(int position) {

    }


}
