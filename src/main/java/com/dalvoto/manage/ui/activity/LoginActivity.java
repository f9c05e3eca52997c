/*
 * Runs the login screen. It reads a user name, a password and, when chosen from the menu, a server
 * address, and it blocks login until the agreement checkbox stored in the "loginConfig"
 * preferences is ticked. It then posts the credentials, the push registration ID and device
 * details through netHelper with flag 1. onResponse copies the returned User fields into SPUtils
 * storage and opens PagerMainActivity. A popup menu either shows the address field or opens VPN
 * login, and a QR scan routes exam links or web URLs. The static helpers adjust the status bar for
 * any activity.
 */
package com.dalvoto.manage.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.activity.exam.details.OnlineAnswerDescribe;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.DeviceUtil;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.Utils;
import com.dalvoto.manage.util.WebUtil;
import com.dalvoto.manage.util.dialog.NoticeJurisdictionDialog;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.manage.util.popupwindows.PopMenuMoreUtil;
import com.dalvoto.manage.vpn.ui.VpnLoginActivity;
import com.dalvoto.managezr.R;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.jaeger.library.StatusBarUtil;
import com.sangfor.sdk.SFUemSDK;
import com.sangfor.sdk.base.SFAuthResultListener;
import com.sangfor.sdk.base.SFAuthType;
import com.sangfor.sdk.base.SFBaseMessage;
import com.sangfor.sdk.utils.SFLogN;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Receives clicks, SFUemSDK authentication results and permission callbacks from PermissionUtils.
 * Network results arrive through the BaseActivity hooks onResponse and onError.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, SFAuthResultListener, PermissionUtils.PermissionCallbacks {
    private EditText loginname_et;//用户名输入框
    private EditText password_et;//密码输入框
    private EditText ip_et;
    private LinearLayout ip_ll;
    private LoadingDialog dialog;
    private TextView lostpwd, regist, txt_yonghu, txt_xieyi;//忘记密码 注册 用户协议 隐私政策
    private ImageView scan_code, button_ip, isRead, image_ip;//扫码 设置 是否同意隐私政策 填入默认IP
    private ImageView move_image, image_bg;
    private View view_ip;
    /**
     * Popup holding the two entries built in initMenu; button_ip opens it.
     */
    private PopMenuMoreUtil popupMenuWindow;
    /**
     * rid holds the push registration ID, which is sent as "registId" and stored as "regId" after
     * a successful login. IP is the server address typed by the user; it is read only when
     * BaseApplication.setIP is true.
     */
    private String rid = "", IP = "";
    /**
     * When this equals 1, a successful login response is used up without storing anything, and the
     * field is reset to 0.
     */
    private int index = 0;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Makes the status bar transparent so the login layout is drawn behind it.
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        // Tells the rest of the app that the login screen is showing; onDestroy clears this flag
        // again.
        BaseApplication.isLoginPage = true;
        ip_ll = (LinearLayout) viewHelper.getView(R.id.ip_ll);
        //显示进度框
        dialog = new LoadingDialog(this).setMessage("正在登录");
        loginname_et = (EditText) viewHelper.getView(R.id.login_name_et);
        password_et = (EditText) viewHelper.getView(R.id.login_password_et);
        ip_et = (EditText) viewHelper.getView(R.id.login_ip_et);//输入ip
        image_ip = (ImageView) viewHelper.getView(R.id.image_ip);//填入默认ip
        isRead = (ImageView) viewHelper.getView(R.id.isRead);//是否同意隐私政策
        txt_yonghu = (TextView) viewHelper.getView(R.id.txt_yonghu);//用户协议
        // Sets both agreement link labels in code, wrapped in double angle brackets.
        txt_yonghu.setText("<<用户协议>>");
        txt_xieyi = (TextView) viewHelper.getView(R.id.txt_xieyi);//隐私政策
        txt_xieyi.setText("<<隐私政策>>");
        image_ip.setOnClickListener(this);
        txt_xieyi.setOnClickListener(this);
        txt_yonghu.setOnClickListener(this);
        scan_code = (ImageView) viewHelper.getView(R.id.scan_code);
        scan_code.setOnClickListener(this);
        button_ip = (ImageView) viewHelper.getView(R.id.button_ip);
        button_ip.setOnClickListener(this);
        lostpwd = (TextView) viewHelper.getView(R.id.lostpwd_tv);
        lostpwd.setOnClickListener(this);
        regist = (TextView) viewHelper.getView(R.id.regist_tv);
        regist.setOnClickListener(this);
        isRead.setOnClickListener(this);
        viewHelper.setOnClickListener(R.id.login_btn, this);
        view_ip = (View) viewHelper.getView(R.id.view_ip);
        //ip地址
        ip_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Calling setText from here fires this callback again on the shorter text. Repeated
            // trailing blanks are therefore removed one character per pass: "abc  " becomes "abc "
            // and then "abc".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入这个字符串的时候，判断最后一位是否是空格或中文 如果是则自动去掉
                if (s.length() > 0 && (Character.isWhitespace(s.charAt(s.length() - 1)) || UIUtils.isChineseCharacter(s.charAt(s.length() - 1)))) {
                    ip_et.setText(s.subSequence(0, s.toString().length() - 1).toString());
                    //新字符串 去掉空格 同时将光标移动最后
                    ip_et.setSelection(s.toString().length() - 1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Restores the checkbox image from the stored agreement state before the user can press
        // login.
        setLoginxyInfo();
        // Builds the popup menu now, so button_ip can show it on the first click.
        initMenu();

        //配置验证回调
        SFUemSDK.getInstance().setAuthResultListener(this);
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Makes sure the push SDK is started and that rid holds the registration ID. If the
     * permissions are missing, it asks for them first. When notifications are turned off, it
     * offers a dialog to enable them.
     */
    private void initJpush() {
        //判断是否有权限
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // The permission request does not block, so the push SDK is started and the ID is read
            // at once in both branches.
            PermissionUtils.requestPermissions(this, REQUEST_PERMISSION_CODE, permissions);
            JPushInterface.init(getApplicationContext());
            rid = JPushInterface.getRegistrationID(getApplicationContext());
        } else {
            JPushInterface.init(getApplicationContext());
            rid = JPushInterface.getRegistrationID(getApplicationContext());
        }

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            String noticeJurisdictionState = SPUtils.getNoticeStateString("noticeJurisdictionState", "");
            // The dialog appears only while no choice has been saved. Either button writes "1" or
            // "0", so the user is asked at most once while that stored value remains.
            if (noticeJurisdictionState.equals("")) {
                NoticeJurisdictionDialog dialog = new NoticeJurisdictionDialog(this);
                dialog.setTitle("提示")
                        .setMessage("开启消息通知权限")
                        .setPositive("立即开启")
                        .setNegtive("下次再说")
                        .setOnClickBottomListener(new NoticeJurisdictionDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                PermissionUtils.requestNotify(LoginActivity.this);//打开通知
                                SPUtils.saveNoticeStateString("noticeJurisdictionState", "1");

                                JPushInterface.init(getApplicationContext());
                                // Reads the registration ID again after the user agrees, so rid
                                // reflects the newly started SDK.
                                rid = JPushInterface.getRegistrationID(getApplicationContext());

                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                                SPUtils.saveNoticeStateString("noticeJurisdictionState", "0");

                            }
                        })
                        .show();
            }
        }

    }


    /**
     * 检测权限
     */
    private boolean checkPermission() {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 授权
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Request code shared by both permission request paths, so PermissionUtils can match the
     * result.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;
    private boolean mHasPermission;
    /**
     * The permissions checked and requested by initJpush, checkPermission and requestPermission.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
    };

    @Override
    public void onPermissionsAllGranted(int requestCode,
                                        List<String> perms, boolean isAllGranted) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The agreement state is read again on every click. That way the checkbox toggle and the
        // login check always see the latest stored value.
        SharedPreferences sharedPreferences = getSharedPreferences("loginConfig", MODE_PRIVATE);
        //得到是否是第一次启动,false表示不是第一次启动
        Boolean isFirst = sharedPreferences.getBoolean("KEY_IS_FIRST_START", true);
        switch (view.getId()) {
            case R.id.image_ip:
                ip_et.setText("http://203.0.113.10:6091");
                break;
            case R.id.txt_xieyi://隐私政策
                intent.setClass(this, ActivityAboutRegist.class);
                // ActivityAboutRegist picks the document from this extra: "2" for the privacy
                // policy and "1" for the user agreement.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.txt_yonghu://用户协议
                intent.setClass(this, ActivityAboutRegist.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.scan_code:
                // Opens the scanner with zoom, full-screen scanning and multiple QR codes enabled.
                // The outcome is handed to handlerResult.
                MNScanManager.startScan(this, new MNScanConfig.Builder()
                        .setSupportZoom(true)
                        .setFullScreenScan(true)
                        .setSupportMultiQRCode(true)
                        .builder(), new MNScanCallback() {
                    @Override
                    public void onActivityResult(final int resultCode, final Intent data) {
                        handlerResult(resultCode, data);
                    }
                });
                break;
            case R.id.button_ip:
                // Shows the settings/VPN popup anchored to the button, using a width or offset
                // value of 300 as PopMenuMoreUtil expects.
                popupMenuWindow.show(view, 300);
                break;
            case R.id.lostpwd_tv:
                startActivity(FindUserPwdActivity.class);
                break;
            case R.id.regist_tv:
                startActivity(RegistUserActivity.class);
                break;
            case R.id.isRead://是否同意隐私政策及用户协议
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Toggles the stored flag: ticking stores false (agreed) and unticking stores
                // true. The checkbox image is switched to match.
                if (isFirst) {
                    //勾选同意
                    editor.putBoolean("KEY_IS_FIRST_START", false);
                    isRead.setBackgroundResource(R.mipmap.select_checked);
                    // Also records in the address preferences that first run is over. This happens
                    // only when ticking, not when unticking.
                    SPUtils.saveIpBoolean("isFirstRun", false);

                } else {
                    //取消勾选
                    editor.putBoolean("KEY_IS_FIRST_START", true);
                    isRead.setBackgroundResource(R.mipmap.select_pre_icon);
                }
                // apply writes asynchronously, but the in-memory value changes at once, so an
                // immediate login click sees the new state.
                editor.apply();
                break;
            case R.id.login_btn:
                if (isFirst) {
                    UIUtils.showToast("请先查看隐私协议并勾选");
                } else {
                    // VPN credentials are looked up from the same "loginConfig" preferences. If
                    // any one of the three values is present, an automatic VPN ticket login is
                    // tried first.
                    String vpnAddress = sharedPreferences.getString("vpnAddress", "");
                    String userName = sharedPreferences.getString("userName", "");
                    String userPassword = sharedPreferences.getString("userPassword", "");
                    if (!vpnAddress.equals("") || !userName.equals("") || !userPassword.equals("")) {
                        if (SFUemSDK.getInstance().startAutoTicket()) {
                            Log.i("VPN", "登录成功");
                            SFLogN.info("VPN", "登录成功");
                        } else {
                            UIUtils.showToast("请至VPN登录页面重新进行账号验证");
                        }
                    }
                    // The app login runs whether or not the VPN step succeeded. The VPN result
                    // only produces a log entry or a toast.
                    onLogin();
                }
                break;
        }
    }

    @Override
    public void onAuthSuccess(SFBaseMessage sfBaseMessage) {
        Log.i("VPN", "auth success");
        SFLogN.info("VPN", "auth success");
    }

    @Override
    public void onAuthFailed(SFBaseMessage sfBaseMessage) {
        // Logs both the message object and its mErrStr text for failed VPN authentication.
        Log.i("VPN", "errMsg: " + sfBaseMessage + "   " + sfBaseMessage.mErrStr);
        SFLogN.error2("VPN", "auth failed", "errMsg: " + sfBaseMessage.mErrStr);
    }


    @Override
    public void onAuthProgress(SFAuthType sfAuthType, SFBaseMessage sfBaseMessage) {
        // Called when the VPN login needs a further step. Only the name of the required
        // authentication type is logged.
        Log.i("VPN", "need next auth, authType: " + sfAuthType.name());
        SFLogN.info("VPN", "need next auth, authType: " + sfAuthType.name());
    }

    private void setLoginxyInfo() {//设置是否查看隐私政策
        SharedPreferences sharedPreferences = getSharedPreferences("loginConfig", MODE_PRIVATE);
        //得到是否是第一次启动
        Boolean isFirst = sharedPreferences.getBoolean("KEY_IS_FIRST_START", true);
        if (isFirst) {
            isRead.setBackgroundResource(R.mipmap.select_pre_icon);
        } else {
            isRead.setBackgroundResource(R.mipmap.select_checked);
        }
    }

    /**
     * Stores the agreement flag in the same key that onClick and setLoginxyInfo read, where true
     * means not yet agreed.
     */
    private void savexyInfo(boolean isok) {//保存隐私政策
        SharedPreferences sharedPreferences = getSharedPreferences("loginConfig", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("KEY_IS_FIRST_START", isok);
        editor.apply();
    }

    /**
     * Builds the two-entry popup. Clicks are matched on the item text, so the strings here and in
     * onItemClick must stay identical.
     */
    private void initMenu() {
        List<String> menuItemList = new ArrayList<>();
        menuItemList.add("设置");
        menuItemList.add("VPN");
        popupMenuWindow = new PopMenuMoreUtil(this, menuItemList);
        popupMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                popupMenuWindow.dismiss();
                if (adapterView.getItemAtPosition(position).equals("设置")) {
                    // Setting this global flag makes onLogin read, require and save the address
                    // field. It is cleared after a successful login.
                    BaseApplication.setIP = true;
                    ip_ll.setVisibility(View.VISIBLE);
                    // Pre-fills the field with the last saved address, or leaves it empty if none
                    // is stored.
                    ip_et.setText(SPUtils.getIpString("ip", ""));

                } else if (adapterView.getItemAtPosition(position).equals("VPN")) {
                    Intent intent = new Intent(LoginActivity.this, VpnLoginActivity.class);
                    // Opens the VPN login screen with request code 210.
                    startActivityForResult(intent, 210);
                }
            }
        });
    }

    /**
     * 扫码识别结果处理
     */
    private void handlerResult(final int resultCode, final Intent data) {
        // A null Intent means the scanner returned nothing, so no toast is shown.
        if (null == data) {
            return;
        }
        // The scanner reports 0 for a decoded code, 1 for an error with a message in
        // "INTENT_KEY_RESULT_ERROR", and 2 when the user cancels.
        switch (resultCode) {
            case 0:
                final String resultSuccess = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                if (!TextUtils.isEmpty(resultSuccess)) {
                    // Codes carrying a "caizhiCloudType" query parameter are app links and are
                    // handled before the generic URL check. For example, a link with
                    // caizhiCloudType=dalvotoExamType and examType=1 opens the exam screen.
                    if (resultSuccess.contains("caizhiCloudType")) {
                        String type = (String) WebUtil.getParameters(resultSuccess).get("caizhiCloudType");
                        if ("dalvotoExamType".equals(type)) {//在线考试
                            String examType = (String) WebUtil.getParameters(resultSuccess).get("examType");
                            // An examType of "0" marks an outside participant and only shows a
                            // toast. "1" opens the exam description with the examId and mobileIP
                            // from the same link.
                            if ("0".equals(examType)) {//外部
                                UIUtils.showToast("外部人员无法参与内部考试，內部人员登录系统参加考试！");
                            } else if ("1".equals(examType)) {//内部
                                Intent examIntent = new Intent(this, OnlineAnswerDescribe.class);
                                examIntent.putExtra("examId", (String) WebUtil.getParameters(resultSuccess).get("examId"));
                                examIntent.putExtra("mobileIP", (String) WebUtil.getParameters(resultSuccess).get("mobileIP"));
                                examIntent.putExtra("listType", "1");
                                startActivityForResult(examIntent, 1001);
                            }
                        } else if ("dalvotoTrainType".equals(type)) {
                        }
                    } else if (WebUtil.isUrl(resultSuccess)) {
                        // Any other valid URL opens in the in-app web view, with the raw scanned
                        // text as the address.
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", "识别结果");//识别结果
                        bundle.putString("pathUrl", resultSuccess);
                        Log.e("pathUrl===========", resultSuccess);
                        startActivity(X5WebViewActivity.class, bundle);
                    } else {
                        UIUtils.showToast("请核对二维码是否正确！");
                    }
                }
                break;
            case 1:
                UIUtils.showToast(data.getStringExtra("INTENT_KEY_RESULT_ERROR"));
                break;
            case 2:
                UIUtils.showToast("取消扫码");
                break;
            default:
                break;
        }
    }

    /**
     * 设置是否使用系统默认的 fitsSystemWindows
     **/
    public static void setFitsSystemWindows(Activity activity, boolean is) {
        // Acts on the first child of the content frame, which is the root of the layout set by the
        // activity. Nothing happens if no layout has been set yet.
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        View childAt = rootView.getChildAt(0);
        if (childAt != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                childAt.setFitsSystemWindows(is);
            }
        }
    }

    /**
     * Adds a full-width view of the given color, as tall as the status bar, into the content
     * frame. It is added after the existing layout.
     */
    public static void addStatusBarViewWithColor(Activity activity, int color) {
        ViewGroup decorView = (ViewGroup) activity.findViewById(android.R.id.content);
        View statusBarView = new View(activity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeight(activity));
        statusBarView.setBackgroundColor(color);
        decorView.addView(statusBarView, params);
    }

    /**
     * Looks up the system status_bar_height dimension. It returns 0 when the resource is not
     * found, which would make the added bar invisible.
     */
    private static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * On API 21 and up, the status bar is fully transparent through setStatusBarColor and the
     * navigation bar is translucent. On API 19 and 20, both bars use translucent flags. Below 19,
     * nothing changes.
     */
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                //导航栏半透明
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
                //设置状态栏全透明
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                //状态栏和导航栏半透明
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * 登录
     */
    private void onLogin() {
        // Both inputs are trimmed, so text made only of spaces counts as empty and stops the
        // login.
        String loginName = loginname_et.getText().toString().trim();
        String password = password_et.getText().toString().trim();

        if (TextUtils.isEmpty(loginName)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        // The name is saved before the password is checked, so it stays stored even when the
        // password is missing.
        SPUtils.saveString("loginName", loginName);
        if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("请输入密码");
            return;
        }
        SPUtils.saveString("passWord", password);
        if (BaseApplication.setIP) {
            IP = ip_et.getText().toString().trim();
            if (TextUtils.isEmpty(IP)) {
                UIUtils.showToast("请输入服务器端IP");
                return;
            }
            // The address is saved before the request is sent, so the request to
            // HttpManager.LOGIN_URL can use the new server.
            SPUtils.saveIpString("ip", IP);
        }
        // Reads the registration ID again, in case the push SDK finished registering after
        // initView.
        rid = JPushInterface.getRegistrationID(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        // Sends any previously stored token, or an empty string if none exists yet.
        params.put("token", SPUtils.getString("token", ""));
        params.put("loginName", loginName);
        params.put("passWord", password);
        params.put("registId", rid);
        params.put("BundleType", getResources().getString(R.string.bundleType));
        params.put("appVersion", Utils.getAppInfo(getPackageManager(), getPackageName()));
        // Joins the device fields with "|". For example, model M1, display B2, release 11 and SDK
        // 30 become "M1|B2|11|30".
        params.put("phoneVersion", Build.MODEL + "|" + Build.DISPLAY + "|" + Build.VERSION.RELEASE +
                "|" + Build.VERSION.SDK_INT);
        // Emulators are reported with the prefix "PC-Android" instead of "Android", followed by
        // the manufacturer and the brand.
        if (DeviceUtil.isEmulator()) {
            params.put("phoneType", "PC-Android|" + android.os.Build.MANUFACTURER + "|" + Build.BRAND);
        } else {
            params.put("phoneType", "Android|" + android.os.Build.MANUFACTURER + "|" + Build.BRAND);
        }
        // Flag 1 identifies this request; onResponse and onError receive it back and act only on
        // that flag.
        netHelper.loginpostRequest(1, HttpManager.LOGIN_URL, params, null);
        // The dialog is shown after the request is queued. It is closed when onResponse or onError
        // runs for this request.
        dialog.show();
    }

    @Override
    protected void onResponse(BaseResponse response, int flag) {
        super.onResponse(response, flag);
        if (flag == 1) {
            LogUtils.e("登录响应");
            if (dialog != null) dialog.dismiss();
            // Only code 200 counts as success. Any other code shows the server's description text
            // as a toast and leaves the user on this screen.
            if (response.getCode() == 200) {
                if (index == 1) {
                    index = 0;
                } else {
                    // Stores the raw user JSON first and then each field separately. getDataBean
                    // is called once per field, and every value comes from the same response data.
                    SPUtils.saveString("userInfo", response.getData());
                    SPUtils.saveString("isUserongYun", response.getDataBean(User.class).getIsUserongYun());
                    SPUtils.saveString("token", response.getDataBean(User.class).getToken());
                    SPUtils.saveString("userName", response.getDataBean(User.class).getUserName());
                    SPUtils.saveString("companyName", response.getDataBean(User.class).getCompanyName());
                    SPUtils.saveString("companyId", response.getDataBean(User.class).getCompanyId());
                    SPUtils.saveString("userId", response.getDataBean(User.class).getUserId());
                    SPUtils.saveString("emplId", response.getDataBean(User.class).getEmplID());
                    SPUtils.saveString("positionName", response.getDataBean(User.class).getPositionName());//岗位名称
                    SPUtils.saveString("positionID", response.getDataBean(User.class).getPositionID());//岗位ID
                    // Saves the registration ID that was actually sent with this login request.
                    SPUtils.saveString("regId", rid);
                    SPUtils.saveString("departName", response.getDataBean(User.class).getDepartName());//部门名称
                    SPUtils.saveString("departId", response.getDataBean(User.class).getDepartId());//部门ID
                    SPUtils.saveString("picturePath", response.getDataBean(User.class).getPicturePath());//头像
                    SPUtils.saveString("clockPhoto", response.getDataBean(User.class).getClockPhoto());//考勤照片
                    SPUtils.saveString("idCard", response.getDataBean(User.class).getIdCard());//身份证
                    SPUtils.saveString("sex", response.getDataBean(User.class).getSex());//性别
                    SPUtils.saveString("sexName", response.getDataBean(User.class).getSexName());//性别名称
                    SPUtils.saveString("phone", response.getDataBean(User.class).getPhone());//电话
                    SPUtils.saveString("pcIP", response.getDataBean(User.class).getPcIP());//PC端IP地址
                    SPUtils.saveString("employeeState", response.getDataBean(User.class).getEmployeeState());//人员状态
                    SPUtils.saveString("suggestionNameType", response.getDataBean(User.class).getSuggestionNameType());//意见箱是否显示匿名选项
                    SPUtils.saveString("zrStarNameType", response.getDataBean(User.class).getZrStarNameType());//之星数据是否匿名
                    SPUtils.saveString("isNewLeave_Trip_OverTime", response.getDataBean(User.class).getIsNewLeave_Trip_OverTime());//请假加班出差流程是否使用新流程
                    SPUtils.saveString("isUse_NewForum", response.getDataBean(User.class).getIsUse_NewForum());//头像处论坛模块
                    Log.e("userName", response.getDataBean(User.class).getUserName());
                    Log.e("zrStarNameType", response.getDataBean(User.class).getZrStarNameType());
                    UIUtils.startActivity(new Intent(this, PagerMainActivity.class));
                    // Clears the address-entry mode before leaving, so the next login screen
                    // starts without the field being required.
                    BaseApplication.setIP = false;
                    finish();
                }
            } else {
                UIUtils.showToast(response.getDes());
            }
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Only the dialog is closed on failure. The user gets no message here beyond what
        // BaseActivity may show.
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is created in initView, so the login-page flag is normally cleared here as
        // well.
        if (dialog != null) {
            dialog.dismiss();
            BaseApplication.isLoginPage = false;
        }
        super.onDestroy();
    }

    /**
     * True during the 2000 ms after the first back press. A second press in that window closes the
     * activity.
     */
    private boolean mIsExit;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //两秒内再按一次返回键退出
                if (mIsExit) {
                    finish();
                } else {
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    mIsExit = true;
                    // Resets the flag after 2000 ms, so a back press after that counts as a new
                    // first press.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            mIsExit = false;
                        }
                    }, 2000);
                }
                // The back key is always consumed here, so the default back handling never runs on
                // this screen.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
