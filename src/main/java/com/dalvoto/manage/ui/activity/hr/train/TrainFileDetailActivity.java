/*
 * Shows one training file record, fetched by id, and offers edit, delete and audit actions on it.
 * `initView` reads the "id" extra and sends request 1. On success, `onResponse` parses a
 * `TrainFile` into `detailData`, and `initData` fills the rows, enables the top-right menu and
 * builds it in `initMenu`. Menu actions either open the edit screen with request code 210 or send
 * request 2 after a confirm dialog. A successful save, delete or state change returns RESULT_OK
 * and closes this screen. Until the detail arrives, `detailData` is null, and the menu, image and
 * attachment clicks are not yet enabled or wired.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.ui.OfficePlayerActivity;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.PlayVideoActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewContentDetailItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewDetailItemGroup;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.managezr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 学习资料详情
 */
public class TrainFileDetailActivity extends BaseActivity implements View.OnClickListener, TextViewDetailItemGroup.ItemOnClickListener {
    //标题
    @BindView(R.id.title_tv)
    TextView title_tv;
    //左边返回按钮控件
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.button_menu)
    ImageView button_menu;
    @BindView(R.id.fileCategoryName_layout)
    TextViewDetailItemGroup fileCategoryName_layout;
    @BindView(R.id.fileTypeName_layout)
    TextViewDetailItemGroup fileTypeName_layout;
    @BindView(R.id.fileName_layout)
    TextViewDetailItemGroup fileName_layout;
    @BindView(R.id.fileOldName_layout)
    TextViewDetailItemGroup fileOldName_layout;
    @BindView(R.id.fileSize_layout)
    TextViewDetailItemGroup fileSize_layout;
    @BindView(R.id.fileSuffix_layout)
    TextViewDetailItemGroup fileSuffix_layout;
    @BindView(R.id.filePlayTime_layout)
    TextViewDetailItemGroup filePlayTime_layout;
    @BindView(R.id.public_layout)
    TextViewDetailItemGroup public_layout;
    @BindView(R.id.fileIntroduction_layout)
    TextViewContentDetailItemGroup fileIntroduction_layout;
    @BindView(R.id.img_iv)
    ImageView img_iv;
    /**
     * Holds the most recently shown confirmation dialog.
     */
    private UsualDialogger dialog2;
    private PopMenuMoreUtil popupWindow;
    /**
     * Record id from the "id" extra; it is only used to build the detail URL.
     */
    private String id = "";
    /**
     * Stays null until request 1 succeeds, and may be null after a parse too, which `initData`
     * checks.
     */
    private TrainFile detailData = null;
    /**
     * Read once when the activity object is created, with "" as the default if no token is stored.
     */
    private String token = SPUtils.getString("token", "");

    @Override
    protected void initView() {
        // Must run before any field below is used, since the fields are null until bound.
        ButterKnife.bind(this);
        title_tv.setText("课件详情");
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setOnClickListener(this);
        // Kept disabled because `popupWindow` is null until `initMenu` runs, so a click now would
        // fail in `onClick`.
        right_bar_ll.setEnabled(false);
        id = getIntent().getStringExtra("id");
        getData();
        //带type参数进入时隐藏右上角菜单
        if (getIntent().hasExtra("type")) {
            // INVISIBLE keeps the bar's space in the layout. `initData` only re-enables the bar
            // and never resets its visibility, so it stays hidden.
            right_bar_ll.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_file_detail;
    }

    private void initData() {
        // Nothing is filled or enabled when parsing produced no record, which leaves the menu
        // disabled.
        if (detailData != null) {
            fileCategoryName_layout.setRightText(detailData.getFileCategoryName());
            fileTypeName_layout.setRightText(detailData.getFileTypeName());
            fileName_layout.setRightText(detailData.getFileName());
            fileOldName_layout.setRightText(detailData.getFileOldName());
            // Blue text plus the item listener turn the original-name row into the attachment link
            // handled in `onItemClick`.
            fileOldName_layout.setRightTextColor(getResources().getColor(R.color.list_cell_keyword_blue_color));
            fileOldName_layout.setItemOnClickListener(this);
            fileSize_layout.setRightText(detailData.getFileSize());
            fileSuffix_layout.setRightText(detailData.getFileSuffix());
            filePlayTime_layout.setRightText(detailData.getFilePlayTime());
            public_layout.setRightText(detailData.getIsPublishText());
            fileIntroduction_layout.setContentText(this, detailData.getFileIntroduction());
            Glide.with(this).load(detailData.getImgPath()).into(img_iv);
            right_bar_ll.setEnabled(true);
            button_menu.setVisibility(View.VISIBLE);
            img_iv.setOnClickListener(this);
            // Built last so the menu reflects the audit state of the record just loaded.
            initMenu();
        }
    }


    /**
     * 初始化弹窗菜单的数据
     */
    private void initMenu() {
        // Items depend on the audit state. For "0" the list is [编辑, 删除, 审核], for "1" it is [删除,
        // 反审核], and for any other value it is [删除, 审核].
        List<String> list = new ArrayList<>();
        if (detailData.getAuditState().equals("") || detailData.getAuditState().equals("0"))
            list.add("编辑");
        list.add("删除");
        list.add(detailData.getAuditState().equals("1") ? "反审核" : "审核");
        popupWindow = new PopMenuMoreUtil(this, list);
        popupWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                // One map per click, carrying token and record id. The audit branches add
                // "auditState" before the confirm lambda sends it.
                HashMap map = new HashMap<>();
                map.put("token", token);
                map.put("id", detailData.getid());
                // Items are matched by their label text, so these strings must equal the ones
                // added in `initMenu`.
                if (parent.getItemAtPosition(position).equals("编辑")) {
                    Intent intent = new Intent(TrainFileDetailActivity.this, TrainFileAddActivity.class);
                    intent.putExtra("detailData", detailData);
                    // 210 is the code `onActivityResult` checks for a completed edit.
                    startActivityForResult(intent, 210);
                } else if (parent.getItemAtPosition(position).equals("删除")) {
                    dialog2 = UsualDialogger.Builder(TrainFileDetailActivity.this)
                            .setTitle("提示").setMessage("确定要删除吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                // Nothing is sent until the user confirms. Request id 2 routes the
                                // reply to the delete/audit branch of `onResponse`.
                                netHelper.getRequest(2, HttpManager.deleteTrainFile, map, null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("审核")) {
                    // Sends the opposite of the current state. In this branch the state is not
                    // "1", so "1" is sent.
                    map.put("auditState", detailData.getAuditState().equals("1") ? "0" : "1");
                    dialog2 = UsualDialogger.Builder(TrainFileDetailActivity.this)
                            .setTitle("提示").setMessage("确定要" + (detailData.getAuditState().equals("1") ? "反审核" : "审核") + "吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getRequest(2, HttpManager.updateTrainFileState, map, null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                } else if (parent.getItemAtPosition(position).equals("反审核")) {
                    // Here the state is "1", so "0" is sent; the request is the same as in the 审核
                    // branch.
                    map.put("auditState", detailData.getAuditState().equals("1") ? "0" : "1");
                    dialog2 = UsualDialogger.Builder(TrainFileDetailActivity.this)
                            .setTitle("提示").setMessage("确定要" + (detailData.getAuditState().equals("1") ? "反审核" : "审核") + "吗?")
                            .setOnConfirmClickListener("确定", v -> {
                                netHelper.getRequest(2, HttpManager.updateTrainFileState, map, null);
                            })
                            .setOnCancelClickListener("取消", v -> {
                            }).build().shown();
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // Only reachable after `initData` has enabled the bar, so `popupWindow` exists by
                // then.
                popupWindow.show(view, 350);
                break;
            case R.id.img_iv:
                Bundle bundle = new Bundle();
                // The cover image opens full-screen under the same key used for image attachments
                // below.
                bundle.putString("signetImgPath", detailData.getImgPath());
                startActivity(BigImageActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onItemClick(View view) {//点击具体哪一项的事件进行回调
        switch (view.getId()) {
            case R.id.fileOldName_layout://附件
                Bundle bundle = new Bundle();
                // Suffix match is exact but ignores case, so "PDF" or "JPG" opens like "pdf" or
                // "jpg".
                String suffix = detailData.getFileSuffix();
                // Document and text types open in `OfficePlayerActivity` with the file URL and a
                // name taken from that path.
                if (suffix.equalsIgnoreCase("txt") || suffix.equalsIgnoreCase("xml") || suffix.equalsIgnoreCase("pdf")
                        || suffix.equalsIgnoreCase("doc") || suffix.equalsIgnoreCase("docx")
                        || suffix.equalsIgnoreCase("ppt") || suffix.equalsIgnoreCase("pptx")
                        || suffix.equalsIgnoreCase("xls") || suffix.equalsIgnoreCase("xlsx")) {
                    Intent intent = new Intent(this, OfficePlayerActivity.class);
                    intent.putExtra("pathUrl", detailData.getFilePath());
                    intent.putExtra("fileName", FileUtils.getPicNameFromPath(detailData.getFilePath()));
                    startActivity(intent);
                } else if (suffix.equalsIgnoreCase("jpg") || suffix.equalsIgnoreCase("png") || suffix.equalsIgnoreCase("jpeg")) {
                    bundle.putString("signetImgPath", detailData.getFilePath());
                    startActivity(BigImageActivity.class, bundle);
                } else if (suffix.equalsIgnoreCase("mp3") || suffix.equalsIgnoreCase("mp4")) {
                    bundle.putString("videoPath", detailData.getFilePath());
                    startActivity(PlayVideoActivity.class, bundle);
                } else {
                    // Any other suffix, including an empty one, only shows a toast.
                    UIUtils.showToast("移动端不支持查看该文件类型!");
                }
                break;
        }
    }


    /**
     * 获取数据
     */
    public void getData() {
        // Skips the request entirely when `netHelper` rejects the URL.
        if (!netHelper.checkUrl(getUrl()))
            return;
        // Request id 1 routes the reply to the detail branch of `onResponse`.
        netHelper.getOrPostRequest(1, getUrl(), getParameter(), null);
    }

    protected String getParameter() {
        // No body parameters; the token and id travel in the query string from `getUrl`.
        return null;
    }

    protected String getUrl() {
        // Appends the values unencoded. With id "12" the URL ends in "&id=12".
        return HttpManager.getTrainFileDetail + "?token=" + token + "&id=" + id;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved edit is not reloaded here. RESULT_OK is passed on to this screen's caller and
        // the screen closes.
        if (210 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1://详情
                if (response.getCode() == 200) {//成功
                    response.getData();
                    // Parses the response body into the entity that `initData` and all click
                    // handlers read.
                    detailData = response.getJsonToEntityClass(TrainFile.class, response);
                    initData();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//失败
                    UIUtils.showToast(response.getDes());
                    finish();
                }
                break;
            case 2://删除、审核
                if (response.getCode() == 200) {//成功
                    // A delete or state change that succeeded reports RESULT_OK so the caller
                    // learns the record changed.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {//失败
                    UIUtils.showToast(response.getDes());
                    // A failed delete or audit also closes the screen after the toast.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Only delegates to the base class.
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Errors are left entirely to the base class; no request-specific handling happens here.
        super.onError(call, e, id);
    }

}
