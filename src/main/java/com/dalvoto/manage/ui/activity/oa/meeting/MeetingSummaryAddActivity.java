/*
 * Screen for adding a meeting summary. It takes the meeting's id and title and a user id from the
 * launching intent, then collects a title, an SMS-notice choice, content text and attachments, and
 * posts them all in one upload request. Views are bound in initView, and clicks go through onClick
 * and onItemClick. Picked files and photos come back through onActivityResult into the attachment
 * view. submitMeetingSummary starts the request, shows a loading dialog and disables the submit
 * button; onResponse and onError then close the screen, send the user to login, or restore the
 * button for another try.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 会议纪要新增
 */
public class MeetingSummaryAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.meeting_summary_title_et)
    TextView meeting_summary_title_et;
    @BindView(R.id.is_sms_notice_tv)
    TextView is_sms_notice_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    @BindView(R.id.images_gv)
    GridView images_gv;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.meeting_title_tv)
    TextView meeting_title_tv;

    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Rebuilt on every submit from the attachment view, with image paths first and then other file
     * paths.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Filled from intent extras in initView; meetingID and userID go unchanged into the submit
     * request.
     */
    private String meetingTitle = "";
    private String meetingID = "";
    private String userID = "";
    /**
     * Created on each submit; the response and error handlers dismiss it and re-enable the button
     * only when it exists.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_summary_add;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, since those fields stay null until the
        // binder fills them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Expects the intent to carry extras; a missing key leaves the field null rather than the
        // empty-string default.
        meetingTitle = intent.getExtras().getString("meetingTitle");
        meetingID = intent.getExtras().getString("meetingID");
        userID = intent.getExtras().getString("userID");

        title_tv.setText("会议纪要新增");
        meeting_title_tv.setText(meetingTitle);

        left_bar_ll.setOnClickListener(this);
        is_sms_notice_tv.setOnClickListener(this);
        // Marks the shared input block as required and relabels it for summary content.
        required_tv.setVisibility(View.VISIBLE);
        common_add_title_tv.setText("会议纪要内容");
        common_add_et.setHint("请输入会议纪要内容...");

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Leaving through the back bar resets the shared edit flag before closing.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.is_sms_notice_tv:
                // The dialog gets two options with keys "0" and "1", in that order, and
                // is_sms_notice_tv as its target view.
                UIUtils.showSelectDialog(MeetingSummaryAddActivity.this, getIsSms(new String[]{"是", "否"}), is_sms_notice_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitMeetingSummary();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            // Only the file-selection row is handled; clicks on other items are ignored.
            case R.id.file_select_layout:
                FileUtils.pickFile(MeetingSummaryAddActivity.this);
                break;
        }
    }

    /**
     * Checks the title, then the SMS choice, then the content, and shows a toast for the first one
     * that is empty; only when all three have text does it build and send the request.
     */
    private void submitMeetingSummary() {
        if (!meeting_summary_title_et.getText().toString().equals("")) {
            if (!is_sms_notice_tv.getText().toString().equals("")) {
                if (!common_add_et.getText().toString().equals("")) {
                    HashMap<String , String> map = new HashMap<>();
                    map.put("token",SPUtils.getString("token",""));
                    map.put("meetingID",meetingID);
                    map.put("title",meeting_summary_title_et.getText().toString());
                    map.put("content",common_add_et.getText().toString());
                    // The value sent is the view's hint, while the emptiness check above looks at
                    // its text.
                    map.put("isSendMsg",is_sms_notice_tv.getHint().toString());
                    map.put("remark","");
                    map.put("userID",userID);

                    // Cleared first so that a retried submit does not send any path twice.
                    mAlbumFiles.clear();
                    if(file_edit_layout.getImgMsgList().size() > 0){
                        for(int i = 0; i < file_edit_layout.getImgMsgList().size(); i++){
                            // Only entries whose id is the empty string are uploaded. For example,
                            // images with ids "" and "7" plus one file with id "" give two paths:
                            // the image's first, then the file's.
                            if(file_edit_layout.getImgMsgList().get(i).getId().equals("")){
                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    if(file_edit_layout.getFileMsgList().size() > 0){
                        for(int i = 0; i < file_edit_layout.getFileMsgList().size(); i++){
                            if(file_edit_layout.getFileMsgList().get(i).getId().equals("")){
                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    netHelper.upLoadImageToServer(HttpManager.addMeetingSummary, map, mAlbumFiles);
                    mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
                    mLoadingDialog.show();
                    // Disabled so that a second tap cannot send a duplicate request; the failure
                    // branches below re-enable it.
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("会议纪要内容不能为空");
                }
            } else {
                UIUtils.showToast("请选择是否短信通知");
            }
        } else {
            UIUtils.showToast("会议纪要标题不能为空");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files come back as a list under "ResultPickFILE" and are added to the attachment
        // view.
        if(requestCode==1024 && resultCode==RESULT_OK){
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }

        // Photo results need both a non-null intent and result code 1004, and only request code 1
        // is used; the chosen images go to the attachment view's image adapter.
        if (data != null && resultCode == 1004) { //拍照传入的数据
            switch (requestCode) {
                case 1:
                    ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(images);
                    break;
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int type) {
        super.onResponse(response, type);
        // Responses of any other type get no handling here beyond the base class.
        if (type == 0) {
            if (response.getCode() == 200) {
                UIUtils.showToast(response.getDes());
                finish();
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());

                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int type) {
        super.onError(call, e, type);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed request leaves the screen open and restores the button, the same as a rejected
        // response.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    /**
     * Builds dialog items whose keys are the array indexes as strings and whose values are the
     * labels. For example, {"是","否"} gives key "0" for 是 and "1" for 否, both with an empty count.
     */
    private List<DiaLogBean> getIsSms(String[] isSms) {
        List<DiaLogBean> purchaseOrder = new ArrayList<>();
        for (int i = 0; i < isSms.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(isSms[i]);
            bean.setCount("");
            purchaseOrder.add(bean);
        }
        return purchaseOrder;
    }
}
