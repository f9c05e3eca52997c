/*
 * Screen where the user writes a forum post's title and rich-text body, then hands both to one of
 * three settings screens chosen by the publicationType extra. Toolbar buttons drive formatting,
 * undo/redo and image insertion on the RichEditor, and the editor's decoration callback keeps the
 * button icons matched to the style at the cursor. Adding an image runs through a permission
 * request, the picker (request 104), compression and upload, and the upload response inserts the
 * returned path. Tapping an image stores its URL in currentUrl and offers crop (request 11) or
 * delete; both rewrite the editor HTML by string replacement. When a settings screen returns
 * RESULT_OK under request 100, this screen closes too.
 */
package com.dalvoto.manage.ui.activity.forum;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.forum.bean.UploadPictures;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.InitiateActivitiesActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.PostPublishingSettingsActivity;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.PublishVotingSettingsActivity;
import com.dalvoto.manage.ui.activity.forum.richText.KeyBoardUtils;
import com.dalvoto.manage.ui.activity.forum.richText.RichEditor;
import com.dalvoto.manage.ui.activity.forum.richText.RichUtils;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.managezr.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.filepicker.ToastUtil;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:张贴发表文章
 */
public class PublishArticleActivity extends BaseActivity implements View.OnClickListener {



    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;


    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    @BindView(R.id.bar_right_tv)

	TextView txtPublish;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.rich_Editor)
	RichEditor richEditor;

	@BindView(R.id.button_bold)
	ImageView buttonBold;
	@BindView(R.id.button_underline)
	ImageView buttonUnderline;
	@BindView(R.id.button_list_ul)
	ImageView buttonListUl;
	@BindView(R.id.button_list_ol)
	ImageView buttonListOl;
	@BindView(R.id.button_rich_do)
	ImageView buttonRichDo;
	@BindView(R.id.button_rich_undo)
	ImageView buttonRichUndo;
	@BindView(R.id.button_image)
	ImageView buttonImage;
    /**
     * URL of the image last tapped in the editor. The image click listener sets it, the crop and
     * delete actions read it, and it goes back to empty after a delete or a non-empty crop result.
     */
    private String currentUrl = "";


    private RxPermissions rxPermissions;

    //上传图片
    private ArrayList<ImageItem> selectImages = new ArrayList<>(); // 当前选择的所有图片
    /**
     * Replaced in initView by the intent extra. Only "1", "2" and "3" open a next screen from the
     * publish button.
     */
    private String publicationType = "";//帖子类型


    @Override
    protected void initView() {
        // The annotated view fields stay null until this binding runs, so it must come before
        // every call below that touches them.
        ButterKnife.bind(this);
        publicationType = getIntent().getStringExtra("publicationType");
        titleTv.setText(getIntent().getStringExtra("title"));//标题
        // Created once here and shared by the image button and the crop action of the image sheet.
        rxPermissions = new RxPermissions(this);

        initEditor();
        initOnClick();


    }

    private void initEditor() {
        richEditor.setEditorFontSize(18);
        richEditor.setEditorFontColor(getResources().getColor(R.color.black1b));
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPadding(10, 10, 10, 10);
        richEditor.setPlaceholder("请输入正文");
        // The text-change callback only logs the editor's current content.
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                richEditor.getHtml();

            }
        });

        // Receives the decoration types active at the cursor and turns each into its enum name, so
        // the icons can be matched by string. The underscore-suffixed drawables mark the active
        // state.
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {

            @Override
            public void onStateChangeListener(String text, List<RichEditor.Type> types) {

                List<String> list = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    list.add(types.get(i).name());
                }
                if (list.contains("BOLD")) {
                    buttonBold.setImageResource(R.mipmap.bold_);
                } else {
                    buttonBold.setImageResource(R.mipmap.bold);
                }
                if (list.contains("UNDERLINE")) {
                    buttonUnderline.setImageResource(R.mipmap.underline_);
                } else {
                    buttonUnderline.setImageResource(R.mipmap.underline);
                }
                // The two list styles are treated as exclusive: when one is active, its icon is
                // highlighted and the other is set back to plain. For example, types [BOLD,
                // ORDEREDLIST] give bold_, underline, list_ol_ and list_ul.
                if (list.contains("ORDEREDLIST")) {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                    buttonListOl.setImageResource(R.mipmap.list_ol_);
                } else {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                }
                if (list.contains("UNORDEREDLIST")) {
                    buttonListOl.setImageResource(R.mipmap.list_ol);
                    buttonListUl.setImageResource(R.mipmap.list_ul_);
                } else {
                    buttonListUl.setImageResource(R.mipmap.list_ul);
                }


            }
        });

        // Tapping an image in the body records its URL and opens the edit/delete sheet for that
        // image.
        richEditor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                currentUrl = url;
                initDialog();
            }
        });

    }

    private void initDialog() {
        // A new bottom sheet is built on every image tap, and each of its three rows acts on
        // currentUrl.
        BottomSheetDialog localDwindow = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View windowView = LayoutInflater.from(this).inflate(R.layout.newapp_pop_picture, null);
        localDwindow.setContentView(windowView);

        LinearLayout linear_editor = windowView.findViewById(R.id.linear_editor);
        LinearLayout linear_delete_pic = windowView.findViewById(R.id.linear_delete_pic);
        LinearLayout linear_cancle = windowView.findViewById(R.id.linear_cancle);

        linear_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the request is granted, both storage permissions are checked again. The
                // crop screen opens, and the sheet closes, only when both checks pass.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (ActivityCompat.checkSelfPermission(PublishArticleActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ActivityCompat.checkSelfPermission(PublishArticleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    Intent intent = new Intent(PublishArticleActivity.this, UCropActivity.class);
                                    intent.putExtra("filePath", currentUrl);
                                    String path = getFilesDir().getAbsolutePath().toString();
                                    // The output name carries the current time in milliseconds so
                                    // each crop gets its own file, appended to the app's files
                                    // directory path.
                                    String filename = "SampleCropImage" + System.currentTimeMillis() + ".jpg";
                                    String outPath = path + filename;
                                    intent.putExtra("outPath", outPath);
                                    // Request code 11 sends the crop result to the URL-replacement
                                    // branch of onActivityResult.
                                    startActivityForResult(intent, 11);
                                    localDwindow.dismiss();
                                }
                            } else {
                                Toast.makeText(PublishArticleActivity.this, "相册需要此权限", Toast.LENGTH_SHORT).show();
                            }
                        });


            }
        });

        linear_delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is matched by its full literal tag: the "dachshund" alt that
                // onResponse also passes to insertImage, width 100% and a trailing <br>. replace
                // removes every identical occurrence, and removes nothing if the stored markup
                // differs in any character.
                String html = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
                currentUrl = "";
                String setContent = richEditor.getHtml();
                setContent = setContent.replace(html, "");
                Log.e("测试数据", setContent + "");
                richEditor.setHtml(setContent);
                // When RichUtils.isEmpty judges the remaining HTML empty, the content is reset to
                // an empty string so the body is fully cleared.
                if (RichUtils.isEmpty(richEditor.getHtml())) {
                    richEditor.setHtml("");
                }

                localDwindow.dismiss();
            }
        });

        linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localDwindow.dismiss();
            }
        });


        localDwindow.show();


    }

    private void initOnClick() {
        // The activity is the single click handler for the toolbar and editor buttons, and onClick
        // dispatches on the view id.
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
        buttonRichDo.setOnClickListener(this);
        buttonRichUndo.setOnClickListener(this);
        buttonBold.setOnClickListener(this);
        buttonUnderline.setOnClickListener(this);
        buttonListUl.setOnClickListener(this);
        buttonListOl.setOnClickListener(this);
        buttonImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                // 发布

                if (editName.getText().toString().trim().isEmpty()) {
                    ToastUtil.getInstance(this).showToast("请输入标题");
                    return;
                }
                // A null body and an empty-string body both show the same prompt.
                if (richEditor.getHtml() != null) {
                    if (richEditor.getHtml().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入正文");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("title", editName.getText().toString().trim());//标题
                    bundle.putString("Html", richEditor.getHtml());//正文
                    // Each type opens its settings screen with the trimmed title and the current
                    // HTML under the keys "title" and "Html". All use request code 100, so a
                    // RESULT_OK from any of them finishes this activity.
                    switch (publicationType) {
                        case "1"://张帖
                            Intent intent = new Intent(PublishArticleActivity.this, PostPublishingSettingsActivity.class);
                            intent.putExtra("title", editName.getText().toString().trim());//标题
                            intent.putExtra("Html", richEditor.getHtml());//正文
                            startActivityForResult(intent, 100);
                            break;
                        case "2"://征求意见 投票
                            Intent intent_vote = new Intent(PublishArticleActivity.this, PublishVotingSettingsActivity.class);
                            intent_vote.putExtra("title", editName.getText().toString().trim());//标题
                            intent_vote.putExtra("Html", richEditor.getHtml());//正文
                            startActivityForResult(intent_vote, 100);
                            break;
                        case "3"://发起活动
                            Intent intent_activities = new Intent(PublishArticleActivity.this, InitiateActivitiesActivity.class);
                            intent_activities.putExtra("title", editName.getText().toString().trim());//标题
                            intent_activities.putExtra("Html", richEditor.getHtml());//正文
                            startActivityForResult(intent_activities, 100);
                            break;

                    }
                } else {
                    ToastUtil.getInstance(this).showToast("请输入正文");
                }


                break;
            case R.id.button_rich_do://重做
                richEditor.redo();
                break;
            case R.id.button_rich_undo://撤销
                richEditor.undo();
                break;
            case R.id.button_bold://加粗
                // againEdit puts focus back in the rich editor before each formatting command, so
                // the command acts there and not on the title field.
                againEdit();
                richEditor.setBold();
                break;
            case R.id.button_underline://下划线
                againEdit();
                richEditor.setUnderline();
                break;
            case R.id.button_list_ul:
                againEdit();
                richEditor.setBullets();
                break;
            case R.id.button_list_ol:
                againEdit();
                richEditor.setNumbers();
                break;

            case R.id.button_image://图片
                // The nine-image limit counts the images already in the body through RichUtils,
                // and the count is skipped when the body is empty. With eight images present the
                // picker still opens; with nine it is blocked.
                if (!TextUtils.isEmpty(richEditor.getHtml())) {
                    ArrayList<String> imgList = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
                    if (imgList != null && imgList.size() >= 9) {
                        Toast.makeText(this, "最多添加9张照片~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                        && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    // Starts the picker under request code 104, which
                                    // onActivityResult turns into an upload, and closes the
                                    // keyboard.
                                    ImageSelecterUtil.selectImage(this, 1, false, 104);
                                    KeyBoardUtils.closeKeybord(editName, this);
                                }
                            } else {
                                Toast.makeText(this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                            }
                        });

                break;
        }
    }

    /**
     * Focuses the rich editor and opens the soft keyboard through editName. Runs before each
     * formatting command and before an uploaded image is inserted.
     */
    private void againEdit() {
        richEditor.focusEditor();
        KeyBoardUtils.openKeybord(editName, this);
    }

    /**
     * Launches ImageGridActivity through ImagePicker directly, with cropping off, single selection
     * and the camera tile shown. The previous selection is passed in as EXTRAS_IMAGES.
     */
    public void selectImage(int requestCode, ArrayList<ImageItem> selectedImages) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);//不裁剪
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selectedImages);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 压缩并上传图片
     */
    private void getDetailData(String _path) {
        HashMap<String, String> mMap = new HashMap<>();

        // The request parameters carry only the stored token, or an empty string when none is
        // saved.
        mMap.put("token", SPUtils.getString("token", ""));


        ArrayList<String> filePaths = new ArrayList<>();
        String spath = null;

        // The upload sends exactly one file: the compressed copy at the path BitmapUtil returns,
        // not the picked original.
        spath = BitmapUtil.compressImage(_path);

        BitmapUtil.getFileSize(new File(spath));
        filePaths.add(spath);

        netHelper.upLoadImageToServer(HttpManager.zhongr_Upload_pictures, mMap, filePaths);

    }

    @Override
    protected void onResponse(BaseResponse response, int flag) {

        // Every response reaching this screen is parsed as an upload result, whatever the flag.
        // The first returned file path is inserted as an image with the alt "dachshund".
        UploadPictures parseUploadPictures = (UploadPictures) parseMedalDataList(response.getData());

        againEdit();

        richEditor.insertImage(parseUploadPictures.getData().get(0).getFilePath(), "dachshund");
        KeyBoardUtils.openKeybord(editName, this);
        // The scroll to the bottom runs 200 ms later, and the null check covers the view fields
        // having been cleared before then.
        richEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (richEditor != null) {
                    richEditor.scrollToBottom();
                }
            }
        }, 200);

    }

    //解析图片上传返回
    protected UploadPictures parseMedalDataList(String responseData) {

        // Gson-based conversion of the raw data string into UploadPictures.
        UploadPictures mData = GsonTools.changeGsonToBean(responseData, UploadPictures.class);
        return mData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//图片选择
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (requestCode == 104) {

                //添加图片显示
                selectImages.clear();
                // selectImages is cleared just before, so it holds only this pick, and only its
                // first item is uploaded.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                selectImages.addAll(images);

                getDetailData(selectImages.get(0).path);

            }
        }


        if (resultCode == RESULT_OK && requestCode == 11) {
            // The returned path replaces every occurrence of currentUrl in the HTML text, so the
            // image keeps its place in the body. An empty result leaves both the body and
            // currentUrl unchanged.
            String outurl = data.getStringExtra("com.gyf.immersionbar.OutputUri");
            if (!TextUtils.isEmpty(outurl)) {
                String setContent = richEditor.getHtml();
                setContent = setContent.replace(currentUrl, outurl);
                richEditor.setHtml(setContent);
                currentUrl = "";
            }
        }

        // Closes this screen when any settings screen started from publish with code 100 finishes
        // with RESULT_OK.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }

    }


    @Override
    protected int getLayoutId() {
        // Layout holding every view id bound in the ViewBinder.
        return R.layout.activity_publish_article;
    }
}
