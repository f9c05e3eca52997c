/*
 * Opens a web view on a URL the server returns for the stored token. initView sends request 1, and
 * onResponse loads the nested "data" URL on code 200. Code 103 sends the user to login, and any
 * other code shows a message and closes the screen. Both the back bar and the back key step back
 * through web history before closing.
 */
package com.dalvoto.manage.ui.activity.oa.WorkFlow;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.dalvoto.manage.manager.HttpManager;
import com.dalvoto.manage.model.bean.BaseResponse;
import com.dalvoto.manage.ui.activity.LoginActivity;
import com.dalvoto.manage.ui.base.BaseActivity;
import com.dalvoto.manage.ui.customwebview.MyWebView;
import com.dalvoto.manage.ui.widget.ActivityCollector;
import com.dalvoto.manage.util.SPUtils;
import com.dalvoto.manage.util.UIUtils;
import com.dalvoto.managezr.R;

import java.util.HashMap;

import okhttp3.Call;

public class K3CloudActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout left_bar_ll;
    TextView title_tv;
    MyWebView webView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        title_tv.setText("金蝶云星空");
        left_bar_ll.setOnClickListener(this);
        // The id 1 must match the branch in onResponse, which ignores any other id.
        getK3CloudUrl(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_bar_ll:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    //获取含token的url
    private void getK3CloudUrl(int resultId) {
        HashMap<String, String> map = new HashMap<>();
        // The token comes from shared preferences, with an empty string when none is stored.
        map.put("token", SPUtils.getString("token", ""));
        netHelper.getRequest(resultId, HttpManager.getK3CloudUrl, map, null);
    }

    @Override
    protected void onResponse(BaseResponse response, int resultId) {
        super.onResponse(response, resultId);
        if (resultId == 1) {
            if (response.getCode() == 200) {
                String Json=response.getData();
                // The response data is itself a JSON object, and its "data" field holds the page
                // URL.
                JSONObject jsonObject= JSONObject. parseObject(Json);
                String eData=jsonObject.getString("data");
                webView.loadUrl(eData);
            } else if (response.getCode() == 103) {
                UIUtils.showToast(response.getDes());
                ActivityCollector.onDestroyAll();
                startActivity(LoginActivity.class);
                finish();
            } else {
                UIUtils.showToast(response.getDes());
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onError(Call call, Exception e, int resultId) {
        super.onError(call, e, resultId);
        Log.e("FeedbackWorkPlan", "失败！");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling does not also close the
        // activity after goBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_k3_cloud;
    }

}
