/*
 * Screen for filling in and submitting a welfare application: an amount, its uppercase form, a
 * remark and attachments. initView binds the views and registers with EventBus, submitFeedBack
 * validates and uploads the form, and onResponse reacts to the server code. A 219 reply carries
 * approval nodes, which showProcessDialog lists in an ApprovePeopleDialog; each ShareUserEvb event
 * fills a chosen user into one node, and confirming posts all nodes with request id 4, whose reply
 * returns through onResponse. The loading dialog and the disabled submit button stay in place
 * across these steps until a reply, an error or a cancel releases them.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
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

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

public class EmplWelfareApplyAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_welfare_apply_add;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind fills the @BindView fields through EmplWelfareApplyAdd$$ViewBinder, so
        // those fields may only be used after this line. The EventBus registration is paired with
        // the unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        title_tv.setText("员工福利申请");
        time_tv.setText(UIUtils.getCurDate(2));

        // userName and departName were read from SPUtils when the activity object was constructed,
        // before initView runs.
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        totalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 金额最多保留两位小数
                if (s.toString().contains(".")) {

                    // Counts the characters after the first dot. For "12.345" the length is 6 and
                    // the dot is at index 2, so 6 - 1 - 2 = 3 exceeds 2 and the text is cut to
                    // subSequence(0, 5) = "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString().subSequence(0,

                                s.toString().indexOf(".") + 3);

                        // setText runs this watcher again with the cut text; there the count is 2,
                        // so it goes only one level deep.
                        totalPrice.setText(s);

                        // Replacing the text resets the cursor, so it is moved back to the end to
                        // let typing continue.
                        totalPrice.setSelection(s.length());

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the trimmed text set above, so cost follows
                // whatever totalPrice finally holds; submitFeedBack sends this cost text as
                // amountOfCapital.
                cost.setText(UIUtils.digitUppercase(s.toString()));
            }
        });
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        // Shows the required marker inside the infor_add_purpose_lay block; submitFeedBack
        // likewise refuses an empty remark.
        required_tv = findViewById(R.id.infor_add_purpose_lay).findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
    }

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * onKeyDown blocks the back key while this is false. It starts true, and showProcessDialog
     * sets it true again. Only a 200 reply to request 4 sets it false, right before the screen
     * finishes.
     */
    private boolean isDialog = true;


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    private TextView required_tv;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.cost)
    TextView cost;
    @BindView(R.id.totalPrice)
    EditText totalPrice;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    private Dialog mLoadingDialog;
    private List<workfolwID> node_list;

    /**
     * Checks the amount first and then the remark; when either is empty it shows a toast and sends
     * nothing.
     */
    private void submitFeedBack() {
        String fee_per1 = totalPrice.getText().toString();
        if (fee_per1.equals("")) {
            UIUtils.showToast("金额不能为空");
        } else {
            String fee_per = common_add_et.getText().toString();
            if (fee_per.equals("")) {
                UIUtils.showToast("备注不能为空");
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("token", token);
                map.put("amountMoney", totalPrice.getText().toString());
                map.put("amountOfCapital", cost.getText().toString());
                map.put("remark", common_add_et.getText().toString());
                // mAlbumFiles is reused between submits, so it is emptied before paths are
                // gathered. Only image and file entries whose id is the empty string are added,
                // and getId() must not return null here.
                mAlbumFiles.clear();
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                        if (file_edit_layout.getImgMsgList().get(i).getId().equals(""))
                            mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                    }
                }
                if (file_edit_layout.getFileMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                        if (file_edit_layout.getFileMsgList().get(i).getId().equals(""))
                            mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                    }
                }
                // The upload starts before the loading dialog appears and the button is disabled.
                // Both stay that way until onResponse, onError or the approver dialog's cancel
                // releases them.
                netHelper.upLoadImageToServer(HttpManager.saveFormEmplWelfare, map, mAlbumFiles);
                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);
            }
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int code) {
        super.onResponse(response, code);
        // code is the request id: 4 is the id the approver dialog posts with, and 0 is the other
        // id handled here.
        switch (code) {
            case 0:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    // RESULT_OK goes back to the caller, and "update_list" is broadcast over
                    // EventBus before the screen closes.
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    // Code 103 closes every activity tracked by ActivityCollector and opens
                    // LoginActivity.
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//审核人
                    // The data of a 219 reply is parsed into approval nodes for choosing
                    // approvers, and the loading dialog stays open behind the new dialog.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is re-enabled only when submitFeedBack has created a loading
                    // dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//审核人
                    node_list = parseList1(response.getData());
                    showProcessDialog();

                } else {
                    UIUtils.showToast(response.getDes());
                    // Unlike request 0, a failed approver post closes the screen instead of
                    // unlocking the submit button.
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Read once when the activity is created; the approver post in showProcessDialog reads the
     * token from SPUtils again instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;


    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        // Builds one JSON object per node in adapter.brands at the same position
                        // i; a node with no chosen user is sent with an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject wObject = new JSONObject();
                            wObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            wObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            wObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            wObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            wObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, wObject);
                        }
                        // At least one node must have an appUserID. With none, only a toast is
                        // shown and the dialog stays open.
                        boolean isAppUserId = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isAppUserId = true;
                                break;
                            }
                        }
                        if (isAppUserId) {
                            JSONObject putParams = new JSONObject();
                            putParams.put("token", SPUtils.getString("token", ""));
                            putParams.put("workFlowIdList", jsonArray);
                            // Posted with id 4, so the reply is handled by the second case of
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, putParams.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancel closes both dialogs and unlocks the submit button, so the form can be
                    // sent again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // The click listeners above read adapter only when clicked, so it is enough that it is
        // created here, from node_list, after the dialog is shown.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code handled for picked files; the parcelable list stored under
        // "ResultPickFILE" is passed to file_edit_layout.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileMsgs = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgs);
        }
        // Here the test is reversed: resultCode must be 1004 and requestCode 1. The images arrive
        // as a serializable list under "extra_result_items".
        if (resultCode == 1004 && requestCode == 1) {//相册
            if (data != null) {
                ArrayList dealImages_compress = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(dealImages_compress);
            }
        }

    }


    protected List<workfolwID> parseList1(String data) {
        // Gson maps the response data into workfolw, and only its list is kept.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure releases the loading dialog and the submit button so the user can try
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
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false, the back key returns false and skips the base handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(final ShareUserEvb shareUserEvb) {
        // getNumber is parsed as an index into adapter.brands, so it must be a valid integer
        // position, and showProcessDialog must already have created adapter. Events with a null
        // user name are ignored.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // Setting the adapter and layout manager again redraws the list with the chosen user.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
