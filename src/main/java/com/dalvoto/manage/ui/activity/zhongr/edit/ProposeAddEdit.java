/*
 * Lets a user create or edit a salary proposal for a candidate. The form has probation (syq_) and
 * after-confirmation (tz_) pay items, which are summed into running totals as they change.
 * initView binds the views and sets numeric inputs and change listeners. It then prefills the form
 * either from a saved ProposeDetailBean, when the shared BaseApplication.isEditData flag is set,
 * or from an InterView passed in the intent; in the add case it also requests standard pay values.
 * submitData validates the fields in a fixed order and posts them, with any new attachments, to
 * the update or add endpoint chosen by the same flag. onResponse dispatches on request ids, and a
 * 219 reply opens an approver dialog whose picks arrive through EventBus and are posted
 * separately.
 */
package com.dalvoto.manage.ui.activity.zhongr.edit;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.OA.zhongr.ProposeDetailBean;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.Recruitment.InterviewMangeRecordList;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.EmplSalaryInfo;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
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

public class ProposeAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {

    /**
     * ButterKnife.bind(this) in initView fills these fields through ProposeAddEdit$$ViewBinder,
     * and its unbind sets them back to null. They are null until initView has run.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    TextViewItemGroup gw_layout;
    TextViewItemGroup dept_layout;
    TextViewItemGroup data_layout;
    TextViewItemGroup name_layout;
    ItemGroup age_layout;
    ItemGroup xueli_layout;
    ItemGroup nian_layout;
    TextViewItemGroup number_layout;
    TextViewItemGroup xulie_layout;
    TextViewItemGroup zhilei_layout;
    TextViewItemGroup zhiji_layout;
    TextViewItemGroup zhideng_layout;
    ItemGroup xueyuan_layout;
    EditTextItemGroup other_layout;
    /**
     * The five money_ inputs feed the sum shown in money_six_layout through syqMoneyT. The five
     * bmoney_ inputs below feed bmoney_six_layout through zzhMoneyT.
     */
    ItemGroup money_one_layout;
    ItemGroup money_tow_layout;
    ItemGroup money_three_layout;
    ItemGroup money_fore_layout;
    ItemGroup money_five_layout;
    TextViewItemGroup money_six_layout;
    ItemGroup bmoney_one_layout;
    ItemGroup bmoney_tow_layout;
    ItemGroup bmoney_three_layout;
    ItemGroup bmoney_fore_layout;
    ItemGroup bmoney_five_layout;
    TextViewItemGroup bmoney_six_layout;

    RadioGroup radio_item;
    RadioButton radio_button1;
    RadioButton radio_button2;
    RadioButton radio_button3;


    /**
     * The syq_ fields hold the probation pay items and the tz_ fields hold the after-confirmation
     * items. Each group has fourteen ItemGroup inputs, and all fourteen are summed into
     * syq_tprice_layout or tz_tprice_layout respectively.
     */
    ItemGroup syq_gwgz_layout;
    ItemGroup syq_jxgz_layout;
    ItemGroup syq_gwjt_layout;
    ItemGroup syq_qtjt_layout;
    ItemGroup syq_wyjt_layout;
    ItemGroup syq_zyjt_layout;
    ItemGroup syq_qnjt_layout;
    ItemGroup syq_jwbt_layout;
    ItemGroup syq_zsbt_layout;
    ItemGroup syq_qqj_layout;
    ItemGroup syq_cfbt_layout;
    ItemGroup syq_gcbt_layout;
    ItemGroup syq_txbt_layout;
    ItemGroup syq_jbfjs_layout;
    TextViewItemGroup syq_tprice_layout;
    ItemGroup tz_gwgz_layout;
    ItemGroup tz_jxgz_layout;
    ItemGroup tz_gwjt_layout;
    ItemGroup tz_qtjt_layout;
    ItemGroup tz_wyjt_layout;
    ItemGroup tz_zyjt_layout;
    ItemGroup tz_qnjt_layout;
    ItemGroup tz_jwbt_layout;
    ItemGroup tz_zsbt_layout;
    ItemGroup tz_qqj_layout;
    ItemGroup tz_cfbt_layout;
    ItemGroup tz_gcbt_layout;
    ItemGroup tz_txbt_layout;
    ItemGroup tz_jbfjs_layout;
    TextViewItemGroup tz_tprice_layout;

    TextViewItemGroup interview_layout;

    Button submit_btn;

    FileEditView file_edit_layout;


    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;

    private String ID = "";
    private String childList = "";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * Starts true and is set true again each time the approver dialog opens. It turns false only
     * after the approver assignment, request 4, succeeds. onKeyDown reads it for BACK.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Set only in edit mode, and only when the intent carries "editData". submitData takes id,
     * departID and offerRecordID from it in edit mode.
     */
    private ProposeDetailBean detailBean = null;
    /**
     * These values are read from SPUtils once, when the activity object is built. submitData and
     * the GET helpers use this snapshot. The approver post in showProcessDialog reads the token
     * from SPUtils again instead.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");

    private String departName = SPUtils.getString("departName", "");
    private String departId = "";


    //图片相关
    private BaseQuickAdapter mAdapter;

    private Double totalPrice = 0.00;

    //表单相关
    private Employee employee = null;

    /**
     * Set only in add mode, from the "interView" extra. It supplies the prefill values and, at
     * submit, departID and offerRecordID.
     */
    private InterView interView = null;

    /**
     * The category code sent as sortOut: "0", "1" or "2" for radio_button1 to radio_button3. It
     * starts at "0", so a form with no button checked submits "0".
     */
    private String itemType = "0";


    /**
     * Approval nodes parsed from a 219 reply. showProcessDialog hands them to a new adapter, whose
     * rows the user then fills in.
     */
    private List<workfolwID> node_list;
    private RecyclerView rvRecyclerView;

    /**
     * Replaced every time showProcessDialog runs, and null before the first call. getEventBus
     * checks for that null before forwarding a pick.
     */
    private MyRecyclerViewAdapter adapter;
    private Dialog mLoadingDialog;
    private ImagesAdapter imagesAdapter;
    private ArrayList<TImage> images;
    /**
     * Copied from detailBean or interView in initView. It is passed on as an extra when
     * interview_layout is tapped.
     */
    private String candidateID = "";

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;


    @Override
    protected void initView() {
        // Must run before anything below touches a view field, because binding is what assigns
        // them. A required view missing from the layout throws here.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the approver dialog's picks arrive as events.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // These three views come from the base class's viewHelper, not from the binder, so they
        // are not cleared by unbind.
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);


        // Requests a numeric keyboard with a decimal point for every pay input. The sum methods
        // still pass whatever text is present to Double.valueOf.
        money_one_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        money_tow_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        money_three_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        money_fore_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        money_five_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        bmoney_one_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        bmoney_tow_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        bmoney_three_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        bmoney_fore_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        bmoney_five_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        //试用期
        syq_gwgz_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_jxgz_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_gwjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_qtjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_wyjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_zyjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        syq_qnjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_jwbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_zsbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_qqj_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_cfbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_txbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        syq_gcbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        syq_jbfjs_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        //转正后
        tz_gwgz_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_jxgz_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_gwjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_qtjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_wyjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_zyjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        tz_qnjt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_jwbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_zsbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_qqj_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_cfbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_txbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        tz_gcbt_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        tz_jbfjs_layout.getEditText().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);


        // Each of the five money_ inputs recomputes money_six_layout on every text change, so that
        // total follows typing without a separate action.
        money_one_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                syqMoneyT();
            }
        });

        money_tow_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                syqMoneyT();
            }
        });

        money_three_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                syqMoneyT();
            }
        });

        money_fore_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                syqMoneyT();
            }
        });

        money_five_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                syqMoneyT();
            }
        });


        // The five bmoney_ inputs do the same for bmoney_six_layout through zzhMoneyT.
        bmoney_one_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
             zzhMoneyT();
            }
        });

        bmoney_tow_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                zzhMoneyT();
            }
        });

        bmoney_three_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                zzhMoneyT();
            }
        });

        bmoney_fore_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                zzhMoneyT();
            }
        });

        bmoney_five_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {
                zzhMoneyT();
            }
        });


        // Reads the group's checked ID instead of selId. An ID that matches none of the three
        // cases, such as -1 after the check is cleared, leaves itemType unchanged.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selId) {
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


        // Routes taps on interview_layout to onItemClick, which opens the interview record list
        // for candidateID.
        interview_layout.setItemOnClickListener(this);

        // The header shows the current date and the user and department names read from SPUtils
        // when the activity was built.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // The shared flag chooses edit or add mode here. submitData reads it again to choose the
        // update or add endpoint and the source of id, departID and offerRecordID, so both steps
        // rely on its value not changing while the form is open.
        if (BaseApplication.isEditData) {
            title_tv.setText("薪资提议申请(一线)编辑");
            // In edit mode without the "editData" extra, the form stays empty and detailBean stays
            // null.
            if (getIntent().hasExtra("editData")) {
                detailBean = (ProposeDetailBean) getIntent().getSerializableExtra("editData");
                data_layout.setText(detailBean.getEntryDate());
                // Maps the saved category label onto itemType and checks the matching radio
                // button. A label that matches none of the three leaves itemType at "0" with no
                // button checked by this code.
                if (detailBean.getSortOut().equals("员工")) {
                    itemType = "0";
                    radio_button1.setChecked(true);
                } else if (detailBean.getSortOut().equals("经理")) {
                    itemType = "1";
                    radio_button2.setChecked(true);
                } else if (detailBean.getSortOut().equals("专家")) {
                    itemType = "2";
                    radio_button3.setChecked(true);
                }

                candidateID = detailBean.getCandidateID();

                name_layout.setText(detailBean.getEmplName());
                gw_layout.setText(detailBean.getPositionName());
                dept_layout.setText(detailBean.getAppDepartName());
                age_layout.setText(detailBean.getAge());
                nian_layout.setText(detailBean.getWorkYears());
                xueli_layout.setText(detailBean.getEducation());
                number_layout.setText(detailBean.getProbationPeriod());
                xulie_layout.setText(detailBean.getPosSequenceName());
                zhilei_layout.setText(detailBean.getPosTypeName());
                zhiji_layout.setText(detailBean.getPosRankName());
                zhideng_layout.setText(detailBean.getPosGradeName());
                xueyuan_layout.setText(detailBean.getGraduateSchool());
                // The pay items are written before their change listeners are attached further
                // down, so these writes cannot call syqTprice or tzTprice. The totals shown in
                // edit mode are the saved syq_SalaryTotal and zzh_SalaryTotal until a pay item is
                // edited.
                syq_gwgz_layout.setText(detailBean.getSyq_BaseSalary());
                syq_jxgz_layout.setText(detailBean.getSyq_PerforSalary());
                syq_gwjt_layout.setText(detailBean.getOld_PositionSalary());
                syq_qtjt_layout.setText(detailBean.getSyq_OtherSalary());
                syq_wyjt_layout.setText(detailBean.getOld_ForeignLanSalary());
                syq_zyjt_layout.setText(detailBean.getOld_OverseasLanSalary());
                syq_qnjt_layout.setText(detailBean.getOld_WarmSalary());
                syq_jwbt_layout.setText(detailBean.getOld_CoolDownSalary());
                syq_zsbt_layout.setText(detailBean.getOld_StaySalary());
                syq_qqj_layout.setText(detailBean.getOld_FullAttendSalary());

                syq_cfbt_layout.setText(detailBean.getOld_FoodSalary());
                syq_jbfjs_layout.setText(detailBean.getOld_OvertimePayBase());

                syq_tprice_layout.setText(detailBean.getSyq_SalaryTotal());


                tz_gwgz_layout.setText(detailBean.getZzh_BaseSalary());
                tz_jxgz_layout.setText(detailBean.getZzh_PerforSalary());
                tz_gwjt_layout.setText(detailBean.getNew_PositionSalary());
                tz_qtjt_layout.setText(detailBean.getZzh_OtherSalary());
                tz_wyjt_layout.setText(detailBean.getNew_ForeignLanSalary());
                tz_zyjt_layout.setText(detailBean.getNew_OverseasLanSalary());
                tz_qnjt_layout.setText(detailBean.getNew_WarmSalary());
                tz_jwbt_layout.setText(detailBean.getNew_CoolDownSalary());
                tz_zsbt_layout.setText(detailBean.getNew_StaySalary());
                tz_qqj_layout.setText(detailBean.getNew_FullAttendSalary());

                tz_cfbt_layout.setText(detailBean.getNew_FoodSalary());
                tz_jbfjs_layout.setText(detailBean.getNew_OvertimePayBase());

                tz_tprice_layout.setText(detailBean.getZzh_SalaryTotal());


                // Loads the saved attachments into the file view only when the record's attach ID
                // is non-empty.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }

            }
        } else {
            title_tv.setText("薪资提议申请(一线)新增");
            // Add mode requires the "interView" extra. The candidate details, the position
            // allowance and the overtime base all come from it.
            interView = (InterView) intent.getSerializableExtra("interView");
            candidateID = interView.getCandidateID();
            gw_layout.setText(interView.getPositionName());
            dept_layout.setText(interView.getDepartName());
            data_layout.setText(interView.getEntryDate());
            name_layout.setText(interView.getFullName());
            age_layout.setText(interView.getAge());
            xueli_layout.setText(interView.getEducation());
            nian_layout.setText(interView.getWorkYears());
            number_layout.setText(interView.getProbationPeriod());
            xulie_layout.setText(interView.getPosSequenceName());
            zhilei_layout.setText(interView.getPosTypeName());
            zhiji_layout.setText(interView.getPosRankName());
            zhideng_layout.setText(interView.getPosGradeName());

            // The position allowance and the overtime base are copied into both periods. The
            // request 10 reply later overwrites most pay items, but not these two, so they keep
            // the interview values.
            syq_gwjt_layout.setText(interView.getPositionSalary());
            tz_gwjt_layout.setText(interView.getPositionSalary());

            syq_jbfjs_layout.setText(interView.getOvertimePayBase());
            tz_jbfjs_layout.setText(interView.getOvertimePayBase());

            xueyuan_layout.setText(interView.getGraduateSchool());
            // The totals are computed directly here because the total listeners are attached only
            // after this branch. Without these calls, the prefilled values would not reach the
            // totals.
            syqTprice();
            tzTprice();

            // Asks for the pay standard of the candidate's sequence, type, rank and grade as
            // request 10. onResponse fills both pay groups from the reply and recomputes both
            // totals.
            getUserTzInfo(interView.getPosSequenceID(), interView.getPosTypeID(), interView.getPosRankID(), interView.getPosGradeID());
        }

        // From here on, each probation pay item recomputes the probation total when its text
        // changes. Because this wiring comes after the prefill, only later changes reach syqTprice
        // through these listeners.
        syq_gwgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_jxgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_gwjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_qtjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_wyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_qnjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_jwbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_zsbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_qqj_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_cfbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        syq_txbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });


        syq_gcbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });
        syq_jbfjs_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                syqTprice();
            }
        });

        // The same wiring for the after-confirmation items, each calling tzTprice.
        tz_gwgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_jxgz_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_gwjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_qtjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_wyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_zyjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_qnjt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_jwbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_zsbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_qqj_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_cfbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

        tz_txbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });


        tz_gcbt_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });
        tz_jbfjs_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable s) {

                tzTprice();
            }
        });

    }

    /**
     * Sums all fourteen probation items, including the overtime base, into syq_tprice_layout. An
     * empty field counts as 0. Any other text goes to Double.valueOf, which throws
     * NumberFormatException on text such as a lone ".", so the total is not updated. Example: gwgz
     * "3000", jxgz "500.5" and the rest empty gives 3500.5, shown as "3500.5". gwgz "3000" alone
     * shows "3000.0", because Double.toString always keeps a decimal place.
     */
    private void syqTprice() {

        String gw_gz = syq_gwgz_layout.getText();
        String jx_gz = syq_jxgz_layout.getText();

        String gw_jt = syq_gwjt_layout.getText();
        String qt_jt = syq_qtjt_layout.getText();
        String wy_jt = syq_wyjt_layout.getText();
        String zy_jt = syq_zyjt_layout.getText();
        String qn_jt = syq_qnjt_layout.getText();
        String jw_jt = syq_jwbt_layout.getText();
        String zs_bt = syq_zsbt_layout.getText();

        String qq_j = syq_qqj_layout.getText();

        String cf_bt = syq_cfbt_layout.getText();
        String tx_bt = syq_txbt_layout.getText();
        String gc_bt = syq_gcbt_layout.getText();

        String jb_fjs = syq_jbfjs_layout.getText();


        Double price1 = Double.valueOf("0.00");
        Double price2 = Double.valueOf("0.00");

        Double price4 = 0.00;

        Double price5 = 0.00;
        Double price6 = 0.00;
        Double price7 = 0.00;
        Double price8 = 0.00;
        Double price9 = 0.00;
        Double price10 = 0.00;
        Double price11 = 0.00;
        Double price12 = 0.00;
        Double price13 = 0.00;

        Double price14 = 0.00;
        Double price15 = 0.00;
        Double price16 = 0.00;

        if (!gw_gz.equals("")) {
            price1 = Double.valueOf(gw_gz);
        }
        if (!jx_gz.equals(""))
            price2 = Double.valueOf(jx_gz);


        price4 = 0.00;


        if (!gw_jt.equals(""))
            price5 = Double.valueOf(gw_jt);

        if (!qt_jt.equals(""))
            price6 = Double.valueOf(qt_jt);
        if (!wy_jt.equals(""))
            price7 = Double.valueOf(wy_jt);

        if (!zy_jt.equals(""))
            price8 = Double.valueOf(zy_jt);
        if (!qn_jt.equals(""))
            price9 = Double.valueOf(qn_jt);
        if (!jw_jt.equals(""))
            price10 = Double.valueOf(jw_jt);
        if (!zs_bt.equals(""))
            price11 = Double.valueOf(zs_bt);
        if (!qq_j.equals(""))
            price12 = Double.valueOf(qq_j);
        if (!cf_bt.equals(""))
            price13 = Double.valueOf(cf_bt);

        if (!tx_bt.equals(""))
            price14 = Double.valueOf(tx_bt);


        if (!gc_bt.equals(""))
            price15 = Double.valueOf(gc_bt);
        if (!jb_fjs.equals(""))
            price16 = Double.valueOf(jb_fjs);


        // The addition is done on doubles with no rounding to cents before display, so "0.1" plus
        // "0.2" is shown as "0.30000000000000004".
        Double order_price = Double.valueOf(Double.valueOf(price1) + Double.valueOf(price2) + Double.valueOf(price4)
                + Double.valueOf(price5) + Double.valueOf(price6) + Double.valueOf(price7) + Double.valueOf(price8)
                + Double.valueOf(price9) + Double.valueOf(price10) + Double.valueOf(price11) + Double.valueOf(price12)
                + Double.valueOf(price13)+ Double.valueOf(price14)+ Double.valueOf(price15)+ Double.valueOf(price16));


        // No change listener is attached to syq_tprice_layout in this class, so writing the total
        // does not start another recomputation.
        syq_tprice_layout.setText((order_price).toString());
    }

    /**
     * Runs the same calculation as syqTprice over the fourteen tz_ items and writes to
     * tz_tprice_layout. submitData sends whatever total text is displayed, so the two methods must
     * keep the same set of items.
     */
    private void tzTprice() {

        String gw_gz = tz_gwgz_layout.getText();
        String jx_gz = tz_jxgz_layout.getText();

        String gw_jt = tz_gwjt_layout.getText();
        String qt_jt = tz_qtjt_layout.getText();
        String wy_jt = tz_wyjt_layout.getText();
        String zy_jt = tz_zyjt_layout.getText();
        String qn_jt = tz_qnjt_layout.getText();
        String jw_jt = tz_jwbt_layout.getText();
        String zs_bt = tz_zsbt_layout.getText();

        String qq_j = tz_qqj_layout.getText();

        String cf_bt = tz_cfbt_layout.getText();
        String tx_bt = tz_txbt_layout.getText();
        String gc_bt = tz_gcbt_layout.getText();

        String jb_fjs = tz_jbfjs_layout.getText();


        Double price1 = Double.valueOf("0.00");
        Double price2 = Double.valueOf("0.00");

        Double price4 = 0.00;

        Double price5 = 0.00;
        Double price6 = 0.00;
        Double price7 = 0.00;
        Double price8 = 0.00;
        Double price9 = 0.00;
        Double price10 = 0.00;
        Double price11 = 0.00;
        Double price12 = 0.00;
        Double price13 = 0.00;

        Double price14 = 0.00;
        Double price15 = 0.00;
        Double price16 = 0.00;

        if (!gw_gz.equals(""))
            price1 = Double.valueOf(gw_gz);
        if (!jx_gz.equals(""))
            price2 = Double.valueOf(jx_gz);

        price4 = 0.00;

        if (!gw_jt.equals(""))
            price5 = Double.valueOf(gw_jt);
        if (!qt_jt.equals(""))
            price6 = Double.valueOf(qt_jt);
        if (!wy_jt.equals(""))
            price7 = Double.valueOf(wy_jt);
        if (!zy_jt.equals(""))
            price8 = Double.valueOf(zy_jt);
        if (!qn_jt.equals(""))
            price9 = Double.valueOf(qn_jt);
        if (!jw_jt.equals(""))
            price10 = Double.valueOf(jw_jt);
        if (!zs_bt.equals(""))
            price11 = Double.valueOf(zs_bt);
        if (!qq_j.equals(""))
            price12 = Double.valueOf(qq_j);
        if (!cf_bt.equals(""))
            price13 = Double.valueOf(cf_bt);

        if (!tx_bt.equals(""))
            price14 = Double.valueOf(tx_bt);


        if (!gc_bt.equals(""))
            price15 = Double.valueOf(gc_bt);

        if (!jb_fjs.equals(""))
            price16 = Double.valueOf(jb_fjs);


        Double order_price = Double.valueOf(Double.valueOf(price1) + Double.valueOf(price2) + Double.valueOf(price4)
                + Double.valueOf(price5) + Double.valueOf(price6) + Double.valueOf(price7) + Double.valueOf(price8)
                + Double.valueOf(price9) + Double.valueOf(price10) + Double.valueOf(price11) + Double.valueOf(price12)
                + Double.valueOf(price13)+ Double.valueOf(price14)+ Double.valueOf(price15)+ Double.valueOf(price16));


        tz_tprice_layout.setText((order_price).toString());
    }


    /**
     * Sends a GET with request id 10. The four arguments go, in order, to posSequenceID,
     * posTypeID, posRankID and posGradeID, so callers must pass them in that order.
     */
    private void getUserTzInfo(String typeID, String levelID, String rankID, String parentID) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("posSequenceID", typeID);
        params.put("posTypeID", levelID);
        params.put("posRankID", rankID);
        params.put("posGradeID", parentID);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(10, HttpManager.getSalaryWelfareStandardSetDetail, params, null);
    }

    /**
     * Sums money_one to money_five into money_six_layout, counting empty fields as 0. For example,
     * "100", "", "50.5", "" and "" give "150.5". Non-numeric text makes Double.valueOf throw, and
     * the previous total stays on screen.
     */
    public void syqMoneyT() {
        String one = money_one_layout.getText();
        String tow = money_tow_layout.getText();
        String three = money_three_layout.getText();
        String fore = money_fore_layout.getText();
        String five = money_five_layout.getText();

        Double price1 = Double.valueOf("0.00");
        if (!one.equals(""))
            price1 = Double.valueOf(one);

        Double price2 = 0.0;
        if (!tow.equals(""))
            price2 = Double.valueOf(tow);

        Double price3 = 0.0;
        if (!three.equals(""))
            price3 = Double.valueOf(three);

        Double price4 = 0.0;
        if (!fore.equals(""))
            price4 = Double.valueOf(fore);

        Double price5 = 0.0;
        if (!five.equals(""))
            price5 = Double.valueOf(five);


        Double order_price = Double.valueOf(
                Double.valueOf(price1) + Double.valueOf(price2) + Double.valueOf(price3) + Double.valueOf(price4) + Double.valueOf(price5));

        money_six_layout.setText((order_price).toString());

    }

    /**
     * The same sum for bmoney_one to bmoney_five, written to bmoney_six_layout, with the same
     * empty-as-zero rule and the same exception on non-numeric text.
     */
    public void zzhMoneyT() {
        String one = bmoney_one_layout.getText();
        String tow = bmoney_tow_layout.getText();
        String three = bmoney_three_layout.getText();
        String fore = bmoney_fore_layout.getText();
        String five = bmoney_five_layout.getText();

        Double price1 = Double.valueOf("0.00");
        if (!one.equals(""))
            price1 = Double.valueOf(one);

        Double price2 = 0.0;
        if (!tow.equals(""))
            price2 = Double.valueOf(tow);

        Double price3 = 0.0;
        if (!three.equals(""))
            price3 = Double.valueOf(three);

        Double price4 = 0.0;
        if (!fore.equals(""))
            price4 = Double.valueOf(fore);

        Double price5 = 0.0;
        if (!five.equals(""))
            price5 = Double.valueOf(five);


        Double order_price = Double.valueOf(
                Double.valueOf(price1) + Double.valueOf(price2) + Double.valueOf(price3) + Double.valueOf(price4) + Double.valueOf(price5));

        bmoney_six_layout.setText((order_price).toString());

    }


    /**
     * The click handler that initView sets on left_bar_ll and submit_btn.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Clears the edit flag before finishing, so a later ProposeAddEdit starts in add mode
            // unless something sets the flag again.
            case R.id.left_bar_ll:
                BaseApplication.isEditData = false;
                finish();
                break;
            // Opens SelectDeptListActivity with empty NUMBER and position values and the role
            // string passed exactly as written.
            case R.id.txt_commpany:
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);

                break;

            // submit_btn is bound from this ID, so this case handles submit taps.
            case R.id.work_feedback_submit_btn:
                submitData();
                break;

        }
    }

    /**
     * Receives item taps from the TextViewItemGroup views that registered this activity as their
     * listener.
     */
    @Override
    public void onItemClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.data_layout:
                // Passes data_layout's TextView to UIUtils.showShiftSelect to receive the chosen
                // date. submitData rejects the field if it is still empty or still shows the
                // prompt literal.
                UIUtils.showShiftSelect(this, data_layout.getTextView());
                break;
            case R.id.file_select_layout:
                // Hands the pick to FileUtils. onActivityResult adds files that come back with
                // request code 1024.
                FileUtils.pickFile(this);
                break;
            case R.id.interview_layout:
                Intent intent = new Intent(ProposeAddEdit.this, InterviewMangeRecordList.class);
                intent.putExtra("candidateID", candidateID);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the form into string parameters and validates as it goes: the first empty required
     * field shows a toast and returns before any request is made. Required fields are entryDate,
     * age, education, workYears, probationPeriod, posRank, posGrade and graduateSchool. After them
     * come nine probation and nine after-confirmation items. The qnjt, jwbt, zsbt, qqj and cfbt
     * items may be empty and are sent as empty strings.
     */
    private void submitData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sortOut", itemType);
        // A blank or whitespace-only remark is sent as a single space rather than an empty string.
        // A non-blank remark is sent untrimmed.
        params.put("otherExplain", TextUtils.isEmpty(other_layout.getText().trim()) ? " " : other_layout.getText());

        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        // The date is rejected when it still equals the literal prompt string or is empty.
        if (data_layout.getText().equals("请选择") || TextUtils.isEmpty(data_layout.getText()) || data_layout.getText().equals("")) {
            UIUtils.showToast("请选择入职日期");
            return;
        } else
            params.put("entryDate", data_layout.getText());

        if (TextUtils.isEmpty(age_layout.getText()) || age_layout.getText().equals("")) {
            UIUtils.showToast("年龄不能为空");
            return;
        } else
            params.put("age", age_layout.getText());

        if (TextUtils.isEmpty(xueli_layout.getText()) || xueli_layout.getText().equals("")) {
            UIUtils.showToast("学历不能为空");
            return;
        } else
            params.put("education", xueli_layout.getText());

        if (TextUtils.isEmpty(nian_layout.getText()) || nian_layout.getText().equals("")) {
            UIUtils.showToast("工作年限不能为空");
            return;
        } else
            params.put("workYears", nian_layout.getText());

        if (TextUtils.isEmpty(number_layout.getText()) || number_layout.getText().equals("")) {
            UIUtils.showToast("试用期不能为空");
            return;
        } else
            params.put("probationPeriod", number_layout.getText());

        if (TextUtils.isEmpty(zhiji_layout.getText()) || zhiji_layout.getText().equals("")) {
            UIUtils.showToast("职级不能为空");
            return;
        } else
            params.put("posRank", zhiji_layout.getText());

        if (TextUtils.isEmpty(zhideng_layout.getText()) || zhideng_layout.getText().equals("")) {
            UIUtils.showToast("职等不能为空");
            return;
        } else
            params.put("posGrade", zhideng_layout.getText());

        if (TextUtils.isEmpty(xueyuan_layout.getText()) || xueyuan_layout.getText().equals("")) {
            UIUtils.showToast("毕业院校不能为空");
            return;
        } else
            params.put("graduateSchool", xueyuan_layout.getText());


        // The pay checks run only after the descriptive fields pass, probation group first. The
        // toast therefore names the earliest missing item in this order.
        if (syq_gwgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位工资(试用期)");
            return;
        }
        if (syq_jxgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入绩效基数(试用期)");
            return;
        }
        if (syq_qtjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入其他津贴(试用期)");
            return;
        }
        if (syq_gwjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位津贴(试用期)");
            return;
        }

        if (syq_wyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入外语津贴(试用期)");
            return;
        }
        if (syq_zyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入驻外津贴(试用期)");
            return;
        }

        if (syq_gcbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入公车补贴(试用期)");
            return;
        }
        if (syq_txbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入通讯补贴(试用期)");
            return;
        }
        if (syq_jbfjs_layout.getText().equals("")) {
            UIUtils.showToast("请输入加班费基数(试用期)");
            return;
        }


        if (tz_gwgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位工资(转正后)");
            return;
        }
        if (tz_jxgz_layout.getText().equals("")) {
            UIUtils.showToast("请输入绩效基数(转正后)");
            return;
        }
        if (tz_qtjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入其他津贴(转正后)");
            return;
        }
        if (tz_gwjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入岗位津贴(转正后)");
            return;
        }

        if (tz_wyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入外语津贴(转正后)");
            return;
        }
        if (tz_zyjt_layout.getText().equals("")) {
            UIUtils.showToast("请输入驻外津贴(转正后)");
            return;
        }

        if (tz_gcbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入公车补贴(转正后)");
            return;
        }
        if (tz_txbt_layout.getText().equals("")) {
            UIUtils.showToast("请输入通讯补贴(转正后)");
            return;
        }

        if (tz_jbfjs_layout.getText().equals("")) {
            UIUtils.showToast("请输入加班费基数(转正后)");
            return;
        }


        // These keys mirror the ProposeDetailBean getters that initView uses to prefill edit mode,
        // such as syq_BaseSalary for gwgz and old_PositionSalary for gwjt. Renaming a key means
        // changing both sides.
        params.put("syq_BaseSalary", syq_gwgz_layout.getText());
        params.put("syq_PerforSalary", syq_jxgz_layout.getText());
        params.put("old_PositionSalary", syq_gwjt_layout.getText());

        params.put("syq_OtherSalary", syq_qtjt_layout.getText());
        params.put("old_ForeignLanSalary", syq_wyjt_layout.getText());
        params.put("old_OverseasLanSalary", syq_zyjt_layout.getText());
        params.put("old_WarmSalary", syq_qnjt_layout.getText());
        params.put("old_CoolDownSalary", syq_jwbt_layout.getText());
        params.put("old_StaySalary", syq_zsbt_layout.getText());
        params.put("old_FullAttendSalary", syq_qqj_layout.getText());
        params.put("old_FoodSalary", syq_cfbt_layout.getText());
        params.put("old_CommunicateSalary", syq_txbt_layout.getText().equals("") ? "0" : syq_txbt_layout.getText());
        params.put("old_BusSalary", syq_gcbt_layout.getText().equals("") ? "0" : syq_gcbt_layout.getText());
        // Sends the displayed total text as it stands, and does not recompute it here. In edit
        // mode with no pay item changed, that is the saved total.
        params.put("syq_SalaryTotal", syq_tprice_layout.getText());//总计
        params.put("old_OvertimePayBase", syq_jbfjs_layout.getText());//加班费基数


        params.put("zzh_BaseSalary", tz_gwgz_layout.getText());
        params.put("zzh_PerforSalary", tz_jxgz_layout.getText());
        params.put("new_PositionSalary", tz_gwjt_layout.getText());
        params.put("zzh_OtherSalary", tz_qtjt_layout.getText());
        params.put("new_ForeignLanSalary", tz_wyjt_layout.getText());
        params.put("new_OverseasLanSalary", tz_zyjt_layout.getText());
        params.put("new_WarmSalary", tz_qnjt_layout.getText());
        params.put("new_CoolDownSalary", tz_jwbt_layout.getText());
        params.put("new_StaySalary", tz_zsbt_layout.getText());
        params.put("new_FullAttendSalary", tz_qqj_layout.getText());
        params.put("new_FoodSalary", tz_cfbt_layout.getText());
        params.put("new_CommunicateSalary", tz_txbt_layout.getText().equals("") ? "0" : tz_txbt_layout.getText());
        params.put("new_BusSalary", tz_gcbt_layout.getText().equals("") ? "0" : tz_gcbt_layout.getText());
        params.put("zzh_SalaryTotal", tz_tprice_layout.getText());//总计
        params.put("new_OvertimePayBase", tz_jbfjs_layout.getText());//加班费基数


        params.put("emplName", name_layout.getText());
        params.put("positionName", gw_layout.getText());


        // mAlbumFiles is reused across submit attempts, so it is cleared first. Only entries with
        // an empty ID are collected by path, images first and then files, so entries that already
        // have an ID are not sent again.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int k = 0; k < file_edit_layout.getImgMsgList().size(); k++) {
                if (file_edit_layout.getImgMsgList().get(k).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(k).getFilePath());
                }
            }
        }

        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int k = 0; k < file_edit_layout.getFileMsgList().size(); k++) {
                if (file_edit_layout.getFileMsgList().get(k).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(k).getFilePath());
                }
            }
        }


        // Edit mode updates the record named by detailBean's id and keeps its department and offer
        // record. Add mode sends an empty id, takes departID from interView, and uses the
        // interview's own ID as offerRecordID.
        if (BaseApplication.isEditData) {
            params.put("id", detailBean.getId());

            params.put("departID", detailBean.getDepartID());
            params.put("offerRecordID", detailBean.getOfferRecordID());


            // Without new attachments, the form goes out as a plain POST with request id 1, which
            // onResponse handles. With attachments, it goes through upLoadImageToServer together
            // with the file paths.
            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.updateRecruitSalaryProposal, params, null);
            else
                netHelper.upLoadImageToServer(HttpManager.updateRecruitSalaryProposal, params, mAlbumFiles);
        } else {

            params.put("id", "");
            params.put("departID", interView.getDepartID());
            params.put("offerRecordID", interView.getID());


            if (mAlbumFiles.size() == 0)
                netHelper.postRequest(1, HttpManager.addRecruitSalaryProposal, params, null);
            else
                netHelper.upLoadImageToServer(HttpManager.addRecruitSalaryProposal, params, mAlbumFiles);
        }

    }

    /**
     * Dispatches on the request id given when each call was made: 0 and 1 come from submits, 3
     * from getUserInfo, 10 from getUserTzInfo and 4 from the approver post. In every case, 103
     * shows the message, closes all activities through ActivityCollector and starts LoginActivity.
     * A 219 reply parses a node list from the data and opens the approver dialog.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 0:
            case 1:
                // Success clears the edit flag and returns RESULT_OK to the caller before closing.
                if (response.getCode() == 200) {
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
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // The submit button is re-enabled only when a loading dialog exists.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            case 3:
                if (response.getCode() == 200) {
                    // Fills only the probation items from the employee pay info, then recomputes
                    // the probation total. Here cfbt takes getFoodSalary, while case 10 uses
                    // getMealsSalary.
                    EmplSalaryInfo info = response.getJsonToEntityClass(EmplSalaryInfo.class, response);

                    syq_gwgz_layout.setText(info.getPositionAllowanceWages());
                    syq_jxgz_layout.setText(info.getMeritpayWages());
                    syq_qtjt_layout.setText(info.getOtherWages());

                    syq_wyjt_layout.setText(info.getForeignLanSalary());
                    syq_zyjt_layout.setText(info.getOverseasLanSalary());

                    syq_qnjt_layout.setText(info.getWarmSalary());
                    syq_jwbt_layout.setText(info.getCoolDownSalary());
                    syq_zsbt_layout.setText(info.getStaySalary());

                    syq_qqj_layout.setText(info.getFullAttendSalary());
                    syq_cfbt_layout.setText(info.getFoodSalary());
                    syq_txbt_layout.setText(info.getCommunicateSalary());
                    syq_gcbt_layout.setText(info.getBusSalary());

                    syqTprice();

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

            case 10:
                if (response.getCode() == 200) {
                    // Writes the same standard values into both pay groups, then recomputes both
                    // totals explicitly. syq_gwjt, tz_gwjt and both jbfjs items are left as they
                    // were.
                    EmplSalaryInfo info = response.getJsonToEntityClass(EmplSalaryInfo.class, response);

                    syq_gwgz_layout.setText(info.getPositionAllowanceWages());
                    syq_jxgz_layout.setText(info.getMeritpayWages());
                    syq_qtjt_layout.setText(info.getOtherWages());

                    syq_wyjt_layout.setText(info.getForeignLanSalary());
                    syq_zyjt_layout.setText(info.getOverseasLanSalary());

                    syq_qnjt_layout.setText(info.getWarmSalary());
                    syq_jwbt_layout.setText(info.getCoolDownSalary());
                    syq_zsbt_layout.setText(info.getStaySalary());

                    syq_qqj_layout.setText(info.getFullAttendSalary());
                    syq_cfbt_layout.setText(info.getMealsSalary());

                    syq_txbt_layout.setText(info.getCommunicateSalary());
                    syq_gcbt_layout.setText(info.getBusSalary());

                    tz_gwgz_layout.setText(info.getPositionAllowanceWages());
                    tz_jxgz_layout.setText(info.getMeritpayWages());
                    tz_qtjt_layout.setText(info.getOtherWages());

                    tz_wyjt_layout.setText(info.getForeignLanSalary());
                    tz_zyjt_layout.setText(info.getOverseasLanSalary());

                    tz_qnjt_layout.setText(info.getWarmSalary());
                    tz_jwbt_layout.setText(info.getCoolDownSalary());
                    tz_zsbt_layout.setText(info.getStaySalary());

                    tz_qqj_layout.setText(info.getFullAttendSalary());
                    tz_cfbt_layout.setText(info.getMealsSalary());

                    tz_txbt_layout.setText(info.getCommunicateSalary());
                    tz_gcbt_layout.setText(info.getBusSalary());


                    syqTprice();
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
            case 4:
                if (response.getCode() == 200) {
                    // Setting isDialog to false changes how onKeyDown treats BACK; the screen then
                    // finishes.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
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


        }
    }

    /**
     * Builds and shows the approver dialog, then attaches a new MyRecyclerViewAdapter over
     * node_list to its list. The confirm lambda reads the adapter field only when clicked. Clicks
     * are delivered on the main thread after this method returns, so the field is already assigned
     * by then.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONObject object;
                    JSONArray array = new JSONArray();
                    try {
                        // Builds one JSON object per node row, at the same index in the array. A
                        // row with no chosen user sends "" as appUserId.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            object = new JSONObject();
                            object.put("appUserId", (adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID()));
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }

                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject obj = new JSONObject();
                            // The body is a JSON string rather than form parameters, and it
                            // carries a token read from SPUtils at click time.
                            obj.put("token", SPUtils.getString("token", ""));
                            obj.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, obj.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        // On a JSONException the trace is printed, nothing is posted and the
                        // dialog stays open.
                        e.printStackTrace();
                    }

                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null)
                        approvePeopleDialog.dismiss();
                })
                .build()
                .shown();

        // Setting isDialog to true gives BACK the default handling while approvers are being
        // chosen.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Handles two result paths. Request 1024 with RESULT_OK (-1) adds the files returned under
     * "ResultPickFILE". Result code 1004 for request 1 passes the items under "extra_result_items"
     * to setImageAdapter. Only the second path checks data for null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == -1) {
            // 返回数据处理
            ArrayList photos = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(photos);
        }
        if (resultCode == 1004) {
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList imgs = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(imgs);
                }
            }
        }

    }

    /**
     * Converts the data of a 219 reply with Gson into a workfolw bean and returns its list. Each
     * 219 branch in onResponse relies on this.
     */
    protected List<workfolwID> parseList1(String json) {
        workfolw bean = GsonTools.changeGsonToBean(json, workfolw.class);
        return bean.getList();
    }


    /**
     * Logs the failure and dismisses the loading dialog when one exists.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_propose_add;
    }

    @Override
    protected void onDestroy() {
        // Clearing the edit flag here means an edit session does not outlive this screen,
        // whichever way the screen is closed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * With EventBus's default thread mode, this runs on the posting thread. A pick with no user
     * name, or one that arrives before any dialog has created the adapter, is ignored.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // A pick from the approver dialog carries its node row as the number.
        if (shareUserEvb.getUserName() != null && adapter != null) {
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }


    public void deleteData() {
    }

    /**
     * Requests one employee's pay details by id as request 3. onResponse fills only the probation
     * items from the reply.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("id", id);
        params.put("userInfoDict", BaseApplication.getUserInfoDict());

        netHelper.getRequest(3, HttpManager.GETEMPL_URL, params, null);
    }

    /**
     * When isDialog is false, BACK returns false without calling super.onKeyDown and without
     * clearing the edit flag. BACK while isDialog is true clears the flag; it and every other key
     * go to the default handling.
     */
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog)
                return false;
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
