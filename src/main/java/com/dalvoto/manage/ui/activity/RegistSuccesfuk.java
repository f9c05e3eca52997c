/*
 * Shows the registration-sent screen; a click on either the back bar or the login button closes
 * the collected screens, opens login and finishes this one.
 */
package com.dalvoto.manage.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.managezr.R;

/**
 * Shown once a company's registration is sent: it says so and leads back to the login screen.
 */
public class RegistSuccesfuk extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_succesfuk;
    }

    @Override
    protected void initView() {
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("注册成功");
        viewHelper.getView(R.id.left_bar_ll).setOnClickListener(this);
        viewHelper.getView(R.id.to_login_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clicks take this same path, so the back bar leads to login as well.
        ActivityCollector.onDestroyAll();
        startActivity(LoginActivity.class);
        finish();
    }
}
