/*
 * Lets a user add or edit an internal candidate referral. initView fills the form either from a
 * RecommendInfo passed as the "editData" extra or with defaults, and registers click handlers.
 * Each TextViewItemGroup shows a label as its text and keeps the code sent to the server in its
 * hint. submitData checks the form and posts it, with a chosen photo when there is one. onResponse
 * then finishes the screen, sends the user to login on code 103, or on code 219 opens a dialog for
 * picking reviewers per workflow node. A department picked elsewhere arrives over EventBus and
 * starts a position-list fetch.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Position;
import com.dalvoto.manage.model.bean.hr.empl.PositionBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部推荐编辑
 */
public class RecommendEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    /**
     * Controls the back key: cleared after reviewer submission succeeds, set again each time the
     * reviewer dialog is shown; while false, onKeyDown refuses the back key.
     */
    private boolean isDialog = true;
    /**
     * Passed to the image selector and matched in onActivityResult, but only when the result code
     * is also 1004.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    private ArrayList<TImage> images;
    private Dialog mLoadingDialog;


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.infor_select_header_ll)
    LinearLayout select_header_ll;
    @BindView(R.id.infor_header_img_iv)
    ImageView header_iv;
    @BindView(R.id.emplName_layout)
    ItemGroup emplName_layout;
    @BindView(R.id.sex_layout)
    TextViewItemGroup sex_layout;
    @BindView(R.id.mobilePhone_layout)
    ItemGroup mobilePhone_layout;
    @BindView(R.id.qq_layout)
    ItemGroup qq_layout;
    @BindView(R.id.email_layout)
    ItemGroup email_layout;
    @BindView(R.id.idCard_layout)
    ItemGroup idCard_layout;
    @BindView(R.id.birthday_layout)
    TextViewItemGroup birthday_layout;
    @BindView(R.id.nativePlace_layout)
    ItemGroup nativePlace_layout;
    @BindView(R.id.nation_layout)
    ItemGroup nation_layout;
    @BindView(R.id.educationName_layout)
    TextViewItemGroup educationName_layout;
    @BindView(R.id.major_layout)
    ItemGroup major_layout;
    @BindView(R.id.graduSchool_layout)
    ItemGroup graduSchool_layout;
    @BindView(R.id.rela_layout)
    ItemGroup rela_layout;
    @BindView(R.id.job_layout)
    ItemGroup job_layout;
    @BindView(R.id.marriage_layout)
    TextViewItemGroup marriage_layout;
    @BindView(R.id.departName_layout)
    TextViewItemGroup departName_layout;
    @BindView(R.id.positionName_layout)
    TextViewItemGroup positionName_layout;
    @BindView(R.id.address_layout)
    EditTextItemGroup address_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;

    @BindView(R.id.submit_btn)
    Button submit_btn;
    private String token = SPUtils.getString("token","");

    /**
     * Local paths of the chosen photo. Each new choice replaces the previous contents and only
     * element 0 is displayed; a non-empty list switches submitData from a plain post to a file
     * upload.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    private List<PoliticalTypeBean.ListData> listData;
    /**
     * Cascade of selected IDs: each level must be set before the next level's list can be
     * requested in onItemClick, and setOption clears the deeper levels when a higher one changes.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    private String emplGroupId = "";
    private String emplRoleId = "";

    private List<Position> positionList;
    /**
     * While this is "0", the ID-card watcher derives the birthday from the typed number.
     */
    private String cardType = "0";
    private String isRecommend = "0";
    private String recommendId = "";
    /**
     * Set only in edit mode; submitData reads its id when BaseApplication.isEditData is true.
     */
    private RecommendInfo detailBean;

    @SuppressLint({"WrongConstant"})
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The shared static flag, not the intent, picks edit mode here, so the launching code must
        // set it before starting this screen and pass "editData" with it.
        if (BaseApplication.isEditData) {
            title_tv.setText("内部推荐编辑");
            detailBean = (RecommendInfo)getIntent().getSerializableExtra("editData");
            // The avatar is loaded only for a non-null, non-empty path; otherwise the layout's
            // default image stays.
            if (detailBean.getPicturePath() != null && !detailBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, detailBean.getPicturePath(),
                        header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            emplName_layout.setText(detailBean.getEmployeeName());
            sex_layout.setText(detailBean.getSexText());
            // Text is the shown label and hint is the code; submitData sends the hints for sex,
            // marriage, education, department and position, so both must be kept in step.
            sex_layout.setHint(detailBean.getSex());
            mobilePhone_layout.setText(detailBean.getMobilePhone());
            qq_layout.setText(detailBean.getQq());
            email_layout.setText(detailBean.getEmail());
            idCard_layout.setText(detailBean.getIdCard());
            departName_layout.setText(detailBean.getCandidateDepartName());
            departName_layout.setHint(detailBean.getCandidateDepartID());
            positionName_layout.setText(detailBean.getCandidatePositionName());
            positionName_layout.setHint(detailBean.getCandidatePositionID());
            address_layout.setText(detailBean.getAddress());
            nativePlace_layout.setText(detailBean.getNativePlace());
            birthday_layout.setText(detailBean.getBirthday());
            nation_layout.setText(detailBean.getNation());
            marriage_layout.setText(detailBean.getMarriageText());
            marriage_layout.setHint(detailBean.getMarriage());
            educationName_layout.setText(detailBean.getEducation());
            educationName_layout.setHint(detailBean.getEducation());
            major_layout.setText(detailBean.getMajor());
            graduSchool_layout.setText(detailBean.getGraduSchool());
            job_layout.setText(detailBean.getProfessional());
            rela_layout.setText(detailBean.getRecommendRel());
            remark_layout.setText(detailBean.getRemark());
            // Preloads positions for the stored department (request id 3) so the position picker
            // works without choosing the department again.
            if (!detailBean.getCandidateDepartID().equals("")) {
                getPositionList(3, (detailBean.getCandidateDepartID()));
            }
        }else {
            title_tv.setText("内部推荐新增");
            // New records default to sex label "男" with code "0" and marital label "未婚" with code
            // "0", so submission always has these codes set.
            sex_layout.setText("男");
            sex_layout.setHint("0");
            marriage_layout.setText("未婚");
            marriage_layout.setHint("0");
        }

        idCard_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For an 18-character entry, characters at indexes 6–13 become the birthday; for
                // example, if those characters are 19900115, birthday_layout shows 1990-01-15.
                // Shorter or longer input leaves the birthday unchanged.
                if (cardType.equals("0")) {
                    if (s.toString().length() == 18) {
                        birthday_layout.setText(s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" + s.toString().substring(12, 14));
                    }
                }
            }
        });

        select_header_ll.setOnClickListener(this);
        sex_layout.setItemOnClickListener(this);
        departName_layout.setItemOnClickListener(this);
        positionName_layout.setItemOnClickListener(this);
        birthday_layout.setItemOnClickListener(this);
        marriage_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_user_edit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the static edit flag before leaving so the next opening of this screen starts
            // as a new record unless the caller sets it again.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.infor_select_header_ll:
                // Both choices ask the selector for one image under REQUEST_CODE_CHOOSE; Type 1
                // passes one extra true flag. Other Type values do nothing.
                new ImagedialogUtil(this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int Type) {
                        Log.i("type", "Type=" + Type);
                        if (Type == 2) {
                            ImageSelecterUtil.selectImage(RecommendEdit.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (Type == 1) {
                            ImageSelecterUtil.selectImage(RecommendEdit.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }
                    }
                });
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    /**
     * Returns null; this value is passed as the parameter argument of every list query below.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        // Position-type query sent with request id 6.
        netHelper.getOrPostRequest(6,
                HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.sex_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"男", "女"}), sex_layout.getTextView());
                break;
            case R.id.birthday_layout:
                UIUtils.showShiftSelect(this, birthday_layout.getTextView());
                break;
            case R.id.departName_layout:
                bundle.putString("role", "all");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            case R.id.positionName_layout:
                // Positions depend on the department: the picker opens only after a department
                // label is set and the request-3 response has filled positionList.
                if (!departName_layout.getText().equals("")) {
                    if (positionList.size() > 0) {
                        UIUtils.showSelectPositionDialog(this, positionList, positionName_layout.getTextView(), null);
                    } else {
                        UIUtils.showToast("当前所属部门下无岗位");
                    }
                }else {
                    UIUtils.showToast("请先选择所属部门");
                }
                break;
            case R.id.educationName_layout:
                // Only starts the request; the education dialog is opened in onResponse case 4
                // once the list arrives.
                netHelper.getOrPostRequest(4, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.marriage_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"未婚", "已婚", "离异"}), marriage_layout.getTextView());
                break;
            case R.id.recommend_layout:
                bundle.putString("role", "all");
                bundle.putBoolean("isMulitSelect", false);
                bundle.putString("NUMBER", "00");
                bundle.putString("type", "0");
                startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
                break;
            case R.id.zhilei_layout:
                // Enforces the cascade order: the category list needs the sequence ID, the rank
                // list needs the category ID, and the grade list needs the rank ID.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id), getParameter(), null);
                break;
            case R.id.zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else{
                    netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id), getParameter(), null);
                }

                break;
            case R.id.zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选先择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选先择职类");
                } else if (type3Id.equals("")) {
                    UIUtils.showToast("请选先择职级");
                }
                else
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id), getParameter(), null);

                break;
            case R.id.empl_group_layout:
                netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token), getParameter(), null);
                break;
            case R.id.empl_role_layout:
                netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token), getParameter(), null);
                break;
            case R.id.professionalName_layout:
                netHelper.getOrPostRequest(2, HttpManager.getJobTitleList(token), getParameter(), null);
                break;
            case R.id.politicalType_layout:
                getPoliticalTypeList(1);
                break;
            case R.id.nomber_layout:
                getData();
                break;
        }
    }

    /**
     * Converts the rows to DiaLogBean entries (value becomes key, text becomes label, sortNo
     * becomes count) and shows a one-column picker of the labels. The picked index options1
     * indexes list2, so the labels and list2 must stay in the same order. type selects which ID
     * field receives the key: 1–4 feed the type1Id–type4Id cascade, 5 sets emplGroupId and 6 sets
     * emplRoleId. The key goes into the hint and the label into the text.
     */
    public void setOption(final List<PoliticalTypeListBean.ListData> list, final TextView textView, final int type) {
        KeyboardUtils.hideKeyboard(this);
        // 选择器
        List<DiaLogBean> list2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean dBean = new DiaLogBean();
            dBean.setKey(list.get(i).getValue());
            dBean.setValue(list.get(i).getText());
            dBean.setCount(list.get(i).getSortNo());
            list2.add(dBean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (type == 1) {
                // A deeper selection is dropped only when the shown label changes. For example,
                // with A shown, picking A again keeps type2Id–type4Id, while picking B clears all
                // three.
                if (!textView.getText().toString().equals(list2.get(options1).getValue())) {
                    type2Id = "";
                    type3Id = "";
                    type4Id = "";
                }
                type1Id = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            } else if (type == 2) {
                if (!textView.getText().toString().equals(list2.get(options1).getValue())) {
                    type3Id = "";
                    type4Id = "";
                }
                type2Id = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            } else if (type == 3) {
                if (!textView.getText().toString().equals(list2.get(options1).getValue())) {
                    type4Id = "";
                }
                type3Id = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            } else if (type == 4) {
                type4Id = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            } else if (type == 5) {
                emplGroupId = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            } else if (type == 6) {
                emplRoleId = list2.get(options1).getKey();
                textView.setHint(list2.get(options1).getKey());
                textView.setText(list2.get(options1).getValue());
            }

        }).setCancelText("取消").setSubmitText("确定").setTitleText("").build();

        // Built in list2 order so the selected index maps back to the right key.
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {
            list1.add(list2.get(i).getValue());
        }
        pvOptions.setPicker(list1);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Only the name and phone are checked; every other field is sent as found, with empty strings
     * where blank.
     */
    private void submitData() {
        String content = "";

        if (emplName_layout.getText().equals("")) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (mobilePhone_layout.getText().equals("")) {
            UIUtils.showToast("请输入联系电话");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", new HttpManager().getUserInfoDict());
        // An empty id is sent for a new record; in edit mode the id comes from detailBean.
        map.put("id", BaseApplication.isEditData ? detailBean.getId() : "");
        map.put("employeeName", emplName_layout.getText());
        map.put("sex", sex_layout.getHint());
        map.put("mobilePhone", mobilePhone_layout.getText());
        map.put("qq", qq_layout.getText());
        map.put("email", email_layout.getText());
        map.put("idCard", idCard_layout.getText());
        // The department and position IDs are read from the hint only when a label is shown; a
        // cleared label sends an empty ID even if a stale hint were present.
        if (departName_layout.getText().equals("")) {
            map.put("candidateDepartID", "");
        } else {
            map.put("candidateDepartID", departName_layout.getHint());
        }
        if (positionName_layout.getText().equals("")) {
            map.put("candidatePositionID", "");
        } else {
            map.put("candidatePositionID", positionName_layout.getHint());
        }
        map.put("address", address_layout.getText());
        map.put("nativePlace", nativePlace_layout.getText());
        map.put("birthday", birthday_layout.getText());
        map.put("nation", nation_layout.getText());
        map.put("marriage", marriage_layout.getHint());
        // If the education hint still holds the prompt "请选择", the value sent is the empty content
        // string instead.
        map.put("education", educationName_layout.getHint().equals("请选择")? content : educationName_layout.getHint());
        map.put("major", major_layout.getText());
        map.put("graduSchool", graduSchool_layout.getText());
        map.put("professional", job_layout.getText());
        map.put("recommendReason", remark_layout.getText());
        map.put("recommendRel", rela_layout.getText());
        // The endpoint is chosen by whether the launching intent carries "editData", while the id
        // above follows BaseApplication.isEditData, so an edit needs both set by the caller.
        if (getIntent().hasExtra("editData")) {
            // Without a photo the form goes as a plain post with request id 1; with a photo the
            // map and file paths go through the upload call.
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateInternalRecomEmployee, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateInternalRecomEmployee, map, mAlbumFiles);
            }
        } else {
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addInternalRecomEmployee, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addInternalRecomEmployee, map, mAlbumFiles);
            }
        }

        // The progress dialog and the disabled button block repeat submissions. Both are released
        // on a non-success response, on a network error, or when the reviewer dialog is cancelled;
        // on success the screen finishes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 return a TImage list under "images"; the stored paths are
        // replaced, not appended, and the avatar is refreshed only when at least one image came
        // back.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    // 清除之前添加的照片
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                        updateImage();
                    }
                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                // 清除之前添加的照片
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                    }
                    updateImage();
                }
                break;
        }
        // The selector's result is accepted only with result code 1004. Only the first returned
        // item is kept, and it is shown at once as the circular avatar.
        if (resultCode == 1004) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        // 清除之前添加的照片
                        if (mAlbumFiles.size() > 0) {
                            mAlbumFiles.clear();
                        }
                        mAlbumFiles.add(images.get(0).path);
                        // 取到的是头像
                        BitmapFactory.decodeFile(images.get(0).path);
                        GlideUtils.getInstance().LoadContextCircleBitmap(this, images.get(0).path,
                                header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                    }
                    break;
            }
        }
    }

    /**
     * 显示选中的头像
     */
    private void updateImage() {

        GlideUtils.getInstance().LoadContextCircleBitmap(this,
                mAlbumFiles.get(0), header_iv, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids 0 and 1 share the submission-result handling.
        switch (id) {
            case 1:
            case 0:
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    // Both modes return RESULT_OK with an empty intent, so the caller can only
                    // tell that a save happened.
                    if (BaseApplication.isEditData) {
                        setResult(RESULT_OK, intent);
                    } else {
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:    //查询岗位
                // Replaces positionList with the positions of the most recently requested
                // department, which the position picker reads.
                if (response.getCode() == 200) {
                    String content = "";
                    content = response.getData();
                    positionList = parsePositionList(content);
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:    //查询学历类型
                if (response.getCode() == 200) {
                    // This local list shadows the field, so education results never overwrite the
                    // department's positions.
                    List<Position> positionList = parsePositionList(response.getData());
                    if (positionList.size() > 0) {
                        UIUtils.showSelectDialog(this, UIUtils.getPositionDiaLog(positionList), educationName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的学历");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 5:   //动态审批
                // Reviewers were accepted: isDialog is cleared so the back key is refused while
                // the screen finishes.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    private ApprovePeopleDialog approvePeopleDialog = null;
    private RecyclerView rvRecyclerView;
    private List<workfolwID> node_list;
    private MyRecyclerViewAdapter adapter;

    /**
     * Shows a dialog listing the nodes in node_list, where the user picks a reviewer for each
     * node. The adapter is created after the dialog is shown; the confirm handler reads
     * adapter.brands only when clicked, by which time the adapter is set.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {
                    JSONArray array = new JSONArray();
                    try {
                        /**
                         * 参数说明：
                         *
                         * appUserId:用户id
                         *   workFlowId:节点句柄
                         *      nodeName:节点名称
                         */
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject o = new JSONObject();
                            // A node without a chosen reviewer is still included, with an empty
                            // appUserId, so the array has one entry per listed node.
                            o.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            o.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            o.put("nodeName", adapter.brands.get(i).getNodeName());
                            o.put("nodeID", adapter.brands.get(i).getNodeID());
                            o.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, o);
                        }
                        boolean isSubmit = false;   //判断是否提交动态评审人
                        // The reviewers are sent only if at least one node has a reviewer;
                        // otherwise a toast appears and the dialog stays open.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSubmit = true;
                                break;
                            }
                        }
                        if (isSubmit) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("token", SPUtils.getString("token", ""));
                            jsonObject.put("workFlowIdList", array);
                            // Sent as a JSON string with request id 5, whose result onResponse
                            // handles in case 5. The reviewer dialog closes at once, but the
                            // progress dialog stays until the response.
                            netHelper.postRequest(5, HttpManager.addappuser, jsonObject.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", view -> {
                    // Cancelling gives up the submission: the progress dialog is dismissed and the
                    // submit button enabled so the user can try again.
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();

                    }
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }).build().shown();
        // Re-allows the back key, which case 5 may have blocked.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * GET request with the stored token and the department ID. resultId picks the onResponse
     * branch, and callers here pass 3 so the result fills positionList.
     */
    private void getPositionList(final int resultId, String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("deptId", id);
        netHelper.getRequest(resultId, HttpManager.GETPOSITIONLIST_URL, params, null);
    }

    /**
     * Each parser reads the JSON into a wrapper bean with Gson and returns that bean's list, taken
     * from getList or getData depending on the wrapper.
     */
    protected List<Position> parsePositionList(String response) {
        return GsonTools.changeGsonToBean(response, PositionBean.class).getList();
    }

    protected List<workfolwID> parseList(String response) {
        return GsonTools.changeGsonToBean(response, workfolw.class).getList();
    }

    /**
     * 获取政治面貌
     */
    private void getPoliticalTypeList(final int resultid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultid, HttpManager.getPoliticalTypeList, params, null);
    }

    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String response) {
        return GsonTools.changeGsonToBean(response, PoliticalTypeBean.class).getData();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String response) {
        return GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class).getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String response) {
        return GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class).getData();
    }

    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    /**
     * Same key and label mapping as setOption, but with an empty count because these rows carry no
     * sort number.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> listList) {
        List<DiaLogBean> dialog = new ArrayList<>();
        for (int i = 0; i < listList.size(); i++) {
            DiaLogBean dBean = new DiaLogBean();
            dBean.setKey(listList.get(i).getValue());
            dBean.setValue(listList.get(i).getText());
            dBean.setCount("");
            dialog.add(dBean);
        }
        return dialog;
    }

    private List<DiaLogBean> getPoliticalTypeListDiaLog(List<PoliticalTypeListBean.ListData> listList) {
        List<DiaLogBean> dialog = new ArrayList<>();
        for (int i = 0; i < listList.size(); i++) {
            DiaLogBean dBean = new DiaLogBean();
            dBean.setKey(listList.get(i).getValue());
            dBean.setValue(listList.get(i).getText());
            dBean.setCount("");
            dialog.add(dBean);
        }
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Any failed request releases the progress dialog and re-enables submit, once a submission
        // has created that dialog.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView. The edit flag is reset here too, so leaving by
        // any route returns the next launch to add mode unless the flag is set again.
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While isDialog is false the back key returns false without reaching the superclass, so
        // it does not close the screen; otherwise the edit flag is cleared and default handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only department events of type "1" are handled. The position label and code are cleared
        // because they belong to the previous department, then that department's positions are
        // fetched with request id 3.
        if (deptEvb.getType().equals("1")) {
            departName_layout.setText(deptEvb.getDeptName());
            departName_layout.setHint(deptEvb.getDeptId());
            positionName_layout.setText("");
            positionName_layout.setHint("");
            getPositionList(3, deptEvb.getDeptId());
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        if (shareUserEvb.getUserName() != null) {
            if (shareUserEvb.getNumber().equals("00")) {

            }
        }
    }
}
