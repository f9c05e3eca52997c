/*
 * Lets the user write a text post and send it as request 1 with the token, the trimmed content and
 * msgType. On code 200 it toasts, asks the registered list to reload if that list still exists,
 * and closes. Code 103 clears all screens and opens login. Other codes only toast, and the screen
 * stays open for another try. The registered list is held in a static weak reference, so it can be
 * set from outside before this screen opens.
 */
package com.dalvoto.manage.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Publishes a colleague-circle post (extra "type", the post's message type); once saved the list
 * that registered itself (setRefreshDataCallBack) reloads from its first page.
 */
public class DynamicallyAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static, so a registration survives between instances of this screen. Weak, so it does not
     * keep the list alive. Once the list is collected, get() returns null and the reload is
     * skipped.
     */
    public static WeakReference<RefreshDataCallBack> refreshDataCallBack;
    private String type = "0";
    private EditText content_et;

    /** Registers the list to reload after a post; kept for every later instance of this screen. */
    public void setRefreshDataCallBack(RefreshDataCallBack refreshDataCallBack) {
        // Though called on an instance, this writes the static field, so the latest registration
        // replaces any earlier one.
        DynamicallyAddActivity.refreshDataCallBack = new WeakReference<>(refreshDataCallBack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamically_add;
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without extras, or without a "type" key, the post goes out with msgType "0".
            type = extras.getString("type", "0");
        }
        ((TextView) viewHelper.getView(R.id.title_tv)).setText("发表动态");
        viewHelper.getView(R.id.left_bar_ll).setOnClickListener(this);
        viewHelper.getView(R.id.right_bar_ll).setOnClickListener(this);
        ((TextView) viewHelper.getView(R.id.bar_right_tv)).setText("发表");
        content_et = viewHelper.getView(R.id.content_et);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                finish();
                break;
            case R.id.right_bar_ll:
                String content = content_et.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected before any request is sent.
                if (TextUtils.isEmpty(content)) {
                    UIUtils.showToast("请输入动态内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", SPUtils.getString("token", ""));
                map.put("messageContent", content);
                map.put("msgType", type);
                netHelper.postRequest(1, HttpManager.saveCCChat, map, v);
                break;
        }
    }

    @Override
    protected void onResponse(BaseResponse response, int id) {
        if (response.getCode() == 200) {
            UIUtils.showToast(response.getDes());
            if (refreshDataCallBack != null && refreshDataCallBack.get() != null) {
                // The reload runs only when a list registered and has not been collected. The
                // screen finishes either way. The arguments 3, 0 and "" are passed as they stand.
                refreshDataCallBack.get().refreshData(3, 0, "");
            }
            finish();
        } else if (response.getCode() == 103) {
            UIUtils.showToast(response.getDes());
            ActivityCollector.onDestroyAll();
            startActivity(LoginActivity.class);
            finish();
        } else {
            UIUtils.showToast(response.getDes());
        }
    }
}
