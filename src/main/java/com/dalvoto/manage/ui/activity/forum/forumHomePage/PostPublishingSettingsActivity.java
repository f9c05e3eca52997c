/*
 * Collects the settings for a forum post whose title and HTML body arrive in the launching Intent,
 * then sends them to the server as a published post or a draft. On start it requests the main
 * section list with request id 1. Picking a main section in a wheel picker clears the sub-section
 * and requests that section's sub-sections with id 2, and onResponse stores both parsed lists for
 * the pickers. Tap handlers keep the reprint, original/forward and real-name/anonymous choices as
 * int flags that also swap icons and show or hide inputs. submitData checks required fields and
 * hands everything, plus an optional cover image picked with request code 23, to publish.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 帖子发布设置
 */
public class PostPublishingSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    @BindView(R.id.ll_reprint_allowed)
    LinearLayout llReprintAllowed;   //允许转载
    @BindView(R.id.iv_reprint_allowed)
    ImageView ivReprintAllowed;
    @BindView(R.id.ll_original)
    LinearLayout llOriginal;  //原创声明
    @BindView(R.id.iv_original)
    ImageView ivOriginal;
    @BindView(R.id.ll_reship)
    LinearLayout llReship; //转发
    @BindView(R.id.iv_reship)
    ImageView ivReship;
    @BindView(R.id.ll_real_name)
    LinearLayout llNealName; //实名
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.ll_anonymity)
    LinearLayout llAnonymity;//匿名
    @BindView(R.id.iv_anonymity)
    ImageView ivAnonymity;
    @BindView(R.id.et_settings_name)
    EditText etSettingsName; //匿名输入拦
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.cl_plate)
    ConstraintLayout clPlate; //下拉框选择 主板块
    @BindView(R.id.tv_subplate)
    TextView tvSubplate;
    @BindView(R.id.cl_subplate)
    ConstraintLayout clSubplate;//下拉框选择 子板块
    @BindView(R.id.rl_article_cover)
    RelativeLayout rlArticleCover;//文章封面
    @BindView(R.id.iv_article_cover)
    ImageView ilArticleCover;//文章封面
    @BindView(R.id.et_keyword)
    EditText etKeyword; //关键词
    @BindView(R.id.et_abstract_article)
    EditText etAbstractArticle; //文章摘要
    @BindView(R.id.et_reward_points)
    EditText etRewardPoints; //悬赏积分
    @BindView(R.id.et_original_link)
    EditText etOriginalLink; //原文链接
    @BindView(R.id.but_draft)
    Button butDraft;//存入草稿
    @BindView(R.id.btn_publish)
    Button btnPublish;//发布帖子
    @BindView(R.id.ll_delete)
    LinearLayout llDelete; //删除图片
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll; //提醒

    /**
     * Flipped between 1 and 0 by each ll_reprint_allowed tap and sent as forwardSet.
     */
    private int isReprintAllowed = 1;   //允许转载
    /**
     * Sent as msgType; when 1, the original link input is shown and required by submitData.
     */
    private int isOriginal = 0;     //原创声明（0代表原创，1代表转发）
    /**
     * Sent as publishSet; when 0, the name input is shown and required by submitData.
     */
    private int isRealNameOrNot = 1;   //是否实名说说（0代表匿名说说，1代表实名说说）
    private String title = ""; //标题
    private String html = ""; //富文本html内容
    /**
     * Null until the id 1 reply arrives; taps on cl_plate do nothing while it is null.
     */
    private PrincipalPlate mPrincipalPlate = null; //主板块
    /**
     * Empty means no main section is chosen; both submitData and the sub-section picker refuse to
     * go on while it is empty.
     */
    private String parentsectionid = ""; //板块ID
    /**
     * Replaced on each id 2 reply; null until the first one arrives.
     */
    private Subplate mSubplate = null; //子板块
    /**
     * Reset to empty whenever a new main section is picked, so a sub-section must be chosen again.
     */
    private String sectionid = ""; //子板块Id
    /**
     * Holds at most one path, since both the picker result and the delete tap clear it before
     * anything else.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();  //存储 图片

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_publishing_settings;
    }

    @Override
    protected void initView() {
        // Must run before initOnClick, which uses the bound fields.
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; both values are passed on to
        // publish as they are.
        title = getIntent().getStringExtra("title"); //标题
        html = getIntent().getStringExtra("Html"); //富文本html内容
        initOnClick();
        // Its reply fills mPrincipalPlate, which the main section picker needs.
        getDetailData();
    }

    private void initOnClick() {
        // Every listener is this activity, so onClick picks the action by view id.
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
            case R.id.right_bar_ll://提醒
                initDialog();
                break;
            case R.id.ll_delete:
                // With the list empty, publish uploads no file; the preview and the delete control
                // are hidden until a new image is picked.
                mAlbumFiles.clear();
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
            case R.id.ll_reprint_allowed://允许转载
                // Example: the flag starts at 1, so the first tap sets 0 with select_after_icon
                // and a second tap restores 1 with select_pre_icon.
                if (isReprintAllowed == 1) {
                    isReprintAllowed = 0;
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
                } else {
                    isReprintAllowed = 1;
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }
                break;
            case R.id.ll_reship: //转发
                // Forward and original exclude each other: each tap sets isOriginal and swaps the
                // two icons, and only forward shows the original link input.
                isOriginal = 1;
                etOriginalLink.setVisibility(View.VISIBLE);
                ivOriginal.setImageResource(R.mipmap.select_pre_icon);
                ivReship.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_original: //原创
                isOriginal = 0;
                etOriginalLink.setVisibility(View.GONE);
                ivOriginal.setImageResource(R.mipmap.select_after_icon);
                ivReship.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_real_name: //实名
                // Real name and anonymity exclude each other the same way; only anonymity shows
                // the name input.
                isRealNameOrNot = 1;
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_anonymity: //匿名
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.btn_publish:
                // The status string is sent as msgState.
                submitData("1");  //1为发布 0为草稿
                break;
            case R.id.but_draft:
                submitData("0");  //1为发布 0为草稿
                break;
            case R.id.cl_plate:  //主板块
                // Returns silently until the main section list has arrived.
                if (mPrincipalPlate == null) {
                    return;
                }
                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.cl_subplate:  //子板块
                // parentsectionid is only set in the main picker callback, so the sub-section
                // picker first needs a main section chosen.
                if (parentsectionid.equals("")) {
                    ToastUtil.getInstance(this).showToast("请优先选择主板块");
                    return;
                }
                if (mSubplate == null) {
                    return;
                }
                onSubplate(mSubplate);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.rl_article_cover:
                // The dialog reports a type; 2 and 1 both open single-image selection with request
                // code 23, the 1 case passing an extra true flag, and any other type does nothing.
                // The chosen image comes back in onActivityResult.
                new ImagedialogUtil(this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(PostPublishingSettingsActivity.this, 1, false, 23);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(PostPublishingSettingsActivity.this, 1, false, true, 23);
                        }
                    }
                });

                break;
        }
    }

    //status  1为发布 0为草稿
    public void submitData(String status) {  //进行数据判断
        // Checks stop at the first failure with a toast, in this order: main section, sub-section,
        // keyword, abstract, reward points, then the link only when forwarding and the name only
        // when anonymous.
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
        // All texts are trimmed; link and name are sent even when not required, e.g. with
        // isOriginal 0 the hidden link field's text still goes out as forwardLink.
        publish(title, html, parentsectionid, sectionid, etKeyword.getText().toString().trim(), etAbstractArticle.getText().toString().trim(), etRewardPoints.getText().toString().trim(), String.valueOf(isOriginal), etOriginalLink.getText().toString().trim(), String.valueOf(isReprintAllowed), String.valueOf(isRealNameOrNot), etSettingsName.getText().toString().trim(), status);
    }


    private void publish(String title, String messageContent, String parentSectionID, String sectionID, String keyWords, String articleAbstract, String rewardScore, String msgType, String forwardLink, String forwardSet, String publishSet, String anonymousName, String msgState) {
        // Each request to the server carries the saved token, defaulting to an empty string, and
        // the user info dict.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("title", title);
        params.put("messageContent", messageContent);
        params.put("parentSectionID", parentSectionID);
        params.put("sectionID", sectionID);
        params.put("keyWords", keyWords);
        params.put("articleAbstract", articleAbstract);
        params.put("rewardScore", rewardScore);
        params.put("msgType", msgType);
        params.put("forwardLink", forwardLink);
        params.put("forwardSet", forwardSet);
        params.put("publishSet", publishSet);
        params.put("anonymousName", anonymousName);
        params.put("msgState", msgState);
        // Only the first stored path is used, and a compressed copy of it is uploaded instead of
        // the picked file.
        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
            //压缩后的路径
            String images = BitmapUtil.compressImage(mAlbumFiles.get(0));
            File file = new File(images);
            BitmapUtil.getFileSize(file);
            ArrayList<String> files = new ArrayList<>();
            files.add(images);
            netHelper.upLoadImageToServer(HttpManager.zhongr_publish_post, params, files);
        } else {
            // Without a cover the same upload call is made with a null file list.
            netHelper.upLoadImageToServer(HttpManager.zhongr_publish_post, params, null);
        }
    }

    /**
     * @param principalPlate 主板块列表
     */
    public void onPrincipalPlate(PrincipalPlate principalPlate) {
        // Names are added in list order, so a picker position maps straight back to the same index
        // in getData().
        List<String> dailyDatas = new ArrayList<>();
        for (int i = 0; i < principalPlate.getData().size(); i++) {
            dailyDatas.add(principalPlate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(dailyDatas);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Clearing the sub-section first means a sub id chosen under the old main section
                // cannot be submitted with the new one.
                tvSubplate.setText("");
                sectionid = "";
                tvPlate.setText(item + "");
                // position indexes principalPlate.getData(); e.g. picking the third name takes
                // getData().get(2).getId().
                parentsectionid = principalPlate.getData().get(position).getId();
                // The reply to this request replaces mSubplate through onResponse case 2.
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

    public void onSubplate(Subplate subplate) {
        List<String> dailyDatas = new ArrayList<>();
        for (int i = 0; i < subplate.getData().size(); i++) {
            dailyDatas.add(subplate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(dailyDatas);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvSubplate.setText(item + "");
                // position indexes subplate.getData(), matching the order the names were added in.
                sectionid = subplate.getData().get(position).getId(); //子板块Id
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
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request id 1 routes the reply to case 1 of onResponse.
        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, params, null);
    }

    private void getSubplate(String parentsectionid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("parentID", parentsectionid);
        // Request id 2 routes the reply to case 2, with the chosen main section id sent as
        // parentID.
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, params, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 replies are dispatched by request id; any other code goes to the else
        // branch.
        if (response.getCode() == 200) {
            switch (id) {
                case 0://提交数据
                    // Case 0 shows a success toast, returns RESULT_OK to the caller and closes
                    // this screen.
                    ToastUtil.getInstance(this).showToast("提交成功");
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case 1: //获取主板块列表
                    // The data string is parsed with Gson into a PrincipalPlate, replacing any
                    // earlier list.
                    mPrincipalPlate = principalPlateDataList(response.getData());
                    break;
                case 2: //根据主板块ID 获取 子板块
                    mSubplate = subplateDataList(response.getData());
                    break;
            }

        } else {
            // Every other code goes to isNotTwohundred; code 103 also shows the message, destroys
            // the activities held by ActivityCollector and opens the login screen.
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    protected PrincipalPlate principalPlateDataList(String data) {
        return GsonTools.changeGsonToBean(data, PrincipalPlate.class);
    }

    protected Subplate subplateDataList(String data) {
        return GsonTools.changeGsonToBean(data, Subplate.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only image picker results for request code 23 with data are handled.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {  //图片选择返回
            if (data != null && requestCode == 23) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new pick replaces any earlier cover; only the first selected item is kept.
                mAlbumFiles.clear();
                mAlbumFiles.add(images.get(0).path);
                llDelete.setVisibility(View.VISIBLE);
                ilArticleCover.setVisibility(View.VISIBLE);
                // Glide loads the picked file into the preview shown just above.
                Glide.with(this).load(images.get(0).path).into(ilArticleCover);
            }
        }

    }

    /**
     * 初始化notify
     */
    private void initDialog() {
        // Notice dialog built from dialog_posting_notice; tv_OK or a cancel closes it.
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_posting_notice, null);
        dialog.setContentView(view);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Wrap content sizing keeps the window to the inflated layout's size.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView tv_OK = view.findViewById(R.id.tv_OK);
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
        // Gravity is applied after show, and only when the window is non-null, which centers the
        // dialog.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }
}
