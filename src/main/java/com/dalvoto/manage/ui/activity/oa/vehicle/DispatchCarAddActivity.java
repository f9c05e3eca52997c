/*
 * Form screen for creating or editing a vehicle dispatch request. initView binds the views,
 * registers with EventBus and fills in employee data from SPUtils. When BaseApplication.isEditData
 * is set, it also copies the DispatchCarDetailBean.ListBean from the intent into the form. Choices
 * come back through select dialogs, EventBus events and onActivityResult, and their ids are kept
 * in fields and in TextView hints. Submit checks the form and uploads the fields plus any new
 * attachment files. onResponse then closes the screen, sends the user to login, or on code 219
 * opens an approver dialog whose result is posted as request 4. The static flags isCarApply and
 * isEditData are reset to "1" and false whenever the screen is left.
 */
package com.dalvoto.manage.ui.activity.oa.vehicle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.OA.file.FileInfoBean;
import com.dalvoto.manage.model.bean.OA.vehicle.DispatchCarDetailBean;
import com.dalvoto.manage.model.bean.OA.vehicle.VehicleListBean;
import com.dalvoto.manage.model.bean.OA.workfolw;
import com.dalvoto.manage.model.bean.OA.workfolwID;
import com.dalvoto.manage.model.bean.evenbusBean.CountBean;
import com.dalvoto.manage.model.bean.evenbusBean.CountBeanList;
import com.dalvoto.manage.model.bean.evenbusBean.ShareUserEvb;
import com.dalvoto.manage.model.bean.hr.DiaLogBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.oa.DeleteAnnexActivity;
import com.dalvoto.manage.ui.adapter.MyRecyclerViewAdapter;
import com.dalvoto.manage.ui.adapter.hr.ImagesAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.customlayout.TextViewItemGroup;
import com.dalvoto.manage.ui.widget.fileinfo.FileEditView;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GsonTools;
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
import com.vincent.filepicker.filter.entity.NormalFile;

/**
 * Acts as the listener for its own view clicks, routed to onClick, and for TextViewItemGroup item
 * clicks, routed to onItemClick.
 */
public class DispatchCarAddActivity extends BaseActivity implements View.OnClickListener, TextViewItemGroup.ItemOnClickListener {
    @BindView(R.id.left_bar_ll)
    LinearLayout left_bar_ll;
    @BindView(R.id.right_bar_ll)
    LinearLayout right_bar_ll;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.empl_tv)
    TextView empl_tv;
    @BindView(R.id.depart_ev)
    TextView depart_ev;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.vehicle_title_tv)
    EditText vehicle_title_tv;
    /**
     * Shows the chosen vehicle's text. In edit mode its hint is also set to the car id, but the id
     * sent on submit is vehicleID.
     */
    @BindView(R.id.vehicle_tv)
    TextView vehicle_tv;
    @BindView(R.id.self_driving_tv)
    TextView self_driving_tv;
    /**
     * Its hint doubles as storage for the driver id: submit sends the hint as DriverID whenever
     * the text is non-empty.
     */
    @BindView(R.id.driver_tv)
    TextView driver_tv;
    /**
     * The visible text is the use type's description, and the hint holds the type id that submit
     * sends as UseCarType.
     */
    @BindView(R.id.car_nature_tv)
    TextView car_nature_tv;
    @BindView(R.id.start_location_tv)
    EditText start_location_tv;
    @BindView(R.id.destination_tv)
    EditText destination_tv;
    @BindView(R.id.out_car_time_tv)
    TextView out_car_time_tv;
    @BindView(R.id.expected_back_time_tv)
    TextView expected_back_time_tv;
    @BindView(R.id.milage_tv)
    EditText milage_tv;
    @BindView(R.id.car_people_number_tv)
    EditText car_people_number_tv;
    //用途
    @BindView(R.id.common_add_title_tv)
    TextView common_add_title_tv;
    @BindView(R.id.required_tv)
    TextView required_tv;
    @BindView(R.id.common_add_et)
    EditText common_add_et;

    /**
     * Holds both image and file attachments. Submit reads its image and file lists, and edit mode
     * loads existing attachments into it by attach id.
     */
    @BindView(R.id.file_edit_layout)
    FileEditView file_edit_layout;
    @BindView(R.id.work_feedback_submit_btn)
    Button submit_btn;
    //动态审批人适配器
    private MyRecyclerViewAdapter adapter;
    private List<FileInfoBean> fileList = new ArrayList<>();
    private FileInfoBean infoBean = null;
    /**
     * Starts true and is set true again each time the approver dialog opens. Only a 200 reply to
     * request 4 sets it false, and after that onKeyDown stops passing back presses on.
     */
    private boolean isDialog = true;
    //选择审批人弹窗
    private ApprovePeopleDialog approvePeopleDialog = null;
    /**
     * userID comes from SPUtils in initView and is replaced by the record's user in edit mode.
     * vehicleID is filled by the vehicle event or by edit data. Both are sent on submit and are
     * empty if never set.
     */
    private String ID = "", userID = "", vehicleID = "";
    private RecyclerView rvRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * Approval nodes parsed from a 219 reply; the approver dialog's adapter is built on this list.
     */
    private List<workfolwID> node_list;
    /**
     * Paths of the attachments to upload, rebuilt on each submit.
     */
    private ArrayList<String> mAlbumFiles = new ArrayList<>();
    private ArrayList<TImage> images;
    private ImagesAdapter imagesAdapter;
    /**
     * Stays null until the first submit; the null checks in onResponse and onError depend on that.
     */
    private Dialog mLoadingDialog;
    private DispatchCarDetailBean.ListBean vehicleEditData;
    /**
     * These four values are read once when the activity object is constructed, before initView
     * runs. showProcessDialog reads the token from SPUtils again at click time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private String departName = SPUtils.getString("departName", "");
    private String emplId = SPUtils.getString("emplId", "");

    @Override
    protected void initView() {
        // Binding must come first because every following line uses the bound views; this register
        // call is paired with the unregister in onDestroy.
        ButterKnife.bind(DispatchCarAddActivity.this);
        EventBus.getDefault().register(DispatchCarAddActivity.this);
        // Defaults for a new record; edit mode below overwrites the date, name and department with
        // the record's own values.
        time_tv.setText(UIUtils.getCurDate(2));
        empl_tv.setText(userName);
        depart_ev.setText(departName);
        userID = SPUtils.getString("userId", "");
        left_bar_ll.setOnClickListener(this);
        vehicle_tv.setOnClickListener(this);
        self_driving_tv.setOnClickListener(this);
        driver_tv.setOnClickListener(this);
        car_nature_tv.setOnClickListener(this);
        out_car_time_tv.setOnClickListener(this);
        expected_back_time_tv.setOnClickListener(this);
        common_add_title_tv.setText("用途");
        common_add_et.setHint("请输入用途...");
        required_tv.setVisibility(View.VISIBLE);
        submit_btn.setOnClickListener(this);
        //是否自驾，判断
        self_driving_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: choosing "是" fills the driver with the current user's name, puts emplId
                // in the hint so submit sends it as DriverID, and removes the click listener so
                // the driver list cannot replace it. Any other text restores the listener, clears
                // the name and puts the "请选择" prompt back in the hint, so submit then sends an
                // empty DriverID.
                if (s.toString().equals("是")) {
                    driver_tv.setText(userName);
                    driver_tv.setHint(emplId);
                    driver_tv.setOnClickListener(null);
                } else {
                    driver_tv.setOnClickListener(DispatchCarAddActivity.this);
                    driver_tv.setText("");
                    driver_tv.setHint("请选择");
                }

            }
        });
        UIUtils.addTextChanged(milage_tv);
        //判断是否为编辑
        if (BaseApplication.isEditData) {
            title_tv.setText("车辆申请编辑");
            vehicleEditData = (DispatchCarDetailBean.ListBean) getIntent().getSerializableExtra("vehicleEditData");
            userID = vehicleEditData.getUserID();
            vehicleID = vehicleEditData.getCarID();
            time_tv.setText(vehicleEditData.getCreateTime());
            empl_tv.setText(vehicleEditData.getEmployeeName());
            depart_ev.setText(vehicleEditData.getDepartName());
            vehicle_title_tv.setText(vehicleEditData.getTitle());
            vehicle_tv.setText(vehicleEditData.getCarNumber());
            vehicle_tv.setHint(vehicleEditData.getCarID());
            car_nature_tv.setText(vehicleEditData.getUseCarDescribe());
            car_nature_tv.setHint(vehicleEditData.getUseCarType());
            start_location_tv.setText(vehicleEditData.getStartAddr());
            destination_tv.setText(vehicleEditData.getEndAddr());
            out_car_time_tv.setText(vehicleEditData.getLeaveTime());
            expected_back_time_tv.setText(vehicleEditData.getBackTime());
            milage_tv.setText(vehicleEditData.getMileage());
            // Persons is trimmed before display, so surrounding spaces are not carried into the
            // Persons value on submit.
            car_people_number_tv.setText(vehicleEditData.getPersons().trim());
            common_add_et.setText(vehicleEditData.getPurpose());
            // With an empty attach id nothing is loaded into the file view.
            if (!vehicleEditData.getAttachId().equals("")) {
                file_edit_layout.getAttachData(vehicleEditData.getAttachId());
            }
        } else {
            // isCarApply "0" gives the dispatch title and any other value gives the application
            // title; the same flag is sent as isCarApply on submit.
            title_tv.setText(BaseApplication.isCarApply.equals("0") ? "派车新增" : "车辆申请");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_car_add;
    }

    /*
     * 获取司机
     * */
    public String getDriverList() {
        // Builds the driver list URL with the stored token as its query parameter; the reply is
        // handled as request 2 in onResponse.
        return HttpManager.getDriverList + "?token=" + token;
    }

    protected String getParameter() {
        // Gives no parameters beyond the token already in the URL.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vehicle_tv:
                // The flag is set before the vehicle picker opens; this class reads a chosen
                // vehicle back only through the VehicleListBean.ListBean event handler.
                BaseApplication.isVehicleViewPage = true;
                startActivity(SelectVehicleActivity.class);
                break;
            case R.id.self_driving_tv:
                // Example: getIsSelfDriving turns {"否", "是"} into entries keyed "0" and "1", and
                // the dialog is given self_driving_tv as its target, whose text the watcher above
                // follows.
                UIUtils.showSelectDialog(this, getIsSelfDriving(new String[]{"否", "是"}), self_driving_tv);
                break;
            case R.id.driver_tv:
                // Fetches the driver list as request 2; the dialog appears only after a 200 reply
                // that has at least one driver.
                netHelper.getOrPostRequest(2, getDriverList(), getParameter(), null);
                break;
            case R.id.car_nature_tv:
                UIUtils.showSelectDialog(this, getIsSelfDriving(new String[]{"公务", "生产经营"}), car_nature_tv);
                break;
            case R.id.out_car_time_tv:
                UIUtils.showDateTimeSelect(DispatchCarAddActivity.this, out_car_time_tv);
                break;
            case R.id.expected_back_time_tv:
                UIUtils.showDateTimeSelect(DispatchCarAddActivity.this, expected_back_time_tv);
                break;
            case R.id.work_feedback_submit_btn:
                submitVehicleData();
                break;
            case R.id.left_bar_ll:
                BaseApplication.isCarApply = "1";
                BaseApplication.isEditData = false;
                finish();
                break;
            // Opens the annex removal screen with the record's attach id, or shows a toast when
            // that id is empty.
            case R.id.delete_annex:
                if (!vehicleEditData.getAttachId().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("attachId", vehicleEditData.getAttachId());
                    startActivity(DeleteAnnexActivity.class, bundle);
                } else {
                    UIUtils.showToast("没有可删除的附件");
                }

                break;
        }

    }

    @Override
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.file_select_layout:
                // The picked files are read in onActivityResult.
                FileUtils.pickFile(DispatchCarAddActivity.this);
                break;
        }
    }

    /*
     *
     * 提交数据
     * */
    private void submitVehicleData() {
        // Checks run in order from title to purpose, and only the first empty field gets a toast.
        // Back time, vehicle, driver and mileage are not checked.
        if (!vehicle_title_tv.getText().toString().equals("")) {
            if (!car_nature_tv.getText().equals("")) {
                if (!start_location_tv.getText().toString().equals("")) {
                    if (!destination_tv.getText().toString().equals("")) {
                        if (!out_car_time_tv.getText().toString().equals("")) {
                            if (!car_people_number_tv.getText().toString().equals("")) {
                                if (!common_add_et.getText().toString().equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("token", token);
                                    // An empty id marks a new record. In edit mode the record's ID
                                    // is sent and the alter endpoint below is used.
                                    map.put("id", BaseApplication.isEditData ? vehicleEditData.getID() : "");
                                    map.put("Title", vehicle_title_tv.getText().toString());
                                    map.put("CarID", vehicleID);//车辆编号
                                    map.put("userID", userID);
                                    // Example: "是" sends "1", and anything else, including an
                                    // empty field, sends "0".
                                    map.put("IsSelfDrive", self_driving_tv.getText().toString().equals("是") ? "1" : "0");//是否自驾
                                    // When a driver name is shown, its id is read from the hint;
                                    // an empty name sends an empty id.
                                    map.put("DriverID", driver_tv.getText().toString().equals("") ? "" : driver_tv.getHint().toString());//只取司机ID
                                    map.put("UseCarType", car_nature_tv.getHint().toString());//用车性质id
                                    map.put("StartAddr", start_location_tv.getText().toString());//出发地点
                                    map.put("EndAddr", destination_tv.getText().toString());//目的地
                                    map.put("LeaveTime", out_car_time_tv.getText().toString());//出车时间
                                    map.put("BackTime", expected_back_time_tv.getText().toString()); //预计返回时间
                                    // Example: a blank field sends "0", while "12" is sent as
                                    // "12".
                                    map.put("Mileage", !milage_tv.getText().toString().equals("") ? milage_tv.getText().toString() : "0");//预计公里数
                                    map.put("Persons", car_people_number_tv.getText().toString()); //乘车人数
                                    map.put("Purpose", common_add_et.getText().toString()); //用途
                                    map.put("isCarApply", BaseApplication.isCarApply);
                                    // Cleared first so that a resubmit after an error does not
                                    // send the same paths twice.
                                    mAlbumFiles.clear();
                                    if (file_edit_layout.getImgMsgList().size() > 0) {
                                        for (int i = 0; i < file_edit_layout.getImgMsgList().size(); i++) {
                                            // Only entries with an empty id are collected, so
                                            // entries that already carry an id are not uploaded
                                            // again. Example: one image with id "" and one with an
                                            // id add one path.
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
                                    // The same field map and file list go to either endpoint; only
                                    // the URL depends on isEditData.
                                    if (BaseApplication.isEditData) {
                                        netHelper.upLoadImageToServer(HttpManager.alterDistributeVehicle, map, mAlbumFiles);
                                    } else {
                                        netHelper.upLoadImageToServer(HttpManager.saveNewDistributeVehicle, map, mAlbumFiles);
                                    }
                                    // Stored in a field so that onResponse and onError can dismiss
                                    // it later.
                                    mLoadingDialog = new LoadingDialog(this)
                                            .setMessage("正在提交");
                                    mLoadingDialog.show();
                                    // Stays disabled until a reply or error arrives, so one tap
                                    // cannot send the form twice. onError and the 219 and fallback
                                    // branches of request 0 turn it back on.
                                    submit_btn.setEnabled(false);
                                } else {
                                    UIUtils.showToast("用途不能为空");
                                }
                            } else {
                                UIUtils.showToast("乘车人数不能为空");
                            }
                        } else {
                            UIUtils.showToast("请选择出车时间");
                        }
                    } else {
                        UIUtils.showToast("目的地不能为空");
                    }
                } else {
                    UIUtils.showToast("起始地点不能为空");
                }

            } else {
                UIUtils.showToast("请选择用车性质");
            }
        } else {
            UIUtils.showToast("标题不能为空");
        }
    }

    @Subscribe
    public void getEventBus(ShareUserEvb model) {
        // Only events that carry a user name change anything. The event's number is parsed as an
        // index into the approver adapter, so it must be a decimal string within range, and the
        // dialog's adapter must already exist. Setting the adapter again redraws the rows.
        if (model.getUserName() != null) {
            adapter.brands.get(Integer.parseInt(model.getNumber())).setAppUserID(model.getUserId());
            adapter.brands.get(Integer.parseInt(model.getNumber())).setAppUserName(model.getUserName());
            rvRecyclerView.setAdapter(adapter);
            rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Subscribe
    public void getEventBus(VehicleListBean.ListBean vehicleList) {
        // The value is the vehicle id sent as CarID on submit, and the text is what the form
        // shows.
        vehicleID = vehicleList.getValue();
        vehicle_tv.setText(vehicleList.getText());
    }

    protected List<?> parseList(String data) {
        // The reply data is JSON for a CountBeanList; getDiaLog casts its list items to CountBean.
        return GsonTools.changeGsonToBean(data, CountBeanList.class).getList();
    }

    public void showSelect(List<?> list) {
        // Driver choices are shown with driver_tv as the dialog's target.
        UIUtils.showSelectDialog(DispatchCarAddActivity.this, getDiaLog(list), driver_tv);
    }

    /**
     * Maps each CountBean to a DiaLogBean, with its value as the key string and its text as the
     * label. Example: value 7 with text "A" gives key "7", value "A" and count "". An empty list
     * gives an empty result.
     */
    private List<DiaLogBean> getDiaLog(List<?> lists) {
        List<DiaLogBean> listBeans = new ArrayList<>();
        for (int i = 0; i < lists.size(); i++) {
            CountBean countBean = (CountBean) lists.get(i);
            DiaLogBean testBean = new DiaLogBean();
            if (i == lists.size()) {
                testBean.setKey("");
            } else {
                testBean.setKey(countBean.getValue() + "");
            }
            testBean.setValue(countBean.getText());
            testBean.setCount("");
            listBeans.add(testBean);
        }
        return listBeans;
    }

    /*
     * 构建选择项列表
     * */
    private List<DiaLogBean> getIsSelfDriving(String[] list) {
        // Keys are array positions as strings: {"公务", "生产经营"} gives keys "0" and "1".
        List<DiaLogBean> lists = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            DiaLogBean bean = new DiaLogBean();
            bean.setKey(i + "");
            bean.setValue(list[i]);
            bean.setCount("");
            lists.add(bean);
        }
        return lists;
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        // Base handling runs first; this switch then acts on the request id.
        super.onResponse(response, id);
        switch (id) {
            case 0://提交数据
                // A 200 reply ends the flow: the caller gets RESULT_OK and an "update_list" string
                // event is posted before the screen closes.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                    finish();
                } else if (response.getCode() == 219) {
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

            case 2:
                if (response.getCode() == 200) {
                    List<?> list = parseList(response.getData());
                    // An empty list gives a toast instead of an empty dialog.
                    if (list.size() > 0) {
                        showSelect(list);
                    } else {
                        UIUtils.showToast("当前无司机人员");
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
            /*
             * 提交审批人*/
            case 4:
                // Clearing isDialog here is what makes onKeyDown stop forwarding back presses
                // while the screen closes.
                if (response.getCode() == 200) {
                    isDialog = false;
                    UIUtils.showToast(response.getDes());
                    setResult(RESULT_OK);
                    EventBus.getDefault().post("update_list");
                    finish();
                } else if (response.getCode() == 103) {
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

        }


    }


    /*
     * 弹窗显示审批流
     * */
    private void showProcessDialog() {
        // Confirm sends every node, with appUserId "" for nodes that still have no user, but only
        // when at least one node has a user. Example: two nodes with one user chosen send two
        // objects and close the dialog, while none chosen shows a toast and keeps the dialog open.
        approvePeopleDialog = ApprovePeopleDialog.Builder(DispatchCarAddActivity.this)
                .setTitle("动态指定评审人")
                .setMessage("")
                .setOnConfirmClickListener("确认", v -> {
                    JSONArray workFlowIdList = new JSONArray();
                    try {
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("appUserId", adapter.brands.get(i).getAppUserID() != null ? adapter.brands.get(i).getAppUserID() : "");
                            jsonObject.put("workFlowId", adapter.brands.get(i).getWorkFlowId());
                            jsonObject.put("nodeName", adapter.brands.get(i).getNodeName());
                            jsonObject.put("nodeID", adapter.brands.get(i).getNodeID());
                            jsonObject.put("applyFormId", adapter.brands.get(i).getApplyFormId());
                            workFlowIdList.put(i, jsonObject);
                        }
                        boolean isUserName = false;
                        for (int i = 0; i < adapter.brands.size(); i++) {
                            if (adapter.brands.get(i).getAppUserID() != null) {
                                isUserName = true;
                                break;
                            }
                        }

                        if (isUserName) {
                            JSONObject object = new JSONObject();
                            // The token is read from SPUtils at click time rather than from the
                            // field.
                            object.put("token", SPUtils.getString("token", ""));
                            object.put("workFlowIdList", workFlowIdList);
                            // The reply comes back as request 4 in onResponse.
                            netHelper.postRequest(4, HttpManager.addappuser, object.toString(), null);
                            approvePeopleDialog.dismiss();
                        } else {
                            UIUtils.showToast("请至少选择一个动态审批人");
                        }

                    } catch (JSONException e) {
                        // On a JSON error nothing is sent and the dialog stays open.
                        e.printStackTrace();
                    }
                })
                .setOnCancelClickListener("取消", v -> {
                    if (approvePeopleDialog != null) {
                        approvePeopleDialog.dismiss();
                    }

                }).build().shown();
        isDialog = true;

        // The list view and adapter are attached after the dialog is shown. The confirm action
        // reads the adapter field only when tapped, so it sees the adapter created here.
        rvRecyclerView = approvePeopleDialog.getRecyclerView();
        adapter = new MyRecyclerViewAdapter(DispatchCarAddActivity.this, node_list);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen files come back as a NormalFile list under "ResultPickFILE" and are added
        // to the attachment view.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<NormalFile> filePaths = data.getParcelableArrayListExtra("ResultPickFILE");
            file_edit_layout.addFile(filePaths);
        }
        //选择图片返回
        if (resultCode == 1004 && requestCode == 1) {
            // This branch tests the result code against 1004 rather than RESULT_OK, and skips a
            // null data intent.
            if (data != null) {
                ArrayList arrayList = (ArrayList) data.getSerializableExtra("extra_result_items");
                file_edit_layout.setImageAdapter(arrayList);
            }
        }
    }

    protected List<workfolwID> parseList1(String data) {
        // Parses the data as a workfolw object and returns its node list.
        return GsonTools.changeGsonToBean(data, workfolw.class).getList();
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Any failed request, not only submit, closes an open loading dialog and turns the submit
        // button back on.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            submit_btn.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        BaseApplication.isCarApply = "1";
        BaseApplication.isEditData = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //表示按返回键 时的操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After the approvers are accepted, this returns false without calling super, so the
            // base back handling does not run.
            if (!isDialog) {
                return false; //已处理
            }
            // These are static app flags read by initView and by submit. Back resets them so the
            // next opening defaults to a new record with isCarApply "1"; other keys leave them.
            // The left bar and onDestroy do the same.
            BaseApplication.isCarApply = "1";
            BaseApplication.isEditData = false;
        }
        // Other keys, and back while isDialog is true, go to the base handling.
        return super.onKeyDown(keyCode, event);
    }


}
