/*
 * Lets a user file feedback on a dispatched labour task: the hours actually worked, a completion
 * percentage, free text, and optional images or files. initView reads the task id, title and
 * planned hours from the launching intent and wires the listeners. The submit button drives
 * submitSendOrderFeedbackData, which validates the input, builds the form map and sends it either
 * as a plain post or as an upload with the new attachments. onActivityResult feeds picked files
 * and images into the FileEditView. onResponse and onError either leave the page or reopen the
 * form, depending on the server's answer.
 */
package com.dalvoto.manage.ui.activity.oa.sendorder;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SendOrderFeedbackAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup title_layout;
    TextViewItemGroup plan_work_time_layout;
    ItemGroup actual_total_hours_layout;
    ItemGroup schedule_layout;
    EditTextItemGroup content_layout;
    Button submit_btn;
    FileEditView file_edit_layout;

    private String sendOrderID = "";
    private String title = "";
    private String planWorkHours = "";
    EditText schedule_et;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private Dialog mLoadingDialog;
    // 图片或文件集合
    private ArrayList<TImage> images;
    /**
     * Read once when the activity object is built, so a token stored later is not seen by this
     * instance.
     */
    private String token = SPUtils.getString("token", "");
    // 存放需要上传的文件路径
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private ImagesAdapter imagesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_order_feedback_add;
    }

    @Override
    protected void initView() {//控件初始化
        ButterKnife.bind(this);
        title_tv.setText("劳务任务反馈");
        left_bar_ll.setOnClickListener(this);

        Intent intent = getIntent();
        // The launching intent must carry extras. sendOrderID is sent back with the feedback,
        // while title and planned hours are only shown.
        sendOrderID = intent.getExtras().getString("sendOrderID");
        title = intent.getExtras().getString("title");
        planWorkHours = intent.getExtras().getString("planWorkHours");

        title_layout.setText(title);
        plan_work_time_layout.setText(planWorkHours);

        schedule_et = schedule_layout.getEditText();
        schedule_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the completion rate at 100 while typing. With "150" the field is reset to
                // "100"; that fires this watcher again but stops there, because 100 is not greater
                // than 100. Text that is not all digits, such as "50.5", is left alone, and
                // BigInteger keeps very long digit strings from overflowing.
                if (!schedule_et.getText().toString().trim().equals("")) {
                    String value = s.toString().trim();
                    if (value.matches("\\d+") && new BigInteger(value).compareTo(BigInteger.valueOf(100)) > 0) {
                        schedule_et.setText("100");
                    }
                }
            }
        });

        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitSendOrderFeedbackData();
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            // Only the file-select row reacts here; the picked files are handled in
            // onActivityResult.
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
        }
    }

    /**
     * Checks actual hours, then completion rate, then content, and shows a toast for the first
     * empty one without sending anything. Otherwise the map carries the token, the user info, the
     * task id and the three values, and the server's reply arrives in onResponse or onError.
     */
    private void submitSendOrderFeedbackData() {
        if (!actual_total_hours_layout.getText().equals("")) {
            if (!schedule_layout.getText().equals("")) {
                if (!content_layout.getText().equals("")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("token", token);
                    map.put("userInfoDict", BaseApplication.getUserInfoDict());
                    map.put("sendOrderID", sendOrderID);
                    map.put("actualTotalHours", actual_total_hours_layout.getText());
                    map.put("feedBackSchedule", schedule_layout.getText());
                    map.put("feedBackContent", content_layout.getText());

                    // Cleared first so that a resubmit after a failed attempt does not send the
                    // same paths twice.
                    mAlbumFiles.clear();
                    //用于存放图片路径
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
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

                    // With nothing to upload, the form goes as a plain post under request id 1;
                    // otherwise the map and the paths go through the upload call.
                    if (mAlbumFiles.size() == 0) {
                        netHelper.postRequest(1, HttpManager.addSendOrderFeedback, map, null);
                    } else {
                        netHelper.upLoadImageToServer(HttpManager.addSendOrderFeedback, map, mAlbumFiles);
                    }

                    mLoadingDialog = new LoadingDialog(SendOrderFeedbackAddActivity.this).setMessage("正在提交");
                    mLoadingDialog.show();
                    // The button stays disabled until onResponse or onError re-enables it, which
                    // blocks a double submission while the request is in flight.
                    submit_btn.setEnabled(false);
                } else {
                    UIUtils.showToast("反馈内容不能为空");
                }
            } else {
                UIUtils.showToast("请输入完成率");
            }
        } else {
            UIUtils.showToast("实际工作时长不能为空");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked files arrive under ResultPickFILE and are added to the file edit view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList pickedFiles = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(pickedFiles);
        }

        // Images come back with result code 1004 on request code 1 and are handed to
        // setImageAdapter.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList<TImage> images = (ArrayList<TImage>) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images);
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids 0 and 1 are handled the same way. Code 200 returns to the send-order list,
        // and CLEAR_TOP drops the screens stacked above it. Code 103 shows the message, destroys
        // every collected activity and opens login. Any other code shows the message and lets the
        // user retry.
        switch (id) {
            case 0:
                if (response.getCode() == 200) {
                    Intent intent = new Intent(SendOrderFeedbackAddActivity.this, GetSendOrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    } else {
                        UIUtils.showToast(response.getDes());
                        // The dialog exists only after a submit, so this null check also decides
                        // whether the button is re-enabled.
                        if (mLoadingDialog != null) {
                            mLoadingDialog.dismiss();
                            submit_btn.setEnabled(true);
                        }
                    }
                }
                break;
            case 1:
                if (response.getCode() == 200) {
                    Intent intent = new Intent(SendOrderFeedbackAddActivity.this, GetSendOrderListActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    if (response.getCode() == 103) {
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
                break;
        }

    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // A failed request reopens the form for another attempt and keeps what the user entered.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }
}
