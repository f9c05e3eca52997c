/*
 * Collects the settings for a new forum activity and sends them to the server, either to publish
 * or to save as a draft. On start it requests the main sections. Picking a main section requests
 * its subsections, and each response is stored by request code in onResponse. Click handlers and
 * wheel pickers write the shared state: type, forwarding, result visibility, real-name or
 * anonymous, sections, quota, times, cover path and the adapter's option rows. submitSpecimenData
 * reads that state, checks it in a fixed order, and hands it to publish as form fields with an
 * optional compressed cover image. The main-section list must arrive before its picker opens, and
 * a main section must be chosen before a subsection can be.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.ActivityOption;
import com.dalvoto.manage.ui.activity.forum.bean.PrincipalPlate;
import com.dalvoto.manage.ui.activity.forum.bean.Subplate;
import com.dalvoto.manage.ui.activity.forum.forumAdapter.InitiateActivitiesAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发起活动
 */
public class InitiateActivitiesActivity extends BaseActivity implements View.OnClickListener, InitiateActivitiesAdapter.OnItemClickListener {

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
     * Despite its name, this is the real-name choice row, bound to ll_real_name.
     */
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
    @BindView(R.id.tv_plate)
    TextView tvPlate;
    @BindView(R.id.cl_plate)
    ConstraintLayout clPlate;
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
    @BindView(R.id.btn_publish)
    Button btnPublish;
    @BindView(R.id.but_draft)
    Button butDraft;
    @BindView(R.id.et_abstract_article)
    EditText etAbstractArticle;
    @BindView(R.id.tv_number_people)
    TextView tvNumberPeople;
    @BindView(R.id.cl_number_people)
    ConstraintLayout clNumberPeople;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;
    /**
     * Replaced in initView by the "title" intent extra, which is null when the extra is absent. It
     * is sent unchanged as the title field.
     */
    private String title = "";//标题
    /**
     * Replaced by the "Html" intent extra, which is null when absent. It is sent as
     * messageContent.
     */
    private String html = "";
    /**
     * Sent as a string in the activityType field.
     */
    private int activityType = 0;//活动类型(0：单选 1：多选)
    /**
     * Starts at 1, and each tap on its row flips it between 1 and 0. Sent as forwardSet.
     */
    private int isReprintAllowed = 1;//是否允许转发

    /**
     * Set to 0 or 1 by the two result rows. Sent as isShowResult.
     */
    private int isShowResult = 1;//活动结果是否可见
    /**
     * Set to 1 by the real-name row and 0 by the anonymity row. The value 0 makes a nickname
     * required on submit. Sent as publishSet.
     */
    private int isRealNameOrNot = 1;//是否实名发布

    /**
     * Null until the main-section response arrives. Until then, a tap on the main-section row does
     * nothing.
     */
    private PrincipalPlate mPrincipalPlate = null;

    /**
     * An empty string means no main section is chosen yet. It blocks both the subsection picker
     * and submission.
     */
    private String parentsectionid = "";

    /**
     * Holds the subsections from the latest subsection response. It is null until the first main
     * section is picked and its response arrives.
     */
    private Subplate mSubplate = null;

    /**
     * Cleared whenever a new main section is picked. An empty value blocks submission.
     */
    private String sectionid = "";

    /**
     * Holds "0", "10" or "50" from the quota picker, and stays empty until a pick is made.
     */
    private String sumberPeople = "";

    private InitiateActivitiesAdapter mInitiateActivitiesAdapter;

    /**
     * Holds at most one cover path, because the list is cleared before each add. Only entry 0 is
     * uploaded.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();

    @Override
    protected void initView() {
        // Must run first, because the click and list setup that follow use the bound fields.
        ButterKnife.bind(this);

        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("Html");

        initOnClick();

        initRecyclerView();

        // Starts request code 1. Its result fills mPrincipalPlate in onResponse.
        getDetailData();
    }

    private void initRecyclerView() {
        // Zero top and bottom spacing is given to the decoration for each option row.
        HashMap<String, Integer> space = new HashMap();
        space.put("top_decoration", 0);
        space.put("bottom_decoration", 0);

        mInitiateActivitiesAdapter = new InitiateActivitiesAdapter(this);
        rvVotingOptions.setAdapter(mInitiateActivitiesAdapter);
        rvVotingOptions.addItemDecoration(new RecyclerViewSpacesItemDecoration(space));
        // The list does not scroll on its own, so the page scrolls through the option rows.
        rvVotingOptions.setNestedScrollingEnabled(false);
        rvVotingOptions.setLayoutManager(new FullyLinearLayoutManager(this));
        // Registers this activity so that a tap on a row's time label reaches oninitiateOnClick or
        // onfinishOnClick along with that row's position.
        mInitiateActivitiesAdapter.setItemClickListener(this);
    }

    @Override
    public void oninitiateOnClick(TextView mtext, int position) {
        onYearMonthDayTime(mtext, position);
    }

    @Override
    public void onfinishOnClick(TextView mtext, int position) {
        onfinishDayTime(mtext, position);
    }

    private void initOnClick() {
        // Every tappable control goes to the same onClick, which switches on the view id.
        left_bar_ll.setOnClickListener(this);
        llMultipleChoice.setOnClickListener(this);
        llSingleChoice.setOnClickListener(this);
        llReprintAllowed.setOnClickListener(this);
        llResultNo.setOnClickListener(this);
        llResultYes.setOnClickListener(this);
        llNealName.setOnClickListener(this);
        llAnonymity.setOnClickListener(this);
        add_Line.setOnClickListener(this);
        btnPublish.setOnClickListener(this);
        clPlate.setOnClickListener(this);
        clSubplate.setOnClickListener(this);
        clFinishTime.setOnClickListener(this);
        clStartTime.setOnClickListener(this);
        rlArticleCover.setOnClickListener(this);
        clNumberPeople.setOnClickListener(this);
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
            case R.id.ll_single_choice:
                // The single- and multiple-choice icons are always set as a pair, so exactly one
                // shows the selected image.
                activityType = 0;
                ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_multiple_choice:
                activityType = 1;
                ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.add_line:
                // A new row gets empty strings rather than nulls, so the .equals("") checks in
                // submitSpecimenData work. The row fails those checks until all its fields are
                // filled.
                ActivityOption option = new ActivityOption();
                option.setSortNo("");
                option.setOptionContent("");
                option.setActivityEndTime("");
                option.setActivityStartTime("");
                mInitiateActivitiesAdapter.addData(option);
                break;
            case R.id.ll_reprint_allowed:
                // Tapping flips the flag. Value 0 shows select_after_icon and value 1 shows
                // select_pre_icon.
                if (isReprintAllowed == 1) {
                    isReprintAllowed = 0;
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
                } else {
                    isReprintAllowed = 1;
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }

                break;
            case R.id.ll_result_no:
                isShowResult = 0;
                ivResultYes.setImageResource(R.mipmap.select_pre_icon);
                ivResultNo.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_result_yes:
                isShowResult = 1;
                ivResultYes.setImageResource(R.mipmap.select_after_icon);
                ivResultNo.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_real_name:
                // Real-name mode hides the nickname field. Its text is still sent as
                // anonymousName.
                isRealNameOrNot = 1;
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);

                break;
            case R.id.ll_anonymity:
                // Anonymous mode shows the nickname field, which submit then requires to be
                // non-empty.
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.cl_plate:
                // Does nothing while the main-section response is still pending.
                if (mPrincipalPlate == null) return;
                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.cl_subplate:
                // The subsection list depends on the chosen main section, so that choice has to
                // come first.
                if (parentsectionid.equals("")) {
                    ToastUtil.getInstance(this).showToast("请优先选择主板块");
                    return;
                }
                // Does nothing until a subsection response has arrived.
                if (mSubplate == null) return;
                onSubplate(mSubplate);
                break;
            case R.id.cl_start_time:
                // Type 1 is the start time and type 2 the finish time; each is checked against the
                // other value when that value is set.
                onActiveTime(tvStartTime, 1);
                break;
            case R.id.cl_finish_time:
                onActiveTime(tvFinishTime, 2);
                break;
            case R.id.rl_article_cover: //选择文章封面
                // The dialog reports type 2 for the album and 1 for the camera. Both start the
                // selector with request code 23, which onActivityResult matches.
                new ImagedialogUtil(this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        //type: 1.拍照 2。相册
                        if (type == 2) {  //相册
                            ImageSelecterUtil.selectImage(InitiateActivitiesActivity.this, 1, false, 23);
                        } else if (type == 1) {// 拍照
                            ImageSelecterUtil.selectImage(InitiateActivitiesActivity.this, 1, false, true, 23);
                        }
                    }
                });
                break;
            case R.id.cl_number_people:
                onSelectionQuotae();
                break;
            case R.id.btn_publish:
                // Publish and draft run the same checks and differ only in msgState, "1" versus
                // "0".
                submitSpecimenData("1");
                break;
            case R.id.but_draft:
                submitSpecimenData("0");
                break;
            case R.id.ll_delete:
                // After this, publish sends no file, because mAlbumFiles is empty.
                mAlbumFiles.clear();
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
            case R.id.right_bar_ll:
                initDialog();
                break;
        }
    }

    public void onPrincipalPlate(PrincipalPlate mPrincipalPlate) {
        // The names are built in the same order as getData(), so the picked position indexes
        // straight back into that list.
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < mPrincipalPlate.getData().size(); i++) {
            mlist.add(mPrincipalPlate.getData().get(i).getSectionName());

        }
        OptionPicker picker = new OptionPicker(this);

        picker.setBodyWidth(140);
        picker.setData(mlist);
        // The wheel opens on the first entry.
        picker.setDefaultPosition(0);

        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                //初始化
                tvSubplate.setText("");
                // Picking a main section wipes the subsection, so a subsection from a previous
                // main section cannot be submitted.
                sectionid = "";

                tvPlate.setText("" + item);
                parentsectionid = mPrincipalPlate.getData().get(position).getId();
                // Starts request code 2. mSubplate is replaced when that response arrives.
                getSubplate(parentsectionid);
            }
        });

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        // The main-section, subsection and quota pickers all use this same wheel styling.
        wheelLayout.setTextColor(getResources().getColor(R.color.color6));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color12));
        wheelLayout.setTextSize(50f);
        wheelLayout.setSelectedTextSize(50f);

        picker.show();
    }

    public void onSubplate(Subplate mSubplate) {
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < mSubplate.getData().size(); i++) {
            mlist.add(mSubplate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);

        picker.setBodyWidth(140);
        picker.setData(mlist);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvSubplate.setText("" + item);
                // Like the main-section picker, it maps the position back to the id in the same
                // list.
                sectionid = mSubplate.getData().get(position).getId();

            }
        });

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(getResources().getColor(R.color.color6));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color12));
        wheelLayout.setTextSize(50f);
        wheelLayout.setSelectedTextSize(50f);

        picker.show();
    }

    //选择名额
    public void onSelectionQuotae() {
        List<String> mlist = new ArrayList<>();
        mlist.add("不限");
        mlist.add("10人");
        mlist.add("50人");
        OptionPicker picker = new OptionPicker(this);

        picker.setBodyWidth(140);
        picker.setData(mlist);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                tvNumberPeople.setText(item + "");

                //前台传的值（活动名额 当为不限时传值为0）
                switch (position) {
                    case 0:
                        sumberPeople = "0";
                        break;
                    case 1:
                        sumberPeople = "10";
                        break;
                    case 2:
                        sumberPeople = "50";
                        break;
                }
            }
        });
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(getResources().getColor(R.color.color6));
        wheelLayout.setSelectedTextColor(getResources().getColor(R.color.color12));
        wheelLayout.setTextSize(50f);
        wheelLayout.setSelectedTextSize(50f);
        picker.show();
    }

    //提交方法
    private void submitSpecimenData(String msgstate) {
        //主板块
        if (parentsectionid.equals("")) {
            ToastUtil.getInstance(this).showToast("请选择主板块");
            return;
        }
        //次板块
        if (sectionid.equals("")) {
            ToastUtil.getInstance(this).showToast("请选择子板块");
            return;
        }
        //关键词
        if (etKeyword.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入关键词");
            return;
        }
        //活动说明
        if (etAbstractArticle.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入活动说明");
            return;
        }
        //活动开始时间
        if (tvStartTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择活动开始时间");
            return;
        }
        //活动结束时间
        if (tvFinishTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择活动结束时间");
            return;
        }
        // A nickname is required only in anonymous mode.
        if (isRealNameOrNot == 0) {//匿名
            if (etSettingsName.getText().toString().trim().isEmpty()) {
                ToastUtil.getInstance(this).showToast("请重新输入昵称");
                return;
            }
        }
        //活动名额
        if (tvNumberPeople.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入活动名额");
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        JSONArray jsonArray = new JSONArray();
        // An empty option list goes to the else branch and shows a toast asking for an activity
        // description.
        if (mInitiateActivitiesAdapter.getData().size() > 0) {
            try {
                for (int i = 0; i < mInitiateActivitiesAdapter.getData().size(); i++) {
                    ActivityOption option = mInitiateActivitiesAdapter.getData().get(i);
                    //活动描述
                    if (option.getOptionContent().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动描述");
                        return;
                    }
                    //活动开始时间
                    if (option.getActivityStartTime().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动开始时间");
                        return;
                    }
                    //活动结束时间
                    if (option.getActivityEndTime().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动结束时间");
                        return;
                    }

                    JSONObject jsb = new JSONObject();

                    jsb.put("OptionContent", option.getOptionContent());
                    jsb.put("SortNo", option.getSortNo());
                    jsb.put("ActivityStartTime", option.getActivityStartTime());
                    jsb.put("ActivityEndTime", option.getActivityEndTime());
                    // The row index is used as the array index, so the JSON keeps the adapter's
                    // order.
                    jsonArray.put(i, jsb);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A two-row list becomes one JSON array string of two objects, each with
            // OptionContent, SortNo, ActivityStartTime and ActivityEndTime. It is sent as
            // optionList.
            stringBuilder.append(jsonArray.toString());
            // anonymousName is sent in both modes. In real-name mode it carries whatever text the
            // hidden field holds.
            publish(title, html, parentsectionid, sectionid, etAbstractArticle.getText().toString().trim(),
                    tvStartTime.getText().toString().trim(), tvFinishTime.getText().toString().trim(),
                    sumberPeople, String.valueOf(activityType), etKeyword.getText().toString().trim(),
                    String.valueOf(isReprintAllowed), String.valueOf(isShowResult),
                    String.valueOf(isRealNameOrNot), etSettingsName.getText().toString().trim(),
                    msgstate, stringBuilder.toString());
        } else {
            ToastUtil.getInstance(this).showToast("请添加活动描述");
            return;
        }
    }


    /**
     * @param title               标题
     * @param messageContent      内容
     * @param parentSectionID     主板块
     * @param sectionID           子板块 二级
     * @param activityContent     活动简介 内容
     * @param entryStartTime      开始 时间
     * @param entryEndTime        结束 时间
     * @param activityQuota       名额 (数字)
     * @param activityType        多选（1）单选（0）
     * @param keyWords            关键词
     * @param forwardSet          是否允许转发
     * @param isShowResult        结果公示（1.公示 0.不公示）  默认公示
     * @param publishSet          是否实名发布（1.实名发布 0.匿名发布）默认实名
     * @param anonymousName       若为匿名需传匿名名字
     * @param msgState            状态（1.已发布，0草稿）
     * @param optionLists         活动描述表
     */
    private void publish(String title, String messageContent, String parentSectionID,
                         String sectionID, String activityContent,
                         String entryStartTime, String entryEndTime,
                         String activityQuota, String activityType,
                         String keyWords, String forwardSet,
                         String isShowResult, String publishSet,
                         String anonymousName, String msgState,
                         String optionLists) {
        HashMap<String, String> map = new HashMap();
        // The token comes from stored preferences and defaults to an empty string.
        map.put("token", (String) SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("title", title);
        map.put("messageContent", messageContent);
        map.put("parentSectionID", parentSectionID);
        map.put("sectionID", sectionID);
        map.put("activityContent", activityContent);
        map.put("entryStartTime", entryStartTime);
        map.put("entryEndTime", entryEndTime);
        map.put("activityQuota", activityQuota);
        map.put("activityType", activityType);
        map.put("keyWords", keyWords);
        map.put("forwardSet", forwardSet);
        map.put("isShowResult", isShowResult);
        map.put("publishSet", publishSet);
        map.put("anonymousName", anonymousName);
        map.put("msgState", msgState);
        map.put("optionList", optionLists);

        // Only the first path is used. It is compressed, and the returned path is what gets
        // uploaded.
        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
            String file = BitmapUtil.compressImage(mAlbumFiles.get(0));// 压缩图片
            File f = new File(file);
            BitmapUtil.getFileSize(f);
            ArrayList<String> path_file = new ArrayList<>();
            path_file.add(file);

            netHelper.upLoadImageToServer(HttpManager.zhongr_event_release, map, path_file);
        } else {
            // The same endpoint and fields are used without a cover, with a null file list.
            netHelper.upLoadImageToServer(HttpManager.zhongr_event_release, map, null);
        }

    }

    private void getSubplate(String parentsectionid) {
        HashMap<String, String> map = new HashMap();
        map.put("token", (String) SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        map.put("parentID", parentsectionid);
        // Request code 2 routes the response to subplateDataList.
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, map, null);
    }

    /**
     * 获取主板块
     */
    private void getDetailData() {
        HashMap<String, String> map = new HashMap();
        map.put("token", (String) SPUtils.getString("token", ""));
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // Request code 1 routes the response to principalPlateDataList.
        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {
        // Any code other than 200 goes to isNotTwohundred and then returns, so the state-setting
        // cases below run only on success.
        if (response.getCode() != 200) {
            isNotTwohundred(response);
            if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                // Code 103 closes every activity held by ActivityCollector and then opens
                // LoginActivity.
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            }
            return;
        }

        switch (requestCode) {
            // Code 0 is treated as a finished submission. -1 is Activity.RESULT_OK, so the caller
            // sees success before this screen closes.
            case 0:
                ToastUtil.getInstance(this).showToast("提交成功");
                setResult(-1, new Intent());
                finish();
                break;
            case 1:
                // Overwrites any earlier main-section list, which is what the main-section row
                // reads.
                mPrincipalPlate = principalPlateDataList(response.getData());
                break;
            case 2:
                mSubplate = subplateDataList(response.getData());
                break;
        }
    }

    /**
     * 解析主板块类型的数据
     */
    protected PrincipalPlate principalPlateDataList(String data) {
        // Converts the response data string into the PrincipalPlate type with GsonTools.
        PrincipalPlate mPrincipalPlate = GsonTools.changeGsonToBean(data, PrincipalPlate.class);
        return mPrincipalPlate;
    }

    protected Subplate subplateDataList(String data) {
        Subplate mSubplate = GsonTools.changeGsonToBean(data, Subplate.class);
        return mSubplate;
    }

    public void onYearMonthDayTime(TextView mtextview, int i) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The fields are joined without zero-padding, so hour 14, minute 5 and second 0
                // give "14:5:0".
                String msg = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                mtextview.setText(msg);
                // Updates the row's start time in the adapter data, which submitSpecimenData
                // reads, as well as the label.
                mInitiateActivitiesAdapter.getData().get(i).setActivityStartTime(msg);
            }
        });
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        // Limits the wheels to a range that starts at the current moment and ends at
        // DatimeEntity.yearOnFuture(10).
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();

    }

    public void onfinishDayTime(TextView mtextview, int i) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                String msg = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                mtextview.setText(msg);
                // Stores the row's end time. Unlike onActiveTime, this does not compare it with
                // the row's start time.
                mInitiateActivitiesAdapter.getData().get(i).setActivityEndTime(msg);
            }
        });
        wheelLayout.setDateMode(0);
        wheelLayout.setTimeMode(0);
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();

    }

    /**
     * Shared by the page-level start time (type 1) and finish time (type 2). A label is set only
     * after its value passes the comparison.
     */
    public void onActiveTime(TextView mtextview, int type) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                String msg = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                // Both pickers validate against the other value. SimpleDateFormat's default lenient parsing
                // accepts the unpadded "9:7:0" form that both strings use.
                if (type == 2) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    try {
                        // If the start label is empty, parsing throws a ParseException. The
                        // exception is caught, and the finish label is not set. A start of 14:30:0
                        // with a picked finish of 13:0:0 on the same day makes isDay true, so the
                        // toast shows and the label stays as it was.
                        boolean isDay = sdf.parse(tvStartTime.getText().toString()).after(sdf.parse(msg));
                        if (isDay == true) {//true 开始时间晚于结束时间
                            ToastUtil.getInstance(InitiateActivitiesActivity.this).showToast("开始时间不能小于结束时间");
                            return;
                        } else {
                            mtextview.setText(msg);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    String finish = tvFinishTime.getText().toString();
                    // With no finish time chosen yet, any start time is accepted.
                    if (!finish.isEmpty()) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        try {
                            if (sdf.parse(msg).after(sdf.parse(finish))) {//开始时间晚于结束时间
                                ToastUtil.getInstance(InitiateActivitiesActivity.this).showToast("开始时间不能晚于结束时间");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached when the start is not after the finish, or when parsing failed.
                    mtextview.setText(msg);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 matches the request code passed to ImageSelecterUtil.selectImage. Any other pair of
        // codes is ignored.
        if (resultCode == 1004 && requestCode == 23) {
            if (data != null) {
                // Only the first returned image becomes the cover. It replaces any earlier choice.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mAlbumFiles.clear();
                mAlbumFiles.add(images.get(0).path);
                // Shows the delete control and the preview. ll_delete reverses both and empties
                // mAlbumFiles.
                llDelete.setVisibility(View.VISIBLE);
                ilArticleCover.setVisibility(View.VISIBLE);
                Glide.with(this).load(images.get(0).path).into(ilArticleCover);


            }
        }

    }

    private void initDialog() {
        Dialog dialog = new Dialog(this);
        // Inflated with no parent, so the layout size is set on the dialog window below instead.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_posting_notice, null);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_OK = view.findViewById(R.id.tv_OK);
        // The OK label only closes the dialog. Nothing else in the form changes.
        tv_OK.setOnClickListener(v -> {
            dialog.dismiss();
        });

        //设置取消按钮可以关闭对话框
        dialog.setCancelable(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        // Centering is applied after show, on the window attributes. The window is null-checked
        // before use.
        dialog.show();
        //对话框放在屏幕的中间
        Window window = dialog.getWindow();
        if (window != null) {
            //获取对话框当前的参数值
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // 屏幕居中
            windowParams.gravity = Gravity.CENTER;
            // 赋值获取以后的属性
            window.setAttributes(windowParams);
        }
    }

    @Override
    protected int getLayoutId() {
        // Gives the layout resource for this screen. The bound ids in the binder must all exist in
        // it.
        return R.layout.activity_initiate_activities;
    }


}
