/*
 * Screen for filing a new leader leave request or editing an existing one. It collects the start
 * and end times, a day count, a leave type, a reason, attachments and an optional external
 * workflow, then uploads the form. Whether it adds or edits is decided by the static flag
 * BaseApplication.isEditData, which is set elsewhere and cleared here when the screen goes back or
 * is destroyed. Server replies come back through onResponse, keyed by request id: 2 for leave
 * types, 5 for workflows, 0 for the submission and 4 for the approver assignment. A reply code of
 * 219 opens a dialog for choosing an approver per workflow node, and the choice is delivered back
 * through the EventBus subscriber getEventBus.
 */
package com.dalvoto.manage.ui.activity.oa;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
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
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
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
 * Handles its own view clicks and item clicks from TextViewItemGroup. Its network traffic goes
 * through netHelper, and the results return through the onResponse and onError overrides.
 */
public class ApproveFormLeaderLeaveAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    private List<DiaLogBean> list = new ArrayList<>();
    private EditText day_et;
    private EditText content_et;
    private EditText rate_et;
    private Button submit_btn;
    private TextView state_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private TextView time_tv;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;
    private GridView images_gv;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private TextView common_select_three_top_right_tv;
    private TextView common_select_three_center_right_tv;
    private TextView common_select_three_bottom_right_tv;
    private TextView common_select_three_bottom_tv;
    private String workId = "";
    private String ID = "";
    /**
     * ID of the record being edited, taken from the "ID" extra. It is sent as "id" on submit, and
     * stays empty when adding a new request.
     */
    private String typeId = "";
    private String shareUserId = "";
    private String createTime = "";
    private String empName = "";
    private String deptName = "";
    TextView workflow_tv;
    private String holidayRuleName = "";
    private String holidayRuleID = "";
    private String startTime = "";
    private String endTime = "";
    private String leaveTimeLen = "";
    private String reason = "";
    private String attachId = "";
    /**
     * Decides what the back key does in onKeyDown. It is set to true when the approver dialog
     * opens, and set to false after a successful approver assignment (id 4), just before the
     * screen finishes.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    /**
     * Workflow nodes parsed from a 219 reply. showProcessDialog hands them to the approver list
     * adapter.
     */
    private List<workfolwID> node_list;
    /**
     * These three are read from SPUtils once, when the activity object is built, so a later change
     * to the stored values is not seen by this instance.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private TextView common_add_et;
    private TextView common_select_three_top_tv;
    private TextView common_select_three_center_tv;
    private ImageView common_select_three_top_iv;
    private ImageView common_select_three_center_iv;
    private ImageView common_select_three_bottom_iv;
    private LinearLayout common_select_three_ll;
    private LinearLayout common_select_ll;
    private TextView required_tv;
    private TextView required_tv2;
    private TextView required_tv3;
    private ImageView common_add_left_iv;
    private TextView common_add_title_tv;
    private TextView holiday_required_tv;
    private Dialog mLoadingDialog;
    /**
     * Workflow options loaded by request 5 in getworkFlowdata. The workflow picker stays
     * unavailable while this is null or empty.
     */
    private List<CountBean> List_CountBean;

    /**
     * 附件
     **/
    FileEditView file_edit_layout;
    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        file_edit_layout = viewHelper.getView(R.id.file_edit_layout);
        workflow_tv = viewHelper.getView(R.id.workflow_tv);
        // Registration is needed for getEventBus to receive ShareUserEvb events. onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        TextView tv_title = (TextView) viewHelper.getView(R.id.title_tv);

        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        workflow_tv.setOnClickListener(this);

        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);

        day_et = (EditText) viewHelper.getView(R.id.day_et);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // Removes a TextWatcher kept in the view's tag, if there is one, so the same field never
        // ends up with two watchers.
        if (day_et.getTag() instanceof TextWatcher) {
            day_et.removeTextChangedListener(((TextWatcher) day_et.getTag()));
        }
        TextWatcher mTextWacher = (new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the decimal point. For "1.255", 5 − 1 − 1 = 3 >
                // 2, so the text is cut to subSequence(0, 4) = "1.25". That setText fires this
                // method again, but then 4 − 1 − 1 = 2 and nothing more happens.
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    CharSequence subSequence = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    day_et.setText(subSequence);
                    // Puts the cursor back at the end, because setText would otherwise move it to
                    // the start.
                    day_et.setSelection(subSequence.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        day_et.addTextChangedListener(mTextWacher);
/*
*  请假开始时间
* */
        common_select_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_ll);
        // The shared select layout has a single-row and a three-row variant. Only the three-row
        // one is shown, and it holds start time, end time and leave type.
        common_select_ll.setVisibility(View.GONE);
        common_select_three_ll = (LinearLayout) findViewById(R.id.common_select_time).findViewById(R.id.common_select_three_ll);
        common_select_three_ll.setVisibility(View.VISIBLE);
        common_select_three_top_iv = (ImageView) viewHelper.getView(R.id.common_select_three_top_iv);
        common_select_three_top_iv.setImageResource(R.mipmap.start_time_icon);
        common_select_three_top_tv = (TextView) viewHelper.getView(R.id.common_select_three_top_tv);
        common_select_three_top_tv.setText("开始时间");
        required_tv = (TextView) viewHelper.getView(R.id.required_tv);
        required_tv.setVisibility(View.VISIBLE);
        common_select_three_top_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_top_right_tv);
        common_select_three_top_right_tv.setHint("请选择");
        common_select_three_top_right_tv.setOnClickListener(this);
/*
*  请假结束时间
* */
        common_select_three_center_iv = (ImageView) viewHelper.getView(R.id.common_select_three_center_iv);
        common_select_three_center_iv.setImageResource(R.mipmap.end_time_icon);
        common_select_three_center_tv = (TextView) viewHelper.getView(R.id.common_select_three_center_tv);
        common_select_three_center_tv.setText("结束时间");
        required_tv2 = (TextView) viewHelper.getView(R.id.required_tv2);
        required_tv2.setVisibility(View.VISIBLE);
        common_select_three_center_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_center_right_tv);
        common_select_three_center_right_tv.setHint("请选择");
        common_select_three_center_right_tv.setOnClickListener(this);
/*
*  请假类型
* */
        common_select_three_bottom_iv = (ImageView) viewHelper.getView(R.id.common_select_three_bottom_iv);
        common_select_three_bottom_iv.setImageResource(R.mipmap.share_point_icon);
        common_select_three_bottom_tv = (TextView) viewHelper.getView(R.id.common_select_three_bottom_tv);
        common_select_three_bottom_tv.setText("请假类型");
        required_tv3 = (TextView) viewHelper.getView(R.id.required_tv3);
        required_tv3.setVisibility(View.VISIBLE);
        common_select_three_bottom_right_tv = (TextView) viewHelper.getView(R.id.common_select_three_bottom_right_tv);
        common_select_three_bottom_right_tv.setHint("请选择");
        common_select_three_bottom_right_tv.setOnClickListener(this);
/*
*  请假原因
* */
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("请假原因");
        holiday_required_tv = (TextView) findViewById(R.id.infor_add_remark_lay).findViewById(R.id.required_tv);
        holiday_required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);
        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入请假原因...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        // Edit mode fills the form from the intent extras that the calling screen supplied.
        if(BaseApplication.isEditData){
            tv_title.setText("领导请假编辑");
            Intent intent=getIntent();
            typeId = intent.getExtras().getString("ID");
            holidayRuleID = intent.getExtras().getString("holidayRuleID");
            holidayRuleName = intent.getExtras().getString("holidayRuleName");
            startTime = intent.getExtras().getString("startTime");
            endTime = intent.getExtras().getString("endTime");
            leaveTimeLen = intent.getExtras().getString("leaveTimeLen");
            reason = intent.getExtras().getString("reason");
            attachId = intent.getExtras().getString("attachId");

            common_select_three_bottom_right_tv.setText(holidayRuleName);
            // The leave type keeps its display name as the text and its ID as the hint.
            // submitFeedBack sends the hint as holidayRuleID.
            common_select_three_bottom_right_tv.setHint(holidayRuleID);
            common_select_three_top_right_tv.setText(startTime);
            common_select_three_center_right_tv.setText(endTime);
            day_et.setText(leaveTimeLen);
            common_add_et.setText(reason);
            // A non-empty attachId makes the attachment view load the files already attached, so
            // they show up next to any new ones.
            if(!attachId.equals("")){
                file_edit_layout.getAttachData(attachId);
            }
        }else{
            tv_title.setText("领导请假申请");
        }
        // Loads the external workflow options ahead of time, so the picker opened from workflow_tv
        // can show them without waiting.
        getworkFlowdata();
    }

    /**
     * 获取外加工作流的数据
     **/
    public void getworkFlowdata() {
        // Request id 5. The token travels in the URL query, and getParameter returns null.
        netHelper.getOrPostRequest(5, getWorkFlowUrl(), getParameter(), null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_form_leader_leave_add;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the edit flag so the next time this screen opens, it starts in add mode
                // unless the caller sets the flag again.
                if(BaseApplication.isEditData){
                    BaseApplication.isEditData=false;
                }
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitFeedBack();
                break;
            case R.id.common_select_three_bottom_right_tv:
                // Fetches leave types every time the field is tapped (request id 2). The dialog
                // opens only when the case 2 reply contains entries.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case R.id.common_select_three_center_right_tv:
                UIUtils.showDateTimeSelect(ApproveFormLeaderLeaveAdd.this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv:
                UIUtils.showDateTimeSelect(ApproveFormLeaderLeaveAdd.this, common_select_three_top_right_tv);
                break;
            case R.id.workflow_tv:
                KeyboardUtils.hideKeyboard(this);
                // Picking a workflow puts its display text into workflow_tv and its value into the
                // hint. submitFeedBack sends the hint as tempWorkFlowID.
                if (List_CountBean != null && List_CountBean.size() != 0) {
                    OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            workflow_tv.setText(List_CountBean.get(options1).getText());
                            workflow_tv.setHint(List_CountBean.get(options1).getValue());
                        }
                    }).setCancelText("取消")
                            .setSubmitText("确定")
                            .setTitleText("")
                            .build();
                    // The picker gets one display string per option, in list order, so options1 is
                    // also the index into List_CountBean.
                    List<String> options1Items = new ArrayList<>();
                    for (int i = 0; i < List_CountBean.size(); i++) {
                        options1Items.add(List_CountBean.get(i).getText());
                    }
                    pickerView.setPicker(options1Items);
                    pickerView.show();

                } else {
                    UIUtils.showToast("无外置工作流可供选择");
                }

                break;
            case R.id.delete_annex:
                // Opens the attachment deletion screen, but only when the record already has an
                // attachId.
                if(!attachId.equals("")){
                    Bundle bundle=new Bundle();
                    bundle.putString("attachId",attachId);
                    startActivity(DeleteAnnexActivity.class,bundle);
                }else{
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }


    @Override
    public void onItemClick(View v) {
        if (v.getId() == R.id.file_select_layout) {
            // Starts the file picker. Its result comes back in onActivityResult under request code
            // 1024.
            FileUtils.pickFile(this);
        }
    }

    /**
     * 指定分享人
     **/
    private void showSharePoint(String NUMBER) {
        // The bundle asks for a single choice among users of every role. NUMBER is passed along
        // with it, and getEventBus treats the number it receives as an index into adapter.brands.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");
        bundle.putString("NUMBER", NUMBER);
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    /**
     * 提交
     **/
    private void submitFeedBack() {
        // Fields are checked in this order: start time, end time, end not before start, day count,
        // leave type, reason. The first one that fails shows its own toast, and nothing is sent.
        String startTime = common_select_three_top_right_tv.getText().toString();
        String endTime = common_select_three_center_right_tv.getText().toString();
        String NumberDays = day_et.getText().toString();
        // The hint, not the text, is read here. While it still shows the placeholder "请选择", the
        // type check below rejects it.
        String leaveType = common_select_three_bottom_right_tv.getHint().toString();
        String content = common_add_et.getText().toString();
        try {
            if (!startTime.equals("")) {
                if (!endTime.equals("")) {
                    // comparetocurteTime returns a string, and only the exact value "true" lets
                    // the form go on. If it throws ParseException, the catch below prints a stack
                    // trace and shows no toast.
                    if (UIUtils.comparetocurteTime(startTime, endTime).equals("true")) {
                        if (!NumberDays.equals("")) {
                            if (!leaveType.equals("") && !leaveType.equals("请选择")) {
                                if (!content.equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("id", typeId);
                                    map.put("token", SPUtils.getString("token", ""));
                                    // tempWorkFlowID is the value stored in the hint by the
                                    // workflow picker.
                                    map.put("tempWorkFlowID", workflow_tv.getHint().toString());
                                    map.put("leaveTimeLen", NumberDays);
                                    map.put("startTime", startTime);
                                    map.put("endTime", endTime);
                                    map.put("holidayRuleID", leaveType);
                                    map.put("reason", content);
                                    // The list is rebuilt on every submit, so files from an
                                    // earlier attempt that failed are not counted twice.
                                    mAlbumFiles.clear();
                                    if (file_edit_layout.getImgMsgList().size() > 0) {
                                        for (int z = 0; z < file_edit_layout.getImgMsgList().size(); z++) {
                                            // Only images and files with an empty id get uploaded,
                                            // which means entries loaded with a server id in edit
                                            // mode are skipped. For example, two existing files
                                            // plus one newly picked image gives one path to
                                            // upload.
                                            if (((FileMsg) file_edit_layout.getImgMsgList().get(z)).getId().equals("")) {
                                                mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(z)).getFilePath());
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
                                    // Edit mode sends the form to the update endpoint, and add
                                    // mode sends it to the save endpoint. Both carry the same map
                                    // and file list.
                                    if (BaseApplication.isEditData) {
                                        netHelper.upLoadImageToServer(HttpManager.updateFormLeaderLeaveByID, map, mAlbumFiles);
                                    } else {
                                        netHelper.upLoadImageToServer(HttpManager.saveFormLeaderLeave, map, mAlbumFiles);
                                    }
                                    // The button stays disabled until onError, a response other than
                                    // 200, 103 or 219 under id 0, or a cancel of the approver dialog
                                    // turns it back on.
                                    mLoadingDialog = new LoadingDialog(this)
                                            .setMessage("正在提交");
                                    mLoadingDialog.show();
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("请假原因不能为空");
                                }
                            } else {
                                UIUtils.showToast("请选择请假类型");
                            }
                        } else {
                            UIUtils.showToast("请假天数不能为空");
                        }
                    } else {
                        UIUtils.showToast("结束时间不能小于开始时间");
                    }
                } else {
                    UIUtils.showToast("请选择结束时间");
                }
            } else {
                UIUtils.showToast("请选择开始时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出列表选择框
     **/
    public void showSelect(List<?> list) {
        // The selection dialog writes into the leave type field, where submitFeedBack later reads
        // the hint back as the type ID.
        UIUtils.showSelectDialog(this, getDiaLog(list), common_select_three_bottom_right_tv);
    }

    /**
     * 构造DialogBean
     */
    private List<DiaLogBean> getDiaLog(List<?> List) {
        // Converts each CountBean into a DiaLogBean: key from getValue, value from getText, and
        // count copied over. The order is kept. An empty list gives an empty result.
        List<DiaLogBean> beanList = new ArrayList<>();
        for (int i = 0; i < List.size(); i++) {
            CountBean countBean = (CountBean) List.get(i);
            DiaLogBean dialogBean = new DiaLogBean();
            if (i == List.size()) {
                dialogBean.setKey("");
            } else {
                dialogBean.setKey("" + countBean.getValue());
            }
            dialogBean.setValue(countBean.getText());
            dialogBean.setCount(countBean.getCount());
            beanList.add(dialogBean);
        }
        return beanList;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Each case below treats code 103 the same way: show the message, close every activity
        // through ActivityCollector, and open LoginActivity.
        super.onResponse(response, id);
        switch (id) {
            case 0://新增请假
                // A successful submission posts "update_list" on the EventBus so that subscribed
                // list screens reload, and then closes this screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Code 219 means the server wants approvers for the workflow nodes. The
                    // loading dialog stays up and submit stays disabled until the approver dialog
                    // is confirmed or cancelled.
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
            case 2://请假类型查询

                if (response.getCode() == 200) {
                    // The leave type picker opens only when at least one type comes back.
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 4:
                if (response.getCode() == 200) {
                    // Sets the flag before finishing. While it is false, onKeyDown refuses the
                    // back key.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    // Another 219 reply after an approver assignment opens a new approver dialog
                    // with the freshly parsed nodes.
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5://获取请假外置工作流
                if (response.getCode() == 200) {
                    // parseList returns CountBean items parsed from CountBeanList, so this
                    // unchecked cast matches what it builds.
                    List_CountBean = (List<CountBean>) parseList(response.getData());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            default:
                break;
        }
    }

    private void showProcessDialog() {
        // Confirm builds one JSON object per node in the adapter, with appUserId, workFlowId,
        // nodeName, nodeID and applyFormId, and posts them all under request id 4.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")                         //设置标题
                .setMessage("")                 //设置内容
                .setOnConfirmClickListener("确认", v -> {//监听事件
                    JSONArray JSONArray_workFlowIdList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject JsonArray = new JSONObject();
                            String UserID = "";
                            // A node with no chosen user is still sent, with appUserId set to an
                            // empty string.
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                UserID = adapter.brands.get(i).getAppUserID();
                            }
                            JsonArray.put("appUserId", UserID);
                            JsonArray.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            JsonArray.put("nodeName", adapter.brands.get(i).getNodeName());
                            JsonArray.put("nodeID", adapter.brands.get(i).getNodeID());
                            JsonArray.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            JSONArray_workFlowIdList.put(i, JsonArray);
                        }
                        // The request goes out only when at least one node has a user. For
                        // example, three nodes with one chosen user is enough.
                        boolean fillIn = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                fillIn = true;
                                break;
                            }
                        }
                        if (fillIn) {
                            JSONObject jsonParam = new JSONObject();
                            jsonParam.put("token", SPUtils.getString("token", ""));
                            jsonParam.put("workFlowIdList", JSONArray_workFlowIdList);
                            // The body is a JSON string with token and workFlowIdList. The reply
                            // is handled in case 4 of onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, jsonParam.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                })     //设置确认按钮
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    // Cancelling gives up the pending submission: the loading dialog closes and
                    // submit is enabled again so the user can send the form again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })                      //设置取消按钮
                .build()
                .shown();
        // Marks the approver dialog as open, so that onKeyDown hands the back key to the default
        // handling.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        // The adapter is created only after the dialog is shown, because its RecyclerView comes
        // from the dialog. getEventBus and the confirm listener both read adapter.brands.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1024 with RESULT_OK carries the list of picked files under
        // "ResultPickFILE".
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList result = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(result);
        }
        // Result code 1004 with request code 1 carries picked local images under
        // "extra_result_items". A null intent is ignored.
        if (resultCode == 1004) {
            //选择本地照片
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                }
            }
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A network failure on any request ends the pending submit state: the loading dialog
        // closes and submit is enabled again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    protected List<workfolwID> parseList1(String message) {
        // Parses a 219 reply body into a workfolw object and returns its node list.
        workfolw pageEntity = GsonTools.changeGsonToBean(message, workfolw.class);
        return pageEntity.getList();
    }

    protected List<?> parseList(String message) {
        // Parses a reply body into a CountBeanList. Leave types and workflow options both use this
        // shape.
        CountBeanList pageEntity = GsonTools.changeGsonToBean(message, CountBeanList.class);
        return pageEntity.getList();
    }

    protected String getParameter() {
        // Every GET request here passes null parameters, because the token is already in the URL.
        return null;
    }

    public String getUrl() {
        // Leave type query URL, with the session token appended as a query parameter.
        return HttpManager.Get_FormleaveType + "?token=" + token;
    }

    public String getWorkFlowUrl() {
        return HttpManager.get_formothertype + "?token=" + token;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBus and resets the global edit flag, so the next screen opened
        // does not inherit edit mode.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super means the back key is not handled here, so the
            // default back action is skipped while isDialog is false.
            if (isDialog == false) {
                return false;
            }
            BaseApplication.isEditData=false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Only events carrying a user name change anything. getNumber is parsed as an index into
        // adapter.brands, so it has to be a valid position in the node list shown in the dialog.
        if (shareUserEvb.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
            adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
            // The adapter and layout manager are set again so the list redraws with the newly
            // chosen user.
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
