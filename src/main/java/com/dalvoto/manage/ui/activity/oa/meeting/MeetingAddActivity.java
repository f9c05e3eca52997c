/*
 * Form screen for adding, applying for or editing a meeting. initView fills the form, taking
 * values from a serialized detail bean in edit mode, and wires the listeners. People and room
 * picks come back through EventBus subscribers, and the meeting type list is fetched and shown as
 * a select dialog. Several TextViews keep a name as text and the matching ID as hint, and
 * submitMeetingData reads those hints. A submit reply with code 219 opens an approver dialog,
 * whose own reply goes through the same handling. Global BaseApplication flags pick the mode and
 * are reset on exit.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.app.Activity;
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
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingDetailBean;
import com.dalvoto.manage.model.bean.OA.meeting.MeetingRoomListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.ui.widget.label.LabelLayout;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.manage.view.tagview.OnTagDeleteListener;
import com.dalvoto.manage.view.tagview.Tag;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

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
 * Network replies arrive through the BaseActivity overrides onResponse and onError, keyed by the
 * request id given to netHelper. Ids 0, 2 and 4 are handled: 2 is the type list and 4 the approver
 * assignment.
 */
public class MeetingAddActivity extends BaseActivity implements View.OnClickListener, Validator.ValidationListener, TextViewItemGroup.ItemOnClickListener {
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
    @NotEmpty(messageResId = R.string.errorMessage)
    @Order(1)
    @BindView(R.id.meeting_title_tv)
    EditText meeting_title_tv;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.end_time_tv)
    TextView end_time_tv;
    /**
     * Shows the chosen type name, while its hint holds the type ID sent as meetingTypeID.
     */
    @BindView(R.id.meeting_type_tv)
    TextView meeting_type_tv;
    @BindView(R.id.meeting_cost_tv)
    EditText meeting_cost_tv;
    /**
     * Hint holds the host's employee ID, filled by the ShareUserEvb pick with NUMBER 00 or by edit
     * data.
     */
    @BindView(R.id.host_tv)
    TextView host_tv;
    /**
     * Hint holds the recorder's employee ID, from the NUMBER 01 pick or edit data.
     */
    @BindView(R.id.recorder_tv)
    TextView recorder_tv;
    /**
     * The hint is sent as isSendMsg. The text drives the watcher that sets the advance-notice
     * time.
     */
    @BindView(R.id.is_sms_notice_tv)
    TextView is_sms_notice_tv;
    @BindView(R.id.advance_notice_time_tv)
    TextView advance_notice_time_tv;
    /**
     * The hint decides the location mode: "0" makes the location field a room picker, and "1"
     * makes it free text that is sent as meetingAddr.
     */
    @BindView(R.id.location_type_tv)
    TextView location_type_tv;
    /**
     * Acts either as a clickable room picker or as a typed address field, depending on the
     * location type.
     */
    @BindView(R.id.meeting_location_et)
    EditText meeting_location_et;
    @BindView(com.yc.m3u8.R.id.right_icon)
    ImageView right_icon;
    /**
     * Divider shown only in typed-address mode, the opposite of right_icon.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.participant_tv)
    TextView participant_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button    submit_btn;
    /**
     * Holds the participant tags. getIds() gives the ID string sent as shareString, and returns an
     * empty string when no tags remain.
     */
    @BindView(R.id.selecterLayout)
    LabelLayout selecterLayout;
    /**
     * Holds the picked images and files. Entries with an empty ID are local files that still need
     * uploading.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    private ImagesAdapter imagesAdapter;
    private BaseQuickAdapter mAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private ArrayList<TImage> images;
    /**
     * token is read from SPUtils once, when the activity object is created. meetingRoomID is set
     * by a room pick or by edit data, and is sent only when the location type is "0".
     */
    private String ID = "", userID = "", token = SPUtils.getString("token", ""), meetingRoomID = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Validator validator;
    private Dialog mLoadingDialog;
    private String shareUserId = "", shareUserId1 = "", shareUserId2 = "";
    /**
     * Set true whenever the approver dialog opens, and false once an assignment reply succeeds.
     * onKeyDown checks it.
     */
    private boolean isDialog = true;
    /**
     * Approval nodes parsed from a 219 reply. They back the approver dialog's rows.
     */
    private List<workfolwID> node_list;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private MyRecyclerViewAdapter adapter;
    private RecyclerView rvRecyclerView;
    private String userName = SPUtils.getString("userName", ""), departName = SPUtils.getString("departName", "");
    /**
     * Set only in edit mode and null in add mode, so every use outside the edit branch depends on
     * that flag.
     */
    private MeetingDetailBean.ListBean meetingEditData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_add;
    }

    @Override
    protected void initView() {
        // Must run first, because every line below uses the bound fields.
        ButterKnife.bind(this);//绑定本类注解解析
        // Registered here and unregistered in onDestroy, so the subscribers receive picks from the
        // selector screens opened on top of this one.
        EventBus.getDefault().register(this);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        userID = SPUtils.getString("userId", "");
        left_bar_ll.setOnClickListener(this);
        start_time_tv.setOnClickListener(this);
        end_time_tv.setOnClickListener(this);
        meeting_type_tv.setOnClickListener(this);
        host_tv.setOnClickListener(this);
        recorder_tv.setOnClickListener(this);
        is_sms_notice_tv.setOnClickListener(this);
        location_type_tv.setOnClickListener(this);
        participant_tv.setOnClickListener(this);
        common_add_title_tv.setText("会议内容");
        common_add_et.setHint("请输入会议内容...");
        required_tv.setVisibility(View.VISIBLE);
        submit_btn.setOnClickListener(this);
        // Hides the tag row once the last participant tag is deleted, when getIds() returns an
        // empty string.
        selecterLayout.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(int position, Tag tag) {
                if (selecterLayout.getIds().equals("")) {
                    selecterLayout.setVisibility(View.GONE);
                } else {
                    selecterLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // When the SMS choice becomes 否 (no), the advance-notice time is forced to "0". Any other
        // change clears that time. In edit mode this also fires when the saved value is filled in.
        is_sms_notice_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("否")) {
                    advance_notice_time_tv.setText("0");
                } else {
                    advance_notice_time_tv.setText("");
                }
            }
        });
        // Switches the location field between room picker and free text whenever the location type
        // text changes. The check reads the hint as it stands when the text is set, not the hint
        // set afterwards.
        location_type_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hint "0" (the first option, 公司): the field cannot take focus, a tap opens the
                // room picker and the arrow shows. Otherwise the field accepts typing and loses
                // its click handler.
                if (location_type_tv.getHint().equals("0")) {
                    meeting_location_et.setFocusable(false);
                    meeting_location_et.setFocusableInTouchMode(false);
                    meeting_location_et.setOnClickListener(MeetingAddActivity.this);
                    // Clearing on each switch drops a room name or address that belonged to the
                    // other mode.
                    meeting_location_et.setText("");
                    meeting_location_et.setHint("请选择");
                    right_icon.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                } else {
                    meeting_location_et.setFocusable(true);
                    meeting_location_et.setFocusableInTouchMode(true);
                    meeting_location_et.setOnClickListener(null);
                    meeting_location_et.setText("");
                    meeting_location_et.setHint("请输入");
                    right_icon.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        UIUtils.addTextChanged(meeting_cost_tv);

        // isEditData is a global flag set before this screen opens. When it is true, the intent
        // must carry meetingEditData, since the getters below are called on it directly.
        if (BaseApplication.isEditData) {
            //会议编辑，回填相关数据
            title_tv.setText("会议编辑");
            meetingEditData = (MeetingDetailBean.ListBean) getIntent().getSerializableExtra("meetingEditData");
            // In edit mode the request's userID is the record's original user, not the logged-in
            // one.
            userID = meetingEditData.getUserID();
            time_tv.setText(meetingEditData.getCreateTime());
            empl_tv.setText(meetingEditData.getEmployeeName());
            depart_ev.setText(meetingEditData.getDepartName());
            meeting_title_tv.setText(meetingEditData.getTitle());
            start_time_tv.setText(meetingEditData.getStartTime());
            end_time_tv.setText(meetingEditData.getEndTime());
            meeting_type_tv.setText(meetingEditData.getMeetingTypeName());
            meeting_type_tv.setHint(meetingEditData.getMeetingTypeID());
            meeting_cost_tv.setText(meetingEditData.getMeetingPrice());
            host_tv.setText(meetingEditData.getSponsorEmplName());
            host_tv.setHint(meetingEditData.getSponsorEmplID());
            recorder_tv.setText(meetingEditData.getRecordEmplName());
            recorder_tv.setHint(meetingEditData.getRecordEmplID());
            // Order matters: setting this text fires the SMS watcher, which overwrites
            // advance_notice_time_tv, so the saved notice length is applied only after it.
            is_sms_notice_tv.setText(meetingEditData.getIsSendMsgText());
            is_sms_notice_tv.setHint(meetingEditData.getIsSendMsg());
            advance_notice_time_tv.setText(meetingEditData.getAdNoticeTimeLen());
            // Setting this text fires the location watcher before the saved hint is in place, and
            // the watcher empties meeting_location_et. So the room name is filled in afterwards,
            // and the focus mode is applied again below using the saved hint.
            location_type_tv.setText(meetingEditData.getAddrTypeText());
            location_type_tv.setHint(meetingEditData.getAddrType());
            meeting_location_et.setText(meetingEditData.getMeetingRoomName());
            // Here the location field's hint holds the room ID, but submission uses meetingRoomID,
            // set a few lines below.
            meeting_location_et.setHint(meetingEditData.getMeetingRoomID());
            if (location_type_tv.getHint().equals("0")) {
                meeting_location_et.setFocusable(false);
                meeting_location_et.setFocusableInTouchMode(false);
                meeting_location_et.setOnClickListener(MeetingAddActivity.this);
                right_icon.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            } else {
                meeting_location_et.setFocusable(true);
                meeting_location_et.setFocusableInTouchMode(true);
                meeting_location_et.setOnClickListener(null);
                right_icon.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
            meetingRoomID = meetingEditData.getMeetingRoomID();
            participant_tv.setText(meetingEditData.getShareNames());
            // Participants are restored both as display text and as tags. Submission sends the tag
            // IDs.
            shareUserId2 = meetingEditData.getShareString();
            selecterLayout.setVisibility(View.VISIBLE);
            selecterLayout.addView(meetingEditData.getShareNames(), meetingEditData.getShareString());
            common_add_et.setText(meetingEditData.getMeetingContent());
            // An empty attachment ID skips loading, so records without attachments show an empty
            // file view.
            if (!meetingEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(meetingEditData.getAttachId());
            }
        } else {
            //会议新增
            title_tv.setText(BaseApplication.isMeetingApply.equals("0") ? "会议新增" : "会议申请");
            // New meetings start in room-picker mode, the same as location type "0", before any
            // type is chosen.
            meeting_location_et.setOnClickListener(this);
            meeting_location_et.setFocusable(false);
            meeting_location_et.setFocusableInTouchMode(false);
        }
    }

    /**
     * 会议类型
     */
    public String getMeetingType() {
        // Appends the token as a query parameter. The request is sent with id 2, and its reply
        // opens the type picker.
        return HttpManager.getMeetingTypeList + "?token=" + token;
    }

    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        // The host, recorder and participant launches each pass a NUMBER code (00, 01, 02). The
        // ShareUserEvb subscriber uses that code to route the picked person back to the right
        // field.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Resets the global flags before leaving, so the next opening of this screen
                // starts in the default add mode.
                BaseApplication.isMeetingApply = "1";
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.start_time_tv:
                UIUtils.showDateTimeSelect(MeetingAddActivity.this, start_time_tv);
                break;
            case R.id.end_time_tv:
                UIUtils.showDateTimeSelect(MeetingAddActivity.this, end_time_tv);
                break;
            case R.id.meeting_type_tv:
                netHelper.getOrPostRequest(2, getMeetingType(), getParameter(), null);
                break;
            case R.id.host_tv:
                //主持人
                Bundle bundle = new Bundle();
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "");
                startActivity(SelectMuiltEmplListActivity.class, bundle);
                break;
            case R.id.recorder_tv:
                //记录人
                Bundle bundle1 = new Bundle();
                bundle1.putString("role", "all");
                bundle1.putBoolean("isMulitSelect", false);
                bundle1.putString("NUMBER", "01");
                bundle1.putString("type", "");
                startActivity(SelectMuiltEmplListActivity.class, bundle1);
                break;
            case R.id.participant_tv:
                //参会人
                Bundle bundle2 = new Bundle();
                bundle2.putString("role", "all");
                // Only participants allow several picks; host and recorder take a single person.
                bundle2.putBoolean("isMulitSelect", true);
                bundle2.putString("NUMBER", "02");
                bundle2.putString("type", "-2");
                startActivity(SelectMuiltEmplListActivity.class, bundle2);
                break;
            case R.id.is_sms_notice_tv:
                //是否短信通知
                UIUtils.showSelectDialog(MeetingAddActivity.this, getIsSms(new String[]{"是", "否"}), is_sms_notice_tv);
                break;
            case R.id.location_type_tv:
                //地点类型
                UIUtils.showSelectDialog(MeetingAddActivity.this, getIsSms(new String[]{"公司", "其他"}), location_type_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitMeetingData();
                break;
            case R.id.meeting_location_et:
                // The flag is set before opening the room list, and the picked room returns
                // through the MeetingRoomListBean subscriber.
                BaseApplication.isMeetingRoomViewPage = true;
                startActivity(SelectMeetingRoomActivity.class);
                break;

            case R.id.delete_annex:
                // Reads the edit record's attachment ID, so this branch relies on meetingEditData
                // being set.
                if (!meetingEditData.getAttachId().equals("")) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("attachId", meetingEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle3);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        // Only the file selection row reacts. The picked files return through onActivityResult.
        if (view.getId() == R.id.file_select_layout) {
            //选择文件
            FileUtils.pickFile(this);
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast, so only one
     * message shows per tap. When every check passes, it builds the request map, collects the new
     * attachment paths and starts the upload.
     */
    private void submitMeetingData() {
        if (!meeting_title_tv.getText().toString().equals("")) {
            if (!start_time_tv.getText().toString().equals("")) {
                if (!end_time_tv.getText().toString().equals("")) {
                    try {
                        // Any result other than the string "true" shows the end-before-start
                        // toast. A ParseException from unparsable time text is only printed, and
                        // nothing is sent.
                        if (UIUtils.comparetocurteTime(start_time_tv.getText().toString(), end_time_tv.getText().toString()).equals("true")) {

                            if (!meeting_type_tv.getText().toString().equals("")) {
                                if (!meeting_cost_tv.getText().toString().equals("")) {
                                    if (!host_tv.getText().toString().equals("")) {
                                        if (!recorder_tv.getText().toString().equals("")) {
                                            if (!is_sms_notice_tv.getText().toString().equals("")) {
                                                if (!location_type_tv.getText().toString().equals("")) {
                                                    if (!meeting_location_et.getText().toString().equals("")) {
                                                        if (!participant_tv.getText().toString().equals("")) {
                                                            if (!common_add_et.getText().toString().equals("")) {
                                                                HashMap<String, String> map = new HashMap<>();
                                                                map.put("token", token);
                                                                // The id is empty in add mode. Edit mode sends the
                                                                // record's ID.
                                                                map.put("id", BaseApplication.isEditData ? meetingEditData.getID():"");
                                                                map.put("userID", userID);
                                                                map.put("title", meeting_title_tv.getText().toString());
                                                                map.put("startTime", start_time_tv.getText().toString());
                                                                map.put("endTime", end_time_tv.getText().toString());
                                                                // IDs come from hints, not texts. For example,
                                                                // host_tv shows a name while its hint holds the
                                                                // employee ID sent as sponsorEmplID.
                                                                map.put("meetingTypeID", meeting_type_tv.getHint().toString());
                                                                map.put("sponsorEmplID", host_tv.getHint().toString());
                                                                map.put("recordEmplID", recorder_tv.getHint().toString());
                                                                map.put("meetingPrice", meeting_cost_tv.getText().toString());
                                                                map.put("isSendMsg", is_sms_notice_tv.getHint().toString());
                                                                // An empty notice length is sent as "0", for example
                                                                // when SMS is 是 and no length was filled.
                                                                map.put("adNoticeTimeLen", advance_notice_time_tv.getText().toString().equals("") ? "0" : advance_notice_time_tv.getText().toString());
                                                                map.put("addrType", location_type_tv.getHint().toString());
                                                                // With location type "0", meetingRoomID is sent and
                                                                // meetingAddr is empty. With "1", the typed text
                                                                // becomes meetingAddr and meetingRoomID is empty.
                                                                // Any other hint sends both empty.
                                                                map.put("meetingRoomID", location_type_tv.getHint().toString().equals("0")?meetingRoomID:"");
                                                                map.put("meetingAddr", location_type_tv.getHint().toString().equals("1")?meeting_location_et.getText().toString():"");
                                                                map.put("remake", "");
                                                                map.put("isMeetingApply", BaseApplication.isMeetingApply);
                                                                // Participants come from the tag IDs, so deleting a
                                                                // tag removes that person from the request.
                                                                map.put("shareString", selecterLayout.getIds());
                                                                map.put("meetingContent", common_add_et.getText().toString());
                                                                //重新提交时不重复上传附件
                                                                mAlbumFiles.clear();
                                                                if (file_edit_layout.getImgMsgList().size() > 0) {
                                                                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                                                        // Only entries with an empty ID are uploaded.
                                                                        // Entries that already carry an ID are skipped, for
                                                                        // images and files alike.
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

                                                                // The endpoint depends on the edit flag, while the
                                                                // map and file list are the same for both.
                                                                if(BaseApplication.isEditData){
                                                                    //会议编辑
                                                                    netHelper.upLoadImageToServer(HttpManager.updateMeeting, map, mAlbumFiles);
                                                                }else{
                                                                    //会议新增，申请
                                                                    netHelper.upLoadImageToServer(HttpManager.saveMeeting, map, mAlbumFiles);
                                                                }
                                                                // The loading dialog and the disabled button block
                                                                // repeat taps. onError, a failing reply, or
                                                                // cancelling the approver dialog undo both.
                                                                mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                                                                mLoadingDialog.show();
                                                                submit_btn.setEnabled(false);
                                                            } else {
                                                                UIUtils.showToast("会议内容不能为空");
                                                            }
                                                        } else {
                                                            UIUtils.showToast("请选择参会人");
                                                        }
                                                    } else {
                                                        UIUtils.showToast("请选择会议地点");
                                                    }

                                                } else {
                                                    UIUtils.showToast("请选择地点类型");
                                                }
                                            } else {
                                                UIUtils.showToast("请选择是否短信通知");
                                            }
                                        } else {
                                            UIUtils.showToast("请选择记录人");
                                        }

                                    } else {
                                        UIUtils.showToast("请选择主持人");
                                    }

                                } else {
                                    UIUtils.showToast("会议费用不能为空");
                                }
                            } else {
                                UIUtils.showToast("请选择会议类型");
                            }
                        } else {
                            UIUtils.showToast("结束时间不能小于开始时间");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                } else {
                    UIUtils.showToast("请选择结束时间");
                }
            } else {
                UIUtils.showToast("请选择开始时间");
            }

        } else {
            UIUtils.showToast("请输入会议议题");
        }

    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Shows each error inline on EditText views only; other view types get no message.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            // 显示错误消息
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            }
        }
    }

    protected List<?> parseList(String data) {
        // Parses the reply data into CountBeanList. Its items are CountBean objects, which
        // getDiaLog casts back.
        CountBeanList countBeanList = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return countBeanList.getList();
    }

    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(MeetingAddActivity.this, getDiaLog(list), meeting_type_tv);
    }

    /**
     * Maps each CountBean to a dialog row, with its value as key and its text as label. The count
     * is left empty.
     */
    private List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CountBean bean = (CountBean) list.get(i);
            DiaLogBean log = new DiaLogBean();
            if (i == list.size()) {
                log.setKey("");
            } else {
                log.setKey("" + bean.getValue());
            }
            log.setValue(bean.getText());
            log.setCount("");
            data.add(log);
        }
        return data;
    }

    /**
     * The key is the option index as a string; for example {"是","否"} gives keys "0" and "1".
     */
    private List<DiaLogBean> getIsSms(String[] strArr) {
        List<DiaLogBean> data = new ArrayList<>();
        for (int i = 0; i < strArr.length; i++) {
            DiaLogBean log = new DiaLogBean();
            log.setKey(i + "");
            log.setValue(strArr[i]);
            log.setCount("");
            data.add(log);
        }
        return data;
    }

    /**
     * 获取成功回调
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Ids 0 and 4 share one branch, so an approver-assignment reply is handled like a submit
        // reply.
        switch (id) {
            case 0://会议提交
            // Reply to the approver assignment sent from the dialog; a further 219 asks for more
            // nodes and opens the dialog again. Success also clears isDialog.
            case 4://动态指定审批人
                if (response.getCode() == 200) {
                    if (id == 4) {
                        isDialog = false;
                    }
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog stays up and the button stays disabled while the approver
                    // dialog is open.
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The button is re-enabled only when a loading dialog exists, and only
                    // submitMeetingData creates one.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2://会议类型
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty list shows a toast instead of an empty picker.
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的会议类型");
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
        }
    }

    /**
     * Builds and shows the approver dialog, then binds a new adapter over node_list to its
     * RecyclerView. On confirm, each row becomes a JSON object and the whole array is posted with
     * request id 4, but only if at least one row has an approver picked. Rows without one are
     * still sent, with an empty appUserId.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONObject jsonObject = null;
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }
                        boolean flag = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                flag = true;
                                break;
                            }
                        }

                        if (flag) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("token", SPUtils.getString("token", ""));
                            jsonObject1.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, jsonObject1.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }).setOnCancelClickListener("取消", view -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build();
        approvePeopleDialog.shown();

        // Set true each time the dialog opens, so the back key is handled again until an
        // assignment succeeds.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // The ShareUserEvb subscriber writes approver picks into these adapter rows, by row index.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //文件操作页面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files arrive in the ResultPickFILE extra and are added to the file view.
        if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            ArrayList fileList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileList);
        }
        // 相册选择照片返回
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList list = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(list);
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses a 219 reply's data into the approval node list.
        workfolw workfolw = GsonTools.changeGsonToBean(data, workfolw.class);
        return workfolw.getList();
    }

    /**
     * 获取失败
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any network failure, whatever the request id, restores the submit button when a loading
        // dialog exists.
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flags are reset here too, so they are cleared even when the screen ends some way
        // other than the back key or the left bar.
        EventBus.getDefault().unregister(this);
        BaseApplication.isMeetingApply = "1";
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按下返回键
        // Once approvers have been assigned, isDialog is false and the back key is swallowed; in
        // every other back-key case the global flags are reset first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isMeetingApply = "1";
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // Picks whose user name is null are ignored.
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {
                host_tv.setText(shareUserEvb.getUserName());
                host_tv.setHint(shareUserEvb.getUserId());
            } else if (shareUserEvb.getNumber().equals("01")) {
                recorder_tv.setText(shareUserEvb.getUserName());
                recorder_tv.setHint(shareUserEvb.getUserId());
            } else if (shareUserEvb.getNumber().equals("02")) {
                participant_tv.setText(shareUserEvb.getUserName());
                shareUserId2 = shareUserEvb.getUserId();
                selecterLayout.setVisibility(View.VISIBLE);
                selecterLayout.addView(shareUserEvb.getUserName(), shareUserEvb.getUserId());
            } else {
                // Any NUMBER other than 00, 01 or 02 is parsed as a row index into the approver
                // adapter; for example "1" sets the approver of the second row. Setting the
                // adapter again redraws the rows.
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserID(shareUserEvb.getUserId());
                adapter.brands.get(Integer.parseInt(shareUserEvb.getNumber())).setAppUserName(shareUserEvb.getUserName());
                rvRecyclerView.setAdapter(adapter);
                rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    @Subscribe
    public void getEventBus(MeetingRoomListBean.ListBean meetingRoomList) {
        // Stores the room ID for submission and shows the room name, whatever the current location
        // type.
        meetingRoomID = meetingRoomList.getValue();
        meeting_location_et.setText(meetingRoomList.getText());
    }
}
