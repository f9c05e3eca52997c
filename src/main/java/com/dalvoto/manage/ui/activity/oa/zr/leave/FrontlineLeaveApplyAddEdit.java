/*
 * Runs the create and edit screen for a frontline leave application. The user picks a leave type,
 * adds per-month detail rows with start and end times, and submits them with attachments. initView
 * fills the header either from an edit bean passed in the intent or from an employee lookup.
 * EmployeeLeaveAdapter keeps each row's LeaveBean in step with its pickers and refreshes the total
 * days through setTScore. Network calls go through netHelper with numeric request ids that
 * onResponse dispatches on, and the global BaseApplication.isEditData flag chooses edit or create
 * in both initView and submitData.
 */
package com.dalvoto.manage.ui.activity.oa.zr.leave;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.Recruitment.InterView;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.SelectMuiltEmplListActivity;
import com.dalvoto.manage.ui.activity.hr.empl.humanmanger.bean.PoliticalTypeListBean;
import com.dalvoto.manage.ui.activity.oa.leave.LeaveBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.EditTextItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.ItemGroup;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.KeyboardUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.RecyclerViewSpacesItemDecoration;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimePickerView;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.ApprovePeopleDialog;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.model.TImage;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the back bar, the submit button and the add-row
 * control. It is also the item listener for the start, end and type rows registered in initView.
 */
public class FrontlineLeaveApplyAddEdit extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;//返回
    @BindView(R.id.title_tv)
    TextView title_tv;//标题
    @BindView(R.id.create_layout)
    TextViewItemGroup create_layout;//创建日期


    @BindView(R.id.apply_name_layout)
    TextViewItemGroup apply_name_layout;//申请人
    @BindView(R.id.apply_dept_layout)
    TextViewItemGroup apply_dept_layout; //申请部门
    @BindView(R.id.number_layout)
    TextViewItemGroup number_layout;//员工号
    @BindView(R.id.position_layout)
    TextViewItemGroup position_layout;//岗位

    @BindView(R.id.stime_layout)
    TextViewItemGroup stime_layout;//    开始时间
    @BindView(R.id.etime_layout)
    TextViewItemGroup etime_layout;//      结束时间
    @BindView(R.id.days_layout)
    TextViewItemGroup days_layout;//    时长（天）
    @BindView(R.id.type_layout)
    TextViewItemGroup type_layout;//请假类型
    @BindView(R.id.other_layout)
    EditTextItemGroup other_layout;//请假原因
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;//提交
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;

    @BindView(R.id.tiaoxiu_layout)
    LinearLayout tiaoxiu_layout;
    @BindView(R.id.hj_layout)
    LinearLayout hj_layout;
    @BindView(R.id.exchange_time_layout)
    ItemGroup exchange_time_layout;
    @BindView(R.id.hj_price_layout)
    ItemGroup hj_price_layout;
    @BindView(R.id.overTime)
    TextView overTime;
    @BindView(R.id.radio_item)
    RadioGroup radio_item;
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;

    //员工明细

    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;
    /**
     * Its data list holds the detail rows. submitData validates and serialises it, setTScore sums
     * it, and the row callbacks write picker results back into it.
     */
    private EmployeeLeaveAdapter employeeLeaveAdapter;
    private BaseQuickAdapter mAdapter;

    public List<SelectBudgetDepartMonthRecordListBean.DataDTO> brands;
    private MyRecyclerViewAdapter adapter;

    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    private String ID = "";
    private String childList = "";
    private int position;
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;

    /**
     * Collects local paths of attachments that have no server id yet. It is cleared at the start
     * of each submit so that a retry does not add the same path twice.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private RecyclerView rvRecyclerView;
    /**
     * Starts true and is set false only after the approver post (request 4) succeeds, after which
     * onKeyDown swallows the back key. showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * token, userName and departName are read from SPUtils once, when the activity object is
     * created.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String departId = "";
    /**
     * Starts as the logged-in employee's id. It is replaced by the edit bean's user id, by the
     * reply to request 3, or by an employee pick, and submitData sends it as leaveEmplID.
     */
    private String usertId = SPUtils.getString("emplId", "");
    private Double totalPrice = 0.0;
    private Employee employee = null;
    private InterView interView = null;
    /**
     * Holds "1" or "0" from the radio buttons, or is empty when the chosen type hides the exchange
     * section. submitData sends it as isExchange and uses it to decide whether exchange hours are
     * checked.
     */
    private String itemType = "";

    /**
     * Starts as a single space, so neither type-specific check in submitData runs until a type is
     * picked. showSelectDialog sets it to "1" for the option at index 5 and to "0" for any other.
     * In edit mode it keeps the space unless the type is picked again.
     */
    private String selectType = " "; //请假类别

    /**
     * 编辑的数据
     */
    private WorkFlowApproveLeave detailBean = null;

    /**
     * Created on each submit and dismissed by onError or by a failing reply to the submit.
     */
    private Dialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fronyline_leave_apply_edit;
    }

    private TextView time_tv;
    private TextView empl_tv;
    private TextView depart_ev;
    private TextView state_tv;

    @Override
    protected void initView() {
        // Binding must come first: every @BindView field used below is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy. The two @Subscribe handlers below
        // receive department and employee picks while the screen is alive.
        EventBus.getDefault().register(this);//注册事件;
        brands = new ArrayList<>();
        left_bar_ll.setOnClickListener(this);
        submit_btn.setOnClickListener(this);//提交
        Intent intent = getIntent();
        // These three views come from viewHelper rather than from ButterKnife bindings.
        time_tv = viewHelper.getView(R.id.time_tv); //申请时间
        empl_tv = viewHelper.getView(R.id.empl_tv); //申请人
        depart_ev = viewHelper.getView(R.id.depart_ev); //申请部门

        create_layout.setText(UIUtils.getCurDate(2));

        // Zero top and bottom spacing between detail rows.
        HashMap<String, Integer> itemConfig = new HashMap<>();
        itemConfig.put("top_decoration", 0);//top间隔
        itemConfig.put("bottom_decoration", 0);//bottom间隔
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(itemConfig));

        // The detail list does not scroll on its own and instead moves with the enclosing layout.
        mRecyclerView.setNestedScrollingEnabled(false); //禁用滑动
        add_line.setOnClickListener(this);
        //员工明细
        employeeLeaveAdapter = new EmployeeLeaveAdapter();
        mRecyclerView.setAdapter(employeeLeaveAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));

        // Edit mode is signalled by the global flag, not by the intent. Without an editData extra
        // the title changes, but no fields are filled in.
        if (BaseApplication.isEditData) {
            title_tv.setText("请假申请表(一线)编辑");
            if (getIntent().hasExtra("editData")) {
                detailBean = (WorkFlowApproveLeave) getIntent().getSerializableExtra("editData");
                usertId = detailBean.getUserID();
                apply_name_layout.setText(detailBean.getEmplName());
                apply_dept_layout.setText(detailBean.getDeptName());
                number_layout.setText(detailBean.getEmployeeNO());
                other_layout.setText(detailBean.getReason());
                position_layout.setText(detailBean.getPositionName());
                stime_layout.setText(detailBean.getStartTime());
                etime_layout.setText(detailBean.getEndTime());
                days_layout.setText(detailBean.getLeaveTimeLen());
                type_layout.setText(detailBean.getHolidayRuleName());
                // The rule id is kept in the type row's hint. submitData reads it back from there
                // as holidayRuleID, so the hint must hold an id, not display text.
                type_layout.setHint(detailBean.getHolidayRuleID());
                // Only "1" and "0" check a radio button. Any other value leaves both unchecked and
                // itemType empty.
                if (detailBean.getIsExchange().equals("1")) {
                    radio_button1.setChecked(true);
                    itemType = "1";
                } else if (detailBean.getIsExchange().equals("0")) {
                    radio_button2.setChecked(true);
                    itemType = "0";
                }
                exchange_time_layout.setText(detailBean.getExchangeTimeLen());
                // For holiday rule type "12" the exchange section is shown, and request 6 fetches
                // the type list again to fill the overtime summary and its total.
                if (detailBean.getHolidayRuleType().equals("12")) {
                    tiaoxiu_layout.setVisibility(View.VISIBLE);
                    netHelper.getOrPostRequest(6, getUrl(), getParameter(), null);
                }

                // An empty attach id means there are no stored attachments to load into the file
                // view.
                if (!detailBean.getAttachId().equals("")) {
                    file_edit_layout.getAttachData(detailBean.getAttachId());
                }


                // The row area is made visible only when the saved bean has rows. Otherwise
                // add_line reveals it later.
                if (detailBean.getLeaveDetails().size() > 0) {
                    vote_item_add_ll.setVisibility(View.VISIBLE);
                }
                employeeLeaveAdapter.setNewData(detailBean.getLeaveDetails());
            }
        } else {
            title_tv.setText("请假申请表(一线)");
            // In create mode the header is filled by request 3 for the logged-in employee id.
            getUserInfo(usertId);
        }

        stime_layout.setItemOnClickListener(this);
        etime_layout.setItemOnClickListener(this);
        type_layout.setItemOnClickListener(this);

        // Keeps itemType in step with the radio choice. It feeds both the exchange validation and
        // the isExchange field.
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {  //RadioGroup选择
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "1";
                        break;
                    case R.id.radio_button2:
                        itemType = "0";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        Bundle bundle1 = new Bundle();
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clears the global edit flag before leaving, so the next time this screen opens
                // it starts in create mode unless the flag is set again.
                BaseApplication.isEditData = false;
                finish();
                break;
            case R.id.work_feedback_submit_btn:
                submitData();
                break;
//            员工明细
            case R.id.add_line:
                // New rows start with empty strings rather than nulls, because submitData and the
                // pickers test these fields with equals("").
                LeaveBean leaveBean = new LeaveBean();
                leaveBean.setLeaveTimeLen("");
                leaveBean.setStartTime("");
                leaveBean.setEndTime("");
                leaveBean.setYearMonth("");
                employeeLeaveAdapter.addData(leaveBean);
                vote_item_add_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Parses both strings with the given pattern and returns end minus start in milliseconds. For
     * example, 09:00 to 17:30 on the same day gives 30,600,000. countTime calls it only after
     * checking that start is before end, so the result there is positive.
     */
    public long getCountLongs(String startString, String endString, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = formatter.parse(startString);
            endDate = formatter.parse(endString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        return (endDate.getTime() - startDate.getTime());
    }

    /**
     * Sums getTotalSumInt over all rows and shows the result with two decimals in days_layout,
     * which submitData sends as leaveTimeLen. For example, rows giving 1.5 and 0.25 show "1.75".
     */
    private void setTScore() {
        DecimalFormat df = new DecimalFormat("0.00");
        Double scode = 0.00;
        scode = employeeLeaveAdapter.getData().stream().mapToDouble(LeaveBean::getTotalSumInt).sum();
        days_layout.setText(df.format(scode));
    }

    /**
     * Handles the rows that use the activity as their item listener. The user_layout case tags the
     * employee picker with NUMBER "00", which the ShareUserEvb handler matches when the pick comes
     * back.
     */
    @Override
    public void onItemClick(View v) {
        Bundle bundle1 = new Bundle();
        switch (v.getId()) {
            case R.id.stime_layout:
                UIUtils.showDateSelect(this, stime_layout.getTextView());
                break;
            case R.id.user_layout:
                bundle1.putString("role", "all");
                bundle1.putBoolean("isMulitSelect", false);
                bundle1.putString("NUMBER", "00");
                bundle1.putString("type", "0");
                startActivity(SelectMuiltEmplListActivity.class, bundle1);
                break;
            case R.id.file_select_layout:
                FileUtils.pickFile(this);
                break;
            case R.id.type_layout:
                // Request 2 loads the leave types. The picker itself opens from onResponse when
                // the list arrives, not here.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case R.id.etime_layout:
                UIUtils.showDateSelect(this, etime_layout.getTextView());
                break;

        }
    }

    /**
     * The token travels in the query string, and getParameter adds no body.
     */
    public String getUrl() {
        return HttpManager.Get_FormleaveType + "?token=" + token;
    }

    protected String getParameter() {
        return null;
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: leave type,
     * type-specific fields, at least one row, each row's year-month, start and end, and then the
     * reason. Only after all checks pass does it build the request, start the upload and show the
     * loading dialog.
     */
    private void submitData() {
        mAlbumFiles.clear(); //清空之前的上传数据
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        // An empty type text means no leave type has been picked yet.
        if (type_layout.getText().equals("")) {
            UIUtils.showToast("请选择请假类型");
            return;
        }
        // selectType "1" requires the hj amount. For "0", exchange hours are required and capped
        // only while the exchange radio is chosen (itemType "1").
        if (selectType.equals("1")) {
//            婚假
            if (selectType.equals("1") && hj_price_layout.getText().equals("")) {
                UIUtils.showToast("请输入婚假礼金");
                return;
            }
        } else if (selectType.equals("0")) {
//            调休
            if (itemType.equals("1") && exchange_time_layout.getText().equals("")) {
                UIUtils.showToast("请输入兑换时长");
                return;
            }
            // The cap is the total overtime held in overTime's hint, set by the type picker or by
            // request 6. For example, a total of 12 with 15 entered is rejected. Both texts must
            // parse as numbers for Double.valueOf.
            if (itemType.equals("1") && Double.valueOf(overTime.getHint().toString()) < Double.valueOf(exchange_time_layout.getText().toString())) {
                UIUtils.showToast("兑换加班时长不能大于加班总时长");
                return;
            }
        }

        if (employeeLeaveAdapter.getData().size() == 0) {
            UIUtils.showToast("请添加请假明细");
            return;
        }

        List<String> startTimesList = new ArrayList<>(); //开始时间
        List<String> endTimesList = new ArrayList<>(); //结束时间

        // Each row becomes one JSON object, and the objects are joined with commas without
        // enclosing brackets, e.g. {...},{...}. sortNo is the row's index, starting at 0.
        String detailJson = "";
        for (int i = 0; i < employeeLeaveAdapter.getData().size(); i++) {


            LeaveBean leaveBean = employeeLeaveAdapter.getData().get(i);

            if (leaveBean.getYearMonth().equals("")) {
                UIUtils.showToast("明细(" + (i + 1) + ")请选择年月");
                return;
            } else if (leaveBean.getStartTime().equals("")) {
                UIUtils.showToast("明细(" + (i + 1) + ")请选择开始时间");
                return;
            } else if (leaveBean.getEndTime().equals("")) {
                UIUtils.showToast("明细(" + (i + 1) + ")请选择结束时间");
                return;
            } else {
                try {
                    JSONObject param = new JSONObject();
                    param.put("startTime", leaveBean.getStartTime());
                    param.put("endTime", leaveBean.getEndTime());
                    param.put("yearMonth", leaveBean.getYearMonth());
                    param.put("leaveTimeLen", leaveBean.getLeaveTimeLen());
                    param.put("sortNo", i);
                    detailJson += param.toString();
                    if (i != employeeLeaveAdapter.getData().size() - 1) {
                        detailJson += ",";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only rows that passed validation reach this point, since any failing row returns
            // above.
            startTimesList.add(leaveBean.getStartTime());
            endTimesList.add(leaveBean.getEndTime());
        }

        // The request's overall start and end are the earliest start and latest end across all
        // rows, chosen by string order.
        String startTimesListResult = showMinDate(startTimesList); //最小时间
        String endTimesListResult = showMaxDate(endTimesList); //最大时间
        if (other_layout.getText().equals("")) {
            UIUtils.showToast("请输入请假原因");
            return;
        }
        // The hint holds the chosen rule id, set either by the type picker or from the edit bean.
        String ruleID = type_layout.getHint().toString();

        map.put("token", token);
        // leaveTimeLen is the total currently shown in days_layout; it is not recomputed here.
        map.put("leaveTimeLen", days_layout.getText());
        map.put("startTime", startTimesListResult);
        map.put("endTime", endTimesListResult);
        map.put("holidayRuleID", ruleID);
        map.put("leaveOperatType", "2");
        map.put("leaveEmplID", usertId);
        map.put("reason", other_layout.getText());
        map.put("leaveDetailList", detailJson);
        map.put("isExchange", itemType);
        map.put("exchangeTimeLen", exchange_time_layout.getText());
        mAlbumFiles.clear();

        // Only attachments whose id is empty are added to the upload list, so entries that already
        // carry an id are not sent again.
        if (file_edit_layout.getImgMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                if (file_edit_layout.getImgMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getImgMsgList().get(i).getFilePath());
                }
            }
        }
        if (file_edit_layout.getFileMsgList().size() > 0) {
            for (int i = 0; i < file_edit_layout.getFileMsgList().size(); i++) {
                if (file_edit_layout.getFileMsgList().get(i).getId().equals("")) {
                    mAlbumFiles.add(file_edit_layout.getFileMsgList().get(i).getFilePath());
                }
            }
        }
        // Edit mode posts to the update endpoint with the saved id. Create mode sends an empty id
        // to the save endpoint.
        if (BaseApplication.isEditData) {
            map.put("id", detailBean.getId());
            netHelper.upLoadImageToServer(HttpManager.updateFormLeaveByID, map, mAlbumFiles);
        } else {
            map.put("id", "");
            netHelper.upLoadImageToServer(HttpManager.Save_FormLeave, map, mAlbumFiles);
        }
        // The dialog is shown after the upload starts. A failing reply or onError dismisses it,
        // and on success the activity finishes.
        mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
        mLoadingDialog.show();
    }

    /**
     * Inserts each string as a TreeMap key, whose keys iterate in ascending string order, and
     * returns the first key. For fixed-width "yyyy-MM-dd HH:mm" strings, the pattern countTime
     * parses, string order matches time order. The list must not be empty; submitData ensures
     * there is at least one row.
     */
    private static String showMinDate(List<String> dateArray) {
        Map<String, Integer> map = new TreeMap<String, Integer>();
        for (int i = 0, size = dateArray.size(); i < size; i++) {
            String days = dateArray.get(i);
            if (map.containsKey(days)) {
                map.put(days, (int) map.get(days) + 1);
            } else {
                map.put(days, 1);
            }
        }
        Set<String> keySet = map.keySet();
        String[] arr = new String[keySet.size()];
        int i = 0;
        for (Iterator it = keySet.iterator(); it.hasNext(); ) {
            arr[i] = (String) it.next();
            ++i;
        }
        String minimum = arr[0];
        //求出的数组中的小值
        return minimum;
    }


    /**
     * Uses the same TreeMap ordering as showMinDate but returns the last key. Duplicates collapse
     * into one key, so for example ["b", "a", "b"] gives keys [a, b] and returns "b". An empty
     * list is not allowed here either.
     */
    private static String showMaxDate(List<String> dateArray) {
        Map<String, Integer> map = new TreeMap<String, Integer>();
        for (int i = 0, size = dateArray.size(); i < size; i++) {
            String days = dateArray.get(i);
            if (map.containsKey(days)) {
                map.put(days, (int) map.get(days) + 1);
            } else {
                map.put(days, 1);
            }
        }
        Set<String> keySet = map.keySet();
        int size1 = keySet.size();
        String[] arr = new String[keySet.size()];
        int i = 0;
        for (Iterator it = keySet.iterator(); it.hasNext(); ) {
            arr[i] = (String) it.next();
            ++i;
        }
        String maxmum = arr[size1 - 1];
        //求出的数组中的大值
        return maxmum;
    }

    /**
     * Dispatches on the request id: 0 and 1 end a submit, 2 carries leave types, 3 the employee, 4
     * the approver post and 6 the overtime summary. In every branch, code 103 calls
     * ActivityCollector.onDestroyAll and opens the login screen.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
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
                    // Code 219 carries workflow nodes that need an approver. They are stored in
                    // node_list before the dialog that lists them is built.
                    UIUtils.showToast(response.getDes());
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    // Only this branch re-enables the submit button while dismissing the loading
                    // dialog.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // parseList yields CountBean rows, which getDiaLog casts to.
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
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
            case 3:
                if (response.getCode() == 200) {
                    employee = response.getDataBean(Employee.class);
                    number_layout.setText(employee.getEmplNo());
                    position_layout.setText(employee.getPositionName());
                    apply_dept_layout.setText(employee.getDepartName());
                    apply_name_layout.setText(employee.getEmplName());
                    // The id from the reply replaces usertId, so submitData sends the employee
                    // that was looked up.
                    usertId = employee.getId();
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
                    isDialog = false;   //不直接关闭dialog
                    // Success here finishes the screen in the same way as a successful submit,
                    // returning RESULT_OK.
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
                break;

            case 6:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        // Uses the last entry of the list for the overtime text and for the total.
                        // The total goes into the hint, where submitData's cap check reads it.
                        overTime.setText(getDiaLog(list).get(list.size() - 1).getShowTime()); //追加时间
                        overTime.setHint(getDiaLog(list).get(list.size() - 1).getTotalTime());//总时长
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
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
     * Opens the type picker over the mapped entries and writes the choice into the type row.
     */
    public void showSelect(List<?> list) {
        showSelectDialog(this, getDiaLog(list), type_layout.getTextView());
    }

    /**
     * Maps each CountBean to a DiaLogBean: its value becomes the key (as a string), its text the
     * label, and its count is copied. Overtime text and total are filled only when the bean
     * carries overtime hours, so other entries have neither.
     */
    private List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> diaLogBeans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CountBean countBean = (CountBean) list.get(i);
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == list.size()) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey(countBean.getValue() + "");
            }
            diaLogBean.setValue(countBean.getText());
            diaLogBean.setCount(countBean.getCount());
            if (countBean.getOvertimeHours() != null) {
                diaLogBean.setShowTime("本月加班剩余总时长" + countBean.getOvertimeHours().getTotalTime() + "小时;" +
                        "周内加班剩余时长" + countBean.getOvertimeHours().getWeekdayTime() + "小时;" +
                        "周末加班剩余时长" + countBean.getOvertimeHours().getWeekendTime() + "小时;");
                diaLogBean.setTotalTime(countBean.getOvertimeHours().getTotalTime());
            }
            diaLogBeans.add(diaLogBean);
        }
        return diaLogBeans;
    }

    /**
     * Shows the labels in a one-level picker. On confirm, the chosen key goes into tv's hint and
     * the label into its text. The chosen index then decides the extra section: index 5 shows the
     * hj section, index 12 shows the exchange section with exchange preselected, and any other
     * index hides both and clears the exchange input.
     */
    public void showSelectDialog(Activity context, List<DiaLogBean> list, TextView tv) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv.setHint(list.get(options1).getKey());
            // A non-empty count is appended to the label; for example a count of 3 adds "(剩余3天)".
            if (!list.get(options1).getCount().equals("")) {
                tv.setText(list.get(options1).getValue() + "(剩余" + list.get(options1).getCount() + "天)");
            } else {
                tv.setText(list.get(options1).getValue());
            }
            // Sections are chosen by the option's position in the list, not by its key, so the
            // order of the server list decides which option opens them.
            if (options1 == 5) {
                //婚假
                hj_layout.setVisibility(View.VISIBLE);
                tiaoxiu_layout.setVisibility(View.GONE);
                hj_price_layout.setText("");
                selectType = "1";
            } else if (options1 == 12) {
                itemType = "1"; //默认是兑换
                selectType = "0";
                tiaoxiu_layout.setVisibility(View.VISIBLE);//调休
                hj_layout.setVisibility(View.GONE);

                overTime.setText(list.get(options1).getShowTime()); //追加时间
                // The total goes into the hint so that submitData can compare the exchange hours
                // against it.
                overTime.setHint(list.get(options1).getTotalTime());//总时长

            } else {
                // Clearing itemType and the exchange text means the cap check is skipped and an
                // empty exchangeTimeLen is sent.
                selectType = "0";
                itemType = "";
                exchange_time_layout.setText("");
                tiaoxiu_layout.setVisibility(View.GONE);
                hj_layout.setVisibility(View.GONE);
            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List<String> workList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            workList.add(list.get(i).getValue());
        }
        pvOptions.setPicker(workList);
        if (!pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    /**
     * Expects data shaped as CountBeanList, and the returned rows are CountBean.
     */
    protected List<?> parseList(String data) {
        List<CountBean> list = GsonTools.changeGsonToBean(data, CountBeanList.class).getList();
        return list;
    }

    private List<workfolwID> node_list;

    protected List<PoliticalTypeListBean.ListData> parsePoliticalTypeLists(String data) {
        return GsonTools.changeGsonToBean(data, PoliticalTypeListBean.class).getList();
    }


    /**
     * Builds the approver dialog over node_list, so node_list must be set first, as the 219
     * branches do. Confirm posts one JSON object per node as request 4, and cancel only closes the
     * dialog.
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", view -> {


                    JSONArray param1 = new JSONArray();
                    try {
                        // adapter here is the instance created at the end of this method. Its rows
                        // carry any users set by the ShareUserEvb handler.
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject param = new JSONObject();
                            param.put("appUserId", adapter.brands.get(i).getAppUserID() == null ? "" : adapter.brands.get(i).getAppUserID());
                            param.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            param.put("nodeName", adapter.brands.get(i).getNodeName());
                            param.put("nodeID", adapter.brands.get(i).getNodeID());
                            param.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            param1.put(i, param);
                        }
                        // At least one node must have a chosen user; the picks are posted as
                        // request 4.
                        if (adapter.hasAppUser()) {
                            JSONObject filed = new JSONObject();
                            filed.put("token", SPUtils.getString("token", ""));
                            filed.put("workFlowIdList", param1);
                            netHelper.postRequest(4, HttpManager.addappuser, filed.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                })
                .setOnCancelClickListener("取消", view -> {


                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }
                })
                .build()
                .shown();
        // Reset so that the back key behaves normally while the dialog is up. The success branch
        // of case 4 clears it again.
        isDialog = true;
        rvRecyclerView = approvePeopleDialog.getRecyclerView();    //在差分布局中获取对应的控件
        // The adapter is created after the dialog is built. Both the confirm handler and the
        // ShareUserEvb handler read the instance made here.
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Receives results from the file and image pickers and passes them to the attachment view.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1024 returns picked files, which the attachment view adds.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList stringArrayListExtra = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(stringArrayListExtra);
        }

        // Image picks are recognised by result code 1004 together with request code 1, the reverse
        // of the check for files above.
        if (resultCode == 1004 && requestCode == 1 && data != null) {
            ArrayList imagePath = (ArrayList) data.getSerializableExtra("extra_result_items");
            file_edit_layout.setImageAdapter(imagePath);
        }
    }

    /**
     * Expects data shaped as workfolw, and its list becomes node_list.
     */
    protected List<workfolwID> parseList1(String data) {
        List<workfolwID> list = GsonTools.changeGsonToBean(data, workfolw.class).getList();
        return list;
    }


    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any network failure closes the loading dialog when one exists.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView. The edit flag is also cleared so
        // that a later opening starts in create mode.
        EventBus.getDefault().unregister(this);//取消事件;
        BaseApplication.isEditData = false;
    }

    //事件通知
    @Subscribe
    public void getEventBus(DeptEvb deptEvb) {
        // Only logs the department id, and only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.e("选择部门===", "选择部门" + deptEvb.getDeptId());

        }
    }

    //事件通知
    @Subscribe
    public void getEventBus(ShareUserEvb shareUserEvb) {
        // A pick tagged "00", the NUMBER this screen passes to the employee picker, loads that
        // employee; other named picks fill the approver dialog's node rows.
        if (shareUserEvb.getUserName() != null && shareUserEvb.getNumber().equals("00")) {
            usertId = shareUserEvb.getUserId();
            getUserInfo(usertId);
        } else if (shareUserEvb.getUserName() != null && adapter != null) {
            // A pick from the approver dialog carries its node row as the number.
            adapter.setAppUser(shareUserEvb.getNumber(), shareUserEvb.getUserId(), shareUserEvb.getUserName());
        }
    }

    /**
     * Sends request 3. The reply fills the header fields and usertId in onResponse.
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }

    /**
     * The back key clears the global edit flag, except after a successful approver post.
     */
    @Override
    @Subscribe
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //如果点击的是返回键且开始时间轴的对话框已隐藏时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Once isDialog is false, super.onKeyDown is skipped, so the default back handling
            // does not start.
            if (!isDialog) {
                return false;
            }
            // A normal back press leaves the edit flag cleared for the next opening.
            BaseApplication.isEditData = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //     新建/编辑 员工明细
    public class EmployeeLeaveAdapter extends BaseQuickAdapter<LeaveBean, AutoBaseViewHolder> {

        /**
         * Each row edits the LeaveBean at its layout position. The pickers and the length field
         * write back into getData() and then call setTScore, so the header total follows every
         * change.
         */
        public EmployeeLeaveAdapter() {
            super(R.layout.item_employee_leave_time);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, LeaveBean item) {
            TextView textView3 = helper.getView(R.id.textView3);
            TextView deleteView = helper.getView(R.id.deleteView);
            TextViewItemGroup year_month_layout = helper.getView(R.id.year_month_layout); //年月
            TextViewItemGroup start_time_layout = helper.getView(R.id.start_time_layout); //开始时间
            TextViewItemGroup end_time_layout = helper.getView(R.id.end_time_layout); //结束时间
            ItemGroup time_layout = helper.getView(R.id.over_time_layout); //时长

            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal uses the row's current layout position. The full refresh renumbers
                    // the row titles, and the total is recomputed without the removed row.
                    getData().remove(helper.getLayoutPosition());
                    notifyDataSetChanged();
                    setTScore();
                }
            });

            // Titles are numbered from 1 by position; for example, the third row shows (3).
            textView3.setText("请假明细 (" + (helper.getLayoutPosition() + 1) + ")");
            textView3.setTextSize(17);
            time_layout.setText(item.getLeaveTimeLen());
            year_month_layout.setText(item.getYearMonth()); //年月
            start_time_layout.setText(item.getStartTime()); //开始时间
            end_time_layout.setText(item.getEndTime()); //结束时间

            // The length field accepts decimal numbers, matching the fractional days that
            // countTime writes.
            time_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);


            year_month_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    // The position is read at click time rather than at bind time, so the picker
                    // edits the row's current index.
                    showYearMonthSelect(getParentActivity(), helper.getLayoutPosition(), year_month_layout.getTextView());
                }
            });

            start_time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showShiftSelect(getParentActivity(), helper.getLayoutPosition(), start_time_layout.getTextView(), end_time_layout.getTextView(), true, time_layout.getEditText());
                }
            });

            end_time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showShiftSelect(getParentActivity(), helper.getLayoutPosition(), start_time_layout.getTextView(), end_time_layout.getTextView(), false, time_layout.getEditText());
                }
            });


            time_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable str) {

                    // An emptied field stores "0" so the total still sums; any other text is
                    // stored as typed.
                    if (str.toString().equals("")) {
                        getData().get(helper.getLayoutPosition()).setLeaveTimeLen("0");
                    } else {
                        getData().get(helper.getLayoutPosition()).setLeaveTimeLen(str.toString());
                    }
                    setTScore(); //刷新本界面时长
                }
            });


        }

        //        选择自定义年月
        public void showYearMonthSelect(Activity context, int postion, TextView sTime) {
            // Year-and-month-only picker. Confirming a month sets both the row text and the bean,
            // unless another row already uses that month. For example, picking in row 2 the month
            // row 1 has gives a toast naming row (1), which keeps each row's year-month distinct.
            // The clear button does nothing here.
            KeyboardUtils.hideKeyboard(context);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    if (getData().size() > 0) {
                        String yearMonth = UIUtils.getYearMonth(date);
                        int dup = -1;
                        for (int i = 0; i < getData().size(); i++) {
                            if (i != postion && getData().get(i).getYearMonth().equals(yearMonth)) {
                                dup = i;
                                break;
                            }
                        }
                        if (dup == -1) {
                            sTime.setText(yearMonth);
                            getData().get(postion).setYearMonth(yearMonth);
                        } else {
                            UIUtils.showToast("明细（" + (dup + 1) + ")中已有重复数据，请核对后选择");
                        }
                    }
                }

                @Override
                public void onTimeEmpty(String param, View v) {
                }
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText("清空")
                    .setSubmitText("确定")
                    .setContentSize(18)
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false) //是否显示为对称显示
                    .build();

            pvTime.show();
        }


        //        选择开始时间、结束时间
        public void showShiftSelect(Activity context, int postion, TextView sTime, TextView eTime, boolean isStart, EditText countTime) {
            // Date-and-minute picker for one row's start (isStart) or end. A picked time must fall
            // in the row's year-month and, through rejectsOrder, be strictly before the end or
            // after the start. On success the row's length is recomputed and the total refreshed.
            KeyboardUtils.hideKeyboard(context);

            KeyboardUtils.hideKeyboard(context);

            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    String picked = UIUtils.getDate(date);
                    if (isStart) {
                        // The row's year-month must already be chosen; comparing against an empty
                        // year-month rejects every start.
                        if (UIUtils.getYearMonth(date).equals(getData().get(postion).getYearMonth())) {
                            // An empty end time compares as -1 (unreadable), so it blocks nothing.
                            if (rejectsOrder(picked, eTime.getText().toString())) {
                                return;
                            }
                            sTime.setText(picked);
                            getData().get(postion).setStartTime(picked);
                        } else {
                            UIUtils.showToast("明细（" + (postion + 1) + ")开始时间与年月不在同一月份，请重新选择");
                            return;
                        }
                    } else {
                        // With no start set, an end pick is not stored, and countTime below
                        // changes nothing while either side is empty.
                        if (!sTime.getText().toString().equals("")) {
                            if (UIUtils.getYearMonth(date).equals(getData().get(postion).getYearMonth())) {
                                if (rejectsOrder(sTime.getText().toString(), picked)) {
                                    return;
                                }
                                eTime.setText(picked);
                                getData().get(postion).setEndTime(picked);
                            } else {
                                UIUtils.showToast("明细（" + (postion + 1) + ")结束时间与年月不在同一月份，请重新选择");
                                return;
                            }
                        }
                    }
                    // Runs after both start and end picks, reading the displayed texts, so it uses
                    // the newly stored value together with the other side.
                    countTime(sTime.getText().toString(), eTime.getText().toString(), postion, countTime); //相加
                    setTScore(); //刷新本界面时长
                }

                @Override
                public void onTimeEmpty(String param, View v) {
                    // The clear button empties only the chosen side and does not recompute the
                    // length or the total.
                    if (isStart) {
                        sTime.setText("");
                        getData().get(postion).setStartTime("");
                    } else {
                        eTime.setText("");
                        getData().get(postion).setEndTime("");
                    }
                }
            })
                    //年月日时分秒 的显示与否，不设置则默认全部显示
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")
                    .setSubmitText("确定")
                    .setContentSize(18)
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .isCenterLabel(false) //是否显示为对称显示
                    .build();
            pvTime.show();
        }

        /** Toasts and returns true when start is after (1) or equal to (0) end. */
        private boolean rejectsOrder(String start, String end) {
            // Compares with mode 0. An unreadable side yields a value other than 0 or 1, so it
            // blocks nothing.
            int cmp = UIUtils.TimeCompareint(getParentActivity(), start, end, 0);
            if (cmp == 1) {
                UIUtils.showToast("开始时间不能大于结束时间");
                return true;
            } else if (cmp == 0) {
                UIUtils.showToast("开始时间不能等于结束时间");
                return true;
            }
            return false;
        }

        /*区间相减*/
        private void countTime(String startDate, String endDate, int position, EditText countTime) {
            // Converts the gap into days: whole days times 24 plus leftover hours, plus minutes
            // over 60, all divided by 24 and formatted to at most two decimals. For example, a 30
            // h 30 min gap gives goalDay 1, goalHour 6 and goalMin 30, so (30 + 0.5) / 24 =
            // 1.2708, stored and shown as "1.27".
            if (startDate == null && endDate == null && startDate.equals("") && endDate.equals("")) {
                countTime.setText("");
                getData().get(position).setLeaveTimeLen("");
            } else {
                // Nothing is computed unless both sides are set. Out-of-order or equal times only
                // show a toast and leave the previous length.
                if (!startDate.equals("") && !endDate.equals("")) {
                    if (DateUtil.str2Date(startDate, "yyyy-MM-dd HH:mm").getTime() > DateUtil.str2Date(endDate, "yyyy-MM-dd HH:mm").getTime()) {
                        UIUtils.showToast("结束时间不能早于开始时间");
                    } else if (DateUtil.str2Date(startDate, "yyyy-MM-dd HH:mm").getTime() == DateUtil.str2Date(endDate, "yyyy-MM-dd HH:mm").getTime()) {
                        UIUtils.showToast("结束时间不能等于开始时间");
                    } else {
                        long longs = getCountLongs(startDate, endDate, "yyyy-MM-dd HH:mm");
                        // Seconds are not counted, since the pattern stops at minutes.
                        int goalDay = (int) (longs / (24 * 3600 * 1000)); //第一步算差多少天;
                        int goalHour = (int) (longs % (24 * 3600 * 1000) / (3600 * 1000));//第二步算差多少小时;
                        int goalMin = (int) ((longs % (3600 * 1000)) / (60 * 1000));//第三步算差多少分钟

                        Log.e("countTimes", "请假时长" + longs);
                        Log.e("countTimes", "请假时长" + startDate + "   " + endDate);
                        float hours;
                        if (goalDay > 0) {
                            //最大小时
                            int maxHour = (goalDay * 24) + goalHour;
                            Log.e("countTimes", "请假时长  小时" + maxHour);
                            hours = maxHour;
                        } else {
                            //最大小时
                            Log.e("countTimes", "请假时长  小时" + goalHour);
                            hours = goalHour;
                        }

                        Log.e("countTimes", "请假时长  分钟" + goalMin);
                        // NumberFormat.getInstance follows the default locale, so the decimal mark
                        // of the stored text follows the device settings.
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(2);

                        String format = numberFormat.format((hours + (float) goalMin / (float) 60) / (float) 24);

                        Log.e("countTimes", "请假时长  分钟百分比  " + format);

                        getData().get(position).setLeaveTimeLen(format);
                        countTime.setText(format);
                    }
                }
            }
        }

        /**
         * Gives the row callbacks the enclosing activity, used for hiding the keyboard, for the
         * pickers and for rejectsOrder.
         */
        final FrontlineLeaveApplyAddEdit getParentActivity() {
            return FrontlineLeaveApplyAddEdit.this;
        }

    }

    public void deleteData() {

    }

}
