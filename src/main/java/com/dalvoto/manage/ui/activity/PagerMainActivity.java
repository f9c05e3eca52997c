/*
 * Hosts the app's main screen: a ViewPager of four fragments with a bottom tab bar, plus startup
 * checks and app-wide event handling. initView requests permissions, may prompt once for
 * notification access, and asks the server for the latest version. It then binds views, registers
 * for EventBus events and builds the pager starting on the message page. Server replies arrive in
 * onResponse keyed by request id: 1 is the re-login, 2 the version check and 3 the @ reminder
 * count. The reminder reply is posted back as a CheckULineEvb that getEventBus consumes to toggle
 * red dots; getEventBus also handles forced logout, automatic re-login and unread-count badges,
 * and onNewIntent moves to the message page for push alerts.
 */
package com.dalvoto.manage.ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.CheckULineEvb;
import com.dalvoto.manage.model.bean.hr.User;
import com.dalvoto.manage.model.bean.mine.DynamicHomePageBean;
import com.dalvoto.manage.ui.activity.forum.forumHomePage.ForumHomePageFragment;
import com.dalvoto.manage.ui.adapter.PagerMainAdapter;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.fragment.ColleagueCircleFragment;
import com.dalvoto.manage.ui.fragment.DynamicFragment;
import com.dalvoto.manage.ui.fragment.HRFragment;
import com.dalvoto.manage.ui.fragment.MFragment;
import com.dalvoto.manage.ui.fragment.MsgFragment;
import com.dalvoto.manage.ui.fragment.OAFragment;
import com.dalvoto.manage.ui.fragment.WorkFragment;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.BadgeUtil;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.DeviceUtil;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.Utils;
import com.dalvoto.manage.util.X5InitUtils;
import com.dalvoto.manage.util.dialog.NoticeJurisdictionDialog;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.util.permission.PermissionUtils;
import com.dalvoto.managezr.R;
import com.king.app.dialog.AppDialog;
import com.king.app.dialog.AppDialogConfig;
import com.king.app.updater.AppUpdater;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description 首页主界面，底部标签切换各页面
 */
public class PagerMainActivity extends BaseActivity implements View.OnClickListener, PermissionUtils.PermissionCallbacks {

    /**
     * Request code passed to PermissionUtils.requestPermissions; onRequestPermissionsResult hands
     * it back unchanged.
     */
    private static final int REQUEST_PERMISSION_CODE = 0;

    /**
     * PagerMainActivity$$ViewBinder assigns this and the view fields below when ButterKnife.bind
     * runs in initView, so they are null before that call.
     */
    ViewPager main_vp;

    LinearLayout message_ll;

    LinearLayout IM_ll;

    LinearLayout work_ll;

    LinearLayout my_ll;

    ImageView message_iv;

    ImageView red_dot;

    ImageView work_iv;

    ImageView my_iv;

    ImageView im_iv;

    TextView message_tv;

    TextView work_tv;

    TextView im_tv;

    TextView my_tv;

    TextView point_tv;       //未读消息数量

    LinearLayout point_ll;   //未读消息radikin包裹

    LinearLayout tab_ll;

    /**
     * Page fragments. Only one of colleagueCircleFragment and mForumHomePageFragment is put into
     * the pager, chosen in initView.
     */
    private Fragment fmsg, fwork, fmy, colleagueCircleFragment,mForumHomePageFragment;

    /**
     * The list order fixes each tab's page index: 0 is circle or forum, 1 messages, 2 work, 3
     * profile. The cases in onPageSelected and onClick assume this order.
     */
    private List<Fragment> mFragments;

    private boolean isHide = false;

    /**
     * Last text written to point_tv by updatePoint, either the count itself or 99+.
     */
    private String pointNum = "";

    /**
     * Latest reply of request 3; its @ reminder count decides the red dot.
     */
    private DynamicHomePageBean dynamicHomePageBean;
    /**
     * Newest version number, taken from the des field of reply 2. checkVersion parses it as an
     * integer, so it must be set before that call, as onResponse case 2 does.
     */
    private String VersionCode = "";
    private Context mContext = PagerMainActivity.this;
    public String apkName = "HOfficeGroup.apk";
    private DownloadManager mDownloadManager;
    private long downloadId;

    private UsualDialogger dialog2 = null;
    private Notification notification;
    private NotificationManager manager;

    /**
     * Permissions checked and requested together at the start of initView.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NOTIFICATION_POLICY
    };

    @Override
    protected void initView() {
        // When any permission is missing, API 23 and up requests them and then calls
        // X5InitUtils.init without waiting for the answer. Below API 23 neither call runs. With
        // all permissions already held, X5InitUtils.init runs directly.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestPermissions(this, REQUEST_PERMISSION_CODE, permissions);

                // 我们加载x5内核
                X5InitUtils.init();
            }
        } else {
            X5InitUtils.init();
        }
        //检查通知权限
        boolean isOpened = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // The prompt appears only while notifications are off and no earlier choice is stored.
        // Either button saves 1 or 0 under noticeJurisdictionState, so after one answer the
        // empty-string check fails and the dialog does not return.
        if (!isOpened) {
            String noticeJurisdictionState = SPUtils.getNoticeStateString("noticeJurisdictionState", "");
            if (noticeJurisdictionState.equals("")) {
                final NoticeJurisdictionDialog dialog = new NoticeJurisdictionDialog(this);
                dialog.setTitle("提示")
                        .setMessage("开启消息通知权限")
                        .setPositive("立即开启").setNegtive("下次再说")//设置按钮内容
                        .setOnClickBottomListener(new NoticeJurisdictionDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                dialog.dismiss();
                                // Hands off to PermissionUtils.requestNotify, then records that
                                // the prompt was accepted.
                                PermissionUtils.requestNotify(PagerMainActivity.this);
                                SPUtils.saveNoticeStateString("noticeJurisdictionState", "1");
                            }

                            @Override
                            public void onNegtiveClick() {
                                dialog.dismiss();
                                SPUtils.saveNoticeStateString("noticeJurisdictionState", "0");
                            }
                        }).show();
            }
        }
        //获取版本信息
        getVersionCode();

        //沉浸式状态栏
        StatusBarUtil1.setImmersiveStatusBar(this, true);
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.top_blue_main_color));
        // Registered here and unregistered in onDestroy. getEventBus receives CheckULineEvb posts
        // only between those calls, including the one onResponse posts for request 3.
        EventBus.getDefault().register(this);
        // Must run before any bound view field is used; the click listeners and pager setup below
        // depend on it.
        ButterKnife.bind(this); //控件初始化
        new OAFragment();
        new HRFragment();
        new DynamicFragment();
        colleagueCircleFragment = new ColleagueCircleFragment();
        mForumHomePageFragment = new ForumHomePageFragment();
        fmsg = new MsgFragment();
        fwork = new WorkFragment();
        fmy = new MFragment();
        IM_ll.setOnClickListener(this);
        message_ll.setOnClickListener(this);
        work_ll.setOnClickListener(this);
        my_ll.setOnClickListener(this);

        mFragments = new ArrayList<Fragment>();
        // A stored flag chooses the first page. The value 0, which is also the default when
        // nothing is stored, uses the colleague circle; any other value uses the forum, and im_tv
        // is relabeled to match.
        String isUse_NewForum = SPUtils.getString("isUse_NewForum", "0");
        if(isUse_NewForum.equals("0")){
            im_tv.setText("同事圈");
            mFragments.add(colleagueCircleFragment);
        }else{
            im_tv.setText("论坛");
            mFragments.add(mForumHomePageFragment);
        }
        mFragments.add(fmsg);
        mFragments.add(fwork);
        mFragments.add(fmy);

        // PagerMainAdapter receives the list as built, so its order is the page order.
        PagerMainAdapter pagerMainAdapter = new PagerMainAdapter(getSupportFragmentManager(), mFragments);
        main_vp.setAdapter(pagerMainAdapter);
        // Keeps up to two pages on each side of the current one alive. From page 1 that covers
        // pages 0, 2 and 3, so all four fragments stay created.
        main_vp.setOffscreenPageLimit(2); //已经加载视图缓存数量
        // Starts on the message page. The icon and color setup right after mirrors case 1 of
        // onPageSelected, because this call comes before the listener is added and so does not
        // trigger it.
        main_vp.setCurrentItem(1);
        //初始化视图
        im_iv.setBackgroundResource(R.mipmap.im_icon1);
        message_iv.setBackgroundResource(R.mipmap.message_after);
        work_iv.setBackgroundResource(R.mipmap.work_icon_pre);
        my_iv.setBackgroundResource(R.mipmap.hr_icon_pre);
        message_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
        work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
        my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
        im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
        //页面切换
        main_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs on swipes and on page changes made by onClick and onNewIntent. Each case
            // highlights one tab by swapping its icon, tinting it with small_icon_color and
            // coloring its label blue, while resetting the other three. Pages 0 and 2 get the
            // white status bar, pages 1 and 3 the blue one.
            @Override
            public void onPageSelected(int i) {
                switch (i){
                    case 0:
                        StatusBarUtil1.setStatusBarColor(PagerMainActivity.this, getResources().getColor(com.sangfor.sdk.R.color.white));
                        im_iv.setImageResource(R.mipmap.im_icon);
                        im_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                        message_iv.setImageResource(R.mipmap.message_pre);
                        message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        work_iv.setImageResource(R.mipmap.work_icon_pre);
                        work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        my_iv.setImageResource(R.mipmap.hr_icon_pre);
                        my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        im_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                        message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        break;
                    case 1:
                        StatusBarUtil1.setStatusBarColor(PagerMainActivity.this, getResources().getColor(R.color.top_blue_main_color));
                        im_iv.setImageResource(R.mipmap.im_icon1);
                        im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        message_iv.setImageResource(R.mipmap.message_after);
                        message_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                        work_iv.setImageResource(R.mipmap.work_icon_pre);
                        work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        my_iv.setImageResource(R.mipmap.hr_icon_pre);
                        my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        message_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                        work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        break;
                    case 2:
                        StatusBarUtil1.setStatusBarColor(PagerMainActivity.this, getResources().getColor(com.sangfor.sdk.R.color.white));
                        im_iv.setImageResource(R.mipmap.im_icon1);
                        im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        message_iv.setImageResource(R.mipmap.message_pre);
                        message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        work_iv.setImageResource(R.mipmap.work_icon_after);
                        work_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                        my_iv.setImageResource(R.mipmap.hr_icon_pre);
                        my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        work_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                        my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        break;
                    case 3:
                        StatusBarUtil1.setStatusBarColor(PagerMainActivity.this, getResources().getColor(R.color.top_blue_main_color));
                        im_iv.setImageResource(R.mipmap.im_icon1);
                        im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        message_iv.setImageResource(R.mipmap.message_pre);
                        message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        work_iv.setImageResource(R.mipmap.work_icon_pre);
                        work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                        my_iv.setImageResource(R.mipmap.hr_icon_after);
                        my_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                        im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                        my_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * 获取本地软件版本号
     */
    private int getLocalVersionCode() {
        // Returns the installed versionCode, or 0 when the package lookup throws. With 0, any
        // positive server version compares as newer, e.g. 0 < 8.
        int versionCode = 0;

        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    private void getVersionCode() {
        // Sends request 2 with no parameters. Its reply reaches onResponse case 2, which calls
        // checkVersion.
        netHelper.getOrPostRequest(2, HttpManager.getVerson, null, null);
    }

    /**
     * Chooses between a forced dialog (mode 1, no cancel button), an optional one (mode 0) or
     * none. With local 5 and lowest 5, isForcedUpdate 1 forces the update. With local 6, lowest 5
     * and latest 8, isForcedUpdate 0 offers it and 1 forces it. Local 8 with latest 8 shows
     * nothing. Versions go through Integer.valueOf, so non-numeric text throws
     * NumberFormatException.
     */
    public void checkVersion(String lowestVersion, String content, String isForcedUpdate) {
        // An empty content string falls back to fixed release-notes text.
        if (content.equals("")) {
            content = "更新说明：\n1、优化业务流程细节、\n2、优化APP业务UI细节、\n3、优化APP部分BUG";
        }
        if (!lowestVersion.equals("")) {
            // At or below the lowest version, a dialog appears only when the server flags the
            // update as forced. For example, local 5, lowest 5 and isForcedUpdate 0 show no
            // dialog.
            if (getLocalVersionCode() <= Integer.valueOf(lowestVersion) && isForcedUpdate.equals("1")) {
                showDialogUpdate(VersionCode, content, 1);
            } else if (getLocalVersionCode() > Integer.valueOf(lowestVersion) && getLocalVersionCode() < Integer.valueOf(VersionCode) && isForcedUpdate.equals("0")) {
                showDialogUpdate(VersionCode, content, 0);
            } else if (getLocalVersionCode() > Integer.valueOf(lowestVersion) && getLocalVersionCode() < Integer.valueOf(VersionCode) && isForcedUpdate.equals("1")) {
                showDialogUpdate(VersionCode, content, 1);
            }
        } else {
            // Without a lowest version, only local < latest matters, and the dialog is then always
            // optional, e.g. 5 < 8 gives mode 0.
            if (getLocalVersionCode() < Integer.parseInt(VersionCode)) {
                showDialogUpdate(VersionCode, content, 0);
            }

        }

    }


    /**
     * Reads the post-notification app-op through reflection, looking up checkOpNoThrow and
     * OP_POST_NOTIFICATION by name on AppOpsManager. Returns true only for MODE_ALLOWED, and false
     * when any reflective step throws.
     */
    private boolean isNotificationEnabled(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private AppUpdater mAppUpdater;
    /**
     * A message with what 0 calls mSwipeBackHelper.forwardAndFinish with LoginActivity; other
     * codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
            }
        }
    };

    /**
     * Builds the APK address from the stored server address plus HttpManager.apk_URL. When that
     * address contains the one listed host, a fixed download server is used instead. isUpdate 1
     * hides the cancel button so the user can only upgrade; 0 leaves it. Confirming starts
     * AppUpdater on the chosen URL and closes the dialog.
     */
    private void showDialogUpdate(String VersionCode, String VersionContent, int isUpdate) {

        String apkUrl = "";
        if (SPUtils.getIpString("ip", "").contains("203.0.113.13")) {
            apkUrl = "https://www.download-server.example" + HttpManager.apk_URL;
        } else {
            apkUrl = SPUtils.getIpString("ip", "") + HttpManager.apk_URL;
        }

        // Copied into a final local so the anonymous click listener can capture it.
        final String finalApkuri = apkUrl;
        // This local flag is separate from the isHide field and only controls the cancel button.
        boolean isHide = true;  // 必须点击升级按钮
        if (isUpdate == 0) {
            isHide = false; // 可点击取消按钮
        }

        AppDialogConfig config = new AppDialogConfig(this, R.layout.dialog);
        config.setTitle("更新说明")
                .setHideCancel(isHide)
                .setConfirm("升级")
                .setWidthRatio(0.75f)//这个比例是dialog宽度的比例
                .setContent(VersionContent)
                .setOnClickConfirm(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The updater is built and kept in mAppUpdater only when the user
                        // confirms.
                        mAppUpdater = new AppUpdater.Builder(PagerMainActivity.this)
                                .setUrl(finalApkuri)
                                .build();
                        mAppUpdater.start();
                        AppDialog.INSTANCE.dismissDialog();
                    }
                });
        AppDialog.INSTANCE.showDialog(config, false);
    }

    /**
     * Formats the current device time in the default time zone as an eight-digit yyyyMMdd string.
     */
    public static String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Each tab container moves the pager and repaints the tabs with the same states as
     * onPageSelected. When the page actually changes, the pager listener repaints them
     * identically. A change to one tab's look has to be made here, in onPageSelected, in
     * onNewIntent and in initView's setup. Only the profile tab also refreshes the @ reminder
     * state, through getAtDynamicData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_viewpager_IM_ll:
                main_vp.setCurrentItem(0);
                im_iv.setImageResource(R.mipmap.im_icon);
                im_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                message_iv.setImageResource(R.mipmap.message_pre);
                message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                work_iv.setImageResource(R.mipmap.work_icon_pre);
                work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                my_iv.setImageResource(R.mipmap.hr_icon_pre);
                my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                im_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                break;
            case R.id.main_viewpager_message_ll:
                main_vp.setCurrentItem(1);
                im_iv.setImageResource(R.mipmap.im_icon1);
                im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                message_iv.setImageResource(R.mipmap.message_after);
                message_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                work_iv.setImageResource(R.mipmap.work_icon_pre);
                work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                my_iv.setImageResource(R.mipmap.hr_icon_pre);
                my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                message_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                break;
            case R.id.main_viewpager_work_ll:
                main_vp.setCurrentItem(2);
                im_iv.setImageResource(R.mipmap.im_icon1);
                im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                message_iv.setImageResource(R.mipmap.message_pre);
                message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                work_iv.setImageResource(R.mipmap.work_icon_after);
                work_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                my_iv.setImageResource(R.mipmap.hr_icon_pre);
                my_iv.setColorFilter(getResources().getColor(R.color.transparent));
                im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                work_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                break;
            case R.id.main_viewpager_my_ll:
                main_vp.setCurrentItem(3);
                im_iv.setImageResource(R.mipmap.im_icon1);
                im_iv.setColorFilter(getResources().getColor(R.color.transparent));
                message_iv.setImageResource(R.mipmap.message_pre);
                message_iv.setColorFilter(getResources().getColor(R.color.transparent));
                work_iv.setImageResource(R.mipmap.work_icon_pre);
                work_iv.setColorFilter(getResources().getColor(R.color.transparent));
                my_iv.setImageResource(R.mipmap.hr_icon_after);
                my_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
                im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                message_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
                my_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
                getAtDynamicData();
                break;
        }
    }

    /**
     * Logs the profile fragment's lifecycle flags through LogUtils.
     */
    private void prinfValue() {
        LogUtils.i("isAdded", fmy.isAdded() + "");
        LogUtils.i("isDetached", fmy.isDetached() + "");
        LogUtils.i("isResumed", fmy.isResumed() + "");
        LogUtils.i("isStateSaved", fmy.isStateSaved() + "");
        LogUtils.i("isHidden", fmy.isHidden() + "");
        LogUtils.i("isInLayout", fmy.isInLayout() + "");
        LogUtils.i("isRemoving", fmy.isRemoving() + "");
        LogUtils.i("isVisible", fmy.isVisible() + "");
    }

    /**
     * Unregisters to balance the registration in initView; otherwise the default EventBus keeps a
     * reference to this destroyed activity and keeps delivering events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Log.e("onDestroy=====onDestroy", "这一页会不会注销");
    }

    /**
     * Back on this screen sends the task to the background instead of finishing, so this activity
     * and its pages stay alive. With false, the task moves only when this activity is the task's
     * root, and the key is consumed either way. Other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);//后台执行
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart=====onStart", "这一页会不会注销");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause=====onPause", "这一页会不会注销");
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume=====onResume", "这一页会不会注销");
    }

    /**
     * Resends the saved login name, password and token as request 1, along with the push
     * registration ID, app version and device details. The reply in onResponse case 1 rewrites the
     * stored user fields, and a network failure sends the user to LoginActivity through onError.
     */
    private void startLogin() {
        String loginName = SPUtils.getString("loginName", "");
        String passWord = SPUtils.getString("passWord", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getString("token", ""));
        map.put("loginName", loginName);
        map.put("passWord", passWord);
        map.put("BundleType", getResources().getString(R.string.bundleType));
        map.put("registId", JPushInterface.getRegistrationID(getApplicationContext()));
        map.put("appVersion", Utils.getAppInfo(getPackageManager(), getPackageName()));
        // phoneVersion joins model, build display id, release name and SDK level with |
        // separators.
        map.put("phoneVersion", Build.MODEL + "|" + Build.DISPLAY + "|" + Build.VERSION.RELEASE + "|" + Build.VERSION.SDK_INT);
        // phoneType gains a PC- prefix when DeviceUtil reports an emulator.
        if (DeviceUtil.isEmulator()) {
            map.put("phoneType", "PC-Android|" + Build.MANUFACTURER + "|" + Build.BRAND);
        } else {
            map.put("phoneType", "Android|" + Build.MANUFACTURER + "|" + Build.BRAND);
        }

        netHelper.postRequest(1, HttpManager.LOGIN_URL, map, null);//1.登录
    }

    //获取首页动态已@人
    public void getAtDynamicData() {
        // Skips the request when netHelper.checkUrl rejects the built URL. Otherwise it sends
        // request 3, whose reply onResponse turns into a type 2 CheckULineEvb.
        if (!netHelper.checkUrl(getAtDynamicUrl()))
            return;
        netHelper.getOrPostRequest(3, getAtDynamicUrl(), getParameter(), null);
    }

    /**
     * Returns null, so request 3 carries no extra parameters unless a subclass overrides this.
     */
    protected String getParameter() {
        return null;
    }

    /**
     * Appends the token saved by the last login to HttpManager.getHomePage as a query parameter.
     */
    protected String getAtDynamicUrl() {
        //获取token
        String token = SPUtils.getString("token", "");

        return HttpManager.getHomePage + "?token=" + token;  //   	已@个人接口
    }

    /**
     * Layout returned to BaseActivity; it must contain every id that PagerMainActivity$$ViewBinder
     * looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_viewpager;
    }

    /**
     * Dispatches on the id given when the request was made: 1 from startLogin, 2 from
     * getVersionCode, 3 from getAtDynamicData. The base class sees the response first.
     */
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                if (response.getCode() == 200) {
                    // On code 200 the User data replaces the stored session values, token first,
                    // so later calls such as getAtDynamicUrl use the new token. Other codes only
                    // show the server's des text.
                    SPUtils.saveString("token", response.getDataBean(User.class).getToken());
                    SPUtils.saveString("userName", response.getDataBean(User.class).getUserName());
                    SPUtils.saveString("userId", response.getDataBean(User.class).getUserId());
                    SPUtils.saveString("companyName", response.getDataBean(User.class).getCompanyName());
                    SPUtils.saveString("regId", JPushInterface.getRegistrationID(getApplicationContext()));
                    SPUtils.saveString("positionName", response.getDataBean(User.class).getPositionName());
                    SPUtils.saveString("positionID", response.getDataBean(User.class).getPositionID());
                    SPUtils.saveString("idCard", response.getDataBean(User.class).getIdCard());
                    SPUtils.saveString("sex", response.getDataBean(User.class).getSex());
                    SPUtils.saveString("sexName", response.getDataBean(User.class).getSexName());
                    SPUtils.saveString("pcIP", response.getDataBean(User.class).getPcIP());
                    SPUtils.saveString("employeeState", response.getDataBean(User.class).getEmployeeState());
                    SPUtils.saveString("suggestionNameType", response.getDataBean(User.class).getSuggestionNameType());
                    SPUtils.saveString("zrStarNameType", response.getDataBean(User.class).getZrStarNameType());
                    Log.e("userName=======", response.getDataBean(User.class).getUserName());
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // The latest version number travels in des and the other values in named
                    // fields. checkVersion needs VersionCode set before it runs.
                    VersionCode = response.getDes();
                    String lowestVersion = response.getValue("lowestVersion");
                    String content = response.getValue("content");
                    String isForcedUpdate = response.getValue("isForcedUpdate");
                    checkVersion(lowestVersion, content, isForcedUpdate);
                }
                break;
            case 3:  //是否@动态
                if (response.getCode() == 200) {
                    response.getData();
                    dynamicHomePageBean = response.getDataBean(DynamicHomePageBean.class);

                    // Posted as type 2 to every subscriber, including this activity's getEventBus.
                    // A count of 0 or less becomes point 0 and clears BaseApplication.isSubscript;
                    // any positive count becomes point 1 and sets it, e.g. 3 reminders give point
                    // 1.
                    CheckULineEvb checkULineEvb = new CheckULineEvb();
                    checkULineEvb.setType("2");
                    if (dynamicHomePageBean.getData().getAtRemindCount() <= 0) {
                        checkULineEvb.setPointNum("0");
                        BaseApplication.isSubscript = false;
                    } else {
                        checkULineEvb.setPointNum("1");
                        BaseApplication.isSubscript = true;
                    }
                    EventBus.getDefault().post(checkULineEvb);
                } else {
                    // Other codes go to isNotTwohundred first. Code 103 then also shows the
                    // message, closes every activity and opens login, while 101 only shows the
                    // message.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                        getActivity().finish();
                    }
                    if (response.getCode() == 101) {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
        }
    }

    /**
     * Every failure shows a toast. A failed automatic re-login (id 1) also closes all activities
     * and opens LoginActivity; failures of requests 2 and 3 leave the screen as it is.
     */
    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        UIUtils.showToast("网络请求失败");
        if (id == 1) {
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * 处理踢下线、重新登录和消息提醒事件
     */
    @Subscribe
    public void getEventBus(CheckULineEvb checkULineEvb) {
        // The type string selects the action: 0 forced logout, 1 re-login, 2 red dot, 3 unread
        // count; any other type is ignored. @Subscribe without a thread mode runs on the posting
        // thread, so posts of types 2 and 3, which touch views, must come from the main thread.
        switch (checkULineEvb.getType()) {
            //1.踢下线
            case "0":
                // interval emits 0, 1, 2 and so on, one second apart, starting at once. Only the
                // tick with value 2, about two seconds in, clears the token and user data, exits
                // and opens LoginActivity; every other tick does nothing.
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            if (2 - aLong == 0) {
                                SPUtils.saveString("token", "");
                                SPUtils.saveString("token", "");
                                SPUtils.saveString("token", "");
                                SPUtils.saveString("token", "");
                                SPUtils.saveString("token", "");
                                SPUtils.saveString("token", "");
                                SPUtils.clearSpUser();
                                exitApp();

                                Log.e("[token]", "token=" + SPUtils.getString("token", ""));
                                mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                            }
                        });
                break;
            //2.重新自动登录
            case "1":
                // startLogin sends request 1, whose reply onResponse case 1 handles.
                startLogin();
                break;
            //3.更新小红点
            case "2":
                // Only the exact string 0 hides the tab's red dot; any other point value shows it.
                if (checkULineEvb.getPointNum().equals("0")) {
                    red_dot.setVisibility(View.GONE);
                } else {
                    red_dot.setVisibility(View.VISIBLE);
                }
                // The profile fragment's own dot is touched only while that fragment is visible,
                // so its view exists. That dot follows BaseApplication.isSubscript, not the
                // event's point value.
                if (fmy != null && fmy.isVisible()) {
                    ImageView dynamic_red_dot = fmy.getView().findViewById(R.id.dynamic_red_dot);
                    if (BaseApplication.isSubscript) {
                        dynamic_red_dot.setVisibility(View.VISIBLE);
                    } else {
                        dynamic_red_dot.setVisibility(View.GONE);
                    }
                }
                break;
            //4.更新未读消息数和桌面角标
            case "3":
                updatePoint(checkULineEvb.getPointNum());
                try {
                    // The three badge updates share one try block, so a count that fails to parse
                    // skips all of them. updatePoint above has already run by then.
                    BadgeUtil.setBadgeCount(this, Integer.parseInt(checkULineEvb.getPointNum()), R.mipmap.app_icon);
                    JPushInterface.setBadgeNumber(this, Integer.parseInt(checkULineEvb.getPointNum()));
                    SPUtils.saveInt("badge", Integer.parseInt(checkULineEvb.getPointNum()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 更新消息数小红点
     */
    public void updatePoint(String num) {
        // The string 0 hides the count bubble; any other value shows it, with the text capped at
        // 99+. For example, 150 shows 99+ and 7 shows 7.
        if (!num.equals("0")) {
            point_ll.setVisibility(View.VISIBLE);
            if (Integer.valueOf(num) > 99) {
                pointNum = "99+";
            } else {
                pointNum = "" + num;
            }
            point_tv.setText(pointNum);
        } else {
            point_ll.setVisibility(View.GONE);
        }
    }

    /**
     * 设置华为桌面图标未读消息数
     */
    private void setHUAWEIIconBadgeNum(int badgenumber) throws Exception {
        // Calls change_badge on a launcher badge content provider with a fixed package name, a
        // fixed class name and the given count. Any failure reaches the caller through throws
        // Exception.
        Context context = BaseApplication.getInstance().getBaseContext();
        Bundle bunlde = new Bundle();
        bunlde.putString("package", "com.dalvoto.manage");
        bunlde.putString("class", "com.dalvoto.manage.SplashActivity");
        bunlde.putInt("badgenumber", badgenumber);
        context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge", null, bunlde);
    }

    /**
     * Makes the same launcher call with this app's package and the launcher class found by
     * BadgeUtil. Returns false when no launcher class is found or the call throws, and true
     * otherwise.
     */
    private static boolean setHuaweiBadge(int count, Context context) {
        try {
            String launcherClassName = BadgeUtil.getLauncherClassName(context);
            if (TextUtils.isEmpty(launcherClassName)) {
                return false;
            }
            Bundle bundle = new Bundle();
            bundle.putString("package", context.getPackageName()); // 包名
            bundle.putString("class", launcherClassName);    //类名
            bundle.putInt("badgenumber", count);  //要显示的消息数量
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Both permission callbacks are empty, so the outcome of the request made in initView changes
     * nothing here.
     */
    @Override
    public void onPermissionsAllGranted(int requestCode, List<String> perms, boolean isAllGranted) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Forwards the system result to PermissionUtils with this activity as the callback target.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 推送消息跳转
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only intents that carry the push alert extra switch the pager to messages and repaint
        // the tabs as in case 1 of onPageSelected; other intents are ignored.
        if (intent.hasExtra("cn.jpush.android.ALERT")) {
            main_vp.setCurrentItem(1);
            im_iv.setImageResource(R.mipmap.im_icon1);
            im_iv.setColorFilter(getResources().getColor(R.color.transparent));
            message_iv.setImageResource(R.mipmap.message_after);
            message_iv.setColorFilter(getResources().getColor(R.color.small_icon_color));
            work_iv.setImageResource(R.mipmap.work_icon_pre);
            work_iv.setColorFilter(getResources().getColor(R.color.transparent));
            my_iv.setImageResource(R.mipmap.hr_icon_pre);
            my_iv.setColorFilter(getResources().getColor(R.color.transparent));
            im_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
            message_tv.setTextColor(getResources().getColor(R.color.blue_main_color));
            work_tv.setTextColor(getResources().getColor(R.color.text_color_detail));
            my_tv.setTextColor(getResources().getColor(R.color.text_color_detail));

            // A MessageDialog opens only when the push has an ID and DateUtil.isAfterDay accepts
            // its sendtime. The push's extrasparam becomes the dialog title and its text the
            // content. With NEW_TASK and CLEAR_TOP, an existing MessageDialog in the task is
            // brought forward and the activities above it are closed.
            if (intent.hasExtra("ID") && DateUtil.isAfterDay(intent.getStringExtra("sendtime")) == true) {

                Intent intent1 = new Intent(this, MessageDialog.class);
                Bundle bundle = new Bundle();
                bundle.putString("ID", intent.getStringExtra("ID"));
                bundle.putString("title", intent.getStringExtra("extrasparam"));
                bundle.putString("content", intent.getStringExtra("text"));
                bundle.putString("sendtime", intent.getStringExtra("sendtime"));
                intent1.putExtras(bundle);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
            }
        }
    }
}
