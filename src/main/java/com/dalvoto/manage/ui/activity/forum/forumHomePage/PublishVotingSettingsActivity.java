/*
 * Screen that collects voting settings for a forum post and submits them in one upload request;
 * the post's title and HTML body arrive as intent extras. On start it binds views, registers one
 * shared click handler, sets up the option list and requests the main sections. Picking a main
 * section requests its sub-sections, and onResponse caches both lists by request id. Taps on the
 * setting rows store flags in int fields that are later sent as strings. The date pickers keep the
 * start no later than the end, and an optional cover image path comes back through
 * onActivityResult. submitSpecimenData validates the form, turns the options into a JSON array and
 * hands everything to publish, with msgState "1" to publish or "0" to save a draft.
 */
package com.dalvoto.manage.ui.activity.forum.forumHomePage;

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
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.annotation.TimeMode;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.lzy.imagepicker.ImagePicker;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the single onClick method serves every view registered
 * in initOnClick, switching on the view id.
 */
public class PublishVotingSettingsActivity extends BaseActivity implements View.OnClickListener {
    ///主标题
    private String title = "";
    ///主要内容
    private String html = "";

    ///投票类型
    private int votingType = 0;///0:单选;1:多选
    ///是否允许转发
    private int isReprintAllowed = 1;///0:不允许转发;1:允许转发
    ///是否显示投票结果
    private int isShowResult = 1;///0:不显示投票结果;1;显示投票结果
    /////是否实名
    private int isRealNameOrNot = 1;///0:匿名;1:实名
    /**
     * These fields are filled by ButterKnife.bind in initView. Each id must exist in
     * activity_publish_voting_settings, or binding fails.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.ll_single_choice)
    LinearLayout llSingleChoice;
    @BindView(R.id.iv_single_choice)
    ImageView ivSingleChoice;
    @BindView(R.id.ll_multiple_choice)
    LinearLayout llMultipleChoice;
    @BindView(R.id.iv_multiple_choice)
    ImageView ivMultipleChoice;
    @BindView(R.id.ll_reprint_allowed)
    LinearLayout llReprintAllowed;
    @BindView(R.id.iv_reprint_allowed)
    ImageView ivReprintAllowed;
    @BindView(R.id.ll_result_no)
    LinearLayout llResultNo;
    @BindView(R.id.iv_result_no)
    ImageView ivResultNo;
    @BindView(R.id.ll_result_yes)
    LinearLayout llResultYes;
    @BindView(R.id.iv_result_yes)
    ImageView ivResultYes;
    /**
     * Row for the real-name choice. The binder assigns this field under the name llNealName, so
     * keep both in step when renaming.
     */
    @BindView(R.id.ll_real_name)
    LinearLayout llNealName;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    @BindView(R.id.ll_anonymity)
    LinearLayout llAnonymity;
    @BindView(R.id.iv_anonymity)
    ImageView ivAnonymity;
    /**
     * Nickname input, shown after the anonymous row is tapped and hidden again when real-name is
     * chosen. Submit requires it to be non-blank only while isRealNameOrNot is 0, yet its trimmed
     * text is sent in either case.
     */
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
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    /**
     * Holds the list of Option items. add_line appends blank items, and submitSpecimenData reads
     * them back in list order.
     */
    private PublishVotingSettingsAdapter mPublishVotingSettingsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_voting_settings;
    }

    @Override
    protected void initView() {
        // Binding must come first, because initOnClick and initRecyclerView dereference the bound
        // views and would hit null fields otherwise.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // The extra key is "Html" with exactly that case. Both extras are passed through unchanged
        // to publish as title and messageContent.
        html = getIntent().getStringExtra("Html");

        initOnClick();
        initRecyclerView();
        // Starts request id 1 for the main sections. Until its response arrives, mPrincipalPlate
        // stays null and taps on the section row do nothing.
        getDetailData();
    }

    private void initRecyclerView() {
        // Both spacing entries are 0, so the decoration adds no gap above or below each option
        // row.
        Map<String, Integer> spaceDecorationMap = new HashMap<>();
        spaceDecorationMap.put("top_decoration", 0);//top里面代表的是距离顶部的距离decoration是装饰的意思
        spaceDecorationMap.put("bottom_decoration", 0);//bottom里面代表的是距离底部的距离
        mPublishVotingSettingsAdapter = new PublishVotingSettingsAdapter(this);
        rvVotingOptions.setAdapter(mPublishVotingSettingsAdapter);
        rvVotingOptions.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceDecorationMap));
        // Turns off nested scrolling, so the list does not take part in nested scrolling with its
        // parent.
        rvVotingOptions.setNestedScrollingEnabled(false);
        rvVotingOptions.setLayoutManager(new FullyLinearLayoutManager(PublishVotingSettingsActivity.this));
    }

    /**
     * Every listener is this activity. A view added here also needs a case in onClick.
     * common_add_layout and the text inputs are not registered.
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
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.ll_single_choice:///单选
                // Single choice and multiple choice are exclusive. Each case sets votingType and
                // swaps the two icons, with select_after_icon marking the chosen option.
                votingType = 0;
                ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_multiple_choice:///多选
                votingType = 1;
                ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_delete:///删除图片
                // Removing the cover empties mAlbumFiles, so publish then sends no file list. The
                // preview and the delete button stay hidden until a new image is picked.
                mAlbumFiles.clear();
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
            case R.id.ll_reprint_allowed:///是否允许转发
                // Flips between 1 and 0 on each tap. Starting from 1, one tap stores 0 and shows
                // select_after_icon; a second tap restores 1 and select_pre_icon.
                if (isReprintAllowed == 1) {///允许转发
                    isReprintAllowed = 0;///0:不允许转发-->否
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
                } else {
                    isReprintAllowed = 1;///1;允许转发-->是
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }
                break;
            case R.id.ll_result_no:///显示投票结果-->否
                // Show-result works as a yes/no pair, like the voting type: the tapped row sets
                // isShowResult and gets select_after_icon, while the other row gets
                // select_pre_icon.
                isShowResult = 0;
                ivResultYes.setImageResource(R.mipmap.select_pre_icon);
                ivResultNo.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_result_yes:///显示投票结果-->是
                isShowResult = 1;
                ivResultYes.setImageResource(R.mipmap.select_after_icon);
                ivResultNo.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_real_name:///是否实名-->实名
                isRealNameOrNot = 1;
                // Real-name hides the nickname input, because submit checks the nickname only when
                // anonymous is chosen.
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_anonymity:///是否实名-->匿名
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.right_bar_ll:///右侧的提示点击
                initDialog();
                break;
            case R.id.add_line:///添加投票标题
                // Adds an option with empty content and an empty sortNo. Submit rejects the whole
                // form while any option still has empty content.
                Option mOption = new Option();
                mOption.setOptionContent("");
                mOption.setSortNo("");
                mPublishVotingSettingsAdapter.addData(mOption);
                break;
            case R.id.btn_publish:
                // The string argument becomes msgState: "1" publishes and "0" saves a draft. Both
                // go through the same validation.
                submitSpecimenData("1");///发布
                break;
            case R.id.but_draft:
                submitSpecimenData("0");///存为草稿
                break;
            case R.id.cl_plate:///选择板块
                // Does nothing until request 1 has filled mPrincipalPlate.
                if (mPrincipalPlate == null) return;
                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.cl_subplate:///选择子板块
                // A sub-section can only be chosen after a main section. If a main section is
                // chosen but no sub-section list has arrived yet, mSubplate is still null and the
                // tap is ignored.
                if (parentsectionid.equals("")) {
                    ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请优先选择主板块");
                    return;
                }
                if (mSubplate == null) return;
                onSubplate(mSubplate);
                break;
            case R.id.cl_start_time:///投票开始时间
                // The int tells the picker which bound to check: 1 for the start time, 2 for the
                // end time.
                onYearMonthDayTime(tvStartTime, 1);
                break;
            case R.id.cl_finish_time:///投票结束时间
                onYearMonthDayTime(tvFinishTime, 2);
                break;
            case R.id.rl_article_cover:///上传图片
                // The dialog reports 2 for picking from the album and 1 for taking a photo. Both
                // selectImage calls pass 23, the request code that onActivityResult checks.
                new ImagedialogUtil(PublishVotingSettingsActivity.this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {///从相册设置
                            ImageSelecterUtil.selectImage(PublishVotingSettingsActivity.this, 1, false, 23);

                        } else if (type == 1) {///系统相机拍照
                            ImageSelecterUtil.selectImage(PublishVotingSettingsActivity.this, 1, false, true, 23);
                        }
                    }
                });
                break;
        }

    }

    /**
     * An empty string means no section is chosen. Choosing a main section resets sectionid to "",
     * so a sub-section must be picked again before submitting.
     */
    private String parentsectionid = "";
    private String sectionid = "";

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: main section,
     * sub-section, keyword, description, start time, end time, then the nickname when anonymous.
     * The options are checked last. An empty list, or any option with empty content, aborts before
     * anything is sent.
     */
    private void submitSpecimenData(String msgstate) {
        if (parentsectionid.equals("")) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请选择主板块");
            return;
        }
        if (sectionid.equals("")) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请选择子板块");
            return;
        }
        if (etKeyword.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请输入关键词");
            return;
        }
        if (etAbstractArticle.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请输入投票说明");
            return;
        }
        if (tvStartTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请选择投票开始时间");
            return;
        }
        if (tvFinishTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请选择投票结束时间");
            return;
        }
        if (isRealNameOrNot == 0) {
            if (etSettingsName.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请重新输入昵称");
                return;
            }
        }
        StringBuilder mStringBuilder = new StringBuilder();
        JSONArray jsonArray = new JSONArray();
//  "optionList":[{"optionContent":"甲醛","sortNo":"0"},{"optionContent":"大气污染","sortNo":"1"},{"optionContent":"到车站","sortNo":"2"},{"optionContent":"到达","sortNo":"3"}]
        if (mPublishVotingSettingsAdapter.getData().size() > 0) {
            try {
                // Each option becomes an object with optionContent and sortNo, placed at index i,
                // so the JSON array keeps the adapter's order. Two options give an array with
                // indexes 0 and 1.
                for (int i = 0; i < mPublishVotingSettingsAdapter.getData().size(); i++) {
                    Option mOption = mPublishVotingSettingsAdapter.getData().get(i);
                    JSONObject jsonObject = new JSONObject();
                    if (mOption.getOptionContent().equals("")) {
                        ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请输入投票标题");
                        return;
                    }
                    jsonObject.put("optionContent", mOption.getOptionContent());
                    jsonObject.put("sortNo", mOption.getSortNo());
                    jsonArray.put(i, jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The StringBuilder only carries the array's JSON text into the optionList parameter.
            mStringBuilder.append(jsonArray.toString());
            // The voting type, reprint, show-result and real-name flags go through String.valueOf,
            // so each arrives as "0" or "1". The description is sent untrimmed, while the keyword,
            // times and nickname are trimmed.
            publish(title, html, parentsectionid, sectionid, etAbstractArticle.getText().toString(), tvStartTime.getText().toString().trim(), tvFinishTime.getText().toString().trim(), String.valueOf(votingType), etKeyword.getText().toString().trim(), String.valueOf(isReprintAllowed), String.valueOf(isShowResult), String.valueOf(isRealNameOrNot), etSettingsName.getText().toString().trim(), msgstate, mStringBuilder.toString());
        } else {
            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("请添加投票标题");
        }
    }

    /**
     * Holds at most one local image path. onActivityResult clears it before adding the first
     * picked image, and the delete row clears it.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    /**
     * 发布投票
     *
     * @param title            标题
     * @param messageContent   内容
     * @param parentSectionID  主板块ID
     * @param sectionID        子板块ID
     * @param voteContent      投票功能说明
     * @param voteStartTime    投票开始时间
     * @param voteEndTime      投票结束时间
     * @param voteType         投票类型(0:单选,1:多选)
     * @param keyWords         关键词
     * @param forardSet        是否允许转发(0:不允许转发,1:允许转发)
     * @param isShowResult     是否显示投票结果(0:不显示投票结果,1:显示投票结果)
     * @param publishSet       发布设置(0：匿名;1：实名;)
     * @param anonymousName    匿名昵称
     * @param msgState         是否发布(0:存为草稿,1:发布)
     * @param optionListString [{"optionContent":"", "sortNo":"" }] optionContent--选项,sortNo--排序号
     */

    private void publish(String title, String messageContent, String parentSectionID, String sectionID, String voteContent, String voteStartTime, String voteEndTime, String voteType, String keyWords, String forardSet, String isShowResult, String publishSet, String anonymousName, String msgState, String optionListString) {
        // Every value travels as a string in one map. The token comes from SPUtils and the user
        // info from BaseApplication, the same pair the section requests send.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("title", title);
        params.put("messageContent", messageContent);
        params.put("parentSectionID", parentSectionID);
        params.put("sectionID", sectionID);
        params.put("voteContent", voteContent);
        params.put("voteStartTime", voteStartTime);
        params.put("voteEndTime", voteEndTime);
        params.put("voteType", voteType);
        params.put("keyWords", keyWords);
        params.put("forardSet", forardSet);
        params.put("isShowResult", isShowResult);
        params.put("publishSet", publishSet);
        params.put("anonymousName", anonymousName);
        params.put("msgState", msgState);
        params.put("optionList", optionListString);

        // Without a cover, the upload goes out with a null file list. With a cover, only the first
        // path is used: BitmapUtil compresses it, and the path returned by compressImage is what
        // gets sent.
        if (mAlbumFiles == null || mAlbumFiles.size() <= 0) {
            netHelper.upLoadImageToServer(HttpManager.zhongr_vote_post, params, null);
        } else {
            String filePath = BitmapUtil.compressImage(mAlbumFiles.get(0));
            BitmapUtil.getFileSize(new File(filePath));
            ArrayList<String> filePathList = new ArrayList<>();
            filePathList.add(filePath);
            netHelper.upLoadImageToServer(HttpManager.zhongr_vote_post, params, filePathList);
        }
    }

    /*****************
     * 选择主板块
     *****************/
    public void onPrincipalPlate(PrincipalPlate mPrincipalPlate) {
        if (mPrincipalPlate == null) return;
        List<String> data = new ArrayList<>();
        // Names are listed in the order of mPrincipalPlate.getData(), so the picked position
        // indexes back into the same list to fetch the section id.
        for (int i = 0; i < mPrincipalPlate.getData().size(); i++) {
            data.add(mPrincipalPlate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(data);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Picking a main section invalidates any earlier sub-section: its text and
                // sectionid are cleared, then request id 2 fetches the sub-sections of the new
                // parent.
                tvSubplate.setText("");///清空副板块的文字
                sectionid = "";
                tvPlate.setText("" + item);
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

    /*****************
     * 选择副板块
     *****************/
    public void onSubplate(Subplate mSubplate) {
        // Works like onPrincipalPlate, except that the listener records the picked sub-section's
        // name and id and starts no further request.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < mSubplate.getData().size(); i++) {
            data.add(mSubplate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(data);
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

    /***************************
     * 选择年月日
     ***************************/
    public void onYearMonthDayTime(TextView mtextview, int type) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // Builds the text without zero padding, so month 3 and minute 7 appear as "-3-"
                // and ":7:". SimpleDateFormat still parses such values with the yyyy-MM-dd
                // HH:mm:ss pattern below.
                String ConversionDate = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                // For the end time, the start text must already parse. If no start time is set,
                // parse throws a ParseException, which is caught and logged, and the end time
                // stays unset. An end equal to the start is accepted, because only
                // begin.after(end) is rejected.
                if (type == 2) {///选择结束时间,与开始时间做比较,结束时间不能小于开始时间
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        Date begin = s.parse(tvStartTime.getText().toString());
                        Date end = s.parse(ConversionDate);
                        if (begin.after(end)) {
                            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("开始时间不能小于结束时间");
                        } else {
                            mtextview.setText(ConversionDate);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        // For the start time, the check is skipped while no end time is set;
                        // otherwise a start later than the end is refused. If parsing fails, the
                        // exception is logged and the new value is still written.
                        if (!tvFinishTime.getText().toString().trim().isEmpty() && s.parse(ConversionDate).after(s.parse(tvFinishTime.getText().toString()))) {
                            ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("开始时间不能小于结束时间");
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    mtextview.setText(ConversionDate);
                }
            }
        });
        // Shows date wheels and hour-minute wheels only, and limits choices to the range from now
        // to ten years ahead.
        wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY);
        wheelLayout.setTimeMode(TimeMode.HOUR_24_NO_SECOND);
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /*****************
     *获取主板块
     *****************/
    private void getDetailData() {
        // Request id 1. onResponse uses this id to store the parsed main sections.
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, params, null);
    }

    /*****************
     *获取子板块
     ****************/
    private void getSubplate(String parentsectionid) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        params.put("parentID", parentsectionid);
        // Request id 2 sends the chosen parent id as parentID, and its reply replaces mSubplate.
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, params, null);
    }

    private PrincipalPlate mPrincipalPlate = null;
    private Subplate mSubplate = null;

    /**
     * 请求后的数据赋值
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Only code 200 counts as success and is dispatched by request id. Id 0 reports the
        // submission, sets result -1 (RESULT_OK) for the caller and closes the screen.
        if (response.getCode() == 200) {
            switch (id) {
                case 0:
                    ToastUtil.getInstance(PublishVotingSettingsActivity.this).showToast("提交成功");
                    setResult(-1, new Intent());
                    finish();
                    break;
                case 1:///获取主板块
                    mPrincipalPlate = principalPlateDataList(response.getData());
                    break;
                case 2:///获取子板块
                    mSubplate = subplateDataList(response.getData());
                    break;
            }

        } else {
            isNotTwohundred(response);
            // Code 103 shows the server's description, closes every activity tracked by
            // ActivityCollector and opens LoginActivity.
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
        }
    }

    /**
     * 获取主板块--->json解析
     */
    protected PrincipalPlate principalPlateDataList(String data) {
        // Parses the response's data string into a PrincipalPlate with Gson, through GsonTools.
        return GsonTools.changeGsonToBean(data, PrincipalPlate.class);
    }

    /**
     * 获取副板块--->json解析
     */
    protected Subplate subplateDataList(String data) {
        return GsonTools.changeGsonToBean(data, Subplate.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only results with request code 23 and the image picker's item result code; any
        // other result is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == 23) {//图片路径
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                mAlbumFiles.clear();
                // Keeps only the first picked image, replacing any earlier one. Then it shows the
                // delete button and the preview, and Glide loads the local path into the preview.
                mAlbumFiles.add(images.get(0).path);
                llDelete.setVisibility(View.VISIBLE);
                ilArticleCover.setVisibility(View.VISIBLE);
                Glide.with(this).load(images.get(0).path).into(ilArticleCover);
            }
        }
    }

    /***********发帖须知弹窗**************/
    private void initDialog() {
        // Shows the posting-notice layout in a plain Dialog. The transparent background leaves
        // only the layout's own drawing visible, and the window is sized to its content.
        final Dialog dialog = new Dialog(this);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_posting_notice, null);

        dialog.setContentView(inflate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tv_OK = inflate.findViewById(R.id.tv_OK);

        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Because the dialog is cancelable, a back press can also dismiss it, besides the OK
        // button.
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();

        // Sets the gravity after show so the window is centred on screen.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }
}
