/*
 * Screen for entering or editing a candidate recommendation record (personal, education and
 * interview details) and pushing it to the server with optional image files. initView binds the
 * views, registers with EventBus and, when BaseApplication.isEditData is set, prefills fields from
 * the RecommendInfo passed as the "editData" extra. Taps on selector rows open picker dialogs or
 * request the education list. submit validates the required rows, builds a form map and uploads
 * it. onResponse routes replies by result id: success closes the screen, code 103 sends the user
 * to login, and code 219 opens a dialog for assigning reviewers, whose confirmation is posted and
 * answered under id 5.
 */
package com.dalvoto.manage.ui.activity.hr.recruit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeBean;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.hr.recruit.bean.RecommendInfo;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;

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
 * 内荐
 * 推送添加
 */

public class RecommendPushEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * ButterKnife.bind in initView fills these fields through the generated binder, so they must
     * stay non-private. Any id change in the layout must be mirrored there.
     */
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.emplName_layout)
    ItemGroup emplName_layout;
    @BindView(R.id.age_layout)
    ItemGroup age_layout;
    /**
     * The hint of this row, not its text, carries the value sent as "sex". initView sets the hint
     * to "0" for a new entry and to the record's sex code when editing.
     */
    @BindView(R.id.sex_layout)
    TextViewItemGroup sex_layout;
    @BindView(R.id.mobilePhone_layout)
    TextViewItemGroup mobilePhone_layout;
    @BindView(R.id.phone_layout)
    TextViewItemGroup phone_layout;
    @BindView(R.id.worktime_layout)
    ItemGroup worktime_layout;
    @BindView(R.id.position_layout)
    ItemGroup position_layout;
    @BindView(R.id.qq_layout)
    ItemGroup qq_layout;
    @BindView(R.id.email_layout)
    ItemGroup email_layout;
    /**
     * Birthday and the three time rows get their value from UIUtils.showShiftSelect, which writes
     * into the row's TextView. submitData sends that text as it is shown.
     */
    @BindView(R.id.birthday_layout)
    TextViewItemGroup birthday_layout;

    /**
     * Filled from a server list requested under result id 4. Its hint is sent as the education
     * key.
     */
    @BindView(R.id.educationName_layout)
    TextViewItemGroup educationName_layout;
    @BindView(R.id.major_layout)
    ItemGroup major_layout;
    @BindView(R.id.graduSchool_layout)
    ItemGroup graduSchool_layout;
    @BindView(R.id.company_layout)
    ItemGroup company_layout;
    @BindView(R.id.month_price_layout)
    ItemGroup month_price_layout;
    @BindView(R.id.type_layout)
    TextViewItemGroup type_layout;
    @BindView(R.id.qiuxue_layout)
    TextViewItemGroup qiuxue_layout;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.gttime_layout)
    TextViewItemGroup gttime_layout;
    @BindView(R.id.mstime_layout)
    TextViewItemGroup mstime_layout;

    /**
     * Free-text sections. submitData requires all of them except remark_layout.
     */
    @BindView(R.id.feedback_layout)
    EditTextItemGroup feedback_layout;
    @BindView(R.id.wark_layout)
    EditTextItemGroup wark_layout;
    @BindView(R.id.jiaoyu_layout)
    EditTextItemGroup jiaoyu_layout;
    @BindView(R.id.address_layout)
    EditTextItemGroup address_layout;
    @BindView(R.id.remark_layout)
    EditTextItemGroup remark_layout;

    /**
     * Created on each submit and shown until a reply or error arrives. When it is non-null,
     * submit_btn was disabled and must be re-enabled on failure.
     */
    private Dialog mLoadingDialog;
    /**
     * Adapter over node_list for the reviewer dialog. Its brands list is read back when the dialog
     * is confirmed.
     */
    private MyRecyclerViewAdapter adapter;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Review nodes parsed from a reply with code 219, replaced on each such reply.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    /**
     * Image paths sent with the upload. Each result in onActivityResult replaces the list rather
     * than adding to it.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private static final int REQUEST_CODE_CHOOSE = 23;
    private RecommendInfo detailBean;
    private List<Position> positionList;
    private ArrayList<TImage> images;

    /**
     * Read once when the activity is constructed. getPositionList, getPoliticalTypeList and the
     * reviewer confirmation read the token from SPUtils again instead.
     */
    private String token = SPUtils.getString("token", "");

    /**
     * Ids chosen at each level of the cascading picker in setOption. Changing one level clears the
     * deeper ones.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String emplGroupId = "";
    private String emplRoleId = "";
    private String cardType = "0";
    private String isRecommend = "0";
    private String recommendId = "";

    private List<PoliticalTypeBean.ListData> listData;
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_push_edit;
    }

    @Override
    protected void initView() {
        // Binding must come first. Every line below dereferences bound fields and would throw
        // NullPointerException before it.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. EventBus refuses to register a class
        // without @Subscribe methods, which is why the empty handlers below exist.
        EventBus.getDefault().register(this);
        // When this shared static flag is true, the intent must carry a RecommendInfo under
        // "editData". Otherwise detailBean is null and the prefill below throws.
        if (BaseApplication.isEditData) {
            title_tv.setText("内荐推送信息");
            detailBean = (RecommendInfo) getIntent().getSerializableExtra("editData");

            emplName_layout.setText(detailBean.getEmployeeName());
            sex_layout.setText(detailBean.getSexText());
            // The label goes into the text and the sex code into the hint, which is the value
            // submitData reads.
            sex_layout.setHint(detailBean.getSex());
            mobilePhone_layout.setText(detailBean.getMobilePhone());
            phone_layout.setText(detailBean.getMobilePhone());
            qq_layout.setText(detailBean.getQq());
            email_layout.setText(detailBean.getEmail());
            birthday_layout.setText(detailBean.getBirthday());

        } else {
            title_tv.setText("内荐推送信息");
            // A new entry defaults to the first sex option with code "0", so the required-sex
            // check passes without a tap.
            sex_layout.setText("男");
            sex_layout.setHint("0");

        }
        // Only these eight rows route taps to onItemClick. The remaining rows are typed into
        // directly.
        sex_layout.setItemOnClickListener(this);
        type_layout.setItemOnClickListener(this);
        qiuxue_layout.setItemOnClickListener(this);
        birthday_layout.setItemOnClickListener(this);
        time_layout.setItemOnClickListener(this);
        gttime_layout.setItemOnClickListener(this);
        mstime_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);

        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the edit flag before leaving so the next launch is not treated as an
                // edit.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.submit_btn:
                submitData();
                break;
        }
    }

    /**
     * Supplies the parameter argument of the getOrPostRequest calls. It returns null here, and
     * because it is protected a subclass can supply one.
     */
    protected String getParameter() {
        return null;
    }

    public void getData() {
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0")
                , getParameter(), null);

    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.birthday_layout:
                // The picked value lands directly in the row's TextView, where submitData reads it
                // as text.
                UIUtils.showShiftSelect(this, birthday_layout.getTextView());
                break;
            case R.id.mstime_layout:
                UIUtils.showShiftSelect(this, mstime_layout.getTextView());
                break;
            case R.id.qiuxue_layout:
                // Fixed two-choice dialogs. For qiuxue_layout and type_layout, submitData sends
                // the row text.
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"国内", "国外"}), qiuxue_layout.getTextView());
                break;
            case R.id.sex_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"男", "女"}), sex_layout.getTextView());
                break;
            case R.id.gttime_layout:
                UIUtils.showShiftSelect(this, gttime_layout.getTextView());
                break;
            case R.id.type_layout:
                UIUtils.showSelectDialog(this, UIUtils.customDiaLog(new String[]{"社招", "校招"}), type_layout.getTextView());
                break;
            case R.id.time_layout:
                UIUtils.showShiftSelect(this, time_layout.getTextView());
                break;
            case R.id.educationName_layout:
                // The reply arrives in onResponse under id 4, which opens the education selection
                // dialog from there.
                netHelper.getOrPostRequest(4, HttpManager.getEducationList(token), getParameter(), null);
                break;
            case R.id.professionalName_layout:
                netHelper.getOrPostRequest(2, HttpManager.getJobTitleList(token), getParameter(), null);
                break;

        }
    }

    /**
     * Shows a single-column picker over list and writes the picked entry into mTextView, using the
     * item's value as hint and its text as display. type chooses which id field takes the key.
     * Types 1 to 4 form a cascade: at type 2, changing the text from A to B sets type3Id and
     * type4Id to "" before type2Id takes B's key, while re-picking A keeps them. Types 5 and 6 set
     * emplGroupId and emplRoleId.
     */
    public void setOption(final List<PoliticalTypeListBean.ListData> list, final TextView mTextView, final int type) {
        // Hidden first so the soft keyboard does not cover the picker.
        KeyboardUtils.hideKeyboard(this);
        final List<DiaLogBean> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            // key is the item's value, value is its display text and count is its sortNo. dataList
            // keeps list order, so the picker index options1 maps straight back to an entry.
            diaLogBean.setKey(list.get(i).getValue());
            diaLogBean.setValue(list.get(i).getText());
            diaLogBean.setCount(list.get(i).getSortNo());

            dataList.add(diaLogBean);
        }

        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (type == 1) {
                    // Compared before the text is overwritten below. This comparison is how a real
                    // change of selection is detected.
                    if (!mTextView.getText().toString().equals(dataList.get(options1).getValue())) {
                        type2Id = "";
                        type3Id = "";
                        type4Id = "";
                    }

                    type1Id = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                } else if (type == 2) {
                    if (!mTextView.getText().toString().equals(dataList.get(options1).getValue())) {
                        type3Id = "";
                        type4Id = "";
                    }

                    type2Id = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                } else if (type == 3) {
                    if (!mTextView.getText().toString().equals(dataList.get(options1).getValue())) {
                        type4Id = "";
                    }
                    type3Id = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                } else if (type == 4) {
                    type4Id = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                } else if (type == 5) {
                    emplGroupId = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                } else if (type == 6) {
                    emplRoleId = dataList.get(options1).getKey();
                    mTextView.setHint(dataList.get(options1).getKey());
                    mTextView.setText(dataList.get(options1).getValue());
                }
            }
        })

                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("")//标题
                .build();
        // Labels are built in the same order as dataList, so the index the picker returns selects
        // the matching key.
        List<String> dataList1 = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            dataList1.add(dataList.get(i).getValue());
        }
        pickerView.setPicker(dataList1);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Checks the required rows in a fixed order and stops at the first empty one with a toast, so
     * the user fixes fields one at a time. qq, major, education, company, qiuxue and remark are
     * optional. It then builds the form map, uploads it with mAlbumFiles, shows a loading dialog
     * and disables submit until a failure reply or onError re-enables it.
     */
    private void submitData() {
        // getText is compared with "" exactly, so input made only of spaces passes the check.
        if (emplName_layout.getText().equals("")) {
            UIUtils.showToast("请输入姓名");
            return;
        }
        if (sex_layout.getText().equals("")) {
            UIUtils.showToast("请选择性别");
            return;
        }
        if (age_layout.getText().equals("")) {
            UIUtils.showToast("请输入年龄");
            return;
        }
        if (mobilePhone_layout.getText().equals("")) {
            UIUtils.showToast("请输入手机号码");
            return;
        }
        if (worktime_layout.getText().equals("")) {
            UIUtils.showToast("请输入工作年限");
            return;
        }
        if (position_layout.getText().equals("")) {
            UIUtils.showToast("请输入应聘岗位");
            return;
        }
        if (phone_layout.getText().equals("")) {
            UIUtils.showToast("请输入联系电话");
            return;
        }
        if (email_layout.getText().equals("")) {
            UIUtils.showToast("请输入email");
            return;
        }
        if (birthday_layout.getText().equals("")) {
            UIUtils.showToast("请选择出生日期");
            return;
        }
        if (graduSchool_layout.getText().equals("")) {
            UIUtils.showToast("请输入学校名称");
            return;
        }
        if (type_layout.getText().equals("")) {
            UIUtils.showToast("请选择招聘类型");
            return;
        }
        if (month_price_layout.getText().equals("")) {
            UIUtils.showToast("请输入期望月薪");
            return;
        }
        if (time_layout.getText().equals("")) {
            UIUtils.showToast("请选择录入时间");
            return;
        }
        if (gttime_layout.getText().equals("")) {
            UIUtils.showToast("请选择沟通时间");
            return;
        }
        if (mstime_layout.getText().equals("")) {
            UIUtils.showToast("请选择面试时间");
            return;
        }
        if (feedback_layout.getText().equals("")) {
            UIUtils.showToast("请输入面试反馈");
            return;
        }
        if (wark_layout.getText().equals("")) {
            UIUtils.showToast("请输入工作经历");
            return;
        }
        if (jiaoyu_layout.getText().equals("")) {
            UIUtils.showToast("请输入教育经历");
            return;
        }
        if (address_layout.getText().equals("")) {
            UIUtils.showToast("请输入通讯地址");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // User info from HttpManager goes with every push.
        map.put("userInfoDict", new HttpManager().getUserInfoDict());//用户信息

        // An edit sends the existing record's id. A new entry sends an empty one.
        if (BaseApplication.isEditData) {
            map.put("internalRecomEmployeeID", detailBean.getRecommendEmplID());
        } else {
            map.put("internalRecomEmployeeID", "");
        }

        map.put("fullName", emplName_layout.getText());
        map.put("age", age_layout.getText());
        // Sex is sent as the code stored in the hint, not the displayed label.
        map.put("sex", sex_layout.getHint());

        map.put("mobilePhone", mobilePhone_layout.getText());
        map.put("tel", phone_layout.getText());
        map.put("qq", qq_layout.getText());

        map.put("email", email_layout.getText());
        map.put("workYears", worktime_layout.getText());
        map.put("birthday", birthday_layout.getText());
        map.put("applyPosition", position_layout.getText());
        // If the hint still equals the placeholder "请选择", no education was picked and an empty
        // string is sent instead.
        map.put("education", educationName_layout.getHint().equals("请选择") ? "" : educationName_layout.getHint());

        map.put("major", major_layout.getText());
        map.put("schoolName", graduSchool_layout.getText());
        map.put("expectedSalary", month_price_layout.getText());
        map.put("entryTime", time_layout.getText());
        map.put("interactTime", gttime_layout.getText());

        map.put("interviewTime", mstime_layout.getText());
        map.put("interviewFeedBack", feedback_layout.getText());
        map.put("workExperience", wark_layout.getText());
        map.put("eduExperience", jiaoyu_layout.getText());
        map.put("postalAddress", address_layout.getText());

        // The remark text goes under "addr", separately from postalAddress.
        map.put("addr", remark_layout.getText());
        map.put("recruitType", type_layout.getText());
        map.put("isStudyAbroad", qiuxue_layout.getText());
        map.put("presentUnit", company_layout.getText());


        if (BaseApplication.isEditData) {
            // Files listed in mAlbumFiles are uploaded together with the form map. The result id
            // of the reply is set inside netHelper.
            netHelper.upLoadImageToServer(HttpManager.pushInternalRecomEmployee, map, mAlbumFiles);
        } else {
            netHelper.upLoadImageToServer(HttpManager.pushInternalRecomEmployee, map, mAlbumFiles);
        }

        // The dialog and the disabled button block duplicate submits while the upload runs. Both
        // are undone on a failure reply, on cancelling the reviewer dialog, or in onError.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    //添加图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are handled alike: the returned TImage list replaces mAlbumFiles
        // with each image's original path. A null intent leaves the previous selection intact.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                if (data != null) {
                    // The extra must be an ArrayList, or this cast throws ClassCastException.
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                    }
                }
                break;
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Dispatches replies by resultId after the base class has seen them. For ids 0, 1, 3, 4 and 5,
     * code 103 shows the message, closes every activity through ActivityCollector and opens
     * LoginActivity. For ids 0, 1 and 5, code 219 loads review nodes and opens the reviewer
     * dialog. Other codes toast the server's message.
     */
    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        switch (resultId) {
            case 0:
            case 1:
                // On a successful push the screen finishes with RESULT_OK so the caller can react.
                // The intent carries no extras.
                if (response.getCode() == 200) {
                    Intent data = new Intent();
                    if (BaseApplication.isEditData) {
                        setResult(RESULT_OK, data);
                    } else {
                        setResult(RESULT_OK, data);
                    }
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog stays up and submit stays disabled here. They are
                    // released only if the reviewer dialog is cancelled; otherwise a later success
                    // finishes the screen.
                    node_list = parseList(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only a failed push re-enables submit here. The null check covers a reply
                    // that arrives when no submit created the dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    String data = response.getData();
                    // Keeps the parsed position list in positionList for later use.
                    positionList = parsePositionList(response.getData());
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 5:
                if (response.getCode() == 200) {
                    // Clearing isDialog before finishing makes onKeyDown leave the back key
                    // unhandled from then on.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // Another round of reviewer assignment replaces node_list and opens a new
                    // dialog.
                    node_list = parseList(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    List<Position> jobList = parsePositionList(response.getData());
                    // An empty list shows a toast instead of an empty dialog. Otherwise the picked
                    // entry fills educationName_layout.
                    if (jobList.size() > 0) {
                        UIUtils.showSelectDialog(RecommendPushEdit.this, UIUtils.getPositionDiaLog(jobList), educationName_layout.getTextView());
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
        }
    }

    /**
     * Read by onKeyDown. While it is true, back goes through normal handling. It is set false only
     * after a reviewer assignment succeeds, and set true again whenever the reviewer dialog is
     * shown.
     */
    private boolean isDialog = true;

    /**
     * Builds and shows the reviewer dialog, then attaches a new adapter over node_list to its
     * RecyclerView. The confirm handler reads adapter.brands, so the adapter set below is the
     * source of every pick.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(RecommendPushEdit.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;
                    try {
                        boolean isSelect = false;
                        // Builds one JSON entry per node, with an empty appUserId where no
                        // reviewer was picked, so every node is sent in list order.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            jsonObject = new JSONObject();
                            jsonObject.put("appUserId", (adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : ""));
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }

                        // Confirming needs at least one node with a picked reviewer. With none,
                        // the dialog stays open and a toast asks for one.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isSelect = true;
                                break;
                            }
                        }
                        if (isSelect) {
                            JSONObject jsonObjects = new JSONObject();
                            jsonObjects.put("token", SPUtils.getString("token", ""));
                            jsonObjects.put("workFlowIdList", jsonArray);
                            // Posted as a JSON string under id 5, which onResponse handles in case
                            // 5.
                            netHelper.postRequest(5, HttpManager.addappuser, jsonObjects.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    // Cancelling abandons this submission: the loading dialog closes and submit
                    // becomes usable again.
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                })
                .build()
                .shown();
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // A new adapter each time, so a fresh node_list never shows earlier picks.
        adapter = new MyRecyclerViewAdapter(RecommendPushEdit.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(RecommendPushEdit.this));
    }

    /**
     * Fetches the positions of one department under the caller's resultId, reading the token fresh
     * from SPUtils.
     */
    private void getPositionList(int resultId, String deptId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", deptId);
        netHelper.getRequest(resultId, HttpManager.GETPOSITIONLIST_URL, map, null);
    }

    /**
     * Each parse helper turns the reply's data string into a bean through GsonTools and returns
     * its list part.
     */
    protected List<Position> parsePositionList(String result) {
        PositionBean positionBean = GsonTools.changeGsonToBean(result, PositionBean.class);
        return positionBean.getList();
    }

    protected List<workfolwID> parseList(String result) {
        workfolw workfolw = GsonTools.changeGsonToBean(result, workfolw.class);
        return workfolw.getList();
    }

    private void getPoliticalTypeList(int requestId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(requestId, HttpManager.getPoliticalTypeList, map, null);
    }

    /**
     * This helper reads getData of PoliticalTypeBean. The next two read getList or getData of
     * PoliticalTypeListBean, so the caller picks the one that matches the reply's shape.
     */
    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String result) {
        PoliticalTypeBean politicalTypeBean = GsonTools.changeGsonToBean(result, PoliticalTypeBean.class);
        return politicalTypeBean.getData();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String result) {
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(result, PoliticalTypeListBean.class);
        return politicalTypeListBean.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String result) {
        PoliticalTypeListBean politicalTypeListBean = GsonTools.changeGsonToBean(result, PoliticalTypeListBean.class);
        return politicalTypeListBean.getData();
    }

    /**
     * Maps value to key and text to value, with an empty count, whereas setOption copies sortNo
     * into count.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> data) {
        List<DiaLogBean> departmentBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(data.get(i).getValue());
            diaLogBean.setValue(data.get(i).getText());
            diaLogBean.setCount("");

            departmentBeans.add(diaLogBean);
        }
        return departmentBeans;
    }

    /**
     * Same mapping as the helper above, for PoliticalTypeListBean entries.
     */
    private List<DiaLogBean> getPoliticalTypeListDiaLog(List<PoliticalTypeListBean.ListData> data) {
        List<DiaLogBean> departmentBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(data.get(i).getValue());
            diaLogBean.setValue(data.get(i).getText());
            diaLogBean.setCount("");

            departmentBeans.add(diaLogBean);
        }
        return departmentBeans;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * On a network failure it logs, then restores the submit button if a submit was running so the
     * user can retry.
     */
    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
    }

    /**
     * Unregisters to match initView and clears the edit flag, whichever way the screen was closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * While isDialog is false, the back key is reported as unhandled and is not passed to the base
     * class. Otherwise the edit flag is cleared and the key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
