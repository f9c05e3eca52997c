/*
 * Edits the publishing settings of a saved draft post, then saves it again as a draft or publishes
 * it. initView reads the title, HTML body and draft id from the Intent and sends two requests: the
 * main-section list (request id 1) and the draft details (id 3). onResponse routes each reply by
 * its id, and the details reply fills the form through initData, which also requests the
 * subsections of the stored main section (id 2). Clicks and pickers change shared state: the three
 * int flags, the section ids and the cover path. submitData validates that state, and publish then
 * uploads it either with a newly picked cover file or with the existing cover path.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.Details;
import com.dalvoto.manage.ui.activity.forum.bean.PrincipalPlate;
import com.dalvoto.manage.ui.activity.forum.bean.Subplate;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.managezr.R;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子发布设置
 */
public class EditorPostPublishingSettingsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.ll_reprint_allowed)
    LinearLayout llReprintAllowed;
    @BindView(R.id.iv_reprint_allowed)
    ImageView ivReprintAllowed;
    @BindView(R.id.ll_original)
    LinearLayout llOriginal;
    @BindView(R.id.iv_original)
    ImageView ivOriginal;
    @BindView(R.id.ll_reship)
    LinearLayout llReship;
    @BindView(R.id.iv_reship)
    ImageView ivReship;
    @BindView(R.id.ll_real_name)
    LinearLayout llNealName;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.ll_anonymity)
    LinearLayout llAnonymity;
    @BindView(R.id.iv_anonymity)
    ImageView ivAnonymity;
    @BindView(R.id.et_settings_name)
    EditText etSettingsName;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.cl_plate)
    ConstraintLayout clPlate;
    @BindView(R.id.tv_subplate)
    TextView tvSubplate;
    @BindView(R.id.cl_subplate)
    ConstraintLayout clSubplate;
    @BindView(R.id.rl_article_cover)
    RelativeLayout rlArticleCover;
    @BindView(R.id.iv_article_cover)
    ImageView ilArticleCover;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.et_abstract_article)
    EditText etAbstractArticle;
    @BindView(R.id.et_reward_points)
    EditText etRewardPoints;
    @BindView(R.id.et_original_link)
    EditText etOriginalLink;
    @BindView(R.id.but_draft)
    Button butDraft;
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    /**
     * Overwritten in initView, and getStringExtra returns null when the extra is absent.
     */
    private String title = "";
    private String html = "";
    private String id = "";
    /**
     * 1 pairs with select_pre_icon and 0 with select_after_icon; it is sent as forwardSet.
     */
    private int isReprintAllowed = 1;
    /**
     * 0 means original, with the link field hidden. 1 means reship, with the link field shown and
     * required; it is sent as msgType.
     */
    private int isOriginal = 0;
    /**
     * 1 means real name, with the name field hidden. 0 means anonymous, and etSettingsName must
     * then be non-blank; it is sent as publishSet.
     */
    private int isRealNameOrNot = 1;

    /**
     * Stays null until request 1 succeeds, and clicks on the main-section row are ignored until
     * then.
     */
    private PrincipalPlate mPrincipalPlate = null;
    /**
     * An empty value makes submitData stop with a toast.
     */
    private String parentsectionid = "";
    /**
     * The last subsection list received. It belongs to whichever main section was most recently
     * requested.
     */
    private Subplate mSubplate = null;
    /**
     * Reset to empty whenever a new main section is picked, so the subsection has to be chosen
     * again.
     */
    private String sectionid = "";

    /**
     * Holds at most one local image path, because each pick clears it first. When it is non-empty,
     * publish uploads that file instead of sending mPicturePath.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Server-side cover path taken from the draft details. publish sends it back as
     * articlePicturePath when no new image was picked.
     */
    private String mPicturePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_post_publishing_settings;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used; initOnClick and every later step rely on the
        // views being set.
        ButterKnife.bind(this);

        // The extra keys are case-sensitive: "title", "Html" and "id".
        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("Html");
        id = getIntent().getStringExtra("id");
        initOnClick();
        // The replies to these two requests may arrive in either order. initData does not need
        // mPrincipalPlate, so the order does not matter.
        getDetailData();//获取主板块信息
        getPostDetailData();
    }

    private void initOnClick() {
        left_bar_ll.setOnClickListener(this);
        llReprintAllowed.setOnClickListener(this);
        llNealName.setOnClickListener(this);
        llAnonymity.setOnClickListener(this);
        llReship.setOnClickListener(this);
        llOriginal.setOnClickListener(this);
        clPlate.setOnClickListener(this);
        clSubplate.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        butDraft.setOnClickListener(this);
        rlArticleCover.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.ll_reprint_allowed:
                // Toggles between the two values. 0 shows select_after_icon and 1 shows
                // select_pre_icon, the same pairing initData uses.
                if (isReprintAllowed == 1) {
                    isReprintAllowed = 0;
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
                } else {
                    isReprintAllowed = 1;
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }
                break;
            // Real name and anonymity exclude each other; each branch sets both icons and shows or
            // hides the name field.
            case R.id.ll_real_name:
                isRealNameOrNot = 1;
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_anonymity:
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;

            // Choosing reship makes the original-link field visible, and submitData requires it
            // while isOriginal is 1.
            case R.id.ll_reship:
                isOriginal = 1;
                etOriginalLink.setVisibility(View.VISIBLE);
                ivOriginal.setImageResource(R.mipmap.select_pre_icon);
                ivReship.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_original:
                isOriginal = 0;
                etOriginalLink.setVisibility(View.GONE);
                ivOriginal.setImageResource(R.mipmap.select_after_icon);
                ivReship.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.cl_plate:
                // Before the main-section list has loaded, the tap does nothing.
                if (null == mPrincipalPlate) return;
                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.cl_subplate:
                // The toast shows only while the main-section list is unloaded. After that, the
                // picker also waits for mSubplate from request 2.
                if (null == mPrincipalPlate) {
                    ToastUtil.getInstance(this).showToast("请优先选择主板块");
                    return;
                }
                if (null == mSubplate) return;
                onSubplate(mSubplate);
                break;
            case R.id.btn_publish:
                // msgState "1" publishes and "0" saves as a draft; both paths run the same
                // validation.
                submitData("1");
                break;
            case R.id.but_draft:
                submitData("0");
                break;
            case R.id.right_bar_ll:
                initDialog();
                break;
            case R.id.rl_article_cover:
                // Both choices request one image under request code 23, and the result arrives in
                // onActivityResult. Type 1 passes an extra true flag to selectImage.
                new ImagedialogUtil(this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(EditorPostPublishingSettingsActivity.this, 1, false, 23);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(EditorPostPublishingSettingsActivity.this, 1, false, true, 23);
                        }
                    }
                });
                break;
            case R.id.ll_delete:
                // Clears both the newly picked file and the server path, so publish then sends an
                // empty articlePicturePath.
                mAlbumFiles.clear();
                mPicturePath = "";
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
        }
    }

    private void initData(Details mDetails) {
        // Requests the subsections of the draft's own main section, so the subsection picker has
        // data without the user re-picking the main section.
        parentsectionid = mDetails.getData().getDetail().getParentSectionID();
        getSubplate(parentsectionid);
        sectionid = mDetails.getData().getDetail().getSectionID();

        tvPlate.setText(mDetails.getData().getDetail().getParentSectionName());
        tvSubplate.setText(mDetails.getData().getDetail().getSectionName());

        etKeyword.setText(mDetails.getData().getDetail().getKeyWords());
        // Displays getArticlePicturePath but stores getPicturePath in mPicturePath, and that
        // stored value is what gets submitted.
        if (mDetails.getData().getDetail().getArticlePicturePath().equals("")) {
            llDelete.setVisibility(View.GONE);
            ilArticleCover.setVisibility(View.GONE);
        } else {
            llDelete.setVisibility(View.VISIBLE);
            ilArticleCover.setVisibility(View.VISIBLE);
            mPicturePath = mDetails.getData().getDetail().getPicturePath();
            Glide.with(this).load(mDetails.getData().getDetail().getArticlePicturePath()).into(ilArticleCover);
        }
        etAbstractArticle.setText(mDetails.getData().getDetail().getArticleAbstract());
        etRewardPoints.setText(mDetails.getData().getDetail().getRewardScore());

        // Only "0" counts as original; any other msgType, for example "1", selects reship and
        // fills in the forward link.
        if (mDetails.getData().getDetail().getMsgType().equals("0")) {
            isOriginal = 0;
            etOriginalLink.setVisibility(View.GONE);
            ivOriginal.setImageResource(R.mipmap.select_after_icon);
            ivReship.setImageResource(R.mipmap.select_pre_icon);
        } else {
            isOriginal = 1;
            etOriginalLink.setVisibility(View.VISIBLE);
            etOriginalLink.setText(mDetails.getData().getDetail().getForwardLink());
            ivOriginal.setImageResource(R.mipmap.select_pre_icon);
            ivReship.setImageResource(R.mipmap.select_after_icon);
        }

        // forwardSet "0" maps to 0, and every other value maps to 1.
        if (mDetails.getData().getDetail().getForwardSet().equals("0")) {
            isReprintAllowed = 0;
            ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);

        } else {
            isReprintAllowed = 1;

            ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
        }

        // publishSet "0" restores anonymous mode with the saved name; any other value means real
        // name.
        if (mDetails.getData().getDetail().getPublishSet().equals("0")) {
            isRealNameOrNot = 0;
            etSettingsName.setVisibility(View.VISIBLE);
            etSettingsName.setText(mDetails.getData().getDetail().getAnonymousName());
            ivRealName.setImageResource(R.mipmap.select_pre_icon);
            ivAnonymity.setImageResource(R.mipmap.select_after_icon);
        } else {
            isRealNameOrNot = 1;
            etSettingsName.setVisibility(View.GONE);
            ivRealName.setImageResource(R.mipmap.select_after_icon);
            ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
        }

    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. Text is
     * trimmed first, so a keyword of "   " counts as empty.
     */
    public void submitData(String msgstate) {
        if (parentsectionid.equals("")) {
            ToastUtil.getInstance(this).showToast("请选择主板块");
            return;
        }
        if (sectionid.equals("")) {
            ToastUtil.getInstance(this).showToast("请选择子板块");
            return;
        }
        if (etKeyword.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入关键词");
            return;
        }
        if (etAbstractArticle.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入文章摘要");
            return;
        }
        if (etRewardPoints.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入悬赏积分");
            return;
        }
        // The link is required only in reship mode, and the name only in anonymous mode. Hidden
        // fields are still sent with whatever text they hold.
        if (isOriginal == 1) {
            if (etOriginalLink.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(this).showToast("请输入原文链接");
                return;
            }
        }
        if (isRealNameOrNot == 0) {
            if (etSettingsName.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(this).showToast("请重新设置名称");
                return;
            }
        }

        // Type "3" matches the type used to load the draft details.
        publish(id, "3", title, html, parentsectionid, sectionid, etKeyword.getText().toString().trim(), etAbstractArticle.getText().toString().trim(), etRewardPoints.getText().toString().trim(), String.valueOf(isOriginal), etOriginalLink.getText().toString().trim(), String.valueOf(isReprintAllowed), String.valueOf(isRealNameOrNot), etSettingsName.getText().toString().trim(), msgstate, mPicturePath);
    }

    private void publish(String id, String type, String title, String messageContent, String parentSectionID, String sectionID, String keyWords, String articleAbstract, String rewardScore, String msgType, String forwardLink,
                         String forwardSet, String publishSet, String anonymousName, String msgState, String articlePicturePath) {
        // Each request carries the saved token (empty if none) together with the user-info string.
        HashMap<String, String> map = new HashMap<>();
        //        首先获取token值;
        map.put("token", SPUtils.getString("token", ""));
        //        接下来获取userinfoDict;
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        map.put("type", type);
        map.put("title", title);
        map.put("messageContent", messageContent);
        map.put("parentSectionID", parentSectionID);
        map.put("sectionID", sectionID);
        map.put("keyWords", keyWords);
        map.put("articleAbstract", articleAbstract);
        map.put("rewardScore", rewardScore);
        map.put("msgType", msgType);
        map.put("forwardLink", forwardLink);
        map.put("forwardSet", forwardSet);
        map.put("publishSet", publishSet);
        map.put("anonymousName", anonymousName);
        map.put("msgState", msgState);

        // When a new cover was picked, its path is compressed and the result is uploaded as a
        // file. In that case the articlePicturePath key is left out of the map.
        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
            String imgpath = BitmapUtil.compressImage(mAlbumFiles.get(0));
            File compressedImageFile = new File(imgpath);
            BitmapUtil.getFileSize(compressedImageFile);

            ArrayList<String> mPath = new ArrayList<>();
            mPath.add(imgpath);
            netHelper.upLoadImageToServer(HttpManager.zhongr_draft_posting, map, mPath);

        } else {
            // Without a new file, the existing server path goes in the form, and it may be empty
            // after a delete.
            map.put("articlePicturePath", articlePicturePath);
            netHelper.upLoadImageToServer(HttpManager.zhongr_draft_posting, map, null);
        }
    }

    /**
     * 选择主板块
     */

    public void onPrincipalPlate(PrincipalPlate mPrincipalPlate) {
        // Names are added in data order, so a picker position is also the index into getData().
        List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < mPrincipalPlate.getData().size(); i++) {
            mStrings.add(mPrincipalPlate.getData().get(i).getSectionName());
        }

        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(mStrings);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // A subsection belongs to the old main section, so it is cleared before the new
                // one is set.
                tvSubplate.setText("");
                sectionid = "";
                tvPlate.setText(item + "");
                // The selected id comes from the item at the picked position, not from the
                // displayed name.
                parentsectionid = mPrincipalPlate.getData().get(position).getId();
                // Until the reply to request 2 arrives, mSubplate still holds the previous main
                // section's list.
                getSubplate(parentsectionid);
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(getResources().getColor(R.color.color6));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color12));
        wheelLayout.setTextSize(50);
        wheelLayout.setSelectedTextSize(50);
        picker.show();
    }

    /**
     * 选择子板块
     */

    public void onSubplate(Subplate mSubplate) {
        // Same index mapping as the main-section picker: position i is getData().get(i).
        List<String> mStrings = new ArrayList<>();
        for (int i = 0; i < mSubplate.getData().size(); i++) {
            mStrings.add(mSubplate.getData().get(i).getSectionName());
        }

        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(mStrings);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvSubplate.setText(item + "");
                sectionid = mSubplate.getData().get(position).getId();
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(getResources().getColor(R.color.color6));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color12));
        wheelLayout.setTextSize(50);
        wheelLayout.setSelectedTextSize(50);
        picker.show();
    }

    private void getDetailData() {
        HashMap<String, String> map = new HashMap<>();
//        首先获取token值;
        map.put("token", SPUtils.getString("token", ""));
//        接下来获取userinfoDict;
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 1; onResponse stores the parsed list in mPrincipalPlate.
        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, map, null);

    }

    private void getSubplate(String parentsectionid) {
        HashMap<String, String> map = new HashMap<>();
//        首先获取token值;
        map.put("token", SPUtils.getString("token", ""));
//        接下来获取userinfoDict;
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("parentID", parentsectionid);
        // Request id 2; onResponse replaces mSubplate with the parsed result.
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, map, null);

    }

    private void getPostDetailData() {
        HashMap<String, String> map = new HashMap<>();
//        首先获取token值;
        map.put("token", SPUtils.getString("token", ""));
//        接下来获取userinfoDict;
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("id", id);
        // Request id 3; its reply is parsed into Details and passed to initData.
        map.put("type", "3");//草稿详情
        netHelper.getRequest(3, HttpManager.zhongr_post_details, map, null);

    }

    @Override
    protected void onResponse(BaseResponse response, int requestId) {
        // Only code 200 is dispatched by request id; every other code is handled below.
        if (response.getCode() == 200) {
            switch (requestId) {
                case 0://发表文章
                    ToastUtil.getInstance(this).showToast("提交成功");
                    // -1 is the value of Activity.RESULT_OK, and it is returned to the caller
                    // before this screen closes.
                    setResult(-1, new Intent());
                    finish();
                    break;
                case 1://获取主板块信息
                    mPrincipalPlate = principalPlateDataList(response.getData());
                    break;
                case 2://获取子板块信息
                    mSubplate = subplateDataList(response.getData());
                    break;
                case 3://获取信息详情
                    Details mDetails = parseList(response.getData());
                    initData(mDetails);
                    break;
            }
        } else {
            // Every non-200 reply goes to isNotTwohundred. Code 103 also closes all collected
            // activities and opens the login screen.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    /**
     * Turns the response's data string into the bean with Gson through GsonTools.
     */
    protected PrincipalPlate principalPlateDataList(String response) {
        return GsonTools.changeGsonToBean(response, PrincipalPlate.class);
    }

    protected Subplate subplateDataList(String response) {
        return GsonTools.changeGsonToBean(response, Subplate.class);
    }


    protected Details parseList(String response) {

        return GsonTools.changeGsonToBean(response, Details.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 23 is handled; any other result is ignored.
        if (resultCode == 1004) {
            switch (requestCode) {
                case 23:
                    if (data != null) {
                        // Only the first returned item is used. The list is cleared first, so the
                        // new pick replaces the previous one.
                        ArrayList<ImageItem> mImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        mAlbumFiles.clear();
                        mAlbumFiles.add(mImages.get(0).path);
                        llDelete.setVisibility(View.VISIBLE);
                        ilArticleCover.setVisibility(View.VISIBLE);
                        Glide.with(this).load(mImages.get(0).path).into(ilArticleCover);
                    }
                    break;
            }
        }
    }

    private void initDialog() {
        Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_posting_notice, null);
        dialog.setContentView(view);
        // A transparent background leaves only the inflated layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));// 去除Dialog弹窗上是固定大小的白色背景
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//设置dialog大小

        TextView tvOK = view.findViewById(R.id.tv_OK);

        // The OK text dismisses the dialog; because it is cancelable, the back key also closes it.
        tvOK.setOnClickListener(v -> dialog.dismiss());

        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog1 -> {

        });

        dialog.show();

        // Sets center gravity on the window's attributes after show, and only when the window is
        // not null.
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(layoutParams);
        }
    }
}
