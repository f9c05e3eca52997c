/*
 * Walks a user through a three-step password reset; pos holds the step (1 identity, 2 new
 * password, 3 done) and lost_btn advances it. In step 1 the code button sends Verify's
 * registration check (request id 3), and a 200 reply triggers getVerify (id 2). That reply stores
 * the server's code in sr and starts a 60-second countdown. verifySumbtn compares the typed code
 * with sr locally and shows the password form. In step 2 sumbtn validates the passwords, rechecks
 * the code and posts the reset (id 1). A 200 reply shows the done layout, where lost_btn closes
 * the screen.
 */
package com.dalvoto.manage.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.model.bean.evenbusBean.SendCode;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.util.CountDownTimerUtils;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.StatusBarUtil1;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;

import okhttp3.Call;

public class FindUserPwdActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.findpwd;
    }

    private LoadingDialog dialog;
    private LinearLayout back_icon, layout_user, layout_update, layout_ok, ver_ll;
    private TextView tv_texTwo, tv_textTwo, tv_texThree, tv_textThree, up_btn, getVerify_bt, lost_btn;
    private EditText name_et, password_et, verify_et, rpassword_et, phone_et, ip_et;
    private String rid = "";
    private int index = 0;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * Current wizard step, 1 to 3. onClick dispatches lost_btn on it, and the step views are
     * switched together with it.
     */
    private int pos = 1;
    private View lineOne, lineTwo, lineThree, lineFore;
    /**
     * Holds the code returned by the send-code reply; verifySumbtn and sumbtn both compare user
     * input against it.
     */
    private SendCode sr = new SendCode();
    private boolean mIsExit = false;

    @Override
    protected void initView() {
        StatusBarUtil1.setStatusBarColor(this, getResources().getColor(com.sangfor.sdk.R.color.white));

        back_icon = viewHelper.getView(R.id.left_bar_ll);
        back_icon.setOnClickListener(this);
        layout_user = viewHelper.getView(R.id.layout_user);
        layout_update = viewHelper.getView(R.id.layout_update);
        layout_ok = viewHelper.getView(R.id.layout_ok);
        lost_btn = viewHelper.getView(R.id.lost_btn);
        lineOne = viewHelper.getView(R.id.lineOne);
        lineTwo = viewHelper.getView(R.id.lineTwo);
        lineThree = viewHelper.getView(R.id.lineThree);
        lineFore = viewHelper.getView(R.id.lineFore);
        tv_texTwo = viewHelper.getView(R.id.tv_texTwo);
        tv_textTwo = viewHelper.getView(R.id.tv_textTwo);
        tv_texThree = viewHelper.getView(R.id.tv_texThree);
        tv_textThree = viewHelper.getView(R.id.tv_textThree);
        up_btn = viewHelper.getView(R.id.up_btn);
        up_btn.setOnClickListener(this);
        lost_btn.setOnClickListener(this);
        name_et = viewHelper.getView(R.id.name_et);
        phone_et = viewHelper.getView(R.id.phone_et);
        verify_et = viewHelper.getView(R.id.verify_et);
        password_et = viewHelper.getView(R.id.password_et);
        rpassword_et = viewHelper.getView(R.id.rpassword_et);

        getVerify_bt = viewHelper.getView(R.id.textView7);
        getVerify_bt.setOnClickListener(this);
        ver_ll = viewHelper.getView(R.id.ver_ll);
        // The code button starts disabled, and the watcher below enables it once the phone field
        // holds at least one character.
        ver_ll.setEnabled(false);
        getVerify_bt.setEnabled(false);
        phone_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty phone field greys out the code button and disables it again, e.g. after
                // the user deletes the number.
                if (s.length() > 0) {
                    ver_ll.setBackground(getResources().getDrawable(R.drawable.raduios_blue_bg));
                    ver_ll.setEnabled(true);
                    getVerify_bt.setEnabled(true);
                } else {
                    ver_ll.setBackground(getResources().getDrawable(R.drawable.raduios_gray_bg));
                    ver_ll.setEnabled(false);
                    getVerify_bt.setEnabled(false);
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;

            case R.id.lost_btn:
                // lost_btn does a different job in each step: check the code, submit the new
                // password, or close the screen.
                if (pos == 1) {
                    verifySumbtn();
                } else if (pos == 2) {
                    sumbtn();
                } else if (pos == 3) {
                    finish();
                }

                break;
            case R.id.textView7:
                // The code button first checks that the name and phone match a registered account;
                // the code itself is requested only from that reply.
                Verify();
                break;
            case R.id.up_btn:
                // Goes back from step 2 to step 1: the first two step lines and the step-2 label
                // revert, and the identity form reappears. Pressing up_btn in any other step does
                // nothing.
                if (pos == 2) {
                    up_btn.setVisibility(View.GONE);
                    pos = 1;
                    lineOne.setBackgroundResource(R.color.line_color);
                    lineTwo.setBackgroundResource(R.color.line_color);
                    tv_texTwo.setVisibility(View.GONE);
                    tv_textTwo.setTextColor(getResources().getColor(R.color.detail_tv_color));
                    layout_user.setVisibility(View.VISIBLE);
                    layout_update.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 验证手机号和用户名
     */
    private void Verify() {
        String phone = phone_et.getText().toString().trim();
        String name = name_et.getText().toString().trim();
        // Name is checked before phone, so only the first missing field is reported.
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        // onResponse routes the reply by request id 3. For example, phone "123" and name "ab" give
        // judgeIsRegister + "?phone=123&loginName=ab", with the trimmed values appended as typed.
        netHelper.getOrPostRequest(3, getUrl1(phone, name), null, null);
    }

    /**
     * 获取验证码
     */
    private void getVerify() {
        // Called only from onResponse after a 200 registration check. The reply to request id 2
        // puts the sent code into sr.
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        netHelper.getOrPostRequest(2, getUrl(phone), null, null);
    }

    protected String getUrl1(String phone, String loginName) {
        return HttpManager.judgeIsRegister + "?phone=" + phone + "&loginName=" + loginName;
    }

    protected String getUrl(String phone) {
        return HttpManager.sendCode_URL + "?phone=" + phone;
    }

    private void sumbtn() {
        // Repeats the step check already made in onClick.
        if (pos == 2) {
            String user_name = name_et.getText().toString().trim();
            String password = password_et.getText().toString().trim();
            String receive_password = rpassword_et.getText().toString().trim();
            String verifyCode = verify_et.getText().toString().trim();
            String phone = phone_et.getText().toString().trim();
            if (TextUtils.isEmpty(user_name)) {
                UIUtils.showToast("请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                UIUtils.showToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(verifyCode)) {
                UIUtils.showToast("请输入验证码");
                return;
            }
            // The login name is saved before the password checks, so it is stored even if a later
            // check fails.
            SPUtils.saveString("loginName", user_name);
            if (TextUtils.isEmpty(password)) {
                UIUtils.showToast("请输入新密码");
                return;
            } else {
                // Mismatched passwords clear both password fields, while a code that differs from
                // sr clears only the code field. The password is saved locally before the reset
                // request is sent, and the reply arrives in onResponse under id 1.
                if (receive_password.equals(password)) {
                    if (verifyCode.equals(sr.getResult())) {
                        SPUtils.saveString("passWord", password);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("loginName", user_name);
                        params.put("passWord", password);
                        netHelper.postRequest(1, HttpManager.forget_URL, params, null);
                    } else {
                        UIUtils.showToast("验证码错误");
                        verify_et.setText("");
                    }
                } else {
                    UIUtils.showToast("两次输入的密码不相等");
                    password_et.setText("");
                    rpassword_et.setText("");
                    return;
                }
            }

        }

    }

    private void verifySumbtn() {
        String user_name = name_et.getText().toString().trim();
        String verifyCode = verify_et.getText().toString().trim();
        String phone = phone_et.getText().toString().trim();
        if (TextUtils.isEmpty(user_name)) {
            UIUtils.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            UIUtils.showToast("请输入验证码");
            return;
        }
        // The code is checked here against sr, not by the server. A match in step 1 turns the
        // first two step lines and the step-2 label blue, hides the identity form and shows the
        // password form.
        if (verifyCode.equals(sr.getResult())) {
            if (pos == 1) {
                up_btn.setVisibility(View.VISIBLE);
                pos = 2;
                lineOne.setBackgroundResource(R.color.blue_main_color);
                lineTwo.setBackgroundResource(R.color.blue_main_color);
                tv_texTwo.setVisibility(View.VISIBLE);
                tv_textTwo.setTextColor(getResources().getColor(R.color.blue_main_color));
                up_btn.setVisibility(View.VISIBLE);
                layout_user.setVisibility(View.GONE);
                layout_update.setVisibility(View.VISIBLE);
            }
        } else {
            UIUtils.showToast("验证码错误");
            verify_et.setText("");
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        // Request ids: 3 is the registration check, 2 sends the code, and 1 resets the password.
        switch (id) {
            case 3:// 判断名称和手机号是否存在
                if (response.getCode() == 200) {
                    // Only a 200 from the check leads on to sending the code. Code 100 shows the
                    // server's message, and any other code shows a fixed not-registered message.
                    getVerify();
                } else if (response.getCode() == 100) {
                    UIUtils.showToast(response.getDes());
                } else {
                    UIUtils.showToast("该手机号未注册账号或手机号与用户名不匹配");
                }
                break;
            case 2://获取验证码
                // Any exception while reading the reply is caught and dropped, which leaves sr and
                // the button state unchanged.
                try {
                    if (response.getCode() == 200) {
                        sr.setResult(response.getString("result"));
                        UIUtils.showToast("验证码发送成功");
                        // Counts down 60000 ms in 1000 ms ticks on the code button and its
                        // container.
                        new CountDownTimerUtils(getVerify_bt, ver_ll, 60000, 1000).start();
                    } else if (response.getCode() == 100) {
                        UIUtils.showToast(response.getString("result"));
                    }
                } catch (Exception e) {
                }


                break;
            case 1:
                if (response.getCode() == 200) {
                    // Moving to step 3 hides up_btn and relabels lost_btn, so the next lost_btn
                    // click reaches the pos 3 branch and finishes.
                    pos = 3;
                    lineThree.setBackgroundResource(R.color.blue_main_color);
                    lineFore.setBackgroundResource(R.color.blue_main_color);
                    tv_texThree.setVisibility(View.VISIBLE);
                    tv_textThree.setTextColor(getResources().getColor(R.color.blue_main_color));
                    up_btn.setVisibility(View.GONE);
                    lost_btn.setBackgroundResource(R.drawable.raduios_blue_bg);
                    lost_btn.setText("完成");
                    layout_update.setVisibility(View.GONE);
                    layout_ok.setVisibility(View.VISIBLE);
                } else if (response.getCode() == 100) {
                    // Both failure branches show the server's description.
                    UIUtils.showToast(response.getDes());
                } else {
                    UIUtils.showToast(response.getDes());
                }
                break;
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        // Adds nothing to the base handling, so a failed request leaves the step and the fields
        // unchanged.
        super.onError(call, e, id);
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar transparent through the library helper, separately from the white
        // color set in initView.
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isSupportSwipeBack() {
        // Returns false to turn off swipe-back for this screen.
        return false;
    }
}
