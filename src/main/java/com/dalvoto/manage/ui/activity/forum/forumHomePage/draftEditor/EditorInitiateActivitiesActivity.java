/*
 * Loads an existing forum activity post of type 2 into an edit form and sends it back either as a
 * draft or as published. initView binds the views, wires the clicks and the option list, then
 * requests the main sections (request 1) and the post details (request 3). onResponse stores the
 * sections, and the details fill the form through initData, which also requests the subsections
 * (request 2) of the loaded main section. The user's choices are kept in the int and String fields
 * below, and submitSpecimenData checks them together with the view texts before publish builds the
 * upload map.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.forum.bean.ActivityOption;
import com.dalvoto.manage.ui.activity.forum.bean.Details;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for every control registered in initOnClick. It also serves as the
 * adapter's row listener, so each option row can open a date picker for its own index.
 */
public class EditorInitiateActivitiesActivity extends BaseActivity implements View.OnClickListener, InitiateActivitiesAdapter.OnItemClickListener {

    /**
     * title, html and id come from the launching Intent. They are passed to publish unchanged, as
     * title, messageContent and id. id also selects the post in getPostDetailData.
     */
    private String title = "";
    private String html = "";
    private String id = "";
    /**
     * Sent as the string activityType + "". It is kept in step with the single and multiple choice
     * icons both in initData and in onClick.
     */
    private int activityType = 0; //0:单选 1：多选
    private int isReprintAllowed = 1;//是否允许转载  0：不允许  1：允许
    private int isShowResult = 1;//是否显示结果 0：不显示 1：显示
    private int isRealNameOrNot = 1; //是否实名发帖；0：匿名 1：实名
    /**
     * Stays null until the request 1 response arrives. Until then, clicks on clPlate return
     * without showing a picker.
     */
    private PrincipalPlate mPrincipalPlate = null;
    /**
     * An empty value means no main section has been chosen. It blocks both the subsection picker
     * and submitSpecimenData.
     */
    private String parentsectionid = "";
    /**
     * Replaced by each request 2 response. It holds the subsections of the most recently requested
     * main section.
     */
    private Subplate mSubplate = null;
    /**
     * Reset to "" whenever a new main section is picked. This forces a fresh subsection choice
     * before submitting.
     */
    private String sectionid = "";
    /**
     * Quota code sent as activityQuota. It is set in onSelectionQuotae, and initData keeps the
     * loaded draft's stored quota so it is sent back when not picked again.
     */
    private String sumberPeople = "";
    /**
     * Holds at most one path, the newly picked cover image. When it is non-empty, publish uploads
     * that file instead of sending mPicturePath.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * The stored cover path from the loaded post. publish sends it as articlePicturePath only when
     * no new image was picked, and deleting the cover sets it to "".
     */
    private String mPicturePath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_initiate_activities;
    }

    @Override
    protected void initView() {
        // The view fields are null until this call, so it must come before initOnClick and
        // initRecyclerView use them.
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        html = getIntent().getStringExtra("Html");
        id = getIntent().getStringExtra("id");
        initOnClick();
        // The adapter is created here, before the detail request whose response makes initData
        // append rows to it.
        initRecyclerView();
        // Request 1 (main sections) and request 3 (post details) are both issued at startup. Their
        // results are handled by id in onResponse.
        getDetailData();
        getPostDetailData();
    }

    private InitiateActivitiesAdapter mInitiateActivitiesAdapter;

    /**
     * Top and bottom item spacing is set to 0. Nested scrolling is turned off and
     * FullyLinearLayoutManager is used, so the list lays out inside the page's scroll instead of
     * scrolling on its own.
     */
    private void initRecyclerView() {
        HashMap<String, Integer> decorationHashMap = new HashMap<>();
        decorationHashMap.put("top_decoration", 0);
        decorationHashMap.put("bottom_decoration", 0);
        mInitiateActivitiesAdapter = new InitiateActivitiesAdapter(this);
        rvVotingOptions.setAdapter(mInitiateActivitiesAdapter);
        rvVotingOptions.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorationHashMap));
        rvVotingOptions.setNestedScrollingEnabled(false);
        rvVotingOptions.setLayoutManager(new FullyLinearLayoutManager(this));
        mInitiateActivitiesAdapter.setItemClickListener(this);
    }

    /**
     * Copies one loaded post into the form and the state fields. Each radio-like choice sets both
     * its int field and its pair of icons, matching the states that onClick produces.
     */
    private void initData(Details mDetails) {
        parentsectionid = mDetails.getData().getDetail().getParentSectionID();
        // Fetching the subsections for the loaded main section lets the subsection picker open
        // without the main section being picked again.
        getSubplate(parentsectionid);
        sectionid = mDetails.getData().getDetail().getSectionID();
        tvPlate.setText(mDetails.getData().getDetail().getParentSectionName());
        tvSubplate.setText(mDetails.getData().getDetail().getSectionName());
        etKeyword.setText(mDetails.getData().getDetail().getKeyWords());
        // Cover visibility is decided by ArticlePicturePath, which is also the image loaded.
        // mPicturePath instead takes PicturePath, and that is the value publish later sends back
        // as articlePicturePath.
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
        etAbstractArticle.setText(mDetails.getData().getDetail().getActivityContent());
        tvStartTime.setText(mDetails.getData().getDetail().getStartTime());
        tvFinishTime.setText(mDetails.getData().getDetail().getEndTime());
        tvNumberPeople.setText(mDetails.getData().getDetail().getActivityQuota());
        sumberPeople = mDetails.getData().getDetail().getActivityQuota();
        // Each option is copied into a new ActivityOption and appended. Rows already in the
        // adapter, such as ones added before the response arrived, are kept ahead of them.
        for (int i = 0; i < mDetails.getData().getActivityOptionList().size(); i++) {
            ActivityOption mActivityOption = new ActivityOption();
            mActivityOption.setSortNo(mDetails.getData().getActivityOptionList().get(i).getSortNo());
            mActivityOption.setOptionContent(mDetails.getData().getActivityOptionList().get(i).getOptionContent());
            mActivityOption.setActivityEndTime(mDetails.getData().getActivityOptionList().get(i).getActivityEndTime());
            mActivityOption.setActivityStartTime(mDetails.getData().getActivityOptionList().get(i).getActivityStartTime());
            mInitiateActivitiesAdapter.addData(mActivityOption);
        }
        mInitiateActivitiesAdapter.notifyDataSetChanged();
        // Only the string "0" hides results. Any other value, for example "1" or "", leaves
        // isShowResult at 1.
        if (mDetails.getData().getDetail().getIsShowResult().equals("0")) {
            isShowResult = 0; //0:不显示 1:显示
            ivResultYes.setImageResource(R.mipmap.select_pre_icon);
            ivResultNo.setImageResource(R.mipmap.select_after_icon);
        } else {
            isShowResult = 1; //0:不显示 1:显示
            ivResultYes.setImageResource(R.mipmap.select_after_icon);
            ivResultNo.setImageResource(R.mipmap.select_pre_icon);
        }
        // Only "0" selects single choice. Every other value is treated as multiple choice.
        if (mDetails.getData().getDetail().getActivityType().equals("0")) {
            activityType = 0; //0:单选 1：多选
            ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
            ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
        } else {
            activityType = 1; //0:单选 1：多选
            ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
            ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
        }
        // Reprint has a single icon. The icon drawn for each value is the same one the
        // ll_reprint_allowed toggle in onClick draws for that value.
        if (mDetails.getData().getDetail().getForwardSet().equals("0")) {
            isReprintAllowed = 0; //0：不允许  1：允许
            ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
        } else {
            isReprintAllowed = 1; //0：不允许  1：允许
            ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
        }
        // Anonymous posting ("0") shows the nickname field pre-filled with the stored
        // AnonymousName. Any other value hides the field.
        if (mDetails.getData().getDetail().getPublishSet().equals("0")) {
            isRealNameOrNot = 0; //是否实名发帖 0：匿名 1：实名
            etSettingsName.setVisibility(View.VISIBLE);
            etSettingsName.setText(mDetails.getData().getDetail().getAnonymousName());
            ivRealName.setImageResource(R.mipmap.select_pre_icon);
            ivAnonymity.setImageResource(R.mipmap.select_after_icon);
        } else {
            isRealNameOrNot = 1; //是否实名发帖 0：匿名 1：实名
            etSettingsName.setVisibility(View.GONE);
            ivRealName.setImageResource(R.mipmap.select_after_icon);
            ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
        }
    }

    /**
     * Called by the adapter when a row's start time is tapped. i is that row's index in the
     * adapter data.
     */
    @Override
    public void oninitiateOnClick(TextView mtext, int i) {
        onYearMonthDayTime(mtext, i);
    }

    /**
     * Called by the adapter when a row's finish time is tapped. The row index is passed through so
     * the chosen time is written to that row.
     */
    @Override
    public void onfinishOnClick(TextView mtext, int i) {
        onfinishDayTime(mtext, i);
    }

    private void initOnClick() {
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
    public void onClick(View view) {
        // The draft and publish buttons share submitSpecimenData and differ only in msgState: "0"
        // for the draft button, "1" for publish.
        switch (view.getId()) {
            case R.id.but_draft:
                submitSpecimenData("0");
                break;
            case R.id.right_bar_ll:
                initDialog();
                break;
            case R.id.ll_delete:
                // Clearing both the picked file and the stored path means the next publish sends
                // no file and an empty articlePicturePath, which removes the cover.
                mAlbumFiles.clear();
                mPicturePath = "";
                llDelete.setVisibility(View.GONE);
                ilArticleCover.setVisibility(View.GONE);
                break;
            case R.id.cl_number_people:
                onSelectionQuotae();
                break;
            case R.id.rl_article_cover:
                // The dialog reports type 2 for the gallery and type 1 for the camera path. Both
                // use request code 23, which onActivityResult requires.
                new ImagedialogUtil(EditorInitiateActivitiesActivity.this, ilArticleCover, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            int maxSize = 1;
                            ImageSelecterUtil.selectImage(EditorInitiateActivitiesActivity.this, maxSize, false, 23);
                        } else if (type == 1) {
                            //拍照
                            ImageSelecterUtil.selectImage(EditorInitiateActivitiesActivity.this, 1, false, true, 23);
                        }
                    }

                });
                break;
            case R.id.cl_finish_time:
                onActiveTime(tvFinishTime, 2);
                break;
            case R.id.cl_start_time:
                onActiveTime(tvStartTime, 1);
                break;
            case R.id.cl_subplate:
                // A main section must be chosen first. If it is chosen but its subsections have
                // not arrived yet, the click is ignored silently.
                if (parentsectionid.equals("")) {
                    ToastUtil.getInstance(this).showToast("请优先选择主板块");
                    return;
                }
                if (mSubplate == null) {
                    return;
                }
                onSubplate(mSubplate);
                break;
            case R.id.cl_plate:
                // Ignored until request 1 has returned.
                if (mPrincipalPlate == null) {
                    return;
                }
                onPrincipalPlate(mPrincipalPlate);
                break;
            case R.id.btn_publish:
                submitSpecimenData("1");
                break;
            case R.id.add_line:
                // A new row starts with every field empty. submitSpecimenData refuses to send
                // until its content and both times are filled, while the empty SortNo is sent as
                // is.
                ActivityOption mActivityOption = new ActivityOption();
                mActivityOption.setSortNo("");
                mActivityOption.setOptionContent("");
                mActivityOption.setActivityEndTime("");
                mActivityOption.setActivityStartTime("");
                mInitiateActivitiesAdapter.addData(mActivityOption);
                break;
            case R.id.ll_anonymity: //是否实名发帖 0：匿名 1：实名
                // Switching to anonymous shows the nickname field. submitSpecimenData then
                // requires it to be non-empty.
                isRealNameOrNot = 0;
                etSettingsName.setVisibility(View.VISIBLE);
                ivRealName.setImageResource(R.mipmap.select_pre_icon);
                ivAnonymity.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_real_name: //是否实名发帖 0：匿名 1：实名
                isRealNameOrNot = 1;
                // The nickname field is hidden but its text is kept, and publish still sends it as
                // anonymousName.
                etSettingsName.setVisibility(View.GONE);
                ivRealName.setImageResource(R.mipmap.select_after_icon);
                ivAnonymity.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_result_yes: //是否显示结果 0：不显示 1：显示
                isShowResult = 1;
                ivResultYes.setImageResource(R.mipmap.select_after_icon);
                ivResultNo.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.ll_result_no: //是否显示结果 0：不显示 1：显示
                isShowResult = 0;
                ivResultYes.setImageResource(R.mipmap.select_pre_icon);
                ivResultNo.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_reprint_allowed: //是否允许转载  0：不允许  1：允许
                // The reprint control is a toggle, unlike the result and name controls, which each
                // set a fixed value.
                if (isReprintAllowed == 1) {
                    isReprintAllowed = 0; //0：不允许  1：允许
                    ivReprintAllowed.setImageResource(R.mipmap.select_after_icon);
                } else {
                    isReprintAllowed = 1; //0：不允许  1：允许
                    ivReprintAllowed.setImageResource(R.mipmap.select_pre_icon);
                }
                break;
            case R.id.ll_multiple_choice:
                activityType = 1; //0:单选 1：多选
                ivSingleChoice.setImageResource(R.mipmap.select_pre_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_after_icon);
                break;
            case R.id.ll_single_choice:
                activityType = 0; //0:单选 1：多选
                ivSingleChoice.setImageResource(R.mipmap.select_after_icon);
                ivMultipleChoice.setImageResource(R.mipmap.select_pre_icon);
                break;
            case R.id.left_bar_ll:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The names are listed in the same order as mPrincipalPlate's data, so the picked position
     * indexes straight back into that list to get the section id.
     */
    public void onPrincipalPlate(PrincipalPlate mPrincipalPlate) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < mPrincipalPlate.getData().size(); i++) {
            datas.add(mPrincipalPlate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(datas);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(final int position, final Object item) {
                // The old subsection belonged to the previous main section, so its label and id
                // are cleared before the new subsections are requested.
                tvSubplate.setText("");
                sectionid = "";
                tvPlate.setText(item + "");
                parentsectionid = mPrincipalPlate.getData().get(position).getId();
                // mSubplate keeps the previous list until the request 2 response replaces it.
                getSubplate(parentsectionid);
            }
        });
        OptionWheelLayout view = picker.getWheelLayout();
        view.setIndicatorEnabled(false);
        view.setTextColor(getResources().getColor(R.color.color6));
        view.setSelectedTextColor(getResources().getColor(R.color.color12));
        view.setTextSize(50);
        view.setSelectedTextSize(50);
        picker.show();
    }

    /**
     * Fills a picker with the subsection names in list order. The picked position selects the
     * matching id.
     */
    public void onSubplate(Subplate mSubplate) {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < mSubplate.getData().size(); i++) {
            datas.add(mSubplate.getData().get(i).getSectionName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(datas);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(final int position, final Object item) {
                tvSubplate.setText(item + "");
                sectionid = mSubplate.getData().get(position).getId();
            }
        });
        OptionWheelLayout view = picker.getWheelLayout();
        view.setIndicatorEnabled(false);
        view.setTextColor(getResources().getColor(R.color.color6));
        view.setSelectedTextColor(getResources().getColor(R.color.color12));
        view.setTextSize(50);
        view.setSelectedTextSize(50);
        picker.show();
    }

    /**
     * Offers three fixed quota labels. Only the label is shown in tvNumberPeople, while a numeric
     * code is stored in sumberPeople.
     */
    public void onSelectionQuotae() {
        List<String> datas = new ArrayList<>();
        datas.add("不限");
        datas.add("10人");
        datas.add("50人");
        OptionPicker picker = new OptionPicker(this);
        picker.setBodyWidth(140);
        picker.setData(datas);
        picker.setDefaultPosition(0);
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(final int position, final Object item) {
                tvNumberPeople.setText(item + "");
                // The position maps to a code: 0 gives "0", 1 gives "10" and 2 gives "50". For
                // example, picking the second entry stores "10".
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
        OptionWheelLayout view = picker.getWheelLayout();
        view.setIndicatorEnabled(false);
        view.setTextColor(getResources().getColor(R.color.color6));
        view.setSelectedTextColor(getResources().getColor(R.color.color12));
        view.setTextSize(50);
        view.setSelectedTextSize(50);
        picker.show();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The checks run
     * over main section, subsection, keyword, description, start, finish, nickname (only when
     * anonymous) and quota label, then each option row in list order.
     */
    private void submitSpecimenData(String msgState) {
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
            ToastUtil.getInstance(this).showToast("请输入活动说明");
            return;
        }
        if (tvStartTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择活动开始时间");
            return;
        }
        if (tvFinishTime.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请选择活动结束时间");
            return;
        }
        if (isRealNameOrNot == 0 && etSettingsName.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请重新输入昵称");
            return;
        }
        if (tvNumberPeople.getText().toString().trim().isEmpty()) {
            ToastUtil.getInstance(this).showToast("请输入活动名额");
            return;
        }
        // Both a StringBuilder and a JSONArray are used. The StringBuilder only receives the
        // array's text before it is passed on as optionList.
        StringBuilder mOptionList = new StringBuilder();
        JSONArray mJSONArray = new JSONArray();
        // An empty option list is refused. At least one complete row is needed.
        if (mInitiateActivitiesAdapter.getData().size() > 0) {
            try {
                for (int i = 0; i < mInitiateActivitiesAdapter.getData().size(); i++) {
                    ActivityOption mActivityOption = mInitiateActivitiesAdapter.getData().get(i);
                    // For each row, empty content is checked before the start time, and the start
                    // time before the end time. The first empty field found stops the whole
                    // submit.
                    if (mActivityOption.getOptionContent().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动描述");
                        return;
                    } else if (mActivityOption.getActivityStartTime().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动开始时间");
                        return;
                    } else if (mActivityOption.getActivityEndTime().equals("")) {
                        ToastUtil.getInstance(this).showToast("请输入活动结束时间");
                        return;
                    } else {
                        JSONObject mJSONObject = new JSONObject();
                        mJSONObject.put("OptionContent", mActivityOption.getOptionContent());
                        mJSONObject.put("SortNo", mActivityOption.getSortNo());
                        mJSONObject.put("ActivityStartTime", mActivityOption.getActivityStartTime());
                        mJSONObject.put("ActivityEndTime", mActivityOption.getActivityEndTime());
                        // The index is written explicitly, so array position i matches adapter row
                        // i. For example, two valid rows give a two-element array ordered like the
                        // list.
                        mJSONArray.put(i, mJSONObject);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mOptionList.append(mJSONArray.toString());
            // Type is always "2" here. Booleans and choices are sent as their int values turned
            // into strings, and sumberPeople is sent as activityQuota.
            publish(id, "2", title, html, parentsectionid, sectionid, etAbstractArticle.getText().toString().trim(), tvStartTime.getText().toString().trim(), tvFinishTime.getText().toString().trim(), sumberPeople, activityType + "", etKeyword.getText().toString().trim(), isReprintAllowed + "", isShowResult + "", isRealNameOrNot + "", etSettingsName.getText().toString().trim(), msgState, mOptionList.toString(), mPicturePath);
        } else {
            ToastUtil.getInstance(this).showToast("请添加活动描述");
        }
    }

    /**
     * Builds the request map and sends it to zhongr_event_release through
     * netHelper.upLoadImageToServer. Whether a file list goes with it depends on mAlbumFiles.
     */
    private void publish(String id, String type, String title,
                         String messageContent, String parentSectionID,
                         String sectionID, String activityContent,
                         String entryStartTime, String entryEndTime,
                         String activityQuota, String activityType,
                         String keyWords, String forwardSet,
                         String isShowResult, String publishSet,
                         String anonymousName,
                         String msgState, String optionList, String
                                 articlePicturePath) {
        HashMap<String, String> mHashMap = new HashMap<>();
        // The token from SPUtils and BaseApplication's user info are added to every request this
        // class sends.
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        mHashMap.put("id", id);
        mHashMap.put("type", type);
        mHashMap.put("title", title);
        mHashMap.put("messageContent", messageContent);
        mHashMap.put("parentSectionID", parentSectionID);
        mHashMap.put("sectionID", sectionID);
        mHashMap.put("activityContent", activityContent);
        mHashMap.put("entryStartTime", entryStartTime);
        mHashMap.put("entryEndTime", entryEndTime);
        mHashMap.put("activityQuota", activityQuota);
        mHashMap.put("activityType", activityType);
        mHashMap.put("keyWords", keyWords);
        mHashMap.put("forwardSet", forwardSet);
        mHashMap.put("isShowResult", isShowResult);
        mHashMap.put("publishSet", publishSet);
        mHashMap.put("anonymousName", anonymousName);
        mHashMap.put("msgState", msgState);
        mHashMap.put("optionList", optionList);
        // A newly picked cover is compressed and uploaded as the only file. In that case the
        // articlePicturePath key is not added to the map.
        if (mAlbumFiles != null && mAlbumFiles.size() > 0) {
            String mImageFile = BitmapUtil.compressImage(mAlbumFiles.get(0));
            BitmapUtil.getFileSize(new File(mImageFile));
            ArrayList<String> afileKeyList = new ArrayList<>();
            afileKeyList.add(mImageFile);
            netHelper.upLoadImageToServer(HttpManager.zhongr_event_release, mHashMap, afileKeyList);
        } else {
            // Without a new image, the existing path (possibly "") is sent and no file list is
            // given.
            mHashMap.put("articlePicturePath", articlePicturePath);
            netHelper.upLoadImageToServer(HttpManager.zhongr_event_release, mHashMap, null);
        }
    }

    /**
     * Request id 1 asks for the main section list. onResponse stores it in mPrincipalPlate.
     */
    private void getDetailData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(1, HttpManager.zhongr_get_principal_plate, mHashMap, null);
    }

    /**
     * Request id 3 asks for the details of post id with type "2". Its response is passed to
     * initData.
     */
    private void getPostDetailData() {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        mHashMap.put("id", id);
        mHashMap.put("type", "2");
        netHelper.getRequest(3, HttpManager.zhongr_post_details, mHashMap, null);
    }

    /**
     * Request id 2 asks for the subsections of the given parent id. Its response replaces
     * mSubplate.
     */
    private void getSubplate(String parentsectionid) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("token", SPUtils.getString("token", ""));
        mHashMap.put("userInfoDict", BaseApplication.getUserInfoDict());
        mHashMap.put("parentID", parentsectionid);
        netHelper.getRequest(2, HttpManager.zhongr_get_subplate, mHashMap, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            switch (id) {
                case 0:
                    // Case 0 reports success, returns RESULT_OK to the caller and closes the
                    // editor.
                    ToastUtil.getInstance(this).showToast("提交成功");
                    setResult(RESULT_OK, new Intent());
                    finish();
                    break;
                case 1:
                    mPrincipalPlate = principalPlateDataList(response.getData());
                    break;
                case 2:
                    mSubplate = subplateDataList(response.getData());
                    break;
                case 3:
                    initData(parseList(response.getData()));
                    break;
            }
        } else {
            isNotTwohundred(response);
            // Code 103 shows the server's message, closes every activity tracked by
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
     * These three helpers turn the response data string into a bean with GsonTools. Each is used
     * by one case in onResponse.
     */
    protected PrincipalPlate principalPlateDataList(String s) {
        return GsonTools.changeGsonToBean(s, PrincipalPlate.class);
    }

    protected Subplate subplateDataList(String s) {
        return GsonTools.changeGsonToBean(s, Subplate.class);
    }

    protected Details parseList(String s) {
        return GsonTools.changeGsonToBean(s, Details.class);
    }

    /**
     * The view fields are package-private and set from outside this class by the binder in the
     * same package. They are null before ButterKnife.bind and after unbind.
     */
    LinearLayout left_bar_ll;

    LinearLayout llSingleChoice;
    ImageView ivSingleChoice;
    LinearLayout llMultipleChoice;
    ImageView ivMultipleChoice;
    LinearLayout llReprintAllowed;
    ImageView ivReprintAllowed;
    LinearLayout llResultNo;
    ImageView ivResultNo;
    LinearLayout llResultYes;
    ImageView ivResultYes;
    LinearLayout llNealName;
    ImageView ivRealName;
    LinearLayout llAnonymity;
    ImageView ivAnonymity;
    EditText etSettingsName;
    RecyclerView rvVotingOptions;
    LinearLayout common_add_layout;
    LinearLayout add_Line;
    TextView tvPlate;
    ConstraintLayout clPlate;
    TextView tvSubplate;
    ConstraintLayout clSubplate;
    TextView tvStartTime;
    ConstraintLayout clStartTime;
    TextView tvFinishTime;
    ConstraintLayout clFinishTime;

    RelativeLayout rlArticleCover;
    ImageView ilArticleCover;

    EditText etKeyword;

    Button btnPublish;
    Button butDraft;
    EditText etAbstractArticle;
    TextView tvNumberPeople;
    ConstraintLayout clNumberPeople;

    LinearLayout llDelete;
    LinearLayout right_bar_ll;

    /**
     * Writes the picked time both to the row's label and to the start time of adapter row i. It is
     * not compared with that row's end time. The wheel range runs from now to ten years ahead.
     */
    public void onYearMonthDayTime(final TextView mtextview, final int i) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout timeWheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The parts are joined without zero padding. For example, 7 March 2025 at 9:05:00
                // gives "2025-3-7 9:5:0".
                String mString = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                mtextview.setText(mString);
                mInitiateActivitiesAdapter.getData().get(i).setActivityStartTime(mString);
            }
        });
        timeWheelLayout.setDateMode(0);
        timeWheelLayout.setTimeMode(0);
        timeWheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        timeWheelLayout.setDateLabel("年", "月", "日");
        timeWheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /**
     * Works like onYearMonthDayTime but writes the row's end time. It is not compared with the
     * row's start time.
     */
    public void onfinishDayTime(final TextView mtextview, final int i) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout timeWheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                String mString = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                mtextview.setText(mString);
                mInitiateActivitiesAdapter.getData().get(i).setActivityEndTime(mString);
            }
        });
        timeWheelLayout.setDateMode(0);
        timeWheelLayout.setTimeMode(0);
        timeWheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        timeWheelLayout.setDateLabel("年", "月", "日");
        timeWheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /**
     * Picks the overall start (type 1) or finish (type 2) time into the given label. A finish time
     * is compared with the current start label and refused with a toast when earlier; a start time
     * is refused when later than a set finish label. If the start label is empty or cannot be
     * parsed, the ParseException is only logged and the finish label stays unchanged, so the start
     * has to be chosen first.
     */
    public void onActiveTime(final TextView mtextview, final int type) {
        DatimePicker picker = new DatimePicker(this);
        DatimeWheelLayout timeWheelLayout = picker.getWheelLayout();
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                // The text is unpadded, as in "2025-3-7 9:5:0". SimpleDateFormat still parses it
                // with "yyyy-MM-dd HH:mm:ss", because it ignores the pattern's letter count when
                // the numbers are separated by delimiters.
                String mString = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;
                if (type == 2) {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());//设置日期格式
                    try {
                        Date startDate = df.parse(tvStartTime.getText().toString());
                        Date endDate = df.parse(mString);
                        // Equal start and end times are accepted, because only a start strictly
                        // after the end is refused.
                        if (startDate.after(endDate)) {
                            ToastUtil.getInstance(EditorInitiateActivitiesActivity.this).showToast("开始时间不能小于结束时间");
                        } else {
                            mtextview.setText(mString);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty finish label skips the check, so a start time can be set first in
                    // any case.
                    String finish = tvFinishTime.getText().toString();
                    if (!finish.isEmpty()) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        try {
                            // If parsing fails here, the exception is only logged and the start
                            // label is still updated below.
                            if (df.parse(mString).after(df.parse(finish))) {//开始时间晚于结束时间
                                ToastUtil.getInstance(EditorInitiateActivitiesActivity.this).showToast("开始时间不能晚于结束时间");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    mtextview.setText(mString);
                }
            }
        });
        timeWheelLayout.setDateMode(0);
        timeWheelLayout.setTimeMode(0);
        timeWheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        timeWheelLayout.setDateLabel("年", "月", "日");
        timeWheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//选择图片回调
            if (data != null && requestCode == 23) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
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
     * Shows the posting notice layout in a dialog with a transparent background and content-sized
     * window. The OK text dismisses it, and tapping outside or pressing back also dismisses it
     * because it is cancelable.
     */
    private void initDialog() {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_posting_notice, null);
        dialog.setContentView(view);
        //透明背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // 确定按钮
        final TextView tv_OK = (TextView) view.findViewById(R.id.tv_OK);
        //确定按钮被点击
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        //设置取消事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window attributes are changed after show, which centres the already visible
            // dialog.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }
}
