package com.dalvoto.manage.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.ExampleUtil;
import com.dalvoto.manage.LocalBroadcastManager;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.ui.base.BaseActivityCoo;
import com.dalvoto.manage.util.DeviceUtil;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.Utils;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;
import com.sangfor.sdk.SFUemSDK;
import com.sangfor.sdk.utils.SFLogN;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

/**
 * Implements PermissionUtils.PermissionCallbacks so that results forwarded from
 * onRequestPermissionsResult come back as onPermissionsDenied or onPermissionsAllGranted calls.
 */
public class SplashActivity extends BaseActivityCoo implements PermissionUtils.PermissionCallbacks {
    private TextView version;
    /**
     * Holds the timer subscription from initView so that onDestroy can dispose it.
     */
    private Disposable disposable;
    private View decorView;
    /**
     * Push registration id. It starts empty and is refreshed from JPushInterface in startLogin,
     * initJpush and onPermissionsAllGranted, then sent as registId and saved as regId.
     */
    private String rid = "";
    private static final int REQUEST_PERMISSION_CODE = 0;
    // for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;

    /**
     * MessageReceiver accepts only this action. KEY_MESSAGE and KEY_EXTRAS name the intent extras
     * it reads.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so other code can read it without an instance. It is set true in onResume and false
     * in onPause.
     */
    public static boolean isForeground = false;//极光推送是否为前台



    // 必须申请的权限
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
    };


    /**
     * Turns off the base class's swipe-back for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        version = (TextView) viewHelper.getView(R.id.vwesion);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        version.setText("Copyright  " + simpleDateFormat.format(date) + "年 星桥. All rights reserved.");
        if (rid != null) {
            Log.e("registId====", rid);
        }
        // Emits 0, 1, 2 and so on once per second, starting at once, and delivers each value on
        // the main thread so the UI and activity calls below can run there. The body acts only
        // when aLong is 3, about three seconds after start. Every other tick fails the check and
        // does nothing.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (3 - aLong == 0) {
                        // When DeviceUtil.getNetworkType() returns 0 or no token is saved, no
                        // automatic login is tried. A first launch shows the agreement dialog, and
                        // later launches go straight to LoginActivity.
                        if (DeviceUtil.getNetworkType()==0||SPUtils.getString("token", null) == null) {
                            // KEY_IS_FIRST_APP defaults to true, so a fresh install with no stored
                            // value gets the dialog. Only the dialog's agree button stores false.
                            boolean is_first = getSharedPreferences("loginConfig", MODE_PRIVATE).getBoolean("KEY_IS_FIRST_APP", true);
                            if (is_first) {
                               initDialog();
                            } else {
                                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                                finish();
                            }
                        } else {
                            SharedPreferences userInfo = getSharedPreferences("loginConfig", MODE_PRIVATE);
                            String vpnadress_text = userInfo.getString("vpnAddress", "");
                            String username_text = userInfo.getString("userName", "");
                            String paw_text = userInfo.getString("userPassword", "");
                            // The ticket step runs if any one of the stored VPN address, user name
                            // or password is non-empty. Only when all three are empty does control
                            // skip straight to startLogin.
                            if (!vpnadress_text.equals("") || !username_text.equals("") || !paw_text.equals("")) {

                                // If startAutoTicket() returns true, nothing else happens here. If
                                // it returns false, the login screen is started and this tick ends.
                                // Only on true does control fall through to startLogin() below.
                                final boolean flag = SFUemSDK.getInstance().startAutoTicket();
                                if (flag) {
                                    Log.i("VPN", "登录成功");
                                    SFLogN.info("VPN","登录成功");
                                } else {

                                    mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                                    return;
                                }
                            }
                            // Reached when no credentials were stored or when the ticket call
                            // returned true.
                            startLogin();

                        }
                    }

                });
    }

    //用户协议弹框
    private void initDialog() {
        // Builds the agreement dialog from user_agreement_dialog and fills all of its texts in
        // code.
        final Dialog dialog = new Dialog(this);
        @SuppressLint({"InflateParams", "ResourceType"}) View v = LayoutInflater.from(this).inflate(R.layout.user_agreement_dialog, null);
        dialog.setContentView(v);
        // A transparent window background lets the layout's own shape show, and WRAP_CONTENT sizes
        // the window to its content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogTitle);
        tvTitle.setText("个人信息保护提示");
        TextView tvContent = (TextView) v.findViewById(R.id.tvDialogContent);
        tvContent.setText("欢迎使用星桥集团版!我们将通过");
        TextView tvText1 = (TextView) v.findViewById(R.id.tv_text1);
        tvText1.setText("帮助您了解我们为您提供的服务、我们如何处理个人信息以及您享有的权利。我们会严格按照相关法律法规规定，采取各种安全措施来保护您的个人信息。点击“同意”按钮，表示您已知情并同意以上协议和以下约定。" +
                "\n" +
                "1.为了保障软件的安全运行和账户安全，我们会申请收集您的设备信息、IP地址、 WLAN MAC地址。" + "\n" +
                "2.上传或拍摄图片、视频，需要使用您的媒体影音、图片、视频、音频、相机、麦克风权限。" + "\n" +
                "3.我们可能会申请位置权限，用于为您推荐您可能感兴趣的内容。" + "\n" +
                "4.为了帮助您发现更多朋友，我们会申请通讯录权限。" + "\n" +
                "5.我们尊重您的选择权，您可以访问、修改、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道。" + "\n" +
                "如果您不同意《用户协议》和《隐私政策》，很遗憾我们将无法为您提供服务。您需要同意以上协议后，才能使用星桥。我们将严格按照相关法律法规规定，坚决保障您的个人隐私和信息安全。");
        TextView ser = (TextView) v.findViewById(R.id.tv_user_agreement);
        ser.setText("《用户协议》");
        // Both link texts open ActivityAboutRegist. The "type" extra tells it what to show: "1"
        // for this link, "2" for the second one.
        ser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, ActivityAboutRegist.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });
        TextView tvText2 = (TextView) v.findViewById(R.id.tv_text2);
        tvText2.setText("和");
        TextView ser1 = (TextView) v.findViewById(R.id.tv_privacy_policy);
        ser1.setText("《隐私政策》");
        ser1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(SplashActivity.this, ActivityAboutRegist.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });
        Button sure = (Button) v.findViewById(R.id.btnDialogConfirm);
        sure.setText("同意");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing stores KEY_IS_FIRST_APP as false so the timer skips this dialog on
                // later launches, then moves on to LoginActivity.
                SharedPreferences.Editor editor = getSharedPreferences("loginConfig", MODE_PRIVATE).edit();
                editor.putBoolean("KEY_IS_FIRST_APP", false);
                editor.apply();
                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                finish();
                dialog.dismiss();
            }
        });
        Button opensource = (Button) v.findViewById(R.id.btnDialogCancel);
        opensource.setText("不同意");
        opensource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining keeps the flag true, so the dialog appears again on the next launch,
                // and it closes this screen without going further.
                SharedPreferences.Editor editor = getSharedPreferences("loginConfig", MODE_PRIVATE).edit();
                editor.putBoolean("KEY_IS_FIRST_APP", true);
                editor.apply();
                finish();
                dialog.dismiss();
            }
        });
        // Not cancelable, so back or an outside tap won't dismiss it; only the two buttons end it.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        dialog.show();
        // Gravity is applied after show() and only if the dialog has a window.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {//弹框居中
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
    }
    //注册融云
    private void initRoIM() {
        RongIM.init(getApplicationContext());
    }
    //极光推送
    private void initJpush() {
        // 检查系统权限
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Below API 23 with permissions missing, nothing is set up here. From API 23 on, the
            // request is sent and push setup goes ahead at once without waiting for the answer,
            // which later arrives in onPermissionsAllGranted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestPermissions(this, REQUEST_PERMISSION_CODE, permissions);
                JPushInterface.init(getApplicationContext());
                rid = JPushInterface.getRegistrationID(getApplicationContext());
                registerMessageReceiver();  // used for receive msg
            }
        } else {
            JPushInterface.init(getApplicationContext());
            rid = JPushInterface.getRegistrationID(getApplicationContext()); //获取注册
            registerMessageReceiver();  // used for receive msg
        }
    }

    private void savexyInfo(boolean isok) {
        getSharedPreferences("loginConfig", MODE_PRIVATE);
    }

    /**
     * Sends a login with the saved loginName, passWord and token plus device details. Request id 1
     * routes the reply to the case 1 branch of onResponse, and a failure goes to onError.
     */
    private void startLogin() {
        String loginName = SPUtils.getString("loginName", "");
        String passWord = SPUtils.getString("passWord", "");
        // Push is initialized here so that rid is current before it goes into the request.
        JPushInterface.init(getApplicationContext());
        rid = JPushInterface.getRegistrationID(getApplicationContext());
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("loginName", loginName);
        map.put("passWord", passWord);
        map.put("registId", rid);
        map.put("BundleType", getResources().getString(R.string.bundleType));
        map.put("appVersion", Utils.getAppInfo(getPackageManager(), getPackageName()));
        // Joined with "|". For example, model ModelX, display B1, release 13 and SDK 33 give
        // "ModelX|B1|13|33".
        String Version_Information = Build.MODEL + "|" + Build.DISPLAY
                + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT;
        map.put("phoneVersion", Version_Information);
        // Emulators are tagged "PC-Android" and real devices "Android"; both are followed by
        // manufacturer and brand, joined with "|".
        if (DeviceUtil.isEmulator()) {
            map.put("phoneType", "PC-Android" + "|" + Build.MANUFACTURER + "|" + Build.BRAND);
        } else {
            map.put("phoneType", "Android" + "|" + Build.MANUFACTURER + "|" + Build.BRAND);
        }
        netHelper.loginpostRequest(1, HttpManager.LOGIN_URL, map, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to PermissionUtils
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {
        // rid is read again after init only when every requested permission was granted.
        if (isAllGranted) {
            JPushInterface.init(getApplicationContext());
            rid = JPushInterface.getRegistrationID(getApplicationContext());
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Only id 1, the login sent by startLogin, gets handling here beyond the base class.
        switch (id) {
            case 1:
                // Code 200 stores the raw data string as userInfo, each User field under its own
                // key and rid as regId, then opens PagerMainActivity. Any other code shows a toast
                // and sends the user back to LoginActivity.
                if (response.getCode() == 200) {

                    SPUtils.saveString("userInfo", response.getData());
                    SPUtils.saveString("isUserongYun", response.getDataBean(User.class).getIsUserongYun());
                    SPUtils.saveString("token", response.getDataBean(User.class).getToken());
                    SPUtils.saveString("userName", response.getDataBean(User.class).getUserName());
                    SPUtils.saveString("emplId", response.getDataBean(User.class).getEmplID());
                    SPUtils.saveString("companyName", response.getDataBean(User.class).getCompanyName());
                    SPUtils.saveString("userId", response.getDataBean(User.class).getUserId());
                    SPUtils.saveString("positionName", response.getDataBean(User.class).getPositionName());
                    SPUtils.saveString("positionID", response.getDataBean(User.class).getPositionID());
                    SPUtils.saveString("clockPhoto", response.getDataBean(User.class).getClockPhoto());
                    SPUtils.saveString("idCard", response.getDataBean(User.class).getIdCard());
                    SPUtils.saveString("sex", response.getDataBean(User.class).getSex());
                    SPUtils.saveString("sexName", response.getDataBean(User.class).getSexName());
                    SPUtils.saveString("pcIP", response.getDataBean(User.class).getPcIP());
                    SPUtils.saveString("employeeState", response.getDataBean(User.class).getEmployeeState());
                    SPUtils.saveString("suggestionNameType", response.getDataBean(User.class).getSuggestionNameType());
                    SPUtils.saveString("zrStarNameType", response.getDataBean(User.class).getZrStarNameType());
                    SPUtils.saveString("regId", rid);

                    Log.e("userName", response.getDataBean(User.class).getUserName());
                    Log.e("zrStarNameType", response.getDataBean(User.class).getZrStarNameType());
                    mSwipeBackHelper.forwardAndFinish(PagerMainActivity.class);
                    finish();
                } else {
                    UIUtils.showToast("身份过期");
                    mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        // Any request error shows the same toast and falls back to LoginActivity.
        UIUtils.showToast("请求超时");
        mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
        finish();
    }


    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver and disposes the timer so that no more ticks reach this
        // activity. Setting disposable to null keeps this step from running a second time.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        finish();
        super.onDestroy();
    }

    /**
     * Creates a receiver for MESSAGE_RECEIVED_ACTION with the highest system priority and
     * registers it through the app's LocalBroadcastManager. onDestroy unregisters whichever
     * instance mMessageReceiver holds.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY); //设置优先级
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears the stored isExit flag each time this screen starts.
        SPUtils.saveBoolean("isExit", false);
    }

    private void setLoginxyInfo() {


    }

    /**
     * A non-static inner class, so each instance keeps a reference to this activity.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Other actions are ignored. Extras are added to the text only when
                // ExampleUtil.isEmpty reports them as non-empty, and any exception thrown in here
                // is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
