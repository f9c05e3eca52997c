/*
 * Lets the user create or edit a salary proposal that holds two sets of thirteen amounts
 * (evaluation period and after confirmation), a list of employee rows and attachments. initView
 * fills the form from a serialized ProposeDetailBean when BaseApplication.isEditData is set, and
 * otherwise with zeros for a new record. Picking an employee in a row arrives as an EventBus
 * event, which starts an employee lookup (request 3); with exactly one row, a base-salary lookup
 * (request 10) then refills the evaluation amounts. submitData validates the form, builds a form
 * map and posts it as request 1 or as an upload with files. onResponse closes the screen on
 * success, returns to login on code 103, and on code 219 opens the approver dialog, whose confirm
 * button posts request 4.
 */
package com.dalvoto.manage.ui.activity.oa.zr.empl.salary;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dalvoto.manage.ui.activity.hr.SelectDeptListActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.oa.zr.empl.salary.bean.EmplSalaryInfo;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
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
 * 页面功能描述： 薪资提议(一线)申请新增编辑
 */
public class LineProposeAddEdit extends BaseActivity implements View.OnClickListener,TextViewItemGroup.ItemOnClickListener {

    /**
     * Fields without private are filled by the binder during ButterKnife.bind in initView and are
     * set back to null on unbind.
     */
    LinearLayout left_bar_ll;
    TextView title_tv;
    /*******************评估期薪资**********************/
    ItemGroup syq_gwgz_layout;//岗位工资
    ItemGroup syq_jxgz_layout;//绩效工资
    ItemGroup syq_gwjt_layout;//岗位津贴
    ItemGroup syq_qtjt_layout;//其他津贴
    ItemGroup syq_wyjt_layout;//外语津贴
    ItemGroup syq_zyjt_layout;//驻外津贴
    ItemGroup syq_qnjt_layout;//取暖补贴
    ItemGroup syq_jwbt_layout;//降温补贴
    ItemGroup syq_zsbt_layout;//住宿补贴
    ItemGroup syq_qqj_layout;//全勤奖
    ItemGroup syq_cfbt_layout;//餐费补贴
    ItemGroup syq_gcbt_layout;//公车补贴
    ItemGroup syq_txbt_layout;//通信补贴
    TextViewItemGroup syq_tprice_layout;//合计
    /******************************************/
    /*******************转正后薪资**********************/
    ItemGroup tz_gwgz_layout;//岗位工资
    ItemGroup tz_jxgz_layout;//绩效工资
    ItemGroup tz_gwjt_layout;//岗位津贴
    ItemGroup tz_qtjt_layout;//其他津贴
    ItemGroup tz_wyjt_layout;//外语津贴
    ItemGroup tz_zyjt_layout;//驻外津贴
    ItemGroup tz_qnjt_layout;//取暖补贴
    ItemGroup tz_jwbt_layout;//降温补贴
    ItemGroup tz_zsbt_layout;//住宿补贴
    ItemGroup tz_qqj_layout;//全勤奖
    ItemGroup tz_cfbt_layout;//餐费补贴
    ItemGroup tz_gcbt_layout;//公车补贴
    ItemGroup tz_txbt_layout;//通信补贴
    TextViewItemGroup tz_tprice_layout;//合计
    /******************************************/
    Button submit_btn;
    FileEditView file_edit_layout;

    // 基础明细
    LinearLayout common_add_layout;
    /**
     * time_tv, empl_tv and depart_ev are looked up through viewHelper in initView, not by the
     * binder, and show the date, user name and department.
     */
    private TextView time_tv;//申请时间
    private TextView empl_tv;//申请人
    private TextView depart_ev,state_tv;//部门

    /**
     * Holds the employee rows. Its data list is the only source for the detail rows sent in
     * childList and is where the employee and salary lookups write their results.
     */
    private FixedPos_Finalize_Adapter fixedPos_Finalize_Adapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private FileInfoBean infoBean = null;
    RecyclerView mRecyclerView;
    LinearLayout add_line;
    private RecyclerView rvRecyclerView;
    private String ID = "";
    /**
     * Rebuilt from empty on each submit attempt that passes validation; it holds comma-joined JSON
     * objects, one per row.
     */
    private String childList ="";
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    //审核人员
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * Approval nodes parsed from a code-219 response; they feed the adapter created in
     * showProcessDialog.
     */
    private List<workfolwID> node_list;
    /**
     * Created fresh each time the approver dialog opens. The EventBus handler writes approver
     * picks into it, and the dialog's confirm button reads them back.
     */
    private MyRecyclerViewAdapter adapter;
    /**
     * Set only in edit mode. Its id is sent with the update request, so editing needs the editData
     * extra to have been present.
     */
    private ProposeDetailBean detailBean = null;
    /**
     * Read once when the activity is constructed, so a token changed later in SPUtils is not seen
     * by submitData, getUserInfo or getUserSaInfo; the approver confirm button reads the token
     * again.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private Dialog mLoadingDialog;
    private String departId = "";
    private Double totalPrice = 0.0;
    private Employee employee = null;
    /**
     * Row index of the last tapped name cell. The EventBus handler and the request 3 response both
     * write into this row, so it must not change between the tap and the response.
     */
    private int position;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    private InterView interView=null;
    private String itemType = "0";
    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    RelativeLayout vote_item_add_ll;//人员信息父类
    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_propose_add;
    }

    @Override
    protected void initView() {
        // Must run before any bound field is used below, since those fields are null until then.
        ButterKnife.bind(this);//绑定ButterKnife
        // Registers getEventBus for ShareUserEvb events; employee and approver picks from the
        // picker screen reach this activity through them.
        EventBus.getDefault().register(this);
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        Intent intent = getIntent();
        time_tv = viewHelper.getView(R.id.time_tv);
        empl_tv = viewHelper.getView(R.id.empl_tv);
        depart_ev = viewHelper.getView(R.id.depart_ev);
        // Zero top and bottom spacing for RecyclerViewSpacesItemDecoration, so the row cards sit
        // without extra vertical gaps.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);
        map.put("bottom_decoration", 0);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        add_line.setOnClickListener(this);
        fixedPos_Finalize_Adapter = new FixedPos_Finalize_Adapter();
        mRecyclerView.setAdapter(fixedPos_Finalize_Adapter);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Nested scrolling is turned off so the row list does not scroll separately from the page
        // that holds it.
        mRecyclerView.setNestedScrollingEnabled(false);
        // Each amount field gets a numeric keypad that allows a decimal point, so values such as
        // 3500.5 can be typed but letters are not offered.
        syq_gwgz_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);//数字键盘
        syq_jxgz_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_gwjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_qtjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_wyjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_zyjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_qnjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_jwbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_zsbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_qqj_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_cfbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_txbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        syq_gcbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        tz_gwgz_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);//转正后数字键盘
        tz_jxgz_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_gwjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qtjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_wyjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_zyjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qnjt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_jwbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_zsbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_qqj_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_cfbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_txbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        tz_gcbt_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

        //基础添加
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        // isEditData is a global flag set before this screen opens. The back key, a successful
        // submit and onDestroy all reset it to false, so the next opening starts as a new record.
        if (BaseApplication.isEditData) {
            title_tv.setText("薪资提议(一线)申请编辑");
            // If the flag is set but the extra is missing, the title says edit while the form
            // stays blank and detailBean stays null.
            if (getIntent().hasExtra("editData")) {
                detailBean = (ProposeDetailBean) getIntent().getSerializableExtra("editData");
                //评估期薪资
                syq_gwgz_layout.setText(detailBean.getOld_BaseSalary());//岗位工资
                syq_jxgz_layout.setText(detailBean.getOld_PerforSalary());//绩效工资
                syq_gwjt_layout.setText(detailBean.getOld_PositionSalary());//岗位津贴
                syq_qtjt_layout.setText(detailBean.getOld_OtherSalary());//其他津贴
                syq_wyjt_layout.setText(detailBean.getOld_ForeignLanSalary());//外语津贴
                syq_zyjt_layout.setText(detailBean.getOld_OverseasLanSalary());//驻外津贴
                syq_qnjt_layout.setText(detailBean.getOld_WarmSalary());//取暖补贴
                syq_jwbt_layout.setText(detailBean.getOld_CoolDownSalary());//降温补贴
                syq_zsbt_layout.setText(detailBean.getOld_StaySalary());//住宿补贴
                syq_qqj_layout.setText(detailBean.getOld_FullAttendSalary());//全勤奖
                syq_cfbt_layout.setText(detailBean.getOld_FoodSalary());//餐费补贴
                syq_txbt_layout.setText(detailBean.getOld_CommunicateSalary());//通信补贴
                syq_gcbt_layout.setText(detailBean.getOld_BusSalary());//公车补贴

                //转正后薪资
                tz_gwgz_layout.setText(detailBean.getNew_BaseSalary());//岗位工资
                tz_jxgz_layout.setText(detailBean.getNew_PerforSalary());//绩效工资
                tz_gwjt_layout.setText(detailBean.getNew_PositionSalary());//岗位津贴
                tz_qtjt_layout.setText(detailBean.getNew_OtherSalary());//其他津贴
                tz_wyjt_layout.setText(detailBean.getNew_ForeignLanSalary());//外语津贴
                tz_zyjt_layout.setText(detailBean.getNew_OverseasLanSalary());//驻外津贴
                tz_qnjt_layout.setText(detailBean.getNew_WarmSalary());//取暖补贴
                tz_jwbt_layout.setText(detailBean.getNew_CoolDownSalary());//降温补贴
                tz_zsbt_layout.setText(detailBean.getNew_StaySalary());//住宿补贴
                tz_qqj_layout.setText(detailBean.getNew_FullAttendSalary());//全勤奖
                tz_cfbt_layout.setText(detailBean.getNew_FoodSalary());//餐费补贴
                tz_txbt_layout.setText(detailBean.getNew_CommunicateSalary());//通信补贴
                tz_gcbt_layout.setText(detailBean.getNew_BusSalary());//公车补贴
                //明细数据
                fixedPos_Finalize_Adapter.setNewData(detailBean.getSalaryProposalFrontLineDetail());
                // Attachments are fetched only when there is an attach id; equals is called on it,
                // so the bean must carry a non-null value.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }
            }
        } else {
            title_tv.setText("薪资提议(一线)申请新增");
            // The interView extra is read here but only stored in the field.
            interView = (InterView) intent.getSerializableExtra("interView");
            //评估期薪资
            syq_gwgz_layout.setText("0");//岗位工资
            syq_jxgz_layout.setText("0");//绩效工资
            syq_gwjt_layout.setText("0");//岗位津贴
            syq_qtjt_layout.setText("0");//其他津贴
            syq_wyjt_layout.setText("0");//外语津贴
            syq_zyjt_layout.setText("0");//驻外津贴
            syq_qnjt_layout.setText("0");//取暖补贴
            syq_jwbt_layout.setText("0");//降温补贴
            syq_zsbt_layout.setText("0");//住宿补贴
            syq_qqj_layout.setText("0");//全勤奖
            syq_cfbt_layout.setText("0");//餐费补贴
            syq_txbt_layout.setText("0");//通信补贴
            syq_gcbt_layout.setText("0");//公车补贴
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.left_bar_ll:
                // Clearing the flag before finish keeps the next opening from starting in edit
                // mode.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn://提交数据
                submitData();
                break;
            case R.id.add_line://添加模块
                // A new row has every field set to an empty string, not null, because submitData
                // compares the employee id with equals("") and the row renderer shows these
                // strings directly.
                Employee bean = new Employee();
                bean.setEmplName("");
                bean.setEmplID("");
                bean.setDepartName("");
                bean.setDepartID("");
                bean.setIdCard("");
                bean.setEmployeeNO("");
                bean.setPositionID("");
                bean.setPositionName("");
                bean.setPosSequenceName("");
                bean.setPosSequenceID("");
                bean.setPosTypeName("");
                bean.setPosTypeID("");
                bean.setPosRankName("");
                bean.setPosRankID("");
                bean.setPosGradeName("");
                bean.setPosGradeID("");
                // The row appears with no employee; the user must pick one through its name cell
                // before the form can be submitted.
                fixedPos_Finalize_Adapter.addData(bean);
                break;
            // Opens the department picker with the bundle built above, using an empty number and
            // position.
            case R.id.txt_commpany://申请部门
                bundle.putString("NUMBER", "");
                bundle.putString("position", "");
                bundle.putString("role", "all'");
                startActivity(SelectDeptListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Opens the file picker; a result that returns with request code 1024 is appended to
            // file_edit_layout in onActivityResult.
            case R.id.file_select_layout://附件选择器
                FileUtils.pickFile(LineProposeAddEdit.this);
                break;
        }
    }

    //提交申请数据
    private void submitData() {
        // Checks the fields in a fixed order and stops at the first empty one with a toast. It
        // then requires at least one row and an employee in every row before sending. Example: if
        // the evaluation base-pay field is empty, only its toast shows and nothing after it is
        // checked.
        boolean isCanSubmit = false;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        try {
            /**********评估期薪资**********/
            if (syq_gwgz_layout.getText().equals("")) {
                UIUtils.showToast("请输入岗位工资(试用期)");
                return;
            }
            if (syq_jxgz_layout.getText().equals("")) {
                UIUtils.showToast("请输入绩效工资(试用期)");
                return;
            }
            if (syq_gwjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入岗位津贴(试用期)");
                return;
            }
            if (syq_qtjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入其他津贴(试用期)");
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
            if (syq_qnjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入取暖补贴(试用期)");
                return;
            }
            if (syq_jwbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入降温补贴(试用期)");
                return;
            }
            if (syq_zsbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入住宿补贴(试用期)");
                return;
            }
            if (syq_qqj_layout.getText().equals("")) {
                UIUtils.showToast("请输入全勤奖(试用期)");
                return;
            }
            if (syq_cfbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入餐费补贴(试用期)");
                return;
            }

            /**********转正后薪资**********/
            if (tz_gwgz_layout.getText().equals("")) {
                UIUtils.showToast("请输入岗位工资(转正后)");
                return;
            }
            if (tz_jxgz_layout.getText().equals("")) {
                UIUtils.showToast("请输入绩效工资(转正后)");
                return;
            }
            if (tz_gwjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入岗位津贴(转正后)");
                return;
            }
            if (tz_qtjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入其他津贴(转正后)");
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
            if (tz_qnjt_layout.getText().equals("")) {
                UIUtils.showToast("请输入取暖补贴(转正后)");
                return;
            }
            if (tz_jwbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入降温补贴(转正后)");
                return;
            }
            if (tz_zsbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入住宿补贴(转正后)");
                return;
            }
            if (tz_qqj_layout.getText().equals("")) {
                UIUtils.showToast("请输入全勤奖(转正后)");
                return;
            }
            if (tz_cfbt_layout.getText().equals("")) {
                UIUtils.showToast("请输入餐费补贴(转正后)");
                return;
            }
          /***************明细显示***********/
            //先判断当前是否有添加明细,没有添加，直接提醒请添加数据，有添加，判断数据是否完整。
            int childCount = fixedPos_Finalize_Adapter.getItemCount();
            // With no rows, a toast shows and isCanSubmit stays false, so nothing is sent.
            if (childCount == 0) {
                isCanSubmit = false;
                UIUtils.showToast("请添加基本信息");
            } else {
                //循环检测明细是否已选择人员，未选择则提示
                for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                    Employee plan = fixedPos_Finalize_Adapter.getData().get(i);
                     if (plan.getEmplID().equals("")) {
                        UIUtils.showToast("明细（" + (i + 1) + "）请选择姓名");
                        return;
                    }
                }
                isCanSubmit = true;
            }
            if (isCanSubmit) {
                // Reset so that a second submit does not append to the text from an earlier
                // attempt.
                childList = "";
                if (fixedPos_Finalize_Adapter.getData().size() > 0) {
                    for (int i = 0; i < fixedPos_Finalize_Adapter.getData().size(); i++) {
                        Employee bean = fixedPos_Finalize_Adapter.getData().get(i);
                        JSONObject object = new JSONObject();
                        object.put("emplID", bean.getEmplID());
                        // Example: rows with ids a1 and b2 give {"emplID":"a1"},{"emplID":"b2"},
                        // with no surrounding brackets.
                        childList = childList + object.toString();
                        //添加 "," 隔开数据
                        if (i != fixedPos_Finalize_Adapter.getData().size() - 1) {
                            childList = childList + ",";
                        }
                    }
                }
                // Always true at this point, since the outer check has already passed.
                if (isCanSubmit) {
                    map.put("old_BaseSalary", syq_gwgz_layout.getText());//试用期岗位工资
                    map.put("old_PerforSalary", syq_jxgz_layout.getText());//试用期绩效工资
                    map.put("old_PositionSalary", syq_gwjt_layout.getText());//试用期岗位津贴
                    map.put("old_OtherSalary", syq_qtjt_layout.getText());//试用期其他津贴
                    map.put("old_ForeignLanSalary", syq_wyjt_layout.getText());//试用期外语津贴
                    map.put("old_OverseasLanSalary", syq_zyjt_layout.getText());//试用期驻外津贴
                    map.put("old_WarmSalary", syq_qnjt_layout.getText());//试用期取暖补贴
                    map.put("old_CoolDownSalary", syq_jwbt_layout.getText());//试用期降温补贴
                    map.put("old_StaySalary", syq_zsbt_layout.getText());//试用期住宿补贴
                    map.put("old_FullAttendSalary", syq_qqj_layout.getText());//试用期全勤奖
                    map.put("old_FoodSalary", syq_cfbt_layout.getText());//试用期餐费补贴
                    // An empty communication or bus amount is sent as "0"; these are the only
                    // amounts given a default at send time.
                    map.put("old_CommunicateSalary", syq_txbt_layout.getText().equals("") ? "0":syq_txbt_layout.getText());//通讯补贴
                    map.put("old_BusSalary", syq_gcbt_layout.getText().equals("") ? "0":syq_gcbt_layout.getText());//公车补贴
                    map.put("new_BaseSalary", tz_gwgz_layout.getText());//岗位工资
                    map.put("new_PerforSalary", tz_jxgz_layout.getText());//绩效工资
                    map.put("new_PositionSalary", tz_gwjt_layout.getText());//岗位津贴
                    map.put("new_OtherSalary", tz_qtjt_layout.getText());//其他津贴
                    map.put("new_ForeignLanSalary", tz_wyjt_layout.getText());//外语津贴
                    map.put("new_OverseasLanSalary", tz_zyjt_layout.getText());//驻外津贴
                    map.put("new_WarmSalary", tz_qnjt_layout.getText());//取暖补贴
                    map.put("new_CoolDownSalary", tz_jwbt_layout.getText());//降温补贴
                    map.put("new_StaySalary", tz_zsbt_layout.getText());//住宿补贴
                    map.put("new_FullAttendSalary", tz_qqj_layout.getText());//全勤奖
                    map.put("new_FoodSalary", tz_cfbt_layout.getText());//餐费补贴
                    map.put("new_CommunicateSalary",  tz_txbt_layout.getText().equals("") ? "0":tz_txbt_layout.getText());//通讯补贴
                    map.put("new_BusSalary", tz_gcbt_layout.getText().equals("") ? "0":tz_gcbt_layout.getText());//公车补贴

                    // Cleared on each attempt so files listed by an earlier failed attempt are not
                    // sent twice.
                    mAlbumFiles.clear();
                    //验证附件是否为修改过，修改添加入修改的图片集合
                    if (file_edit_layout.getImgMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                            // Items with an empty id were added on this screen; items with an id
                            // came from getAttachData and are not uploaded again.
                            if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    //添加新增的文件
                    if (file_edit_layout.getFileMsgList().size() > 0) {
                        for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                            if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                                mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                            }
                        }
                    }
                    // The server receives all detail rows in this single string field.
                    map.put("salaryProposalFrontLineDetailsStr", childList);
                    // Edit mode posts to the update endpoint with the loaded record's id; new mode
                    // posts to the add endpoint with an empty id.
                    if (BaseApplication.isEditData) {
                        //修改接口
                        map.put("id", detailBean.getId());//编辑数据ID
                        // Without new files, a plain post with request id 1 is used; with files, a
                        // multipart upload carries the same map together with the file paths.
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.updateSalaryProposalFrontLine, map, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.updateSalaryProposalFrontLine, map, mAlbumFiles);
                        }
                    } else {
                        map.put("id", "");//新增时ID为空
                        if (mAlbumFiles.size() == 0) {
                            netHelper.postRequest(1, HttpManager.addSalaryProposalFrontLine, map, null);
                        } else {
                            netHelper.upLoadImageToServer(HttpManager.addSalaryProposalFrontLine, map, mAlbumFiles);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        if (id == 0 || id == 1) {
            // Success clears the edit flag and returns RESULT_OK to the calling screen.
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
                // The response data is parsed into a node list, which the dialog then shows so
                // approvers can be chosen.
                node_list = parseList1(response.getData());
                showProcessDialog();
            } else {
                // Other codes show the server's message; the submit button is re-enabled only when
                // a loading dialog is present to dismiss.
                UIUtils.showToast(response.getDes());
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    submit_btn.setEnabled(true);
                }
            }
        } else if (id == 3) {
            if (response.getCode() == 200) {
                employee = response.getDataBean(Employee.class);
                //添加员工姓名
                fixedPos_Finalize_Adapter.getData().get(position).setEmplName(employee.getEmplName());
                fixedPos_Finalize_Adapter.getData().get(position).setEmplID(employee.getId());
                fixedPos_Finalize_Adapter.getData().get(position).setPositionName(employee.getPositionName());
                fixedPos_Finalize_Adapter.getData().get(position).setPositionID(employee.getPositionID());
                fixedPos_Finalize_Adapter.getData().get(position).setDepartName(employee.getDepartName());
                fixedPos_Finalize_Adapter.getData().get(position).setDepartID(employee.getDepartID());
                fixedPos_Finalize_Adapter.getData().get(position).setEmployeeNO(employee.getEmplNo());
                fixedPos_Finalize_Adapter.getData().get(position).setIdCard(employee.getIdCard());
                fixedPos_Finalize_Adapter.getData().get(position).setPosSequenceName(employee.getPosSequenceName());
                fixedPos_Finalize_Adapter.getData().get(position).setPosSequenceID(employee.getPosSequenceID());
                fixedPos_Finalize_Adapter.getData().get(position).setPosTypeName(employee.getPosTypeName());
                fixedPos_Finalize_Adapter.getData().get(position).setPosTypeID(employee.getPosTypeID());
                fixedPos_Finalize_Adapter.getData().get(position).setPosRankName(employee.getPosRankName());
                fixedPos_Finalize_Adapter.getData().get(position).setPosRankID(employee.getPosRankID());
                fixedPos_Finalize_Adapter.getData().get(position).setPosGradeName(employee.getPosGradeName());
                fixedPos_Finalize_Adapter.getData().get(position).setPosGradeID(employee.getPosGradeID());

                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                // Base salary is fetched only when the list has exactly one row. With two rows,
                // picking an employee for either row leaves the evaluation amounts as they are.
                if (fixedPos_Finalize_Adapter.getData().size() == 1) {
                    getUserSaInfo(fixedPos_Finalize_Adapter.getData().get(0).getEmplID());//默认为第一个
                }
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
        } else if (id == 4) {
            if (response.getCode() == 200) {
                // Marks the approver step as done before the screen closes with RESULT_OK.
                isDialog = false;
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
                showProcessDialog();
            } else {
                UIUtils.showToast(response.getDes());
            }
        } else if (id == 10) {//获取基础工资
            if (response.getCode() == 200){
                // Code 200 copies thirteen salary parts into the evaluation amounts and overwrites
                // any values the user typed; the after-confirmation amounts are not touched.
                EmplSalaryInfo emplSalaryInfo = response.getJsonToEntityClass(EmplSalaryInfo.class,response);
                //评估期薪资
                syq_gwgz_layout.setText(emplSalaryInfo.getPositionAllowanceWages());// 岗位工资
                syq_jxgz_layout.setText(emplSalaryInfo.getMeritpayWages());// 绩效工资
                syq_gwjt_layout.setText(emplSalaryInfo.getPositionSalary());// 岗位津贴
                syq_qtjt_layout.setText(emplSalaryInfo.getOtherWages());// 其他津贴
                syq_wyjt_layout.setText(emplSalaryInfo.getForeignLanSalary());// 外语津贴
                syq_zyjt_layout.setText(emplSalaryInfo.getOverseasLanSalary());// 驻外津贴
                syq_qnjt_layout.setText(emplSalaryInfo.getWarmSalary());// 取暖补贴
                syq_jwbt_layout.setText(emplSalaryInfo.getCoolDownSalary());// 降温补贴
                syq_zsbt_layout.setText(emplSalaryInfo.getStaySalary());// 住宿补贴
                syq_qqj_layout.setText(emplSalaryInfo.getFullAttendSalary());// 全勤奖
                syq_cfbt_layout.setText(emplSalaryInfo.getFoodSalary());// 餐费补贴
                syq_txbt_layout.setText(emplSalaryInfo.getCommunicateSalary());// 通讯补贴
                syq_gcbt_layout.setText(emplSalaryInfo.getBusSalary());// 公车补贴

            } else if (response.getCode() == 100) {
                // Code 100 resets every evaluation amount to "0".
                syq_gwgz_layout.setText("0");
                syq_jxgz_layout.setText("0");
                syq_gwjt_layout.setText("0");
                syq_qtjt_layout.setText("0");
                syq_wyjt_layout.setText("0");
                syq_zyjt_layout.setText("0");
                syq_qnjt_layout.setText("0");
                syq_jwbt_layout.setText("0");
                syq_zsbt_layout.setText("0");
                syq_qqj_layout.setText("0");
                syq_cfbt_layout.setText("0");
                syq_txbt_layout.setText("0");
                syq_gcbt_layout.setText("0");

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
        }
    }
    //启动相机与图库后传回图库参数
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picked files come back under ResultPickFILE and are appended to the attachment view;
        // a cancelled pick changes nothing.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
                file_edit_layout.addFile(list);
            }
        }
        // 调用方法传入返回值
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList images2 = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(images2);
        }
    }

    //解析数据
    protected List<workfolwID> parseList1(String response) {
        // Maps the response's data text to workfolw and returns its node list, which
        // showProcessDialog displays.
        workfolw userbean = GsonTools.changeGsonToBean(response, workfolw.class);
        return userbean.getList();
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void deleteData() {
    }

    //流程提交通知dialog
    private void showProcessDialog() {
        // Builds and shows the approver dialog, then attaches a fresh node adapter to its list.
        // The confirm lambda reads adapter only when it is clicked, so it sees the adapter set
        // after shown().
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray array = new JSONArray();//实例化json数组
                    try {
                        // Each node becomes one JSON object; a node with no chosen user is sent
                        // with an empty appUserId instead of null.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject object = new JSONObject();
                            object.put("appUserId", (adapter.brands.get(i).getAppUserID() == null) ? "" : adapter.brands.get(i).getAppUserID());
                            object.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName", adapter.brands.get(i).getNodeName());
                            object.put("nodeID", adapter.brands.get(i).getNodeID());
                            object.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            array.put(i, object);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", array);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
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
        // Set back to true so the back key again clears the edit flag while the dialog is in use.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag however the activity ends, including when the system finishes it.
        BaseApplication.isEditData = false;
    }

    @Subscribe
    public void getEventBus(ShareUserEvb inputFileBeanEvb) {
        // Only events with a user name are handled. Number "00" marks a pick made from the row
        // name cell; other numbers are node rows of the approver dialog.
        if (inputFileBeanEvb.getUserName() != null) {
            String type = inputFileBeanEvb.getNumber();
            // Example: a user picked from the name cell of row 2 arrives with number "00". The
            // name and id are written into the row held in position, and request 3 fetches the
            // rest of that user's details.
            if (type.equals("00")) {
                fixedPos_Finalize_Adapter.getData().get(position).setEmplName(inputFileBeanEvb.getUserName());
                fixedPos_Finalize_Adapter.getData().get(position).setEmplID(inputFileBeanEvb.getUserId());
                fixedPos_Finalize_Adapter.notifyDataSetChanged();
                getUserInfo(inputFileBeanEvb.getUserId());
            } else if (adapter != null) {
                // A pick from the approver dialog carries its node row as the number.
                adapter.setAppUser(type, inputFileBeanEvb.getUserId(), inputFileBeanEvb.getUserName());
            }
        }
    }

    //获取员工基本信息
    private void getUserInfo(String emplId) {
        // Sent as request 3; its response fills the row at position with the employee's details.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", emplId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    //获取基础工资接口
    private void getUserSaInfo(String emplId) {
        // Sent as request 10; its response overwrites the evaluation amounts, even if the user has
        // already edited them.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("emplID", emplId);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(10, HttpManager.getSalaryDetailByEmplID, map, null);
    }

    //返回键监听
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When isDialog is false, the back key is reported as unhandled and super is skipped.
        // Otherwise the edit flag is cleared and the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialog) {
                return false;
            }
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Renders one card per Employee and wires each card's delete button and name picker to the
     * activity's fields and methods, which is why it is an inner class rather than a static one.
     */
    public class FixedPos_Finalize_Adapter extends BaseQuickAdapter<Employee, AutoBaseViewHolder> {
        public FixedPos_Finalize_Adapter() {
            super(R.layout.item_line_propose_apply);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, Employee item) {
            TextView txtTitle = (TextView) helper.getView(R.id.txtTitle);
            TextView deleteView = (TextView) helper.getView(R.id.deleteView);
            TextViewItemGroup txt_user_name = (TextViewItemGroup) helper.getView(R.id.txt_user_name);
            TextViewItemGroup txt_icard_name_edit = (TextViewItemGroup) helper.getView(R.id.txt_icard_name);
            TextViewItemGroup txt_number_name = (TextViewItemGroup) helper.getView(R.id.txt_number_name);
            TextViewItemGroup txt_department_name = (TextViewItemGroup) helper.getView(R.id.dept_layout);
            TextViewItemGroup txt_position_name = (TextViewItemGroup) helper.getView(R.id.txt_position_name);
            TextViewItemGroup txt_xulie_name = (TextViewItemGroup) helper.getView(R.id.xulie_layout);
            TextViewItemGroup txt_zhonglei_name = (TextViewItemGroup) helper.getView(R.id.zhilei_layout);
            TextViewItemGroup txt_zhouji_name = (TextViewItemGroup) helper.getView(R.id.zhiji_layout);
            TextViewItemGroup txt_zhideng_name = (TextViewItemGroup) helper.getView(R.id.zhideng_layout);

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the row at its layout position and redraws the whole list, so the
                    // remaining cards renumber their titles.
                    fixedPos_Finalize_Adapter.getData().remove(helper.getLayoutPosition());
                    fixedPos_Finalize_Adapter.notifyDataSetChanged();
                    // When the removed row was the first one and rows remain, the new first row's
                    // employee becomes the salary source and its base salary is fetched again.
                    if (fixedPos_Finalize_Adapter.getData().size() > 0 && helper.getLayoutPosition() == 0) {
                        getUserSaInfo(fixedPos_Finalize_Adapter.getData().get(0).getEmplID());//默认为第一个
                    }
                    // With no rows left, the evaluation amounts go back to "0", as on a new
                    // record.
                    if (fixedPos_Finalize_Adapter.getData().size() == 0){
                            syq_gwgz_layout.setText("0");
                            syq_jxgz_layout.setText("0");
                            syq_gwjt_layout.setText("0");
                            syq_qtjt_layout.setText("0");
                            syq_wyjt_layout.setText("0");
                            syq_zyjt_layout.setText("0");
                            syq_qnjt_layout.setText("0");
                            syq_jwbt_layout.setText("0");
                            syq_zsbt_layout.setText("0");
                            syq_qqj_layout.setText("0");
                            syq_cfbt_layout.setText("0");
                            syq_txbt_layout.setText("0");
                            syq_gcbt_layout.setText("0");
                    }
                }
            });
            // Title numbers count from 1 by layout position, so the first card reads 员工明细 (1).
            txtTitle.setText("员工明细 (" + (helper.getLayoutPosition() + 1) + ")");//当前位置不带头部尾部
            txtTitle.setTextSize(17);
            txt_user_name.setText(item.getEmplName());
            txt_position_name.setText(item.getPositionName());
            txt_number_name.setText(item.getEmployeeNO());
            txt_icard_name_edit.setText(item.getIdCard());
            txt_department_name.setText(item.getDepartName());
            txt_xulie_name.setText(item.getPosSequenceName());
            txt_zhonglei_name.setText(item.getPosTypeName());
            txt_zhouji_name.setText(item.getPosRankName());
            txt_zhideng_name.setText(item.getPosGradeName());
            txt_user_name.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // Stores the tapped row so that the pick event and the employee lookup can
                    // find it later.
                    position = helper.getLayoutPosition();
                    Bundle bundle = new Bundle();
                    // "00" is the number the EventBus handler matches to treat the pick as the
                    // employee for a row rather than as an approver.
                    bundle.putString("NUMBER", "00");
                    bundle.putString("role", "all'");
                    bundle.putBoolean("isMulitSelect", false);
                    bundle.putString("type", "0");
                    startActivity(SelectMuiltEmplListActivity.class, bundle);
                }
            });
        }
    }
}
