/*
 * Lets a user create or edit a salary adjustment for one employee, showing the salary before the
 * change next to editable amounts after it, and submits it to the server. The shared
 * BaseApplication.isEditData flag picks the mode in initView. Edit mode fills every row from a
 * SalaryUpdateInfoBean extra. Add mode fills the profile and grade rows from a PostGradeInfoBean
 * extra, then requests the current salary (request 3) and the salary standard for the new grade
 * (request 10). Each edit of an adjusted amount recomputes the adjusted total, and submitData
 * validates the amounts, builds one flat parameter map and posts it, uploading attachments that
 * have no id. Replies arrive in onResponse keyed by request id; a 219 reply opens the approver
 * dialog, whose confirm posts the chosen approvers as request 4, and ShareUserEvb events deliver
 * picked users.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.grade.bean.PostGradeInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.EmplSalaryInfo;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.SalaryUpdateInfoBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 薪资调整
 */
public class PostSalaryUpdateAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * Filled by PostSalaryUpdateAddEdit$$ViewBinder through ButterKnife.bind in initView. These
     * fields must stay package-visible for that, and they are null before binding and after
     * unbinding.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    RadioButton radio_button3;
    RadioButton radio_button1;
    RadioButton radio_button2;
    RadioGroup radio_item;
    /**
     * Display-only profile rows. submitData sends age, education, entry date, school and work
     * years back to the server exactly as these rows read.
     */
    TextViewItemGroup user_layout;//姓名
    TextViewItemGroup age_layout;//年龄
    TextViewItemGroup warktime_layout;//工龄
    TextViewItemGroup position_layout;//岗位
    TextViewItemGroup dept_layout_layout;//部门
    TextViewItemGroup entr_layout;//入职时间
    TextViewItemGroup xueli_layout;//学历
    TextViewItemGroup school_layout;//毕业学校
    /**
     * Before-change grade names for display. The IDs that are actually submitted are kept in the
     * old* fields, not read from these views.
     */
    TextViewItemGroup current_position_layout;//岗位
    TextViewItemGroup current_sequence_layout;//序列
    TextViewItemGroup current_zhilei_layout;//职类
    TextViewItemGroup current_zhiji_layout;//职级
    TextViewItemGroup current_zhideng_layout;//职等
    /**
     * Before-change salary rows. They are filled from the edit bean or the request 3 reply and
     * summed by ysTprice into ys_tprice_layout. They are sent as old_* parameters, with blank
     * values replaced by "0".
     */
    TextViewItemGroup code_layout;//定薪编码
    TextViewItemGroup gwgz_layout;//岗位工资
    TextViewItemGroup jxgz_layout;//绩效工资
    TextViewItemGroup gwjt_layout;//岗位津贴
    TextViewItemGroup qtjt_layout;//其他津贴
    TextViewItemGroup wyjt_layout;//外语津贴
    TextViewItemGroup zyjt_layout;//驻外津贴
    TextViewItemGroup jzjt_layout;//兼职津贴
    TextViewItemGroup qnjt_layout;//取暖补贴
    TextViewItemGroup jwbt_layout;//降温补贴
    TextViewItemGroup zsbt_layout;//住宿补贴
    TextViewItemGroup qqj_layout;//全勤奖
    TextViewItemGroup cfbt_layout;//餐费补贴
    TextViewItemGroup txbt_layout;//通讯补贴
    TextViewItemGroup gcbt_layout;//公车补贴
    TextViewItemGroup jbjuf_layout;//加班计费基数
    TextViewItemGroup ys_tprice_layout;//应发合计
    /**
     * Adjusted salary code. Unlike the adjusted amounts, it is not validated, and it is sent as an
     * empty string when blank.
     */
    TextViewItemGroup tz_code_layout;//定薪编码

    /**
     * Editable adjusted amounts. initView limits them to decimal numbers and attaches listeners
     * that rerun tzTprice on each change. submitData refuses to send while any of them is empty.
     */
    ItemGroup tz_gwgz_layout;//岗位工资
    ItemGroup tz_jxgz_layout;//绩效工资
    ItemGroup tz_gwjt_layout;//岗位津贴
    ItemGroup tz_qtjt_layout;//其他津贴
    ItemGroup tz_wyjt_layout;//外语津贴
    ItemGroup tz_zyjt_layout;//驻外津贴
    ItemGroup tz_jzjt_layout;//兼职津贴
    ItemGroup tz_qnjt_layout;//取暖补贴
    ItemGroup tz_jwbt_layout;//降温补贴
    ItemGroup tz_zsbt_layout;//住宿补贴
    ItemGroup tz_qqj_layout;//全勤奖
    ItemGroup tz_cfbt_layout;//餐费补贴
    ItemGroup tz_txbt_layout;//通讯补贴
    ItemGroup tz_gcbt_layout;//公车补贴
    ItemGroup tz_jbjcf_layout;//加班计费基数
    /**
     * Read-only adjusted total, written by tzTprice or copied from the edit bean.
     */
    TextViewItemGroup tz_tprice_layout;//应发合计

    FileEditView file_edit_layout;//附件


    Button submit_btn;
    /**
     * Header labels the ViewBinder does not bind. initView looks them up through viewHelper and
     * fills them with the date, the stored user name and the stored department name.
     */
    private TextView empl_tv;
    private TextView depart_ev;
    private TextView time_tv;
    /**
     * After-change grade names. The matching IDs are kept in type1Id to type4Id.
     */
    TextViewItemGroup change_position_layout;
    TextViewItemGroup change_sequence_layout;
    TextViewItemGroup change_zhilei_layout;
    TextViewItemGroup change_zhiji_layout;
    TextViewItemGroup change_zhideng_layout;
    /**
     * Option lists parsed from replies 6, 7 and 9, which serve sequence, type and rank in that
     * order.
     */
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    /**
     * Progress dialog created once a submission is issued. Failures and non-200 submit replies
     * dismiss it; success and 103 replies finish the activity instead.
     */
    private Dialog mLoadingDialog;
    private List<FileInfoBean> fileList = new ArrayList<FileInfoBean>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private int position;
    private String childList = "";

    /**
     * Local paths of attachments that have no id yet. submitData clears and rebuilds this list on
     * each call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true and is set true again whenever the approver dialog opens. Only a successful
     * request 4 reply sets it to false; after that, onKeyDown stops handing the back key to the
     * base class.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Workflow nodes parsed from a 219 reply. showProcessDialog builds the dialog's adapter over
     * them.
     */
    private List<workfolwID> node_list;//审批人列表
    /**
     * Set only in edit mode. submitData reads its id there, so edit mode needs the editData extra.
     */
    private SalaryUpdateInfoBean detailBean = null;
    /**
     * Set only in add mode, from the addData extra.
     */
    private PostGradeInfoBean addDetails = null;
    /**
     * Field initializers run once per activity instance, so these hold the values stored when the
     * screen was created. showProcessDialog reads the token again rather than using this field.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Employee being adjusted, taken from the intent bean or a ShareUserEvb "00" event and sent as
     * emplID.
     */
    private String usertId = "";
    private ArrayList<TImage> images;
    private BaseQuickAdapter mAdapter;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    /**
     * Adjustment kind, sent as sortOut. "0", "1" and "2" correspond to radio_button1,
     * radio_button2 and radio_button3. It stays "0" when no button has been set.
     */
    private String itemType = "0";
    private ImagesAdapter imagesAdapter;
    /**
     * IDs of the new sequence, type, rank and grade, in that order. They are sent as
     * new_PosSequenceID, new_PosTypeID, new_PosRankID and new_PosGradeID. setOption clears the
     * later ones when an earlier level changes.
     */
    private String type1Id = "";
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String newpositionId = "";
    /**
     * Department and grade IDs before the change, copied from whichever intent bean is present.
     * They are sent unchanged as departID, posGradeID, posRankID, posSequenceID, posTypeID and
     * positionID.
     */
    private String oldDepartID ="";
    private String oldPosGradeID ="";
    private String oldPosRankID ="";
    private String oldPosSequenceID ="";
    private String oldPosTypeID ="";
    private String oldPositionID ="";
    private String sortOut = "";

    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the shared edit flag is cleared so the next launch starts in add mode.
        // When isDialog is false, the method instead returns false without calling the base class.
        // Other keys go straight to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Layout for this screen. It must contain every id the ViewBinder looks up, because a
        // missing id makes binding throw.
        return R.layout.activity_empl_post_salary_update_edit;
    }

    @Override
    public void onItemClick(View v) {
        Bundle mBundle = new Bundle();
        // Only the file-select row reacts here. It opens the file picker, and the picked files
        // come back through onActivityResult.
        if (v.getId() == R.id.file_select_layout) {
            FileUtils.pickFile(this);
        }
    }

    @Override
    protected void initView() {
        // Binding must happen first, because every listener and setText below uses the bound
        // fields. The EventBus registration is undone in onDestroy.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);

        Intent intent = getIntent();
        // Fetched by hand because the ViewBinder does not cover these three views.
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);

        // The flag is set outside this screen. The back key, the back bar, a successful submit and
        // onDestroy set it back to false, so it does not outlive this screen.
        if (BaseApplication.isEditData) {
            title_tv.setText("薪资调整编辑");
            if (getIntent().hasExtra("editData")) {
                // Edit mode copies every row, both salary sets and all IDs from the saved record,
                // and issues no salary requests.
                detailBean = (SalaryUpdateInfoBean) getIntent().getSerializableExtra("editData");
                position_layout.setText(detailBean.getEmplPositionName());//岗位
                current_position_layout.setText(detailBean.getEmplPositionName());//岗位
                current_sequence_layout.setText(detailBean.getPosSequenceName());//序列
                current_zhilei_layout.setText(detailBean.getPosTypeName());//职类
                current_zhiji_layout.setText(detailBean.getPosRankName());//职级
                current_zhideng_layout.setText(detailBean.getPosGradeName());//职等

                // These IDs are what submitData sends. The names shown in the rows are for display
                // only.
                usertId = detailBean.getEmplID();
                oldDepartID = detailBean.getDepartID();
                oldPosGradeID = detailBean.getPosGradeID();
                oldPosRankID = detailBean.getPosRankID();
                oldPosSequenceID = detailBean.getPosSequenceID();
                oldPosTypeID = detailBean.getPosTypeID();
                oldPositionID = detailBean.getPositionID();
                type1Id = detailBean.getNew_PosSequenceID();
                type2Id = detailBean.getNew_PosTypeID();
                type3Id = detailBean.getNew_PosRankID();
                type4Id = detailBean.getNew_PosGradeID();
                sortOut = detailBean.getSortOut();
                user_layout.setText(detailBean.getEmplName());//姓名
                change_sequence_layout.setText(detailBean.getNew_PosSequenceName());//序列
                change_zhilei_layout.setText(detailBean.getNew_PosTypeName());//职类
                change_zhiji_layout.setText(detailBean.getNew_PosRankName());//职级
                change_zhideng_layout.setText(detailBean.getNew_PosGradeName());//职等
                age_layout.setText(detailBean.getAge());//年龄
                warktime_layout.setText(detailBean.getWorkYears());//工龄
                dept_layout_layout.setText(detailBean.getEmplDepartName());//部门
                xueli_layout.setText(detailBean.getEducation());//学历
                entr_layout.setText(detailBean.getEntryDate());//入职时间
                school_layout.setText(detailBean.getGraduateSchool());//毕业学校

                // The radio listener is attached only after this block, so checking a button here
                // does not run it; itemType is set by hand to match. A sortOut other than "0", "1"
                // or "2" leaves every button unchecked and itemType at its default "0".
                if (detailBean.getSortOut().equals("0")) {
                    radio_button1.setChecked(true);
                    itemType = "0";
                } else if (detailBean.getSortOut().equals("1")) {
                    radio_button2.setChecked(true);
                    itemType = "1";
                } else if (detailBean.getSortOut().equals("2")) {
                    radio_button3.setChecked(true);
                    itemType = "2";
                }

                code_layout.setText(detailBean.getOld_SalaryCode());//定薪编码
                gwgz_layout.setText(detailBean.getOld_BaseSalary());//岗位工资
                jxgz_layout.setText(detailBean.getOld_PerforSalary());//绩效工资
                gwjt_layout.setText(detailBean.getOld_PositionSalary());//岗位津贴
                qtjt_layout.setText(detailBean.getOld_OtherSalary());//其他津贴
                wyjt_layout.setText(detailBean.getOld_ForeignLanSalary());//外语津贴
                zyjt_layout.setText(detailBean.getOld_OverseasLanSalary());//驻外津贴
                jzjt_layout.setText(detailBean.getOld_PartTimeJobSalary());//兼职津贴
                qnjt_layout.setText(detailBean.getOld_WarmSalary());//取暖补贴
                jwbt_layout.setText(detailBean.getOld_CoolDownSalary());//降温补贴
                zsbt_layout.setText(detailBean.getOld_StaySalary());//住宿补贴
                qqj_layout.setText(detailBean.getOld_FullAttendSalary());//全勤奖
                cfbt_layout.setText(detailBean.getOld_FoodSalary());//餐费补贴
                txbt_layout.setText(detailBean.getOld_CommunicateSalary());//通讯补贴
                gcbt_layout.setText(detailBean.getOld_BusSalary());//公车补贴
                jbjuf_layout.setText(detailBean.getOld_OvertimePayBase());//加班计费基数
                // The saved before-change total is shown as stored; ysTprice does not run in edit
                // mode.
                ys_tprice_layout.setText(detailBean.getOld_SalaryTotal());//应发合计

                // The adjusted amounts are set before their change listeners are attached further
                // down. tzTprice therefore does not run here, and the saved total set below is
                // what the user sees.
                tz_code_layout.setText(detailBean.getNew_SalaryCode());//定薪编码
                tz_gwgz_layout.setText(detailBean.getNew_BaseSalary());//岗位工资
                tz_jxgz_layout.setText(detailBean.getNew_PerforSalary());//绩效工资
                tz_gwjt_layout.setText(detailBean.getNew_PositionSalary());//岗位津贴
                tz_qtjt_layout.setText(detailBean.getNew_OtherSalary());//其他津贴
                tz_wyjt_layout.setText(detailBean.getNew_ForeignLanSalary());//外语津贴
                tz_zyjt_layout.setText(detailBean.getNew_OverseasLanSalary());//驻外津贴
                tz_jzjt_layout.setText(detailBean.getNew_PartTimeJobSalary());//兼职津贴
                tz_qnjt_layout.setText(detailBean.getNew_WarmSalary());//取暖补贴
                tz_jwbt_layout.setText(detailBean.getNew_CoolDownSalary());//降温补贴
                tz_zsbt_layout.setText(detailBean.getNew_StaySalary());//住宿补贴
                tz_qqj_layout.setText(detailBean.getNew_FullAttendSalary());//全勤奖
                tz_cfbt_layout.setText(detailBean.getNew_FoodSalary());//餐费补贴
                tz_txbt_layout.setText(detailBean.getNew_CommunicateSalary());//通讯补贴
                tz_gcbt_layout.setText(detailBean.getNew_BusSalary());//公车补贴
                tz_jbjcf_layout.setText(detailBean.getNew_OvertimePayBase());//加班计费基数
                tz_tprice_layout.setText(detailBean.getNew_SalaryTotal());//应发合计

                // Existing attachments are loaded into the editor only when the record has a
                // non-empty attachment id.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("薪资调整申请");
            if (getIntent().hasExtra("addData")) {
                // Add mode shows the grade change chosen earlier and fetches both salary sets from
                // the server.
                addDetails = (PostGradeInfoBean) getIntent().getSerializableExtra("addData");
                usertId = addDetails.getEmplID();
                oldDepartID = addDetails.getEmplDepartID();
                oldPosGradeID = addDetails.getOldPosGradeID();
                oldPosRankID = addDetails.getOldPosRankID();
                oldPosSequenceID = addDetails.getOldPosSequenceID();
                oldPosTypeID = addDetails.getOldPosTypeID();
                oldPositionID = addDetails.getOldPositionID();
                type1Id = addDetails.getNewPosSequenceID();
                type2Id = addDetails.getNewPosTypeID();
                type3Id = addDetails.getNewPosRankID();
                type4Id = addDetails.getNewPosGradeID();
                sortOut = addDetails.getSortOut();


                user_layout.setText(addDetails.getEmplName());//姓名
                age_layout.setText(addDetails.getAge());//年龄
                warktime_layout.setText(addDetails.getWorkYears());//工龄
                dept_layout_layout.setText(addDetails.getEmplDepartName());//部门
                position_layout.setText(addDetails.getEmplPositionName());//岗位
                xueli_layout.setText(addDetails.getEducation());//学历
                entr_layout.setText(addDetails.getEntryDate());//入职时间
                school_layout.setText(addDetails.getGraduateSchool());//毕业学校
                current_sequence_layout.setText(addDetails.getOldPosSequenceName());//序列
                current_zhilei_layout.setText(addDetails.getOldPosTypeName());//职类
                current_zhiji_layout.setText(addDetails.getOldPosRankName());//职级
                current_zhideng_layout.setText(addDetails.getOldPosGradeName());//职等
                change_sequence_layout.setText(addDetails.getNewPosSequenceName());//序列
                change_zhilei_layout.setText(addDetails.getNewPosTypeName());//职类
                change_zhiji_layout.setText(addDetails.getNewPosRankName());//职级
                change_zhideng_layout.setText(addDetails.getNewPosGradeName());//职等
                // From the bean, only the two salary codes, the adjusted position allowance and
                // the adjusted overtime base are taken. The request 10 reply fills the other
                // adjusted amounts and does not write these two.
                code_layout.setText(addDetails.getOldSalaryCode());//定薪编码
                tz_code_layout.setText(addDetails.getNewSalaryCode());//定薪编码
                tz_gwjt_layout.setText(addDetails.getNewPositionSalary());//岗位津贴
                tz_jbjcf_layout.setText(addDetails.getNewOvertimePayBase());//加班计费基数
                // Request 3 fills the before-change rows and their total. Request 10 fills the
                // adjusted rows for the new grade IDs. Each reply writes its own set of rows.
                getUserInfo(addDetails.getEmplID());
                getUserTzInfo(addDetails.getNewPosSequenceID(), addDetails.getNewPosTypeID(), addDetails.getNewPosRankID(), addDetails.getNewPosGradeID());
            }
        }

        // Keeps itemType in step with later user choices, after the initial state set above.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the checked id from the group rather than from the i argument. Any other
                // id leaves itemType unchanged.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "0";
                        break;
                    case R.id.radio_button2:
                        itemType = "1";
                        break;
                    case R.id.radio_button3:
                        itemType = "2";
                        break;
                }
            }
        });

        //设置输入框的类型为只能输入数字
        tz_gwgz_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_jxgz_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_gwjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qtjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_wyjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_zyjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_jzjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qnjt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_jwbt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_zsbt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qqj_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_cfbt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_txbt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_gcbt_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        tz_jbjcf_layout.getEditText().setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        //异动后输入框输入计算结果
        tz_gwgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                // Every change, partial input included, triggers a full recompute of the adjusted
                // total.
                tzTprice();
            }
        });
        tz_jxgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_gwjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_qtjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_wyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_jzjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_qnjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_jwbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_zsbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_qqj_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_cfbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_txbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_gcbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                tzTprice();
            }
        });
        tz_jbjcf_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable text) {
                // The overtime base is part of the adjusted total, so its edits recompute the
                // total like the pay items do.
                tzTprice();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent localIntent = new Intent();
        // Click listeners are registered only on the back bar and the submit button. Leaving
        // through the back bar also clears the shared edit flag.
        switch (view.getId()) {
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    /**
     * Validates the adjusted amounts, builds the parameters, then makes one of four calls.
     * isEditData chooses update or add. Whether any attachment needs uploading chooses a plain
     * post (request 1) or a multipart upload.
     */
    private void submitData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Checks run in screen order and stop at the first empty amount. A toast names that field,
        // nothing is sent, and no loading dialog is shown.
        if (tz_gwgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位工资(调整)");
            return;
        }
        if (tz_jxgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入绩效工资(调整)");
            return;
        }
        if (tz_gwjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位津贴(调整)");
            return;
        }
        if (tz_qtjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入其他津贴(调整)");
            return;
        }
        if (tz_wyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入外语津贴(调整)");
            return;
        }
        if (tz_zyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入驻外津贴(调整)");
            return;
        }
        if (tz_jzjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入兼职津贴(调整)");
            return;
        }
        if (tz_qnjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入取暖补贴(调整)");
            return;
        }
        if (tz_jwbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入降温补贴(调整)");
            return;
        }
        if (tz_zsbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入住宿补贴(调整)");
            return;
        }
        if (tz_qqj_layout.getText().equals("")) {
            UIUtils.showToast("请输入全勤奖(调整)");
            return;
        }
        if (tz_cfbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入餐费补贴(调整)");
            return;
        }
        if (tz_txbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入通讯补贴(调整)");
            return;
        }
        if (tz_gcbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入公车补贴(调整)");
            return;
        }
        if (tz_jbjcf_layout.getText().equals("")) {
            UIUtils.showToast("请输入加班费基数(调整)");
            return;
        }

        // Identity and profile values are sent exactly as displayed. Blank values go out as empty
        // strings.
        params.put("emplID", usertId);
        params.put("departID", oldDepartID);//oldDepartID 部门ID
        params.put("age", age_layout.getText());//年龄
        params.put("education", xueli_layout.getText());//学历
        params.put("entryDate", entr_layout.getText());//入职时间
        params.put("graduateSchool", school_layout.getText());//毕业学校
        params.put("sortOut", itemType);
        params.put("workYears", warktime_layout.getText());//工龄

        // type1Id to type4Id stand for sequence, type, rank and grade, so the order of the puts
        // here differs from the numbering.
        params.put("new_PosGradeID", type4Id);
        params.put("new_PosRankID", type3Id);
        params.put("new_PosSequenceID", type1Id);
        params.put("new_PosTypeID", type2Id);

        params.put("posGradeID", oldPosGradeID);
        params.put("posRankID", oldPosRankID);
        params.put("posSequenceID", oldPosSequenceID);
        params.put("posTypeID", oldPosTypeID);
        params.put("positionID", oldPositionID);

        // Blank before-change amounts become "0", and a blank code stays "". For example, a before
        // row that the request 3 reply left empty is sent as "0".
        params.put("old_SalaryCode", code_layout.getText().equals("") ? "" : code_layout.getText());
        params.put("old_BaseSalary", gwgz_layout.getText().equals("") ? "0" : gwgz_layout.getText());
        params.put("old_PerforSalary", jxgz_layout.getText().equals("") ? "0" : jxgz_layout.getText());
        params.put("old_PositionSalary", gwjt_layout.getText().equals("") ? "0" : gwjt_layout.getText());
        params.put("old_OtherSalary", qtjt_layout.getText().equals("") ? "0" : qtjt_layout.getText());
        params.put("old_ForeignLanSalary", wyjt_layout.getText().equals("") ? "0" : wyjt_layout.getText());
        params.put("old_OverseasLanSalary", zyjt_layout.getText().equals("") ? "0" : zyjt_layout.getText());
        params.put("old_PartTimeJobSalary", jzjt_layout.getText().equals("") ? "0" : jzjt_layout.getText());
        params.put("old_WarmSalary", qnjt_layout.getText().equals("") ? "0" : qnjt_layout.getText());
        params.put("old_CoolDownSalary", jwbt_layout.getText().equals("") ? "0" : jwbt_layout.getText());
        params.put("old_StaySalary", zsbt_layout.getText().equals("") ? "0" : zsbt_layout.getText());
        params.put("old_FullAttendSalary", qqj_layout.getText().equals("") ? "0" : qqj_layout.getText());
        params.put("old_FoodSalary", cfbt_layout.getText().equals("") ? "0" : cfbt_layout.getText());
        params.put("old_CommunicateSalary", txbt_layout.getText().equals("") ? "0" : txbt_layout.getText());
        params.put("old_BusSalary", gcbt_layout.getText().equals("") ? "0" : gcbt_layout.getText());
        params.put("old_OvertimePayBase", jbjuf_layout.getText().equals("") ? "0" : jbjuf_layout.getText());
        params.put("old_SalaryTotal", ys_tprice_layout.getText().equals("") ? "0" : ys_tprice_layout.getText());

        // After the checks above, every adjusted amount is non-empty. Among these lines, the "0"
        // fallback can therefore take effect only for new_SalaryTotal.
        params.put("new_SalaryCode", tz_code_layout.getText().equals("") ? "" : tz_code_layout.getText());
        params.put("new_BaseSalary", tz_gwgz_layout.getText().equals("") ? "0" : tz_gwgz_layout.getText());
        params.put("new_PerforSalary", tz_jxgz_layout.getText().equals("") ? "0" : tz_jxgz_layout.getText());
        params.put("new_PositionSalary", tz_gwjt_layout.getText().equals("") ? "0" : tz_gwjt_layout.getText());
        params.put("new_OtherSalary", tz_qtjt_layout.getText().equals("") ? "0" : tz_qtjt_layout.getText());
        params.put("new_ForeignLanSalary", tz_wyjt_layout.getText().equals("") ? "0" : tz_wyjt_layout.getText());
        params.put("new_OverseasLanSalary", tz_zyjt_layout.getText().equals("") ? "0" : tz_zyjt_layout.getText());
        params.put("new_PartTimeJobSalary", tz_jzjt_layout.getText().equals("") ? "0" : tz_jzjt_layout.getText());
        params.put("new_WarmSalary", tz_qnjt_layout.getText().equals("") ? "0" : tz_qnjt_layout.getText());
        params.put("new_CoolDownSalary", tz_jwbt_layout.getText().equals("") ? "0" : tz_jwbt_layout.getText());
        params.put("new_StaySalary", tz_zsbt_layout.getText().equals("") ? "0" : tz_zsbt_layout.getText());
        params.put("new_FullAttendSalary", tz_qqj_layout.getText().equals("") ? "0" : tz_qqj_layout.getText());
        params.put("new_FoodSalary", tz_cfbt_layout.getText().equals("") ? "0" : tz_cfbt_layout.getText());
        params.put("new_CommunicateSalary", tz_txbt_layout.getText().equals("") ? "0" : tz_txbt_layout.getText());
        params.put("new_BusSalary", tz_gcbt_layout.getText().equals("") ? "0" : tz_gcbt_layout.getText());
        params.put("new_OvertimePayBase", tz_jbjcf_layout.getText().equals("") ? "0" : tz_jbjcf_layout.getText());
        params.put("new_SalaryTotal", tz_tprice_layout.getText().equals("") ? "0" : tz_tprice_layout.getText());

        // Images are collected first, then other files. Entries with a non-empty id are skipped
        // and not included in the upload.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }
        // Edit mode sends the record's id to the update endpoint. Add mode sends an empty id to
        // the add endpoint.
        if (BaseApplication.isEditData) {
            params.put("id", detailBean.getId());//ID
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateSalaryAdjust, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateSalaryAdjust, params, mAlbumFiles);
            }
        } else {
            params.put("id", "");//ID
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addSalaryAdjust, params, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addSalaryAdjust, params, mAlbumFiles);
            }
        }
        // Shown after the call is issued. onResponse and onError dismiss it, or the activity
        // finishes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            // Submission replies; the plain post uses id 1, and both ids share this handling. On
            // success the shared edit flag is cleared and RESULT_OK is returned to the caller.
            case 0:
            case 1:
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    BaseApplication.isEditData = false;
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                // Position list reply. An empty list only shows a toast; otherwise a picker opens
                // on change_position_layout.
                if (response.getCode() == 200) {
                    List<FixedPosOrFinalizeBean> context = parseList(response.getData());
                    if (context != null && context.size() > 0) {
                        setOptionPosition(context, change_position_layout.getTextView());//岗位
                    } else {
                        UIUtils.showToast("请管理员配置该部门岗位");
                    }
                } else {
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }
                break;
            case 3:
                if (response.getCode() == 200) {
                    // Before-change amounts for the selected employee. The before-change total is
                    // then recomputed by ysTprice rather than read from the reply.
                    EmplSalaryInfo userBean = response.getJsonToEntityClass(EmplSalaryInfo.class, response);
                    gwgz_layout.setText(userBean.getPositionAllowanceWages());//岗位工资
                    jxgz_layout.setText(userBean.getMeritpayWages());//绩效工资
                    gwjt_layout.setText(userBean.getPositionSalary());//岗位津贴
                    qtjt_layout.setText(userBean.getOtherWages());//其他津贴
                    wyjt_layout.setText(userBean.getForeignLanSalary());//外语津贴
                    zyjt_layout.setText(userBean.getOverseasLanSalary());//驻外津贴
                    jzjt_layout.setText(userBean.getPartTimeJobSalary());//兼职津贴
                    qnjt_layout.setText(userBean.getWarmSalary());//取暖补贴
                    jwbt_layout.setText(userBean.getCoolDownSalary());//降温补贴
                    zsbt_layout.setText(userBean.getStaySalary());//住宿补贴
                    qqj_layout.setText(userBean.getFullAttendSalary());//全勤奖
                    cfbt_layout.setText(userBean.getFoodSalary());//餐费补贴
                    txbt_layout.setText(userBean.getCommunicateSalary());//通讯补贴
                    gcbt_layout.setText(userBean.getBusSalary());//公车补贴
                    jbjuf_layout.setText(userBean.getOvertimePayBase());//加班计费基数
                    ysTprice();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 4:
                // Reply to the approver submission from showProcessDialog. On success, isDialog
                // becomes false before the activity finishes.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6:
                if (response.getCode() == 200) {
                    // Replies 6, 7 and 9 load the sequence, type and rank options and open
                    // setOption at levels 1, 2 and 3. No case here opens level 4.
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);//序列
                    } else {
                        UIUtils.showToast("请管理员配置序列");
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
            case 7:
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);//职类
                    } else {
                        UIUtils.showToast("请管理员配置职类");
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
            case 9:
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);//职级
                    } else {
                        UIUtils.showToast("请管理员配置职级");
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
            case 10:
                if (response.getCode() == 200) {
                    // Salary standard for the new grade. It fills the adjusted amounts except the
                    // position allowance and overtime base, then recomputes the adjusted total.
                    EmplSalaryInfo userBean = response.getJsonToEntityClass(EmplSalaryInfo.class, response);
                    tz_gwgz_layout.setText(userBean.getPositionAllowanceWages());//岗位工资
                    tz_jxgz_layout.setText(userBean.getMeritpayWages());//绩效工资
                    tz_qtjt_layout.setText(userBean.getOtherWages());//其他津贴
                    tz_wyjt_layout.setText(userBean.getForeignLanSalary());//外语津贴
                    tz_zyjt_layout.setText(userBean.getOverseasLanSalary());//驻外津贴
                    tz_jzjt_layout.setText(userBean.getPartTimeJobSalary());//兼职津贴
                    tz_qnjt_layout.setText(userBean.getWarmSalary());//取暖补贴
                    tz_jwbt_layout.setText(userBean.getCoolDownSalary());//降温补贴
                    tz_zsbt_layout.setText(userBean.getStaySalary());//住宿补贴
                    tz_qqj_layout.setText(userBean.getFullAttendSalary());//全勤奖
                    tz_cfbt_layout.setText(userBean.getMealsSalary());//餐费补贴
                    tz_txbt_layout.setText(userBean.getCommunicateSalary());//通讯补贴
                    tz_gcbt_layout.setText(userBean.getBusSalary());//公车补贴
                    tzTprice();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    /**
     * Sums the fifteen adjusted amounts, treating empty fields as 0, and writes the result using
     * Double's default formatting. Example: basic 5000, performance 1200 and overtime base 300,
     * with the rest empty, give "6500.0". The amounts are added as binary doubles, so 0.1 plus 0.2
     * shows as "0.30000000000000004". A field that fails to parse, such as ".", ends the method
     * before the total is written.
     */
    private void tzTprice() {
        //异动后
        String gwgz = tz_gwgz_layout.getText();
        String jxgz = tz_jxgz_layout.getText();
        String gwjt = tz_gwjt_layout.getText();
        String qtjt = tz_qtjt_layout.getText();
        String wyjt = tz_wyjt_layout.getText();
        String zyjt = tz_zyjt_layout.getText();
        String jzjt = tz_jzjt_layout.getText();
        String qnjt = tz_qnjt_layout.getText();
        String jwbt = tz_jwbt_layout.getText();
        String zsbt = tz_zsbt_layout.getText();
        String qqj = tz_qqj_layout.getText();
        String cfbt = tz_cfbt_layout.getText();
        String txbt = tz_txbt_layout.getText();
        String gcbt = tz_gcbt_layout.getText();
        String jbjcf = tz_jbjcf_layout.getText();

        try {
        Double t1 = 0.0;
        Double t_gwgz = 0.0;
        Double t_jxgz = 0.0;
        Double t_gwjt = 0.0;
        Double t_qtjt = 0.0;
        Double t_wyjt = 0.0;
        Double t_zyjt = 0.0;
        Double t_jzjt = 0.0;
        Double t_qnjt = 0.0;
        Double t_jwbt = 0.0;
        Double t_zsbt = 0.0;
        Double t_qqj = 0.0;
        Double t_cfbt = 0.0;
        Double t_txbt = 0.0;
        Double t_gcbt = 0.0;
        Double t_jbjcf = 0.0;
        if (!gwgz.equals("")) {
            t_gwgz = Double.valueOf(gwgz);
        }
        if (!jxgz.equals("")) {
            t_jxgz = Double.valueOf(jxgz);
        }
        if (!gwjt.equals("")) {
            t_gwjt = Double.valueOf(gwjt);
        }
        if (!qtjt.equals("")) {
            t_qtjt = Double.valueOf(qtjt);
        }
        if (!wyjt.equals("")) {
            t_wyjt = Double.valueOf(wyjt);
        }
        if (!zyjt.equals("")) {
            t_zyjt = Double.valueOf(zyjt);
        }
        if (!jzjt.equals("")) {
            t_jzjt = Double.valueOf(jzjt);
        }
        if (!qnjt.equals("")) {
            t_qnjt = Double.valueOf(qnjt);
        }
        if (!jwbt.equals("")) {
            t_jwbt = Double.valueOf(jwbt);
        }
        if (!zsbt.equals("")) {
            t_zsbt = Double.valueOf(zsbt);
        }
        if (!qqj.equals("")) {
            t_qqj = Double.valueOf(qqj);
        }
        if (!cfbt.equals("")) {
            t_cfbt = Double.valueOf(cfbt);
        }
        if (!txbt.equals("")) {
            t_txbt = Double.valueOf(txbt);
        }
        if (!gcbt.equals("")) {
            t_gcbt = Double.valueOf(gcbt);
        }
        if (!jbjcf.equals("")) {
            t_jbjcf = Double.valueOf(jbjcf);
        }
        // The overtime base is added into the total along with the pay and allowance items.
        t1 = t_gwgz + t_jxgz + t_gwjt + t_qtjt + t_wyjt + t_zyjt + t_jzjt + t_qnjt + t_jwbt + t_zsbt + t_qqj + t_cfbt + t_txbt + t_gcbt + t_jbjcf;
        tz_tprice_layout.setText(String.valueOf(t1));
        } catch (NumberFormatException e) {
            // 输入未完成（如仅有小数点）时保留上次合计
        }
    }

    /**
     * The same fifteen-item sum over the before-change rows, written to ys_tprice_layout. Unlike
     * tzTprice, it does not catch NumberFormatException; its inputs come from the request 3 reply.
     */
    private void ysTprice() {
        //异动前
        String gwgz = gwgz_layout.getText();
        String jxgz = jxgz_layout.getText();
        String gwjt = gwjt_layout.getText();
        String qtjt = qtjt_layout.getText();
        String wyjt = wyjt_layout.getText();
        String zyjt = zyjt_layout.getText();
        String jzjt = jzjt_layout.getText();
        String qnjt = qnjt_layout.getText();
        String jwbt = jwbt_layout.getText();
        String zsbt = zsbt_layout.getText();
        String qqj = qqj_layout.getText();
        String cfbt = cfbt_layout.getText();
        String txbt = txbt_layout.getText();
        String gcbt = gcbt_layout.getText();
        String jbjfj = jbjuf_layout.getText();

        Double t2 = 0.0;
        Double t_gwgz = 0.0;
        Double t_jxgz = 0.0;
        Double t_gwjt = 0.0;
        Double t_qtjt = 0.0;
        Double t_wyjt = 0.0;
        Double t_zyjt = 0.0;
        Double t_jzjt = 0.0;
        Double t_qnjt = 0.0;
        Double t_jwbt = 0.0;
        Double t_zsbt = 0.0;
        Double t_qqj = 0.0;
        Double t_cfbt = 0.0;
        Double t_txbt = 0.0;
        Double t_gcbt = 0.0;
        Double t_jbjcf = 0.0;
        if (!gwgz.equals("")) {
            t_gwgz = Double.valueOf(gwgz);
        }
        if (!jxgz.equals("")) {
            t_jxgz = Double.valueOf(jxgz);
        }
        if (!gwjt.equals("")) {
            t_gwjt = Double.valueOf(gwjt);
        }
        if (!qtjt.equals("")) {
            t_qtjt = Double.valueOf(qtjt);
        }
        if (!wyjt.equals("")) {
            t_wyjt = Double.valueOf(wyjt);
        }
        if (!zyjt.equals("")) {
            t_zyjt = Double.valueOf(zyjt);
        }
        if (!jzjt.equals("")) {
            t_jzjt = Double.valueOf(jzjt);
        }
        if (!qnjt.equals("")) {
            t_qnjt = Double.valueOf(qnjt);
        }
        if (!jwbt.equals("")) {
            t_jwbt = Double.valueOf(jwbt);
        }
        if (!zsbt.equals("")) {
            t_zsbt = Double.valueOf(zsbt);
        }
        if (!qqj.equals("")) {
            t_qqj = Double.valueOf(qqj);
        }
        if (!cfbt.equals("")) {
            t_cfbt = Double.valueOf(cfbt);
        }
        if (!txbt.equals("")) {
            t_txbt = Double.valueOf(txbt);
        }
        if (!gcbt.equals("")) {
            t_gcbt = Double.valueOf(gcbt);
        }
        if (!jbjfj.equals("")) {
            t_jbjcf = Double.valueOf(jbjfj);
        }
        t2 = t_gwgz + t_jxgz + t_gwjt + t_qtjt + t_wyjt + t_zyjt + t_jzjt + t_qnjt + t_jwbt + t_zsbt + t_qqj + t_cfbt + t_txbt + t_gcbt + t_jbjcf;
        ys_tprice_layout.setText(String.valueOf(t2));
    }

    /**
     * 岗位选择
     *
     * @param options1
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> data
            , final TextView options1) {
        // Maps each entry to a key (its value) and a label (its text) and shows the labels in a
        // picker. On confirm, the chosen key goes into newpositionId and the label into the given
        // view.
        KeyboardUtils.hideKeyboard(PostSalaryUpdateAddEdit.this);
        final List<DiaLogBean> talnetTr = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean poli = new DiaLogBean();
            poli.setKey(data.get(i).getValue());
            poli.setValue(data.get(i).getText());
            talnetTr.add(poli);
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options11, option2, options3, v) -> {
            newpositionId = talnetTr.get(options11).getKey();
            // The key is also stored as the view's hint. Android shows a hint only while the text
            // is empty, so the label set next hides it.
            options1.setHint(talnetTr.get(options11).getKey());
            options1.setText(talnetTr.get(options11).getValue());
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> ability = new ArrayList<>();
        for (int i = 0; i < talnetTr.size(); i++) {
            // Picker row indexes match talnetTr indexes, and the confirm callback relies on this
            // to look up the chosen item.
            ability.add((String) talnetTr.get(i).getValue());
        }
        pvOptions.setPicker(ability);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    protected List<FixedPosOrFinalizeBean> parseList(String response) {
        FixedPosOrFinalizeListBean list = GsonTools.changeGsonToBean(response, FixedPosOrFinalizeListBean.class);
        // Returns the list inside the parsed reply data.
        return list.getList();
    }

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String response) {
        // Returns the option list inside the parsed reply data, used for the sequence, type and
        // rank pickers.
        PoliticalTypeListBean dataList = GsonTools.changeGsonToBean(response, PoliticalTypeListBean.class);
        return dataList.getList();
    }

    /**
     * 通用选择：序列，职类，职级，职等
     *
     * @param options1
     */
    public void setOption(List<PoliticalTypeListBean.ListData> data
            , final TextView options1, final int type) {
        // Uses the same key and label mapping as the position picker, plus the sort number. type
        // selects the level being edited: 1 sequence, 2 type, 3 rank, 4 grade.
        KeyboardUtils.hideKeyboard(PostSalaryUpdateAddEdit.this);
        final List<DiaLogBean> talnetTr = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            DiaLogBean poli = new DiaLogBean();
            poli.setKey(data.get(i).getValue());
            poli.setValue(data.get(i).getText());
            poli.setCount(data.get(i).getSortNo());
            talnetTr.add(poli);
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options11, option2, options3, v) -> {
            //序列
            if (type == 1) {
                // Choosing a different sequence invalidates everything below it: the type, rank
                // and grade IDs are cleared and their rows reset to the prompt. Example: the row
                // shows A and the user picks B, so type2Id, type3Id and type4Id become empty.
                // Picking the same label keeps them.
                if (!options1.getText().toString().equals(talnetTr.get(options11).getValue())) {
                    type2Id = "";
                    type3Id = "";
                    type4Id = "";
                    change_zhilei_layout.setText("");
                    change_zhilei_layout.setHint("请选择");

                    change_zhiji_layout.setText("");
                    change_zhiji_layout.setHint("请选择");

                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type1Id = talnetTr.get(options11).getKey();
                options1.setHint(talnetTr.get(options11).getKey());
                options1.setText(talnetTr.get(options11).getValue());
                //职类
            } else if (type == 2) {
                // A different type clears the rank and grade, but not the sequence.
                if (!options1.getText().toString().equals(talnetTr.get(options11).getValue())) {
                    type3Id = "";
                    type4Id = "";
                    change_zhiji_layout.setText("");
                    change_zhiji_layout.setHint("请选择");

                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type2Id = talnetTr.get(options11).getKey();
                options1.setHint(talnetTr.get(options11).getKey());
                options1.setText(talnetTr.get(options11).getValue());
                //职级
            } else if (type == 3) {
                // A different rank clears only the grade.
                if (!options1.getText().toString().equals(talnetTr.get(options11).getValue())) {
                    type4Id = "";
                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type3Id = talnetTr.get(options11).getKey();
                options1.setHint(talnetTr.get(options11).getKey());
                options1.setText(talnetTr.get(options11).getValue());
                //职等
            } else if (type == 4) {
                // Grade is the last level, so nothing below it is cleared.
                type4Id = talnetTr.get(options11).getKey();
                options1.setHint(talnetTr.get(options11).getKey());
                options1.setText(talnetTr.get(options11).getValue());
            }
        }).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> ability = new ArrayList<>();
        for (int i = 0; i < talnetTr.size(); i++) {
            ability.add((String) talnetTr.get(i).getValue());
        }
        pvOptions.setPicker(ability);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    private void showProcessDialog() {
        // Builds and shows the approver dialog, then fills its list from node_list. The confirm
        // handler reads the adapter field only when clicked, so it sees the adapter assigned at
        // the end of this method.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            // A node with no chosen user is sent with an empty appUserId rather
                            // than dropped, so the array keeps one entry per node.
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            jsonArray.put(i, jsonObject);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonArray);
                            // The body is a JSON string rather than a parameter map. It carries a
                            // freshly read token and the node array.
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }).setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                }).build().shown();
        // Opening the dialog turns normal back-key handling back on.
        isDialog = true;
        rvRecyclerView = (RecyclerView) approvePeopleDialog.getRecyclerView();
        // Each call creates a new adapter over the current node_list, and ShareUserEvb picks go to
        // whichever adapter is current.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Request code matched by the file-picker branch in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_FILE = 0x400;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked files are added to the attachment editor. Picked images are passed to its
        // setImageAdapter; that branch checks data for null first.
        super.onActivityResult(requestCode, resultCode, data);
        // 选择文件 返回
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == RESULT_OK) {
            ArrayList files = data
                    .getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(files);
        }
        // 选择照片 返回
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList result = (ArrayList) data.getSerializableExtra(
                        "extra_result_items");
                file_edit_layout.setImageAdapter(result);

            }
        }
    }

    protected List<workfolwID> parseList1(String response) {
        // Parses the workflow node list out of a 219 reply.
        workfolw list = GsonTools.changeGsonToBean(response, workfolw.class);
        return list.getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // A failed call only logs and closes the loading dialog. The form keeps its values, so the
        // user can submit again.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration from initView and clears the shared edit flag, however
        // the screen was left.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }


    protected String getParameter() {
        // getDetailData passes this as its parameter argument; it returns null.
        return null;
    }

    public void deleteData() {

    }


    //获取岗位类型数据
    private void getDetailData(int id) {
        // The id passed in decides which onResponse case handles the reply.
        netHelper.getOrPostRequest(id, HttpManager.getSelectPositionTypeData(token, "1"),
                getParameter(), null);
    }

    @Subscribe
    public void getEventBus(DeptEvb event) {
        int sdkInt = Build.VERSION.SDK_INT;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb event) {
        // An event numbered "00" selects the employee being adjusted. That sets the target id and
        // reloads the "before" salary through request 3. Other named picks fill the approver
        // dialog's node rows.
        if (event.getUserName() != null) {
            // Reached only for events that carry a user name.
            if (event.getNumber().equals("00")) {    //异动人
                user_layout.setText(event.getUserName());           //姓名
                usertId = event.getUserId();
                getUserInfo(event.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(event.getNumber(), event.getUserId(), event.getUserName());
            }
        }
    }

    //获取员工薪资信息
    private void getUserInfo(String emplID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("emplID", emplID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The reply arrives as request 3 and fills the before-change rows and their total.
        netHelper.getRequest(3, HttpManager.getSalaryDetailByEmplID, params, null);
    }

    //异动后
    private void getUserTzInfo(String posSequenceID, String posTypeID, String posRankID, String posGradeID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("posSequenceID", posSequenceID);
        params.put("posTypeID", posTypeID);
        params.put("posRankID", posRankID);
        params.put("posGradeID", posGradeID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());
        // The reply arrives as request 10 and fills the adjusted rows for the given grade IDs.
        netHelper.getRequest(10, HttpManager.getSalaryWelfareStandardSetDetail, params, null);
    }

}
