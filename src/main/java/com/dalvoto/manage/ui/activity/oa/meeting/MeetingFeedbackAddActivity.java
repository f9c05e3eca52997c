/*
 * Screen for adding feedback to one meeting. It reads the meeting title, meeting id and company id
 * from the starting intent, collects a feedback title, content and attachments from a
 * FileEditView, and posts them through netHelper.upLoadImageToServer. Picked files and images come
 * back through onActivityResult and are handed to the same FileEditView, so at submit time its
 * image and file lists hold everything to send. While the upload runs, the submit button is
 * disabled and a loading dialog shows. onResponse or onError then decides whether to leave the
 * screen, send the user to login, or re-enable the button for another try.
 */
package com.dalvoto.manage.ui.activity.oa.meeting;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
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
import com.vincent.filepicker.filter.entity.NormalFile;
import com.lzy.imagepicker.bean.ImageItem;

public class MeetingFeedbackAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    LinearLayout left_bar_ll;
    TextView title_tv;
    TextView common_add_title_tv;
    EditText common_add_et;
    FileEditView file_edit_layout;
    TextView required_tv;
    Button submit_btn;
    TextView meeting_title_tv;
    TextView feedback_title_et;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private Dialog mLoadingDialog;

    private ArrayList<TImage> images;

    private BaseQuickAdapter mAdapter;

    private ImagesAdapter imagesAdapter;

    private String meetingTitle = "";
    private String meetingID = "";
    private String companyID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_feedback_add;
    }

    @Override
    protected void initView() {
        // Binding must run before any view field below is touched, since until then every field is
        // null.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        // The starting intent must carry extras with these three keys; meetingID and companyID are
        // later sent unchanged in the request map.
        meetingTitle = intent.getExtras().getString("meetingTitle");
        meetingID = intent.getExtras().getString("meetingID");
        companyID = intent.getExtras().getString("companyID");
        left_bar_ll.setOnClickListener(this);
        title_tv.setText("会议反馈新增");
        meeting_title_tv.setText(meetingTitle);
        required_tv.setVisibility(View.VISIBLE);


        common_add_title_tv.setText("反馈内容");
        common_add_et.setHint("请输入反馈内容...");


        submit_btn.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Only the back bar resets isEditData; leaving after a successful submit does not
                // touch it.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitMeetingFeedBack();
                break;
        }
    }


    @Override
    public void onItemClick(View v) {

        // Only the file_select_layout item is handled; other item ids do nothing.
        switch (v.getId()) {
            case R.id.file_select_layout:
                FileUtils.pickFile(MeetingFeedbackAddActivity.this);
                break;
        }

    }


    /**
     * 提交数据返回
     */
    private void submitMeetingFeedBack() {
        // The title is checked before the content, so with both empty only the title message is
        // shown; a request is built only when both are non-empty.
        if (!feedback_title_et.getText().toString().equals("")) {
            if ((!common_add_et.getText().toString().equals(""))) {
                // A fresh map and a cleared mAlbumFiles on each attempt keep a retry after a
                // failed submit from sending earlier paths twice.
                HashMap<String, String> map = new HashMap<>();

                // The token is read from SPUtils at submit time, and remark is sent as an empty
                // string.
                map.put("token", SPUtils.getString("token", ""));
                map.put("meetingID", meetingID);
                map.put("title", feedback_title_et.getText().toString());
                map.put("content", common_add_et.getText().toString());
                map.put("remark", "");
                map.put("companyID", companyID);


                //只提交还没有id（尚未上传）的图片和附件
                mAlbumFiles.clear();

                // Only entries whose id is the empty string add their path, with images before
                // files; for example, images with ids "" and "7" plus one file with id "" give two
                // paths: the first image's, then the file's.
                if (file_edit_layout.getImgMsgList().size() > 0) {
                    for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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


                // The dialog and the disabled button stay in place until onResponse or onError
                // handles the result of this call.
                netHelper.upLoadImageToServer(HttpManager.addMeetingFeedback, map, mAlbumFiles);
                mLoadingDialog = new LoadingDialog(MeetingFeedbackAddActivity.this).setMessage("正在提交");
                mLoadingDialog.show();
                submit_btn.setEnabled(false);

            } else {
                UIUtils.showToast("反馈内容不能为空");
            }
        } else {
            UIUtils.showToast("反馈标题不能为空");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // File-picker results are accepted only with request code 1024 and RESULT_OK; the
        // NormalFile list under ResultPickFILE is passed to file_edit_layout.addFile.
        if (requestCode == 1024 && resultCode == RESULT_OK) {

            ArrayList<NormalFile> list = data.getParcelableArrayListExtra("ResultPickFILE");


            file_edit_layout.addFile(list);

        }


        //图片返回
        if (resultCode == 1004) {
            // Image results are matched on result code 1004 and request code 1, and the ImageItem
            // list from extra_result_items goes to setImageAdapter.
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList<ImageItem> photoList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(photoList);
                }
            }
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only id 0 is handled here; other ids get nothing beyond the base class handling.
        switch (id) {
            case 0:
                // Code 200 shows the server message and closes the screen; 103 closes every
                // activity through ActivityCollector and opens LoginActivity; any other code keeps
                // the screen open so the user can correct it and resubmit.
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
                    // The button re-enable depends on the dialog existing, and the dialog is only
                    // created in submitMeetingFeedBack.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // On a network failure the screen stays open and the button is re-enabled, so the same
        // form can be sent again.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
