/*
 * Form screen that creates or edits an employee's non-skill probation assessment record. initView
 * either fills the fields from an EmplNoSkillInfoBean passed in the intent, when the static
 * BaseApplication.isEditData flag is set, or loads the signed-in employee and two linked records
 * over the network, then shows or hides sections by editType. Taps in onItemClick start numbered
 * requests or picker screens, whose results come back through onResponse keyed by that number,
 * through getEventBus for person picks and through onActivityResult for files. The chosen ids live
 * in the type1Id–type4Id, perforId, sdtId, oldPos*ID and *UserID fields, which submitData gathers
 * into one parameter map. A submit answered with code 219 opens showProcessDialog to name
 * approvers, whose confirmation is sent as request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.zz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.dalvoto.manage.model.bean.FileMsg;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.weikang.SelectBudgetDepartMonthRecordListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.EmplNoSkillInfoBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.TeacherLeadsBean;
import com.dalvoto.manage.ui.activity.oa.zr.zz.bean.TryPerforBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeBean;
import com.dalvoto.manage.ui.activity.zhongr.bean.FixedPosOrFinalizeListBean;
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
 * 非技能
 * 新增与编辑
 */
public class EmplZZNoSkillAddEdit extends BaseActivity implements View.OnClickListener,
        TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.title_tv)
    TextView title_tv;

    @BindView(R.id.entry_layout)
    TextViewItemGroup entry_layout;

    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;

    @BindView(R.id.perfor_layout)
    TextViewItemGroup perfor_layout;

    @BindView(R.id.sdt_layout)
    TextViewItemGroup sdt_layout;

    @BindView(R.id.iszjzd_layout)
    TextViewItemGroup iszjzd_layout;

    @BindView(R.id.isxc_layout)
    TextViewItemGroup isxc_layout;

    @BindView(R.id.edit_type_layout)
    LinearLayout edit_type_layout;

    @BindView(R.id.current_sequence_layout)
    TextViewItemGroup current_sequence_layout;

    @BindView(R.id.current_zhilei_layout)
    TextViewItemGroup current_zhilei_layout;

    @BindView(R.id.current_zhiji_layout)
    TextViewItemGroup current_zhiji_layout;

    @BindView(R.id.current_zhideng_layout)
    TextViewItemGroup current_zhideng_layout;

    @BindView(R.id.change_sequence_layout)
    TextViewItemGroup change_sequence_layout;

    @BindView(R.id.change_zhilei_layout)
    TextViewItemGroup change_zhilei_layout;

    @BindView(R.id.change_zhiji_layout)
    TextViewItemGroup change_zhiji_layout;

    @BindView(R.id.change_zhideng_layout)
    TextViewItemGroup change_zhideng_layout;

    @BindView(R.id.total_layout)
    TextViewItemGroup total_layout;

    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;

    @BindView(R.id.reamrk_layout)
    EditTextItemGroup reamrk_layout;

    @BindView(R.id.yj_name_layout)
    TextViewItemGroup yj_name_layout;

    @BindView(R.id.sdt_name_layout)
    TextViewItemGroup sdt_name_layout;

    @BindView(R.id.zysy_name_layout)
    TextViewItemGroup zysy_name_layout;

    @BindView(R.id.tjf_layout)
    TextViewItemGroup tjf_layout;

    @BindView(R.id.yj_score_layout)
    ItemGroup yj_score_layout;

    @BindView(R.id.sdt_score_layout)
    ItemGroup sdt_score_layout;

    @BindView(R.id.zysy_score_layout)
    ItemGroup zysy_score_layout;

    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;

    //附件复数
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    /**
     * Defaults to "1", the employee-fill mode. Any other value passed as the "editType" extra
     * switches initView to the other layout and makes submitData run its extra checks.
     */
    private String editType = "1";
    private String childList = "";

    /**
     * Paths of new attachments to upload; cleared and refilled on every submitData call.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    /**
     * True while the back key is passed on normally. It is set false only after request 4
     * succeeds, and showProcessDialog sets it true again.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Approval nodes from a 219 response, parsed by parseList1 and handed to the dialog's adapter
     * in showProcessDialog.
     */
    private List<workfolwID> node_list;

    /**
     * Set only in edit mode from the "editData" extra. When BaseApplication.isEditData is true,
     * submitData takes the record id from here, so that flag and this extra must be present
     * together.
     */
    private EmplNoSkillInfoBean detailBean = null;
    /**
     * Read once from stored preferences when the activity object is constructed; later changes to
     * the stored values are not seen by this screen.
     */
    private String token = SPUtils.getString("token", "");
    private String emplId = SPUtils.getString("emplId", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    private String usertId = "";
    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private RecyclerView rvRecyclerView;
    private MyRecyclerViewAdapter adapter;
    private List<PoliticalTypeListBean.ListData> politlistData;
    private List<PoliticalTypeListBean.ListData> politlist1Data;
    private List<PoliticalTypeListBean.ListData> politlist2Data;
    private List<PoliticalTypeListBean.ListData> politlist3Data;

    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    private String itemType = "0";
    private ArrayList<TImage> images;//图片集合
    private ImagesAdapter imagesAdapter;
    //序列|职类|职级|职等
    private String type1Id = "";
    /**
     * type1Id to type4Id hold the chosen new sequence, class, rank and grade ids, in that order.
     * Each picker in onItemClick requires the ones before it, and setOption clears the later ones
     * when an earlier choice changes.
     */
    private String type2Id = "";
    private String type3Id = "";
    private String type4Id = "";
    private String newpositionId = "";
    private String oldDepartID = "";

    private BaseQuickAdapter mAdapter;
    /**
     * perforId and sdtId come either from detailBean or from responses 2 and 5, and are sent as
     * performanceID and tlaID.
     */
    private String perforId = "";
    private String sdtId = "";

    private String oldPosGradeID = "";//原岗位编制_职等ID
    private String oldPosRankID = "";//原岗位编制_职级ID
    private String oldPosSequenceID = "";//原岗位编制_序列ID
    private String oldPosTypeID = "";//原岗位编制_职类ID
    private String oldPositionID = "";//原岗位ID

    /**
     * Evaluator ids picked through SelectMuiltEmplListActivity under the tags "00", "11" and "22",
     * which getEventBus routes back. Each is sent next to its score in submitData.
     */
    private String yjziUserID = "";
    private String sdtUserID = "";
    private String zysyUserID = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empl_noskill_zz_edit;
    }

    @Override
    protected void initView() {
//        初始化
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; getEventBus only receives picks while this
        // screen is registered.
        EventBus.getDefault().register(this);
//    设置标题大小
        title_tv.setTextSize(16);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        // Without the extra the default "1" remains, so the screen opens in employee-fill mode.
        if (getIntent().hasExtra("editType")) {
            editType = intent.getStringExtra("editType");
        }

        // These header views are not bound by ButterKnife and are found through viewHelper. The
        // date, name and department shown come from the current session, not from the edited
        // record.
        time_tv = (TextView) viewHelper.getView(R.id.time_tv);
        empl_tv = (TextView) viewHelper.getView(R.id.empl_tv);
        depart_ev = (TextView) viewHelper.getView(R.id.depart_ev);
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);


        //编辑
        if (BaseApplication.isEditData) {
            title_tv.setText("员工转正试岗考核表(非技能)编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (EmplNoSkillInfoBean) getIntent().getSerializableExtra("editData");
                position_layout.setText(detailBean.getPositionName());
                entry_layout.setText(detailBean.getEntryDate());

                iszjzd_layout.setText(detailBean.getIsChangeLevelText());
                isxc_layout.setText(detailBean.getIsChangeWagesText());


                perfor_layout.setText(detailBean.getTitle());
                perforId = detailBean.getPerformanceID();
                sdt_layout.setText(detailBean.getTeachSerialNum());
                sdtId = detailBean.getTlaID();

                current_sequence_layout.setText(detailBean.getOldPosSequenceName());
                current_zhilei_layout.setText(detailBean.getOldPosTypeName());
                current_zhiji_layout.setText(detailBean.getOldPosRankName());
                current_zhideng_layout.setText(detailBean.getOldPosGradeName());

                perforId = detailBean.getPerformanceID();
                sdtId = detailBean.getTlaID();

                oldPosGradeID = detailBean.getOldPosGradeID();//原岗位编制_职等ID
                oldPosRankID = detailBean.getOldPosRankID();//原岗位编制_职级ID
                oldPosSequenceID = detailBean.getOldPosSequenceID();//原岗位编制_序列ID
                oldPosTypeID = detailBean.getOldPosTypeID();//原岗位编制_职类ID

                // In edit mode the new-post ids are restored as well, so the cascaded pickers in
                // onItemClick can be reopened at any level without re-picking the sequence first.
                type1Id = detailBean.getNewPosSequenceID();
                type2Id = detailBean.getNewPosTypeID();
                type3Id = detailBean.getNewPosRankID();
                type4Id = detailBean.getNewPosGradeID();


                change_sequence_layout.setText(detailBean.getNewPosSequenceName());
                change_zhilei_layout.setText(detailBean.getNewPosTypeName());
                change_zhiji_layout.setText(detailBean.getNewPosRankName());
                change_zhideng_layout.setText(detailBean.getNewPosGradeName());


                yj_name_layout.setText(detailBean.getTarget_EvalEmplName());
                yj_score_layout.setText(detailBean.getTarget_Score());
                yjziUserID = detailBean.getTarget_EvalEmplID();

                sdt_name_layout.setText(detailBean.getTla_EvalEmplName());
                sdt_score_layout.setText(detailBean.getTla_Score());
                sdtUserID = detailBean.getTla_EvalEmplID();

                zysy_name_layout.setText(detailBean.getPq_EvalEmplName());
                zysy_score_layout.setText(detailBean.getPq_Score());
                zysyUserID = detailBean.getPq_EvalEmplID();

                total_layout.setText(detailBean.getTotalScore());
                other_layout.setText(detailBean.getContent());
                reamrk_layout.setText(detailBean.getEmplTurnReply());
                // An empty attach id means the record has no attachments; otherwise that id is
                // handed to file_edit_layout.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            // In add mode three GET requests start for the signed-in employee. getUserInfo
            // (request 3) fills the current-post fields, getUserPerforInfo (request 5) fills
            // sdt_layout and sdtId, and getUserSdtInfo (request 2) fills perfor_layout and
            // perforId. Each writes different fields, so their order of arrival does not matter.
            title_tv.setText("员工转正试岗考核表(非技能)");
            // 基础信息
            getUserInfo(emplId);
            // 师带徒
            getUserPerforInfo(emplId);
            // 考绩
            getUserSdtInfo(emplId);
        }
        // 是否变更职级
        iszjzd_layout.setItemOnClickListener(this);
        // 是否变更薪酬
        isxc_layout.setItemOnClickListener(this);

        // Employee mode hides the yes/no rows, the new-post block, the reply and tjf_layout, and
        // makes the evaluator rows clickable. The else branch makes the application text
        // read-only, hides attachments and puts the fixed value "60" in tjf_layout.
        if (editType.equals("1")) {//员工填写
            iszjzd_layout.setVisibility(View.GONE);
            isxc_layout.setVisibility(View.GONE);
            sdt_layout.setBackgroundStroke("bottom");
            sdt_layout.setVisibilityLine(false);
            edit_type_layout.setVisibility(View.GONE);
            reamrk_layout.setVisibility(View.GONE);
            tjf_layout.setVisibility(View.GONE);
            other_layout.isEditable(true);
            yj_name_layout.setItemOnClickListener(this);
            sdt_name_layout.setItemOnClickListener(this);
            zysy_name_layout.setItemOnClickListener(this);
        } else {
            other_layout.isEditable(false);
            iszjzd_layout.setVisibility(View.VISIBLE);
            isxc_layout.setVisibility(View.VISIBLE);
            sdt_layout.setBackgroundStroke("center");
            sdt_layout.setVisibilityLine(true);
            edit_type_layout.setVisibility(View.VISIBLE);
            tjf_layout.setVisibility(View.VISIBLE);
            reamrk_layout.setVisibility(View.VISIBLE);
            file_edit_layout.setVisibility(View.GONE);
            tjf_layout.setText("60");
        }
        // Rank and grade pickers are wired in both modes. The sequence and class rows get no
        // listener here, so their values come from request 3 or detailBean.
        change_zhiji_layout.setItemOnClickListener(this);
        change_zhideng_layout.setItemOnClickListener(this);

//数字输入
        yj_score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Decimal input limits the score fields to digits and a decimal point, which syqMoneyT
        // then parses.
        zysy_score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        sdt_score_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //分数合计
        yj_score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                // Any edit in any of the three score fields recomputes total_layout, so the total
                // always reflects the latest entries.
                syqMoneyT();
            }
        });
        sdt_score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                syqMoneyT();
            }
        });
        zysy_score_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
            @Override
            public void TextChangedListener(Editable editable) {
                syqMoneyT();
            }
        });
    }

//三项评分合计
    public void syqMoneyT() {
        // Sums the three evaluator scores into total_layout. An empty field or a lone "." counts
        // as 0, so partly typed input does not reach parsing. Example: yj "80", zysy "" and sdt
        // "7.5" give 80.0 + 0.0 + 7.5, shown as "87.5". Whole sums keep a trailing ".0", so 80 +
        // 10 shows "90.0".
        String yjziyjText = yj_score_layout.getText();
        String gwText = zysy_score_layout.getText();
        String qtyjText = sdt_score_layout.getText();
        Double yjziyjPrice = 0.0;
        Double gwPrice = 0.0;
        Double qtPrice = 0.0;
        if (!yjziyjText.equals("") && !yjziyjText.equals(".")) {
            yjziyjPrice = Double.valueOf(yjziyjText);
        }
        if (!gwText.equals("") && !gwText.equals(".")) {
            gwPrice = Double.valueOf(gwText);
        }
        if (!qtyjText.equals("") && !qtyjText.equals(".")) {
            qtPrice = Double.valueOf(qtyjText);
        }
        Double totalPrice = yjziyjPrice + gwPrice + qtPrice;
        total_layout.setText(String.valueOf(totalPrice));
    }

    /**
     * Supplies the parameter argument for the picker requests in onItemClick; it is null in every
     * case.
     */
    protected String getParameter() {
        return null;
    }

    //    事件监听
    @Override
    public void onClick(View v) {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the static edit flag before leaving, so the next opening of this form
                // starts in add mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            //提交
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
        }
    }

    @Override
    public void onItemClick(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.change_dept_layout:
                mBundle.putString("NUMBER", "");
                mBundle.putString("position", "");
                mBundle.putString("role", "all\'");
                startActivity(SelectDeptListActivity.class, mBundle);
                break;
            case R.id.change_position_layout:
                // An empty departId stops here with a toast; otherwise getDetailData requests the
                // position list for that department.
                if (departId.equals("")) {
                    UIUtils.showToast("请选择部门");
                } else {
                    getDetailData(2);
                }
                break;
            //选择序列
            case R.id.change_sequence_layout:
                // The chain runs sequence (request 6), class (7), rank (9) and grade (10). Each
                // later list is fetched by the id chosen one level up, and setOption stores each
                // pick back into type1Id to type4Id.
                netHelper.getOrPostRequest(6, HttpManager.getSelectPositionTypeData(token,"0"), getParameter(), null);
                break;
            //选择职类
            case R.id.change_zhilei_layout:
                // Each level checks the ids above it in order and reports only the first one that
                // is empty. For example, with a sequence chosen but no class, tapping grade shows
                // the class prompt.
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else {
                    netHelper.getOrPostRequest(7, HttpManager.getPositionTypeListTypeData(token,type1Id), getParameter(), null);
                }
                break;
            //选择职级
            case R.id.change_zhiji_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                } else {
                    netHelper.getOrPostRequest(9, HttpManager.getPositionRankList(token,type2Id), getParameter(), null);
                }
                break;
            //选择职等
            case R.id.change_zhideng_layout:
                if (type1Id.equals("")) {
                    UIUtils.showToast("请选择序列");
                } else if (type2Id.equals("")) {
                    UIUtils.showToast("请选择职类");
                } else if (type3Id.equals("")) {
                    UIUtils.showToast("请选择职级");
                } else {
                    netHelper.getOrPostRequest(10, HttpManager.getPositionGradeList(token,type3Id), getParameter(), null);
                }
                break;
            //文件选择
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            //是否
            case R.id.isxc_layout:
                // The yes/no dialog writes straight into the row's TextView. submitData later maps
                // "是" to "1", and "否" or empty to "0".
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"是", "否"}), isxc_layout.getTextView());
                break;
            //是否
            case R.id.iszjzd_layout:
                UIUtils.showSelectDialog(this, UIUtils.getCustomDiaLog(new String[]{"是", "否"}), iszjzd_layout.getTextView());
                break;

            case R.id.yj_name_layout:
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false);
                // getEventBus matches the returned event's number against this tag to route the
                // pick to this row. "11" and "22" below do the same for the other two evaluators.
                mBundle.putString("NUMBER", "00");
                mBundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, mBundle);
                break;
            case R.id.sdt_name_layout:
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false);
                mBundle.putString("NUMBER", "11");
                mBundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, mBundle);
                break;
            case R.id.zysy_name_layout:
                mBundle.putString("role", "all");
                mBundle.putBoolean("isMulitSelect", false);
                mBundle.putString("NUMBER", "22");
                mBundle.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, mBundle);
                break;
        }

    }

    /**
     * 提交数据
     */
    private void submitData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());

        // Checks run before anything is sent and stop at the first failure with a toast. The
        // application text is required in both modes.
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入本人申请说明");
            return;
        }
        // Outside employee mode both yes/no answers are also required. When the level change is
        // "是", all four new-post names must be filled.
        if (!editType.equals("1")) {
            if (iszjzd_layout.getText().equals("")) {
                UIUtils.showToast("请选择是否变更职级职等");
                return;
            }
            if (isxc_layout.getText().equals("")) {
                UIUtils.showToast("是否变更薪酬");
                return;
            }
            if (iszjzd_layout.getText().equals("是")) {
                if (change_sequence_layout.getText().equals("")) {
                    UIUtils.showToast("请选择变更后岗位序列");
                    return;
                }
                if (change_zhilei_layout.getText().equals("")) {
                    UIUtils.showToast("请选择变更后职类");
                    return;
                }
                if (change_zhiji_layout.getText().equals("")) {
                    UIUtils.showToast("请选择变更后职级");
                    return;
                }
                if (change_zhideng_layout.getText().equals("")) {
                    UIUtils.showToast("请选择变更后职等");
                    return;
                }
            }
        }
//考绩ID
        map.put("performanceID", perforId);
//带徒老师ID
        map.put("tlaID", sdtId);
        // A text other than "是", "否" or empty adds no isChangeLevel key at all; isChangeWages
        // below follows the same rule.
        if (iszjzd_layout.getText().equals("是")) {
            map.put("isChangeLevel", "1");
        } else if (iszjzd_layout.getText().equals("否")) {
            map.put("isChangeLevel", "0");
        } else if (iszjzd_layout.getText().equals("")) {
            map.put("isChangeLevel", "0");
        }

        if (isxc_layout.getText().equals("是")) {
            map.put("isChangeWages", "1");
        } else if (isxc_layout.getText().equals("否")) {
            map.put("isChangeWages", "0");
        } else if (isxc_layout.getText().equals("")) {
            map.put("isChangeWages", "0");
        }

//新岗位编制_职等ID
        map.put("newPosGradeID", type4Id);
//新岗位编制_职级ID
        map.put("newPosRankID", type3Id);
//新岗位编制_序列ID
        map.put("newPosSequenceID", type1Id);
//新岗位编制_职类ID
        map.put("newPosTypeID", type2Id);

//原岗位编制_职等ID
        map.put("oldPosGradeID", oldPosGradeID);
//原岗位编制_职级ID
        map.put("oldPosRankID", oldPosRankID);
//原岗位编制_序列ID
        map.put("oldPosSequenceID", oldPosSequenceID);
//原岗位编制_职类ID
        map.put("oldPosTypeID", oldPosTypeID);


        // Empty scores are sent as "0" rather than an empty string; the total uses the same rule
        // below.
        map.put("tla_Score", sdt_score_layout.getText().equals("") ? "0" : sdt_score_layout.getText());
//带徒老师评价人id
        map.put("tla_EvalEmplID", sdtUserID);
        map.put("target_Score", yj_score_layout.getText().equals("") ? "0" : yj_score_layout.getText());
        map.put("target_EvalEmplID", yjziUserID);
        map.put("pq_Score", zysy_score_layout.getText().equals("") ? "0" : zysy_score_layout.getText());
        map.put("pq_EvalEmplID", zysyUserID);


        map.put("totalScore", total_layout.getText().equals("") ? "0" : total_layout.getText());
//本人申请说明
        map.put("content", other_layout.getText());
//人事回复
        map.put("emplTurnReply", reamrk_layout.getText());

        // mAlbumFiles is rebuilt on each submit from image and file entries whose id is empty.
        // Entries that already carry an id are left out.
        mAlbumFiles.clear();
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (((FileMsg) file_edit_layout.getImgMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(i)).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for(int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getId().equals("")) {
                    mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(i)).getFilePath());
                }
            }
        }

        // With no new files the form goes as a plain POST answered on request 1; with files it
        // goes through upLoadImageToServer together with the map. Edit sends the existing record
        // id, and add sends an empty id.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.updateEmplTurnZNoSkill, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.updateEmplTurnZNoSkill, map, mAlbumFiles);
            }
        } else {
            map.put("id", "");
            /**
             * 上传照片
             */
            if (mAlbumFiles.size() == 0) {
                netHelper.postRequest(1, HttpManager.addEmplTurnZNoSkill, map, null);
            } else {
                netHelper.upLoadImageToServer(HttpManager.addEmplTurnZNoSkill, map, mAlbumFiles);
            }
        }
        // The loading dialog appears after the request is dispatched. onResponse dismisses it on
        // failure or 219, and onError dismisses it too; on success the activity finishes instead.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    /**
     * 新增接口
     * 考绩
     * 人员信息
     * 师带徒
     * 序列、职类、职级、职等
     *
     * @param response
     * @param id
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // All branches read the same codes. 200 is success. 103 shows the message, closes all
        // activities through ActivityCollector and opens LoginActivity. 219 parses the returned
        // approval nodes and opens the approver dialog.
        switch (id) {
            /**
             * 新增接口
             */
            case 0:
            case 1:
                // Request ids 0 and 1 both mean a submit. Success clears the edit flag and returns
                // RESULT_OK to the caller.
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
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        // The submit button is re-enabled only on this generic failure path, and
                        // only when a loading dialog exists.
                        submit_btn.setEnabled(true);
                    }
                }
                break;

            /**
             * 考绩
             */
            case 2:
                // Request 2 comes from getUserSdtInfo. Codes other than 200, 103 and 219 are
                // ignored without a message.
                if (response.getCode() == 200) {
                    TryPerforBean bean = response.getJsonToEntityClass(TryPerforBean.class, response);
                    perfor_layout.setText(bean.getTitle());
                    perforId = bean.getId();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                }
                break;
            /**
             * 人员信息
             */
            case 3:
                if (response.getCode() == 200) {
                    // Besides showing the current post, this copies its sequence and class into
                    // the new-post fields and into type1Id and type2Id. A user who keeps them can
                    // go straight to rank and grade, whose ids stay empty until picked.
                    employee = response.getDataBean(Employee.class);
                    position_layout.setText(employee.getPositionName());
                    entry_layout.setText(employee.getEntryDate());
                    current_sequence_layout.setText(employee.getPosSequenceName());
                    current_zhilei_layout.setText(employee.getPosTypeName());
                    current_zhiji_layout.setText(employee.getPosRankName());
                    current_zhideng_layout.setText(employee.getPosGradeName());
                    //员工ID
                    usertId = employee.getId();
                    // These old values become the oldPos*ID entries of the submit map.
                    oldDepartID = employee.getDepartID();
                    oldPosGradeID = employee.getPosGradeID();
                    oldPosRankID = employee.getPosRankID();
                    oldPosSequenceID = employee.getPosSequenceID();
                    oldPosTypeID = employee.getPosTypeID();
                    oldPositionID = employee.getPositionID();

                    type1Id = employee.getPosSequenceID();
                    type2Id = employee.getPosTypeID();
                    change_sequence_layout.setText(employee.getPosSequenceName());
                    change_zhilei_layout.setText(employee.getPosTypeName());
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
                    // Request 4 is the approver confirmation. Clearing isDialog here makes
                    // onKeyDown stop passing the back key on.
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
                    /**
                     * 动态指定审批人
                     */
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            /**
             * 师带徒
             */
            case 5:

                // Request 5 comes from getUserPerforInfo. Any code other than 200 or 103 is
                // dropped silently, leaving sdt_layout and sdtId as they were.
                if (response.getCode() == 200) {
                    TeacherLeadsBean bean = response.getJsonToEntityClass(TeacherLeadsBean.class, response);
                    sdt_layout.setText(bean.getSerialNum());
                    sdtId = bean.getId();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                }
                break;
            case 6:
//                    选择序列
                if (response.getCode() == 200) {
                    // An empty list gives a toast instead of an empty picker; requests 7, 9 and 10
                    // below do the same.
                    politlistData = parsePoliticalTypeLists(response.getData());
                    if (politlistData.size() > 0) {
                        setOption(politlistData, change_sequence_layout.getTextView(), 1);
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
//                    选择职类
                if (response.getCode() == 200) {
                    politlist1Data = parsePoliticalTypeLists(response.getData());
                    if (politlist1Data.size() > 0) {
                        setOption(politlist1Data, change_zhilei_layout.getTextView(), 2);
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
//                    选择职级
                if (response.getCode() == 200) {
                    politlist2Data = parsePoliticalTypeLists(response.getData());
                    if (politlist2Data.size() > 0) {
                        setOption(politlist2Data, change_zhiji_layout.getTextView(), 3);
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
//                    选择职等
                if (response.getCode() == 200) {
                    politlist3Data = parsePoliticalTypeLists(response.getData());
                    if (politlist3Data.size() > 0) {
                        setOption(politlist3Data, change_zhideng_layout.getTextView(), 4);
                    } else {
                        UIUtils.showToast("请管理员配置职等");
                    }
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
        }
    }


    /**
     * Shows a one-column picker of positions. The chosen entry's value goes into newpositionId and
     * into the TextView's hint, and its text goes into the view.
     */
    public void setOptionPosition(List<FixedPosOrFinalizeBean> listData, TextView mInDeatil) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> data = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            data.add(bean);
        }
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            newpositionId = data.get(option1).getKey();
            mInDeatil.setHint(data.get(option1).getKey());
            mInDeatil.setText(data.get(option1).getValue());
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getValue());
        }
        pvOptions.setPicker(list);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Decodes response JSON as a FixedPosOrFinalizeListBean and returns its list, in the shape
     * setOptionPosition takes.
     */
    protected List<FixedPosOrFinalizeBean> parseList(String data) {
        FixedPosOrFinalizeListBean bean = GsonTools.changeGsonToBean(data, FixedPosOrFinalizeListBean.class);
        List<FixedPosOrFinalizeBean> beanList = bean.getList();
        return beanList;
    }

    /**
     * Decodes the data of requests 6, 7, 9 and 10. onResponse calls size() on the result, so the
     * payload must contain a list.
     */
    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        PoliticalTypeListBean listBean = GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class);
        List<PoliticalTypeListBean.ListData> beanList = listBean.getList();
        return beanList;
    }


    /**
     * types selects the level the pick fills: 1 sequence, 2 class, 3 rank, 4 grade. Each entry's
     * value becomes the key and its text the label, and sortNo is carried as the count.
     */
    public void setOption(List<PoliticalTypeListBean.ListData> listData, TextView mInDeatil, int types) {
        KeyboardUtils.hideKeyboard(this);
        List<DiaLogBean> data = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(listData.get(i).getValue());
            bean.setValue(listData.get(i).getText());
            bean.setCount(listData.get(i).getSortNo());
            data.add(bean);
        }
        // option1 indexes data, which has the same order as list below, so the label shown and the
        // key stored always belong to the same entry.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            if (types == 1) {
                // When the pick differs from the label already shown, every lower level is
                // cleared, both ids and labels. Example: switching the sequence from A to B resets
                // class, rank and grade to empty with the "请选择" hint, while re-picking A keeps
                // them.
                if (!mInDeatil.getText().toString().equals(data.get(option1).getValue())) {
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
                type1Id = data.get(option1).getKey();
                // The id is also put into the hint, but the text set right after is non-empty, so
                // the hint stays hidden.
                mInDeatil.setHint(data.get(option1).getKey());
                mInDeatil.setText(data.get(option1).getValue());
            } else if (types == 2) {
                if (!mInDeatil.getText().toString().equals(data.get(option1).getValue())) {
                    type3Id = "";
                    type4Id = "";
                    change_zhiji_layout.setText("");
                    change_zhiji_layout.setHint("请选择");
                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type2Id = data.get(option1).getKey();
                mInDeatil.setHint(data.get(option1).getKey());
                mInDeatil.setText(data.get(option1).getValue());
            } else if (types == 3) {
                if (!mInDeatil.getText().toString().equals(data.get(option1).getValue())) {
                    type4Id = "";
                    change_zhideng_layout.setText("");
                    change_zhideng_layout.setHint("请选择");
                }
                type3Id = data.get(option1).getKey();
                mInDeatil.setHint(data.get(option1).getKey());
                mInDeatil.setText(data.get(option1).getValue());
            } else if (types == 4) {
                // Grade is the last level, so nothing below it needs clearing.
                type4Id = data.get(option1).getKey();
                mInDeatil.setHint(data.get(option1).getKey());
                mInDeatil.setText(data.get(option1).getValue());
            }

        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getValue());
        }
        pvOptions.setPicker(list);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * 动态指定审批人
     */
    private void showProcessDialog() {
        // The dialog is built and shown first, and its list adapter is attached after it from
        // node_list. The confirm handler reads adapter.brands only when pressed, by which time the
        // adapter exists.
        approvePeopleDialog = ApprovePeopleDialog.Builder(this).setTitle("动态指定评审人").setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonarray = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsob = new JSONObject();
                            // A node without a chosen user is still sent, with an empty appUserId.
                            jsob.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            jsob.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsob.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsob.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsob.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            // put(i, …) keeps each array position equal to the node's position in
                            // the adapter.
                            jsonarray.put(i, jsob);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", jsonarray);
                            // The body is the JSON text itself, not a form map, and the token is
                            // read again from preferences.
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
        // Lets the back key be handled normally again until request 4 succeeds.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        // A new adapter is made for every 219 response. getEventBus writes later picks into it
        // through setAppUser.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shared by submitData, onResponse and onError. It is null until the first submit, which is
     * why each dismiss checks for null.
     */
    private Dialog mLoadingDialog;

    /**
     * 回退信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1024 with RESULT_OK carries the picked files under "ResultPickFILE", which are
        // added to file_edit_layout.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList fileMsgList = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(fileMsgList);
        }
        // This branch tests resultCode 1004 together with requestCode 1, and images arrive as a
        // serializable list under "extra_result_items".
        if (resultCode == 1004 && requestCode == 1) {
            if (data != null) {
                ArrayList images = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(images);

            }
        }
    }


    /**
     * Turns the data of a 219 response into the approval node list that showProcessDialog
     * displays.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw mWorkfolw = GsonTools.changeGsonToBean(data, workfolw.class);
        List<workfolwID> beanList = mWorkfolw.getList();
        return beanList;

    }


    /**
     * 获取网络信息失败的数据
     *
     * @param call
     * @param e
     * @param id
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        // A network failure only logs and dismisses the loading dialog; the form stays open with
        // its entries.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initView. Resetting the static flag keeps a destroyed edit
        // screen from leaving the next one in edit mode.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

    /**
     * 岗位
     *
     * @param type
     */
    private void getDetailData(int type) {
        // Sends the position-list GET for departId with type as the request id, so onResponse
        // receives the answer under that number.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("deptId", departId);//部门ID
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(type, HttpManager.getPosListByDeptId,
                map, null);
    }


    /**
     * Handles user picks sent back by SelectMuiltEmplListActivity. Events without a user name are
     * ignored; while the approver dialog shows, a pick fills its node row.
     */
    @Subscribe
    public void getEventBus(ShareUserEvb mUserEvb) {
//        获取数据
        if (mUserEvb.getUserName() != null) {
            // "00" is the tag yj_name_layout puts in its picker bundle, so the pick fills that row
            // and yjziUserID, sent as target_EvalEmplID.
            if (mUserEvb.getNumber().equals("00")) {
                yj_name_layout.setText(mUserEvb.getUserName());
                yjziUserID = mUserEvb.getUserId();
            } else if (approvePeopleDialog != null && approvePeopleDialog.isShowing()) {
                // A pick from the approver dialog carries its node row as the number; the form's
                // own "11" and "22" picks cannot come while the dialog covers the form.
                adapter.setAppUser(mUserEvb.getNumber(), mUserEvb.getUserId(), mUserEvb.getUserName());
            } else if (mUserEvb.getNumber().equals("11")) {
                // sdtUserID and zysyUserID are sent as tla_EvalEmplID and pq_EvalEmplID.
                sdt_name_layout.setText(mUserEvb.getUserName());
                sdtUserID = mUserEvb.getUserId();

            } else if (mUserEvb.getNumber().equals("22")) {
                zysy_name_layout.setText(mUserEvb.getUserName());
                zysyUserID = mUserEvb.getUserId();
            }
        }
    }

    /**
     * 人员基本信息
     */
    private void getUserInfo(String userInfo) {
        // Request 3 fetches the employee record by id; onResponse fills the current-post and
        // new-post fields from it.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", userInfo);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    /**
     * 师带徒
     *
     * @param empid
     */
    private void getUserPerforInfo(String empid) {
        // Request 5 to searchTeacherLeadsApprentice; its answer fills sdt_layout and sdtId.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", empid);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(5, HttpManager.searchTeacherLeadsApprentice, map, null);
    }


    /**
     * 考绩
     *
     * @param empid
     */
    private void getUserSdtInfo(String empid) {
        // Request 2 to searchTryCheck; its answer fills perfor_layout and perforId.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", empid);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(2, HttpManager.searchTryCheck, map, null);
    }

    @Subscribe
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After request 4 succeeds, isDialog is false and the back key returns false without
        // calling super. Otherwise back clears the edit flag and is handled normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
