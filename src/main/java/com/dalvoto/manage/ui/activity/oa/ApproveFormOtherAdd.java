/*
 * Screen for creating or editing an "other" approval form, made of a numeric value, a chosen
 * workflow, a reason text and attachments. initView fills the applicant details from SPUtils and,
 * when BaseApplication.isEditData is set, prefills the form from intent extras. submitFeedBack
 * validates the fields and uploads them to a save URL or an update URL. onResponse dispatches
 * replies by request id: 0 for the submit, 4 for the dynamic approver list and 5 for the workflow
 * types. A 219 reply opens an approver dialog whose rows are filled through ShareUserEvb events
 * and then posted as request 4.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.SelectApproveFormOtherBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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

public class ApproveFormOtherAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private List<DiaLogBean> list = new ArrayList<DiaLogBean>();
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView common_add_et;//申请事由
    private Button submit_btn;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private GridView images_gv;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImageView common_select_iv;
    private ImageView common_select_three_top_iv;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_top_right_tv;
    private ImageView common_select_three_center_iv;
    private TextView common_select_three_center_tv;
    private TextView common_select_three_center_right_tv;
    private ImageView common_select_three_bottom_iv;
    private TextView common_select_three_bottom_tv;
    private TextView common_select_three_bottom_right_tv;
    private LinearLayout common_select_three_ll;
    private TextView common_select_tv;
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private EditText rate_et;
    private EditText day_et;
    private TextView common_add_title_tv;
    private TextView required_tv;
    private ImageView common_add_left_iv;
    private EditText content_et;
    private Dialog mLoadingDialog;
    private TextView state_tv;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Approval nodes parsed from a 219 reply; they become the rows of the approver dialog.
     */
    private List<workfolwID> node_list;
    private String workId = "";
    private String ID = "";
    /**
     * In edit mode this holds the "ID" extra and is sent as "id" on submit; for a new form it
     * stays empty.
     */
    private String typeId = "";
    private String shareUserId = "";
    private String mNumericalValue = "";
    private String mTempWorkFlowName = "";
    private String mTempWorkFlowID = "";
    private String reason = "";
    /**
     * An empty string means the form has no stored attachments; initView and the delete case both
     * test for that.
     */
    private String attachId = "";
    private int opsion = 0;
    /**
     * Set to true whenever the approver dialog is built; when false, onKeyDown swallows the back
     * key.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Workflow types from a successful request 5.
     */
    private List<CountBean> List_CountBean;
    /**
     * These three values are read once, when the activity object is created, so a later change to
     * the stored token is not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    @BindView(R.id.value_layout)
    ItemGroup value_layout;
    @BindView(R.id.work_layout)
    TextViewItemGroup work_layout;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    /**
     * Its text holds the chosen workflow name and its hint holds the workflow ID, which
     * submitFeedBack reads back as tempWorkFlowID.
     */
    TextView work_tv;
    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;

    @Override
    protected void initView() {
        // The bound fields (value_layout, work_layout, file_edit_layout) are null until this call,
        // so it must come before any use of them below.
        ButterKnife.bind(this);
        // Registration lets the two getEventBus subscribers receive workflow and user choices;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        // The header shows the current date, the stored user name and the department; none of
        // these is sent on submit.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        work_layout.setItemOnClickListener(this);
        work_tv = work_layout.getTextView();

        common_add_left_iv = viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("申请原因");
        View addView2 = findViewById(R.id.infor_add_remark_lay);
        required_tv = addView2.findViewById(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入申请事由...");

        submit_btn = viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);


        // Edit mode is a global flag, so the flag alone decides whether the extras below are read;
        // onDestroy, onKeyDown and the back bar clear it again.
        if (BaseApplication.isEditData) {
            title_tv.setText("其他流程编辑");
            Intent intent = getIntent();
            // The record's "ID" extra becomes typeId, which tells the update request which form to
            // change.
            typeId = intent.getExtras().getString("ID");
            mNumericalValue = intent.getExtras().getString("mNumericalValue");
            reason = intent.getExtras().getString("reason");
            attachId = intent.getExtras().getString("attachId");
            value_layout.setText(mNumericalValue);
            if (reason != null) {
                common_add_et.setText(reason);
            }

            // Existing attachments are loaded into the file view only when an attach id was
            // passed; those items keep a non-empty id and are skipped on upload.
            if (!attachId.equals("")) {
                file_edit_layout.getAttachData(attachId);
            }

        } else {
            title_tv.setText("其他流程申请");
        }
    }

    /**
     * Sends request id 5 with the token in the URL query and null parameters; the reply fills
     * List_CountBean and enables work_layout.
     */
    public void getworkFlowdata() {
        netHelper.getOrPostRequest(5, getUrl(), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // On 200 the caller gets RESULT_OK, "update_list" is posted on EventBus for list
            // screens, and the screen closes.
            case 0://提交申请
                if (response.getCode() == 200) {//成功

                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {

                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    ApproveFormOtherAdd.this.startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog from submitFeedBack is dismissed and the button
                    // re-enabled, because the user still has to pick approvers before the flow can
                    // finish.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    // A 219 reply carries the approval nodes, which are parsed and shown in the
                    // approver dialog.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            // Request 4 is sent from the approver dialog, which already dismissed itself, so no
            // loading dialog is touched here; a second 219 reopens the dialog with the new nodes.
            case 4://动态指定审批人
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    ApproveFormOtherAdd.this.startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;


            case 5://选择工作流类型
                if (response.getCode() == 200) {//成功
                    // The cast is unchecked: parseList returns the list from CountBeanList as
                    // List<?>.
                    List_CountBean = (List<CountBean>) parseList(response.getData());
                    work_layout.setEnabled(true);

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    ApproveFormOtherAdd.this.startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // The dialog and button are reset only if a submit created the dialog; failures before any
        // submit just log.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);

        }
    }

    /**
     * Deserializes the reply JSON into a workfolw with GsonTools and returns its node list.
     */
    protected List<workfolwID> parseList1(String data) {

        workfolw beanList = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> roomBeanList = beanList.getList();

        return roomBeanList;
    }


    /**
     * Deserializes the reply JSON into a CountBeanList and returns its list untyped.
     */
    protected List<?> parseList(String data) {
        CountBeanList beanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
        List<?> roomBeanList = beanList.getList();
        return roomBeanList;
    }


    @Override
    protected int getLayoutId() {
        // The layout is shared with the turn-positive form, so the view ids used in initView come
        // from that layout.
        return R.layout.activity_approve_formturnpositive;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.delete_annex:

                // The stored attach id is handed to DeleteAnnexActivity; with none stored, a toast
                // is shown instead.
                if (!attachId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;

            case R.id.left_bar_ll:
                // Leaving through the back bar clears edit mode so the next opening starts as a
                // new form.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(ApproveFormOtherAdd.this);
                break;
            case R.id.work_layout:
                // The workflow picked there arrives through the
                // SelectApproveFormOtherBean.DataBean subscriber, which fills work_tv.
                startActivity(SelectApproveFormOtherActivity.class);
                break;

        }
    }

    /**
     * Opens the single-select user picker; NUMBER identifies the dialog row, and the ShareUserEvb
     * subscriber parses the returned number as an index into adapter.brands.
     */
    private void showSharePoint(String NUMBER) {
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);//是否多选
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    /**
     * Fields are checked in order (value, workflow, reason), and only the first empty one produces
     * a toast; nothing is sent until all three are filled.
     */
    private void submitFeedBack() {

        // The workflow ID lives in the hint, not the text, as set by the workflow subscriber.
        String tempWorkFlowID = work_tv.getHint().toString();
        String reason = common_add_et.getText().toString();
        if (!value_layout.getText().equals("")) {
            if (!work_tv.getText().equals("")) {
                if (!reason.equals("")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", typeId);
                    map.put("token", token);
                    map.put("numericalValue", value_layout.getText());
                    map.put("tempWorkFlowID", tempWorkFlowID);
                    map.put("reason", reason);
                    // Clearing first keeps paths from an earlier attempt out of a repeated submit.
                    mAlbumFiles.clear();
                    //只上传新添加的图片
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                            // An empty id marks an item added on this screen, and only those paths
                            // are uploaded; for example, one image loaded from the server plus one
                            // new image uploads only the new one's path.
                            if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                                mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                            }
                        }
                    }
                    //只上传新添加的文件
                    if (file_edit_layout.getFileMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                            if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                                mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                            }
                        }
                    }
                    // The same map goes to the update URL in edit mode or the save URL otherwise.
                    if (BaseApplication.isEditData) {
                        netHelper.upLoadImageToServer(HttpManager.updateFormOtherByID, map, mAlbumFiles);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.Save_FormOther, map, mAlbumFiles);
                    }

                    // The button is disabled so a second tap cannot submit twice; onResponse and
                    // onError re-enable it when they dismiss this dialog.
                    mLoadingDialog = new LoadingDialog(ApproveFormOtherAdd.this).setMessage("正在提交");
                    mLoadingDialog.show();
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("申请事由不能为空");
                }
            } else {
                UIUtils.showToast("请选择工作流");
            }
        } else {
            UIUtils.showToast("数值不能为空");
        }
    }

    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(ApproveFormOtherAdd.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", new ApprovePeopleDialog.onConfirmClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each adapter row becomes one object; a row with no chosen user is sent
                        // with appUserId as an empty string rather than omitted.
                        JSONArray array = new JSONArray();
                        try {
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                JSONObject object = new JSONObject();
                                object.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                                object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                                object.put("nodeName", adapter.brands.get(i).getNodeName());
                                object.put("nodeID", adapter.brands.get(i).getNodeID());
                                object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                                array.put(i, object);
                            }

                            // At least one row must have a user; for example, three rows with only
                            // the second filled pass, while three empty rows show the toast and
                            // send nothing.
                            boolean istrue = false;
                            for (int i = 0; i < adapter.brands.size(); i++) {
                                if (adapter.brands.get(i).getAppUserID() != null) {
                                    istrue = true;
                                    break;
                                }
                            }

                            if (istrue) {
                                JSONObject object = new JSONObject();
                                object.put("token", SPUtils.getString("token", ""));
                                object.put("workFlowIdList", array);
                                // The body is the token plus the full row array, sent as request
                                // 4, whose reply is handled in onResponse case 4.
                                netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                                approvePeopleDialog.dismiss();
                            } else {
                                UIUtils.showToast("请至少选择一个动态审批人");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .setOnCancelClickListener("取消", new ApprovePeopleDialog.onCancelClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (approvePeopleDialog != null) {
                            approvePeopleDialog.dismiss();
                        }
                    }
                })
                .build()
                .shown();
        isDialog = true;

        // The adapter is attached only after the dialog is built and shown, using node_list from
        // the latest 219 reply; it replaces any adapter from an earlier dialog.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Request 1024 with RESULT_OK passes the picked files, read from the "ResultPickFILE"
            // extra, to the file view.
            case 1024:
                if (resultCode == RESULT_OK) {
                    //在这里获取到传递过来的数据
                    ArrayList ResultPickFILE = data.getParcelableArrayListExtra("ResultPickFILE");
                    file_edit_layout.addFile(ResultPickFILE);
                }
                break;

        }
        // Image picks come back with result code 1004 and request 1; their "extra_result_items"
        // list replaces the file view's image adapter data.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        ArrayList imgBeenList = (ArrayList) data.getSerializableExtra("extra_result_items");
                        file_edit_layout.setImageAdapter(imgBeenList);

                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching this destroyed screen, and clearing edit mode keeps
        // the next opening from reading stale extras.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    //返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key is reported as not handled; otherwise edit mode is
        // cleared and the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public String getUrl() {
        // The token is appended as a query parameter; request 5 sends no body parameters.
        return HttpManager.get_formothertype + "?token=" + token;
    }


    @Subscribe
    public void getEventBus(SelectApproveFormOtherBean.DataBean otherBeanList) {
        // The display text goes to the text and the value goes to the hint, which submitFeedBack
        // sends as tempWorkFlowID.
        work_tv.setText(otherBeanList.getText());
        work_tv.setHint(otherBeanList.getValue());
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // A reply without a user name is ignored; otherwise the number is parsed as the row index,
        // and that row gets the user id and name.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());

            // Setting the adapter again redraws the rows so the newly chosen user is shown.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    protected String getParameter() {
        return null;
    }

}
