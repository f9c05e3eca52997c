/*
 * Runs a screen for creating or editing an employee leave request built from detail rows, and then
 * submitting it with attachments. initView binds the views, fills in defaults and, in edit mode,
 * reads the existing request from the launching Intent; a profile request then fills in the
 * applicant fields. Each row in EmployeeLeaveAdapter picks a month, a start time and an end time
 * and derives its length in days, and setTScore sums the rows into the total. submitData validates
 * the form and uploads it. onResponse routes each reply by request id, and a 219 code opens the
 * approver dialog.
 */
package com.dalvoto.manage.ui.activity.oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.dalvoto.manage.model.bean.OA.workForm.WorkFlowApproveLeave;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.leave.LeaveBean;
import com.dalvoto.manage.ui.adapter.AutoBaseViewHolder;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.FullyLinearLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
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
import com.dalvoto.manage.util.dialog.NoMoreFoucsDialog;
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
 * 请假流程
 */
public class ApproveFormLeaveAdd extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    private WorkFlowApproveLeave detailBean;//存储流程详情
    private GridView images_gv;//本地图片列表
    /**
     * In edit mode several of these are filled from the Intent extras. leaveTimeLen is overwritten
     * with the total field's text at submit. attachId decides whether existing attachments are
     * loaded and whether delete is offered.
     */
    private String ID = "", shareUserId = "", createTime = "", empName = "", deptName = "", holidayRuleName = "", holidayRuleID = "",
            startTime = "", endTime = "", leaveTimeLen = "", reason = "", attachId = ""; //流程申请ID
    private TextView state_tv;
    private ImageView common_add_left_iv;
    private LinearLayout left_bar_ll, right_bar_ll;
    private TextView time_tv;
    private String workId = "";//流程id
    /**
     * Read once when the activity object is created, so a token stored later in preferences is not
     * seen by this screen.
     */
    private String token = SPUtils.getString("token","");
    private String userName = SPUtils.getString("userName","");
    /**
     * Replaced by the id from the profile response (request 3). submitData sends whichever value
     * is current as leaveEmplID.
     */
    private String emplId = SPUtils.getString("emplId","");
    private String departName = SPUtils.getString("departName","");
    private EditText day_et, content_et, rate_et;
    private TextView depart_ev, empl_tv;
    private TextView common_add_title_tv, common_add_et;
    private TextView common_select_three_top_tv, common_select_three_top_right_tv;
    private TextView common_select_three_center_tv, common_select_three_center_right_tv;
    private TextView common_select_three_bottom_tv, common_select_three_bottom_right_tv;
    private TextView required_tv, required_tv2, required_tv3, holiday_required_tv;
    /**
     * overTime's text holds the readable remaining-overtime summary, and its hint holds the total
     * hours as a number string. submitData parses the hint to cap the exchange hours.
     */
    @BindView(R.id.overTime)
    TextView overTime;
    private RecyclerView rvRecyclerView;
    private Button buttonPositive, submit_btn;
    private BaseQuickAdapter mAdapter;
    private ArrayList<TImage> images;
    private EmployeeLeaveAdapter employeeLeaveAdapter;
    /**
     * Created in showProcessDialog. getEventBus and the dialog's confirm handler both read it, so
     * neither can work before that dialog has been shown once.
     */
    private MyRecyclerViewAdapter adapter;
    private List<DiaLogBean> list = new ArrayList<>();
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ImagesAdapter imagesAdapter;
    /**
     * The id of the request being edited, sent as "id" on submit; it stays empty for a new
     * request.
     */
    private String typeId = "";
    private Dialog mLoadingDialog;
    /**
     * Approval nodes parsed from a 219 response and handed to the approver dialog's adapter.
     */
    private List<workfolwID> node_list;
    private List<CountBean> List_CountBean;//存取请假类型CountBean对象
    private NoMoreFoucsDialog noMoreFoucsDialog = null;
    /**
     * Set to false after approvers are posted successfully; while it is false, onKeyDown swallows
     * the back key. showProcessDialog sets it back to true.
     */
    private boolean isDialog = true;
    private ApprovePeopleDialog approvePeopleDialog = null;
    private Employee employee = null;
    @BindView(R.id.companyTextViewItemGroup)
    TextViewItemGroup companyTextViewItemGroup;
    private TextView companyTextView;
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.tiaoxiu_layout)
    LinearLayout tiaoxiu_layout;
    @BindView(R.id.hj_layout)
    LinearLayout hj_layout;
    @BindView(R.id.time_layout)
    TextViewItemGroup time_layout;
    @BindView(R.id.leave_time_layout)
    TextViewItemGroup leave_time_layout;
    @BindView(R.id.type_layout)
    TextViewItemGroup type_layout;
    @BindView(R.id.person_layout)
    TextViewItemGroup person_layout;
    @BindView(R.id.deptname_layout)
    TextViewItemGroup deptname_layout;
    @BindView(R.id.num_layout)
    TextViewItemGroup num_layout;
    @BindView(R.id.job_layout)
    TextViewItemGroup job_layout;
    @BindView(R.id.exchange_time_layout)
    ItemGroup exchange_time_layout;//调休时间
    @BindView(R.id.hj_price_layout)
    ItemGroup hj_price_layout;//婚假礼金
    @BindView(R.id.radio_button1)
    RadioButton radio_button1;//调休：是
    @BindView(R.id.radio_button2)
    RadioButton radio_button2;//调休：否
    @BindView(R.id.common_add_layout)
    LinearLayout common_add_layout;
    @BindView(R.id.add_line)
    LinearLayout add_line;//添加明细
    @BindView(R.id.radio_item)
    RadioGroup radio_item;//是否调休
    @BindView(R.id.vote_item_add_ll)
    RelativeLayout vote_item_add_ll;//明细项Layout
    @BindView(R.id.taskChild)
    RecyclerView mRecyclerView;//明细列表
    private String selectType = " ";//1为婚假，0为其他假期
    private FileInfoBean infoBean = null;//附件
    private List<FileInfoBean> fileList = new ArrayList<>();//请求附件列表
    /**
     * Mirrors the exchange radio buttons as "1" or "0" and is sent as isExchange. It starts as a
     * single space, so a new request submitted without touching the radios or picking the exchange
     * type sends that space.
     */
    private String itemType = " ";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_approve_formleave;
    }

    @Override
    protected void initView() {
        // Must run before any bound field below is used; until then, fields such as time_layout
        // are still null.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; while registered, getEventBus receives approver
        // selections.
        EventBus.getDefault().register(this);
        TextView title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        left_bar_ll.setOnClickListener(this);
        right_bar_ll.setVisibility(View.VISIBLE);
        day_et = (EditText) viewHelper.getView(R.id.day_et);

        time_layout.setText(UIUtils.getCurDate(2));
        person_layout.setText(userName);
        deptname_layout.setText(departName);
        // Both fields are pre-filled from stored preferences and overwritten once the profile
        // response arrives.
        deptname_layout.setText(departName);

        type_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
            @Override
            public void onItemClick(View v) {
                // Request id 2 routes the leave-type list to onResponse case 2, which opens the
                // picker. getParameter returns null, so only the token in the URL goes with it.
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
            }
        });
        common_add_left_iv = (ImageView) viewHelper.getView(R.id.common_add_left_iv);
        common_add_title_tv = (TextView) viewHelper.getView(R.id.common_add_title_tv);
        common_add_title_tv.setText("请假原因");
        View vrequired_lay = findViewById(R.id.infor_add_remark_lay);
        holiday_required_tv = (TextView) vrequired_lay.findViewById(R.id.required_tv);
        holiday_required_tv.setVisibility(View.VISIBLE);
        common_add_left_iv.setImageResource(R.mipmap.midimage1314);

        common_add_et = (TextView) viewHelper.getView(R.id.common_add_et);
        common_add_et.setHint("请输入请假原因...");
        submit_btn = (Button) viewHelper.getView(R.id.work_feedback_submit_btn);
        submit_btn.setOnClickListener(this);

        companyTextViewItemGroup.setItemOnClickListener(this);
        companyTextView = companyTextViewItemGroup.getTextView();

        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 0);//上分割线高度
        map.put("bottom_decoration", 0);//下分割线高度
        // Both spacings are 0, so rows get no extra gap above or below.
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        // Nested scrolling is turned off so the rows scroll together with the surrounding page
        // rather than on their own.
        mRecyclerView.setNestedScrollingEnabled(false);
        add_line.setOnClickListener(this);
        employeeLeaveAdapter = new EmployeeLeaveAdapter();
        mRecyclerView.setAdapter(employeeLeaveAdapter);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        //判断是否为跳转进来的编辑模式
        if (BaseApplication.isEditData) {//编辑模式
            title_tv.setText("员工请假流程编辑");
            Intent intent = getIntent();
            typeId = intent.getExtras().getString("ID");
            holidayRuleID = intent.getExtras().getString("holidayRuleID");
            holidayRuleName = intent.getExtras().getString("holidayRuleName");
            startTime = intent.getExtras().getString("startTime");
            endTime = intent.getExtras().getString("endTime");
            leaveTimeLen = intent.getExtras().getString("leaveTimeLen");
            reason = intent.getExtras().getString("reason");
            attachId = intent.getExtras().getString("attachId");
            itemType = intent.getExtras().getString("isExchange");
            String leaveType = intent.getExtras().getString("holidayRuleType");
            String exchangeTimeLen = intent.getExtras().getString("exchangeTimeLen");
            WorkFlowApproveLeave workFlowApproveLeave = (WorkFlowApproveLeave) intent.getSerializableExtra("workFlowApproveLeave");
            // The detail panel stays hidden for a request without rows; adding a row makes it
            // visible later.
            if (workFlowApproveLeave.getLeaveDetails().size() > 0) {
                vote_item_add_ll.setVisibility(View.VISIBLE);
            }
            employeeLeaveAdapter.setNewData(workFlowApproveLeave.getLeaveDetails());
            leave_time_layout.setText(leaveTimeLen);//请假天数
            type_layout.setText(holidayRuleName);
            // The type id is kept in the hint; submitData reads it back with getHint and sends it
            // as holidayRuleID.
            type_layout.setHint(holidayRuleID);
            common_add_et.setText(reason);//请假原因
            // Any value other than "1" or "0" leaves both radio buttons unchecked and itemType
            // unchanged.
            if (itemType.equals("1")) {
                radio_button1.setChecked(true);
                itemType = "1";
            } else if (itemType.equals("0")) {
                radio_button2.setChecked(true);
                itemType = "0";
            }
            exchange_time_layout.setText(exchangeTimeLen);//调休时间
            // Type "5" shows the gift section. Type "12" shows the exchange section and also
            // requests the remaining overtime (id 6), so the cap check in submitData has a total
            // to compare against.
            if (leaveType.equals("5")) {//婚假
                hj_layout.setVisibility(View.VISIBLE);
                selectType = "1";
            } else if (leaveType.equals("12")) {//调休
                tiaoxiu_layout.setVisibility(View.VISIBLE);
                selectType = "0";
                netHelper.getOrPostRequest(6, getUrl(), getParameter(), null);
            }

            // Existing attachments are loaded only when an attachment id came with the Intent.
            if (!attachId.equals("")) {//附件显示
                file_edit_layout.getAttachData(attachId);
            }
        } else {
            title_tv.setText("员工请假流程申请");
        }

        //请求数据
        getUserInfo(emplId);
        //是否调休
        radio_item.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_button1:
                        itemType = "1";
                        break;
                    case R.id.radio_button2:
                        itemType = "0";
                        break;
                }
            }
        });
    }

    //获取两个日期内的时长
    public long getCountLongs(String startTimes, String endTime, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = sdf.parse(startTimes);
            dateEnd = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        calendarStart.setTime(dateStart);
        calendarEnd.setTime(dateEnd);
        return dateEnd.getTime() - dateStart.getTime();
    }

    //累加时长
    private void setTScore() {
        DecimalFormat format = new DecimalFormat("0.00");
        Double totalScore_dou = 0.00;
        //累加器
        Double sum = 0.00;
        sum = employeeLeaveAdapter.getData().stream().mapToDouble(LeaveBean::getTotalSumInt).sum();
        leave_time_layout.setText(format.format(sum));
    }

    /**
     * 获取个人详细信息
     *
     * @param id
     */
    private void getUserInfo(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", token);
        map.put("id", id);
        map.put("userInfoDict", BaseApplication.getUserInfoDict());
        netHelper.getRequest(3, HttpManager.GETEMPL_URL, map, null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                // Clearing the edit flag before finishing makes the next opening of this screen
                // start in new-request mode.
                if (BaseApplication.isEditData) {
                    BaseApplication.isEditData = false;
                }
                finish();
                break;
            case R.id.common_select_three_center_right_tv://开始时间
                UIUtils.showDateTimeSelect(this, common_select_three_center_right_tv);
                break;
            case R.id.common_select_three_top_right_tv://结束时间
                UIUtils.showDateTimeSelect(this, common_select_three_top_right_tv);
                break;
            case R.id.work_feedback_submit_btn://提交数据
                submitData();
                break;
            case R.id.common_select_three_bottom_right_tv://请假类型啊
                netHelper.getOrPostRequest(2, getUrl(), getParameter(), null);
                break;
            case R.id.delete_annex://删除附件
                // An attachment id is required before the delete screen opens; without one, only a
                // toast is shown.
                if (!attachId.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", attachId);
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }
                break;
            case R.id.add_line:
                // A new row starts with empty strings rather than nulls. The emptiness checks in
                // submitData and countTime rely on this.
                LeaveBean bean = new LeaveBean();
                bean.setLeaveTimeLen("");
                bean.setStartTime("");
                bean.setEndTime("");
                bean.setYearMonth("");
                employeeLeaveAdapter.addData(bean);
                vote_item_add_ll.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout://文件选择
                FileUtils.pickFile(this);
                break;
            case R.id.companyTextViewItemGroup://选择日期
                UIUtils.showDateTimeSelect(this, companyTextView);
                break;
        }
    }

    /**
     * 选择共享人员
     */
    private void showSharePoint(String NUMBER) {
        // Opens a single-choice user list; the NUMBER value is what getEventBus later reads back
        // as a row index.
        Bundle bundle = new Bundle();
        bundle.putString("role", "all");
        bundle.putBoolean("isMulitSelect", false);
        bundle.putString("type", "-3");//区分是哪个界面跳转过来的
        bundle.putString("NUMBER", NUMBER);//区分是哪个界面跳转过来的
        startActivity(SelectMuiltUserLists.class, bundle);
    }

    /**
     * 获取项目中选择的人员
     */
    @Subscribe
    public void getEventBus(ShareUserEvb bean) {
        if (bean.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(bean.getNumber())).setAppUserID(bean.getUserId());
            adapter.brands.get(Integer.parseInt(bean.getNumber())).setAppUserName(bean.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        }
    }

    //提交数据
    private void submitData() {
        // The hint carries the type id set by the picker or by the edit-mode setup.
        String typeID = type_layout.getHint();//类型ID号
        String reason = common_add_et.getText().toString();
        try {
            if (type_layout.getText().equals("")) {
                UIUtils.showToast("请选择请假类型");
                return;
            }
            if (employeeLeaveAdapter.getData().size() == 0) {
                UIUtils.showToast("请添加请假明细");
                return;
            }
            List<String> startTimeList = new ArrayList<>();
            List<String> endTimeList = new ArrayList<>();
            String workdetail = "";//请假明细
            for (int i = 0; i < employeeLeaveAdapter.getData().size(); i++) {
                LeaveBean bean = employeeLeaveAdapter.getData().get(i);
                if (bean.getYearMonth().equals("")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")请选择年月");
                    return;
                } else if (bean.getStartTime().equals("")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")请选择开始时间");
                    return;
                } else if (bean.getEndTime().equals("")) {
                    UIUtils.showToast("明细(" + (i + 1) + ")请选择结束时间");
                    return;
                }
                JSONObject o = new JSONObject();
                o.put("startTime", bean.getStartTime());
                o.put("endTime", bean.getEndTime());
                o.put("yearMonth", bean.getYearMonth());
                o.put("leaveTimeLen", bean.getLeaveTimeLen());
                o.put("sortNo", i);

                workdetail += o.toString();
                // The separator goes only between rows, never after the last one.
                if (i != employeeLeaveAdapter.getData().size() - 1) {
                    workdetail += "&&&&&";
                }
                startTimeList.add(bean.getStartTime());
                endTimeList.add(bean.getEndTime());
            }
            // The earliest start and latest end across all rows become the request's overall
            // startTime and endTime. Both are string comparisons, so they order correctly for
            // fixed-width values such as the yyyy-MM-dd HH:mm strings countTime parses.
            String minstartTime = showMinDate(startTimeList);//第一次请假开始时间
            String maxendTime = showMaxDate(endTimeList);//结束时间
            // The total is read from the field that setTScore keeps updated, not recomputed from
            // the rows here.
            leaveTimeLen = leave_time_layout.getText();//请假天数
            if (leaveTimeLen.equals("")) {
                UIUtils.showToast("请假天数不能为空");
                return;
            }
            // selectType is "1" after the picker item at index 5 is chosen or when editing a
            // marriage leave, "0" after any other choice or when editing an exchange leave, and
            // " " otherwise. With " ", neither branch runs.
            if (selectType.equals("1")) {//婚假
                if (selectType.equals("1") && hj_price_layout.getText().equals("")) {
                    UIUtils.showToast("请输入婚假礼金");
                    return;
                }
            } else if (selectType.equals("0")) {//调休
                if (itemType.equals("1") && exchange_time_layout.getText().equals("")) {
                    UIUtils.showToast("请输入兑换时长");
                    return;
                }
                // The overTime hint holds the total remaining hours. A non-numeric hint or
                // exchange text makes Double.valueOf throw, and the outer catch only prints it.
                if (itemType.equals("1") && (Double.valueOf(overTime.getHint().toString())) < Double.valueOf(exchange_time_layout.getText().toString())) {
                    UIUtils.showToast("兑换加班时长不能大于加班总时长");
                    return;
                }
            }
            if (reason.equals("")) {
                UIUtils.showToast("请假原因不能为空");
                return;
            }

            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", typeId);
            map.put("token", token);
            map.put("leaveTimeLen", leaveTimeLen);
            map.put("startTime", minstartTime);
            map.put("endTime", maxendTime);
            map.put("holidayRuleID", typeID);
            map.put("leaveOperatType", "0");
            map.put("leaveEmplID", emplId);
            map.put("reason", reason);
            map.put("isExchange", itemType);//是否调休(0：否 1：是)
            map.put("leaveDetailList", workdetail);
            // Empty gift and exchange fields are sent as "0".
            map.put("marryPrice", hj_price_layout.getText().equals("") ? "0" : hj_price_layout.getText());
            map.put("exchangeTimeLen", (exchange_time_layout.getText().equals("")) ? "0" : exchange_time_layout.getText());

            // mAlbumFiles is rebuilt on every submit. Only entries with an empty id are added, so
            // attachments that already have an id are not uploaded again.
            mAlbumFiles.clear();//先清空
            if (file_edit_layout.getImgMsgList().size() > 0) {
                for (int a = 0; a < file_edit_layout.getImgMsgList().size(); a++) {
                    if (((FileMsg) file_edit_layout.getImgMsgList().get(a)).getId().equals("")) {//id为空
                        mAlbumFiles.add(((FileMsg) file_edit_layout.getImgMsgList().get(a)).getFilePath());
                    }
                }
            }
            if (file_edit_layout.getFileMsgList().size() > 0) {
                for (int a = 0; a < file_edit_layout.getFileMsgList().size(); a++) {
                    if (((FileInfoBean) file_edit_layout.getFileMsgList().get(a)).getId().equals("")) {//id为空
                        mAlbumFiles.add(((FileInfoBean) file_edit_layout.getFileMsgList().get(a)).getFilePath());
                    }
                }
            }
            // The edit flag picks the update endpoint over the save endpoint; the same map and
            // file list go to either one.
            if (BaseApplication.isEditData) {
                netHelper.upLoadImageToServerjson(HttpManager.updateFormLeaveByID, map, mAlbumFiles);//提交   编辑模式提交数据
            } else {
                netHelper.upLoadImageToServerjson(HttpManager.Save_FormLeave, map, mAlbumFiles);//提交   还没编辑提交数据
            }
            // The button stays disabled until a failure branch in onResponse, or onError,
            // dismisses the dialog and re-enables it; a success finishes the screen instead.
            mLoadingDialog = new LoadingDialog(this).setMessage("正在提交");
            mLoadingDialog.show();
            submit_btn.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //求第一次请假开始时间（最小时间）
    private static String showMinDate(List<String> dateArray) {
        //创建一个TreeMap，因为TreeMap能自动按键值排序
        Map<String, Integer> map = new TreeMap<String, Integer>();
        for (int i = 0, len = dateArray.size(); i < len; i++) {
            String tempDate = dateArray.get(i);
            if (map.containsKey(tempDate))
                map.put(tempDate, map.get(tempDate) + 1);
            else
                map.put(tempDate, 1);
        }
        Set<String> set = map.keySet();
        String[] showdates = new String[set.size()];
        int index = 0;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            showdates[index++] = (String) it.next();
        }
        return showdates[0];//获取第一个为最小时间
    }


    //求请假结束时间（最后的时间）
    private static String showMaxDate(List<String> dateArray) {
        //创建一个TreeMap，因为TreeMap能自动按键值排序
        Map<String, Integer> map = new TreeMap<String, Integer>();
        for (int i = 0, len = dateArray.size(); i < len; i++) {
            String tempDate = dateArray.get(i);
            if (map.containsKey(tempDate))
                map.put(tempDate, map.get(tempDate) + 1);
            else
                map.put(tempDate, 1);
        }
        Set<String> set = map.keySet();
        String[] showdates = new String[set.size()];
        int index = 0;
        for (Iterator it = set.iterator(); it.hasNext(); ) {
            showdates[index++] = (String) it.next();
        }
        return showdates[showdates.length - 1];//获取最后一个为最大的时间
    }

    public String getUrl() {
        // Requests 2 and 6 both use this URL and differ only in the id that routes their replies.
        return HttpManager.Get_FormleaveType + "?token=" + token;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 2://请假类型 结果
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
                    }
                } else if (response.getCode() == 103) {//被挤掉
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 6://查询加班剩余总时长 结果
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    if (list.size() > 0) {
                        // All items are converted, but only the last item's summary and total are
                        // shown.
                        overTime.setText(getDiaLog(list).get(list.size() - 1).getShowTime());
                        overTime.setHint(getDiaLog(list).get(list.size() - 1).getTotalTime());
                    } else {
                        UIUtils.showToast("没有可选择的请假类型");
                    }
                } else if (response.getCode() == 103) {//被挤掉
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 3://请求个人信息
                if (response.getCode() == 200) {//提交 结果
                    employee = response.getDataBean(Employee.class);
                    person_layout.setText(employee.getEmplName());
                    deptname_layout.setText(employee.getDepartName());
                    job_layout.setText(employee.getDutyName());
                    num_layout.setText(employee.getEmplNo());
                    // This emplId replaces the stored one and is the value submitData later sends.
                    emplId=employee.getId();
                } else if (response.getCode() == 103) {//被挤掉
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
            case 4://流程审批人
                if (response.getCode() == 200) {//提交 结果
                    // Cleared before finishing; RESULT_OK and the posted "update_list" event let
                    // the screens listening for them refresh.
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    EventBus.getDefault().post("update_list");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.getCode() == 103) {//被挤掉
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            case 0://提交 结果

                if (response.getCode() == 200) {//提交 结果
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {//被挤掉
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
                    // The loading dialog is closed and the button re-enabled before the approver
                    // dialog opens.
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                    node_list = parseList1(response.getData());
                    showProcessDialog();
                } else {
                    UIUtils.showToast(response.getDes());
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        submit_btn.setEnabled(true);
                    }
                }
                break;
        }
    }

    /**
     * 显示流程节点任务
     */
    private void showProcessDialog() {
        approvePeopleDialog = ApprovePeopleDialog.Builder(this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray jsonArray=new JSONArray();
                    try {
                        for (int i=0;i<adapter.brands.size();i++){
                            JSONObject object=new JSONObject();
                            String appUserID="";
                            if (adapter.brands.get(i).getAppUserID()!=null){
                                appUserID = adapter.brands.get(i).getAppUserID();//审核人
                            }else {
                                appUserID ="";
                            }
                            object.put("appUserId",appUserID);
                            object.put("workFlowId",adapter.brands.get(i).getWorkFlowId());
                            object.put("nodeName",adapter.brands.get(i).getNodeName());
                            object.put("nodeID",adapter.brands.get(i).getNodeID());
                            object.put("applyFormId",adapter.brands.get(i).getApplyFormId());

                            jsonArray.put(i, object);
                        }
                        boolean isEmpty=false;
                        for (int i=0;i<adapter.brands.size();i++){
                            if (adapter.brands.get(i).getAppUserID()!=null){
                                isEmpty=true;
                                break;
                            }
                        }
                        if (isEmpty) {
                            JSONObject object = new JSONObject();
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", jsonArray);
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();

                        }else {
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
        // While this is true, onKeyDown passes the back key on to the default handling.
        isDialog = true;
        // The list and adapter are assigned after the dialog is shown; getEventBus and the confirm
        // handler read these same fields.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));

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


    /**
     * Reads the workfolw wrapper with Gson and returns its node list; a null wrapper would make
     * getList throw.
     */
    protected List<workfolwID> parseList1(String data) {
        workfolw workfolw = GsonTools.changeGsonToBean(data, workfolw.class);
        return workfolw.getList();
    }

    /**
     * Reads the CountBeanList wrapper with Gson; its items are CountBean, which getDiaLog casts
     * them to.
     */
    protected List<?> parseList(String data) {
        CountBeanList list = GsonTools.changeGsonToBean(data, CountBeanList.class);
        return list.getList();
    }

    protected String getParameter() {
        // Returning null sends no extra parameters with requests 2 and 6.
        return null;
    }

    public void showSelect(List<?> list) {
        List<DiaLogBean> list1 = getDiaLog(list);
        showSelectDialog(this, list1, type_layout.getTextView());
    }

    /**
     * Maps each CountBean to a DiaLogBean: the key comes from its value, the label from its text,
     * plus the count. When overtime data is present, it also builds a readable summary and keeps
     * the total hours separately.
     */
    private List<DiaLogBean> getDiaLog(List<?> list) {
        List<DiaLogBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CountBean bean = (CountBean) list.get(i);
            DiaLogBean diaLogBean = new DiaLogBean();
            if (i == list.size()) {
                diaLogBean.setKey("");
            } else {
                diaLogBean.setKey("" + bean.getValue());
            }
            diaLogBean.setValue(bean.getText());
            diaLogBean.setCount(bean.getCount());
            if (bean.getOvertimeHours() != null) {
                diaLogBean.setShowTime("本月加班剩余总时长" + bean.getOvertimeHours().getTotalTime() + "小时;周内加班剩余时长" + bean.getOvertimeHours().getWeekdayTime() + "小时;周末加班剩余时长" + bean.getOvertimeHours().getWeekendTime() + "小时;");
                diaLogBean.setTotalTime(bean.getOvertimeHours().getTotalTime());
            }
            list1.add(diaLogBean);
        }
        return list1;
    }

    /**
     * The picker shows the labels. On a choice it stores the key in the hint and shows the label,
     * adding the remaining count when it is non-empty; for example, a count of 3 appends "(剩余3天)".
     * The choice is made by list position, so the server's order decides which index reveals a
     * section. Index 5 shows the gift section and clears its value. Index 12 shows the exchange
     * section, defaults itemType to "1" and fills overTime. Any other index hides both sections.
     */
    public void showSelectDialog(Activity context, List<DiaLogBean> list ,TextView text) {
        KeyboardUtils.hideKeyboard(context);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(
                context, (options1, option2, options3, v) -> {
                    text.setHint(list.get(options1).getKey());
                    if (!list.get(options1).getCount().equals("")) {
                        text.setText(list.get(options1).getValue() + "(剩余" + list.get(options1).getCount() + "天)");
                    } else {
                        text.setText(list.get(options1).getValue());
                    }
                    if (options1 == 5) {
                        hj_layout.setVisibility(View.VISIBLE);
                        tiaoxiu_layout.setVisibility(View.GONE);
                        hj_price_layout.setText("");
                        selectType = "1";
                    } else if (options1 == 12) {//选择的是调休
                        itemType = "1";
                        selectType = "0";
                        tiaoxiu_layout.setVisibility(View.VISIBLE);
                        hj_layout.setVisibility(View.GONE);
                        overTime.setText(list.get(options1).getShowTime());//显示加班剩余时长
                        overTime.setHint(list.get(options1).getTotalTime());//隐藏加班总时长
                    } else {
                        selectType = "0";
                        tiaoxiu_layout.setVisibility(View.GONE);
                        hj_layout.setVisibility(View.GONE);
                    }
                })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("")
                .build();
        List options2Items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            options2Items.add(list.get(i).getValue());
        }
        pvOptions.setPicker(options2Items);
        if (!pvOptions.isShowing())
            pvOptions.show();
    }

    /* 选择图片 回调结果 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            //接受返回的结构 并且处理返回的结果
            ArrayList list = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(list);
        }
        //回显图片资源
        if (resultCode == 1004) {
            if (requestCode == 1) {//图片
                if (data != null) {
                    ArrayList selectedFiles = (ArrayList) data.getSerializableExtra("extra_result_items");
                    file_edit_layout.setImageAdapter(selectedFiles);
                }
            }
        }
    }

    //拍照 回调结果 显示图片
    private void pictureFile(Intent data) {
        images = (ArrayList<TImage>) data.getSerializableExtra("images");
        for (int i = 0; i < images.size(); i++) {
            mAlbumFiles.add(images.get(i).getOriginalPath().toString());
        }
        if (images.size() > 0) {
            imagesAdapter.notifyDataSetChanged();
        }
        //分别计算listView的高度，动态设置listView的高度，使gridView能完全展示
        UIUtils.setListViewHeightBasedOnChildren(images_gv, 4);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BaseApplication.isEditData = false;
    }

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

    /**
     * Holds the detail rows. Each bind wires the month, start and end pickers and the editable
     * length field. Positions are read with getLayoutPosition at click time, so handlers follow
     * rows that shifted after a deletion.
     */
    public class EmployeeLeaveAdapter extends BaseQuickAdapter<LeaveBean, AutoBaseViewHolder> {

        public EmployeeLeaveAdapter() {
            super(R.layout.item_employee_leave_time);
        }

        @Override
        protected void convert(AutoBaseViewHolder helper, LeaveBean item) {
            TextView textView = (TextView) helper.getView(R.id.textView3);
            TextView deleteView = (TextView) helper.getView(R.id.deleteView);

            TextViewItemGroup year_month_layout = (TextViewItemGroup) helper.getView(R.id.year_month_layout);//年月
            TextViewItemGroup start_time_layout = (TextViewItemGroup) helper.getView(R.id.start_time_layout);//开始时间
            TextViewItemGroup end_time_layout = (TextViewItemGroup) helper.getView(R.id.end_time_layout);//结束时间
            ItemGroup time_layout = (ItemGroup) helper.getView(R.id.over_time_layout);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row, so the row numbers shift after the
                    // removal; the total is recomputed straight away.
                    employeeLeaveAdapter.getData().remove(helper.getLayoutPosition());
                    employeeLeaveAdapter.notifyDataSetChanged();
                    setTScore();
                }
            });
            textView.setText("请假明细 (" + (helper.getLayoutPosition() + 1) + ")");
            textView.setTextSize(17);
            time_layout.setText(item.getLeaveTimeLen());
            year_month_layout.setText(item.getYearMonth());
            start_time_layout.setText(item.getStartTime());
            end_time_layout.setText(item.getEndTime());
            // Limits the length field to decimal numbers, so the values summed by setTScore stay
            // numeric.
            time_layout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
         year_month_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showYearMonthSelect(ApproveFormLeaveAdd.this, helper.getLayoutPosition(), year_month_layout.getTextView());
                }
            });
            start_time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showShiftSelect(ApproveFormLeaveAdd.this, helper.getLayoutPosition(), start_time_layout.getTextView(), end_time_layout.getTextView(), true, time_layout.getEditText());
                }
            });
            end_time_layout.setItemOnClickListener(new TextViewItemGroup.ItemOnClickListener() {
                @Override
                public void onItemClick(View v) {
                    showShiftSelect(ApproveFormLeaveAdd.this, helper.getLayoutPosition(), start_time_layout.getTextView(), end_time_layout.getTextView(), false, time_layout.getEditText());
                }
            });
            time_layout.setEditTextChangedListener(new ItemGroup.EditTextChangedListener() {
                @Override
                public void TextChangedListener(Editable s) {
                    // An emptied length is stored as "0" so the sum still sees a number; each
                    // change recomputes the total.
                    if (s.toString().equals("")) {
                        getData().get(helper.getLayoutPosition()).setLeaveTimeLen("0");
                    } else {
                        getData().get(helper.getLayoutPosition()).setLeaveTimeLen(s.toString());
                    }
                    setTScore();
                }
            });
        }

        /**
         * 显示年月选择
         */
        public void showYearMonthSelect(Activity context, int pos, TextView year) {
            KeyboardUtils.hideKeyboard(context);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (employeeLeaveAdapter.getData().size() > 0) {
                        if (!employeeLeaveAdapter.getData().get(0).getYearMonth().equals(UIUtils.getYearMonth(date))) {
                            year.setText(UIUtils.getYearMonth(date));
                            employeeLeaveAdapter.getData().get(pos).setYearMonth(UIUtils.getYearMonth(date));
                        } else {
                            UIUtils.showToast("明细（" + (1) + ")中已有重复数据，请核对后选择");
                        }
                    }


                }

                @Override
                public void onTimeEmpty(String date, View v) {
                }
            }).setType(new boolean[]{true, true, false, false, false, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击外部dismiss
                    .isCenterLabel(false)
                    .build();
            pvTime.show();
        }

        /**
         * 显示班次选择
         *
         * @param context
         * @param start   开始时间控件
         * @param end     结束时间控件
         * @param isStart true为开始时间选择
         */
        public void showShiftSelect(Activity context, int pos, TextView start, TextView end, boolean isStart, EditText time_layout) {
            KeyboardUtils.hideKeyboard(context);
            TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStart) {
                        if (!UIUtils.getYearMonth(date).equals(getData().get(pos).getYearMonth())) {
                            UIUtils.showToast("明细（" + (pos + 1) + ")开始时间与年月不在同一月份，请重新选择");
                            return;
                        } else {
                            start.setText(UIUtils.getDate(date));
                            getData().get(pos).setStartTime(UIUtils.getDate(date));
                        }
                    } else {
                        if (!start.getText().toString().equals("")) {
                            if (!UIUtils.getYearMonth(date).equals(getData().get(pos).getYearMonth())) {
                                UIUtils.showToast("明细（" + (pos + 1) + ")结束时间与年月不在同一月份，请重新选择");
                                return;
                            } else if (UIUtils.TimeCompareint(ApproveFormLeaveAdd.this, start.getText().toString(), UIUtils.getDate(date), 0) == 1) {
                                UIUtils.showToast("开始时间不能大于结束时间");
                                return;
                            } else if (UIUtils.TimeCompareint(ApproveFormLeaveAdd.this, start.getText().toString(), UIUtils.getDate(date), 0) == 0) {
                                UIUtils.showToast("开始时间不能等于结束时间");
                                return;
                            } else {
                                end.setText(UIUtils.getDate(date));
                                getData().get(pos).setEndTime(UIUtils.getDate(date));
                            }
                        }
                    }
                    // Runs even when an end is picked with no start set; countTime then changes
                    // nothing, because the start string is empty.
                    countTime(start.getText().toString(), end.getText().toString(), pos, time_layout);
                    setTScore();
                }

                @Override
                public void onTimeEmpty(String date, View v) {
                    // "Clear" empties only the side being picked and leaves the row's length and
                    // the total unchanged.
                    if (isStart) {
                        start.setText("");
                        getData().get(pos).setStartTime("");
                    } else {
                        end.setText("");
                        getData().get(pos).setEndTime("");
                    }
                }
            }).setType(new boolean[]{true, true, true, true, true, false})
                    .setCancelText("清空")//取消按钮文字
                    .setSubmitText("确定")//确认按钮文字
                    .setContentSize(18)//滚轮文字大小
                    .setOutSideCancelable(true)//点击外部dismiss
                    .isCenterLabel(false)
                    .build();
            pvTime.show();
        }

        /**
         * Turns the span into days: whole hours (24 × days + leftover hours) plus minutes / 60,
         * divided by 24, with at most two decimals. For example, 09:00 to 15:30 the next day gives
         * day 1, hours 6, min 30, so hour 30 and (30 + 0.5) / 24 = 1.2708, shown as "1.27". If
         * either time is empty, nothing changes.
         */
        private void countTime(String startTime, String endTime, int pos, EditText editText1) {
            long count = 0;
            if (startTime == null && endTime == null && startTime.equals("") && endTime.equals("")) {//开始时间和结束时间都为空
                editText1.setText("");
                getData().get(pos).setLeaveTimeLen("");
            } else if (!startTime.equals("") && !endTime.equals("")) {
                Date startDate = DateUtil.str2Date(startTime, "yyyy-MM-dd HH:mm");//开始时间
                Date endDate = DateUtil.str2Date(endTime, "yyyy-MM-dd HH:mm");//结束时间
                // An end that is equal to or earlier than the start only shows a toast and leaves
                // the row's length as it was.
                if (startDate.getTime() > endDate.getTime()) {
                    UIUtils.showToast("结束时间不能早于开始时间");
                } else if (startDate.getTime() == endDate.getTime()) {
                    UIUtils.showToast("结束时间不能等于开始时间");
                } else {
                    count = getCountLongs(startTime, endTime, "yyyy-MM-dd HH:mm");//获取
                    int day = (int) (count / (24 * 60 * 60 * 1000)); // 几天后 因该是（int）（value / （24*60*60*1000）） value 为上面求出来的那个总毫秒数
                    int hours = (int) ((count % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)); // 几时后 因该是（int）（vaule % （24*60*60*1000））/（60*60*1000）） %后边就是剩下不足一天的时间
                    int min = (int) ((count % (60 * 60 * 1000)) / (60 * 1000)); // 几分后
                    Log.e("countTimes", "请假时长" + count);
                    Log.e("countTimes", "请假时长" + startTime + "   " + endTime);

                    float hour = 0;
                    if (day > 0) {
                        hour = (24 * day) + hours;
                        Log.e("countTimes", "请假时长" + "  小时" + ((24 * day) + hours));
                    } else {
                        hour = hours;
                        Log.e("countTimes", "请假时长" + "  小时" + hours);
                    }
                    Log.e("countTimes", "请假时长" + "  分钟" + min);

                    // NumberFormat.getInstance uses the default locale, so the decimal separator
                    // and grouping follow the device settings.
                    NumberFormat num = NumberFormat.getInstance();
                    num.setMaximumFractionDigits(2);// 设置小数点后保留2位

                    String result = num.format((hour + ((float) min / 60)) / 24);// 输出

                    Log.e("countTimes", "请假时长" + "  分钟百分比" + result);
                    getData().get(pos).setLeaveTimeLen(result);
                    editText1.setText(result);
                }
            }
        }
    }
}
