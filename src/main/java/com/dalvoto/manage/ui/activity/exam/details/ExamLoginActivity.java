/*
 * Handles exam login for external candidates: the user enters a name and a phone number, which are
 * sent with the exam ID to the exam login endpoint. On success the server's scoring state and time
 * window are copied into the ExamInfo taken from the intent. isInWExam then checks exam and
 * attempt state and the time window before OnlineAnswerDetails is started under request code 1001.
 * A result from that screen can update the stored score ID, or carry a "finish" flag that this
 * activity passes back to its own caller before closing.
 */
package com.dalvoto.manage.ui.activity.exam.details;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalvoto.manage.common.BaseApplication;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.exam.OnlineAnswerDetails;
import com.dalvoto.manage.ui.activity.exam.bean.ExamInfo;
import com.dalvoto.manage.ui.activity.exam.bean.ExaminationBean;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.DateUtil;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.LogUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jaeger.library.StatusBarUtil;

import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

 /*
     描述：考试登录
      */
public class ExamLoginActivity extends BaseActivity implements View.OnClickListener {
    private LoadingDialog dialog;
    private LinearLayout left_bar_ll;
    private TextView title_tv;
    private LinearLayout ip_ll;
    private TextView button_ip;
    private EditText loginname_et;
    private EditText password_et;
    private EditText ip_et;
    /**
     * JPush registration ID, read once in initView.
     */
    private String rid = "";
    private TextView lostpwd;
    private TextView regist;
    private ImageView move_image;
    private ImageView scan_code;
    private String IP = "";
    private  ImageView image_bg,image_ip;
    private TextView txtExamName;//考试名称
    private TextView txtExamType;//考试类型
    private  View view_ip;
    private ExamInfo examInfo;
    private ExaminationBean examinationBean;
    /**
     * Filled only when the intent has "examId"; otherwise "" is sent as the exam ID at login.
     */
    private String examId="";
    private int index = 0;
    private boolean mIsExit = false;
    private TextView txt_xieyi;

    @Override
    protected void initView() {
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(R.color.blue_main_color));
        // Set here and reset in onDestroy, so other code can tell that a login screen is open.
        BaseApplication.isLoginPage = true;
        ip_ll = (LinearLayout) viewHelper.getView(R.id.ip_ll);
        rid = JPushInterface.getRegistrationID(getApplicationContext());
        dialog = new LoadingDialog(this).setMessage("正在登录");
        loginname_et = (EditText) viewHelper.getView(R.id.login_name_et);
        password_et = (EditText) viewHelper.getView(R.id.login_password_et);
        ip_et = (EditText) viewHelper.getView(R.id.login_ip_et);
        image_ip=(ImageView) viewHelper.getView(R.id.image_ip);
        txt_xieyi=(TextView) viewHelper.getView(R.id.txt_xieyi);
        txt_xieyi.setText("<<用户协议和隐私政策>>");

        image_ip.setOnClickListener(this);
        txt_xieyi.setOnClickListener(this);
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        left_bar_ll.setOnClickListener(this);
        title_tv = (TextView) viewHelper.getView(R.id.title_tv);
        button_ip = (TextView) viewHelper.getView(R.id.button_ip);
        button_ip.setOnClickListener(this);

        txtExamName=(TextView) viewHelper.getView(R.id.txtExamName);
        txtExamType=(TextView) viewHelper.getView(R.id.txtExamType);

        lostpwd = (TextView) viewHelper.getView(R.id.lostpwd_tv);
        lostpwd.setOnClickListener(this);
        regist = (TextView) viewHelper.getView(R.id.regist_tv);
        regist.setOnClickListener(this);
        viewHelper.setOnClickListener(R.id.login_btn, this);
        view_ip=viewHelper.getView(R.id.view_ip) ;

        // The presence of "examId" is the only check, and "examInfo" is then read and used without
        // a null test, so callers must send both extras together.
        if (getIntent().hasExtra("examId")){
            examInfo=(ExamInfo) getIntent().getSerializableExtra("examInfo");
            txtExamName.setText(examInfo.getExamName());
            examId=getIntent().getStringExtra("examId");

        }


        title_tv.setText("外部人员考试登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_login;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.login_btn:
                onLogin();
                break;
        }
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        // Looks up the platform dimension by name. A result of 0 means it was not found, and the
        // height stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    /*
    点击登录
     */

    private void onLogin() {
        // The password field holds the phone number; both values are trimmed before validation.
        String name = loginname_et.getText().toString().trim();
        String pwd = password_et.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            UIUtils.showToast("请输电话号码");
            return;
        }
        // Only results 1 and 3 from verifyPhone stop the login; any other result lets it continue.
        if (UIUtils.verifyPhone(pwd)==1){
            UIUtils.showToast("电话号码为11位数字");
            return;
        }
        if (UIUtils.verifyPhone(pwd)==3){
            UIUtils.showToast("电话号码验证失败，请核对");
            return;
        }

        // Request id 1 routes the reply to onResponse case 1.
        getLoginData(1, examId, pwd, name);

    }
       /*
    登录
     */

    private void getLoginData(int resultId, String examID, String examerMobile, String examerName) {

        HashMap<String, String> params = new HashMap<>();
        // Sent with an empty token, since the candidate has not logged in at this point.
        params.put("token", "");
        params.put("examID", examID);
        params.put("examerMobile", examerMobile);
        params.put("examerName", examerName);
        netHelper.postRequest(resultId, HttpManager.examLogin, params, null);
    }
    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                LogUtils.e("登录响应");
                // Dismissed before the response code is checked, so it closes on both success and
                // failure.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (response.getCode() == 200) {
                    ExamInfo examInfoData=response.getJsonToEntityClass(ExamInfo.class, response);
                    String name = loginname_et.getText().toString().trim();
                    String pwd = password_et.getText().toString().trim();
                    Intent intent = new Intent(ExamLoginActivity.this, OnlineAnswerDetails.class);
                    intent.putExtra("examId", examId);
                    // Merges the server's attempt data into the intent's ExamInfo, so the next
                    // screen gets the exam name from the caller together with the fresh state and
                    // time fields.
                    examInfo.setExamScoreState(examInfoData.getExamScoreState());
                    examInfo.setLaterTimeLen(examInfoData.getLaterTimeLen());
                    examInfo.setExamStartTime(examInfoData.getExamStartTime());
                    examInfo.setExamEndTime(examInfoData.getExamEndTime());
                    examInfo.setExamScoreID(examInfoData.getExamScoreID());
                    examInfo.setExpirationDateType(examInfoData.getExpirationDateType());

                    intent.putExtra("examInfoData",examInfo);
                    intent.putExtra("loginName", name);
                    intent.putExtra("phone", pwd);
                    // Only the presence of "listType" is forwarded, always with the value "1".
                    if (getIntent().hasExtra("listType")){
                        intent.putExtra("listType","1");
                    }
                    // The inputs are cleared before the time check, so they are emptied even when
                    // entry is refused.
                    loginname_et.setText("");
                    password_et.setText("");
                    // On refusal isInWExam has already shown the reason, and no activity is
                    // started.
                    if (isInWExam(examInfo)){
                        startActivityForResult(intent, 1001);
                    }

                } else {

                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }
    /*
    接收人员登录返回的考试id
     */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only results from the OnlineAnswerDetails launch with code 1001 and RESULT_OK are handled
    // here.
    if (1001 == requestCode && RESULT_OK == resultCode) {
        if (data.hasExtra("examScoreID")) {
            String examScoreID = data.getStringExtra("examScoreID");
            // The score ID goes to examinationBean when one exists, and to examInfo otherwise.
            if (examinationBean == null) {
                examInfo.setExamScoreID(examScoreID);
            } else {
                examinationBean.setExamScoreID(examScoreID);
            }
        }

        // Passes the "finish" request up one level together with the returned name, then closes
        // this screen.
        if (data.hasExtra("finish")) {
            Intent intent = new Intent();
            intent.putExtra("finish", "");
            intent.putExtra("name",  data.getStringExtra("name"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
       /*
    判断是否在考试的时间范围
     */
   public  boolean isInWExam(ExamInfo examInfo){
        // ExamState "1" goes on to further checks, "0" and "2" are refused with a message, and any
        // other value is allowed.
        if (examInfo.getExamState().equals("1")){
            if (!examInfo.getExamScoreState().equals("1")){
                // ExpirationDateType "1" allows entry without any time check.
                if (examInfo.getExpirationDateType().equals("1")){
                    return  true;
                }else {
                    // isTimeExpier is evaluated again for each comparison. 1 means not started, 2
                    // means ended and 3 means past the late allowance; any other value allows
                    // entry.
                    if (isTimeExpier(examInfo)==1){
                        UIUtils.showToast("考试尚未开始！");
                    }else if (isTimeExpier(examInfo)==2){
                        UIUtils.showToast("考试已结束！");
                    }else if (isTimeExpier(examInfo)==3){
                        UIUtils.showToast("已超过规定迟到时长，不能进入考场！");
                    }else {
                        return  true;
                    }
                }
            }else {
                // ExamScoreState "1" means this attempt is already completed, so entry is refused.
                UIUtils.showToast("您本轮考试已经完成，无法重新考试!！");
            }
        }else if (examInfo.getExamState().equals("0")){
            UIUtils.showToast("考试尚未发布！");
        }else if (examInfo.getExamState().equals("2")){
            UIUtils.showToast("考试已结束！");
        }else {
            return  true;
        }

        return  false;

   }
    private int  isTimeExpier(ExamInfo examInfo) {
        // Formatting the current time as "yyyy-MM-dd HH:mm" and parsing it back drops the seconds,
        // so the comparison works at minute precision like the exam times.
        Date nowDate =DateUtil.str2Date(DateUtil.getdate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
        int laterTime= 0;
        if (examInfo.getExpirationDateType().equals("0")) {
            String examStartTime=examInfo.getExamStartTime();
            String examEndTime=examInfo.getExamEndTime();
            // An empty late allowance counts as 0 minutes. Otherwise the text is parsed, for
            // example "15" becomes 15, and a non-numeric value makes parseInt throw.
            if (examInfo.getLaterTimeLen().equals("")){
                laterTime= 0;
            }else {
                laterTime=  Integer.parseInt(examInfo.getLaterTimeLen());
            }
            Date startDate;
            // An empty start or end time becomes a null Date, and belongTime receives it as null.
            if (examStartTime.equals("")){
                startDate = null;
            }else {
                startDate = DateUtil.str2Date(examStartTime, "yyyy-MM-dd HH:mm");
            }
            Date endDate;
            if (examEndTime.equals("")){
                endDate = null;
            }else {
                endDate = DateUtil.str2Date(examEndTime, "yyyy-MM-dd HH:mm");
            }
            // The returned code replaces laterTime, so this method returns belongTime's result and
            // not the allowance.
            laterTime=DateUtil.belongTime(examInfo,nowDate,startDate,endDate,laterTime);
        } else {
            // For any ExpirationDateType other than "0" the result is 0, which isInWExam treats as
            // allowed.
            laterTime=0;
        }

        return  laterTime;
    }


     @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
        Log.e("FeedbackWorkPlan", "失败！");
        // Closes the loading dialog on network failure as well, matching the success path in
        // onResponse.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void setStatusBarColor() {
        // Replaces the base status bar handling with a transparent bar.
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        // isLoginPage is reset only inside this null check.
        if (null != dialog) {
            dialog.dismiss();
            BaseApplication.isLoginPage = false;
        }
        super.onDestroy();
    }

}
