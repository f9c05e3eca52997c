/*
 * Shows a VPN sign-in screen that fills its three inputs from the "loginConfig" preferences,
 * checks them and passes them to SFUemSDK for password authentication. initView registers the
 * activity as the SDK's auth listener, and onPause clears it once the activity is finishing, so
 * results arrive through onAuthSuccess, onAuthFailed and onAuthProgress. On success the address
 * and user name are saved with a blank password and the screen closes. A renew-password step opens
 * a dialog whose inputs buildAuthParams checks before doSecondaryAuth is called. The title-bar
 * action logs out of the SDK and clears the stored and displayed credentials.
 */
package com.dalvoto.manage.vpn.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.LoadingDialog;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.manage.util.dialog.UsualDialogger;
import com.dalvoto.manage.vpn.util.SFDialogHelper;
import com.dalvoto.managezr.R;
import com.sangfor.sdk.SFUemSDK;
import com.sangfor.sdk.base.SFAuthResultListener;
import com.sangfor.sdk.base.SFAuthType;
import com.sangfor.sdk.base.SFBaseMessage;
import com.sangfor.sdk.base.SFChangePswMessage;
import com.sangfor.sdk.utils.SFLogN;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VpnLoginActivity extends BaseActivity implements View.OnClickListener, SFAuthResultListener {
    /**
     * A separate loading dialog that only onResponse dismisses; VPN authentication uses
     * mLoadingDialog instead.
     */
    private LoadingDialog dialog;
    private LinearLayout left_bar_ll, right_bar_ll, bottom_bar_ll;
    private TextView right_tv;

    /**
     * Kept in a field so the positive-button handler can dismiss the secondary-auth dialog once
     * its input passes the checks.
     */
    private AlertDialog mAuthDialog = null;
    //服务器地址
    private String mServerAddress = "";
    //用户账号
    private String mUserName = "";
    //用户密码
    private String mUserPassword = "";


    /**
     * Shown only when password authentication starts; each of the three SDK auth callbacks
     * dismisses it.
     */
    private Dialog mLoadingDialog;


    private EditText oldPwd_et; //VPN地址
    private EditText newPwd_et; //密码
    private EditText newPwd_et_result; //账号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vpn_login_pwd;
    }

    @Override
    protected void initView() {
        dialog = new LoadingDialog(this).setMessage("正在处理");
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("VPN登录");
        left_bar_ll = (LinearLayout) viewHelper.getView(R.id.left_bar_ll);
        right_bar_ll = (LinearLayout) viewHelper.getView(R.id.right_bar_ll);
        right_tv = (TextView) viewHelper.getView(R.id.bar_right_tv);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("注销");


        mLoadingDialog = new LoadingDialog(this).setMessage("");
        right_bar_ll.setOnClickListener(this);

        left_bar_ll.setVisibility(View.VISIBLE);
        right_bar_ll.setVisibility(View.VISIBLE);
        //标题栏按钮
        left_bar_ll.setOnClickListener(this);
        bottom_bar_ll = (LinearLayout) viewHelper.getView(R.id.title_radio_bg_ll);
        bottom_bar_ll.setVisibility(View.GONE);

        oldPwd_et = (EditText) viewHelper.getView(R.id.old_pwd_et);
        newPwd_et = (EditText) viewHelper.getView(R.id.new_pwd_et);
        newPwd_et_result = (EditText) viewHelper.getView(R.id.new_pwd_et_result);

        viewHelper.setOnClickListener(R.id.update_sub_btn, this);

        // setLoginInfo below replaces these with any stored values, falling back to the current
        // field values.
        oldPwd_et.setText(mServerAddress);
        newPwd_et.setText(mUserPassword);
        newPwd_et_result.setText(mUserName);

        setLoginInfo();

        // From here on, SDK auth results reach this activity; onPause unregisters it only when the
        // activity is finishing, so a paused but live screen still gets callbacks.
        SFUemSDK.getInstance().setAuthResultListener(this);

    }

    /**
     * A success toast appears only when the SDK reports that automatic ticket sign-in started; a
     * false result shows nothing.
     */
    private void startAutoTicket(){
        if(SFUemSDK.getInstance().startAutoTicket()){
            UIUtils.showToast("登录成功");
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        if( isFinishing() ){
            SFLogN.info(TAG, "SFUemSDK setAuthResultListener null");
            //界面关闭时设置listener为空
            SFUemSDK.getInstance().setAuthResultListener(null);
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                UsualDialogger.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否要注销清空账号信息?")
                        .setOnConfirmClickListener("确定", v1 -> {

                            SFUemSDK.getInstance().logout();
                            closeLoginInfo();

                        })
                        .setOnCancelClickListener("取消", v1 -> {

                        }).build()
                        .shown();
                break;
            case R.id.update_sub_btn:
                //登录VPN
                String vpnAddress = oldPwd_et.getText().toString().trim();
                String userName = newPwd_et_result.getText().toString().trim();
                String password = newPwd_et.getText().toString().trim();
                // The fields are updated before the checks, so even a rejected attempt leaves them
                // holding the typed values; onAuthSuccess later saves the address and user name
                // from here.
                mServerAddress = vpnAddress;
                mUserName = userName;
                mUserPassword = password;

                // The checks run in the order address, account, password, and the first empty one
                // shows its toast and stops; because the text is trimmed, input made only of
                // spaces counts as empty.
                if (TextUtils.isEmpty(vpnAddress)) {
                    UIUtils.showToast("请输入VPN地址");
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    UIUtils.showToast("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    UIUtils.showToast("请输入密码");
                    return;
                }

                // The result arrives later through one of the SFAuthResultListener callbacks.
                mLoadingDialog.show();
                SFUemSDK.getInstance().startPasswordAuth(vpnAddress, userName, password);
                break;
        }
    }


    @Override
    protected void onResponse(BaseResponse response, int id) {
        super.onResponse(response, id);
        dialog.dismiss();
        // Codes 200 and 103 both show the message, close every tracked activity and return to
        // LoginActivity; any other code only shows the message.
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            finish();
            UIUtils.startActivity(new Intent(this, LoginActivity.class));
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            finish();
            UIUtils.startActivity(new Intent(this, LoginActivity.class));
        } else {
            UIUtils.showToast(response.getDes());
        }
    }

    @Override
    protected void onError(Call call, Exception e, int id) {
        super.onError(call, e, id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onAuthSuccess(SFBaseMessage sfBaseMessage) {
        mLoadingDialog.dismiss();

        Log.i("VPN","auth success");
        SFLogN.info("VPN","auth success");

        //认证成功
        saveLoginInfo();


        UIUtils.showToast("登录成功");
        // Finishing also brings onPause with isFinishing true, which removes the SDK listener.
        finish();

    }

    @Override
    public void onAuthFailed(SFBaseMessage sfBaseMessage) {

        Log.i("VPN","errMsg: " + sfBaseMessage + "   " + sfBaseMessage.mErrStr);
        SFLogN.error2("VPN","auth failed", "errMsg: " + sfBaseMessage.mErrStr);

        // mErrStr is shown to the user exactly as the SDK supplied it.
        UIUtils.showToast(sfBaseMessage.mErrStr);





        mLoadingDialog.dismiss();

    }


    @Override
    public void onAuthProgress(final SFAuthType authType, final SFBaseMessage message) {
        Log.i("VPN","need next auth, authType: " + authType.name());
        SFLogN.info("VPN","need next auth, authType: " + authType.name());
        //认证中 (除了 账号 密码，还有其他方式认证)
        mLoadingDialog.dismiss();

        // Only the renew-password step is handled here; any other follow-up type just closes the
        // loading dialog and gives the user no further prompt.
        if (authType == SFAuthType.AUTH_TYPE_RENEW_PASSWORD) { //修改密码认证
            showAuthDialog(authType,message);
        }

    }
    private void showAuthDialog(final SFAuthType authType, final SFBaseMessage message) {
        // runOnUiThread runs the block at once if already on the UI thread and otherwise posts it
        // there, so the dialog is always built on the UI thread whichever thread delivered the
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String title = SFDialogHelper.getDialogTitle(authType);
                // An empty title from SFDialogHelper marks a type that has no dialog, and the user
                // gets a toast naming the type instead.
                if (TextUtils.isEmpty(title)) {
                    UIUtils.showToast("暂不支持此种认证类型(" + authType.toString() + ")");
                    return;
                }

                int dialogViewId = SFDialogHelper.getAuthDialogViewId(authType);
                handlerSecondAuth(title, dialogViewId, authType, message);
            }
        });
    }

    private void setLoginInfo() {
        // Each getString falls back to the current field value, so when nothing is stored the
        // fields keep their previous contents.
        SharedPreferences config = getSharedPreferences("loginConfig", MODE_PRIVATE);
        mServerAddress = config.getString("vpnAddress", mServerAddress);
        mUserName = config.getString("userName", mUserName);
        mUserPassword = config.getString("userPassword", mUserPassword);

        oldPwd_et.setText(mServerAddress);
        newPwd_et_result.setText(mUserName);
        newPwd_et.setText(mUserPassword);

    }
    private void saveLoginInfo() {
        SharedPreferences config = getSharedPreferences("loginConfig", MODE_PRIVATE);
        SharedPreferences.Editor edit = config.edit();
        edit.putString("vpnAddress", mServerAddress);
        edit.putString("userName", mUserName);
        // The password is written blank, so a later setLoginInfo restores the address and user
        // name but brings the password input back empty.
        edit.putString("userPassword", "");
        edit.apply();
    }

    private void closeLoginInfo() {
        SharedPreferences config = getSharedPreferences("loginConfig", MODE_PRIVATE);
        SharedPreferences.Editor edit = config.edit();
        // Blanks are written rather than the keys being removed, so a later setLoginInfo reads
        // blanks instead of falling back to the fields.
        edit.putString("vpnAddress", "");
        edit.putString("userName", "");
        edit.putString("userPassword", "");
        edit.apply();
        oldPwd_et.setText("");
        newPwd_et.setText("");
        newPwd_et_result.setText("");
    }

    private void handlerSecondAuth(String title, int dialogViewId, final SFAuthType authType, SFBaseMessage message) {
        final View dialogView = createDialogView(authType, dialogViewId, message);
        // setCancelable(false) stops the back key and outside taps from closing the dialog. The
        // empty cancel handler still lets the dialog's default button handling dismiss it, and the
        // SDK is not called.
        mAuthDialog = new AlertDialog.Builder(this).setTitle(title).setView(dialogView)
                .setCancelable(false)
                .setPositiveButton(R.string.str_commit, null)
                .setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        mAuthDialog.show();
        // The real handler is attached only after show, because getButton returns the button only
        // then. A View listener set this way keeps the dialog open when the checks fail.
        mAuthDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh map is made for each click, and buildAuthParams fills it only when its
                // checks pass.
                Map<String, String> authParams = new HashMap<String, String>();
                String errMsg = buildAuthParams(authType, dialogView, authParams);
                if (!TextUtils.isEmpty(errMsg)) {
                    UIUtils.showToast(errMsg);
                } else {
                    mAuthDialog.dismiss();
                    // The dialog is dismissed before the request is handed to the SDK, and the
                    // SDK's answer comes back through the same auth callbacks.
                    SFUemSDK.getInstance().doSecondaryAuth(authType, authParams);
                }
            }
        });
    }

    private View createDialogView(SFAuthType authType, int dialogViewId, SFBaseMessage message) {
        // The layout is inflated with no parent, so the AlertDialog sets its layout params when it
        // hosts the view.
        final View dialogView = getLayoutInflater().inflate(dialogViewId, null);
        // Only the renew-password type fills in the view; any other type gets the layout as
        // inflated.
        switch (authType) {
            case AUTH_TYPE_RENEW_PASSWORD:
                TextView policyTv = (TextView) dialogView.findViewById(R.id.tv_policy);
                // 密码策略
                String policyMsg = "";
                // policyMsg stays empty unless the message is an SFChangePswMessage, and an empty
                // policy falls through to the no-policy text.
                if (message instanceof SFChangePswMessage) {
                    policyMsg = ((SFChangePswMessage)message).policyMsg;
                }
                if (TextUtils.isEmpty(policyMsg)) {
                    policyTv.setText(R.string.str_no_policy);
                } else {
                    policyTv.setText(getString(R.string.str_policy_hint) + "\n" + policyMsg);
                }
                break;

        }
        return dialogView;
    }


    private String buildAuthParams(SFAuthType authType, View dialogView, Map<String, String> authParams) {
        // An empty return means authParams is ready; any other value is an error message to show
        // in a toast, and the map is left unfilled.
        String errStr = "";
        switch (authType) {
            case AUTH_TYPE_RENEW_PASSWORD:
                EditText etNewPwd = (EditText) dialogView.findViewById(R.id.et_newpwd);
                EditText etOldPwd = (EditText) dialogView.findViewById(R.id.et_oldpwd);
                EditText etRenewPwd = (EditText) dialogView.findViewById(R.id.et_renewpwd);

                String oldPwd = etOldPwd.getText().toString();
                String newPwd = etNewPwd.getText().toString();
                String renewPwd = etRenewPwd.getText().toString();
                // Only the new and confirm inputs are checked, and the old password is sent as
                // typed. For example, new "abc1" with confirm "abc2" are both non-empty but
                // unequal, so the mismatch message is returned and nothing is put in the map.
                if (TextUtils.isEmpty(newPwd) ||TextUtils.isEmpty(renewPwd)) {
                    errStr = "新密码不能为空";
                } else if (!newPwd.equals(renewPwd)) {
                    errStr = "新密码与确认密码不一致";
                } else {
                    authParams.put("pripsw", oldPwd);           // 旧密码
                    authParams.put("newpsw", newPwd);             // 新密码
                }
                break;
            default:
                // Any other type is rejected here, so the positive-button handler shows this text
                // and never calls doSecondaryAuth.
                errStr = "暂不支持的认证类型";
                break;
        }

        return errStr;
    }
}
