/*
 * Shows the signed-in employee's profile page: name, post, direct leader, company and avatar. It
 * also holds rows that open password, company switching, attendance, forum, cache, manual and
 * notification screens. initView binds the views, registers the fragment on the default EventBus
 * and fires request 1 for employee details; onResponse stores the result in the employee field and
 * initEmplData fills the header from it. The avatar and edit-info clicks read that field and do
 * nothing until it is loaded. A QR scan goes through handlerResult, which routes exam, training
 * and plain-URL codes, while EventBus messages re-fetch details or replace the company name until
 * onDestroyView unregisters.
 */
package com.dalvoto.manage.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.DeptEvb;
import com.dalvoto.manage.model.bean.evenbusBean.MyInforEvb;
import com.dalvoto.manage.model.bean.hr.empl.Employee;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.activity.OperationManualActivity;
import com.dalvoto.manage.ui.activity.X5WebViewActivity;
import com.dalvoto.manage.ui.activity.exam.details.OnlineAnswerDescribe;
import com.dalvoto.manage.ui.activity.forum.ForumIndividualActivity;
import com.dalvoto.manage.ui.activity.forum.settings.NotificationSettingsActivity;
import com.dalvoto.manage.ui.activity.hr.train.TrainDetail;
import com.dalvoto.manage.ui.activity.mine.ActivityAbout;
import com.dalvoto.manage.ui.activity.mine.AddressListActivity;
import com.dalvoto.manage.ui.activity.mine.CacheManagerActivity;
import com.dalvoto.manage.ui.activity.mine.MyDynamicActivity;
import com.dalvoto.manage.ui.activity.mine.SignCheckActivity;
import com.dalvoto.manage.ui.activity.mine.SignLocationActivity;
import com.dalvoto.manage.ui.activity.mine.UpdateMyInforActivity;
import com.dalvoto.manage.ui.activity.mine.UpdatePwdActivity;
import com.dalvoto.manage.ui.activity.oa.ChangeCompanyListActivity;
import com.dalvoto.manage.ui.base.BaseFragment;
import com.dalvoto.manage.ui.photoView.BigImageActivity;
import com.dalvoto.manage.ui.view.MaveView;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.FilePictureUtils;
import com.dalvoto.manage.util.FileUtils;
import com.dalvoto.manage.util.GlideUtils;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.TwoWave;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.WebUtil;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.managezr.R;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

import io.rong.imlib.model.Conversation;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnClickListener so one onClick switch handles every row that initView registers.
 */
public class MFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout topLayout;
    private TextView title_tv;
    private TextView versionname;
    private LinearLayout rootView;
    private TwoWave waveView;
    private MaveView mView;
    private LinearLayout title_bar_ll;
    private LinearLayout title_radio_bg_ll;
    private LinearLayout left_bar_ll;
    private LinearLayout right_bar_ll;

    private TextView tv_dynamic_state;
    private ImageView scan_code_iv;
    private TextView CompanyName;
    private LinearLayout loginOut_ll, update_pwd_ll;
    private LinearLayout Change_company_ll;
    private ImageView header_iv;
    private TextView linkName_tv;
    private TextView tel_tv;
    private TextView leader;
    private LinearLayout about_ll;
    private LinearLayout updateinfor_ll;
    private LinearLayout telphone_ll;
    private LinearLayout check_ll;
    private LinearLayout outcheck_ll;
    private LinearLayout communication_ll;
    private TextView fileseize_tv;
    private LinearLayout clearcache_ll, operating_ll;
    /**
     * Stays null until request 1 succeeds; the click handlers and initEmplData check it before
     * reading it.
     */
    private Employee employee = null;//个人信息
    private UsualDialogger dialog2 = null;

    private ImageView dynamic_red_dot;

    /**
     * Six conversation types from the IM library, from private and group through system and
     * discussion.
     */
    Conversation.ConversationType[] mConversationsTypes = {
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.PUBLIC_SERVICE,
            Conversation.ConversationType.APP_PUBLIC_SERVICE,
            Conversation.ConversationType.SYSTEM,
            Conversation.ConversationType.DISCUSSION
    };

    @Override
    public boolean getBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_m;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {
        //注册eventBus
        EventBus.getDefault().register(MFragment.this);
        // EventBus registration just above is paired with the unregister in onDestroyView, so each
        // view creation has one matching view destruction; both @Subscribe methods below rely on
        // it.
        title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("我的");
        title_tv.setTextColor(getResources().getColor(R.color.black));
        versionname = viewHelper.getView(R.id.versionname);
        versionname.setText("");
        topLayout = viewHelper.getView(R.id.topLayout);
        //获取屏幕的宽和高
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        mDisplay.getWidth();
        mDisplay.getHeight();
        tv_dynamic_state = viewHelper.getView(R.id.tv_dynamic_state);
        //二维码扫描
        scan_code_iv = viewHelper.getView(R.id.scan_code_iv);
        scan_code_iv.setOnClickListener(this);
        //公司名称
        CompanyName = viewHelper.getView(R.id.CompanyName);

        loginOut_ll = viewHelper.getView(R.id.main_m_outlogin_ll);
        loginOut_ll.setOnClickListener(this);

        update_pwd_ll = viewHelper.getView(R.id.main_m_updatepwd_ll);
        update_pwd_ll.setOnClickListener(this);

        Change_company_ll = viewHelper.getView(R.id.main_m_changeCompany_ll);
        Change_company_ll.setOnClickListener(this);

        header_iv = viewHelper.getView(R.id.main_my_header_iv);
        header_iv.setOnClickListener(this);

        linkName_tv = viewHelper.getView(R.id.main_my_linkname_tv);
        tel_tv = viewHelper.getView(R.id.main_my_tel_tv);
        leader = viewHelper.getView(R.id.leader);

        about_ll = viewHelper.getView(R.id.main_m_about_ll);
        about_ll.setOnClickListener(this);

        updateinfor_ll = viewHelper.getView(R.id.main_m_updateinfor_ll);
        updateinfor_ll.setOnClickListener(this);

        telphone_ll = viewHelper.getView(R.id.main_my_tel_ll);
        telphone_ll.setOnClickListener(this);

        check_ll = viewHelper.getView(R.id.main_my_check_ll);
        check_ll.setOnClickListener(this);
        outcheck_ll = viewHelper.getView(R.id.main_my_outcheck_ll);
        outcheck_ll.setOnClickListener(this);

        communication_ll = viewHelper.getView(R.id.main_my_communication_ll);
        communication_ll.setOnClickListener(this);
        fileseize_tv = viewHelper.getView(R.id.main_m_filesize_tv);

        clearcache_ll = viewHelper.getView(R.id.main_m_clear_ll);
        clearcache_ll.setOnClickListener(this);

        operating_ll = viewHelper.getView(R.id.main_m_operating_ll);
        operating_ll.setOnClickListener(this);

        dynamic_red_dot = viewHelper.getView(R.id.dynamic_red_dot);

        // A stored "0", which is also the default when nothing is saved, labels the row as the
        // dynamic feed; any other value labels it as the forum. onClick reads the same key to pick
        // the screen, so the label and the destination agree.
        String isUse_newForum = SPUtils.getString("isUse_NewForum", "0");
        if (isUse_newForum.equals("0")) {
            tv_dynamic_state.setText("我的动态");
        } else {
            tv_dynamic_state.setText("我的论坛");
        }

        // Bound by id without a field, since only its click is needed.
        viewHelper.getView(R.id.ll_notification_settings).setOnClickListener(this);

        // Fires the employee-detail request as soon as the views exist; lazyLoad is empty, so this
        // is the only initial load.
        getEmplDetailData();
    }

    @Override
    public void lazyLoad() {

    }


    /**
     * Both requests carry their parameters in the URL query, so the separate parameter argument
     * handed to netHelper is null.
     */
    protected String getParameter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.scan_code_iv://二维码扫描

                // Zoom, full-screen scanning and several codes per frame are enabled; the callback
                // hands the scanner's result code and intent to handlerResult.
                MNScanConfig config = new MNScanConfig.Builder()
                        .setSupportZoom(true) //变焦功能
                        .setFullScreenScan(true) //启用全屏
                        .setSupportMultiQRCode(true) //识别多条二维码
                        .builder();
                MNScanManager.startScan(getActivity(), config, new MNScanCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        handlerResult(resultCode, data);
                    }
                });//开启二维码扫描

                break;

            case R.id.main_m_outlogin_ll://退出登录
                // Stored user data is cleared before every open activity is destroyed and the
                // login screen is started, so the session ends with no screen left from it. Unlike
                // outLogin, this path asks for no confirmation.
                SPUtils.clearSpUser();

                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                break;
            case R.id.main_m_updatepwd_ll://修改密码

                startActivity(UpdatePwdActivity.class);

                break;
            case R.id.main_m_changeCompany_ll://切换
                startActivity(ChangeCompanyListActivity.class);
                break;
            case R.id.main_my_header_iv: //头像（查看大图）
                // If details are not loaded yet, or failed to load, the tap is ignored.
                if (employee == null) {
                    break;
                }
                Bundle bundle_pic = new Bundle();
                // A null or empty path means no avatar, so a toast says so instead of opening the
                // viewer.
                if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                    bundle_pic.putString("signetImgPath", employee.getPicturePath());
                    startActivity(BigImageActivity.class, bundle_pic);
                } else {
                    UIUtils.showToast("还未上传头像");
                }

                break;

            case R.id.main_m_about_ll://关于
                startActivity(ActivityAbout.class);
                break;
            case R.id.main_m_updateinfor_ll://信息
                if (employee == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // The edit screen gets the id from the loaded employee details, not the stored
                // userId.
                bundle.putString("id", employee.getId());
                startActivity(UpdateMyInforActivity.class, bundle);

                break;
            case R.id.main_my_tel_ll://通讯录
                // Does not open the address book directly: request 2 asks the server first, and
                // onResponse opens AddressListActivity only on code 200.
                netHelper.getOrPostRequest(2, getIsEmplAddressbook(), getParameter(), null);
                break;
            case R.id.main_my_check_ll://签到打卡
                startActivity(SignCheckActivity.class);
                break;
            case R.id.main_my_outcheck_ll://外勤打卡
                startActivity(SignLocationActivity.class);
                break;
            case R.id.main_my_communication_ll://交流协作
                // Uses the same key and default as initView: "0" opens the dynamic feed with
                // pageState "0", and any other value opens the forum's personal page.
                if (SPUtils.getString("isUse_NewForum", "0").equals("0")) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("pageState", "0");
                    startActivity(MyDynamicActivity.class, bundle2);
                } else {
                    startActivity(ForumIndividualActivity.class);
                }

                break;

            case R.id.main_m_clear_ll:
                startActivity(CacheManagerActivity.class);
                break;

            case R.id.main_m_operating_ll:

                startActivity(OperationManualActivity.class);

                break;

            case R.id.ll_notification_settings:
                startActivity(NotificationSettingsActivity.class);
                break;

            default:
                break;

        }

    }

    /**
     * Builds a dialog from the xieyi layout whose WebView shows the agreement bundled in the app's
     * assets. The app version name goes into the layout's own versionname view, not the fragment
     * field of that name.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.xieyi, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        TextView versionname = (TextView) view.findViewById(R.id.versionname);
        WebView web_view = (WebView) view.findViewById(R.id.web_view);
        web_view.loadUrl("file:///android_asset/agreement.html");
        versionname.setText(UIUtils.getAppVersionName(getActivity()));
        dialog.show();
    }

    public void getEmplDetailData() {
        // checkUrl guards the request; when it fails nothing is sent and the header keeps its
        // previous content.
        if (!netHelper.checkUrl(getEmplDetailUrl())) {
            return;
        }
        // Request code 1 routes the reply to the employee branch of onResponse.
        netHelper.getOrPostRequest(1, getEmplDetailUrl(), getParameter(), null);
    }

    private String getIsEmplAddressbook() {
        String token = SPUtils.getString("token", "");
        String parameter = "token=" + token;
        // The token is appended raw, so token abc gives ...?token=abc, and an empty stored token
        // gives token= with no value.
        String url = HttpManager.getIsEmplAddressbook + "?" + parameter;
        return url;
    }


    /**
     * 处理扫码结果
     *
     * @param resultCode 返回码
     * @param data       扫码返回数据
     */
    private void handlerResult(int resultCode, Intent data) {
        // A null intent returns at once, whatever the result code, so a cancel without data shows
        // no toast.
        if (data == null) {
            return;
        }
        // Codes 0, 1 and 2 mean success, failure and cancel; any other code is ignored.
        if (resultCode == 0) {//成功标识
            String result = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
            if (!TextUtils.isEmpty(result)) {
                // Results that carry caizhiCloudType are the app's own exam or training codes;
                // anything else is treated below as a possible web link.
                if (result.contains("caizhiCloudType")) {
                    // Training codes get the stored pcIP plus /DalvoToHRServer/dalvoto? put in
                    // front. A scan of caizhiCloudType=dalvotoTrainType&trainActivityID=7 with
                    // pcIP P becomes
                    // P/DalvoToHRServer/dalvoto?caizhiCloudType=dalvotoTrainType&trainActivityID=7;
                    // with no pcIP stored, the string starts at the slash.
                    if (result.contains("trainActivityID")) {
                        String url = "";
                        if (!SPUtils.getString("pcIP", "").equals("")) {
                            url = SPUtils.getString("pcIP", "");
                        } else {
                            url = "";
                        }
                        result = url + "/DalvoToHRServer/dalvoto?" + result;
                    }
                    // Each lookup re-parses result through WebUtil.getParameters; a
                    // caizhiCloudType other than the exam or training type falls through with no
                    // action.
                    if (WebUtil.getParameters(result).get("caizhiCloudType").equals("dalvotoExamType")) {
                        String examType = WebUtil.getParameters(result).get("examType");
                        // examType "0" opens the exam description with listType "1", waiting on
                        // request code 1001; "1" is refused with a toast; any other value does
                        // nothing.
                        if (examType.equals("0")) {
                            Intent intent = new Intent(mContext, OnlineAnswerDescribe.class);
                            intent.putExtra("examId", WebUtil.getParameters(result).get("examId"));
                            intent.putExtra("listType", "1");
                            startActivityForResult(intent, 1001);
                        } else if (examType.equals("1")) {
                            UIUtils.showToast("內部人员无法参与外部考试！");
                        }

                    } else if (WebUtil.getParameters(result).get("caizhiCloudType").equals("dalvotoTrainType")) {

                        // An empty expiryTime is treated the same as an expired code.
                        if (!WebUtil.getParameters(result).get("expiryTime").equals("")) {
                            Calendar calendar = Calendar.getInstance();
                            Date date = new Date();
                            calendar.setTime(date);
                            // The current time is formatted and parsed back at minute precision,
                            // matching the expiry format, so seconds are dropped. after() is false
                            // when the two are equal, so a code expiring at 10:30 still opens at
                            // 10:30:59 and is refused from 10:31.
                            String currTime = DateUtil.date2Str(calendar, "yyyy-MM-dd HH:mm");
                            String curTime = WebUtil.getParameters(result).get("expiryTime");
                            Date curDate = DateUtil.str2Date(currTime, "yyyy-MM-dd HH:mm");
                            Date expDate = DateUtil.str2Date(curTime, "yyyy-MM-dd HH:mm");
                            if (curDate.after(expDate)) {
                                UIUtils.showToast("二维码已过期！");
                            } else {
                                // Opens the training activity named by trainActivityID with
                                // trainType "0", an empty signInState and isShowUser "0".
                                Bundle bundle = new Bundle();
                                bundle.putString("trainType", "0");
                                bundle.putString("signInState", "");
                                bundle.putString("id", WebUtil.getParameters(result).get("trainActivityID"));
                                bundle.putString("isShowUser", "0");
                                startActivity(TrainDetail.class, bundle);
                            }
                        } else {
                            UIUtils.showToast("二维码已过期！");
                        }
                    }
                } else {
                    // Only strings that WebUtil accepts as URLs open in the in-app web view,
                    // titled 结果; any other text gets a toast asking the user to check the code.
                    if (WebUtil.isUrl(result)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("fileName", "结果");
                        bundle.putString("pathUrl", result);
                        startActivity(X5WebViewActivity.class, bundle);
                    } else {
                        UIUtils.showToast("请核对二维码是否正确！");
                    }
                }

            }
        } else if (resultCode == 1) {//失败标识
            // On failure the scanner's error text is shown as it is.
            String errorCode = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
            UIUtils.showToast(errorCode);
        } else if (resultCode == 2) {//取消标识
            UIUtils.showToast("取消扫码");
        }
    }

    /**
     * 员工信息
     */
    protected String getEmplDetailUrl() {
        String token = SPUtils.getString("token", "");
        String id = SPUtils.getString("userId", "");

        Log.e("id===========", id);

        // Builds the detail URL with the stored token in the query string.
        String parameter = "token=" + token + "&id=";
        String url = HttpManager.GETEMPL_URL + "?" + parameter;
        return url;
    }

    @Override
    protected void onResponse(BaseResponse response, int requestCode) {

        // Request codes match the calls: 1 is employee details from getEmplDetailData, and 2 is
        // the address-book check from the tel row click.
        switch (requestCode) {
            case 1:
                if (response.getCode() == 200) {
                    // The field is replaced only on 200; any failure keeps the previously loaded
                    // employee, if there is one.
                    employee = (Employee) response.getDataBean(Employee.class);
                    initEmplData();
                } else {
                    // isNotTwohundred from the base class runs first. Then 103 closes every
                    // activity and sends the user back to login, and any other code just shows the
                    // server's description.
                    isNotTwohundred(response);
                    if (response.getCode() == 103) {
                        UIUtils.showToast(response.getDes());
                        ActivityCollector.onDestroyAll();
                        startActivity(LoginActivity.class);
                    } else {
                        UIUtils.showToast(response.getDes());
                    }
                }
                break;
            case 2:
                if (response.getCode() == 200) {
                    // 200 means the user may open the address book, 511 shows 未授权, and 103 ends
                    // the session the same way the logout row does.
                    startActivity(AddressListActivity.class);
                } else if (response.getCode() == 511) {
                    UIUtils.showToast("未授权");
                } else if (response.getCode() == 103) {
                    UIUtils.showToast(response.getDes());
                    ActivityCollector.onDestroyAll();
                    startActivity(LoginActivity.class);
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;

            default:
                break;
        }

    }

    private void initEmplData() {

        // Guards against a 200 reply whose data did not convert to an Employee.
        if (employee != null) {

            //姓名
            if (!employee.getEmplName().equals("")) {
                // An empty name hides its view instead of showing blank text; the post and leader
                // rows below follow the same pattern.
                linkName_tv.setText(employee.getEmplName());
            } else {
                linkName_tv.setVisibility(View.GONE);
            }

            //岗位
            if (!employee.getDutyName().equals("")) {
                tel_tv.setText(employee.getDutyName());
                tel_tv.setVisibility(View.VISIBLE);
            } else {
                tel_tv.setVisibility(View.GONE);
            }

            //直属领导
            if (!employee.getleaderName().equals("")) {
                // The leader name is shown after a 直属领导: label.
                leader.setText("直属领导: " + employee.getleaderName());
            } else {
                leader.setVisibility(View.GONE);
            }

            //公司名称
            CompanyName.setText(employee.getCompanyName());

            //头像
            if (employee.getPicturePath() != null && !employee.getPicturePath().equals("")) {
                // Loaded through GlideUtils with the blue default head icon passed for both
                // fallback image arguments; with no path, the view keeps the image its layout
                // sets.
                GlideUtils.getInstance().LoadSupportv4FragmentCircleBitmap(getActivity(), employee.getPicturePath(), header_iv, R.mipmap.head_img_icon_blue, R.mipmap.head_img_icon_blue);
            }


        }

    }

    /**
     * The confirming version of logout: only the 确定 button clears user data, closes all activities
     * and opens login, while 取消 just dismisses the dialog.
     */
    private void outLogin() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("提示");
        builder.setMessage("您确定要退出登录？");
        builder.setCancelable(true);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtils.clearSpUser();
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    private void clearCacheFile() {
        // Asks before clearing; confirming deletes the DalvoTo and Pic folders on external storage
        // and then calls FileUtils.deleteFile.
        dialog2 = UsualDialogger.Builder(getActivity())
                .setTitle("提示")
                .setMessage("你确定要清除缓存吗?")
                .setOnConfirmClickListener("确定", v -> {
                    //清除指定文件夹里的所有文件
                    FilePictureUtils.deletePicture(Environment.getExternalStorageDirectory() + "/DalvoTo/");
                    FilePictureUtils.deletePicture(Environment.getExternalStorageDirectory() + "/Pic/");


                    boolean isHas = FileUtils.deleteFile();
                    // A false return from deleteFile is reported as 删除成功 and the size label is
                    // refreshed; a true return is reported as 没有缓存文件.
                    if (!isHas) {
                        UIUtils.showToast("删除成功");
                        try {
                            // A failure while refreshing the size is only printed, so the success
                            // toast already shown stands.
                            fileseize_tv.setText(FileUtils.getFileSizeStr());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        UIUtils.showToast("没有缓存文件");
                    }

                })
                .setOnCancelClickListener("取消", v -> {

                }).build().shown();


    }

    @Override
    public void onResume() {
        super.onResume();


    }


    @Override
    public void onDestroyView() {
        // Unregistering after the base teardown matches the register call in initView, so no event
        // reaches this fragment's views after they are gone.
        super.onDestroyView();
        //注销eventBus
        EventBus.getDefault().unregister(MFragment.this);
    }

    @Subscribe
    public void getEventBus(MyInforEvb evb) {
        // Only a non-null event with isRefresh true triggers a new detail request, and the reply
        // flows through case 1 of onResponse.
        if (evb != null) {
            if (evb.isRefresh()) {
                getEmplDetailData();
            }
        }
    }

    //公司切换通知
    @Subscribe
    public void getEventBus(DeptEvb evb) {
        if (evb != null) {
            // Only type "4" events change the shown company name, and only the label changes:
            // employee keeps its old company until the next detail load.
            if (evb.getType().equals("4")) {
                CompanyName.setText(evb.getDeptName());
            }

        }

    }


}
