/*
 * Lets the user fill in a memorandum, either new or an edit of one passed in as an intent extra,
 * attach files, and submit it to the server. initView picks the mode from the static
 * BaseApplication.isEditData flag, which onDestroy, the back arrow and the back key reset to
 * false. The cc and sender pickers open an employee list, whose choice comes back as a
 * ShareUserEvb event routed by its number tag. Submitting posts the form. A 219 reply opens a
 * dialog for naming approvers per workflow node, sent as request 4 and answered through the same
 * result codes.
 */
package com.dalvoto.manage.ui.activity.oa.doublebond;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.doublebond.MemorandumApplyDetailBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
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
 * des:备忘录
 */
public class MemorandumApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener, EditTextItemGroup.ItemOnClickListener {
    /**
     * These views are filled by the generated ViewBinder, which writes the fields directly, so
     * they must stay non-private and keep these names.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.apply_date_layout)
    TextViewItemGroup apply_date_layout;
    @BindView(R.id.code_layout)
    ItemGroup code_layout;
    @BindView(R.id.to_layout)
    ItemGroup to_layout;
    @BindView(R.id.cc_layout)
    TextViewSelectItemGroup cc_layout;
    @BindView(R.id.form_layout)
    TextViewItemGroup form_layout;
    @BindView(R.id.file_type_layout)
    TextViewItemGroup file_type_layout;
    @BindView(R.id.title_layout)
    ItemGroup title_layout;
    @BindView(R.id.out_line_layout)
    EditTextItemGroup out_line_layout;
    @BindView(R.id.background_layout)
    EditTextItemGroup background_layout;
    @BindView(R.id.propose_layout)
    EditTextItemGroup propose_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    EditText cc_et;
    /**
     * Set only in edit mode from the intent extra; submit reads its id only while isEditData is
     * true.
     */
    private MemorandumApplyDetailBean memorandumEditData;
    private Dialog mLoadingDialog;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    /**
     * Read once from shared preferences when the activity is created, so a value stored later is
     * not seen by submit; the approver dialog reads the token afresh.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Inner text views of the sender and file type groups, cached in initView; the picker event
     * and the select dialog write to them directly.
     */
    TextView form_tv, file_type_tv;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Local paths of attachments not yet on the server, rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    //动态流程
    private BaseQuickAdapter mAdapter;
    /**
     * Created anew each time the approver dialog opens; its brands rows are what the confirm
     * handler serialises and what picker events fill in.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a 219 reply, shown one per row in the approver dialog.
     */
    private List<workfolwID> node_list;
    /**
     * Set true when the approver dialog opens and false once the approver submission returns 200;
     * onKeyDown reads it.
     */
    private boolean isDialog = true;
    private RecyclerView rvRecyclerView;
    private ApprovePeopleDialog approvePeopleDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memorandum_apply_add;
    }

    @Override
    protected void initView() {
        // Views must be bound before the mode branch below touches them, and registering here lets
        // picker answers arrive while the screen lives.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (BaseApplication.isEditData) {
            title_tv.setText("备忘录编辑");
            // Edit mode expects this extra to be present; every field below is filled from it.
            memorandumEditData = (MemorandumApplyDetailBean) getIntent().getSerializableExtra("memorandumEditData");
            code_layout.setText(memorandumEditData.getCode());
            to_layout.setText(memorandumEditData.getTo());
            cc_layout.setData(memorandumEditData.getCc(), "");
            form_layout.setText(memorandumEditData.getFrom());
            file_type_layout.setText(memorandumEditData.getFileTypeName());
            // The hint holds the file type code while the text shows its name; submit sends the
            // hint, not the text.
            file_type_layout.setHint(memorandumEditData.getFileType());
            title_layout.setText(memorandumEditData.getTitle());
            out_line_layout.setText(memorandumEditData.getOutline());
            background_layout.setText(memorandumEditData.getBackground());
            propose_layout.setText(memorandumEditData.getPropose());
            // An empty attach id means no stored attachments, so only a non-empty one makes
            // file_edit_layout fetch them.
            if (!memorandumEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(memorandumEditData.getAttachId());
            }
        } else {
            title_tv.setText("备忘录");
            form_layout.setText(userName);
            // New mode presets the sender to the logged-in user, keeping the employee id in the
            // hint.
            form_layout.setHint(emplId);
        }

        left_bar_ll.setOnClickListener(this);
        // Runs in both modes, so an edited memorandum also shows today's date; submit never reads
        // this field.
        apply_date_layout.setText(UIUtils.getCurDate(2));


        cc_layout.setItemOnClickListener(new TextViewSelectItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", true);
                // NUMBER 00 tags the picked result as cc, which getEventBus uses to route it;
                // multi-select is on here but off for the sender picker.
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-2");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
            }
        });

        // Sender and file type share this activity's onItemClick and are told apart there by view
        // id.
        form_layout.setItemOnClickListener(this);
        form_tv = form_layout.getTextView();

        file_type_layout.setItemOnClickListener(this);
        file_type_tv = file_type_layout.getTextView();

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the static flag keeps the next opening of this screen from starting in
                // edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.delete_annex:
                if (!memorandumEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", memorandumEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitMemorandumData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.form_layout:
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                // NUMBER 01 routes the single picked employee to the sender field in getEventBus.
                bundle.putString("NUMBER", "01");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.file_type_layout:
                // The two fixed choices go into a select dialog that writes the pick into
                // file_type_tv.
                List<DiaLogBean> entries = UIUtils.customDiaLog(new String[]{"请回复", "请存档"});
                UIUtils.showSelectDialog(this, entries, file_type_tv);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    private void submitMemorandumData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", BaseApplication.isEditData == true ? memorandumEditData.getId() : "");
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("code", code_layout.getText());
        map.put("to", to_layout.getText());
        map.put("cc", cc_layout.getNames());
        map.put("from", form_layout.getText());
        // While the hint still shows the placeholder 请选择, no type was chosen and 0 is sent;
        // otherwise the chosen code is sent.
        map.put("fileType", file_type_layout.getHint().equals("请选择") ? "0" : file_type_layout.getHint());
        map.put("title", title_layout.getText());
        map.put("outline", out_line_layout.getText());
        map.put("background", background_layout.getText());
        map.put("propose", propose_layout.getText());
        // Cleared first so that a retry after a failed submit does not send the same paths twice.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // Only entries with an empty id are new local files; those with an id are already
                // stored on the server and are skipped. For example, two images, one new and one
                // with an id, plus one new file give two paths.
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

        // The endpoint depends on the mode, and the call on whether new files exist: a plain post
        // with request id 1 when there are none, an upload carrying the paths otherwise.
        if (BaseApplication.isEditData == true) {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.memorandumApplyUpdate, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.memorandumApplyUpdate, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.memorandumApplyAdd, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.memorandumApplyAdd, map, mAlbumFiles);
            }
        }
        // The loading dialog and disabled button are undone only on failure paths: a code other
        // than 200, 103 or 219, onError, or cancelling the approver dialog. Success finishes the
        // activity instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Ids 0 and 1 share one handler; id 4 is the approver submission, which differs only
            // in clearing isDialog before finishing.
            case 0:
                response(response);
                break;
            case 1:
                response(response);
                break;
            case 4:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Another 219 replaces the node list and opens a fresh approver dialog.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is re-enabled only together with dismissing an existing loading
                    // dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }

    }

    /**
     * Handles replies to the memorandum submission. A 200 finishes with RESULT_OK, and a 219 means
     * the workflow needs approvers chosen. Any other code apart from 103 shows the message and
     * lets the user retry.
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
     * Turns the reply's data JSON into a workfolw object with Gson and returns its node list as
     * is.
     */
    protected List<workfolwID> parseList1(String data) {
        String result = data;
        workfolw holidaylistbeans = GsonTools.changeGsonToBean(result, workfolw.class);
        List<workfolwID> list = holidaylistbeans.getList();
        return list;
    }

    /**
     * The RecyclerView is taken from the dialog only after build().shown() and gets a new adapter
     * over node_list each time, so earlier approver choices are not carried over.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();
                    try {
                        // One JSON object per node row, at the row's index; a row without a chosen
                        // user sends an empty appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one row must have a user before sending. With three nodes and
                        // only the second chosen, all three rows are sent, two with empty ids.
                        // With none chosen, a toast shows and the dialog stays open.
                        boolean a = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                a = true;
                                break;
                            }
                        }
                        if (a) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", array);
                            // Request id 4 routes the reply to its own case in onResponse; the
                            // body is the JSON text, not a form map.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    // Cancelling closes both dialogs and re-enables submit so the memorandum can
                    // be sent again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1024 carries a list under ResultPickFILE that is added to the
        // attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileList);
        }
        // Image results are matched by request code 1 and result code 1004, and are used only when
        // an intent came back.
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList pathList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(pathList);
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any network failure undoes the submit lock so the user can retry.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resetting the static flag here covers any way of leaving the screen.
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once isDialog is false, back is swallowed. Back while isDialog is true clears the
        // edit flag before default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Picker events with no user name are ignored. The number tag routes the rest: 00 to cc,
        // 01 to the sender, and anything else is read as a row index in the approver adapter, so 2
        // fills the third node's user.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                cc_layout.setData(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            } else if (shareUserEvb.getNumber().equals("01")) {
                form_tv.setText(shareUserEvb.getUserName());
                form_tv.setHint(shareUserEvb.getUserId());
            } else {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again makes the list show the newly chosen user.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }
}
