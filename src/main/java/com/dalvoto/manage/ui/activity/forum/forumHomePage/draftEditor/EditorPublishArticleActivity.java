/*
 * Lets the user edit the title and rich-text body of a forum publication, then sends them to a
 * settings screen chosen by type. initView reads the publication type, id and title from the
 * launching Intent, sets up the editor and click handlers, and requests the existing details; the
 * reply fills the title and body. Picked images are compressed and uploaded, and the server path
 * is inserted into the editor. Tapping an inserted image opens a sheet to crop or remove it, with
 * currentUrl carrying the tapped image between the sheet and the crop result. Request codes 104,
 * 11 and 100 tie each launched screen to its branch in onActivityResult.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor;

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

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.Details;
import com.dalvoto.manage.ui.activity.forum.bean.UploadPictures;
import com.dalvoto.manage.ui.activity.forum.richText.KeyBoardUtils;
import com.dalvoto.manage.ui.activity.forum.richText.RichEditor;
import com.dalvoto.manage.ui.activity.forum.richText.RichUtils;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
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
 * Every toolbar and formatting button is handled by the single onClick switch below.
 */
public class EditorPublishArticleActivity extends BaseActivity implements View.OnClickListener {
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
     * URL of the image last tapped in the editor. Both the crop and delete actions read it, and it
     * is reset to empty after a delete or after a crop result with a non-empty output path.
     */
    private String currentUrl = "";
    /**
     * Cleared and refilled on each picker result, and only its first item is uploaded.
     */
    private ArrayList<ImageItem> selectImages = new ArrayList<>();
    private RxPermissions rxPermissions;
    /**
     * Holds the Intent's type value, which is sent with the details request and later chooses
     * between the screens for "1", "2" and "3".
     */
    private String publicationType = "";
    private String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_publish_article;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is touched in the calls below.
        ButterKnife.bind(this);
        publicationType = getIntent().getStringExtra("publicationType");
        id=getIntent().getStringExtra("id");
        titleTv.setText(getIntent().getStringExtra("title"));
        rxPermissions = new RxPermissions(this);
        initEditor();
        initOnClick();
        // Runs last, after id and publicationType are read, because the request sends both; its
        // reply returns to onResponse with id 1.
        getDetailData();
    }

    protected Details parseList(String result) {
        return GsonTools.changeGsonToBean(result, Details.class);
    }

    /**
     * Expects the parsed reply to carry data.detail. Its title goes into the plain field and its
     * stored HTML into the rich editor.
     */
    private void initData(Details mDetails) {
        editName.setText(mDetails.getData().getDetail().getTitle());//标题
        richEditor.setHtml(mDetails.getData().getDetail().getMessageContent());//内容
    }

    private void getDetailData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id",id);
        map.put("type",publicationType);
        // Request id 1 selects the details branch in onResponse.
        netHelper.getRequest(1, HttpManager.zhongr_post_details, map, null);
    }

    private void initEditor() {
        richEditor.setEditorFontSize(18);//设置输入文字大小
        richEditor.setEditorFontColor(getResources().getColor(R.color.black1b));//输入文字颜色
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPadding(10,10, 10, 10);
        richEditor.setPlaceholder("请输入正文");

        //富文本内容变更回调
        richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("富文本文字变动", text);
            }
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String html = richEditor.getHtml();
            }
        });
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

        richEditor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                // Remembers which image was tapped so the sheet's actions know what to crop or
                // remove.
                currentUrl = url;
                initDialog();
            }
        });

    }

    /**
     * Builds a fresh bottom sheet on every image tap, with edit, delete and cancel rows.
     */
    private void initDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.newapp_pop_picture, null);
        bottomSheetDialog.setContentView(contentView);
        LinearLayout linear_editor = contentView.findViewById(R.id.linear_editor);
        LinearLayout linear_delete_pic = contentView.findViewById(R.id.linear_delete_pic);
        LinearLayout linear_cancle = contentView.findViewById(R.id.linear_cancle);

        linear_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request emits true only when both storage permissions are granted. The
                // explicit checks below confirm each one again before the crop screen is launched.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (ActivityCompat.checkSelfPermission(EditorPublishArticleActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.checkSelfPermission(EditorPublishArticleActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(EditorPublishArticleActivity.this, UCropActivity.class);
                                intent.putExtra("filePath", currentUrl);
                                String path = getFilesDir().getAbsolutePath().toString();
                                // The timestamp gives each crop output a distinct file name;
                                // request code 11 routes the result back to onActivityResult.
                                String name = "SampleCropImage" + System.currentTimeMillis() + ".jpg";
                                intent.putExtra("outPath", path + name);
                                startActivityForResult(intent, 11);
                                bottomSheetDialog.dismiss();
                            }
                        }
                    } else {
                        Toast.makeText(EditorPublishArticleActivity.this, "相册需要此权限", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        linear_delete_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal works by exact text match. It only takes effect when the editor HTML
                // contains this img tag character for character, with the same alt and width
                // attributes and the trailing br.
                String img = "<img src=\"" + currentUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
                currentUrl = "";
                String html = richEditor.getHtml().replace(img, "");
                Log.e("测试数据", "" + html);
                richEditor.setHtml(html);
                // If only empty markup remains after the removal, the editor is reset to an empty
                // string.
                if (RichUtils.isEmpty(richEditor.getHtml())) {
                    richEditor.setHtml("");
                }
                bottomSheetDialog.dismiss();
            }
        });
        linear_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    private void initOnClick() {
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll://下一步
                // Checks run in order: first a title that is blank after trimming, then a null
                // body, then an empty body. Each shows a toast and returns without navigating.
                if (editName.getText().toString().trim().isEmpty()) {
                    ToastUtil.getInstance(EditorPublishArticleActivity.this).showToast("请输入标题");
                    return;
                }
                if (richEditor.getHtml()==null) {
                    ToastUtil.getInstance(EditorPublishArticleActivity.this).showToast("请输入正文");
                    return;
                }
                if (richEditor.getHtml().equals("")) {
                    ToastUtil.getInstance(EditorPublishArticleActivity.this).showToast("请输入正文");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", editName.getText().toString().trim());
                bundle.putString("Html",richEditor.getHtml());
                // Type "1" opens EditorPublishVotingSettingsActivity, "2"
                // EditorInitiateActivitiesActivity and "3" EditorPostPublishingSettingsActivity;
                // any other value leaves the user on this screen. Each is started with request
                // code 100, so a RESULT_OK return closes this editor too.
                switch (publicationType) {
                    case "1":
                        Intent intent1 = new Intent(this, EditorPublishVotingSettingsActivity.class);//发布投票设置
                        intent1.putExtra("title",editName.getText().toString().trim());
                        intent1.putExtra("Html",richEditor.getHtml());
                        intent1.putExtra("id",id);
                        startActivityForResult(intent1,100);
                        break;
                    case "2":
                        Intent intent2 = new Intent(this, EditorInitiateActivitiesActivity.class);
                        intent2.putExtra("title",editName.getText().toString().trim());
                        intent2.putExtra("Html",richEditor.getHtml());
                        intent2.putExtra("id",id);
                        startActivityForResult(intent2,100);
                        break;
                    case "3":
                        Intent intent3 = new Intent(this, EditorPostPublishingSettingsActivity.class);
                        intent3.putExtra("title",editName.getText().toString().trim());
                        intent3.putExtra("Html",richEditor.getHtml());
                        intent3.putExtra("id",id);
                        startActivityForResult(intent3,100);
                        break;
                }

                break;
            case R.id.button_rich_do:
                richEditor.redo();
                break;
            case R.id.button_rich_undo:
                richEditor.undo();
                break;
            case R.id.button_bold:
                // Focus and the keyboard are restored before each formatting command, as with the
                // other three style buttons.
                againEdit();
                richEditor.setBold();
                break;
            case R.id.button_underline:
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
            case R.id.button_image:
                // Counts images already in the body. With 9 or more the picker is never opened,
                // while 8 existing images still allow one more.
                if (!TextUtils.isEmpty(richEditor.getHtml())) {
                    ArrayList<String> list = RichUtils.returnImageUrlsFromHtml(richEditor.getHtml());
                    if (list != null && list.size() >= 9) {
                        Toast.makeText(this, "最多添加9张照片~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (ActivityCompat.checkSelfPermission(this,
                                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            if (ActivityCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Opens a single-image picker whose result returns under request
                                // code 104.
                                ImageSelecterUtil.selectImage(this, 1, false, 104);
                                KeyBoardUtils.closeKeybord(editName, this);
                            }
                        }
                    } else {
                        Toast.makeText(this, "相册需要此权限~", Toast.LENGTH_SHORT).show();
                    }
                });

                break;
        }
    }

    /**
     * Shared by the style buttons and the upload reply. It focuses the rich editor, then raises
     * the soft keyboard, passing editName as the view the keyboard helper works with.
     */
    private void againEdit() {
        richEditor.focusEditor();
        KeyBoardUtils.openKeybord(editName, EditorPublishArticleActivity.this);
    }

    /**
     * Configures the shared ImagePicker instance for one image, no crop and a camera tile. It
     * passes the current selection in and uses choice as the request code, so the result comes
     * back under that code.
     */
    public void selectImage(int choice, ArrayList<ImageItem> selectImages) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);//不裁剪
        imagePicker.setMultiMode(false);//单选
        imagePicker.setShowCamera(true);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selectImages);
        startActivityForResult(intent, choice);
    }

    /**
     * Compresses the picked image and uploads only the compressed file, with the token as the only
     * form field.
     */
    private void getDetailData(String filePath) {
        String fileUrl = filePath;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        String newFilePath = BitmapUtil.compressImage(fileUrl);
        BitmapUtil.getFileSize(new File(newFilePath));
        ArrayList<String> fileList = new ArrayList<>();
        fileList.add(newFilePath);
        netHelper.upLoadImageToServer(HttpManager.zhongr_Upload_pictures, map, fileList);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // The code is turned into a string so that 200 is matched as "200". Any other code goes to
        // the shared error handling, and 103 also ends the session.
        String resultCode = response.getCode() + "";
        String resultDesc = response.getDes();
        if (resultCode.equals("200")) {
            switch (id) {
                case 0:
                    // Takes the first file path in the upload reply and inserts it with the same
                    // alt text that the delete action later builds into its match string.
                    UploadPictures pictures = parseMedalDataList(response.getData());
                    againEdit();
                    richEditor.insertImage(pictures.getData().get(0).getFilePath(), "dachshund");
                    KeyBoardUtils.openKeybord(editName, EditorPublishArticleActivity.this);
                    // The 200 ms delay lets the new image render before scrolling; the null check
                    // covers the field being null by then.
                    richEditor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (richEditor != null) {
                                richEditor.scrollToBottom();
                            }
                        }
                    }, 200);
                    break;
                case 1:
                    Details mDetails = parseList(response.getData());
                    initData(mDetails);
                    break;
            }
        } else {
            isNotTwohundred(response);
            // Code 103 shows the server message, closes every collected activity, opens the login
            // screen and finishes this one.
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                getActivity().finish();
            }
        }
    }

    protected UploadPictures parseMedalDataList(String result) {
        return GsonTools.changeGsonToBean(result, UploadPictures.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择照片
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            switch (requestCode) {
                case 104:
                    //添加图片返回
                    selectImages.clear();
                    // Only the first picked item is compressed and uploaded, and the upload reply
                    // is parsed in onResponse.
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    selectImages.addAll(images);
                    getDetailData(selectImages.get(0).path);
                    break;
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // The crop output path is read under this fixed extra key, and an empty value
                // leaves the body untouched.
                String outputUri = data.getStringExtra("com.gyf.immersionbar.OutputUri");
                if (!TextUtils.isEmpty(outputUri)) {
                    // String.replace swaps every occurrence of the tapped URL. For example, with
                    // currentUrl a.jpg and output /x/b.jpg, each a.jpg in the HTML becomes
                    // /x/b.jpg.
                    String html = richEditor.getHtml().replace(currentUrl, outputUri);
                    richEditor.setHtml(html);
                    currentUrl = "";
                }
            }else if(requestCode==100){
                finish();
            }
        }
    }

}
