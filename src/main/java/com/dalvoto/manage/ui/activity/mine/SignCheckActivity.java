/*
 * Runs an attendance clock-in screen. After binding its views it requests the employee's details,
 * then the day's sign-in schedule for the shown date and chosen shift, and it renders either the
 * schedule list or a message panel with leave and make-up card links, depending on the reply code.
 * Alongside this, a LocationClient reports positions, a reverse geocode turns each one into an
 * address, and clockInState classifies the position against the Wi-Fi and company-address lists
 * from the last schedule reply before updating the status views passed in through locationPoint.
 * signIn and updatePunch check time windows and LocationType before opening the sign-info dialog,
 * and a CameraEvb event received through EventBus then uploads the sign-in with an optional photo.
 * onResponse tells replies apart by the request id w and by the shared index field, which each
 * request sets beforehand.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.listeners.OnMultiClickListener;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CameraEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.model.bean.hr.sign.CompanyAddrInfo;
import com.dalvoto.manage.model.bean.hr.sign.MacAddrInfo;
import com.dalvoto.manage.model.bean.hr.sign.SignWorkTime;
import com.dalvoto.manage.model.bean.hr.sign.UserInfo;
import com.dalvoto.manage.model.bean.hr.wages.EmployeeWages;
import com.dalvoto.manage.model.bean.hr.wages.EmployeeWagesBean;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignStatisticsOfMyActivity;
import com.dalvoto.manage.ui.activity.hr.sign.SignruleSettingAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardAdd;
import com.dalvoto.manage.ui.activity.oa.ApproveFormPatchCardDetial;
import com.dalvoto.manage.ui.activity.use.WifiSupport;
import com.dalvoto.manage.ui.adapter.mine.SignCheckListAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.base.MyGridLayoutManager;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.ui.widget.StringPickerPopupdindow;
import com.dalvoto.manage.util.CommomDialog;
import com.dalvoto.manage.util.CommomSignInforDialog;
import com.dalvoto.manage.util.FilePictureUtils;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.GsonTools;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtil;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TimeUtil;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.camera.WifiUtil;
import com.dalvoto.manage.util.dialog.PromptDialog;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 考勤打卡
 * 
 */
public class SignCheckActivity extends BaseActivity implements View.OnClickListener, SignCheckListAdapter.SignCheckListener, PermissionUtils.PermissionCallbacks  {

    @BindView(R.id.sign_clock_list_recycler)
    RecyclerView sign_check_recycle ;
    @BindView(R.id.nodata_lay)
    RelativeLayout nodata_lay;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.statistic_haveheader_ll)
    LinearLayout statistic_haveheader_ll;
    @BindView(R.id.statistic_haveheader_iv)
    ImageView  iv_header_picture ;
    @BindView(R.id.statistic_haveheader_nike_tv)
    TextView  tv_header_name ;
    @BindView(R.id.statistic_haveheader_phone_tv)
    TextView  tv_header_des3;
    @BindView(R.id.statistic_haveheader_date_ll)
    LinearLayout statistic_haveheader_date_ll;
    @BindView(R.id.statistic_haveheader_date_tv)
    TextView tv_haveheader_date ;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.statistic_noheader_ll)
    LinearLayout statistic_noheader_ll;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_select_shifts)
    LinearLayout ll_select_shifts;
    @BindView(R.id.ll_show_shifts)
    LinearLayout ll_show_shifts;
    @BindView(R.id.tv_shift_name)
    TextView tv_shift_name;
    /**
     * 假开始
     */
    @BindView(R.id.leave_record_ll)
    LinearLayout leave_record_ll;
    @BindView(R.id.leave_record_tv)
    TextView leave_record_tv;
    /**
     * tv_leave_record shows the state of an existing make-up card request and opens its detail;
     * tv_too_leave_record opens a new make-up card form with request code 210; tv_txt_leave_record
     * takes the place of leave_record_ll on days answered with code 106 or 107.
     */
    @BindView(R.id.tv_leave_record)
    TextView tv_leave_record;
    @BindView(R.id.tv_too_leave_record)
    TextView tv_too_leave_record;
    @BindView(R.id.tv_txt_leave_record)
    TextView tv_txt_leave_record;

    /**
     * 请假结束
     */
    private final int RESULT_EMPLOYEEINOF = 1;
    /**
     * Values for index: 1 tags the employee request, 2 the schedule request, and 3 is set when a
     * sign-in dialog opens and again once an upload is sent. onResponse reads index to decide how
     * a w 1 reply is parsed.
     */
    private final int RESULT_ADDSIGNINLIST = 2;
    private final int RESULT_SIGNIN = 3;
    private final String TAG = "SignCheckActivity==";
    private LinearLayout left_bar_ll;
    private LinearLayout bottom_bar_ll;
    private LinearLayout right_bar_ll;
    private TextView right_tv;
    private TextView title_tv;
    /**
     * Latest device position from the location listener. It stays null until the first fix; until
     * then resetLocateon sends zero coordinates. getLocationType tests this point against each
     * company circle.
     */
    private LatLng centerLocation = null;
    /**
     * Reset to 1 by onRefreshData and advanced when a reply carries code 102.
     */
    protected int mPage = 1;
    private BaseQuickAdapter employeeWagesListAdapter;
    private List<EmployeeWages> employeeWagesList;
    /**
     * Taken from the schedule reply. The value "1" lets getLocationType turn type "0" into "3". It
     * is set to an empty string after a sign-in reply.
     */
    private String agIsGoOut;
    /**
     * Lower-cased SSID set in onResume. getLocationType compares it with equals against the
     * configured names, so a configured name containing capitals can never match.
     */
    private String wifiName ="";
    private String address ="";
    /**
     * Both values are read once, when the activity object is built; the request URLs and upload
     * parameters read the token from SPUtils again at call time.
     */
    private String token = SPUtils.getString("token", "");
    private String userName = SPUtils.getString("userName", "");
    private int[] arrColor = new int[]{R.drawable.raduios_blue_bg, R.drawable.raduios_blue_bg, R.drawable.raduios_blue_bg};
    private boolean isShowLine = false;
    /**
     * Set on a Wi-Fi match so that getLocationType skips the address check. It is cleared only in
     * onStop, so a Wi-Fi match carries over to later location fixes until the activity stops.
     */
    private boolean isWifiAttendance = false;
    private Employee employee = null;
    private SignCheckListAdapter signCheckListAdapter;
    private CommomSignInforDialog commomDialog;
    //打卡备注，地址等实体类
    private SignWorkTime signWorkTime;
    /**
     * First row of the latest schedule list. getEventBus takes currentWorkDate from it, while
     * signWorkTime is the row last passed to setSignIndot.
     */
    private SignWorkTime currentSignWorkTime;
    /**
     * Last parsed schedule reply. It is replaced on each schedule reply, and the leave links and
     * getEventBus type "2" read it.
     */
    private SignCheckInBean signCheckInBean;
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int MSG_ONE = 1;
    /**
     * Both location permissions must be granted for onResume to take its normal path; otherwise it
     * requests them again on every resume.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            /**
             * 定位权限为必须权限，用户如果禁止，则每次进入都会申请
             */
            // 定位精确位置
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private boolean mHasPermission;
    /**
     * Holds one RESULT_ value at a time, so whichever request was sent last decides how the next w
     * 1 reply is read.
     */
    private int index = 0;
    //当前连接WiFi的MAC地址
    private String macAddr = "";
    //当前地址和范围
    private int mapRange = 0;
    /**
     * Together with mapRange these hold the last company address examined in getLocationType. The
     * loop breaks on a match, so they describe the matching address if there is one, and otherwise
     * the last entry in the list.
     */
    private double latitude = 0;
    private double longitude = 0;
    //定位
    List<MacAddrInfo> macAddrInfoList;
    /**
     * Both lists are replaced on each schedule reply that carries a work-time list, and they are
     * emptied after a sign-in reply.
     */
    List<CompanyAddrInfo> companyAddrInfoList;
    private BDAbstractLocationListener mBDLocationListener;
    private LocationClient mLocationClient;
    private PromptDialog promptDialog = null;
    /**
     * These status views come in through locationPoint; clockInState writes to them only once all
     * six are non-null.
     */
    private TextView tv_location_address;
    private TextView tv_location_reset;
    private TextView tv_current_time;
    private LinearLayout item_check_btn_ll;
    private TextView item_check_detail_clock_btn;
    private ImageView iv_location_point;
    private TextView tv_location_point;
    //打卡状态标示
    private String LocationType="0";
    //晚卡状态标示
    private String inTervalTime = "";
    //加载框
    private Dialog mLoadingDialog;

    /**
     * Shift choices from the schedule reply. initSelectShiftView builds shiftNames from this list
     * in the same order, so a picker position indexes both. shiftInfo is the chosen entry, and
     * getUrl sends its value as shId.
     */
    private List<ShiftInfo> shiftInfoList;
    private String[] shiftNames;
    private ShiftInfo shiftInfo=null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_clock;
    }

    protected boolean isRefreshEveryTime() {
        return true;
    }

    @Override
    protected void initView() {
        // Must run first: every @BindView field used below, and in later callbacks, is null until
        // bind fills it. EventBus registration follows and is paired with the unregister in
        // onDestroy.
        ButterKnife.bind(this);
        //注册广播
        EventBus.getDefault().register(this);
        BaseApplication.isAttendancePage = true;
        statistic_haveheader_ll.setVisibility(View.VISIBLE);
        iv_down.setVisibility(View.VISIBLE);
        statistic_noheader_ll.setVisibility(View.GONE);
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("考勤打卡");
        mHasPermission = checkPermission();
        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        right_tv = viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("我的统计");
        right_bar_ll.setOnClickListener(this);
        // The statistics link stays disabled until initEmplData has an employee, because its click
        // handler reads employee.getId().
        right_bar_ll.setEnabled(false);
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);
        ll_show_shifts.setOnClickListener(this);

        // The date text is set before the watcher is attached, so this first value does not
        // trigger getData; the first schedule load is instead chained after the employee reply.
        tv_haveheader_date.setText(UIUtils.getCurDate(2));
        statistic_haveheader_date_ll.setOnClickListener(this);
        tv_haveheader_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the date text, including one made by the date picker, reloads the
                // schedule for that date.
                getData();
            }
        });
        //定位
        mLocationClient = new LocationClient(getApplicationContext());

        // The client is built once here and is only configured and started in getLocation, which
        // runs on each schedule load with code 200 and on qualifying resumes.
        MyBDLocationListener myBDLocationListener = new MyBDLocationListener();
        //注册监听函数
        this.mBDLocationListener=myBDLocationListener;
        mLocationClient.registerLocationListener(this.mBDLocationListener);
        // Starts the request chain: the employee reply calls getData, and the schedule reply then
        // starts location.
        getEmplDetailData();
    }

    public void changeTime(TextView tv_current_time) {
        this.tv_current_time = tv_current_time;
    }

    /**
     * Takes the range link and makes it open LookSignRangeActivity with the company center and
     * radius last recorded by getLocationType. While no device position has arrived, it sends
     * zeros instead.
     */
    public void resetLocateon(TextView tv_location_reset) {
        this.tv_location_reset = tv_location_reset;
        this.tv_location_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转查看考勤范围
                Bundle bundle = new Bundle();
                if (centerLocation != null){
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longitude", longitude);
                    bundle.putInt("mapRange", mapRange);
                }else {
                    bundle.putDouble("latitude", 0);
                    bundle.putDouble("longitude", 0);
                    bundle.putInt("mapRange", 0);
                }
                startActivity(LookSignRangeActivity.class, bundle);
            }
        });
    }

    /**
     * Receives the six views that clockInState writes to. Until this is called, clockInState still
     * classifies the position but changes no view.
     */
    public void locationPoint(ImageView iv_location_point, TextView tv_location_point, TextView tv_location_reset,
                              TextView tv_location_address, LinearLayout item_check_btn_ll, TextView item_check_detail_clock_btn) {
        this.iv_location_point = iv_location_point;
        this.tv_location_point = tv_location_point;
        this.tv_location_reset = tv_location_reset;
        this.tv_location_address = tv_location_address;
        this.item_check_btn_ll = item_check_btn_ll;
        this.item_check_detail_clock_btn = item_check_detail_clock_btn;
    }

    /**
     * Checks a regular clock-in. With a non-empty workDate, an even workType is refused when the
     * network time compares as 1 against inTervalTime, and an odd workType when it compares as 3;
     * each refusal shows a dialog. Otherwise type "0" is refused by a toast, a filled address view
     * opens the sign-info dialog, and anything else asks for a location first.
     */
    public void signIn(String workDate, String inTervalTime, String workType, String isNextDay, String shName) {
        //出现晚打卡的提示判断
        String netTime = TimeUtil.getNetTime(0);
        // A row with an empty workDate skips both time checks and goes straight to the location
        // checks.
        if (!workDate.equals("")){
            // parseInt throws on a non-numeric workType, so callers must pass a number whenever
            // workDate is non-empty.
            if (Integer.parseInt(workType) % 2 == 0) {
                if (TimeUtil.timeCompare(netTime, inTervalTime) == 1) {
                    // substring(11) drops the date part: for an inTervalTime in the form
                    // yyyy-MM-dd HH:mm only HH:mm is shown.
                    promptDialog = PromptDialog.Builder(this).setTitle("无法打卡").setMessage("公司最晚打卡时间为 "
                            + inTervalTime.substring(11, inTervalTime.length()))
                            .setContent(inTervalTime).setOnConfirmClickListener("确定", v -> {
                                if (promptDialog != null) {
                                    promptDialog.dismiss();
                                }
                            }).build().shown();
                    return;
                }
            } else {
                if (TimeUtil.timeCompare(netTime, inTervalTime) == 3) {
                    promptDialog = PromptDialog.Builder(this).setTitle("无法打卡").setMessage("公司最早打卡时间为 "
                            + inTervalTime.substring(11, inTervalTime.length()))
                            .setContent(inTervalTime).setOnConfirmClickListener("确定", v -> {
                                if (promptDialog != null) {
                                    promptDialog.dismiss();
                                }
                            }).build().shown();
                    return;
                }
            }
        }

        if (LocationType.equals("0")) {
            UIUtils.showToast("不在考勤范围内，无法打卡！");
        } else if (!tv_location_address.getText().equals("") && address != null && !tv_location_address.getText().equals("null")) {
            // The third argument is "0" here and "1" in updatePunch; that is the only difference
            // between the two dialogs.
            commomDialog = new CommomSignInforDialog(this, R.style.dialog, "0",
                    new CommomSignInforDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    FilePictureUtils.deleteDir();
                                    dialog.dismiss();
                                }
                            };
                        }
                    });
            // clockInState case "1" writes a 13-character prefix before wifiName into
            // tv_location_point, so skipping 13 characters leaves just the network name.
            if (LocationType.equals("1"))
                commomDialog.setAddress("办公Wi-Fi: "+  tv_location_point.getText().toString().substring(13, tv_location_point.getText().length()));
            else
                commomDialog.setAddress(tv_location_address.getText().toString());
            // Needs the employee reply to have arrived, since employee is only set there.
            commomDialog.setEmplName(employee.getEmplName());
            commomDialog.setWorkType(shName);
            commomDialog.show();
            // Setting index here means a w 1 reply with code 200 that arrives while the dialog is
            // open is handled by the sign-in branch of onResponse.
            index = RESULT_SIGNIN;
        } else {
            UIUtils.showToast("请定位成功后打卡");
        }
    }

    /**
     * Same time-window, location and dialog steps as signIn, with the dialog opened with "1". It
     * first stores inTervalTime, and getEventBus sends that value as intervalTime when the event's
     * isUpdate is "1".
     */
    public void updatePunch(String workDate, String inTervalTime, String workType, String isNextDay, String shName) {
        this.inTervalTime = inTervalTime;
        //出现晚打卡的提示判断
        String netTime = TimeUtil.getNetTime(0);
        // As in signIn, an empty workDate skips the time checks; for an even workType a compare
        // result of 1 refuses the punch, and for an odd one a result of 3 does.
        if (!workDate.equals("")){
            if (Integer.parseInt(workType) % 2 == 0) {
                if (TimeUtil.timeCompare(netTime, inTervalTime) == 1) {
                    promptDialog = PromptDialog.Builder(this).setTitle("无法打卡").setMessage(
                            "公司最晚打卡时间为 " + inTervalTime.substring(11, inTervalTime.length()))
                            .setContent(inTervalTime).setOnConfirmClickListener("确定", v -> {
                                if (promptDialog != null) {
                                    promptDialog.dismiss();
                                }
                            }).build().shown();
                    return;
                }
            } else {
                if (TimeUtil.timeCompare(netTime, inTervalTime) == 3) {
                    promptDialog = PromptDialog.Builder(this).setTitle("无法打卡").setMessage(
                            "公司最早打卡时间为 " + inTervalTime.substring(11, inTervalTime.length()))
                            .setContent(inTervalTime).setOnConfirmClickListener("确定", v -> {
                                if (promptDialog != null) {
                                    promptDialog.dismiss();
                                }
                            }).build().shown();
                    return;
                }
            }
        }

        if (LocationType.equals("0")) {
            UIUtils.showToast("不在考勤范围内，无法打卡！");
        } else if (!tv_location_address.getText().equals("") && address != null && !tv_location_address.getText().equals("null")) {
            commomDialog = new CommomSignInforDialog(this, R.style.dialog, "1",
                    new CommomSignInforDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            new OnMultiClickListener() {
                                @Override
                                public void onMultiClick(View v) {
                                    FilePictureUtils.deleteDir();
                                    dialog.dismiss();
                                }
                            };
                        }
                    });
            // Wi-Fi punches show the network name after the 13-character prefix; every other
            // accepted type shows the geocoded address from the address view.
            if (LocationType.equals("1"))
                commomDialog.setAddress("办公Wi-Fi: "+  tv_location_point.getText().toString().substring(13, tv_location_point.getText().length()));
            else{
                commomDialog.setAddress(tv_location_address.getText().toString());
            }
            commomDialog.setEmplName(employee.getEmplName());
            commomDialog.setWorkType(shName);
            commomDialog.show();
            index = RESULT_SIGNIN;
        } else {
            UIUtils.showToast("请定位成功后打卡");
        }
    }

    /**
     * Listener callback registered with the list adapter; it opens a new make-up card form for one
     * schedule row. remark is "0" here, while the header link in onClick sends "1" with empty IDs.
     */
    @Override
    public void patchcard(SignWorkTime item) {
        Bundle bundle = new Bundle();
        bundle.putString("agID", item.getAgID());
        bundle.putString("shID", item.getShID());
        bundle.putString("dsID", item.getDsID());
        bundle.putString("workType", item.getWorkType());
        bundle.putString("signType", item.getSignType());
        bundle.putString("remark", "0");
        bundle.putString("patchCardTime", item.getWorkDate());
        // A row without a work date falls back to its shift starting day, the same rule
        // getEventBus applies to currentSignWorkTime.
        bundle.putString("currentWorkDate", item.getWorkDate().isEmpty() ? item.getShStartingDay() : item.getWorkDate());
        startActivity(ApproveFormPatchCardAdd.class, bundle);
    }

    /**
     * ApplyState "1" opens the detail with type "4" and every other state with type "2"; the
     * ApplyState passed on is "3" either way. getApplyState must not be null here.
     */
    @Override
    public void patchcardDetial(SignWorkTime item) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getApplyFormID());
        bundle.putString("workflowid", item.getWorkFlowID());
        if (item.getApplyState().equals("1")) {
            bundle.putString("type", "4");
            bundle.putString("ApplyState", "3");
        } else {
            bundle.putString("type", "2");
            bundle.putString("ApplyState", "3");
        }
        startActivity(ApproveFormPatchCardDetial.class, bundle);
    }

    /**
     * Records the row about to be signed. getEventBus reads its work date, type, shift and group
     * for the upload, and the success dialog in onResponse shows its shift name.
     */
    @Override
    public void setSignIndot(SignWorkTime item) {
        signWorkTime = item;
    }

    /**
     * With a null employee the header and the statistics link are left untouched. The avatar loads
     * only for a non-null picture path, with the head icon as both placeholder and error image.
     */
    private void initEmplData() {
        if(employee != null){
            tv_header_name.setText(employee.getEmplName());
            tv_header_des3.setText(employee.getMobilePhone());
            if (employee.getPicturePath() != null){
                GlideUtils.getInstance().LoadContextCircleBitmap(this, employee.getPicturePath(), iv_header_picture, R.mipmap.head_img_icon, R.mipmap.head_img_icon);
            }
            right_bar_ll.setEnabled(true);
        }
    }

    /**
     * 点击监听回调
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        // Each click gets a fresh Bundle, so no extras carry over from one click to another.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // Header make-up card link: the schedule IDs are empty, remark is "1", and the
            // displayed date serves as both patch time and work date. Request code 210 makes
            // onActivityResult reload the schedule when the form returns RESULT_OK.
            case R.id.tv_too_leave_record://去补卡
                bundle.putString("agID", "");
                bundle.putString("shID", "");
                bundle.putString("dsID", "");
                bundle.putString("workType", "");
                bundle.putString("signType", "");
                bundle.putString("remark", "1");
                bundle.putString("patchCardTime", tv_haveheader_date.getText().toString());
                bundle.putString("currentWorkDate", tv_haveheader_date.getText().toString());
                startActivityForResult(ApproveFormPatchCardAdd.class,210,bundle);
                break;
            case R.id.tv_leave_record://补卡申请详情
                // This link gets its listener only in the 106/107 branch of onResponse, after
                // signCheckInBean has been parsed, so the bean exists here; getAbsenteeism can
                // still return null.
                bundle.putString("id", signCheckInBean.getAbsenteeism().getApplyFormID());
                bundle.putString("workflowid", signCheckInBean.getAbsenteeism().getWorkFlowID());
                if (signCheckInBean.getAbsenteeism().getApplyState().equals("1")){
                    bundle.putString("type", "4");
                    bundle.putString("ApplyState", "3");
                }else{
                    bundle.putString("type", "2");
                    bundle.putString("ApplyState", "3");
                }
                startActivity(ApproveFormPatchCardDetial.class, bundle);
                break;
            case R.id.left_bar_ll:
                // Resetting LocationType before finishing matches what onDestroy does.
                LocationType = "0";
                BaseApplication.isAttendancePage = false;
                finish();
                break;
            case R.id.right_bar_ll:
                BaseApplication.isAttendancePage = false;
                bundle.putString("titleType", "2");
                bundle.putString("titleName", "我的月统计");
                // Reachable only after initEmplData has enabled right_bar_ll, so employee is set.
                bundle.putString("employeeID", employee.getId());
                startActivity(SignStatisticsOfMyActivity.class, bundle);
                break;
            case R.id.statistic_haveheader_date_ll:
                UIUtils.showShiftSelect(this, tv_haveheader_date);
                break;
            case R.id.ll_show_shifts:
                // The picker lists shiftNames, built by initSelectShiftView on codes 104 and 105.
                // Picking position p selects shiftInfoList.get(p) and reloads the schedule.
                StringPickerPopupdindow pickerPopupdindow = new StringPickerPopupdindow(this, this, shiftNames,
                        getResources().getColor(R.color.detail_tv_color), getResources().getColor(R.color.yinying));
                pickerPopupdindow.setFocusable(true);
                pickerPopupdindow.setStringPickerListener(new StringPickerPopupdindow.StringPickerListner() {
                    @Override
                    public void confirm(int positions) {
                        Log.e("positions:  ",""+positions);
                        if(shiftInfoList.size()>0){
                            shiftInfo  = shiftInfoList.get(positions);
                            // The label changes only when p is the last index; with three shifts,
                            // only p = 2 updates tv_shift_name, although every pick changes
                            // shiftInfo.
                            if(positions+1==shiftInfoList.size()){
                                tv_shift_name.setText(shiftInfo.getText());
                            }
                            getData();
                        }

                    }
                });

                break;
            // Both leave links fall through to the same leave list for the employee and the
            // displayed date.
            case R.id.tv_txt_leave_record://请假记录
            case R.id.leave_record_tv:
                startLeaveActivity();
                break;

        }
    }


    /**
     * Reads employee.getId(), so it needs the employee reply first; the date comes from the header
     * text as shown.
     */
    private void startLeaveActivity(){
        Bundle bundle = new Bundle();
        bundle.putString("emplID", employee.getId());
        bundle.putString("date", tv_haveheader_date.getText().toString());
        startActivity(LeaveRecordListActivity.class,bundle);
    }

    protected String getParameter() {
        return null;
    }

    /**
     * index is tagged before sending so that the reply is routed to the employee branch. When
     * checkUrl fails, nothing is sent and index keeps its previous value.
     */
    public void getEmplDetailData() {
        if (!netHelper.checkUrl(getEmplDetailUrl())) {
            return;
        }
        index = RESULT_EMPLOYEEINOF;
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 210 matches the request code used by the header make-up card link; any other result is
        // ignored.
        if(210==requestCode&& Activity.RESULT_OK==resultCode){
        getData();
        }
    }

    /**
     * The id parameter is left empty; only the token read at call time is filled in.
     */
    protected String getEmplDetailUrl() {
        return HttpManager.GETEMPL_URL + "?token=" + SPUtils.getString("token", "") + "&id=";
    }

    /**
     * Tags index as the schedule request so that onResponse parses the reply as a SignCheckInBean.
     */
    public void getData() {
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        index = RESULT_ADDSIGNINLIST;
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * Joins the displayed date with the current clock time; a header date D read at 09:30:15
     * becomes currentDate "D 09:30:15", concatenated as is. shId is the chosen shift's value only
     * after shiftNames exist and a shift has been picked, and is empty otherwise.
     */
    protected String getUrl() {
        String currentTime = tv_haveheader_date.getText().toString();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat f =new SimpleDateFormat("HH:mm:ss");
        String format = f.format(new Date(System.currentTimeMillis()));
        currentTime += " "+format;
        String shID="";
        if(shiftNames!=null){
            if(shiftInfo!=null){
             shID=shiftInfo.getValue();
        }
        }

        return HttpManager.GET_SIGNIN_LIST_URL + "?token=" + SPUtils.getString("token", "") + "&currentDate=" + currentTime+ "&shId=" + shID;
    }

    /**
     * 返回结果解析
     *
     * @param json 需要解析的json字符串
     * @return List
     */
    @SuppressWarnings("rawtypes")
    protected List<?> parseList(String json) {
        // Parses the reply as an EmployeeWagesBean and returns its list.
        return GsonTools.changeGsonToBean(json, EmployeeWagesBean.class).getList();
    }

    /**
     * Routes every reply. The w 0 branch handles the outcome of a sign-in. In the w 1 branch,
     * codes 102, 103 and 101 are handled first whatever index holds; after that, index selects the
     * employee, sign-in or schedule branch, and any code other than 200 ends in the schedule
     * branch only when index is RESULT_ADDSIGNINLIST.
     */
    @SuppressLint("StringFormatInvalid")
    @Override
    protected void onResponse(BaseResponse basebean, int w) {
        /**
         * 签到,状态
         */
        if (w == 0) {
            // Code 200 dismisses the loading dialog, deletes the picture directory and shows a
            // dialog titled with the signed row's shift name; closing that dialog reloads the
            // schedule.
            if (basebean.getCode() == 200) {
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                }
                FilePictureUtils.deleteDir();
                CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, signWorkTime.getShName() + "打卡成功", new CommomDialog.OnCloseListener() {
                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        getData();
                        dialog.dismiss();
                    }
                });
                commomDialog.show();
            } else if (basebean.getCode() == 103) {
                // Code 103 closes every collected activity and goes to the login screen; the same
                // handling appears in the w 1 branch.
                UIUtils.showToast(basebean.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                // For any other code the message is shown, and the check button is re-enabled only
                // if a loading dialog was created.
                UIUtils.showToast(basebean.getDes());
                if (null != mLoadingDialog) {
                    mLoadingDialog.dismiss();
                    item_check_btn_ll.setEnabled(true);
                }
            }
        } else if (w == 1) {
            /**
             * 上拉刷新
             */
            if (basebean.getCode() == 102) {
                // Code 102 advances mPage and shows the server message; no view is changed.
                mPage++;
                UIUtils.showToast(basebean.getDes());
            } else if (basebean.getCode() == 103) {
                UIUtils.showToast(basebean.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else if (basebean.getCode() == 101) {
                // Code 101 hides the list and shows the no-data panel with the error text.
                UIUtils.showToast(getResources().getString(R.string.custom_error_text));
                sign_check_recycle.setVisibility(View.GONE);
                nodata_lay.setVisibility(View.VISIBLE);
            } else if(index == RESULT_EMPLOYEEINOF && basebean.getCode() == 200){
                // Employee reply: fill the header, then request the schedule; this chaining is how
                // the first schedule load happens.
                String employee = basebean.getData();
                this.employee = basebean.getDataBean(Employee.class);
                initEmplData();
                getData();
            }else if(index == RESULT_SIGNIN && basebean.getCode() == 200){
                //签到接口
                String resultStr = basebean.getData();
                Log.e("signin_inner", basebean.getDes());
                LogUtil.e("LocationType",LocationType);
                //刷新页面
                macAddrInfoList.clear();
                companyAddrInfoList.clear();
                agIsGoOut="";
                wifiName = "";
                index = RESULT_ADDSIGNINLIST;
            } else{
                if (index == RESULT_ADDSIGNINLIST) {
                    // Codes 107 and 106 hide the list and show the server message in the no-data
                    // panel. If the reply carries an absenteeism record, the make-up card links
                    // are set up from it.
                    if(basebean.getCode() == 107 || basebean.getCode()==106){
                        signCheckInBean = GsonTools.changeGsonToBean(basebean.getData(), SignCheckInBean.class);
                        //1.隐藏rv列表  正常考勤
                        sign_check_recycle.setVisibility(View.GONE);
                        nodata_lay.setVisibility(View.VISIBLE);
                        tv_nodata.setText(basebean.getDes());
                        if (signCheckInBean.getAbsenteeism() != null) {

                            // An empty applyFormID means no make-up card request exists yet, so
                            // only the apply link is shown.
                            if (signCheckInBean.getAbsenteeism().getApplyFormID().equals("")){
                                tv_too_leave_record.setVisibility(View.VISIBLE);
                                tv_too_leave_record.setText("申请补卡>>");
                                tv_too_leave_record.setOnClickListener(this);
                                
                            }else{
                                // State mapping: "0" or empty sets the apply text; "1" and "2"
                                // show "under approval" with a detail link; "3" shows approved;
                                // any state other than 4, 5 or 6 hides the status and shows apply;
                                // "5" shows rejected plus apply; "4" and "6" reach the last
                                // branch, which gives the same rejected texts.
                                if (signCheckInBean.getAbsenteeism().getApplyState().equals("0") || signCheckInBean.getAbsenteeism().getApplyState().equals("")) {
                                    tv_too_leave_record.setText("申请补卡>>");
                                } else if (signCheckInBean.getAbsenteeism().getApplyState().equals("1")) {
                                    tv_leave_record.setText("补卡 • 正在审批");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_too_leave_record.setOnClickListener(this);
                                    tv_too_leave_record.setVisibility(View.GONE);
                                    tv_leave_record.setVisibility(View.VISIBLE);
                                } else if (signCheckInBean.getAbsenteeism().getApplyState().equals("2")) {
                                    tv_leave_record.setText("补卡 • 正在审批");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_too_leave_record.setOnClickListener(this);
                                    tv_leave_record.setVisibility(View.VISIBLE);
                                    tv_too_leave_record.setVisibility(View.GONE);
                                } else if (signCheckInBean.getAbsenteeism().getApplyState().equals("3")) {
                                    tv_leave_record.setText("已补卡 • 审批通过");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_leave_record.setVisibility(View.VISIBLE);
                                    tv_too_leave_record.setVisibility(View.GONE);
                                } else if (!signCheckInBean.getAbsenteeism().getApplyState().equals("4") && !signCheckInBean.getAbsenteeism().getApplyState().equals("5") && !signCheckInBean.getAbsenteeism().getApplyState().equals("6")) {
                                    tv_leave_record.setOnClickListener(this);
                                    tv_leave_record.setVisibility(View.GONE);
                                    tv_too_leave_record.setText("申请补卡>>");
                                    tv_too_leave_record.setOnClickListener(this);
                                } else if (signCheckInBean.getAbsenteeism().getApplyState().equals("5")) {
                                    tv_leave_record.setText("补卡 • 审批不通过");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_leave_record.setVisibility(View.VISIBLE);
                                    tv_too_leave_record.setVisibility(View.VISIBLE);
                                    tv_too_leave_record.setText("申请补卡>>");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_too_leave_record.setOnClickListener(this);
                                } else {
                                    tv_leave_record.setText("补卡 • 审批不通过");
                                    tv_leave_record.setOnClickListener(this);
                                    tv_leave_record.setVisibility(View.VISIBLE);
                                    tv_too_leave_record.setVisibility(View.VISIBLE);
                                    tv_leave_record.setOnClickListener(this);
                                    tv_too_leave_record.setText("申请补卡>>");
                                }
                            }
                        }
                        //请假，外出的补卡，可选择
                        if(signCheckInBean.getIsLeave().equals("1")) {
                            // isLeave "1", "2" and "3" choose the leave, outing or combined label
                            // on tv_txt_leave_record and hide the apply link. "0" hides both leave
                            // views, and any other value, including the empty string getIsLeave
                            // returns for null, leaves them as they were.
                            leave_record_ll.setVisibility(View.GONE);
                            tv_too_leave_record.setVisibility(View.GONE);
                            tv_txt_leave_record.setVisibility(View.VISIBLE);
                            tv_txt_leave_record.setText("请假记录");
                            tv_txt_leave_record.setOnClickListener(this);
                        }
                        if(signCheckInBean.getIsLeave().equals("2")) {
                            leave_record_ll.setVisibility(View.GONE);
                            tv_too_leave_record.setVisibility(View.GONE);
                            tv_txt_leave_record.setVisibility(View.VISIBLE);
                            tv_txt_leave_record.setText("外出记录");
                            tv_txt_leave_record.setOnClickListener(this);
                        }
                        if(signCheckInBean.getIsLeave().equals("3")) {
                            leave_record_ll.setVisibility(View.GONE);
                            tv_too_leave_record.setVisibility(View.GONE);
                            tv_txt_leave_record.setVisibility(View.VISIBLE);
                            tv_txt_leave_record.setText("请假/外出记录");
                            tv_txt_leave_record.setOnClickListener(this);
                        }
                        if(signCheckInBean.getIsLeave().equals("0")) {
                            leave_record_ll.setVisibility(View.GONE);
                            tv_txt_leave_record.setVisibility(View.GONE);
                        }

                    }else {
                    // If the employee is still missing, it is requested again; that request retags
                    // index as RESULT_EMPLOYEEINOF.
                    if (employee == null) {
                        getEmplDetailData();
                    }
                    // The location lists, shifts and go-out flag are taken only when the reply has
                    // a work-time list; a null list shows the no-date panel instead.
                    signCheckInBean = GsonTools.changeGsonToBean(basebean.getData(), SignCheckInBean.class);
                    if (signCheckInBean.getSignWorkTimeList() != null) {
                        macAddrInfoList = signCheckInBean.getSignMacAddrList();
                        companyAddrInfoList = signCheckInBean.getSignCompanyAddrList();
                        shiftInfoList = signCheckInBean.getObjectList();
                        agIsGoOut = signCheckInBean.getAgIsGoOut();
                        // Code 200 shows the list and calls initData, which starts location and
                        // takes the first row as current; an empty list would make get(0) throw
                        // there.
                        if(basebean.getCode() == 200){
                            ll_select_shifts.setVisibility(View.GONE);
                            //显示rv列表  正常考勤
                            sign_check_recycle.setVisibility(View.VISIBLE);
                            nodata_lay.setVisibility(View.GONE);
                            String resultStr = basebean.getData();
                            initData(signCheckInBean.getSignWorkTimeList());

                            // Same isLeave mapping as for codes 106 and 107, but here it shows
                            // leave_record_ll with its own label instead of tv_txt_leave_record.
                            if(signCheckInBean.getIsLeave().equals("1")) {
                                leave_record_ll.setVisibility(View.VISIBLE);
                                leave_record_tv.setOnClickListener(this);
                                leave_record_tv.setText("请假记录");
                            }
                            if(signCheckInBean.getIsLeave().equals("2")) {
                                leave_record_ll.setVisibility(View.VISIBLE);
                                leave_record_tv.setOnClickListener(this);
                                leave_record_tv.setText("外出记录");
                            }
                            if(signCheckInBean.getIsLeave().equals("3")) {
                                leave_record_ll.setVisibility(View.VISIBLE);
                                leave_record_tv.setOnClickListener(this);
                                leave_record_tv.setText("请假/外出记录");
                            }
                            if(signCheckInBean.getIsLeave().equals("0")) {
                                leave_record_ll.setVisibility(View.GONE);
                                tv_txt_leave_record.setVisibility(View.GONE);
                            }
                        }else if(basebean.getCode() == 105){
                            // Code 105 asks for a shift choice and hides the leave views; code 104
                            // below does the same but leaves the leave views as they are.
                            initSelectShiftView();
                            ll_select_shifts.setVisibility(View.VISIBLE);
                            leave_record_ll.setVisibility(View.GONE);
                            tv_leave_record.setVisibility(View.GONE);
                        }else if(basebean.getCode() == 104){
                            initSelectShiftView();
                            ll_select_shifts.setVisibility(View.VISIBLE);
                        }
                        else if (basebean.getCode() == 201){
                            // Code 201 shows the rest-day text without the shift selector, and
                            // code 109 only changes the message text.
                            tv_nodata.setText(getResources().getText(R.string.custom_rest_text));
                            ll_select_shifts.setVisibility(View.GONE);
                        }
                        else if(basebean.getCode()==109){
                            tv_nodata.setText(getResources().getText(R.string.custom_empty_text));
                        }
                    } else {
                        // A reply without a work-time list hides the list and shows the no-date
                        // text.
                        sign_check_recycle.setVisibility(View.GONE);
                        nodata_lay.setVisibility(View.VISIBLE);
                        tv_nodata.setText(getResources().getText(R.string.custom_nodate_text));
                    }
                    }
                }
            }
        }
    }

    /**
     * Builds picker labels parallel to shiftInfoList, turning a null text into a single space so
     * that positions stay aligned: texts [A, null] give labels [A, " "].
     */
    private void initSelectShiftView(){
        nodata_lay.setVisibility(View.VISIBLE);
        tv_nodata.setText(getResources().getText(R.string.custom_rest_text));

        shiftNames=new String[shiftInfoList.size()];
        for (int i = 0; i <shiftInfoList.size() ; i++) {
            if(shiftInfoList.get(i).getText()!=null){
                shiftNames[i]=shiftInfoList.get(i).getText();
            }else{
                shiftNames[i]=" ";
            }
        }
    }

    /**
     * Starts a location round, then takes the first row as the current one. The adapter is created
     * once with the LocationType value of that moment; later loads only swap its data, so the
     * adapter keeps the string it was built with even after LocationType changes.
     */
    private void initData(List<SignWorkTime> signWorkTimeList) {
        getLocation();
        currentSignWorkTime = signWorkTimeList.get(0);
        if (signCheckListAdapter == null) {
            MyGridLayoutManager manage = new MyGridLayoutManager(this, 1);
            manage.setScrollEnabled(false);
            sign_check_recycle.setLayoutManager(manage);
            sign_check_recycle.setHasFixedSize(true);
            sign_check_recycle.setNestedScrollingEnabled(false);
            signCheckListAdapter = new SignCheckListAdapter(this,LocationType,"1");
            signCheckListAdapter.setNewData(signWorkTimeList);
            signCheckListAdapter.setSignCheckListner(this);
            sign_check_recycle.setAdapter(signCheckListAdapter);
        } else {
            signCheckListAdapter.setNewData(signWorkTimeList);
            signCheckListAdapter.notifyDataSetChanged();
        }
        // Returns the scroll view to the top after each load; both calls target (0, 0).
        scrollView.scrollTo(0,0);
        scrollView.smoothScrollTo(0,0);
    }

    /**
     * Sets LocationType from the current inputs: "1" when Wi-Fi is on and the current name and
     * BSSID both equal one configured pair; otherwise "2" when centerLocation lies within a
     * company address's circle; then "0" becomes "3" if agIsGoOut is "1". It never sets "0"
     * itself, so an earlier type stays until the back button or onDestroy resets it.
     */
    private void getLocationType() {
        if (WifiSupport.isOpenWifi(SignCheckActivity.this)) {
            // A missing or empty BSSID skips the Wi-Fi check altogether, even when the Wi-Fi name
            // would match.
            if (macAddr != null && !macAddr.equals("")) {
                if (macAddrInfoList != null && macAddrInfoList.size() > 0) {
                    for (int i = 0; i < macAddrInfoList.size(); i++) {
                        // Both name and MAC must match the same entry; a matching name with a
                        // different BSSID is not accepted.
                        if (macAddrInfoList.get(i).getWifiName().equals(wifiName) && macAddrInfoList.get(i).getWifiAddr().equals(macAddr)) {
                            wifiName = macAddrInfoList.get(i).getWifiName();
                            LocationType = "1";
                            isWifiAttendance = true;
                            break;
                        }
                    }
                }
            }
        }

        // The address check runs only if no Wi-Fi match has been seen since the last onStop.
        if (companyAddrInfoList != null && !isWifiAttendance) {
            for (int i = 0; i < companyAddrInfoList.size(); i++) {
                CompanyAddrInfo companyAddrInfo = companyAddrInfoList.get(i);
                LatLng latLng = new LatLng(Double.parseDouble(companyAddrInfo.getLatitude()),
                        Double.parseDouble(companyAddrInfo.getLongitude()));
                //同时记录当前的中心地址和范围
                latitude = Double.parseDouble(companyAddrInfo.getLatitude());
                // Latitude, longitude and range are parsed from strings, so a non-numeric value
                // throws here. A range of "200", for example, gives a circle of radius 200 around
                // that address.
                longitude = Double.parseDouble(companyAddrInfo.getLongitude());
                mapRange = Integer.parseInt(companyAddrInfo.getRange());
                if (SpatialRelationUtil.isCircleContainsPoint(centerLocation, Integer.parseInt(companyAddrInfo.getRange()), latLng)) {
                    LocationType = "2";
                    break;
                }
            }
        }
        //外出 且 不在考勤范围内
        if (agIsGoOut != null) {
            // Field work counts only when no Wi-Fi or address match was found and the group allows
            // going out.
            if (LocationType.equals("0") && agIsGoOut.equals("1")) {
                //把定位类型设置外出
                LocationType = "3";
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        if (PermissionUtils.hasPermissions(this, NEEDED_PERMISSIONS)) {
            WifiInfo connectedWifiInfo = WifiSupport.getConnectedWifiInfo(SignCheckActivity.this);
            if (connectedWifiInfo != null) {
                try {
                    if(connectedWifiInfo.getBSSID()==null||connectedWifiInfo.getBSSID().isEmpty()){
                        macAddr=WifiUtil.getNewMac();//  获取WiFiMac地址
                    }else{
                        wifiName = SignruleSettingAdd.SubString(connectedWifiInfo.getSSID()).toLowerCase();
                        macAddr = connectedWifiInfo.getBSSID().toUpperCase();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //已关联WiFi

            BaseApplication.isAttendancePage = true;
            // isCurrentPage becomes true only after clockInState has run and false in onDestroy,
            // and onStop clears isClickOk, so the refresh happens only once a location round has
            // completed on this page.
            if (BaseApplication.isCurrentPage && !BaseApplication.isClickOk) {
                getLocation();
                if (!SPUtils.getString("token", "").equals("")){
                    getData();
                }
                if (commomDialog != null) {
                    commomDialog.dismiss();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestPermissions(this, PERMISSION_REQUEST_CODE, NEEDED_PERMISSIONS);
                WifiInfo connectedWifiInfo = WifiSupport.getConnectedWifiInfo(SignCheckActivity.this);
                if (connectedWifiInfo != null) {
                    try {
                        if(connectedWifiInfo.getBSSID()==null||connectedWifiInfo.getBSSID().isEmpty()){
                            macAddr=WifiUtil.getNewMac();//  获取WiFiMac地址
                        }else{
                            wifiName = SignruleSettingAdd.SubString(connectedWifiInfo.getSSID()).toLowerCase();
                            macAddr = connectedWifiInfo.getBSSID().toUpperCase();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                BaseApplication.isAttendancePage = true;
                if (BaseApplication.isCurrentPage && !BaseApplication.isClickOk) {
                    getLocation();
                    if (!SPUtils.getString("token", "").equals("")){
                        getData();
                    }
                    if (commomDialog != null) {
                        commomDialog.dismiss();
                    }
                }
            }
        }
    }

    @Override
    protected void onStop() {
        // Clearing isWifiAttendance lets the address check run again on the next fix after the
        // user returns.
        super.onStop();
        BaseApplication.isClickOk = false;
        isWifiAttendance = false;
    }

    @Override
    public void onRefreshData() {
        mPage = 1;
        if (!netHelper.checkUrl(getUrl())) {
            return;
        }
        netHelper.getOrPostRequest(1, getUrl(), null, null);
    }

    /**
     * 其他错误信息.
     *
     * @param e       异常
     * @param retryId 重试Id(区别从不同位置handler发送的请求)
     */
    @Override
    protected void onError(Call call, Exception e, int retryId) {
        // Clears the loading state of a sign-in after any failed request, and re-enables the check
        // button only if a loading dialog exists.
        super.onError(call, e, retryId);
        //签到异常
        Log.e("SignLocation===", "失败！");
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
            item_check_btn_ll.setEnabled(true);
        }
    }

    /**
     * 定位
     */
    public void getLocation() {
        // Options are rebuilt and applied on every call. With a scan span of 3000 ms, fixes keep
        // arriving until the reverse-geocode callback stops the client after a usable address.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //开启gps
        option.setOpenGps(true);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(3000);
        //需要返回地址信息
        option.setIsNeedAddress(true);
        //可选，设置是否需要设备方向结果，默认false
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Each fix replaces centerLocation and starts a fresh GeoCoder on it. Only a lookup with no
     * error and a non-empty address updates address, runs clockInState and stops the client, so
     * failed lookups leave the client reporting.
     */
    private class MyBDLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //经纬度坐标的解析
            if (bdLocation != null) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                centerLocation = new LatLng(latitude, longitude);
                /**
                 *
                 * 中心点坐标的获取
                 */
                Log.e("LatLng: ", latitude + "," + longitude + "," + bdLocation.getLocationDescribe());
                GeoCoder coder = GeoCoder.newInstance();
                coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                            if(reverseGeoCodeResult.getAddress() == null || reverseGeoCodeResult.getAddress().equals("")){
                                LogUtils.i("定位失败，请重试或手动输入地址:", reverseGeoCodeResult.getAddress());
                            }else{
                                LogUtils.i("reverseGeoCodeResult:", reverseGeoCodeResult.toString());
                                // The stored address is the street address followed by the
                                // semantic description, with nothing between them.
                                address = reverseGeoCodeResult.getAddress()+reverseGeoCodeResult.getSematicDescription();
                                //状态 展示
                                clockInState();
                                //展示完当前位置后，停止定位
                                mLocationClient.stop();
                            }
                        }
                    }
                });
                coder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLocation));
            }
        }
    }

    /**
     * 停止定位
     */
    @Override
    protected void onDestroy() {
        // Deletes the picture directory, unregisters from EventBus, resets LocationType, detaches
        // the listener and stops a running client; clearing isCurrentPage stops later resumes from
        // refreshing until clockInState runs again.
        super.onDestroy();
        FilePictureUtils.deleteDir();
        EventBus.getDefault().unregister(this);
        //重置定位类型
        LocationType = "0";
        if (this.mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(this.mBDLocationListener);
        }
        if (this.mLocationClient.isStarted()) {
            this.mLocationClient.stop();
        }
        BaseApplication.isCurrentPage = false;
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also clears the picture directory and the attendance-page flag before the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FilePictureUtils.deleteDir();
            BaseApplication.isAttendancePage = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A shift choice parsed from objectList: text is the picker label and value is the ID sent as
     * shId.
     */
    class ShiftInfo{
        private String type;
        private String text;
        private String value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 在这个方法里面拿到定位信息，然后屏幕定位点判定。
     * 定位类型展示
     */
    private void clockInState() {
        // Classifies the position first, then paints the views by type. "0" shows a warning icon,
        // an empty address and the range link. "1" shows a tick and the Wi-Fi name. "2" shows a
        // tick, the address and the range link. "3" shows a warning icon, the address and a green
        // button. isCurrentPage is set true even when the views are missing.
        getLocationType();
        if (iv_location_point != null && tv_location_point != null && tv_location_reset != null
                && tv_location_address != null && item_check_btn_ll != null && item_check_detail_clock_btn != null) {
            switch (LocationType) {
                case "0":
                    tv_location_point.setText("当前不在考勤范围内");
                    tv_location_reset.setVisibility(View.VISIBLE);
                    tv_location_reset.setText("查看考勤范围");
                    tv_location_address.setVisibility(View.VISIBLE);
                    tv_location_address.setText("");
                    iv_location_point.setBackgroundResource(R.mipmap.gantanhao);
                    break;
                case "1":
                    tv_location_point.setText("已进入Wi-Fi考勤范围：" + wifiName);
                    iv_location_point.setBackgroundResource(R.mipmap.duigou);
                    tv_location_reset.setVisibility(View.GONE);
                    tv_location_address.setVisibility(View.INVISIBLE);
                    // The address is hidden for Wi-Fi but still written, so the non-empty address
                    // test in signIn and updatePunch passes.
                    tv_location_address.setText(address);
                    break;
                case "2":
                    tv_location_point.setText("已进入考勤范围");
                    tv_location_reset.setVisibility(View.VISIBLE);
                    tv_location_address.setVisibility(View.VISIBLE);
                    tv_location_address.setText(address);
                    iv_location_point.setBackgroundResource(R.mipmap.duigou);
                    break;
                case "3":
                    tv_location_point.setText("当前不在考勤范围内[外勤]");
                    tv_location_reset.setVisibility(View.VISIBLE);
                    tv_location_address.setVisibility(View.VISIBLE);
                    iv_location_point.setBackgroundResource(R.mipmap.gantanhao);
                    tv_location_address.setText(address);
                    //按钮切换
                    item_check_btn_ll.setBackgroundResource(R.mipmap.button_green);
                    // Only type "3" changes the button; no other case here sets its background or
                    // label back.
                    item_check_detail_clock_btn.setText("外勤打卡");
                    break;
                default:
                    break;
            }
        }

        BaseApplication.isCurrentPage = true;
    }

    /**
     * Type "2" re-renders the last schedule. Type "1" builds the upload from signWorkTime,
     * currentSignWorkTime and the current location state, then sends it with the photo path if
     * there is one. signWorkTime and signCheckInBean must already be set.
     */
    @Subscribe
    public void getEventBus(CameraEvb cameraEvb) {
        String type = cameraEvb.getType();//根据type 进行签到页面还是签到完成页面
        if (type.equals("2")) {
            initData(signCheckInBean.getSignWorkTimeList());
        } else if (type.equals("1")) {
            String remark = cameraEvb.getText();
            //上传
            /**
             * 上传
             * token	String	TRUE	暂无	签名信息
             * workDate	String	TRUE	暂无	打卡时间（格式：yyyy-MM-dd  HH:mm）
             * signType	String	FALSE	暂无	类型（参见字典WORK_TYPE）
             * shID	String	FALSE	暂无	班次ID
             * agID	String	FALSE	暂无	人员组ID
             * instruction	String	FALSE	暂无	说明
             * attSignState	String	FALSE	暂无	签到状态（参见字典ATT_SIGN_STATE）
             * workAttType	String	FALSE	暂无	WORK_ATT_TYPE
             * currentWorkDate	String	TRUE	暂无	当前工作日期
             * isWifi	String	TRUE	暂无	是否为Wifi打卡( 1是，0否)
             * wifiName	String	FALSE	暂无	Wifi值
             * macAddr	String	FALSE	暂无	Wifi的MAC地址
             * signInAddr	String	FALSE	暂无	位置打卡
             * longitude	String	FALSE	暂无	考勤地点经度
             * latitude	String	FALSE	暂无	考勤地点纬度
             * isGoOut	String	FALSE	暂无	是否外勤或外出 （0否，1是 ）
             */
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", SPUtils.getString("token", ""));
            params.put("workDate", signWorkTime.getWorkDate());//打卡时间（格式：yyyy-MM-dd  HH:mm）
            params.put("signType", signWorkTime.getWorkType());
            params.put("shID", signWorkTime.getShID().isEmpty() ? "" : signWorkTime.getShID());
            params.put("agID", signWorkTime.getAgID());
            params.put("attSignState", "0");
            params.put("workAttType", "0");
            params.put("instruction", remark.isEmpty() ? "" : remark);
            // A current row without a work date falls back to its shift starting day.
            params.put("currentWorkDate", currentSignWorkTime.getWorkDate().isEmpty() ? currentSignWorkTime.getShStartingDay() : currentSignWorkTime.getWorkDate());
            // Only the fields for the current LocationType are filled. Type "1" sends the Wi-Fi
            // name and BSSID with empty address fields. Types "2" and "3" send the address and the
            // centerLocation coordinates, and only "3" sets isGoOut to "1".
            params.put("isWifi", LocationType.equals("1") ? "1" : "0");
            params.put("wifiName", LocationType.equals("1") ? wifiName : "");
            params.put("macAddr", LocationType.equals("1") ? macAddr : "");
            params.put("signInAddr", LocationType.equals("2") || LocationType.equals("3") ? address : "");
            params.put("latitude", LocationType.equals("2") || LocationType.equals("3") ? centerLocation.latitude + "" : "");
            params.put("longitude", LocationType.equals("2") || LocationType.equals("3") ? centerLocation.longitude + "" : "");
            params.put("isGoOut", LocationType.equals("3") ? "1" : "0");
            params.put("isUpdate", cameraEvb.getIsUpdate());//是否补卡
            //"0"正签，"1"补签
            if (cameraEvb.getIsUpdate().equals("1")){
                // inTervalTime holds the value last stored by updatePunch, so an update event must
                // follow an updatePunch call to carry the right interval.
                params.put("intervalTime",inTervalTime);//打卡时间（格式：yyyy-MM-dd  HH:mm） 晚卡的打卡时间
            }

            String url = HttpManager.SAVESIGNIN_URL;
            ArrayList<String> list = new ArrayList<>();
            // When getPath returns null, nothing is sent and no loading dialog appears. In this
            // branch type is "1", so any attached path goes into the file list.
            if (cameraEvb.getPath() != null) {
                if (cameraEvb.getPath() != "") {
                    String cameraEvbType = cameraEvb.getType();//根据type 进行签到页面还是签到完成页面
                    if (cameraEvbType.equals("1")) {
                        //签到页面
                        list.add(cameraEvb.getPath());
                    } else if (cameraEvbType.equals("0")) {
                        //补签
                        list.add(cameraEvb.getPath());//图片
                    }
                    Log.e("signin_inner", cameraEvb.getPath());
                    netHelper.upLoadImageToServer(url, params, list);
                } else {
                    netHelper.upLoadImageToServer(url, params, list);
                }
                // Set after sending, so the reply is treated as a sign-in result.
                index =RESULT_SIGNIN;
                //请稍后,正在签到
                mLoadingDialog = new LoadingDialog(this).setMessage("正在签到,请稍候...");
                mLoadingDialog.show();
                // The button stays disabled until a failed reply or onError re-enables it.
                if (null != mLoadingDialog) {
                    item_check_btn_ll.setEnabled(false);
                }
            }
        }
    }

    // 申请权限结果回调(即用户权限申请同意，拒绝分开回执，互不影响)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionUtils, which calls back onPermissionsAllGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * On full grant it runs the same refresh as onResume, with the same isCurrentPage and
     * isClickOk guard.
     */
    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // 同意了权限, 执行相关的操作
        if (isAllGranted) {
            BaseApplication.isAttendancePage = true;
            if (BaseApplication.isCurrentPage && !BaseApplication.isClickOk) {
                getLocation();
                if (!SPUtils.getString("token", "").equals("")) {
                    getData();
                }
                if (commomDialog != null) {
                    commomDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    // 检测权限
    private boolean checkPermission() {
        // Returns false at the first permission that is not granted, and true only when every
        // listed permission is granted.
        for (String per : NEEDED_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, per) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // 请求权限
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    /**
     * Gson target for schedule replies. getIsLeave turns null into an empty string so that the
     * equals checks in onResponse cannot throw; the other getters return fields as parsed,
     * possibly null.
     */
    public class SignCheckInBean {
        private String agIsGoOut;
        private String isLeave;
        private UserInfo userInfo;
        private List<SignWorkTime> signWorkTimeList;
        private List<CompanyAddrInfo> signCompanyAddrList;
        private List<MacAddrInfo> signMacAddrList;
        private List<ShiftInfo> objectList;
        private Absenteeism absenteeism;

        public String getAgIsGoOut() {
            return agIsGoOut;
        }

        public void setAgIsGoOut(String agIsGoOut) {
            this.agIsGoOut = agIsGoOut;
        }

        public String getIsLeave() {
            return isLeave == null ? "" : isLeave;
        }

        public void setIsLeave(String isLeave) {
            this.isLeave = isLeave;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public List<SignWorkTime> getSignWorkTimeList() {
            return signWorkTimeList;
        }

        public void setSignWorkTimeList(List<SignWorkTime> signWorkTimeList) {
            this.signWorkTimeList = signWorkTimeList;
        }

        public List<CompanyAddrInfo> getSignCompanyAddrList() {
            return signCompanyAddrList;
        }

        public void setSignCompanyAddrList(List<CompanyAddrInfo> signCompanyAddrList) {
            this.signCompanyAddrList = signCompanyAddrList;
        }

        public List<MacAddrInfo> getSignMacAddrList() {
            return signMacAddrList;
        }

        public void setSignMacAddrList(List<MacAddrInfo> signMacAddrList) {
            this.signMacAddrList = signMacAddrList;
        }

        public List<ShiftInfo> getObjectList() {
            return objectList;
        }

        public void setObjectList(List<ShiftInfo> objectList) {
            this.objectList = objectList;
        }

        public Absenteeism getAbsenteeism() {
            return absenteeism;
        }

        public void setAbsenteeism(Absenteeism absenteeism) {
            this.absenteeism = absenteeism;
        }
    }

    /**
     * Make-up card request attached to a day without a schedule list; an empty applyFormID means
     * no request exists, and applyState drives the link texts in onResponse.
     */
    public class Absenteeism {
        private String applyFormID;
        private String applyState;
        private String isReissueCard;
        private String workFlowID;

        public String getApplyFormID() {
            return applyFormID;
        }

        public void setApplyFormID(String applyFormID) {
            this.applyFormID = applyFormID;
        }

        public String getApplyState() {
            return applyState;
        }

        public void setApplyState(String applyState) {
            this.applyState = applyState;
        }

        public String getIsReissueCard() {
            return isReissueCard;
        }

        public void setIsReissueCard(String isReissueCard) {
            this.isReissueCard = isReissueCard;
        }

        public String getWorkFlowID() {
            return workFlowID;
        }

        public void setWorkFlowID(String workFlowID) {
            this.workFlowID = workFlowID;
        }
    }

}
