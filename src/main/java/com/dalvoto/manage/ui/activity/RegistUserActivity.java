/*
 * Runs the first registration step: the user enters a login name, phone number and SMS code, and
 * must check the agreement box to go on. Tapping the get-code view first asks the server whether
 * the name is free (request id 3); only a 200 reply there triggers the code request (request id
 * 2). A successful code reply stores the returned code in sendCode and starts a 60-second
 * countdown. The next-step button then compares the typed code with that stored value and opens
 * RegistCompanyActivity with the name and phone.
 */
package com.dalvoto.manage.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.SendCode;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.CountDownTimerUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jaeger.library.StatusBarUtil;

import okhttp3.Call;

/**
 * getLayoutId, initView and onResponse override BaseActivity hooks, and viewHelper and netHelper
 * are inherited from it.
 */
public class RegistUserActivity extends BaseActivity implements View.OnClickListener {

    private EditText name_et;
    private EditText phone_et;
    private EditText verify_et;
    private TextView getVerify_bt;
    private Button nextstep_btn;
    private String rid = "";
    private int index = 0;
    private TextView xieyi_tv;
    private CheckBox agree;
    private Button back_btn;
    private LinearLayout back_icon;
    private EditText ip_et;
    private LoadingDialog dialog;
    /**
     * Holds the code string from the last successful id-2 response; sumbtn compares the typed code
     * against it.
     */
    private SendCode sendCode = new SendCode();
    private LinearLayout ver_ll;//验证码布局


    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView() {
        StatusBarUtil1.setTranslucentStatus(this);

        back_icon = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        back_icon.setOnClickListener(this);
        back_btn = (Button) viewHelper.getView(R.id.back_button);
        back_btn.setOnClickListener(this);
        nextstep_btn = (Button) viewHelper.getView(R.id.nextstep_button);
        nextstep_btn.setOnClickListener(this);
        name_et = (EditText) viewHelper.getView(R.id.name_et);
        phone_et = (EditText) viewHelper.getView(R.id.phone_et);
        verify_et = (EditText) viewHelper.getView(R.id.verify_et);
        // This TextView with id textView7 acts as the get-code button; onClick dispatches on that
        // id.
        getVerify_bt = (TextView) viewHelper.getView(R.id.textView7);
        getVerify_bt.setOnClickListener(this);
        ver_ll = (LinearLayout) viewHelper.getView(R.id.ver_ll);
        agree = (CheckBox) viewHelper.getView(R.id.checkBox);
        xieyi_tv = (TextView) viewHelper.getView(R.id.xieyi_tv);
        xieyi_tv.setOnClickListener(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    /**
     * 事件处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_bar_ll:
            case R.id.back_button:
                finish();
                break;
            case R.id.nextstep_button:
                // The agreement checkbox gates only the next step; requesting a code works without
                // it.
                if (agree.isChecked()) {
                    sumbtn();
                } else {
                    UIUtils.showToast("请阅读并同意注册服务协议");
                }
                break;
            case R.id.textView7:
                getVerify();
                break;
            case R.id.xieyi_tv:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Passes type "1" so ActivityAboutRegist knows which text to show.
        startActivity(new Intent(this, ActivityAboutRegist.class).putExtra("type", "1"));
    }

    /**
     * 向手机号发送验证码
     */
    private void verify() {
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // Id 2 routes the reply to case 2 of onResponse, which starts the countdown and stores the
        // code.
        netHelper.getOrPostRequest(2, getUrl(phone), null, null);
    }

    /**
     * 获取验证码（先检查用户名是否已注册）
     */
    private void getVerify() {
        String loginName = name_et.getText().toString().trim();
        if (TextUtils.isEmpty(loginName)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        // Id 3 routes the reply to case 3, which calls verify() on success, so the name check and
        // the code request always run in that order.
        netHelper.getOrPostRequest(3, getUrl1(loginName), null, null);
    }

    protected String getUrl1(String loginName) {
        // The name is appended unchanged; for example, "abc" gives judgeIsRegisterCompany +
        // "?loginName=abc".
        return HttpManager.judgeIsRegisterCompany + "?loginName=" + loginName;
    }

    protected String getUrl(String phone) {
        return HttpManager.sendCode_URL + "?phone=" + phone;
    }

    /**
     * 点击下一步
     */
    private void sumbtn() {
        String name = name_et.getText().toString().trim();
        String verifyCode = verify_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        // The name is saved under "loginName" before the phone and code checks, so it is stored
        // even when a later check stops the flow.
        SPUtils.saveString("loginName", name);
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToast("请输入验证码");
            return;
        }

        // The typed, trimmed code must equal exactly the string from the last successful send
        // reply; before any such reply, whatever SendCode holds by default is compared.
        if (verifyCode.equals(sendCode.getResult())) {
            Bundle bun = new Bundle();
            bun.putString("userName", name);
            bun.putString("mobilePhone", phone);
            // RegistCompanyActivity receives the values under the keys "userName" and
            // "mobilePhone".
            startActivity(RegistCompanyActivity.class, bun);
        } else {
            UIUtils.showToast("验证码错误");
            // A wrong code empties the field so the user must type it again.
            verify_et.setText("");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        switch (id) {
            case 1:
                // Codes 200 and 100, and every other code, all show the server's description; only
                // 200 also closes the screen.
                if (response.getCode() == 200) {
                    UIUtils.showToast(response.getDes());
                    finish();
                } else if (response.getCode() == 100) {
                    UIUtils.showToast(response.getDes());
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
            case 2:
                try {
                    // Success here is judged by the "retCode" string in the body, while the
                    // failure branches check the numeric code from getCode().
                    if (response.getString("retCode").equals("200")) {
                        UIUtils.showToast("获取验证码成功");

                        // 60000 ms total with a 1000 ms tick gives 60 one-second steps on the
                        // get-code view and ver_ll.
                        new CountDownTimerUtils(getVerify_bt, ver_ll, 60000, 1000).start();
                        sendCode.setResult(response.getString("result"));
                    } else {
                        isNotTwohundred(response);
                        // Code 103 clears every activity held by ActivityCollector and sends the
                        // user back to login.
                        if (response.getCode() == 103) {
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    if (response.getString("retCode").equals("200")) {

                        // The name is free, so the SMS code is now requested for the entered
                        // phone.
                        verify();
                    } else if (response.getCode() == 110) {
                        UIUtils.showToast("该用户名已被注册");

                    } else {
                        isNotTwohundred(response);
                        if (response.getCode() == 103) {
                            UIUtils.showToast("身份过期，请重新登录");
                            ActivityCollector.onDestroyAll();
                            Intent intent = new Intent(this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This flag is true for two seconds after the first back press, and a second press in that
     * window closes the screen.
     */
    private boolean mIsExit = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                // The delayed task resets the flag after 2000 ms, so a later press shows the hint
                // again instead of exiting.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
