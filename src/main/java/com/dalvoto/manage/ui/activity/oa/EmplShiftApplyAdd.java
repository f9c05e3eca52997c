/*
 * Lets an employee fill in and submit a shift-swap request: who swaps, on which dates, the
 * resulting before and after shifts, a reason and attachments. Picking a person or a date makes a
 * lookup request, and its reply fills both the "before" shift of that side and the "after" shift
 * of the other side. Submitting validates the four choices, uploads the form with any new
 * attachments, and shows a loading dialog. A reply asking for dynamic reviewers opens
 * ApprovePeopleDialog, whose confirm button posts the chosen reviewers as request 4. Selected
 * people arrive through EventBus events, so registration in initView and unregistration in
 * onDestroy bracket the activity's life.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.ShiftPersonBean;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingRoomListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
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

public class EmplShiftApplyAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.shift_person_tv)
    TextView shift_person_tv;
    @BindView(R.id.shift_date_tv)
    TextView shift_date_tv;
    @BindView(R.id.shift_before_name_tv)
    TextView shift_before_name_tv;
    @BindView(R.id.shift_before_time_tv)
    TextView shift_before_time_tv;
    @BindView(R.id.shifted_person_tv)
    TextView shifted_person_tv;
    @BindView(R.id.shifted_date_tv)
    TextView shifted_date_tv;
    @BindView(R.id.shifted_before_name_tv)
    TextView shifted_before_name_tv;
    @BindView(R.id.shifted_before_time_tv)
    TextView shifted_before_time_tv;
    @BindView(R.id.shift_after_name_tv)
    TextView shift_after_name_tv;
    @BindView(R.id.shift_after_time_tv)
    TextView shift_after_time_tv;
    @BindView(R.id.shifted_after_name_tv)
    TextView shifted_after_name_tv;
    @BindView(R.id.shifted_after_time_tv)
    TextView shifted_after_time_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    /**
     * The three fields below are not used by the methods of this class.
     */
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Never reassigned here, so getUrl1 always sends an empty id value.
     */
    private String ID = "";
    /**
     * Shared by the replies to requests 2 and 3, so it holds whichever lookup answered last.
     */
    private ShiftPersonBean shiftPersonBean = null;
    /**
     * Reused buffer of attachment paths; submitShiftData clears it before each submit so repeated
     * taps do not duplicate paths.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Read by onKeyDown: false only after request 4 succeeds, true again whenever the reviewer
     * dialog is shown.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    /**
     * Reviewer nodes parsed from a 219 reply; passed to the dialog's adapter.
     */
    private List<workfolwID> node_list;
    /**
     * Created in showProcessDialog; the ShareUserEvb handler writes picked reviewers into its
     * brands list, so it must exist before such an event arrives.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * These four values are read once, when the activity object is constructed, so later changes
     * in SPUtils are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String departName = SPUtils.getString("departName", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_shift_apply_add;
    }

    @Override
    protected void initView() {

        // Bind before any view field is touched below; register with EventBus here to match the
        // unregister in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //初始化标题栏
        title_tv.setText("员工换班申请");
        //初始化时间
        time_tv.setText(UIUtils.getCurDate(2));
        //初始化申请员工
        empl_tv.setText(userName);
        //初始化申请部门
        depart_ev.setText(departName);

        // The applicant field keeps the display name as text and the employee id as hint; every
        // request reads the id back from getHint, so both must be set together.
        shift_person_tv.setText(userName);
        shift_person_tv.setHint(emplId);
        shift_person_tv.setOnClickListener(this);
        //初始化换班日期
        shift_date_tv.setOnClickListener(this);
        // Any text change, including the one made by the shift picker, triggers a lookup of the
        // applicant's shift for the new date.
        shift_date_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                queryShift();
            }
        });

        shifted_person_tv.setOnClickListener(this);
        //初始化被换班日期
        shifted_date_tv.setOnClickListener(this);
        // Same pattern for the other side: a new date for the swapped person triggers
        // queryShifted.
        shifted_date_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                queryShifted();
            }
        });


        //初始化说明
        common_add_title_tv.setText("说明");
        common_add_et.setHint("请输入说明...");
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        // Runs once at start-up with request id 1, which has no branch of its own in onResponse.
        getData();


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.shift_date_tv:
                // The picker is shown for this TextView, and its chosen value arrives through the
                // text watcher set up in initView.
                UIUtils.showShiftSelect(this, shift_date_tv);
                break;
            case R.id.shift_person_tv:
                Bundle bundle = new Bundle();
                // The "00" passed as NUMBER is the same value the ShareUserEvb handler treats as
                // an update of the applicant.
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "-1");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.shifted_date_tv:
                // A date for the swapped side is only offered once a swapped person is chosen,
                // because the lookup needs that person's id from the hint.
                if (!shifted_person_tv.getText().toString().equals("")) {
                    UIUtils.showShiftSelect(this, shifted_date_tv);
                } else {
                    UIUtils.showToast("请选择被换班人");
                }
                break;
            case R.id.shifted_person_tv:
                Bundle bundle1 = new Bundle();
                // The applicant's id, taken from the hint, is passed on to the selection screen.
                bundle1.putString("emplId", shift_person_tv.getHint().toString());
                startActivity(SelectShiftedPersonActivity.class, bundle1);
                break;
            case R.id.work_feedback_submit_btn:
                submitShiftData();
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

    private Dialog mLoadingDialog;

    /**
     * Checks applicant, applicant date, swapped person and swapped date in that order, and shows a
     * toast for the first empty one. Only when all four are set does it build the form and upload
     * it. The loading dialog and the disabled submit button stay until a reply or an error
     * re-enables the button.
     */
    private void submitShiftData() {
        if (!shift_person_tv.getText().toString().equals("")) {
            if (!shift_date_tv.getText().toString().equals("")) {
                if (!shifted_person_tv.getText().toString().equals("")) {
                    if (!shifted_date_tv.getText().toString().equals("")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("token", token);
                        hashMap.put("applicantEmplID", shift_person_tv.getHint().toString());
                        hashMap.put("shiftOldDateTime", shift_date_tv.getText().toString());
                        hashMap.put("applicantOldShiftsName", shift_before_name_tv.getText().toString());
                        // Multi-line work times are flattened to comma-separated text, for example
                        // "08:00-12:00\n13:00-17:00" becomes "08:00-12:00,13:00-17:00".
                        hashMap.put("applicantOldWorkTime", shift_before_time_tv.getText().toString().replace('\n', ','));
                        hashMap.put("shiftEmplID", shifted_person_tv.getHint().toString());
                        hashMap.put("shiftNewDateTime", shifted_date_tv.getText().toString());
                        hashMap.put("shiftOldShiftsName", shifted_before_name_tv.getText().toString());
                        hashMap.put("shiftOldWorkTime", shifted_before_time_tv.getText().toString().replace('\n', ','));
                        hashMap.put("applicantNewShiftsName", shift_after_name_tv.getText().toString());
                        hashMap.put("applicantNewWorkTime", shift_after_time_tv.getText().toString().replace('\n', ','));
                        hashMap.put("shiftNewShiftsName", shifted_after_name_tv.getText().toString());
                        hashMap.put("shiftNewWorkTime", shifted_after_time_tv.getText().toString().replace('\n', ','));
                        hashMap.put("reason", common_add_et.getText().toString());
                        mAlbumFiles.clear();
                        //上传图片
                        if (file_edit_layout.getImgMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                // Only entries with an empty id are collected for upload; entries
                                // that carry an id are left out of the path list.
                                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                                }

                            }
                        }
                        //上传文件
                        if (file_edit_layout.getFileMsgList().size() > 0) {
                            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                                }

                            }
                        }


                        // The dialog is created after the upload is started, so a reply must not
                        // arrive before mLoadingDialog is assigned, or the failure branches would
                        // skip re-enabling the button.
                        netHelper.upLoadImageToServer(HttpManager.saveFormEmplShift, hashMap, mAlbumFiles);
                        mLoadingDialog = new LoadingDialog(EmplShiftApplyAdd.this).setMessage("正在提交");
                        mLoadingDialog.show();
                        submit_btn.setEnabled(false);

                    } else {
                        UIUtils.showToast("请选择被换班日期");
                    }
                } else {
                    UIUtils.showToast("请选择被换班人");
                }
            } else {
                UIUtils.showToast("请选择换班日期");
            }
        } else {
            UIUtils.showToast("请选择换班人");
        }

    }

    public void getData() {
        // Skips the request when checkUrl rejects the built URL.
        if (!netHelper.checkUrl(getUrl1())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl1(), getParameter(), null);
    }

    protected String getParameter() {
        return null;
    }

    public String getUrl1() {
        // For example, with token "t" this yields GETEMPL_URL + "?token=t&id=" because ID is
        // empty.
        return HttpManager.GETEMPL_URL + "?token=" + token + "&id=" + ID;
    }

    private String getUserSignShif(String ID, String date) {
        // Builds the shift lookup URL, for example emplId "E1" and a date d give
        // "...?token=<token>&emplId=E1&date=d"; the date is sent exactly as the TextView shows it.
        return HttpManager.getUserSignShiftByUserId + "?token=" + token + "&emplId=" + ID + "&date=" + date;
    }

    /** Request id 2: the applicant's shift on the applicant's date. */
    private void queryShift() {
        netHelper.getOrPostRequest(2, getUserSignShif(shift_person_tv.getHint().toString(), shift_date_tv.getText().toString()), getParameter(), null);
    }

    /** Request id 3: the swapped person's shift on the swapped date. */
    private void queryShifted() {
        netHelper.getOrPostRequest(3, getUserSignShif(shifted_person_tv.getHint().toString(), shifted_date_tv.getText().toString()), getParameter(), null);
    }

    @Override
    protected void onResponse(BaseResponse baseResponse, int id) {
        // Base handling runs first for every id; the switch then adds screen-specific reactions.
        // Code 103 in each branch closes all activities and opens the login screen.
        super.onResponse(baseResponse, id);
        switch (id) {
            case 0:
                // Code 200 posts "update_list" for other screens and closes this one; 219 means
                // reviewers must be chosen first, so the node list is parsed and the dialog shown
                // while the loading dialog stays up.
                if (baseResponse.getCode() == 200) {
                    UIUtils.showToast(baseResponse.getDes());
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                    // Any other code counts as a failure, so the loading dialog is dismissed and
                    // the submit button enabled again.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }

                }

                break;
            case 2:
                if (baseResponse.getCode() == 200) {

                    // Only the first list entry is used, so a 200 reply must carry at least one
                    // shift. The applicant's current shift becomes both the applicant's "before"
                    // and the swapped person's "after", which is what a swap means.
                    shiftPersonBean = baseResponse.getDataBean(ShiftPersonBean.class);
                    shift_before_name_tv.setText(shiftPersonBean.getList().get(0).getText());
                    shift_before_time_tv.setText(shiftPersonBean.getList().get(0).getValue());
                    shifted_after_name_tv.setText(shiftPersonBean.getList().get(0).getText());
                    shifted_after_time_tv.setText(shiftPersonBean.getList().get(0).getValue());

                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 3:
                if (baseResponse.getCode() == 200) {

                    // Mirror of case 2: the swapped person's current shift becomes their "before"
                    // and the applicant's "after".
                    shiftPersonBean = baseResponse.getDataBean(ShiftPersonBean.class);
                    shifted_before_name_tv.setText(shiftPersonBean.getList().get(0).getText());
                    shifted_before_time_tv.setText(shiftPersonBean.getList().get(0).getValue());
                    shift_after_name_tv.setText(shiftPersonBean.getList().get(0).getText());
                    shift_after_time_tv.setText(shiftPersonBean.getList().get(0).getValue());
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(baseResponse.getDes());
                }
                break;
            case 4:
                if (baseResponse.getCode() == 200) {
                    // After the reviewers are saved, isDialog is set to false, the result is
                    // RESULT_OK and the screen finishes.
                    isDialog = false;
                    UIUtils.showToast(baseResponse.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if (baseResponse.getCode() == 103) {
                    UIUtils.showToast(baseResponse.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (baseResponse.getCode() == 219) {
                    node_list = parseList1(baseResponse.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(baseResponse.getDes());


                }
                break;


        }


    }

    /**
     * Builds and shows the reviewer dialog, then attaches an adapter over node_list. The confirm
     * lambda reads adapter when clicked, so it sees the adapter created at the end of this method.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(EmplShiftApplyAdd.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONObject object;
                    JSONArray arr = new JSONArray();
                    try {
                        // Every node goes into the array, and an unchosen reviewer is sent as an
                        // empty string. For example, with three nodes and one chosen, the array
                        // holds three objects, two of them with appUserId "".
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            object = new JSONObject();
                            object.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            arr.put(i, object);
                        }
                        // The request is only sent if at least one node has a non-null reviewer;
                        // otherwise a toast asks for one and the dialog stays open.
                        boolean IsConfirm = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {

                            if (adapter.brands.get(i).getAppUserID() != null) {
                                IsConfirm = true;
                                break;
                            }
                        }
                        if (IsConfirm) {
                            object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", arr);

                            // Sent as request 4, whose reply is handled in the case-4 branch of
                            // onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();

                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", view -> {
                    // Cancelling ends the whole submit attempt, so the loading dialog is also
                    // dismissed and the submit button enabled again.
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
        isDialog = true;
        //获取Dialog中的RecyclerView
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Attachment picks come back under request code 1024; this branch reads data without a
        // null check, so it relies on data being present whenever the result is RESULT_OK.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //1.获取附件
            ArrayList files = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);

        }
        // Image picks are recognised by result code 1004 together with request code 1, and only
        // when data is present.
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                }
            }

        }

    }

    protected List<workfolwID> parseList1(String response) {

        // Parses the whole reply into workfolw and keeps only its list of nodes.
        return GsonTools.changeGsonToBean(response, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A transport failure for any request restores the submit button if a submit was in
        // progress.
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
        // Once request 4 has succeeded, the back key returns false without reaching the superclass
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isDialog) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            // "00" updates the applicant and re-queries its shift once a date is set. "01" is ignored. Any
            // other number is parsed as an index into adapter.brands, so it must be numeric and in
            // range, and adapter must already exist.
            if (shareUserEvb.getNumber().equals("00")) {
                // The event's user id goes into the hint, because that is where queryShift and the
                // submit form read the applicant id from.
                shift_person_tv.setText(shareUserEvb.getUserName());
                shift_person_tv.setHint(shareUserEvb.getUserId());
                // Without a date there is nothing to look up, so the query waits for the date
                // watcher instead.
                if (!shift_date_tv.getText().toString().equals("")) {
                    queryShift();
                }
            } else if (!shareUserEvb.getNumber().equals("01")) {
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                // Setting the adapter again makes the list show the newly picked reviewer.
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    /**
     * The swapped person arrives as a ListBean: its text becomes the shown name and its value
     * becomes the id kept in the hint.
     */
    @Subscribe
    public void getEventBus(MeetingRoomListBean.ListBean meetingRoomList) {

        shifted_person_tv.setText(meetingRoomList.getText());
        shifted_person_tv.setHint(meetingRoomList.getValue());
        // The shift is re-queried only if a swapped date is already chosen; otherwise the date
        // watcher triggers it later.
        if (!shifted_date_tv.getText().toString().equals("")) {
            queryShifted();
        }
    }


}
