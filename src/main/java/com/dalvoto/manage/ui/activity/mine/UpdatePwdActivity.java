/*
 * Lets a signed-in user change their password after re-entering the old one. A submit tap checks
 * that all three fields are filled and that the two new entries match. It then posts the token,
 * old password and new password, and shows a loading dialog. onResponse and onError both close
 * that dialog. A success code or code 103 closes every tracked activity and returns to the login
 * screen; any other code only shows the server's message.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改密码(需要验证旧密码是否正确)
 */

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout left_bar_ll,right_bar_ll;
    private LinearLayout bottom_bar_ll;
    private EditText oldPwd_et,newPwd_et,newPwd_et_result;
    /**
     * Created in initView, shown after the request is posted and dismissed in both network
     * callbacks.
     */
    private LoadingDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(this).setMessage("正在处理");
        TextView title_tv = viewHelper.getView(R.id.title_tv);
        title_tv.setText("修改密码");

        left_bar_ll = viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = viewHelper.getView(R.id.right_bar_ll);
        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        // Only the back bar and the submit button get click handling; the right bar is shown but
        // has no listener here.
        left_bar_ll.setOnClickListener(this);

        bottom_bar_ll = viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        oldPwd_et = viewHelper.getView(R.id.old_pwd_et);
        newPwd_et = viewHelper.getView(R.id.new_pwd_et);
        newPwd_et_result = viewHelper.getView(R.id.new_pwd_et_result);

        viewHelper.setOnClickListener(R.id.update_sub_btn, this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.update_sub_btn:
                // Values are trimmed, so a field holding only spaces counts as empty, and edge
                // spaces are never sent.
                String oldPwd = oldPwd_et.getText().toString().trim();
                String newPwd = newPwd_et.getText().toString().trim();
                String newPwd2 = newPwd_et_result.getText().toString().trim();
                // Checks run in field order and stop at the first empty one, so only one toast
                // appears and no request is sent.
                if (TextUtils.isEmpty(oldPwd)){
                    UIUtils.showToast("请输入原密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)){
                    UIUtils.showToast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd2)){
                    UIUtils.showToast("请再次输入新密码");
                    return;
                }
                // The comparison uses trimmed text; for example, "abc " and "abc" are treated as
                // the same password.
                if (newPwd.equals(newPwd2)){
                    Map<String,String> params = new HashMap<>();
                    params.put("token", SPUtils.getString("token",""));
                    params.put("oldPwd", oldPwd);
                    params.put("newPwd", newPwd);
                    // The request is tagged with type 1; onResponse does not check the type, so it
                    // handles any response this activity receives.
                    netHelper.postRequest(1, HttpManager.UPDATEPWD_URL,params,null);
                    dialog.show();
                }else {
                    UIUtils.showToast("两次密码不一致");
                }
                break;
        }
    }
    @Override
    protected void onResponse(BaseResponse baseResponse, int type) {
        super.onResponse(baseResponse, type);
        // The dialog is dismissed before the code is checked, so every response closes it.
        dialog.dismiss();
        if (baseResponse.getCode()==200){
            UIUtils.showToast(baseResponse.getDes());
            // Codes 200 and 103 take the same path: close all activities, finish this one and
            // start the login screen, so the user must sign in again.
            ActivityCollector.onDestroyAll();
            finish();
            UIUtils.startActivity(new Intent(this, LoginActivity.class));
        }else if (baseResponse.getCode()==103){
            UIUtils.showToast(baseResponse.getDes());
            ActivityCollector.onDestroyAll();
            finish();
            UIUtils.startActivity(new Intent(this, LoginActivity.class));
        }else {
            // Any other code leaves the fields filled so the user can correct them and resubmit.
            UIUtils.showToast(baseResponse.getDes());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int type) {
        super.onError(call, e, type);
        // Apart from the base handling, a failure only closes the dialog; the entered text stays
        // in place for a retry.
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }
}
