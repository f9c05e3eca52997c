/*
 * A form screen that creates a pending-entry employee record or, when BaseApplication.isEditData
 * is set, fills the form from a serialized detailBean and edits that record. initView binds the
 * views, registers for EventBus and an ID-result broadcast, restores or defaults the values and
 * wires the row listeners. Taps then either open local pickers or send tagged requests, whose
 * replies come back through onResponse and open the matching picker. Picker rows keep a label as
 * text and a code as hint, and type1Id to type4Id form a chain in which picking a higher level
 * clears the lower ones. submitData validates, then posts the fields with the header image. A 219
 * reply opens showProcessDialog, whose confirm button sends the chosen approvers as tag 5.
 */
package com.dalvoto.manage.ui.activity.hr.empl.humanmanger;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.WillEntryApplyListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.image.ImageSelecterUtil;
import com.dalvoto.manage.util.BitmapUtil;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.IDCardValidate;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.ImagedialogUtil;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.jph.takephoto.model.TImage;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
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
 * Serves as the plain click listener for the header, back and submit views and as the item
 * listener for the TextViewItemGroup picker rows. Both callbacks dispatch on the view id.
 */
public class NewEmployeeWillEntryApplyAddActivity extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    TextView title_tv;
    LinearLayout left_bar_ll;
    LinearLayout select_header_ll;
    ImageView header_iv;
    ItemGroup emplName_layout;
    /**
     * TextViewItemGroup rows hold a visible label as text and a code or id as hint. For example,
     * new mode sets sex to 男 with hint "0", and submitData sends getHint(), not the label, for
     * sex, marriage, department, position and the other coded rows.
     */
    TextViewItemGroup sex_layout;
    ItemGroup mobilePhone_layout;
    ItemGroup qq_layout;
    ItemGroup email_layout;
    ItemGroup idCard_layout;
    TextViewItemGroup interviewDate_layout;
    ItemGroup probationWages_layout;
    TextViewItemGroup entryDate_layout;
    TextViewItemGroup departName_layout;
    TextViewItemGroup positionName_layout;
    TextViewItemGroup professionalName_layout;
    /**
     * nomber_layout, zhilei_layout, zhiji_layout and zhideng_layout show the labels whose ids live
     * in type1Id to type4Id. Any change at one level blanks the rows below it, here and in
     * setOption, showSelectPositionDialog and the department event.
     */
    TextViewItemGroup nomber_layout;//序列
    TextViewItemGroup zhilei_layout;//职类
    TextViewItemGroup zhiji_layout;//职级
    TextViewItemGroup zhideng_layout;//职等
    ItemGroup address_layout;
    ItemGroup nativePlace_layout;
    TextViewItemGroup birthday_layout;
    ItemGroup nation_layout;
    TextViewItemGroup marriage_layout;
    TextViewItemGroup educationName_layout;
    ItemGroup major_layout;
    ItemGroup graduSchool_layout;
    TextViewItemGroup recruitType_layout;
    TextViewItemGroup isStudyAbroad_layout;
    TextViewItemGroup politicalType_layout;
    EditTextItemGroup remark_layout;

    TextViewItemGroup card_type_layout;//证件类型
    TextViewItemGroup card_etime_layout;//证件到期时间
    TextViewItemGroup work_time_layout;//参加工作日期
    TextViewItemGroup out_btime_layout;//外包入职日期
    TextViewItemGroup in_party_time_layout;//入党日期
    ItemGroup party_address_layout;//组织关系所在地
    ItemGroup domicile_address_layout;//户籍地址
    TextViewItemGroup domicile_type_layout;//户籍类型
    TextViewItemGroup gradu_time_layout;//毕业时间
    ItemGroup wages_card_layout;//工资卡号
    ItemGroup bank_layout;//开户银行
    ItemGroup bank_name_layout;//支行名称
    ItemGroup other_contact_layout;//其他联系电话
    ItemGroup emergency_layout;//紧急联系人姓名
    ItemGroup emergency_type_layout;//紧急联系人关系
    ItemGroup emergency_tal_layout;//紧急联系人电话
    ItemGroup relatives_layout;//直系亲属姓名
    ItemGroup relatives_type_layout;//直系亲属关系
    ItemGroup relatives_tal_layout;//直系亲属电话
    ItemGroup work_address_layout;//工作地点
    TextViewItemGroup is_recommend_layout;//是否内部推荐
    ItemGroup recommend_type_layout;//推荐人关系
    TextViewItemGroup recommend_layout;//推荐人姓名
    ItemGroup dispatch_company_layout;//外包公司名称
    ItemGroup cost_layout;//成本中心名称
    ItemGroup cost_code_layout;//成本中心编码
    ItemGroup price_item_layout;//费用科目
    ItemGroup work_email_layout;//工作邮箱
    TextViewItemGroup in_party_layout;
    TextViewItemGroup in_school_time_layout;//参加学生工作日期
    TextViewItemGroup empl_group_layout;//人员组
    TextViewItemGroup empl_role_layout;//人员角色
    ItemGroup sortno_layout;//排序号
    ItemGroup idCardAddress;//身份证地址
    ItemGroup grade_code_layout;//安全码

    Button submit_btn;
    private int savenum = 1;
    /**
     * Starts true. A tag 5 success sets it to false just before finish, and onKeyDown then returns
     * false without calling super for back presses. showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    /**
     * Kept in a field so the confirm and cancel lambdas built inside showProcessDialog can dismiss
     * the dialog they belong to.
     */
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Paths of the picked header image. The pickers clear it before adding, updateImage shows
     * element 0, and submitData passes the whole list to upLoadImageToServer.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<String>();
    private ArrayList<TImage> images;

    /**
     * Read once when the activity object is created. getPositionList, getPoliticalTypeList and the
     * approver confirm read SPUtils again at call time instead.
     */
    private String token = SPUtils.getString("token", "");
    private Dialog mLoadingDialog;
    /**
     * Assigned only in edit mode. submitData reads its ID and ApplyFormID only behind the same
     * isEditData check.
     */
    private WillEntryApplyListBean.ListData detailBean;
    /**
     * Hold the PosSequence, PosType, PosRank and PosGrade ids in that order, with "" meaning not
     * chosen. onItemClick refuses the zhiji and zhideng requests until every higher id is
     * non-empty, and submitData sends the four ids as they stand.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";

    /**
     * Set from the edit-mode bean or by setOption types 5 and 6. Unlike the other picker rows,
     * these are sent from these fields rather than from the row hint.
     */
    private String emplGroupId = "";
    private String emplRoleId = "";

    /**
     * Parsed option lists, one per reply. politlist3Data is reused by tags 10, 11 and 12, so it
     * holds whichever of those replies arrived last.
     */
    private List<PoliticalTypeBean.ListData> listData;
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;
    /**
     * Code for the ID document type, from "0" for 身份证 to "3" for 其他. The default "0" means an
     * 18-character entry fills the birthday even before a card type is picked, because the watcher
     * only changes this value when the label matches one of the four options.
     */
    private String cardType = "0";

    private String isRecommend = "0";
    /**
     * Positions of the selected department, filled by the tag 3 reply. It stays null until that
     * reply arrives, which the position row checks before opening its picker.
     */
    private List<Position> positionList;
    /**
     * One picker field shared by showSelectPositionDialog and setOption. Each call builds a new
     * picker and overwrites the previous one.
     */
    private OptionsPickerView pickerView;
    private String recommendId = "";

    /**
     * Workflow nodes parsed from a 219 reply. showProcessDialog hands them to the adapter that
     * lists the approver choices.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_employee_will_entry_apply_add;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Edit mode copies each bean value into its row. For coded rows the label goes to the text
        // and the code to the hint, so a later submit sends the original codes unless the user
        // changes them.
        if (BaseApplication.isEditData) {
            title_tv.setText("编辑预入职职员");
            detailBean = (WillEntryApplyListBean.ListData) getIntent().getSerializableExtra("detailBean");

            // The avatar is only loaded when the bean has a non-empty path; otherwise header_iv
            // keeps whatever the layout gives it.
            if (detailBean.getPicturePath() != null && !detailBean.getPicturePath().equals("")) {
                GlideUtils.getInstance().LoadContextCircleBitmap(this, detailBean.getPicturePath(), header_iv,
                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            emplName_layout.setText(detailBean.getEmplName());
            sex_layout.setText(detailBean.getSexText());
            sex_layout.setHint(detailBean.getSex());
            mobilePhone_layout.setText(detailBean.getMobilePhone());
            qq_layout.setText(detailBean.getQq());
            email_layout.setText(detailBean.getEmail());

            nomber_layout.setText(detailBean.getPosSequenceName());
            zhilei_layout.setText(detailBean.getPosTypeName());
            zhiji_layout.setText(detailBean.getPosRankName());
            zhideng_layout.setText(detailBean.getPosGradeName());
            // Restoring the four ids lets the zhiji and zhideng rows fetch their options at once,
            // without the user re-picking the higher levels.
            type1Id = detailBean.getPosSequenceID();
            type2Id = detailBean.getPosTypeID();
            type3Id = detailBean.getPosRankID();
            type4Id = detailBean.getPosGradeID();

            idCard_layout.setText(detailBean.getIdCard());
            interviewDate_layout.setText(detailBean.getInterviewDate());
            probationWages_layout.setText(detailBean.getProbationWages());
            entryDate_layout.setText(detailBean.getEntryDate());
            departName_layout.setText(detailBean.getDepartName());
            departName_layout.setHint(detailBean.getDepartID());
            positionName_layout.setText(detailBean.getPositionName());
            positionName_layout.setHint(detailBean.getPositionID());
            professionalName_layout.setText(detailBean.getProfessionalName());
            professionalName_layout.setHint(detailBean.getProfessional());
            address_layout.setText(detailBean.getAddress());
            nativePlace_layout.setText(detailBean.getNativePlace());
            birthday_layout.setText(detailBean.getBirthday());
            nation_layout.setText(detailBean.getNation());
            marriage_layout.setText(detailBean.getMarriageText());
            marriage_layout.setHint(detailBean.getMarriage());
            educationName_layout.setText(detailBean.getEducationName());
            educationName_layout.setHint(detailBean.getEducation());
            major_layout.setText(detailBean.getMajor());
            graduSchool_layout.setText(detailBean.getGraduSchool());
            recruitType_layout.setText(detailBean.getRecruitTypeText());
            recruitType_layout.setHint(detailBean.getRecruitType());
            isStudyAbroad_layout.setText(detailBean.getIsStudyAbroadText());
            isStudyAbroad_layout.setHint(detailBean.getIsStudyAbroad());


            politicalType_layout.setText(detailBean.getPoliticalTypeName());
            politicalType_layout.setHint(detailBean.getPolitical());
            // Restored so the ID-field watcher keeps working with the saved document type until
            // the card type label is changed.
            cardType = detailBean.getCardType();
            card_type_layout.setText(detailBean.getCardTypeText());
            card_etime_layout.setText(detailBean.getCardExpireData());
            work_time_layout.setText(detailBean.getJoinWorkData());
            out_btime_layout.setText(detailBean.getOutEntryDate());
            in_party_time_layout.setText(detailBean.getJoinPartyDate());
            party_address_layout.setText(detailBean.getPartyOrgRelAddr());
            domicile_address_layout.setText(detailBean.getAccountAddress());
            domicile_type_layout.setText(detailBean.getNatureHousehold());
            gradu_time_layout.setText(detailBean.getGraduationDate());
            wages_card_layout.setText(detailBean.getBankCardNumber());
            bank_layout.setText(detailBean.getOpeningBank());
            bank_name_layout.setText(detailBean.getSubBank());
            other_contact_layout.setText(detailBean.getOtherLinkTel());
            emergency_layout.setText(detailBean.getEmergencyPerson());
            emergency_type_layout.setText(detailBean.getEmergencyPersonRel());
            emergency_tal_layout.setText(detailBean.getEmergencyPersonTel());
            relatives_layout.setText(detailBean.getKinName());
            relatives_type_layout.setText(detailBean.getKinRel());
            relatives_tal_layout.setText(detailBean.getKinTel());
            work_address_layout.setText(detailBean.getOfficeLocation());
            in_party_layout.setText(detailBean.getEntryPartyDate());
            in_school_time_layout.setText(detailBean.getEntrySchoolDate());


            empl_group_layout.setText(detailBean.getEmplGroupName());
            empl_role_layout.setText(detailBean.getEmplRoleName());

            work_email_layout.setText(detailBean.getWorkEmail());
            emplGroupId = detailBean.getEmplGroup();
            emplRoleId = detailBean.getEmplRole();

            isRecommend = detailBean.getIsInternalRecom();
            is_recommend_layout.setText(detailBean.getIsInternalRecomText());
            is_recommend_layout.setHint(detailBean.getIsInternalRecom());
            idCardAddress.setText(detailBean.getIdCardAddress());
            recommend_type_layout.setText(detailBean.getReferrerRel());
            recommend_layout.setText(detailBean.getReferrerName());
            dispatch_company_layout.setText(detailBean.getDispatchCompany());
            cost_layout.setText(detailBean.getCostCenter());
            cost_code_layout.setText(detailBean.getCostCenterCode());
            price_item_layout.setText(detailBean.getExpenseAccount());
            remark_layout.setText(detailBean.getRemark());
            sortno_layout.setText(detailBean.getSortNo());
            grade_code_layout.setText(detailBean.getSafeCode());
            // Prefetches the department's positions with tag 3, so the position picker has data in
            // edit mode without the department being picked again.
            getPositionList(3, detailBean.getDepartID());
        } else {
            title_tv.setText("新增预入职职员");
            sex_layout.setText("男");
            sex_layout.setHint("0");
            marriage_layout.setText("未婚");
            marriage_layout.setHint("0");
        }

        // The receiver listens for broadcastAction with this app's package name as category. It is
        // registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction(broadcastAction);
        filter.addCategory(getPackageName());
        resultReceiver = new ResultReceiver();
        registerReceiver(resultReceiver, filter);


        emplName_layout.setRightImage(R.mipmap.midimage100);
        emplName_layout.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Only afterTextChanged does any work; it runs after every edit of the ID number field.
        idCard_layout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // cardType is recomputed from the card type label on every edit, so the birthday
                // rule below uses the current selection. An empty or unknown label leaves the
                // previous code in place.
                if (card_type_layout.getText().equals("身份证")) {
                    cardType = "0";
                } else if (card_type_layout.getText().equals("港澳通行证")) {
                    cardType = "1";
                } else if (card_type_layout.getText().equals("护照")) {
                    cardType = "2";
                } else if (card_type_layout.getText().equals("其他")) {
                    cardType = "3";
                }
                // 18 位身份证号自动填入出生日期
                if (cardType.equals("0") && s.toString().length() == 18) {
                    birthday_layout.setText(s.toString().substring(6, 10) + "-" + s.toString().substring(10, 12) + "-" +
                            s.toString().substring(12, 14));
                }
            }
        });

        // Picker rows call onItemClick, while the header area, back bar and submit button call
        // onClick.
        select_header_ll.setOnClickListener(this);
        sex_layout.setItemOnClickListener(this);
        zhiji_layout.setItemOnClickListener(this);
        zhideng_layout.setItemOnClickListener(this);
        interviewDate_layout.setItemOnClickListener(this);
        entryDate_layout.setItemOnClickListener(this);
        departName_layout.setItemOnClickListener(this);
        positionName_layout.setItemOnClickListener(this);
        professionalName_layout.setItemOnClickListener(this);
        birthday_layout.setItemOnClickListener(this);
        marriage_layout.setItemOnClickListener(this);
        educationName_layout.setItemOnClickListener(this);
        recruitType_layout.setItemOnClickListener(this);
        isStudyAbroad_layout.setItemOnClickListener(this);
        politicalType_layout.setItemOnClickListener(this);
        in_party_layout.setItemOnClickListener(this);
        in_school_time_layout.setItemOnClickListener(this);
        empl_group_layout.setItemOnClickListener(this);
        empl_role_layout.setItemOnClickListener(this);
        card_type_layout.setItemOnClickListener(this);
        domicile_type_layout.setItemOnClickListener(this);
        card_etime_layout.setItemOnClickListener(this);
        work_time_layout.setItemOnClickListener(this);
        out_btime_layout.setItemOnClickListener(this);
        gradu_time_layout.setItemOnClickListener(this);
        in_party_time_layout.setItemOnClickListener(this);
        is_recommend_layout.setItemOnClickListener(this);
        recommend_layout.setItemOnClickListener(this);
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.infor_select_header_ll://选择头像
                // Both dialog choices open ImageSelecterUtil for a single image with
                // REQUEST_CODE_CHOOSE, so the result lands in the ImagePicker branch of
                // onActivityResult. Type 1 passes one extra true flag.
                new ImagedialogUtil(NewEmployeeWillEntryApplyAddActivity.this, header_iv, new ImagedialogUtil.OnItemClickListener() {
                    @Override
                    public void onClickListener(int type) {
                        Log.i("type", "Type=" + type);
                        if (type == 2) {
                            ImageSelecterUtil.selectImage(NewEmployeeWillEntryApplyAddActivity.this, 1, true, REQUEST_CODE_CHOOSE);
                        } else if (type == 1) {
                            ImageSelecterUtil.selectImage(NewEmployeeWillEntryApplyAddActivity.this, 1, true, true, REQUEST_CODE_CHOOSE);
                        }
                    }
                });
                break;
            case R.id.left_bar_ll://返回
                // Clearing the static flag before finish makes the next launch of this screen
                // start in new mode unless the caller sets it again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.submit_btn://提交
                submitData();
                break;
        }
    }

    /**
     * Sends the first-level options request as tag 6, which onResponse turns into the setOption
     * type 1 picker on nomber_layout.
     */
    public void getData() {
        netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token, "0"), getParameter(), null);
    }

    /**
     * Returns null, and every getOrPostRequest call in this class passes that value through
     * unchanged.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        int i = view.getId();
        if (i == R.id.sex_layout) {
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this,
                    UIUtils.customDiaLog(new String[]{"男", "女"}), sex_layout.getTextView());

        } else if (i == R.id.interviewDate_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, interviewDate_layout.getTextView());

        } else if (i == R.id.entryDate_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, entryDate_layout.getTextView());

        } else if (i == R.id.departName_layout) {

            // The chosen department comes back through getEventBus(DeptEvb) with type "1", not
            // through an activity result.
            bundle.putString("role", "all");
            startActivity(SelectDeptListActivity.class, bundle);

        } else if (i == R.id.positionName_layout) {
            // Two preconditions apply: a department label must be present, and the tag 3 position
            // list must be loaded and non-empty. Otherwise a toast explains which one is missing.
            if (!departName_layout.getText().equals("")) {
                if (positionList != null && positionList.size() > 0)
                    showSelectPositionDialog(NewEmployeeWillEntryApplyAddActivity.this, positionList,
                            positionName_layout.getTextView(), null);
                else
                    UIUtils.showToast("当前所属部门下无岗位");
            } else {
                UIUtils.showToast("请先选择所属部门");
            }

        } else if (i == R.id.birthday_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, birthday_layout.getTextView());

        } else if (i == R.id.marriage_layout) {
            List<DiaLogBean> mardata = UIUtils.customDiaLog(new String[]{"未婚", "已婚", "离异"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, mardata, marriage_layout.getTextView());

        } else if (i == R.id.educationName_layout) {
            // The education list reply is tag 4; its handler fills educationName_layout through
            // UIUtils.showSelectDialog.
            netHelper.getOrPostRequest(4, HttpManager.getEducationList(token), getParameter(), null);

        } else if (i == R.id.recruitType_layout) {
            List<DiaLogBean> recruitTypedata = UIUtils.customDiaLog(new String[]{"社招", "校招"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, recruitTypedata,
                    recruitType_layout.getTextView());

        } else if (i == R.id.isStudyAbroad_layout) {
            List<DiaLogBean> isStudyAbroads = UIUtils.customDiaLog(new String[]{"国内", "国外"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, isStudyAbroads, isStudyAbroad_layout.getTextView());

        } else if (i == R.id.professionalName_layout) {

            // The title list reply is tag 2; its handler shows the picker for
            // professionalName_layout, or a toast when the list is empty.
            netHelper.getOrPostRequest(2, HttpManager.getJobTitleList(token), getParameter(), null);

        } else if (i == R.id.politicalType_layout) {

            // Tag 1 is this activity's request tag for the political list, unrelated to the
            // onActivityResult request code 1.
            getPoliticalTypeList(1);

        } else if (i == R.id.in_party_time_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, in_party_time_layout.getTextView());

        } else if (i == R.id.domicile_type_layout) {
            List<DiaLogBean> domicilet = UIUtils.customDiaLog(new String[]{"城镇", "农村", "其他"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, domicilet,
                    domicile_type_layout.getTextView());

        } else if (i == R.id.gradu_time_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, gradu_time_layout.getTextView());

        } else if (i == R.id.in_party_layout) {
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, in_party_layout.getTextView());

        } else if (i == R.id.in_school_time_layout) {//参加学生工作日期
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, in_school_time_layout.getTextView());

        } else if (i == R.id.card_type_layout) {//证件类型
            List<DiaLogBean> cardType = UIUtils.customDiaLog(new String[]{"身份证", "港澳通行证", "护照", "其他"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, cardType,
                    card_type_layout.getTextView());

        } else if (i == R.id.is_recommend_layout) {//是否内部推荐
            List<DiaLogBean> cardType = UIUtils.customDiaLog(new String[]{"是", "否"});
            UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this, cardType,
                    is_recommend_layout.getTextView());

        } else if (i == R.id.card_etime_layout) {//证件到期时间
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, card_etime_layout.getTextView());

        } else if (i == R.id.work_time_layout) {//参加工作日期
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, work_time_layout.getTextView());

        } else if (i == R.id.out_btime_layout) {//外包入职日期
            UIUtils.showShiftSelect(NewEmployeeWillEntryApplyAddActivity.this, out_btime_layout.getTextView());

        } else if (i == R.id.nomber_layout) {
            getData();

        } else if (i == R.id.zhilei_layout) {
            // The second-level request needs type1Id and sends it as its parent, replying as tag
            // 7.
            if (!type1Id.equals("")) {
                netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token, type1Id),
                        getParameter(), null);
            } else {
                UIUtils.showToast("请选先择序列");

            }

        } else if (i == R.id.zhiji_layout) {
            // Checks the chain top-down, so the toast names the highest missing level. With a
            // chosen level 1 and no level 2, for example, the user sees the level 2 message.
            if (type1Id.equals("")) {
                UIUtils.showToast("请选先择序列");

            } else if (type2Id.equals("")) {
                UIUtils.showToast("请选先择职类");

            } else {
                // Level 3 options are fetched for the current type2Id and reply as tag 9.
                netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token, type2Id),
                        getParameter(), null);
            }

        } else if (i == R.id.zhideng_layout) {
            if (type1Id.equals("")) {
                UIUtils.showToast("请选先择序列");

            } else if (type2Id.equals("")) {
                UIUtils.showToast("请选先择职类");

            } else if (type3Id.equals("")) {
                UIUtils.showToast("请选先择职级");

            } else {
                // Level 4 options are fetched for type3Id and reply as tag 10, the last level of
                // the chain.
                netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token, type3Id),
                        getParameter(), null);
            }

        } else if (i == R.id.empl_group_layout) {
            // The group reply is tag 11 and the role reply is tag 12. Both are parsed with
            // parsePoliticalTypeDatas, which reads getData rather than getList.
            netHelper.getOrPostRequest(11, HttpManager.getEmplGroupList(token),
                    getParameter(), null);

        } else if (i == R.id.empl_role_layout) {
            netHelper.getOrPostRequest(12, HttpManager.getEmplRoleList(token),
                    getParameter(), null);

        } else if (i == R.id.recommend_layout) {
            // NUMBER "00" is the value getEventBus(ShareUserEvb) checks before it writes the
            // recommender name, so the selection is applied from that event.
            bundle.putString("role", "all");
            bundle.putBoolean("isMulitSelect", false);
            bundle.putString("NUMBER", "00");
            bundle.putString("type", "0");
            startActivityForResult(SelectMuiltEmplListActivity.class, 1001, bundle);
        }
    }

    /**
     * Shows a one-column picker of positions. A pick writes the position code to the hint and the
     * name to the text, copies the position's level 1 and level 2 ids and labels into
     * nomber_layout and zhilei_layout, and blanks levels 3 and 4. editText is passed as null by
     * the one caller here, so its branch is skipped.
     */
    public void showSelectPositionDialog(Activity context, final List<Position> lst, final TextView textView, final EditText editText) {
        KeyboardUtils.hideKeyboard(context);
        pickerView = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            textView.setHint(lst.get(options1).getValue());
            textView.setText(lst.get(options1).getText());
            if (editText != null) {
                editText.setHint(lst.get(options1).getDutyId());
                editText.setText(lst.get(options1).getDutyName());
            }
            // type1Id and type2Id come from the position itself, which keeps the level chain
            // consistent with the chosen post.
            type1Id = lst.get(options1).getPosSequenceID();
            type2Id = lst.get(options1).getPosTypeID();
            nomber_layout.setText(lst.get(options1).getPosSequenceName());
            nomber_layout.setHint(lst.get(options1).getPosSequenceID());

            zhilei_layout.setText(lst.get(options1).getPosTypeName());
            zhilei_layout.setHint(lst.get(options1).getPosTypeID());

            type3Id = "";
            type4Id = "";
            zhiji_layout.setText("");
            zhiji_layout.setHint("请选择");
            zhideng_layout.setText("");
            zhideng_layout.setHint("请选择");

        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        // Labels are added in list order, so the picker index options1 also indexes lst in the
        // callback.
        List<String> role = new ArrayList<>();
        for (int i = 0; i < lst.size(); i++) {
            role.add(lst.get(i).getText());
        }
        pickerView.setPicker(role);
        // Guards against calling show on a picker that is already visible.
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Shows a one-column picker over lst and writes the pick into textView. type picks the target:
     * 1 to 4 are the level rows from the highest down, 5 is the employee group and 6 the employee
     * role. Each level type also resets the levels below it, but only when the label actually
     * changes.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> lst, final TextView textView, int type) {
        KeyboardUtils.hideKeyboard(this);
        // Each option becomes a DiaLogBean with key set to the item's value, value set to its text
        // and count set to its sortNo. The callback reads key as the id and value as the label.
        final List<DiaLogBean> sex = new ArrayList<>();
        for (int i = 0; i < lst.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(lst.get(i).getValue());
            diaLogBean.setValue(lst.get(i).getText());
            diaLogBean.setCount(lst.get(i).getSortNo());
            sex.add(diaLogBean);
        }
        pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (type == 1) {
                // Compares the current label with the new one. Re-picking the same level 1 entry
                // keeps the chosen zhilei, zhiji and zhideng rows, while any other entry blanks
                // all three ids and rows.
                if (!textView.getText().toString().equals(sex.get(options1).getValue())) {
                    type2Id = "";
                    type3Id = "";
                    type4Id = "";
                    zhilei_layout.setText("");
                    zhilei_layout.setHint("请选择");
                    zhiji_layout.setText("");
                    zhiji_layout.setHint("请选择");
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }

                // The id goes both to the chain field and to the row hint, so the chain check and
                // the row stay in step.
                type1Id = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            } else if (type == 2) {
                if (!textView.getText().toString().equals(sex.get(options1).getValue())) {
                    type3Id = "";
                    type4Id = "";
                    zhiji_layout.setText("");
                    zhiji_layout.setHint("请选择");
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }
                type2Id = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            } else if (type == 3) {
                if (!textView.getText().toString().equals(sex.get(options1).getValue())) {
                    type4Id = "";
                    zhideng_layout.setText("");
                    zhideng_layout.setHint("请选择");
                }

                type3Id = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            } else if (type == 4) {
                // Level 4 is the bottom of the chain, so it has nothing below it to clear.
                type4Id = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            } else if (type == 5) {
                // Types 5 and 6 store their ids in emplGroupId and emplRoleId, which submitData
                // sends in place of the row hints.
                emplGroupId = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            } else if (type == 6) {
                emplRoleId = sex.get(options1).getKey();
                textView.setHint(sex.get(options1).getKey());
                textView.setText(sex.get(options1).getValue());
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> role = new ArrayList<>();
        for (int i = 0; i < sex.size(); i++) {
            role.add(sex.get(i).getValue());
        }
        pickerView.setPicker(role);
        if (!pickerView.isShowing()) {
            pickerView.show();
        }
    }

    /**
     * Checks the required fields in screen order and stops at the first missing one with a toast.
     * It then builds params and posts them, with the header image, to the update or save endpoint.
     * The submit button stays disabled until onError, a 219 or a failed tag 0 response turns it back
     * on.
     */
    private void submitData() {
        if (emplName_layout.getText().equals("")) {
            UIUtils.showToast("请输入员工姓名");
            return;
        }
        if (mobilePhone_layout.getText().equals("")) {
            UIUtils.showToast("请输入联系电话");
            return;
        }
        if (sortno_layout.getText().equals("")) {
            UIUtils.showToast("请输入排序号");
            return;
        }
        if (card_type_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件类型");
            return;
        }
        if (idCard_layout.getText().equals("")) {
            UIUtils.showToast("请输入证件号码");
            return;
        }
        // Only the 身份证 type is checked further. validate_effective returns a String, and any
        // result other than "true" stops the submit. Passports and the other types only need a
        // non-empty number.
        if (card_type_layout.getText().equals("身份证")) {
            if (!IDCardValidate.validate_effective(idCard_layout.getText(), false).equals("true")) {
                UIUtils.showToast("身份证格式验证错误");
                return;
            }
        }
        if (card_etime_layout.getText().equals("")) {
            UIUtils.showToast("请选择证件到期日期");
            return;
        }
        if (work_time_layout.getText().equals("")) {
            UIUtils.showToast("请选择参加工作日期");
            return;
        }
        if (out_btime_layout.getText().equals("")) {
            UIUtils.showToast("请选择外包入职日期");
            return;
        }
        if (interviewDate_layout.getText().equals("")) {
            UIUtils.showToast("请选择面试日期");
            return;
        }
        if (probationWages_layout.getText().equals("")) {
            UIUtils.showToast("请输入试用期工资");
            return;
        }
        if (entryDate_layout.getText().equals("")) {
            UIUtils.showToast("请选择预入职日期");
            return;
        }
        if (departName_layout.getText().equals("")) {
            UIUtils.showToast("请选择所属部门");
            return;
        }
        if (emergency_layout.getText().equals("")) {
            UIUtils.showToast("请输入紧急人姓名");
            return;
        }
        if (emergency_type_layout.getText().equals("")) {
            UIUtils.showToast("请输入紧急人关系");
            return;
        }
        if (emergency_tal_layout.getText().equals("")) {
            UIUtils.showToast("请输入紧急人电话");
            return;
        }

        if (relatives_layout.getText().equals("")) {
            UIUtils.showToast("请输入近亲属姓名");
            return;
        }
        if (relatives_type_layout.getText().equals("")) {
            UIUtils.showToast("请输入近亲属关系");
            return;
        }
        if (relatives_tal_layout.getText().equals("")) {
            UIUtils.showToast("请输入近亲属电话");
            return;
        }
        // Every value is a string, and rows the user left blank are sent as "" rather than left
        // out, except the card type and household type keys below.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", new HttpManager().getUserInfoDict());
        // New records send empty id and applyFormID; edit mode sends the bean's ids so the server
        // updates that record.
        params.put("id", BaseApplication.isEditData ? detailBean.getID() : "");
        params.put("applyFormID", BaseApplication.isEditData ? detailBean.getApplyFormID() : "");
        params.put("emplName", emplName_layout.getText());//员工姓名
        params.put("sex", sex_layout.getHint());//性别
        params.put("mobilePhone", mobilePhone_layout.getText());//移动电话
        params.put("sortNo", sortno_layout.getText());//排序号
        params.put("safeCode", grade_code_layout.getText());//安全码
        params.put("qq", qq_layout.getText());//qq
        params.put("email", email_layout.getText());//邮箱
        params.put("idCard", idCard_layout.getText());//身份证
        params.put("interviewDate", interviewDate_layout.getText());//面试日期
        params.put("probationWages", probationWages_layout.getText());//试用工资
        params.put("entryDate", entryDate_layout.getText());//预入职日期
        params.put("departID", departName_layout.getHint());//人员部门
        params.put("positionID", positionName_layout.getHint());//人员岗位
        // The 请选择 placeholder hint means nothing was picked, so it is sent as "". A row whose hint
        // holds a real code sends that code.
        params.put("professional", professionalName_layout.getHint().equals("请选择") ? "" :
                professionalName_layout.getHint());//人员职称
        params.put("address", address_layout.getText());//联系地址
        params.put("idCardAddress", idCardAddress.getText());
        params.put("posGradeID", type4Id);//职等
        params.put("posRankID", type3Id);//职级
        params.put("posSequenceID", type1Id);//序列
        params.put("posTypeID", type2Id);//职类
        params.put("nativePlace", nativePlace_layout.getText());//籍贯
        params.put("birthday", birthday_layout.getText());//出生日期
        params.put("nation", nation_layout.getText());//民族
        params.put("marriage", marriage_layout.getHint());//婚姻状况
        params.put("education", educationName_layout.getHint().equals("请选择") ? "" :
                educationName_layout.getHint());//学历
        params.put("major", major_layout.getText());//专业
        params.put("graduSchool", graduSchool_layout.getText());//毕业院校
        params.put("recruitType", recruitType_layout.getHint().equals("请选择") ? "" :
                recruitType_layout.getHint());//招聘类型
        params.put("isStudyAbroad", isStudyAbroad_layout.getHint().equals("请选择") ? "" :
                isStudyAbroad_layout.getHint());//是否留洋
        params.put("political", politicalType_layout.getHint().equals("请选择") ? "" :
                politicalType_layout.getHint());//政治面貌
        params.put("remark", remark_layout.getText());//备注


        // cardType goes into params only when the label is one of the four known options; an empty
        // label would have stopped the submit earlier.
        if (card_type_layout.getText().equals("身份证")) {
            cardType = "0";
            params.put("cardType", "0");
        } else if (card_type_layout.getText().equals("港澳通行证")) {
            cardType = "1";
            params.put("cardType", "1");
        } else if (card_type_layout.getText().equals("护照")) {
            cardType = "2";
            params.put("cardType", "2");
        } else if (card_type_layout.getText().equals("其他")) {
            cardType = "3";
            params.put("cardType", "3");
        }
        params.put("cardExpireData", card_etime_layout.getText());//证件到期时间
        params.put("joinWorkData", work_time_layout.getText());//参加工作时间
        params.put("outEntryDate", out_btime_layout.getText());//外包入职日期
        params.put("joinPartyDate", in_party_time_layout.getText());//入党时间
        params.put("partyOrgRelAddr", party_address_layout.getText());//组织关系所在地
        params.put("accountAddress", domicile_address_layout.getText());//户籍地址
        // The household label maps to "0", "1" or "2", so 农村 sends "1". When no household type was
        // picked, the natureHousehold key is absent from params.
        if (domicile_type_layout.getText().equals("城镇")) {
            params.put("natureHousehold", "0");//户籍类型
        } else if (domicile_type_layout.getText().equals("农村")) {
            params.put("natureHousehold", "1");//户籍类型
        } else if (domicile_type_layout.getText().equals("其他")) {
            params.put("natureHousehold", "2");//户籍类型
        }
        params.put("graduationDate", gradu_time_layout.getText());//毕业时间
        params.put("bankCardNumber", wages_card_layout.getText());//工资卡号
        params.put("openingBank", bank_layout.getText());//开户行
        params.put("subBank", bank_name_layout.getText());//支行
        params.put("otherLinkTel", other_contact_layout.getText());//其他联系方式

        params.put("emergencyPerson", emergency_layout.getText());//紧急联系人姓名
        params.put("emergencyPersonRel", emergency_type_layout.getText());//紧急联系人关系
        params.put("emergencyPersonTel", emergency_tal_layout.getText());//紧急联系人电话
        params.put("kinName", relatives_layout.getText());//直系亲属姓名
        params.put("kinTel", relatives_tal_layout.getText());//直系亲属电话
        params.put("kinRel", relatives_type_layout.getText());//直系亲属关系
        params.put("officeLocation", work_address_layout.getText());//工作地点
        params.put("emplGroup", emplGroupId);//人员分组
        params.put("emplRole", emplRoleId);//人员角色
        params.put("workEmail", work_email_layout.getText());//工作邮箱

        params.put("entryPartyDate", in_party_layout.getText());
        params.put("entrySchoolDate", in_school_time_layout.getText());//参加学生工作日期
        if (is_recommend_layout.getText().equals("是")) {
            isRecommend = "0";
            params.put("isInternalRecom", "0");//是否内部推荐
        } else {
            params.put("isInternalRecom", (is_recommend_layout.getHint().equals("请选择") ? "" :
                    is_recommend_layout.getHint()));//是否内部推荐
        }


        params.put("referrerRel", recommend_type_layout.getText());//推荐人关系
        params.put("referrerName", recommend_layout.getText());//推荐人姓名
        params.put("dispatchCompany", dispatch_company_layout.getText());//外包公司名称
        params.put("costCenter", cost_layout.getText());//成本中心名称
        params.put("costCenterCode", cost_code_layout.getText());//成本中心编码
        params.put("expenseAccount", price_item_layout.getText());//费用科目
        for (String item : mAlbumFiles) {
            String pathReal = BitmapUtil.compressImage(item);
            BitmapUtil.getFileSize(new File(pathReal));
            mAlbumFiles.clear();
            mAlbumFiles.add(pathReal);
        }
        // The endpoint follows the same isEditData flag that chose edit or new mode in initView.
        if (BaseApplication.isEditData)
            netHelper.upLoadImageToServer(HttpManager.updateEmployeeWillEntryApply, params, mAlbumFiles);
        else
            netHelper.upLoadImageToServer(HttpManager.saveEmployeeWillEntryApply, params, mAlbumFiles);

        // The loading dialog and the disabled button keep a second tap from sending another upload
        // while this one is pending. onError and the non-200 tag 0 branches undo both.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
        submit_btn.setEnabled(false);
    }

    /**
     * Request code shared by both header image choices in onClick; onActivityResult matches it in
     * its third case.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Original paths of every returned image are stored in order, and updateImage only
            // runs when at least one was added.
            case 1:
                if (data != null) {
                    images = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (mAlbumFiles.size() > 0) {
                        mAlbumFiles.clear();
                    }
                    if (images != null && images.size() > 0) {
                        for (int i = 0; i < images.size(); i++) {
                            String img = images.get(i).getOriginalPath().toString();//原图
                            mAlbumFiles.add(img);
                        }
                        updateImage();
                    }

                }
                break;
            case 2:
                images = (ArrayList<TImage>) data.getSerializableExtra("images");
                if (mAlbumFiles.size() > 0) {
                    mAlbumFiles.clear();
                }
                if (images != null && images.size() > 0) {
                    for (int i = 0; i < images.size(); i++) {
                        String img = images.get(i).getOriginalPath().toString();//原图
                        mAlbumFiles.add(img);
                    }
                    updateImage();
                }
                break;
            // Only the ImagePicker items result code is accepted, and only the first picked item
            // is kept, matching the single-image request sent from onClick.
            case REQUEST_CODE_CHOOSE:
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (mAlbumFiles.size() > 0) {
                            mAlbumFiles.clear();
                        }
                        mAlbumFiles.add(images.get(0).path);//原图
                        BitmapFactory.decodeFile(images.get(0).path);
                        GlideUtils.getInstance().LoadContextCircleBitmap
                                (NewEmployeeWillEntryApplyAddActivity.this, images.get(0).path, header_iv,
                                        R.mipmap.head_img_icon, R.mipmap.head_img_icon);
                    }
                }
                break;
        }
    }

    /**
     * Shows element 0 of mAlbumFiles; both callers call it only right after adding at least one
     * path.
     */
    private void updateImage() {
        GlideUtils.getInstance().LoadContextCircleBitmap(NewEmployeeWillEntryApplyAddActivity.this,
                mAlbumFiles.get(0), header_iv,
                R.mipmap.head_img_icon, R.mipmap.head_img_icon);
    }

    @Override
    protected void onResponse(BaseResponse response, int tag) {
        super.onResponse(response, tag);
        switch (tag) {
            case 11://人员组别
                if (response.getCode() == 200) {
                    // An empty group list shows an admin-setup toast instead of an empty picker;
                    // tags 12, 6, 7, 9 and 10 follow the same rule.
                    politlist3Data = parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0)
                        setOption(politlist3Data, empl_group_layout.getTextView(), 5);
                    else
                        UIUtils.showToast("请管理员配置人员分组");
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 12://人员角色
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeDatas(response.getData());
                    if (politlist3Data.size() > 0)
                        setOption(politlist3Data, empl_role_layout.getTextView(), 6);
                    else
                        UIUtils.showToast("请管理员配置人员角色");
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0)
                        setOption(politlistData, nomber_layout.getTextView(), 1);
                    else
                        UIUtils.showToast("请管理员配置序列");
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 7:
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0)
                        setOption(politlist1Data, zhilei_layout.getTextView(), 2);
                    else
                        UIUtils.showToast("请管理员配置职类");

                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 9:
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0)
                        setOption(politlist2Data, zhiji_layout.getTextView(), 3);
                    else
                        UIUtils.showToast("请管理员配置职级");
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 10:
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0)
                        setOption(politlist3Data, zhideng_layout.getTextView(), 4);
                    else
                        UIUtils.showToast("请管理员配置职等");
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Handles the save or update reply. A 200 reply returns RESULT_OK with an empty
            // intent, the same in both modes, and finishes.
            case 0:
                if (response.getCode() == 200) {
                    Intent intent = new Intent();
                    if (BaseApplication.isEditData) {
                        setResult(RESULT_OK, intent);

                    } else {
                        setResult(RESULT_OK, intent);
                    }

                    finish();
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//提交成功并审批
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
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
            case 1:
                if (response.getCode() == 200) {
                    listData = parsePoliticalTypeList(response.getData());
                    UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this,
                            getPoliticalTypeDiaLog(listData), politicalType_layout.getTextView());
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    List<Position> positionList = parsePositionList(response.getData());
                    if (positionList.size() > 0) {
                        UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this,
                                UIUtils.getPositionDiaLog(positionList), professionalName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的职称");
                    }
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            // Tag 3 only refreshes the cached positionList and shows nothing; the picker opens
            // later from the position row.
            case 3:
                if (response.getCode() == 200) {
                    String Json = response.getData();//获取返回数据

                    List<Position> data = parsePositionList(Json);
                    positionList = data;
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                if (response.getCode() == 200) {
                    List<Position> positionList = parsePositionList(response.getData());
                    if (positionList.size() > 0) {
                        UIUtils.showSelectDialog(NewEmployeeWillEntryApplyAddActivity.this,
                                UIUtils.getPositionDiaLog(positionList), educationName_layout.getTextView());
                    } else {
                        UIUtils.showToast("暂无可选择的学历");
                    }
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            // Reply to the approver list sent from showProcessDialog. Success clears isDialog and
            // finishes, while another 219 opens the approver dialog again with the new nodes.
            case 5:
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 103) {//token过期
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {//提交成功并审批
                    node_list = parseList(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

        }
    }

    /**
     * 弹出动态指定评审人
     */
    private void showProcessDialog() {

        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    // One object per node in adapter order, with a null user id sent as "". Nodes
                    // without a chosen approver are still part of the array.
                    JSONArray array = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter
                                    .brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, jsonObject);
                        }

                        // At least one node must have a non-null user id; otherwise a toast shows
                        // and the dialog stays open.
                        boolean getSelect = false;

                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                getSelect = true;
                                break;
                            }
                        }
                        if (getSelect) {
                            JSONObject pusha = new JSONObject();
                            pusha.put("token", SPUtils.getString("token", ""));
                            pusha.put("workFlowIdList", array);
                            // Sent as tag 5 with the token read again from SPUtils. The dialog
                            // closes at once, before any reply arrives.
                            netHelper.postRequest(5, HttpManager.addappuser, pusha.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {

                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // Re-arms normal back handling while approvers are being picked.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();

        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * GETs the positions of deptid under the given tag. Both callers pass 3, whose reply fills
     * positionList.
     */
    private void getPositionList(int msg, String deptid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        params.put("deptId", deptid);
        netHelper.getRequest(msg, HttpManager.GETPOSITIONLIST_URL, params, null);
    }

    /**
     * Parses the reply JSON into a PositionBean and returns its list; used by tags 2, 3 and 4.
     */
    protected List<Position> parsePositionList(String json) {
        PositionBean userBean = GsonTools.changeGsonToBean(json, PositionBean.class);
        return userBean.getList();
    }

    /**
     * Parses the 219 payload into workfolw and returns the nodes that showProcessDialog lists.
     */
    protected List<workfolwID> parseList(String json) {
        com.dalvoto.manage.model.bean.OA.workfolw userBean = GsonTools.changeGsonToBean(json, workfolw.class);
        return userBean.getList();
    }


    private void getPoliticalTypeList(int msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(msg, HttpManager.getPoliticalTypeList, params, null);
    }

    /**
     * 解析政治面貌
     */
    protected List<PoliticalTypeBean.ListData> parsePoliticalTypeList(String json) {
        PoliticalTypeBean userBean = GsonTools.changeGsonToBean(json, PoliticalTypeBean.class);
        return userBean.getData();
    }

    /**
     * Same bean as parsePoliticalTypeDatas but reads getList instead of getData. Tags 6, 7, 9 and
     * 10 use this one, tags 11 and 12 the other.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String json) {
        PoliticalTypeListBean userBean = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        return userBean.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeDatas(String json) {
        PoliticalTypeListBean userBean = GsonTools.changeGsonToBean(json, PoliticalTypeListBean.class);
        return userBean.getData();
    }

    /**
     * Copies value to key and text to value with an empty count, the form UIUtils.showSelectDialog
     * receives from tag 1.
     */
    private List<DiaLogBean> getPoliticalTypeDiaLog(List<PoliticalTypeBean.ListData> listData) {
        List<DiaLogBean> dialog = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(listData.get(i).getValue());
            diaLogBean.setValue(listData.get(i).getText());
            diaLogBean.setCount("");
            dialog.add(diaLogBean);
        }
        return dialog;
    }

    private List<DiaLogBean> getPoliticalTypeListDiaLog(List<PoliticalTypeListBean.ListData> listData) {
        List<DiaLogBean> dialog = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean diaLogBean = new DiaLogBean();
            diaLogBean.setKey(listData.get(i).getValue());
            diaLogBean.setValue(listData.get(i).getText());
            diaLogBean.setCount("");
            dialog.add(diaLogBean);
        }
        return dialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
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
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
        if (resultReceiver != null) {
            unregisterReceiver(resultReceiver);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void getEventBus(DeptEvb entity) {
        if (entity.getType().equals("1")) {//选择部门

            departName_layout.setText(entity.getDeptName());
            departName_layout.setHint(entity.getDeptId());
            positionName_layout.setText("");
            positionName_layout.setHint("请选择");
            type1Id = "";
            type2Id = "";
            type3Id = "";
            type4Id = "";
            nomber_layout.setText("");
            // Unlike the lower two levels, nomber_layout and zhilei_layout get an empty hint
            // rather than the 请选择 placeholder here.
            nomber_layout.setHint("");
            zhilei_layout.setText("");
            zhilei_layout.setHint("");
            zhiji_layout.setText("");
            zhiji_layout.setHint("请选择");
            zhideng_layout.setText("");
            zhideng_layout.setHint("请选择");
            getPositionList(3, entity.getDeptId());

        }
    }

    /**
     * 选择人员
     */
    @Subscribe
    public void getEventBus(ShareUserEvb entity) {
        if (entity.getUserName() != null) {
            if (entity.getNumber().equals("00")) {//推荐人
                recommend_layout.setText(entity.getUserName());
                recommendId = entity.getUserId();
            }
        }
    }

    private final int REQUEST_OCR_CODE = 1001;//拍照
    private final int REQUEST_OCR_PERMISS = 1002;//相机权限

    /**
     * Action the receiver filter matches; it is read in initView after field initialisation has
     * set it.
     */
    private String broadcastAction = "com.idCard.result";


    private ResultReceiver resultReceiver;


    /**
     * Handles broadcasts with broadcastAction and logs their OCRResult extra; it changes no form
     * field.
     */
    private class ResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (broadcastAction.equals(intent.getAction())) {
                String message = intent.getStringExtra("OCRResult");
                LogUtil.i("idCardOCR", message);
            }
        }
    }
}
