/*
 * Lets the user file or edit a seal-engraving request: a seal type picked from a server list,
 * initial or repeat engraving with a count, seal details, a remark and attachments. When the
 * shared BaseApplication.isEditData flag is set, initView fills the form from a detail record in
 * the intent. submitSealData validates and uploads the form. onResponse then closes the screen,
 * sends the user to login, or on code 219 opens a dialog for naming approvers, whose picks arrive
 * over EventBus and are posted as request 4. engraveState, isDialog and the loading dialog carry
 * state between these handlers.
 */
package com.dalvoto.manage.ui.activity.oa.seal;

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
import android.widget.ImageView;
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
import com.dalvoto.manage.model.bean.OA.seal.SignetEngraveDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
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

/*
* 印章刻制
* */
public class SaveFormSignetEngraveActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * These views are filled by the generated binder and stay null until ButterKnife.bind runs in
     * initView.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.seal_type_tv)
    TextView seal_type_tv;
    @BindView(R.id.initial_ll)
    LinearLayout initial_ll;
    @BindView(R.id.reproduce_ll)
    LinearLayout reproduce_ll;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    /**
     * Repeat-engraving count; it is editable and sent only while engraveState is "1".
     */
    @BindView(R.id.frequency_et)
    EditText frequency_et;
    @BindView(R.id.seal_content_et)
    EditText seal_content_et;
    @BindView(R.id.seal_shape_et)
    EditText seal_shape_et;
    @BindView(R.id.seal_font_et)
    EditText seal_font_et;
    @BindView(R.id.seal_material_et)
    EditText seal_material_et;
    @BindView(R.id.seal_width_et)
    EditText seal_width_et;
    @BindView(R.id.seal_length_et)
    EditText seal_length_et;

    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    /**
     * Bound to work_feedback_submit_btn. It is disabled while a submission is pending and enabled
     * again on failure or cancel.
     */
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    /**
     * Holds picked images and files, including, in edit mode, ones already stored on the server.
     * submitSealData uploads only entries without an ID.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Workflow nodes from a code-219 reply, listed in the approver dialog.
     */
    private List<workfolwID> node_list;
    /**
     * Set to false only after a successful approver post (request 4), which makes onKeyDown ignore
     * the back key while the screen finishes.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private RecyclerView rvRecyclerView;
    /**
     * Adapter for the approver list. Its brands list is read on confirm and updated by
     * getEventBus, so it exists only after showProcessDialog has run.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Record being edited. It is set only in edit mode and read again on submit for its ID and by
     * the delete-attachment case.
     */
    private SignetEngraveDetailBean.ListBean sealEditData;
    private String ID = "";
    private String engraveState = "";       //0-初刻，1-复刻
    /**
     * Paths of files to upload, rebuilt on every submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * These values are read once, when the activity is constructed. The approver post reads the
     * token from SPUtils again instead of using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    /**
     * Loading dialog shown during submission. Its being non-null is also the sign that the submit
     * button must be enabled again after a failure.
     */
    private Dialog mLoadingDialog;
    private BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_form_signet_engrave;
    }

    @Override
    protected void initView() {
        // Binding comes first because every line below uses the bound views. Registering with
        // EventBus lets getEventBus receive approver picks, and onDestroy undoes it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        left_bar_ll.setOnClickListener(this);
        seal_type_tv.setOnClickListener(this);

        // Date, name and department are for display only; none of them is put in the submit map.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        initial_ll.setOnClickListener(this);
        reproduce_ll.setOnClickListener(this);

        // The default is initial engraving: the first icon is selected and tinted, the second is
        // plain, and the count field is not focusable.
        imageView1.setImageResource(R.mipmap.select_after_icon);
        imageView1.setColorFilter(getResources().getColor(R.color.small_icon_color));
        imageView2.setImageResource(R.mipmap.select_pre_icon);
        imageView2.setColorFilter(getResources().getColor(R.color.transparent));
        engraveState = "0";
        frequency_et.setOnClickListener(this);
        // The field is not focusable so that a tap reaches onClick, which switches to repeat mode
        // before the field takes input.
        frequency_et.setFocusable(false);
        frequency_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the count. A value above 100, such as 150, is replaced by "99" and the
                // cursor is placed after its two digits, while 100 and below stay as typed.
                // Replacing the text runs this watcher again with "99", which passes the check.
                if (!frequency_et.getText().toString().trim().equals("")) {
                    if (Integer.parseInt(s.toString()) > 100) {
                        frequency_et.setText("99");
                        frequency_et.invalidate();
                        frequency_et.setSelection(2);
                    }
                }
            }
        });
        UIUtils.addTextChanged(seal_width_et);
        UIUtils.addTextChanged(seal_length_et);
        common_add_title_tv.setText("备注");
        common_add_et.setHint("请输入备注...");
        submit_btn.setOnClickListener(this);

        // isEditData is set by whoever starts this screen, and the intent must then carry a
        // "sealEditData" record.
        if (BaseApplication.isEditData) {
            title_tv.setText("印章刻制申请编辑");
            sealEditData = (SignetEngraveDetailBean.ListBean) getIntent().getSerializableExtra("sealEditData");
            seal_type_tv.setText(sealEditData.getSignetTypeName());
            // The hint holds the type ID while the text shows its name; submitSealData sends the
            // hint as signetTypeID.
            seal_type_tv.setHint(sealEditData.getSignetTypeID());
            // Restores the initial or repeat choice. Any value other than "0" counts as repeat and
            // loads the saved count into the field.
            if (sealEditData.getEngraveState().equals("0")) {
                imageView1.setImageResource(R.mipmap.select_after_icon);
                imageView1.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView2.setImageResource(R.mipmap.select_pre_icon);
                imageView2.setColorFilter(getResources().getColor(R.color.transparent));
                engraveState = "0";
                frequency_et.setFocusable(false);
            } else {
                imageView1.setImageResource(R.mipmap.select_pre_icon);
                imageView1.setColorFilter(getResources().getColor(R.color.transparent));
                imageView2.setImageResource(R.mipmap.select_after_icon);
                imageView2.setColorFilter(getResources().getColor(R.color.small_icon_color));
                engraveState = "1";
                frequency_et.setText(sealEditData.getTimes());
                frequency_et.setFocusable(true);              //可获得焦点
                frequency_et.setFocusableInTouchMode(true);   //可触摸
                frequency_et.requestFocus();                  //请求焦点
                frequency_et.findFocus();                     //获取焦点
            }
            seal_content_et.setText(sealEditData.getSignetContent());
            seal_shape_et.setText(sealEditData.getSignetShape());
            seal_font_et.setText(sealEditData.getSignetFont());
            seal_material_et.setText(sealEditData.getSignetMaterial());
            seal_length_et.setText(sealEditData.getSignetLength());
            seal_width_et.setText(sealEditData.getSignetWidth());
            common_add_et.setText(sealEditData.getRemark());
            // A non-empty attachment ID makes the file view load the attachments already stored
            // for this record.
            if (!sealEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(sealEditData.getAttachId());
            }
        } else {
            title_tv.setText("印章刻制申请");
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the shared flag on leaving keeps the next opening of this screen out of
                // edit mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.seal_type_tv:
                // Request id 2 sends the seal-type list reply to its own case in onResponse.
                netHelper.getOrPostRequest(2, getSignetType(), getParameter(), null);
                break;
            case R.id.initial_ll:
                imageView1.setImageResource(R.mipmap.select_after_icon);
                imageView1.setColorFilter(getResources().getColor(R.color.small_icon_color));
                imageView2.setImageResource(R.mipmap.select_pre_icon);
                imageView2.setColorFilter(getResources().getColor(R.color.transparent));
                engraveState = "0";
                // Switching back to initial engraving empties the count; submit sends "0" in that
                // mode regardless.
                frequency_et.setFocusable(false);
                frequency_et.setText("");
                break;
            case R.id.reproduce_ll:
                imageView1.setImageResource(R.mipmap.select_pre_icon);
                imageView1.setColorFilter(getResources().getColor(R.color.transparent));
                imageView2.setImageResource(R.mipmap.select_after_icon);
                imageView2.setColorFilter(getResources().getColor(R.color.small_icon_color));
                engraveState = "1";
                frequency_et.setFocusable(true);
                frequency_et.setFocusableInTouchMode(true);
                frequency_et.requestFocus();
                frequency_et.findFocus();
                break;
            case R.id.frequency_et:
                // A tap on the count field in initial mode switches to repeat mode. In repeat mode
                // the field is already focusable and takes the tap as normal input.
                if (engraveState.equals("0")) {
                    imageView1.setImageResource(R.mipmap.select_pre_icon);
                    imageView1.setColorFilter(getResources().getColor(R.color.transparent));
                    imageView2.setImageResource(R.mipmap.select_after_icon);
                    imageView2.setColorFilter(getResources().getColor(R.color.small_icon_color));
                    engraveState = "1";
                    frequency_et.setFocusable(true);
                    frequency_et.setFocusableInTouchMode(true);
                    frequency_et.requestFocus();
                    frequency_et.findFocus();
                }
                break;
            case R.id.work_feedback_submit_btn:
                submitSealData();
                break;
            case R.id.delete_annex:
                // Opens DeleteAnnexActivity for the edited record's attachments. This needs
                // sealEditData, which is set only in edit mode.
                if (!sealEditData.getAttachId().equals("")) {
                    bundle = new Bundle();
                    bundle.putString("attachId", sealEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else UIUtils.showToast("没有可删除的附件");
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        // Only the file-picker row is handled here; onActivityResult reads picked files under
        // request code 1024.
        if (v.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(SaveFormSignetEngraveActivity.this);
        }
    }

    //提交印章刻制申请
    private void submitSealData() {
        // The checks run in form order and stop at the first empty field with a toast. The count
        // is required only in repeat mode, and the remark is optional.
        if (seal_type_tv.getText().toString().equals("")) {
            UIUtils.showToast("请选择印章类型");
            return;
        }
        if (engraveState.equals("1") && frequency_et.getText().toString().equals("")) {
            UIUtils.showToast("复刻次数不能为空");
            return;
        }
        if (seal_content_et.getText().toString().equals("")) {
            UIUtils.showToast("印章内容不能为空");
            return;
        }
        if (seal_shape_et.getText().toString().equals("")) {
            UIUtils.showToast("印章形状不能为空");
            return;
        }
        if (seal_font_et.getText().toString().equals("")) {
            UIUtils.showToast("印章字体不能为空");
            return;
        }
        if (seal_material_et.getText().toString().equals("")) {
            UIUtils.showToast("印章材料不能为空");
            return;
        }
        if (seal_length_et.getText().toString().equals("")) {
            UIUtils.showToast("印章长度不能为空");
            return;
        }
        if (seal_width_et.getText().toString().equals("")) {
            UIUtils.showToast("印章宽度不能为空");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // Edit mode sends the record's ID and uploads to the update URL; a new request sends an
        // empty id.
        map.put("id", BaseApplication.isEditData ? sealEditData.getID() : "");
        map.put("signetTypeID", seal_type_tv.getHint().toString());
        map.put("engraveState", engraveState);
        // Initial engraving always sends a count of "0", whatever the field holds.
        map.put("times", engraveState.equals("1") ? frequency_et.getText().toString() : "0");
        map.put("signetContent", seal_content_et.getText().toString());
        map.put("signetShape", seal_shape_et.getText().toString());
        map.put("signetFont", seal_font_et.getText().toString());
        map.put("signetMaterial", seal_material_et.getText().toString());
        map.put("signetLength", seal_length_et.getText().toString());
        map.put("signetWidth", seal_width_et.getText().toString());
        // An empty remark is sent as a single space rather than an empty string.
        map.put("remark", common_add_et.getText().toString().equals("") ? " " : common_add_et.getText().toString());

        // 只上传新添加的附件，重新提交时不重复累积
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                // An empty ID marks an attachment added on this device; entries with an ID are
                // already stored on the server.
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
        // The upload reply comes back through onResponse, whose success and failure cases close or
        // undo the loading state set below.
        if (BaseApplication.isEditData) {
            netHelper.upLoadImageToServer(HttpManager.updateSignetEngrave, map, mAlbumFiles);
        } else {
            netHelper.upLoadImageToServer(HttpManager.saveFormSignetEngrave, map, mAlbumFiles);
        }
        // The dialog is shown and the button disabled after the upload starts, so the request
        // cannot be sent twice while it is pending.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * The seal-type URL already carries the token as a query parameter, so the request gets no
     * extra parameters.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Parses a reply into CountBeanList and returns its list, which supplies the choices for the
     * seal-type dialog.
     */
    protected List<?> parseList(String data) {
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getList();
    }

    /**
     * seal_type_tv is the dialog's target view. submitSealData reads its text for the required
     * check and its hint as the type ID.
     */
    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), seal_type_tv);
    }

    /**
     * Appends the stored token as a query parameter, giving the seal-type path followed by
     * "?token=" and the token.
     */
    public String getSignetType() {
        return HttpManager.getSignetType + "?token=" + token;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request id 2 is the seal-type list; ids 0 and 4 share the submit handling below.
        switch (id) {
            case 2:
                if (response.getCode() == 200) {
                    showSelect(parseList(response.getData()));
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else UIUtils.showToast(response.getDes());
                break;
            case 0:
            case 4:
                // Case 0 handles the submit result, and case 4 the same way, except that success
                // also clears isDialog. Success posts "update_list" over EventBus and closes the
                // screen. Unlisted codes dismiss the loading dialog and re-enable submit.
                if (response.getCode() == 200) {
                    if (id == 4) {
                        isDialog = false;
                    }
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Code 219 returns workflow nodes that need an approver. The loading dialog
                    // stays up and the button stays disabled until the approver dialog is
                    // confirmed or cancelled.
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
        }
    }

    /**
     * Parses a code-219 reply into workfolw and returns its workflow nodes.
     */
    protected List<workfolwID> parseList1(String data) {
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // This runs for a network failure on any request. Submit is enabled again whenever a
        // loading dialog has ever been created.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and clears the edit flag so that neither outlives this screen.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After a successful approver post isDialog is false, and the back key is reported as
            // unhandled without calling the base handler. Otherwise back clears the edit flag and
            // proceeds to the base handling.
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Files picked from the file row come back here as a parcelable list, which is added to
        // the file view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<FileInfoBean> pickFILEData = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickFILEData);
        }
        // Images chosen in the picker come back under this request and result pair and are handed
        // to the file view.
        if (resultCode == 0x3ec && requestCode == 0x1) {
            if (data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);
            }
        }
    }

    //选择部门人员弹框
    private void showProcessDialog() {
        // Confirm builds one JSON entry per node, with an empty appUserId for nodes left without a
        // choice. It posts them as request 4 only if at least one node has an approver. With three
        // nodes and one picked, all three are sent and the dialog closes. With none picked, a
        // toast asks for one and the dialog stays open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", (v) -> {
                    JSONArray workFlowIdList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject workFlowIds = new JSONObject();
                            workFlowIds.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            workFlowIds.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            workFlowIds.put("nodeName", adapter.brands.get(i).getNodeName());
                            workFlowIds.put("nodeID", adapter.brands.get(i).getNodeID());
                            workFlowIds.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workFlowIdList.put(i, workFlowIds);
                        }
                        boolean statu = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                statu = true;
                                break;
                            }
                        }
                        if (statu) {
                            JSONObject jn_1 = new JSONObject();
                            jn_1.put("token", SPUtils.getString("token", ""));
                            jn_1.put("workFlowIdList", workFlowIdList);
                            netHelper.postRequest(4, HttpManager.addappuser, jn_1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else UIUtils.showToast("请至少选择一个动态审批人");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", (v) -> {
                    // Cancelling abandons the submission: both dialogs close and the submit button
                    // works again.
                    if (approvePeopleDialog != null) approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // The adapter is created after the dialog is built, so the confirm handler and getEventBus
        // see it only once this method has run.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(SaveFormSignetEngraveActivity.this));
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Events without a user name are ignored. Otherwise the event's number is parsed as a row
        // index into adapter.brands, the chosen user's ID and name are written to that node, and
        // the adapter is set again to redraw the list.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(SaveFormSignetEngraveActivity.this));
        }
    }
}
