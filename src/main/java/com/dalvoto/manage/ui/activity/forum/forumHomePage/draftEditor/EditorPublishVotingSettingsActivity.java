/*
 * Editor screen for a voting post's settings, used after a draft's title and HTML body are written
 * elsewhere. Startup reads the post id, title and body from the intent and wires the click
 * handlers. It then requests the main board list (what 1) and the post details (what 3). initData
 * fills the form from the details and requests the sub-board list (what 2). Choices live in the
 * int flags and section id fields, which onClick, the pickers and initData all update.
 * submitSpecimenData validates them, and publish uploads everything with an optional compressed
 * cover image. A successful submit (what 0) returns RESULT_OK and closes the screen.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage.draftEditor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.Details;
import com.dalvoto.manage.ui.activity.forum.bean.Option;
import com.dalvoto.manage.ui.activity.forum.bean.PrincipalPlate;
import com.dalvoto.manage.ui.activity.forum.bean.Subplate;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.PublishVotingSettingsAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.managezr.R;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.vincent.filepicker.ToastUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 草稿编辑器投票设置发布
 */
public class EditorPublishVotingSettingsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;

    /****************初始化投票类型********************/
    @BindView(R.id.ll_single_choice)
    LinearLayout llSingleChoice;
    @BindView(R.id.iv_single_choice)
    ImageView ivSingleChoice;
    @BindView(R.id.ll_multiple_choice)
    LinearLayout llMultipleChoice;
    @BindView(R.id.iv_multiple_choice)
    ImageView ivMultipleChoice;

    /****************初始化是否允许转载********************/
    @BindView(R.id.ll_reprint_allowed)
    LinearLayout llReprintAllowed;
    @BindView(R.id.iv_reprint_allowed)
    ImageView ivReprintAllowed;

    /****************初始化是否结果公示********************/
    @BindView(R.id.ll_result_no)
    LinearLayout llResultNo;
    @BindView(R.id.iv_result_no)
    ImageView ivResultNo;
    @BindView(R.id.ll_result_yes)
    LinearLayout llResultYes;
    @BindView(R.id.iv_result_yes)
    ImageView ivResultYes;

    /****************初始化是否实名或匿名********************/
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

    @BindView(R.id.rv_voting_options)
    RecyclerView rvVotingOptions;
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_Line;


    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.but_draft)
    Button butDraft;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.cl_plate)
    ConstraintLayout clPlate;
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.tv_subplate)
    TextView tvSubplate;
    @BindView(R.id.cl_subplate)
    ConstraintLayout clSubplate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.cl_start_time)
    ConstraintLayout clStartTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.cl_finish_time)
    ConstraintLayout clFinishTime;
    @BindView(R.id.rl_article_cover)
    RelativeLayout rlArticleCover;
    @BindView(R.id.iv_article_cover)
    ImageView ilArticleCover;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.et_abstract_article)
    EditText etAbstractArticle;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Passed unchanged to publish as the post title. Read from the "title" intent extra.
     */
    private String title = "";
    /**
     * Read from the "Html" extra and sent as messageContent. This screen never edits it.
     */
    private String html = "";
    /**
     * Post id from the intent. Used both to fetch the existing details and as the id of the
     * submitted post.
     */
    private String id = "";

    /**
     * 0 means single choice and 1 means multiple choice, matching the voteType values sent to the
     * server.
     */
    private int votingType = 0;
    /**
     * Sent as forardSet, where 0 forbids and 1 allows reprinting. The toggle shows
     * select_after_icon while this is 0 and select_pre_icon while it is 1.
     */
    private int isReprintAllowed = 1;
    /**
     * Sent as isShowResult: 0 hides and 1 shows results. Defaults to shown until details load or
     * the user picks.
     */
    private int isShowResult = 1;
    /**
     * Sent as publishSet: 0 is anonymous and 1 is real name. Only 0 makes the nickname field
     * visible and required.
     */
    private int isRealNameOrNot = 1;

    /**
     * Null until the what-1 response arrives. Until then a tap on the main board row does nothing.
     */
    private PrincipalPlate mPrincipalPlate = null;
    /**
     * Main board id. An empty string means none is chosen, which blocks the sub-board picker and
     * submission.
     */
    private String parentsectionid = "";

    /**
     * Sub-board list for the current parentsectionid, replaced on every what-2 response.
     */
    private Subplate mSubplate = null;
    /**
     * Sub-board id. Cleared whenever a new main board is picked, so the user must choose a
     * sub-board again before submitting.
     */
    private String sectionid = "";

    /**
     * Holds the editable vote options. Its data list is what submitSpecimenData serialises.
     */
    private PublishVotingSettingsAdapter mPublishVotingSettingsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_publish_voting_settings;
    }

    /**
     * Local path of a newly picked cover image. Only index 0 is used, and its presence makes
     * publish upload a file instead of sending mPicturePath.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Server-side cover path from the details, resent as articlePicturePath when no new image is
     * picked. It is emptied by the delete button.
     */
    private String mPicturePath = "";


    @Override
    protected void initView() {
        // Binding must come first, because every line below reads the bound view fields.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("Html");
        id = getIntent().getStringExtra("id");

        // Listeners and the adapter are set up before the requests go out, since initData later
        // adds options to the adapter.
        initOnClick(); // 初始化点击
        initRecyclerView(); // 初始化投票

        // The two requests are independent and their responses can arrive in either order. The
        // main board list only matters when the user taps the main board row.
        getDetailData();

        getPostDetailData();
    }

    /**
     * 初始化投票recyclerView
     */
    private void initRecyclerView() {
        // Zero top and bottom spacing is passed to the item decoration through these two keys.
        HashMap<String, Integer> topAndBottom = new HashMap<>(); //Space
        topAndBottom.put("top_decoration", 0);
        topAndBottom.put("bottom_decoration", 0);

        mPublishVotingSettingsAdapter = new PublishVotingSettingsAdapter(this);
        rvVotingOptions.setAdapter(mPublishVotingSettingsAdapter);
        rvVotingOptions.addItemDecoration(new RecyclerViewSpacesItemDecoration(topAndBottom));
        // The list does not scroll on its own. The options are meant to scroll as part of the
        // surrounding page.
        rvVotingOptions.setNestedScrollingEnabled(false);
        rvVotingOptions.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    /**
     * Fills the form from a loaded post. Every flag field is overwritten here, so the defaults
     * only matter if details never arrive.
     */
    private void initData(Details mDetails) {
        parentsectionid = mDetails.getData().getDetail().getParentSectionID();
        // Requests the sub-board list for the saved main board right away. That way the sub-board
        // picker works without the user first re-picking a main board.
        getSubplate(parentsectionid);
        sectionid = mDetails.getData().getDetail().getSectionID();

        tvPlate.setText(mDetails.getData().getDetail().getParentSectionName());
        tvSubplate.setText(mDetails.getData().getDetail().getSectionName());

        etKeyword.setText(mDetails.getData().getDetail().getKeyWords());

        // An empty ArticlePicturePath hides the preview and delete button. Otherwise that value is
        // only used to display the image, while PicturePath is kept for resubmission.
        if (mDetails.getData().getDetail().getArticlePicturePath().equals("")) {
            llDelete.setVisibility(View.GONE);
            ilArticleCover.setVisibility(View.GONE);
        } else {
            llDelete.setVisibility(View.VISIBLE);
            ilArticleCover.setVisibility(View.VISIBLE);
            mPicturePath = mDetails.getData().getDetail().getPicturePath();
            Glide.with(this)
                    .load(mDetails.getData().getDetail().getArticlePicturePath())
                    .into(ilArticleCover);
        }
        etAbstractArticle.setText(mDetails.getData().getDetail().getVoteContent());

        tvStartTime.setText(mDetails.getData().getDetail().getStartTime());
        tvFinishTime.setText(mDetails.getData().getDetail().getEndTime());

        // Copies each saved option's content and sort number into new Option objects. They are
        // appended after any options already in the adapter.
        for (int i = 0; i < mDetails.getData().getVoteOptionList().size(); i++) {
            Option option = new Option();
            option.setOptionContent(mDetails.getData().getVoteOptionList().get(i).getOptionContent());
            option.setSortNo(mDetails.getData().getVoteOptionList().get(i).getSortNo());
            mPublishVotingSettingsAdapter.addData(option);
        }
        mPublishVotingSettingsAdapter.notifyDataSetChanged();

        // Only the exact string "0" selects the hidden-result state. Any other value, including an
        // unknown one, falls into the shown branch.
        if (mDetails.getData().getDetail().getIsShowResult().equals("0")) {
            isShowResult = 0;
            ivResultYes.setImageResource(R.mipmap.select_pre_icon);
            ivResultNo.setImageResource(R.mipmap.select_after_icon);
        } else {
            isShowResult = 1;
            ivResultYes.setImageResource(R.mipmap.select_after_icon);
            ivResultNo.setImageResource(R.mipmap.select_pre_icon);
        }

        // The same rule holds for vote type, reprint and publish settings below: "0" gets the 0
        // branch, and anything else maps to 1.
        if (mDetails.getData().getDetail().getVoteType().equals("0")) {
            votingType = 0;
            ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
            ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
        } else {
            votingType = 1;
            ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
            ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
        }

        if (mDetails.getData().getDetail().getForwardSet().equals("0")) {
            isReprintAllowed = 0;
            ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
        } else {
            isReprintAllowed = 1;
            ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
        }

        // In anonymous mode the saved nickname is restored into the now visible field. In
        // real-name mode the field is hidden but keeps whatever text it had.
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
     * Every clickable view is routed to the single onClick switch below.
     */
    private void initOnClick() {
        left_bar_ll.setOnClickListener(this);
        llSingleChoice.setOnClickListener(this);
        llMultipleChoice.setOnClickListener(this);
        llReprintAllowed.setOnClickListener(this);
        llResultNo.setOnClickListener(this);
        llResultYes.setOnClickListener(this);
        llNealName.setOnClickListener(this);
        llAnonymity.setOnClickListener(this);
        add_Line.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        clPlate.setOnClickListener(this);
        clStartTime.setOnClickListener(this);
        clFinishTime.setOnClickListener(this);
        rlArticleCover.setOnClickListener(this);
        clSubplate.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        butDraft.setOnClickListener(this);
        right_bar_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each radio pair sets its flag and swaps the two icons so exactly one shows
        // select_after_icon. The reprint row is a single toggle.
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                initDialog();
                break;
            case R.id.ll_single_choice:  //单选
                votingType = 0;
                ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_multiple_choice://多选
                votingType = 1;
                ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_reprint_allowed://转载
                // Flips between 1 and 0 on each tap. For example, two taps starting from 1 go 1 →
                // 0 → 1.
                if (isReprintAllowed == 1) {
                    isReprintAllowed = 0;
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);

                } else {
                    isReprintAllowed = 1;
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }
                break;
            case R.id.ll_result_yes://公示
                isShowResult = 1;
                ivResultYes.setImageResource(R.mipmap.select_after_icon);
                ivResultNo.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_result_no://屏蔽
                isShowResult = 0;
                ivResultYes.setImageResource(R.mipmap.select_pre_icon);
                ivResultNo.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_real_name://实名
                isRealNameOrNot = 1;
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_anonymity://匿名
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;
            // New options start with empty content and an empty sortNo. Submission refuses them
            // until content is typed in.
            case R.id.add_line: // 添加投票项目
                Option option = new Option();
                option.setOptionContent("");
                option.setSortNo("");
                mPublishVotingSettingsAdapter.addData(option);
                break;
            case R.id.cl_plate: // 所属主板块
                // Does nothing until the main board list has loaded.
                if (mPrincipalPlate == null) return;

                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.cl_subplate: // 所子属板块
                // Two guards: the main board must be chosen, and its sub-board list must have
                // arrived.
                if (parentsectionid.equals("")) {
                    ToastUtil.getInstance(this).showToast("请优先选择主板块");
                    return;
                }
                if (mSubplate == null) return;

                onSubplate(mSubplate);
                break;
            case R.id.cl_start_time:// 选择投票开始时间
                // Type 1 sets the start time, checked against a set finish time. Type 2 is checked
                // against the current start time.
                onYearMonthDayTime(tvStartTime, 1);
                break;
            case R.id.cl_finish_time:// 选择投票结束时间
                onYearMonthDayTime(tvFinishTime, 2);
                break;
            case R.id.rl_article_cover:// 加载文章封面
                new ImagedialogUtil(this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int position) {
                        Log.i("type", "Type=" + position);
                        // Both choices open the image selector with request code 23, so the result
                        // arrives in onActivityResult. Position 1 passes an extra true argument to
                        // a different overload.
                        if (position == 2) {
                            ImageSelecterUtil.selectImage(EditorPublishVotingSettingsActivity.this, 1, false, 23);
                        } else if (position == 1) {
                            ImageSelecterUtil.selectImage(EditorPublishVotingSettingsActivity.this, 1, false, true, 23);
                        }
                    }
                });

                break;
            case R.id.ll_delete:// 删除图片
                // Clears both the new local image and the saved server path. The next publish
                // therefore sends an empty articlePicturePath.
                mAlbumFiles.clear();
                mPicturePath = "";
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
            case R.id.but_draft:// 存草稿
                // The two buttons differ only in msgState: "0" for the draft button and "1" for
                // publish.
                submitSpecimenData("0");
                break;
            case R.id.btn_publish:// 提交
                submitSpecimenData("1");
                break;
        }
    }

    /**
     * Checks run in the order shown and stop at the first failure with a toast. The nickname is
     * checked only in anonymous mode (isRealNameOrNot 0).
     */
    private void submitSpecimenData(String msgstate) {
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
            ToastUtil.getInstance(this).showToast("请输入投票说明");
            return;
        }

        if (tvStartTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择投票开始时间");
            return;
        }

        if (tvFinishTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择投票结束时间");
            return;
        }

        if (isRealNameOrNot == 0 && etSettingsName.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请重新输入昵称");
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        JSONArray jsonArray = new JSONArray();
        // An empty option list skips all of this and shows the "add vote title" toast at the end.
        if (mPublishVotingSettingsAdapter.getData().size() > 0) {
            try {
                for (int i = 0; i < mPublishVotingSettingsAdapter.getData().size(); i++) {
                    Option option = mPublishVotingSettingsAdapter.getData().get(i);
                    JSONObject json = new JSONObject();
                    // Any option with empty content aborts the whole submission, even if earlier
                    // options were fine.
                    if (option.getOptionContent().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入投票标题");
                        return;
                    }
                    json.put("optionContent", option.getOptionContent()); // 标题
                    json.put("sortNo", option.getSortNo()); // 排序
                    // Builds an array such as
                    // [{"optionContent":"Red","sortNo":"1"},{"optionContent":"Blue","sortNo":""}].
                    // An added option keeps its empty sortNo.
                    jsonArray.put(i, json);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            stringBuilder.append(jsonArray.toString());

            // The type argument is fixed at "1", the same value getPostDetailData uses when
            // fetching. Voting type and the other flags go as their int values in text form.
            publish(id, "1", title, html, parentsectionid, sectionid,
                    etAbstractArticle.getText().toString(),
                    tvStartTime.getText().toString().trim(),
                    tvFinishTime.getText().toString().trim(),
                    String.valueOf(votingType),
                    etKeyword.getText().toString().trim(),
                    String.valueOf(isReprintAllowed),
                    String.valueOf(isShowResult),
                    String.valueOf(isRealNameOrNot),
                    etSettingsName.getText().toString().trim(),
                    msgstate,
                    stringBuilder.toString(),
                    mPicturePath
            );
        } else {
            ToastUtil.getInstance(this).showToast("请添加投票标题");
        }
    }

    private void publish(String id, String type, String title, String messageContent, String parentSectionID,// 主版块id
                         String sectionID,// 子版块id
                         String voteContent,// 投票内容
                         String voteStartTime,// 投票开始时间
                         String voteEndTime,// 投票结束时间
                         String voteType,// 投票状态
                         String keyWords,// 关键字
                         String forardSet,// 是否允许转载
                         String isShowResult,// 是否显示结果
                         String publishSet,// 是否实名
                         String anonymousName,// 匿名名字
                         String msgState,// 状态
                         String optionList,// 标题
                         String picturePath) {
        // Text fields go as form parameters. The token comes from shared preferences, with an
        // empty string when none is stored.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("id", id);
        params.put("type", type);
        params.put("title", title);//文章标题
        params.put("messageContent", messageContent);//文章内容
        params.put("parentSectionID", parentSectionID);//主板块id
        params.put("sectionID", sectionID);//子板块id
        params.put("voteContent", voteContent);//投票内容
        params.put("voteStartTime", voteStartTime);//投票开始时间
        params.put("voteEndTime", voteEndTime);//投票结束时间
        params.put("voteType", voteType);//投票状态：0：单选  1：多选
        params.put("keyWords", keyWords);//关键字
        params.put("forardSet", forardSet);//是否允许转载  0:禁止   1：允许
        params.put("isShowResult", isShowResult);//是否显示结果  0:不显示   1：显示
        params.put("publishSet", publishSet);//是否实名  0:匿名  1：实名
        params.put("anonymousName", anonymousName);//匿名名字
        params.put("msgState", msgState);//状态
        params.put("optionList", optionList);//标题
        // With a newly picked image, the first path is compressed and the compressed file is
        // uploaded. articlePicturePath is left out in that case.
        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
            String compressImage = BitmapUtil.compressImage(mAlbumFiles.get(0));
            BitmapUtil.getFileSize(new File(compressImage));
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(compressImage);
            netHelper.upLoadImageToServer(HttpManager.zhongr_draft_posting, params, imageList);
        } else {
            // Without a new image, the saved server path (possibly empty) is sent instead and no
            // file is attached.
            params.put("articlePicturePath", picturePath);//封面路径
            netHelper.upLoadImageToServer(HttpManager.zhongr_draft_posting, params, null);
        }
    }

    /**
     * 主板块列表
     */
    public void onPrincipalPlate(PrincipalPlate mPrincipalPlate) {
        // Builds the displayed names in the same order as getData(), so a picker position indexes
        // straight back into the board list.
        List<String> mPrincipalPlateList = new ArrayList<>();
        for (int i = 0; i < mPrincipalPlate.getData().size(); i++) {
            mPrincipalPlateList.add(mPrincipalPlate.getData().get(i).getSectionName());
        }

        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(mPrincipalPlateList);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Picking a main board discards the old sub-board choice before loading that
                // board's sub-boards.
                tvSubplate.setText("");
                sectionid = "";

                tvPlate.setText("" + item);
                // The id is taken from the main board object captured by this call, at the picked
                // position.
                parentsectionid = mPrincipalPlate.getData().get(position).getId();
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
     * 子板块列表
     */
    public void onSubplate(Subplate mSubplate) {
        // Same layout as the main board picker, but picking only sets the sub-board text and id.
        List<String> mSubplateList = new ArrayList<>();
        for (int i = 0; i < mSubplate.getData().size(); i++) {
            mSubplateList.add(mSubplate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(mSubplateList);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvSubplate.setText("" + item);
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

    /**
     * Shows a date-time wheel limited to now through ten years ahead. The picked value is written
     * to the given TextView only if it passes the order check for its type.
     */
    public void onYearMonthDayTime(TextView textView, int type) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Fields are joined without zero padding, so month 3 and minute 5 appear as "3"
                // and "5". SimpleDateFormat parsing still reads these numbers.
                String time = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                if (type == 2) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        //将字符串转换成date类型
                        Date date = format.parse(tvStartTime.getText().toString());
                        Date date1 = format.parse(time);
                        // Rejected only when the start is strictly after the chosen end. An end
                        // equal to the start is accepted.
                        if (date.after(date1)) {
                            ToastUtil.getInstance(EditorPublishVotingSettingsActivity.this).showToast("开始时间不能小于结束时间");
                        } else {
                            textView.setText(time);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        // The finish-time comparison is skipped while no finish time is set, so
                        // the first pick of a start time always succeeds.
                        if (!tvFinishTime.getText().toString().trim().isEmpty() && format.parse(time).after(format.parse(tvFinishTime.getText().toString()))) {
                            ToastUtil.getInstance(EditorPublishVotingSettingsActivity.this).showToast("开始时间不能小于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Reached after a passing check or a caught parse error. Both leave the picked
                    // start time in place.
                    textView.setText(time);
                }
            }
        });

        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    //主板块列表
    private void getDetailData() {
        // Response code 1 feeds mPrincipalPlate.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, params, null);
    }

    //详情接口
    private void getPostDetailData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("id", id);//详情id
        params.put("type", "1");
        // Response code 3 goes to initData once the detail JSON is parsed.
        netHelper.getRequest(3, HttpManager.zhongr_post_details, params, null);
    }

    //子板块列表
    private void getSubplate(String parentID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("parentID", parentID);
        // Response code 2 replaces mSubplate. If two main boards are picked in quick succession,
        // whichever response arrives last wins.
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, params, null);
    }

    @Override
    protected void onResponse(BaseResponse mBaseResponse, int what) {
        // The what codes route each successful response to its handler. Code 0 is the submission
        // result.
        if (mBaseResponse.getCode() == 200) {
            switch (what) {
                case 0:
                    ToastUtil.getInstance(this).showToast("提交成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case 1:
                    // Each parser turns the response's data string into its bean with Gson.
                    mPrincipalPlate = principalPlateDataList(mBaseResponse.getData());
                    break;
                case 2:
                    mSubplate = subplateDataList(mBaseResponse.getData());
                    break;
                case 3:
                    initData(parseList(mBaseResponse.getData()));
                    break;
            }
        } else {
            // isNotTwohundred is called for every failed code. Code 103 additionally closes every
            // collected activity and sends the user to login.
            isNotTwohundred(mBaseResponse);

            if (mBaseResponse.getCode() == 103) {
                UIUtils.showToast(mBaseResponse.getDes());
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

    protected Details parseList(String response) {
        return GsonTools.changeGsonToBean(response, Details.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only result code 1004 with request code 23, the code both selectImage calls use.
        // Only the first returned image is kept.
        if (resultCode == 1004) {
            if (data != null && requestCode == 23) {
                // The picked images come back in the "extra_result_items" extra as ImageItem
                // objects, and their path field is used.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mAlbumFiles.clear();
                mAlbumFiles.add(images.get(0).path);

                llDelete.setVisibility(View.VISIBLE);
                ilArticleCover.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(images.get(0).path)
                        .into(ilArticleCover);
            }
        }
    }

    /**
     * Shows a posting-notice dialog, opened from the right bar button. OK or a tap outside
     * dismisses it, and nothing else happens.
     */
    private void initDialog() {
        final Dialog dialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_posting_notice, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView confirm = (TextView) contentView.findViewById(R.id.tv_OK);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Cancelable, so the back key or an outside tap closes it just like the OK button.
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Gravity is applied after show(), and the transparent background lets the layout's own
        // shape show.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
