/*
 * Creates or edits one training courseware record. The user picks a category, a type loaded from
 * the server, a single course file and a cover image, then submits them along with name, play time
 * and introduction. initView binds views and wires listeners. When the intent carries a TrainFile
 * under "detailData", initView also prefills every field and seeds fileList with the existing
 * server file, keyed by its id. Item clicks open selection dialogs or pickers, and
 * onActivityResult adds picked files to fileList and derives size and suffix from its first entry.
 * submitData validates the form and uploads only entries with an empty id; onResponse and onError
 * then either finish the screen or restore the form.
 */
package com.dalvoto.manage.ui.activity.hr.train;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.hanzhong.PaymentApprovalDetailBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.hr.train.TrainFile;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.FileSelectorAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.InageEditView;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.manage.util.custom.CircularProgressView;
import com.dalvoto.manage.util.dialog.CircularProgressDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.filter.entity.NormalFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener, item-group listener and adapter refresh callback, so
 * each handler dispatches on the clicked view's id.
 */
public class TrainFileAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener, FileSelectorAdapter.RefreshLayout {

    LinearLayout left_bar_ll;
    TextView title_tv;

    TextViewItemGroup public_layout;

    /**
     * The chosen category's display name is its text. In edit mode its hint carries the category
     * code, and submitData sends the hint, not the text, as fileCategory.
     */
    TextViewItemGroup fileCategoryName_layout;

    /**
     * Uses the same text/hint split as the category: submitData sends the hint as fileTypeID.
     */
    TextViewItemGroup fileTypeName_layout;

    ItemGroup fileName_layout;

    TextViewItemGroup fileSize_layout;

    TextViewItemGroup fileSuffix_layout;

    ItemGroup filePlayTime_layout;

    EditTextItemGroup fileIntroduction_layout;

    TextView fileCategoryName_tv;
    TextView fileTypeName_tv;
    Button submit_btn;
    private CircularProgressView circularProgressView;
    /**
     * Assigned in initView. Being static, it keeps pointing at that instance until another
     * initView overwrites it.
     */
    public static TrainFileAddActivity activity;
    private Dialog mLoadingDialog;

    InageEditView image_edit_layout;

    TextViewItemGroup file_select_layout;

    RecyclerView file_list_recycler;
    private BaseQuickAdapter mAdapter;
    /**
     * This list is shared with FileSelectorAdapter. Entries with a non-empty id are files already
     * on the server; entries with an empty id are new local picks to upload. The file pickers open
     * only while the list is empty.
     */
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;

    private CircularProgressDialog progressDialog;//显示上传进度
    private PaymentApprovalDetailBean paymentApprovalEditData;
    /**
     * Read once when the activity object is constructed, so this instance never sees a token
     * stored later.
     */
    private String token = SPUtils.getString("token", "");
    /**
     * Set only by pictureFile. submitImageData reads it, so it must be set before that call.
     */
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Scratch list of local paths for the next upload, cleared and rebuilt by submitData and by
     * submitImageData.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private TrainFile detailData = null;

    /**
     * Routes image-picker results: true sends the picked images into fileList as the course file,
     * false sends them to the cover image view. Set by the image-category branch and by the cover
     * view's OnIsImage callback.
     */
    private boolean isSelectPhoto = false;
    /**
     * Decides how a success in onResponse is handled: false finishes the screen, while true reads
     * a returned id and starts the cover-image upload.
     */
    private boolean isSaveImage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_file_add;
    }

    @Override
    protected void initView() {
        // Must run before any field access below, since every widget field is filled by the
        // binder.
        ButterKnife.bind(this);
        activity = this;
        file_select_layout.setTitleText("文件上传");
        file_select_layout.setRequired(true);

        image_edit_layout.setTitle("封面图片");
        image_edit_layout.setIsRequired(true);

        left_bar_ll.setOnClickListener(this);
        public_layout.setItemOnClickListener(this);

        fileCategoryName_layout.setItemOnClickListener(this);
        // The inner TextViews are kept because the selection dialogs write the chosen label
        // straight into them.
        fileCategoryName_tv = fileCategoryName_layout.getTextView();

        fileTypeName_layout.setItemOnClickListener(this);
        fileTypeName_tv = fileTypeName_layout.getTextView();

        submit_btn.setOnClickListener(this);

        image_edit_layout.setOnlistener(new InageEditView.Onlistener() {
            @Override
            public void OnIsImage(boolean isImage) {
                isSelectPhoto = isImage;
            }
        });
        file_select_layout.setItemOnClickListener(this);

        // The adapter and the activity share the same fileList, and the adapter calls back
        // ui_change through the RefreshLayout interface.
        mAdapter = new FileSelectorAdapter(this, fileList, this);
        // A one-column grid shows one file per row.
        file_list_recycler.setLayoutManager(new GridLayoutManager(this, 1));
        file_list_recycler.setAdapter(mAdapter);

        if (getIntent().hasExtra("detailData")) {
            //修改培训课件资料
            title_tv.setText("课件编辑");
            detailData = (TrainFile) getIntent().getSerializableExtra("detailData");
            // The cover image is shown only when the record has a non-empty cover image path.
            if (!detailData.getImgPath().equals("")) {
                image_edit_layout.addImage(detailData.getImgPath());
            }
                // In edit mode each text shows the display name, and the hint holds the code that
                // submitData sends.
                fileCategoryName_layout.setText(detailData.getFileCategoryName());
                fileCategoryName_layout.setHint(detailData.getFileCategory());

                fileTypeName_layout.setText(detailData.getFileTypeName());
                fileTypeName_layout.setHint(detailData.getFileTypeID());

                fileName_layout.setText(detailData.getFileName());
                fileSize_layout.setText(detailData.getFileSize());
                fileSuffix_layout.setText(detailData.getFileSuffix());
                filePlayTime_layout.setText(detailData.getFilePlayTime());
                public_layout.setText(detailData.getIsPublishText());
                fileIntroduction_layout.setText(detailData.getFileIntroduction());

                // The existing server file is seeded with its id set. submitData therefore skips
                // it when collecting files to upload, and the pickers stay blocked until it is
                // deleted.
                FileInfoBean bean = new FileInfoBean();
                bean.setId(detailData.getid());
                bean.setFileName(detailData.getFileOldName());
                bean.setFilePath(detailData.getFilePath());
                fileList.add(bean);
                mAdapter.setNewData(fileList);
        } else {

            title_tv.setText("课件新增");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.work_feedback_submit_btn:

                submitData();

                break;
            case R.id.delete_annex:
                if (!paymentApprovalEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", paymentApprovalEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {

            case R.id.public_layout:
                // The yes/no label the user picks is written directly into the item's TextView.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"是", "否"}), public_layout.getTextView());
                break;
            case R.id.fileCategoryName_layout: {
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"视频课件", "pdf课件", "图片", "Excel表格", "Word文档", "其他"}), fileCategoryName_tv);
            }
            break;

            case R.id.fileTypeName_layout: {
                // Fetches the type list as request id 1. onResponse case 1 parses it and opens the
                // dialog, so the list is fetched again on every tap.
                netHelper.getOrPostRequest(1, getFileTypes(), null, null);

            }
            break;
            case R.id.file_select_layout:

                //选择文件后，需要读取课件文件大小，文件命名，
                //语音文件选择后手动填写播放时长

                if (!fileCategoryName_layout.getText().toString().equals("")) {
                    // Each category label maps to its own picker with its allowed extensions, and
                    // all of them use request code 0x001 (1). Every branch refuses while fileList
                    // already holds a file, so at most one course file is kept.
                    if (fileCategoryName_layout.getText().equals("视频课件")) {
                        if (fileList.size() == 0) {

                            FileUtils.pickFile(TrainFileAddActivity.this, new String[]{"MP4"}, 0x001);
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }

                    } else if (fileCategoryName_layout.getText().equals("pdf课件")) {
                        if (fileList.size() == 0) {

                            FileUtils.pickFile(TrainFileAddActivity.this, new String[]{"pdf"}, 0x001);
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }

                    } else if (fileCategoryName_layout.getText().equals("图片")) {
                        // Set before the size check so the next image-picker result goes into
                        // fileList rather than the cover view.
                        isSelectPhoto = true;
                        if (fileList.size() == 0) {

                            new ImagedialogUtil(TrainFileAddActivity.this, fileCategoryName_layout, new ImagedialogUtil.OnItemClickListener() {
                                @Override
                                public void onClickListener(int type) {

                                    Log.i("type", "Type=" + type);

                                    // Type 2 opens the album and type 1 the camera; both pick a
                                    // single image with request code 0x001.
                                    if (type == 2) {
                                        //从相册选择照片
                                        ImageSelecterUtil.selectImage(TrainFileAddActivity.this, 1, false, 0x001);
                                    } else if (type == 1) {
                                        //拍照
                                        ImageSelecterUtil.selectImage(TrainFileAddActivity.this, 1, false, true, 0x001);
                                    }

                                }
                            });
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }

                    } else if (fileCategoryName_layout.getText().equals("Excel表格")) {

                        if (fileList.size() == 0) {

                            FileUtils.pickFile(TrainFileAddActivity.this, new String[]{"xlsx", "xls"}, 0x001);
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }

                    } else if (fileCategoryName_layout.getText().equals("Word文档")) {
                        if (fileList.size() == 0) {

                            FileUtils.pickFile(TrainFileAddActivity.this, new String[]{"doc", "docx"}, 0x001);
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }

                    } else if (fileCategoryName_layout.getText().equals("其他")) {
                        if (fileList.size() == 0) {

                            FileUtils.pickFile(TrainFileAddActivity.this, new String[]{"txt", "ppt", "pptx", "MP3"}, 0x001);
                        } else {
                            UIUtils.showToast("已添加文件数超过最大上限,请删除后重新添加!");

                        }
                    }
                } else {
                    UIUtils.showToast("请先选择课件类型!");

                }

                break;
        }
    }

    private void submitData() {

        // Checks run in a fixed order and return at the first failure, so one message shows per
        // tap. For the item groups, the visible text is checked even though the hint is what gets
        // sent.
        if (fileCategoryName_layout.getText().equals("")) {
            UIUtils.showToast("请选择课件类别");
            return;
        }

        if (fileTypeName_layout.getText().equals("")) {
            UIUtils.showToast("请选择课件类型");
            return;
        }

        if (fileName_layout.getText().equals("")) {
            UIUtils.showToast("课件名称不能为空");
            return;
        }

        if (!(fileList.size() > 0)) {
            UIUtils.showToast("请选择文件上传");
            return;

        }
        if (filePlayTime_layout.getText().equals("")) {
            UIUtils.showToast("播放时长不能为空");
            return;
        }


        // The cover image is required for both new and edited records.
        if (!(image_edit_layout.getImageSize() > 0)) {
            UIUtils.showToast("请选择封面图片");
            return;

        }


        // Category and type go out as their hint codes; every other field goes out as its visible
        // text.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("fileCategory", fileCategoryName_layout.getHint());
        params.put("fileTypeID", fileTypeName_layout.getHint());
        params.put("fileName", fileName_layout.getText());
        params.put("fileSize", fileSize_layout.getText());
        params.put("fileSuffix", fileSuffix_layout.getText());
        params.put("filePlayTime", filePlayTime_layout.getText());
        params.put("fileIntroduction", fileIntroduction_layout.getText());

        //只上传新选择的文件（id为空）

        if (fileList.size() > 0) {
            // Rebuilt on every submit from entries whose id is empty. For example, an edit that
            // keeps the original server file and adds nothing new yields an empty list.
            mAlbumFiles.clear();
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getId().equals("")) {
                    mAlbumFiles.add(fileList.get(i).getFilePath());
                }
            }
        }

        // Reset so the coming success response finishes the screen instead of starting an image
        // upload.
        isSaveImage = false;
        if (getIntent().hasExtra("detailData")) {
            //修改培训课件资料
            params.put("id", detailData.getid());
            // In edit mode with no new file, a plain POST with request id 2 updates the record;
            // otherwise the multipart upload carries the new file.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(2, HttpManager.updateTrainFile, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateTrainFile, params, mAlbumFiles);
            }

        } else {
            // New records always go through the upload call, with whatever new paths were
            // collected.
            netHelper.upLoadImageToServer(HttpManager.addTrainFile, params, mAlbumFiles);
        }

        // Both dialogs and the disabled button are restored in onResponse's failure branch (any
        // code other than 200 and 103) and in onError.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");

        mLoadingDialog.show();
        submit_btn.setEnabled(false);

        progressDialog = CircularProgressDialog.Builder(this)
                .setMessage("正在上传,请稍候...")
                .build()
                .shown();

        // The progress view is looked up only after the dialog is shown, so method must not run
        // before submitData.
        circularProgressView = progressDialog.findViewById(R.id.circularProgressView);


    }

    /**
     * Uploads the cover image for the record whose id the server returned. When images is empty,
     * mAlbumFiles is not cleared, so the paths from the previous upload stay in it.
     */
    private void submitImageData(String id) {


        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("id", id);


        if (images.size() > 0) {
            mAlbumFiles.clear();
            for (int i = 0; i < images.size(); i++) {
                mAlbumFiles.add(images.get(i).getOriginalPath());
            }
        }
        // Marks the next success as the image step. The upload is skipped while
        // BaseApplication.isEditData is true, but the button is disabled either way.
        isSaveImage = true;
        if (!BaseApplication.isEditData) {
            netHelper.upLoadImageToServer(HttpManager.saveTrainImgFile, params, mAlbumFiles);
        }

        submit_btn.setEnabled(false);

    }

    /**
     * Progress hook for the upload, passing the value straight to the circular view found in
     * submitData.
     */
    public void method(int progress) {

        circularProgressView.setProgress(progress);
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The base class handles the response first. The switch then covers only this screen's
        // request ids: 1 for the type list, and 0 and 2 for saving.
        super.onResponse(response, id);
        switch (id) {
            case 1:

                // Code 200 parses the type list and opens the dialog. Code 103 closes every
                // collected activity and opens LoginActivity. Any other code shows the server's
                // message.
                if (response.getCode() == 200) {
                    showSelect(parseList(response.getData()));
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }


                break;
            case 0:
            case 2:

                if (response.getCode() == 200) {
                    // Both result branches set RESULT_OK with an empty intent, so the caller
                    // learns only that a save succeeded.
                    if (!isSaveImage) {
                        Intent intent = new Intent();
                        if (!BaseApplication.isEditData) {
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_OK, intent);
                        }
                        progressDialog.dismiss();
                        finish();
                    } else {

                        // The id for the image upload comes from the "data" key inside the
                        // response's data object. A missing key throws JSONException, which is
                        // only printed, so the dialogs stay open and the button stays disabled.
                        try {
                            String data = response.getData();
                            JSONObject jsonObject = response.getDataJSONObject();
                            Log.e("jsonObject", jsonObject.toString());
                            data = jsonObject.getString("data");
                            Log.e("data", data.toString());
                            submitImageData(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();

                } else {
                    UIUtils.showToast(response.getDes());
                    // The null check skips cleanup when no submit has happened yet, because the
                    // dialogs are created only in submitData.
                    if (mLoadingDialog != null) {

                        mLoadingDialog.dismiss();
                        progressDialog.dismiss();
                        submit_btn.setEnabled(true);

                    }
                }

                break;
        }
    }

    /**
     * Converts the type-list JSON into CountBeanList and returns its data list for the selection
     * dialog.
     */
    protected List<?> parseList(String s) {
        CountBeanList bean = GsonTools.changeGsonToBean(s, CountBeanList.class);
        return bean.getData();
    }

    public void showSelect(List<?> list) {
        UIUtils.showSelectDialog(this, UIUtils.getDiaLog(list), fileTypeName_tv);
    }


    protected List<workfolwID> parseList1(String s) {
        workfolw workflow = GsonTools.changeGsonToBean(s, workfolw.class);
        return workflow.getList();
    }

    /**
     * Builds the request URL by appending the stored token as a query parameter: the getFileTypes
     * endpoint followed by "?token=" and the token.
     */
    public String getFileTypes() {
        return HttpManager.getFileTypes + "?token=" + token;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //资料文件返回
        if (requestCode == 2000) {
            // Request code 2000 returns content URIs. A single pick arrives in getData, several
            // arrive in getClipData, and FileUtils.addFileList turns each one into a fileList
            // entry.
            if (resultCode == RESULT_OK) {
                if (data.getData() != null) {
                    try {
                        Uri uri = data.getData();
                        FileUtils.addFileList(getApplicationContext(), uri, infoBean, fileList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Uri uri = item.getUri();
                            FileUtils.addFileList(getApplicationContext(), uri, infoBean, fileList);
                        }
                    }
                }

                mAdapter.setNewData(fileList);
                // Size and suffix always describe the first entry of fileList, even when several
                // files were added.
                fileSize_layout.setText(FileUtils.getAutoFileOrFilesSize(fileList.get(0).getFilePath()));

                // The suffix is the text after the last dot: "/sdcard/a/intro.mp4" gives "mp4".
                // With no dot, lastIndexOf returns -1, so substring(0) returns the whole path.
                String chargeCode = fileList.get(0).getFilePath().substring(fileList.get(0).getFilePath().lastIndexOf(".") + 1);

                fileSuffix_layout.setText(chargeCode);

            }
        }

        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                // Request code 1024 returns NormalFile results under "ResultPickFILE". Each
                // becomes a new entry with an empty id, so it will be uploaded.
                List<NormalFile> docPaths = data.getParcelableArrayListExtra("ResultPickFILE");
                //这里根据返回值来显示结果
                for (NormalFile file : docPaths) {
                    FileInfoBean bean = new FileInfoBean();
                    bean.setId("");
                    bean.setFileName(file.getName());
                    bean.setFilePath(file.getPath());
                    fileList.add(bean);
                }
                mAdapter.setNewData(fileList);
                fileSize_layout.setText(FileUtils.getAutoFileOrFilesSize(fileList.get(0).getFilePath()));
                String chargeCode = fileList.get(0).getFilePath().substring(fileList.get(0).getFilePath().lastIndexOf(".") + 1);
                fileSuffix_layout.setText(chargeCode);
            }

        }

        //图片返回
        if (resultCode == 1004 && requestCode == 1) {
            //添加图片返回
            if (data != null) {
                // Image-picker results come back with request code 1 and result code 1004, under
                // "extra_result_items". isSelectPhoto decides whether they become the cover image
                // or the course file.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!isSelectPhoto) {
                    image_edit_layout.setImageAdapter(images);
                } else {
                    // Each added entry gets an empty id so it is uploaded, and size and suffix are
                    // recomputed from the first entry of fileList.
                    for (int i = 0; i < images.size(); i++) {

                        FileInfoBean bean = new FileInfoBean();
                        bean.setId("");
                        bean.setFileName(FileUtils.getPicNameFromPath(images.get(0).name));
                        bean.setFilePath(images.get(0).path);
                        fileList.add(bean);
                        mAdapter.setNewData(fileList);
                        fileSize_layout.setText(FileUtils.getAutoFileOrFilesSize(fileList.get(0).getFilePath()));

                        String chargeCode = fileList.get(0).getFilePath().substring(fileList.get(0).getFilePath().lastIndexOf(".") + 1);

                        fileSuffix_layout.setText(chargeCode);

                    }
                }
            }
        }
    }

    private void pictureFile(Intent data) {
        // Stores the picked TImage list whose original paths submitImageData later uploads.
        images = (ArrayList<TImage>) data.getSerializableExtra("images");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Every failed request lands here, including the type-list fetch. The null check keeps
        // that case from touching dialogs that were never created.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        UIUtils.showToast("上传失败,请重新上传!");
        if (mLoadingDialog != null) {

            mLoadingDialog.dismiss();
            progressDialog.dismiss();

            submit_btn.setEnabled(true);
        }
    }


    /**
     * 删除已添加的文件
     */
    @Override
    public void ui_change() {
        // Called back by FileSelectorAdapter after a file is removed. Size and suffix describe the
        // first file, so they are blanked and recomputed on the next pick.
        fileSize_layout.setText("");
        fileSuffix_layout.setText("");
    }
}
