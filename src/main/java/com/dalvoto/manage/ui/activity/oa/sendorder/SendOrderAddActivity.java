/*
 * Lets the user fill in and submit a labour dispatch request, either a new one or an edit of an
 * existing one when BaseApplication.isEditData is set. initView binds the views, registers for
 * EventBus and prefills the form. submitSendOrderData validates the fields in a fixed order and
 * posts the form through netHelper, with or without new attachment files. onResponse routes
 * results to response, which finishes on success or returns to login on 103. On 219 it opens a
 * dialog where approvers are assigned per workflow node and then posted as request 4. Picked staff
 * and approvers come back through getEventBus.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.sendorder.SendOrderApplyDetailBean;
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
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewSelectItemGroup;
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

import java.text.ParseException;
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
 * 发起派工单
 */
public class SendOrderAddActivity extends BaseActivity implements View.OnClickListener
        , TextViewItemGroup.ItemOnClickListener
        , EditTextItemGroup.ItemOnClickListener
        , TextViewSelectItemGroup.ItemOnClickListener {

    //标题栏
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
    @BindView(R.id.title_layout)
    ItemGroup title_layout;
    @BindView(R.id.start_time_layout)
    TextViewItemGroup start_time_layout;
    @BindView(R.id.end_time_layout)
    TextViewItemGroup end_time_layout;

    @BindView(R.id.over_time_layout)
    ItemGroup over_time_layout;

    @BindView(R.id.isNormal_salary_layout)
    TextViewItemGroup isNormal_salary_layout;
    @BindView(R.id.few_times_salary_layout)
    ItemGroup few_times_salary_layout;
    @BindView(R.id.content_layout)
    EditTextItemGroup content_layout;

    @BindView(R.id.empl_layout)
    TextViewSelectItemGroup empl_layout;

    @BindView(R.id.remake_layout)
    EditTextItemGroup remake_layout;


    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    TextView start_time_tv, end_time_tv;
    TextView isNormal_salary_tv;
    EditText empl_et;

    private Dialog mLoadingDialog;
    /**
     * These three values are read from SPUtils once, when the activity instance is created, so
     * later changes saved elsewhere are not seen while this screen is open.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;




    /**
     * Set only in edit mode, from the launching intent. The submit path reads its id only when
     * isEditData is true.
     */
    private SendOrderApplyDetailBean sendOrderEditData;
    /**
     * Holds the local paths of attachments not yet on the server. It is rebuilt from scratch on
     * every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();


    /**
     * Stays true while back presses should behave normally. onResponse sets it false once the
     * approver assignment (request 4) returns 200, and onKeyDown then swallows the back key.
     */
    private boolean isDialog = true;
    @Override
    protected void initView() {
        // Binding must come first, because every later line uses the injected view fields.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getEventBus receives picked people
        // only while this screen exists.
        EventBus.getDefault().register(this);
        if (BaseApplication.isEditData) {
            title_tv.setText("劳务发起申请编辑");
            // In edit mode the form is prefilled from the serialized detail bean. The salary
            // choice's label goes into the text and its code into the hint, and the hint is what
            // validation and submission read.
            sendOrderEditData = (SendOrderApplyDetailBean) getIntent().getSerializableExtra("sendOrderEditData");
            title_layout.setText(sendOrderEditData.getSendOrderTitle());
            start_time_layout.setText(sendOrderEditData.getStartTime());
            end_time_layout.setText(sendOrderEditData.getEndTime());
            over_time_layout.setText(sendOrderEditData.getTotalHours());

            isNormal_salary_layout.setText(sendOrderEditData.getIsUsuallyWageText());
            isNormal_salary_layout.setHint(sendOrderEditData.getIsUsuallyWage());
            // Code "0" means the extra multiplier field is needed, so it is shown with the same
            // styling the text watcher applies.
            if (sendOrderEditData.getIsUsuallyWage().equals("0")) {
                isNormal_salary_layout.setBackgroundStroke("center");
                isNormal_salary_layout.setVisibilityLine(true);
                few_times_salary_layout.setVisibility(View.VISIBLE);
                few_times_salary_layout.setText(sendOrderEditData.getFewTimesSalary());
            }
            content_layout.setText(sendOrderEditData.getReason());
            empl_layout.setData(sendOrderEditData.getSendOrderEmplName(), sendOrderEditData.getSendOrderEmplID());
            remake_layout.setText(sendOrderEditData.getRemark());
            // Existing attachments are fetched only when the bean carries a non-empty attach id.
            if (!sendOrderEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(sendOrderEditData.getAttachId());
            }
        } else {
            title_tv.setText("劳务发起申请");
        }
        left_bar_ll.setOnClickListener(this);
        // Date, applicant and department are for display only and are filled in both modes.
        apply_date_layout.setText(UIUtils.getCurDate(2));//设置申请日期
        apply_people_layout.setText(userName);//申请人
        department_layout.setText(departName);//部门
        start_time_layout.setItemOnClickListener(this);
        // The inner text views are kept so the date pickers and the salary dialog can write into
        // them directly.
        start_time_tv = start_time_layout.getTextView();
        end_time_layout.setItemOnClickListener(this);
        end_time_tv = end_time_layout.getTextView();
        isNormal_salary_layout.setItemOnClickListener(this);
        isNormal_salary_tv = isNormal_salary_layout.getTextView();
        isNormal_salary_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Decides from the hint, not the displayed label. Hint "0" shows the multiplier
                // row. Anything else hides the row and empties it, so a stale multiplier is
                // neither validated nor sent after the user switches away.
                if (isNormal_salary_tv.getHint().equals("0")) {
                    isNormal_salary_layout.setBackgroundStroke("center");
                    isNormal_salary_layout.setVisibilityLine(true);
                    few_times_salary_layout.setVisibility(View.VISIBLE);
                } else {
                    isNormal_salary_layout.setBackgroundStroke("bottom");
                    isNormal_salary_layout.setVisibilityLine(false);
                    few_times_salary_layout.setVisibility(View.GONE);
                    few_times_salary_layout.setText("");
                }
            }
        });
        empl_layout.setItemOnClickListener(this);
        submit_btn.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag before leaving keeps the next opening of this screen,
                // whose initView reads the flag, from starting in edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex:
                if (!sendOrderEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", sendOrderEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitSendOrderData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_layout:
                // Both time pickers write their choice into the item's own text view.
                UIUtils.showDateTimeSelect(this, start_time_tv);
                break;
            case R.id.end_time_layout:
                UIUtils.showDateTimeSelect(this, end_time_tv);
                break;
            case R.id.isNormal_salary_layout:
                // Offers the two labels, and the result is written to isNormal_salary_tv. That
                // triggers the text watcher set up in initView.
                UIUtils.showSelectDialog(
                        this,
                        UIUtils.customDiaLog(new String[]{"否", "是"}),
                        isNormal_salary_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.empl_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                // NUMBER "00" tags this selection, so getEventBus routes the returned people to
                // empl_layout rather than to an approval node.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-2");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
        }
    }

    private void submitSendOrderData() {
        // Checks run outermost first, so only the first failing rule shows its toast. The order
        // is: title, start, end, end not before start, hours, salary choice, multiplier when the
        // choice code is "0", content, then staff. A ParseException from the time comparison is
        // only logged, and nothing is sent.
        try {
            if (!title_layout.getText().equals("")) {
                if (!start_time_layout.getText().equals("")) {
                    if (!end_time_layout.getText().equals("")) {
                        // The comparison answers with the string "true" when the order is
                        // acceptable. Any other string shows the end-before-start toast.
                        if (UIUtils.comparetocurteTime(start_time_layout.getText(), end_time_layout.getText()).equals("true")) {
                            if (!over_time_layout.getText().equals("")) {
                                if (!isNormal_salary_layout.getText().equals("")) {
                                    if (isNormal_salary_layout.getHint().equals("0") && few_times_salary_layout.getText().equals("")) {
                                        UIUtils.showToast("几倍工资不能为空");
                                    } else {
                                        if (!content_layout.getText().equals("")) {
                                            if (!empl_layout.getIds().equals("")) {

                                                HashMap<String, String> map = new HashMap<>();
                                                map.put("token", token);
                                                // A new request sends an empty id; an edit sends the
                                                // id of the bean being edited.
                                                map.put("id", BaseApplication.isEditData ? sendOrderEditData.getId() : "");
                                                map.put("userInfoDict", BaseApplication.getUserInfoDict());
                                                map.put("sendOrderTitle", title_layout.getText());
                                                map.put("startTime", start_time_layout.getText());
                                                map.put("endTime", end_time_layout.getText());
                                                map.put("totalHours", over_time_layout.getText());
                                                map.put("isUsuallyWage", isNormal_salary_layout.getHint());
                                                // With choice code "0" the typed multiplier is sent,
                                                // otherwise a fixed "1". For example, hint "1" sends
                                                // fewTimesSalary "1" whatever the hidden field held.
                                                map.put("fewTimesSalary", isNormal_salary_layout.getHint().equals("0") ? few_times_salary_layout.getText() : "1");
                                                map.put("reason", content_layout.getText());
                                                map.put("sendOrderEmplID", empl_layout.getIds());
                                                map.put("remark", remake_layout.getText());
                                                // Cleared first, so a retry after a failed submit
                                                // does not send the same paths twice.
                                                mAlbumFiles.clear();
                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) { //拿到图片路径list
                                                        // Only entries with an empty id are collected,
                                                        // meaning items that have no server id yet. Images
                                                        // and other files end up in the same list.
                                                        if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                                        }
                                                    }
                                                }
                                                if (file_edit_layout.getFileMsgList().size() > 0) {
                                                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) { //拿到文件路径List
                                                        if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                                        }
                                                    }
                                                }

                                                // The endpoint follows the mode, update or add. The
                                                // transport follows the attachments: a plain post
                                                // tagged with request id 1 when there are none, and
                                                // the upload call otherwise.
                                                if (BaseApplication.isEditData) {
                                                    if (mAlbumFiles.size() == 0) {
                                                        netHelper.postRequest(1, HttpManager.updateSendOrder, map, null);
                                                    } else {
                                                        netHelper.upLoadImageToServer(HttpManager.updateSendOrder, map, mAlbumFiles);
                                                    }
                                                } else {
                                                    if (mAlbumFiles.size() == 0) {
                                                        netHelper.postRequest(1, HttpManager.addSendOrder, map, null);
                                                    } else {
                                                        netHelper.upLoadImageToServer(HttpManager.addSendOrder, map, mAlbumFiles);
                                                    }
                                                }
                                                // The loading dialog and the disabled button block a
                                                // second submission until response or onError undoes
                                                // them.
                                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                                mLoadingDialog.show();
                                                submit_btn.setEnabled(false);
                                            } else {
                                                UIUtils.showToast("请选择劳务人员");
                                            }
                                        } else {
                                            UIUtils.showToast("劳务具体内容不能为空");
                                        }
                                    }
                                } else {
                                    UIUtils.showToast("请选择是否是平常工资");
                                }
                            } else {
                                UIUtils.showToast("加班时长不能为空");
                            }
                        } else {
                            UIUtils.showToast("结束时间不能早于开始时间");
                        }
                    } else {
                        UIUtils.showToast("请选择结束时间");
                    }
                } else {
                    UIUtils.showToast("请选择开始时间");
                }
            } else {
                UIUtils.showToast("标题不能为空");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 1 share one handler. Id 4 is the approver assignment post sent from
        // showProcessDialog.
        switch (id) {
            case 0:
            case 1:
                response(response);
                break;
            case 4:
                // A successful assignment sets isDialog false before the shared handling below
                // finishes the screen.
                if (response.getCode() == 200) {
                    isDialog = false;
                }
                response(response);
                break;
        }
    }

    private void response(BaseResponse response) {
        // The outcome depends only on the code. 200 shows the message, posts "update_list" on
        // EventBus, sets RESULT_OK and finishes.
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

    protected List<workfolwID> parseList1(String result) {
        // Parses the response data string into a workfolw bean and returns its node list as given.
        workfolw bean = GsonTools.changeGsonToBean(result, workfolw.class);
        //取出审批节点列表
        List<workfolwID> reqlist = bean.getList();
        return reqlist;
    }

    //动态指定评审人
    private ApprovePeopleDialog approvePeopleDialog = null;
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Builds and shows the approver dialog, then attaches an adapter over node_list to its
     * recycler view. Each row's chosen person comes back through getEventBus and is stored on
     * adapter.brands.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                //确定按钮文字和事件
                .setOnConfirmClickListener("确认", v -> {
                    JSONObject jsonObj;
                    JSONArray jsonAry = new JSONArray();
                    try {
                        // Builds one JSON object per node, in list order. A node with no approver
                        // gets an empty appUserId instead of being left out.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObj = new JSONObject();
                            jsonObj.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObj.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObj.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObj.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObj.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonAry.put(i, jsonObj);
                        }
                        // Confirm is refused unless at least one node has an approver. For
                        // example, three nodes with none set only show a toast, and the dialog
                        // stays open.
                        boolean isEmpty = true;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isEmpty = false;
                                break;
                            }
                        }
                        if (!isEmpty) {
                            JSONObject json = new JSONObject();
                            json.put("token", SPUtils.getString("token", ""));
                            json.put("workFlowIdList", jsonAry);

                            // Posted as a JSON string with request id 4, so onResponse applies the
                            // id-4 handling. This dialog closes at once while the loading dialog
                            // stays up.
                            netHelper.postRequest(4, HttpManager.addappuser, json.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })
                //取消按钮文字和事件
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling abandons the submit: both dialogs close and the button becomes
                    // usable again.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        // Reset to true each time the dialog opens, so back presses behave normally until an
        // assignment succeeds.
        isDialog = true;
        // The adapter is attached only here, after the dialog is built and shown, so adapter stays
        // null until the first 219 response.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //文件选择返回结果
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            // Files returned under request code 1024 with RESULT_OK are appended to the attachment
            // view.
            ArrayList resultFileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(resultFileList);
        }

        // Images arrive under request code 1 with result code 1004 and are handed to the
        // attachment view's image preview. The null check guards the extra lookup.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            //图片选择返回结果
            ArrayList incomingImages = (ArrayList) data.getSerializableExtra("extra_result_items");
            //加到页面预览
            file_edit_layout.setImageAdapter(incomingImages);
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure closes the loading dialog and re-enables submitting, but only when a
        // submission had opened it.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing the flag here too covers exits that go through neither the back key nor the
        // title bar.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key normally clears edit mode, as the title bar does. Once isDialog is false,
        // this returns false without calling super.onKeyDown, so the activity's own back handling
        // does not start.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) { return false; }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //接收选中的人员
    @Subscribe
    public void getEventBus(ShareUserEvb shareUser) {
        // Events without a user name are ignored.
        if (shareUser.getUserName() != null) {
            // NUMBER "00" fills the staff field. Any other number is parsed as a node index; for
            // example, "2" sets the approver id and name of the third entry in adapter.brands.
            if (shareUser.getNumber().equals("00")) {
                empl_layout.setData(shareUser.getUserName(), shareUser.getUserId());
            } else {
                //为对应审批节点设置审批人并刷新列表
                adapter.brands.get(Integer.parseInt(shareUser.getNumber())).setAppUserID(shareUser.getUserId());
                // Setting the adapter and layout manager again redraws the list with the new
                // names.
                adapter.brands.get(Integer.parseInt(shareUser.getNumber())).setAppUserName(shareUser.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }
}
